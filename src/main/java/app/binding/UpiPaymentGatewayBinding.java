/*
 * Gives typed access to the views of the upi_payment_gatway layout: btnWithd, rupeetext and
 * textView12 as TextViews, coin and paymentIcon as ImageViews, and upiCard as a CardView, all
 * under a ConstraintLayout root. inflate creates the tree and delegates to bind, which searches
 * the root's descendants by id in a fixed order. If any id is missing, bind throws a
 * NullPointerException naming the first one, so a constructed instance always has all six
 * references set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class UpiPaymentGatewayBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnWithd;

  @NonNull
  public final ImageView coin;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TextView rupeetext;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final CardView upiCard;

  /**
   * Private; bind is the only caller and passes it views it has already found.
   */
  private UpiPaymentGatewayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnWithd,
      @NonNull ImageView coin, @NonNull ImageView paymentIcon, @NonNull TextView rupeetext,
      @NonNull TextView textView12, @NonNull CardView upiCard) {
    this.rootView = rootView;
    this.btnWithd = btnWithd;
    this.coin = coin;
    this.paymentIcon = paymentIcon;
    this.rupeetext = rupeetext;
    this.textView12 = textView12;
    this.upiCard = upiCard;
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
   * Without a parent the root's layout_ attributes are not turned into layout parameters, and the
   * returned view is not attached.
   */
  @NonNull
  public static UpiPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpiPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so parent is used only for layout parameters; when attachToParent is true
    // the root is added below, which throws if parent is null.
    View root = inflater.inflate(LayoutIds.upi_payment_gatway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpiPaymentGatewayBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = ViewIds.btnWithd;
      // The lookup's result is cast to the declared type, so a view with this id that is not a
      // TextView throws ClassCastException rather than counting as missing.
      TextView btnWithd = ViewBindings.findChildViewById(rootView, id);
      if (btnWithd == null) {
        break missingId;
      }

      id = ViewIds.coin;
      ImageView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = ViewIds.paymentIcon;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = ViewIds.rupeetext;
      TextView rupeetext = ViewBindings.findChildViewById(rootView, id);
      if (rupeetext == null) {
        break missingId;
      }

      id = ViewIds.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = ViewIds.upiCard;
      CardView upiCard = ViewBindings.findChildViewById(rootView, id);
      if (upiCard == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated or given root is not a ConstraintLayout.
      return new UpiPaymentGatewayBinding((ConstraintLayout) rootView, btnWithd, coin, paymentIcon,
          rupeetext, textView12, upiCard);
    }
    // Example: with btnWithd, coin, paymentIcon and rupeetext present but textView12 absent, id
    // holds ViewIds.textView12, and its full resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
