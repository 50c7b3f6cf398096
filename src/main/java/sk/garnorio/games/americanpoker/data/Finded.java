/*
 * Describes one match found in a five-card hand: the highest value it involves, that value's
 * weight, whether a joker was used, and which of the five card slots it covers. FindedList reads
 * the weight and joker flag to order and filter matches, and it merges the slot flags.
 */
package sk.garnorio.games.americanpoker.data;

public class Finded {
	public static final String k0 = "JGHBJl>LAglseihG:y-@";
	public static final String k1 = "JGHBJl>LAglseihG:y-@@QFH>?NCB";

	private CardValue cardValue = null; // highest CardValue 
	private int cardWeight = 0;   	    // weight of this cardValue
	private boolean jokerUsed = false;   // joker was used for this finded
	// card positions 1 to 5
	boolean[] positions = {false, false, false, false, false};
	
	public CardValue getCardValue() {
		return cardValue;
	}
	
	public void setCardValue(CardValue cardValue) {
		this.cardValue = cardValue;
	}
		
	public boolean[] getPositions() {
		return positions;
	}

	public void setPositions(boolean[] positions) {
		this.positions = positions;
	}
		
	public int getCardWeight() {
		return cardWeight;
	}

	public void setCardWeight(int cardWeight) {
		this.cardWeight = cardWeight;
	}
	
	/**
	 * An index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
	 */
	public void setPosition(int i, boolean b) { positions[i] = b;	}

	public boolean isJokerUsed() {
		return jokerUsed;
	}

	public void setJokerUsed(boolean jokerUsed) {
		this.jokerUsed = jokerUsed;
	}

	
}
