/*
 * Holds references to every view in the workout logging layout, including a nested header binding,
 * so screen code reaches each widget without its own lookups. The inflate overloads read
 * fragment_log_workout_new and pass the root to bind. bind looks up thirty-six children by id one
 * after another and stops at the first absent one to throw a NullPointerException naming it. For
 * header_view it does not keep the raw view; it wraps it with HeaderViewTitleBinding.bind and
 * stores that binding. The root must be a LinearLayout, which getRoot returns, and all fields are
 * final and set once by the private constructor.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentLogWorkoutNewBinding implements ViewBinding {
    /**
     * The inflated root itself, kept private and exposed only through getRoot; bind casts it to
     * LinearLayout, so a layout with another root type fails at that cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button addExercsieButton;

    @NonNull
    public final LinearLayout attachmentsContainer;

    @NonNull
    public final RecyclerView attachmentsRecyclerView;

    /**
     * Typed as plain View, so any widget class carrying this id satisfies the lookup and no
     * narrowing cast can fail for it.
     */
    @NonNull
    public final View attachmentsSeparator;

    @NonNull
    public final ImageView calendarLogo;

    /**
     * A Material extended floating action button rather than a platform Button, so callers get
     * that class's API; the lookup casts to exactly this class.
     */
    @NonNull
    public final ExtendedFloatingActionButton changeWeightUnitButton;

    @NonNull
    public final Button completeWorkoutBtn;

    @NonNull
    public final EditText dateInputText;

    @NonNull
    public final LinearLayout dateTimeView;

    @NonNull
    public final TextView dateTitleText;

    /**
     * Unlike the other fields this is a nested binding, not a view; its own fields reach the
     * header's children, and it is built inside bind at the header_view step.
     */
    @NonNull
    public final HeaderViewTitleBinding headerView;

    /**
     * The warmup, workout and cooldown sections each have their own RecyclerView and title
     * TextView, looked up separately, so one missing section makes bind fail even when the others
     * exist.
     */
    @NonNull
    public final RecyclerView logworkoutCooldownRecyclerView;

    @NonNull
    public final TextView logworkoutCooldownTitle;

    @NonNull
    public final LinearLayout logworkoutInstructionsContainer;

    @NonNull
    public final TextView logworkoutInstructionsDescription;

    @NonNull
    public final TextView logworkoutInstructionsTitle;

    @NonNull
    public final RecyclerView logworkoutWarmupRecyclerView;

    @NonNull
    public final TextView logworkoutWarmupTitle;

    @NonNull
    public final RecyclerView logworkoutWorkoutRecyclerView;

    @NonNull
    public final TextView logworkoutWorkoutTitle;

    /**
     * The rest timer's close, pause and play controls are three distinct ImageButtons, and bind
     * requires every one of them.
     */
    @NonNull
    public final ImageButton restTimerCloseBtn;

    @NonNull
    public final ImageButton restTimerPauseIcon;

    @NonNull
    public final ImageButton restTimerPlayIcon;

    @NonNull
    public final TextView restTimerRestTitle;

    @NonNull
    public final TextView restTimerValue;

    @NonNull
    public final ConstraintLayout restTimerView;

    @NonNull
    public final EditText timeInputText;

    @NonNull
    public final ImageView timeLogo;

    @NonNull
    public final TextView timeTitleText;

    @NonNull
    public final LinearLayout workoutContentContainer;

    @NonNull
    public final TextView workoutContentDescription;

    @NonNull
    public final TextView workoutContentTitle;

    @NonNull
    public final LinearLayout workoutSummaryContainer;

    @NonNull
    public final LinearLayout workoutSummaryContentContainer;

    @NonNull
    public final TextView workoutSummaryDescription;

    @NonNull
    public final TextView workoutSummaryTitle;

    /**
     * Private, so instances come only from bind. Arguments must arrive in field order; swapping
     * two of the same type, such as two TextViews, would still compile but wire the wrong views.
     */
    private FragmentLogWorkoutNewBinding(@NonNull LinearLayout rootView,
            @NonNull Button addExercsieButton, @NonNull LinearLayout attachmentsContainer,
            @NonNull RecyclerView attachmentsRecyclerView, @NonNull View attachmentsSeparator,
            @NonNull ImageView calendarLogo,
            @NonNull ExtendedFloatingActionButton changeWeightUnitButton,
            @NonNull Button completeWorkoutBtn, @NonNull EditText dateInputText,
            @NonNull LinearLayout dateTimeView, @NonNull TextView dateTitleText,
            @NonNull HeaderViewTitleBinding headerView,
            @NonNull RecyclerView logworkoutCooldownRecyclerView,
            @NonNull TextView logworkoutCooldownTitle,
            @NonNull LinearLayout logworkoutInstructionsContainer,
            @NonNull TextView logworkoutInstructionsDescription,
            @NonNull TextView logworkoutInstructionsTitle,
            @NonNull RecyclerView logworkoutWarmupRecyclerView,
            @NonNull TextView logworkoutWarmupTitle,
            @NonNull RecyclerView logworkoutWorkoutRecyclerView,
            @NonNull TextView logworkoutWorkoutTitle, @NonNull ImageButton restTimerCloseBtn,
            @NonNull ImageButton restTimerPauseIcon, @NonNull ImageButton restTimerPlayIcon,
            @NonNull TextView restTimerRestTitle, @NonNull TextView restTimerValue,
            @NonNull ConstraintLayout restTimerView, @NonNull EditText timeInputText,
            @NonNull ImageView timeLogo, @NonNull TextView timeTitleText,
            @NonNull LinearLayout workoutContentContainer,
            @NonNull TextView workoutContentDescription,
            @NonNull TextView workoutContentTitle,
            @NonNull LinearLayout workoutSummaryContainer,
            @NonNull LinearLayout workoutSummaryContentContainer,
            @NonNull TextView workoutSummaryDescription, @NonNull TextView workoutSummaryTitle) {
        this.rootView = rootView;
        this.addExercsieButton = addExercsieButton;
        this.attachmentsContainer = attachmentsContainer;
        this.attachmentsRecyclerView = attachmentsRecyclerView;
        this.attachmentsSeparator = attachmentsSeparator;
        this.calendarLogo = calendarLogo;
        this.changeWeightUnitButton = changeWeightUnitButton;
        this.completeWorkoutBtn = completeWorkoutBtn;
        this.dateInputText = dateInputText;
        this.dateTimeView = dateTimeView;
        this.dateTitleText = dateTitleText;
        this.headerView = headerView;
        this.logworkoutCooldownRecyclerView = logworkoutCooldownRecyclerView;
        this.logworkoutCooldownTitle = logworkoutCooldownTitle;
        this.logworkoutInstructionsContainer = logworkoutInstructionsContainer;
        this.logworkoutInstructionsDescription = logworkoutInstructionsDescription;
        this.logworkoutInstructionsTitle = logworkoutInstructionsTitle;
        this.logworkoutWarmupRecyclerView = logworkoutWarmupRecyclerView;
        this.logworkoutWarmupTitle = logworkoutWarmupTitle;
        this.logworkoutWorkoutRecyclerView = logworkoutWorkoutRecyclerView;
        this.logworkoutWorkoutTitle = logworkoutWorkoutTitle;
        this.restTimerCloseBtn = restTimerCloseBtn;
        this.restTimerPauseIcon = restTimerPauseIcon;
        this.restTimerPlayIcon = restTimerPlayIcon;
        this.restTimerRestTitle = restTimerRestTitle;
        this.restTimerValue = restTimerValue;
        this.restTimerView = restTimerView;
        this.timeInputText = timeInputText;
        this.timeLogo = timeLogo;
        this.timeTitleText = timeTitleText;
        this.workoutContentContainer = workoutContentContainer;
        this.workoutContentDescription = workoutContentDescription;
        this.workoutContentTitle = workoutContentTitle;
        this.workoutSummaryContainer = workoutSummaryContainer;
        this.workoutSummaryContentContainer = workoutSummaryContentContainer;
        this.workoutSummaryDescription = workoutSummaryDescription;
        this.workoutSummaryTitle = workoutSummaryTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use the
        // root as one.
        return rootView;
    }

    @NonNull
    public static FragmentLogWorkoutNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes have no container to build layout
        // parameters from until the caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLogWorkoutNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always detaches. A given parent still supplies layout parameters, and the
        // returned view is the layout root itself rather than the parent, which is what bind
        // expects.
        View root = inflater.inflate(R.layout.fragment_log_workout_new, parent, false);
        // With attachToParent true and a null parent this call fails, so a caller that attaches
        // must pass the container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLogWorkoutNewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        // Any break jumps past the return with id set to the failing identifier. Lookups follow
        // the alphabetical order of the id names, so if add_exercsie_button is present but
        // attachments_container and calendar_logo are both absent, the message names
        // attachments_container.
        missingId: {
            id = R.id.add_exercsie_button;
            // findChildViewById is generic, so assigning its result to Button adds a cast; a view
            // with this id but an incompatible class throws ClassCastException here instead of
            // producing null.
            Button addExercsieButton = ViewBindings.findChildViewById(rootView, id);
            if (addExercsieButton == null) {
                break missingId;
            }

            id = R.id.attachments_container;
            LinearLayout attachmentsContainer = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsContainer == null) {
                break missingId;
            }

            id = R.id.attachments_recycler_view;
            RecyclerView attachmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsRecyclerView == null) {
                break missingId;
            }

            id = R.id.attachments_separator;
            // The result stays a plain View, so only absence, not the view's type, can make this
            // step fail.
            View attachmentsSeparator = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsSeparator == null) {
                break missingId;
            }

            id = R.id.calendar_logo;
            ImageView calendarLogo = ViewBindings.findChildViewById(rootView, id);
            if (calendarLogo == null) {
                break missingId;
            }

            id = R.id.change_weight_unit_button;
            // Cast to ExtendedFloatingActionButton on assignment, so a platform Button under this
            // id would throw ClassCastException rather than reach the null check.
            ExtendedFloatingActionButton changeWeightUnitButton = ViewBindings.findChildViewById(rootView, id);
            if (changeWeightUnitButton == null) {
                break missingId;
            }

            id = R.id.complete_workout_btn;
            Button completeWorkoutBtn = ViewBindings.findChildViewById(rootView, id);
            if (completeWorkoutBtn == null) {
                break missingId;
            }

            id = R.id.date_input_text;
            EditText dateInputText = ViewBindings.findChildViewById(rootView, id);
            if (dateInputText == null) {
                break missingId;
            }

            id = R.id.date_time_view;
            LinearLayout dateTimeView = ViewBindings.findChildViewById(rootView, id);
            if (dateTimeView == null) {
                break missingId;
            }

            id = R.id.date_title_text;
            TextView dateTitleText = ViewBindings.findChildViewById(rootView, id);
            if (dateTitleText == null) {
                break missingId;
            }

            id = R.id.header_view;
            // The header is first found as a plain View so that a missing id takes the same break
            // path and message as every other child.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // Wrapping happens at once, before the remaining lookups, so any exception thrown by
            // HeaderViewTitleBinding.bind leaves this method before later ids are checked.
            HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

            // The section views are checked in id-name order: cooldown first, then instructions,
            // warmup and workout. Each section needs both its recycler view and its title.
            id = R.id.logworkout_cooldown_recycler_view;
            RecyclerView logworkoutCooldownRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (logworkoutCooldownRecyclerView == null) {
                break missingId;
            }

            id = R.id.logworkout_cooldown_title;
            TextView logworkoutCooldownTitle = ViewBindings.findChildViewById(rootView, id);
            if (logworkoutCooldownTitle == null) {
                break missingId;
            }

            id = R.id.logworkout_instructions_container;
            LinearLayout logworkoutInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (logworkoutInstructionsContainer == null) {
                break missingId;
            }

            id = R.id.logworkout_instructions_description;
            TextView logworkoutInstructionsDescription = ViewBindings.findChildViewById(rootView, id);
            if (logworkoutInstructionsDescription == null) {
                break missingId;
            }

            id = R.id.logworkout_instructions_title;
            TextView logworkoutInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (logworkoutInstructionsTitle == null) {
                break missingId;
            }

            id = R.id.logworkout_warmup_recycler_view;
            RecyclerView logworkoutWarmupRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (logworkoutWarmupRecyclerView == null) {
                break missingId;
            }

            id = R.id.logworkout_warmup_title;
            TextView logworkoutWarmupTitle = ViewBindings.findChildViewById(rootView, id);
            if (logworkoutWarmupTitle == null) {
                break missingId;
            }

            id = R.id.logworkout_workout_recycler_view;
            RecyclerView logworkoutWorkoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (logworkoutWorkoutRecyclerView == null) {
                break missingId;
            }

            id = R.id.logworkout_workout_title;
            TextView logworkoutWorkoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (logworkoutWorkoutTitle == null) {
                break missingId;
            }

            // The three rest timer buttons are checked one by one, so the layout must include
            // close, pause and play controls for bind to succeed.
            id = R.id.rest_timer_close_btn;
            ImageButton restTimerCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (restTimerCloseBtn == null) {
                break missingId;
            }

            id = R.id.rest_timer_pause_icon;
            ImageButton restTimerPauseIcon = ViewBindings.findChildViewById(rootView, id);
            if (restTimerPauseIcon == null) {
                break missingId;
            }

            id = R.id.rest_timer_play_icon;
            ImageButton restTimerPlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (restTimerPlayIcon == null) {
                break missingId;
            }

            id = R.id.rest_timer_rest_title;
            TextView restTimerRestTitle = ViewBindings.findChildViewById(rootView, id);
            if (restTimerRestTitle == null) {
                break missingId;
            }

            id = R.id.rest_timer_value;
            TextView restTimerValue = ViewBindings.findChildViewById(rootView, id);
            if (restTimerValue == null) {
                break missingId;
            }

            // Checked after the rest_timer buttons and texts only because of id-name order;
            // lookups never follow the layout's nesting.
            id = R.id.rest_timer_view;
            ConstraintLayout restTimerView = ViewBindings.findChildViewById(rootView, id);
            if (restTimerView == null) {
                break missingId;
            }

            id = R.id.time_input_text;
            EditText timeInputText = ViewBindings.findChildViewById(rootView, id);
            if (timeInputText == null) {
                break missingId;
            }

            id = R.id.time_logo;
            ImageView timeLogo = ViewBindings.findChildViewById(rootView, id);
            if (timeLogo == null) {
                break missingId;
            }

            id = R.id.time_title_text;
            TextView timeTitleText = ViewBindings.findChildViewById(rootView, id);
            if (timeTitleText == null) {
                break missingId;
            }

            id = R.id.workout_content_container;
            LinearLayout workoutContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (workoutContentContainer == null) {
                break missingId;
            }

            id = R.id.workout_content_description;
            TextView workoutContentDescription = ViewBindings.findChildViewById(rootView, id);
            if (workoutContentDescription == null) {
                break missingId;
            }

            id = R.id.workout_content_title;
            TextView workoutContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (workoutContentTitle == null) {
                break missingId;
            }

            // The summary container and the summary content container have distinct ids and
            // distinct fields, so both must exist in the layout.
            id = R.id.workout_summary_container;
            LinearLayout workoutSummaryContainer = ViewBindings.findChildViewById(rootView, id);
            if (workoutSummaryContainer == null) {
                break missingId;
            }

            id = R.id.workout_summary_content_container;
            LinearLayout workoutSummaryContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (workoutSummaryContentContainer == null) {
                break missingId;
            }

            id = R.id.workout_summary_description;
            TextView workoutSummaryDescription = ViewBindings.findChildViewById(rootView, id);
            if (workoutSummaryDescription == null) {
                break missingId;
            }

            id = R.id.workout_summary_title;
            TextView workoutSummaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (workoutSummaryTitle == null) {
                break missingId;
            }

            // The root is cast only after every child was found, so a root that is not a
            // LinearLayout surfaces as ClassCastException rather than the missing-view message.
            // The nested header binding, not the raw header view, is passed on.
            return new FragmentLogWorkoutNewBinding((LinearLayout) rootView, addExercsieButton,
                    attachmentsContainer, attachmentsRecyclerView, attachmentsSeparator,
                    calendarLogo, changeWeightUnitButton, completeWorkoutBtn, dateInputText,
                    dateTimeView, dateTitleText, binding_headerView, logworkoutCooldownRecyclerView,
                    logworkoutCooldownTitle, logworkoutInstructionsContainer,
                    logworkoutInstructionsDescription, logworkoutInstructionsTitle,
                    logworkoutWarmupRecyclerView, logworkoutWarmupTitle,
                    logworkoutWorkoutRecyclerView, logworkoutWorkoutTitle, restTimerCloseBtn,
                    restTimerPauseIcon, restTimerPlayIcon, restTimerRestTitle, restTimerValue,
                    restTimerView, timeInputText, timeLogo, timeTitleText, workoutContentContainer,
                    workoutContentDescription, workoutContentTitle, workoutSummaryContainer,
                    workoutSummaryContentContainer, workoutSummaryDescription, workoutSummaryTitle);
        }
        // Reached only through a break. getResourceName turns the stored id into its
        // package:type/entry name; for example, the name ends in id/rest_timer_value when that
        // view is the first absent one.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block; the message lists only the first
        // absent view even when several are missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
