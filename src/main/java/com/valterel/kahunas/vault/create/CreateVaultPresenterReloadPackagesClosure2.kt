/*
 * Spinner selection listener that takes the KIOPackage at the selected position and stores it as
 * the view model's selectedPackage, reaching the view model through the presenter's controller.
 */
package com.valterel.kahunas.vault.create

import android.view.View
import android.widget.AdapterView
import com.valterel.kahunas.supportingFiles.model.KIOPackage

class CreateVaultPresenterReloadPackagesClosure2(private val array: ArrayList<KIOPackage>, private val presenter : CreateVaultPresenter) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        val kiop = (array[position])
        presenter.controller.viewModel?.selectedPackage = kiop
    }

    /**
     * Clearing the selection leaves the previously stored package in place.
     */
    override fun onNothingSelected(p0: AdapterView<*>?) {

    }
}
