/*
 * Gives typed access to the views of the edit detailed plan layout, whose root is a LinearLayout.
 * inflate builds the view tree and hands it to bind, which looks up each required child by id in a
 * fixed order, wraps the header in a HeaderViewTitleBinding, and only then builds the instance. If
 * a child is absent, bind throws at once and names the first missing id, so a returned binding
 * means every lookup succeeded. Every field is final, so nothing changes after construction.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valterel.kahunas.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentEditDetailedPlanBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, and reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addDayBtn;

    @NonNull
    public final RecyclerView attachmentsRecyclerView;

    @NonNull
    public final LinearLayout contentContainer;

    /**
     * Held as a nested binding, so the header's inner views are reached through this object's
     * fields.
     */
    @NonNull
    public final HeaderViewTitleBinding headerView;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final MultiAutoCompleteTextView tagsAutoComplete;

    @NonNull
    public final RecyclerView tagsRecyclerView;

    @NonNull
    public final EditText titleInputText;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final EditText workoutOverviewInputText;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentEditDetailedPlanBinding(@NonNull LinearLayout rootView, @NonNull TextView addDayBtn,
            @NonNull RecyclerView attachmentsRecyclerView, @NonNull LinearLayout contentContainer,
            @NonNull HeaderViewTitleBinding headerView, @NonNull Button saveButton,
            @NonNull TabLayout tabLayout, @NonNull MultiAutoCompleteTextView tagsAutoComplete,
            @NonNull RecyclerView tagsRecyclerView, @NonNull EditText titleInputText,
            @NonNull ViewPager2 viewPager, @NonNull EditText workoutOverviewInputText) {
        this.rootView = rootView;
        this.addDayBtn = addDayBtn;
        this.attachmentsRecyclerView = attachmentsRecyclerView;
        this.contentContainer = contentContainer;
        this.headerView = headerView;
        this.saveButton = saveButton;
        this.tabLayout = tabLayout;
        this.tagsAutoComplete = tagsAutoComplete;
        this.tagsRecyclerView = tagsRecyclerView;
        this.titleInputText = titleInputText;
        this.viewPager = viewPager;
        this.workoutOverviewInputText = workoutOverviewInputText;
    }

    /**
     * Returns the LinearLayout passed to bind, the single view callers attach to a container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditDetailedPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditDetailedPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root and not the
        // parent; parent only supplies layout parameters, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_edit_detailed_plan, parent, false);
        // A non-null parent is required whenever attachToParent is true, since it is used directly
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        // The new tree goes through the same checks as a view bound from outside.
        return bind(root);
    }

    /**
     * rootView must itself be the LinearLayout root of this layout, because it is cast when the
     * instance is built.
     */
    @NonNull
    public static FragmentEditDetailedPlanBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing
        int id;
        missingId: {
            // Lookups run in alphabetical order of view name, so when several views are missing,
            // the error names the first one in that order and not in layout order.
            id = R.id.add_day_btn;
            // findChildViewById searches only the descendants of rootView, never rootView itself.
            TextView addDayBtn = ViewBindings.findChildViewById(rootView, id);
            if (addDayBtn == null) {
                break missingId;
            }

            id = R.id.attachments_recycler_view;
            RecyclerView attachmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsRecyclerView == null) {
                break missingId;
            }

            id = R.id.content_container;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.header_view;
            // Found as a plain View because only its id is known here; HeaderViewTitleBinding.bind
            // then resolves its children before the remaining lookups run.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tags_auto_complete;
            MultiAutoCompleteTextView tagsAutoComplete = ViewBindings.findChildViewById(rootView, id);
            if (tagsAutoComplete == null) {
                break missingId;
            }

            id = R.id.tags_recycler_view;
            RecyclerView tagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (tagsRecyclerView == null) {
                break missingId;
            }

            id = R.id.title_input_text;
            EditText titleInputText = ViewBindings.findChildViewById(rootView, id);
            if (titleInputText == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.workout_overview_input_text;
            EditText workoutOverviewInputText = ViewBindings.findChildViewById(rootView, id);
            if (workoutOverviewInputText == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded.
            return new FragmentEditDetailedPlanBinding((LinearLayout) rootView, addDayBtn,
                    attachmentsRecyclerView, contentContainer, binding_headerView, saveButton,
                    tabLayout, tagsAutoComplete, tagsRecyclerView, titleInputText, viewPager,
                    workoutOverviewInputText);
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // view instead of showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, the same type a null view access would raise, but with
        // the missing id in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
