/*
 * Abstract typed binding for a menu row layout, exposing its container, icon, title, arrow and
 * separator views and the KahunasMenu item bound to them. The subclass fills the view fields in
 * its constructor and implements setKahunasMenu. The static inflate and bind factories go through
 * the data binding library, which picks the concrete class for the layout id. The overloads
 * without a component use the default component, and the ones that take a component are
 * deprecated.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valterel.kahunas.R;
import com.valterel.kahunas.data.menu.KahunasMenu;

/**
 * One row of the More menu: icon (tinted with the accent colour), title, arrow and separator.
 */
public abstract class KahunasMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout menuItemContainer;

  @NonNull
  public final ImageView menuItemIcon;

  @NonNull
  public final View menuItemLine;

  @NonNull
  public final ImageView menuItemNextIcon;

  @NonNull
  public final TextView menuItemTitle;

  /**
   * Holds the last item passed to setKahunasMenu. It stays null until one is set, and the getter
   * returns it without touching the views.
   */
  @Bindable
  protected KahunasMenu mKahunasMenu;

  protected KahunasMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout menuItemContainer, ImageView menuItemIcon, View menuItemLine, ImageView menuItemNextIcon, TextView menuItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuItemContainer = menuItemContainer;
    this.menuItemIcon = menuItemIcon;
    this.menuItemLine = menuItemLine;
    this.menuItemNextIcon = menuItemNextIcon;
    this.menuItemTitle = menuItemTitle;
  }

  /**
   * The implementation stores the item and schedules a rebind, so the views change on the next
   * binding pass rather than during this call.
   */
  public abstract void setKahunasMenu(@Nullable KahunasMenu kahunasMenu);

  @Nullable
  public KahunasMenu getKahunasMenu() {
    return mKahunasMenu;
  }

  @NonNull
  public static KahunasMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KahunasMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates kahunas_menu_item and returns the binding linked to the new views; when
    // attachToRoot is true the row is also added to root.
    return ViewDataBinding.<KahunasMenuItemBinding>inflateInternal(inflater, R.layout.kahunas_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static KahunasMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KahunasMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KahunasMenuItemBinding>inflateInternal(inflater, R.layout.kahunas_menu_item, null, false, component);
  }

  public static KahunasMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KahunasMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // kahunas_menu_item.
    return (KahunasMenuItemBinding)bind(component, view, R.layout.kahunas_menu_item);
  }
}
