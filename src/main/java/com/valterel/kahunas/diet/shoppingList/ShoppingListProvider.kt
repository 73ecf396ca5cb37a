/*
 * Builds a shopping list from the diet plan held by the view model and runs a two-page screen: one
 * page of days, each with a multiplier picked in a number picker, and one page of summed food
 * amounts that can be saved as an image and shared. On construction every food of every meal
 * becomes one entry in allFoodItems, scaled by a starting multiplier of 1, and entries are merged
 * by food name and unit into groupedFoodItems, which the food adapter shows directly. A multiplier
 * change for one day comes back through MultiplierChangeCallback, rescales only that day's entries
 * and rebuilds the grouped list. nextPressed and backPressed swap the visible views between the
 * two pages and record the page in isNextClicked.
 */
package com.valterel.kahunas.diet.shoppingList

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.ShoppingListDaysSingleItemBinding
import com.valterel.kahunas.databinding.ShoppingListFoodSingleItemBinding
import com.valterel.kahunas.supportingFiles.Extensions.activity
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.NumberPickerDialog
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.model.KIOShoppingFood

import java.io.File
import java.io.FileOutputStream

import org.joda.time.DateTime

class ShoppingListProvider(var controller: ShoppingListFragment, var viewModel: ShoppingListViewModel) {

    private var allFoodItems: ArrayList<KIOShoppingFood> = ArrayList()
    var groupedFoodItems: ArrayList<KIOShoppingFood> = ArrayList()
    /**
     * Every view access goes through safe calls on this nullable presenter, so a missing view is
     * skipped rather than failing.
     */
    private var presenter: ShoppingListPresenter? = ShoppingListPresenter(controller)
    private var preFilledMultiplerValue: Int? = null
    // Own amount of each entry reused as a grouped item, kept from before it was overwritten with
    // the group total.
    private val ownAmounts = java.util.IdentityHashMap<KIOShoppingFood, String>()

    companion object {
        // Lives in the companion, so it is shared by every instance rather than kept per screen;
        // it is true while the food summary page is showing.
        var isNextClicked: Boolean = false
    }

    /**
     * initTargets must run first: loadData ends in checkNextButtonVisibility, which may hide the
     * next button that initTargets has just made visible when the plan has no foods.
     */
    init {
        initTargets()
        loadData()
    }

    private fun initTargets() {
        //default setup
        presenter?.backBtn?.visibility = View.GONE
        presenter?.cancelTextView?.setOnClickListener {
            controller.context?.let { context ->
                (context.activity)?.topNavController()?.popBackStack()
            }
        }
        presenter?.backBtn?.setOnClickListener { backPressed() }
        presenter?.nextTextView?.setOnClickListener { nextPressed() }
        presenter?.downloadListBtn?.setOnClickListener { saveList() }
        presenter?.cancelTextView?.visibility = View.VISIBLE
        presenter?.nextTextView?.visibility = View.VISIBLE
        presenter?.daysRecyclerView?.visibility = View.VISIBLE
        presenter?.descriptionTextView?.visibility = View.VISIBLE

    }

    fun nextPressed() {
        // With no grouped items the summary page is never shown, so the user stays on the days
        // page.
        if (groupedFoodItems.size == 0) {
            return
        }
        presenter?.cancelTextView?.visibility = View.GONE
        presenter?.nextTextView?.visibility = View.GONE
        presenter?.daysRecyclerView?.visibility = View.GONE
        presenter?.descriptionTextView?.visibility = View.GONE

        presenter?.backBtn?.visibility = View.VISIBLE
        presenter?.downloadListBtn?.visibility = View.VISIBLE
        presenter?.dataRecyclerView?.visibility = View.VISIBLE
        presenter?.foodAmountTitleContainer?.visibility = View.VISIBLE
        isNextClicked = true
    }

    fun backPressed() {
        presenter?.cancelTextView?.visibility = View.VISIBLE
        presenter?.nextTextView?.visibility = View.VISIBLE
        presenter?.daysRecyclerView?.visibility = View.VISIBLE
        presenter?.descriptionTextView?.visibility = View.VISIBLE


        presenter?.backBtn?.visibility = View.GONE
        presenter?.downloadListBtn?.visibility = View.GONE
        presenter?.dataRecyclerView?.visibility = View.GONE
        presenter?.foodAmountTitleContainer?.visibility = View.GONE
        isNextClicked = false
    }

    private fun loadData() {
        // Must run before DaysAdapter is built, because it sets preFilledMultiplerValue to 1;
        // built earlier, the adapter would get null and leave every day count blank.
        fetchingAllFoodItems()
        presenter?.daysRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(controller.context, RecyclerView.VERTICAL, false)
            recyclerView.adapter = DaysAdapter(
                viewModel.currentDietPlan,
                preFilledMultiplerValue,
                callback = object : MultiplierChangeCallback {
                    override fun onMultiplierChanged(multiplier: Int, dayTitle: String) {
                        processGroupedList(multiplier, dayTitle)
                    }
                },
                activity = controller.requireActivity() as AppCompatActivity
            )
        }

