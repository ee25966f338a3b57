/*
 * A Node whose apply returns without emitting anything to the emitter passed in.
 */
package app.ast.nodes

class GroupStage : Node<Any?> {
    override suspend fun apply(emitter: Emitter<in Any?>) {
    }
}
