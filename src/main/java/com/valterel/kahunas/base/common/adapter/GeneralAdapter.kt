/*
 * A single ListAdapter serves many lists: the item's index picks both the row layout and the
 * binding variable, and the lists submitted drive DiffUtil. Clicks are wired per bind, on the row
 * and on listed child views, and reach the listeners with the item at the holder's current
 * position. Custom binders run after the default wiring and just before pending bindings are
 * executed.
 */
package com.valterel.kahunas.base.common.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Data-binding list adapter. typeIndex picks, for each item, the index into layouts (the row
 * layout) and types (the binding variable that receives the item); the two lists pair by index.
 * Views whose ids are in clickableIds report clicks like the row itself.
 */
open class GeneralAdapter<T>(
    private val types: List<Int>,
    private val layouts: List<Int>,
    callback: DiffUtil.ItemCallback<T>,
    private val typeIndex: (T) -> Int = { 0 },
    private val clickableIds: List<Int> = emptyList(),
) : ListAdapter<T, GeneralAdapter.ViewHolder>(callback) {

    // The same as the primary constructor with every item at index 0, so only layouts[0] and
    // types[0] are ever used, and no child views are clickable.
    constructor(types: List<Int>, layouts: List<Int>, diffUtil: DiffUtil.ItemCallback<T>) :
        this(types, layouts, diffUtil, { 0 })

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The list last submitted, the same instance the adapter shows, so in-place changes followed
     * by a notify call are shown.
     */
    var dataList: List<T>? = null
        private set

    // Whether click wiring is installed is decided at bind time. A click listener set after a row
    // was bound therefore takes effect on rows bound later, unless another listener was already
    // set when the row was bound.
    private var clickListener: ((T, View) -> Unit)? = null
    private var specificClickListener: ((T, View, Int) -> Unit)? = null
    private var customBindings: ((T, ViewDataBinding) -> Unit)? = null
    private var customBindingsIndexed: ((T, ViewDataBinding, Int) -> Unit)? = null

    fun setClickListener(listener: (T, View) -> Unit) {
        clickListener = listener
    }

    fun setClickListenerSpecific(listener: (T, View, Int) -> Unit) {
        specificClickListener = listener
    }

    fun setCustomBindings(binder: (T, ViewDataBinding) -> Unit) {
        customBindings = binder
    }

    fun setCustomBindingsIndexed(binder: (T, ViewDataBinding, Int) -> Unit) {
        customBindingsIndexed = binder
    }

    /**
     * Submitting the list already shown redraws every row, since the differ ignores the same
     * instance even when its contents were changed in place.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun submitList(list: List<T>?) {
        if (list != null && list === dataList) {
            notifyDataSetChanged()
            return
        }
        dataList = list
        super.submitList(list)
    }

    // The view type is the index itself. A typeIndex result outside layouts or types throws when
    // the holder is created or bound.
    override fun getItemViewType(position: Int): Int = typeIndex(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layouts[viewType], parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        // types[itemViewType] pairs the variable with the layout chosen for this row's view type.
        binding.setVariable(types[holder.itemViewType], item)
        // Click listeners go on before the custom bindings, so a custom binding can replace them.
        if (clickListener != null || specificClickListener != null) {
            val onClick = View.OnClickListener { view ->
                val index = holder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) {
                    clickListener?.invoke(getItem(index), view)
                    specificClickListener?.invoke(getItem(index), view, index)
                }
            }
            binding.root.setOnClickListener(onClick)
            // Listed ids that the row layout lacks are skipped.
            clickableIds.forEach { binding.root.findViewById<View>(it)?.setOnClickListener(onClick) }
        }
        customBindings?.invoke(item, binding)
        // The index passed is the position at bind time, which later moves do not update.
        customBindingsIndexed?.invoke(item, binding, position)
        // Bindings are applied now rather than on the next frame, so a recycled row never shows
        // the previous item's data.
        binding.executePendingBindings()
    }
}
