/*
 * Pay table of winning hands, each carrying an index, a display title, a base payout multiplier
 * and a sound asset. getByIndex looks a hand up by its index, and getFullWin scales the base
 * payout by the currently selected bet.
 */
package sk.garnorio.games.americanpoker.data;

import sk.garnorio.games.americanpoker.enums.Asset;

public enum Wins {

    /**
     * Declared from highest to lowest payout, so the index runs opposite to ordinal(): W_2_PAIRS
     * has ordinal 8 but index 0.
     */
    W_5_OF_A_KIND       (8, "5 of a Kind",      600,    Asset.aud_win9),
    W_ROYAL_FLUSH       (7, "Royal Flush",      300,    Asset.aud_win8),
    W_STRAIGHT_FLUSH    (6, "Straight Flush",   80,     Asset.aud_win7),
    W_4_OF_A_KIND       (5, "4 Of a Kind",      40,     Asset.mfx_win6),
    W_FULL_HOUSE        (4, "Full House",       12,     Asset.mfx_win5),
    W_FLUSH             (3, "Flush",            9,      Asset.mfx_win4),
    W_STRAIGHT          (2, "Straight",         7,      Asset.mfx_win3),
    W_3_OF_A_KIND       (1, "3 of a Kind",      5,      Asset.mfx_win2),
    W_2_PAIRS           (0, "2 Pairs",          3,      Asset.mfx_win1);

    private int index;
    private String title;
    private int baseWin;
    private Asset winSound;

    Wins(int index, String title, int baseWin, Asset winSound) {
        this.index = index;
        this.title = title;
        this.baseWin = baseWin;
        this.winSound = winSound;
    }
    ///////////////////////////////////////////////////////////////////////////////////


    public static Wins getByIndex(int index) {
        // Linear search over all nine hands; an index outside 0 to 8 returns null.
        for (Wins win : values()) {
            if (win.getIndex() == index) {
                return win;
            }
        }
        return null;
    }



    ///////////////////////////////////////////////////////////////////////////////////
    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public int getBaseWin() {
        return baseWin;
    }

    public Asset getWinSound() {
        return winSound;
    }

    /**
     * Payout multiplied by the current bet, e.g. a baseWin of 9 at a bet of 5 gives 45; the bet is
     * a long, so the product is computed as a long.
     */
    public long getFullWin() {
        return baseWin * Data.data.betsArray[Data.data.currentBetIndex];
    }
}
