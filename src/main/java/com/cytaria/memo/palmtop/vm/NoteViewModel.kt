/*
 * Holds note and category state for screens by running each repository call in a coroutine on
 * viewModelScope and then publishing the outcome to a MutableLiveData field. Write methods first
 * wait for the repository call to return and then post the item they were given, so observers get
 * the same object, not a reloaded copy. Several methods share one LiveData field, so an observer
 * cannot tell which call produced a value. If a repository call throws, that coroutine stops and
 * its field gets no value.
 */
package com.cytaria.memo.palmtop.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cytaria.memo.palmtop.bean.NoteCategoryBean
import com.cytaria.memo.palmtop.bean.NoteDetailsBean
import com.cytaria.memo.palmtop.repository.NoteRepository
import com.cytaria.memo.palmtop.vm.base.BaseViewModel
import kotlinx.coroutines.launch

class NoteViewModel(private val noteRepository: NoteRepository) : BaseViewModel() {

    /**
     * Written by queryNoteList, queryAllNoteList and queryRecycleNoteList, so it holds whichever
     * of those queries finished last.
     */
    val notesByCategory: MutableLiveData<List<NoteDetailsBean>> = MutableLiveData()
    val categories: MutableLiveData<List<NoteCategoryBean>> = MutableLiveData()
    val saveResult: MutableLiveData<Boolean> = MutableLiveData()
    val noteResult: MutableLiveData<NoteDetailsBean> = MutableLiveData()
    val lockedNote: MutableLiveData<NoteDetailsBean> = MutableLiveData()
    /**
     * Fed by recycleNote, deleteNote and revertNote; noteResult is fed the same way by doneNote
     * and starNote.
     */
    val noteUpdate: MutableLiveData<NoteDetailsBean> = MutableLiveData()
    val collectedNotes: MutableLiveData<List<NoteDetailsBean>> = MutableLiveData()
    val dayNotes: MutableLiveData<List<NoteDetailsBean>> = MutableLiveData()
    /**
     * Despite its name, this is only written by queryAllLock, with the repository's lockedNotes()
     * result.
     */
    val recycledNotes: MutableLiveData<List<NoteDetailsBean>> = MutableLiveData()
    val calendarNotes: MutableLiveData<List<NoteDetailsBean>> = MutableLiveData()
    val monthNotes: MutableLiveData<List<NoteDetailsBean>> = MutableLiveData()
    val backlogNotes: MutableLiveData<List<NoteDetailsBean>> = MutableLiveData()
    val allDeletedNotes: MutableLiveData<List<NoteDetailsBean>> = MutableLiveData()
    val addedCategory: MutableLiveData<NoteCategoryBean> = MutableLiveData()
    val categoryChange: MutableLiveData<NoteCategoryBean> = MutableLiveData()


    /**
     * saveResult only ever becomes true, and only after the save returns, so a failed save leaves
     * its previous value in place.
     */
    fun saveNote(noteDetailsBean: NoteDetailsBean) {
        viewModelScope.launch {
            noteRepository.saveNote(noteDetailsBean)
            saveResult.value = true
        }
    }



    fun recycleNote(item: NoteDetailsBean) {
        viewModelScope.launch {
            noteRepository.recycleNote(item)
            noteUpdate.value = item
        }
    }

    fun deleteNote(item: NoteDetailsBean) {
        viewModelScope.launch {
            noteRepository.deleteNote(item)
            noteUpdate.value = item

        }
    }


    /**
     * The whole input list is posted back unchanged once the repository returns.
     */
    fun deleteAllNote(item: List<NoteDetailsBean>) {
        viewModelScope.launch {
            noteRepository.deleteAllNote(item)
            allDeletedNotes.value = item

        }
    }

    fun doneNote(item: NoteDetailsBean) {
        viewModelScope.launch {
            noteRepository.doneNote(item)
            noteResult.value = item

        }
    }

    fun starNote(item: NoteDetailsBean) {
        viewModelScope.launch {
            noteRepository.starNote(item)
            noteResult.value = item

        }
    }

    fun lockNote(item: NoteDetailsBean) {
        viewModelScope.launch {
            noteRepository.lockNote(item)
            lockedNote.value = item

        }
    }

    fun revertNote(item: NoteDetailsBean) {
        viewModelScope.launch {
            noteRepository.revertNote(item)
            noteUpdate.value = item

        }
    }


    /**
     * Search results go to dayNotes, which no other method in this class writes.
     */
    fun querySearchKeyNoteList(key: String) {
        viewModelScope.launch {
            dayNotes.value = noteRepository.searchNotes(key)

        }
    }

    fun queryCollectNoteList() {
        viewModelScope.launch {
            collectedNotes.value = noteRepository.collectedNotes()

        }
    }

    /**
     * A null category is passed straight to the repository; how null is handled is up to noteList.
     */
    fun queryNoteList(category: NoteCategoryBean?) {
        viewModelScope.launch {
            notesByCategory.value = noteRepository.noteList(category)

        }
    }

    fun queryAllNoteList() {
        viewModelScope.launch {
            notesByCategory.value = noteRepository.allNotes()

        }
    }

    fun queryRecycleNoteList() {
        viewModelScope.launch {
            notesByCategory.value = noteRepository.recycledNotes()

        }
    }

    fun queryAllLock() {
        viewModelScope.launch {
            recycledNotes.value = noteRepository.lockedNotes()

        }
    }

    fun queryCalender(time: Long) {
        viewModelScope.launch {
            calendarNotes.value = noteRepository.calendar(time)

        }
    }

    /**
     * Both bounds are passed unchanged to monthCalendar, and the result replaces any earlier
     * monthNotes value.
     */
    fun queryMonthCalender(month1: Long, month2: Long) {
        viewModelScope.launch {
            monthNotes.value = noteRepository.monthCalendar(month1, month2)

        }
    }

    fun queryBackLogNoteList(isDone: Boolean, categoryId: Long) {
        viewModelScope.launch {
            backlogNotes.value = noteRepository.backlogNotes(isDone, categoryId)

        }
    }

    fun queryCategoryList() {
        viewModelScope.launch {
            categories.value = noteRepository.categories()

        }
    }

    fun addCategory(noteCategoryBean: NoteCategoryBean) {
        viewModelScope.launch {
            noteRepository.addCategory(noteCategoryBean)
            addedCategory.value = noteCategoryBean
        }
    }

    /**
     * The repository receives a two-element list in the order target, then destination. Nothing is
     * posted here, so observers must call queryCategoryList to see the new order.
     */
    fun updateCategorySort(targetItem: NoteCategoryBean, toItem: NoteCategoryBean) {
        viewModelScope.launch {
            noteRepository.updateCategorySort(listOf(targetItem, toItem))
        }
    }

    /**
     * categoryChange gets the deleted category, but categories is not refreshed here.
     */
    fun deleteCategory(noteCategoryBean: NoteCategoryBean) {
        viewModelScope.launch {
            noteRepository.deleteCategory(noteCategoryBean)
            categoryChange.value = noteCategoryBean

        }
    }

}
