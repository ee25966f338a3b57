/*
 * A Node whose apply returns at once and sends nothing to the emitter.
 */
package app.ast.nodes

class SplitStage : Node<Any?> {
    override suspend fun apply(emitter: Emitter<in Any?>) {
    }
}
