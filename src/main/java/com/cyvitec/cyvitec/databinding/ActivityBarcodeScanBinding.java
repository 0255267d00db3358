/*
 * Binds the activity_barcode_scan layout, exposing its FragmentContainerView and also the
 * ConstraintLayout root under a second name. inflate builds the view tree and hands it to bind.
 * bind checks the single barcode_fragment id and throws a NullPointerException carrying that id's
 * resource name if it is absent.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;

public final class ActivityBarcodeScanBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView barcodeFragment;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  public final ConstraintLayout scannerConstraintLayout;

  private ActivityBarcodeScanBinding(ConstraintLayout rootView,
      FragmentContainerView barcodeFragment,
      ConstraintLayout scannerConstraintLayout) {
    this.rootView = rootView;
    this.barcodeFragment = barcodeFragment;
    this.scannerConstraintLayout = scannerConstraintLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityBarcodeScanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBarcodeScanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching; the addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_barcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBarcodeScanBinding bind(View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    missingId: {
      // Only this id is checked, so the failure path can only ever report barcode_fragment.
      id = R.id.barcode_fragment;
      FragmentContainerView barcodeFragment = ViewBindings.findChildViewById(rootView, id);
      if (barcodeFragment == null) {
        break missingId;
      }

      // The root layout itself serves as the scanner layout.
      ConstraintLayout scannerConstraintLayout = (ConstraintLayout) rootView;

      // Both arguments are the same cast of rootView; a root that is not a ConstraintLayout has
      // already thrown ClassCastException at the first cast.
      return new ActivityBarcodeScanBinding((ConstraintLayout) rootView, barcodeFragment,
          scannerConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
