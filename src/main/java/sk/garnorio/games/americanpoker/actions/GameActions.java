/*
 * Runs a video-poker round through the shared state in Data.data and the screen objects in OM.
 * deal() either starts a new hand (shuffleAndDeal, which may first play runShuffleAction, then
 * dealFirstTime and autohold) or draws replacements for the cards not held (dealSecondTime). The
 * draw then leads to runAllWinsActions, runWinAction, runBonusAction, runFullBonusAction and
 * showGambleScene, and from there to takeWin and back to showPlaySceneReadyToPlay. Each step
 * queues scene2d actions on OM.actionRunner or on an actor, and the last runnable of each sequence
 * calls the next step, so gameState is set both when a step is queued and when its animation ends.
 * The credit, wallet and win setters write Data.data and redraw the matching box, so all money
 * changes should go through them.
 */
package sk.garnorio.games.americanpoker.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import java.util.Date;

import sk.garnorio.games.americanpoker.data.CardInfo;
import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.data.DebugHelper;
import sk.garnorio.games.americanpoker.data.WinChecker;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.enums.ButtonState;
import sk.garnorio.games.americanpoker.enums.GameState;
import sk.garnorio.games.americanpoker.objects.AGSprite;
import sk.garnorio.games.americanpoker.objects.BitmapText;
import sk.garnorio.games.americanpoker.objects.OM;
import sk.garnorio.games.americanpoker.objects.box.InfoText;
import sk.garnorio.games.americanpoker.objects.cards.CardPlace;
import sk.garnorio.games.americanpoker.persistence.PersistenceManager;
import sk.garnorio.games.americanpoker.sound.AudioPlayer;
import sk.garnorio.games.americanpoker.sound.SoundPlayer;
import sk.garnorio.games.americanpoker.utils.G;
import sk.garnorio.games.americanpoker.utils.NotifyUtils;
import sk.garnorio.games.americanpoker.utils.Rand;
import sk.garnorio.games.americanpoker.utils.ToastUtils;

/**
 * Only static members and static state, so there is one round at a time for the whole app.
 */
public class GameActions {
    /**
     * Pause in seconds between a deal or draw click and the first card appearing.
     */
    private static float waitAfterClick           = 0.33f;
    /**
     * The three speed arrays are indexed by Data.data.settingsSpeed, so that setting must be 0, 1
     * or 2; each value is the gap in seconds after one card, and index 2 is the fastest.
     */
    private static float[] firstDealSpeeds        = {0.2f, 0.15f, 0.1f};
    private static float[] secondDealSpeeds       = {0.3f, 0.2f, 0.1f};
    private static float[] autoholdSpeeds         = {0.17f, 0.12f, 0.07f};

    private static Action cherryBonusArrowsAction = null;
    private static Action pokerBonusArrowsAction  = null;

    /**
     * Guards rateGame against repeated taps; it is set back to true by the delayed runnable or by
     * the offline branch.
     */
    private static boolean buttonRateGameActive = true;

    /**
     * Only ever lowers the bet: for example, with firstDealBetIndex 1 and currentBetIndex 3 the
     * index returns to 1 and the boxes are redrawn, while a lower or equal index is left alone.
     */
    public static void setBetAsWasInFirstDeal() {
        if (Data.data.currentBetIndex > Data.data.firstDealBetIndex) {
            Data.data.currentBetIndex = Data.data.firstDealBetIndex;
            setBetByCurrentBetIndex();
        }
    }

    /**
     * Moves the whole credit into the wallet and leaves credit at zero.
     */
    public static void creditToWallet() {
        addToWallet(Data.data.credit);
        setCredit(0);
    }

    /**
     * subtractFromWallet clamps at the wallet balance, so credit gains only what was really taken:
     * a unit of 100 with 40 in the wallet leaves the wallet at 0 and adds 40 to credit.
     */
    public static void walletToCredit() {
        long sum = Data.data.getWalletToCreditOneUnit();
        sum = subtractFromWallet(sum);
        addToCredit(sum);
    }

    /**
     * Changes no data; it redraws betBox and paytable from the current index, so call it after
     * changing currentBetIndex.
     */
    public static void setBetByCurrentBetIndex() {
        OM.betBox.draw();
        OM.paytable.drawByBet();
    }

    /**
     * All credit writes pass through here so creditBox always shows Data.data.credit.
     */
    public static void setCredit(long credit) {
        Data.data.credit = credit;
        OM.creditBox.drawByData();
    }

    public static void setWinSumAsDouble() {
        setWinSum(Data.data.win * 2);
    }

    public static void setWinSum(long sum) {
        Data.data.win = sum;
        OM.winBox.drawByData();
    }

    public static void addToWinSum(long sum) {
        setWinSum(Data.data.win + sum);
    }

