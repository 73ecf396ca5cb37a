/*
 * Wraps the inflated create-new-exercise layout in an object whose final fields hold each required
 * child view, so callers reach views without their own findViewById calls. The static inflate
 * methods build the view tree and pass its root to bind, which looks up every child by resource id
 * in a fixed order. Six included sub-layouts (the distance, kcal, reps, sets-reps and time fields
 * and the header) are wrapped in their own binding objects rather than exposed as plain views. If
 * any lookup returns null, bind throws and no binding object is created; otherwise the private
 * constructor stores all references once.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances exist only through bind, so every non-null field here was found in the same view tree
 * under rootView.
 */
public final class FragmentCreateNewExerciseBinding implements ViewBinding {
  /**
   * The root of the bound tree; bind casts the view it is given to LinearLayout, so a layout whose
   * root is another type fails with ClassCastException, but only after all child lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton ceAddAnotherBodypartBtn;

  @NonNull
  public final Button ceAddExerciseBtn;

  @NonNull
  public final LinearLayout ceBodyPartsContainer;

  @NonNull
  public final RecyclerView ceBodyPartsRecyclerview;

  /**
   * Holds a nested binding, not a View: the child views of the included layout with id
   * ce_distance_field are reached through this object, and its root view through its own accessor.
   */
  @NonNull
  public final CreateExerciseTypeDistanceBinding ceDistanceField;

  @NonNull
  public final EditText ceExerciseNameEditText;

  @NonNull
  public final Spinner ceExerciseTypeSpinner;

  @NonNull
  public final ImageButton ceExerciseTypeSpinnerArrowBtn;

  /**
   * Nested binding for the view with id ce_kcal_field, built the same way as ceDistanceField.
   */
  @NonNull
  public final CreateExerciseTypeKcalBinding ceKcalField;

  @NonNull
  public final EditText ceNotesEdittext;

  @NonNull
  public final CreateExerciseTypeRepsBinding ceRepsField;

  @NonNull
  public final CreateExerciseTypeSetsRepsBinding ceSetsRepsField;

  @NonNull
  public final MultiAutoCompleteTextView ceTagsEdittext;

  @NonNull
  public final CreateExerciseTypeTimeBinding ceTimeField;

  @NonNull
  public final LinearLayout ceUploadPhotoBtn;

  @NonNull
  public final TextView ceUploadPhotoBtnTitle;

  @NonNull
  public final LinearLayout ceUploadVideoBtn;

  @NonNull
  public final TextView ceUploadVideoBtnTitle;

  /**
   * Nested binding over the view with id header_view in this layout; the other layout binding
   * below wraps the same id with a different binding class.
   */
  @NonNull
  public final HeaderViewBottomsheetBinding headerView;

  @NonNull
  public final ImageButton uploadPhotoDeleteBtn;

  @NonNull
  public final ImageView uploadPhotoThumbnail;

  @NonNull
  public final ConstraintLayout uploadPhotoThumbnailContainer;

  @NonNull
  public final ImageButton uploadVideoDeleteBtn;

  @NonNull
  public final ImageView uploadVideoThumbnail;

  @NonNull
  public final ConstraintLayout uploadVideoThumbnailContainer;

