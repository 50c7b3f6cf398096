/*
 * Places the gamble-screen background asset at the origin, passing the caller's z value through to
 * AGSprite.
 */
package sk.garnorio.games.americanpoker.objects.bg;

import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.objects.AGSprite;

public class BackgroundGamble extends AGSprite {

    public BackgroundGamble(int z) {
        super(Asset.gfx_background_gamble, 0, 0, z);
    }
}
