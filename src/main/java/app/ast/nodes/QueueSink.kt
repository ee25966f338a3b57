/*
 * Accepts pushed values; emit enqueues nothing and returns at once.
 */
package app.ast.nodes

class QueueSink : Emitter<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
