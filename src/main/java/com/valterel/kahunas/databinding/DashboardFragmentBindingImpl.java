/*
 * Implements the dashboard binding. It finds every view in one walk of the tree, keeps a bit set
 * of the inputs that have changed, and applies only the updates those bits select. A setter stores
 * its value, sets a bit under the object's lock and requests a rebind. executeBindings later
 * copies and clears the bits, then reads the variables. From them it sets check-in, daily-habit
 * and workout visibility, the check-in card colour and the check-in list adapter. The included
 * header binding is carried along at each step: invalidation, pending checks, lifecycle owner and
 * its own pass.
 */
package com.valterel.kahunas.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.BR;
import com.valterel.kahunas.R;
import com.valterel.kahunas.base.common.extension.HorizontalRecyclerViewBindingKt;

public class DashboardFragmentBindingImpl extends DashboardFragmentBinding {

    /**
     * Describes the single included layout. View slot 1, the LinearLayout kept in mboundView1,
     * contains client_header_view, and that binding is stored in slot 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 40 is the total number of slots that mapBindings fills, indices 0 to 39.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(1, 
            new String[] {"client_header_view"},
            new int[] {8},
            new int[] {R.layout.client_header_view});
        // Maps view ids to slots 9 to 39 for views found by id. Slots 0 to 8 hold the root, the
        // views found by binding tag, and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dataCntainer, 9);
        sViewsWithIds.put(R.id.loginStreakDaysTv, 10);
        sViewsWithIds.put(R.id.skip_this_check_in, 11);
        sViewsWithIds.put(R.id.checkInTvTitle, 12);
        sViewsWithIds.put(R.id.checkin_textview, 13);
        sViewsWithIds.put(R.id.checkNextArrow, 14);
        sViewsWithIds.put(R.id.checkin_for_today_middle_aligned, 15);
        sViewsWithIds.put(R.id.yourNextWorkoutTv, 16);
        sViewsWithIds.put(R.id.workout_container, 17);
        sViewsWithIds.put(R.id.constr, 18);
        sViewsWithIds.put(R.id.currentWorkoutProgramTitle, 19);
        sViewsWithIds.put(R.id.currentWorkoutTitleOnlyWhenNoDay, 20);
        sViewsWithIds.put(R.id.currentWorkoutTitle, 21);
        sViewsWithIds.put(R.id.arrowIc, 22);
        sViewsWithIds.put(R.id.goalTitle, 23);
        sViewsWithIds.put(R.id.goalTimerContainer, 24);
        sViewsWithIds.put(R.id.linearLayout5, 25);
        sViewsWithIds.put(R.id.weeksTv, 26);
        sViewsWithIds.put(R.id.weeksTitleTv, 27);
        sViewsWithIds.put(R.id.goalWeekSeparator, 28);
        sViewsWithIds.put(R.id.daysWeekConatiner, 29);
        sViewsWithIds.put(R.id.daysTv, 30);
        sViewsWithIds.put(R.id.daysTitleTv, 31);
        sViewsWithIds.put(R.id.goalDaysSeparator, 32);
        sViewsWithIds.put(R.id.hoursWeekConatiner, 33);
        sViewsWithIds.put(R.id.hoursTv, 34);
        sViewsWithIds.put(R.id.hoursTitleTv, 35);
        sViewsWithIds.put(R.id.goalGroup, 36);
        sViewsWithIds.put(R.id.progressTitleTv, 37);
        sViewsWithIds.put(R.id.progressWidgetsRecyclerView, 38);
        sViewsWithIds.put(R.id.bottomSpace, 39);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Bits of pending change: 0x1 header binding, 0x4 check-in adapter, 0x8 colour state, 0x10
     * dashboard state, 0x40 full invalidation. It starts as all ones, and the constructor's call
     * to invalidateAll replaces that with 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DashboardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 40-slot array, using the two tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private DashboardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: observable slot 0 is the header binding, which matches case 0 in
        // onFieldChange. The casts must follow the parameter order of the base constructor
        // exactly, because each slot index is tied to one field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[39]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.valterel.kahunas.databinding.ClientHeaderViewBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.view.View) bindings[32]
            , (androidx.constraintlayout.widget.Group) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.TextView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tag that mapBindings used to find each of these views, leaving their tags
        // free.
        this.checkInTv.setTag(null);
        this.checkinContainer.setTag(null);
        this.checkinDaysList.setTag(null);
        this.checkinGroup.setTag(null);
        // Registers the header as a contained binding, so its rebind requests are forwarded to
        // this binding.
        setContainedBinding(this.clientHeaderView);
        this.dailyCheckInTv.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeContainer.setTag(null);
        this.workoutGroup.setTag(null);
        // Stores this binding on the root view, so it can later be looked up from that view.
        setRootTag(root);
        // Forces the first pass to apply every update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough, because every mask tested in executeBindings (0x44, 0x48,
                // 0x50) includes it.
                mDirtyFlags = 0x40L;
        }
        clientHeaderView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is also pending when the header binding has unapplied changes of its own, even if
        // this binding's bits are all clear.
        if (clientHeaderView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. It returns false for an id this layout does not declare, so a
        // caller that sets variables generically can tell which ones took effect.
        if (BR.userConfig == variableId) {
            setUserConfig((com.valterel.kahunas.dtos.local.UserConfig) variable);
        }
        else if (BR.checkinAdpater == variableId) {
            setCheckinAdpater((com.valterel.kahunas.base.common.adapter.GeneralAdapter) variable);
        }
        else if (BR.colorState == variableId) {
            setColorState((android.content.res.ColorStateList) variable);
        }
        else if (BR.dashBoardState == variableId) {
            setDashBoardState((com.valterel.kahunas.dashaboard.state.DashBoardState.DashBoardConfigs) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.valterel.kahunas.dashaboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserConfig(@Nullable com.valterel.kahunas.dtos.local.UserConfig UserConfig) {
        this.mUserConfig = UserConfig;
    }
    public void setCheckinAdpater(@Nullable com.valterel.kahunas.base.common.adapter.GeneralAdapter CheckinAdpater) {
        // Setting 0x4 means the next pass rebinds checkinDaysList. The adapter is not applied
        // here; the pass does it later.
        this.mCheckinAdpater = CheckinAdpater;
        // The lock is the same one executeBindings holds while it copies and clears the bits. A
        // bit set during a pass therefore either joins that copy or stays set for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checkinAdpater);
        super.requestRebind();
    }
    public void setColorState(@Nullable android.content.res.ColorStateList ColorState) {
        // Example: only this setter runs, so the bits are 0x8. In the pass, 0x8 & 0x48 is not 0,
        // so the card colour is updated. 0x8 & 0x50 and 0x8 & 0x44 are both 0, so visibility and
        // the adapter stay as they were.
        this.mColorState = ColorState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.colorState);
        super.requestRebind();
    }
    public void setDashBoardState(@Nullable com.valterel.kahunas.dashaboard.state.DashBoardState.DashBoardConfigs DashBoardState) {
        // Bit 0x10 selects the visibility block in executeBindings, because 0x10 & 0x50 is not 0.
        this.mDashBoardState = DashBoardState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.dashBoardState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.valterel.kahunas.dashaboard.DashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header binding gets the same owner, so anything it observes follows the same
        // lifecycle.
        clientHeaderView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * @return true if the data / state was changed
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field: the header binding registered by the constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeClientHeaderView((com.valterel.kahunas.databinding.ClientHeaderViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClientHeaderView(com.valterel.kahunas.databinding.ClientHeaderViewBinding ClientHeaderView, int fieldId) {
        // Only BR._all counts as a change here. Any other field id returns false, and nothing is
        // marked.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives during the pass
        // then sets fresh bits and schedules another pass, and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one set of values
        // even if a setter runs while it executes.
        com.valterel.kahunas.base.common.adapter.GeneralAdapter checkinAdpater = mCheckinAdpater;
        android.content.res.ColorStateList colorState = mColorState;
        com.valterel.kahunas.dashaboard.state.DashBoardState.DashBoardConfigs dashBoardState = mDashBoardState;
        // These defaults stay in place for null inputs. A null dashboard state gives GONE for all
        // three visibilities, and a null colour state passes 0 (fully transparent as an ARGB int)
        // to the card.
        int colorStateGetDefaultColor = 0;
        int viewCheckinVisibility = 0;
        int viewDailyHabitVisibility = 0;
        int viewWorkoutGroupVisibility = 0;
        com.valterel.kahunas.dtos.dailyhabit.DailyHabitsHistory dailyHabitState = null;
        boolean workoutAvailable = false;
        boolean checkinBoolean = false;
        boolean dailyHabitAvailBoolean = false;

        if ((dirtyFlags & 0x48L) != 0) {
                if (colorState != null) {
                    // read colorState.getDefaultColor()
                    colorStateGetDefaultColor = colorState.getDefaultColor();
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {
                // With a null dashboard state, workoutAvailable stays false, so the workout group
                // becomes GONE.
                if (dashBoardState != null) {
                    // read dashBoardState.getDailyHabitsHistory()
                    dailyHabitState = dashBoardState.getDailyHabitsHistory();
                    // read dashBoardState.isWorkoutAvailable()
                    workoutAvailable = dashBoardState.isWorkoutAvailable();
                }
            if((dirtyFlags & 0x50L) != 0) {
                if(workoutAvailable) {
                        // These branch bits are added only to the local copy; mDirtyFlags is not
                        // changed.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // A dashboard state with no daily-habit history leaves both the check-in flag and
                // the daily-habit flag false. Example: the workout is available and the history is
                // null, which gives the workout group VISIBLE and all four check-in views GONE.
                if (dailyHabitState != null) {
                    // read dailyHabitState.isCheckInAvailable()
                    checkinBoolean = dailyHabitState.isCheckInAvailable();
                    // read dailyHabitState.isDailyHabitAvailable()
                    dailyHabitAvailBoolean = dailyHabitState.isDailyHabitAvailable();
                }
            if((dirtyFlags & 0x50L) != 0) {
                if(checkinBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x50L) != 0) {
                if(dailyHabitAvailBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read dashBoardState.isWorkoutAvailable() ? View.VISIBLE : View.GONE
                viewWorkoutGroupVisibility = (workoutAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read dailyHabitState.isCheckInAvailable() ? View.VISIBLE : View.GONE
                viewCheckinVisibility = (checkinBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read dailyHabitState.isDailyHabitAvailable() ? View.VISIBLE : View.GONE
                viewDailyHabitVisibility = (dailyHabitAvailBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // checkInTv and checkinContainer follow the check-in flag, while checkinGroup and
            // dailyCheckInTv follow the daily-habit flag. The two pairs can therefore differ.
            this.checkInTv.setVisibility(viewCheckinVisibility);
            this.checkinContainer.setVisibility(viewCheckinVisibility);
            this.checkinGroup.setVisibility(viewDailyHabitVisibility);
            this.dailyCheckInTv.setVisibility(viewDailyHabitVisibility);
            this.workoutGroup.setVisibility(viewWorkoutGroupVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Uses only the default colour of the state list, so the card gets a single colour
            // whatever state it is in.
            this.checkinContainer.setCardBackgroundColor(colorStateGetDefaultColor);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Runs when the adapter changed (0x4) or on full invalidation (0x40), and passes the
            // current adapter, which may be null.
            HorizontalRecyclerViewBindingKt.bindHorizontalRecyclerViewAdapter(this.checkinDaysList, true, checkinAdpater, null, false, false);
        }
        // The header's own pass runs on every call, whatever the bits are, and always after this
        // binding's updates.
        executeBindingsOn(clientHeaderView);
    }
}
