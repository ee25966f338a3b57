/*
 * A Node that feeds one shared emitter by running each of its stages in turn.
 */
package app.ast.nodes

class ChainStage : Node<Any?> {
    lateinit var stages: Array<Node<Any?>>
    lateinit var fallback: u9b1au98b1.u9dd9u8836u9f98u7c72u9f98u77e1u9f15u9f47.u9b1au9b1au9dd9u8c9cu7c72.u9f98u9dd9

    override suspend fun apply(emitter: Emitter<in Any?>) {
        // Stages run in array order, and each suspends to completion before the next starts; an
        // empty array emits nothing, and a throw stops the rest.
        for (s in stages) {
            s.apply(emitter)
        }
    }
}
