/*
 * Implements the client header binding with one dirty bit per input plus one for full
 * invalidation, and updates only the views whose inputs changed. Each setter stores its value,
 * sets its bit under the instance lock and requests a rebind. executeBindings takes a snapshot of
 * the bits and clears them. It then derives the message badge visibility from the unread flag,
 * reads the user's name and notification count, and applies each group only if its mask matches.
 */
package com.valterel.kahunas.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.BR;
import com.valterel.kahunas.R;
import com.valterel.kahunas.supportingFiles.model.KIOUser;

public class ClientHeaderViewBindingImpl extends ClientHeaderViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Eight views are found by id into slots 4 to 11 of a twelve-slot array. mapBindings fills
    // slots 0 to 3 (the root and the three variable-driven views) from its walk of the tree.
    sViewsWithIds.put(R.id.profile_button_container, 4);
    sViewsWithIds.put(R.id.profile_button, 5);
    sViewsWithIds.put(R.id.textView2, 6);
    sViewsWithIds.put(R.id.username_clickable_view, 7);
    sViewsWithIds.put(R.id.arrowIcon, 8);
    sViewsWithIds.put(R.id.messages_button, 9);
    sViewsWithIds.put(R.id.notifications_button, 10);
    sViewsWithIds.put(R.id.guideline3, 11);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Bits: 0x1 is the unread flag, 0x2 the unread count, 0x4 the user and 0x8 a full invalidation.
   * Starting at all ones keeps every group dirty until the first pass.
   */
  private long mDirtyFlags = -1L;

  public ClientHeaderViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ClientHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (com.valterel.kahunas.base.common.ui.BadgeTextView) bindings[2]
        , (android.widget.ImageButton) bindings[9]
        , (com.valterel.kahunas.base.common.ui.BadgeTextView) bindings[3]
        , (android.widget.ImageButton) bindings[10]
        , (android.widget.ImageView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.messageBadgeCountTv.setTag(null);
    this.notificationBadgeCountTv.setTag(null);
    this.userNameTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 0x8 alone. 0x8 is part of every mask used below (0x9, 0xa,
      // 0xc), so every bound view is rewritten.
      mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for ids outside the three declared variables. A value of the wrong type makes
    // the cast throw ClassCastException.
    if (BR.haveChatUnreadMessages == variableId) {
      setHaveChatUnreadMessages((java.lang.Boolean) variable);
    }
    else if (BR.chatUnreadMessagesCount == variableId) {
      setChatUnreadMessagesCount((java.lang.String) variable);
    }
    else if (BR.userData == variableId) {
      setUserData((com.valterel.kahunas.supportingFiles.model.KIOUser) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHaveChatUnreadMessages(@Nullable Boolean HaveChatUnreadMessages) {
    this.mHaveChatUnreadMessages = HaveChatUnreadMessages;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.haveChatUnreadMessages);
    super.requestRebind();
  }

  @Override
  public void setChatUnreadMessagesCount(@Nullable String ChatUnreadMessagesCount) {
    this.mChatUnreadMessagesCount = ChatUnreadMessagesCount;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.chatUnreadMessagesCount);
    super.requestRebind();
  }

  @Override
  public void setUserData(@Nullable KIOUser UserData) {
    this.mUserData = UserData;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.userData);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking the snapshot and resetting under the lock means a setter that races with this pass
      // sets its bit for the next rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean haveChatUnreadMessages = mHaveChatUnreadMessages;
    java.lang.String chatUnreadMessagesCount = mChatUnreadMessagesCount;
    java.lang.Integer userDataUnread_notification_count = null;
    java.lang.String userDataFullName = null;
    int haveChatUnreadMessagesViewVISIBLEViewGONE = 0;
    com.valterel.kahunas.supportingFiles.model.KIOUser userData = mUserData;
    boolean haveChatUnreadMessagesBoolean = false;

    // Example: setHaveChatUnreadMessages(null) sets 0x1, and 0x1 & 0x9 is nonzero. safeUnbox turns
    // null into false, so the badge gets View.GONE.
    if ((dirtyFlags & 0x9L) != 0) {



                // read ViewDataBinding.safeUnbox(haveChatUnreadMessages)
                haveChatUnreadMessagesBoolean = androidx.databinding.ViewDataBinding.safeUnbox(haveChatUnreadMessages);
        if((dirtyFlags & 0x9L) != 0) {
            if(haveChatUnreadMessagesBoolean) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


                // read haveChatUnreadMessages ? View.VISIBLE : View.GONE
                haveChatUnreadMessagesViewVISIBLEViewGONE = ((haveChatUnreadMessagesBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Matches on a user change or a full invalidation. With a null user, the count and the name
    // stay null and are passed on as null.
    if ((dirtyFlags & 0xcL) != 0) {



        if (userData != null) {
          // read userData.unread_notification_count
          userDataUnread_notification_count = userData.getUnread_notification_count();
          // read userData.fullName
          userDataFullName = userData.getFullName();
        }
    }
    // The text and the visibility of the message badge are guarded separately. A change to the
    // count alone (0x2) never touches visibility, and a change to the flag alone (0x1) never
    // touches the text.
    if ((dirtyFlags & 0xaL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageBadgeCountTv, chatUnreadMessagesCount);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      this.messageBadgeCountTv.setVisibility(haveChatUnreadMessagesViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // Example: after setUserData alone, dirtyFlags is 0x4 and 0x4 & 0xc is nonzero, so the
      // notification badge and the name are refreshed. The 0x9 and 0xa branches skip the message
      // badge.
      com.valterel.kahunas.dashaboard.util.DashBaordBindingAdapterKt.handleBadge(this.notificationBadgeCountTv, userDataUnread_notification_count);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameTv, userDataFullName);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so a field change never requests
    // a rebind.
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): haveChatUnreadMessages
      flag 1 (0x2L): chatUnreadMessagesCount
      flag 2 (0x4L): userData
      flag 3 (0x8L): null
      flag 4 (0x10L): haveChatUnreadMessages ? View.VISIBLE : View.GONE
      flag 5 (0x20L): haveChatUnreadMessages ? View.VISIBLE : View.GONE
    flag mapping end*/
}
