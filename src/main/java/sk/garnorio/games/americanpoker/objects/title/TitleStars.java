/*
 * Spawns twinkling stars one at a time at random slots along a row of title positions.
 * startAnimation picks a slot and calls startStar. startStar adds a star sprite with its own grow,
 * fade and spin actions, then schedules the next startAnimation on this group after a random
 * delay. This forms a self-repeating chain that runs until stopAnimation clears it.
 */
package sk.garnorio.games.americanpoker.objects.title;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.objects.AGGroup;
import sk.garnorio.games.americanpoker.objects.AGSprite;
import sk.garnorio.games.americanpoker.objects.Point;
import sk.garnorio.games.americanpoker.utils.Rand;

public class TitleStars extends AGGroup{
	
	/**
	 * Fourteen slots, given as offsets from this group's position; the random index covers the
	 * whole array.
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

		// A new start replaces a running spawn chain.
		stopAnimation();
	
		int s = Rand.random.nextInt(pos.length);
		
		startStar(pos[s].getX(), pos[s].getY());
	}
	
	public void stopAnimation() {
		// The spawn chain runs on this group, so clearing its actions stops new stars; stars already
		// shown fade out.
		clearActions();
	}
	
	
	private void startStar(float x, float y) {
		
		final AGSprite star = new AGSprite(Asset.gfx_mini_star);
		star.setPosition(x,y, Align.center);
		star.setOrigin(Align.center);
		// A scale of 0 and an alpha of 0 keep the star invisible until its grow and fade-in start,
		// and the random starting angle makes each star look different.
		star.setScale(0);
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
	
		Action zeroToMaxToZero = Actions.sequence(zeroToMax, maxToZero, Actions.removeActor());
		
		// The delay ranges from 0.1 to 3.0 s, which is often shorter than a star's 2.2 s life, so
		// several stars can be visible at once.
		float delayTime = 0.1f + Rand.random.nextFloat()*2.9f;
		
		Action delay = Actions.delay(delayTime);
		Action runNext = Actions.run(new Runnable() { public void run() { startAnimation(); }});
		Action waitAndRunNext = Actions.sequence(delay, runNext);

		// The rotation lasts 5 to 15 seconds; the star leaves the group when its 2.2-second pulse
		// has faded it out.
		Action finalAnime = Actions.parallel(rot,zeroToMaxToZero);
		
		star.addAction(finalAnime);
		addAction(waitAndRunNext);
	
	}

}
