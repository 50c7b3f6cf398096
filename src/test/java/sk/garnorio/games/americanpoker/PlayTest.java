/*
 * Plays the game through its controls, one behaviour per test. It covers inserting coins, betting,
 * dealing, holding, drawing, the gamble, cashing out, free coins, settings, toasts, saving and the
 * win tune, plus checks of the info text's blinking and the printed wins simulation. Every test
 * starts from cleared saved data with 200 coins, and its welcome dialog is closed first. The coin
 * counts follow from that start and from the bet of 1 used where no bet is stepped. Hands are
 * fixed by writing cards onto the places before the draw. Gamble results are fixed by reading the
 * deck's next card.
 */
package sk.garnorio.games.americanpoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;

import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Date;

import sk.garnorio.games.americanpoker.actions.GameActions;
import sk.garnorio.games.americanpoker.data.CardInfo;
import sk.garnorio.games.americanpoker.data.CardSuit;
import sk.garnorio.games.americanpoker.data.CardValue;
import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.data.DebugHelper;
import sk.garnorio.games.americanpoker.data.Toast;
import sk.garnorio.games.americanpoker.data.WinChecker;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.enums.CardState;
import sk.garnorio.games.americanpoker.enums.GameState;
import sk.garnorio.games.americanpoker.enums.ToastSeverity;
import sk.garnorio.games.americanpoker.objects.OM;
import sk.garnorio.games.americanpoker.objects.box.InfoText;
import sk.garnorio.games.americanpoker.persistence.PrefKeys;
import sk.garnorio.games.americanpoker.persistence.PreferencesWrapper;
import sk.garnorio.games.americanpoker.utils.Colors;
import sk.garnorio.games.americanpoker.utils.ToastUtils;

/** One test a play job of ../shared/jobs.md, by touching the game's controls. */
public class PlayTest extends GameHarness {

    /**
     * The welcome dialog is up after each start with cleared data, so it is closed before any
     * control is touched.
     */
    @Before
    public void closeWelcome() {
        tapAt(375, 230);
    }

    @Test
    public void insertCoinsMovesOneUnitThenRepeatsWhileHeld() {
        // A single tap moves one unit of 50 coins from the wallet (200 → 150) to the credit.
        tap(OM.buttonsPanelPlay.insertCoins);
        assertEquals(50, Data.data.credit);
        assertEquals(150, Data.data.wallet);

        // While held, a second unit has moved within 0.3 s, and by 1.3 s the repeats have moved
        // the whole wallet, so credit is 200 and wallet 0.
        press(OM.buttonsPanelPlay.insertCoins);
        run(0.3f);
        assertEquals(100, Data.data.credit);
        run(1);
        release(OM.buttonsPanelPlay.insertCoins);
        assertEquals(200, Data.data.credit);
        assertEquals(0, Data.data.wallet);

        // Cash out, one insert and another cash out bring the wallet back to 200. With an empty
        // wallet, inserting opens the wallet dialog instead.
        tap(OM.buttonsPanelPlay.cashOut);
        tap(OM.buttonsPanelPlay.insertCoins);
        tap(OM.buttonsPanelPlay.cashOut);
        assertEquals(200, Data.data.wallet);
        Data.data.wallet = 0;
        tap(OM.buttonsPanelPlay.insertCoins);
        assertTrue(OM.dialogWallet.isVisible());
    }

    @Test
    public void betStepsUpToWhatTheCreditCoversAndWraps() throws Exception {
        insertAll();
        // With 200 credit, six steps up reach a bet of 100, and the paytable shows the 300 that
        // goes with it. One more step wraps to 1, and a step down from 1 wraps back to 100.
        for (int i = 0; i < 6; i++)
            tap(OM.buttonsPanelPlay.betUp);
        assertEquals(100, Data.data.getBet());
        assertTrue(texts(OM.paytable).contains("300"));
        tap(OM.buttonsPanelPlay.betUp);
        assertEquals(1, Data.data.getBet());
        tap(OM.buttonsPanelPlay.betDown);
        assertEquals(100, Data.data.getBet());
    }

