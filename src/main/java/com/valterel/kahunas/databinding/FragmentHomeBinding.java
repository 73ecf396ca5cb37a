/*
 * Holds direct references to the views of the home screen layout so callers avoid repeated lookups
 * by id. Either inflate overload reads the fragment_home layout and hands the new view to bind.
 * bind finds six required children by id and throws a NullPointerException naming the first absent
 * one; otherwise it builds the immutable holder. The layout root is a SwipeRefreshLayout and is
 * stored twice: as the private root returned by getRoot and as the public swipeRefreshLayout
 * field. The constructor is private, so instances come only from these static factories.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final ImageButton clearSearchButton;

    @NonNull
    public final RecyclerView clientsRecyclerView;

    @NonNull
    public final ImageButton createUserButton;

    @NonNull
    public final ImageButton filterUserButton;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final EditText searchEditText;

    /**
     * Refers to the same object as rootView, since bind casts the inflated root to
     * SwipeRefreshLayout for both arguments.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull ImageButton clearSearchButton, @NonNull RecyclerView clientsRecyclerView,
            @NonNull ImageButton createUserButton, @NonNull ImageButton filterUserButton,
            @NonNull NestedScrollView scrollView, @NonNull EditText searchEditText,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.clearSearchButton = clearSearchButton;
        this.clientsRecyclerView = clientsRecyclerView;
        this.createUserButton = createUserButton;
        this.filterUserButton = filterUserButton;
        this.scrollView = scrollView;
        this.searchEditText = searchEditText;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes are not turned into layout parameters
        // until the caller adds the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when attaching. A given parent still
        // supplies layout parameters, and the call returns the inflated view rather than the
        // parent, so bind receives the layout's own root.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        // A break leaves this block with id still holding the identifier that was not found. For
        // example, if clear_search_button is found but clients_recycler_view is not, id is
        // R.id.clients_recycler_view when control reaches the message below. Lookups follow the
        // alphabetical order of the id names.
        missingId: {
            id = R.id.clear_search_button;
            // findChildViewById is generic, so assigning its result to ImageButton adds a cast; a
            // view with this id but an incompatible class throws ClassCastException rather than
            // yielding null.
            ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (clearSearchButton == null) {
                break missingId;
            }

            id = R.id.clients_recycler_view;
            RecyclerView clientsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (clientsRecyclerView == null) {
                break missingId;
            }

            id = R.id.create_user_button;
            ImageButton createUserButton = ViewBindings.findChildViewById(rootView, id);
            if (createUserButton == null) {
                break missingId;
            }

            id = R.id.filter_user_button;
            ImageButton filterUserButton = ViewBindings.findChildViewById(rootView, id);
            if (filterUserButton == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.search_edit_text;
            EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            // The root is cast rather than searched for. If the layout root is not a
            // SwipeRefreshLayout, this throws ClassCastException, and only after all six children
            // were already found.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            return new FragmentHomeBinding((SwipeRefreshLayout) rootView, clearSearchButton,
                    clientsRecyclerView, createUserButton, filterUserButton, scrollView,
                    searchEditText, swipeRefreshLayout);
        }
        // getResourceName gives the full package:type/entry name, so the message names the exact
        // id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
