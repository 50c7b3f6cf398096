/*
 * Checks the game's rules on its live objects. The hand tests write five cards into the card
 * places, run a WinChecker check and then read the result that WinChecker keeps in static state,
 * so every helper places the cards and runs the check before it reads. The bet, gamble, take-win
 * and pair-bonus tests drive the game through the harness's taps, draws and timed runs, then read
 * Data.data and the buttons' states.
 */
package sk.garnorio.games.americanpoker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static sk.garnorio.games.americanpoker.data.CardSuit.CLUB;
import static sk.garnorio.games.americanpoker.data.CardSuit.DIAMOND;
import static sk.garnorio.games.americanpoker.data.CardSuit.HEART;
import static sk.garnorio.games.americanpoker.data.CardSuit.SPADE;
import static sk.garnorio.games.americanpoker.data.CardValue.*;

import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import org.junit.Before;
import org.junit.Test;

import sk.garnorio.games.americanpoker.actions.GameActions;
import sk.garnorio.games.americanpoker.data.CardInfo;
import sk.garnorio.games.americanpoker.data.CardSuit;
import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.data.WinChecker;
import sk.garnorio.games.americanpoker.data.Wins;
import sk.garnorio.games.americanpoker.enums.GameState;
import sk.garnorio.games.americanpoker.objects.OM;
import sk.garnorio.games.americanpoker.objects.buttons.ButtonsPanelGamble;

/** The rules the play jobs rest on, run on the game's own objects. */
public class RulesTest extends GameHarness {
    /**
     * The value is written fully qualified because inside this class the bare name JOKER means
     * this field, which hides the statically imported CardValue.JOKER.
     */
    private static final CardInfo JOKER = new CardInfo(CardSuit.JOKER, sk.garnorio.games.americanpoker.data.CardValue.JOKER);

    @Before
    public void closeWelcome() {
        tapAt(375, 230);
    }

    /**
     * Fills card places 0 to 4 in argument order. Fewer than five cards throws
     * ArrayIndexOutOfBoundsException, and any cards past the fifth are ignored.
     */
    private static void put(CardInfo... cards) {
        for (int i = 0; i < 5; i++)
            OM.cards.cardPlaces[i].setCardInfo(cards[i]);
    }

    /**
     * Places the hand, runs the win and bonus check, then reads the kept win; the tests treat null
     * as no paying hand.
     */
    private static Wins win(CardInfo... cards) {
        put(cards);
        WinChecker.checkWinsAndBonus();
        return WinChecker.getWin();
    }

    @Test
    public void everyHandFromTwoPairsToFiveOfAKind() {
        // Each hand has no joker, so only its own cards decide the rank; the hands run from lowest
        // to highest rank.
        assertEquals(Wins.W_2_PAIRS, win(card(VK, HEART), card(VK, SPADE), card(V5, CLUB), card(V5, HEART), card(V9, DIAMOND)));
        assertEquals(Wins.W_3_OF_A_KIND, win(card(V7, HEART), card(V2, SPADE), card(V7, CLUB), card(V7, DIAMOND), card(V9, DIAMOND)));
        assertEquals(Wins.W_STRAIGHT, win(card(V8, HEART), card(V6, SPADE), card(V5, CLUB), card(V9, DIAMOND), card(V7, DIAMOND)));
        assertEquals(Wins.W_FLUSH, win(card(V2, HEART), card(V5, HEART), card(V9, HEART), card(VJ, HEART), card(VK, HEART)));
        assertEquals(Wins.W_FULL_HOUSE, win(card(V3, HEART), card(V9, SPADE), card(V3, CLUB), card(V9, DIAMOND), card(V3, DIAMOND)));
        assertEquals(Wins.W_4_OF_A_KIND, win(card(VQ, HEART), card(VQ, SPADE), card(V2, CLUB), card(VQ, CLUB), card(VQ, DIAMOND)));
        assertEquals(Wins.W_STRAIGHT_FLUSH, win(card(V5, SPADE), card(V6, SPADE), card(V7, SPADE), card(V8, SPADE), card(V9, SPADE)));
        // A to 10 in one suit must come back as a royal flush, not as the straight flush that the
        // run 5 to 9 gives above.
        assertEquals(Wins.W_ROYAL_FLUSH, win(card(VA, DIAMOND), card(VK, DIAMOND), card(VQ, DIAMOND), card(VJ, DIAMOND), card(V10, DIAMOND)));
        // Four aces plus the joker make five of a kind.
        assertEquals(Wins.W_5_OF_A_KIND, win(card(VA, DIAMOND), card(VA, HEART), JOKER, card(VA, CLUB), card(VA, SPADE)));
        // No pair, no run and only three hearts give no win.
        assertNull(win(card(V2, HEART), card(V5, SPADE), card(V9, CLUB), card(VJ, HEART), card(VK, HEART)));
    }

