/*
 * Lays out the play controls in a full-width panel 427 pixels tall and switches them between
 * states as a group. Deal sits at the top right, bet up at the top left with bet down directly
 * below it, cash out at the bottom left, insert coins at the bottom right and the wallet box just
 * right of cash out. allToNormal(boolean) first calls allToNormal() and then, unless forced, turns
 * the bet buttons off while the game is in HELD.
 */
package sk.garnorio.games.americanpoker.objects.buttons;

import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.enums.ButtonState;
import sk.garnorio.games.americanpoker.enums.GameState;
import sk.garnorio.games.americanpoker.objects.AGGroup;
import sk.garnorio.games.americanpoker.objects.box.WalletBox;
import sk.garnorio.games.americanpoker.utils.C;

public class ButtonsPanelPlay extends AGGroup
{
    // buttons
    public ButtonDeal deal = new ButtonDeal();
    public ButtonBetUp betUp = new ButtonBetUp();
    public ButtonBetDown betDown = new ButtonBetDown();

    public ButtonCashOut cashOut = new ButtonCashOut();
    public ButtonInsertCoins insertCoins = new ButtonInsertCoins();
    public WalletBox walletBox = new WalletBox();

    public ButtonsPanelPlay(int x, int y)
    {
        setSize(C.GAME_WIDTH, 427);
        setPosition(x, y);

        deal.setPosition(getWidth() - deal.getWidth(), getHeight() - deal.getHeight());
        addActor(deal);

        betUp.setPosition(0, getHeight() - betUp.getHeight());
        addActor(betUp);

        // Both heights are subtracted from the panel top, which stacks bet down directly under bet
        // up.
        betDown.setPosition(0, getHeight() - betUp.getHeight() - betDown.getHeight());
        addActor(betDown);


        cashOut.setPosition(0, 0);
        addActor(cashOut);

        insertCoins.setPosition(getWidth() - insertCoins.getWidth(), 0);
        addActor(insertCoins);
        // Starting at cash out's width puts the wallet box flush against cash out's right edge.
        walletBox.setPosition(cashOut.getWidth(), 0);
        addActor(walletBox);
    }

    /**
     * Example: with gameState HELD, forced=false leaves bet up and bet down OFF and the other four
     * NORMAL, while forced=true leaves all six NORMAL.
     */
    public void allToNormal(boolean forced)
    {
        allToNormal();

        if (!forced && Data.data.gameState == GameState.HELD)
        {
            betDown.setState(ButtonState.OFF);
            betUp.setState(ButtonState.OFF);
        }

    }

    public void allToNormal()
    {
        deal.setState(ButtonState.NORMAL);
        betUp.setState(ButtonState.NORMAL);
        betDown.setState(ButtonState.NORMAL);

        cashOut.setState(ButtonState.NORMAL);
        insertCoins.setState(ButtonState.NORMAL);
        walletBox.setState(ButtonState.NORMAL);
    }

    public void allToOff()
    {
        deal.setState(ButtonState.OFF);
        betUp.setState(ButtonState.OFF);
        betDown.setState(ButtonState.OFF);

        cashOut.setState(ButtonState.OFF);
        insertCoins.setState(ButtonState.OFF);
        walletBox.setState(ButtonState.OFF);
    }

    public void allToFreez()
    {
        deal.setState(ButtonState.FREEZ);
        betUp.setState(ButtonState.FREEZ);
        betDown.setState(ButtonState.FREEZ);

        cashOut.setState(ButtonState.FREEZ);
        insertCoins.setState(ButtonState.FREEZ);
        walletBox.setState(ButtonState.FREEZ);
    }
}
