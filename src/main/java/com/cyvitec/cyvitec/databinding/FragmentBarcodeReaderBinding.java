/*
 * Binds the barcode reader layout, a FrameLayout holding a CameraX PreviewView, a ViewfinderView,
 * an openSettings button and a cameraPermissionRequired LinearLayout. Both inflate overloads end
 * in bind, which requires all four children. bind returns a binding with non-null public fields,
 * or throws naming the first absent child. Visibility of these views is not set here; the binding
 * only exposes them.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;
import com.cyvitec.cyvitec.recipes.barcode.ViewfinderView;

/**
 * This class represents the binding for the "fragment_barcode_reader.xml" layout file.
 * It is used for inflating and binding the views defined in the "fragment_barcode_reader.xml" layout.
 */
public final class FragmentBarcodeReaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cameraPermissionRequired;

  @NonNull
  public final Orange2PillButton openSettings;

  /**
   * A CameraX PreviewView: a Preview use case shows frames here only after it is given this view's
   * surface provider.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ViewfinderView viewFinder;

  private FragmentBarcodeReaderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cameraPermissionRequired, @NonNull Orange2PillButton openSettings,
      @NonNull PreviewView previewView, @NonNull ViewfinderView viewFinder) {
    this.rootView = rootView;
    this.cameraPermissionRequired = cameraPermissionRequired;
    this.openSettings = openSettings;
    this.previewView = previewView;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The frame is inflated detached even when a parent is given, and the parent only shapes
    // layout params. addView runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_barcode_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeReaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order cameraPermissionRequired, openSettings, previewView, viewFinder fixes
      // which ID is reported when several are missing. For example, with previewView and
      // viewFinder both absent, the message names previewView.
      LinearLayout cameraPermissionRequired = ViewBindings.findChildViewById(rootView, R.id.cameraPermissionRequired);
      if (cameraPermissionRequired == null) {
        id = R.id.cameraPermissionRequired;
        break missingId;
      }

      Orange2PillButton openSettings = ViewBindings.findChildViewById(rootView, R.id.openSettings);
      if (openSettings == null) {
        id = R.id.openSettings;
        break missingId;
      }

      PreviewView previewView = ViewBindings.findChildViewById(rootView, R.id.previewView);
      if (previewView == null) {
        id = R.id.previewView;
        break missingId;
      }

      ViewfinderView viewFinder = ViewBindings.findChildViewById(rootView, R.id.viewFinder);
      if (viewFinder == null) {
        id = R.id.viewFinder;
        break missingId;
      }

      // Reached only after all four lookups returned non-null views. The root must also be a
      // FrameLayout, or the cast throws.
      return new FragmentBarcodeReaderBinding((FrameLayout) rootView, cameraPermissionRequired,
          openSettings, previewView, viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
