/*
 * Holds typed references to the views of the create_vault_fragment layout so callers can use them
 * without repeated lookups. Both inflate overloads inflate that layout and pass its root to bind.
 * bind looks up each required child by ID in a fixed order and fails on the first one that is
 * absent. The header child is wrapped in its own HeaderViewBinding rather than stored as a bare
 * view. Every reference is final and set once by the private constructor, so an instance always
 * reflects the single view tree it was bound to.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class CreateVaultFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed view to LinearLayout, so that view must be the
   * layout's root rather than some other view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner accessSpinner;

  @NonNull
  public final LinearLayout accessView;

  @NonNull
  public final LinearLayout addContentView;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final Button editorTypeButton;

  @NonNull
  public final ImageView fileIconImage;

  @NonNull
  public final TextView fileTitleTextView;

  @NonNull
  public final Button fileTypeButton;

  @NonNull
  public final LinearLayout fileView;

  @NonNull
  public final Spinner futureTermSpinner;

  @NonNull
  public final EditText futureTermTextField;

  @NonNull
  public final LinearLayout futureView;

  /**
   * Unlike the other fields, this is a nested binding. HeaderViewBinding.bind builds it from the
   * view with ID header_view, so the header's own children are reached through it.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final TextView nameTitleTextView;

  @NonNull
  public final Spinner packageSpinner;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText titleTextField;

  @NonNull
  public final ImageView uploadIconImage;

  @NonNull
  public final TextView uploadTitleTextView;

  @NonNull
  public final EditText videoUrlEditText;

  @NonNull
  public final Button videoUrlTypeButton;

  /**
   * Private so that instances come only from bind, which ensures every argument was found in the
   * same tree before any of them is stored.
   */
  private CreateVaultFragmentBinding(@NonNull LinearLayout rootView, @NonNull Spinner accessSpinner,
      @NonNull LinearLayout accessView, @NonNull LinearLayout addContentView,
      @NonNull EditText contentEditText, @NonNull Button editorTypeButton,
      @NonNull ImageView fileIconImage, @NonNull TextView fileTitleTextView,
      @NonNull Button fileTypeButton, @NonNull LinearLayout fileView,
      @NonNull Spinner futureTermSpinner, @NonNull EditText futureTermTextField,
      @NonNull LinearLayout futureView, @NonNull HeaderViewBinding headerView,
      @NonNull TextView nameTitleTextView, @NonNull Spinner packageSpinner,
      @NonNull ProgressBar progressView, @NonNull Button submitButton,
      @NonNull EditText titleTextField, @NonNull ImageView uploadIconImage,
      @NonNull TextView uploadTitleTextView, @NonNull EditText videoUrlEditText,
      @NonNull Button videoUrlTypeButton) {
    this.rootView = rootView;
    this.accessSpinner = accessSpinner;
    this.accessView = accessView;
    this.addContentView = addContentView;
    this.contentEditText = contentEditText;
    this.editorTypeButton = editorTypeButton;
    this.fileIconImage = fileIconImage;
    this.fileTitleTextView = fileTitleTextView;
    this.fileTypeButton = fileTypeButton;
    this.fileView = fileView;
    this.futureTermSpinner = futureTermSpinner;
    this.futureTermTextField = futureTermTextField;
    this.futureView = futureView;
    this.headerView = headerView;
    this.nameTitleTextView = nameTitleTextView;
    this.packageSpinner = packageSpinner;
    this.progressView = progressView;
    this.submitButton = submitButton;
    this.titleTextField = titleTextField;
    this.uploadIconImage = uploadIconImage;
    this.uploadTitleTextView = uploadTitleTextView;
    this.videoUrlEditText = videoUrlEditText;
    this.videoUrlTypeButton = videoUrlTypeButton;
  }

  /**
   * Returns the view the binding was created from, the LinearLayout cast in bind. For an inflated
   * binding this is the layout's root, not the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static CreateVaultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is then used to
   * add the root.
   */
  @NonNull
  public static CreateVaultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root. With true, LayoutInflater would
    // return parent instead and bind would search the wrong tree. The parent is still used to
    // build layout params for the root.
    View root = inflater.inflate(R.layout.create_vault_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateVaultFragmentBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so when a lookup breaks out of the block,
    // the message below names exactly the view that was missing.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. The only normal
    // way out is the return at its end.
    missingId: {
      id = R.id.access_spinner;
      // Lookups run in field order and stop at the first null. For example, if access_spinner is
      // found but access_view is not, id is R.id.access_view when the block exits and the later
      // views are never searched.
      Spinner accessSpinner = ViewBindings.findChildViewById(rootView, id);
      if (accessSpinner == null) {
        break missingId;
      }

      id = R.id.access_view;
      LinearLayout accessView = ViewBindings.findChildViewById(rootView, id);
      if (accessView == null) {
        break missingId;
      }

      id = R.id.add_content_view;
      LinearLayout addContentView = ViewBindings.findChildViewById(rootView, id);
      if (addContentView == null) {
        break missingId;
      }

      id = R.id.content_edit_text;
      EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.editor_type_button;
      Button editorTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (editorTypeButton == null) {
        break missingId;
      }

      id = R.id.file_icon_image;
      ImageView fileIconImage = ViewBindings.findChildViewById(rootView, id);
      if (fileIconImage == null) {
        break missingId;
      }

      id = R.id.file_title_text_view;
      TextView fileTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileTitleTextView == null) {
        break missingId;
      }

      id = R.id.file_type_button;
      Button fileTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeButton == null) {
        break missingId;
      }

      id = R.id.file_view;
      LinearLayout fileView = ViewBindings.findChildViewById(rootView, id);
      if (fileView == null) {
        break missingId;
      }

      id = R.id.future_term_spinner;
      Spinner futureTermSpinner = ViewBindings.findChildViewById(rootView, id);
      if (futureTermSpinner == null) {
        break missingId;
      }

      id = R.id.future_term_text_field;
      EditText futureTermTextField = ViewBindings.findChildViewById(rootView, id);
      if (futureTermTextField == null) {
        break missingId;
      }

      id = R.id.future_view;
      LinearLayout futureView = ViewBindings.findChildViewById(rootView, id);
      if (futureView == null) {
        break missingId;
      }

      id = R.id.header_view;
      // Looked up as a plain View because only HeaderViewBinding.bind needs its concrete type. The
      // nested binding is built only after the null check passes.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.name_title_text_view;
      TextView nameTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleTextView == null) {
        break missingId;
      }

      id = R.id.package_spinner;
      Spinner packageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (packageSpinner == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_text_field;
      EditText titleTextField = ViewBindings.findChildViewById(rootView, id);
      if (titleTextField == null) {
        break missingId;
      }

      id = R.id.upload_icon_image;
      ImageView uploadIconImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadIconImage == null) {
        break missingId;
      }

      id = R.id.upload_title_text_view;
      TextView uploadTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadTitleTextView == null) {
        break missingId;
      }

      id = R.id.video_url_edit_text;
      EditText videoUrlEditText = ViewBindings.findChildViewById(rootView, id);
      if (videoUrlEditText == null) {
        break missingId;
      }

      id = R.id.video_url_type_button;
      Button videoUrlTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (videoUrlTypeButton == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new CreateVaultFragmentBinding((LinearLayout) rootView, accessSpinner, accessView,
          addContentView, contentEditText, editorTypeButton, fileIconImage, fileTitleTextView,
          fileTypeButton, fileView, futureTermSpinner, futureTermTextField, futureView,
          binding_headerView, nameTitleTextView, packageSpinner, progressView, submitButton,
          titleTextField, uploadIconImage, uploadTitleTextView, videoUrlEditText,
          videoUrlTypeButton);
    }
    // getResourceName turns the numeric ID into its full resource name (package, type and entry)
    // so the error is readable. The name is resolved from rootView's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout lacking a required view fails at bind time
    // rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
