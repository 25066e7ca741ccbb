/*
 * Gives typed access to the six views of the item_history layout under its ConstraintLayout root:
 * four TextViews, an ImageView and an AppCompatButton. inflate builds the view tree from the
 * layout and hands the root to bind; bind can also be called directly on a tree that already
 * exists. Lookups run in a fixed order, and the first missing id stops the search and is reported
 * in a NullPointerException, so every field of a built instance is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ItemHistoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView earn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView payMethod;

  @NonNull
  public final AppCompatButton payStatus;

  @NonNull
  public final TextView paymentDt;

  /**
   * Private, so instances come only from bind once each of the six views has been found.
   */
  private ItemHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView earn, @NonNull ImageView logo, @NonNull TextView payMethod,
      @NonNull AppCompatButton payStatus, @NonNull TextView paymentDt) {
    this.rootView = rootView;
    this.date = date;
    this.earn = earn;
    this.logo = logo;
    this.payMethod = payMethod;
    this.payStatus = payStatus;
    this.paymentDt = paymentDt;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no parent to turn them into layout
   * parameters and the view is not attached anywhere.
   */
  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so parent only shapes layout parameters; a true attachToParent
    // then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = ViewIds.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = ViewIds.earn;
      TextView earn = ViewBindings.findChildViewById(rootView, id);
      if (earn == null) {
        break missingId;
      }

      id = ViewIds.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ViewIds.payMethod;
      TextView payMethod = ViewBindings.findChildViewById(rootView, id);
      if (payMethod == null) {
        break missingId;
      }

      id = ViewIds.payStatus;
      // The found view is cast to AppCompatButton on assignment, so a view with this id of another
      // type throws ClassCastException instead of returning null.
      AppCompatButton payStatus = ViewBindings.findChildViewById(rootView, id);
      if (payStatus == null) {
        break missingId;
      }

      id = ViewIds.paymentDt;
      TextView paymentDt = ViewBindings.findChildViewById(rootView, id);
      if (paymentDt == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a ConstraintLayout fails at this
      // point.
      return new ItemHistoryBinding((ConstraintLayout) rootView, date, earn, logo, payMethod,
          payStatus, paymentDt);
    }
    // Example: if date, earn and logo are found but payMethod is not, id holds ViewIds.payMethod
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
