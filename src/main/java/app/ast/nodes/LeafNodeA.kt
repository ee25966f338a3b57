/*
 * A Node over Any? whose emitTo ignores emitter and context and returns Unit.
 */
package app.ast.nodes

import app.ast.Node
import kit.core.Context
import kit.emit.Emitter

class LeafNodeA : Node<Any?> {
    override fun emitTo(emitter: Emitter, context: Context): Any? = Unit
}
