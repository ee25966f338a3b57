/*
 * A Node over Any? with nullable children and a BlockSink field; emitTo ignores its emitter and
 * context and returns Unit.
 */
package app.ast.nodes

import app.ast.Node
import kit.core.Context
import kit.emit.Emitter
import kit.emit.Emitter.BlockSink

class BlockNode : Node<Any?> {
    @JvmField
    var children: Array<Node<*>>? = null

    @JvmField
    var info: BlockSink? = null

    override fun emitTo(emitter: Emitter, context: Context): Any? = Unit
}
