/*
 * Accepts pushed values; emit returns without printing or otherwise using them.
 */
package app.ast.nodes

class PrintSink : Emitter<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
