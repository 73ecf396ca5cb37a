/*
 * Collects the app's shared helpers in one stateless object. They find the activity and nav
 * controller and navigate without crashing on repeated taps. They show alerts and route errors to
 * the update flow, logout or a message, handle the keyboard and input filters, and recolour views
 * and layered drawables. They also format numbers, durations and dates, sort files by extension
 * and check permissions and services. Extensions that also need a plain call have a twin with its
 * own @JvmName, because an extension compiles to a method taking the receiver first and the two
 * would clash on the JVM.
 */
package com.valterel.kahunas.supportingFiles

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.valterel.kahunas.R
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.supportingFiles.customPopupMenu.KIOActionType
import com.valterel.kahunas.supportingFiles.customPopupMenu.model.CustomPopupMenuModel
import com.valterel.kahunas.supportingFiles.model.KIODocumentType
import com.valterel.kahunas.supportingFiles.model.KIOFileType
import com.valterel.kahunas.supportingFiles.newModels.Tag
import com.valterel.kahunas.supportingFiles.timerx.KIOUpdareManager
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.convertNumberToChar as letterFor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import io.getstream.chat.android.client.ChatClient
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The app's UI and formatting helpers. Most are extensions (used inside with(Extensions) or by
 * member import); those also called as Extensions.x(receiver, ...) have a plain twin taking the
 * receiver as first argument.
 */
object Extensions {

    // region activity, navigation

    fun Context.getActivity(): AppCompatActivity? {
        // Walks down the wrapper chain, because a view's context may wrap the activity. The
        // application context, or an activity that isn't an AppCompatActivity, ends the loop with
        // null.
        var context: Context? = this
        while (context is ContextWrapper) {
            if (context is AppCompatActivity) return context
            context = context.baseContext
        }
        return null
    }

    @JvmName("getActivityOf")
    fun getActivity(context: Context?): AppCompatActivity? = context?.getActivity()

    val Context.activity: AppCompatActivity?
        @JvmName("activityOf") get() = getActivity()

    /** The controller of the activity's main nav host (R.id.nav_host_fragment, else the first host found). */
    fun Activity.topNavController(): NavController {
        // An activity that isn't a FragmentActivity skips the host search and goes straight to the
        // view lookup below, which throws when no controller can be found.
        val fragments = (this as? FragmentActivity)?.supportFragmentManager
        val host = fragments?.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
            ?: fragments?.fragments?.firstNotNullOfOrNull { it as? NavHostFragment }
        return host?.navController ?: Navigation.findNavController(this, R.id.nav_host_fragment)
    }

    @JvmName("topNavControllerOf")
    fun topNavController(activity: Activity): NavController = activity.topNavController()

    /**
     * A call with exactly two arguments resolves to this overload rather than to the one with
     * defaults, and it navigates without animation.
     */
    fun NavController.navigateTo(destinationId: Int, args: Bundle?) = navigateTo(destinationId, args, false)

    /**
     * Navigates unless the destination can't be reached from where the controller is now (a
     * second tap while the first navigation runs). animated slides the new screen in.
     */
    fun NavController.navigateTo(direction: Int, bundle: Bundle? = null, animated: Boolean = false) {
        // Null options keep whatever options the graph defines for the action; animated slides
        // from the right on push and uses the slide animations on pop.
        val options = if (animated) NavOptions.Builder()
            .setEnterAnim(R.anim.enter_from_right).setExitAnim(R.anim.exit_to_left)
            .setPopEnterAnim(R.anim.slide_in_right).setPopExitAnim(R.anim.slide_out_right).build()
        else null
        // navigate throws IllegalArgumentException when the id is neither an action of the current
        // destination nor a reachable destination. That case is only logged, so a double tap
        // doesn't crash.
        try {
            navigate(direction, bundle, options)
        } catch (e: IllegalArgumentException) {
            Log.w("Extensions", "navigateTo: ${e.message}")
        }
    }

    @JvmName("navigateToWith")
    fun navigateTo(navController: NavController?, direction: Int, bundle: Bundle? = null, animated: Boolean = false) {
        navController?.navigateTo(direction, bundle, animated)
    }

