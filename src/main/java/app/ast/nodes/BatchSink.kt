/*
 * Accepts values pushed by a Node; emit returns at once without reading or storing them.
 */
package app.ast.nodes

class BatchSink : Emitter<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
