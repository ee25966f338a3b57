/*
 * Accepts each pushed value and discards it; nothing is kept or passed on.
 */
package app.ast.nodes

class DropSink : Emitter<Any?> {
    override suspend fun emit(value: Any?) {
        // no-op
    }
}
