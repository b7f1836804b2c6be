/*
 * Binds the item_bet_list row layout, exposing a delete ImageView and three text views for the bet
 * number, points and session. Inflation through either overload and direct binding both go through
 * bind. bind looks up the four children in field order and constructs the holder only after all of
 * them are found. If one is missing, it throws a NullPointerException whose message carries that
 * child's resource name.
 */
package com.teldazo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldazo.app.R;

public final class ItemBetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as an ImageView, so a click handler attached to it works through the plain View
   * listener API.
   */
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final TextView tvBetNumber;

  @NonNull
  public final TextView tvBetPoints;

  @NonNull
  public final TextView tvSession;

  private ItemBetListBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDelete,
      @NonNull TextView tvBetNumber, @NonNull TextView tvBetPoints, @NonNull TextView tvSession) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvBetNumber = tvBetNumber;
    this.tvBetPoints = tvBetPoints;
    this.tvSession = tvSession;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the row pick up the parent's layout params. Attaching stays false so
    // that the optional addView below is the only attachment.
    View root = inflater.inflate(R.layout.item_bet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBetListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The order is btnDelete, tvBetNumber, tvBetPoints, tvSession. If tvBetPoints is absent, id
    // equals R.id.tvBetPoints at the exit, and tvSession is skipped.
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tvBetNumber;
      TextView tvBetNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBetNumber == null) {
        break missingId;
      }

      id = R.id.tvBetPoints;
      TextView tvBetPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvBetPoints == null) {
        break missingId;
      }

      id = R.id.tvSession;
      TextView tvSession = ViewBindings.findChildViewById(rootView, id);
      if (tvSession == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout; a different root class throws a
      // ClassCastException here.
      return new ItemBetListBinding((LinearLayout) rootView, btnDelete, tvBetNumber, tvBetPoints,
          tvSession);
    }
    // getResourceName turns the stored int id back into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
