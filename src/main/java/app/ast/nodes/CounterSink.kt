/*
 * Accepts pushed values; emit returns without counting them or keeping any state.
 */
package app.ast.nodes

class CounterSink : Emitter<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
