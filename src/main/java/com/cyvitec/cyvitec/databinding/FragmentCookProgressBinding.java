/*
 * Binds the fragment_cook_progress layout, a ConstraintLayout root carrying three TextViews, a
 * ProgressBar and a BasicTextButton. The inflate overloads build the tree and pass its root to
 * bind. bind checks each of the five ids in turn and either returns the holder or throws naming
 * the first missing id, so all five fields are non-null on any returned binding.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.BasicTextButton;

public final class FragmentCookProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cookableName;

  @NonNull
  public final TextView nowCookingHeader;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Unlike the Orange2PillButton fields elsewhere, this is a BasicTextButton; if the view under
   * its id is of another class, the assignment in bind throws ClassCastException rather than
   * reporting a missing id.
   */
  @NonNull
  public final BasicTextButton stopCooking;

  @NonNull
  public final TextView timeLeft;

  /**
   * cookableName, nowCookingHeader and timeLeft are all TextViews, so their positions here must
   * line up with bind's call, or text meant for one view would land in another without any compile
   * error.
   */
  private FragmentCookProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cookableName, @NonNull TextView nowCookingHeader,
      @NonNull ProgressBar progressBar, @NonNull BasicTextButton stopCooking,
      @NonNull TextView timeLeft) {
    this.rootView = rootView;
    this.cookableName = cookableName;
    this.nowCookingHeader = nowCookingHeader;
    this.progressBar = progressBar;
    this.stopCooking = stopCooking;
    this.timeLeft = timeLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCookProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCookProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does so only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_cook_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCookProgressBinding bind(@NonNull View rootView) {
    int id;
    // If progressBar is missing, the break leaves id on R.id.progressBar, and the later
    // stopCooking and timeLeft lookups are skipped.
    missingId: {
      id = R.id.cookableName;
      TextView cookableName = ViewBindings.findChildViewById(rootView, id);
      if (cookableName == null) {
        break missingId;
      }

      id = R.id.nowCookingHeader;
      TextView nowCookingHeader = ViewBindings.findChildViewById(rootView, id);
      if (nowCookingHeader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stopCooking;
      BasicTextButton stopCooking = ViewBindings.findChildViewById(rootView, id);
      if (stopCooking == null) {
        break missingId;
      }

      id = R.id.timeLeft;
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root cast throws ClassCastException for any
      // root type other than ConstraintLayout.
      return new FragmentCookProgressBinding((ConstraintLayout) rootView, cookableName,
          nowCookingHeader, progressBar, stopCooking, timeLeft);
    }
    // Turns the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
