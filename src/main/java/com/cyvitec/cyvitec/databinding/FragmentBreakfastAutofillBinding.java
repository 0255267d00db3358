/*
 * Binds the fragment_breakfast_autofill layout, a ConstraintLayout root with a RadioGroup, two
 * MaterialRadioButton options and an Orange2PillButton. Both inflate overloads hand the new tree
 * to bind. bind returns a holder only if all four views are found, otherwise throwing with the
 * resource name of the first missing one.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;

public final class FragmentBreakfastAutofillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Orange2PillButton breakfastContinue;

  /**
   * breakfastOk and noBreakfast are held as separate fields next to breakfastOptionsGroup; bind
   * only checks that each id exists somewhere under the root, not that the buttons sit inside that
   * group.
   */
  @NonNull
  public final MaterialRadioButton breakfastOk;

  @NonNull
  public final RadioGroup breakfastOptionsGroup;

  @NonNull
  public final MaterialRadioButton noBreakfast;

  /**
   * Both radio buttons share a type, so their argument positions here and in bind's call must
   * match, or each field would point at the other button without a compile error.
   */
  private FragmentBreakfastAutofillBinding(@NonNull ConstraintLayout rootView,
      @NonNull Orange2PillButton breakfastContinue, @NonNull MaterialRadioButton breakfastOk,
      @NonNull RadioGroup breakfastOptionsGroup, @NonNull MaterialRadioButton noBreakfast) {
    this.rootView = rootView;
    this.breakfastContinue = breakfastContinue;
    this.breakfastOk = breakfastOk;
    this.breakfastOptionsGroup = breakfastOptionsGroup;
    this.noBreakfast = noBreakfast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreakfastAutofillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreakfastAutofillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachment out of the inflater call lets the code below decide; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_breakfast_autofill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreakfastAutofillBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is set before each one, so a layout missing both
    // breakfastOk and noBreakfast reports only breakfastOk.
    missingId: {
      id = R.id.breakfastContinue;
      Orange2PillButton breakfastContinue = ViewBindings.findChildViewById(rootView, id);
      if (breakfastContinue == null) {
        break missingId;
      }

      id = R.id.breakfastOk;
      MaterialRadioButton breakfastOk = ViewBindings.findChildViewById(rootView, id);
      if (breakfastOk == null) {
        break missingId;
      }

      id = R.id.breakfastOptionsGroup;
      RadioGroup breakfastOptionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (breakfastOptionsGroup == null) {
        break missingId;
      }

      id = R.id.noBreakfast;
      MaterialRadioButton noBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (noBreakfast == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentBreakfastAutofillBinding((ConstraintLayout) rootView, breakfastContinue,
          breakfastOk, breakfastOptionsGroup, noBreakfast);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
