/*
 * Inflates recent_header_item and looks up its one required child, so callers reach the subtitle
 * without findViewById. Both inflate overloads end in bind, which throws if the view is absent.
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
 * Binds recent_header_item: a LinearLayout root holding the subtitle text.
 */
public final class RecentHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtitleTextView;

  private RecentHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent supplies the layout params while attachToParent alone
    // decides whether the view is added.
    View root = inflater.inflate(R.layout.recent_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still naming that view, and the
    // code after the block reports the id's resource name.
    missingId: {
      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new RecentHeaderItemBinding((LinearLayout) rootView, subtitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
