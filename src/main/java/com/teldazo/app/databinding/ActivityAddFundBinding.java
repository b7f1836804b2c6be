/*
 * Exposes the add-fund screen's views as typed final fields: an amount field, a TextInputEditText
 * for the UTR, a chip grid, a QR image, a toolbar, balance, UPI id, name and phone labels, and a
 * submit button under a LinearLayout root. Both inflate overloads inflate activity_add_fund and
 * pass the result to bind, the single place where ids are resolved. bind checks all ten children
 * in a fixed order and throws as soon as one is absent, so a returned binding always has every
 * field set.
 */
package com.teldazo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.teldazo.app.R;

public final class ActivityAddFundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitRequest;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextInputEditText etUtr;

  @NonNull
  public final GridLayout gridChips;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextView tvUpiId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  private ActivityAddFundBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmitRequest,
      @NonNull EditText etAmount, @NonNull TextInputEditText etUtr, @NonNull GridLayout gridChips,
      @NonNull ImageView ivQrCode, @NonNull Toolbar toolbar, @NonNull TextView tvCurrentBalance,
      @NonNull TextView tvUpiId, @NonNull TextView tvUserName, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.btnSubmitRequest = btnSubmitRequest;
    this.etAmount = etAmount;
    this.etUtr = etUtr;
    this.gridChips = gridChips;
    this.ivQrCode = ivQrCode;
    this.toolbar = toolbar;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvUpiId = tvUpiId;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the call returns the inflated root instead of the parent; the
    // parent, if any, only supplies layout parameters, and attaching happens on the next line.
    View root = inflater.inflate(R.layout.activity_add_fund, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent would fail here, so callers passing true must
      // supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks stop at the first missing view, so with both ivQrCode and tvUpiId absent only
    // ivQrCode is reported and later ids are never looked up.
    missingId: {
      id = R.id.btnSubmitRequest;
      Button btnSubmitRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRequest == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etUtr;
      // findChildViewById takes its return type from the variable it is assigned to, so a view
      // with this id that is not a TextInputEditText fails with a ClassCastException instead of
      // returning null.
      TextInputEditText etUtr = ViewBindings.findChildViewById(rootView, id);
      if (etUtr == null) {
        break missingId;
      }

      id = R.id.gridChips;
      GridLayout gridChips = ViewBindings.findChildViewById(rootView, id);
      if (gridChips == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCurrentBalance;
      TextView tvCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      id = R.id.tvUpiId;
      TextView tvUpiId = ViewBindings.findChildViewById(rootView, id);
      if (tvUpiId == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserPhone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityAddFundBinding((LinearLayout) rootView, btnSubmitRequest, etAmount, etUtr,
          gridChips, ivQrCode, toolbar, tvCurrentBalance, tvUpiId, tvUserName, tvUserPhone);
    }
    // getResourceName gives the full package:type/entry name, e.g. com.teldazo.app:id/etUtr,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a partly bound screen; any
    // layout variant used here must contain all ten ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
