/*
 * Wraps a layout whose root is itself a single TextView, so the root and the text field are the
 * same object and bind does no child lookup; inflate reads the list dialog item layout and passes
 * the result to bind.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valterel.kahunas.R;

public final class FragmentItemListDialogListDialogItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text;

    private FragmentItemListDialogListDialogItemBinding(@NonNull TextView rootView,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentItemListDialogListDialogItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentItemListDialogListDialogItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_item_list_dialog_list_dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentItemListDialogListDialogItemBinding bind(@NonNull View rootView) {
        // This explicit guard is the only check, since no child lookup exists here to fail first;
        // the message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView makes this cast throw ClassCastException; the one object
        // then serves both as getRoot's result and as the text field.
        TextView textView = (TextView) rootView;
        return new FragmentItemListDialogListDialogItemBinding(textView, textView);
    }
}
