/*
 * Lists card ranks. Each rank has an image-file suffix, a weight used to compare cards, a dense
 * index from 0 to 14, and a display label. For 2 through 10 the weight equals the printed number
 * and the index is weight minus 2. The ace is high with weight 14, the joker outranks everything
 * at 1000, and the back weighs 0.
 */
package sk.garnorio.games.americanpoker.data;

public enum CardValue {
	V2("_2.png", 2, 0, "2"),
	V3("_3.png", 3, 1, "3"),
	V4("_4.png", 4, 2, "4"),
	V5("_5.png", 5, 3, "5"),
	V6("_6.png", 6, 4, "6"),
	V7("_7.png", 7, 5, "7"),
	V8("_8.png", 8, 6, "8"),
	V9("_9.png", 9, 7, "9"),
	V10("_10.png", 10, 8, "10"),
	VJ("_J.png", 11, 9, "J"),
	VQ("_Q.png", 12, 10, "Q"),
	VK("_K.png", 13, 11, "K"),
	/**
	 * With weight 14, CardInfo face lookups treat the ace like a number card and not like J, Q or
	 * K.
	 */
	VA("_A.png", 14, 12, "A"),
	JOKER(".png", 1000, 13, ""),
	BACK(".png", 0, 14, "");
	
	public static CardValue[] getStandardCardsOnly() {
		return new CardValue[] {
			 V2, V3, V4, V5, V6, V7, V8, V9, V10, VJ, VQ, VK, VA
		};
	}
	
	public static int getMaxIndex() {
		// Hard-coded to BACK's index, the highest one.
		return 14;
	}
	
	private final String fileName;
	private final int weight;
	private final int index;
	private final String cardNumber;
	
	CardValue(String fileName, int weight, int index, String cardNumber) {
		this.fileName = fileName;
		this.weight = weight;
		this.index = index;
		this.cardNumber = cardNumber;
	}
	
	public String getFileName() { return fileName; }
	public int getWeight() { return weight;	}
	public int getIndex() {	return index; }
	public String getCardNumber() { return cardNumber; }	
	
	public boolean equalsWithJoker(CardValue other) {
		// Same wildcard rule as CardSuit: JOKER on either side matches any value.
		return (this == JOKER) || (other == JOKER) || (this == other);
	}
	
}
