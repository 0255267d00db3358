/*
 * Maps the fragment_meal_plan_settings_intro layout to typed fields for its ConstraintLayout root,
 * two text views, an image view and a pill button. Callers either inflate through one of the two
 * overloads or hand an existing root to bind. Both paths meet in bind, which resolves the four ids
 * in declaration order and throws if any is absent, so a returned binding always holds every view.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;

public final class FragmentMealPlanSettingsIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView introDetials;

  @NonNull
  public final ImageView settingsIntroImage;

  @NonNull
  public final Orange2PillButton startMealSettingButton;

  @NonNull
  public final TextView thanksForStartingHeader;

  /**
   * Private, so bind is the only way to build an instance, and its null checks always run first.
   */
  private FragmentMealPlanSettingsIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView introDetials, @NonNull ImageView settingsIntroImage,
      @NonNull Orange2PillButton startMealSettingButton,
      @NonNull TextView thanksForStartingHeader) {
    this.rootView = rootView;
    this.introDetials = introDetials;
    this.settingsIntroImage = settingsIntroImage;
    this.startMealSettingButton = startMealSettingButton;
    this.thanksForStartingHeader = thanksForStartingHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMealPlanSettingsIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMealPlanSettingsIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take the parent's layout params without being
    // attached twice. Attaching happens only in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_meal_plan_settings_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMealPlanSettingsIntroBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The labeled block is a single error exit: any failed lookup jumps past the return to the
    // throw, with id still holding the id that failed. For example, id holds
    // R.id.settingsIntroImage if the image is missing after introDetials was found.
    missingId: {
      id = R.id.introDetials;
      TextView introDetials = ViewBindings.findChildViewById(rootView, id);
      if (introDetials == null) {
        break missingId;
      }

      id = R.id.settingsIntroImage;
      ImageView settingsIntroImage = ViewBindings.findChildViewById(rootView, id);
      if (settingsIntroImage == null) {
        break missingId;
      }

      id = R.id.startMealSettingButton;
      Orange2PillButton startMealSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (startMealSettingButton == null) {
        break missingId;
      }

      id = R.id.thanksForStartingHeader;
      TextView thanksForStartingHeader = ViewBindings.findChildViewById(rootView, id);
      if (thanksForStartingHeader == null) {
        break missingId;
      }

      return new FragmentMealPlanSettingsIntroBinding((ConstraintLayout) rootView, introDetials,
          settingsIntroImage, startMealSettingButton, thanksForStartingHeader);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
