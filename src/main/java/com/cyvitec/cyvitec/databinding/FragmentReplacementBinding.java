/*
 * Maps fragment_replacement to typed fields: a ConstraintLayout root, two radio buttons, a radio
 * group and a pill button. Either inflate overload ends in bind, and bind also accepts a root
 * inflated elsewhere. It resolves the four ids in order and constructs the binding only once each
 * is found; otherwise it throws, naming the missing id.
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

public final class FragmentReplacementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and replacementButton are found anywhere under the root; the binding does not check that
   * either sits inside replacementGroup.
   */
  @NonNull
  public final MaterialRadioButton noReplacementButton;

  @NonNull
  public final MaterialRadioButton replacementButton;

  @NonNull
  public final Orange2PillButton replacementConfirmButton;

  @NonNull
  public final RadioGroup replacementGroup;

  /**
   * Reached only from bind, after every lookup has returned non-null.
   */
  private FragmentReplacementBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton noReplacementButton,
      @NonNull MaterialRadioButton replacementButton,
      @NonNull Orange2PillButton replacementConfirmButton,
      @NonNull RadioGroup replacementGroup) {
    this.rootView = rootView;
    this.noReplacementButton = noReplacementButton;
    this.replacementButton = replacementButton;
    this.replacementConfirmButton = replacementConfirmButton;
    this.replacementGroup = replacementGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplacementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so only the branch below adds the view.
    // Passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_replacement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplacementBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The labeled block has one failure exit: a null lookup breaks out with id set to that view's
    // id. So if replacementGroup alone is missing, the first three finds are discarded and its
    // name is reported.
    missingId: {
      id = R.id.noReplacementButton;
      MaterialRadioButton noReplacementButton = ViewBindings.findChildViewById(rootView, id);
      if (noReplacementButton == null) {
        break missingId;
      }

      id = R.id.replacementButton;
      MaterialRadioButton replacementButton = ViewBindings.findChildViewById(rootView, id);
      if (replacementButton == null) {
        break missingId;
      }

      id = R.id.replacementConfirmButton;
      Orange2PillButton replacementConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (replacementConfirmButton == null) {
        break missingId;
      }

      id = R.id.replacementGroup;
      RadioGroup replacementGroup = ViewBindings.findChildViewById(rootView, id);
      if (replacementGroup == null) {
        break missingId;
      }

      return new FragmentReplacementBinding((ConstraintLayout) rootView, noReplacementButton,
          replacementButton, replacementConfirmButton, replacementGroup);
    }
    // getResourceName yields the full package:type/entry name, which the message appends after its
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