    /**
     * getBackStackEntry throws IllegalArgumentException when the destination isn't on the back
     * stack, and that becomes false.
     */
    fun isFragmentInBackStack(navController: NavController, destinationId: Int): Boolean = try {
        navController.getBackStackEntry(destinationId)
        true
    } catch (e: IllegalArgumentException) {
        false
    }

    /** Shows a document in the app's viewer, or hands the link to another app when there is none here. */
    fun openDoc(activity: Activity, url: String, title: String) {
        // Any failure to reach the in-app viewer, such as no nav controller or an unreachable
        // destination, falls back to an outside app. If no app handles the link either, a message
        // is shown.
        try {
            activity.topNavController().navigate(R.id.PDFViewFragment, bundleOf("docUrl" to url, "title" to title))
        } catch (e: Exception) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                activity.showFailureMessage("Unable to open the file")
            }
        }
    }

    fun Activity.handleErrorWithActions(error: ErrorEntity?) {
        // Update-required errors open the update flow, and logout and auth errors end the session.
        // Everything else, null included, shows the text chosen by messageOf.
        when (error) {
            is ErrorEntity.AppUpdateRequired -> KIOUpdareManager.shared.forceToUpdate(this)
            is ErrorEntity.Logout, is ErrorEntity.AuthError -> logoutAndMoveToLogin(this)
            else -> showFailureMessage(messageOf(error))
        }
    }

    /** Ends the session (chat connection, stored user and prefs) and opens the signed-out screen. */
    fun logoutAndMoveToLogin(activity: Activity) {
        // The chat disconnect is queued and not awaited; it runs only when the new chat is in use.
        if (DataManager.useNewChat) ChatClient.instance().disconnect(true).enqueue()
        DataManager.shared.logoutUser()
        KIOSceneDelegate.shared.setCurrentActivityFrom(activity)
    }

    // endregion

    // region dialogs

    /**
     * An alert with up to three buttons; a button shows when its title is given. With only one
     * text it is the message, under the app's title.
     */
    fun Context.showAlert(
        title: String? = null,
        message: String? = null,
        positiveTitle: String? = null,
        positiveCallback: DialogInterface.OnClickListener? = null,
        negativeTitle: String? = null,
        negativeCallback: DialogInterface.OnClickListener? = null,
        neutralTitle: String? = null,
        neutralCallback: DialogInterface.OnClickListener? = null,
    ) {
        val builder = AlertDialog.Builder(this)
        // With no message, title becomes the message and the app title heads the alert; for
        // example, showAlert("Saved") shows the app title over "Saved".
        if (message == null) {
            builder.setTitle(KIOThemeManager.shared.appTitle).setMessage(title)
        } else {
            // An empty title is left out rather than shown as a blank header.
            if (!title.isNullOrEmpty()) builder.setTitle(title)
            builder.setMessage(message)
        }
        // With no button titles, an OK button is added so the alert can still be closed by a
        // button.
        if (positiveTitle == null && negativeTitle == null && neutralTitle == null) {
            builder.setPositiveButton(android.R.string.ok, null)
        }
        // A callback whose title is null is dropped, because its button is never added.
        positiveTitle?.let { builder.setPositiveButton(it, positiveCallback) }
        negativeTitle?.let { builder.setNegativeButton(it, negativeCallback) }
        neutralTitle?.let { builder.setNeutralButton(it, neutralCallback) }
        builder.show()
    }

    @JvmName("showAlertOn")
    fun showAlert(
        context: Context,
        title: String? = null,
        message: String? = null,
        positiveTitle: String? = null,
        positiveCallback: DialogInterface.OnClickListener? = null,
        negativeTitle: String? = null,
        negativeCallback: DialogInterface.OnClickListener? = null,
        neutralTitle: String? = null,
        neutralCallback: DialogInterface.OnClickListener? = null,
    ) = context.showAlert(title, message, positiveTitle, positiveCallback, negativeTitle, negativeCallback, neutralTitle, neutralCallback)

    /** An error alert; completion runs when it is closed. */
    fun Activity.showFailureMessage(message: String?, completion: (() -> Unit)? = null) {
        // A finishing activity can no longer show a dialog, so nothing is shown and completion is
        // not called.
        if (isFinishing) return
        // completion runs on dismiss, so it also runs when the alert is closed with back or a tap
        // outside, not only with OK.
        AlertDialog.Builder(this)
            .setTitle(KIOThemeManager.shared.appTitle)
            .setMessage(message ?: getString(R.string.error_occured_details))
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { completion?.invoke() }
            .show()
    }

    @JvmName("showFailureMessageOn")
    fun showFailureMessage(activity: Activity, message: String?, completion: (() -> Unit)? = null) =
        activity.showFailureMessage(message, completion)

    fun Activity.showFailureMessage(error: ErrorEntity, completion: (() -> Unit)? = null) =
        showFailureMessage(messageOf(error), completion)

    @JvmName("showFailureMessageOfError")
    fun showFailureMessage(activity: Activity, error: ErrorEntity, completion: (() -> Unit)? = null) =
        activity.showFailureMessage(error, completion)

    /**
     * Errors that carry their own text show it, and a network error gets the timeout text. Any
     * other kind, or null, gets the generic error text.
     */
    private fun Context.messageOf(error: ErrorEntity?): String = when (error) {
        is ErrorEntity.ServerIsDown -> error.message
        is ErrorEntity.ErrorMessage -> error.message
        is ErrorEntity.ApiRateLimitExceeded -> error.message
        is ErrorEntity.ServerError -> error.error
        is ErrorEntity.NetworkConnection -> getString(R.string.socket_timeout_message)
        else -> getString(R.string.error_occured_details)
    }

    /** An alert whose message may hold simple HTML (line breaks as <br>). */
    fun Activity.showInfoMessage(title: String? = null, message: String) {
        // The message is parsed as HTML, so plain newlines collapse into spaces and breaks must be
        // written as <br>.
        AlertDialog.Builder(this)
            .setTitle(title ?: KIOThemeManager.shared.appTitle)
            .setMessage(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    @JvmName("showInfoMessageOn")
    fun showInfoMessage(activity: Activity, title: String?, message: String) = activity.showInfoMessage(title, message)

    /** Shows the whole text of a value that was cut short in a list. */
    fun showRepsDialog(context: Context?, title: String?, message: String?) {
        // A null context shows nothing.
        context ?: return
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    /**
     * Each action becomes a menu row with its title and icon and keeps the action itself, so a
     * click can be matched back to it; the order is kept.
     */
    fun generateCustomListItemsList(actions: List<KIOActionType>): MutableList<CustomPopupMenuModel> =
        actions.map { CustomPopupMenuModel(it.title, it.icon, it) }.toMutableList()

    // endregion

    // region keyboard and input

    fun Context.closeSoftKeyboard(view: View?) {
        // The token comes from the given view, or else from the focused view of the activity found
        // from this context. With neither, the keyboard is left as it is and the view keeps its
        // focus.
        val token = view?.windowToken ?: getActivity()?.currentFocus?.windowToken ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(token, 0)
        view?.clearFocus()
    }

    @JvmName("closeSoftKeyboardOf")
    fun closeSoftKeyboard(context: Context, view: View?) = context.closeSoftKeyboard(view)

    fun Fragment.hideKeyboard() {
        // Prefers the focused child inside the fragment's view. Nothing happens when the fragment
        // has no activity.
        activity?.closeSoftKeyboard(view?.findFocus() ?: view)
    }

    /** Focuses the field with the cursor at the end and opens the keyboard. */
    fun requestEditTextFocus(editText: EditText?) {
        editText ?: return
        editText.requestFocus()
        // Puts the cursor at the end so typing appends; null text puts it at 0.
        editText.setSelection(editText.text?.length ?: 0)
        (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Lets at most decimals digits be typed after the decimal point. */
    fun EditText.addDecimalLimiter(decimals: Int) {
        // Builds the text as it would be after the edit and checks the whole result, so pasted
        // text and edits in the middle are covered too. For example, with decimals 2, typing "45"
        // after "12.3" gives "12.345", which has three digits after the point. The filter then
        // returns "" and the input is refused, while null accepts it as typed.
        val limiter = InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int ->
            val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
            // The first '.' or ',' counts as the point, so either separator is limited.
            val point = result.indexOfFirst { it == '.' || it == ',' }
            if (point >= 0 && result.length - point - 1 > decimals) "" else null
        }
        // Appended to the existing filters, so a length limit set in the layout stays; calling
        // this twice adds a second limiter.
        filters = filters + limiter
    }

    @JvmName("addDecimalLimiterTo")
    fun addDecimalLimiter(editText: EditText, decimals: Int) = editText.addDecimalLimiter(decimals)

    fun View.performHapticFeedback(view: View, strong: Boolean) {
        // LONG_PRESS gives the stronger buzz and VIRTUAL_KEY a light tick.
        view.performHapticFeedback(if (strong) HapticFeedbackConstants.LONG_PRESS else HapticFeedbackConstants.VIRTUAL_KEY)
    }

    @JvmName("performHapticFeedbackOn")
    fun performHapticFeedback(receiver: View, view: View, strong: Boolean) = receiver.performHapticFeedback(view, strong)

    // endregion

    // region views and drawables

    fun TextView?.hasEllipsis(): Boolean {
        // With no layout yet, as before the first measure, the text counts as not cut.
        val layout = this?.layout ?: return false
        // An ellipsis on any line, or more lines than maxLines, which means text cut without an
        // ellipsis, both count as cut.
        return (0 until layout.lineCount).any { layout.getEllipsisCount(it) > 0 } || lineCount > maxLines
    }

    @JvmName("hasEllipsisOf")
    fun hasEllipsis(textView: TextView?): Boolean = textView.hasEllipsis()

    fun TextView.setTextColorRes(colorRes: Int) = setTextColor(ContextCompat.getColor(context, colorRes))

    @JvmName("setTextColorResOf")
    fun setTextColorRes(textView: TextView, colorRes: Int) = textView.setTextColorRes(colorRes)

    fun showStrikeThrough(textView: TextView, show: Boolean) {
        // Only the strike-through bit is set or cleared; other paint flags such as underline are
        // kept.
        textView.paintFlags = if (show) textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        else textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    fun ProgressBar.applyTheme() {
        // Both tints are set because an indeterminate bar draws with indeterminateTintList and a
        // determinate one with progressTintList. With no accent colour, the bar keeps its own
        // colours.
        KIOThemeManager.shared.accentColor()?.let {
            indeterminateTintList = ColorStateList.valueOf(it)
            progressTintList = ColorStateList.valueOf(it)
        }
    }

    @JvmName("applyThemeTo")
    fun applyTheme(progressBar: ProgressBar) = progressBar.applyTheme()

    /** Fills the shape behind view with color. */
    fun View.changeDrawableBackgroundColor(view: View, color: Int) {
        // mutate() gives this view its own drawable state, so recolouring doesn't change other
        // views that use the same drawable resource. A view with no background is skipped; a
        // GradientDrawable gets a fill colour, and any other drawable is tinted.
        val background = view.background?.mutate() ?: return
        if (background is GradientDrawable) background.setColor(color) else background.setTint(color)
    }

    @JvmName("changeDrawableBackgroundColorOf")
    fun changeDrawableBackgroundColor(receiver: View, view: View, color: Int) = receiver.changeDrawableBackgroundColor(view, color)

    /** Colours the outline of the shape behind view. */
    fun View.changeDrawableStrokeColor(view: View, color: Int) {
        (view.background?.mutate() as? GradientDrawable)?.setStroke(strokeWidth(view), color)
    }

    @JvmName("changeDrawableStrokeColorOf")
    fun changeDrawableStrokeColor(receiver: View, view: View, color: Int) = receiver.changeDrawableStrokeColor(view, color)

    /** Colours the outline of one layer (by id) of the layer list behind view. */
    fun changeDrawableStrokeColorForLayerdItem(view: View, color: Int, layerId: Int) {
        (layer(view, layerId) as? GradientDrawable)?.setStroke(strokeWidth(view), color)
    }

    /** Tints one layer (by id) of the view's layer list: an ImageView's image, else its background. */
    fun changeDrawableColorForLayeredItem(view: View, color: Int, layerId: Int) {
        // A missing layer, or a drawable that isn't a layer list, is skipped; invalidate redraws
        // the view with the new tint.
        layer(view, layerId)?.setTint(color)
        view.invalidate()
    }

    fun View.changeLayeredDrawableBackgroundColor(layerId: Int, color: Int) {
        // Same lookup as changeDrawableColorForLayeredItem, but a shape layer gets a fill colour
        // instead of a tint.
        val layer = layer(this, layerId) ?: return
        if (layer is GradientDrawable) layer.setColor(color) else layer.setTint(color)
    }

    /**
     * An ImageView's image is searched first, and its background only when it has no image.
     * mutate() comes before the layer lookup, so the change stays off drawables shared with other
     * views.
     */
    private fun layer(view: View, layerId: Int) =
        (((view as? ImageView)?.drawable ?: view.background)?.mutate() as? LayerDrawable)?.findDrawableByLayerId(layerId)

    /**
     * About 1dp rounded to whole pixels: at density 2.75, (2.75 + 0.5).toInt() gives 3.
     */
    private fun strokeWidth(view: View) = (view.resources.displayMetrics.density + 0.5f).toInt()

    // endregion

    // region numbers and text

    /** Reads a number typed with either decimal separator; null when it isn't one. */
    fun String.floatOrNull(): Float? = trim().replace(',', '.').toFloatOrNull()

    /**
     * Null text gives null.
     */
    @JvmName("floatOrNullOf")
    fun floatOrNull(text: String?): Float? = text?.floatOrNull()

    /** At most one decimal, none when it is zero: 12.0 -> "12", 12.25 -> "12.3". */
    fun Float.toShortString(): String = toDouble().toShortString()

    /**
     * Rounds half up through format: 12.25 gives "12.3" and 12.24 gives "12.2".
     */
    fun Double.toShortString(): String = format(this, 1)

    @JvmName("toShortStringOf")
    fun toShortString(value: Float): String = value.toShortString()

    /** At most two decimals, trailing zeros dropped: 12.50 -> "12.5". */
    fun Float.toShortStringTwoPlaces(): String = format(toDouble(), 2)

    @JvmName("toShortStringTwoPlacesOf")
    fun toShortStringTwoPlaces(value: Float): String = value.toShortStringTwoPlaces()

    /**
     * The BigDecimal is built from the number's decimal text, so 12.25 rounds as written. NaN and
     * infinity can't become a BigDecimal, so they print as "0". toPlainString keeps 120 from
     * printing as "1.2E+2" after stripTrailingZeros.
     */
    private fun format(value: Double, decimals: Int): String =
        if (value.isNaN() || value.isInfinite()) "0"
        else BigDecimal(value.toString()).setScale(decimals, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    /**
     * Goes through the float's text: 1.005f becomes "1.005", rounds half up to 1.01, and then
     * returns as the nearest Float.
     */
    fun Float.roundTwoDecimals(): Float = BigDecimal(toString()).setScale(2, RoundingMode.HALF_UP).toFloat()

    @JvmName("roundTwoDecimalsOf")
    fun roundTwoDecimals(value: Float): Float = value.roundTwoDecimals()

    /**
     * Same rounding as roundTwoDecimals, but the result stays a Double, so 1.005f gives the Double
     * 1.01.
     */
    fun roundToExactTwoDecimals(value: Float): Double = BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toDouble()

    /** 0 for values that are not numbers (an average over no samples). */
    fun checkForNAN(value: Double): Double = if (value.isNaN() || value.isInfinite()) 0.0 else value

    /** Two digits at least: 5 -> "05". */
    fun Int.addZeroBeforeNumber(number: Int): String = number.toString().padStart(2, '0')

    @JvmName("addZeroBeforeNumberOf")
    fun addZeroBeforeNumber(receiver: Int, number: Int): String = receiver.addZeroBeforeNumber(number)

    /** Column letter of an exercise: 0 -> "A". */
    fun Int.convertNumberToChar(): String = letterFor()

    @JvmName("convertNumberToCharOf")
    fun convertNumberToChar(number: Int): String = number.letterFor()

    /** Comma-separated tags as typed, cleaned: " a, b ,,c" -> "a,b,c". */
    fun getCreateTagsStr(text: String?): String =
        text.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }.joinToString(",")

    /**
     * Null tags, or tags without a title, give an empty string; titles are joined without spaces,
     * the same form getCreateTagsStr makes.
     */
    fun convertTagsListToStr(tags: List<Tag>?): String = convertTagsListToStrList(tags).orEmpty().joinToString(",")

    /**
     * Null stays null, and tags with a null title are dropped.
     */
    fun convertTagsListToStrList(tags: List<Tag>?): List<String>? = tags?.mapNotNull { it.title }

    /** Logs text of any length in chunks (logcat cuts lines at about 4000 characters). */
    fun String?.logLargeString(text: String) {
        // For example, 9000 characters log as chunks of 4000, 4000 and 1000.
        text.chunked(4000).forEach { Log.d("Kahunas", it) }
    }

    @JvmName("logLargeStringOf")
    fun logLargeString(receiver: String?, text: String) = receiver.logLargeString(text)

    /**
     * A new Gson is built on each read of this property.
     */
    val gsonWithNumberPolicy: Gson
        @JvmName("gsonWithNumberPolicyValue") get() = getGsonWithNumberPolicy()

    /** Gson that reads untyped numbers as Long when whole and Double otherwise (not always Double). */
    fun getGsonWithNumberPolicy(): Gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

    // endregion

    // region time

    /** Rounds milliseconds to minutes, up when more than 30 seconds are left over. */
    fun getRoundedMins(millis: Long): Long {
        // Integer division drops the milliseconds first. 90500 ms is 90 s, which is 1 min with 30
        // s left; 30 is not more than 30, so the result is 1, while 91000 ms gives 2.
        val seconds = millis / 1000
        return seconds / 60 + if (seconds % 60 > 30) 1 else 0
    }

    /** [hours, minutes, text] of a number of minutes, e.g. 75 -> ["1", "15", "1 h 15 m"]. */
    fun Long.getHoursAndMins(minutes: Long): List<String> {
        // 75 minutes: 75 / 60 gives 1 hour and 75 % 60 gives 15 minutes.
        val hours = minutes / 60
        val mins = minutes % 60
        return listOf(hours.toString(), mins.toString(), if (hours > 0) "$hours h $mins m" else "$mins m")
    }

    @JvmName("getHoursAndMinsOf")
    fun getHoursAndMins(receiver: Long, minutes: Long): List<String> = receiver.getHoursAndMins(minutes)

    /** Seconds as text: 90 -> "1 min 30 sec", 60 -> "1 min", 45 -> "45 sec". */
    fun getMinsAndSecs(seconds: Number): String {
        // toLong cuts fractions instead of rounding, so 90.9 counts as 90.
        val total = seconds.toLong()
        val mins = total / 60
        val secs = total % 60
        // The seconds part is dropped when it is zero, unless there are no minutes, so 0 gives "0
        // sec" rather than an empty string.
        return listOfNotNull(if (mins > 0) "$mins min" else null, if (secs > 0 || mins == 0L) "$secs sec" else null)
            .joinToString(" ")
    }

    fun Int.convertSeconds(): String = getMinsAndSecs(this)

    /** Rest between rounds: 125 -> "2m 5s". */
    fun convertRestTime(restPeriod: Int?): String {
        // A null rest counts as 0 and gives "0m 0s".
        val total = restPeriod ?: 0
        return "${total / 60}m ${total % 60}s"
    }

    /** A logged time in seconds as "h:mm:ss" (the form the time picker reads); null when there is none. */
    fun String?.formatSeconds(): String? {
        // Fractional seconds are cut, so "75.6" becomes 75 and prints "0:01:15"; text that isn't a
        // number gives null.
        val total = this?.toFloatOrNull()?.toLong() ?: return null
        // Hours don't wrap at 24: 90000 s gives "25:00:00".
        return "%d:%02d:%02d".format(total / 3600, total / 60 % 60, total % 60)
    }

    @JvmName("formatSecondsOf")
    fun formatSeconds(seconds: String?): String? = seconds.formatSeconds()

    /**
     * Goes through the text form, so an Int and its String give the same output.
     */
    fun Int?.formatSeconds(): String? = this?.toString().formatSeconds()

    @JvmName("formatSecondsOfInt")
    fun formatSeconds(seconds: Int?): String? = seconds.formatSeconds()

    /** Milliseconds of a timer text "h:mm:ss", "m:ss" or plain seconds. */
    fun convertRestTimerToDuration(receiver: String, text: String): Long =
        text.trim().split(':').fold(0L) { total, part -> total * 60 + (part.trim().toLongOrNull() ?: 0L) } * 1000

    /** "2024-03-05 14:30:00" -> "5 Mar, 2024". */
    fun changeExtendedToShortFormat(receiver: String, date: String): String = reformat(date, "d MMM, yyyy")

    /** "2024-03-05 14:30:00" -> "14:30". */
    fun changeExtendedDateToTime(receiver: String, date: String): String = reformat(date, "HH:mm")

    /**
     * Input must match yyyy-MM-dd HH:mm:ss. Text that doesn't parse comes back unchanged, so a bad
     * date shows raw instead of failing.
     */
    private fun reformat(date: String, pattern: String): String = try {
        // Parsed with Locale.US so the pattern reads the same in any device language, while the
        // output uses the device locale for month names. Each call makes new formatters, since a
        // SimpleDateFormat can't be shared between threads.
        val parsed = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date)
        if (parsed == null) date else SimpleDateFormat(pattern, Locale.getDefault()).format(parsed)
    } catch (e: Exception) {
        date
    }

    // endregion

    // region files, permissions, system

    fun getFileType(path: String): KIOFileType {
        // The query string is cut before the extension is read, so "a/clip.MP4?x=1" is a Video. A
        // name with no dot gives an empty extension and Other.
        val ext = path.substringBefore('?').substringAfterLast('.', "").lowercase()
        return when (ext) {
            "jpg", "jpeg", "png", "gif", "webp", "heic", "bmp" -> KIOFileType.Photo
            "mp4", "mov", "m4v", "3gp", "mkv", "webm", "avi" -> KIOFileType.Video
            "mp3", "m4a", "aac", "wav", "ogg" -> KIOFileType.Audio
            "pdf", "doc", "docx", "xls", "xlsx", "txt", "ppt", "pptx" -> KIOFileType.Document
            else -> KIOFileType.Other
        }
    }

    /**
     * Same extension rule as getFileType; only pdf, doc and docx are known, and anything else
     * gives null.
     */
    fun String.getDocumentType(): KIODocumentType? = when (substringBefore('?').substringAfterLast('.', "").lowercase()) {
        "pdf" -> KIODocumentType.PDF
        "doc" -> KIODocumentType.DOC
        "docx" -> KIODocumentType.DOCX
        else -> null
    }

    /**
     * Any extension other than pdf, in any letter case, gets the document icon.
     */
    fun getFileIcon(fileName: String): Int =
        if (fileName.substringAfterLast('.', "").equals("pdf", ignoreCase = true)) R.drawable.ic_pdf else R.drawable.ic_doc

    /** Whether the media can be read; if not and context is an activity, the permission is asked for. */
    fun hasStoragePermissions(context: Context): Boolean {
        // From Android 13 media access is split into image and video permissions; before that, one
        // storage permission covers both.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        val missing = permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
        // The request is sent only when context is an Activity, and its answer arrives in
        // onRequestPermissionsResult with request code 0. This call still returns false, so the
        // caller has to check again after the user answers.
        if (missing.isNotEmpty()) (context as? Activity)?.requestPermissions(missing.toTypedArray(), 0)
        return missing.isEmpty()
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that isn't there, or that package
     * visibility rules hide.
     */
    fun isPackageInstalled(packageManager: PackageManager, packageName: String): Boolean = try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * From Android 8, getRunningServices lists only the calling app's own services, so the check
     * works only for this app's services.
     */
    @Suppress("DEPRECATION")
    fun Context.isServiceRunning(context: Context, serviceClass: Class<*>): Boolean =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.getRunningServices(Int.MAX_VALUE)?.any { it.service.className == serviceClass.name } == true

    @JvmName("isServiceRunningOf")
    fun isServiceRunning(receiver: Context, context: Context, serviceClass: Class<*>): Boolean =
        receiver.isServiceRunning(context, serviceClass)

    /**
     * A null versionName and a missing package both give an empty string.
     */
    fun getAppVersion(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    /** Observes only the first value, then stops. */
    fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: (T) -> Unit) {
        // The observer removes itself before calling back, so a value the callback sets on the
        // same LiveData isn't delivered again. If no value arrives before the owner is destroyed,
        // the lifecycle removes the observer.
        observe(owner, object : Observer<T> {
            override fun onChanged(value: T) {
                removeObserver(this)
                observer(value)
            }
        })
    }

    // endregion
}
