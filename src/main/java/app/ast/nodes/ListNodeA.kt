/*
 * A Node over Any with nullable children and a TypedSink field; emitTo ignores its arguments and
 * returns Unit.
 */
package app.ast.nodes

import app.ast.Node
import kit.core.Context
import kit.emit.Emitter
import kit.emit.Emitter.TypedSink

class ListNodeA : Node<Any> {
    @JvmField
    var children: Array<Node<*>>? = null

    @JvmField
    var info: TypedSink? = null

    override fun emitTo(emitter: Emitter, context: Context): Any? = Unit
}
