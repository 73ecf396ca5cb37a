/*
 * Keeps previous workout log items in an ArrayList whose overrides all just call the superclass
 * and add no checks of their own.
 */
package com.valterel.kahunas.supportingFiles.newModels

class KIOPrevWorkoutLog : ArrayList<KIOPrevWorkoutLogItem>(){
    override val size: Int
        get() = super.size

    /**
     * Like indexOf, lastIndexOf and remove, this matches items by the data class equals, so two
     * separate items with equal fields count as the same.
     */
    override fun contains(element: KIOPrevWorkoutLogItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: KIOPrevWorkoutLogItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: KIOPrevWorkoutLogItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: KIOPrevWorkoutLogItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): KIOPrevWorkoutLogItem {
        return super.removeAt(index)
    }
}
