/*
 * Shows one week of a user's daily habits from the server and lets an assigned coach open a chat
 * reply for a single day. onViewCreated creates the view model, reads the arguments, wires up the
 * views, then observes selectedDate and weekInfo. Each delivered date runs loadData, which posts
 * the parsed habits, or an empty list, to weekInfo. The weekInfo observer fills the adapter and
 * picks the coach, client or empty layout. A tap on a day title confirms in a dialog, then opens
 * chat for the selected date plus that day's offset.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns.habits

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.chat.newChat.ChatConstants
import com.valterel.kahunas.chat.newChat.activity.ChannelListActivity
import com.valterel.kahunas.chat.newChat.data.ChatNavType
import com.valterel.kahunas.chat.newChat.data.DailyHabitReplyOffset
import com.valterel.kahunas.chat.newChat.data.MessageListParams
import com.valterel.kahunas.databinding.ViewDailyHabitsFragmentBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODailyHabit
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.Gson
import org.joda.time.DateTimeConstants

class ViewDailyHabitsFragment : BaseFragment<ViewDailyHabitsFragmentBinding>(ViewDailyHabitsFragmentBinding::inflate) {

    /**
     * Created in onViewCreated and nullable, so every access uses ?. and is skipped before then.
     */
    private var viewModel: ViewDailyHabitsViewModel? = null

    var dateTextView: TextView? = null
    var habitsRecyclerView: RecyclerView? = null

    /**
     * One adapter instance, attached in initUI and refilled by each weekInfo update.
     */
    private val habitsRecyclerAdapter: ViewDailyHabitsAdapter = ViewDailyHabitsAdapter()

    /**
     * User whose habits are shown. Its assign_to field decides whether the coach reply titles
     * appear.
     */
    var currentUser: KIOUser? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model must exist before getArgs, because both the user and the date are stored
        // in it. Observers come last, so the first delivered date finds both values set.
        viewModel = ViewModelProvider(this)[ViewDailyHabitsViewModel::class.java]

        getArgs()

        initUI()

        initCurrentUser()

        observeDate()
        observeWeekInfo()
    }

    private fun getArgs() {
        val args = arguments

        // A "user" argument holds a KIOUser as JSON. Its presence means a fixed single-user view:
        // week navigation is hidden and back finishes the activity.
        if (args != null) {
            args.getString("user")?.let {
                // The date is not set yet, so the loadData inside setUser returns early. The real
                // load comes from the date observer.
                setUser(Gson().fromJson(it, KIOUser::class.java))
                binding?.prevDateButton?.visibility = View.GONE
                binding?.nextDateButton?.visibility = View.GONE
                binding?.backBtn?.visibility = View.VISIBLE
                binding?.backBtn?.setOnClickListener { activity?.finish() }
            }

            val selectedCheckInDate = args.getString("selectedCheckInDate")
            // Falls back to today when the argument is missing or the safe call yields null.
            if (selectedCheckInDate == null || viewModel?.setSelectedDate(selectedCheckInDate) == null) {
                setCurrentDate()
            }
        } else {
            setCurrentDate()
        }
    }

    private fun setCurrentDate() {
        // Today at midnight, turned into a yyyy-MM-dd string so it takes the same setSelectedDate
        // path as the argument.
        val currentDate = DateTimeUtils.getCurrentDateTime().withTimeAtStartOfDay()
        val dateString = DateTimeUtils.formatDateTime(currentDate!!, "yyyy-MM-dd")
        viewModel?.setSelectedDate(dateString)
    }

    fun initUI() {
        dateTextView = binding?.dateTextView
        habitsRecyclerView = binding?.recyclerView

        habitsRecyclerView?.adapter = habitsRecyclerAdapter
        setTheme()

        initTargets()
    }

    fun setTheme() {
        val primaryColor = KIOThemeManager.shared.accentColor()
        if (primaryColor != null) {
            binding?.prevDateImageView?.imageTintList = ColorStateList.valueOf(primaryColor)
            binding?.nextDateImageView?.imageTintList = ColorStateList.valueOf(primaryColor)

            binding?.dayTitleMon?.setTextColor(primaryColor)
            binding?.dayTitleTue?.setTextColor(primaryColor)
            binding?.dayTitleWed?.setTextColor(primaryColor)
            binding?.dayTitleThu?.setTextColor(primaryColor)
            binding?.dayTitleFri?.setTextColor(primaryColor)
            binding?.dayTitleSat?.setTextColor(primaryColor)
            binding?.dayTitleSun?.setTextColor(primaryColor)
        }
    }

    /**
     * Setting selectedDate here fires observeDate, which reloads the habits.
     */
    fun initTargets() {
        binding?.prevDateButton?.setOnClickListener {
            viewModel?.selectedDate?.let {
                // Moves back one week, then snaps to Monday of that week. A Thursday becomes the
                // previous week's Thursday, then that week's Monday.
                it.value = it.value?.minusWeeks(1)?.withDayOfWeek(DateTimeConstants.MONDAY)
            }
        }
        binding?.nextDateButton?.setOnClickListener {
            viewModel?.selectedDate?.let {
                it.value = it.value?.plusWeeks(1)?.withDayOfWeek(DateTimeConstants.MONDAY)
            }
        }
        // Each day title passes its DailyHabitReplyOffset to the reply dialog.
        binding?.dayTitleMon?.setOnClickListener {
            showDailyCheckInReplyDialog(DailyHabitReplyOffset.MONDAY.offset)
        }

        binding?.dayTitleTue?.setOnClickListener {
            showDailyCheckInReplyDialog(DailyHabitReplyOffset.TUESDAY.offset)
        }

        binding?.dayTitleWed?.setOnClickListener {
            showDailyCheckInReplyDialog(DailyHabitReplyOffset.WEDNESDAY.offset)
        }

        binding?.dayTitleThu?.setOnClickListener {
            showDailyCheckInReplyDialog(DailyHabitReplyOffset.THURSDAY.offset)
        }

        binding?.dayTitleFri?.setOnClickListener {
            showDailyCheckInReplyDialog(DailyHabitReplyOffset.FRIDAY.offset)
        }

        binding?.dayTitleSat?.setOnClickListener {
            showDailyCheckInReplyDialog(DailyHabitReplyOffset.SATURDAY.offset)
        }

        binding?.dayTitleSun?.setOnClickListener {
            showDailyCheckInReplyDialog(DailyHabitReplyOffset.SUNDAY.offset)
        }
    }

    private fun initCurrentUser() {
        // Copies a user that setUser stored before the view model existed, since that call skipped
        // the view model.
        viewModel?.currentUser?.value = currentUser
    }

    private fun observeDate() {
        // Only the arrival of a value matters here; loadData reads the current date itself.
        viewModel?.selectedDate?.observe(viewLifecycleOwner) {
            loadData()
        }
    }

    private fun observeWeekInfo() {
        viewModel?.weekInfo?.observe(viewLifecycleOwner) {
            habitsRecyclerAdapter.updateItems(it)
            // A non-empty list hides the no-data view and shows either the coach or the client day
            // titles.
            if (!it.isNullOrEmpty()) {
                binding?.noHabitsDataView?.visibility = View.GONE

                // Only show check-in reply options for coaches
                val isActiveCoach = DataManager.shared.currentUser?.isCoach == true
                // Reply titles need both a coach login and the global check-in reply flag.
                val shouldShowCheckInOptions = isActiveCoach && DataManager.enableCheckInReply

                if (shouldShowCheckInOptions) {
                    // Show reply options if current user (coach) is assigned to this client.
                    // If assign_to is null/empty, treat it as coach already assigned (show options).
                    val assignTo = currentUser?.assign_to
                    // If assign_to is null or "", the titles show. If it equals the logged-in
                    // coach's uuid, they show. Any other uuid gets the client titles.
                    val isCoachAssignedToThisClient = assignTo.isNullOrEmpty() ||
                        assignTo == DataManager.shared.currentUser?.uuid

                    if (isCoachAssignedToThisClient) {
                        showDailyHabitReplyOptions()
                    } else {
                        hideDailyHabitReplyOptions()
                    }
                } else {
                    hideDailyHabitReplyOptions()
                }
            } else {
                // An empty list hides both title rows so only the no-data view remains.
                binding?.weekTitlesForCoach?.visibility = View.GONE
                binding?.weekTitlesForClient?.visibility = View.GONE
                binding?.noHabitsDataView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A host may call this before onViewCreated. Then only currentUser is kept, and
     * initCurrentUser copies it in later.
     */
    fun setUser(user: KIOUser?) {
        currentUser = user
        viewModel?.currentUser?.value = currentUser
        loadData()
    }

    fun loadData() {
        // Returns silently until both a date and a user uuid are known. The !! calls below rely on
        // these two checks.
        viewModel?.selectedDate?.value ?: return
        viewModel?.currentUser?.value?.uuid ?: return

        ApiClient.viewDailyHabits(viewModel?.selectedDate?.value!!, viewModel?.currentUser?.value?.uuid!!, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // The date label comes from the response, not from the local date, and is cleared
                // when the response has none.
                dateTextView?.text = response?.date ?: ""

                try {
                    val gson = Gson()
                    // data must be a JSON array of KIODailyHabit. Null or non-array data throws
                    // inside the try and ends up as an empty list.
                    val habits = gson.fromJson(response?.data?.asJsonArray, Array<KIODailyHabit>::class.java)
                    viewModel?.weekInfo?.value = ArrayList(habits.asList())
                } catch (e: Exception) {
                    e.printStackTrace()
                    // handle parsing exception
                    viewModel?.weekInfo?.value = ArrayList()
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                // Failure also empties the list, so the previous week's habits do not stay on
                // screen.
                activity?.let { it.showFailureMessage(message) }
                viewModel?.weekInfo?.value = ArrayList()
            }
        })
    }

    /**
     * Asks for confirmation before opening the chat reply for the given day
     */
    private fun showDailyCheckInReplyDialog(dayOffset: Int) {
        // The dialog needs an activity. If the fragment has no context, nothing is shown.
        val context = context ?: return
        val activity = Extensions.getActivity(context) ?: return

        activity.showAlert(
            null,
            getString(R.string.do_you_want_to_reply_this_day_in_chat),
            getString(R.string.action_reply),
            { _, _ ->
                // User clicked Reply, open the chat for this day
                navigateToMessageList(dayOffset)
            },
            null,
            null,
            getString(R.string.cancel),
            { dialog, _ ->
                // User clicked Cancel, just dismiss dialog
                dialog.dismiss()
            }
        )
    }

    private fun navigateToMessageList(dayOffset: Int) {
        // Builds the message title from the day's weekday, day number and month name, followed by
        // the daily_habit string.
        val formattedDate = getFormattedDateForDay(dayOffset, "E, d MMMM") +
                ", " + this.resources.getString(R.string.daily_habit)

        // Opens the chat with an empty cid and marks it as a daily-habit check-in reply for the
        // date in yyyy-MM-dd form. The user uuid falls back to "" here.
        val messageListParams = MessageListParams(
            cid = "",
            userUuid = viewModel?.currentUser?.value?.uuid ?: "",
            isCheckInReply = true,
            replyCheckInDate = getFormattedDateForDay(dayOffset, "yyyy-MM-dd"),
            replyCheckInMessage = formattedDate,
            replyCheckInMessageType = ChatConstants.TYPE_DAILY_HABIT_REPLY
        )

        val context = this.requireContext()
        // The uuid is also passed separately; unlike userUuid in the params, it may be null.
        ChannelListActivity.start(
            context,
            viewModel?.currentUser?.value?.uuid,
            ChatNavType.COACH_CHECK_IN_REPLY.value,
            messageListParams
        )
    }

    private fun showChatErrorMessage(message: String?) {
        val context = context ?: return
        val activity = Extensions.getActivity(context) ?: return

        activity.showAlert(
            getString(R.string.error_occured),
            message ?: getString(R.string.error_occured_details),
            resources.getString(R.string.action_ok),
            { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    /**
     * Adds offset days to the selected date, so offset 2 gives the date two days later. Prev and
     * next leave the selected date on a Monday, but a starting date may be any weekday. Returns
     * null when no date is set.
     */
    private fun getFormattedDateForDay(offset: Int = 0, format: String): String? {
        val selectedDate = viewModel?.selectedDate?.value ?: return null
        val date = selectedDate.plusDays(offset)
        return DateTimeUtils.formatDateTime(date, format)
    }

    /**
     * Shows the coach week titles (reply options) and hides the client version
     */
    private fun showDailyHabitReplyOptions() {
        // Coach titles are the clickable ones that open the reply dialog.
        binding?.weekTitlesForCoach?.visibility = View.VISIBLE
        binding?.weekTitlesForClient?.visibility = View.GONE
    }

    /**
     * Hides the daily habit reply options and shows client version
     */
    private fun hideDailyHabitReplyOptions() {
        binding?.weekTitlesForCoach?.visibility = View.GONE
        binding?.weekTitlesForClient?.visibility = View.VISIBLE
    }
}
