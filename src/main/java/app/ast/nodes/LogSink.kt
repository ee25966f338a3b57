/*
 * Accepts pushed values; emit returns without writing or logging the value.
 */
package app.ast.nodes

class LogSink : Emitter<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
