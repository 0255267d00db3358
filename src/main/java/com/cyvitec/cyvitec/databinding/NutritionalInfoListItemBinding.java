/*
 * Binds one row of the nutritional info list, whose LinearLayout root holds a name text, a value
 * text and a warning image. inflate builds the row from R.layout.nutritional_info_list_item,
 * optionally adds it to a parent, and passes the root to bind. bind looks up the three children in
 * order and returns an instance only if all three exist; otherwise it throws, naming the first
 * missing ID.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;

public final class NutritionalInfoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nutritionalRowNameTextView;

  @NonNull
  public final TextView nutritionalRowValueTextView;

  /**
   * Required like the two text views: bind fails if the row layout lacks this image, whatever its
   * visibility.
   */
  @NonNull
  public final ImageView nutritionalRowWarningImageView;

  /**
   * Private, so every instance comes from bind with all three children resolved.
   */
  private NutritionalInfoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nutritionalRowNameTextView,
      @NonNull TextView nutritionalRowValueTextView,
      @NonNull ImageView nutritionalRowWarningImageView) {
    this.rootView = rootView;
    this.nutritionalRowNameTextView = nutritionalRowNameTextView;
    this.nutritionalRowValueTextView = nutritionalRowValueTextView;
    this.nutritionalRowWarningImageView = nutritionalRowWarningImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutritionalInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NutritionalInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root. When a parent is given, it still
    // supplies layout params.
    View root = inflater.inflate(R.layout.nutritional_info_list_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutritionalInfoListItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early jumps to the error path. id always holds the ID of the lookup that
    // just failed.
    missingId: {
      id = R.id.nutritionalRowNameTextView;
      TextView nutritionalRowNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nutritionalRowNameTextView == null) {
        break missingId;
      }

      id = R.id.nutritionalRowValueTextView;
      TextView nutritionalRowValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (nutritionalRowValueTextView == null) {
        break missingId;
      }

      id = R.id.nutritionalRowWarningImageView;
      ImageView nutritionalRowWarningImageView = ViewBindings.findChildViewById(rootView, id);
      if (nutritionalRowWarningImageView == null) {
        break missingId;
      }

      // ClassCastException if the row root is not a LinearLayout.
      return new NutritionalInfoListItemBinding((LinearLayout) rootView,
          nutritionalRowNameTextView, nutritionalRowValueTextView, nutritionalRowWarningImageView);
    }
    // Example: if the name and value views exist but the warning image does not, id is
    // R.id.nutritionalRowWarningImageView here, and its full resource name is added to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
