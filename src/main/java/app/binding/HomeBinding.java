/*
 * Gives typed access to the child views of the home screen layout (LayoutIds.fragment_home), so
 * callers use fields instead of repeated id lookups. Either inflate overload builds the view tree
 * and passes it to bind. bind looks up each listed id under the root and then either builds the
 * object or throws, naming the first id it could not find. Every field is final and set once, so
 * each instance stays tied to the one root it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;
import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * One instance matches one inflated root; a new root needs a new bind call, because the fields of
 * an old instance still point at the old views.
 */
public final class HomeBinding {
	/**
	 * The layout's top view, exposed only through getRoot; it is the same object that was passed
	 * to bind, cast to ConstraintLayout.
	 */
	private final ConstraintLayout rootView;
	/**
	 * Public final references that are never null once constructed, because bind builds no
	 * instance if any lookup returned null.
	 */
	public final TextView bal, email, marqueeMessage, profilename, textView18, textView22, textView29, textView30, textView8;
	public final CircleImageView profileimage;
	public final ImageView imageView10, imageView5, wallet;
	public final CardView cardScratch, cardView10, cardView11, cardView12, cardView8, cardView9, spinCard,
	youtube, quizCard, telegram, refer, dailyCheckIn;
	public final GridLayout gridLayout, gridLayout2;
	public final ScrollView scrollView2;

	/**
	 * Private, so instances come only from bind, which has already checked each argument against
	 * null. The argument order must match the call in bind exactly: many parameters share a type,
	 * so a swapped pair would still compile.
	 */
	private HomeBinding(
		final ConstraintLayout rootView, final TextView bal, final CardView cardScratch, final CardView cardView10,
		final CardView cardView11, final CardView cardView12, final CardView cardView8, final CardView cardView9,
		final CardView dailyCheckIn, final TextView email, final GridLayout gridLayout, final GridLayout gridLayout2,
		final ImageView imageView10, final ImageView imageView5, final TextView marqueeMessage,
		final CircleImageView profileimage, final TextView profilename, final CardView quizCard, final CardView refer,
		final ScrollView scrollView2, final CardView spinCard, final CardView telegram, final TextView textView18,
		final TextView textView22, final TextView textView29, final TextView textView30, final TextView textView8,
		final ImageView wallet, final CardView youtube) {
		this.rootView = rootView;
		this.bal = bal;
		this.cardScratch = cardScratch;
		this.cardView10 = cardView10;
		this.cardView11 = cardView11;
		this.cardView12 = cardView12;
		this.cardView8 = cardView8;
		this.cardView9 = cardView9;
		this.dailyCheckIn = dailyCheckIn;
		this.email = email;
		this.gridLayout = gridLayout;
		this.gridLayout2 = gridLayout2;
		this.imageView10 = imageView10;
		this.imageView5 = imageView5;
		this.marqueeMessage = marqueeMessage;
		this.profileimage = profileimage;
		this.profilename = profilename;
		this.quizCard = quizCard;
		this.refer = refer;
		this.scrollView2 = scrollView2;
		this.spinCard = spinCard;
		this.telegram = telegram;
		this.textView18 = textView18;
		this.textView22 = textView22;
		this.textView29 = textView29;
		this.textView30 = textView30;
		this.textView8 = textView8;
		this.wallet = wallet;
		this.youtube = youtube;
	}

