/*
 * Connects the account details form to code: email, first name, last name and phone EditTexts, a
 * progress bar and a save button under a LinearLayout root. inflate builds the tree from
 * R.layout.fragment_account_details and hands it to bind. bind resolves the six views in order and
 * returns a binding only when all of them are present. The fields are public and final, so code
 * reads the inputs directly, and getRoot returns the root view to display.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valterel.kahunas.R;

/**
 * Binding for fragment_account_details: the personal information form of the profile.
 */
public final class FragmentAccountDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailInputText;

  @NonNull
  public final EditText firstNameInputText;

  @NonNull
  public final EditText lastNameInputText;

  @NonNull
  public final EditText phoneInputText;

  /**
   * The progress bar is bound alongside the inputs; nothing here sets its visibility, so the
   * layout's declared state is where it starts.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  private FragmentAccountDetailsBinding(@NonNull LinearLayout rootView, @NonNull EditText emailInputText, @NonNull EditText firstNameInputText, @NonNull EditText lastNameInputText, @NonNull EditText phoneInputText, @NonNull ProgressBar progressBar, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.emailInputText = emailInputText;
    this.firstNameInputText = firstNameInputText;
    this.lastNameInputText = lastNameInputText;
    this.phoneInputText = phoneInputText;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return parent, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDetailsBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      id = R.id.email_input_text;
      EditText emailInputText = ViewBindings.findChildViewById(rootView, id);
      if (emailInputText == null) {
        break missingId;
      }

      id = R.id.first_name_input_text;
      EditText firstNameInputText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputText == null) {
        break missingId;
      }

      id = R.id.last_name_input_text;
      EditText lastNameInputText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputText == null) {
        break missingId;
      }

      id = R.id.phone_input_text;
      EditText phoneInputText = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputText == null) {
        break missingId;
      }

      // id is reassigned before each lookup, and a null result breaks out whatever the view type.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reaching this line means all six lookups returned views, which matches the constructor's
      // non-null parameters.
      return new FragmentAccountDetailsBinding((LinearLayout) rootView, emailInputText, firstNameInputText, lastNameInputText, phoneInputText, progressBar, saveButton);
    }
    // getResourceName turns the numeric id into a name such as package:id/phone_input_text, and it
    // throws if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
