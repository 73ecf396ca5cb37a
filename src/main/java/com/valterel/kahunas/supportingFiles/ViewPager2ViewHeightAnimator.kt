/*
 * Listens for page selection on one ViewPager2 at a time. After a selection it measures the
 * selected page at its natural height and animates the pager's layout height towards that value.
 */
package com.valterel.kahunas.supportingFiles

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** Makes a ViewPager2 as tall as its current page, animating the change when the page changes. */
class ViewPager2ViewHeightAnimator {

    private var viewPager: ViewPager2? = null
    private var animator: ValueAnimator? = null

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Deferred to a later frame so the new page's view is in place before it is looked up.
            viewPager?.post { fitTo(position) }
        }
    }

    fun setViewPager2(pager: ViewPager2?) {
        viewPager?.unregisterOnPageChangeCallback(callback)
        viewPager = pager
        pager?.registerOnPageChangeCallback(callback)
    }

    private fun fitTo(position: Int) {
        val pager = viewPager ?: return
        // The first child of a ViewPager2 is its RecyclerView; a page that has not been created
        // yet ends the method here.
        val page = ((pager.getChildAt(0) as? RecyclerView)?.layoutManager?.findViewByPosition(position)) ?: return
        page.measure(
            View.MeasureSpec.makeMeasureSpec(pager.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val target = page.measuredHeight
        if (target == 0 || target == pager.height) return
        // A running animation is cancelled so two do not fight over the height, and the new one
        // starts from the current height.
        animator?.cancel()
        animator = ValueAnimator.ofInt(pager.height, target).apply {
            addUpdateListener {
                pager.layoutParams = pager.layoutParams.also { lp -> lp.height = it.animatedValue as Int }
            }
            duration = 200
            start()
        }
    }
}
