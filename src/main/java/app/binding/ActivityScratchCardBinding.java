/*
 * Gathers the required children of the layout named by LayoutIds.activity_scratch_card into one
 * object, with a public final field for each view; one child is a ScratchView widget from an
 * external library. The inflate overloads create the tree and pass it to bind, and bind can also
 * be called on an existing tree. bind resolves the children by id in a fixed order and throws on
 * the first one missing. Only then does it call the private constructor, so every field of a built
 * instance is non-null. The root is exposed twice, through getRoot and through rootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.anupkumarpanwar.scratchview.ScratchView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityScratchCardBinding {
  /**
   * Same object as rootLayout; kept private and returned by getRoot.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout SpinContainer;

  public final ImageView backBtn;

  public final FrameLayout bannerAd;

  public final CardView cardView10;

  public final CardView cardView4;

  public final ImageView coinpic;

  public final TextView coins;

  public final ConstraintLayout cons;

  public final TextView currentSc;

  public final ImageView imageView6;

  /**
   * Filled by casting the root rather than by an id lookup, so it refers to the same view that
   * getRoot() returns.
   */
  public final ConstraintLayout rootLayout;

  public final TextView scratchCoin;

  public final ImageView scratchOverlayImage;

  public final TextView scratchTime;

  /**
   * The only field whose type comes from outside the platform and AndroidX; its id resource is
   * scratch_view, not scratchView.
   */
  public final ScratchView scratchView;

  public final TextView textView16;

  public final TextView textView4;

  public final TextView textView7;

  public final Toolbar toolbar;

  /**
   * Private, so bind is its only caller. The null checks there cover every argument except the two
   * derived from the root.
   */
  private ActivityScratchCardBinding(ConstraintLayout rootView,
      ConstraintLayout SpinContainer, ImageView backBtn,
      FrameLayout bannerAd, CardView cardView10, CardView cardView4,
      ImageView coinpic, TextView coins, ConstraintLayout cons,
      TextView currentSc, ImageView imageView6, ConstraintLayout rootLayout,
      TextView scratchCoin, ImageView scratchOverlayImage, TextView scratchTime,
      ScratchView scratchView, TextView textView16, TextView textView4,
      TextView textView7, Toolbar toolbar) {
    this.rootView = rootView;
    this.SpinContainer = SpinContainer;
    this.backBtn = backBtn;
    this.bannerAd = bannerAd;
    this.cardView10 = cardView10;
    this.cardView4 = cardView4;
    this.coinpic = coinpic;
    this.coins = coins;
    this.cons = cons;
    this.currentSc = currentSc;
    this.imageView6 = imageView6;
    this.rootLayout = rootLayout;
    this.scratchCoin = scratchCoin;
    this.scratchOverlayImage = scratchOverlayImage;
    this.scratchTime = scratchTime;
    this.scratchView = scratchView;
    this.textView16 = textView16;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityScratchCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityScratchCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView does that below when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.activity_scratch_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityScratchCardBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Because id is assigned before each lookup, the value left in it after a break is the id of
    // the view that came back null.
    missingId: {
      id = ViewIds.SpinContainer;
      // The generic result is cast to the declared type, so a view with this id but of another
      // class throws ClassCastException at this assignment. Only an absent view reaches the null
      // check.
      ConstraintLayout SpinContainer = ViewBindings.findChildViewById(rootView, id);
      if (SpinContainer == null) {
        break missingId;
      }

      id = ViewIds.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = ViewIds.bannerAd;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = ViewIds.cardView10;
      CardView cardView10 = ViewBindings.findChildViewById(rootView, id);
      if (cardView10 == null) {
        break missingId;
      }

      id = ViewIds.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = ViewIds.coinpic;
      ImageView coinpic = ViewBindings.findChildViewById(rootView, id);
      if (coinpic == null) {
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

      id = ViewIds.currentSc;
      TextView currentSc = ViewBindings.findChildViewById(rootView, id);
      if (currentSc == null) {
        break missingId;
      }

      id = ViewIds.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // The id search covers descendants only, so the root is taken by cast. If the root is not a
      // ConstraintLayout, ClassCastException occurs here, before the later lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.scratchCoin;
      TextView scratchCoin = ViewBindings.findChildViewById(rootView, id);
      if (scratchCoin == null) {
        break missingId;
      }

      id = ViewIds.scratchOverlayImage;
      ImageView scratchOverlayImage = ViewBindings.findChildViewById(rootView, id);
      if (scratchOverlayImage == null) {
        break missingId;
      }

      id = ViewIds.scratchTime;
      TextView scratchTime = ViewBindings.findChildViewById(rootView, id);
      if (scratchTime == null) {
        break missingId;
      }

      // The resource id is scratch_view while the field is scratchView; a failure message shows
      // the resource name.
      id = ViewIds.scratch_view;
      ScratchView scratchView = ViewBindings.findChildViewById(rootView, id);
      if (scratchView == null) {
        break missingId;
      }

      id = ViewIds.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = ViewIds.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ViewIds.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every constructor argument is non-null.
      return new ActivityScratchCardBinding((ConstraintLayout) rootView, SpinContainer, backBtn,
          bannerAd, cardView10, cardView4, coinpic, coins, cons, currentSc, imageView6, rootLayout,
          scratchCoin, scratchOverlayImage, scratchTime, scratchView, textView16, textView4,
          textView7, toolbar);
    }
    // Only a break lands here. The numeric id is turned into its full resource name so the
    // NullPointerException message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
