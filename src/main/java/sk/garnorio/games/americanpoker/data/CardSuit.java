/*
 * Lists the four standard suits plus JOKER and BACK, which are not real suits. Each constant has a
 * file-name fragment and a dense index from 0 to 5. Helper arrays give the standard suits with or
 * without the joker, and equalsWithJoker treats the joker as matching any suit.
 */
package sk.garnorio.games.americanpoker.data;

public enum CardSuit {
	SPADE("Spade", 0),
	HEART("Heart", 1),
	DIAMOND("Diamond", 2),
	CLUB("Club", 3),
	JOKER("Joker", 4),
	BACK("Back", 5);
	
	public static CardSuit[] getStandardCardsOnly() {
		// Builds a new array on each call, so a caller can change it without affecting other
		// callers.
		return new CardSuit[] {
			 SPADE, HEART, DIAMOND, CLUB
		};
	}
	
	public static CardSuit[] getStandardCardsWithJoker() {
		return new CardSuit[] {
			 SPADE, HEART, DIAMOND, CLUB, JOKER
		};
	}
	
	public static int getMaxIndex() {
		// Hard-coded to BACK's index, the highest one.
		return 5;
	}
	
	private final String fileName;
	private final int index;
	
	CardSuit(String fileName, int index) {
		this.fileName = fileName;
		this.index = index;
	}
	
	public String getFileName() { return fileName; }
	public int getIndex() { return index; }	
	
	public boolean equalsWithJoker(CardSuit other) {
		// The joker on either side matches anything: HEART with JOKER gives true, HEART with CLUB
		// gives false.
		return (this == JOKER) || (other == JOKER) || (this == other);
	}
	
	public static CardSuit getByIndex(int index) {
		// A linear scan over all constants; an index outside 0 to 5 returns null.
		for (CardSuit cs : values()) {
			if(cs.getIndex() == index)
				return cs;
		}
		return null;
	}
}
