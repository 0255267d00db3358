/*
 * Binds the fragment_ble_registration layout, exposing eighteen required child views under a
 * ConstraintLayout root. Apart from startRegistrationButton, they form six rows.
 * fetchingRegistration, registeringOven, resettingOven, transferringWiFi and waitingForOven each
 * pair an ImageView, a ProgressBar and a TextView, while the ready row has only an ImageView and a
 * TextView. Both inflate overloads end in bind, which checks the ids one by one and fails on the
 * first absent view, so every field of a returned binding is non-null.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;

public final class FragmentBleRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fetchingRegistrationImageView;

  @NonNull
  public final ProgressBar fetchingRegistrationProgressBar;

  @NonNull
  public final TextView fetchingRegistrationTextView;

  /**
   * The ready row is the only one without a ProgressBar field; it carries just this image and
   * readyTextView.
   */
  @NonNull
  public final ImageView readyImageView;

  @NonNull
  public final TextView readyTextView;

  @NonNull
  public final ImageView registeringOvenImageView;

  @NonNull
  public final ProgressBar registeringOvenProgressBar;

  @NonNull
  public final TextView registeringOvenTextView;

  @NonNull
  public final ImageView resettingOvenImageView;

  @NonNull
  public final ProgressBar resettingOvenProgressBar;

  @NonNull
  public final TextView resettingOvenTextView;

  /**
   * The only button in this binding; every other field is an ImageView, ProgressBar or TextView.
   */
  @NonNull
  public final Orange2PillButton startRegistrationButton;

  @NonNull
  public final ImageView transferringWiFiImageView;

  @NonNull
  public final ProgressBar transferringWiFiProgressBar;

  @NonNull
  public final TextView transferringWiFiTextView;

  @NonNull
  public final ImageView waitingForOvenImageView;

  @NonNull
  public final ProgressBar waitingForOvenProgressBar;

  @NonNull
  public final TextView waitingForOvenTextView;

  /**
   * Private, so instances come only from bind after all eighteen views are found. The argument
   * order follows the alphabetical field order and must match the call in bind. Many arguments
   * share a type, so a swapped pair would still compile and silently wire a field to the wrong
   * view.
   */
  private FragmentBleRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fetchingRegistrationImageView,
      @NonNull ProgressBar fetchingRegistrationProgressBar,
      @NonNull TextView fetchingRegistrationTextView, @NonNull ImageView readyImageView,
      @NonNull TextView readyTextView, @NonNull ImageView registeringOvenImageView,
      @NonNull ProgressBar registeringOvenProgressBar, @NonNull TextView registeringOvenTextView,
      @NonNull ImageView resettingOvenImageView, @NonNull ProgressBar resettingOvenProgressBar,
      @NonNull TextView resettingOvenTextView, @NonNull Orange2PillButton startRegistrationButton,
      @NonNull ImageView transferringWiFiImageView,
      @NonNull ProgressBar transferringWiFiProgressBar,
      @NonNull TextView transferringWiFiTextView, @NonNull ImageView waitingForOvenImageView,
      @NonNull ProgressBar waitingForOvenProgressBar, @NonNull TextView waitingForOvenTextView) {
    this.rootView = rootView;
    this.fetchingRegistrationImageView = fetchingRegistrationImageView;
    this.fetchingRegistrationProgressBar = fetchingRegistrationProgressBar;
    this.fetchingRegistrationTextView = fetchingRegistrationTextView;
    this.readyImageView = readyImageView;
    this.readyTextView = readyTextView;
    this.registeringOvenImageView = registeringOvenImageView;
    this.registeringOvenProgressBar = registeringOvenProgressBar;
    this.registeringOvenTextView = registeringOvenTextView;
    this.resettingOvenImageView = resettingOvenImageView;
    this.resettingOvenProgressBar = resettingOvenProgressBar;
    this.resettingOvenTextView = resettingOvenTextView;
    this.startRegistrationButton = startRegistrationButton;
    this.transferringWiFiImageView = transferringWiFiImageView;
    this.transferringWiFiProgressBar = transferringWiFiProgressBar;
    this.transferringWiFiTextView = transferringWiFiTextView;
    this.waitingForOvenImageView = waitingForOvenImageView;
    this.waitingForOvenProgressBar = waitingForOvenProgressBar;
    this.waitingForOvenTextView = waitingForOvenTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done below, so a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ble_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the first view that was
    // not found. Lookups run in the order written: with both readyImageView and
    // waitingForOvenTextView absent, only readyImageView is reported.
    missingId: {
      id = R.id.fetchingRegistrationImageView;
      ImageView fetchingRegistrationImageView = ViewBindings.findChildViewById(rootView, id);
      if (fetchingRegistrationImageView == null) {
        break missingId;
      }

      id = R.id.fetchingRegistrationProgressBar;
      ProgressBar fetchingRegistrationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fetchingRegistrationProgressBar == null) {
        break missingId;
      }

      id = R.id.fetchingRegistrationTextView;
      TextView fetchingRegistrationTextView = ViewBindings.findChildViewById(rootView, id);
      if (fetchingRegistrationTextView == null) {
        break missingId;
      }

      // The ready row takes only two lookups, image and text, before moving on to the
      // registeringOven row.
      id = R.id.readyImageView;
      ImageView readyImageView = ViewBindings.findChildViewById(rootView, id);
      if (readyImageView == null) {
        break missingId;
      }

      id = R.id.readyTextView;
      TextView readyTextView = ViewBindings.findChildViewById(rootView, id);
      if (readyTextView == null) {
        break missingId;
      }

      id = R.id.registeringOvenImageView;
      ImageView registeringOvenImageView = ViewBindings.findChildViewById(rootView, id);
      if (registeringOvenImageView == null) {
        break missingId;
      }

      id = R.id.registeringOvenProgressBar;
      ProgressBar registeringOvenProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (registeringOvenProgressBar == null) {
        break missingId;
      }

      id = R.id.registeringOvenTextView;
      TextView registeringOvenTextView = ViewBindings.findChildViewById(rootView, id);
      if (registeringOvenTextView == null) {
        break missingId;
      }

      id = R.id.resettingOvenImageView;
      ImageView resettingOvenImageView = ViewBindings.findChildViewById(rootView, id);
      if (resettingOvenImageView == null) {
        break missingId;
      }

      id = R.id.resettingOvenProgressBar;
      ProgressBar resettingOvenProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (resettingOvenProgressBar == null) {
        break missingId;
      }

      id = R.id.resettingOvenTextView;
      TextView resettingOvenTextView = ViewBindings.findChildViewById(rootView, id);
      if (resettingOvenTextView == null) {
        break missingId;
      }

      // findChildViewById is generic and its result type comes from the local variable; if the
      // view under this id is not an Orange2PillButton, this assignment throws ClassCastException
      // rather than breaking to the missing-id path.
      id = R.id.startRegistrationButton;
      Orange2PillButton startRegistrationButton = ViewBindings.findChildViewById(rootView, id);
      if (startRegistrationButton == null) {
        break missingId;
      }

      id = R.id.transferringWiFiImageView;
      ImageView transferringWiFiImageView = ViewBindings.findChildViewById(rootView, id);
      if (transferringWiFiImageView == null) {
        break missingId;
      }

      id = R.id.transferringWiFiProgressBar;
      ProgressBar transferringWiFiProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (transferringWiFiProgressBar == null) {
        break missingId;
      }

      id = R.id.transferringWiFiTextView;
      TextView transferringWiFiTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferringWiFiTextView == null) {
        break missingId;
      }

      id = R.id.waitingForOvenImageView;
      ImageView waitingForOvenImageView = ViewBindings.findChildViewById(rootView, id);
      if (waitingForOvenImageView == null) {
        break missingId;
      }

      id = R.id.waitingForOvenProgressBar;
      ProgressBar waitingForOvenProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (waitingForOvenProgressBar == null) {
        break missingId;
      }

      id = R.id.waitingForOvenTextView;
      TextView waitingForOvenTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitingForOvenTextView == null) {
        break missingId;
      }

      // Reached only once all eighteen lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentBleRegistrationBinding((ConstraintLayout) rootView,
          fetchingRegistrationImageView, fetchingRegistrationProgressBar,
          fetchingRegistrationTextView, readyImageView, readyTextView, registeringOvenImageView,
          registeringOvenProgressBar, registeringOvenTextView, resettingOvenImageView,
          resettingOvenProgressBar, resettingOvenTextView, startRegistrationButton,
          transferringWiFiImageView, transferringWiFiProgressBar, transferringWiFiTextView,
          waitingForOvenImageView, waitingForOvenProgressBar, waitingForOvenTextView);
    }
    // Resolves the id left by the failed step into its resource name, so the exception names the
    // first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
