/*
 * Binds the fragment_cooking layout, exposing the ConstraintLayout root twice, as rootView and as
 * frameLayout4, plus a required ScreenHeader and RecyclerView. bind casts the root first, then
 * looks up the two children and throws naming the first one not found. Both inflate overloads end
 * in bind.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.ScreenHeader;

public final class FragmentCookingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * frameLayout4 is the same object as the root returned by getRoot, not a separate child, so
   * changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout frameLayout4;

  @NonNull
  public final ScreenHeader screenHeader;

  @NonNull
  public final RecyclerView typeRecyclerView;

  private FragmentCookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout4, @NonNull ScreenHeader screenHeader,
      @NonNull RecyclerView typeRecyclerView) {
    this.rootView = rootView;
    this.frameLayout4 = frameLayout4;
    this.screenHeader = screenHeader;
    this.typeRecyclerView = typeRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cooking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCookingBinding bind(@NonNull View rootView) {
    // The root view itself is the frameLayout4 view.
    ConstraintLayout frameLayout4 = (ConstraintLayout) rootView;

    // The root cast above runs before any lookup, so a root of another type throws
    // ClassCastException before a missing child could be reported.
    int id;
    missingId: {
      // screenHeader is checked before typeRecyclerView; if both are absent, only screenHeader is
      // named in the exception.
      id = R.id.screenHeader;
      ScreenHeader screenHeader = ViewBindings.findChildViewById(rootView, id);
      if (screenHeader == null) {
        break missingId;
      }

      id = R.id.typeRecyclerView;
      RecyclerView typeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      // rootView is cast again and passed next to frameLayout4, so the constructor receives the
      // same view in two arguments.
      return new FragmentCookingBinding((ConstraintLayout) rootView, frameLayout4, screenHeader,
          typeRecyclerView);
    }
    // Resolves the id left by the failed lookup into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
