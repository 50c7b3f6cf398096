/*
 * One paytable line holding two label and amount pairs: small cyan texts for the normal and chance
 * looks, and large yellow texts over a win background for the win look. Each show method sets the
 * visibility of all the texts and backgrounds, so calling one fully replaces the previous look.
 * drawByBet rewrites both amounts from win.getFullWin().
 */
package sk.garnorio.games.americanpoker.objects.paytable;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.americanpoker.data.Wins;
import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.objects.AGGroup;
import sk.garnorio.games.americanpoker.objects.AGSprite;
import sk.garnorio.games.americanpoker.objects.BitmapText;
import sk.garnorio.games.americanpoker.utils.Colors;
import sk.garnorio.games.americanpoker.utils.NumberUtils;

public class PaytableRow extends AGGroup {

	private AGSprite chancebg;
	private AGSprite winbg;
	
	private BitmapText label;
	private BitmapText sum;

	private BitmapText winLabel;
	private BitmapText winSum;
	
	private Wins win;
	
	/**
	 * Must be saved with saveOriginalZIndex before any show call, because every show method
	 * restores it or offsets it.
	 */
	private int originalZindex;
	
	public PaytableRow(Wins win) {

		this.win = win;
		
		String winFormated = NumberUtils.formatNumber(win.getFullWin());
		
		chancebg = new AGSprite(Asset.gfx_paytable_chance_bg);
		chancebg.setPosition(-4, -4);
		addActor(chancebg);
		// Both backgrounds start hidden, so a new row shows the normal look.
		chancebg.invisible();
		
		label = BitmapText.builder.getPaytable(win.getTitle());
				label.align(Align.bottomLeft);
				label.setPosition(25, 0);				
				addActor(label);

		sum = BitmapText.builder.getPaytable(winFormated);
			sum.align(Align.bottomRight);
			sum.setPosition(557, 0);
			addActor(sum);			
		
		winbg = new AGSprite(Asset.gfx_paytable_win_bg);
		winbg.setPosition(-18, -16);
		
		addActor(winbg);
		winbg.invisible();
		
		winLabel = BitmapText.builder.getBigYellow(win.getTitle());
			winLabel.align(Align.bottomLeft);
			winLabel.setPosition(22, 0);
			addActor(winLabel);
			winLabel.setVisible(false);			

		winSum = BitmapText.builder.getBigYellow(winFormated);
			winSum.align(Align.bottomRight);
			winSum.setPosition(558, 0);
			addActor(winSum);			
			winSum.setVisible(false);			
	}
	

	public void saveOriginalZIndex() {
		originalZindex = this.getZIndex();
	}

	public void showNormal() {
		chancebg.invisible();
		winbg.invisible();
		
		winLabel.setVisible(false);
		winSum.setVisible(false);
		
		label.setVisible(true);
		label.color(Colors.PAYTABLE_CYAN_DARK);

		sum.setVisible(true);
		sum.color(Colors.PAYTABLE_CYAN_DARK);

		setZIndex(originalZindex);
	}
	
	public void showChance() {
		
		chancebg.visible();
		winbg.invisible();
		
		winLabel.setVisible(false);
		winSum.setVisible(false);
		
		label.setVisible(true);
		label.color(Colors.TEXT_RED_WIN);
		
		sum.setVisible(true);
		sum.color(Colors.TEXT_RED_WIN);

		setZIndex(originalZindex);
	}
	
	public void showWin() {

		chancebg.invisible();
		winbg.visible();
		
		winLabel.setVisible(true);
		winSum.setVisible(true);
		
		label.setVisible(false);
		sum.setVisible(false);
		
		// Adding 100 lifts the row above its siblings, so the larger win background at -18,-16 is
		// not covered by neighbouring rows. showNormal and showChance drop the row back to its
		// saved index.
		setZIndex(originalZindex + 100);
	}


	public void drawByBet() {

		String winFormated = NumberUtils.formatNumber(win.getFullWin());

		// Both pairs are updated, so a later switch to the win look shows the same amount.
		sum.setText(winFormated);
		winSum.setText(winFormated);
	}



}
