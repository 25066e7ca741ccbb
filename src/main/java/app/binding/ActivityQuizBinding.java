/*
 * Wraps the children of the layout named by LayoutIds.activity_quiz in one object, with a public
 * final field for each child so callers need no repeated lookups. Both inflate overloads build the
 * view tree and hand it to bind. bind resolves every child by id, checks that none is absent, and
 * only then calls the private constructor. An instance therefore exists only when every required
 * view was found, and the root is reached through getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityQuizBinding {
  /**
   * The inflated root, kept private and returned by getRoot; the public field main holds the same
   * object.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout QuizContainer;

  public final ImageView backBtn;

  public final FrameLayout bannerAd;

  public final CardView cardView10;

  public final TextView coins;

  public final ConstraintLayout cons;

  public final TextView currentQz;

  public final ImageView imageView;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the same view that getRoot()
   * returns.
   */
  public final ConstraintLayout main;

  public final AppCompatButton option1;

  public final AppCompatButton option2;

  public final AppCompatButton option3;

  public final AppCompatButton option4;

  public final TextView question;

  public final TextView quiztimer;

  public final TextView result;

  public final TextView textView16;

  public final TextView textView4;

  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance; it stores the arguments as given and
   * checks nothing itself.
   */
  private ActivityQuizBinding(ConstraintLayout rootView,
      ConstraintLayout QuizContainer, ImageView backBtn,
      FrameLayout bannerAd, CardView cardView10, TextView coins,
      ConstraintLayout cons, TextView currentQz, ImageView imageView,
      ConstraintLayout main, AppCompatButton option1,
      AppCompatButton option2, AppCompatButton option3,
      AppCompatButton option4, TextView question, TextView quiztimer,
      TextView result, TextView textView16, TextView textView4,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.QuizContainer = QuizContainer;
    this.backBtn = backBtn;
    this.bannerAd = bannerAd;
    this.cardView10 = cardView10;
    this.coins = coins;
    this.cons = cons;
    this.currentQz = currentQz;
    this.imageView = imageView;
    this.main = main;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.question = question;
    this.quiztimer = quiztimer;
    this.result = result;
    this.textView16 = textView16;
    this.textView4 = textView4;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout parameters from a container and is not
   * attached anywhere.
   */
  public static ActivityQuizBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and attached separately by addView;
   * passing the parent still lets the inflater derive the root's layout parameters from it. When
   * attachToParent is true, parent must not be null, because addView is called on it.
   */
  public static ActivityQuizBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityQuizBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is overwritten just before each lookup, so after a break it still holds the id whose view
    // came back null; the checks run in the order written.
    missingId: {
      id = ViewIds.QuizContainer;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type, so a view with this id but of another class throws
      // ClassCastException here rather than reaching the null check.
      ConstraintLayout QuizContainer = ViewBindings.findChildViewById(rootView, id);
      if (QuizContainer == null) {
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

      id = ViewIds.currentQz;
      TextView currentQz = ViewBindings.findChildViewById(rootView, id);
      if (currentQz == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is taken by cast because the id search never matches the root itself. A root that
      // is not a ConstraintLayout throws ClassCastException here, before the option lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = ViewIds.option1;
      AppCompatButton option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = ViewIds.option2;
      AppCompatButton option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = ViewIds.option3;
      AppCompatButton option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = ViewIds.option4;
      AppCompatButton option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = ViewIds.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = ViewIds.quiztimer;
      TextView quiztimer = ViewBindings.findChildViewById(rootView, id);
      if (quiztimer == null) {
        break missingId;
      }

      id = ViewIds.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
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

      // Reached only when no lookup broke out, so every field of the new binding is non-null.
      return new ActivityQuizBinding((ConstraintLayout) rootView, QuizContainer, backBtn, bannerAd,
          cardView10, coins, cons, currentQz, imageView, main, option1, option2, option3, option4,
          question, quiztimer, result, textView16, textView4, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing child rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
