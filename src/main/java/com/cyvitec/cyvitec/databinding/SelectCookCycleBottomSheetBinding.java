/*
 * Wraps select_cook_cycle_bottom_sheet, giving callers its title and the LinearLayout into which
 * the option buttons are placed. Both inflate paths pass through bind, which looks up the two
 * children and throws with the missing one's resource name.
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
 * Binds select_cook_cycle_bottom_sheet: the title and the container the option buttons are added to.
 */
public final class SelectCookCycleBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectCycleTitle;

  @NonNull
  public final LinearLayout optionsContainer;

  private SelectCookCycleBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView selectCycleTitle, @NonNull LinearLayout optionsContainer) {
    this.rootView = rootView;
    this.selectCycleTitle = selectCycleTitle;
    this.optionsContainer = optionsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCookCycleBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCookCycleBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; attachToParent then
    // decides whether to add the view.
    View root = inflater.inflate(R.layout.select_cook_cycle_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCookCycleBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, title before container, so the message after the block
    // names exactly the view that failed.
    missingId: {
      id = R.id.selectCycleTitle;
      TextView selectCycleTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectCycleTitle == null) {
        break missingId;
      }

      id = R.id.optionsContainer;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new SelectCookCycleBottomSheetBinding((LinearLayout) rootView, selectCycleTitle, optionsContainer);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
