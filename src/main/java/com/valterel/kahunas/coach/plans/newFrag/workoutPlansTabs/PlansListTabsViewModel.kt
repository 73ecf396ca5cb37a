/*
 * A view model scoped to the fragment that currently holds no state.
 */
package com.valterel.kahunas.coach.plans.newFrag.workoutPlansTabs

import androidx.lifecycle.ViewModel

class PlansListTabsViewModel : ViewModel() {

}
