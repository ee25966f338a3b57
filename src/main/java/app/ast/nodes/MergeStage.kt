/*
 * A Node whose apply returns without emitting, so the emitter gets no values.
 */
package app.ast.nodes

class MergeStage : Node<Any?> {
    override suspend fun apply(emitter: Emitter<in Any?>) {
    }
}
