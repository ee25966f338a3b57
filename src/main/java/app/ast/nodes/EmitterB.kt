/*
 * An Emitter whose emit ignores its value and context and returns Unit.
 */
package app.ast.nodes

import kit.core.Context
import kit.emit.Emitter

class EmitterB : Emitter {
    override fun emit(value: Any?, context: Context): Any? = Unit
}
