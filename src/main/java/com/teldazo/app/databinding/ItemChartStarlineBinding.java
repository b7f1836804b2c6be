/*
 * Binds the item_chart_starline card layout, exposing one MaterialButton, btnShowChart, and a
 * tvStarlineName text view. Both inflate overloads inflate the card and pass it to bind. bind
 * finds the two children by id and either returns the holder or throws naming the first missing
 * id.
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

public final class ItemChartStarlineBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnShowChart;

  @NonNull
  public final TextView tvStarlineName;

  private ItemChartStarlineBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnShowChart, @NonNull TextView tvStarlineName) {
    this.rootView = rootView;
    this.btnShowChart = btnShowChart;
    this.tvStarlineName = tvStarlineName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartStarlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartStarlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only decides the card's layout params. It is never attached during inflation,
    // only by the optional addView below.
    View root = inflater.inflate(R.layout.item_chart_starline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartStarlineBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // btnShowChart is looked up before tvStarlineName. If both are missing, the message reports
    // the button because the block exits at the first null.
    missingId: {
      id = R.id.btnShowChart;
      MaterialButton btnShowChart = ViewBindings.findChildViewById(rootView, id);
      if (btnShowChart == null) {
        break missingId;
      }

      id = R.id.tvStarlineName;
      TextView tvStarlineName = ViewBindings.findChildViewById(rootView, id);
      if (tvStarlineName == null) {
        break missingId;
      }

      // A non-CardView root makes this cast throw a ClassCastException instead of the missing-view
      // NullPointerException.
      return new ItemChartStarlineBinding((CardView) rootView, btnShowChart, tvStarlineName);
    }
    // The id left by the last assignment before the break is converted to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
