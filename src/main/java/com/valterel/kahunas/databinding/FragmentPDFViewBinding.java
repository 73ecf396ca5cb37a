/*
 * Binds the PDF screen's layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind, which finds the PDF viewer, the header and the progress bar
 * by id and throws as soon as any of them is absent. The header is wrapped in its own
 * HeaderViewTitleBinding, so its inner views are reached through that object rather than directly.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.pdfview.PDFView;

public final class FragmentPDFViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to LinearLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  private final LinearLayout rootView;

  public final PDFView activityMainPdfView;

  public final HeaderViewTitleBinding headerView;

  public final ProgressBar progressBar;

  private FragmentPDFViewBinding(
      LinearLayout rootView,
      PDFView activityMainPdfView,
      HeaderViewTitleBinding headerView,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.activityMainPdfView = activityMainPdfView;
    this.headerView = headerView;
    this.progressBar = progressBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPDFViewBinding inflate(
      LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  public static FragmentPDFViewBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_p_d_f_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPDFViewBinding bind(
      View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.activity_main_pdf_view;
      PDFView activityMainPdfView = ViewBindings.findChildViewById(rootView, id);
      if (activityMainPdfView == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentPDFViewBinding((LinearLayout) rootView, activityMainPdfView,
          binding_headerView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