    @Test
    public void dealTakesTheBetAndDealsFiveCards() {
        insertAll();
        // setAsMustShuffle makes the deal pass through SHUFFLING first. The bet of 1 leaves 199
        // credit at once. After three seconds the deck index is 5 and every dealt card is face up.
        Data.data.cardsPackage.setAsMustShuffle();
        tap(OM.buttonsPanelPlay.deal);
        assertEquals(GameState.SHUFFLING, Data.data.gameState);
        assertEquals(199, Data.data.credit);
        run(3);
        assertEquals(5, Data.data.cardsPackage.index);
        for (CardInfo c : OM.cards.getCardInfos())
            assertFalse(c.isBack());
    }

    @Test
    public void autoholdHoldsTheSuggestedCards() {
        insertAll();
        // a deck whose first five cards hold a pair, so the deal has a chance to hold
        do Data.data.cardsPackage.shuffle(); while (!pairInFirstFive());
        tap(OM.buttonsPanelPlay.deal);
        run(3);
        assertEquals(GameState.HELD, Data.data.gameState);
        // Every position WinChecker suggests must be held, and the HELD state locks the bet
        // buttons.
        for (int pos : WinChecker.getPositions())
            assertTrue(Data.data.heldInfo.heldInfo[pos]);
        assertFalse(OM.buttonsPanelPlay.betUp.isNormalState());
    }

    /**
     * True when any two of the deck's first five cards share a value, with equalsWithJoker letting
     * a joker count as a match.
     */
    private static boolean pairInFirstFive() {
        for (int i = 0; i < 5; i++)
            for (int j = i + 1; j < 5; j++)
                if (Data.data.cardsPackage.getByIndex(i).getValue().equalsWithJoker(Data.data.cardsPackage.getByIndex(j).getValue()))
                    return true;
        return false;
    }

    @Test
    public void touchingACardAfterTheDealTogglesHeld() {
        insertAll();
        dealWithoutAutohold();
        assertEquals(GameState.DEALT_1, Data.data.gameState);
        // The first touch holds the card and moves the state to HELD. A second touch, with nothing
        // else held, goes back to DEALT_1.
        tap(OM.cards.cardPlaces[2]);
        assertEquals(GameState.HELD, Data.data.gameState);
        assertTrue(Data.data.heldInfo.heldInfo[2]);
        assertFalse(OM.buttonsPanelPlay.betUp.isNormalState());
        tap(OM.cards.cardPlaces[2]);
        assertEquals(GameState.DEALT_1, Data.data.gameState);
    }

    @Test
    public void drawFindsTheHandAndPaysItIntoTheGamble() {
        insertAll();
        drawWith(THREE_KINGS);
        // After the deal and the draw the credit stands at 198. Three kings at a bet of 1 then
        // enter the gamble with a win of 5.
        assertEquals(198, Data.data.credit);
        run(3);
        assertEquals(GameState.GAMBLE, Data.data.gameState);
        assertEquals(5, Data.data.win);
    }

    @Test
    public void gambleDoublesOnARightGuessAndLosesOnAWrongOne() {
        insertAll();
        drawWith(THREE_KINGS);
        run(3);
        // A right guess doubles the win from 5 to 10, and the game stays in the gamble.
        tap(rightGuess());
        assertEquals(10, Data.data.win);
        run(3);
        assertEquals(GameState.GAMBLE, Data.data.gameState);

        // Skips deck cards of weight 14 and up, so that the guess opposite to rightGuess loses on
        // the next card. The loss drops the win to 0 and returns the game to READY_TO_PLAY.
        while (Data.data.cardsPackage.getByIndex(Data.data.cardsPackage.index).getWeight() >= 14)
            Data.data.cardsPackage.index++;
        tap(rightGuess() == OM.buttonsPanelGamble.high ? OM.buttonsPanelGamble.low : OM.buttonsPanelGamble.high);
        assertEquals(0, Data.data.win);
        run(2);
        assertEquals(GameState.READY_TO_PLAY, Data.data.gameState);
    }

