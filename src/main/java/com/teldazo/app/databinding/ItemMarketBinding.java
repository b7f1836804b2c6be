/*
 * Binds one market row: a CardView root plus eight required child views. inflate creates the row
 * and passes it to bind, which looks up each id under the row's root in a fixed order and throws
 * naming the first absent id. The constructor runs only when every view is found. Because lookups
 * start at the given root, many rows sharing the same ids can each be bound to their own views.
 */
package com.teldazo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldazo.app.R;

/**
 * Row binding for item_market: name, result, times, status, the play icon and the two chart
 * buttons inside a CardView root.
 */
public final class ItemMarketBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The two chart buttons are separate views, so each can carry its own click action.
   */
  @NonNull
  public final Button btnJodiChart;

  @NonNull
  public final Button btnPannaChart;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvCloseTime;

  @NonNull
  public final TextView tvMarketName;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvStatusText;

  private ItemMarketBinding(@NonNull CardView rootView, @NonNull Button btnJodiChart,
      @NonNull Button btnPannaChart, @NonNull ImageView ivPlay, @NonNull TextView tvCloseTime,
      @NonNull TextView tvMarketName, @NonNull TextView tvOpenTime, @NonNull TextView tvResult,
      @NonNull TextView tvStatusText) {
    this.rootView = rootView;
    this.btnJodiChart = btnJodiChart;
    this.btnPannaChart = btnPannaChart;
    this.ivPlay = ivPlay;
    this.tvCloseTime = tvCloseTime;
    this.tvMarketName = tvMarketName;
    this.tvOpenTime = tvOpenTime;
    this.tvResult = tvResult;
    this.tvStatusText = tvStatusText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the card's XML margins and size are not applied, so rows meant for a list
   * should use the overload below.
   */
  @NonNull
  public static ItemMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For a RecyclerView row, pass the parent with attachToParent false. The parent then supplies
   * layout params, and RecyclerView attaches the row itself; adding it here as well would throw,
   * since a view can have only one parent.
   */
  @NonNull
  public static ItemMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in this order: btnJodiChart, btnPannaChart, ivPlay, then the five texts. A layout
   * missing both tvResult and tvStatusText reports tvResult.
   */
  @NonNull
  public static ItemMarketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnJodiChart;
      Button btnJodiChart = ViewBindings.findChildViewById(rootView, id);
      if (btnJodiChart == null) {
        break missingId;
      }

      id = R.id.btnPannaChart;
      Button btnPannaChart = ViewBindings.findChildViewById(rootView, id);
      if (btnPannaChart == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvCloseTime;
      TextView tvCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTime == null) {
        break missingId;
      }

      id = R.id.tvMarketName;
      TextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      id = R.id.tvOpenTime;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvStatusText;
      TextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ItemMarketBinding((CardView) rootView, btnJodiChart, btnPannaChart, ivPlay,
          tvCloseTime, tvMarketName, tvOpenTime, tvResult, tvStatusText);
    }
    // The id held at the break is turned into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
