/*
 * Runs the client home screen: it wires header, check-in, edit-mode and goal buttons, loads the
 * current user from the server, routes section taps to navigation destinations and decides when
 * the check-in form or initial questionnaire opens. The init block runs initTargets,
 * observeMessagesUnreadCount and loadData in that order, so the fragment's binding and view
 * lifecycle must already exist when this is constructed. The presenter draws the views.
 * reArrangedList carries the dragged section order from a finished drop until Save. goalMoniter is
 * rebuilt after each successful user load. Most navigation resolves the host activity from the
 * fragment context and then its top NavController, and does nothing if any step is null.
 */
package com.valterel.kahunas.client

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.chat.newChat.activity.ChannelListActivity
import com.valterel.kahunas.chat.newChat.data.ChatNavType
import com.valterel.kahunas.checkIn.fillCheckIn.FillCheckInViewModel
import com.valterel.kahunas.diet.dietPlan.KIONutritionLogManager
import com.valterel.kahunas.extensions.isViewReady
import com.valterel.kahunas.remoteMessages.NotificationType
import com.valterel.kahunas.remoteMessages.RemoteMessageData
import com.valterel.kahunas.supportingFiles.BunnyLibrary
import com.valterel.kahunas.supportingFiles.BunnyUploadingProgressListener
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOBunnyUploadManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.checkIn.ClientGoalMonitor
import com.valterel.kahunas.supportingFiles.clientFragment.ItemMoveCallback
import com.valterel.kahunas.supportingFiles.clientFragment.ListEditModeListener
import com.valterel.kahunas.supportingFiles.clientFragment.StartDragListener
import com.valterel.kahunas.supportingFiles.clientFragment.UpdateBadgesBroadcastReceiver
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.model.KIOSupplementPlan
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.uiUtils.Section
import com.valterel.kahunas.uiUtils.SectionsAdapter
import com.google.gson.Gson

/**
 * Takes the hosting fragment, which supplies the context, binding and nav helpers, and its view
 * model, which supplies the unread message count.
 */
class ClientMainProvider(var controller: ClientMainFragment, val viewModel: ClientMainViewModel) {
  /**
   * Built from the same fragment, and nothing here reassigns it, so the safe calls on it only
   * guard the declared nullability.
   */
  private var presenter: ClientMainPresenter? = ClientMainPresenter(controller)
  /**
   * Null until the first successful load; after that it is replaced on every load, or set to null
   * when the binding has no countdown view.
   */
  private var goalMoniter: ClientGoalMonitor? = null

  /**
   * Created in initTargets; registerBadgesBroadcastReceiver and unRegisterBadgesBroadcastReceiver
   * act only when it is non-null.
   */
  private var badgesBroadcastReceiver: UpdateBadgesBroadcastReceiver? = null

  /**
   * Holds the adapter's array as of the last finished drag. It stays null if nothing was dragged,
   * so Save then writes nothing. Cancel sets it back to null.
   */
  var reArrangedList: ArrayList<Section>? = null

  /**
   * viewModel observation uses the fragment's viewLifecycleOwner, which Fragment only provides
   * while its view exists, so construction must happen after the view is created.
   */
  init {
    initTargets()
    observeMessagesUnreadCount()
    loadData()
  }

