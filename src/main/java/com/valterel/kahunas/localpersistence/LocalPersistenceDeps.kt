/*
 * A Koin module with one shared RoomSupport; each DAO injection is fetched from that RoomSupport.
 */
package com.valterel.kahunas.localpersistence

import android.content.Context
import org.koin.dsl.module

val localPersistenceDeps = module {
    single { RoomSupport(get<Context>()) }
    factory { get<RoomSupport>().getDraftMessageDao() }
}
