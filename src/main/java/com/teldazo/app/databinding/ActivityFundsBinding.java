/*
 * Turns the funds screen's layout into typed handles. bind looks up every required view under the
 * root, fails fast with the first missing id, and wraps each of the six included cards in its own
 * ItemFundsOptionBinding. Both inflate overloads end in bind, so a binding exists only once every
 * view has been found. A caller passes getRoot to setContentView and then reaches each card's icon
 * and texts through the nested bindings.
 */
package com.teldazo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldazo.app.R;

/**
 * Typed handles for R.layout.activity_funds. Each card is an included item_funds_option, bound
 * through its own ItemFundsOptionBinding.
 */
public final class ActivityFundsBinding implements ViewBinding {
  /**
   * The root is kept private and returned by getRoot, which the ViewBinding contract requires to
   * give the layout's LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each card field is a nested binding, not a View; the card view itself is that binding's
   * getRoot().
   */
  @NonNull
  public final ItemFundsOptionBinding cardAddFund;

  @NonNull
  public final ItemFundsOptionBinding cardBankDetails;

  @NonNull
  public final ItemFundsOptionBinding cardDepositHistory;

  @NonNull
  public final ItemFundsOptionBinding cardUpiDetails;

  @NonNull
  public final ItemFundsOptionBinding cardWithdrawFund;

  @NonNull
  public final ItemFundsOptionBinding cardWithdrawHistory;

  /**
   * This is the AppCompat Toolbar, not android.widget.Toolbar, so it can be handed to
   * setSupportActionBar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFundsBalance;

  private ActivityFundsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemFundsOptionBinding cardAddFund, @NonNull ItemFundsOptionBinding cardBankDetails,
      @NonNull ItemFundsOptionBinding cardDepositHistory,
      @NonNull ItemFundsOptionBinding cardUpiDetails,
      @NonNull ItemFundsOptionBinding cardWithdrawFund,
      @NonNull ItemFundsOptionBinding cardWithdrawHistory, @NonNull Toolbar toolbar,
      @NonNull TextView tvFundsBalance) {
    this.rootView = rootView;
    this.cardAddFund = cardAddFund;
    this.cardBankDetails = cardBankDetails;
    this.cardDepositHistory = cardDepositHistory;
    this.cardUpiDetails = cardUpiDetails;
    this.cardWithdrawFund = cardWithdrawFund;
    this.cardWithdrawHistory = cardWithdrawHistory;
    this.toolbar = toolbar;
    this.tvFundsBalance = tvFundsBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent type to be read against, so they
   * are dropped.
   */
  @NonNull
  public static ActivityFundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attach stays false here. Inflating with attach
    // true returns the parent instead of the new root, and bind needs the root. A true
    // attachToParent therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in a fixed order: the six cards, then toolbar, then tvFundsBalance. If both
   * cardUpiDetails and toolbar were missing, the error would name cardUpiDetails.
   */
  @NonNull
  public static ActivityFundsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardAddFund;
      View cardAddFund = ViewBindings.findChildViewById(rootView, id);
      if (cardAddFund == null) {
        break missingId;
      }
      // ItemFundsOptionBinding.bind throws its own error if the card lacks its icon or texts,
      // before the remaining ids here are checked.
      ItemFundsOptionBinding binding_cardAddFund = ItemFundsOptionBinding.bind(cardAddFund);

      id = R.id.cardBankDetails;
      View cardBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardBankDetails == null) {
        break missingId;
      }
      ItemFundsOptionBinding binding_cardBankDetails = ItemFundsOptionBinding.bind(cardBankDetails);

      id = R.id.cardDepositHistory;
      View cardDepositHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardDepositHistory == null) {
        break missingId;
      }
      ItemFundsOptionBinding binding_cardDepositHistory = ItemFundsOptionBinding.bind(cardDepositHistory);

      id = R.id.cardUpiDetails;
      View cardUpiDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardUpiDetails == null) {
        break missingId;
      }
      ItemFundsOptionBinding binding_cardUpiDetails = ItemFundsOptionBinding.bind(cardUpiDetails);

      id = R.id.cardWithdrawFund;
      View cardWithdrawFund = ViewBindings.findChildViewById(rootView, id);
      if (cardWithdrawFund == null) {
        break missingId;
      }
      ItemFundsOptionBinding binding_cardWithdrawFund = ItemFundsOptionBinding.bind(cardWithdrawFund);

      id = R.id.cardWithdrawHistory;
      View cardWithdrawHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardWithdrawHistory == null) {
        break missingId;
      }
      ItemFundsOptionBinding binding_cardWithdrawHistory = ItemFundsOptionBinding.bind(cardWithdrawHistory);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFundsBalance;
      TextView tvFundsBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvFundsBalance == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityFundsBinding((LinearLayout) rootView, binding_cardAddFund,
          binding_cardBankDetails, binding_cardDepositHistory, binding_cardUpiDetails,
          binding_cardWithdrawFund, binding_cardWithdrawHistory, toolbar, tvFundsBalance);
    }
    // getResourceName gives the full package:id/name form, so the message names the view even
    // though only its integer id was tracked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
