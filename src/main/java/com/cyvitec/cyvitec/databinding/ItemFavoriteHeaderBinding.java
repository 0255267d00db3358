/*
 * Wraps the item_favorite_header layout, whose root is a TextView, so the binding has no child
 * fields and getRoot returns the text view itself. The inflate overloads inflate the layout and
 * pass it to bind, which only null-checks and casts.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.cyvitec.R;

public final class ItemFavoriteHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemFavoriteHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent supplying layout params; when attachToParent is true the view
    // is added here, so parent must not be null.
    View root = inflater.inflate(R.layout.item_favorite_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteHeaderBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new ItemFavoriteHeaderBinding((TextView) rootView);
  }
}
