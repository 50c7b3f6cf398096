/*
 * Holds the five card slots and moves them together between two layouts. In the play layout they
 * sit 148 pixels apart. In the gamble layout, the cards after the current gamble index stack 20
 * pixels apart on the right. It reads the shared held flags and gamble index from Data and passes
 * each slot's drawing work to its CardPlace methods.
 */
package sk.garnorio.games.americanpoker.objects.cards;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import java.util.ArrayList;

import sk.garnorio.games.americanpoker.data.CardInfo;
import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.objects.AGGroup;

public class Cards extends AGGroup
{
    public CardPlace[] cardPlaces = new CardPlace[5];

    private final int[] positionsNormal = {5, 153, 301, 449, 597};
    private final int[] positionsGamble = {517, 537, 557, 577, 597};

    /**
     * Z indices recorded at construction; reverseZpos holds them in reverse slot order, so
     * reverseZpos[i] is the index that card 4 - i had.
     */
    private int[] normalZpos = new int[5];
    private int[] reverseZpos = new int[5];

    public Cards(int x, int y)
    {
        setPosition(x, y);
        for (int i = 0; i < 5; i++)
        {
            cardPlaces[i] = new CardPlace(0, 0, i);
            addActor(cardPlaces[i]);

            // normal, reverse
            normalZpos[i] = cardPlaces[i].getZIndex();
            reverseZpos[4 - i] = cardPlaces[i].getZIndex();
        }

        // Slots start face down at their play positions.
        resetCardsForPlay();
    }

    public CardInfo[] getCardInfos()
    {
        return new CardInfo[]{cardPlaces[0].cardInfo, cardPlaces[1].cardInfo, cardPlaces[2].cardInfo, cardPlaces[3].cardInfo, cardPlaces[4].cardInfo};
    }

    /**
     * Returns the held cards in slot order; for example, flags {true,false,true,false,false} give
     * slots 0 and 2, and no held cards give an empty array.
     */
    public CardInfo[] getCardInfosHolded()
    {
        ArrayList<CardInfo> result = new ArrayList<>();
        for (int i = 0; i < Data.data.heldInfo.heldInfo.length; i++)
            if (Data.data.heldInfo.heldInfo[i])
                result.add(cardPlaces[i].cardInfo);
        return result.toArray(new CardInfo[result.size()]);
    }

    public void resetCardsForPlay()
    {
        for (int i = 0; i < cardPlaces.length; i++)
        {
            cardPlaces[i].setPosition(positionsNormal[i], 0);
            cardPlaces[i].setBack();
            cardPlaces[i].stopQuestionMarkAnime();
        }
    }

    public float resetCardsForGambleByIndex()
    {
        float dur = 0f;
        for (int i = 0; i < 5; i++)
        {
            final int finali = i;

            // Giving card i the index of card 4 - i reverses the stacking, so slot 0 is drawn
            // last, on top of the cards to its right.
            cardPlaces[i].setZIndex(reverseZpos[i]);
            if (i < Data.data.gambleIndex)
            {
                cardPlaces[i].setX(positionsNormal[i]);
                cardPlaces[i].stopQuestionMarkAnime();
            }
            else if (i == Data.data.gambleIndex)
            {
                // Slide time shrinks toward the right: index 1 takes 0.15 s, 2 takes 0.1 s and 3
                // takes 0.05 s, while index 0 and 4 move instantly. This duration is also what the
                // method returns.
                if (i > 0 && i < 4)
                    dur = 0.2f - i * 0.05f;

                cardPlaces[i].setBack();
                SequenceAction seq = Actions.sequence();

                // move to left side
                seq.addAction(Actions.moveTo(positionsNormal[i], cardPlaces[i].getY(), dur));

                // start question mark anime
                seq.addAction(Actions.run(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        cardPlaces[finali].startQuestionMarkAnime();
                    }
                }));

                cardPlaces[i].addAction(seq);
            }
            else if (i > Data.data.gambleIndex)
            {
                cardPlaces[i].setBack();
                cardPlaces[i].stopQuestionMarkAnime();
                // Later cards reach the stack faster the further right they start: slot 1 takes
                // 0.45 s, slot 2 takes 0.3 s and slot 4 takes 0 s.
                cardPlaces[i].addAction(Actions.moveTo(positionsGamble[i], cardPlaces[i].getY(), 0.6f - i * 0.15f));
            }
        }
        return dur;
    }

    public void resetNotHoldedCards()
    {
        for (int i = 0; i < 5; i++)
        {
            // toggleHeld flips the look, so a card drawn HELD goes back to NORMAL with its face
            // still up, while unheld cards turn face down.
            if (Data.data.heldInfo.heldInfo[i])
                cardPlaces[i].toggleHeld();
            else
                cardPlaces[i].setBack();
        }
    }

    public void setAsBeforeIdle()
    {
        for (int i = 0; i < 5; i++)
        {
            // Restores each slot's face and the look saved by its last setBack.
            cardPlaces[i].setImageAsBefore();
        }
    }

    public void stopAllStarsAnimation()
    {
        for (CardPlace c : cardPlaces)
            c.stopStarAnimation();
    }

    public void hideBonusMarks()
    {
        for (CardPlace c : cardPlaces)
            c.hideBonusMark();
    }

    public void stopQuestionMarkAnime()
    {
        for (CardPlace c : cardPlaces)
            c.stopQuestionMarkAnime();
    }

}
