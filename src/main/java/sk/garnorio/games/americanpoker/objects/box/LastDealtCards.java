/*
 * Shows a row of ten mini-card slots for the most recently dealt cards in Data.data.cardsPackage,
 * newest in slot 0. Each slot has a background, a coloured number and a joker sprite, and only one
 * of number or joker shows at a time. Slot 0 can instead carry a pulsing question mark while its
 * card is still hidden. drawByDataAll redraws every slot from the package and first stops the
 * pulse; drawByDataWithQuestionMark redraws and then covers slot 0 again.
 */
package sk.garnorio.games.americanpoker.objects.box;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.americanpoker.data.CardInfo;
import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.objects.AGGroup;
import sk.garnorio.games.americanpoker.objects.AGSprite;
import sk.garnorio.games.americanpoker.objects.BitmapText;

public class LastDealtCards extends AGGroup {
    private BitmapText[] numbers = new BitmapText[10];
    private AGSprite[] bg = new AGSprite[10];
    private AGSprite[] jokerText = new AGSprite[10];
    private AGSprite questionMark = new AGSprite(Asset.gfx_question_mark_small);

    public LastDealtCards(int x, int y) {
        setPosition(x, y);

        for (int i = 0; i < numbers.length; i++) {
            // bg
            AGSprite b = new AGSprite(Asset.gfx_minicard);
            // Slots are 70 px apart. The background starts 7 px left of each slot and the number
            // is centred 26 px in: slot 0 spans x -7 with the number at 26, and slot 9 spans x 623
            // with the number at 656.
            b.setPosition(i * 70 - 7, 22);
            b.setVisible(false);
            addActor(b);
            bg[i] = b;
            // number
            BitmapText s = BitmapText.builder.getCardFont("");
            s.align(Align.center);
            s.setVisible(false);
            s.setPosition(i * 70 + 26, 33);
            addActor(s);
            numbers[i] = s;
            // joker
            AGSprite jt = new AGSprite(Asset.gfx_minicard_joker);
            // The joker sprite is placed relative to the number's position, so it takes the
            // number's place when a joker is shown.
            jt.setPosition(s.getX() - 7, s.getY());
            jt.setAlign(Align.center);
            jt.invisible();
            jokerText[i] = jt;
            addActor(jt);
        }

        // The question mark is centred above slot 0, with its origin at the centre so it pulses in
        // place.
        questionMark.setPosition(29, 72, Align.center);
        questionMark.setOrigin(Align.center);
        questionMark.invisible();
        addActor(questionMark);


        drawByDataWithQuestionMark();
    }

    public void drawByDataWithQuestionMark() {
        // ukazuju predoslu kartu, kym nie je otocena
        drawByDataAll(false);
        startQuestionMarkAnime();
    }

    public void drawByDataAll(boolean reverseShift) {
        // The pulse is stopped before the loop so that the loop, not stopQuestionMarkAnime, has
        // the final word on whether slot 0's number or joker shows.
        stopQuestionMarkAnime();

        int shift;
         if (reverseShift) shift = 1; else shift = 0;

        for (int i=0; i < numbers.length; i++) {
            // Slot i reads the card i places before the package index, moved back one more when
            // reverseShift is true. With index 20, slot 0 reads card 20 and slot 9 reads card 11;
            // with reverseShift, slot 0 reads card 19. Any index for which getByIndex returns null
            // leaves the slot empty.
            int packageIndex = Data.data.cardsPackage.index - i - shift;
            CardInfo cardInfo = Data.data.cardsPackage.getByIndex(packageIndex);
            if (cardInfo != null)
            {
                if (!cardInfo.isJoker()) {
                    jokerText[i].invisible();
                    numbers[i].setText(cardInfo.getValue().getCardNumber());
                    numbers[i].color(cardInfo.getColor());
                    numbers[i].setVisible(true);
                } else {
                    jokerText[i].visible();
                    numbers[i].setVisible(false);
                }
                bg[i].visible();
            } else {
                numbers[i].setVisible(false);
                jokerText[i].invisible();
                bg[i].invisible();
            }
            // The scale is reset on each redraw, so a number scaled elsewhere returns to normal
            // size.
            numbers[i].setScale(1);
        }
    }



    public void startQuestionMarkAnime() {
        // Slot 0's number and joker are hidden so only the question mark shows there.
        numbers[0].setVisible(false);
        jokerText[0].invisible();
        questionMark.visible();

        // The pulse grows to 1.15 over 0.1 s and shrinks to 0.8 over 0.3 s, a 0.4 s cycle that
        // forever repeats.
        Action big = Actions.scaleTo(1.15f, 1.15f, 0.1f);
        Action small = Actions.scaleTo(0.8f, 0.8f, 0.3f);

        questionMark.addAction(Actions.forever(Actions.sequence(big, small)));
    }

    public void stopQuestionMarkAnime() {
        if (numbers[0] != null) {
            // Only the question mark's own actions are cleared. Its scale is reset because the
            // pulse may have stopped mid-size.
            questionMark.clearActions();
            questionMark.setScale(1);
            questionMark.invisible();
            // From gamble index 5 on, slot 0 keeps whatever visibility it had; below 5 its number
            // and joker are hidden along with the question mark.
            if (Data.data.gambleIndex < 5) {
                numbers[0].setVisible(false);
                jokerText[0].invisible();
            }
        }
    }


}
