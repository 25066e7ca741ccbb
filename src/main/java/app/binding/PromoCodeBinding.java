/*
 * Gives typed access to the views of the promo-code layout, built from
 * LayoutIds.activity_promo_code. inflate creates the tree and hands its root to bind, which finds
 * twelve child views by id in alphabetical order. bind also stores the root itself as main. A
 * binding is returned only when every lookup succeeds; otherwise bind throws with the resource
 * name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class PromoCodeBinding implements ViewBinding
{
	/**
	 * Private root, returned by getRoot. It is the same object as the public main field.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Each public field is final and non-null, since the constructor is private and bind calls it
	 * only after every lookup has succeeded.
	 */
	@NonNull
	public final ImageView backBtn;

	@NonNull
	public final FrameLayout bannerAd;

	@NonNull
	public final AppCompatButton btnApplyPromo;

	@NonNull
	public final CardView cardView2;

	@NonNull
	public final TextView coins;

	@NonNull
	public final ConstraintLayout cons;

	@NonNull
	public final EditText etPromoCode;

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final ImageView imageView11;

	/**
	 * Refers to the root view itself, not to a child, so main and getRoot return the same object.
	 */
	@NonNull
	public final ConstraintLayout main;

	@NonNull
	public final TextView textView10;

	@NonNull
	public final TextView textView9;

	@NonNull
	public final Toolbar toolbar;

	/**
	 * Stores its arguments as given. rootView and main arrive as the same reference.
	 */
	private PromoCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
							  @NonNull FrameLayout bannerAd, @NonNull AppCompatButton btnApplyPromo,
							  @NonNull CardView cardView2, @NonNull TextView coins,
							  @NonNull ConstraintLayout cons, @NonNull EditText etPromoCode,
							  @NonNull ImageView imageView, @NonNull ImageView imageView11,
							  @NonNull ConstraintLayout main, @NonNull TextView textView10,
							  @NonNull TextView textView9, @NonNull Toolbar toolbar)
	{
		this.rootView = rootView;
		this.backBtn = backBtn;
		this.bannerAd = bannerAd;
		this.btnApplyPromo = btnApplyPromo;
		this.cardView2 = cardView2;
		this.coins = coins;
		this.cons = cons;
		this.etPromoCode = etPromoCode;
		this.imageView = imageView;
		this.imageView11 = imageView11;
		this.main = main;
		this.textView10 = textView10;
		this.textView9 = textView9;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
	{
		return rootView;
	}

	@NonNull
	public static PromoCodeBinding inflate(@NonNull LayoutInflater inflater)
	{
		// Inflates without a container, leaving the root detached and without parent layout
		// params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PromoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
										 boolean attachToParent)
	{
		// The inflater returns the layout root, not parent, because attachToRoot is false here;
		// parent only shapes layout params.
		View root = inflater.inflate(LayoutIds.activity_promo_code, parent, false);

		// parent must be non-null whenever attachToParent is true.
		if (attachToParent)
			parent.addView(root);

		return bind(root);
	}

	@NonNull
	public static PromoCodeBinding bind(@NonNull View rootView)
	{
		// Each lookup records its id first, so a missing view can be reported by name.
		int id;

		// A null lookup breaks out of this block with id still set to the view it was looking for.
		missingId:
		{
			// Order decides what is reported: with both etPromoCode and toolbar missing, only
			// etPromoCode is named.
			id = ViewIds.backBtn;

			ImageView backBtn = ViewBindings.findChildViewById(rootView, id);

			if (backBtn == null)
				break missingId;

			id = ViewIds.bannerAd;

			FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);

			if (bannerAd == null)
				break missingId;

			id = ViewIds.btnApplyPromo;

			AppCompatButton btnApplyPromo = ViewBindings.findChildViewById(rootView, id);

			if (btnApplyPromo == null)
				break missingId;

			id = ViewIds.cardView2;

			CardView cardView2 = ViewBindings.findChildViewById(rootView, id);

			if (cardView2 == null)
				break missingId;

			id = ViewIds.coins;

			TextView coins = ViewBindings.findChildViewById(rootView, id);

			if (coins == null)
				break missingId;

			id = ViewIds.cons;

			ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);

			if (cons == null)
				break missingId;

			id = ViewIds.etPromoCode;

			EditText etPromoCode = ViewBindings.findChildViewById(rootView, id);

			if (etPromoCode == null)
				break missingId;

			id = ViewIds.imageView;

			ImageView imageView = ViewBindings.findChildViewById(rootView, id);

			if (imageView == null)
				break missingId;

			id = ViewIds.imageView11;

			ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);

			if (imageView11 == null)
				break missingId;

			// The layout's root view is itself the "main" view.
			ConstraintLayout main = (ConstraintLayout) rootView;

			// main was taken above by casting the root, because findChildViewById only searches
			// children and could not return the root itself. That cast has no null check: a root
			// that is not a ConstraintLayout throws ClassCastException there, before textView10 is
			// checked.
			id = ViewIds.textView10;

			TextView textView10 = ViewBindings.findChildViewById(rootView, id);

			if (textView10 == null)
				break missingId;

			id = ViewIds.textView9;

			TextView textView9 = ViewBindings.findChildViewById(rootView, id);

			if (textView9 == null)
				break missingId;

			id = ViewIds.toolbar;

			Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);

			if (toolbar == null)
				break missingId;

			// rootView is passed twice in effect, as the root and as main. Both casts succeed once
			// the earlier one has.
			return new PromoCodeBinding((ConstraintLayout) rootView, backBtn, bannerAd, btnApplyPromo,
					cardView2, coins, cons, etPromoCode, imageView, imageView11, main, textView10, textView9,
					toolbar);
		}

		// Resolves the last id tried to its full resource name. It throws
		// Resources.NotFoundException if the id is unknown.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
