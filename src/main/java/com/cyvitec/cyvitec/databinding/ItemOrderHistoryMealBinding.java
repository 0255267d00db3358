/*
 * Binds the views of the item_order_history_meal layout to typed fields, so callers reach them
 * without repeated lookups. A caller can inflate the layout through either inflate method, or pass
 * an already inflated root to bind. Both paths end in bind, which resolves each required child by
 * its id and throws at the first one it cannot find. The binding it returns holds final references
 * and does no further lookups.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.OutlineOrangeButton;

public final class ItemOrderHistoryMealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ComposeView historyImage;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final OutlineOrangeButton rateButton;

  /**
   * Same object as the root view; bind fills it by a cast, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout receiptItemRoot;

  @NonNull
  public final ImageView reviewIndicator;

  private ItemOrderHistoryMealBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier endBarrier, @NonNull ComposeView historyImage,
      @NonNull TextView historyTitle, @NonNull OutlineOrangeButton rateButton,
      @NonNull ConstraintLayout receiptItemRoot, @NonNull ImageView reviewIndicator) {
    this.rootView = rootView;
    this.endBarrier = endBarrier;
    this.historyImage = historyImage;
    this.historyTitle = historyTitle;
    this.rateButton = rateButton;
    this.receiptItemRoot = receiptItemRoot;
    this.reviewIndicator = reviewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHistoryMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater build layout params from the parent,
    // and leaves attaching to the explicit addView below. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_history_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHistoryMealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found. For
    // example, if historyTitle is absent, endBarrier and historyImage resolve, id stays at
    // historyTitle, and the exception below names it.
    missingId: {
      id = R.id.endBarrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.historyImage;
      ComposeView historyImage = ViewBindings.findChildViewById(rootView, id);
      if (historyImage == null) {
        break missingId;
      }

      id = R.id.historyTitle;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.rateButton;
      OutlineOrangeButton rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      // The root view is itself this field, so it is cast instead of looked up. A root that is not
      // a ConstraintLayout throws ClassCastException here, but only after the four earlier lookups
      // succeed.
      ConstraintLayout receiptItemRoot = (ConstraintLayout) rootView;

      id = R.id.reviewIndicator;
      ImageView reviewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (reviewIndicator == null) {
        break missingId;
      }

      return new ItemOrderHistoryMealBinding((ConstraintLayout) rootView, endBarrier,
          historyImage, historyTitle, rateButton, receiptItemRoot, reviewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
