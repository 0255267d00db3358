/*
 * Binds the activity_payment_info layout to four typed fields: a floating action button, an
 * AppBarLayout, a MaterialToolbar and a RecyclerView, all under a CoordinatorLayout root. Both
 * inflate methods end in bind, which checks each id in turn and throws on the first one it cannot
 * find.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyvitec.cyvitec.R;

public final class ActivityPaymentInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddSource;

  @NonNull
  public final AppBarLayout paymentInfoAppBar;

  @NonNull
  public final MaterialToolbar paymentInfoToolbar;

  /**
   * rvSources needs an adapter and a layout manager from the caller before it shows items, since
   * this class sets neither.
   */
  @NonNull
  public final RecyclerView rvSources;

  private ActivityPaymentInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabAddSource, @NonNull AppBarLayout paymentInfoAppBar,
      @NonNull MaterialToolbar paymentInfoToolbar, @NonNull RecyclerView rvSources) {
    this.rootView = rootView;
    this.fabAddSource = fabAddSource;
    this.paymentInfoAppBar = paymentInfoAppBar;
    this.paymentInfoToolbar = paymentInfoToolbar;
    this.rvSources = rvSources;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens in the next step,
    // and asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Two resource names use underscores (fab_add_source, rv_sources) while the fields use
      // camelCase; each lookup goes by the R.id constant, not by the field name.
      id = R.id.fab_add_source;
      FloatingActionButton fabAddSource = ViewBindings.findChildViewById(rootView, id);
      if (fabAddSource == null) {
        break missingId;
      }

      id = R.id.paymentInfoAppBar;
      AppBarLayout paymentInfoAppBar = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoAppBar == null) {
        break missingId;
      }

      id = R.id.paymentInfoToolbar;
      MaterialToolbar paymentInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoToolbar == null) {
        break missingId;
      }

      id = R.id.rv_sources;
      RecyclerView rvSources = ViewBindings.findChildViewById(rootView, id);
      if (rvSources == null) {
        break missingId;
      }

      // This cast accepts only a CoordinatorLayout root; any other root class throws
      // ClassCastException.
      return new ActivityPaymentInfoBinding((CoordinatorLayout) rootView, fabAddSource,
          paymentInfoAppBar, paymentInfoToolbar, rvSources);
    }
    // For example, if fab_add_source and paymentInfoAppBar are found but paymentInfoToolbar is
    // not, id holds R.id.paymentInfoToolbar and that resource name ends the message, while
    // rv_sources is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
