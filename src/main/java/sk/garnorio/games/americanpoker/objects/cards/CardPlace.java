/*
 * One card slot on the table that draws a card's face or back in a NORMAL, HELD or WIN look, plus
 * the held or win tab, a looping mini star, a pulsing question mark for the gamble round and a
 * bonus corner mark. setCardInfo stores the card, and drawByState sets the visible sprites from
 * cardInfo and state. setBack saves the state in lastState, so setImageAsBefore can bring back
 * both the face and the look. A touch after a deal toggles the hold, then updates the shared Data,
 * the game state, the info text, the play buttons and the paytable's chance display.
 */
package sk.garnorio.games.americanpoker.objects.cards;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.americanpoker.actions.GameActions;
import sk.garnorio.games.americanpoker.data.CardInfo;
import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.data.WinChecker;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.enums.ButtonState;
import sk.garnorio.games.americanpoker.enums.CardState;
import sk.garnorio.games.americanpoker.enums.GameState;
import sk.garnorio.games.americanpoker.objects.AGGroup;
import sk.garnorio.games.americanpoker.objects.AGSprite;
import sk.garnorio.games.americanpoker.objects.BitmapText;
import sk.garnorio.games.americanpoker.objects.OM;
import sk.garnorio.games.americanpoker.objects.box.InfoText;
import sk.garnorio.games.americanpoker.sound.SoundPlayer;
import sk.garnorio.games.americanpoker.utils.Rand;

public class CardPlace extends AGGroup
{
    // main
    public CardInfo cardInfo = CardInfo.BACK_CARD;
    public CardState state = CardState.NORMAL;
    /**
     * Saved by setBack and restored by setImageAsBefore; calling setBack twice in a row overwrites
     * it with NORMAL.
     */
    public CardState lastState = CardState.NORMAL;

    // cards
    private final AGSprite bgNormal = new AGSprite(Asset.gfx_card_blank);
    private final AGSprite bgSmall = new AGSprite(Asset.gfx_card_small);
    /**
     * Left x of the value text; drawByState uses valuex10 instead when the card's weight is 10,
     * moving the text 8 pixels right (34 instead of 26). valuey is measured down from the top
     * edge.
     */
    private final int valuex = 26;
    private final int valuex10 = 34;
    private final int valuey = 76;
    private final BitmapText cardImageValue = BitmapText.builder.getCardFont("").align(Align.center);
    private final AGSprite cardImageSymbol = new AGSprite(Asset.gfx_symbol_diamond_24);
    private final AGSprite cardImageBig = new AGSprite(Asset.gfx_card_back);

    private final AGSprite imgHeld = new AGSprite(Asset.gfx_tab_held);
    private final AGSprite imgWin = new AGSprite(Asset.gfx_tab_win);

    // question mark
    private final AGSprite questionMark = new AGSprite(Asset.gfx_question_mark);

    // stars
    private AGSprite[] stars = new AGSprite[4];

    private final int STAR_SHIFT_DOWN = 30;

    // mini star
    private final AGSprite miniStar = new AGSprite(Asset.gfx_mini_star);

    /**
     * Distance from the top edge to the bonus mark's top-right corner: flush in the NORMAL look,
     * 42 pixels lower in the other looks.
     */
    private final int bonusCornerOffsetNormal = 0;
    private final int bonusCornerOffsetDown = 42;
    private final AGSprite bonusMark = new AGSprite(Asset.gfx_bonus_mark);

    // position number
    public final int positionIndex;

