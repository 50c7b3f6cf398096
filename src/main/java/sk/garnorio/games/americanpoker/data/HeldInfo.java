/*
 * Tracks one hold flag for each of the five dealt cards and counts the held and not-held cards
 * from those flags.
 */
package sk.garnorio.games.americanpoker.data;

public class HeldInfo {
	public boolean[] heldInfo = {false, false, false, false, false};
	
	public void unholdAll() {
		for(int i = 0; i < heldInfo.length; i++)
			heldInfo[i] = false;
	}
	
	public int getHeldCount() {
		int count = 0;
		for(boolean b: heldInfo) { 
			if(b) count ++;
		}
		return count;
	}
	
	public int getNotHeldCount() {
		return heldInfo.length - getHeldCount();
	}	

	public void setHeld(int index, boolean held) {
		// An index outside 0 to 4 is ignored without an error.
		if(index < 0 || index >= heldInfo.length) return;
		heldInfo[index] = held;
	}
	
}
