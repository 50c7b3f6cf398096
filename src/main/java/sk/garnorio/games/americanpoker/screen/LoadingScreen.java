/*
 * Shows a splash with two logos and a progress bar while every Asset is queued in the shared asset
 * manager. Each frame advances loading one step and widens the front bar to match the progress.
 * Once loading is done and at least two seconds have passed, it switches to a new GameScreen and
 * disposes itself.
 */
package sk.garnorio.games.americanpoker.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import sk.garnorio.games.americanpoker.Log;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.utils.C;
import sk.garnorio.games.americanpoker.utils.G;

public class LoadingScreen extends AbstractScreen {


	private Stage stage;

	private Image aGlogo;
	private Image gamelogo;
	private Image sliderBack;
	private Image sliderFront;


	/**
	 * Full bar size in world units; the front bar grows from zero to this width.
	 */
	private int sliderWidth = 362;
	private int sliderHeight = 6;

	/**
	 * Seconds the splash stays up even if loading finishes sooner.
	 */
	private float minimumTime = 2f;


	private float elapsedTime = 0;


	@Override
	public void show() {
		final Viewport viewport = new FitViewport(C.GAME_WIDTH, C.GAME_HEIGHT);

		stage = new Stage(viewport);

		//AG logo
		Texture txt = new Texture(Gdx.files.internal("gfx/AGLogo.png"));
		txt.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		aGlogo = new Image(txt);
		// With Align.center the point given is the logo's centre, here x 375, y 85.
		aGlogo.setPosition(375f, 320 - 235, Align.center);
		stage.addActor(aGlogo);

		//game logo
		Texture t2 = new Texture(Gdx.files.internal("gfx/GameLogo.png"));
		t2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		gamelogo = new Image(t2);
		// The centre sits half the logo's height above 667, so the logo's bottom edge lands
		// exactly on 667.
		gamelogo.setPosition(375f, 667f + gamelogo.getHeight() / 2, Align.center);
		stage.addActor(gamelogo);

		//slider back
		Texture txtSB = new Texture(Gdx.files.internal("gfx/sliderBack.png"));
		txtSB.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		sliderBack = new Image(txtSB);
		sliderBack.setWidth(sliderWidth);
		sliderBack.setHeight(sliderHeight);
		// Centred horizontally; the bottom is 15 below the logo's bottom, so with height 6 the
		// bar's top is 9 units under the logo.
		sliderBack.setPosition((C.GAME_WIDTH - sliderBack.getWidth()) / 2, gamelogo.getY() - 15);
		stage.addActor(sliderBack);

		//slider front
		Texture txtSF = new Texture(Gdx.files.internal("gfx/sliderFront.png"));
		txtSF.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		sliderFront = new Image(txtSF);
		sliderFront.setWidth(sliderBack.getWidth());
		sliderFront.setHeight(sliderBack.getHeight());
		sliderFront.setPosition(sliderBack.getX(), sliderBack.getY());
		stage.addActor(sliderFront);

		//load assets
		for (Asset a : Asset.values()) {
			if (a.getParams() != null)
				G.game.manager.load(a.getName(), a.getType(), a.getParams());
			else
				G.game.manager.load(a.getName(), a.getType());
		}
	}

	@Override
	public void resize (int width, int height) {
	}

	@Override
	public void render (float delta) {
		// clear screen
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		elapsedTime += delta;

		// update() is the left operand, so it runs every frame and loading advances even during
		// the first two seconds.
		if (G.game.manager.update() && elapsedTime >= minimumTime) {
			// load the game screen
			try {
				// Blocks the render thread for half a second; an interrupt only logs and the
				// switch still happens.
				Thread.sleep(500);
			} catch (InterruptedException e) {
				Log.warn(e.getMessage());
			}
			G.game.setScreen(new GameScreen());
			// This branch neither acts nor draws, so the freed stage is not touched again in this
			// frame.
			dispose();
		} else {
			// Progress runs from 0 to 1; at 0.5 the bar is 181 units wide.
			sliderFront.setWidth(sliderWidth * G.game.manager.getProgress());

			stage.act();
			stage.draw();
		}
	}

	@Override
	public void hide () {
	}

	/**
	 * Frees the stage and the four splash textures, which were made here and not by the asset
	 * manager.
	 */
	@Override
	public void dispose() {
		// The cast holds because an Image built from a Texture wraps it in a
		// TextureRegionDrawable.
		for (Image image : new Image[] {aGlogo, gamelogo, sliderBack, sliderFront})
			((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture().dispose();
		stage.dispose();
	}

}
