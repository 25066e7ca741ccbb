/*
 * Collects the required children of the layout named by LayoutIds.activity_refer into one object,
 * with a public final field for each view. A caller gets an instance in one of two ways: through
 * either inflate method, both of which end in bind, or by calling bind on a tree it already has.
 * bind looks up each child by id in a fixed order. It throws on the first one missing and
 * otherwise builds the instance through the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityReferBinding {
  /**
   * Root of the bound tree, kept private and returned by getRoot.
   */
  private final ConstraintLayout rootView;

  public final ImageView backBtn;

  public final FrameLayout bannerAd;

  public final TextView coins;

  public final ConstraintLayout cons;

  public final ConstraintLayout constraintLayout2;

  public final ImageView copyCode;

  public final ImageView imageView;

  public final ImageView imageView3;

  public final AppCompatButton redeemCode;

  public final TextView referCode;

  public final AppCompatButton shareBtn;

  public final TextView textView14;

  public final TextView textView3;

  public final TextView textView6;

  public final Toolbar toolbar;

  /**
   * Typed as plain View, so a widget of any class carrying this id passes the lookup without a
   * cast failure.
   */
  public final View view8;

  /**
   * Private: instances come only from bind, after each looked-up argument has been checked for
   * null.
   */
  private ActivityReferBinding(ConstraintLayout rootView, ImageView backBtn,
      FrameLayout bannerAd, TextView coins, ConstraintLayout cons,
      ConstraintLayout constraintLayout2, ImageView copyCode,
      ImageView imageView, ImageView imageView3,
      AppCompatButton redeemCode, TextView referCode,
      AppCompatButton shareBtn, TextView textView14, TextView textView3,
      TextView textView6, Toolbar toolbar, View view8) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bannerAd = bannerAd;
    this.coins = coins;
    this.cons = cons;
    this.constraintLayout2 = constraintLayout2;
    this.copyCode = copyCode;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.redeemCode = redeemCode;
    this.referCode = referCode;
    this.shareBtn = shareBtn;
    this.textView14 = textView14;
    this.textView3 = textView3;
    this.textView6 = textView6;
    this.toolbar = toolbar;
    this.view8 = view8;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityReferBinding inflate(LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  public static ActivityReferBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when requested, happens through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_refer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityReferBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each lookup first records its id, so a break leaves the failing id in id for the message
    // below the block.
    missingId: {
      id = ViewIds.backBtn;
      // findChildViewById looks through the root's descendants. A view found with this id but of a
      // different class throws ClassCastException at this assignment instead of breaking out.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = ViewIds.bannerAd;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = ViewIds.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = ViewIds.cons;
      ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = ViewIds.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = ViewIds.copyCode;
      ImageView copyCode = ViewBindings.findChildViewById(rootView, id);
      if (copyCode == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ViewIds.redeemCode;
      AppCompatButton redeemCode = ViewBindings.findChildViewById(rootView, id);
      if (redeemCode == null) {
        break missingId;
      }

      id = ViewIds.referCode;
      TextView referCode = ViewBindings.findChildViewById(rootView, id);
      if (referCode == null) {
        break missingId;
      }

      id = ViewIds.shareBtn;
      AppCompatButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = ViewIds.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = ViewIds.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // All sixteen looked-up views are non-null at this point. The root is cast to
      // ConstraintLayout here, which throws ClassCastException if the layout root has another
      // class.
      return new ActivityReferBinding((ConstraintLayout) rootView, backBtn, bannerAd, coins, cons,
          constraintLayout2, copyCode, imageView, imageView3, redeemCode, referCode, shareBtn,
          textView14, textView3, textView6, toolbar, view8);
    }
    // getResourceName gives the full package:type/entry name of the missing id, so the exception
    // names the layout child rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
