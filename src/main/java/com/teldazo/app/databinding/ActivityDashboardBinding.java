/*
 * Binds the activity_dashboard layout, whose root is a DrawerLayout holding a NavigationView, a
 * BottomNavigationView, four buttons, a banner image, a market list and a ShimmerFrameLayout.
 * inflate creates the tree, and bind looks up each required child in order. The root itself is
 * assigned to drawerLayout without any search. A missing id stops the lookup with a
 * NullPointerException naming that id, so a returned binding always has every field set.
 */
package com.teldazo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.teldazo.app.R;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Holds the same DrawerLayout object as the public drawerLayout field: once privately for
   * getRoot and once for callers.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final Button btnAddFunds;

  @NonNull
  public final Button btnStarline;

  @NonNull
  public final Button btnWhatsapp;

  @NonNull
  public final Button btnWithdraw;

  /**
   * The root view itself, not a child, so it is the very reference getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivBanner;

  /**
   * NavigationView from the Material library; the binding sets no item listener on it or on
   * bottomNav.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RecyclerView rvMarkets;

  /**
   * ShimmerFrameLayout from the Facebook Shimmer library; starting or stopping its animation is
   * left to callers.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull Button btnAddFunds,
      @NonNull Button btnStarline, @NonNull Button btnWhatsapp, @NonNull Button btnWithdraw,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivBanner,
      @NonNull NavigationView navView, @NonNull RecyclerView rvMarkets,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.btnAddFunds = btnAddFunds;
    this.btnStarline = btnStarline;
    this.btnWhatsapp = btnWhatsapp;
    this.btnWithdraw = btnWithdraw;
    this.drawerLayout = drawerLayout;
    this.ivBanner = ivBanner;
    this.navView = navView;
    this.rvMarkets = rvMarkets;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the DrawerLayout root, not the parent, is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.btnAddFunds;
      Button btnAddFunds = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFunds == null) {
        break missingId;
      }

      id = R.id.btnStarline;
      Button btnStarline = ViewBindings.findChildViewById(rootView, id);
      if (btnStarline == null) {
        break missingId;
      }

      id = R.id.btnWhatsapp;
      Button btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      Button btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id would never match.
      // The field therefore reuses rootView through a cast instead of a lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // The layout id is nav_view while the field is named navView, so searching the code for one
      // name will not find the other.
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.rvMarkets;
      RecyclerView rvMarkets = ViewBindings.findChildViewById(rootView, id);
      if (rvMarkets == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast and the one above yield the same object, so drawerLayout and getRoot() are
      // always identical.
      return new ActivityDashboardBinding((DrawerLayout) rootView, bottomNav, btnAddFunds,
          btnStarline, btnWhatsapp, btnWithdraw, drawerLayout, ivBanner, navView, rvMarkets,
          shimmerViewContainer, toolbar);
    }
    // Names the first id in lookup order whose view was not found, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