  private FragmentCreateNewExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton ceAddAnotherBodypartBtn, @NonNull Button ceAddExerciseBtn,
      @NonNull LinearLayout ceBodyPartsContainer, @NonNull RecyclerView ceBodyPartsRecyclerview,
      @NonNull CreateExerciseTypeDistanceBinding ceDistanceField,
      @NonNull EditText ceExerciseNameEditText, @NonNull Spinner ceExerciseTypeSpinner,
      @NonNull ImageButton ceExerciseTypeSpinnerArrowBtn,
      @NonNull CreateExerciseTypeKcalBinding ceKcalField, @NonNull EditText ceNotesEdittext,
      @NonNull CreateExerciseTypeRepsBinding ceRepsField,
      @NonNull CreateExerciseTypeSetsRepsBinding ceSetsRepsField,
      @NonNull MultiAutoCompleteTextView ceTagsEdittext,
      @NonNull CreateExerciseTypeTimeBinding ceTimeField,
      @NonNull LinearLayout ceUploadPhotoBtn, @NonNull TextView ceUploadPhotoBtnTitle,
      @NonNull LinearLayout ceUploadVideoBtn, @NonNull TextView ceUploadVideoBtnTitle,
      @NonNull HeaderViewBottomsheetBinding headerView, @NonNull ImageButton uploadPhotoDeleteBtn,
      @NonNull ImageView uploadPhotoThumbnail,
      @NonNull ConstraintLayout uploadPhotoThumbnailContainer,
      @NonNull ImageButton uploadVideoDeleteBtn, @NonNull ImageView uploadVideoThumbnail,
      @NonNull ConstraintLayout uploadVideoThumbnailContainer) {
    this.rootView = rootView;
    this.ceAddAnotherBodypartBtn = ceAddAnotherBodypartBtn;
    this.ceAddExerciseBtn = ceAddExerciseBtn;
    this.ceBodyPartsContainer = ceBodyPartsContainer;
    this.ceBodyPartsRecyclerview = ceBodyPartsRecyclerview;
    this.ceDistanceField = ceDistanceField;
    this.ceExerciseNameEditText = ceExerciseNameEditText;
    this.ceExerciseTypeSpinner = ceExerciseTypeSpinner;
    this.ceExerciseTypeSpinnerArrowBtn = ceExerciseTypeSpinnerArrowBtn;
    this.ceKcalField = ceKcalField;
    this.ceNotesEdittext = ceNotesEdittext;
    this.ceRepsField = ceRepsField;
    this.ceSetsRepsField = ceSetsRepsField;
    this.ceTagsEdittext = ceTagsEdittext;
    this.ceTimeField = ceTimeField;
    this.ceUploadPhotoBtn = ceUploadPhotoBtn;
    this.ceUploadPhotoBtnTitle = ceUploadPhotoBtnTitle;
    this.ceUploadVideoBtn = ceUploadVideoBtn;
    this.ceUploadVideoBtnTitle = ceUploadVideoBtnTitle;
    this.headerView = headerView;
    this.uploadPhotoDeleteBtn = uploadPhotoDeleteBtn;
    this.uploadPhotoThumbnail = uploadPhotoThumbnail;
    this.uploadPhotoThumbnailContainer = uploadPhotoThumbnailContainer;
    this.uploadVideoDeleteBtn = uploadVideoDeleteBtn;
    this.uploadVideoThumbnail = uploadVideoThumbnail;
    this.uploadVideoThumbnailContainer = uploadVideoThumbnailContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateNewExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateNewExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attach is false so
    // inflate returns the new root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_create_new_exercise, parent, false);
    // Precondition: when attachToParent is true, parent must not be null, or the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the same views are found either way.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateNewExerciseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // The labelled block lets each failed check jump straight to the error path below, skipping
    // the constructor call; id then holds exactly the id that failed, e.g. if
    // ce_body_parts_container is absent, the first two lookups pass and id is left at that third
    // id.
    missingId: {
      id = R.id.ce_add_another_bodypart_btn;
      // The generic result type is inferred from the assignment, so a view of another class under
      // this id fails here with ClassCastException instead of reaching the null check.
      MaterialButton ceAddAnotherBodypartBtn = ViewBindings.findChildViewById(rootView, id);
      if (ceAddAnotherBodypartBtn == null) {
        break missingId;
      }

      id = R.id.ce_add_exercise_btn;
      Button ceAddExerciseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ceAddExerciseBtn == null) {
        break missingId;
      }

      id = R.id.ce_body_parts_container;
      LinearLayout ceBodyPartsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ceBodyPartsContainer == null) {
        break missingId;
      }

      id = R.id.ce_body_parts_recyclerview;
      RecyclerView ceBodyPartsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ceBodyPartsRecyclerview == null) {
        break missingId;
      }

      id = R.id.ce_distance_field;
      // Included layouts are fetched as plain View and only wrapped after the null check, so the
      // nested bind is never handed null.
      View ceDistanceField = ViewBindings.findChildViewById(rootView, id);
      if (ceDistanceField == null) {
        break missingId;
      }
      CreateExerciseTypeDistanceBinding binding_ceDistanceField = CreateExerciseTypeDistanceBinding.bind(ceDistanceField);

      id = R.id.ce_exercise_name_edit_text;
      EditText ceExerciseNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (ceExerciseNameEditText == null) {
        break missingId;
      }

      id = R.id.ce_exercise_type_spinner;
      Spinner ceExerciseTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ceExerciseTypeSpinner == null) {
        break missingId;
      }

      id = R.id.ce_exercise_type_spinner_arrow_btn;
      ImageButton ceExerciseTypeSpinnerArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (ceExerciseTypeSpinnerArrowBtn == null) {
        break missingId;
      }

      id = R.id.ce_kcal_field;
      View ceKcalField = ViewBindings.findChildViewById(rootView, id);
      if (ceKcalField == null) {
        break missingId;
      }
      CreateExerciseTypeKcalBinding binding_ceKcalField = CreateExerciseTypeKcalBinding.bind(ceKcalField);

      id = R.id.ce_notes_edittext;
      EditText ceNotesEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceNotesEdittext == null) {
        break missingId;
      }

      id = R.id.ce_reps_field;
      View ceRepsField = ViewBindings.findChildViewById(rootView, id);
      if (ceRepsField == null) {
        break missingId;
      }
      CreateExerciseTypeRepsBinding binding_ceRepsField = CreateExerciseTypeRepsBinding.bind(ceRepsField);

      id = R.id.ce_sets_reps_field;
      View ceSetsRepsField = ViewBindings.findChildViewById(rootView, id);
      if (ceSetsRepsField == null) {
        break missingId;
      }
      CreateExerciseTypeSetsRepsBinding binding_ceSetsRepsField = CreateExerciseTypeSetsRepsBinding.bind(ceSetsRepsField);

      id = R.id.ce_tags_edittext;
      MultiAutoCompleteTextView ceTagsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ceTagsEdittext == null) {
        break missingId;
      }

      id = R.id.ce_time_field;
      View ceTimeField = ViewBindings.findChildViewById(rootView, id);
      if (ceTimeField == null) {
        break missingId;
      }
      CreateExerciseTypeTimeBinding binding_ceTimeField = CreateExerciseTypeTimeBinding.bind(ceTimeField);

      id = R.id.ce_upload_photo_btn;
      LinearLayout ceUploadPhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (ceUploadPhotoBtn == null) {
        break missingId;
      }

      id = R.id.ce_upload_photo_btn_title;
      TextView ceUploadPhotoBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (ceUploadPhotoBtnTitle == null) {
        break missingId;
      }

      id = R.id.ce_upload_video_btn;
      LinearLayout ceUploadVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (ceUploadVideoBtn == null) {
        break missingId;
      }

      id = R.id.ce_upload_video_btn_title;
      TextView ceUploadVideoBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (ceUploadVideoBtnTitle == null) {
        break missingId;
      }

      id = R.id.header_view;
      // Same wrap-after-check step as the other included layouts, using the bottom-sheet header
      // binding class.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderViewBottomsheetBinding binding_headerView = HeaderViewBottomsheetBinding.bind(headerView);

      id = R.id.upload_photo_delete_btn;
      ImageButton uploadPhotoDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoDeleteBtn == null) {
        break missingId;
      }

      id = R.id.upload_photo_thumbnail;
      ImageView uploadPhotoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoThumbnail == null) {
        break missingId;
      }

      id = R.id.upload_photo_thumbnail_container;
      ConstraintLayout uploadPhotoThumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoThumbnailContainer == null) {
        break missingId;
      }

      id = R.id.upload_video_delete_btn;
      ImageButton uploadVideoDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideoDeleteBtn == null) {
        break missingId;
      }

      id = R.id.upload_video_thumbnail;
      ImageView uploadVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.upload_video_thumbnail_container;
      ConstraintLayout uploadVideoThumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideoThumbnailContainer == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly; several share a type
      // (two EditTexts, several LinearLayouts, ImageButtons and ImageViews), so a swap would
      // compile and silently bind the wrong view.
      return new FragmentCreateNewExerciseBinding((LinearLayout) rootView, ceAddAnotherBodypartBtn,
          ceAddExerciseBtn, ceBodyPartsContainer, ceBodyPartsRecyclerview, binding_ceDistanceField,
          ceExerciseNameEditText, ceExerciseTypeSpinner, ceExerciseTypeSpinnerArrowBtn,
          binding_ceKcalField, ceNotesEdittext, binding_ceRepsField, binding_ceSetsRepsField,
          ceTagsEdittext, binding_ceTimeField, ceUploadPhotoBtn, ceUploadPhotoBtnTitle,
          ceUploadVideoBtn, ceUploadVideoBtnTitle, binding_headerView, uploadPhotoDeleteBtn,
          uploadPhotoThumbnail, uploadPhotoThumbnailContainer, uploadVideoDeleteBtn,
          uploadVideoThumbnail, uploadVideoThumbnailContainer);
    }
    // Reached only by a break; getResourceName turns the failed numeric id into its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException carrying the resource name, so a caller sees
    // which required view the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
