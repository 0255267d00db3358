/*
 * Binds the activity_oven_sales_attribution layout: a ConstraintLayout root holding a
 * RecyclerView, two TextViews and an Orange2PillButton attributionSubmit. Callers inflate the
 * layout or pass an existing root to bind. bind resolves the four children by id in declaration
 * order and returns a holder only when each is found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;

public final class ActivityOvenSalesAttributionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attributionRecyclerView;

  @NonNull
  public final TextView attributionSubHeader;

  @NonNull
  public final Orange2PillButton attributionSubmit;

  /**
   * The field name mirrors the layout id, and bind looks it up by R.id.textView63, so a rename
   * must change both together.
   */
  @NonNull
  public final TextView textView63;

  private ActivityOvenSalesAttributionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attributionRecyclerView, @NonNull TextView attributionSubHeader,
      @NonNull Orange2PillButton attributionSubmit, @NonNull TextView textView63) {
    this.rootView = rootView;
    this.attributionRecyclerView = attributionRecyclerView;
    this.attributionSubHeader = attributionSubHeader;
    this.attributionSubmit = attributionSubmit;
    this.textView63 = textView63;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOvenSalesAttributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOvenSalesAttributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters only; addView attaches root when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_oven_sales_attribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOvenSalesAttributionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break carries the failing id to the error path. Example:
    // if attributionSubmit is missing, the recycler view and sub header are found, id is
    // R.id.attributionSubmit, and textView63 is skipped.
    missingId: {
      id = R.id.attributionRecyclerView;
      RecyclerView attributionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attributionRecyclerView == null) {
        break missingId;
      }

      id = R.id.attributionSubHeader;
      TextView attributionSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (attributionSubHeader == null) {
        break missingId;
      }

      id = R.id.attributionSubmit;
      // The result is cast to Orange2PillButton without a check, so a different view class under
      // this id throws ClassCastException here.
      Orange2PillButton attributionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (attributionSubmit == null) {
        break missingId;
      }

      id = R.id.textView63;
      TextView textView63 = ViewBindings.findChildViewById(rootView, id);
      if (textView63 == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; throws ClassCastException if the root of the
      // layout is not a ConstraintLayout.
      return new ActivityOvenSalesAttributionBinding((ConstraintLayout) rootView,
          attributionRecyclerView, attributionSubHeader, attributionSubmit, textView63);
    }
    // The numeric id is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
