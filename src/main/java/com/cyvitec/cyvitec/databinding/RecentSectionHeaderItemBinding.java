/*
 * Wraps recent_section_header_item so callers reach its title text and its see-all button, a
 * BasicTextButton view from the xmlviews package. Inflation goes through bind, which requires both
 * children and throws naming whichever is missing first.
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
import com.cyvitec.cyvitec.core.compose.xmlviews.BasicTextButton;


/**
 * Binds recent_section_header_item: the section title and its "see all" button.
 */
public final class RecentSectionHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final BasicTextButton seeAllButton;

  private RecentSectionHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull BasicTextButton seeAllButton) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.seeAllButton = seeAllButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentSectionHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentSectionHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflate call so layout params still come from parent; the view
    // is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.recent_section_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSectionHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, title first. A break leaves id set to the view not found; for example,
    // a layout without seeAllButton reports that id's name.
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.seeAllButton;
      BasicTextButton seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      // Casting the root assumes the layout's root is a LinearLayout.
      return new RecentSectionHeaderItemBinding((LinearLayout) rootView, titleTextView, seeAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
