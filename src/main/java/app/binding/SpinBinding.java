/*
 * Collects the views of activity_spin into one binding: a ConstraintLayout root and fifteen
 * required children, one of them a LuckyWheelView from the app's SpinWheel package. The view tree
 * comes either from inflate, which ends in bind, or from a caller that passes an existing tree to
 * bind. bind looks up each child in a fixed order and throws on the first absent one, so a
 * constructed binding holds no null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.app.rewardplay.SpinWheel.LuckyWheelView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class SpinBinding {
   private final ConstraintLayout rootView;

   /**
    * SpinContainer and cons are both ConstraintLayouts found beneath the root by their own IDs.
    * Neither is the root itself, which is held separately in rootView.
    */
   public final ConstraintLayout SpinContainer;

   public final ImageView backBtn;

   public final FrameLayout bannerAd;

   public final CardView cardView10;

   public final TextView coins;

   public final ConstraintLayout cons;

   public final TextView currentSp;

   public final ImageView imageView;

   public final ImageView imageView8;

   public final AppCompatButton spinBtn;

   public final TextView spintimer;

   public final TextView textView16;

   public final TextView textView4;

   public final Toolbar toolbar;

   /**
    * Typed as the app's own LuckyWheelView. The layout must declare that class for this ID, or the
    * assignment in bind throws ClassCastException.
    */
   public final LuckyWheelView wheelview;

   /**
    * Private, so the only way to get an instance is bind, which passes each child only after
    * checking it for null.
    */
   private SpinBinding(ConstraintLayout rootView, ConstraintLayout SpinContainer, ImageView backBtn,
      FrameLayout bannerAd, CardView cardView10, TextView coins, ConstraintLayout cons,
      TextView currentSp, ImageView imageView, ImageView imageView8, AppCompatButton spinBtn,
      TextView spintimer, TextView textView16, TextView textView4, Toolbar toolbar,
      LuckyWheelView wheelview) {
      this.rootView = rootView;
      this.SpinContainer = SpinContainer;
      this.backBtn = backBtn;
      this.bannerAd = bannerAd;
      this.cardView10 = cardView10;
      this.coins = coins;
      this.cons = cons;
      this.currentSp = currentSp;
      this.imageView = imageView;
      this.imageView8 = imageView8;
      this.spinBtn = spinBtn;
      this.spintimer = spintimer;
      this.textView16 = textView16;
      this.textView4 = textView4;
      this.toolbar = toolbar;
      this.wheelview = wheelview;
   }

   @NonNull
   public static SpinBinding bind(@NonNull View rootView) {
      int id;
      // id is reassigned before each lookup. A null result breaks out with it pointing at the
      // missing view, which the code after the block turns into the error message.
      missingId: {
         id = ViewIds.SpinContainer;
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

         id = ViewIds.currentSp;
         TextView currentSp = ViewBindings.findChildViewById(rootView, id);
         if (currentSp == null) {
            break missingId;
         }

         id = ViewIds.imageView;
         ImageView imageView = ViewBindings.findChildViewById(rootView, id);
         if (imageView == null) {
            break missingId;
         }

         id = ViewIds.imageView8;
         ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
         if (imageView8 == null) {
            break missingId;
         }

         id = ViewIds.spinBtn;
         AppCompatButton spinBtn = ViewBindings.findChildViewById(rootView, id);
         if (spinBtn == null) {
            break missingId;
         }

         id = ViewIds.spintimer;
         TextView spintimer = ViewBindings.findChildViewById(rootView, id);
         if (spintimer == null) {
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

         id = ViewIds.toolbar;
         Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
         if (toolbar == null) {
            break missingId;
         }

         id = ViewIds.wheelview;
         // The generic lookup casts to LuckyWheelView on assignment. A view with this ID but of
         // another class fails here with ClassCastException, not with the missing-ID exception.
         LuckyWheelView wheelview = ViewBindings.findChildViewById(rootView, id);
         if (wheelview == null) {
            break missingId;
         }

         // The root is cast only after all fifteen lookups succeed. A root that is not a
         // ConstraintLayout fails at this point.
         return new SpinBinding((ConstraintLayout) rootView, SpinContainer, backBtn, bannerAd,
             cardView10, coins, cons, currentSp, imageView, imageView8, spinBtn, spintimer,
             textView16, textView4, toolbar, wheelview);
      }
      // Example: if spintimer is absent, lookups stop there, textView16 onward are never fetched,
      // and the message ends with spintimer's resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static SpinBinding inflate(@NonNull LayoutInflater inflater) {
      // Produces a detached binding with no parent-derived layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public View getRoot() {
      // Returns the same ConstraintLayout as getRootView, typed as a plain View.
      return getRootView();
   }

   @NonNull
   public static SpinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // attachToRoot is passed as false so that inflate returns the inflated root, which is what
      // bind needs. The parent only supplies layout params.
      View root = inflater.inflate(LayoutIds.activity_spin, parent, false);
      if (attachToParent) {
         // Runs only when attachToParent is true. A null parent throws NullPointerException here.
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public ConstraintLayout getRootView() {
      return rootView;
   }
}
