/*
 * Accepts every pushed value, null included, and ignores it, keeping no state.
 */
package app.ast.nodes

class NullSink : Emitter<Any?> {
    override suspend fun emit(value: Any?) { }
}