    @Test
    public void theJokerStandsInForTheMissingCard() {
        assertEquals(Wins.W_3_OF_A_KIND, win(card(V7, HEART), JOKER, card(V7, CLUB), card(V2, DIAMOND), card(V9, DIAMOND)));
        // The run 5, 6, ?, 8, 9 is completed by the joker standing in as the 7.
        assertEquals(Wins.W_STRAIGHT, win(card(V5, HEART), card(V6, SPADE), JOKER, card(V8, DIAMOND), card(V9, DIAMOND)));
        // Two pairs plus the joker must rank as a full house, the better of the two hands the
        // joker could make.
        assertEquals(Wins.W_FULL_HOUSE, win(card(V4, HEART), card(V9, SPADE), JOKER, card(V9, DIAMOND), card(V4, DIAMOND)));
        // 2, 5, J and K cannot make a run, so the joker only completes the flush of clubs.
        assertEquals(Wins.W_FLUSH, win(card(V2, CLUB), card(V5, CLUB), JOKER, card(VJ, CLUB), card(VK, CLUB)));
    }

    @Test
    public void theAceCountsLowInAStraightButARunDoesNotWrap() {
        // A, 2, 3, 4, 5 is a straight with the ace low.
        assertEquals(Wins.W_STRAIGHT, win(card(VA, HEART), card(V2, SPADE), card(V3, CLUB), card(V4, DIAMOND), card(V5, DIAMOND)));
        // Mixed suits keep 10 to A a plain straight.
        assertEquals(Wins.W_STRAIGHT, win(card(V10, HEART), card(VJ, SPADE), card(VQ, CLUB), card(VK, DIAMOND), card(VA, DIAMOND)));
        // Q, K, A, 2, 3 would need the run to wrap past the ace, so it gives no win.
        assertNull(win(card(VQ, HEART), card(VK, SPADE), card(VA, CLUB), card(V2, DIAMOND), card(V3, DIAMOND)));
    }

    @Test
    public void aHighPairGivesTheBonusAndNoWin() {
        // A pair of kings pays no win but sets the bonus, and the bonus indices are the pair's
        // card places, 1 and 3.
        assertNull(win(card(V2, HEART), card(VK, SPADE), card(V9, CLUB), card(VK, DIAMOND), card(V5, DIAMOND)));
        assertTrue(WinChecker.isBonus());
        assertEquals(1, WinChecker.getBonusCardIndex1());
        assertEquals(3, WinChecker.getBonusCardIndex2());

        // A pair of fives is too low for the bonus.
        assertNull(win(card(V2, HEART), card(V5, SPADE), card(V9, CLUB), card(V5, DIAMOND), card(VK, DIAMOND)));
        assertFalse(WinChecker.isBonus());
        // Three kings already win, so the kings inside that hand do not also set the bonus.
        win(card(VK, HEART), card(VK, SPADE), card(V9, CLUB), card(VK, CLUB), card(V5, DIAMOND));
        assertFalse(WinChecker.isBonus());
        // A pair of tens also gives no bonus.
        assertNull(win(card(V10, HEART), card(V2, SPADE), card(V9, CLUB), card(V10, DIAMOND), card(V5, DIAMOND)));
        assertFalse(WinChecker.isBonus());
    }

    /**
     * resetAll runs first so that the positions come from this hand's check and not from state
     * left by an earlier call.
     */
    private Integer[] chance(CardInfo... cards) {
        put(cards);
        WinChecker.resetAll();
        WinChecker.checkChance(false);
        return WinChecker.getPositions();
    }

    @Test
    public void autoholdHoldsTheDrawingCards() {
        // Four hearts at places 0, 1, 2 and 4 are held as a flush draw, and the club is dropped.
        assertArrayEquals(new Integer[]{0, 1, 2, 4}, chance(card(V2, HEART), card(V9, HEART), card(VJ, HEART), card(V5, CLUB), card(VK, HEART)));
        // 5, 6, 7 and 8 are held as a straight draw, and the king at place 2 is dropped.
        assertArrayEquals(new Integer[]{0, 1, 3, 4}, chance(card(V5, HEART), card(V6, SPADE), card(VK, CLUB), card(V7, DIAMOND), card(V8, DIAMOND)));
        // Only the pair of nines at places 1 and 3 is held.
        assertArrayEquals(new Integer[]{1, 3}, chance(card(V2, HEART), card(V9, SPADE), card(VK, CLUB), card(V9, DIAMOND), card(V4, DIAMOND)));
        // The joker is held together with the jack, while in the next hand, with no high card, the
        // joker is held alone.
        assertArrayEquals(new Integer[]{2, 3}, chance(card(V2, HEART), card(V9, SPADE), JOKER, card(VJ, DIAMOND), card(V4, DIAMOND)));
        assertArrayEquals(new Integer[]{2}, chance(card(V2, HEART), card(V9, SPADE), JOKER, card(V6, DIAMOND), card(V4, CLUB)));
        // A hand with nothing to hold gives an empty array, not null.
        assertArrayEquals(new Integer[]{}, chance(card(V2, HEART), card(V9, SPADE), card(VK, CLUB), card(VJ, DIAMOND), card(V4, DIAMOND)));
    }

