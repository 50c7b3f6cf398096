/*
 * Declares an empty class with no fields or methods.
 */
package sk.garnorio.games.americanpoker.purchases;

public class IAPManager {

}
