/*
 * A touch area, 360 by 80, that plays a click when pressed. It asks the platform purchase manager
 * to restore earlier purchases, or shows the check-network toast when the device reports no
 * connection.
 */
package sk.garnorio.games.americanpoker.purchases;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.objects.AGSprite;
import sk.garnorio.games.americanpoker.sound.SoundPlayer;
import sk.garnorio.games.americanpoker.utils.G;
import sk.garnorio.games.americanpoker.utils.ToastUtils;

public class RestoreButton extends AGSprite {

    public RestoreButton() {
        setSize(360, 80);
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                SoundPlayer.play(Asset.mfx_click);
                if (G.networkUtils.isConnectedToNetwork()) {
                    G.purchaseManager.restore();
                } else {
                    ToastUtils.show(ToastUtils.CHECK_NETWORK_RESTORE_LATER);
                }
                // Claims the touch so its later events stay with this listener; no other input
                // handling is defined here.
                return true;
            }
        });
    }


}
