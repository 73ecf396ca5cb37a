/*
 * Holds typed references to the views of the fragment_view_plans_container layout, including a tab
 * strip, a pager, a document list and several buttons. Inflation builds the tree and hands its
 * root to bind. bind resolves each child by ID in field order and either constructs the binding or
 * throws, naming the first missing ID. The private constructor means every instance has all
 * references set, and the header section is wrapped in a nested HeaderViewBinding.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valterel.kahunas.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Fields are final and set once by bind; the root stays private and is reached through getRoot.
 */
public final class FragmentViewPlansContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final ScrollView contentTextViewContainer;

  @NonNull
  public final LinearLayout docAttachedView;

  @NonNull
  public final ImageView docIcon;

  @NonNull
  public final TextView docTitle;

  @NonNull
  public final RecyclerView docsRecyclerView;

  /**
   * Wraps the header's views in their own binding, so reach them through this object rather than
   * searching the root.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final Button logWorkoutButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ImageButton shoppingListButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout videoAttachedView;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageButton workoutLogbookBtn;

  /**
   * Only bind calls this, after each argument has passed its null check. Several parameters share
   * a type, such as the three ImageButtons and the two ImageViews, so a swapped pair in the call
   * would compile and wire the wrong view.
   */
  private FragmentViewPlansContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTextView, @NonNull ScrollView contentTextViewContainer,
      @NonNull LinearLayout docAttachedView, @NonNull ImageView docIcon,
      @NonNull TextView docTitle, @NonNull RecyclerView docsRecyclerView,
      @NonNull HeaderViewBinding headerView, @NonNull Button logWorkoutButton,
      @NonNull ImageButton menuButton, @NonNull ImageButton shoppingListButton,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout videoAttachedView,
      @NonNull ImageView videoIcon, @NonNull TextView videoTitle, @NonNull ViewPager2 viewPager,
      @NonNull ImageButton workoutLogbookBtn) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.contentTextViewContainer = contentTextViewContainer;
    this.docAttachedView = docAttachedView;
    this.docIcon = docIcon;
    this.docTitle = docTitle;
    this.docsRecyclerView = docsRecyclerView;
    this.headerView = headerView;
    this.logWorkoutButton = logWorkoutButton;
    this.menuButton = menuButton;
    this.shoppingListButton = shoppingListButton;
    this.tabLayout = tabLayout;
    this.videoAttachedView = videoAttachedView;
    this.videoIcon = videoIcon;
    this.videoTitle = videoTitle;
    this.viewPager = viewPager;
    this.workoutLogbookBtn = workoutLogbookBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout so callers need no cast; bind casts the root to this type.
    return rootView;
  }

  @NonNull
  public static FragmentViewPlansContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPlansContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return the parent, not the
    // layout's root; the parent is still passed so the root's layout parameters are built for it.
    // Attaching with a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_view_plans_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All sixteen child lookups must succeed; there is no partial result. If docs_recycler_view is
   * missing, the five lookups before it succeed, id is left at R.id.docs_recycler_view, and the
   * message names that resource. A root that is not a ViewGroup makes the first lookup fail, so
   * content_text_view is reported. A ViewGroup root that is not a LinearLayout passes every lookup
   * and fails at the final cast with ClassCastException.
   */
  @NonNull
  public static FragmentViewPlansContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content_text_view;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.content_text_view_container;
      ScrollView contentTextViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentTextViewContainer == null) {
        break missingId;
      }

      id = R.id.doc_attached_view;
      LinearLayout docAttachedView = ViewBindings.findChildViewById(rootView, id);
      if (docAttachedView == null) {
        break missingId;
      }

      id = R.id.doc_icon;
      ImageView docIcon = ViewBindings.findChildViewById(rootView, id);
      if (docIcon == null) {
        break missingId;
      }

      id = R.id.doc_title;
      TextView docTitle = ViewBindings.findChildViewById(rootView, id);
      if (docTitle == null) {
        break missingId;
      }

      id = R.id.docs_recycler_view;
      RecyclerView docsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (docsRecyclerView == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // HeaderViewBinding.bind runs before the remaining lookups; anything it throws leaves this
      // method directly, not through the missingId path.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.log_workout_button;
      Button logWorkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutButton == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.shopping_list_button;
      ImageButton shoppingListButton = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.video_attached_view;
      LinearLayout videoAttachedView = ViewBindings.findChildViewById(rootView, id);
      if (videoAttachedView == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.workout_logbook_btn;
      ImageButton workoutLogbookBtn = ViewBindings.findChildViewById(rootView, id);
      if (workoutLogbookBtn == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters exactly.
      return new FragmentViewPlansContainerBinding((LinearLayout) rootView, contentTextView,
          contentTextViewContainer, docAttachedView, docIcon, docTitle, docsRecyclerView,
          binding_headerView, logWorkoutButton, menuButton, shoppingListButton, tabLayout,
          videoAttachedView, videoIcon, videoTitle, viewPager, workoutLogbookBtn);
    }
    // Converts the failing numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
