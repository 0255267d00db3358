/*
 * Wraps text_block_item, whose layout is a single TextView, so bind does no child lookups and only
 * checks and casts the root.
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

/**
 * Binds text_block_item, whose root is the TextView itself.
 */
public final class TextBlockItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TextBlockItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view takes layout params from parent but is added to it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.text_block_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBlockItemBinding bind(@NonNull View rootView) {
    // Rejects null at once with a message naming the argument, since the cast below would let null
    // through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the passed view to be a TextView.
    return new TextBlockItemBinding((TextView) rootView);
  }
}
