package sk.garnorio.games.americanpoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.objects.OM;
import sk.garnorio.games.americanpoker.utils.G;

public class LauncherTest extends GameHarness {

    @Test
    public void startLoadsEveryAssetAndShowsTheGameWithTheWelcome() {
        assertTrue(launcher.game.manager.isFinished());
        assertNotNull(G.purchaseManager);
        assertEquals(200, Data.data.wallet);
        assertTrue(OM.dialogWelcome.isVisible());
    }
}
