/*
 * Gives typed access to the child views of the profile screen layout (LayoutIds.fragment_profile).
 * inflate creates the view tree and bind finds each required child under it. The resulting object
 * holds direct references to the text, image, circle-image and plain views. Construction succeeds
 * only if every lookup finds a view; the first one that does not ends the process with a
 * NullPointerException naming its resource id. The fields are final and fixed at construction, so
 * each instance belongs to one root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;
import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Instances come only through bind, directly or through inflate, because the constructor is
 * private.
 */
public final class ProfileBinding {
	/**
	 * Kept private and handed out by getRoot; it is the view passed to bind, not a looked-up
	 * child.
	 */
	private final ConstraintLayout rootView;
	/**
	 * A ConstraintLayout nested inside the root and distinct from rootView, even though both have
	 * the same type.
	 */
	public final ConstraintLayout cons;
	public final TextView logout, privacyPolicy, profileEmail, rateUs, share, termsAndConditions, totalCoin,
		transaction, userName;
	public final CircleImageView userProfile;
	/**
	 * Typed as plain View, so a view of any class with one of these ids passes the lookup; a
	 * caller that needs a subclass must cast it.
	 */
	public final View fetchImage, view, view4, view5, view6, view7, view8;
	/**
	 * Each field refers to a view in this layout only; a field with the same name in another
	 * binding refers to a different view, even when the id constant is shared.
	 */
	public final ImageView imageView, imageView12, imageView13, imageView14, imageView15, imageView17, imageView20,
		imageView21, imageView23, imageView24, imageView25, imageView26, imageView5;

	/**
	 * Private and called only from bind after all null checks. Most neighbouring parameters share
	 * a type (ImageView, TextView, View), so the call in bind must keep this exact order, or views
	 * would be silently swapped.
	 */
	private ProfileBinding(
		final ConstraintLayout rootView, final ConstraintLayout cons, final View fetchImage, final ImageView imageView,
		final ImageView imageView12, final ImageView imageView13, final ImageView imageView14, final ImageView imageView15,
		final ImageView imageView17, final ImageView imageView20, final ImageView imageView21, final ImageView imageView23,
		final ImageView imageView24, final ImageView imageView25, final ImageView imageView26, final ImageView imageView5,
		final TextView logout, final TextView privacyPolicy, final TextView profileEmail, final TextView rateUs,
		final TextView share, final TextView termsAndConditions, final TextView totalCoin, final TextView transaction,
		final TextView userName, final CircleImageView userProfile, final View view, final View view4, final View view5,
		final View view6, final View view7, final View view8) {
		this.rootView = rootView;
		this.cons = cons;
		this.fetchImage = fetchImage;
		this.imageView = imageView;
		this.imageView12 = imageView12;
		this.imageView13 = imageView13;
		this.imageView14 = imageView14;
		this.imageView15 = imageView15;
		this.imageView17 = imageView17;
		this.imageView20 = imageView20;
		this.imageView21 = imageView21;
		this.imageView23 = imageView23;
		this.imageView24 = imageView24;
		this.imageView25 = imageView25;
		this.imageView26 = imageView26;
		this.imageView5 = imageView5;
		this.logout = logout;
		this.privacyPolicy = privacyPolicy;
		this.profileEmail = profileEmail;
		this.rateUs = rateUs;
		this.share = share;
		this.termsAndConditions = termsAndConditions;
		this.totalCoin = totalCoin;
		this.transaction = transaction;
		this.userName = userName;
		this.userProfile = userProfile;
		this.view = view;
		this.view4 = view4;
		this.view5 = view5;
		this.view6 = view6;
		this.view7 = view7;
		this.view8 = view8;
	}

