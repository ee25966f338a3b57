/*
 * A Node whose apply returns without emitting, so no value reaches the emitter.
 */
package app.ast.nodes

class FilterStage : Node<Any?> {
    override suspend fun apply(emitter: Emitter<in Any?>) {
    }
}
