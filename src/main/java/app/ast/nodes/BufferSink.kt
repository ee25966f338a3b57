/*
 * Accepts pushed values; emit keeps nothing, so no value is buffered between calls.
 */
package app.ast.nodes

class BufferSink : Emitter<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
