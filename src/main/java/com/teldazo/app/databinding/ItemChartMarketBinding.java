/*
 * Binds the item_chart_market card layout, exposing a market-name text view and two
 * MaterialButtons, btnJodiChart and btnPanaChart. Both inflate overloads inflate the card and
 * delegate to bind. bind resolves the buttons and the name by id in field order, and builds the
 * holder only when all three are present. The card root is returned from getRoot as a CardView.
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

import com.google.android.material.button.MaterialButton;
import com.teldazo.app.R;

public final class ItemChartMarketBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnJodiChart;

  @NonNull
  public final MaterialButton btnPanaChart;

  @NonNull
  public final TextView tvMarketName;

  private ItemChartMarketBinding(@NonNull CardView rootView, @NonNull MaterialButton btnJodiChart,
      @NonNull MaterialButton btnPanaChart, @NonNull TextView tvMarketName) {
    this.rootView = rootView;
    this.btnJodiChart = btnJodiChart;
    this.btnPanaChart = btnPanaChart;
    this.tvMarketName = tvMarketName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. With a parent given, the card takes that parent's layout
    // params, and the branch below adds it only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_chart_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartMarketBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Order is btnJodiChart, btnPanaChart, tvMarketName. A missing btnPanaChart stops the block
    // with id at R.id.btnPanaChart, and tvMarketName is left unchecked.
    missingId: {
      id = R.id.btnJodiChart;
      MaterialButton btnJodiChart = ViewBindings.findChildViewById(rootView, id);
      if (btnJodiChart == null) {
        break missingId;
      }

      id = R.id.btnPanaChart;
      MaterialButton btnPanaChart = ViewBindings.findChildViewById(rootView, id);
      if (btnPanaChart == null) {
        break missingId;
      }

      id = R.id.tvMarketName;
      TextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ItemChartMarketBinding((CardView) rootView, btnJodiChart, btnPanaChart,
          tvMarketName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
