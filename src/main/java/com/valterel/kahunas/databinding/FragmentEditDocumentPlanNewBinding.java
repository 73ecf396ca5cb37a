/*
 * Binds the views of the fragment_edit_document_plan_new layout, rooted at a NestedScrollView,
 * into final typed fields. Compared with FragmentEditDocumentPlanBinding, it also requires
 * tags_auto_complete, so bind checks six children in alphabetical order and wraps the header in a
 * HeaderViewBinding before the private constructor runs. The first child that is not found stops
 * bind with a NullPointerException naming its id, so a returned instance means every lookup
 * succeeded. inflate always routes the new tree through the same bind.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentEditDocumentPlanNewBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button addItemButton;

    @NonNull
    public final HeaderViewBinding headerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button saveButton;

    /**
     * The one view this layout requires beyond those FragmentEditDocumentPlanBinding checks; a
     * tree without tags_auto_complete fails bind.
     */
    @NonNull
    public final MultiAutoCompleteTextView tagsAutoComplete;

    @NonNull
    public final EditText titleInputText;

    /**
     * Private, so instances come only from bind after every argument has been checked for null.
     */
    private FragmentEditDocumentPlanNewBinding(@NonNull NestedScrollView rootView,
            @NonNull Button addItemButton, @NonNull HeaderViewBinding headerView,
            @NonNull RecyclerView recyclerView, @NonNull Button saveButton,
            @NonNull MultiAutoCompleteTextView tagsAutoComplete,
            @NonNull EditText titleInputText) {
        this.rootView = rootView;
        this.addItemButton = addItemButton;
        this.headerView = headerView;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
        this.tagsAutoComplete = tagsAutoComplete;
        this.titleInputText = titleInputText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditDocumentPlanNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditDocumentPlanNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root; when attachToParent is true
        // the root is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_edit_document_plan_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's NestedScrollView root, since it is cast at construction; the
     * lookups search only its descendants.
     */
    @NonNull
    public static FragmentEditDocumentPlanNewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing
        int id;
        missingId: {
            id = R.id.add_item_button;
            Button addItemButton = ViewBindings.findChildViewById(rootView, id);
            if (addItemButton == null) {
                break missingId;
            }

            id = R.id.header_view;
            // Found as a plain View, then wrapped so the header's inner views are reached through
            // the nested binding.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            // Checked after save_button and before title_input_text, in alphabetical order, so a
            // tree missing both this view and title_input_text reports this id.
            id = R.id.tags_auto_complete;
            MultiAutoCompleteTextView tagsAutoComplete = ViewBindings.findChildViewById(rootView, id);
            if (tagsAutoComplete == null) {
                break missingId;
            }

            id = R.id.title_input_text;
            EditText titleInputText = ViewBindings.findChildViewById(rootView, id);
            if (titleInputText == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded.
            return new FragmentEditDocumentPlanNewBinding((NestedScrollView) rootView, addItemButton,
                    binding_headerView, recyclerView, saveButton, tagsAutoComplete, titleInputText);
        }
        // Converts the failing id to its resource name, so the thrown message names the view
        // instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
