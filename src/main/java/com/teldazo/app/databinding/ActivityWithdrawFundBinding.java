/*
 * Binds the activity_withdraw_fund layout: a send button, two text inputs, a payment-mode radio
 * group with its two buttons, a toolbar and three text views. Both inflate overloads end in bind,
 * which resolves all ten children by id before constructing anything. So either a complete binding
 * is returned or an exception names the first child that could not be found. The fields are public
 * and final, so callers read and update these views directly, while the root is only reachable
 * through getRoot.
 */
package com.teldazo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.teldazo.app.R;

/**
 * Every view field is required and non-null once constructed, because bind refuses to build an
 * instance while any lookup comes back null.
 */
public final class ActivityWithdrawFundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendRequest;

  @NonNull
  public final TextInputEditText etPaymentDetails;

  @NonNull
  public final EditText etWithdrawAmount;

  @NonNull
  public final RadioButton rbBank;

  @NonNull
  public final RadioButton rbUpi;

  @NonNull
  public final RadioGroup rgPaymentMode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurrentBalanceWg;

  @NonNull
  public final TextView tvUserNameWg;

  @NonNull
  public final TextView tvUserPhoneWg;

  /**
   * Private so that bind, after all its null checks, is the only way to create an instance.
   */
  private ActivityWithdrawFundBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendRequest, @NonNull TextInputEditText etPaymentDetails,
      @NonNull EditText etWithdrawAmount, @NonNull RadioButton rbBank, @NonNull RadioButton rbUpi,
      @NonNull RadioGroup rgPaymentMode, @NonNull Toolbar toolbar,
      @NonNull TextView tvCurrentBalanceWg, @NonNull TextView tvUserNameWg,
      @NonNull TextView tvUserPhoneWg) {
    this.rootView = rootView;
    this.btnSendRequest = btnSendRequest;
    this.etPaymentDetails = etPaymentDetails;
    this.etWithdrawAmount = etWithdrawAmount;
    this.rbBank = rbBank;
    this.rbUpi = rbUpi;
    this.rgPaymentMode = rgPaymentMode;
    this.toolbar = toolbar;
    this.tvCurrentBalanceWg = tvCurrentBalanceWg;
    this.tvUserNameWg = tvUserNameWg;
    this.tvUserPhoneWg = tvUserPhoneWg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The explicit addView below is the single place the
    // root gets attached, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdraw_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawFundBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The ten lookups run top to bottom in the order of the fields. With btnSendRequest and
    // etPaymentDetails present but etWithdrawAmount missing, id is left at R.id.etWithdrawAmount,
    // and the seven later ids are never searched.
    missingId: {
      id = R.id.btnSendRequest;
      Button btnSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRequest == null) {
        break missingId;
      }

      id = R.id.etPaymentDetails;
      TextInputEditText etPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentDetails == null) {
        break missingId;
      }

      id = R.id.etWithdrawAmount;
      EditText etWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.rbBank;
      RadioButton rbBank = ViewBindings.findChildViewById(rootView, id);
      if (rbBank == null) {
        break missingId;
      }

      id = R.id.rbUpi;
      RadioButton rbUpi = ViewBindings.findChildViewById(rootView, id);
      if (rbUpi == null) {
        break missingId;
      }

      // The group is looked up after its buttons, which still works because findChildViewById
      // searches below each direct child of the root rather than in a fixed nesting order.
      id = R.id.rgPaymentMode;
      RadioGroup rgPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (rgPaymentMode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCurrentBalanceWg;
      TextView tvCurrentBalanceWg = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBalanceWg == null) {
        break missingId;
      }

      id = R.id.tvUserNameWg;
      TextView tvUserNameWg = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameWg == null) {
        break missingId;
      }

      id = R.id.tvUserPhoneWg;
      TextView tvUserPhoneWg = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhoneWg == null) {
        break missingId;
      }

      // The root must be a LinearLayout. If it is not, the cast throws a ClassCastException even
      // when every child was found.
      return new ActivityWithdrawFundBinding((LinearLayout) rootView, btnSendRequest,
          etPaymentDetails, etWithdrawAmount, rbBank, rbUpi, rgPaymentMode, toolbar,
          tvCurrentBalanceWg, tvUserNameWg, tvUserPhoneWg);
    }
    // Reached only through a break, so id always holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
