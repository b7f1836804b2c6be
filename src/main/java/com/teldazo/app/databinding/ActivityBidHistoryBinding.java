/*
 * Binds the activity_bid_history layout. inflate builds the LinearLayout tree, and bind resolves
 * ivFilter, rvBidHistory, toolbar and tvNoData in that order. If one is missing, bind throws a
 * NullPointerException naming the first missing id instead of returning a partial binding.
 */
package com.teldazo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldazo.app.R;

public final class ActivityBidHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RecyclerView rvBidHistory;

  /**
   * The AppCompat Toolbar type, so the layout's toolbar view must be that class or a subclass. A
   * framework android.widget.Toolbar would fail the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoData;

  private ActivityBidHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFilter,
      @NonNull RecyclerView rvBidHistory, @NonNull Toolbar toolbar, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.rvBidHistory = rvBidHistory;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBidHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBidHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root itself. Attaching,
    // when asked for, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bid_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBidHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before testing for null, so breaking out of this block
    // reports exactly the view that was absent.
    missingId: {
      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.rvBidHistory;
      RecyclerView rvBidHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvBidHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Casting the root here fails with a ClassCastException if the layout's root is not a
      // LinearLayout.
      return new ActivityBidHistoryBinding((LinearLayout) rootView, ivFilter, rvBidHistory, toolbar,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
