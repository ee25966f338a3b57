package app.ast.nodes

/** Receives the values that a [Node] pushes in [Node.apply]. */
interface Emitter<T> {
    suspend fun emit(value: T)
}