    /**
     * If the credit cannot cover the current bet, the bet first drops to the largest bet that
     * fits. For example, with bets 1, 2 and 5, a credit of 3 and the bet at 5, the bet moves to 2
     * and the credit becomes 1.
     */
    public static void decrementCreditAboutBet() {
        if (Data.data.credit < Data.data.betsArray[Data.data.currentBetIndex]) {
            setBetToMax(Data.data.credit);
        }

        setCredit(Data.data.credit - Data.data.betsArray[Data.data.currentBetIndex]);
    }

    /**
     * Scans from the highest index down and stops at the first bet not above max. If no bet fits,
     * the index and the display are left unchanged.
     */
    public static void setBetToMax(long max) {
        for (int i = Data.data.betsArray.length - 1; i >= 0; i--) {
            if (Data.data.betsArray[i] <= max) {
                Data.data.currentBetIndex = i;
                setBetByCurrentBetIndex();
                break;
            }
        }
    }

    public static void addToCredit(long sum) {
        setCredit(Data.data.credit + sum);
    }

    public static void addToWallet(long sum) {
        setWallet(Data.data.wallet + sum);
    }

    /**
     * Returns the amount actually removed: with 30 in the wallet and a request for 50, the wallet
     * becomes 0 and 30 is returned.
     */
    public static long subtractFromWallet(long sum) {
        if (sum <= Data.data.wallet) {
            setWallet(Data.data.wallet - sum);
        } else {
            long oldWalletValue = Data.data.wallet;
            setWallet(0L);
            sum = oldWalletValue;
        }

        return sum;
    }

    public static void setWallet(long sum) {
        Data.data.wallet = sum;
        // The wallet box sits on the play button panel, so it is redrawn there.
        OM.buttonsPanelPlay.walletBox.drawByData();
    }

    public static void deal() {
        // Only these states start a new hand, and HELD draws; every other state (shuffling,
        // dealing, autohold, win, gamble, idle) ignores the press, so clicks during an animation
        // do nothing.
        if (Data.data.gameState == GameState.READY_TO_PLAY || Data.data.gameState == GameState.DEALT_1 || Data.data.gameState == GameState.DEALT_2) {
            shuffleAndDeal();
        } else if (Data.data.gameState == GameState.HELD) {
            dealSecondTime();
        }
    }

