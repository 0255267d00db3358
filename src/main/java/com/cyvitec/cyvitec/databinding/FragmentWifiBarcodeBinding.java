/*
 * Binds the fragment_wifi_barcode layout, a LinearLayout holding an ImageView, a ProgressBar and a
 * TextView, to typed public fields. inflate inflates the layout and hands the result to bind. bind
 * finds each child by id in turn and either builds the binding or throws with the name of the
 * missing id. The three fields are fixed at construction, so a caller that re-inflates gets a new
 * binding rather than updated fields.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;

public final class FragmentWifiBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final ProgressBar qrGenerateProgress;

  @NonNull
  public final TextView qrGenerateText;

  private FragmentWifiBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView barcode, @NonNull ProgressBar qrGenerateProgress,
      @NonNull TextView qrGenerateText) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.qrGenerateProgress = qrGenerateProgress;
    this.qrGenerateText = qrGenerateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; when attachToParent is true the view is added
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_wifi_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiBarcodeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookups run barcode, qrGenerateProgress, qrGenerateText, and the first null ends the block,
    // so later views are not checked once one is missing.
    missingId: {
      id = R.id.barcode;
      ImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.qrGenerateProgress;
      ProgressBar qrGenerateProgress = ViewBindings.findChildViewById(rootView, id);
      if (qrGenerateProgress == null) {
        break missingId;
      }

      id = R.id.qrGenerateText;
      TextView qrGenerateText = ViewBindings.findChildViewById(rootView, id);
      if (qrGenerateText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException here
      // rather than the missing-view error.
      return new FragmentWifiBarcodeBinding((LinearLayout) rootView, barcode, qrGenerateProgress,
          qrGenerateText);
    }
    // getResourceName converts the int id held at the break into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
