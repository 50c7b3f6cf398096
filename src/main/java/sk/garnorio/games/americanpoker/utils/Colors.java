/*
 * Named libGDX colours for card numbers, the paytable and texts. Each is built from a packed
 * 0xRRGGBBAA int, and every one uses alpha ff, so all are fully opaque.
 */
package sk.garnorio.games.americanpoker.utils;

import com.badlogic.gdx.graphics.Color;

public class Colors {

    /**
     * Color(int) reads its argument as RGBA8888, so 0xb80606ff gives red b8, green 06, blue 06 and
     * alpha ff. Constants with equal values, such as TEXT_YELLOW and TEXT_FREECOINS_BLINK_2, are
     * still separate instances.
     */
    public static final Color CARD_NUMBER_RED = new Color(0xb80606ff);
    public static final Color CARD_NUMBER_BLACK = new Color(0x1c1b1bff);

    public static final Color PAYTABLE_CYAN_DARK = new Color(0x052d2dff);

    public static final Color TEXT_RED_WIN = new Color(0xd62020ff);
    public static final Color TEXT_YELLOW = new Color(0xfff200ff);
    public static final Color TEXT_BLUE_NOWIN = new Color(0x1ab8b8ff);

    public static final Color TEXT_FREECOINS_NORMAL = new Color(0x34a0ffff);
    public static final Color TEXT_FREECOINS_BLINK_1 = new Color(0xd73709ff);
    public static final Color TEXT_FREECOINS_BLINK_2 = new Color(0xfff200ff);

    public static final Color TEXT_INFO_NORMAL = new Color(0x01bbffff);
    public static final Color TEXT_INFO_BLINK = new Color(0xffffffff);

    public static final Color TEXT_WALLET = new Color(0x1da413ff);

    public static final Color TEXT_TOAST_INFO = new Color(0x222501ff);
    public static final Color TEXT_TOAST_WARN = new Color(0xfbe18dff);

    public static final Color TEXT_BUTTON_PRICE = new Color(0xdeded4ff);

    public static final Color TEXT_CURRENCY_CODE_INFO = new Color(0x00fbddff);

}
