/*
 * A Node whose apply returns at once, sending no values to the given emitter.
 */
package app.ast.nodes

class ExpandStage : Node<Any?> {
    override suspend fun apply(emitter: Emitter<in Any?>) {
    }
}
