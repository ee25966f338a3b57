package app.ast.nodes

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class PipelineTest {

    private class Values(private vararg val values: Any?) : Node<Any?> {
        override suspend fun apply(emitter: Emitter<in Any?>) = values.forEach { emitter.emit(it) }
    }

    private object Fails : Node<Any?> {
        override suspend fun apply(emitter: Emitter<in Any?>) = throw IllegalStateException("stage failed")
    }

    private class Recorder : Emitter<Any?> {
        val got = mutableListOf<Any?>()
        override suspend fun emit(value: Any?) { got += value }
    }

    private fun runners(vararg stages: Node<Any?>): List<Node<Any?>> = listOf(
        Pipeline().also { it.stages = arrayOf(*stages) },
        ChainStage().also { it.stages = arrayOf(*stages) },
        TeeStage().also { it.stages = arrayOf(*stages) }
    )

    @Test
    fun stagesEmitInOrderIntoOneEmitter() = runBlocking {
        for (runner in runners(Values(1, 2), Values("a", null))) {
            val recorder = Recorder()
            runner.apply(recorder)
            assertEquals(listOf(1, 2, "a", null), recorder.got)
        }
        for (runner in runners()) {
            val recorder = Recorder()
            runner.apply(recorder)
            assertEquals(emptyList<Any?>(), recorder.got)
        }
    }

    @Test
    fun aFailingStageStopsTheRest() {
        for (runner in runners(Values(1), Fails, Values(2))) {
            val recorder = Recorder()
            assertThrows(IllegalStateException::class.java) { runBlocking { runner.apply(recorder) } }
            assertEquals(listOf<Any?>(1), recorder.got)
        }
    }
}
