/*
 * Maps the fragment_double_fill layout to typed fields: its ConstraintLayout root plus two radio
 * buttons, a radio group and a pill button. Both inflate overloads end in bind, which can also
 * take a root that was inflated elsewhere. bind looks up each id in a fixed order and builds the
 * binding only when all of them are found, so no field of a returned instance is ever null.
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

public final class FragmentDoubleFillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialRadioButton assortedMeals;

  @NonNull
  public final Orange2PillButton doubleFillContinue;

  @NonNull
  public final RadioGroup doubleFillOptionsGroup;

  @NonNull
  public final MaterialRadioButton pairedMeals;

  private FragmentDoubleFillBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton assortedMeals, @NonNull Orange2PillButton doubleFillContinue,
      @NonNull RadioGroup doubleFillOptionsGroup, @NonNull MaterialRadioButton pairedMeals) {
    this.rootView = rootView;
    this.assortedMeals = assortedMeals;
    this.doubleFillContinue = doubleFillContinue;
    this.doubleFillOptionsGroup = doubleFillOptionsGroup;
    this.pairedMeals = pairedMeals;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoubleFillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoubleFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here: the parent only supplies layout params, and the branch
    // below does any attaching, so the view is added at most once. Passing true with a null parent
    // throws at parent.addView.
    View root = inflater.inflate(R.layout.fragment_double_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoubleFillBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each step sets id before its lookup, so a null breaks out with id naming that view. For
    // example, if doubleFillContinue is absent, the error names it and the last two ids are never
    // checked.
    missingId: {
      id = R.id.assortedMeals;
      MaterialRadioButton assortedMeals = ViewBindings.findChildViewById(rootView, id);
      if (assortedMeals == null) {
        break missingId;
      }

      id = R.id.doubleFillContinue;
      Orange2PillButton doubleFillContinue = ViewBindings.findChildViewById(rootView, id);
      if (doubleFillContinue == null) {
        break missingId;
      }

      id = R.id.doubleFillOptionsGroup;
      RadioGroup doubleFillOptionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (doubleFillOptionsGroup == null) {
        break missingId;
      }

      id = R.id.pairedMeals;
      MaterialRadioButton pairedMeals = ViewBindings.findChildViewById(rootView, id);
      if (pairedMeals == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentDoubleFillBinding((ConstraintLayout) rootView, assortedMeals,
          doubleFillContinue, doubleFillOptionsGroup, pairedMeals);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
