package app.ast

import kit.core.Context
import kit.emit.Emitter

/** A node that writes itself into a [kit.emit.Emitter]; what it returns is up to the node. */
interface Node<T> {
    fun emitTo(emitter: Emitter, context: Context): Any?
}
