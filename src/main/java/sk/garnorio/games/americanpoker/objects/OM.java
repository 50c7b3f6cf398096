/*
 * Static registry of the game's scene actors. getAll creates a new instance of each actor, stores
 * it in its static field and returns them all as one array. Other code can then reach a given
 * actor through OM after getAll has run. Each call replaces every field with new instances, while
 * actors from an earlier call stay wherever they were added.
 */
package sk.garnorio.games.americanpoker.objects;

import com.badlogic.gdx.scenes.scene2d.Actor;

import sk.garnorio.games.americanpoker.objects.bg.Background;
import sk.garnorio.games.americanpoker.objects.bg.BackgroundGamble;
import sk.garnorio.games.americanpoker.objects.bg.BackgroundPlay;
import sk.garnorio.games.americanpoker.objects.bg.ToastHolder;
import sk.garnorio.games.americanpoker.objects.bonus.PairBonus;
import sk.garnorio.games.americanpoker.objects.box.BetBox;
import sk.garnorio.games.americanpoker.objects.box.CreditBox;
import sk.garnorio.games.americanpoker.objects.box.DoubleOrZero;
import sk.garnorio.games.americanpoker.objects.box.InfoText;
import sk.garnorio.games.americanpoker.objects.box.LastDealtCards;
import sk.garnorio.games.americanpoker.objects.buttons.ButtonSettings;
import sk.garnorio.games.americanpoker.objects.buttons.ButtonStore;
import sk.garnorio.games.americanpoker.objects.buttons.ButtonsPanelGamble;
import sk.garnorio.games.americanpoker.objects.buttons.ButtonsPanelPlay;
import sk.garnorio.games.americanpoker.objects.cards.Cards;
import sk.garnorio.games.americanpoker.objects.dialogs.DialogBet;
import sk.garnorio.games.americanpoker.objects.dialogs.ProcessingDialog;
import sk.garnorio.games.americanpoker.objects.dialogs.RateDialog;
import sk.garnorio.games.americanpoker.objects.dialogs.SettingsDialog;
import sk.garnorio.games.americanpoker.objects.dialogs.StoreDialog;
import sk.garnorio.games.americanpoker.objects.dialogs.WalletDialog;
import sk.garnorio.games.americanpoker.objects.dialogs.WelcomeDialog;
import sk.garnorio.games.americanpoker.objects.freecoins.FreeCoins;
import sk.garnorio.games.americanpoker.objects.paytable.Paytable;
import sk.garnorio.games.americanpoker.objects.title.TitleStars;
import sk.garnorio.games.americanpoker.objects.win.WinBox;

//Object Manager
public class OM {
    /**
     * Created with the empty AGSprite constructor, so it has no texture.
     */
    public static AGSprite actionRunner;
    public static Background background;
    public static BackgroundPlay backgroundPlay;
    public static BackgroundGamble backgroundGamble;

    public static TitleStars titleStars;

    public static Paytable paytable;
    public static Cards cards;

    public static WinBox winBox;

    public static CreditBox creditBox;
    public static BetBox betBox;

    public static LastDealtCards lastDealtCards;
    public static DoubleOrZero doubleOrZero;
    public static InfoText infoText;
    public static FreeCoins freeCoins;
    public static ButtonsPanelPlay buttonsPanelPlay;
    public static ButtonsPanelGamble buttonsPanelGamble;

    public static PairBonus pairBonus;

    public static ButtonSettings buttonSettings;
    public static ButtonStore buttonStore;

    public static WelcomeDialog dialogWelcome;
    public static SettingsDialog dialogSettings;
    public static StoreDialog dialogStore;

    public static DialogBet dialogBet;
    public static WalletDialog dialogWallet;
    public static RateDialog dialogRate;

    public static ProcessingDialog processingDialog;

    public static ToastHolder toastHolder;

    /**
     * Every field is assigned before the array is built, so each array entry is the same object as
     * the matching static field.
     */
    public static Actor[] getAll(){

        actionRunner = new AGSprite();
        background = new Background();
        backgroundPlay = new BackgroundPlay(10);
        backgroundGamble = new BackgroundGamble(10);
        titleStars = new TitleStars();

        // The numbers passed to these constructors are handed on as given; their meaning depends
        // on each class.
        cards = new Cards(0, 500);
        paytable = new Paytable(84, 773);

        betBox = new BetBox(5, 432);

        creditBox = new CreditBox(303, 432);

        buttonsPanelPlay = new ButtonsPanelPlay(0, 0);
        buttonsPanelGamble = new ButtonsPanelGamble(0, 0);

        infoText = new InfoText(375, 721);
        pairBonus = new PairBonus(104, 1136);
        winBox = new WinBox(84, 918);

        lastDealtCards = new LastDealtCards(30, 1027);
        doubleOrZero = new DoubleOrZero(67, 793);
        freeCoins = new FreeCoins(200, 1204);

        buttonSettings = new ButtonSettings(0, 1184);
        buttonStore = new ButtonStore(600, 1184);


        // Dialogs and the toast holder are created without coordinates, unlike the actors above.
        dialogWelcome = new WelcomeDialog();
        dialogSettings = new SettingsDialog();
        dialogStore = new StoreDialog();
        dialogBet = new DialogBet();
        dialogWallet = new WalletDialog();
        dialogRate = new RateDialog();
        processingDialog = new ProcessingDialog();

        toastHolder = new ToastHolder();

        // The array lists backgrounds first and dialogs and toasts last. If the actors are added
        // to a scene2d group in this order, later ones draw over earlier ones.
        return new Actor[]{
                actionRunner, background, backgroundPlay, backgroundGamble, titleStars,
                cards, paytable, betBox, creditBox, buttonsPanelPlay, buttonsPanelGamble,
                infoText, pairBonus, winBox, lastDealtCards, doubleOrZero, freeCoins,
                buttonSettings, buttonStore, dialogWelcome, dialogSettings, dialogStore, dialogBet, dialogWallet, dialogRate,
                processingDialog, toastHolder
        };
    }
}