    @Test
    public void theBetIsCappedByTheCreditAndTheFreeLimit() {
        // With credit 4 the first step up from index 0 gives bet 2. A second step up returns false
        // and the bet falls back to 1. A step with false from 1 goes back to 2.
        GameActions.setCredit(4);
        Data.data.currentBetIndex = 0;
        assertTrue(OM.betBox.rollBet(true));
        assertEquals(2, Data.data.getBet());
        assertFalse(OM.betBox.rollBet(true));
        assertEquals(1, Data.data.getBet());
        assertTrue(OM.betBox.rollBet(false));
        assertEquals(2, Data.data.getBet());

        GameActions.setCredit(10_000_000);
        // At the top free index, even with ample credit, a step up returns false, leaves the bet
        // at 1000 and shows the bet dialog.
        Data.data.currentBetIndex = Data.data.maxBetIndexForFree;
        assertFalse(OM.betBox.rollBet(true));
        assertEquals(1000, Data.data.getBet());
        assertTrue(OM.dialogBet.isVisible());

        // After the flag is set, the same step is allowed and reaches 2000.
        Data.data.purchasedUpToMillion = true;
        assertTrue(OM.betBox.rollBet(true));
        assertEquals(2000, Data.data.getBet());
    }

    @Test
    public void highWinsFromEightAndLowUpToSevenTheAceAndJokerForBoth() {
        ButtonsPanelGamble g = OM.buttonsPanelGamble;
        // High wins from 8 upward. Low wins from 7 downward but loses on a king. The ace and the
        // joker win for both.
        assertTrue(g.high.isWin(card(V8, HEART)));
        assertFalse(g.high.isWin(card(V7, HEART)));
        assertTrue(g.low.isWin(card(V7, HEART)));
        assertFalse(g.low.isWin(card(V8, HEART)));
        assertFalse(g.low.isWin(card(VK, HEART)));
        assertTrue(g.high.isWin(card(VA, HEART)) && g.low.isWin(card(VA, HEART)));
        assertTrue(g.high.isWin(JOKER) && g.low.isWin(JOKER));
    }

    @Test
    public void fiveRightGuessesLeaveOnlyTakeAll() {
        // Coins go in, three kings are drawn, and three seconds pass so the game can reach the
        // gamble.
        insertAll();
        drawWith(THREE_KINGS);
        run(3);
        for (int i = 0; i < 5; i++) {
            tap(rightGuess());
            // Each guess waits out its own step's delay plus half a second before the next tap.
            run(Data.data.gambleIndexWait[i] + 0.5f);
        }
        // 5 * 32 is a win of 5 doubled on each of the five guesses: 10, 20, 40, 80, 160.
        assertEquals(5 * 32, Data.data.win);
        assertEquals(GameState.GAMBLE, Data.data.gameState);
        // The game stays in the gamble state, but only the take-all button remains active.
        assertFalse(OM.buttonsPanelGamble.high.isNormalState());
        assertFalse(OM.buttonsPanelGamble.half.isNormalState());
        assertTrue(OM.buttonsPanelGamble.all.isNormalState());
    }

    @Test
    public void takeWinMovesTheSumInDoublingSteps() {
        Data.data.currentBetIndex = 3;
        GameActions.setWinSum(50);
        // For a sum of 50 at bet index 3, the transfer is built as a sequence of 7 actions.
        SequenceAction steps = (SequenceAction) GameActions.takeWin(50);
        assertEquals(7, steps.getActions().size);
        OM.actionRunner.addAction(steps);
        // After one second of running, the whole 50 has reached the credit and the win is empty,
        // which assumes the credit started at 0.
        run(1);
        assertEquals(50, Data.data.credit);
        assertEquals(0, Data.data.win);
    }

    @Test
    public void highPairsFillTheBonusAndTheEighteenthPaysIt() {
        insertAll();
        CardInfo[] kings = {card(V2, HEART), card(VK, SPADE), card(V9, CLUB), card(VK, DIAMOND), card(V5, DIAMOND)};
        drawWith(kings);
        run(3);
        // The first pair of kings counts one bonus step, adds 1 to the bonus sum and lights the
        // first bulb.
        assertEquals(1, Data.data.bonusCount);
        assertEquals(1, Data.data.bonusSum);
        assertTrue(OM.pairBonus.bulbsOn[0].isVisible());

        // Setting the count to 17 makes the next drawn pair the eighteenth.
        Data.data.bonusCount = 17;
        Data.data.bonusSum = 170;
        drawWith(kings);
        run(5);
        // The payout is 171, the stored 170 plus this pair's 1. Both counters then reset to 0, and
        // play moves to the gamble.
        assertEquals(171, Data.data.win);
        assertEquals(0, Data.data.bonusSum);
        assertEquals(0, Data.data.bonusCount);
        assertEquals(GameState.GAMBLE, Data.data.gameState);
    }
}
