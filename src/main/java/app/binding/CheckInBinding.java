/*
 * Gives typed access to the views of the check-in layout. A caller either uses inflate, which
 * builds the tree from LayoutIds.activity_check_in and passes its root to bind, or calls bind on a
 * tree it already has. bind looks up twenty child views by id in a fixed order. It stops with the
 * name of the first id it cannot find, so every constructed instance holds all of them. All fields
 * are final and are set once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class CheckInBinding implements ViewBinding
{
	/**
	 * Root of the layout. It is private and reached through getRoot, as the ViewBinding interface
	 * expects.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Each public field is non-null because the constructor is private and bind only calls it
	 * after every lookup has succeeded.
	 */
	@NonNull
	public final ImageView backBtn;

	@NonNull
	public final FrameLayout bannerAd;

	@NonNull
	public final CardView cardView12;

	@NonNull
	public final CardView cardView4;

	@NonNull
	public final CardView cardView5;

	@NonNull
	public final CardView cardView6;

	@NonNull
	public final CardView cardView7;

	@NonNull
	public final CardView cardView8;

	@NonNull
	public final CardView cardView9;

	@NonNull
	public final TextView coins;

	@NonNull
	public final ConstraintLayout cons;

	@NonNull
	public final AppCompatButton dailyReward;

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final ImageView imageView4;

	@NonNull
	public final TextView textView17;

	@NonNull
	public final TextView textView24;

	@NonNull
	public final TextView textView25;

	@NonNull
	public final TextView textView26;

	@NonNull
	public final TextView textView27;

	@NonNull
	public final Toolbar toolbar;

	/**
	 * Stores each argument unchanged and checks nothing, relying on bind to pass only found views.
	 */
	private CheckInBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
							@NonNull FrameLayout bannerAd, @NonNull CardView cardView12,
							@NonNull CardView cardView4, @NonNull CardView cardView5, @NonNull CardView cardView6,
							@NonNull CardView cardView7, @NonNull CardView cardView8, @NonNull CardView cardView9,
							@NonNull TextView coins, @NonNull ConstraintLayout cons,
							@NonNull AppCompatButton dailyReward, @NonNull ImageView imageView,
							@NonNull ImageView imageView4, @NonNull TextView textView17, @NonNull TextView textView24,
							@NonNull TextView textView25, @NonNull TextView textView26, @NonNull TextView textView27,
							@NonNull Toolbar toolbar)
	{
		this.rootView = rootView;
		this.backBtn = backBtn;
		this.bannerAd = bannerAd;
		this.cardView12 = cardView12;
		this.cardView4 = cardView4;
		this.cardView5 = cardView5;
		this.cardView6 = cardView6;
		this.cardView7 = cardView7;
		this.cardView8 = cardView8;
		this.cardView9 = cardView9;
		this.coins = coins;
		this.cons = cons;
		this.dailyReward = dailyReward;
		this.imageView = imageView;
		this.imageView4 = imageView4;
		this.textView17 = textView17;
		this.textView24 = textView24;
		this.textView25 = textView25;
		this.textView26 = textView26;
		this.textView27 = textView27;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
	{
		// Returns the exact view given to bind, typed as ConstraintLayout because bind casts it to
		// that class.
		return rootView;
	}

	@NonNull
	public static CheckInBinding inflate(@NonNull LayoutInflater inflater)
	{
		// With no parent, the root gets no layout params from a container and stays detached until
		// the caller adds it somewhere.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
										 boolean attachToParent)
	{
		// Passing false makes the inflater use parent only to build layout params and return the
		// layout root itself, which bind must search from; attaching is done separately below.
		View root = inflater.inflate(LayoutIds.activity_check_in, parent, false);

		// When attachToParent is true, parent must be non-null, since addView is called on it
		// directly.
		if (attachToParent)
			parent.addView(root);

		return bind(root);
	}

	@NonNull
	public static CheckInBinding bind(@NonNull View rootView)
	{
		// Each lookup records its id first, so a missing view can be reported by name.
		int id;

		// Any failed lookup breaks out of this block and skips the constructor, so the code after
		// the block is the failure path.
		missingId:
		{
			// Lookups run in alphabetical order of field name, which decides what is reported when
			// several views are missing. If both coins and toolbar are absent, bind stops at coins
			// and the message names only that id.
			id = ViewIds.backBtn;

			// findChildViewById searches the children of rootView, not rootView itself, so each id
			// must belong to a descendant.
			ImageView backBtn = ViewBindings.findChildViewById(rootView, id);

			// On a null here or at any later check, id still holds the id just tried, which the
			// error path reports.
			if (backBtn == null)
				break missingId;

			id = ViewIds.bannerAd;

			FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);

			if (bannerAd == null)
				break missingId;

			id = ViewIds.cardView12;

			CardView cardView12 = ViewBindings.findChildViewById(rootView, id);

			if (cardView12 == null)
				break missingId;

			id = ViewIds.cardView4;

			CardView cardView4 = ViewBindings.findChildViewById(rootView, id);

			if (cardView4 == null)
				break missingId;

			id = ViewIds.cardView5;

			CardView cardView5 = ViewBindings.findChildViewById(rootView, id);

			if (cardView5 == null)
				break missingId;

			id = ViewIds.cardView6;

			CardView cardView6 = ViewBindings.findChildViewById(rootView, id);

			if (cardView6 == null)
				break missingId;

			id = ViewIds.cardView7;

			CardView cardView7 = ViewBindings.findChildViewById(rootView, id);

			if (cardView7 == null)
				break missingId;

			id = ViewIds.cardView8;

			CardView cardView8 = ViewBindings.findChildViewById(rootView, id);

			if (cardView8 == null)
				break missingId;

			id = ViewIds.cardView9;

			CardView cardView9 = ViewBindings.findChildViewById(rootView, id);

			if (cardView9 == null)
				break missingId;

			id = ViewIds.coins;

			TextView coins = ViewBindings.findChildViewById(rootView, id);

			if (coins == null)
				break missingId;

			id = ViewIds.cons;

			ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);

			if (cons == null)
				break missingId;

			id = ViewIds.dailyReward;

			AppCompatButton dailyReward = ViewBindings.findChildViewById(rootView, id);

			if (dailyReward == null)
				break missingId;

			id = ViewIds.imageView;

			ImageView imageView = ViewBindings.findChildViewById(rootView, id);

			if (imageView == null)
				break missingId;

			id = ViewIds.imageView4;

			ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);

			if (imageView4 == null)
				break missingId;

			id = ViewIds.textView17;

			TextView textView17 = ViewBindings.findChildViewById(rootView, id);

			if (textView17 == null)
				break missingId;

			id = ViewIds.textView24;

			TextView textView24 = ViewBindings.findChildViewById(rootView, id);

			if (textView24 == null)
				break missingId;

			id = ViewIds.textView25;

			TextView textView25 = ViewBindings.findChildViewById(rootView, id);

			if (textView25 == null)
				break missingId;

			id = ViewIds.textView26;

			TextView textView26 = ViewBindings.findChildViewById(rootView, id);

			if (textView26 == null)
				break missingId;

			id = ViewIds.textView27;

			TextView textView27 = ViewBindings.findChildViewById(rootView, id);

			if (textView27 == null)
				break missingId;

			id = ViewIds.toolbar;

			Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);

			if (toolbar == null)
				break missingId;

			// Reached only when all twenty lookups returned views. The cast throws
			// ClassCastException if the given root is not a ConstraintLayout.
			return new CheckInBinding((ConstraintLayout) rootView, backBtn, bannerAd, cardView12, cardView4,
					cardView5, cardView6, cardView7, cardView8, cardView9, coins, cons, dailyReward, imageView,
					imageView4, textView17, textView24, textView25, textView26, textView27, toolbar);
		}

		// getResourceName turns the recorded id into its full name, of the form
		// package:type/entry. It throws Resources.NotFoundException if the id is unknown to these
		// resources.
		String missingId = rootView.getResources().getResourceName(id);
		// A layout lacking a required view fails here, at bind time, as a NullPointerException,
		// not later when a field is first used.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
