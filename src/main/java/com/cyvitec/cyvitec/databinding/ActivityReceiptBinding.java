/*
 * Gives typed access to the eleven views of the activity_receipt layout, whose root is a
 * LinearLayout: eight TextViews, one ImageButton and two RecyclerViews. Callers get an instance
 * from inflate or bind, and inflate always hands its fresh tree to bind. bind performs one lookup
 * per view in alphabetical field order. It refuses to build a partial binding and throws on the
 * first absent id, so every field of a returned instance is set.
 */
package com.cyvitec.cyvitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvitec.cyvitec.R;

public final class ActivityReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressLine1Text;

  @NonNull
  public final TextView addressLine2Text;

  @NonNull
  public final TextView autofillMessage;

  /**
   * Held as a plain ImageButton; this class attaches no click listener, so any back behaviour must
   * be wired by the caller.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView cityStateZipText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView mealHeader;

  /**
   * mealRecyclerview and receiptItemRecyclerView are separate lists, and each needs its own
   * adapter and layout manager, since nothing here connects them.
   */
  @NonNull
  public final RecyclerView mealRecyclerview;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView receiptItemRecyclerView;

  @NonNull
  public final TextView status;

  /**
   * Stores the eleven views in parameter order. bind must supply them in exactly this order
   * because eight of them share the TextView type, and swapping two of those would compile but put
   * the wrong view behind a field.
   */
  private ActivityReceiptBinding(@NonNull LinearLayout rootView, @NonNull TextView addressLine1Text,
      @NonNull TextView addressLine2Text, @NonNull TextView autofillMessage,
      @NonNull ImageButton backButton, @NonNull TextView cityStateZipText,
      @NonNull TextView dateText, @NonNull TextView mealHeader,
      @NonNull RecyclerView mealRecyclerview, @NonNull TextView nameText,
      @NonNull RecyclerView receiptItemRecyclerView, @NonNull TextView status) {
    this.rootView = rootView;
    this.addressLine1Text = addressLine1Text;
    this.addressLine2Text = addressLine2Text;
    this.autofillMessage = autofillMessage;
    this.backButton = backButton;
    this.cityStateZipText = cityStateZipText;
    this.dateText = dateText;
    this.mealHeader = mealHeader;
    this.mealRecyclerview = mealRecyclerview;
    this.nameText = nameText;
    this.receiptItemRecyclerView = receiptItemRecyclerView;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the layout root's layout_ attributes into layout
    // params, so the caller decides sizing when it places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the call returns the layout root itself; when attachToParent is
    // true the root is added afterwards, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.activity_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.addressLine1Text;
      TextView addressLine1Text = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1Text == null) {
        break missingId;
      }

      id = R.id.addressLine2Text;
      TextView addressLine2Text = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2Text == null) {
        break missingId;
      }

      id = R.id.autofillMessage;
      TextView autofillMessage = ViewBindings.findChildViewById(rootView, id);
      if (autofillMessage == null) {
        break missingId;
      }

      id = R.id.backButton;
      // The assignment casts to ImageButton, so a plain Button carrying the backButton id would
      // throw ClassCastException here.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cityStateZipText;
      TextView cityStateZipText = ViewBindings.findChildViewById(rootView, id);
      if (cityStateZipText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.mealHeader;
      TextView mealHeader = ViewBindings.findChildViewById(rootView, id);
      if (mealHeader == null) {
        break missingId;
      }

      id = R.id.mealRecyclerview;
      RecyclerView mealRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mealRecyclerview == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.receiptItemRecyclerView;
      RecyclerView receiptItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (receiptItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ActivityReceiptBinding((LinearLayout) rootView, addressLine1Text, addressLine2Text,
          autofillMessage, backButton, cityStateZipText, dateText, mealHeader, mealRecyclerview,
          nameText, receiptItemRecyclerView, status);
    }
    // For example, if addressLine1Text and addressLine2Text are found but autofillMessage is not,
    // id is R.id.autofillMessage and the exception names that entry, while backButton and every
    // later id are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
