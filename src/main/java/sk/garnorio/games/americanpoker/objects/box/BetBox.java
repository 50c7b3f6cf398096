/*
 * Shows the current bet, which is the entry of Data.data.betsArray at Data.data.currentBetIndex,
 * and steps that index up or down. Stepping wraps within a ceiling: the highest index whose bet
 * the credit covers twice, further capped by Data.data.maxBetIndexForFree unless
 * purchasedUpToMillion is set. Once the index is settled, rollBetInternal hands off to
 * GameActions.setBetByCurrentBetIndex.
 */
package sk.garnorio.games.americanpoker.objects.box;

import sk.garnorio.games.americanpoker.actions.GameActions;
import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.objects.AGGroup;
import sk.garnorio.games.americanpoker.objects.BitmapText;
import sk.garnorio.games.americanpoker.objects.OM;

public class BetBox extends AGGroup {
    private BitmapText bet = BitmapText.builder.getBigYellow(1);

    public BetBox(int x, int y) {
        setSize(293, 60);
        setPosition(x, y);

        bet.setPosition(getWidth() - 14, 11);
        addActor(bet);

        draw();
    }

    public void draw() {
        bet.setNumberFormated(Data.data.betsArray[Data.data.currentBetIndex]);
    }

    /** @param up true ak zvysujeme bet, false ak znizujeme
     *  @return true ak bet stupol (aj pri pretoceni na najvyssiu hodnotu),
     *  false inac */
    public boolean rollBet(boolean up) {

        return rollBetInternal(up);
    }

    /** @param up true ak zvysujeme bet, false ak znizujeme
     *  @return true ak bet stupol (aj pri pretoceni na najvyssiu hodnotu),
     *  false inac */
    private boolean rollBetInternal(boolean up) {
        // maxBetIndex ends as the last index whose bet is at most half the credit. With bets {1,
        // 5, 10} and credit 12 it becomes 1, since 12 >= 10 but 12 < 20. It stays 0 when no bet is
        // covered.
        int maxBetIndex = 0;
        for (int i = 0; i < Data.data.betsArray.length; i++) {
            if (Data.data.credit >= Data.data.betsArray[i]*2) {
                maxBetIndex = i;
            }
        }

        // Without the purchase flag the free cap wins whenever it is lower than what the credit
        // allows.
        if (!Data.data.purchasedUpToMillion) {
            if (Data.data.maxBetIndexForFree < maxBetIndex) {
                maxBetIndex = Data.data.maxBetIndexForFree;
            }
        }

        boolean rolledUp;

        if (up) {
            Data.data.currentBetIndex++;
            rolledUp = true;
        } else {
            Data.data.currentBetIndex--;
            rolledUp = false;
        }

        // Going past the ceiling has two outcomes. Past the free cap without the purchase, the
        // index is clamped to the cap and OM.dialogBet is shown. Otherwise it wraps to 0. For
        // example, with a credit ceiling of 2 and a free cap of 4, index 2 stepped up becomes 3,
        // then 0, and the call returns false.
        if (Data.data.currentBetIndex > maxBetIndex) {

            if (!Data.data.purchasedUpToMillion) {
                if (Data.data.currentBetIndex > Data.data.maxBetIndexForFree) {
                    Data.data.currentBetIndex = Data.data.maxBetIndexForFree;
                    rolledUp = false;

                    OM.dialogBet.show();

                } else {
                    Data.data.currentBetIndex = 0;
                    rolledUp = false;
                }
            } else {
                Data.data.currentBetIndex = 0;
                rolledUp = false;
            }
        }
        // Stepping below 0 wraps to the ceiling and counts as a rise, so the return value is true
        // even though the step was downward.
        if (Data.data.currentBetIndex < 0) {
            Data.data.currentBetIndex =  maxBetIndex;
            rolledUp = true;
        }

        // Runs only after both range checks, so the index it reads is always within 0 and
        // maxBetIndex, or equal to the free cap.
        GameActions.setBetByCurrentBetIndex();

        return rolledUp;
    }


}
