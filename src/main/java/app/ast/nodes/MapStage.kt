/*
 * A Node whose apply returns at once and passes no values to the emitter.
 */
package app.ast.nodes

class MapStage : Node<Any?> {
    override suspend fun apply(emitter: Emitter<in Any?>) {
    }
}
