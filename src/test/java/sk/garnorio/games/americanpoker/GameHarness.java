package sk.garnorio.games.americanpoker;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.SnapshotArray;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.americanpoker.data.CardInfo;
import sk.garnorio.games.americanpoker.data.CardSuit;
import sk.garnorio.games.americanpoker.data.CardValue;
import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.objects.BitmapText;
import sk.garnorio.games.americanpoker.objects.OM;
import sk.garnorio.games.americanpoker.objects.buttons.AbstractGuessButton;
import sk.garnorio.games.americanpoker.persistence.PersistenceManager;
import sk.garnorio.games.americanpoker.screen.GameScreen;

/**
 * Starts the app as Android does (AndroidLauncher under Robolectric, the game created and rendered
 * until GameScreen shows, with the real assets) and drives it through the stage.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {
    protected AndroidLauncher launcher;
    protected Stage stage;

    @Before
    public void startGame() {
        start(true);
    }

    /** Lets pending toasts and delayed actions finish, since the game's static state outlives a test. */
    @After
    public void drain() {
        for (int i = 0; i < 400 && (i < 8 || OM.toastHolder.isVisible()); i++)
            stage.act(0.25f);
    }

    protected void start(boolean clearSavedData) {
        if (stage != null)
            drain();
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(100, 0));
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();

        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        Gdx.gl = Gdx.gl20 = gl;

        if (clearSavedData)
            PersistenceManager.removeAllData();
        launcher.game.create();
        for (int i = 0; i < 2000 && !(launcher.game.getScreen() instanceof GameScreen); i++)
            launcher.game.render();
        stage = (Stage) Gdx.input.getInputProcessor();
    }

    /** Renders frames, as the backend does, for the given seconds. */
    protected void run(float seconds) {
        for (int i = 0; i < seconds * 60; i++)
            launcher.game.render();
    }

    private Vector2 onScreen(Actor actor) {
        return stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
    }

    protected void press(Actor actor) {
        Vector2 v = onScreen(actor);
        stage.touchDown((int) v.x, (int) v.y, 0, 0);
    }

    protected void release(Actor actor) {
        Vector2 v = onScreen(actor);
        stage.touchUp((int) v.x, (int) v.y, 0, 0);
    }

    /** A short touch, then the frames until its actions have run. */
    protected void tap(Actor actor) {
        press(actor);
        release(actor);
        run(0.2f);
    }

    /** A short touch at a spot of the 750 x 1334 layout. */
    protected void tapAt(float x, float y) {
        Vector2 v = stage.stageToScreenCoordinates(new Vector2(x, y));
        stage.touchDown((int) v.x, (int) v.y, 0, 0);
        stage.touchUp((int) v.x, (int) v.y, 0, 0);
        run(0.2f);
    }

    /** The texts of the labels in a group, read from the labels themselves. */
    protected static List<String> texts(Group group) throws Exception {
        Field text = BitmapText.class.getDeclaredField("text");
        text.setAccessible(true);
        List<String> lines = new ArrayList<>();
        for (Actor a : group.getChildren()) {
            if (a instanceof BitmapText)
                lines.add((String) text.get(a));
            else if (a instanceof Group)
                lines.addAll(texts((Group) a));
        }
        return lines;
    }

    /** The lines of the toast on screen: the newest one, those before it have faded out. */
    protected List<String> toastLines() throws Exception {
        SnapshotArray<Actor> toasts = OM.toastHolder.getChildren();
        return toasts.isEmpty() ? new ArrayList<>() : texts((Group) toasts.peek());
    }

    /** Holds INSERT COINS until the whole wallet has moved to the credit. */
    protected void insertAll() {
        press(OM.buttonsPanelPlay.insertCoins);
        run(2);
        release(OM.buttonsPanelPlay.insertCoins);
    }

    /** Deals with autohold off and waits until the five cards lie. */
    protected void dealWithoutAutohold() {
        Data.data.settingsAutohold = false;
        tap(OM.buttonsPanelPlay.deal);
        run(2);
    }

    /** Deals with autohold off, puts these five cards on the places, holds them all and draws. */
    protected void drawWith(CardInfo... cards) {
        dealWithoutAutohold();
        for (int i = 0; i < 5; i++) {
            OM.cards.cardPlaces[i].setCardInfo(cards[i]);
            tap(OM.cards.cardPlaces[i]);
        }
        tap(OM.buttonsPanelPlay.deal);
    }

    /** The gamble button that wins on the deck's next card: HIGH from an 8, else LOW. */
    protected static AbstractGuessButton rightGuess() {
        CardInfo next = Data.data.cardsPackage.getByIndex(Data.data.cardsPackage.index);
        return next.getWeight() >= 8 ? OM.buttonsPanelGamble.high : OM.buttonsPanelGamble.low;
    }

    protected static CardInfo card(CardValue value, CardSuit suit) {
        return new CardInfo(suit, value);
    }

    protected static final CardInfo[] THREE_KINGS = {card(CardValue.VK, CardSuit.HEART), card(CardValue.VK, CardSuit.SPADE),
            card(CardValue.VK, CardSuit.CLUB), card(CardValue.V2, CardSuit.HEART), card(CardValue.V5, CardSuit.DIAMOND)};
}
