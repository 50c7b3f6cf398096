/*
 * Shows the free-coins amount and lets the player collect it. drawByData refreshes the label:
 * before coins are available it prints the amount with a countdown, and once they are it starts a
 * looping blink, shows a toast and arms the touch handler. A touch while armed disarms the
 * handler, stops the blink and records the reward time. It then queues stepwise wallet additions
 * on OM.actionRunner, followed by a save.
 */
package sk.garnorio.games.americanpoker.objects.freecoins;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import sk.garnorio.games.americanpoker.actions.GameActions;
import sk.garnorio.games.americanpoker.data.Data;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.objects.AGGroup;
import sk.garnorio.games.americanpoker.objects.BitmapText;
import sk.garnorio.games.americanpoker.objects.OM;
import sk.garnorio.games.americanpoker.persistence.PersistenceManager;
import sk.garnorio.games.americanpoker.sound.SoundPlayer;
import sk.garnorio.games.americanpoker.utils.Colors;
import sk.garnorio.games.americanpoker.utils.ToastUtils;

public class FreeCoins extends AGGroup{

	private String TEXT_1 = " coins!";
	private String TEXT_2 = "Click here!";
	
	private BitmapText text = BitmapText.builder.getFreeCoins("");
    private SimpleDateFormat formatter;
 
    /**
     * Set on the first pass where coins are available, so later drawByData calls neither stack a
     * second blink nor show the toast again.
     */
    private boolean animationRunning = false;
    private boolean clickable = false;
    
	public FreeCoins(int x, int y) {
		setSize(350, 130);
		setPosition(x, y);
		

		formatter = new SimpleDateFormat("HH:mm:ss");
		
		text.setPosition(getWidth()/2-3, 10);
		text.setColor(Colors.TEXT_FREECOINS_NORMAL);
		addActor(text);
	        
		// GMT keeps the local offset out of the countdown, so 3725 seconds formats as 01:02:05.
		// Only the hour of the day is shown, so a wait of a day or more wraps around.
		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));

        
		drawByData();
        
		addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                touchDownEvent();
                return true;
            }

        });
	}
	
	public void drawByData() {

		if(GameActions.freeCoinsAvailable() && OM.toastHolder != null) {

			if(!animationRunning) {
				
				animationRunning = true;
				
				startBlinking();
				
				ToastUtils.show(ToastUtils.FREE_COINS);
				
				clickable = true;
			}
			
		} else {
			
			animationRunning = false;
			
			Date interval = new Date(GameActions.getSecondsToFreeCoins()*1000L);
			text.setText(Data.data.getFreeCoins() + " coins " + formatter.format(interval));
		}
	}

	
	
	private void touchDownEvent() {
		
		if(clickable) {
			
			// Disarmed before the payout is queued, so another tap cannot pay out twice.
			clickable = false;
			
			stopBlinking();
			
			// Integer division: 500 free coins with freeCoinsAdd of 100 gives 5 steps of 100, each
			// with a coin sound and a 0.05 s pause. Any remainder is not added.
			int repeat = Data.data.getFreeCoins() / Data.data.freeCoinsAdd;

			Data.data.lastRewardDate = new Date();
			Data.data.freeCoinsTaken++;
						
			Action addOne = Actions.run(new Runnable () { public void run() { 
				GameActions.addToWallet(Data.data.freeCoinsAdd);
				SoundPlayer.play(Asset.mfx_coin1);
			}});
			
			SequenceAction addAndWait = Actions.sequence( addOne, Actions.delay(0.05f));
			
			Action persist = Actions.run(new Runnable () { public void run() { 
				PersistenceManager.saveAllCoins();
				PersistenceManager.saveAllToUserDefaults();
			}});
			
			// Queued on OM.actionRunner rather than on this group, so the clearActions in
			// stopBlinking cannot cut the payout short. Saving runs after the last step.
			OM.actionRunner.addAction(Actions.sequence(Actions.repeat(repeat, addAndWait), persist));
		}
	}


	public void startBlinking() {
		
		Action txt1 = Actions.run(new Runnable () { public void run() { text.setText(Data.data.getFreeCoins() + TEXT_1); }});
		Action txt2 = Actions.run(new Runnable () { public void run() {  text.setText(TEXT_2); }});
		
		
		Action blink1 = Actions.run(new Runnable () { public void run() {  text.setColor(Colors.TEXT_FREECOINS_BLINK_1); }});
		Action blink2 = Actions.run(new Runnable () { public void run() {  text.setColor(Colors.TEXT_FREECOINS_BLINK_2); }});
				
		float blinkWait1 = 0.5f;
		float blinkWait2 = 0.2f;
		
		Action seq1 = Actions.sequence( txt1, 
										blink1, Actions.delay(blinkWait1), 
										blink2, Actions.delay(blinkWait1)
										);
		
		Action seq2 = Actions.sequence( txt2, 
										blink1, Actions.delay(blinkWait2), 
										blink2, Actions.delay(blinkWait2)
									);
		
		// One 7 s cycle: five 1.0 s blinks showing the amount, then five 0.4 s blinks showing the
		// prompt.
		Action rep1 = Actions.repeat(5, seq1);
		Action rep2 = Actions.repeat(5, seq2);
		
		Action animation = Actions.forever(Actions.sequence(rep1, rep2));        
        
        addAction(animation);
	}

	public void stopBlinking() {
		// Removes every action on this group and restores the color the blink may have left
		// behind.
		clearActions();
		text.setColor(Colors.TEXT_FREECOINS_NORMAL);
	}
	
}
