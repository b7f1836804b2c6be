/*
 * Binds the item_betting_input layout with the same two children, etPoints and tvDigit, and the
 * same LinearLayout root as the item_bet_input binding, but against its own layout resource.
 * Either inflate overload inflates that resource and hands the root to bind. bind resolves both
 * children by id and builds the holder, or throws naming the first one it could not find.
 */
package com.teldazo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldazo.app.R;

public final class ItemBettingInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPoints;

  @NonNull
  public final TextView tvDigit;

  private ItemBettingInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etPoints,
      @NonNull TextView tvDigit) {
    this.rootView = rootView;
    this.etPoints = etPoints;
    this.tvDigit = tvDigit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBettingInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBettingInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false regardless of the argument. The parent is only used for
    // layout params, and attachment is left to the branch below.
    View root = inflater.inflate(R.layout.item_betting_input, parent, false);
    // If attachToParent is true, a non-null parent is required, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBettingInputBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Two lookups in order: etPoints first, then tvDigit. Whichever returns null first leaves its
    // id in place for the exception below.
    missingId: {
      id = R.id.etPoints;
      EditText etPoints = ViewBindings.findChildViewById(rootView, id);
      if (etPoints == null) {
        break missingId;
      }

      id = R.id.tvDigit;
      TextView tvDigit = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this layout's root must be one for binding to
      // succeed.
      return new ItemBettingInputBinding((LinearLayout) rootView, etPoints, tvDigit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
