/*
 * Gives typed access to the views of the fragment_withdrawal layout: a RecyclerView, a TextView
 * and a SwipeRefreshLayout under a ConstraintLayout root. Callers either inflate the layout, which
 * then runs bind on the new root, or pass an existing view tree to bind. bind looks up every
 * required child by id and throws for the first one it cannot find, so a built instance never
 * holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class FragmentWithdrawalBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView historyRecy;

  @NonNull
  public final TextView notFoundTxt;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so an instance only comes from bind after all three views were found.
   */
  private FragmentWithdrawalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView historyRecy, @NonNull TextView notFoundTxt,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.historyRecy = historyRecy;
    this.notFoundTxt = notFoundTxt;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so parent only supplies layout parameters; attaching happens by hand
    // below, and parent must be non-null then or addView throws.
    View root = inflater.inflate(LayoutIds.fragment_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawalBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = ViewIds.historyRecy;
      RecyclerView historyRecy = ViewBindings.findChildViewById(rootView, id);
      if (historyRecy == null) {
        break missingId;
      }

      id = ViewIds.notFoundTxt;
      TextView notFoundTxt = ViewBindings.findChildViewById(rootView, id);
      if (notFoundTxt == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentWithdrawalBinding((ConstraintLayout) rootView, historyRecy, notFoundTxt,
          swipeRefresh);
    }
    // Example: if historyRecy is found but notFoundTxt is not, id still holds ViewIds.notFoundTxt
    // and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
