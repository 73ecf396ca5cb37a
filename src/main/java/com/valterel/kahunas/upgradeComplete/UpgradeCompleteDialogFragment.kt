/*
 * Shows a full-screen dialog listing two upgrade items, each built from string and drawable
 * resources, in a vertical RecyclerView. onViewCreated stretches the window, tints the continue
 * button with the theme accent, makes both buttons dismiss the dialog, then fills itemsList and
 * attaches the adapter. The newDesign flag passed to the constructor goes to the adapter, which
 * uses it to choose one item layout for every row; null and false both give the older layout.
 */
package com.valterel.kahunas.upgradeComplete

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseDialogFragment
import com.valterel.kahunas.databinding.FragmentUpgradeCompleteDialogBinding
import com.valterel.kahunas.databinding.UpgradeCompleteSingleItemBinding
import com.valterel.kahunas.databinding.UpgradeCompleteSingleItemNewBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.UpgradeCompleteModel

class UpgradeCompleteDialogFragment(var newDesign:Boolean? = null): BaseDialogFragment<FragmentUpgradeCompleteDialogBinding>(FragmentUpgradeCompleteDialogBinding::inflate) {

    private var mContext: Context? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so the dialog window exists; MATCH_PARENT in both
        // directions makes the dialog cover the whole screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        setTheme()
        initTargets()
        initUpgradeItemsList()

    }

    private fun setTheme() {
        // If accentColor() returns null, the button keeps the background from its layout;
        // otherwise the value is converted with toInt() and used as the color.
        KIOThemeManager.shared.accentColor()?.let {
            binding?.upgradeCompleteContinueBtn?.setBackgroundColor(it.toInt())
        }
    }

    private fun initTargets() {
        binding?.upgradeCompleteCloseBtn?.setOnClickListener{
            this.dismiss()
        }
        binding?.upgradeCompleteContinueBtn?.setOnClickListener{
            this.dismiss()
        }
       
    }

    /**
     * The adapter keeps a reference to this same list, so the rows shown are whatever this list
     * holds when the adapter is attached.
     */
    private val itemsList = ArrayList<UpgradeCompleteModel>()
    private fun initUpgradeItemsList() {
        var title = resources.getString(R.string.workout_builder_title)
        var description = resources.getString(R.string.workout_builder_desp)
        // image holds a drawable resource id, not a bitmap, and the view holders pass it to
        // setImageResource.
        var image = R.drawable.new_barbell
        itemsList.add(UpgradeCompleteModel(title,description,image))

        title = resources.getString(R.string.check_in_layout_title)
        description = resources.getString(R.string.check_in_layout_desp)
        image = R.drawable.new_list_bullets
        itemsList.add(UpgradeCompleteModel(title,description,image))

        // If binding is null, no layout manager or adapter is set and the list stays empty on
        // screen.
        binding?.recyclerview?.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter =
                UpgradeCompeleteAdapter(this@UpgradeCompleteDialogFragment.newDesign, itemsList)
        }
    }

    class UpgradeCompeleteAdapter(private val newDesign: Boolean?,private val itemsList: ArrayList<UpgradeCompleteModel>): RecyclerView.Adapter<BaseViewHolder<*>>()  {


        /**
         * getItemViewType is not overridden, so viewType is always the same and every row gets the
         * layout chosen by newDesign; only an explicit true picks the new layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            // The new design uses a different item layout
            return if(newDesign == true) {
                val binding = UpgradeCompleteSingleItemNewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                UpgradeCompleteSingleItemNewViewHolder(binding)
            } else{
                val binding = UpgradeCompleteSingleItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                UpgradeCompleteSingleItemViewHolder(binding)
            }
        }

        override fun getItemCount(): Int {
            return itemsList.size
        }

        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            // position indexes itemsList directly, so position 0 binds the first item added in
            // initUpgradeItemsList.
            val dateItem = itemsList[position]
            holder.bind(dateItem)
        }

        inner class UpgradeCompleteSingleItemViewHolder(binding: UpgradeCompleteSingleItemBinding): BaseViewHolder<UpgradeCompleteSingleItemBinding>(binding) {
            override fun bind(item: UpgradeCompleteModel) {
                // When item.image is null, setImageResource is not called and the image view is
                // left as it was.
                item.image?.let { binding?.itemImage?.setImageResource(it) }
                binding?.itemMainTitle?.text = item.title
                binding?.itemMainDescription?.text = item.description
            }
        }

        inner class UpgradeCompleteSingleItemNewViewHolder(binding: UpgradeCompleteSingleItemNewBinding): BaseViewHolder<UpgradeCompleteSingleItemNewBinding>(binding) {
            /**
             * Binds the same three fields as the other holder; only the binding class, and so the
             * layout, differs.
             */
            override fun bind(item: UpgradeCompleteModel) {
                item.image?.let { binding?.itemImage?.setImageResource(it) }
                binding?.itemMainTitle?.text = item.title
                binding?.itemMainDescription?.text = item.description
            }
        }
    }
}