  /**
   * Installs every click, edit-mode, drag and upload-progress listener. One ItemTouchHelper is
   * shared by all of them, so drag is possible only while it is attached in edit mode.
   */
  private fun initTargets() {
    badgesBroadcastReceiver = UpdateBadgesBroadcastReceiver()

    // The adapter must be a SectionsAdapter, because its edit-mode and drag hooks and its array
    // are used below.
    val adapter = presenter?.sectionsRecyclerView?.adapter as SectionsAdapter
    val callback = ItemMoveCallback(adapter)
    // Created once and captured by the lambdas below. It is attached to the list only when edit
    // mode starts and detached by Save or Cancel.
    val itemTouchHelper = ItemTouchHelper(callback)

    /// binds click actions
    controller.binding?.let { binding ->
      /// header buttons
      binding.headerView.profileButtonArea.setOnClickListener { openProfile() }
      binding.headerView.messagesButton.setOnClickListener { openMessages() }
      binding.headerView.notificationsButton.setOnClickListener { openNotifications() }

      /// checkin button
      binding.checkInButton.setOnClickListener { checkInPressed() }
    }

    // Opens the daily check-in form directly, whereas checkInButton goes through the saved-form
    // checks in checkInPressed.
    presenter?.dailyCheckInButton?.setOnClickListener {
      controller.context?.let { it ->
        Extensions.getActivity(it)?.let {
          Extensions.topNavController(it)?.let { nc ->
            Extensions.navigateTo(nc, R.id.fillDailyCheckInFragment)
          }
        }
      }
    }

    // Leaves edit mode without saving: stops dragging, drops any pending order, hides the edit
    // header and shows the custom section list again.
    presenter?.listEditModeCancelBtn?.setOnClickListener {
      itemTouchHelper.attachToRecyclerView(null)
      reArrangedList = null
      presenter?.listEditModeHeaderView?.root?.visibility = View.GONE
      adapter.setIsEditMode(false, presenter?.getCustomSectionList())
    }

    // Persists the order only if a drag finished since it was last reset. For example, pressing
    // Save right after entering edit mode without dragging writes nothing. The same exit steps as
    // Cancel follow.
    presenter?.listEditModeSaveBtn?.setOnClickListener {
      if (!reArrangedList.isNullOrEmpty()) {
        DataManager.getShared().saveSectionsList(reArrangedList)
      }
      itemTouchHelper.attachToRecyclerView(null)
      presenter?.listEditModeHeaderView?.root?.visibility = View.GONE
      adapter.setIsEditMode(false, presenter?.getCustomSectionList())
    }

    // Tapping the goal countdown behaves like tapping the Goal section.
    presenter?.goalCountDownView?.root?.setOnClickListener {
      navigateToSection(Section.Goal)
    }

    // Only progress reported for the CheckIn library reaches the presenter; progress for other
    // library types is ignored here.
    KIOBunnyUploadManager.getShared().setListener(object : BunnyUploadingProgressListener {
      override fun setProgress(progress: Float, type: BunnyLibrary) {
        if (type == BunnyLibrary.CheckIn)
          presenter?.setUploadingProgress(progress)
      }
    })


    // Long-press or similar in the adapter asks for edit mode. This shows the edit header, enables
    // dragging and swaps in the default section list so every section can be reordered.
    adapter.setEditModeListener(object : ListEditModeListener {
      override fun onRequestEnableEditMode() {
        presenter?.listEditModeHeaderView?.root?.visibility = View.VISIBLE
        itemTouchHelper.attachToRecyclerView(presenter?.sectionsRecyclerView)
        adapter.setIsEditMode(true, presenter?.getDefaultSectionsList())
      }
    })

    adapter.setDragListener(object : StartDragListener {
      override fun requestDrag(viewHolder: RecyclerView.ViewHolder?) {
        // ItemTouchHelper.startDrag needs a holder from the attached RecyclerView, which is
        // attached only during edit mode.
        viewHolder?.let { itemTouchHelper.startDrag(it) }
      }

      // Called after each drop, so the latest order is kept even after several drags.
      override fun finishedDragAndDrop(viewHolder: RecyclerView.ViewHolder?) {
        reArrangedList = adapter.array
      }
    })
  }

  /**
   * Badge updates follow the view lifecycle and stop when the fragment's view is destroyed.
   */
  private fun observeMessagesUnreadCount() {
    viewModel.clientMessagesUnreadCountLiveData.observe(controller.viewLifecycleOwner) { count ->
      presenter?.updateMessagesBadge(count)
    }
  }

