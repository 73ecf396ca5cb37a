/*
 * Shows strings as chips built in code, each a padded TextView. The constructor flags choose the
 * text format, the font weight and what a tap does. A tap reaches the owner only through callback,
 * which gets the row position read at tap time. updateItems and removeItem change the adapter's
 * own list and redraw every chip.
 */
package com.valterel.kahunas.workout.newFrags.adapter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Tag chips (and the "body part volume" chips of workouts and templates). An editable list reports
 * a tapped chip as a delete request; otherwise a tap is reported only when [shouldAddOnClick].
 */
class TagsAdapter(
    private val isEditable: Boolean = false,
    private val showTitle: Boolean = false,
    private val shouldAddOnClick: Boolean = false,
    private val pairSection: Boolean = false,
    private val forVolume: Boolean = false
) : RecyclerView.Adapter<TagsAdapter.TagViewHolder>() {

    interface TagAdapterCallback {
        /**
         * Both methods have empty bodies, so an owner overrides only the ones it uses.
         */
        fun onDeleteTag(position: Int?) {}
        fun didSelect(position: Int, item: String?) {}
    }

    private val items = ArrayList<String>()

    var callback: TagAdapterCallback? = null
        /**
         * The JVM setter is renamed so it doesn't clash with the explicit setCallback below, which
         * has the same signature.
         */
        @JvmName("assignCallback") set

    fun setCallback(callback: TagAdapterCallback?) {
        this.callback = callback
    }

    /** A copy of the tags shown. */
    @get:JvmName("tagsListValue")
    val tagsList: ArrayList<String>
        get() = ArrayList(items)

    /**
     * Exists alongside the property, whose getter is renamed to tagsListValue so both fit on the
     * JVM. Both return a new copy, so changing the result leaves the chips alone.
     */
    fun getTagsList(): ArrayList<String> = tagsList

    fun updateItems(newItems: ArrayList<String>?) {
        items.clear()
        // Copies the strings in; null clears all chips.
        items.addAll(newItems ?: emptyList())
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        // Out-of-range positions are ignored.
        if (position !in items.indices) return
        items.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * Same as removeItem, under a second name.
     */
    fun deleteAt(position: Int) = removeItem(position)

    class TagViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val textView = TextView(parent.context)
        // 6dp in pixels: at density 2 this is 12 px, giving 24 px of padding left and right, 12 px
        // top and bottom, and margins of 6 px.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, parent.resources.displayMetrics).toInt()
        textView.setPadding(padding * 2, padding, padding * 2, padding)
        // the layout manager's own params (a FlexboxLayoutManager needs its FlexItem params)
        textView.layoutParams = (parent as RecyclerView).layoutManager!!.generateDefaultLayoutParams()
            .apply { setMargins(padding / 2, padding / 2, padding / 2, padding / 2) }
        // The layout params come from the layout manager, so one must be set on the RecyclerView
        // before the first chip is created.
        return TagViewHolder(textView)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val item = items[position]
        // A volume chip reads "<body part> <amount>"; the pair is shown as "<body part>: <amount>".
        holder.textView.text = when {
            (pairSection || forVolume) && item.contains(' ') -> "${item.substringBeforeLast(' ')}: ${item.substringAfterLast(' ')}"
            // The pair format takes precedence, so an editable volume chip gets no ✕. A chip
            // without a space falls through to these later branches. For example, "Upper Back 0.5"
            // reads "Upper Back: 0.5", splitting at the last space.
            isEditable -> "$item  ✕"
            else -> item
        }
        holder.textView.setTypeface(null, if (showTitle) Typeface.BOLD else Typeface.NORMAL)
        holder.textView.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current == RecyclerView.NO_POSITION) return@setOnClickListener
            // An editable chip sends onDeleteTag and then didSelect for the same tap; the adapter
            // removes nothing itself.
            if (isEditable) {
                callback?.onDeleteTag(current)
                callback?.didSelect(current, item)
            } else if (shouldAddOnClick) {
                callback?.didSelect(current, item)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
