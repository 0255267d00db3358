/*
 * Maps fragment_settings to typed fields: a LinearLayout root, a ComposeView, a ScreenHeader and a
 * ListView. Both inflate overloads feed the inflated root to bind. bind finds the three children
 * in order and builds the binding only when all are present; otherwise it throws with the missing
 * id's name.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.ScreenHeader;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, and getRoot returns that type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView connectOvenBannerSettings;

  @NonNull
  public final ScreenHeader screenHeader;

  @NonNull
  public final ListView settingsListView;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView connectOvenBannerSettings, @NonNull ScreenHeader screenHeader,
      @NonNull ListView settingsListView) {
    this.rootView = rootView;
    this.connectOvenBannerSettings = connectOvenBannerSettings;
    this.screenHeader = screenHeader;
    this.settingsListView = settingsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached by the branch below, and
    // only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // If screenHeader is missing, the lookup for connectOvenBannerSettings has already succeeded.
    // The break leaves id at R.id.screenHeader, and settingsListView is never searched.
    missingId: {
      id = R.id.connectOvenBannerSettings;
      ComposeView connectOvenBannerSettings = ViewBindings.findChildViewById(rootView, id);
      if (connectOvenBannerSettings == null) {
        break missingId;
      }

      id = R.id.screenHeader;
      ScreenHeader screenHeader = ViewBindings.findChildViewById(rootView, id);
      if (screenHeader == null) {
        break missingId;
      }

      id = R.id.settingsListView;
      ListView settingsListView = ViewBindings.findChildViewById(rootView, id);
      if (settingsListView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, connectOvenBannerSettings,
          screenHeader, settingsListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so callers that catch that type also catch a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
