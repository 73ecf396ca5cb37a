/*
 * Binds the calendar_day_legend layout: a FrameLayout root holding a LinearLayout and seven
 * numbered legend text views. Both inflate overloads delegate to bind, which looks up all eight
 * children by id in a nested chain. It builds the holder only when every child is found. Otherwise
 * it throws a NullPointerException whose message names the resource of the first missing id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class CalendarDayLegendBinding implements ViewBinding {
    public final LinearLayout legendLayout;
    /**
     * legendText1 to legendText7 are separate fields with no array, so code that walks them in
     * order has to name each one.
     */
    public final TextView legendText1;
    public final TextView legendText2;
    public final TextView legendText3;
    public final TextView legendText4;
    public final TextView legendText5;
    public final TextView legendText6;
    public final TextView legendText7;
    private final FrameLayout rootView;

    private CalendarDayLegendBinding(FrameLayout rootView, LinearLayout legendLayout, TextView legendText1, TextView legendText2, TextView legendText3, TextView legendText4, TextView legendText5, TextView legendText6, TextView legendText7) {
        this.rootView = rootView;
        this.legendLayout = legendLayout;
        this.legendText1 = legendText1;
        this.legendText2 = legendText2;
        this.legendText3 = legendText3;
        this.legendText4 = legendText4;
        this.legendText5 = legendText5;
        this.legendText6 = legendText6;
        this.legendText7 = legendText7;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the view is created detached, with no layout params
     * from a parent.
     */
    public static CalendarDayLegendBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CalendarDayLegendBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The parent reaches the inflater only with attachToRoot false, so it shapes the root's
        // layout params without attaching it. addView then attaches the root when requested, which
        // requires a non-null parent.
        View root = layoutInflater.inflate(R.layout.calendar_day_legend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * missingId is advanced just before each lookup, so on failure it names the lookup that
     * returned null. For example, if legendText4 is absent, legendLayout and legendText1 to 3
     * pass, missingId becomes R.id.legendText4, and the chain exits to the throw. A root that is
     * not a FrameLayout fails the cast with ClassCastException.
     */
    public static CalendarDayLegendBinding bind(View rootView) {
        // tracks the id of the view being looked up, for the error message
        int missingId = R.id.legendLayout;
        LinearLayout legendLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.legendLayout);
        if (legendLayout != null) {
            missingId = R.id.legendText1;
            TextView legendText1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.legendText1);
            if (legendText1 != null) {
                missingId = R.id.legendText2;
                TextView legendText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.legendText2);
                if (legendText2 != null) {
                    missingId = R.id.legendText3;
                    TextView legendText3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.legendText3);
                    if (legendText3 != null) {
                        missingId = R.id.legendText4;
                        TextView legendText4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.legendText4);
                        if (legendText4 != null) {
                            missingId = R.id.legendText5;
                            TextView legendText5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.legendText5);
                            if (legendText5 != null) {
                                missingId = R.id.legendText6;
                                TextView legendText6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.legendText6);
                                if (legendText6 != null) {
                                    missingId = R.id.legendText7;
                                    TextView legendText7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.legendText7);
                                    if (legendText7 != null) {
                                        return new CalendarDayLegendBinding((FrameLayout) rootView, legendLayout, legendText1, legendText2, legendText3, legendText4, legendText5, legendText6, legendText7);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
