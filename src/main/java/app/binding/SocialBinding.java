/*
 * Holds typed references to the views of activity_social: a ConstraintLayout root and eighteen
 * required children, six of them CardViews, plus a toolbar, a banner container and several buttons
 * and images. The inflate overloads produce the view tree and pass it to bind, which is the only
 * place the children are resolved. bind walks them in a fixed order and throws on the first one
 * absent, naming its resource. Every field is final, so after construction the binding never
 * changes, and getRoot and getRootView return the same root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import de.hdodenhof.circleimageview.CircleImageView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class SocialBinding {
   private final ConstraintLayout rootView;

   public final ImageView backBtn;

   public final FrameLayout bannerAd;

   public final CardView cardView15;

   public final CardView cardView4;

   public final CardView cardView5;

   public final CardView cardView6;

   public final CardView cardView7;

   public final CardView cardView8;

   public final Button getCoins;

   public final AppCompatButton getoffer;

   /**
    * Typed as the circular image view from the hdodenhof library. The view with this ID in the
    * layout must be that class or a subclass, or the assignment in bind fails.
    */
   public final CircleImageView offerImage;

   public final TextView textView25;

   public final TextView textView26;

   public final TextView textView27;

   /**
    * This is the AppCompat Toolbar, not the platform one. The layout's view with this ID must
    * match this type.
    */
   public final Toolbar toolbar;

   public final TextView toolbarTitle;

   public final Button uploadImageButton;

   public final ImageView uploadedImageView;

   /**
    * Private, so objects come only from bind, after every one of the eighteen lookups has returned
    * a non-null view.
    */
   private SocialBinding(ConstraintLayout rootView, ImageView backBtn, FrameLayout bannerAd,
      CardView cardView15, CardView cardView4, CardView cardView5, CardView cardView6,
      CardView cardView7, CardView cardView8, Button getCoins, AppCompatButton getoffer,
      CircleImageView offerImage, TextView textView25, TextView textView26, TextView textView27,
      Toolbar toolbar, TextView toolbarTitle, Button uploadImageButton, ImageView uploadedImageView) {
      this.rootView = rootView;
      this.backBtn = backBtn;
      this.bannerAd = bannerAd;
      this.cardView15 = cardView15;
      this.cardView4 = cardView4;
      this.cardView5 = cardView5;
      this.cardView6 = cardView6;
      this.cardView7 = cardView7;
      this.cardView8 = cardView8;
      this.getCoins = getCoins;
      this.getoffer = getoffer;
      this.offerImage = offerImage;
      this.textView25 = textView25;
      this.textView26 = textView26;
      this.textView27 = textView27;
      this.toolbar = toolbar;
      this.toolbarTitle = toolbarTitle;
      this.uploadImageButton = uploadImageButton;
      this.uploadedImageView = uploadedImageView;
   }

   @NonNull
   public static SocialBinding bind(@NonNull View rootView) {
      int id;
      // Each failed lookup breaks out of this block with id left at the failing view's ID, so the
      // error message after the block names the first missing view in lookup order.
      missingId: {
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

         id = ViewIds.cardView15;
         CardView cardView15 = ViewBindings.findChildViewById(rootView, id);
         if (cardView15 == null) {
            break missingId;
         }

         id = ViewIds.cardView4;
         CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
         if (cardView4 == null) {
            break missingId;
         }

         id = ViewIds.cardView5;
         CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
         if (cardView5 == null) {
            break missingId;
         }

         id = ViewIds.cardView6;
         CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
         if (cardView6 == null) {
            break missingId;
         }

         id = ViewIds.cardView7;
         CardView cardView7 = ViewBindings.findChildViewById(rootView, id);
         if (cardView7 == null) {
            break missingId;
         }

         id = ViewIds.cardView8;
         CardView cardView8 = ViewBindings.findChildViewById(rootView, id);
         if (cardView8 == null) {
            break missingId;
         }

         id = ViewIds.getCoins;
         Button getCoins = ViewBindings.findChildViewById(rootView, id);
         if (getCoins == null) {
            break missingId;
         }

         id = ViewIds.getoffer;
         AppCompatButton getoffer = ViewBindings.findChildViewById(rootView, id);
         if (getoffer == null) {
            break missingId;
         }

         id = ViewIds.offerImage;
         // findChildViewById is generic, so its result is cast to the variable's type on
         // assignment. A view with this ID but of another type throws ClassCastException instead
         // of taking the missing-ID path.
         CircleImageView offerImage = ViewBindings.findChildViewById(rootView, id);
         if (offerImage == null) {
            break missingId;
         }

         id = ViewIds.textView25;
         TextView textView25 = ViewBindings.findChildViewById(rootView, id);
         if (textView25 == null) {
            break missingId;
         }

         id = ViewIds.textView26;
         TextView textView26 = ViewBindings.findChildViewById(rootView, id);
         if (textView26 == null) {
            break missingId;
         }

         id = ViewIds.textView27;
         TextView textView27 = ViewBindings.findChildViewById(rootView, id);
         if (textView27 == null) {
            break missingId;
         }

         id = ViewIds.toolbar;
         Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
         if (toolbar == null) {
            break missingId;
         }

         id = ViewIds.toolbarTitle;
         TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
         if (toolbarTitle == null) {
            break missingId;
         }

         id = ViewIds.uploadImageButton;
         Button uploadImageButton = ViewBindings.findChildViewById(rootView, id);
         if (uploadImageButton == null) {
            break missingId;
         }

         id = ViewIds.uploadedImageView;
         ImageView uploadedImageView = ViewBindings.findChildViewById(rootView, id);
         if (uploadedImageView == null) {
            break missingId;
         }

         // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException,
         // even though every child was found.
         return new SocialBinding((ConstraintLayout) rootView, backBtn, bannerAd, cardView15,
             cardView4, cardView5, cardView6, cardView7, cardView8, getCoins, getoffer, offerImage,
             textView25, textView26, textView27, toolbar, toolbarTitle, uploadImageButton,
             uploadedImageView);
      }
      // Example: if textView26 is absent, id holds ViewIds.textView26 when the block is left.
      // textView27 through uploadedImageView are never fetched, and the exception names
      // textView26's resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static SocialBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with no parent and no attaching, so the root stays detached until the caller
      // places it.
      return inflate(inflater, null, false);
   }

   @NonNull
   public View getRoot() {
      return getRootView();
   }

   @NonNull
   public static SocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // attachToRoot is false here whatever the caller passes. The parent only shapes layout
      // params, and attaching is handled below so that bind gets the inflated root rather than the
      // parent.
      View root = inflater.inflate(LayoutIds.activity_social, parent, false);
      if (attachToParent) {
         // Attaching requires a non-null parent. A null parent with attachToParent true throws
         // NullPointerException here.
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public ConstraintLayout getRootView() {
      return rootView;
   }
}
