/*
 * Wraps the action_wallet layout so callers reach its root LinearLayout and the toolbar balance
 * TextView through fields instead of id lookups. Both inflate overloads build the view tree and
 * pass it to bind, which resolves the child by id and either returns a binding or throws naming
 * the missing id, so every instance holds a fully resolved tree.
 */
package com.teldazo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldazo.app.R;

public final class ActionWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvToolbarBalance;

  private ActionWalletBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvToolbarBalance) {
    this.rootView = rootView;
    this.tvToolbarBalance = tvToolbarBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which is what bind
    // expects, while the parent still supplies layout parameters; attaching is then done by hand,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.action_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvToolbarBalance;
      TextView tvToolbarBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarBalance == null) {
        break missingId;
      }

      return new ActionWalletBinding((LinearLayout) rootView, tvToolbarBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
