/*
 * Wires the draft-message stack into Koin: the DAO feeds a data source, which feeds a repository
 * shared by three draft use cases, and a ViewModel gets three resolved dependencies.
 */
package com.valterel.kahunas.data.chat.draftmessage

import com.valterel.kahunas.business.DeleteDraftMessageUseCase
import com.valterel.kahunas.business.GetDraftMessageUseCase
import com.valterel.kahunas.business.MessagesUnreadBadgeCountUseCase
import com.valterel.kahunas.business.SaveDraftMessageUseCase
import com.valterel.kahunas.chat.newChat.feature.messageList.DraftMessageViewModel
import com.valterel.kahunas.data.chat.draftmessage.datasource.DraftMessageDao
import com.valterel.kahunas.data.chat.draftmessage.datasource.DraftMessageDataSourceImpl
import com.valterel.kahunas.data.chat.draftmessage.repo.DraftMessageRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val draftMessageDeps = module {
    // Each factory builds a new instance on every lookup, so each consumer gets its own data
    // source and repository.
    factory { DraftMessageDataSourceImpl(get<DraftMessageDao>()) }

    // Lookups name the concrete Impl types because each definition registers only the type its
    // lambda returns.
    factory { DraftMessageRepositoryImpl(get<DraftMessageDataSourceImpl>()) }

    factory { SaveDraftMessageUseCase(get<DraftMessageRepositoryImpl>()) }
    factory { GetDraftMessageUseCase(get<DraftMessageRepositoryImpl>()) }
    factory { DeleteDraftMessageUseCase(get<DraftMessageRepositoryImpl>()) }
    factory { MessagesUnreadBadgeCountUseCase() }

    viewModel {
        // Each get() is resolved by the type of the matching constructor parameter.
        DraftMessageViewModel(get(), get(), get())
    }
}
