package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.view.ContextThemeWrapper;

/** Utility methods related to theme overlay wrappers. */
public abstract class ThemeOverlayUtils {
  /**
   * android:theme sits at index 0 so it can be read before the second entry.
   */
  public static final int[] ANDROID_THEME_ATTRS =
      new int[] {android.R.attr.theme, 2130904257};
  public static final int[] OVERLAY_ATTRS = new int[] {2130903877};

  /**
   * Checks for a theme overlay attribute in the given AttributeSet and if it exists and is different
   * from the given context's theme, then it returns a ContextThemeWrapper using that theme overlay.
   * Otherwise the given context is returned.
   */
  @NonNull
  public static Context wrapWithThemeOverlay(
      @NonNull Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    TypedArray a = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
    // 0 means no overlay was found in attrs, the default style attribute or the default style
    // resource.
    int themeOverlayResId = a.getResourceId(0, 0);
    a.recycle();

    // Reusing a wrapper that already carries this overlay avoids stacking a second identical
    // wrapper.
    boolean inheritContext =
        context instanceof ContextThemeWrapper
            && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayResId;
    if (themeOverlayResId == 0 || inheritContext) {
      // If no theme overlay is specified or it is already active, no wrapping is needed.
      return context;
    }

    ContextThemeWrapper wrappedContext = new ContextThemeWrapper(context, themeOverlayResId);

    // The theme is applied after the overlay, with force true, so its values replace matching
    // overlay values.
    a = context.obtainStyledAttributes(attrs, ANDROID_THEME_ATTRS);
    // The android:theme value takes precedence over the second attribute if both exist.
    int themeResId = a.getResourceId(0, 0);
    int fallbackThemeResId = a.getResourceId(1, 0);
    a.recycle();
    themeResId = themeResId != 0 ? themeResId : fallbackThemeResId;
    if (themeResId != 0) {
      wrappedContext.getTheme().applyStyle(themeResId, true);
    }
    return wrappedContext;
  }
}
