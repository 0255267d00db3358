/*
 * Binds the layout_serving_size layout: a ConstraintLayout root, also exposed as servingsRoot,
 * holding a count TextView and a title TextView. Inflation routes through bind, which looks up the
 * two text views by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;

public final class LayoutServingSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView servingsCountText;

  /**
   * Same instance as rootView; bind casts the root into it instead of searching by id.
   */
  @NonNull
  public final ConstraintLayout servingsRoot;

  @NonNull
  public final TextView servingsTitle;

  private LayoutServingSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView servingsCountText, @NonNull ConstraintLayout servingsRoot,
      @NonNull TextView servingsTitle) {
    this.rootView = rootView;
    this.servingsCountText = servingsCountText;
    this.servingsRoot = servingsRoot;
    this.servingsTitle = servingsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServingSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServingSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflated root its layout params without attaching it. Attaching is left
    // to addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_serving_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServingSizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.servingsCountText;
      TextView servingsCountText = ViewBindings.findChildViewById(rootView, id);
      if (servingsCountText == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a missing servingsCountText is reported before a
      // wrong root type would raise ClassCastException.
      ConstraintLayout servingsRoot = (ConstraintLayout) rootView;

      id = R.id.servingsTitle;
      TextView servingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (servingsTitle == null) {
        break missingId;
      }

      return new LayoutServingSizeBinding((ConstraintLayout) rootView, servingsCountText,
          servingsRoot, servingsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
