/*
 * A list of Finded matches with helpers that order them by weight, drop weaker matches built with
 * a joker, and merge the slot flags of the leading matches. The joker filters keep the first joker
 * match in list order, so their result depends on sorting first.
 */
package sk.garnorio.games.americanpoker.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FindedList extends ArrayList<Finded> {

	public void sortByCardWeight() {
		Collections.sort(this, new Comparator<Finded>() {
			@Override
			public int compare(Finded o1, Finded o2) {
				// Sorts in descending order: weights 14 and 9 put the 14 first. The subtraction
				// stays small because weights range from 0 to 1000.
				return o2.getCardWeight() - o1.getCardWeight();
			}
		});		
	}
	
	public boolean hasSameWeight(int weight) {
		for(Finded f: this) {
			if(f.getCardWeight() == weight)
				return true;
		}
		return false;
	}

	public void removeAllSmallestPairWithJokers() {
		// Keeps the first joker-using match in the current order and marks every later one for
		// removal; after sortByCardWeight the kept one is the heaviest.
		boolean biggestJokerFind = false;
		List<Finded> forRemove = new ArrayList<Finded>();
		for(Finded f: this) {
			if(f.isJokerUsed()) {
				if(!biggestJokerFind) {biggestJokerFind = true;}
				else forRemove.add(f);
			}
		}
		// Finded does not override equals, so removeAll removes exactly these instances.
		removeAll(forRemove);
	}
	
	public void removeJokerPairLessThenJ() {
		List<Finded> forRemove = new ArrayList<Finded>();
		for(Finded f: this) {
			// A weight of 10 or less means a value from 2 to 10, so joker matches on J and above
			// stay.
			if(f.isJokerUsed() && f.getCardWeight() <= 10) forRemove.add(f);
		}
		removeAll(forRemove);
	}
	
	/**
	 * ORs together the slot flags of the first max matches; max 2 merges the first two. The cutoff
	 * is checked after merging, so max 0 still merges the first match, and an empty list gives all
	 * false.
	 */
	public boolean[] getPositions(int max) {
		boolean[] positions = {false, false, false, false, false};
		int it = 1;
		for(Finded f: this) {
			// card positions 1 to 5
			for(int i = 0 ; i < 5; i++) {
				if(f.getPositions()[i])
					positions[i] = true;
			}
			if(it >= max) break;
			it++;
		}
		return positions;
	}
}
