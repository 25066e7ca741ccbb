package app.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.SystemClock;

import androidx.fragment.app.FragmentHolder;

import com.bumptech.glide.manager.ManagerHook;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.common.internal.ApiExceptionUtil;

import app.attrs.StyleableAttrs;
import app.callback.Callbacks;
import app.check.Preconditions;
import app.collection.CollectionFactory;
import app.config.ConfigHolder;
import app.http.Request;
import app.http.RequestBuilder;
import app.io.BoundedBuffer;
import app.loader.LoaderCallback;
import app.loader.ThemeLoader;
import app.pool.ByteArrayPool;
import app.provider.ObjectProvider;
import app.provider.SynchronizedStore;
import app.resources.AppUpdateManagerSingleton;
import app.text.RichText;
import app.time.Clock;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;

/** Customize the styling for calendar day items. */
public class CalendarItemStyle
    implements ObjectProvider, Clock, Callbacks, CollectionFactory, ManagerHook, StatusExceptionMapper {
  /**
   * A mutable static field that is not assigned here and has no synchronization.
   */
  public static CalendarItemStyle instance;
  public final int kind;

  public CalendarItemStyle(int kind) {
    this.kind = kind;
  }

  /** Returns the request without its body; one without a body is returned as it is. */
  public static final Request stripBody(Request request) {
    // A null request is returned unchanged, so the result is null.
    if ((request == null ? null : request.body) != null) {
      RequestBuilder builder = request.newBuilder();
      builder.body = null;
      request = builder.build();
    }
    return request;
  }

  /** Creates a buffer whose size is kept between 4096 and 1048576. */
  public static BoundedBuffer newBuffer(int size) {
    // Worked values: 100 becomes 4096, 2000000 becomes 1048576, and 8192 stays 8192.
    int min = Math.min(1048576, Math.max(4096, size));
    return new BoundedBuffer(new ByteArrayPool(), min);
  }

  public static CalendarItemStyle fromStyle(Context context, int styleResId) {
    // A styleResId of 0 is rejected before any attributes are read.
    Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
    TypedArray array = context.obtainStyledAttributes(styleResId, StyleableAttrs.CALENDAR_ITEM);
    int left = array.getDimensionPixelOffset(0, 0);
    // Top is read from index 2 and right from index 1, so the index order differs from the Rect
    // argument order.
    int top = array.getDimensionPixelOffset(2, 0);
    int right = array.getDimensionPixelOffset(1, 0);
    int bottom = array.getDimensionPixelOffset(3, 0);
    Rect insets = new Rect(left, top, right, bottom);
    // The remaining style values are read but not kept.
    AppUpdateManagerSingleton.getColorStateList(context, array, 4);
    AppUpdateManagerSingleton.getColorStateList(context, array, 9);
    AppUpdateManagerSingleton.getColorStateList(context, array, 7);
    array.getDimensionPixelSize(8, 0);
    ThemeLoader.create(context, array.getResourceId(5, 0), array.getResourceId(6, 0), new LoaderCallback(0)).build();
    array.recycle();
    CalendarItemStyle style = new CalendarItemStyle(28);
    // These checks run after recycle, so a negative inset throws without leaving the array
    // unrecycled. The returned style does not keep the insets.
    Preconditions.checkArgumentNonnegative(insets.left);
    Preconditions.checkArgumentNonnegative(insets.top);
    Preconditions.checkArgumentNonnegative(insets.right);
    Preconditions.checkArgumentNonnegative(insets.bottom);
    return style;
  }

  public static Path linePath(float startX, float startY, float endX, float endY) {
    Path path = new Path();
    path.moveTo(startX, startY);
    path.lineTo(endX, endY);
    return path;
  }

  /** Returns false for hop-by-hop header names. */
  public static boolean isEndToEnd(String name) {
    // The comparison ignores case. A null name matches none of these headers and returns true.
    return !"Connection".equalsIgnoreCase(name) && !"Keep-Alive".equalsIgnoreCase(name)
        && !"Proxy-Authenticate".equalsIgnoreCase(name) && !"Proxy-Authorization".equalsIgnoreCase(name)
        && !"TE".equalsIgnoreCase(name) && !"Trailers".equalsIgnoreCase(name)
        && !"Transfer-Encoding".equalsIgnoreCase(name) && !"Upgrade".equalsIgnoreCase(name);
  }

  @Override
  public long now() {
    // elapsedRealtime keeps counting through deep sleep and does not jump when the wall clock is
    // changed.
    return SystemClock.elapsedRealtime();
  }

  @Override
  public Object newList() {
    return new ArrayList<>();
  }

  public float scale(float x, float y) {
    // Always returns 1, whatever the arguments.
    return 1.0F;
  }

  @Override
  public Exception getException(Status status) {
    return ApiExceptionUtil.fromStatus(status);
  }

  @Override
  public Object provide() {
    // The kind given at construction selects the object returned.
    switch (kind) {
      case 3:
        return new TreeSet<>();
      case 4:
        return new ArrayDeque<>();
      case 5:
        return new ConcurrentSkipListMap<>();
      case 6:
        return new TreeMap<>();
      // Any other kind, including the 0, 26 and 28 used in this code, yields a SynchronizedStore.
      default:
        return new SynchronizedStore(true);
    }
  }

  public boolean isRichText(CharSequence text) {
    return text instanceof RichText;
  }

  public CalendarItemStyle(ConfigHolder config, FragmentHolder holder) {
    // Both arguments are ignored, and kind is always set to 26.
    kind = 26;
  }
}
