/*
 * Wires Koin bindings: the "BUNNY" Retrofit builds the CDN service, which feeds one shared data
 * source and repository, ending in a use case created anew on each request.
 */
package com.valterel.kahunas.data.moduleDeps

import android.content.Context
import com.valterel.kahunas.data.bunnyCdn.BunnyCdnService
import com.valterel.kahunas.data.bunnyCdn.datasource.BunnyCdnDataSourceImpl
import com.valterel.kahunas.data.bunnyCdn.repository.BunnyCdnDataRepositoryImpl
import com.valterel.kahunas.data.business.SubmitVideoUseCase
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val bunnyModules = module {
    single<BunnyCdnService> { get<Retrofit>(named("BUNNY")).create(BunnyCdnService::class.java) }
    single { BunnyCdnDataSourceImpl(get<BunnyCdnService>(), get<Context>()) }
    // Resolved by the concrete Impl type, which matches only because the data source above is
    // registered under that type.
    single { BunnyCdnDataRepositoryImpl(get<BunnyCdnDataSourceImpl>()) }
    factory { SubmitVideoUseCase(get<BunnyCdnDataRepositoryImpl>()) }
}