  /**
   * Fetches the current user's record and, separately, the unread message count. The count is
   * requested even when there is no current user uuid and no fetch is made.
   */
  fun loadData() {
    KIOThemeManager.getShared().termsLink
    DataManager.getShared().currentUser?.uuid?.let {
      ApiClient.client(it, object : ApiHelper.ApiRequestCallback {
        override fun onResponse(response: ApiResponse?) {
          // merge the fetched data over the stored user
          val oldUser = Gson().toJsonTree(DataManager.getShared().currentUser).asJsonObject
          // The current user is turned into a JSON tree so concatJSONS can combine it with the
          // response data, and Gson then maps the combined object back to KIOUser.
          val newUser = ApiHelper().concatJSONS(oldUser, response?.data?.asJsonObject)
          val user = Gson().fromJson(newUser, KIOUser::class.java)
          // The goal countdown and its monitor are set from the merged user before it is saved and
          // shown.
          saveCoachGoalCountdown(user.goal_countdown, user.goal_title)
          DataManager.getShared().saveVisitedClientProfile(user)
          presenter?.setUser(user)
          // checkInitQnA reads DataManager's currentUser rather than the merged user, so it
          // decides from whatever that holds at this point.
          checkInitQnA()
        }

        // Failures are ignored, and the screen keeps its previous user data.
        override fun onFailure(code: Int?, message: String?, data: ApiResponse?) {}
      })
    }
    viewModel.loadMessagesUnreadCount()
  }

  /**
   * Maps a section to its screen. Sections without a branch fall into else and do nothing.
   */
  fun navigateToSection(section: Section) {
    when (section) {
      Section.DietPlans -> {
        openDietPlan()
      }
      Section.WorkoutPlans -> {
        openWorkoutPlan()
      }
      Section.SupplementPlans -> {
        openSupplementPlan()
      }
      // Receives the current user serialised as JSON under "user", the same key used by
      // DailyCheckIns and Goal.
      Section.CheckIns ->  {
        controller.context?.let { it ->
          Extensions.getActivity(it)?.let {
            Extensions.topNavController(it)?.let { nc ->
              Extensions.navigateTo(nc, R.id.clientCheckInsFragment, bundleOf("user" to Gson().toJson(DataManager.getShared().currentUser)))
            }
          }
        }
      }
      Section.Vault -> {
        controller.context?.let { it ->
          Extensions.getActivity(it)?.let {
            Extensions.topNavController(it)?.let { nc ->
              Extensions.navigateTo(nc, R.id.vaultViewFragment)
            }
          }
        }
      }
      Section.DailyCheckIns -> {
        controller.context?.let { it ->
          Extensions.getActivity(it)?.let {
            Extensions.topNavController(it)?.let { nc ->
              Extensions.navigateTo(nc, R.id.viewDailyCheckInsFragment, bundleOf("user" to Gson().toJson(DataManager.getShared().currentUser)))
            }
          }
        }
      }
      Section.VideoLib -> {
        // The video library screen depends on the API mode: the old API uses videoLibFragment, and
        // otherwise the exercise screen opens with the flags below.
        if (DataManager.useOldApi) {
          controller.context?.let { it ->
            Extensions.getActivity(it)?.let {
              Extensions.topNavController(it)?.let { nc ->
                Extensions.navigateTo(nc, R.id.videoLibFragment)
              }
            }
          }
        } else {
          // The key spellings must match what the exercise screen reads, so they stay exactly as
          // written.
          val extras = Bundle()
          extras.putBoolean("showheader", true)
          extras.putBoolean("disabelitemclick", true)
          extras.putBoolean("showdropdown", true)
          controller.context?.let { it ->
            Extensions.getActivity(it)?.let {
              Extensions.topNavController(it)?.let { nc ->
                Extensions.navigateTo(nc, R.id.exercisefragment, extras)
              }
            }
          }
        }
      }
      Section.Goal -> {
        controller.context?.let { it ->
          Extensions.getActivity(it)?.let {
            Extensions.topNavController(it)?.let { nc ->
              Extensions.navigateTo(nc, R.id.goalViewFragment, bundleOf("user" to Gson().toJson(DataManager.getShared().currentUser)))
            }
          }
        }
      }
      Section.WelcomePack -> {
        // Does nothing unless the user has a welcome_pack value. The value is opened as a document
        // through the activity instead of the nav graph.
        DataManager.getShared().currentUser?.welcome_pack?.let {
          controller.context?.let { it1 ->
            Extensions.getActivity(it1)?.let { activity ->
              Extensions.openDoc(activity, it, Section.WelcomePack.title)
            }
          }
        }
      }
      Section.Notes -> {
        controller.context?.let { it ->
          Extensions.getActivity(it)?.let {
            Extensions.topNavController(it)?.let { nc ->
              Extensions.navigateTo(nc, R.id.textViewFragment, bundleOf("text" to DataManager.getShared().currentUser?.coach_notes, "title" to Section.Notes.title))
            }
          }
        }
      }
      // Reuses the text screen of Notes and adds the section under "type" to tell the two apart.
      Section.Cardio -> {
        controller.context?.let { it ->
          Extensions.getActivity(it)?.let {
            Extensions.topNavController(it)?.let { nc ->
              Extensions.navigateTo(nc, R.id.textViewFragment, bundleOf("text" to DataManager.getShared().currentUser?.cardio_notes, "title" to Section.Cardio.title, "type" to Section.Cardio))
            }
          }
        }
      }
      Section.Calendar -> {
        controller.context?.let { it ->
          Extensions.getActivity(it)?.let {
            Extensions.topNavController(it)?.let { nc ->
              Extensions.navigateTo(nc, R.id.calendarMainFragment)
            }
          }
        }
      }
      else -> {}
    }
  }

