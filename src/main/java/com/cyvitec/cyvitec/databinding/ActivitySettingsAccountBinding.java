/*
 * Holds the four named views of activity_settings_account, a header TextView, an AppBarLayout, a
 * MaterialToolbar and a ListView, under a ConstraintLayout root. inflate creates the tree and
 * passes it to bind. bind resolves each id in turn and throws if any is absent, so a returned
 * binding has every field set.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.cyvitec.cyvitec.R;

public final class ActivitySettingsAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final AppBarLayout settingsAccountAppBar;

  /**
   * A ListView rather than a RecyclerView, so its rows come from whatever ListAdapter the caller
   * sets; this class sets none.
   */
  @NonNull
  public final ListView settingsAccountListView;

  @NonNull
  public final MaterialToolbar settingsAccountToolbar;

  private ActivitySettingsAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView header, @NonNull AppBarLayout settingsAccountAppBar,
      @NonNull ListView settingsAccountListView,
      @NonNull MaterialToolbar settingsAccountToolbar) {
    this.rootView = rootView;
    this.header = header;
    this.settingsAccountAppBar = settingsAccountAppBar;
    this.settingsAccountListView = settingsAccountListView;
    this.settingsAccountToolbar = settingsAccountToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so nothing is attached and the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; with attachToParent true, the parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_settings_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The header id name also appears in the oven settings layout, but the lookup searches only
      // under rootView, so it finds this tree's header.
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.settingsAccountAppBar;
      AppBarLayout settingsAccountAppBar = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccountAppBar == null) {
        break missingId;
      }

      id = R.id.settingsAccountListView;
      ListView settingsAccountListView = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccountListView == null) {
        break missingId;
      }

      id = R.id.settingsAccountToolbar;
      MaterialToolbar settingsAccountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccountToolbar == null) {
        break missingId;
      }

      // The cast accepts only a ConstraintLayout root; any other root class throws
      // ClassCastException.
      return new ActivitySettingsAccountBinding((ConstraintLayout) rootView, header,
          settingsAccountAppBar, settingsAccountListView, settingsAccountToolbar);
    }
    // For example, if header and settingsAccountAppBar are found but settingsAccountListView is
    // not, id is R.id.settingsAccountListView, the message names it, and settingsAccountToolbar is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
