/*
 * Accepts pushed values; emit returns without saving or storing them anywhere.
 */
package app.ast.nodes

class SaveSink : Emitter<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