  /**
   * Users with nutrition_logger set get the logging diet screen: the shared log manager is first
   * initialised with the plan id and name, and the early return skips the plan viewer.
   */
  private fun openDietPlan() {
    if (DataManager.getShared().currentUser?.nutrition_logger == true) {
      KIONutritionLogManager.shared.initialize(KIODietPlan(
      title = DataManager.getShared().currentUser?.dietplanName,
      uuid = DataManager.getShared().currentUser?.diet_plan_id
      ))
      controller.context?.let { it ->
        Extensions.getActivity(it)?.let {
          Extensions.topNavController(it)?.let { nc ->
            Extensions.navigateTo(nc, R.id.DietPlanFragment)
          }
        }
      }
      return
    }

    // Without the logger, a plan id opens the generic plan viewer. With no id, a "No Plan added"
    // alert is shown.
    DataManager.getShared().currentUser?.diet_plan_id?.let {
      val plan = KIODietPlan(uuid = it, title = DataManager.getShared().currentUser?.dietplanName)
      val planString = Gson().toJson(plan)
      openPlan(planString, Section.DietPlans)
    } ?: run {
      showNoPlanMessage()
    }
  }

  /**
   * The old API opens the embedded currentWorkoutPlan in the generic viewer. The new API opens a
   * dedicated screen by uuid and shows no alert when the plan is missing.
   */
  private fun openWorkoutPlan() {
    if (DataManager.useOldApi) {
      DataManager.getShared().currentUser?.currentWorkoutPlan?.let {
        val planString = Gson().toJson(it)
        openPlan(planString, Section.WorkoutPlans)
      } ?: run {
        showNoPlanMessage()
      }
    } else {
      openWorkoutPlanNew()
    }
  }

  private fun openWorkoutPlanNew() {
    openPlanNew(DataManager.getShared().currentUser?.currentWorkoutPlanNew?.uuid ?: "")
  }

  private fun openSupplementPlan() {
    DataManager.getShared().currentUser?.supplement_plan_id?.let {
      val plan = KIOSupplementPlan(uuid = it, title = DataManager.getShared().currentUser?.supplementplanName)
      val planString = Gson().toJson(plan)
      openPlan(planString, Section.SupplementPlans)
    } ?: run {
      showNoPlanMessage()
    }
  }

  /**
   * The alert has only an "Ok" button, whose handler does nothing beyond the default dismissal.
   */
  private fun showNoPlanMessage() {
    controller.activity?.let {
      Extensions.showAlert(it, null, "No Plan added", "Ok", { _, _ ->
      })
    }
  }

  /**
   * Builds the viewer arguments from the section type, the plan JSON and the current user JSON.
   * Diet, supplement and old-API workout plans all use this path.
   */
  private fun openPlan(planString: String, type: Section) {
    val extras = Bundle()
    extras.putSerializable("plansSection", type)
    extras.putString("plan", planString)
    extras.putSerializable("user", Gson().toJson(DataManager.getShared().currentUser))
    controller.context?.let { it ->
      Extensions.getActivity(it)?.let {
        Extensions.topNavController(it)?.let { nc ->
          Extensions.navigateTo(nc, R.id.viewPlanContainerFragment, extras)
        }
      }
    }
  }

