/*
 * Simulates play sessions of the poker game and prints one semicolon-separated row of counters per
 * session. Each of the 100 sessions starts with 2500 credits and plays until credit runs out,
 * paying one credit per deal and one per draw. Holds come from WinChecker's suggested positions.
 * Each win goes through simulated double-up rounds before it is credited. The code reads and
 * changes the shared Data.data and OM.cards state.
 */
package sk.garnorio.games.americanpoker.tests;

import sk.garnorio.games.americanpoker.data.CardInfo;
import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.data.WinChecker;
import sk.garnorio.games.americanpoker.objects.OM;
import sk.garnorio.games.americanpoker.objects.cards.CardPlace;

public class Tests {

    public static void test() {

        int repeatTimes = 100;

        System.out.println("----------------------------");
        System.out.println("id;games;deal;draw;win;winsum;");

        for (int i = 0; i < repeatTimes; i++) {

            Data.data.credit = 2500;
            int dealTimes = 0;
            int drawTimes = 0;
            int winTimes = 0;
            long winSumTotal = 0;

            while (Data.data.credit > 0) {

                if (Data.data.cardsPackage.mustShuffle()) {
                    Data.data.cardsPackage.shuffle();
                }

                Data.data.credit--;
                dealTimes++;
                // Held flags are reset before the deal so that the draw only keeps cards chosen
                // for this hand.
                Data.data.heldInfo.unholdAll();

                for (CardPlace card : OM.cards.cardPlaces) {
                    CardInfo next = Data.data.cardsPackage.next();
                    card.setCardInfo(next);
                }


                WinChecker.checkChance(false);

                // A draw is taken only when WinChecker reports a chance for the dealt hand.
                // Otherwise the loop goes straight on to the next deal.
                if (WinChecker.isChance()) {
                    for (Integer position : WinChecker.getPositions()) {
                        // The toggled state is copied into heldInfo, and the draw loop below reads
                        // it by positionIndex.
                        boolean held = OM.cards.cardPlaces[position].toggleHeld();
                        Data.data.heldInfo.setHeld(position, held);
                    }

                    Data.data.credit--;
                    drawTimes++;

                    // Only unheld places get a new card from the package.
                    for (CardPlace cardPlace : OM.cards.cardPlaces) {
                        if (!Data.data.heldInfo.heldInfo[cardPlace.positionIndex]) {
                            CardInfo nextSymbol = Data.data.cardsPackage.next();
                            cardPlace.setCardInfo(nextSymbol);
                        }
                    }

                    WinChecker.checkWinsAndBonus();

                    if (WinChecker.isWin()) {
                        winTimes++;
                        long winsum = WinChecker.getWin().getFullWin();

                        // simulated double-up rounds: fewer rounds for bigger wins
                        int rep = 4;
                        // A stake of 5 or less gets 4 rounds, 6 to 9 gets 3, 10 to 24 gets 2 and
                        // above 24 gets 1. Example: winsum 10 gives 2 rounds. Round one banks 5
                        // and the surviving 5 doubles to 10. Round two banks 5 again and doubles
                        // the rest to 10. Surviving both therefore credits 5+5+10=20.
                        if (winsum > 5) rep = 3;
                        if (winsum > 9) rep = 2;
                        if (winsum > 24) rep = 1;
                        for (int r = 0; r < rep; r++) {
                            if (winsum > 1) {
                                // Half the stake, rounded down, is banked before each gamble. A
                                // stake of 1 is gambled whole.
                                int taken = (int) (winsum / 2);

                                winSumTotal += taken;
                                Data.data.credit += taken;
                                winsum -= taken;
                            }

                            CardInfo nextCard = Data.data.cardsPackage.next();
                            // The gamble is lost on a card with weight below 8 unless it is a
                            // joker or its value weight is 14. A loss wipes the remaining stake.
                            if (nextCard.getWeight() < 8
                                    && !nextCard.isJoker()
                                    && nextCard.getValue().getWeight() != 14) {
                                winsum = 0;
                                break;
                            }

                            winsum *= 2;
                        }

                        winSumTotal += winsum;
                        Data.data.credit += winsum;

                        // After every win the package is marked, so the next loop iteration
                        // shuffles it before dealing.
                        Data.data.cardsPackage.setAsMustShuffle();
                    }
                }


            }

            StringBuilder sb = new StringBuilder();
            sb.append(i).append(";");
            // The games column is deals plus draws, which equals the credits spent in the session.
            sb.append(dealTimes + drawTimes).append(";");
            sb.append(dealTimes).append(";");
            sb.append(drawTimes).append(";");
            sb.append(winTimes).append(";");
            sb.append(winSumTotal).append(";");

            System.out.println(sb.toString());

        }

        System.out.println("----------------------------");
        System.out.println("----------------------------");
    }

}
