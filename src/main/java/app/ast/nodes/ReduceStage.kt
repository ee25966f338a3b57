/*
 * A Node whose apply returns at once, emitting no reduced or other value.
 */
package app.ast.nodes

class ReduceStage : Node<Any?> {
    override suspend fun apply(emitter: Emitter<in Any?>) {
    }
}
