/*
 * Gives typed access to the views of the forget-password layout, built from
 * LayoutIds.activity_forget. inflate creates the tree and hands its root to bind. bind finds seven
 * child views by id in a fixed order and constructs an instance only when all are present.
 * Otherwise it throws with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ForgetBinding implements ViewBinding
{
	/**
	 * Private root, exposed through getRoot. bind casts it to ConstraintLayout.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final TextView BacktoLogin;

	@NonNull
	public final AppCompatButton btnForget;

	@NonNull
	public final CardView cardView3;

	@NonNull
	public final EditText edtForgetEmail;

	@NonNull
	public final ImageView imageView19;

	@NonNull
	public final TextView textView2;

	@NonNull
	public final TextView textView6;

	/**
	 * Only bind calls this private constructor, so every field it receives has already been
	 * checked for null.
	 */
	private ForgetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView BacktoLogin,
						   @NonNull AppCompatButton btnForget, @NonNull CardView cardView3,
						   @NonNull EditText edtForgetEmail, @NonNull ImageView imageView19,
						   @NonNull TextView textView2, @NonNull TextView textView6)
	{
		this.rootView = rootView;
		this.BacktoLogin = BacktoLogin;
		this.btnForget = btnForget;
		this.cardView3 = cardView3;
		this.edtForgetEmail = edtForgetEmail;
		this.imageView19 = imageView19;
		this.textView2 = textView2;
		this.textView6 = textView6;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
	{
		return rootView;
	}

	@NonNull
	public static ForgetBinding inflate(@NonNull LayoutInflater inflater)
	{
		// Inflates without a container. The root is left detached and has no parent layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
										 boolean attachToParent)
	{
		// attachToParent is not passed here: the inflater always returns the layout root, so bind
		// receives it rather than the parent.
		View root = inflater.inflate(LayoutIds.activity_forget, parent, false);

		// parent must be non-null whenever attachToParent is true.
		if (attachToParent)
			parent.addView(root);

		return bind(root);
	}

	@NonNull
	public static ForgetBinding bind(@NonNull View rootView)
	{
		// Each lookup records its id first, so a missing view can be reported by name.
		int id;

		// A failed lookup breaks out of this block, leaving id set to the view that was not found.
		missingId:
		{
			// Views are checked in alphabetical order of field name. If both edtForgetEmail and
			// textView6 are missing, only edtForgetEmail is reported.
			id = ViewIds.BacktoLogin;

			TextView BacktoLogin = ViewBindings.findChildViewById(rootView, id);

			if (BacktoLogin == null)
				break missingId;

			id = ViewIds.btnForget;

			AppCompatButton btnForget = ViewBindings.findChildViewById(rootView, id);

			if (btnForget == null)
				break missingId;

			id = ViewIds.cardView3;

			CardView cardView3 = ViewBindings.findChildViewById(rootView, id);

			if (cardView3 == null)
				break missingId;

			id = ViewIds.edtForgetEmail;

			EditText edtForgetEmail = ViewBindings.findChildViewById(rootView, id);

			if (edtForgetEmail == null)
				break missingId;

			id = ViewIds.imageView19;

			ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);

			if (imageView19 == null)
				break missingId;

			id = ViewIds.textView2;

			TextView textView2 = ViewBindings.findChildViewById(rootView, id);

			if (textView2 == null)
				break missingId;

			id = ViewIds.textView6;

			TextView textView6 = ViewBindings.findChildViewById(rootView, id);

			if (textView6 == null)
				break missingId;

			// The cast throws ClassCastException if the root view is not a ConstraintLayout.
			return new ForgetBinding((ConstraintLayout) rootView, BacktoLogin, btnForget, cardView3,
					edtForgetEmail, imageView19, textView2, textView6);
		}

		// Resolves the recorded id to its full resource name. An id unknown to these resources
		// throws Resources.NotFoundException instead.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