	/**
	 * Looks up the required ids in a fixed order and stops at the first miss. Because of the
	 * nesting, construction happens only in the innermost branch, after all lookups have
	 * succeeded; every other path falls through to the throw at the end.
	 */
	public static HomeBinding bind(final View root) {
		// Reassigned before each lookup, so when a lookup fails it still holds the id that failed,
		// which the error message needs.
		int id;
		id = ViewIds.bal;
		// findChildViewById searches the root's children and their descendants, not the root
		// itself. It returns null when root is not a ViewGroup, and in that case this first check
		// fails and the message names bal.
		final TextView bal = ViewBindings.findChildViewById(root, id);
		if (bal != null) {
			id = ViewIds.cardScratch;
			final CardView cardScratch = ViewBindings.findChildViewById(root, id);
			if (cardScratch != null) {
				id = ViewIds.cardView10;
				final CardView cardView10 = ViewBindings.findChildViewById(root, id);
				if (cardView10 != null) {
					id = ViewIds.cardView11;
					final CardView cardView11 = ViewBindings.findChildViewById(root, id);
					if (cardView11 != null) {
						id = ViewIds.cardView12;
						final CardView cardView12 = ViewBindings.findChildViewById(root, id);
						if (cardView12 != null) {
							id = ViewIds.cardView8;
							final CardView cardView8 = ViewBindings.findChildViewById(root, id);
							if (cardView8 != null) {
								id = ViewIds.cardView9;
								final CardView cardView9 = ViewBindings.findChildViewById(root, id);
								if (cardView9 != null) {
									id = ViewIds.dailyCheckIn;
									final CardView dailyCheckIn = ViewBindings.findChildViewById(root, id);
									if (dailyCheckIn != null) {
										id = ViewIds.email;
										final TextView email = ViewBindings.findChildViewById(root, id);
										if (email != null) {
											id = ViewIds.gridLayout;
											// The generic result is cast to the declared type on
											// assignment, so a view with this id but of another
											// class throws ClassCastException instead of giving
											// null.
											final GridLayout gridLayout = ViewBindings.findChildViewById(root, id);
											if (gridLayout != null) {
												id = ViewIds.gridLayout2;
												final GridLayout gridLayout2 = ViewBindings.findChildViewById(root, id);
												if (gridLayout2 != null) {
													id = ViewIds.imageView10;
													final ImageView imageView10 = ViewBindings.findChildViewById(root, id);
													if (imageView10 != null) {
														id = ViewIds.imageView5;
														final ImageView imageView5 = ViewBindings.findChildViewById(root, id);
														if (imageView5 != null) {
															id = ViewIds.marqueeMessage;
															final TextView marqueeMessage = ViewBindings.findChildViewById(root, id);
															if (marqueeMessage != null) {
																id = ViewIds.profileimage;
																final CircleImageView profileimage = ViewBindings.findChildViewById(root, id);
																if (profileimage != null) {
																	id = ViewIds.profilename;
																	final TextView profilename = ViewBindings.findChildViewById(root, id);
																	if (profilename != null) {
																		id = ViewIds.quizCard;
																		final CardView quizCard = ViewBindings.findChildViewById(root, id);
																		if (quizCard != null) {
																			id = ViewIds.refer;
																			final CardView refer = ViewBindings.findChildViewById(root, id);
																			if (refer != null) {
																				id = ViewIds.scrollView2;
																				final ScrollView scrollView2 = ViewBindings.findChildViewById(root, id);
																				if (scrollView2 != null) {
																					id = ViewIds.spinCard;
																					final CardView spinCard = ViewBindings.findChildViewById(root, id);
																					if (spinCard != null) {
																						id = ViewIds.telegram;
																						final CardView telegram = ViewBindings.findChildViewById(root, id);
																						if (telegram != null) {
																							id = ViewIds.textView18;
																							final TextView textView18 = ViewBindings.findChildViewById(root, id);
																							if (textView18 != null) {
																								id = ViewIds.textView22;
																								final TextView textView22 = ViewBindings.findChildViewById(root, id);
																								if (textView22 != null) {
																									id = ViewIds.textView29;
																									final TextView textView29 = ViewBindings.findChildViewById(root, id);
																									if (textView29 != null) {
																										id = ViewIds.textView30;
																										final TextView textView30 = ViewBindings.findChildViewById(root, id);
																										if (textView30 != null) {
																											id = ViewIds.textView8;
																											final TextView textView8 = ViewBindings.findChildViewById(root, id);
																											if (textView8 != null) {
																												id = ViewIds.wallet;
																												final ImageView wallet = ViewBindings.findChildViewById(root, id);
																												if (wallet != null) {
																													id = ViewIds.youtube;
																													final CardView youtube = ViewBindings.findChildViewById(root, id);
																													// The cast requires the layout's top element to be a
																													// ConstraintLayout; any other root type throws
																													// ClassCastException here even though every child
																													// was found.
																													if (youtube != null) return new HomeBinding(
																														(ConstraintLayout) root, bal, cardScratch, cardView10, cardView11,
																														cardView12, cardView8, cardView9, dailyCheckIn, email, gridLayout,
																														gridLayout2, imageView10, imageView5, marqueeMessage, profileimage,
																														profilename, quizCard, refer, scrollView2, spinCard, telegram,
																														textView18, textView22, textView29, textView30, textView8, wallet, youtube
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
		// Reached only when a lookup returned null. For example, if cardView12 is absent, id was
		// last set to ViewIds.cardView12, so the message ends with that id's full resource name
		// and the later lookups are never tried.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}

	/**
	 * No parent and no attaching, so the caller must add getRoot() to a hierarchy. Without a
	 * parent, the inflater creates no layout params from the root's layout attributes.
	 */
	public static HomeBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Always passes false to the inflater and attaches by hand, so that bind gets the inflated
	 * root and not the parent that an attaching inflate would return. parent still supplies layout
	 * params during inflation. If attachToRoot is true, parent must not be null, or addView
	 * throws.
	 */
	public static HomeBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToRoot) {
		final View root = inflater.inflate(LayoutIds.fragment_home, parent, false);
		// Attaching comes before bind, so if a child is missing, the view stays in parent even
		// though no binding is returned.
		if (attachToRoot) parent.addView(root);
		return bind(root);
	}

	/**
	 * Returns the view this binding was built from, which is the one to place on screen.
	 */
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
