/*
 * Adds slide transitions on start and finish, and after view inflation finds the NavHostFragment
 * whose id the subclass supplies, keeps its NavController, then hands control to onInitialise.
 */
package com.valterel.kahunas.base.common.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.valterel.kahunas.R

abstract class AnimatedBaseActivity<Binding : ViewBinding>(
    bindingFactory: (LayoutInflater) -> Binding
) : BaseActivity<Binding>(bindingFactory) {

    /**
     * Null until onViewInflated runs.
     */
    protected var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Apply enter slide animation when activity starts

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        super.onCreate(savedInstanceState)
    }

    abstract fun navHostResource(): Int

    override fun onViewInflated() {
        // Throws if no fragment has that id or if it is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(navHostResource()) as NavHostFragment
        navController = navHostFragment.navController
        // Runs after navController is set, so subclasses can use it here.
        onInitialise()
    }

    abstract fun onInitialise()

    override fun finish() {
        super.finish()

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }
}
