/*
 * Binds the MPIN screen's layout into one object whose fields are the views found by id under the
 * root. inflate builds the view tree and hands it to bind, which checks each required view in turn
 * and throws naming the first one absent. The constructor only stores the results. Every field,
 * the name and referral inputs included, must exist in the layout, or bind throws.
 */
package com.teldazo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldazo.app.R;

/**
 * Typed handles for R.layout.activity_mpin: the MPIN fields, the registration fields and the action
 * button. The root must be a LinearLayout.
 */
public final class ActivityMpinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAction;

  /**
   * etMpin and etMpinConfirm are separate views, and nothing here compares their texts; that is up
   * to whoever reads them.
   */
  @NonNull
  public final EditText etMpin;

  @NonNull
  public final EditText etMpinConfirm;

  /**
   * etName and etReferralCode are required even though SetMpinRequest carries name and
   * referral_code only when registering. Removing either view from the layout makes bind throw.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etReferralCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityMpinBinding(@NonNull LinearLayout rootView, @NonNull Button btnAction,
      @NonNull EditText etMpin, @NonNull EditText etMpinConfirm, @NonNull EditText etName,
      @NonNull EditText etReferralCode, @NonNull ProgressBar progressBar,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.etMpin = etMpin;
    this.etMpinConfirm = etMpinConfirm;
    this.etName = etName;
    this.etReferralCode = etReferralCode;
    this.progressBar = progressBar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, as an Activity does before setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the inflated root that bind expects; the
    // caller's flag is honoured by the addView below.
    View root = inflater.inflate(R.layout.activity_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from btnAction first to tvTitle last, and the id stored just before a break is the
   * one reported.
   */
  @NonNull
  public static ActivityMpinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.etMpin;
      EditText etMpin = ViewBindings.findChildViewById(rootView, id);
      if (etMpin == null) {
        break missingId;
      }

      id = R.id.etMpinConfirm;
      EditText etMpinConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etMpinConfirm == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etReferralCode;
      EditText etReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (etReferralCode == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this point means all eight lookups succeeded, so no field is null. The cast still
      // requires a LinearLayout root.
      return new ActivityMpinBinding((LinearLayout) rootView, btnAction, etMpin, etMpinConfirm,
          etName, etReferralCode, progressBar, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
