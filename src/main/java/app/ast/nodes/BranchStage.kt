/*
 * A Node holding an array of stages and a fallback; apply returns at once without running either.
 */
package app.ast.nodes

class BranchStage : Node<Any?> {
    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stages: Array<Node<Any?>>
    lateinit var fallback: u9b1au98b1.u9dd9u8836u9f98u7c72u9f98u77e1u9f15u9f47.u9b1au9b1au9dd9u8c9cu7c72.u8836u7229u7ac8u7cf4u9b1au7c72u9b1a_2

    override suspend fun apply(emitter: Emitter<in Any?>) {
    }
}
