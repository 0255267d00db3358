/*
 * Gives typed access to the cooking_summary_item layout: a ConstraintLayout root with text views
 * for adding a step, saving a cycle, a time header and a time value, plus a BasketvalaView.
 * inflate loads the layout and always routes through bind, so both entry points share the same
 * lookup and the same failure message. Every field is final and non-null once construction
 * succeeds.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.basketvala.BasketvalaView;

public final class CookingSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addStepTextView;

  @NonNull
  public final BasketvalaView basketvala;

  @NonNull
  public final TextView saveCycleTextView;

  @NonNull
  public final TextView timeHeaderTextView;

  @NonNull
  public final TextView timeTextView;

  private CookingSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addStepTextView, @NonNull BasketvalaView basketvala,
      @NonNull TextView saveCycleTextView, @NonNull TextView timeHeaderTextView,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.addStepTextView = addStepTextView;
    this.basketvala = basketvala;
    this.saveCycleTextView = saveCycleTextView;
    this.timeHeaderTextView = timeHeaderTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CookingSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CookingSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false, so the inflater never attaches; attachment, when asked
    // for, happens through addView, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.cooking_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookingSummaryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.addStepTextView;
      TextView addStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (addStepTextView == null) {
        break missingId;
      }

      // basketvala is looked up by the same generic call as the text views; the declared type
      // fixes what is expected, so a view of another class under this ID fails with
      // ClassCastException rather than being reported as missing.
      id = R.id.basketvala;
      BasketvalaView basketvala = ViewBindings.findChildViewById(rootView, id);
      if (basketvala == null) {
        break missingId;
      }

      id = R.id.saveCycleTextView;
      TextView saveCycleTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveCycleTextView == null) {
        break missingId;
      }

      id = R.id.timeHeaderTextView;
      TextView timeHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeHeaderTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      return new CookingSummaryItemBinding((ConstraintLayout) rootView, addStepTextView, basketvala,
          saveCycleTextView, timeHeaderTextView, timeTextView);
    }
    // Reached only through a break, with id naming the first child not found; for instance, a
    // missing saveCycleTextView yields a message with that ID's resource name even if timeTextView
    // is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
