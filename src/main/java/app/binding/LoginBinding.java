/*
 * Gives typed access to the views of the login layout, whose root is a ScrollView. inflate builds
 * the tree from LayoutIds.activity_login, optionally adds it to a parent, and passes the root to
 * bind. bind looks up eleven child views by id, in alphabetical order of field name. It returns a
 * binding only when all eleven are found, and otherwise throws with the resource name of the first
 * missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class LoginBinding implements ViewBinding
{
	/**
	 * Unlike the other bindings here, the root is a ScrollView, so getRoot returns that type and
	 * bind requires it.
	 */
	@NonNull
	private final ScrollView rootView;

	/**
	 * Each public view field is final and non-null, because bind is the only caller of the private
	 * constructor.
	 */
	@NonNull
	public final AppCompatButton btnSignIn;

	@NonNull
	public final CardView cardView2;

	@NonNull
	public final TextView dont;

	@NonNull
	public final TextView edtForget;

	@NonNull
	public final EditText edtLogEmail;

	@NonNull
	public final EditText edtLogPass;

	@NonNull
	public final CardView googleSignIn;

	@NonNull
	public final ImageView imageView19;

	@NonNull
	public final ImageView imageView2;

	@NonNull
	public final TextView signUp;

	@NonNull
	public final TextView textView3;

	/**
	 * Stores each argument as given and performs no checks, relying on bind for non-null views.
	 */
	private LoginBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnSignIn,
						   @NonNull CardView cardView2, @NonNull TextView dont,
						   @NonNull TextView edtForget, @NonNull EditText edtLogEmail,
						   @NonNull EditText edtLogPass, @NonNull CardView googleSignIn,
						   @NonNull ImageView imageView19, @NonNull ImageView imageView2,
						   @NonNull TextView signUp, @NonNull TextView textView3)
	{
		this.rootView = rootView;
		this.btnSignIn = btnSignIn;
		this.cardView2 = cardView2;
		this.dont = dont;
		this.edtForget = edtForget;
		this.edtLogEmail = edtLogEmail;
		this.edtLogPass = edtLogPass;
		this.googleSignIn = googleSignIn;
		this.imageView19 = imageView19;
		this.imageView2 = imageView2;
		this.signUp = signUp;
		this.textView3 = textView3;
	}

	@Override
	@NonNull
	public ScrollView getRoot()
	{
		// Returns the same object that bind received, typed as ScrollView.
		return rootView;
	}

	@NonNull
	public static LoginBinding inflate(@NonNull LayoutInflater inflater)
	{
		// Inflates with no container, so the root is detached and has no parent layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
										 boolean attachToParent)
	{
		// Inflating with attachToRoot false returns the layout root rather than parent, which bind
		// needs. parent still supplies layout params when present.
		View root = inflater.inflate(LayoutIds.activity_login, parent, false);

		// parent must be non-null whenever attachToParent is true, because addView is called on
		// it.
		if (attachToParent)
			parent.addView(root);

		return bind(root);
	}

	@NonNull
	public static LoginBinding bind(@NonNull View rootView)
	{
		// Each lookup records its id first, so a missing view can be reported by name.
		int id;

		// Every failed lookup breaks out of this block to the error path below, carrying the id it
		// tried.
		missingId:
		{
			// Order matters for reporting: with both edtLogPass and signUp missing, the scan stops
			// at edtLogPass and names only that id.
			id = ViewIds.btnSignIn;

			// findChildViewById searches below rootView, so these ids must belong to descendants,
			// not to the ScrollView itself.
			AppCompatButton btnSignIn = ViewBindings.findChildViewById(rootView, id);

			if (btnSignIn == null)
				break missingId;

			id = ViewIds.cardView2;

			CardView cardView2 = ViewBindings.findChildViewById(rootView, id);

			if (cardView2 == null)
				break missingId;

			id = ViewIds.dont;

			TextView dont = ViewBindings.findChildViewById(rootView, id);

			if (dont == null)
				break missingId;

			id = ViewIds.edtForget;

			TextView edtForget = ViewBindings.findChildViewById(rootView, id);

			if (edtForget == null)
				break missingId;

			id = ViewIds.edtLogEmail;

			EditText edtLogEmail = ViewBindings.findChildViewById(rootView, id);

			if (edtLogEmail == null)
				break missingId;

			id = ViewIds.edtLogPass;

			EditText edtLogPass = ViewBindings.findChildViewById(rootView, id);

			if (edtLogPass == null)
				break missingId;

			id = ViewIds.googleSignIn;

			CardView googleSignIn = ViewBindings.findChildViewById(rootView, id);

			if (googleSignIn == null)
				break missingId;

			id = ViewIds.imageView19;

			ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);

			if (imageView19 == null)
				break missingId;

			id = ViewIds.imageView2;

			ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);

			if (imageView2 == null)
				break missingId;

			id = ViewIds.signUp;

			TextView signUp = ViewBindings.findChildViewById(rootView, id);

			if (signUp == null)
				break missingId;

			id = ViewIds.textView3;

			TextView textView3 = ViewBindings.findChildViewById(rootView, id);

			if (textView3 == null)
				break missingId;

			// Reached only when all eleven lookups succeeded. The cast throws ClassCastException
			// if the root is not a ScrollView.
			return new LoginBinding((ScrollView) rootView, btnSignIn, cardView2, dont, edtForget,
					edtLogEmail, edtLogPass, googleSignIn, imageView19, imageView2, signUp, textView3);
		}

		// Turns the last id tried into its full resource name for the message. It throws
		// Resources.NotFoundException if the id is unknown.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
