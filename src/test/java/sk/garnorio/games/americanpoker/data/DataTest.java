/*
 * Tests Data and CardsPackage on a fresh Data each time: the step used to move money from wallet
 * to credit, the free-coin gift that grows with each claim, and the 53-card deck with the index
 * from which it asks to be shuffled.
 */
package sk.garnorio.games.americanpoker.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class DataTest {

    @Before
    public void freshData() {
        // A new instance for each test keeps values set by one test from leaking into the next.
        Data.data = new Data();
    }

    private long unit(long wallet, long credit) {
        Data.data.wallet = wallet;
        Data.data.credit = credit;
        return Data.data.getWalletToCreditOneUnit();
    }

    @Test
    public void walletToCreditUnitFollowsTheRows() {
        // A wallet of 30 gives a step of 30. Wallets of 50 and 1000 give 50, while 1001 gives 100,
        // so the step changes as the wallet passes 1000.
        assertEquals(30, unit(30, 0));
        assertEquals(50, unit(50, 5000));
        assertEquals(50, unit(1000, 0));
        assertEquals(100, unit(1001, 0));
        assertEquals(100, unit(100, 950));
        // The same boundary shows at two billion: exactly 2000000000 gives 10000000, and one more
        // gives 200000000.
        assertEquals(10000000, unit(2000000000L, 0));
        assertEquals(200000000, unit(2000000001L, 0));
    }

    @Test
    public void freeCoinsGrowByFivePerClaimUpTo150() {
        // The gift starts at 50 and adds 5 per claim taken, so 4 claims give 70. It stops at 150,
        // which 20 claims reach.
        assertEquals(50, Data.data.getFreeCoins());
        Data.data.freeCoinsTaken = 4;
        assertEquals(70, Data.data.getFreeCoins());
        Data.data.freeCoinsTaken = 20;
        assertEquals(150, Data.data.getFreeCoins());
        Data.data.freeCoinsTaken = 30;
        assertEquals(150, Data.data.getFreeCoins());
    }

    @Test
    public void deckHas53CardsWithOneJokerAndAsksForAShuffleFromIndex38() {
        CardsPackage deck = new CardsPackage();
        Set<String> cards = new HashSet<>();
        int jokers = 0;
        for (int i = 0; i < 53; i++) {
            CardInfo c = deck.getByIndex(i);
            cards.add(c.getSuit() + " " + c.getValue());
            if (c.isJoker()) jokers++;
        }
        // Index 53 is one past the last card and gives null.
        assertNull(deck.getByIndex(53));
        assertEquals(53, cards.size());
        assertEquals(1, jokers);

        // At index 37 no shuffle is needed. One next() reaches 38, where the deck asks for a
        // shuffle. shuffle() returns the index to 0, and setAsMustShuffle() jumps it straight to
        // 38.
        deck.index = 37;
        assertFalse(deck.mustShuffle());
        deck.next();
        assertTrue(deck.mustShuffle());
        deck.shuffle();
        assertEquals(0, deck.index);
        deck.setAsMustShuffle();
        assertEquals(38, deck.index);
    }
}
