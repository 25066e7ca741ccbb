/*
 * Binds the children of the layout named by LayoutIds.activity_redeem to typed public final
 * fields, giving callers each required view through one object. The inflate overloads create the
 * view tree and pass it to bind. bind finds every child by id and stops at the first one that is
 * absent; otherwise it calls the private constructor, so a built instance carries only non-null
 * views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityRedeemBinding {
  /**
   * Root of the bound tree, returned only through getRoot; no public field holds it in this
   * binding.
   */
  private final ConstraintLayout rootView;

  public final ImageView backBtn;

  public final ConstraintLayout cons;

  public final ImageView imageView;

  public final TextView msgNote;

  public final TextView msgNoteEng;

  public final TextView note;

  public final RecyclerView recyPaytm;

  public final TextView textView20;

  public final Toolbar toolbar;

  public final TextView totalCoi;

  private ActivityRedeemBinding(ConstraintLayout rootView, ImageView backBtn,
      ConstraintLayout cons, ImageView imageView, TextView msgNote,
      TextView msgNoteEng, TextView note, RecyclerView recyPaytm,
      TextView textView20, Toolbar toolbar, TextView totalCoi) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cons = cons;
    this.imageView = imageView;
    this.msgNote = msgNote;
    this.msgNoteEng = msgNoteEng;
    this.note = note;
    this.recyPaytm = recyPaytm;
    this.textView20 = textView20;
    this.toolbar = toolbar;
    this.totalCoi = totalCoi;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityRedeemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRedeemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false and added by addView only when asked; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.activity_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRedeemBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it holds the id of the view that was not
    // found.
    missingId: {
      id = ViewIds.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = ViewIds.cons;
      ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Resource ids such as msg_note map to camel-case fields such as msgNote; an error message
      // reports the resource name, not the field name.
      id = ViewIds.msg_note;
      TextView msgNote = ViewBindings.findChildViewById(rootView, id);
      if (msgNote == null) {
        break missingId;
      }

      id = ViewIds.msg_note_eng;
      TextView msgNoteEng = ViewBindings.findChildViewById(rootView, id);
      if (msgNoteEng == null) {
        break missingId;
      }

      id = ViewIds.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = ViewIds.recyPaytm;
      // The list is only located here. No adapter or layout manager is set on it in this class, so
      // the caller must configure it before it can show items.
      RecyclerView recyPaytm = ViewBindings.findChildViewById(rootView, id);
      if (recyPaytm == null) {
        break missingId;
      }

      id = ViewIds.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.totalCoi;
      TextView totalCoi = ViewBindings.findChildViewById(rootView, id);
      if (totalCoi == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another class throws
      // ClassCastException only after every child was found.
      return new ActivityRedeemBinding((ConstraintLayout) rootView, backBtn, cons, imageView,
          msgNote, msgNoteEng, note, recyPaytm, textView20, toolbar, totalCoi);
    }
    // Reached only by a break; the numeric id becomes its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
