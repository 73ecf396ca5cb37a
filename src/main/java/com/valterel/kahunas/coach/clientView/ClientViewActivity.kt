/*
 * Shows one client inside a navigation graph: start serializes the user to JSON and launches this
 * activity, and onCreate hands that JSON to the graph as its start arguments.
 */
package com.valterel.kahunas.coach.clientView

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.valterel.kahunas.BaseActivity
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.google.gson.Gson

class ClientViewActivity : BaseActivity() {

    companion object {
        fun start(context: Context, item: KIOUser) {
            val intent = Intent(context, ClientViewActivity::class.java)
            // The user travels as a JSON string under the key "user", and onCreate reads the same
            // key.
            intent.putExtra("user", Gson().toJson(item))
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_client_view)
        val navHostFragment: NavHostFragment = (supportFragmentManager.findFragmentById(
            R.id.nav_host_fragment
        ) as NavHostFragment)
        val navController = navHostFragment.navController
        val args = Bundle()
        // Without this extra, the graph starts with an empty arguments bundle.
        if (intent.hasExtra("user"))
            args.putString("user", intent.getStringExtra("user"))
        navController.setGraph(R.navigation.coach_view_client_nav, args)
    }

    override fun onSaveInstanceState(oldInstanceState: Bundle) {
        super.onSaveInstanceState(oldInstanceState)
        // This empties the bundle the superclass has just filled, so nothing it stored is kept for
        // recreating the activity.
        oldInstanceState.clear()
    }
}
