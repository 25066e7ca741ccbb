package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

// View lookup for the bindings; callers pass (id, root), ViewBindings takes (root, id).
public final class ViewFinder {
    private ViewFinder() {}

    // Generic so the bindings can assign the result without a cast.
    public static <T extends View> T findById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
