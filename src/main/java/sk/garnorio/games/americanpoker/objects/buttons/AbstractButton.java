/*
 * Draws a three-texture button (normal, off, down) with an optional pulsing glow sprite layered
 * above, and routes touch input to subclass hooks. The constructor builds the background and glow
 * sprites, then calls setState, so the texture fields and bg must be assigned before that call.
 * setState is the single place that swaps textures and starts or stops the glow, and setAsDeal and
 * setAsDraw re-run it to apply new textures. Subclasses supply touchDownEvent and autoStartGlow
 * and may override the touch-up and drag hooks.
 */
package sk.garnorio.games.americanpoker.objects.buttons;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.enums.ButtonState;
import sk.garnorio.games.americanpoker.enums.GameState;
import sk.garnorio.games.americanpoker.objects.AGGroup;
import sk.garnorio.games.americanpoker.objects.AGSprite;

public abstract class AbstractButton extends AGGroup {

	/**
	 * Only NORMAL accepts presses in the subclasses; OFF and DOWN differ only in texture here.
	 */
	private ButtonState state = ButtonState.NORMAL;
	private boolean touchEnabled = true;
	/**
	 * Stays null when no glow asset is given, and every glow method checks for that.
	 */
	private AGSprite glow = null;

	private Asset texNormal;
	private Asset texOff;
	private Asset texDown;

	private AGSprite bg;

	public AbstractButton(Asset tex, Asset texOff, Asset texDown, Asset glow) {
		texNormal = tex;
		this.texOff = texOff;
		this.texDown = texDown;

		bg = new AGSprite(texNormal);
		bg.setPosition(0f, 0f);

		addActor(bg);

		// The group takes the normal texture's size so the touch area matches the drawn button.
		setSize(bg.getWidth(), bg.getHeight());

		if (glow != null) {
			this.glow = new AGSprite(glow);
			// Glow starts fully transparent, so nothing shows until startGlowAnime fades it in.
			this.glow.addAction(Actions.alpha(0f));
			addActor(this.glow);
		}

		setState(ButtonState.NORMAL);

		// Returning true from touchDown is what makes scene2d deliver the later touchUp and
		// touchDragged calls to this listener.
		addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return touchDownEvent(x, y);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				touchUpEvent();
			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				touchMoveEvent(x, y);
			}
		});
	}

	protected void touchUpEvent() {
		// override it if necessary
	}

	protected void touchMoveEvent(float x, float y) {
		// override it if necessary
	}

	/**
	 * This method could be called by another button(other instance), so be aware of it
	 */
	public void setState(ButtonState s) {

		// Stopping first clears any running forever-loop, so repeated setState calls never stack
		// glow loops and OFF or DOWN never keeps glowing.
		stopGlowAnime();

		state = s;

		if (state == ButtonState.NORMAL) {
			bg.setTexture(texNormal);

			if (autoStartGlow()) {
				startGlowAnime();
			}

		} else if (state == ButtonState.OFF) {
			bg.setTexture(texOff);
		} else if (state == ButtonState.DOWN) {
			bg.setTexture(texDown);
		}
	}

	public boolean isNormalState() {
		return (state == ButtonState.NORMAL);
	}

	protected abstract boolean autoStartGlow();

	protected abstract boolean touchDownEvent(float x, float y);

	/**
	 * Re-applying the current state makes the new textures show at once without changing whether
	 * the button is usable.
	 */
	public void setAsDeal() {

		texNormal = Asset.gfx_btn_deal;
		texOff = Asset.gfx_btn_deal_off;
		texDown = Asset.gfx_btn_deal_down;

		if (glow != null) {
			glow.setTexture(Asset.gfx_btn_deal_glow);
		}

		setState(state);
	}

	public void setAsDraw() {

		texNormal = Asset.gfx_btn_draw;
		texOff = Asset.gfx_btn_draw_off;
		texDown = Asset.gfx_btn_draw_down;

		if (glow != null) {
			glow.setTexture(Asset.gfx_btn_draw_glow);
		}

		setState(state);
	}

	public void startGlowAnime() {
		if (glow != null) {

			// Glow runs for the insert-coins button only while the game is IDLE, and for every
			// other button only outside IDLE.
			if (Data.data.gameState == GameState.IDLE && this instanceof ButtonInsertCoins || 
					Data.data.gameState != GameState.IDLE && !(this instanceof ButtonInsertCoins)) {

				glow.visible();

				// Resetting alpha makes each start begin invisible, whatever alpha the last cycle
				// left.
				glow.addAction(Actions.alpha(0f));

				// One cycle is the pause plus 0.02 s fade-in plus 0.9 s fade-out: 5.32 s normally,
				// 1.42 s for insert coins.
				float pauseDur = 4.4f;
				if (this instanceof ButtonInsertCoins) {
					pauseDur = 0.5f;
				}

				Action vis = Actions.fadeIn(0.02f);
				Action hid = Actions.fadeOut(0.9f);
				Action wai = Actions.delay(pauseDur);

				Action seq = Actions.sequence(wai, vis, hid);
				Action fin = Actions.forever(seq);
				glow.addAction(fin);
			}
		}
	}

	public void stopGlowAnime() {
		if (glow != null) {
			glow.clearActions();
			glow.invisible();
		}
	}
}
