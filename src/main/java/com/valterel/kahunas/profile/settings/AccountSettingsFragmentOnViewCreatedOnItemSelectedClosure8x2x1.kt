/*
 * Handles the result of saving the water unit picked in settings, holding the fragment and the
 * picked unit so that the outcome can update both the screen and the locally stored user.
 */
package com.valterel.kahunas.profile.settings

import com.valterel.kahunas.R
import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.WaterLevelUnit

internal class AccountSettingsFragmentOnViewCreatedOnItemSelectedClosure8x2x1(
  private val fragment: AccountSettingsFragment,
  private val selectedValue: WaterLevelUnit
) : (Either<ErrorEntity, BaseUseCase.None>) -> Unit {
  override fun invoke(it: Either<ErrorEntity, BaseUseCase.None>) {
    // Three handlers are passed: failure, success and a third that only shows progress. Both
    // result handlers hide progress first and then show a snackbar whose OK action dismisses it.
    it.either({ _: ErrorEntity ->
      fragment.showProgress(false)
      fragment.showSnackBar(R.string.something_went_wrong_try_again,
          fragment.getString(R.string.ok_title)) { snackbar -> snackbar.dismiss() }
    }, { _: BaseUseCase.None ->
      // Store the new water unit locally and ask the home page to refresh
      DataManager.shared.getCurrentUser()?.water_tracker?.selectedUnit = selectedValue
      DataManager.shared.saveBoolean("showRefreshHomePage", true)
      fragment.showProgress(false)
      fragment.showSnackBar(R.string.successfully_updated,
          fragment.getString(R.string.ok_title)) { snackbar -> snackbar.dismiss() }
    }, {
      // This is the only handler that turns progress on; the failure and success handlers above
      // turn it off.
      fragment.showProgress(true)
    })
  }
}
