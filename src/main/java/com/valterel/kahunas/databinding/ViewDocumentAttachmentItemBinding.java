/*
 * Provides inflate and bind factories for the view_document_attachment_item layout, both fixed to
 * DataBindingUtil's default component and both resolving the concrete binding through
 * ViewDataBinding.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valterel.kahunas.R;

/** Data binding for view_document_attachment_item, a layout with no bound or looked-up views. */
public abstract class ViewDocumentAttachmentItemBinding extends ViewDataBinding {
  protected ViewDocumentAttachmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewDocumentAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded, so the layout is added to root only when it is true.
    return ViewDataBinding.<ViewDocumentAttachmentItemBinding>inflateInternal(inflater, R.layout.view_document_attachment_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewDocumentAttachmentItemBinding bind(@NonNull View view) {
    // The cast assumes the binding created for view belongs to this layout, which the layout id
    // argument selects.
    return (ViewDocumentAttachmentItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_document_attachment_item);
  }
}
