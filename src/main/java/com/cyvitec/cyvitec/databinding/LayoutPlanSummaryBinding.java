/*
 * Binds the layout_plan_summary layout: the ConstraintLayout root, also reachable as
 * planSummaryContainer, plus an overview TextView, two OutlineWhiteButton actions, two more
 * TextViews and a divider View. Every inflate path ends in bind. bind resolves the six children by
 * id in declaration order and throws a NullPointerException naming the first one missing, so a
 * binding exists only when the whole set is present. The fields are final and set once by the
 * private constructor.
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
import com.cyvitec.cyvitec.core.compose.xmlviews.OutlineWhiteButton;

public final class LayoutPlanSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view, obtained by a cast in bind rather than by id.
   */
  @NonNull
  public final ConstraintLayout planSummaryContainer;

  @NonNull
  public final TextView planSummaryOverview;

  @NonNull
  public final OutlineWhiteButton summaryEditPlan;

  @NonNull
  public final OutlineWhiteButton summaryManageDeliveries;

  @NonNull
  public final TextView summaryViewBase;

  /**
   * Typed as plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View summaryViewDivider;

  @NonNull
  public final TextView summaryViewShipping;

  private LayoutPlanSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout planSummaryContainer, @NonNull TextView planSummaryOverview,
      @NonNull OutlineWhiteButton summaryEditPlan,
      @NonNull OutlineWhiteButton summaryManageDeliveries, @NonNull TextView summaryViewBase,
      @NonNull View summaryViewDivider, @NonNull TextView summaryViewShipping) {
    this.rootView = rootView;
    this.planSummaryContainer = planSummaryContainer;
    this.planSummaryOverview = planSummaryOverview;
    this.summaryEditPlan = summaryEditPlan;
    this.summaryManageDeliveries = summaryManageDeliveries;
    this.summaryViewBase = summaryViewBase;
    this.summaryViewDivider = summaryViewDivider;
    this.summaryViewShipping = summaryViewShipping;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root layout params derived from the
    // parent. addView attaches it on request, and parent must be non-null then.
    View root = inflater.inflate(R.layout.layout_plan_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root cast comes first, so a wrong root type throws ClassCastException before any child
      // lookup is tried.
      ConstraintLayout planSummaryContainer = (ConstraintLayout) rootView;

      // Each id is stored before its lookup. If summaryViewBase is the first absent view, the
      // three lookups before it succeed, the break leaves id at summaryViewBase, and the message
      // names it even if later views are also missing.
      id = R.id.planSummaryOverview;
      TextView planSummaryOverview = ViewBindings.findChildViewById(rootView, id);
      if (planSummaryOverview == null) {
        break missingId;
      }

      id = R.id.summaryEditPlan;
      OutlineWhiteButton summaryEditPlan = ViewBindings.findChildViewById(rootView, id);
      if (summaryEditPlan == null) {
        break missingId;
      }

      id = R.id.summaryManageDeliveries;
      OutlineWhiteButton summaryManageDeliveries = ViewBindings.findChildViewById(rootView, id);
      if (summaryManageDeliveries == null) {
        break missingId;
      }

      id = R.id.summaryViewBase;
      TextView summaryViewBase = ViewBindings.findChildViewById(rootView, id);
      if (summaryViewBase == null) {
        break missingId;
      }

      id = R.id.summaryViewDivider;
      View summaryViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (summaryViewDivider == null) {
        break missingId;
      }

      id = R.id.summaryViewShipping;
      TextView summaryViewShipping = ViewBindings.findChildViewById(rootView, id);
      if (summaryViewShipping == null) {
        break missingId;
      }

      return new LayoutPlanSummaryBinding((ConstraintLayout) rootView, planSummaryContainer,
          planSummaryOverview, summaryEditPlan, summaryManageDeliveries, summaryViewBase,
          summaryViewDivider, summaryViewShipping);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
