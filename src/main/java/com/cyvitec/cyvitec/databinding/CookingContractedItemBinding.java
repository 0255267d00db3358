/*
 * Binds the cooking_contracted_item layout: a ConstraintLayout root holding a delete
 * BasicTextButton, a mode image and three text views for mode, temp and time. Views come either
 * from inflate, which loads the layout and forwards its root to bind, or from bind called directly
 * on a view inflated elsewhere. bind resolves all five children before constructing, so a binding
 * never exists with a missing field.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.BasicTextButton;

public final class CookingContractedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BasicTextButton delete;

  @NonNull
  public final ImageView modeImageView;

  @NonNull
  public final TextView modeTextView;

  @NonNull
  public final TextView tempTextView;

  @NonNull
  public final TextView timeTextView;

  private CookingContractedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BasicTextButton delete, @NonNull ImageView modeImageView,
      @NonNull TextView modeTextView, @NonNull TextView tempTextView,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.delete = delete;
    this.modeImageView = modeImageView;
    this.modeTextView = modeTextView;
    this.tempTextView = tempTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CookingContractedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CookingContractedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is null, as in the one-argument overload, the root's layout attributes are not
    // resolved against any parent; attachToParent must then stay false, since addView would be
    // called on null.
    View root = inflater.inflate(R.layout.cooking_contracted_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookingContractedItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Checks run in a fixed order: delete, modeImageView, modeTextView, tempTextView,
    // timeTextView. If both modeTextView and timeTextView are absent, only modeTextView is named,
    // because the block exits at the first null.
    missingId: {
      id = R.id.delete;
      BasicTextButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.modeImageView;
      ImageView modeImageView = ViewBindings.findChildViewById(rootView, id);
      if (modeImageView == null) {
        break missingId;
      }

      id = R.id.modeTextView;
      TextView modeTextView = ViewBindings.findChildViewById(rootView, id);
      if (modeTextView == null) {
        break missingId;
      }

      id = R.id.tempTextView;
      TextView tempTextView = ViewBindings.findChildViewById(rootView, id);
      if (tempTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      return new CookingContractedItemBinding((ConstraintLayout) rootView, delete, modeImageView,
          modeTextView, tempTextView, timeTextView);
    }
    // getResourceName turns the numeric ID back into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
