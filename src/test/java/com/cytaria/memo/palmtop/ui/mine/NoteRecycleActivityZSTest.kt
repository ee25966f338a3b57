package com.cytaria.memo.palmtop.ui.mine

import android.app.AlertDialog
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytaria.memo.palmtop.R
import com.cytaria.memo.palmtop.adapter.NoteRecycleAdapter
import com.cytaria.memo.palmtop.awaitMain
import com.cytaria.memo.palmtop.bean.NoteDetailsBean
import com.cytaria.memo.palmtop.repository.NoteRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NoteRecycleActivityZSTest {

    private val repository: NoteRepository get() = GlobalContext.get().get()
    private lateinit var rv: RecyclerView
    private val adapter get() = rv.adapter as NoteRecycleAdapter

    @After
    fun tearDown() = stopKoin()

    /** Stores a kept note and two binned ones, then opens the bin. */
    private fun openBin(binned: Int = 2): NoteRecycleActivityZS = runBlocking {
        repository.saveNote(NoteDetailsBean(content = "kept"))
        repeat(binned) {
            val note = NoteDetailsBean(content = "binned $it", time = it.toLong())
            repository.saveNote(note)
            repository.recycleNote(note)
        }
        Robolectric.buildActivity(NoteRecycleActivityZS::class.java).setup().get().also {
            rv = it.findViewById(R.id.rv_note)
            awaitMain { adapter.data.size == binned && rv.childCount > 0 }
        }
    }

    private fun row(position: Int): View = rv.findViewHolderForAdapterPosition(position)!!.itemView

    private fun View.click(id: Int) = assertTrue(findViewById<View>(id).performClick())

    private fun isOpen(position: Int) = row(position).findViewById<View>(R.id.tv_revert).visibility == View.VISIBLE &&
        row(position).findViewById<View>(R.id.tv_delete).visibility == View.VISIBLE

    private fun longPress(position: Int) {
        row(position).findViewById<View>(R.id.tv_content).performLongClick()
        shadowOf(rv.context.mainLooper).idle()
    }

    @Test
    fun opensWithTheBinnedNotesAndGoesBack() {
        val activity = openBin()
        assertEquals(listOf("binned 1", "binned 0"), adapter.data.map { it.content })
        assertTrue(activity.findViewById<RelativeLayout>(R.id.rl_title).paddingTop > 0)
        activity.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anEmptyBinShowsTheEmptyView() {
        openBin(binned = 0)
        val empty = rv.getChildAt(0) as android.view.ViewGroup
        assertEquals(rv.context.getString(R.string.recycle_empty), (empty.getChildAt(0) as TextView).text)
    }

    @Test
    fun tappingTheTextExplainsAndClosesTheRow() {
        openBin()
        longPress(0)
        row(0).click(R.id.tv_content)
        assertEquals("回收站中无法显示具体内容，需长按从回收站还原", ShadowToast.getTextOfLatestToast())
        shadowOf(rv.context.mainLooper).idle()
        assertEquals(-1, adapter.expandedPosition)
        assertTrue(!isOpen(0))
    }

    @Test
    fun longPressOpensOnlyThatRowAndATapClosesIt() {
        openBin()
        assertTrue(!isOpen(0) && !isOpen(1))
        longPress(1)
        assertEquals(1, adapter.expandedPosition)
        assertTrue(!isOpen(0) && isOpen(1))
        row(1).click(R.id.ll_root)
        shadowOf(rv.context.mainLooper).idle()
        assertTrue(!isOpen(1))
    }

    @Test
    fun restoreTakesOnlyThatNoteOutOfTheBin() {
        openBin()
        longPress(0)
        row(0).click(R.id.tv_revert)
        awaitMain { adapter.data.size == 1 }
        assertEquals(listOf("binned 0"), adapter.data.map { it.content })
        runBlocking {
            assertEquals(listOf("binned 0"), repository.recycledNotes().map { it.content })
            assertEquals(setOf("kept", "binned 1"), repository.allNotes().map { it.content }.toSet())
        }
    }

    @Test
    fun deleteAsksAndOnlyOkDeletesForGood() {
        openBin()
        longPress(0)
        row(0).click(R.id.tv_delete)
        val cancelled = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("便签将会永久删除", shadowOf(cancelled).message)
        cancelled.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(rv.context.mainLooper).idle()
        assertEquals(2, adapter.data.size)

        row(0).click(R.id.tv_delete)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitMain { adapter.data.size == 1 }
        assertEquals(listOf("binned 0"), adapter.data.map { it.content })
        runBlocking {
            assertEquals(listOf("binned 0"), repository.recycledNotes().map { it.content })
            assertEquals(listOf("kept"), repository.allNotes().map { it.content })
        }
    }
}
