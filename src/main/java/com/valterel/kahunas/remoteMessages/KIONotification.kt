/*
 * Represents one app notification, either built from a push payload's JSON or filled in elsewhere
 * and passed between activities as JSON, and opens the screen it points to. initWithPush reads the
 * payload's category and fills in the type, the target id (redirectid) and the user fields.
 * performAction is the entry point when the user acts on a notification. While a coach is viewing
 * as a client, it blocks the action; otherwise openNotification picks a screen by type. The target
 * screen gets its arguments as JSON-serialized model objects in a Bundle.
 */
package com.valterel.kahunas.remoteMessages

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.chat.newChat.activity.ChannelListActivity
import com.valterel.kahunas.chat.newChat.data.ChatNavType
import com.valterel.kahunas.coach.CoachActivity
import com.valterel.kahunas.logWorkout.LogWorkoutViewModel
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.model.KIOSupplementPlan
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutLogHistory
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson
import java.io.Serializable

/**
 * Every field is optional. channelCid and userUUID default to empty strings and are filled only
 * for chat pushes.
 */
data class KIONotification(

	var notification_id: String ?= null,

	var username: String ?= null,

	var message: String ?= null,

	var type_uuid: String ?= null,

	var status: String ?= null,

	var sender_uuid: String ?= null,

	var receiver_uuid: String ?= null,

	var created_on: String ?= null,

	var type: String ?= null,

	var redirectid: String ?= null,

	var channelCid: String = "",

	var userUUID: String = ""

){

	companion object {
		/**
		 * Flattens the payload JSON into a string map. Each category fills only the keys it needs.
		 * A missing or unknown category leaves type null, so openNotification later matches no
		 * branch and opens nothing.
		 */
		fun initWithPush(dataString: String): KIONotification{
			val map: Map<String, String> = Gson().fromJson(dataString, Map::class.java) as Map<String, String>
			val item = KIONotification()

			// Lowercasing lets the category match however the payload capitalises it, provided the
			// RemoteMessageCategory values are lowercase.
			val category = map[RemoteMessageData.CATEGORY.value]?.lowercase()

			when(category){
				RemoteMessageCategory.CHAT.value -> {
					item.type = NotificationType.ChatNew.value
					// If a key is absent, toString on the null lookup stores the text "null"
					// rather than leaving the field empty.
					item.channelCid = map["channel_id"].toString()
					item.userUUID = map["userid"].toString()
				}
				RemoteMessageCategory.CHECK_IN.value -> {
					item.type = NotificationType.CheckIn.value
					// For check-ins, sender_uuid is the client who submitted, and redirectid is
					// the check-in itself.
					item.sender_uuid = map["userid"]
					item.redirectid = map["checkinid"]
				}
				RemoteMessageCategory.DIET_PLAN.value -> {
					item.type = NotificationType.DietPlan.value
					item.redirectid = map["fid"]
				}
				RemoteMessageCategory.WORKOUT_PLAN.value ->  {
					item.type = NotificationType.WorkoutPlan.value
					item.redirectid = map["fid"]
				}
				RemoteMessageCategory.SUPPLEMENT_PLAN.value -> {
					item.type = NotificationType.SupplementPlan.value
					item.redirectid = map["fid"]
				}
				RemoteMessageCategory.WORKOUT_LOG.value -> {
					item.type = NotificationType.WorkoutLog.value
					item.sender_uuid = map["userid"]
					item.redirectid = map["workoutlog"]
				}
				RemoteMessageCategory.DAILY_HABIT.value -> {
					item.type = NotificationType.DailyHabitsCompleted.value
					item.sender_uuid = map["userid"]
				}
				RemoteMessageCategory.CARDIO_LOG.value -> {
					item.type = NotificationType.CardioLogged.value
					item.sender_uuid = map["userid"]
				}
			}
			return item
		}
	}

	/**
	 * Only the exact string "0" counts as unread, so null or any other status reads as read.
	 */
	fun isNotificationUnRead():Boolean{
		return status == "0"
	}

	fun performAction(activity: AppCompatActivity, overrideCallBack:((type: String, bundle: Bundle) -> Unit)? = null){
		println("TYPE_OF_GET_NOTIFICATION $type")
		// While a view-as-client session is active, only the Chat type passes through. Every other
		// type, including ChatNew, gets the switch-back alert instead.
		if(DataManager.shared.viewAsClientUUID.isNullOrEmpty().not() && type != NotificationType.Chat.value){
			// On "Switch", the notification goes to CoachActivity as its push extra, so the new
			// activity opens it once it is shown.
			activity.showAlert("Access Denied!","Please switch back to your coach account", positiveTitle = "Switch", positiveCallback = { _, _ ->
				LogWorkoutViewModel.clearScreenCache()
				DataManager.shared.stopViewAsClient()
				val intent = Intent(activity, CoachActivity::class.java)
				intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
				intent.putExtra(RemoteMessageData.PUSH_NOTIFICATION.value, Gson().toJson(this))
				activity.startActivity(intent)
			}, negativeTitle = "Close", negativeCallback = { dialog, _ -> dialog.dismiss() })
		}else{
			// This branch runs only when no view-as-client session is active or the type is Chat.
			openNotification(activity, overrideCallBack)
		}
	}

	/**
	 * Compares type against each NotificationType value in turn. A type without a branch here,
	 * such as Chat, does nothing.
	 */
	private fun openNotification(activity: AppCompatActivity, overrideCallBack:((type: String, bundle: Bundle) -> Unit)? = null){
		if(type == NotificationType.QnA.value){
			// QnA and CheckIn open the same container screen and differ only in the isQnA flag.
			openCheckIn(activity, true)
		}else if(type == NotificationType.CheckIn.value){
			openCheckIn(activity, false)
		}else if(type == NotificationType.ChatNew.value){
			openNewChat(activity)
		}else if(type == NotificationType.DietPlan.value){
			// Diet and supplement plans are passed as a minimal plan object holding just the uuid
			// and an empty title. The Section tells the shared container which kind of plan it
			// has.
			openPlan(plan = Gson().toJson(KIODietPlan(uuid = redirectid, title = "")), Section.DietPlans, activity)
		}else if(type == NotificationType.WorkoutPlan.value){
			// Workout plans go to a separate screen that takes only the plan uuid.
			openPlanNew(planUUID = redirectid, activity)
		}else if(type == NotificationType.SupplementPlan.value){
			openPlan(plan = Gson().toJson(KIOSupplementPlan(uuid = redirectid, title = "")), Section.SupplementPlans, activity)
		}else if(type == NotificationType.Broadcast.value){
			activity.showAlert(message = message ?: "")
		}else if(type == NotificationType.WorkoutLog.value){
			val log = KIOWorkoutLogHistory(logid = redirectid, user_uuid = sender_uuid)
			val bundle = Bundle()
			// The log is passed as a JSON string, and a String already satisfies Serializable.
			bundle.putSerializable("workoutLog", Gson().toJson(log) as Serializable)
			activity.topNavController().navigateTo(R.id.logedWorkoutFragment, bundle)
		}else if(type == NotificationType.DailyHabitsCompleted.value){
			// The same sender uuid fills both user fields, because the target screen only needs to
			// know whose data to load.
			activity.topNavController().navigateTo(R.id.viewDailyCheckInsFragment, bundleOf("user" to Gson().toJson(KIOUser(uuid = sender_uuid, userUUID = sender_uuid))))
		}else if(type == NotificationType.CardioLogged.value){
			activity.topNavController().navigateTo(R.id.calendarMainFragment, bundleOf("user" to Gson().toJson(KIOUser(uuid = sender_uuid, userUUID = sender_uuid))))
		}
	}

	fun openCheckIn(activity: AppCompatActivity, qna: Boolean){
		// A coach sees the sender's check-in, falling back to the receiver. A client always opens
		// their own, whatever the payload says.
		var userUUID = sender_uuid ?: receiver_uuid
		if(DataManager.shared.currentUser?.isClient() == true){
			userUUID = DataManager.shared.currentUser?.uuid
		}
		val check = KIOCheckIn(uuid = redirectid, user_uuid = userUUID)
		val bundle = bundleOf(
			"checkIn" to Gson().toJson(check),
			"isQnA" to qna
		)
		activity.topNavController().navigateTo(R.id.viewCheckInContainerFragment, bundle)
	}

	fun openNewChat(activity: AppCompatActivity){
		// A coach opens chat as themselves rather than as the userid from the payload.
		var mUserUUID = userUUID
		if(DataManager.shared.currentUser?.isCoach() == true){
			mUserUUID = DataManager.shared.currentUser?.uuid ?: ""
		}
		ChannelListActivity.start(
			context = activity,
			userId = mUserUUID,
			chatNavType = ChatNavType.NOTIFICATION.value,
			channelId = channelCid
		)
	}

	/**
	 * The Section goes in as a Serializable and the plan as a JSON string, under the keys the plan
	 * container reads.
	 */
	private fun openPlan(plan: String, type: Section, activity: AppCompatActivity){
		val bundle = Bundle()
		bundle.putSerializable("plansSection", type)
		bundle.putString("plan", plan)
		activity.topNavController().navigateTo(R.id.viewPlanContainerFragment, bundle)
	}

	private fun openPlanNew(planUUID: String?, activity: AppCompatActivity){
		val bundle = Bundle()
		bundle.putString("planuuid", planUUID)
		// Unlike the other screens, this one navigates through the activity's nav_host_fragment
		// controller instead of topNavController.
		activity.findNavController(R.id.nav_host_fragment).navigateTo(R.id.viewWorkoutPlanFragment, bundle)
	}
}