    @Test
    public void takeHalfThenTakeAllMoveTheWinToTheCredit() {
        insertAll();
        // With winCounter set to 99, the rate dialog is expected once this win has been taken.
        Data.data.winCounter = 99;
        drawWith(THREE_KINGS);
        run(3);
        // Taking half moves 2 of the 5 into the credit (198 + 2 = 200) and leaves 3 in the win.
        // Taking all then adds those 3, giving 203.
        tap(OM.buttonsPanelGamble.half);
        run(1);
        assertEquals(3, Data.data.win);
        assertEquals(200, Data.data.credit);
        tap(OM.buttonsPanelGamble.all);
        run(1);
        assertEquals(203, Data.data.credit);
        assertEquals(GameState.READY_TO_PLAY, Data.data.gameState);
        assertTrue(OM.dialogRate.isVisible());
    }

    @Test
    public void cashOutAndIdleRestoreTheHandInProgress() {
        insertAll();
        dealWithoutAutohold();
        // Cashing out mid-hand moves the 199 credit into the empty wallet, goes to IDLE and locks
        // deal. Inserting again brings back HELD, with the same card held on the same place.
        CardInfo held = OM.cards.cardPlaces[1].cardInfo;
        tap(OM.cards.cardPlaces[1]);

        tap(OM.buttonsPanelPlay.cashOut);
        assertEquals(199, Data.data.wallet);
        assertEquals(0, Data.data.credit);
        assertEquals(GameState.IDLE, Data.data.gameState);
        assertFalse(OM.buttonsPanelPlay.deal.isNormalState());
        assertTrue(OM.buttonsPanelPlay.insertCoins.isNormalState());

        tap(OM.buttonsPanelPlay.insertCoins);
        assertEquals(GameState.HELD, Data.data.gameState);
        assertEquals(CardState.HELD, OM.cards.cardPlaces[1].state);
        assertEquals(held, OM.cards.cardPlaces[1].cardInfo);
    }

    @Test
    public void freeCoinsFallDueAndATouchPaysThem() throws Exception {
        // Putting the last reward one interval and one second in the past makes free coins due.
        // The touch pays 50 (200 → 250) and raises the next amount to 55. After the restart the
        // wallet and the one taken reward are still there.
        Data.data.lastRewardDate = new Date(new Date().getTime() - Data.data.freeCoinsIntervalInMillis - 1000);
        run(0.3f);
        assertEquals(Collections.singletonList("Free coins available!"), toastLines());
        tap(OM.freeCoins);
        run(1);
        assertEquals(250, Data.data.wallet);
        assertEquals(55, Data.data.getFreeCoins());
        assertFalse(GameActions.freeCoinsAvailable());

        start(false);
        assertEquals(250, Data.data.wallet);
        assertEquals(1, Data.data.freeCoinsTaken);
    }

    @Test
    public void settingsToggleAndAreSavedOnClose() {
        tap(OM.buttonSettings);
        assertTrue(OM.dialogSettings.isVisible());
        // Four taps on the dialog's rows change the four settings checked after the restart. The
        // last tap closes the dialog, and closing is when they are saved.
        tapAt(375, 1008);
        tapAt(375, 908);
        tapAt(375, 808);
        tapAt(375, 708);
        tapAt(650, 1135);
        assertFalse(OM.dialogSettings.isVisible());

        start(false);
        assertFalse(Data.data.settingsSound);
        assertFalse(Data.data.settingsAutohold);
        assertEquals(2, Data.data.settingsSpeed);
        assertFalse(Data.data.settingsNotifications);
    }

    @Test
    public void toastsShowOneAtATimeAndDropDuplicates() throws Exception {
        // Only "first" shows, then "second" and "line" once 4.5 s have passed. The repeated
        // toasts, the one without lines and the five-line one never appear, and 12 s in the holder
        // is hidden.
        Toast a = new Toast(ToastSeverity.INFO, "first");
        Toast b = new Toast(ToastSeverity.WARN, "second", "line");
        ToastUtils.show(a);
        ToastUtils.show(new Toast(ToastSeverity.INFO, "first"));
        ToastUtils.show(b);
        ToastUtils.show(b);
        ToastUtils.show(new Toast(ToastSeverity.INFO));
        ToastUtils.show(new Toast(ToastSeverity.INFO, "1", "2", "3", "4", "5"));
        assertEquals(Collections.singletonList("first"), toastLines());
        run(4.5f);
        assertEquals(java.util.Arrays.asList("second", "line"), toastLines());
        run(7.5f);
        assertFalse(OM.toastHolder.isVisible());
    }

