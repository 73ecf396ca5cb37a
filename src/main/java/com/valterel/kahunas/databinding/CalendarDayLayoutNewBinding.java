/*
 * Wraps the calendar_day_layout_new layout: a RelativeLayout root with a day label, an event
 * marker and a selection frame. Both inflate overloads end in bind, which finds the three children
 * by id and throws a NullPointerException naming the first one that is absent.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class CalendarDayLayoutNewBinding implements ViewBinding {
    public final TextView calendarDayText;
    /**
     * Typed as plain View, so the layout may use any view class for the event marker; its lookup
     * applies no cast.
     */
    public final View eventView;
    private final RelativeLayout rootView;
    public final FrameLayout selectionView;

    private CalendarDayLayoutNewBinding(RelativeLayout rootView, TextView calendarDayText, View eventView, FrameLayout selectionView) {
        this.rootView = rootView;
        this.calendarDayText = calendarDayText;
        this.eventView = eventView;
        this.selectionView = selectionView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static CalendarDayLayoutNewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CalendarDayLayoutNewBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; the root is attached manually when
        // attachToParent is true, which then needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.calendar_day_layout_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks calendarDayText, event_view and selection_view in that order, and the root must be a
     * RelativeLayout for the final cast to succeed.
     */
    public static CalendarDayLayoutNewBinding bind(View rootView) {
        // tracks the id of the view being looked up, for the error message
        int missingId = R.id.calendarDayText;
        TextView calendarDayText = (TextView) ViewBindings.findChildViewById(rootView, R.id.calendarDayText);
        if (calendarDayText != null) {
            missingId = R.id.event_view;
            View eventView = ViewBindings.findChildViewById(rootView, R.id.event_view);
            if (eventView != null) {
                missingId = R.id.selection_view;
                FrameLayout selectionView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.selection_view);
                if (selectionView != null) {
                    return new CalendarDayLayoutNewBinding((RelativeLayout) rootView, calendarDayText, eventView, selectionView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
