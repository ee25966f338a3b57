/*
 * Accepts pushed values; emit adds nothing to any list and keeps no state.
 */
package app.ast.nodes

class ListSink : Emitter<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
