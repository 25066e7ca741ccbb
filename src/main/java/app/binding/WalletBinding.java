/*
 * Gives typed access to the wallet screen layout (LayoutIds.fragment_wallet), including a tab
 * strip, a pager and a button. inflate creates the view tree and bind finds the required children
 * under its root. bind either builds the object with all of them or throws a NullPointerException
 * naming the first missing id. Each field is final, so an instance is tied to the root it was
 * built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class WalletBinding {
	private final ConstraintLayout rootView;
	public final CardView cardView8;
	public final TabLayout tab;
	public final TextView blcoins, textView18;
	public final ViewPager pager;
	public final AppCompatButton redeem;

	/**
	 * Private and reached only from bind; blcoins and textView18 share a type, so swapping them in
	 * the call would still compile.
	 */
	private WalletBinding(
		final ConstraintLayout rootView, final TextView blcoins, final CardView cardView8, final ViewPager pager,
		final AppCompatButton redeem, final TabLayout tab, final TextView textView18) {
		this.rootView = rootView;
		this.blcoins = blcoins;
		this.cardView8 = cardView8;
		this.pager = pager;
		this.redeem = redeem;
		this.tab = tab;
		this.textView18 = textView18;
	}

	/**
	 * Checks each child in a fixed order; the binding is built only in the innermost branch, after
	 * every lookup is non-null.
	 */
	public static WalletBinding bind(final View root) {
		int id;
		id = ViewIds.blcoins;
		final TextView blcoins = ViewBindings.findChildViewById(root, id);
		if (blcoins != null) {
			id = ViewIds.cardView8;
			final CardView cardView8 = ViewBindings.findChildViewById(root, id);
			if (cardView8 != null) {
				id = ViewIds.pager;
				final ViewPager pager = ViewBindings.findChildViewById(root, id);
				if (pager != null) {
					id = ViewIds.redeem;
					final AppCompatButton redeem = ViewBindings.findChildViewById(root, id);
					if (redeem != null) {
						id = ViewIds.tab;
						// The lookup result is cast to TabLayout on assignment, so a view of
						// another class with this id throws ClassCastException.
						final TabLayout tab = ViewBindings.findChildViewById(root, id);
						if (tab != null) {
							id = ViewIds.textView18;
							final TextView textView18 = ViewBindings.findChildViewById(root, id);
							if (textView18 != null) return new WalletBinding(
								(ConstraintLayout) root, blcoins, cardView8, pager, redeem, tab, textView18
							);
						}
					}
				}
			}
		}
		// id holds the last id tried; for example, a missing pager leaves ViewIds.pager here, and
		// redeem, tab and textView18 are not looked up.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}

	public static WalletBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates without attaching, then attaches by hand if asked, so bind always receives the
	 * inflated root. parent must be non-null when attachToRoot is true.
	 */
	public static WalletBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToRoot) {
		final View root = inflater.inflate(LayoutIds.fragment_wallet, parent, false);
		if (attachToRoot) parent.addView(root);
		return bind(root);
	}

	/**
	 * Returns the view bind received, cast to ConstraintLayout.
	 */
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
