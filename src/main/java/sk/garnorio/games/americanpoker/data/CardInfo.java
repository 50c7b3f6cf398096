/*
 * A single card that pairs a suit with a value, caches the value's weight, and maps the card to
 * its suit symbol, number colour and big or small face asset. Shared constants give the card back
 * and one marker card per suit; the standard-suit markers use the ace value. Joker and back checks
 * need both the suit and the value to match.
 */
package sk.garnorio.games.americanpoker.data;

import com.badlogic.gdx.graphics.Color;

import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.utils.Colors;

public class CardInfo {
	/**
	 * Both BACK constants, so isBack returns true for this card.
	 */
	public static final CardInfo BACK_CARD = new CardInfo(CardSuit.BACK, CardValue.BACK);
	public static final CardInfo SUITONLY_SPADE = new CardInfo(CardSuit.SPADE, CardValue.VA);
	public static final CardInfo SUITONLY_CLUB = new CardInfo(CardSuit.CLUB, CardValue.VA);
	public static final CardInfo SUITONLY_DIAMOND = new CardInfo(CardSuit.DIAMOND, CardValue.VA);
	public static final CardInfo SUITONLY_HEART = new CardInfo(CardSuit.HEART, CardValue.VA);
	public static final CardInfo SUITONLY_JOKER = new CardInfo(CardSuit.JOKER, CardValue.JOKER);
			
	/**
	 * The array order is spade, heart, club, diamond, joker, which is not CardSuit index order, so
	 * do not index it by getSuitIndex.
	 */
	public static final CardInfo[] SUITSONLY = {SUITONLY_SPADE, SUITONLY_HEART, SUITONLY_CLUB, SUITONLY_DIAMOND, SUITONLY_JOKER};
	
	private CardSuit suit;
	private CardValue value;
	private int weight;
	
	public CardInfo(CardSuit suit, CardValue value) {
		this.suit = suit;
		this.value = value;
		// Cached when the card is built, so getWeight returns the value's weight directly; VK
		// gives 13 and JOKER gives 1000.
		weight = value.getWeight();
	}
	
	public int getSuitIndex() { return suit.getIndex();	}
	public int getValueIndex() { return value.getIndex();	}

	/**
	 * A card with the JOKER suit and any other value is not reported as a joker.
	 */
	public boolean isJoker() {return (CardSuit.JOKER.equals(suit) && CardValue.JOKER.equals(value));	}
	public boolean isBack() {return (CardSuit.BACK.equals(suit) && CardValue.BACK.equals(value));	}

	public CardSuit getSuit() {	return suit;	}
	public CardValue getValue() {	return value;	}
	public int getWeight() {return weight;	}
	
	public boolean isBlack() {
		return suit == CardSuit.CLUB || suit == CardSuit.SPADE;
	}
	
	public boolean isRed() {
		return suit == CardSuit.HEART || suit == CardSuit.DIAMOND;
	}
	
	public Asset getAsset24() {
		// Joker and back cards fall to the last branch and get the club symbol.
		return (suit == CardSuit.HEART ? Asset.gfx_symbol_heart_24 : 
			    (suit == CardSuit.DIAMOND ? Asset.gfx_symbol_diamond_24 : 
			    (suit == CardSuit.SPADE ? Asset.gfx_symbol_spade_24  : 
			    Asset.gfx_symbol_club_24)));
	}
	
	public Color getColor() {
		// Any suit other than heart or diamond, including joker and back, gets the black number
		// colour.
		return (suit == CardSuit.HEART || suit == CardSuit.DIAMOND ? Colors.CARD_NUMBER_RED : Colors.CARD_NUMBER_BLACK);
	}
	
	// number cards and aces share one face per suit, court cards have their own
	public Asset getCardFaceBig() {
		// For weights 11 to 13 the key is the enum name plus the card number: HEART with VK looks
		// up "HEARTK" in cardFacesBig. The ace, with weight 14, and the number cards 2 to 10 use
		// the suit's shared face.
		return (suit == CardSuit.BACK  ? Asset.gfx_card_back : 
		        (suit == CardSuit.JOKER  ? Asset.gfx_face_joker_big : 
		        	(value.getWeight() > 10 && value.getWeight() != 14 ?  Asset.cardFacesBig.get(suit.name() + value.getCardNumber()) :
		        		(suit == CardSuit.CLUB ? Asset.gfx_face_club_big :
		        	    	(suit == CardSuit.SPADE ? Asset.gfx_face_spade_big :
		        	    		(suit == CardSuit.HEART ? Asset.gfx_face_heart_big : 
		        	    			Asset.gfx_face_diamond_big))))));
	}
	
	public Asset getCardFaceSmall() {
		// Same branching as getCardFaceBig but reads cardFacesSmall; for example SPADE with VJ
		// looks up "SPADEJ".
		return (suit == CardSuit.BACK  ? Asset.gfx_card_back : 
	        	(suit == CardSuit.JOKER  ? Asset.gfx_face_joker_small : 
	        		(value.getWeight() > 10 && value.getWeight() != 14 ?  Asset.cardFacesSmall.get(suit.name() + value.getCardNumber()) :
	        			(suit == CardSuit.CLUB ? Asset.gfx_face_club_small :
	        	        	(suit == CardSuit.SPADE ? Asset.gfx_face_spade_small :
	        	        		(suit == CardSuit.HEART ? Asset.gfx_face_heart_small:
	        	        			Asset.gfx_face_diamond_small))))));
	}
}
