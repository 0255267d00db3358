/*
 * Wraps a layout whose only view is a ComposeView root, exposing it twice: through getRoot and as
 * connectOvenBanner. No child lookup happens, so bind cannot fail on a missing ID, only on a null
 * or non-ComposeView root.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.cyvitec.R;

public final class AssistOvenBannerBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView connectOvenBanner;

  private AssistOvenBannerBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView connectOvenBanner) {
    this.rootView = rootView;
    this.connectOvenBanner = connectOvenBanner;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistOvenBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistOvenBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assist_oven_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistOvenBannerBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException whose message is rootView; without it a null
    // root would pass the casts unchecked, since casting null succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a non-ComposeView root throws ClassCastException here.
    ComposeView connectOvenBanner = (ComposeView) rootView;

    return new AssistOvenBannerBinding((ComposeView) rootView, connectOvenBanner);
  }
}
