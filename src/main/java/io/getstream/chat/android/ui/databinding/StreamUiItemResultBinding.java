/*
 * Gives typed access to a result item layout: a ConstraintLayout root holding an ImageView, two
 * AppCompatTextViews and a nested RecyclerView. The inflate overloads inflate the layout and pass
 * the root to bind. bind finds the four children by ID in order and builds the holder, or throws
 * naming the first one that is absent.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiItemResultBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView award;

  @NonNull
  public final AppCompatTextView option;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final AppCompatTextView votes;

  private StreamUiItemResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView award,
      @NonNull AppCompatTextView option, @NonNull RecyclerView optionList,
      @NonNull AppCompatTextView votes) {
    this.rootView = rootView;
    this.award = award;
    this.option = option;
    this.optionList = optionList;
    this.votes = votes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the parent only supplies layout params. The view is
    // added below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.stream_ui_item_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned just before each lookup, it still names the failed view after a
    // break. With award present but option missing, the message names R.id.option.
    missingId: {
      id = R.id.award;
      ImageView award = ViewBindings.findChildViewById(rootView, id);
      if (award == null) {
        break missingId;
      }

      id = R.id.option;
      AppCompatTextView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.optionList;
      RecyclerView optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.votes;
      AppCompatTextView votes = ViewBindings.findChildViewById(rootView, id);
      if (votes == null) {
        break missingId;
      }

      // Needs all four views found and a ConstraintLayout root; another root type makes the cast
      // throw ClassCastException.
      return new StreamUiItemResultBinding((ConstraintLayout) rootView, award, option, optionList,
          votes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
