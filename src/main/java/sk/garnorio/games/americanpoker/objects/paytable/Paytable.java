/*
 * Stacks nine PaytableRow actors 37 units apart, with row i built from Wins.getByIndex(i), so a
 * win's getIndex selects its row. showWin and showChance first reset every row, so at most one row
 * is highlighted.
 */
package sk.garnorio.games.americanpoker.objects.paytable;

import sk.garnorio.games.americanpoker.data.WinChecker;
import sk.garnorio.games.americanpoker.data.Wins;
import sk.garnorio.games.americanpoker.objects.AGGroup;

public class Paytable extends AGGroup {

	private PaytableRow[] rows = new PaytableRow[9];
	
	
	public Paytable(int x, int y) {
		
		setPosition(x, y);
		setSize(542, 228);
		
		for(int i=0; i<rows.length; i++) {
			
			rows[i] = new PaytableRow(Wins.getByIndex(i));
			rows[i].setPosition(0, i*37);
			addActor(rows[i]);
			// Recorded after addActor, once the row's place among the group's children is final;
			// showNormal later returns the row to this index.
			rows[i].saveOriginalZIndex();
		}
		
	}
	
	public void allRowsToNormal() {
		for(PaytableRow row : rows) row.showNormal();
	}
	

	public void showWin() {

		allRowsToNormal();
		
		if(WinChecker.getWin() != null) rows[WinChecker.getWin().getIndex()].showWin();
	}
	
	public void showChance() {

		allRowsToNormal();
		
		if(WinChecker.getWin() != null) rows[WinChecker.getWin().getIndex()].showChance();
	}
	
	public void hideWin() {

		allRowsToNormal();
		
		clearActions();
	}
	

	public void drawByBet() {
		for(PaytableRow row : rows) row.drawByBet();
	}
}
