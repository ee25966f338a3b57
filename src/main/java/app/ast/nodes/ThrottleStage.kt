/*
 * A Node whose apply returns at once, with no delay and no emitted values.
 */
package app.ast.nodes

class ThrottleStage : Node<Any?> {
    override suspend fun apply(emitter: Emitter<in Any?>) {
    }
}
