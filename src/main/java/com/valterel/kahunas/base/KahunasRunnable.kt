/*
 * Runs a callback once, reports itself for removal, then resets both callbacks, so repeated runs
 * do nothing unless the callbacks are reassigned.
 */
package com.valterel.kahunas.base

class KahunasRunnable : Runnable {

    var jobCallBack: () -> Unit = {}
    var removeJob: (jobToBeRemoved: KahunasRunnable) -> Unit = {}

    private fun removeCallBack() {
        jobCallBack = {}
        removeJob = {}
    }

    override fun run() {
        jobCallBack()
        removeJob(this)
        removeCallBack()
    }
}
