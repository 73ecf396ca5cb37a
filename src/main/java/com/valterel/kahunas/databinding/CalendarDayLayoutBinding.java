/*
 * Holds typed references to the views of the calendar_day_layout layout: a ConstraintLayout root
 * with a day label, an event card and its text, a more label and a selection frame. Callers either
 * inflate the layout through one of the inflate overloads or pass an already inflated root to
 * bind. Both paths end in bind, which resolves all five children before it builds the holder, so a
 * binding never exists with a missing view.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class CalendarDayLayoutBinding implements ViewBinding {
    public final TextView calendarDayText;
    public final TextView eventText;
    public final CardView eventView;
    public final TextView moreText;
    private final ConstraintLayout rootView;
    public final FrameLayout selectionView;

    private CalendarDayLayoutBinding(ConstraintLayout rootView, TextView calendarDayText, TextView eventText, CardView eventView, TextView moreText, FrameLayout selectionView) {
        this.rootView = rootView;
        this.calendarDayText = calendarDayText;
        this.eventText = eventText;
        this.eventView = eventView;
        this.moreText = moreText;
        this.selectionView = selectionView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached.
     */
    public static CalendarDayLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CalendarDayLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. When a parent is given, LayoutInflater still uses it to
        // build the root's layout params, and the explicit addView below attaches the root only if
        // asked. Passing attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = layoutInflater.inflate(R.layout.calendar_day_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and stop at the first null. For example, if event_view is absent,
     * missingId already holds R.id.event_view when the chain falls through, so the exception names
     * that id. The root must be a ConstraintLayout, or the final cast throws ClassCastException.
     */
    public static CalendarDayLayoutBinding bind(View rootView) {
        // tracks the id of the view being looked up, for the error message
        int missingId = R.id.calendarDayText;
        TextView calendarDayText = (TextView) ViewBindings.findChildViewById(rootView, R.id.calendarDayText);
        if (calendarDayText != null) {
            missingId = R.id.eventText;
            TextView eventText = (TextView) ViewBindings.findChildViewById(rootView, R.id.eventText);
            if (eventText != null) {
                missingId = R.id.event_view;
                CardView eventView = (CardView) ViewBindings.findChildViewById(rootView, R.id.event_view);
                if (eventView != null) {
                    missingId = R.id.moreText;
                    TextView moreText = (TextView) ViewBindings.findChildViewById(rootView, R.id.moreText);
                    if (moreText != null) {
                        missingId = R.id.selection_view;
                        FrameLayout selectionView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.selection_view);
                        if (selectionView != null) {
                            return new CalendarDayLayoutBinding((ConstraintLayout) rootView, calendarDayText, eventText, eventView, moreText, selectionView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
