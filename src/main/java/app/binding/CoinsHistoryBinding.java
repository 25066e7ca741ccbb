/*
 * Binds the views of the coins history layout to typed final fields, so callers reach each child
 * without repeated lookups. Callers either use an inflate overload, which builds the view tree and
 * passes it to bind, or call bind on a tree inflated elsewhere. bind fetches six required children
 * in a fixed order and stops at the first one it cannot find, throwing with that view's resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class CoinsHistoryBinding {
   /**
    * Kept private and exposed through getRoot and getRootView, which both return this same object.
    */
   private final ConstraintLayout rootView;

   public final TextView coinsText;

   public final TextView date;

   public final TextView dateText;

   public final TextView historyCoins;

   public final ImageView logo;

   public final TextView title;

   private CoinsHistoryBinding(ConstraintLayout rootView, TextView coinsText, TextView date,
      TextView dateText, TextView historyCoins, ImageView logo, TextView title) {
      this.rootView = rootView;
      this.coinsText = coinsText;
      this.date = date;
      this.dateText = dateText;
      this.historyCoins = historyCoins;
      this.logo = logo;
      this.title = title;
   }

   @NonNull
   public static CoinsHistoryBinding bind(@NonNull View rootView) {
      int id;
      // Labeled block: a null lookup breaks out with id still holding that view's ID. The code
      // after the block can then name the exact view that was missing, and lookups after it are
      // skipped.
      missingId: {
         id = ViewIds.coinsText;
         TextView coinsText = ViewBindings.findChildViewById(rootView, id);
         if (coinsText == null) {
            break missingId;
         }

         id = ViewIds.date;
         TextView date = ViewBindings.findChildViewById(rootView, id);
         if (date == null) {
            break missingId;
         }

         id = ViewIds.dateText;
         TextView dateText = ViewBindings.findChildViewById(rootView, id);
         if (dateText == null) {
            break missingId;
         }

         id = ViewIds.historyCoins;
         TextView historyCoins = ViewBindings.findChildViewById(rootView, id);
         if (historyCoins == null) {
            break missingId;
         }

         id = ViewIds.logo;
         ImageView logo = ViewBindings.findChildViewById(rootView, id);
         if (logo == null) {
            break missingId;
         }

         id = ViewIds.title;
         TextView title = ViewBindings.findChildViewById(rootView, id);
         if (title == null) {
            break missingId;
         }

         // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
         // ClassCastException here, and only after all six lookups have succeeded.
         return new CoinsHistoryBinding((ConstraintLayout) rootView, coinsText, date, dateText,
             historyCoins, logo, title);
      }
      // Reached only through a break. getResourceName turns the numeric ID into its full resource
      // name, so the message names the view instead of showing a bare number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static CoinsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root gets no layout params derived from a parent and stays detached
      // until the caller adds it.
      return inflate(inflater, null, false);
   }

   @NonNull
   public View getRoot() {
      return getRootView();
   }

   @NonNull
   public static CoinsHistoryBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToRoot false even when attachToParent is true, so the parent only
      // supplies layout params. The view is added by hand so that bind receives the inflated root
      // and not the parent. Passing true with a null parent throws NullPointerException at
      // addView.
      View root = inflater.inflate(LayoutIds.coins_history, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public ConstraintLayout getRootView() {
      return rootView;
   }
}
