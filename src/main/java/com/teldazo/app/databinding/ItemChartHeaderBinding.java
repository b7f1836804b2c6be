/*
 * Binds the item_chart_header layout, whose root is itself a single TextView. Because there are no
 * children to find, bind just checks the root for null and uses it for both the root and
 * tvHeaderTitle, so no missing-id error can occur here.
 */
package com.teldazo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldazo.app.R;

public final class ItemChartHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHeaderTitle;

  private ItemChartHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens below when requested.
    View root = inflater.inflate(R.layout.item_chart_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvHeaderTitle and rootView end up as the same object, so text set through either is set on
    // the one header view.
    TextView tvHeaderTitle = (TextView) rootView;

    // Casting to TextView fails with a ClassCastException if the layout root is ever changed to
    // another view type.
    return new ItemChartHeaderBinding((TextView) rootView, tvHeaderTitle);
  }
}
