/*
 * Binds the item_type_search layout: a ConstraintLayout root holding a plain background View, an
 * ImageView and a TextView. Either inflate method, or a direct call with an existing root, leads
 * to bind. bind finds the three children by id in that order and throws a NullPointerException
 * naming the first one absent.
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

public final class ItemTypeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so no ImageView or TextView methods are available on it without a cast.
   */
  @NonNull
  public final View imageBackground;

  @NonNull
  public final ImageView typeSearchImage;

  @NonNull
  public final TextView typeSearchTitle;

  private ItemTypeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View imageBackground, @NonNull ImageView typeSearchImage,
      @NonNull TextView typeSearchTitle) {
    this.rootView = rootView;
    this.imageBackground = imageBackground;
    this.typeSearchImage = typeSearchImage;
    this.typeSearchTitle = typeSearchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attaching is left to addView; with attachToParent true,
    // parent has to be non-null.
    View root = inflater.inflate(R.layout.item_type_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order imageBackground, typeSearchImage, typeSearchTitle and stop at the
    // first null. If both later views were missing, only typeSearchImage would be named, because
    // the break happens before typeSearchTitle is tried.
    missingId: {
      id = R.id.imageBackground;
      View imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.typeSearchImage;
      ImageView typeSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (typeSearchImage == null) {
        break missingId;
      }

      id = R.id.typeSearchTitle;
      TextView typeSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeSearchTitle == null) {
        break missingId;
      }

      return new ItemTypeSearchBinding((ConstraintLayout) rootView, imageBackground,
          typeSearchImage, typeSearchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
