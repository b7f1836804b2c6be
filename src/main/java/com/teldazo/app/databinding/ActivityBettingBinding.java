/*
 * Wraps the view tree of the activity_betting layout and gives typed, non-null references to its
 * thirty-five named child views plus the ConstraintLayout root. Either inflate overload builds the
 * tree and hands it to bind. bind looks up each required id under the root in a fixed order and
 * constructs the binding only when every lookup succeeds. The first id that cannot be found ends
 * the lookup with a NullPointerException carrying that id's resource name, so an instance never
 * holds a null view. Instances keep no state beyond these references, which point at the same view
 * objects shown on screen.
 */
package com.teldazo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldazo.app.R;

public final class ActivityBettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and reached only through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor, like every public field here. It can be non-null only because
   * bind refuses to build the object when any lookup failed.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * Button references only: this class attaches no listeners and wires no behaviour to any view,
   * so clicks on btnAdd, btnAddFullSangam, btnAddHalfSangam, btnAddPatti and btnSubmit are handled
   * by whoever holds the binding.
   */
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnAddFullSangam;

  @NonNull
  public final Button btnAddHalfSangam;

  @NonNull
  public final Button btnAddPatti;

  /**
   * Typed as ImageView rather than Button, so the view carrying this id in the layout must be an
   * ImageView or a subclass. Any other type fails with a ClassCastException at the assignment in
   * bind.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnSubmit;

  /**
   * The binding holds the input widgets only; reading, parsing or checking their text is left
   * entirely to callers.
   */
  @NonNull
  public final EditText etFsClosePana;

  @NonNull
  public final EditText etFsOpenPana;

  @NonNull
  public final EditText etFsPoints;

  @NonNull
  public final EditText etHsAnk;

  @NonNull
  public final EditText etHsPana;

  @NonNull
  public final EditText etHsPoints;

  @NonNull
  public final EditText etPatti;

  @NonNull
  public final EditText etPoints;

  /**
   * The binding never changes the visibility or children of these LinearLayout containers; it just
   * exposes them.
   */
  @NonNull
  public final LinearLayout llFullSangamContainer;

  @NonNull
  public final LinearLayout llHalfSangamContainer;

  @NonNull
  public final LinearLayout llListHeader;

  @NonNull
  public final LinearLayout llPattiContainer;

  @NonNull
  public final LinearLayout llSessionToggle;

  @NonNull
  public final LinearLayout llWalletContainer;

  /**
   * Both radio buttons are looked up separately from rgHalfSangamType, so each is reachable
   * directly without going through the group.
   */
  @NonNull
  public final RadioButton rbOpenAnkClosePana;

  @NonNull
  public final RadioButton rbOpenPanaCloseAnk;

  /**
   * Which button is checked is read through this group by callers; the binding sets no initial
   * selection.
   */
  @NonNull
  public final RadioGroup rgHalfSangamType;

  /**
   * These RecyclerViews arrive with no adapter or layout manager from this class. A RecyclerView
   * lays out no items until both are set, so callers must supply them.
   */
  @NonNull
  public final RecyclerView rvAddedBids;

  @NonNull
  public final RecyclerView rvBettingItems;

  @NonNull
  public final RecyclerView rvGroupSelector;

  /**
   * Gets no adapter here; the Spinner shows no entries until a caller sets one.
   */
  @NonNull
  public final Spinner spSession;

  /**
   * Plain TextViews used as tabs; any selected state or click handling lives outside this class.
   */
  @NonNull
  public final TextView tabClose;

  @NonNull
  public final TextView tabOpen;

  /**
   * A nested ConstraintLayout found among the root's descendants, distinct from rootView even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * Display-only TextViews whose text is set by callers; the binding writes nothing into them.
   */
  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvTotalBids;

  @NonNull
  public final TextView tvTotalPoints;

  @NonNull
  public final TextView tvWalletBalance;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   * Arguments are stored one-to-one in field order.
   */
  private ActivityBettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull Button btnAdd, @NonNull Button btnAddFullSangam,
      @NonNull Button btnAddHalfSangam, @NonNull Button btnAddPatti, @NonNull ImageView btnBack,
      @NonNull Button btnSubmit, @NonNull EditText etFsClosePana, @NonNull EditText etFsOpenPana,
      @NonNull EditText etFsPoints, @NonNull EditText etHsAnk, @NonNull EditText etHsPana,
      @NonNull EditText etHsPoints, @NonNull EditText etPatti, @NonNull EditText etPoints,
      @NonNull LinearLayout llFullSangamContainer, @NonNull LinearLayout llHalfSangamContainer,
      @NonNull LinearLayout llListHeader, @NonNull LinearLayout llPattiContainer,
      @NonNull LinearLayout llSessionToggle, @NonNull LinearLayout llWalletContainer,
      @NonNull RadioButton rbOpenAnkClosePana, @NonNull RadioButton rbOpenPanaCloseAnk,
      @NonNull RadioGroup rgHalfSangamType, @NonNull RecyclerView rvAddedBids,
      @NonNull RecyclerView rvBettingItems, @NonNull RecyclerView rvGroupSelector,
      @NonNull Spinner spSession, @NonNull TextView tabClose, @NonNull TextView tabOpen,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView tvGameTitle,
      @NonNull TextView tvTotalBids, @NonNull TextView tvTotalPoints,
      @NonNull TextView tvWalletBalance) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnAdd = btnAdd;
    this.btnAddFullSangam = btnAddFullSangam;
    this.btnAddHalfSangam = btnAddHalfSangam;
    this.btnAddPatti = btnAddPatti;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.etFsClosePana = etFsClosePana;
    this.etFsOpenPana = etFsOpenPana;
    this.etFsPoints = etFsPoints;
    this.etHsAnk = etHsAnk;
    this.etHsPana = etHsPana;
    this.etHsPoints = etHsPoints;
    this.etPatti = etPatti;
    this.etPoints = etPoints;
    this.llFullSangamContainer = llFullSangamContainer;
    this.llHalfSangamContainer = llHalfSangamContainer;
    this.llListHeader = llListHeader;
    this.llPattiContainer = llPattiContainer;
    this.llSessionToggle = llSessionToggle;
    this.llWalletContainer = llWalletContainer;
    this.rbOpenAnkClosePana = rbOpenAnkClosePana;
    this.rbOpenPanaCloseAnk = rbOpenPanaCloseAnk;
    this.rgHalfSangamType = rgHalfSangamType;
    this.rvAddedBids = rvAddedBids;
    this.rvBettingItems = rvBettingItems;
    this.rvGroupSelector = rvGroupSelector;
    this.spSession = spSession;
    this.tabClose = tabClose;
    this.tabOpen = tabOpen;
    this.toolbarContainer = toolbarContainer;
    this.tvGameTitle = tvGameTitle;
    this.tvTotalBids = tvTotalBids;
    this.tvTotalPoints = tvTotalPoints;
    this.tvWalletBalance = tvWalletBalance;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use ConstraintLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot turn the root's layout_* attributes into layout params,
   * so they are not applied until the root is added to some container.
   */
  @NonNull
  public static ActivityBettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind searches the right tree. Passing parent still lets the root receive layout
    // params built against it.
    View root = inflater.inflate(R.layout.activity_betting, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view is reported only once the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts a view that is already inflated. It must be a ConstraintLayout whose descendants carry
   * every id below, or bind throws instead of returning.
   */
  @NonNull
  public static ActivityBettingBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it therefore names the view that was
    // absent: if btnAdd is missing, id is still R.id.btnAdd when control leaves the block.
    int id;
    // Labelled block used as a forward jump. Each failed lookup breaks out to the error code
    // below, and only a full pass reaches the return inside.
    missingId: {
      id = R.id.bottomSheet;
      // findChildViewById searches the views beneath rootView and returns null rather than
      // throwing when nothing matches. The null test then turns that into a break.
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // Lookups run in field order, so when several ids are missing only the earliest one is
      // reported; a layout lacking both bottomSheet and btnAdd names bottomSheet.
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnAddFullSangam;
      Button btnAddFullSangam = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFullSangam == null) {
        break missingId;
      }

      id = R.id.btnAddHalfSangam;
      Button btnAddHalfSangam = ViewBindings.findChildViewById(rootView, id);
      if (btnAddHalfSangam == null) {
        break missingId;
      }

      id = R.id.btnAddPatti;
      Button btnAddPatti = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPatti == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etFsClosePana;
      EditText etFsClosePana = ViewBindings.findChildViewById(rootView, id);
      if (etFsClosePana == null) {
        break missingId;
      }

      id = R.id.etFsOpenPana;
      EditText etFsOpenPana = ViewBindings.findChildViewById(rootView, id);
      if (etFsOpenPana == null) {
        break missingId;
      }

      id = R.id.etFsPoints;
      EditText etFsPoints = ViewBindings.findChildViewById(rootView, id);
      if (etFsPoints == null) {
        break missingId;
      }

      id = R.id.etHsAnk;
      EditText etHsAnk = ViewBindings.findChildViewById(rootView, id);
      if (etHsAnk == null) {
        break missingId;
      }

      id = R.id.etHsPana;
      EditText etHsPana = ViewBindings.findChildViewById(rootView, id);
      if (etHsPana == null) {
        break missingId;
      }

      id = R.id.etHsPoints;
      EditText etHsPoints = ViewBindings.findChildViewById(rootView, id);
      if (etHsPoints == null) {
        break missingId;
      }

      id = R.id.etPatti;
      EditText etPatti = ViewBindings.findChildViewById(rootView, id);
      if (etPatti == null) {
        break missingId;
      }

      id = R.id.etPoints;
      EditText etPoints = ViewBindings.findChildViewById(rootView, id);
      if (etPoints == null) {
        break missingId;
      }

      id = R.id.llFullSangamContainer;
      LinearLayout llFullSangamContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFullSangamContainer == null) {
        break missingId;
      }

      id = R.id.llHalfSangamContainer;
      LinearLayout llHalfSangamContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHalfSangamContainer == null) {
        break missingId;
      }

      id = R.id.llListHeader;
      LinearLayout llListHeader = ViewBindings.findChildViewById(rootView, id);
      if (llListHeader == null) {
        break missingId;
      }

      id = R.id.llPattiContainer;
      LinearLayout llPattiContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPattiContainer == null) {
        break missingId;
      }

      id = R.id.llSessionToggle;
      LinearLayout llSessionToggle = ViewBindings.findChildViewById(rootView, id);
      if (llSessionToggle == null) {
        break missingId;
      }

      id = R.id.llWalletContainer;
      LinearLayout llWalletContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWalletContainer == null) {
        break missingId;
      }

      id = R.id.rbOpenAnkClosePana;
      RadioButton rbOpenAnkClosePana = ViewBindings.findChildViewById(rootView, id);
      if (rbOpenAnkClosePana == null) {
        break missingId;
      }

      id = R.id.rbOpenPanaCloseAnk;
      RadioButton rbOpenPanaCloseAnk = ViewBindings.findChildViewById(rootView, id);
      if (rbOpenPanaCloseAnk == null) {
        break missingId;
      }

      id = R.id.rgHalfSangamType;
      RadioGroup rgHalfSangamType = ViewBindings.findChildViewById(rootView, id);
      if (rgHalfSangamType == null) {
        break missingId;
      }

      id = R.id.rvAddedBids;
      RecyclerView rvAddedBids = ViewBindings.findChildViewById(rootView, id);
      if (rvAddedBids == null) {
        break missingId;
      }

      id = R.id.rvBettingItems;
      RecyclerView rvBettingItems = ViewBindings.findChildViewById(rootView, id);
      if (rvBettingItems == null) {
        break missingId;
      }

      id = R.id.rvGroupSelector;
      RecyclerView rvGroupSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupSelector == null) {
        break missingId;
      }

      id = R.id.spSession;
      Spinner spSession = ViewBindings.findChildViewById(rootView, id);
      if (spSession == null) {
        break missingId;
      }

      id = R.id.tabClose;
      TextView tabClose = ViewBindings.findChildViewById(rootView, id);
      if (tabClose == null) {
        break missingId;
      }

      id = R.id.tabOpen;
      TextView tabOpen = ViewBindings.findChildViewById(rootView, id);
      if (tabOpen == null) {
        break missingId;
      }

      // Found through an ordinary child lookup because it is a nested layout, not the root that
      // gets cast below.
      id = R.id.toolbarContainer;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.tvGameTitle;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalBids;
      TextView tvTotalBids = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBids == null) {
        break missingId;
      }

      id = R.id.tvTotalPoints;
      TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      id = R.id.tvWalletBalance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups. A root of another type throws
      // a ClassCastException even when every child was found.
      return new ActivityBettingBinding((ConstraintLayout) rootView, bottomSheet, btnAdd,
          btnAddFullSangam, btnAddHalfSangam, btnAddPatti, btnBack, btnSubmit, etFsClosePana,
          etFsOpenPana, etFsPoints, etHsAnk, etHsPana, etHsPoints, etPatti, etPoints,
          llFullSangamContainer, llHalfSangamContainer, llListHeader, llPattiContainer,
          llSessionToggle, llWalletContainer, rbOpenAnkClosePana, rbOpenPanaCloseAnk,
          rgHalfSangamType, rvAddedBids, rvBettingItems, rvGroupSelector, spSession, tabClose,
          tabOpen, toolbarContainer, tvGameTitle, tvTotalBids, tvTotalPoints, tvWalletBalance);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message. It
    // can itself throw Resources.NotFoundException if the id is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Removing or renaming any id listed above makes binding fail here, at bind time, rather than
    // at the view's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