    public CardPlace(int x, int y, int index)
    {
        positionIndex = index;

        // group
        setPosition(x, y);
        // The group's bounds come from the full background, so every position measured from
        // getHeight() refers to it, even in the HELD and WIN looks.
        setSize(bgNormal.getWidth(), bgNormal.getHeight());

        float tabx = (getWidth() - imgHeld.getWidth()) / 2;
        float taby = getHeight() - imgHeld.getHeight();
        // Children draw in the order they are added, so the tabs, added before the backgrounds,
        // are drawn beneath them.
        imgHeld.setVisible(false);
        imgHeld.setPosition(tabx, taby);
        addActor(imgHeld);

        imgWin.setVisible(false);
        imgWin.setPosition(tabx, taby);
        addActor(imgWin);

        // mini star
        miniStar.setPosition(33, 196, Align.center);
        miniStar.setOrigin(Align.center);
        // Scale 0 and alpha 0 keep the mini star invisible until getMiniStarAnimation raises them;
        // each slot starts at its own random angle.
        miniStar.setScale(0);
        miniStar.addAction(Actions.alpha(0));
        miniStar.setRotation(Rand.random.nextFloat() * 360);
        addActor(miniStar);

        // solid background
        addActor(bgNormal);
        bgSmall.setVisible(false);
        addActor(bgSmall);

        // stars background
        for (int i = 0; i < stars.length; i++)
        {
            AGSprite star = new AGSprite(Asset.gfx_white_star);
            star.setPosition(getWidth() / 2, getHeight() / 2 - STAR_SHIFT_DOWN, Align.center);
            star.setOrigin(Align.center);
            star.setVisible(false);
            star.setScale(1 - i * 0.05f);
            star.addAction(Actions.alpha(0.75f));
            stars[i] = star;
            addActor(star);
        }

        // image
        addActor(cardImageBig);

        cardImageValue.setPosition(valuex, getHeight() - valuey);
        cardImageValue.setVisible(false);
        addActor(cardImageValue);

        cardImageSymbol.setPosition(0, getHeight() - cardImageSymbol.getHeight());
        cardImageSymbol.setVisible(false);
        addActor(cardImageSymbol);

        questionMark.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        questionMark.setOrigin(Align.center);
        questionMark.setVisible(false);
        addActor(questionMark);

        // bonus mark
        bonusMark.setPosition(getWidth(), getHeight() - bonusCornerOffsetNormal, Align.topRight);
        bonusMark.setVisible(false);
        addActor(bonusMark);

        // click
        addListener(new InputListener()
        {
            @Override
            public boolean touchDown(InputEvent e, float x, float y, int p, int b)
            {
                // Holding only works right after the first deal or while cards are already held,
                // and never while Data.data.justInserting is set.
                if ((Data.data.gameState == GameState.DEALT_1 || Data.data.gameState == GameState.HELD) && !Data.data.justInserting)
                {
                    // toggle
                    CardPlace.this.toggleHeld();

                    // state
                    boolean held = state == CardState.HELD;

                    // play sound
                    if (held)
                        SoundPlayer.play(Asset.mfx_hold);
                    else
                        SoundPlayer.play(Asset.mfx_unhold);

                    // remember held card
                    Data.data.heldInfo.setHeld(positionIndex, held);

                    // state
                    if (Data.data.heldInfo.getHeldCount() > 0)
                    {
                        // At least one held card moves the game to HELD and turns Deal into Draw;
                        // bet up and bet down go OFF right after allToNormal, and the bet returns
                        // to its first-deal value. Example: holding the first card raises the
                        // count from 0 to 1 and lands here.
                        Data.data.gameState = GameState.HELD;
                        OM.infoText.show(InfoText.TEXT_PRESS_DRAW, true);
                        GameActions.setButtonAsDraw();

                        // buttons
                        OM.buttonsPanelPlay.allToNormal();
                        OM.buttonsPanelPlay.betUp.setState(ButtonState.OFF);
                        OM.buttonsPanelPlay.betDown.setState(ButtonState.OFF);
                        GameActions.setBetAsWasInFirstDeal();
                    }
                    else
                    {
                        // Releasing the last held card (count back to 0) returns the game to
                        // DEALT_1, with the Deal button and every play button normal.
                        Data.data.gameState = GameState.DEALT_1;
                        OM.infoText.show(InfoText.TEXT_HOLD_OR_DEAL, true);
                        GameActions.setButtonAsDeal();

                        // buttons
                        OM.buttonsPanelPlay.allToNormal();
                    }

                    // paytable check
                    WinChecker.checkChance(true);
                    // Runs after every toggle, whether the card became held or not, so the chance
                    // display follows the current hold.
                    OM.paytable.showChance();
                }
                // Returning true marks the touch as handled by this listener.
                return true;
            }
        });
    }

