/*
 * Collects the views of the developer-mode login screen into final fields after one pass of
 * lookups. inflate builds the layout and hands it to bind, and bind can also wrap a root built
 * elsewhere. Lookups run in a fixed order, each guarded by a null check. The binding exists only
 * if all eight children are found under a ConstraintLayout root. The fields are plain view
 * references, and the object does nothing after construction.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valterel.kahunas.R;

/**
 * View binding for activity_login_dev_mode; every field holds a view that must be present, or bind
 * throws.
 */
public final class ActivityLoginDevModeBinding implements ViewBinding {
    public final RadioButton loginUserServerPreProd;
    public final RadioButton loginUserServerProd;
    public final RadioButton loginUserServerStaging;
    public final RadioButton loginUserTypeChildcoach;
    public final RadioButton loginUserTypeClient;
    public final RadioButton loginUserTypeCoach;
    public final RadioGroup loginUserTypeGroup;
    /**
     * Private root, exposed only through getRoot with its concrete ConstraintLayout type.
     */
    private final ConstraintLayout rootView;
    public final TextView versionTextView;

    private ActivityLoginDevModeBinding(ConstraintLayout rootView, TextView versionTextView, RadioGroup loginUserTypeGroup, RadioButton loginUserTypeClient, RadioButton loginUserTypeCoach, RadioButton loginUserTypeChildcoach, RadioButton loginUserServerProd, RadioButton loginUserServerPreProd, RadioButton loginUserServerStaging) {
        this.rootView = rootView;
        this.versionTextView = versionTextView;
        this.loginUserTypeGroup = loginUserTypeGroup;
        this.loginUserTypeClient = loginUserTypeClient;
        this.loginUserTypeCoach = loginUserTypeCoach;
        this.loginUserTypeChildcoach = loginUserTypeChildcoach;
        this.loginUserServerProd = loginUserServerProd;
        this.loginUserServerPreProd = loginUserServerPreProd;
        this.loginUserServerStaging = loginUserServerStaging;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as inflate with a null parent: the layout is built standalone and not attached.
     */
    public static ActivityLoginDevModeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityLoginDevModeBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and attaching afterwards keeps the returned view equal to the
        // layout's own root, which bind casts. If the inflater attached it, the inflater would
        // return the parent instead.
        View root = layoutInflater.inflate(R.layout.activity_login_dev_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginDevModeBinding bind(View rootView) {
        // missingId is set before each lookup. For example, if only the staging button is absent,
        // all seven earlier checks pass and missingId ends as login_user_server_staging.
        int missingId = R.id.version_text_view;
        // findChildViewById searches the root's children and their descendants, not the root
        // itself.
        TextView versionTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.version_text_view);
        if (versionTextView != null) {
            missingId = R.id.login_user_type_group;
            RadioGroup loginUserTypeGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.login_user_type_group);
            if (loginUserTypeGroup != null) {
                missingId = R.id.login_user_type_client;
                RadioButton loginUserTypeClient = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.login_user_type_client);
                if (loginUserTypeClient != null) {
                    missingId = R.id.login_user_type_coach;
                    RadioButton loginUserTypeCoach = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.login_user_type_coach);
                    if (loginUserTypeCoach != null) {
                        missingId = R.id.login_user_type_childcoach;
                        RadioButton loginUserTypeChildcoach = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.login_user_type_childcoach);
                        if (loginUserTypeChildcoach != null) {
                            missingId = R.id.login_user_server_prod;
                            RadioButton loginUserServerProd = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.login_user_server_prod);
                            if (loginUserServerProd != null) {
                                missingId = R.id.login_user_server_pre_prod;
                                RadioButton loginUserServerPreProd = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.login_user_server_pre_prod);
                                if (loginUserServerPreProd != null) {
                                    missingId = R.id.login_user_server_staging;
                                    RadioButton loginUserServerStaging = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.login_user_server_staging);
                                    if (loginUserServerStaging != null) {
                                        // Arguments must follow the private constructor's
                                        // parameter order, which differs from the field
                                        // declaration order. Swapping two of the same-typed
                                        // RadioButtons here would still compile.
                                        return new ActivityLoginDevModeBinding((ConstraintLayout) rootView, versionTextView, loginUserTypeGroup, loginUserTypeClient, loginUserTypeCoach, loginUserTypeChildcoach, loginUserServerProd, loginUserServerPreProd, loginUserServerStaging);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through the nested ifs to here, and the message carries the
        // resource name of the first id not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
