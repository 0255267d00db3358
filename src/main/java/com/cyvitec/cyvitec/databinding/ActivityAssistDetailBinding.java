/*
 * Holds typed references to the views of the activity_assist_detail layout, whose root is a
 * LinearLayout. Callers either inflate the layout, optionally attaching it to a parent, or bind an
 * already inflated root; both paths end in bind. bind looks up every required id below the root
 * and wraps the two included sub-layouts, chefSays and servingsLayout, in their own binding
 * classes before calling the private constructor. A lookup that comes back null stops the chain
 * and raises a NullPointerException naming the missing resource, so a binding object always has
 * every field set.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyvitec.cyvitec.R;
import com.cyvitec.cyvitec.core.compose.xmlviews.FullScreenLoadingSpinnerView;
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton;

public final class ActivityAssistDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind, cast to
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final AppBarLayout assistDetailAppBar;

  public final MaterialToolbar assistDetailToolBar;

  public final TextView calorieHeaderTextView;

  /**
   * A nested binding for the included chef-says layout, not a raw View; its own views are reached
   * through its fields.
   */
  public final ViewChefSaysBinding chefSays;

  public final TextView cookTimeHeaderTextView;

  public final TextView cookTimeLabelTextView;

  public final FloatingActionButton favoriteButton;

  public final RecyclerView itemListRecyclerView;

  public final FullScreenLoadingSpinnerView mealDetailSpinner;

  public final ImageView mealImageView;

  public final TextView prepServingLabelTextView;

  public final TextView prepTimeHeaderTextView;

  public final TextView prepTimeLabelTextView;

  public final TextView recipeTitleTextView;

  public final NestedScrollView scrollView;

  /**
   * Also a nested binding, built by LayoutServingSizeBinding.bind on the included view.
   */
  public final LayoutServingSizeBinding servingsLayout;

  public final Orange2PillButton topCookButton;

  public final View view3;

  private ActivityAssistDetailBinding(LinearLayout rootView,
      AppBarLayout assistDetailAppBar, MaterialToolbar assistDetailToolBar,
      TextView calorieHeaderTextView, ViewChefSaysBinding chefSays,
      TextView cookTimeHeaderTextView, TextView cookTimeLabelTextView,
      FloatingActionButton favoriteButton, RecyclerView itemListRecyclerView,
      FullScreenLoadingSpinnerView mealDetailSpinner, ImageView mealImageView,
      TextView prepServingLabelTextView, TextView prepTimeHeaderTextView,
      TextView prepTimeLabelTextView, TextView recipeTitleTextView,
      NestedScrollView scrollView, LayoutServingSizeBinding servingsLayout,
      Orange2PillButton topCookButton, View view3) {
    this.rootView = rootView;
    this.assistDetailAppBar = assistDetailAppBar;
    this.assistDetailToolBar = assistDetailToolBar;
    this.calorieHeaderTextView = calorieHeaderTextView;
    this.chefSays = chefSays;
    this.cookTimeHeaderTextView = cookTimeHeaderTextView;
    this.cookTimeLabelTextView = cookTimeLabelTextView;
    this.favoriteButton = favoriteButton;
    this.itemListRecyclerView = itemListRecyclerView;
    this.mealDetailSpinner = mealDetailSpinner;
    this.mealImageView = mealImageView;
    this.prepServingLabelTextView = prepServingLabelTextView;
    this.prepTimeHeaderTextView = prepTimeHeaderTextView;
    this.prepTimeLabelTextView = prepTimeLabelTextView;
    this.recipeTitleTextView = recipeTitleTextView;
    this.scrollView = scrollView;
    this.servingsLayout = servingsLayout;
    this.topCookButton = topCookButton;
    this.view3 = view3;
  }

  /**
   * Returns the concrete LinearLayout type, so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  public static ActivityAssistDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAssistDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately lets the inflater use the parent for layout
    // parameters while attachment stays under this method's control; the returned view is then the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_assist_detail, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAssistDetailBinding bind(View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // The labelled block runs the lookups in declaration order, so when several views are missing
    // only the first one found absent is reported, for example assistDetailAppBar before any later
    // id.
    missingId: {
      id = R.id.assistDetailAppBar;
      AppBarLayout assistDetailAppBar = ViewBindings.findChildViewById(rootView, id);
      if (assistDetailAppBar == null) {
        break missingId;
      }

      id = R.id.assistDetailToolBar;
      MaterialToolbar assistDetailToolBar = ViewBindings.findChildViewById(rootView, id);
      if (assistDetailToolBar == null) {
        break missingId;
      }

      id = R.id.calorieHeaderTextView;
      TextView calorieHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (calorieHeaderTextView == null) {
        break missingId;
      }

      id = R.id.chefSays;
      View chefSays = ViewBindings.findChildViewById(rootView, id);
      if (chefSays == null) {
        break missingId;
      }
      // The included view is wrapped right away; its inner fields are resolved by
      // ViewChefSaysBinding.bind rather than by this method.
      ViewChefSaysBinding binding_chefSays = ViewChefSaysBinding.bind(chefSays);

      id = R.id.cookTimeHeaderTextView;
      TextView cookTimeHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (cookTimeHeaderTextView == null) {
        break missingId;
      }

      id = R.id.cookTimeLabelTextView;
      TextView cookTimeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cookTimeLabelTextView == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      FloatingActionButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.itemListRecyclerView;
      RecyclerView itemListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemListRecyclerView == null) {
        break missingId;
      }

      id = R.id.mealDetailSpinner;
      FullScreenLoadingSpinnerView mealDetailSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mealDetailSpinner == null) {
        break missingId;
      }

      id = R.id.mealImageView;
      ImageView mealImageView = ViewBindings.findChildViewById(rootView, id);
      if (mealImageView == null) {
        break missingId;
      }

      id = R.id.prepServingLabelTextView;
      TextView prepServingLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (prepServingLabelTextView == null) {
        break missingId;
      }

      id = R.id.prepTimeHeaderTextView;
      TextView prepTimeHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (prepTimeHeaderTextView == null) {
        break missingId;
      }

      id = R.id.prepTimeLabelTextView;
      TextView prepTimeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (prepTimeLabelTextView == null) {
        break missingId;
      }

      id = R.id.recipeTitleTextView;
      TextView recipeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipeTitleTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.servingsLayout;
      View servingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (servingsLayout == null) {
        break missingId;
      }
      // Same pattern as chefSays: the found view is handed to LayoutServingSizeBinding.bind for
      // its own inner views.
      LayoutServingSizeBinding binding_servingsLayout = LayoutServingSizeBinding.bind(servingsLayout);

      id = R.id.topCookButton;
      Orange2PillButton topCookButton = ViewBindings.findChildViewById(rootView, id);
      if (topCookButton == null) {
        break missingId;
      }

      // view3 is typed as a plain View, so callers get no widget-specific methods without a cast.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding a root of any other type
      // throws ClassCastException here even when every id was found.
      return new ActivityAssistDetailBinding((LinearLayout) rootView, assistDetailAppBar,
          assistDetailToolBar, calorieHeaderTextView, binding_chefSays, cookTimeHeaderTextView,
          cookTimeLabelTextView, favoriteButton, itemListRecyclerView, mealDetailSpinner,
          mealImageView, prepServingLabelTextView, prepTimeHeaderTextView, prepTimeLabelTextView,
          recipeTitleTextView, scrollView, binding_servingsLayout, topCookButton, view3);
    }
    // Reached only through break, with id holding the last id tried; getResourceName turns it into
    // the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
