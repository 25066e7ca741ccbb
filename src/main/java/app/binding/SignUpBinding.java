/*
 * Wraps the sign-up layout in a binding that holds its root ScrollView and thirteen required child
 * views as public final fields. inflate builds the view tree and hands it to bind, and bind also
 * accepts a tree inflated elsewhere. bind fetches each child by ID in a fixed order, stops at the
 * first absent one, and throws with that view's resource name. The root is stored twice, once as
 * rootView and once as relativeLayout, and both hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class SignUpBinding {
   private final ScrollView rootView;

   public final TextView alreadyAccount;

   public final CardView btnGoogleSignUp;

   public final AppCompatButton btnSignUp;

   public final CardView cardView;

   public final EditText edtEmail;

   public final EditText edtMobile;

   public final EditText edtName;

   public final EditText edtPassword;

   public final EditText edtRefer;

   public final ImageView imageView19;

   public final ImageView imageView2;

   /**
    * Not looked up by ID. It is the root itself, cast in bind, so it is the same object that
    * rootView holds.
    */
   public final ScrollView relativeLayout;

   public final TextView textView;

   public final TextView textView3;

   /**
    * Private, so instances come only from bind. By then every lookup has succeeded, so no field
    * holds null.
    */
   private SignUpBinding(ScrollView rootView, TextView alreadyAccount, CardView btnGoogleSignUp,
      AppCompatButton btnSignUp, CardView cardView, EditText edtEmail, EditText edtMobile,
      EditText edtName, EditText edtPassword, EditText edtRefer, ImageView imageView19,
      ImageView imageView2, ScrollView relativeLayout, TextView textView, TextView textView3) {
      this.rootView = rootView;
      this.alreadyAccount = alreadyAccount;
      this.btnGoogleSignUp = btnGoogleSignUp;
      this.btnSignUp = btnSignUp;
      this.cardView = cardView;
      this.edtEmail = edtEmail;
      this.edtMobile = edtMobile;
      this.edtName = edtName;
      this.edtPassword = edtPassword;
      this.edtRefer = edtRefer;
      this.imageView19 = imageView19;
      this.imageView2 = imageView2;
      this.relativeLayout = relativeLayout;
      this.textView = textView;
      this.textView3 = textView3;
   }

   @NonNull
   public static SignUpBinding bind(@NonNull View rootView) {
      int id;
      // Before each lookup, id is set to that view's ID. A null result breaks here with id naming
      // the missing view, and every view after it in the sequence goes unchecked.
      missingId: {
         id = ViewIds.alreadyAccount;
         TextView alreadyAccount = ViewBindings.findChildViewById(rootView, id);
         if (alreadyAccount == null) {
            break missingId;
         }

         id = ViewIds.btnGoogleSignUp;
         CardView btnGoogleSignUp = ViewBindings.findChildViewById(rootView, id);
         if (btnGoogleSignUp == null) {
            break missingId;
         }

         id = ViewIds.btnSignUp;
         AppCompatButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
         if (btnSignUp == null) {
            break missingId;
         }

         id = ViewIds.cardView;
         CardView cardView = ViewBindings.findChildViewById(rootView, id);
         if (cardView == null) {
            break missingId;
         }

         id = ViewIds.edtEmail;
         EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
         if (edtEmail == null) {
            break missingId;
         }

         id = ViewIds.edtMobile;
         EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
         if (edtMobile == null) {
            break missingId;
         }

         id = ViewIds.edtName;
         EditText edtName = ViewBindings.findChildViewById(rootView, id);
         if (edtName == null) {
            break missingId;
         }

         id = ViewIds.edtPassword;
         EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
         if (edtPassword == null) {
            break missingId;
         }

         id = ViewIds.edtRefer;
         EditText edtRefer = ViewBindings.findChildViewById(rootView, id);
         if (edtRefer == null) {
            break missingId;
         }

         id = ViewIds.imageView19;
         ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
         if (imageView19 == null) {
            break missingId;
         }

         id = ViewIds.imageView2;
         ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
         if (imageView2 == null) {
            break missingId;
         }

         // The root is cast between lookups. If the inflated root is not a ScrollView, a
         // ClassCastException is thrown before textView and textView3 are checked, so this
         // position decides which error a broken layout produces.
         ScrollView relativeLayout = (ScrollView) rootView;

         id = ViewIds.textView;
         TextView textView = ViewBindings.findChildViewById(rootView, id);
         if (textView == null) {
            break missingId;
         }

         id = ViewIds.textView3;
         TextView textView3 = ViewBindings.findChildViewById(rootView, id);
         if (textView3 == null) {
            break missingId;
         }

         // relativeLayout is passed twice: as the private root and as the public field of the same
         // name.
         return new SignUpBinding(relativeLayout, alreadyAccount, btnGoogleSignUp, btnSignUp,
             cardView, edtEmail, edtMobile, edtName, edtPassword, edtRefer, imageView19, imageView2,
             relativeLayout, textView, textView3);
      }
      // Example: if edtMobile is absent, id still holds ViewIds.edtMobile, the remaining lookups
      // never run, and the message ends with that ID's resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
      // Returns a detached binding. The caller must add getRoot to a parent or set it as content.
      return inflate(inflater, null, false);
   }

   @NonNull
   public View getRoot() {
      // Returns the same ScrollView as getRootView, typed as a plain View.
      return getRootView();
   }

   @NonNull
   public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // The parent serves only to generate layout params. Attaching is done separately because
      // inflate with attachToRoot true would return the parent, and bind needs the inflated root.
      View root = inflater.inflate(LayoutIds.activity_sign_up, parent, false);
      if (attachToParent) {
         // Reached only when attachToParent is true. A null parent then throws
         // NullPointerException here.
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public ScrollView getRootView() {
      return rootView;
   }
}
