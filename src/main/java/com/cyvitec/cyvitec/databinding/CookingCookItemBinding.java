/*
 * Binds the cooking_cook_item layout, whose root is an Orange2PillButton with no children looked
 * up; rootView and cookButton are the same object. inflate loads the layout and hands it to bind,
 * which only checks for null and casts.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;

public final class CookingCookItemBinding implements ViewBinding {
  @NonNull
  private final Orange2PillButton rootView;

  @NonNull
  public final Orange2PillButton cookButton;

  private CookingCookItemBinding(@NonNull Orange2PillButton rootView,
      @NonNull Orange2PillButton cookButton) {
    this.rootView = rootView;
    this.cookButton = cookButton;
  }

  @Override
  @NonNull
  public Orange2PillButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CookingCookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CookingCookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cooking_cook_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookingCookItemBinding bind(@NonNull View rootView) {
    // No child is searched, so this null check is the only failure bind reports itself; a root
    // that is not an Orange2PillButton fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Orange2PillButton cookButton = (Orange2PillButton) rootView;

    return new CookingCookItemBinding((Orange2PillButton) rootView, cookButton);
  }
}
