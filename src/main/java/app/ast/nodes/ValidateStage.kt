/*
 * A Node whose apply returns without checking or emitting any value.
 */
package app.ast.nodes

class ValidateStage : Node<Any?> {
    override suspend fun apply(emitter: Emitter<in Any?>) {
    }
}