	/**
	 * Looks up each required child in a fixed order; only when every result is non-null does the
	 * innermost branch build the binding. Any null lookup drops out of the nesting to the throw at
	 * the end.
	 */
	public static ProfileBinding bind(final View root) {
		// Holds the id of the lookup in progress, so after a miss it still names the view that was
		// absent.
		int id;
		id = ViewIds.cons;
		// findChildViewById searches below the root, not the root itself, and returns null for a
		// root that is not a ViewGroup, so that case fails here on cons. The generic result is
		// cast to ConstraintLayout on assignment, and a non-matching class throws
		// ClassCastException instead.
		final ConstraintLayout cons = ViewBindings.findChildViewById(root, id);
		if (cons != null) {
			id = ViewIds.fetchImage;
			// Any view class is accepted here, since the target type is View.
			final View fetchImage = ViewBindings.findChildViewById(root, id);
			if (fetchImage != null) {
				id = ViewIds.imageView;
				final ImageView imageView = ViewBindings.findChildViewById(root, id);
				if (imageView != null) {
					id = ViewIds.imageView12;
					final ImageView imageView12 = ViewBindings.findChildViewById(root, id);
					if (imageView12 != null) {
						id = ViewIds.imageView13;
						final ImageView imageView13 = ViewBindings.findChildViewById(root, id);
						if (imageView13 != null) {
							id = ViewIds.imageView14;
							final ImageView imageView14 = ViewBindings.findChildViewById(root, id);
							if (imageView14 != null) {
								id = ViewIds.imageView15;
								final ImageView imageView15 = ViewBindings.findChildViewById(root, id);
								if (imageView15 != null) {
									id = ViewIds.imageView17;
									final ImageView imageView17 = ViewBindings.findChildViewById(root, id);
									if (imageView17 != null) {
										id = ViewIds.imageView20;
										final ImageView imageView20 = ViewBindings.findChildViewById(root, id);
										if (imageView20 != null) {
											id = ViewIds.imageView21;
											final ImageView imageView21 = ViewBindings.findChildViewById(root, id);
											if (imageView21 != null) {
												id = ViewIds.imageView23;
												final ImageView imageView23 = ViewBindings.findChildViewById(root, id);
												if (imageView23 != null) {
													id = ViewIds.imageView24;
													final ImageView imageView24 = ViewBindings.findChildViewById(root, id);
													if (imageView24 != null) {
														id = ViewIds.imageView25;
														final ImageView imageView25 = ViewBindings.findChildViewById(root, id);
														if (imageView25 != null) {
															id = ViewIds.imageView26;
															final ImageView imageView26 = ViewBindings.findChildViewById(root, id);
															if (imageView26 != null) {
																id = ViewIds.imageView5;
																final ImageView imageView5 = ViewBindings.findChildViewById(root, id);
																if (imageView5 != null) {
																	id = ViewIds.logout;
																	final TextView logout = ViewBindings.findChildViewById(root, id);
																	if (logout != null) {
																		id = ViewIds.privacyPolicy;
																		final TextView privacyPolicy = ViewBindings.findChildViewById(root, id);
																		if (privacyPolicy != null) {
																			id = ViewIds.profileEmail;
																			final TextView profileEmail = ViewBindings.findChildViewById(root, id);
																			if (profileEmail != null) {
																				id = ViewIds.rateUs;
																				final TextView rateUs = ViewBindings.findChildViewById(root, id);
																				if (rateUs != null) {
																					id = ViewIds.share;
																					final TextView share = ViewBindings.findChildViewById(root, id);
																					if (share != null) {
																						id = ViewIds.termsAndConditions;
																						final TextView termsAndConditions = ViewBindings.findChildViewById(root, id);
																						if (termsAndConditions != null) {
																							id = ViewIds.totalCoin;
																							final TextView totalCoin = ViewBindings.findChildViewById(root, id);
																							if (totalCoin != null) {
																								id = ViewIds.transaction;
																								final TextView transaction = ViewBindings.findChildViewById(root, id);
																								if (transaction != null) {
																									id = ViewIds.userName;
																									final TextView userName = ViewBindings.findChildViewById(root, id);
																									if (userName != null) {
																										id = ViewIds.userProfile;
																										// A view with this id that is not a CircleImageView
																										// fails with ClassCastException on assignment, not
																										// with the missing-view error.
																										final CircleImageView userProfile = ViewBindings.findChildViewById(root, id);
																										if (userProfile != null) {
																											id = ViewIds.view;
																											final View view = ViewBindings.findChildViewById(root, id);
																											if (view != null) {
																												id = ViewIds.view4;
																												final View view4 = ViewBindings.findChildViewById(root, id);
																												if (view4 != null) {
																													id = ViewIds.view5;
																													final View view5 = ViewBindings.findChildViewById(root, id);
																													if (view5 != null) {
																														id = ViewIds.view6;
																														final View view6 = ViewBindings.findChildViewById(root, id);
																														if (view6 != null) {
																															id = ViewIds.view7;
																															final View view7 = ViewBindings.findChildViewById(root, id);
																															if (view7 != null) {
																																id = ViewIds.view8;
																																final View view8 = ViewBindings.findChildViewById(root, id);
																																// The root is cast here, so the layout's top element
																																// must be a ConstraintLayout, or construction throws
																																// ClassCastException after all lookups have passed.
																																if (view8 != null) return new ProfileBinding(
																																	(ConstraintLayout) root, cons, fetchImage, imageView, imageView12,
																																	imageView13, imageView14, imageView15, imageView17, imageView20,
																																	imageView21, imageView23, imageView24, imageView25, imageView26,
																																	imageView5, logout, privacyPolicy, profileEmail, rateUs, share,
																																	termsAndConditions, totalCoin, transaction, userName, userProfile,
																																	view, view4, view5, view6, view7, view8
																																);
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only after a null lookup. For example, if userName is absent, id was last set to
		// ViewIds.userName, so the message carries that id's resource name and userProfile and the
		// later views are never looked up.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}

	/**
	 * Inflates without a parent and leaves the root detached; the caller attaches getRoot() later,
	 * and no parent-derived layout params are created for it.
	 */
	public static ProfileBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * The inflater is always told not to attach, so it returns the inflated root itself and bind
	 * can search under it; attaching is done by hand afterwards. parent is still used to build
	 * layout params and must be non-null when attachToRoot is true.
	 */
	public static ProfileBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToRoot) {
		final View root = inflater.inflate(LayoutIds.fragment_profile, parent, false);
		// Attaching happens before bind, so a missing child throws with the root already added to
		// parent.
		if (attachToRoot) parent.addView(root);
		return bind(root);
	}

	/**
	 * Returns the exact view that bind received.
	 */
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
