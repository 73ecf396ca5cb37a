/*
 * Collects the login screen's views into final fields, so callers touch them directly instead of
 * looking them up. Callers either inflate the layout, which then calls bind, or call bind on a
 * root already inflated elsewhere. bind looks the views up in a fixed order and stops at the first
 * absent one. The binding is built only once all nine children are found, and the root must be a
 * ConstraintLayout.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.valterel.kahunas.R;

/**
 * View binding for activity_login; every field holds a view that must be present, or bind
 * throws.
 */
public final class ActivityLoginBinding implements ViewBinding {
    public final TextView checkboxText;
    public final EditText emailTextField;
    public final ImageButton fingerprintButton;
    public final MaterialButton loginButton;
    public final ImageView logoImageView;
    public final EditText passwordEditText;
    public final ProgressBar progressView;
    public final TextView resetPasswordButton;
    /**
     * The root stays private and is reached through getRoot, typed as ConstraintLayout so callers
     * need no cast.
     */
    private final ConstraintLayout rootView;
    public final CheckBox termsCheckbox;

    private ActivityLoginBinding(ConstraintLayout rootView, ImageView logoImageView, EditText emailTextField, EditText passwordEditText, ImageButton fingerprintButton, TextView resetPasswordButton, CheckBox termsCheckbox, TextView checkboxText, MaterialButton loginButton, ProgressBar progressView) {
        this.rootView = rootView;
        this.logoImageView = logoImageView;
        this.emailTextField = emailTextField;
        this.passwordEditText = passwordEditText;
        this.fingerprintButton = fingerprintButton;
        this.resetPasswordButton = resetPasswordButton;
        this.termsCheckbox = termsCheckbox;
        this.checkboxText = checkboxText;
        this.loginButton = loginButton;
        this.progressView = progressView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and is
     * never attached.
     */
    public static ActivityLoginBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; the parent only supplies layout parameters
        // here. Attaching, when asked, is done by addView below, which needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        // missingId is reassigned just before each lookup, so when a check fails it still holds
        // the id that was not found. For example, if the password field is absent, the email
        // lookup succeeded, missingId was set to password_edit_text, and that id reaches the
        // exception.
        int missingId = R.id.logo_image_view;
        // Each lookup is cast to the field's exact type, so a view with the right id but a
        // different class fails with a ClassCastException rather than the missing-view error.
        ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logo_image_view);
        if (logoImageView != null) {
            missingId = R.id.email_text_field;
            EditText emailTextField = (EditText) ViewBindings.findChildViewById(rootView, R.id.email_text_field);
            if (emailTextField != null) {
                missingId = R.id.password_edit_text;
                EditText passwordEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.password_edit_text);
                if (passwordEditText != null) {
                    missingId = R.id.fingerprint_button;
                    ImageButton fingerprintButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.fingerprint_button);
                    if (fingerprintButton != null) {
                        missingId = R.id.reset_password_button;
                        TextView resetPasswordButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.reset_password_button);
                        if (resetPasswordButton != null) {
                            missingId = R.id.terms_checkbox;
                            CheckBox termsCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.terms_checkbox);
                            if (termsCheckbox != null) {
                                missingId = R.id.checkbox_text;
                                TextView checkboxText = (TextView) ViewBindings.findChildViewById(rootView, R.id.checkbox_text);
                                if (checkboxText != null) {
                                    missingId = R.id.login_button;
                                    MaterialButton loginButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.login_button);
                                    if (loginButton != null) {
                                        missingId = R.id.progress_view;
                                        ProgressBar progressView = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_view);
                                        if (progressView != null) {
                                            // The root is cast to ConstraintLayout only after
                                            // every child is found, so a wrong root type surfaces
                                            // here as a ClassCastException.
                                            return new ActivityLoginBinding((ConstraintLayout) rootView, logoImageView, emailTextField, passwordEditText, fingerprintButton, resetPasswordButton, termsCheckbox, checkboxText, loginButton, progressView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName gives the package-qualified
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
