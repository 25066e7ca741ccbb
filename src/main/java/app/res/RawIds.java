/*
 * Holds int identifiers for raw resources, one public static field per name; values rise from
 * 2131755008 to 2131755021 and skip 2131755015, which falls between currect_sound and game.
 */
package app.res;

public final class RawIds {
    public static int background_music = 2131755008;

    public static int ball_bounce = 2131755009;

    public static int ball_tap = 2131755010;

    public static int bit_sound = 2131755011;

    public static int button_click = 2131755012;

    public static int coin_sound = 2131755013;

    public static int currect_sound = 2131755014;

    public static int game = 2131755016;

    public static int gift_prize = 2131755017;

    public static int rating = 2131755018;

    public static int right = 2131755019;

    public static int spin_wheel_music = 2131755020;

    public static int wrong_sound = 2131755021;

    private RawIds() {}
}
