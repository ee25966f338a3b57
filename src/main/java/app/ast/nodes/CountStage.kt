/*
 * A Node of Long values whose apply returns without calling the emitter.
 */
package app.ast.nodes

class CountStage : Node<Long> {
    /**
     * Because the parameter is Emitter<in Long>, an Emitter<Any?> is also accepted here.
     */
    override suspend fun apply(emitter: Emitter<in Long>) {
    }
}
