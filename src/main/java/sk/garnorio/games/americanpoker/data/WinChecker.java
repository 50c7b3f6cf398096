/*
 * Evaluates a five-card poker hand that may hold jokers, keeping all results in static fields
 * shared by every method. checkWinsAndBonus reloads the hand, clears earlier results, computes the
 * jacks-or-better bonus and then runs each hand check from two pairs up to five of a kind, storing
 * each outcome in the wins map. checkChance(false) instead looks for cards worth holding: it runs
 * the joker, pair, straight-draw and flush-draw checks, then finishes with checkWinsAndBonus. Each
 * check that matches overwrites holdWinCards and often win, so the last match in call order
 * decides what callers read through getWin, isWin, isBonus and the hold and bonus getters.
 */
package sk.garnorio.games.americanpoker.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sk.garnorio.games.americanpoker.objects.OM;

public class WinChecker {

    //specials
    public static final String WIN_2_PAIRS = "2Pairs";
    /**
     * Keys of the wins map; checkWinsAndBonus stores each check's boolean result under one of
     * these.
     */
    public static final String WIN_3_OF_A_KIND = "3OfAKind";
    public static final String WIN_STRAIGHT = "straight";
    public static final String WIN_FLUSH = "flush";
    public static final String WIN_FULL_HOUSE = "fullHouse";
    public static final String WIN_4_OF_A_KIND = "4OfAKind";
    public static final String WIN_STRAIGHT_FLUSH = "straightFlush";
    public static final String WIN_ROYAL_FLUSH = "royalFlush";
    public static final String WIN_5_OF_A_KIND = "5OfAKind";
    // ..specials

    public static final String JACKS_OR_BETTER_BONUS = "jacksOrBetterBonus";

    /**
     * One flag per card position 0 to 4; true marks a card suggested for holding or part of the
     * detected win.
     */
    private static boolean[] holdWinCards = { false, false, false, false, false };
    /**
     * Positions of the jacks-or-better pair found by jacksOrBetterBonus, one flag per card
     * position.
     */
    private static boolean[] bonusCards = { false, false, false, false, false };
    /**
     * Category set by the last check that matched; null means no paying hand was found.
     */
    private static Wins win = null;
    /**
     * Per-category results of the latest full check; checkStraightFlush and checkRoyalFlush read
     * entries written earlier in the same pass.
     */
    private static Map< String, Boolean > wins;

    /**
     * Hand the private checks read; every entry point reloads it before checking, and most checks
     * index it directly from 0 to 4.
     */
    private static CardInfo[] cardInfos;
    /**
     * Set only by jacksOrBetterBonus and cleared by resetWins.
     */
    private static boolean bonus;


    static {
        // Builds the wins map and clears results so the class starts in the same state resetWins
        // leaves it in.
        resetWins();
    }

    /**
     * Unlike resetWins, also clears holdWinCards, so no suggestion from an earlier hand survives.
     */
    public static void resetAll() {
        holdWinCards = new boolean[] { false, false, false, false, false };
        bonusCards = new boolean[] { false, false, false, false, false };
        resetWins();
    }

    public static boolean[] getHoldWinCards() {
        return holdWinCards;
    }

    public static boolean[] getBonusCards() {
        return bonusCards;
    }

