package app.ast.nodes

/** A source that pushes its values into an [Emitter]. */
interface Node<T> {
    /**
     * Because of `in T`, a Node<Long> can push into an Emitter<Any?>, so the Any? emitters here
     * accept values from any node. Being suspend, apply may only be called from a coroutine or
     * another suspend function.
     */
    suspend fun apply(emitter: Emitter<in T>)
}
