/*
 * Binds the add-UPI screen: a save button, UPI id and UPI name fields, and a toolbar beneath a
 * LinearLayout root. inflate builds the activity_add_upi tree, optionally adds it to a parent, and
 * hands it to bind, which resolves each view by id and returns a binding only if all four are
 * present. Otherwise it throws an exception carrying the missing view's full resource name.
 */
package com.teldazo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldazo.app.R;

public final class ActivityAddUpiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etUpiId;

  @NonNull
  public final EditText etUpiName;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAddUpiBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etUpiId, @NonNull EditText etUpiName, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etUpiId = etUpiId;
    this.etUpiName = etUpiName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root for bind while still letting a given
    // parent supply layout parameters.
    View root = inflater.inflate(R.layout.activity_add_upi, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUpiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the message: if etUpiId and toolbar were both missing, etUpiId is reported
    // because the block is left at the first failed lookup.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etUpiId;
      EditText etUpiId = ViewBindings.findChildViewById(rootView, id);
      if (etUpiId == null) {
        break missingId;
      }

      id = R.id.etUpiName;
      EditText etUpiName = ViewBindings.findChildViewById(rootView, id);
      if (etUpiName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout.
      return new ActivityAddUpiBinding((LinearLayout) rootView, btnSave, etUpiId, etUpiName,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
