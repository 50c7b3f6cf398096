/*
 * Holds a 53-card deck made of one joker and the 52 standard cards. Cards are dealt in order
 * through the index cursor. shuffle randomises the list and rewinds the cursor, and mustShuffle
 * reports when 15 or fewer cards remain undealt.
 */
package sk.garnorio.games.americanpoker.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public final class CardsPackage {
	private static final int MINIMUM_CARDS_IN_DECK = 15;
	
	public int index;
	private List<CardInfo> cardsPackage = new ArrayList<CardInfo>();
	
	public CardsPackage() {
		prepareCardsPackage();
	}
	
	public void prepareCardsPackage() {
		cardsPackage.clear();
		// The joker goes in first, then 4 suits of 13 values each, for 53 cards in total before
		// the shuffle.
		cardsPackage.add(new CardInfo(CardSuit.JOKER, CardValue.JOKER));
		for(CardSuit cs: CardSuit.getStandardCardsOnly()) {
			for(CardValue cv: CardValue.getStandardCardsOnly()) {
				cardsPackage.add(new CardInfo(cs, cv));
			}
		}
			
		index = 0;
		shuffle();
	}
	
	public void shuffle() {
		if(!cardsPackage.isEmpty()) {
			// Seeded from the current time in milliseconds. The loop swaps 529 random pairs, and a
			// pair may be the same slot.
			Random random = new Random( new Date().getTime() );
			int rn1, rn2;
			CardInfo tmpCardInfo1, tmpCardInfo2;
			for (int i = 1; i < 530; i++) {
				rn1 = random.nextInt(cardsPackage.size());
				rn2 = random.nextInt(cardsPackage.size());
				tmpCardInfo1 = this.cardsPackage.get(rn1);
				tmpCardInfo2 = this.cardsPackage.get(rn2);
				this.cardsPackage.set(rn1, tmpCardInfo2);
				this.cardsPackage.set(rn2, tmpCardInfo1); 
			}
			index = 0;
		} 
	}
	
	/**
	 * @return has to be shuffled to play next game
	 */
	public boolean mustShuffle() {
		// With 53 cards this becomes true once index reaches 38, when 15 cards are left.
		return index >= cardsPackage.size() - MINIMUM_CARDS_IN_DECK;
	}	

	public void setAsMustShuffle() {
		// Sets the cursor to exactly 38, so the next mustShuffle call returns true without any
		// card being dealt.
		index = cardsPackage.size() - MINIMUM_CARDS_IN_DECK;
	}
	
	public CardInfo next() {
		// Returns the card at the cursor and then moves the cursor forward. Past the 53rd card,
		// List.get throws IndexOutOfBoundsException.
		return cardsPackage.get(index++);
	}
	
	public CardInfo getByIndex(int i) {
		// Returns null, not an exception, for any index outside the list.
		return (i < 0 || i>= cardsPackage.size() ? null : cardsPackage.get(i));
	}
}
