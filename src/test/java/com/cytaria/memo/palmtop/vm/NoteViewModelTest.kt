package com.cytaria.memo.palmtop.vm

import androidx.lifecycle.MutableLiveData
import com.cytaria.memo.palmtop.awaitMain
import com.cytaria.memo.palmtop.bean.NoteCategoryBean
import com.cytaria.memo.palmtop.bean.NoteDetailsBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class NoteViewModelTest {

    private val vm: NoteViewModel = GlobalContext.get().get()

    @After
    fun tearDown() = stopKoin()

    /** Clears [data], runs [call] and waits for what it publishes there. */
    private fun <T> result(data: MutableLiveData<T>, call: NoteViewModel.() -> Unit): T {
        data.value = null
        vm.call()
        awaitMain { data.value != null }
        return data.value!!
    }

    private fun save(content: String, categoryId: Long = 1, time: Long = 1000) =
        NoteDetailsBean(content = content, categoryId = categoryId, time = time).also { note ->
            result(vm.saveResult) { saveNote(note) }
        }

    private fun List<NoteDetailsBean>.contents() = map { it.content }.toSet()

    private fun all() = result(vm.notesByCategory) { queryAllNoteList() }.contents()

    @Test
    fun saveInsertsANewNoteAndUpdatesAStoredOne() {
        val note = save("first")
        assertNotEquals(0L, note.id)
        note.content = "changed"
        assertEquals(true, result(vm.saveResult) { saveNote(note) })
        assertEquals(listOf(note), result(vm.notesByCategory) { queryAllNoteList() })
    }

    @Test
    fun recycleMovesANoteIntoTheBinOnly() {
        save("kept")
        val note = save("binned")
        assertSame(note, result(vm.noteUpdate) { recycleNote(note) })
        assertEquals(setOf("kept"), all())
        assertEquals(setOf("binned"), result(vm.notesByCategory) { queryRecycleNoteList() }.contents())
    }

    @Test
    fun deleteRemovesNotesForGood() {
        val one = save("one")
        val two = save("two")
        val three = save("three")
        result(vm.noteUpdate) { recycleNote(one) }
        assertSame(one, result(vm.noteUpdate) { deleteNote(one) })
        assertEquals(listOf(two, three), result(vm.allDeletedNotes) { deleteAllNote(listOf(two, three)) })
        assertEquals(emptySet<String>(), all())
        assertEquals(emptyList<NoteDetailsBean>(), result(vm.notesByCategory) { queryRecycleNoteList() })
    }

    @Test
    fun doneAndStarFlipAndAreListed() {
        val note = save("task", categoryId = 7)
        save("other category", categoryId = 8)
        assertTrue(result(vm.noteResult) { doneNote(note) }.isDone)
        assertTrue(result(vm.noteResult) { starNote(note) }.isStar)
        assertEquals(setOf("task"), result(vm.backlogNotes) { queryBackLogNoteList(true, 7) }.contents())
        assertEquals(emptySet<String>(), result(vm.backlogNotes) { queryBackLogNoteList(false, 7) }.contents())
        assertEquals(setOf("task"), result(vm.collectedNotes) { queryCollectNoteList() }.contents())

        result(vm.noteResult) { doneNote(note) }
        assertEquals(setOf("task"), result(vm.backlogNotes) { queryBackLogNoteList(false, 7) }.contents())
        result(vm.noteResult) { starNote(note) }
        assertEquals(emptySet<String>(), result(vm.collectedNotes) { queryCollectNoteList() }.contents())
    }

    @Test
    fun lockFlipsAndLockedNotesComeOnRecycledNotes() {
        val note = save("secret")
        save("open")
        assertTrue(result(vm.lockedNote) { lockNote(note) }.isLock)
        assertEquals(setOf("secret"), result(vm.recycledNotes) { queryAllLock() }.contents())
        result(vm.lockedNote) { lockNote(note) }
        assertEquals(emptySet<String>(), result(vm.recycledNotes) { queryAllLock() }.contents())
    }

    @Test
    fun searchFindsTheKeyAsPlainTextOutsideTheBin() {
        save("buy milk")
        save("eggs")
        val binned = save("milk in the bin")
        result(vm.noteUpdate) { recycleNote(binned) }
        assertEquals(setOf("buy milk"), result(vm.dayNotes) { querySearchKeyNoteList("milk") }.contents())
        assertEquals(emptySet<String>(), result(vm.dayNotes) { querySearchKeyNoteList("e_g") }.contents())
    }

    @Test
    fun listsByCategory() {
        save("work", categoryId = 1)
        save("home", categoryId = 2)
        assertEquals(setOf("home"), result(vm.notesByCategory) { queryNoteList(NoteCategoryBean(id = 2)) }.contents())
        assertEquals(setOf("work", "home"), result(vm.notesByCategory) { queryNoteList(null) }.contents())
    }

    @Test
    fun calendarTakesTheDayAndMonthTakesTheRange() {
        val day = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 10, 0, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        val hour = 3_600_000L
        save("day before", time = day - 1)
        save("morning", time = day)
        save("night", time = day + 24 * hour - 1)
        save("day after", time = day + 24 * hour)
        assertEquals(setOf("morning", "night"), result(vm.calendarNotes) { queryCalender(day + 12 * hour) }.contents())
        assertEquals(setOf("morning", "night", "day after"),
            result(vm.monthNotes) { queryMonthCalender(day, day + 24 * hour) }.contents())
    }

    @Test
    fun categoriesKeepTheirOrderSwapAndDelete() {
        val (work, home, trip) = listOf("work", "home", "trip").map { name ->
            NoteCategoryBean(name = name).also { result(vm.addedCategory) { addCategory(it) } }
        }
        fun names() = result(vm.categories) { queryCategoryList() }.map { it.name }
        assertEquals(listOf("work", "home", "trip"), names())
        vm.updateCategorySort(work, trip)
        awaitMain { names() == listOf("trip", "home", "work") }
        assertSame(home, result(vm.categoryChange) { deleteCategory(home) })
        assertEquals(listOf("trip", "work"), names())
    }
}
