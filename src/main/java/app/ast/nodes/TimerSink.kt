/*
 * Accepts pushed values; emit returns at once without timing or storing them.
 */
package app.ast.nodes

class TimerSink : Emitter<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