    @Test
    public void creditAndWinGoBackToTheWalletOnTheNextStart() throws Exception {
        // One unit in leaves 150 in the wallet and 50 in the credit. After the deal and draw,
        // pause saves, and the wallet is stored as a 64-character string rather than the plain
        // number. On restart the credit and the win go back to the wallet: 150 + 48 + 5 = 203.
        tap(OM.buttonsPanelPlay.insertCoins);
        drawWith(THREE_KINGS);
        run(3);
        launcher.game.pause();
        Field prefs = PreferencesWrapper.class.getDeclaredField("pref");
        prefs.setAccessible(true);
        String stored = ((Preferences) prefs.get(null)).getString(PrefKeys.WALLET.getKey());
        assertNotEquals("150", stored);
        assertEquals(64, stored.length());

        start(false);
        assertEquals(150 + 48 + 5, Data.data.wallet);
        assertEquals(0, Data.data.credit);
        assertEquals(0, Data.data.win);
    }

    @Test
    public void theGambleStopsTheWinTune() {
        // The 5 to 9 of hearts, a straight flush, starts this tune. Seven more seconds bring the
        // gamble, which stops it.
        Music tune = launcher.game.manager.get(Asset.aud_win7.getName(), Music.class);
        insertAll();
        drawWith(card(CardValue.V5, CardSuit.HEART), card(CardValue.V6, CardSuit.HEART), card(CardValue.V7, CardSuit.HEART),
                card(CardValue.V8, CardSuit.HEART), card(CardValue.V9, CardSuit.HEART));
        run(1);
        assertTrue(tune.isPlaying());
        run(7);
        assertEquals(GameState.GAMBLE, Data.data.gameState);
        assertFalse(tune.isPlaying());
    }

    @Test
    public void eachPromptBlinksTwiceAndHoldsBothBlinks() {
        // Three prompts are queued, two of them blinking. Entries into the blink colour are
        // counted until two are seen. Two more steps of 0.05 s still show that colour, so the
        // second blink is held rather than cut short.
        OM.infoText.show(InfoText.TEXT_PRESS_DRAW, true);
        OM.infoText.show(InfoText.TEXT_WIN);
        OM.infoText.show(InfoText.TEXT_PRESS_DEAL_OR_BET, true);
        int blinks = 0;
        for (int i = 0; i < 200 && blinks < 2; i++) {
            boolean normal = !OM.infoText.getColor().equals(Colors.TEXT_INFO_BLINK);
            OM.infoText.act(0.05f);
            if (normal && OM.infoText.getColor().equals(Colors.TEXT_INFO_BLINK))
                blinks++;
        }
        assertEquals(2, blinks);
        OM.infoText.act(0.05f);
        OM.infoText.act(0.05f);
        assertEquals(Colors.TEXT_INFO_BLINK, OM.infoText.getColor());
    }

    @Test
    public void theWinsSimulationPrintsItsTable() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // runWinsTests makes start print the wins simulation, and System.out is captured for it.
        // The flag and System.out are put back in finally, so later tests print and start as
        // usual. The output must hold the header line and 100 rows of six numbers.
        DebugHelper.runWinsTests = true;
        try {
            System.setOut(new PrintStream(printed));
            start(true);
        } finally {
            System.setOut(out);
            DebugHelper.runWinsTests = false;
        }
        String[] lines = printed.toString().split("\n");
        int rows = 0;
        for (String line : lines)
            if (line.matches("\\d+;\\d+;\\d+;\\d+;\\d+;\\d+;"))
                rows++;
        assertEquals(100, rows);
        assertNotEquals(-1, printed.toString().indexOf("id;games;deal;draw;win;winsum;"));
    }
}
