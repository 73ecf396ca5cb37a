/*
 * Wraps the views of the account settings layout in one object with a typed field per view, so
 * callers reach each control without their own lookups. Either inflate overload reads the layout
 * and hands the new root to bind. bind finds all nineteen required views beneath that root and
 * passes them, with the root, to the private constructor. No view is optional: if any one is
 * absent, bind throws instead of building a partial object. All fields are final, so the object
 * keeps pointing at the same views for its whole life.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.button.MaterialButton;

/**
 * The ViewBinding interface asks only for getRoot; the public fields are extras that callers read
 * directly.
 */
public final class FragmentAccountSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as NestedScrollView because bind
   * casts the root it receives to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnConnect;

  @NonNull
  public final MaterialButton btnDisconnect;

  @NonNull
  public final MaterialButton btnSelectFieldsForMapping;

  @NonNull
  public final LinearLayout llBlockForAnAuthorizedUserInGoogle;

  @NonNull
  public final LinearLayout llBlockForAnUnAuthorizedUserInGoogle;

  @NonNull
  public final LinearLayout llSynchronizeFormsContainer;

  @NonNull
  public final Spinner reportIssueSpiner;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View spinnerDisabledCover;

  @NonNull
  public final Spinner themeSpinner;

  @NonNull
  public final Spinner timezoneSpinner;

  @NonNull
  public final TextView tvConnectGoogleFitTitle;

  @NonNull
  public final TextView tvConntectGoogleFitDescription;

  @NonNull
  public final TextView tvConntectGoogleFitExtendedDescription;

  /**
   * Distinct from tvConnectGoogleFitTitle: bind looks the two up under different ids, so each
   * field points at its own view.
   */
  @NonNull
  public final TextView tvConntectGoogleFitTitle;

  @NonNull
  public final TextView tvSynchronizeFormsDescription;

  @NonNull
  public final TextView tvSynchronizeFormsTitle;

  @NonNull
  public final LinearLayout waterLevelContainer;

  @NonNull
  public final Spinner waterLevelSpinner;

  @NonNull
  public final TextView waterLevelTitle;

  private FragmentAccountSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnConnect, @NonNull MaterialButton btnDisconnect,
      @NonNull MaterialButton btnSelectFieldsForMapping,
      @NonNull LinearLayout llBlockForAnAuthorizedUserInGoogle,
      @NonNull LinearLayout llBlockForAnUnAuthorizedUserInGoogle,
      @NonNull LinearLayout llSynchronizeFormsContainer, @NonNull Spinner reportIssueSpiner,
      @NonNull View spinnerDisabledCover, @NonNull Spinner themeSpinner,
      @NonNull Spinner timezoneSpinner, @NonNull TextView tvConnectGoogleFitTitle,
      @NonNull TextView tvConntectGoogleFitDescription,
      @NonNull TextView tvConntectGoogleFitExtendedDescription,
      @NonNull TextView tvConntectGoogleFitTitle, @NonNull TextView tvSynchronizeFormsDescription,
      @NonNull TextView tvSynchronizeFormsTitle, @NonNull LinearLayout waterLevelContainer,
      @NonNull Spinner waterLevelSpinner, @NonNull TextView waterLevelTitle) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnDisconnect = btnDisconnect;
    this.btnSelectFieldsForMapping = btnSelectFieldsForMapping;
    this.llBlockForAnAuthorizedUserInGoogle = llBlockForAnAuthorizedUserInGoogle;
    this.llBlockForAnUnAuthorizedUserInGoogle = llBlockForAnUnAuthorizedUserInGoogle;
    this.llSynchronizeFormsContainer = llSynchronizeFormsContainer;
    this.reportIssueSpiner = reportIssueSpiner;
    this.spinnerDisabledCover = spinnerDisabledCover;
    this.themeSpinner = themeSpinner;
    this.timezoneSpinner = timezoneSpinner;
    this.tvConnectGoogleFitTitle = tvConnectGoogleFitTitle;
    this.tvConntectGoogleFitDescription = tvConntectGoogleFitDescription;
    this.tvConntectGoogleFitExtendedDescription = tvConntectGoogleFitExtendedDescription;
    this.tvConntectGoogleFitTitle = tvConntectGoogleFitTitle;
    this.tvSynchronizeFormsDescription = tvSynchronizeFormsDescription;
    this.tvSynchronizeFormsTitle = tvSynchronizeFormsTitle;
    this.waterLevelContainer = waterLevelContainer;
    this.waterLevelSpinner = waterLevelSpinner;
    this.waterLevelTitle = waterLevelTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root instance given to the constructor, which is the view to set as a
    // screen's content.
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and is left unattached, so the caller
    // must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root rather
    // than the parent, while still using the parent, if given, to build the root's layout params;
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_account_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path; id is set before
    // each lookup, so on a break it still holds the id that found nothing. For example, if
    // btnConnect and btnDisconnect are found but btnSelectFieldsForMapping is not, id is
    // R.id.btnSelectFieldsForMapping when the block exits.
    missingId: {
      id = R.id.btnConnect;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing has the id; if the view found is of another class, the assignment to the
      // typed local throws ClassCastException.
      MaterialButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btnDisconnect;
      MaterialButton btnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.btnSelectFieldsForMapping;
      MaterialButton btnSelectFieldsForMapping = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFieldsForMapping == null) {
        break missingId;
      }

      id = R.id.llBlockForAnAuthorizedUserInGoogle;
      LinearLayout llBlockForAnAuthorizedUserInGoogle = ViewBindings.findChildViewById(rootView, id);
      if (llBlockForAnAuthorizedUserInGoogle == null) {
        break missingId;
      }

      id = R.id.llBlockForAnUnAuthorizedUserInGoogle;
      LinearLayout llBlockForAnUnAuthorizedUserInGoogle = ViewBindings.findChildViewById(rootView, id);
      if (llBlockForAnUnAuthorizedUserInGoogle == null) {
        break missingId;
      }

      id = R.id.llSynchronizeFormsContainer;
      LinearLayout llSynchronizeFormsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSynchronizeFormsContainer == null) {
        break missingId;
      }

      // The resource ids here use snake_case while the fields use camelCase, so renaming an id in
      // the layout means changing the matching R.id reference here, not the field name.
      id = R.id.report_issue_spiner;
      Spinner reportIssueSpiner = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueSpiner == null) {
        break missingId;
      }

      id = R.id.spinner_disabled_cover;
      View spinnerDisabledCover = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDisabledCover == null) {
        break missingId;
      }

      id = R.id.theme_spinner;
      Spinner themeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (themeSpinner == null) {
        break missingId;
      }

      id = R.id.timezone_spinner;
      Spinner timezoneSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timezoneSpinner == null) {
        break missingId;
      }

      id = R.id.tvConnectGoogleFitTitle;
      TextView tvConnectGoogleFitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectGoogleFitTitle == null) {
        break missingId;
      }

      id = R.id.tvConntectGoogleFitDescription;
      TextView tvConntectGoogleFitDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvConntectGoogleFitDescription == null) {
        break missingId;
      }

      id = R.id.tvConntectGoogleFitExtendedDescription;
      TextView tvConntectGoogleFitExtendedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvConntectGoogleFitExtendedDescription == null) {
        break missingId;
      }

      id = R.id.tvConntectGoogleFitTitle;
      TextView tvConntectGoogleFitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConntectGoogleFitTitle == null) {
        break missingId;
      }

      id = R.id.tvSynchronizeFormsDescription;
      TextView tvSynchronizeFormsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSynchronizeFormsDescription == null) {
        break missingId;
      }

      id = R.id.tvSynchronizeFormsTitle;
      TextView tvSynchronizeFormsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSynchronizeFormsTitle == null) {
        break missingId;
      }

      id = R.id.waterLevelContainer;
      LinearLayout waterLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (waterLevelContainer == null) {
        break missingId;
      }

      id = R.id.water_level_spinner;
      Spinner waterLevelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (waterLevelSpinner == null) {
        break missingId;
      }

      id = R.id.waterLevelTitle;
      TextView waterLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (waterLevelTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a NestedScrollView.
      return new FragmentAccountSettingsBinding((NestedScrollView) rootView, btnConnect,
          btnDisconnect, btnSelectFieldsForMapping, llBlockForAnAuthorizedUserInGoogle,
          llBlockForAnUnAuthorizedUserInGoogle, llSynchronizeFormsContainer, reportIssueSpiner,
          spinnerDisabledCover, themeSpinner, timezoneSpinner, tvConnectGoogleFitTitle,
          tvConntectGoogleFitDescription, tvConntectGoogleFitExtendedDescription,
          tvConntectGoogleFitTitle, tvSynchronizeFormsDescription, tvSynchronizeFormsTitle,
          waterLevelContainer, waterLevelSpinner, waterLevelTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means that callers of bind or inflate never
    // receive an object with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
