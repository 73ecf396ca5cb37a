/*
 * Binds the views of the edit document plan layout, whose root is a NestedScrollView, into final
 * typed fields. inflate creates the tree and passes it to bind, which checks five required
 * children in alphabetical order, wraps the header in a HeaderViewBinding, and throws with the
 * first id it cannot find. A returned instance therefore means all five lookups succeeded.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentEditDocumentPlanBinding implements ViewBinding {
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

    @NonNull
    public final EditText titleInputText;

    /**
     * Private, so instances come only from bind after all its null checks.
     */
    private FragmentEditDocumentPlanBinding(@NonNull NestedScrollView rootView,
            @NonNull Button addItemButton, @NonNull HeaderViewBinding headerView,
            @NonNull RecyclerView recyclerView, @NonNull Button saveButton,
            @NonNull EditText titleInputText) {
        this.rootView = rootView;
        this.addItemButton = addItemButton;
        this.headerView = headerView;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
        this.titleInputText = titleInputText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditDocumentPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditDocumentPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root; attaching is done by hand
        // when requested and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_edit_document_plan, parent, false);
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
    public static FragmentEditDocumentPlanBinding bind(@NonNull View rootView) {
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

            id = R.id.title_input_text;
            EditText titleInputText = ViewBindings.findChildViewById(rootView, id);
            if (titleInputText == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded.
            return new FragmentEditDocumentPlanBinding((NestedScrollView) rootView, addItemButton,
                    binding_headerView, recyclerView, saveButton, titleInputText);
        }
        // Converts the failing id to its resource name, so the thrown message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
