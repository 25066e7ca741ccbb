/*
 * Pairs each attribute array with index fields: the ArcDrawer_ indexes point into ArcDrawer and
 * the LuckyWheelView_ indexes into LuckyWheelView, each set starting at 0.
 */
package app.res;

public final class StyleableIds {
    public static int ArcDrawer_arc_cropDirection = 0;

    public static int ArcDrawer_arc_width = 1;

    public static int LuckyWheelView_lkwBackgroundColor = 0;

    public static int LuckyWheelView_lkwCenterImage = 1;

    public static int LuckyWheelView_lkwCursor = 2;

    public static int LuckyWheelView_lkwEdgeColor = 3;

    public static int LuckyWheelView_lkwEdgeWidth = 4;

    public static int LuckyWheelView_lkwSecondaryTextSize = 5;

    public static int LuckyWheelView_lkwTopTextColor = 6;

    public static int LuckyWheelView_lkwTopTextPadding = 7;

    /**
     * Index 8 selects the last of LuckyWheelView's nine entries, 2130903792, so a new attribute
     * needs both an array entry and an index that matches its position.
     */
    public static int LuckyWheelView_lkwTopTextSize = 8;

    public static int[] ArcDrawer = {
            2130903101, 2130903102
    };

    public static int[] LuckyWheelView = {
            2130903784, 2130903785, 2130903786, 2130903787, 2130903788, 2130903789, 2130903790, 2130903791, 
            2130903792
    };

    private StyleableIds() {}
}
