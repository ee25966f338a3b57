/*
 * A Node whose apply returns without emitting, so no values reach the emitter.
 */
package app.ast.nodes

class SortStage : Node<Any?> {
    override suspend fun apply(emitter: Emitter<in Any?>) {
    }
}
