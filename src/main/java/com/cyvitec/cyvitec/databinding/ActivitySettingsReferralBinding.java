/*
 * Wraps the referral screen layout in typed references to its four required child views. inflate
 * creates the tree from the layout resource, optionally adds it to a parent, and passes the root
 * to bind. bind looks each child up by id and either builds the holder or throws, naming the first
 * id it could not find.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;

public final class ActivitySettingsReferralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final AppBarLayout settingsReferralAppBar;

  @NonNull
  public final Orange2PillButton settingsReferralShareButton;

  @NonNull
  public final MaterialToolbar settingsReferralToolbar;

  /**
   * Only bind calls this, after checking that every view exists.
   */
  private ActivitySettingsReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView details, @NonNull AppBarLayout settingsReferralAppBar,
      @NonNull Orange2PillButton settingsReferralShareButton,
      @NonNull MaterialToolbar settingsReferralToolbar) {
    this.rootView = rootView;
    this.details = details;
    this.settingsReferralAppBar = settingsReferralAppBar;
    this.settingsReferralShareButton = settingsReferralShareButton;
    this.settingsReferralToolbar = settingsReferralToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the returned root is the layout's own root; the parent, when
    // given, still provides its layout params.
    View root = inflater.inflate(R.layout.activity_settings_referral, parent, false);
    // parent must be non-null here when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsReferralBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Checks run details, app bar, share button, then toolbar; if both details and the toolbar are
    // missing, only details is reported.
    missingId: {
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.settingsReferralAppBar;
      AppBarLayout settingsReferralAppBar = ViewBindings.findChildViewById(rootView, id);
      if (settingsReferralAppBar == null) {
        break missingId;
      }

      id = R.id.settingsReferralShareButton;
      Orange2PillButton settingsReferralShareButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsReferralShareButton == null) {
        break missingId;
      }

      id = R.id.settingsReferralToolbar;
      MaterialToolbar settingsReferralToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsReferralToolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; binding any other view throws
      // ClassCastException here.
      return new ActivitySettingsReferralBinding((ConstraintLayout) rootView, details,
          settingsReferralAppBar, settingsReferralShareButton, settingsReferralToolbar);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
