/*
 * Builds the goal form with three required fields (name, competition date and notes) and stores it
 * in the inherited currentCheckIn holder. Each field is prefilled from currentGoal when a goal is
 * set. The init block builds the form once, before currentGoal can hold a value, so the fields
 * start empty. Code that sets currentGoal later must call initForm(reInit = true) to rebuild the
 * form with the goal's values.
 */
package com.valterel.kahunas.goal

import androidx.lifecycle.MutableLiveData

import com.valterel.kahunas.checkIn.fillCheckIn.FillCheckInViewModel
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.model.KIOFormField
import com.valterel.kahunas.supportingFiles.model.KIOGoal
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class GoalViewViewModel() : FillCheckInViewModel() {
    override var currentCheckIn: MutableLiveData<KIOCheckInForm> = MutableLiveData()
    var currentUser: MutableLiveData<KIOUser?> = MutableLiveData()
    var currentGoal: MutableLiveData<KIOGoal?> = MutableLiveData()

    init {
        this.initForm()
    }

    fun initForm(
        reInit: Boolean = false,
    ) {
        // An existing form is kept so that values already in its fields survive; reInit replaces
        // the whole form object and drops those values.
        if (this.currentCheckIn.value == null || reInit) {
            val goalName = KIOFormField(
                label = "Goal/Competition name",
                name = "name",
                type = "text",
                required = true,
            )
            this.currentGoal.value?.name?.let { goalName.stringValue = it }
            val competitionDate = KIOFormField(
                label = "Competition date",
                name = "date_utc",
                type = "date",
                required = true,
            )
            // The goal's timestamp is turned into a local time and written as day, short month
            // name and year in the device's default zone; if the goal has no date, the field gets
            // no value.
            this.currentGoal.value?.date_utc?.toLong()?.let {
                val time: DateTime = DateTimeUtils.convertUnixTimestampToLocalDateTime(it)
                competitionDate.stringValue =
                    DateTimeUtils.formatDateTimeWithZone(time, "dd MMM, yyyy", DateTimeZone.getDefault())
            }
            val notes = KIOFormField(
                label = "Notes",
                name = "notes",
                type = "textarea",
                required = true,
            )
            this.currentGoal.value?.notes?.let { notes.stringValue = it }
            this.currentCheckIn.value = KIOCheckInForm(
                content = arrayListOf(
                    goalName,
                    competitionDate,
                    notes
                )
            )
        }
    }
}