    public void setImageAsBefore()
    {
        // setCardInfo first redraws with the current state (NORMAL after setBack); the saved state
        // is then restored and drawn again.
        setCardInfo(cardInfo);
        state = lastState;
        drawByState();
    }

    public void setCardInfo(CardInfo cardInfo)
    {
        this.cardInfo = cardInfo;

        cardImageBig.setVisible(true);
        // The big face is set here; drawByState may swap in the small face for HELD or WIN, and it
        // hides the value and symbol for a joker.
        cardImageBig.setTexture(cardInfo.getCardFaceBig());

        cardImageValue.setVisible(true);
        cardImageValue.setText(cardInfo.getValue().getCardNumber());
        cardImageValue.color(cardInfo.getColor());

        cardImageSymbol.setVisible(true);
        cardImageSymbol.setTexture(cardInfo.getAsset24());

        drawByState();
    }

    public void setBack()
    {
        lastState = state;
        state = CardState.NORMAL;
        drawByState();

        // drawByState in NORMAL puts the face back up, so the back texture and the hidden value
        // and symbol must come after it.
        cardImageBig.visible();
        cardImageBig.setTexture(Asset.gfx_card_back);

        cardImageSymbol.setVisible(false);
        cardImageValue.setVisible(false);
    }

    /**
     * Flips NORMAL to HELD and HELD to NORMAL; a WIN card stays WIN, and the method returns false
     * for it.
     */
    public boolean toggleHeld()
    {
        if (state == CardState.NORMAL)
            state = CardState.HELD;
        else if (state == CardState.HELD)
            state = CardState.NORMAL;
        drawByState();

        return state == CardState.HELD;
    }

    public void setWin()
    {
        state = CardState.WIN;
        drawByState();
    }

    public void drawByState()
    {
        // The symbol sits 54 pixels below the top of whichever background is in use.
        int smallSymbolShift = 54;
        int valuexshift;
        if (cardInfo.getValue().getWeight() == 10)
            valuexshift = valuex10;
        else
            valuexshift = valuex;

        // Both star animations stop on every redraw; only the HELD and WIN looks start the mini
        // star again.
        stopStarAnimation();
        stopMiniStarAnime();

        if (state == CardState.NORMAL)
        {
            bgNormal.setVisible(true);
            bgSmall.setVisible(false);

            cardImageBig.setTexture(cardInfo.getCardFaceBig());
            cardImageSymbol.setVisible(true);
            cardImageSymbol.setPosition(0, getHeight() - cardImageSymbol.getHeight() - smallSymbolShift);
            cardImageValue.setVisible(true);
            cardImageValue.setPosition(valuexshift, getHeight() - valuey);

            imgHeld.setVisible(false);
            imgWin.setVisible(false);
        }
        else if (state == CardState.HELD)
        {
            bgNormal.setVisible(false);
            bgSmall.setVisible(true);

            cardImageBig.setTexture(cardInfo.getCardFaceSmall());
            cardImageSymbol.setVisible(true);
            // Measured from bgSmall's height rather than the group's, and the value text drops 30
            // pixels, to fit the small face.
            cardImageSymbol.setPosition(0, bgSmall.getHeight() - cardImageSymbol.getHeight() - smallSymbolShift);
            cardImageValue.setVisible(true);
            cardImageValue.setPosition(valuexshift, getHeight() - valuey - 30);

            imgHeld.setVisible(true);
            imgWin.setVisible(false);

            startMiniStarAnime();
        }
        else if (state == CardState.WIN)
        {
            bgNormal.setVisible(false);
            bgSmall.setVisible(true);

            cardImageBig.setTexture(cardInfo.getCardFaceSmall());
            cardImageSymbol.setVisible(true);
            cardImageSymbol.setPosition(0, bgSmall.getHeight() - cardImageSymbol.getHeight() - smallSymbolShift);
            cardImageValue.setVisible(true);
            cardImageValue.setPosition(valuexshift, getHeight() - valuey - 30);

            imgHeld.setVisible(false);
            imgWin.setVisible(true);

            startMiniStarAnime();
        }

        // A joker keeps its face texture but shows neither the corner value nor the symbol, in any
        // state.
        if (cardInfo.isJoker())
        {
            cardImageSymbol.invisible();
            cardImageValue.setVisible(false);
        }
    }

