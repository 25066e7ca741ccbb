/*
 * Gives typed access to the transactions screen layout (LayoutIds.fragment_transactions): a list,
 * a text view and a swipe-refresh container. inflate builds the tree and bind either finds all
 * three under the root or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class TransactionsBinding {
	private final ConstraintLayout rootView;
	public final RecyclerView historyRecy;
	public final TextView notFoundTxt;
	public final SwipeRefreshLayout swipeRefresh;

	private TransactionsBinding(
		final ConstraintLayout rootView, final RecyclerView historyRecy, final TextView notFoundTxt,
		final SwipeRefreshLayout swipeRefresh) {
		this.rootView = rootView;
		this.historyRecy = historyRecy;
		this.notFoundTxt = notFoundTxt;
		this.swipeRefresh = swipeRefresh;
	}

	public static TransactionsBinding bind(final View root) {
		int id;
		id = ViewIds.historyRecy;
		final RecyclerView historyRecy = ViewBindings.findChildViewById(root, id);
		if (historyRecy != null) {
			id = ViewIds.notFoundTxt;
			final TextView notFoundTxt = ViewBindings.findChildViewById(root, id);
			if (notFoundTxt != null) {
				// The field is named swipeRefresh but the id is swipe_refresh, so a missing-view
				// message shows the swipe_refresh resource name.
				id = ViewIds.swipe_refresh;
				final SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(root, id);
				// The root must be a ConstraintLayout, or this cast throws ClassCastException.
				if (swipeRefresh != null) return new TransactionsBinding(
					(ConstraintLayout) root, historyRecy, notFoundTxt, swipeRefresh);
			}
		}
		// If historyRecy is missing, id still holds ViewIds.historyRecy, so the message names it
		// and the other two lookups never run.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}

	public static TransactionsBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static TransactionsBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToRoot) {
		final View root = inflater.inflate(LayoutIds.fragment_transactions, parent, false);
		if (attachToRoot) parent.addView(root);
		return bind(root);
	}

	public ConstraintLayout getRoot() {
		return rootView;
	}
}