    /**
     * Each of the five card places moves to the middle place's x, jitters 12 times while its
     * z-order rotates, then moves back to its own x. Only place 0's sequence carries the sounds
     * and the final runnable that restores z-order and calls dealFirstTime. Places 0 to 4 are used
     * by fixed index, so exactly five places are needed.
     */
    public static void runShuffleAction() {
        System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
        System.out.println("shuffle animation");

        Data.data.gameState = GameState.SHUFFLING;
        OM.infoText.show(InfoText.TEXT_SHUFFLING);

        OM.cards.resetCardsForPlay();

        // All places share one y; the x of place 2 is the gathering point.
        final float y = OM.cards.cardPlaces[0].getY();
        float x1 = OM.cards.cardPlaces[0].getX();
        float x2 = OM.cards.cardPlaces[1].getX();
        final float x3 = OM.cards.cardPlaces[2].getX();
        float x4 = OM.cards.cardPlaces[3].getX();
        float x5 = OM.cards.cardPlaces[4].getX();

        final float[] originals = {x1, x2, x3, x4, x5};

        // Saved so the stacking can be restored afterwards; the wrap below treats entry 0 as the
        // lowest z and entry 4 as the highest.
        final int[] originalZPositions = {
                OM.cards.cardPlaces[0].getZIndex(),
                OM.cards.cardPlaces[1].getZIndex(),
                OM.cards.cardPlaces[2].getZIndex(),
                OM.cards.cardPlaces[3].getZIndex(),
                OM.cards.cardPlaces[4].getZIndex()
        };

        float dur1 = 0.2f;

        for (int i = 0; i < OM.cards.cardPlaces.length; i++) {
            final int placeIndex = i;

            // Built now but added at the end of the sequence, after the jitter steps.
            Action moveBack = Actions.moveTo(originals[i], y, dur1);

            SequenceAction seq = Actions.sequence();
            ParallelAction pa = Actions.parallel();
            if (i == 0) {
                pa.addAction(SoundPlayer.playAction(Asset.mfx_cards_move));
            }
            // all cards gather around the middle card position
            pa.addAction(Actions.moveTo(x3, y, dur1));
            seq.addAction(pa);

            int actZpos = OM.cards.cardPlaces[i].getZIndex();
            // Twelve steps of 0.05 s. The z-index falls by one each step and wraps from below the
            // lowest original to the highest: with originals 3 to 7, a place at 4 goes 3, 7, 6, 5
            // and so on.
            for (int ii = 0; ii < 12; ii++) {
                actZpos--;
                if (actZpos < originalZPositions[0]) {
                    actZpos = originalZPositions[4];
                }

                final int newZpos = actZpos;
                ParallelAction parallel = Actions.parallel();

                if (i == 0 && ii == 0) {
                    parallel.addAction(SoundPlayer.playAction(Asset.mfx_cards_shuffle));
                }
                parallel.addAction(Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        OM.cards.cardPlaces[placeIndex].setZIndex(newZpos);
                    }
                }));
                // Each jitter lands somewhere within 20 either side of the gathering x.
                parallel.addAction(Actions.moveTo(getRandomX(x3), y, 0.05f));
                seq.addAction(parallel);
            }

            ParallelAction para = Actions.parallel();
            if (i == 0) {
                para.addAction(SoundPlayer.playAction(Asset.mfx_cards_move));
            }
            para.addAction(moveBack);
            seq.addAction(para);

            // Every place's sequence lasts the same time (0.2 + 12 × 0.05 + 0.2 s), so when place
            // 0's sequence ends all places are back and the deal can start.
            if (i == 0) {
                seq.addAction(Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        for (int ii = 0; ii < OM.cards.cardPlaces.length; ii++) {
                            OM.cards.cardPlaces[ii].setZIndex(originalZPositions[ii]);
                        }

                        dealFirstTime();
                    }
                }));
            }

            OM.cards.cardPlaces[i].addAction(seq);
        }
    }

    /**
     * Subtracting 20 from Rand.nextFloat(40) centres the spread, so a value of 0 to 40 gives an x
     * up to 20 on either side of center.
     */
    public static float getRandomX(float center) {
        return Rand.nextFloat(40) + center - 20;
    }

    public static void shuffleAndDeal() {
        // The deck data is shuffled before the animation starts, so the cards dealt at its end
        // come from the new order.
        if (Data.data.cardsPackage.mustShuffle()) {
            Data.data.cardsPackage.shuffle();
            runShuffleAction();
        } else {
            dealFirstTime();
        }
    }

    /**
     * Clears holds and win checks, and records the bet so setBetAsWasInFirstDeal can later cap a
     * raised bet. Each card is taken from the deck only when its runnable fires, not when the
     * sequence is built. The sequence ends with state DEALT_1 and a call to autohold.
     */
    public static void dealFirstTime() {
        Data.data.gameState = GameState.DEALING_1;
        Data.data.heldInfo.unholdAll();
        Data.data.firstDealBetIndex = Data.data.currentBetIndex;

        WinChecker.resetAll();

        OM.infoText.show(InfoText.TEXT_DEALING_CARDS_1);

        OM.paytable.hideWin();

        OM.cards.resetCardsForPlay();

        SequenceAction mainSequence = Actions.sequence();
        mainSequence.addAction(Actions.delay(waitAfterClick));
        // At speed 0 the timeline is 0.33 s plus 4 × 0.2 s plus 0.1 s for the last card, so
        // autohold starts about 1.23 s after the click.
        float wait = firstDealSpeeds[Data.data.settingsSpeed];

        for (final CardPlace cardPlace : OM.cards.cardPlaces) {
            ParallelAction parallel = Actions.parallel();
            parallel.addAction(SoundPlayer.playAction(Asset.mfxCard.get(cardPlace.positionIndex)));
            parallel.addAction(Actions.run(new Runnable() {
                @Override
                public void run() {
                    CardInfo nextCardInfo = Data.data.cardsPackage.next();
                    cardPlace.setCardInfo(nextCardInfo);
                }
            }));

            // Position 4 is the last card, so it gets only a short fixed pause before the
            // completion runnable.
            if (cardPlace.positionIndex < 4) {
                parallel.addAction(Actions.delay(wait));
            } else {
                parallel.addAction(Actions.delay(0.1f));
            }

            mainSequence.addAction(parallel);
        }

        mainSequence.addAction(Actions.run(new Runnable() {
            @Override
            public void run() {
                Data.data.gameState = GameState.DEALT_1;
                autohold();
            }
        }));

        OM.actionRunner.addAction(mainSequence);
    }

    /**
     * If a chance exists and autohold is on, the suggested positions are held one by one and the
     * state moves to HELD, ready to draw. Otherwise the state stays DEALT_1 and the player
     * chooses. Both paths end in showIdleScene, which changes the scene only when credit is zero
     * or less.
     */
    public static void autohold() {
        WinChecker.checkChance(false);

        if (WinChecker.isChance() && Data.data.settingsAutohold) {
            Data.data.gameState = GameState.AUTOHOLD;
            OM.infoText.show(InfoText.TEXT_AUTOHOLDING);

            SequenceAction mainSequence = Actions.sequence();
            float wait = autoholdSpeeds[Data.data.settingsSpeed];
            int posIndex = 1;
            for (final int pos : WinChecker.getPositions()) {
                ParallelAction parallel = Actions.parallel();
                parallel.addAction(SoundPlayer.playAction(Asset.mfx_hold));
                parallel.addAction(Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // toggleHeld returns the place's new state, and heldInfo is set to match,
                        // so the later draw sees the same holds as the screen.
                        boolean held = OM.cards.cardPlaces[pos].toggleHeld();
                        Data.data.heldInfo.setHeld(pos, held);
                    }
                }));

                // posIndex counts from 1, so only the last held position gets the short 0.1 s
                // pause.
                if (posIndex < WinChecker.getPositions().length) {
                    parallel.addAction(Actions.delay(wait));
                } else {
                    parallel.addAction(Actions.delay(0.1f));
                }

                posIndex++;
                mainSequence.addAction(parallel);
            }

            mainSequence.addAction(Actions.run(new Runnable() {
                @Override
                public void run() {
                    Data.data.gameState = GameState.HELD;
                    OM.paytable.showChance();

                    // The button becomes DRAW, and bet up and down are turned off so the bet
                    // cannot change between the two deals.
                    setButtonAsDraw();
                    OM.buttonsPanelPlay.allToNormal();
                    OM.buttonsPanelPlay.betUp.setState(ButtonState.OFF);
                    OM.buttonsPanelPlay.betDown.setState(ButtonState.OFF);

                    OM.infoText.show(InfoText.TEXT_PRESS_DRAW, true);
                    showIdleScene();
                }
            }));

            OM.actionRunner.addAction(mainSequence);

        } else {
            // No automatic holds: the button stays DEAL, so a press redeals through deal() unless
            // cards are held first.
            setButtonAsDeal();
            OM.buttonsPanelPlay.allToNormal();
            OM.infoText.show(InfoText.TEXT_HOLD_OR_DEAL, true);
            showIdleScene();
        }
    }

    /**
     * Only places that are not held get new cards. Card sounds are numbered in dealing order from
     * 0, not by position. If every card is held, the sequence is just the click pause and the
     * completion runnable.
     */
    public static void dealSecondTime() {
        Data.data.gameState = GameState.DEALING_2;
        OM.infoText.show(InfoText.TEXT_DEALING_CARDS_2);
        OM.cards.resetNotHoldedCards();

        SequenceAction mainSequence = Actions.sequence();
        mainSequence.addAction(Actions.delay(waitAfterClick));
        float wait = secondDealSpeeds[Data.data.settingsSpeed];
        // Counts down as cards are queued, so the last drawn card gets a 0.2 s pause instead of
        // the speed-based gap.
        int remainingCards = Data.data.heldInfo.getNotHeldCount();
        int cardSoundIndex = 0;

        for (final CardPlace cardPlace : OM.cards.cardPlaces) {
            if (Data.data.heldInfo.heldInfo[cardPlace.positionIndex]) {
                continue;
            }

            ParallelAction parallel = Actions.parallel();
            parallel.addAction(SoundPlayer.playAction(Asset.mfxCard.get(cardSoundIndex++)));
            parallel.addAction(Actions.run(new Runnable() {
                @Override
                public void run() {
                    CardInfo next = Data.data.cardsPackage.next();
                    cardPlace.setCardInfo(next);
                }
            }));

            if (remainingCards > 1) {
                parallel.addAction(Actions.delay(wait));
            } else {
                parallel.addAction(Actions.delay(0.2f));
            }
            remainingCards--;
            mainSequence.addAction(parallel);
        }


        mainSequence.addAction(Actions.run(new Runnable() {
            @Override
            public void run() {
                Data.data.gameState = GameState.DEALT_2;
                // All play buttons stay off while wins and bonuses animate; showGambleScene or
                // showIdleScene turns them back on.
                OM.buttonsPanelPlay.allToOff();

                runAllWinsActions();
            }
        }));

        OM.actionRunner.addAction(mainSequence);
    }

    /**
     * The player always passes on to runBonusAction. With a win, that happens only after
     * getWinLength seconds, a wait kept even when sound is off, so the bonus does not start over
     * the win display.
     */
    public static void runWinAction() {
        if (WinChecker.isWin()) {
            Data.data.gameState = GameState.WIN;
            OM.infoText.show(InfoText.TEXT_WIN + WinChecker.getWin().getTitle());

            // Wins with index 5 or lower use a SoundPlayer effect, and higher ones use
            // AudioPlayer's win sound, which showGambleScene and showPlaySceneReadyToPlay stop.
            if (WinChecker.getWin().getIndex() <= 5) {
                if (Data.data.settingsSound) {
                    Asset winSound = WinChecker.getWin().getWinSound();
                    SoundPlayer.play(winSound);
                }
            } else {
                if (Data.data.settingsSound) {
                    AudioPlayer.playWinSound(WinChecker.getWin());
                }
            }

            float winLength = SoundPlayer.getWinLength(WinChecker.getWin());

            // Winning cards are highlighted and marked held in heldInfo.
            for (final Integer pos : WinChecker.getPositions()) {
                OM.cards.cardPlaces[pos].setWin();
                Data.data.heldInfo.setHeld(OM.cards.cardPlaces[pos].positionIndex, true);
            }

            OM.paytable.showWin();

            // Added to the win sum, which was reset to 0 in runAllWinsActions, so the box shows
            // this hand's win.
            addToWinSum(WinChecker.getWin().getFullWin());

            OM.actionRunner.addAction(Actions.delay(winLength, Actions.run(new Runnable() {
                @Override
                public void run() {
                    runBonusAction();
                }
            })));

        } else {
            runBonusAction();
        }
    }

    /**
     * When the bonus is full, 18 bulbs go out from 17 down to 0, 0.07 s apart, and each moves a
     * share of bonusSum into the win. With bonusSum 100, moveUnit is 5 and moveUnitLast is 100 −
     * 85 = 15, so seventeen steps of 5 plus 15 move exactly 100. The sequence ends in
     * showGambleScene.
     */
    public static void runFullBonusAction() {
        if (Data.data.isFullBonus()) {
            OM.winBox.show(0);
            Data.data.gameState = GameState.WIN;
            OM.infoText.show(InfoText.TEXT_WIN_BONUS_CHERRY);
            OM.paytable.showWin();

            final long moveUnit = Data.data.bonusSum / 18;
            final long moveUnitLast = Data.data.bonusSum - (17 * moveUnit);

            SequenceAction finalSeq = Actions.sequence();
            for (int i = 17; i >= 0; i--) {
                final int bulbIndex = i;
                Action move = Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        OM.pairBonus.bulbsOn[bulbIndex].addAction(Actions.sequence(Actions.fadeOut(0.17f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                SoundPlayer.play(Asset.mfx_coin1);

                                // Bulb 0 fires last and sets sum and count to zero instead of
                                // subtracting, so no rounding remainder is left.
                                if (bulbIndex > 0) {
                                    addToWinSum(moveUnit);
                                    Data.data.bonusSum = Data.data.bonusSum - moveUnit;
                                    Data.data.bonusCount--;

                                    // Keeps bonusCount from going below zero if it started under
                                    // 17.
                                    if (Data.data.bonusCount < 0) Data.data.bonusCount = 0;
                                } else {
                                    addToWinSum(moveUnitLast);
                                    Data.data.bonusSum = 0;
                                    Data.data.bonusCount = 0;
                                }

                                OM.pairBonus.drawByDataSumOnly();
                                OM.pairBonus.bulbsOn[bulbIndex].invisible();
                            }
                        })));
                    }
                });

                finalSeq.addAction(Actions.parallel(move, Actions.delay(0.07f)));

            }

            Action lastSet = Actions.run(new Runnable() {
                @Override
                public void run() {
                    OM.pairBonus.drawByData();
                }
            });

            // Longer than the 0.17 s fade, so the coin runnable of bulb 0 has run before the full
            // redraw.
            finalSeq.addAction(Actions.delay(0.17f + 0.07f));
            finalSeq.addAction(lastSet);

            finalSeq.addAction(Actions.delay(0.5f));

            finalSeq.addAction(Actions.run(new Runnable() {
                @Override
                public void run() {
                    showGambleScene();
                    OM.winBox.hide();
                }
            }));

            OM.actionRunner.addAction(finalSeq);
        } else {
            showGambleScene();
        }
    }

    /**
     * The win sum is cleared before the check so that only this hand's win and bonus payouts end
     * up in it.
     */
    public static void runAllWinsActions() {
        OM.paytable.hideWin();
        setWinSum(0);
        WinChecker.checkWinsAndBonus();
        runWinAction();
    }

    /**
     * A bulb blink with the bonus sound after the first fade-in. It takes 5 × baseDur in all and
     * ends fully visible.
     */
    private static Action getOneBulbBlinkAndSound(float baseDur) {
        SequenceAction blinking = Actions.sequence();
        blinking.addAction(Actions.fadeIn(baseDur));
        blinking.addAction(SoundPlayer.playAction(Asset.mfx_cherry_bonus_1));
        blinking.addAction(Actions.fadeOut(baseDur));
        blinking.addAction(Actions.fadeIn(baseDur));
        blinking.addAction(Actions.fadeOut(baseDur));
        blinking.addAction(Actions.fadeIn(baseDur));

        return blinking;
    }


    //region bonus actions
    public static void runBonusAction() {
        // bonusCount is clamped to 0..17 because it indexes the 18 bulbsOn sprites. The two bonus
        // cards are marked, the bulb at the current count blinks for 0.65 s, then the bet is added
        // to bonusSum and the count rises. The sequence runs on OM.pairBonus rather than on
        // actionRunner and ends in runFullBonusAction.
        if (WinChecker.isBonus()) {
            OM.infoText.show(InfoText.TEXT_BONUS);

            if (Data.data.bonusCount >= 18) Data.data.bonusCount = 17;
            if (Data.data.bonusCount < 0) Data.data.bonusCount = 0;

            final Action blinkingWait = Actions.delay(0.65f);
            final Action gapWait = Actions.delay(0.1f);

            SequenceAction finalSequence = Actions.sequence();

            final int firstBonusCardIndex = WinChecker.getBonusCardIndex1();
            final int secondBonusCardIndex = WinChecker.getBonusCardIndex2();

            final RunnableAction markCardsBlock = Actions.run(new Runnable() {
                @Override
                public void run() {
                    OM.cards.hideBonusMarks();
                    OM.cards.cardPlaces[firstBonusCardIndex].showBonusMark();
                    OM.cards.cardPlaces[secondBonusCardIndex].showBonusMark();
                }
            });

            final Action blinkingBlock = Actions.run(new Runnable() {
                @Override
                public void run() {
                    // The bulb is picked before the count rises, so a count of 3 lights bulbsOn[3]
                    // and then becomes 4.
                    final AGSprite bulb = OM.pairBonus.bulbsOn[Data.data.bonusCount];
                    bulb.visible();
                    bulb.setScale(1);
                    // A zero-length fade hides the bulb at once, so the blink starts from
                    // transparent.
                    bulb.addAction(Actions.fadeOut(0));
                    final BitmapText sum = OM.pairBonus.bonus;
                    sum.setVisible(true);
                    sum.setNumberFormated(Data.data.bonusSum);

                    bulb.addAction(getOneBulbBlinkAndSound(0.1f));
                }
            });

            finalSequence.addAction(Actions.parallel(markCardsBlock, blinkingBlock, blinkingWait));

            Action addSumBlock = Actions.run(new Runnable() {
                @Override
                public void run() {
                    // The bonus pot grows by the current bet on each high pair.
                    Data.data.bonusSum += Data.data.getBet();
                    Data.data.bonusCount++;

                    OM.pairBonus.drawByData();
                }
            });
            finalSequence.addAction(addSumBlock);

            Action unmarkBlock = Actions.run(new Runnable() {
                @Override
                public void run() {
                    OM.cards.hideBonusMarks();
                }
            });
            finalSequence.addAction(unmarkBlock);

            finalSequence.addAction(gapWait);

            finalSequence.addAction(Actions.run(new Runnable() {
                @Override
                public void run() {
                    markCardsBlock.restart();
                    blinkingBlock.restart();
                    blinkingWait.restart();
                    addSumBlock.restart();
                    unmarkBlock.restart();
                    gapWait.restart();
                }
            }));

            // Gives the paid win a moment on screen before the full-bonus check.
            if (Data.data.win > 0) {
                finalSequence.addAction(Actions.delay(0.6f));
            }

            finalSequence.addAction(Actions.run(new Runnable() {
                @Override
                public void run() {
                    OM.cards.hideBonusMarks();
                    runFullBonusAction();
                }
            }));

            OM.pairBonus.addAction(finalSequence);
        } else {
            showGambleScene();
        }
    }

    /**
     * Scales to 1.3 over 2 × dur, down to 0.7 over dur, then back to 1 over dur / 2, for 3.5 × dur
     * in total.
     */
    private static Action getPokerBonusBulbAction(float dur) {
        Action scaleToMax = Actions.scaleTo(1.3f, 1.3f, dur * 2);
        Action scaleToMinFast = Actions.scaleTo(0.7f, 0.7f, dur);
        Action scaleToNormal = Actions.scaleTo(1, 1, dur / 2);

        return Actions.sequence(scaleToMax, scaleToMinFast, scaleToNormal);
    }
    //endregion bonus actions


    //region idle game actions
    public static void showIdleScene() {
        // Only goes idle when the player has no credit and is not already idle. The current state
        // is saved for hideIdleScene. showPlaySceneReadyToPlay resets the scene and sets
        // READY_TO_PLAY, which IDLE then overrides, and INSERT COINS is the only button left on.
        if (Data.data.gameState != GameState.IDLE &&
                Data.data.credit <= 0) {
            Data.data.beforeIdleGameState = Data.data.gameState;

            showPlaySceneReadyToPlay();
            Data.data.gameState = GameState.IDLE;
            setButtonAsDeal();
            OM.buttonsPanelPlay.allToOff();
            OM.buttonsPanelPlay.insertCoins.setState(ButtonState.NORMAL);
            OM.infoText.show(InfoText.TEXT_INSERT_COINS, true);
            OM.creditBox.startNoCreditAnimation();
        }
    }

    /**
     * Restores the state saved by showIdleScene, and resets the saved state to READY_TO_PLAY so a
     * later idle starts clean.
     */
    public static void hideIdleScene() {
        if (Data.data.gameState == GameState.IDLE) {
            OM.creditBox.stopNoCreditAnimation();

            Data.data.gameState = Data.data.beforeIdleGameState;
            Data.data.beforeIdleGameState = GameState.READY_TO_PLAY;

            if (Data.data.gameState == GameState.HELD) {
                setButtonAsDraw();
                OM.infoText.show(InfoText.TEXT_PRESS_DRAW, true);
            } else {
                setButtonAsDeal();

                if (Data.data.gameState == GameState.DEALT_1) {
                    OM.infoText.show(InfoText.TEXT_HOLD_OR_DEAL, true);
                } else {
                    OM.infoText.show(InfoText.TEXT_PRESS_DEAL_OR_BET, true);
                }
            }

            // A hand in progress (DEALT_1 or HELD) gets its cards and chance display back.
            // Otherwise the deck is reshuffled and marked with setAsMustShuffle, which
            // shuffleAndDeal checks through mustShuffle, so the next deal plays the shuffle
            // animation.
            if (Data.data.gameState == GameState.DEALT_1 ||
                    Data.data.gameState == GameState.HELD) {
                OM.cards.setAsBeforeIdle();

                if (WinChecker.isChance()) {
                    OM.paytable.showChance();
                }
            } else {
                Data.data.cardsPackage.shuffle();
                Data.data.cardsPackage.setAsMustShuffle();
            }
        }
    }

    /**
     * Resets the play scene for a new bet. win is written directly rather than through setWinSum,
     * so winBox is not redrawn here.
     */
    public static void showPlaySceneReadyToPlay() {
        Data.data.gameState = GameState.READY_TO_PLAY;
        Data.data.win = 0;
        OM.infoText.show(InfoText.TEXT_PRESS_DEAL_OR_BET, true);
        OM.backgroundPlay.visible();
        OM.backgroundGamble.invisible();
        OM.buttonsPanelPlay.visible();
        OM.buttonsPanelPlay.allToNormal();
        OM.buttonsPanelGamble.allToOff();
        OM.buttonsPanelGamble.invisible();
        setButtonAsDeal();
        OM.cards.resetCardsForPlay();
        OM.paytable.visible();
        OM.paytable.hideWin();
        OM.pairBonus.visible();
        OM.lastDealtCards.invisible();
        OM.lastDealtCards.stopQuestionMarkAnime();

        OM.doubleOrZero.invisible();
        OM.doubleOrZero.stopAllAnime();

        AudioPlayer.stopWinSound();
    }
    //endregion idle game actions


    //region gamble actions
    public static void showGambleScene() {
        // With no win, play goes straight back to the deal screen. With a win, coins and bonuses
        // are saved before gambling starts, and winCounter, which drives the rate dialog, goes up
        // by one.
        if (Data.data.win <= 0) {
            setButtonAsDeal();
            OM.buttonsPanelPlay.allToNormal();
            OM.infoText.show(InfoText.TEXT_PRESS_DEAL_OR_BET, true);
            showIdleScene();
        } else {
            AudioPlayer.stopWinSound();

            PersistenceManager.saveAllCoins();
            PersistenceManager.saveAllBonuses();

            Data.data.gameState = GameState.GAMBLE;
            Data.data.gambleIndex = 0;

            Data.data.winCounter += 1;

            OM.paytable.clearActions();
            OM.infoText.show(InfoText.TEXT_GAMBLE, true);
            OM.backgroundPlay.invisible();
            OM.backgroundGamble.visible();
            OM.buttonsPanelPlay.allToOff();
            OM.buttonsPanelPlay.invisible();
            OM.buttonsPanelGamble.visible();
            OM.buttonsPanelGamble.allToNormal();
            // Halving a win of 1 would take 0, so HALF is disabled.
            if (Data.data.win == 1) {
                OM.buttonsPanelGamble.half.setState(ButtonState.OFF);
            }
            OM.cards.resetCardsForGambleByIndex();
            OM.paytable.invisible();
            OM.pairBonus.invisible();
            OM.lastDealtCards.visible();
            OM.lastDealtCards.drawByDataWithQuestionMark();

            OM.doubleOrZero.visible();
            OM.doubleOrZero.startWaitAnime();
            AudioPlayer.playGambleWait(1);
        }
    }

    /**
     * Integer halving: a win of 7 moves 3 to credit and leaves 4 to gamble. Afterwards HALF stays
     * disabled while 1 or less remains.
     */
    public static void runTakeWinActionHalf() {
        Action completion = Actions.run(new Runnable() {
            @Override
            public void run() {
                OM.buttonsPanelGamble.allToNormal();
                if (Data.data.win <= 1) {
                    OM.buttonsPanelGamble.half.setState(ButtonState.OFF);
                }

                PersistenceManager.saveAllCoins();
            }
        });

        OM.actionRunner.addAction(Actions.sequence(takeWin(Data.data.win / 2), completion));
    }

    /**
     * Stops the gamble animations first, then moves the whole win to credit in steps before
     * returning to the play scene.
     */
    public static void runTakeWinActionAll() {
        OM.doubleOrZero.stopAllAnime();
        OM.cards.stopAllStarsAnimation();
        OM.cards.stopQuestionMarkAnime();
        OM.lastDealtCards.stopQuestionMarkAnime();

        Action completion = Actions.run(new Runnable() {
            @Override
            public void run() {
                // By now takeWin has moved the full amount in steps, so this adds only what win
                // still holds.
                addToCredit(Data.data.win);
                setWinSum(0);
                OM.paytable.hideWin();
                OM.cards.stopAllStarsAnimation();

                Data.data.gambleIndex = 0;

                showPlaySceneReadyToPlay();

                showRateDialogIfConditions();
                PersistenceManager.saveAllCoins();

                AudioPlayer.stopGambleWait();
                AudioPlayer.stopGambleSuperLucky();
            }
        });

        OM.actionRunner.addAction(Actions.sequence(takeWin(Data.data.win), completion));
    }

    /**
     * The debug setting shows the dialog every rateGameTest wins. Otherwise an unrated game shows
     * it at 100, 150, 200 and so on.
     */
    public static void showRateDialogIfConditions() {
        if (DebugHelper.rateGameTest > 0 && Data.data.winCounter % DebugHelper.rateGameTest == 0) {
            OM.dialogRate.show();
        }

        if (!Data.data.wasRated && Data.data.winCounter % 50 == 0 && Data.data.winCounter >= 100) {
            OM.dialogRate.show();
        }
    }

    /**
     * Every step amount is worked out when the sequence is built. The step starts at the bet one
     * index below the current one (or the current bet at index 0), doubles after every fourth
     * step, and is clipped to what remains. For sum 50 and a step of 5, the steps are 5, 5, 5, 5,
     * 10, 10, 10: seven steps. A sum of 0 or less gives an empty sequence.
     */
    public static Action takeWin(final long sum) {
        long takeSum = sum;
        long oneSum = Data.data.getBet();
        if (Data.data.currentBetIndex > 0) {
            oneSum = Data.data.betsArray[Data.data.currentBetIndex - 1];
        }
        int takeWinCounter = 0;

        // Each step waits a little longer than the one before, starting at 0.072 s and rising by
        // 0.002 s.
        float wait = 0.07f, waitPlus = 0.002f;

        SequenceAction sequence = Actions.sequence();
        while (takeSum > 0) {
            // transfer step doubles after every fourth transfer
            if (takeWinCounter > 0 && takeWinCounter % 4 == 0) {
                oneSum *= 2;
            }
            if (oneSum > takeSum) {
                oneSum = takeSum;
            }
            takeSum -= oneSum;

            final long oneSumToRemove = oneSum;
            Action block = Actions.run(new Runnable() {
                @Override
                public void run() {
                    addToCredit(oneSumToRemove);
                    setWinSum(Data.data.win - oneSumToRemove);
                    OM.doubleOrZero.drawWinSumByData();
                    SoundPlayer.play(Asset.mfx_coin1);
                }
            });

            wait += waitPlus;
            sequence.addAction(Actions.parallel(block, Actions.delay(wait)));

            takeWinCounter++;
        }

        return sequence;
    }
    //endregion gamble actions


    //region rate the game
    public static void rateGame() {
        // The flag blocks repeated taps until the delayed runnable or the offline branch
        // re-enables it. wasRated is saved before the rating screen opens.
        if (buttonRateGameActive) {
            buttonRateGameActive = false;

            if (G.networkUtils.isConnectedToNetwork()) {
                OM.dialogRate.hide();
                SoundPlayer.play(Asset.mfx_click);

                Data.data.wasRated = true;
                PersistenceManager.saveAllToUserDefaults();

                OM.actionRunner.addAction(Actions.delay(0.1f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        G.rateGameUtils.showRateGame();
                        buttonRateGameActive = true;
                    }
                })));
            } else {
                ToastUtils.show(ToastUtils.CHECK_NETWORK_RATE_LATER);
                buttonRateGameActive = true;
            }
        }
    }
    //endregion rate the game

    public static void setButtonAsDeal() {
        OM.buttonsPanelPlay.deal.setAsDeal();
    }

    public static void setButtonAsDraw() {
        OM.buttonsPanelPlay.deal.setAsDraw();
    }

    //region free coins
    public static long getSecondsToFreeCoins() {
        // Milliseconds until the next reward are lastRewardDate plus the interval minus now,
        // divided by 1000 and truncated toward zero, so 90 500 ms gives 90 and the result is
        // negative when the reward is overdue. A positive debug interval replaces the normal one.
        Date now = new Date();

        long diff;
        if (DebugHelper.fasterFreeCoinsIntervalInMillis > 0) {
            diff = Data.data.lastRewardDate.getTime() + DebugHelper.fasterFreeCoinsIntervalInMillis - now.getTime();
        } else {
            diff = Data.data.lastRewardDate.getTime() + Data.data.freeCoinsIntervalInMillis - now.getTime();
        }

        return diff / 1000;
    }

    /**
     * Because of the truncation, anything from −999 to 999 ms counts as 0, so the coins show as
     * available up to just under a second early.
     */
    public static boolean freeCoinsAvailable() {
        return getSecondsToFreeCoins() <= 0;
    }

    /**
     * Schedules the reminder for the remaining seconds cast to int, or cancels all notifications
     * when they are turned off in settings.
     */
    public static void setFreeCoinsNotification() {
        if (Data.data.settingsNotifications) {
            NotifyUtils.addNotifyAboutFreeCoins((int) getSecondsToFreeCoins());
        } else {
            NotifyUtils.cancelAll();
        }
    }
    //endregion free coins

}