  /**
   * The new workout screen receives only the plan uuid and the user JSON, not a serialised plan.
   */
  private fun openPlanNew(planUUID: String) {
    val extras = Bundle()
    extras.putString("planuuid", planUUID)
    extras.putSerializable("user", Gson().toJson(DataManager.getShared().currentUser))
    controller.context?.let { it ->
      Extensions.getActivity(it)?.let {
        Extensions.topNavController(it)?.let { nc ->
          Extensions.navigateTo(nc, R.id.viewWorkoutPlanFragment, extras)
        }
      }
    }
  }
  private fun openProfile() {
    controller.context?.let { it ->
      Extensions.getActivity(it)?.let {
        Extensions.topNavController(it)?.let { nc ->
          Extensions.navigateTo(nc,R.id.profileFragment)
        }
      }
    }
  }

  /**
   * When tvStepsCounter exists and isViewReady reports false, the tap is ignored. If the binding
   * or that view is null, the chat list opens anyway.
   */
  private fun openMessages() {
    controller.binding?.tvStepsCounter?.let {
      if (!it.isViewReady()) {
        return
      }
    }
    startChannelListActivity()
  }

  private fun startChannelListActivity() {
    controller.context?.let { context ->
      ChannelListActivity.start(
        context = context,
        userId = DataManager.getShared().currentUser?.uuid,
        chatNavType = ChatNavType.CLIENT.value
      )
    }
  }

  private fun openNotifications() {
    controller.context?.let { it ->
      Extensions.getActivity(it)?.let {
        Extensions.topNavController(it)?.let { nc ->
          Extensions.navigateTo(nc, R.id.notificationsFragment)
        }
      }
    }
  }

  /**
   * Picks how the check-in form opens. A saved draft for the user's current form either reopens
   * directly after a failed sync or prompts the user. Otherwise cached answers are cleared and a
   * fresh form opens.
   */
  fun checkInPressed() {
    // Malformed saved JSON makes Gson throw, which is treated as having no draft.
    val oldform = try {
      Gson().fromJson(DataManager.getShared().getSavedString("FillCheckIn.currentCheckIn"), KIOCheckInForm::class.java)
    } catch (E: Exception) {
      null
    }

    // A draft counts only if its uuid equals the user's check_in_form_id. A draft for a different
    // form is discarded below.
    if (oldform != null && oldform.uuid == DataManager.getShared().currentUser?.check_in_form_id) {
      // When the last submit could not sync, the draft is reopened without asking so it can be
      // sent again.
      if (DataManager.getShared().getBoolean("FillCheckIn.unableToSycnh", false)) {
        moveToCheckIn()
        return
      }

      // A saved date X is shown as " (X)" after "already". With no saved date, nothing is
      // appended.
      val date = DataManager.getShared().getSavedString("FillCheckIn.dateCheckIn")?.let { " ($it)" } ?: run { "" }
      controller.activity?.let {
        Extensions.showAlert(it, null, "Looks like you have answered some of the questions already" + date + ".\nDo you want to continue with this data or clear form and start again?",
          "Continue", { d, _ ->
          moveToCheckIn()
          d.dismiss()
        },
          "Cancel", { d, _ ->
            d.dismiss()
          },
          "Start new form", { d, _ ->
            FillCheckInViewModel.clearScreenCache()
            moveToCheckIn()
            d.dismiss()
          })
      }
      return
    }
    /// clean data from cached form
    FillCheckInViewModel.clearScreenCache()
    moveToCheckIn()
  }

  /**
   * Both check-in paths end here. The form is identified only by the user's check_in_form_id and
   * checkinName; the answers come from whatever cache the form screen finds.
   */
  fun moveToCheckIn() {
    val extras = Bundle()
    extras.putString("checkInForm", Gson().toJson(KIOCheckInForm(uuid = DataManager.getShared().currentUser?.check_in_form_id, title = DataManager.getShared().currentUser?.checkinName)))
    controller.context?.let { it ->
      Extensions.getActivity(it)?.let {
        Extensions.topNavController(it)?.let { nc ->
          Extensions.navigateTo(nc, R.id.fillCheckInFragment, extras)
        }
      }
    }
  }

