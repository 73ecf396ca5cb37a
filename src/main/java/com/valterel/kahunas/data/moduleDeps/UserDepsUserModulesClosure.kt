/*
 * Registers the user feature's dependencies in a Koin module: a user service, mappers, local and
 * remote user data sources, a user repository, the user use cases and two view models. Each
 * registration pairs a type with a separate definition object that builds the instance. Koin
 * resolves definitions lazily when an instance is requested, so registration order does not
 * constrain construction order.
 */
package com.valterel.kahunas.data.moduleDeps

import com.valterel.kahunas.business.GetUserLocalConfigUseCase
import com.valterel.kahunas.data.business.FetchAndUpdateUserProfileUseCase
import com.valterel.kahunas.data.business.GetClientGraphData
import com.valterel.kahunas.data.business.GetCurrentUserUseCase
import com.valterel.kahunas.data.business.GetTimeZonesUseCase
import com.valterel.kahunas.data.business.GetVisitedUserUseCase
import com.valterel.kahunas.data.business.LoginUseCase
import com.valterel.kahunas.data.business.LogoutUserUseCase
import com.valterel.kahunas.data.business.RemoveCurrentUserUseCase
import com.valterel.kahunas.data.business.RemoveVisitedClientUseCase
import com.valterel.kahunas.data.business.SaveCurrentUserUseCase
import com.valterel.kahunas.data.business.SetVisitedClientUseCase
import com.valterel.kahunas.data.business.UpdateProfileUseCase
import com.valterel.kahunas.data.business.UpdatePushTokenUseCase
import com.valterel.kahunas.data.business.UpdateTimeZoneUseCase
import com.valterel.kahunas.data.business.UpdateWaterLevelUnitUseCase
import com.valterel.kahunas.data.mapper.ClientGraphDataMapper
import com.valterel.kahunas.data.mapper.TimeZoneMapper
import com.valterel.kahunas.data.mapper.UserMapper
import com.valterel.kahunas.data.user.UserService
import com.valterel.kahunas.data.user.datasource.local.LocalUserDataSourceImpl
import com.valterel.kahunas.data.user.datasource.remote.RemoteUserDataSource
import com.valterel.kahunas.data.user.repository.UserRepositoryImpl
import com.valterel.kahunas.profile.ProfileViewModel
import com.valterel.kahunas.profile.settings.AccountSettingsFragmentViewModel
import org.koin.core.module.Module

/**
 * Because it is a plain function of Module, Kotlin lets this object stand in for a Module.() ->
 * Unit block, such as the one Koin's module builder takes.
 */
internal object UserDepsUserModulesClosure : (Module) -> Unit {
    /**
     * Only records definitions on the given module; nothing is instantiated while this runs.
     */
    override fun invoke(module: Module) {
        // As a single, one UserService instance is created on first request and then shared by
        // every later lookup in the same Koin container.
        module.single<UserService>(definition = UserDepsUserModulesClosure1x1)
        module.factory<UserMapper>(definition = UserDepsUserModulesClosure1x2)
        module.factory<ClientGraphDataMapper>(definition = UserDepsUserModulesClosure1x3)
        module.factory<TimeZoneMapper>(definition = UserDepsUserModulesClosure1x4)
        // The local data source is also a single, so any component resolving it shares one
        // instance and its in-memory state.
        module.single<LocalUserDataSourceImpl>(definition = UserDepsUserModulesClosure1x5)
        // Factory registrations, from here to the end, return a new instance on every request;
        // only the two single definitions are shared.
        module.factory<RemoteUserDataSource>(definition = UserDepsUserModulesClosure1x6)
        module.factory<UserRepositoryImpl>(definition = UserDepsUserModulesClosure1x7)
        module.factory<LoginUseCase>(definition = UserDepsUserModulesClosure1x8)
        module.factory<FetchAndUpdateUserProfileUseCase>(definition = UserDepsUserModulesClosure1x9)
        module.factory<SaveCurrentUserUseCase>(definition = UserDepsUserModulesClosure1x10)
        module.factory<GetClientGraphData>(definition = UserDepsUserModulesClosure1x11)
        module.factory<GetCurrentUserUseCase>(definition = UserDepsUserModulesClosure1x12)
        module.factory<GetVisitedUserUseCase>(definition = UserDepsUserModulesClosure1x13)
        module.factory<SetVisitedClientUseCase>(definition = UserDepsUserModulesClosure1x14)
        module.factory<RemoveVisitedClientUseCase>(definition = UserDepsUserModulesClosure1x15)
        module.factory<RemoveCurrentUserUseCase>(definition = UserDepsUserModulesClosure1x16)
        module.factory<UpdateProfileUseCase>(definition = UserDepsUserModulesClosure1x17)
        module.factory<UpdateTimeZoneUseCase>(definition = UserDepsUserModulesClosure1x18)
        module.factory<UpdateWaterLevelUnitUseCase>(definition = UserDepsUserModulesClosure1x19)
        module.factory<UpdatePushTokenUseCase>(definition = UserDepsUserModulesClosure1x20)
        module.factory<GetTimeZonesUseCase>(definition = UserDepsUserModulesClosure1x21)
        module.factory<GetUserLocalConfigUseCase>(definition = UserDepsUserModulesClosure1x22)
        // View models are plain factories here, so each injection yields a fresh instance.
        module.factory<AccountSettingsFragmentViewModel>(definition = UserDepsUserModulesClosure1x23)
        module.factory<ProfileViewModel>(definition = UserDepsUserModulesClosure1x24)
        module.factory<LogoutUserUseCase>(definition = UserDepsUserModulesClosure1x25)
    }
}
