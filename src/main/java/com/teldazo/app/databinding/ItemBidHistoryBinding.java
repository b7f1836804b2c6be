/*
 * Binds the item_bid_history card layout, exposing six text views for amount, bazar name, bet
 * number, date, session and status. The inflate overloads create the card from its layout resource
 * and pass it to bind. bind finds each text view by id in field order and builds the holder only
 * when all six exist. Unlike the row bindings rooted in a LinearLayout, this root is a CardView,
 * and getRoot returns that type.
 */
package com.teldazo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldazo.app.R;

public final class ItemBidHistoryBinding implements ViewBinding {
  /**
   * Typed as CardView, so callers get card-specific methods from getRoot without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBazarName;

  @NonNull
  public final TextView tvBetNumber;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSession;

  @NonNull
  public final TextView tvStatus;

  private ItemBidHistoryBinding(@NonNull CardView rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvBazarName, @NonNull TextView tvBetNumber, @NonNull TextView tvDate,
      @NonNull TextView tvSession, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvBazarName = tvBazarName;
    this.tvBetNumber = tvBetNumber;
    this.tvDate = tvDate;
    this.tvSession = tvSession;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the card its layout params. The card is attached only by the explicit
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bid_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Six lookups in the order tvAmount, tvBazarName, tvBetNumber, tvDate, tvSession, tvStatus.
    // If, say, tvDate is missing, the first three succeed, id stays R.id.tvDate, and tvSession and
    // tvStatus are never looked up.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBazarName;
      TextView tvBazarName = ViewBindings.findChildViewById(rootView, id);
      if (tvBazarName == null) {
        break missingId;
      }

      id = R.id.tvBetNumber;
      TextView tvBetNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBetNumber == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSession;
      TextView tvSession = ViewBindings.findChildViewById(rootView, id);
      if (tvSession == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast expects a CardView root. A layout whose root is another view type fails here with
      // a ClassCastException.
      return new ItemBidHistoryBinding((CardView) rootView, tvAmount, tvBazarName, tvBetNumber,
          tvDate, tvSession, tvStatus);
    }
    // Only reachable through a break, so id names exactly one missing text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
