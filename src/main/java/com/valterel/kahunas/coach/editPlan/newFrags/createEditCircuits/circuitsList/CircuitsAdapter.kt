/*
 * Feeds one RecyclerView from one of three lists: circuits, workout programs or saved templates.
 * The three request flags choose which list, and every row uses the same list-item layout. Callers
 * fill a list through its update method and remove single rows through the matching delete method,
 * and each change is pushed to the view. Binding shows a title, a count or type, and a formatted
 * creation date, then wires row taps and an Edit/Delete popup to the callback for that kind. Each
 * row captures the callback value at bind time, so callbacks should be set before rows are bound.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.circuitsList

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valterel.kahunas.databinding.ListItemNewBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.customPopupMenu.CustomPopupMenu
import com.valterel.kahunas.supportingFiles.customPopupMenu.KIOActionType
import com.valterel.kahunas.supportingFiles.customPopupMenu.adapter.CustomPopupMenuAdapter
import com.valterel.kahunas.supportingFiles.newModels.Circuit
import com.valterel.kahunas.supportingFiles.newModels.SavedTemplate
import com.valterel.kahunas.supportingFiles.newModels.SingleWorkoutPlan
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils

/**
 * The flags are nullable; a null flag never matches the true branch below, so it counts as off.
 */
class CircuitsAdapter(
    var isProgramsRequest: Boolean? = false,
    var isCircuitsRequest: Boolean? = false,
    var isTemplatesRequest: Boolean? = false,
) : RecyclerView.Adapter<CircuitsAdapter.CircuitsAdapterViewHolder>() {

    /**
     * Each callback is passed to the holder during binding; changing it later affects only rows
     * bound afterwards.
     */
    var programCallback: ProgramActionCallback? = null
    var circuitCallback: CircuitActionCallback? = null
    var templatesCallback: TemplateActionCallback? = null

    /**
     * Adapter-owned lists; the update methods copy the caller's elements in, so later adds or
     * removes on the caller's list do not reach the view.
     */
    private val circuitsList: ArrayList<Circuit> = ArrayList()
    private val programsList: ArrayList<SingleWorkoutPlan> = ArrayList()
    private val templatesList: ArrayList<SavedTemplate> = ArrayList()

    /**
     * A null list leaves the current rows and view untouched, while an empty list clears them;
     * either way of replacing data redraws every row.
     */
    fun updateItemsTemplates(newList: ArrayList<SavedTemplate>?) {
        newList?.let {
            templatesList.clear()
            templatesList.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Same replace-all rule as the template update, for use when the circuits flag is set.
     */
    fun updateItemsCircuit(newList: ArrayList<Circuit>?) {
        newList?.let {
            circuitsList.clear()
            circuitsList.addAll(it)
            notifyDataSetChanged()
        }
    }

    fun updateItemsPrograms(newList: ArrayList<SingleWorkoutPlan>?) {
        newList?.let {
            programsList.clear()
            programsList.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * A null position, or one at or past the end of the list, is ignored, so a stale index
     * arriving after the list shrank removes nothing. After removal, the rows from that index
     * onward are told to rebind.
     */
    fun deleteItemProgram(position: Int?) {
        position?.let {
            if (programsList.size > it) {
                programsList.removeAt(it)
                notifyItemRemoved(it)
                notifyItemRangeChanged(it, programsList.size)
            }
        }
    }

    /**
     * Same guard and notifications as deleteItemProgram, applied to the circuits list.
     */
    fun deleteItemCircuit(position: Int?) {
        position?.let {
            if (circuitsList.size > it) {
                circuitsList.removeAt(it)
                notifyItemRemoved(it)
                notifyItemRangeChanged(it, circuitsList.size)
            }
        }
    }

    /**
     * Same guard and notifications as deleteItemProgram, applied to the templates list.
     */
    fun deleteItemTemplate(position: Int?) {
        position?.let {
            if (templatesList.size > it) {
                templatesList.removeAt(it)
                notifyItemRemoved(it)
                notifyItemRangeChanged(it, templatesList.size)
            }
        }
    }

    /**
     * One layout serves all three kinds, so viewType is ignored; attachToParent is false because
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircuitsAdapterViewHolder {
        val context = parent.context
        val binding = ListItemNewBinding.inflate(LayoutInflater.from(context), parent, false)
        return CircuitsAdapterViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Compares true against each nullable flag in turn, so circuits take precedence over
        // programs, and programs over templates; with no flag true the list is empty. Example:
        // isProgramsRequest = true and the others false gives programsList.size.
        return when (true) {
            isCircuitsRequest -> {
                circuitsList.size
            }

            isProgramsRequest -> {
                programsList.size
            }

            isTemplatesRequest -> {
                templatesList.size
            }

            else -> {
                0
            }
        }
    }

    override fun onBindViewHolder(holder: CircuitsAdapterViewHolder, position: Int) {
        // Checks the flags in the order programs, circuits, templates; the list read here must be
        // the one whose size getItemCount reported, or position indexes past its end.
        when (true) {
            isProgramsRequest -> {
                val item = programsList[position]
                holder.bindProgram(item, programCallback)
            }

            isCircuitsRequest -> {
                val item = circuitsList[position]
                holder.bindCircuit(item, circuitCallback)

            }

            isTemplatesRequest -> {
                val item = templatesList[position]
                holder.bindTemplate(item, templatesCallback)

            }
            else -> {}
        }
    }

    /**
     * Edit hands back the whole plan, while delete gives only uuid and the row's adapter position,
     * which the caller can pass to deleteItemProgram.
     */
    interface ProgramActionCallback {
        fun onItemClick(model: SingleWorkoutPlan?)
        fun onRequestEdit(model: SingleWorkoutPlan?)
        fun onRequestDelete(uuid: String?, position: Int?)
    }

    /**
     * Unlike the other two interfaces, circuit edit requests carry uuid and position instead of
     * the model.
     */
    interface CircuitActionCallback {
        fun onItemClick(model: Circuit?)
        fun onRequestEdit(uuid: String?, position: Int?)
        fun onRequestDelete(uuid: String?, position: Int?)
    }

    /**
     * Mirrors ProgramActionCallback for saved templates; the delete position suits
     * deleteItemTemplate.
     */
    interface TemplateActionCallback {
        fun onItemClick(model: SavedTemplate?)
        fun onRequestEdit(model: SavedTemplate?)
        fun onRequestDelete(uuid: String?, position: Int?)
    }

    /**
     * Holds the inflated binding; a holder is rebound with different items as the list scrolls, so
     * every bind sets fresh listeners capturing the new model.
     */
    class CircuitsAdapterViewHolder(val itemBinding: ListItemNewBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Shows the exercise count and, when created_utc is set, turns that Unix timestamp into a
         * local date-time printed with a day suffix.
         */
        fun bindTemplate(
            model: SavedTemplate,
            templatesCallback: TemplateActionCallback?
        ) {
            itemBinding.apply {

                listItemTitle.text = model.title
                listItemExercisesValue.text = model.no_of_exercise.toString()
                model.created_utc?.let {
                    listItemCreatedOnValue.text = DateTimeUtils.formatDateWithDaySuffix(
                        DateTimeUtils.convertUnixTimestampToLocalDateTime(it)
                    )
                }

                // Safe call because the binding exposes this container as nullable; when it is
                // absent, row taps do nothing.
                listItemContainer?.setOnClickListener {
                    templatesCallback?.onItemClick(model)
                }

                // The menu is rebuilt on every tap and lists Edit then Delete; the selection
                // handler relies on that order.
                circuitActionButton.setOnClickListener {
                    val menu = Extensions.generateCustomListItemsList(
                        listOf(
                            KIOActionType.EDIT,
                            KIOActionType.DELETE
                        )
                    )

                    CustomPopupMenu(
                        mView = it,
                        context = itemView.context,
                        menuItems = menu,
                        listener = object :
                            CustomPopupMenuAdapter.CustomPopupMenuItemSelectedListener {
                            override fun onItemSelected(
                                itemPosition: Int,
                                actionType: KIOActionType
                            ) {
                                // Dispatches on the menu index, not actionType: 0 means Edit, 1
                                // means Delete, and any other index is ignored.
                                when (itemPosition) {
                                    0 -> {
                                        templatesCallback?.onRequestEdit(
                                            model
                                        )
                                    }

                                    1 -> {
                                        // The position is read when Delete is chosen, not when the
                                        // row was bound, so it gives the row's place at that
                                        // moment.
                                        templatesCallback?.onRequestDelete(
                                            model.uuid,
                                            this@CircuitsAdapterViewHolder.position
                                        )
                                    }

                                }
                            }
                        }
                    )
                }

            }
        }


        /**
         * Reuses the layout's exercise field to show the plan type instead of a count.
         */
        fun bindProgram(
            model: SingleWorkoutPlan,
            programCallback: ProgramActionCallback?
        ) {
            itemBinding.apply {

                // The accent colour is applied only when the theme manager returns one.
                KIOThemeManager.shared.accentColor()?.let { listItemExercisesValue.setTextColor(it) }

                listItemTitle.text = model.title

                // Overrides the shared layout's label, since this field holds a type here.
                listItemExercisesTitle.text = "Type:"

                // A null type sets null text, which leaves the field blank.
                listItemExercisesValue.text = model.type?.name

                // Programs carry their timestamp in created_at_utc, formatted the same way as the
                // template date.
                model.created_at_utc?.let {
                    listItemCreatedOnValue.text = DateTimeUtils.formatDateWithDaySuffix(
                        DateTimeUtils.convertUnixTimestampToLocalDateTime(it)
                    )
                }

                listItemContainer?.setOnClickListener {
                    programCallback?.onItemClick(model)
                }

                circuitActionButton.setOnClickListener {
                    val menu = Extensions.generateCustomListItemsList(
                        listOf(
                            KIOActionType.EDIT,
                            KIOActionType.DELETE
                        )
                    )

                    CustomPopupMenu(
                        mView = it,
                        context = itemView.context,
                        menuItems = menu,
                        listener = object :
                            CustomPopupMenuAdapter.CustomPopupMenuItemSelectedListener {
                            override fun onItemSelected(
                                itemPosition: Int,
                                actionType: KIOActionType
                            ) {
                                // Same index mapping as the template menu: 0 for Edit, 1 for
                                // Delete.
                                when (itemPosition) {
                                    0 -> {
                                        programCallback?.onRequestEdit(
                                            model
                                        )
                                    }

                                    1 -> {
                                        programCallback?.onRequestDelete(
                                            model.uuid,
                                            this@CircuitsAdapterViewHolder.position
                                        )
                                    }

                                }
                            }
                        }
                    )
                }

            }
        }

        /**
         * Binds a circuit row with the same layout and popup as the other kinds.
         */
        fun bindCircuit(
            model: Circuit,
            callback: CircuitActionCallback?
        ) {
            itemBinding.apply {

                listItemTitle.text = model.title
                // A missing count falls back to zero. Example: no_of_exercise = null shows "0",
                // and 7 shows "7".
                listItemExercisesValue.text = (model.no_of_exercise ?: 0).toString()
                model.created_utc?.let {
                    listItemCreatedOnValue.text = DateTimeUtils.formatDateWithDaySuffix(
                        DateTimeUtils.convertUnixTimestampToLocalDateTime(it)
                    )
                }

                // The tap reports the whole circuit, unlike the menu actions below.
                listItemContainer?.setOnClickListener {
                    callback?.onItemClick(model)
                }

                circuitActionButton.setOnClickListener {
                    val menu = Extensions.generateCustomListItemsList(
                        listOf(
                            KIOActionType.EDIT,
                            KIOActionType.DELETE
                        )
                    )

                    CustomPopupMenu(
                        mView = it,
                        context = itemView.context,
                        menuItems = menu,
                        listener = object :
                            CustomPopupMenuAdapter.CustomPopupMenuItemSelectedListener {
                            override fun onItemSelected(
                                itemPosition: Int,
                                actionType: KIOActionType
                            ) {
                                when (itemPosition) {
                                    // Edit reports uuid and current position rather than the
                                    // model, matching CircuitActionCallback.onRequestEdit.
                                    0 -> {
                                        callback?.onRequestEdit(
                                            model.uuid,
                                            this@CircuitsAdapterViewHolder.position
                                        )
                                    }

                                    // Delete passes the same uuid and position pair; the caller
                                    // can hand the position to deleteItemCircuit.
                                    1 -> {
                                        callback?.onRequestDelete(
                                            model.uuid,
                                            this@CircuitsAdapterViewHolder.position
                                        )
                                    }

                                }
                            }
                        }
                    )
                }

            }
        }
    }
}
