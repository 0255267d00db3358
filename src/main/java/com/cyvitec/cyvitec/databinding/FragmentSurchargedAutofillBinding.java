/*
 * Binds the fragment_surcharged_autofill layout to typed fields: a ConstraintLayout root holding a
 * RadioGroup, two MaterialRadioButton options and an Orange2PillButton. Both inflate overloads end
 * in bind, which can also be called directly on a view that is already inflated. bind looks up the
 * four children in a fixed order and builds the object only when every lookup succeeds. Otherwise
 * it throws with the resource name of the first child it could not find. Callers use getRoot to
 * attach the layout and the public fields to reach each control.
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

public final class FragmentSurchargedAutofillBinding implements ViewBinding {
  /**
   * rootView stays private and is reached only through getRoot, while the child views are public
   * final fields, so they are set once in the constructor and read directly by callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialRadioButton noSurcharge;

  @NonNull
  public final Orange2PillButton surchargeContinue;

  @NonNull
  public final MaterialRadioButton surchargeOk;

  @NonNull
  public final RadioGroup surchargeOptionsGroup;

  private FragmentSurchargedAutofillBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton noSurcharge, @NonNull Orange2PillButton surchargeContinue,
      @NonNull MaterialRadioButton surchargeOk, @NonNull RadioGroup surchargeOptionsGroup) {
    this.rootView = rootView;
    this.noSurcharge = noSurcharge;
    this.surchargeContinue = surchargeContinue;
    this.surchargeOk = surchargeOk;
    this.surchargeOptionsGroup = surchargeOptionsGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurchargedAutofillBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the layout's root have nothing to resolve
    // against; use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurchargedAutofillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it supplies layout params only, and the
    // view is added by hand afterwards; attachToParent true with a null parent therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_surcharged_autofill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurchargedAutofillBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.noSurcharge;
      MaterialRadioButton noSurcharge = ViewBindings.findChildViewById(rootView, id);
      if (noSurcharge == null) {
        break missingId;
      }

      id = R.id.surchargeContinue;
      Orange2PillButton surchargeContinue = ViewBindings.findChildViewById(rootView, id);
      if (surchargeContinue == null) {
        break missingId;
      }

      id = R.id.surchargeOk;
      MaterialRadioButton surchargeOk = ViewBindings.findChildViewById(rootView, id);
      if (surchargeOk == null) {
        break missingId;
      }

      id = R.id.surchargeOptionsGroup;
      RadioGroup surchargeOptionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (surchargeOptionsGroup == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise, but only after all four lookups have passed.
      return new FragmentSurchargedAutofillBinding((ConstraintLayout) rootView, noSurcharge,
          surchargeContinue, surchargeOk, surchargeOptionsGroup);
    }
    // id still holds the value assigned just before the failed lookup: if surchargeOk is absent,
    // the message names surchargeOk, not noSurcharge or surchargeContinue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
