/*
 * Declares the views and three bindable inputs of a client header: a user name, a profile button,
 * and message and notification buttons with badges. The inputs are a chat unread count as text, a
 * flag for whether any chats are unread, and a KIOUser. Their setters are abstract, so
 * ClientHeaderViewBindingImpl can store each value, set its dirty bit and request a rebind. The
 * static inflate and bind helpers all target client_header_view and use DataBindingUtil's default
 * component when none is given.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.R;
import com.valterel.kahunas.base.common.ui.BadgeTextView;
import com.valterel.kahunas.supportingFiles.model.KIOUser;

public abstract class ClientHeaderViewBinding extends ViewDataBinding {

  public final ImageView arrowIcon;

  public final Guideline guideline3;

  /**
   * Both the text and the visibility of this badge come from the two chat variables, not from
   * userData.
   */
  public final BadgeTextView messageBadgeCountTv;

  public final ImageButton messagesButton;

  /**
   * Driven only by the user's unread notification count, through a binding adapter.
   */
  public final BadgeTextView notificationBadgeCountTv;

  public final ImageButton notificationsButton;

  public final ImageView profileButton;

  public final CardView profileButtonContainer;

  /**
   * Shown unchanged as the message badge text. Because it is a String, any formatting of the count
   * happens before it is set.
   */
  @Bindable
  protected String mChatUnreadMessagesCount;

  /**
   * Null counts as false when binding, so the message badge stays hidden until true is set.
   */
  @Bindable
  protected Boolean mHaveChatUnreadMessages;

  /**
   * Supplies both the display name and the notification count for the badge. A null user clears
   * the name.
   */
  @Bindable
  protected KIOUser mUserData;

  public final TextView textView2;

  public final TextView userNameTv;

  public final View usernameClickableView;

  protected ClientHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIcon, Guideline guideline3, BadgeTextView messageBadgeCountTv,
      ImageButton messagesButton, BadgeTextView notificationBadgeCountTv,
      ImageButton notificationsButton, ImageView profileButton, CardView profileButtonContainer,
      TextView textView2, TextView userNameTv, View usernameClickableView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.guideline3 = guideline3;
    this.messageBadgeCountTv = messageBadgeCountTv;
    this.messagesButton = messagesButton;
    this.notificationBadgeCountTv = notificationBadgeCountTv;
    this.notificationsButton = notificationsButton;
    this.profileButton = profileButton;
    this.profileButtonContainer = profileButtonContainer;
    this.textView2 = textView2;
    this.userNameTv = userNameTv;
    this.usernameClickableView = usernameClickableView;
  }

  /**
   * Only the latest value is read when bindings run, so several sets before a pass produce a
   * single update.
   */
  public abstract void setChatUnreadMessagesCount(@Nullable String chatUnreadMessagesCount);

  @Nullable
  public String getChatUnreadMessagesCount() {
    return mChatUnreadMessagesCount;
  }

  public abstract void setHaveChatUnreadMessages(@Nullable Boolean haveChatUnreadMessages);

  @Nullable
  public Boolean getHaveChatUnreadMessages() {
    return mHaveChatUnreadMessages;
  }

  /**
   * A new user refreshes the name and the notification badge together in the same pass.
   */
  public abstract void setUserData(@Nullable KIOUser userData);

  @Nullable
  public KIOUser getUserData() {
    return mUserData;
  }

  @NonNull
  public static ClientHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClientHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClientHeaderViewBinding>inflateInternal(inflater, R.layout.client_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static ClientHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClientHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ClientHeaderViewBinding>inflateInternal(inflater, R.layout.client_header_view, null, false, component);
  }

  public static ClientHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClientHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ClientHeaderViewBinding)bind(component, view, R.layout.client_header_view);
  }
}
