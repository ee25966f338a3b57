package com.cytaria.memo.palmtop

import android.app.Application
import com.cytaria.memo.palmtop.repository.NoteRepository
import com.cytaria.memo.palmtop.vm.NoteViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module

class MemoApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@MemoApplication)
            modules(module {
                single { NoteRepository(androidContext()) }
                viewModel { NoteViewModel(get()) }
            })
        }
    }
}
