package app.calendar;

import app.pool.LruPool;

/** Shared instances used by the calendar code. */
public final class CalendarConstants {
  /**
   * Created once at class load and shared by every caller.
   */
  public static final CalendarItemStyle DEFAULT_STYLE = new CalendarItemStyle(0);
  public static final LruPool DEFAULT_HELPER = new LruPool(2);
}
