package sk.garnorio.games.americanpoker.objects.title;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.objects.AGGroup;
import sk.garnorio.games.americanpoker.objects.AGSprite;
import sk.garnorio.games.americanpoker.objects.Point;
import sk.garnorio.games.americanpoker.utils.Rand;

/**
 * Spawns one star at a time on random slots; each star schedules the next one itself.
 */
public class TitleStars extends AGGroup{
	
	/**
	 * Star slots relative to this group; only the last lies on a different line.
	 */
	private Point[] pos = { 	new Point(0,5),
								new Point(32,5),
								new Point(79,5),
                                new Point(109,5),
								new Point(144,5),
								new Point(181,5),
								new Point(199,5),
								new Point(266,5),
								new Point(283,5),
								new Point(333,5),
								new Point(357,5),
								new Point(392,5),
								new Point(422,5),
						        new Point(451,0)
							};
	
	
	public TitleStars() {
		setPosition(153,1307);
	}
	
	
	public void startAnimation() {

	
		// Slots are chosen independently, so the same slot can repeat and stars can overlap.
		int s = Rand.random.nextInt(pos.length);
		
		startStar(pos[s].getX(), pos[s].getY());
	}
	
	public void stopAnimation() {
		// Clears only this group's actions. The chain runs on each star, so stars already started
		// keep spawning.
		clearActions();
	}
	
	
	private void startStar(float x, float y) {
		
		final AGSprite star = new AGSprite(Asset.gfx_mini_star);
		star.setPosition(x,y, Align.center);
		star.setOrigin(Align.center);
		star.setScale(0);
		// Starts transparent so the star is hidden until the 0.2-second fade-in.
		star.addAction(Actions.alpha(0));
		star.rotateBy(Rand.random.nextFloat()*360);
		addActor(star);
		
		float upTime = 0.2f;
		float downTime = 2f;
		
		Action rot = Actions.rotateBy(360, 5+Rand.random.nextFloat()*10);

		Action max = Actions.scaleTo(1,1, upTime);
		Action min = Actions.scaleTo(0.2f,0.2f, downTime);
		
		Action fin = Actions.fadeIn(upTime);
		Action out = Actions.fadeOut(downTime);

		Action zeroToMax = Actions.parallel(max,fin);
		Action maxToZero = Actions.parallel(min,out);
	
		Action zeroToMaxToZero = Actions.sequence(zeroToMax, maxToZero);
		
		// Next star follows after 0.1 to 3.0 seconds, usually while this one is still fading,
		// which is why several stars show at once.
		float delayTime = 0.1f + Rand.random.nextFloat()*2.9f;
		
		Action delay = Actions.delay(delayTime);
		Action runNext = Actions.run(new Runnable() { public void run() { startAnimation(); }});
		// Empty runnable; stars are never removed from the group, so the actor count grows with
		// each spawn.
		Action remove = Actions.run(new Runnable() { public void run() {  }});
		Action waitAndRunNext = Actions.sequence(delay, runNext, remove);

		// The rotation lasts 5 to 15 seconds and outruns the 2.2-second pulse, so the star still
		// spins after it has faded to alpha 0.
		Action finalAnime = Actions.parallel(rot,zeroToMaxToZero, waitAndRunNext);
		
		star.addAction(finalAnime);
	
	}

}
