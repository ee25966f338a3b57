package u9b1au98b1.u9dd9u8836u9f98u7c72u9f98u77e1u9f15u9f47.u9b1au9b1au9dd9u8c9cu7c72

/** The fallback of [app.ast.nodes.Pipeline] and [app.ast.nodes.ChainStage]; nothing reads it yet. */
class u9f98u9dd9

/** The fallback of TeeStage, BranchStage and RouteStage; nothing reads it yet. */
class u8836u7229u7ac8u7cf4u9b1au7c72u9b1a_2
