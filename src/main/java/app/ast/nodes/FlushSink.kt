/*
 * Accepts pushed values; emit returns at once with no flushing or other effect.
 */
package app.ast.nodes

class FlushSink : Emitter<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