        presenter?.dataRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(controller.context, RecyclerView.VERTICAL, false)
            // The adapter keeps this same list object, so the provider clears and refills
            // groupedFoodItems in place instead of reassigning it, and notifyDataSetChanged then
            // shows the new rows.
            recyclerView.adapter = FoodAdapter(groupedFoodItems)
        }
    }

    private fun fetchingAllFoodItems() {
        preFilledMultiplerValue = 1
        viewModel.currentDietPlan?.diet_days?.let {
            for (day in it) {
                // A day with no meals_list, or a meal whose foods() is null, is skipped rather
                // than ending the loop.
                for (meal in day.meals_list ?: continue) {
                    for (food in meal.foods() ?: continue) {
                        val item = KIOShoppingFood(food.serving_description, food.defaultServingUnit(), food.selectedAmount(),
                            food.name, day.diet_plan_day, food.selectedAmount(), 0)
                        allFoodItems.add(item)
                    }
                }
            }
        }

        processList(preFilledMultiplerValue)
    }

    private fun processList(multipler: Int?) {
        multipler?.let {
            for (food in allFoodItems) {
                // Amount is original_amount times the multiplier, written as a float string: an
                // original of "150" with multiplier 2 gives "300.0".
                food.amount = (food.original_amount?.toFloat()?.times(it)).toString()
            }
        }
        groupListItems()
        presenter?.dataRecyclerView?.adapter?.notifyDataSetChanged()
    }

    private fun processGroupedList(multipler: Int?, dayTitle: String) {
        // Before rescaling, each grouped item gets back the amount it had before it was
        // overwritten with its group total, so totals are not summed into themselves again.
        ownAmounts.forEach { (food, amount) -> food.amount = amount }
        ownAmounts.clear()
        multipler?.let {
            // Only entries whose day_tag equals the title are rescaled; entries of other days keep
            // their current amounts, so a multiplier of 0 makes that day add 0.0 while its foods
            // still appear in the groups.
            allFoodItems.filter { it.day_tag.equals(dayTitle) }.forEach { food ->
                food.amount = "0"
                food.amount = (food.original_amount?.toFloat()?.times(it)).toString()
            }
        }
        // Cleared first because groupListItems only appends; without this every change would
        // duplicate the rows.
        groupedFoodItems.clear()
        groupListItems()

        presenter?.dataRecyclerView?.adapter?.notifyDataSetChanged()
    }

    // Merges entries with the same food and unit into one item carrying the summed amount
    private fun groupListItems() {
        allFoodItems.groupBy { it.food }.forEach { item ->
            item.value.groupBy { it.unit }.forEach { sameItemsList ->
                val sameUnit = sameItemsList.value
                // The first entry of each food+unit group is reused as the grouped item, so its
                // amount is overwritten with the group total; its own amount is kept in ownAmounts
                // so that processGroupedList can put it back before a recompute.
                val item = sameUnit[0]
                // groupBy never yields an empty group, so reduce always has a first element;
                // entries of 300.0 and 100.0 of the same food and unit give a total of 400.0.
                val totalAmount: Float = sameUnit.map { food -> food.amount.toString().toFloat() }.reduce { acc, d -> acc + d }
                ownAmounts[item] = item.amount.toString()
                item.amount = totalAmount.toString()
                groupedFoodItems.add(item)
            }
        }

        // Runs after every regroup, so the next button is hidden whenever the list ends up empty.
        checkNextButtonVisibility()
    }

    private fun checkNextButtonVisibility() {
        if(groupedFoodItems.size > 0){
            presenter?.nextTextView?.visibility = View.VISIBLE
        }
        else {
            presenter?.nextTextView?.visibility = View.INVISIBLE
        }
    }


    class DaysAdapter(val dietPlan: KIODietPlan?, val prefilledValue: Int?, val callback: MultiplierChangeCallback?, val activity: AppCompatActivity) : RecyclerView.Adapter<DaysAdapter.DaysViewHolder>() {

        /**
         * Records which positions have already written the prefilled value, so scrolling a row
         * back into view does not reset a multiplier the user picked.
         */
        private val initialisedPositions = HashSet<Int>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DaysViewHolder {
            val binding = ShoppingListDaysSingleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DaysViewHolder(binding)
        }

        /**
         * When the plan is null the list shows no days.
         */
        override fun getItemCount(): Int = dietPlan?.getNumberOfDays() ?: 0

        override fun onBindViewHolder(holder: DaysViewHolder, position: Int) {
            // The first bind of a position writes the prefilled value into the day; later binds
            // show the day's stored multiplier.
            if (initialisedPositions.add(position)) {
                prefilledValue?.let {
                    dietPlan?.diet_days?.get(position)?.shoppingListSelectedValue = it
                }
            }
            // If prefilledValue is null, bind gets null and the count text is left as it was;
            // otherwise the day's stored value is shown.
            holder.bind(dietPlan?.getDayTitle(position) ?: "", prefilledValue?.let { dietPlan?.diet_days?.get(position)?.shoppingListSelectedValue ?: it })

            holder.itemBinding.dayCountEditContainer.setOnClickListener {
                // The picker runs from 0 to 7 minus the sum of the other days: with others set to
                // 2 and 1 the maximum is 4, keeping the total over all days at 7 or below.
                NumberPickerDialog(
                    activity,
                    0,
                    7.minus(calculateMaxValue(position)),
                    dietPlan?.diet_days?.get(position)?.shoppingListSelectedValue,
                    R.plurals.number_picker_formatter,
                    object : NumberPickerDialog.NumberPickerValueListener {
                        override fun onValueChange(value: Int) {
                            dietPlan?.diet_days?.get(position)?.shoppingListSelectedValue = value
                            holder.itemBinding.dayCount.text = "$value"
                            callback?.onMultiplierChanged(value, dietPlan?.getDayTitle(position) ?: "")
                        }
                    }
                ).show()
            }
        }

        // Sum of the multipliers selected for all other days
        private fun calculateMaxValue(position: Int): Int {
            var value = 0
            dietPlan?.diet_days?.forEachIndexed { index, kioDietDay ->
                if(index != position){
                    value += kioDietDay.shoppingListSelectedValue
                }
            }
            return value
        }

        class DaysViewHolder(val itemBinding: ShoppingListDaysSingleItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

            fun bind(title: String, prefilledValue: Int?) {
                itemBinding.dayTitle.text = title
                prefilledValue?.let {
                    itemBinding.dayCount.text = "$it"
                }

            }
        }
    }

    class FoodAdapter(val list: ArrayList<KIOShoppingFood>?) : RecyclerView.Adapter<FoodAdapter.FoodViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodViewHolder {
            val binding = ShoppingListFoodSingleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FoodViewHolder(binding)
        }

        override fun getItemCount(): Int = list?.size ?: 0

        override fun onBindViewHolder(holder: FoodViewHolder, position: Int) {
            // Amount and unit are joined with no space, so "400.0" and "g" show as "400.0g".
            holder.bind(list?.get(position)?.food, list?.get(position)?.amount + list?.get(position)?.unit)
        }

        class FoodViewHolder(val itemBinding: ShoppingListFoodSingleItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

            fun bind(foodTitle: String?, amount: String?) {
                itemBinding.foodName.text = foodTitle
                itemBinding.foodAmount.text = amount
            }
        }
    }

    interface MultiplierChangeCallback {
        fun onMultiplierChanged(multiplier: Int, dayTitle: String)
    }


    private fun saveList() {
        val recyclerView: RecyclerView = presenter?.dataRecyclerView ?: return
        // Exact width with unspecified height lets the view report the height it wants instead of
        // its on-screen height, and that height sizes the bitmap below.
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val returnedBitmap = Bitmap.createBitmap(recyclerView.width, recyclerView.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        recyclerView.draw(canvas)

        // The first bitmap keeps transparent areas; a second bitmap filled with the background
        // color, with the first drawn on top, gives the saved image a solid background.
        val bitmap = returnedBitmap.config?.let {
            Bitmap.createBitmap(returnedBitmap.width, returnedBitmap.height, it)
        }
        val secondCanvas = bitmap?.let { Canvas(it) }
        controller.context?.resources?.getColor(R.color.newBackgroundColor)?.let {
            secondCanvas?.drawColor(it)
        }
        secondCanvas?.drawBitmap(returnedBitmap, 0F, 0F, null)

        bitmap?.let {
            saveBitmapToGallery(it)
        }

        // Refreshes the rows after the off-screen measure and draw.
        recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun saveBitmapToGallery(bitmap: Bitmap) {
        val path: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            .toString()
        // Images go into a folder named after the app_name string inside the shared Pictures
        // directory, one timestamped PNG per save.
        val file = File("$path/${controller.context?.resources?.getString(R.string.app_name)}")
        val imageName = "${DateTime.now().toString("yyyy-dd-M--HH-mm-ss")}.png"

        // mkdirs also creates any missing parent folders; its result is not checked, so a failure
        // shows up as an exception when the file is opened.
        if (!file.exists()) {
            file.mkdirs()
        }
        var imageFos: FileOutputStream?
        val saveFile = File(file, imageName)

        try {
            imageFos = FileOutputStream(saveFile)

            bitmap.compress(Bitmap.CompressFormat.PNG, 90, imageFos)
            imageFos.flush()
            imageFos.close()

            // The media scan makes the file visible to other apps, and its callback gets the
            // content URI that is then offered for sharing.
            MediaScannerConnection.scanFile(controller.requireContext(), arrayOf(saveFile.toString()), null) { _, uri -> shareImage(uri.toString()) }

        } catch (e: Exception) {
            // Any failure while writing is only printed, so no share sheet opens and the user gets
            // no message.
            e.printStackTrace()
        }
    }

    private fun shareImage(path: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/png"
        // The scanned URI is passed as EXTRA_STREAM and the chooser lets the user pick the app
        // that receives the PNG.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
        controller.context?.startActivity(Intent.createChooser(intent, "Share list"))
    }

}
