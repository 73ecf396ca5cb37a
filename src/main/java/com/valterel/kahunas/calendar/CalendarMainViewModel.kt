/*
 * Loads calendar data through ApiClient callbacks and parses response.data with Gson. loadTypes
 * fills eventTypes and loadRequests fills requests, while loadEvents hands its list back without
 * storing it. A parse failure is caught, so callbacks still run. hiddenTypes is edited by the
 * filter sheet, which reaches this model through instance when none is passed.
 */
package com.valterel.kahunas.calendar

import android.content.Context
import android.text.format.DateFormat
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIOCalendarEvent
import com.valterel.kahunas.supportingFiles.model.KIOEventType
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * State of the calendar tab: the month and day shown, the events loaded so far by day
 * (dateFormat keys), the event types and which of them are filtered out, and a coach's pending
 * requests. The latest instance is kept in [instance] for the event editor.
 */
class CalendarMainViewModel : ViewModel() {

    companion object {
        /** "HH:mm" or "h:mm a", as the device shows times. */
        var currentTimeFormat = "HH:mm"
        /**
         * Overwritten by each new view model, so it points to the most recently created one.
         */
        var instance: CalendarMainViewModel? = null

        /**
         * Follows the default locale, for example Sunday for US English and Monday for most
         * European locales.
         */
        fun firstDayOfWeek(): DayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    }

    val dateFormat = "yyyy-MM-dd"
    var selectedMonth: YearMonth = YearMonth.now()
    var selectedDate: LocalDate? = LocalDate.now()
    /**
     * Read once at construction from a saved string; only the exact value true turns the list view
     * on.
     */
    var listSelected = DataManager.shared.getSavedString("calendarListSelected") == "true"
    /**
     * Filled elsewhere; its keys are day strings in dateFormat.
     */
    var filteredEvents = HashMap<String, ArrayList<KIOCalendarEvent>>()
    var eventTypes = ArrayList<KIOEventType>()
    val hiddenTypes = HashSet<String>()
    var requests = ArrayList<KIOCalendarEvent>()

    init {
        instance = this
    }

    fun setTimeFormat(context: Context) {
        // Writes the shared companion value, so every screen that reads currentTimeFormat changes
        // too.
        currentTimeFormat = if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"
    }

    fun isEventTypeHidden(type: String?): Boolean = type != null && type in hiddenTypes

    fun loadTypes(callback: (String?) -> Unit) {
        ApiClient.calendarEventTypes(object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                try {
                    // On a parse failure the old eventTypes are kept, yet callback still gets the
                    // message.
                    eventTypes = ArrayList(Gson().fromJson(response?.data?.asJsonArray, Array<KIOEventType>::class.java).toList())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                callback(response?.message)
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                callback(message)
            }
        })
    }

    /** Pending requests of the coach's clients (or of one client). */
    fun loadRequests(clientId: String?, callback: (String?) -> Unit) {
        ApiClient.clientsCalendarRequests(clientId, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                try {
                    val all = Gson().fromJson(response?.data?.asJsonObject?.get("requests")?.asJsonArray, Array<KIOCalendarEvent>::class.java).toList()
                    // A null clientId keeps every request; otherwise only those whose user_uuid
                    // matches are kept.
                    requests = ArrayList(all.filter { clientId == null || it.user_uuid == clientId })
                } catch (e: Exception) {
                    // Both a parse failure and onFailure clear requests, so stale ones are never
                    // left.
                    requests = ArrayList()
                }
                callback(response?.message)
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                requests = ArrayList()
                callback(message)
            }
        })
    }

    /**
     * The events of month ("yyyy-MM"), a day either side included; callback gets them, or the
     * failure message. A month without events is no failure.
     */
    fun loadEvents(month: String, clientId: String?, callback: (ArrayList<KIOCalendarEvent>, String?) -> Unit) {
        val yearMonth = YearMonth.parse(month)
        // Midnights are taken in UTC, not the device zone. from is the day before day 1 and to is
        // two days after the month's last day, so a 30-day month spans 32 days, or 2,764,800
        // seconds.
        val from = yearMonth.atDay(1).minusDays(1).atStartOfDay().toEpochSecond(ZoneOffset.UTC)
        val to = yearMonth.atEndOfMonth().plusDays(2).atStartOfDay().toEpochSecond(ZoneOffset.UTC)
        ApiClient.calendarEvents("$from,$to", null, clientId, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                val events = try {
                    ArrayList(Gson().fromJson(response?.data?.asJsonArray, Array<KIOCalendarEvent>::class.java).toList())
                } catch (e: Exception) {
                    // Unparsable data is reported as an empty month with no error.
                    ArrayList()
                }
                callback(events, null)
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                // Any failure message containing found, in any case, counts as an empty month
                // rather than an error.
                if ((message ?: "").contains("found", ignoreCase = true)) callback(ArrayList(), null)
                else callback(ArrayList(), message)
            }
        })
    }
}