  /**
   * Runs after each user load. It is skipped while viewing as a client, when there is no user, or
   * when the user is not flagged as a client.
   */
  private fun checkInitQnA() {
    val user = DataManager.getShared().currentUser
    if (DataManager.getShared().viewAsClientUUID != null || user == null || user.isClient != true) return

    // Opens the questionnaire when it was never filled (initialqa_fill 0) or was reset (qa_isReset
    // 1). For example, 1 and 0 skips it, and 0 and 0 opens it.
    if (user.initialqa_fill == 0 || user.qa_isReset == 1) {
      moveToInitQnA()
    }
  }

  /**
   * Uses the same fill screen as check-ins, with the questionnaire form id and isQnA set to true.
   * It does nothing without a questionnaire_form_id.
   */
  private fun moveToInitQnA() {
    val user = DataManager.getShared().currentUser
    if (user == null || user.questionnaire_form_id == null) return
    val extras = Bundle()
    extras.putString("checkInForm", Gson().toJson(KIOCheckInForm(uuid = user.questionnaire_form_id, title = user.questionnairesname)))
    extras.putBoolean("isQnA", true)
    controller.context?.let { it ->
      Extensions.getActivity(it)?.let {
        Extensions.topNavController(it)?.let { nc ->
          Extensions.navigateTo(nc, R.id.fillCheckInFragment, extras)
        }
      }
    }
  }

  private fun saveCoachGoalCountdown(value: String?, title: String?) {
    // The flag is true only for a non-null, non-empty value. Any non-null value is persisted,
    // however.
    presenter?.isClientHasGoalCountDown = value != null && value.length > 0
    value?.let {
      DataManager.getShared().saveClientGoalCountdown(it)
    }
    // A monitor is made only when the binding has the countdown view. Otherwise it is null, and
    // status checks do nothing.
    goalMoniter = if (controller.binding?.clientGoalCountdownView != null) ClientGoalMonitor(controller.binding?.clientGoalCountdownView!!, title) else null
    checkClientGoalStatus()
  }

  /**
   * Defers the update through the fragment's transition job runner with 1000. The presenter flag
   * is read when the job runs, not when it is scheduled.
   */
  fun checkClientGoalStatus() {
    controller.runDelayedJobOfTransition(1000) {
      if (presenter?.isClientHasGoalCountDown == true) {
        goalMoniter?.updateGoalStatus()
      }
    }
  }

  /**
   * Stops the current monitor's timer. A monitor replaced by a later load is no longer reachable
   * from here.
   */
  fun stopClientGoalStatus() {
    goalMoniter?.stopGoalCountdownTimer()
  }

  /**
   * The presenter redraws the header and sections inside the fragment's updateProfile callback, so
   * they use the refreshed profile.
   */
  fun updateHeader() {
    controller.updateProfile {
      presenter?.setHeader()
      presenter?.checkSections()
    }
  }

  /**
   * A chat-new type shows the messages badge, and any other value shows the notifications badge.
   * Nothing here hides either badge.
   */
  fun updateBadgesFromBroadcast(badgeType: String?) {
    if (badgeType.equals(NotificationType.ChatNew.value)) {
      controller.binding?.headerView?.messagesBadge?.visibility = View.VISIBLE
    } else {
      controller.binding?.headerView?.notificationsBadge?.visibility = View.VISIBLE
    }
  }

  /**
   * Listens on the local broadcast manager only for the UPDATE_BADGE action. requireContext throws
   * if the fragment is not attached, so this must be called while it is attached and paired with
   * unRegisterBadgesBroadcastReceiver.
   */
  fun registerBadgesBroadcastReceiver() {
    val intentFilter = IntentFilter(RemoteMessageData.UPDATE_BADGE.value)
    badgesBroadcastReceiver?.let { receiver ->
      LocalBroadcastManager.getInstance(controller.requireContext()).registerReceiver(receiver,  intentFilter)
    }
  }

  /**
   * Uses the same receiver instance that was registered, which LocalBroadcastManager needs in
   * order to remove it.
   */
  fun unRegisterBadgesBroadcastReceiver() {
    badgesBroadcastReceiver?.let {receiver ->
      LocalBroadcastManager.getInstance(controller.requireContext()).unregisterReceiver(receiver)
    }
  }

}