    /**
     * Lowest flagged bonus position; returns 0 when nothing is flagged, so check isBonus first to
     * tell that case from a pair starting at position 0.
     */
    public static int getBonusCardIndex1() {
        for (int i = 0; i < bonusCards.length; i++) {
            if (bonusCards[ i ]) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Highest flagged bonus position, scanning backwards; with a bonus pair at positions 1 and 3,
     * index1 gives 1 and this gives 3.
     */
    public static int getBonusCardIndex2() {
        for (int i = bonusCards.length-1; i >= 0; i--) {
            if (bonusCards[ i ]) {
                return i;
            }
        }
        return 0;
    }

    /**
     * First pass counts the flags so the array has exact length, second pass fills it; for example
     * {false, true, false, true, true} gives [1, 3, 4].
     */
    public static int[] getHoldWinCardsIndexes() {
        int holdedCount = 0;
        for ( boolean holdWinCard : holdWinCards ) {
            if ( holdWinCard ) {
                ++holdedCount;
            }
        }
        int[] result = new int[ holdedCount ];
        int resultIndex = 0;
        for ( int i = 0; i < holdWinCards.length; i++ ) {
            if ( holdWinCards[ i ] ) {
                result[ resultIndex++ ] = i;
            }
        }
        return result;
    }

    /**
     * Keeps the given array itself rather than a copy, so later writes to that array change what
     * the getters return.
     */
    public static void setHoldWinCards( boolean[] holdWinCards ) {
        WinChecker.holdWinCards = holdWinCards;
    }

    public static boolean isWin() {
        return win != null;
    }

    public static boolean isBonus() {
        // A bonus is reported only when no paying hand was found, so a high pair inside two pairs
        // shows as the two-pairs win only.
        return isWin() ? false : bonus;
    }


    /**
     * Leaves holdWinCards untouched, so hold suggestions from the chance checks survive unless a
     * win check replaces them.
     */
    private static void resetWins() {
        win = null;
        bonus = false;
        bonusCards = new boolean[] { false, false, false, false, false };

        wins = new HashMap<>();
        wins.put(WIN_2_PAIRS, false);
        wins.put(WIN_3_OF_A_KIND, false);
        wins.put(WIN_STRAIGHT, false);
        wins.put(WIN_FLUSH, false);
        wins.put(WIN_FULL_HOUSE, false);
        wins.put(WIN_4_OF_A_KIND, false);
        wins.put(WIN_STRAIGHT_FLUSH, false);
        wins.put(WIN_ROYAL_FLUSH, false);
        wins.put(WIN_5_OF_A_KIND, false);
    }


    /**
     * With true, evaluates only the held cards; otherwise every chance check that matches replaces
     * holdWinCards, so a later match (say a flush draw) overrides an earlier one (say a single
     * pair), and checkWinsAndBonus runs last so a complete hand's positions replace any draw.
     * Return values of the individual checks are ignored here.
     */
    public static void checkChance(boolean onlyFromHeldCards) {
        if (onlyFromHeldCards) {
            getWinFromHoldedCards();
        } else {
            // Chance checks index positions 0 to 4, so the full five-card hand has to be loaded
            // first.
            cardInfos = OM.cards.getCardInfos();
            checkJoker();
            checkPair();
            checkStraightChance();
            checkFlushChance();
            checkWinsAndBonus();
        }
    }

    /**
     * Judges only the held cards, choosing checks by their count: three cards try three of a kind,
     * four try two pairs, three of a kind and four of a kind, five take the full path; any other
     * count leaves results cleared. A null hold list returns at once without clearing anything.
     */
    private static Wins getWinFromHoldedCards() {
        cardInfos = OM.cards.getCardInfosHolded();
        if (cardInfos == null) {
            return null;
        }

        resetWins();

        // only for 3 cards
        if (cardInfos.length == 3) {
            check3OfAKind();
        }
        // only for 4 cards
        if (cardInfos.length == 4) {
            check2Pairs();
            check3OfAKind();
            // All four held values must match around a ring of pairwise comparisons; this sets win
            // but keeps the holdWinCards left by the earlier checks.
            if (cardInfos[0].getValue().equalsWithJoker(cardInfos[1].getValue()) &&
                cardInfos[1].getValue().equalsWithJoker(cardInfos[2].getValue()) &&
                cardInfos[2].getValue().equalsWithJoker(cardInfos[3].getValue()) &&
                cardInfos[3].getValue().equalsWithJoker(cardInfos[0].getValue())) {

                win = Wins.W_4_OF_A_KIND;

            }
        }
        // only for 5 cards
        if (cardInfos.length == 5) {
            checkJoker();
            checkPair();
            checkStraightChance();
            checkFlushChance();
            // checkWinsAndBonus reloads cardInfos from getCardInfos and clears results, so the
            // outcome in this branch comes from that reloaded hand.
            checkWinsAndBonus();
        }
        return win;
    }

    ///////////////////
    public static boolean isChance() {
        // True as soon as any position is flagged for holding; an all-false array gives false.
        boolean result = false;
        for ( boolean holdWinCard : holdWinCards ) {
            if (holdWinCard) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Same positions as getHoldWinCardsIndexes but boxed, built through a list; for {true, false,
     * false, false, true} this gives [0, 4].
     */
    public static Integer[] getPositions() {
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < holdWinCards.length; i++) {
            if (holdWinCards[ i ]) {
                result.add( i );
            }
        }
        return result.toArray( new Integer[ result.size() ] );
    }


    ///// FULL CHECK AT END
    public static boolean checkWinsAndBonus() {
        // Reloads the full hand so the checks below never run on an earlier held subset.
        cardInfos = OM.cards.getCardInfos();
        resetWins();

        // Bonus is computed before the win checks; isBonus hides it when any win is found
        // afterwards.
        jacksOrBetterBonus();

        // Order matters: the straight flush check reads the flush and straight entries and the
        // royal flush check reads the straight flush entry, so those must be written first; each
        // match also overwrites win, so a hand matching both three of a kind and full house ends
        // as W_FULL_HOUSE.
        wins.put(WIN_2_PAIRS, check2Pairs());
        wins.put(WIN_3_OF_A_KIND, check3OfAKind());
        wins.put(WIN_STRAIGHT, checkStraight());
        wins.put(WIN_FLUSH, checkFlush());
        wins.put(WIN_FULL_HOUSE, checkFullHouse());
        wins.put(WIN_4_OF_A_KIND, check4OfAKind());
        wins.put(WIN_STRAIGHT_FLUSH, checkStraightFlush());
        wins.put(WIN_ROYAL_FLUSH, checkRoyalFlush());
        wins.put(WIN_5_OF_A_KIND, check5OfAKind());

        // Only paying categories count; a bonus alone returns false.
        for ( Boolean value : wins.values() ) {
            if (value) {
                return true;
            }
        }
        return false;
    }


    ///////////// CHANCE
    private static boolean checkJoker() {
        // Flags only the first joker found as the card to hold; with no joker, holdWinCards is
        // left as it was.
        boolean fn = true;
        boolean[] winPos = new boolean[] { false, false, false, false, false };// 0 - 4

        for (int i = 0; i < 5; i++) {
            if (cardInfos[i].isJoker()) {
                winPos[i] = true;
                setHoldWinCards(winPos);
                return fn;
            }
        }

        fn = false;
        return fn;
    }

    private static boolean checkPair() {
        boolean fn = true;

        // Collects every pair among the ten position pairs, taking the weight from a non-joker
        // card of the pair.
        FindedList findedList = new FindedList();

        for (int i = 0; i < 4; i++) {// 0 1 2 3
            for (int j = i + 1; j < 5; j++) {

                if (cardInfos[i].getValue().equalsWithJoker(cardInfos[j].getValue())) {

                    Finded f = new Finded();
                    f.setCardValue(cardInfos[i].getValue());
                    if (!cardInfos[i].isJoker()) {
                        f.setCardWeight(cardInfos[i].getWeight());
                    }
                    if (!cardInfos[j].isJoker()) {
                        f.setCardWeight(cardInfos[j].getWeight());
                    }
                    f.setPosition(i, true);
                    f.setPosition(j, true);

                    if (cardInfos[i].isJoker() ||
                            cardInfos[j].isJoker()) {
                        f.setJokerUsed(true);
                    }

                    // Skips pairs whose weight is already listed, so three equal cards, which form
                    // pairs 0-1, 0-2 and 1-2, produce one entry.
                    if (!findedList.hasSameWeight(f.getCardWeight())) {
                        findedList.add(f);
                    }

                }

            }
        }
        // The list is sorted and filtered before counting; holding is suggested only when exactly
        // one pair remains, so two or more pairs leave holdWinCards unchanged and return false.
        findedList.sortByCardWeight();
        findedList.removeAllSmallestPairWithJokers();
        findedList.removeJokerPairLessThenJ();

        if (findedList.size() == 1) {
            setHoldWinCards(findedList.getPositions(1));
        } else {
            fn = false;
        }

        return fn;
    }

    /**
     * Same pair search as checkPair, but each pair's two values must both have weight of at least
     * 11; a single remaining pair is copied into bonusCards and sets bonus, while two such pairs
     * give no bonus.
     */
    private static boolean jacksOrBetterBonus() {

        FindedList findedList = new FindedList();

        for (int i = 0; i < 4; i++) {// 0 1 2 3
            for (int j = i + 1; j < 5; j++) {

                if (cardInfos[i].getValue().equalsWithJoker(cardInfos[j].getValue()) &&
                        cardInfos[ i ].getValue().getWeight() >= 11 &&
                        cardInfos[ j ].getValue().getWeight() >= 11 ) {

                    Finded f = new Finded();
                    f.setCardValue(cardInfos[i].getValue());
                    if (!cardInfos[i].isJoker()) {
                        f.setCardWeight(cardInfos[i].getWeight());
                    }
                    if (!cardInfos[j].isJoker()) {
                        f.setCardWeight(cardInfos[j].getWeight());
                    }
                    f.setPosition(i, true);
                    f.setPosition(j, true);

                    if (cardInfos[i].isJoker() ||
                            cardInfos[j].isJoker()) {
                        f.setJokerUsed(true);
                    }

                    if (!findedList.hasSameWeight(f.getCardWeight())) {
                        findedList.add(f);
                    }

                }

            }
        }
        findedList.sortByCardWeight();
        findedList.removeAllSmallestPairWithJokers();
        findedList.removeJokerPairLessThenJ();
        if (findedList.size() == 1) {
            bonusCards = findedList.getPositions(1);
            bonus = true;
        }

        return bonus;
    }



    /**
     * Tries every ordered choice of four positions (625 combinations) and counts how many of j, k
     * and l sit 1, 2 and 3 above card i; at most one joker may fill a gap. The first run of four
     * found becomes the hold suggestion.
     */
    private static boolean checkStraightChance() {
        boolean fn = true;

        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                for (int k = 0; k < 5; k++) {
                    for (int l = 0; l < 5; l++) {

                        // Run length so far, counting card i as the first card.
                        byte postupnost = 1;
                        boolean jokerUsed = false;
                        boolean[] winPos = new boolean[] { false, false, false, false, false };// 0 - 4

                        int aceShift = 0;

                        // When card i is an ace, the targets shift by 13, so j must weigh 12 less
                        // than the ace, k 11 less and l 10 less, letting the ace start a low run.
                        if (cardInfos[i].getValue().equalsWithJoker(CardValue.VA)) {
                            aceShift = -13;
                        }

                        int firstWeight;

                        // A joker at i takes the place just below card j, so j always continues
                        // the run; when j is an ace the start becomes -1.
                        if (cardInfos[i].isJoker()) {
                            jokerUsed = true;
                            if (!cardInfos[j].getValue().equalsWithJoker(CardValue.VA)) {
                                firstWeight = cardInfos[j].getWeight() - 1;
                            } else {
                                firstWeight = -1;
                            }
                        } else {
                            firstWeight = cardInfos[i].getWeight();
                        }

                        if (firstWeight == cardInfos[j].getWeight() - (aceShift + 1)) {
                            postupnost = 2;
                        } else if (!jokerUsed && cardInfos[j].isJoker()) {
                            postupnost = 2;
                            jokerUsed = true;
                        }

                        if (firstWeight == cardInfos[k].getWeight() - (aceShift + 2)) {
                            postupnost += 1;
                        } else if (!jokerUsed && cardInfos[k].isJoker()) {
                            postupnost += 1;
                            jokerUsed = true;
                        }

                        if (firstWeight == cardInfos[l].getWeight() - (aceShift + 3)) {
                            postupnost += 1;
                        } else if (!jokerUsed && cardInfos[l].isJoker()) {
                            // No jokerUsed update needed here because no slot is checked after l.
                            postupnost += 1;
                        }

                        if (postupnost == 4) {
                            winPos[i] = true;
                            winPos[j] = true;
                            winPos[k] = true;
                            winPos[l] = true;
                            setHoldWinCards(winPos);
                            return fn;
                        }

                    }
                }
            }
        }
        return false;
    }

    /**
     * For each standard suit counts the matching positions; exactly four flags them for holding,
     * while a full five of one suit is left to checkFlush.
     */
    private static boolean checkFlushChance() {
        boolean fn = true;

        for ( CardSuit suit : CardSuit.getStandardCardsOnly() ) {
            boolean[] winPos = new boolean[] { false, false, false, false, false };// 0 - 4

            byte suitCount = 0;

            for (int i = 0; i < 5; i++) {
                if (suit.equalsWithJoker( cardInfos[i].getSuit() )) {
                    ++suitCount;
                    winPos[i] = true;
                }
            }

            if (suitCount == 4) {
                setHoldWinCards(winPos);
                return fn;
            }
        }
        return false;
    }



    ///////////// WIN
    private static boolean check2Pairs() {
        // Loop bounds follow cardInfos.length, so this also works on four held cards; needs at
        // least two pairs of different weight after filtering, and three equal cards count as one
        // pair because of the duplicate-weight check.
        boolean fn = true;
        FindedList findedList = new FindedList();

        for (int i = 0; i < cardInfos.length - 1; i++) {
            for (int j = i + 1; j < cardInfos.length; j++) {

                if (cardInfos[i].getValue().equalsWithJoker(cardInfos[j].getValue())) {

                    Finded f = new Finded();
                    f.setCardValue(cardInfos[i].getValue());
                    if (!cardInfos[i].isJoker()) {
                        f.setCardWeight(cardInfos[i].getWeight());
                    }
                    if (!cardInfos[j].isJoker()) {
                        f.setCardWeight(cardInfos[j].getWeight());
                    }
                    f.setPosition(i, true);
                    f.setPosition(j, true);

                    if (cardInfos[i].isJoker() || cardInfos[j].isJoker()) {
                        f.setJokerUsed(true);
                    }

                    if (!findedList.hasSameWeight(f.getCardWeight())) {
                        findedList.add(f);
                    }

                }

            }
        }
        findedList.sortByCardWeight();
        findedList.removeAllSmallestPairWithJokers();

        if (findedList.size() >= 2) {
            setHoldWinCards(findedList.getPositions(2));
            win = Wins.W_2_PAIRS;
        } else {
            fn = false;
        }

        return fn;
    }

    private static boolean check3OfAKind() {
        boolean fn = true;

        FindedList findedList = new FindedList();

        // Tries every triple of positions, ten for five cards and four for four cards, with bounds
        // taken from cardInfos.length so held subsets work.
        for (int i = 0; i < cardInfos.length - 2; i++) {
            for (int j = i + 1; j < cardInfos.length - 1; j++) {
                for (int k = j + 1; k < cardInfos.length; k++) {

                    if (cardInfos[i].getValue().equalsWithJoker(cardInfos[j].getValue()) &&
                            cardInfos[i].getValue().equalsWithJoker(cardInfos[k].getValue()) &&
                            cardInfos[j].getValue().equalsWithJoker(cardInfos[k].getValue())) {

                        Finded f = new Finded();
                        f.setCardValue(cardInfos[i].getValue());
                        if (!cardInfos[i].isJoker()) {
                            f.setCardWeight(cardInfos[i].getWeight());
                        }
                        if (!cardInfos[j].isJoker()) {
                            f.setCardWeight(cardInfos[j].getWeight());
                        }
                        if (!cardInfos[k].isJoker()) {
                            f.setCardWeight(cardInfos[k].getWeight());
                        }
                        f.setPosition(i, true);
                        f.setPosition(j, true);
                        f.setPosition(k, true);

                        if (cardInfos[i].isJoker() ||
                                cardInfos[j].isJoker() ||
                                cardInfos[k].isJoker()) {
                            f.setJokerUsed(true);
                        }

                        // No duplicate-weight check here, so four equal cards add four triples;
                        // one remaining entry after filtering is enough for the win.
                        findedList.add(f);
                    }

                }
            }
        }

        findedList.sortByCardWeight();
        findedList.removeAllSmallestPairWithJokers();

        if (findedList.size() >= 1) {
            setHoldWinCards(findedList.getPositions(1));
            win = Wins.W_3_OF_A_KIND;
        } else {
            fn = false;
        }

        return fn;
    }

    private static boolean checkStraight() {
        boolean fn = false;

        // Same run test as checkStraightChance, extended to five ordered positions (3125
        // combinations); a run of five flags every card and sets the straight.
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                for (int k = 0; k < 5; k++) {
                    for (int l = 0; l < 5; l++) {
                        for (int m = 0; m < 5; m++) {

                            byte postupnost = 1;
                            boolean jokerUsed = false;

                            int aceShift = 0;

                            if (cardInfos[i].getValue().equalsWithJoker(CardValue.VA)) {
                                aceShift = -13;
                            }

                            int firstWeight;

                            if (cardInfos[i].isJoker()) {
                                jokerUsed = true;
                                if (!cardInfos[j].getValue().equalsWithJoker(CardValue.VA)) {
                                    firstWeight = cardInfos[j].getWeight() - 1;
                                } else {
                                    firstWeight = -1;
                                }
                            } else {
                                firstWeight = cardInfos[i].getWeight();
                            }

                            if (firstWeight == cardInfos[j].getWeight() - (aceShift + 1)) {
                                postupnost = 2;
                            } else if (!jokerUsed && cardInfos[j].isJoker()) {
                                postupnost = 2;
                                jokerUsed = true;
                            }

                            if (firstWeight == cardInfos[k].getWeight() - (aceShift + 2)) {
                                postupnost += 1;
                            } else if (!jokerUsed && cardInfos[k].isJoker()) {
                                postupnost += 1;
                                jokerUsed = true;
                            }

                            if (firstWeight == cardInfos[l].getWeight() - (aceShift + 3)) {
                                postupnost += 1;
                            } else if (!jokerUsed && cardInfos[l].isJoker()) {
                                postupnost += 1;
                                jokerUsed = true;
                            }

                            if (firstWeight == cardInfos[m].getWeight() - (aceShift + 4)) {
                                postupnost += 1;
                            } else if (!jokerUsed && cardInfos[m].isJoker()) {
                                postupnost += 1;
                            }

                            if (postupnost == 5) {
                                setHoldWinCards(new boolean[] {true, true, true, true, true});
                                win = Wins.W_STRAIGHT;
                                return true;
                            }

                        }
                    }
                }
            }
        }
        return fn;
    }

    private static boolean checkFlush() {
        boolean fn = true;
        byte suitCount = 0;

        // The reference suit comes from card 0, or from card 1 when card 0 is a joker; all five
        // cards must match it.
        CardSuit firstSuit = cardInfos[0].getSuit();
        if (cardInfos[0].isJoker()) {
            firstSuit = cardInfos[1].getSuit();
        }

        for (int i = 0; i < 5; i++) {
            if (firstSuit.equalsWithJoker(cardInfos[i].getSuit())) {
                ++suitCount;
            }
        }

        if (suitCount == 5) {
            setHoldWinCards(new boolean[] {true, true, true, true, true});
            win = Wins.W_FLUSH;
        } else {
            fn = false;
        }

        return fn;
    }

    private static boolean checkFullHouse() {
        boolean fn = false;

        // value1 is the value of card 0, or card 1 when card 0 is a joker; value2 becomes the
        // value of the last non-joker card that differs from it.
        CardValue value1;
        CardValue value2 = null;
        int value1Count = 0;
        int value2Count = 0;

        if (cardInfos[0].isJoker()) {
            value1 = cardInfos[1].getValue();
        } else {
            value1 = cardInfos[0].getValue();
        }

        for (int i = 0; i < 5; i++) {
            if (!cardInfos[i].isJoker() &&
                    !cardInfos[i].getValue().equalsWithJoker(value1)) {
                value2 = cardInfos[i].getValue();
            }
        }

        // A null value2 means every non-joker card shares one value, which cannot be a full house.
        if (value2 != null) {

            boolean jokerFounds = false;

            for (int i = 0; i < 5; i++) {
                if (cardInfos[i].isJoker()) {
                    jokerFounds = true;
                } else if (cardInfos[i].getValue().equalsWithJoker(value1)) {
                    ++value1Count;
                } else if (cardInfos[i].getValue().equalsWithJoker(value2)) {
                    ++value2Count;
                }
            }

            // The joker joins the smaller group, with ties going to value1: K K 7 7 plus a joker
            // counts 3 and 2, a full house.
            if (jokerFounds) {
                if (value1Count <= value2Count) {
                    ++value1Count;
                } else {
                    ++value2Count;
                }
            }

            if ((value1Count == 2 && value2Count == 3) ||
                    (value1Count == 3 && value2Count == 2)) {
                setHoldWinCards(new boolean[] {true, true, true, true, true});
                win = Wins.W_FULL_HOUSE;
                fn = true;
            }

        }

        return fn;
    }

    private static boolean check4OfAKind() {
        boolean fn = false;

        // Splits the hand into two values the same way as checkFullHouse, tracking each value's
        // positions plus any joker positions.
        CardValue value1;
        CardValue value2 = null;
        int value1Count = 0;
        int value2Count = 0;

        boolean[] winPos1 = new boolean[] { false, false, false, false, false };// 0 - 4
        boolean[] winPos2 = new boolean[] { false, false, false, false, false };// 0 - 4

        if (cardInfos[0].isJoker()) {
            value1 = cardInfos[1].getValue();
        } else {
            value1 = cardInfos[0].getValue();
        }

        for (int i = 0; i < 5; i++) {
            if (!cardInfos[i].isJoker() &&
                    !cardInfos[i].getValue().equalsWithJoker(value1)) {
                value2 = cardInfos[i].getValue();
            }
        }

        // A null value2 means all non-joker cards share one value; that case is left to
        // check5OfAKind.
        if (value2 != null) {

            boolean jokerFounds = false;

            for (int i = 0; i < 5; i++) {
                if (cardInfos[i].isJoker()) {
                    jokerFounds = true;
                    winPos1[i] = true;
                    winPos2[i] = true;
                } else if (cardInfos[i].getValue().equalsWithJoker(value1)) {
                    ++value1Count;
                    winPos1[i] = true;
                } else if (cardInfos[i].getValue().equalsWithJoker(value2)) {
                    ++value2Count;
                    winPos2[i] = true;
                }
            }

            // Here the joker joins the larger group, ties to value1: 9 9 9, a joker and a 4 give
            // value1 count 4, holding the nines and the joker.
            if (jokerFounds) {
                if (value1Count >= value2Count) {
                    ++value1Count;
                } else {
                    ++value2Count;
                }
            }

            if (value1Count == 4) {
                setHoldWinCards(winPos1);
                win = Wins.W_4_OF_A_KIND;
                fn = true;
            } else if (value2Count == 4) {
                setHoldWinCards(winPos2);
                win = Wins.W_4_OF_A_KIND;
                fn = true;
            }

        }

        return fn;
    }

    private static boolean checkStraightFlush() {
        // Reads results written earlier in checkWinsAndBonus; called before them, both entries
        // would still be false from resetWins.
        if (wins.get(WIN_FLUSH) && wins.get(WIN_STRAIGHT)) {
            setHoldWinCards(new boolean[] {true, true, true, true, true});
            win = Wins.W_STRAIGHT_FLUSH;
            return true;
        }
        return false;
    }

    private static boolean checkRoyalFlush() {
        // Needs a straight flush whose lowest non-joker weight is at least 10; jokers are skipped
        // when finding that minimum.
        if (wins.get(WIN_STRAIGHT_FLUSH)) {

            int min = 100;
            int weig;

            for (int i = 0; i < 5; i++) {
                if (!cardInfos[i].isJoker()) {
                    weig = cardInfos[i].getWeight();
                    if (weig < min) {
                        min = weig;
                    }
                }
            }

            if (min >= 10) {
                setHoldWinCards(new boolean[] {true, true, true, true, true});
                win = Wins.W_ROYAL_FLUSH;
                return true;
            }
        }
        return false;
    }

    private static boolean check5OfAKind() {
        // Jokers always count as matches, so value1 plus jokers must fill all five positions.
        boolean fn = true;

        CardValue value1;
        int value1Count = 0;

        if (cardInfos[0].isJoker()) {
            value1 = cardInfos[1].getValue();
        } else {
            value1 = cardInfos[0].getValue();
        }

        for (int i = 0; i < 5; i++) {
            if (cardInfos[i].isJoker() || cardInfos[i].getValue().equalsWithJoker(value1)) {
                ++value1Count;
            }
        }

        if (value1Count == 5) {
            setHoldWinCards(new boolean[] {true, true, true, true, true});
            win = Wins.W_5_OF_A_KIND;
        } else {
            fn = false;
        }

        return fn;
    }

    public static boolean isHolded() {
        // Same test as isChance: true when any position is flagged for holding.
        boolean result = false;
        for ( boolean holdWinCard : holdWinCards ) {
            if (holdWinCard) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Category from the latest check that matched, or null after a reset or when nothing matched.
     */
    public static Wins getWin() {
        return win;
    }
}
