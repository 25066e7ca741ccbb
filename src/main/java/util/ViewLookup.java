package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

// View lookup for the bindings; callers pass (id, root), ViewBindings takes (root, id).
public final class ViewLookup {
    private ViewLookup() {}

    public static <T extends View> T findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
