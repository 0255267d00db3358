/*
 * Wraps view_chef_says and exposes its root LinearLayout a second time as chefSaysRoot, next to
 * the hint text. bind needs one child lookup, and both inflate overloads reach it.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;

/**
 * Binds view_chef_says; the root is also exposed as chefSaysRoot.
 */
public final class ViewChefSaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chefSaysRoot;

  @NonNull
  public final TextView hintTextView;

  private ViewChefSaysBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chefSaysRoot, @NonNull TextView hintTextView) {
    this.rootView = rootView;
    this.chefSaysRoot = chefSaysRoot;
    this.hintTextView = hintTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChefSaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChefSaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent still supplies layout params; the view is added below
    // only on request.
    View root = inflater.inflate(R.layout.view_chef_says, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChefSaysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // chefSaysRoot is the root itself, so it is cast rather than searched for; a root that is
      // not a LinearLayout throws here.
      LinearLayout chefSaysRoot = (LinearLayout) rootView;

      id = R.id.hintTextView;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      // A missing hint view breaks out with id set to it, and the message then names that
      // resource.
      if (hintTextView == null) {
        break missingId;
      }

      // rootView and chefSaysRoot end up as the same object.
      return new ViewChefSaysBinding((LinearLayout) rootView, chefSaysRoot, hintTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