    //*** STAR ANIMATION *****************************************

    public void stopStarAnimation()
    {
        for (AGSprite s : stars)
        {
            s.setVisible(false);
            s.clearActions();
        }
    }

    //*** BONUS MARK ****************************************************

    public void showBonusMark()
    {
        // position
        if (state != CardState.NORMAL)
            bonusMark.setPosition(getWidth(), getHeight() - bonusCornerOffsetDown, Align.topRight);
        else
            bonusMark.setPosition(getWidth(), getHeight() - bonusCornerOffsetNormal, Align.topRight);

        // The position follows the state at the moment of the call; a later state change does not
        // move a mark that is already showing.
        bonusMark.setVisible(true);
    }

    public void hideBonusMark()
    {
        bonusMark.setVisible(false);
    }

    // *** question mark animation ************************

    public void startQuestionMarkAnime()
    {
        questionMark.setVisible(true);
        // Each loop pass re-checks visibility, grows to 1.15 over 0.1 s and shrinks to 0.8 over
        // 0.3 s, so one pulse lasts 0.4 s.
        Action big = Actions.scaleTo(1.15f, 1.15f, 0.1f);
        Action small = Actions.scaleTo(0.8f, 0.8f, 0.3f);
        // The loop keeps running after the game leaves GAMBLE and only hides the mark on each
        // pass; it stops only when stopQuestionMarkAnime clears it.
        Action invisible = Actions.run(new Runnable()
        {
            @Override
            public void run()
            {
                if (Data.data.gameState == GameState.GAMBLE)
                    questionMark.visible();
                else
                    questionMark.invisible();
            }
        });
        questionMark.addAction(Actions.forever(Actions.sequence(invisible, big, small)));
    }

    public void stopQuestionMarkAnime()
    {
        questionMark.clearActions();
        // Clearing actions can leave the scale mid-pulse, so it is set back to 1.
        questionMark.setScale(1);
        questionMark.setVisible(false);
    }

    // *** mini star animation ****************************

    private Action getMiniStarAnimation()
    {
        float upTime = 0.2f;
        float downTime = 2f;

        // One duration is drawn per call and reused by every pass of the returned loop.
        float rotDur = Rand.nextFloat(2.2f, 5f);
        Action rot = Actions.rotateBy(-(180 - 20), rotDur);

        Action max = Actions.scaleTo(1, 1, upTime);
        Action min = Actions.scaleTo(0.2f, 0.2f, downTime);

        Action fin = Actions.alpha(0.8f, upTime);
        Action out = Actions.alpha(0f, downTime);

        Action scaleToZero = Actions.scaleTo(0, 0);
        SequenceAction zeroToMaxToZero = Actions.sequence();
        zeroToMaxToZero.addAction(Actions.parallel(max, fin));
        zeroToMaxToZero.addAction(Actions.parallel(min, out));
        // Snaps back to scale 0 after fading out, so the next pass grows from nothing.
        zeroToMaxToZero.addAction(scaleToZero);

        Action rotAlphaScale = Actions.parallel(rot, zeroToMaxToZero);

        // Pads each pass to 5 s: when rotDur is at least the 2.2 s of the scale and alpha
        // sequence, the parallel lasts rotDur. Example: rotDur 3 rotates 160 degrees over 3 s,
        // then waits 2 s.
        Action delay = Actions.delay(5f - rotDur);

        return Actions.forever(Actions.sequence(rotAlphaScale, delay));
    }

    private void startMiniStarAnime()
    {
        // Clearing first keeps a second forever loop from stacking on top of the first.
        miniStar.clearActions();
        miniStar.addAction(getMiniStarAnimation());
    }

    public void stopMiniStarAnime()
    {
        miniStar.clearActions();
    }
}
