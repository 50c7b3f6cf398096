/*
 * Defines the fixed catalogue of in-app products, each with a store key, a coin amount, a price
 * and a consumable flag. The five instances are built once and collected in listProducts for
 * lookup by getByKey. values returns them in the same order, as a new array on each call.
 */
package sk.garnorio.games.americanpoker.purchases;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class IAPProduct {

  public static String currencyCode = "EUR";

  /**
   * Captured once at class load, so later changes to the default locale do not affect price
   * formatting.
   */
  public static final Locale locale = Locale.getDefault();

  /**
   * The only non-consumable product, and it grants no coins.
   */
  public static IAPProduct PRODUCT_0 = new IAPProduct("americanpoker_up_to_million", 0, 0.99f, false);
  public static IAPProduct PRODUCT_1 = new IAPProduct("americanpoker_coins_1", 2500, 0.99f, true);
  public static IAPProduct PRODUCT_2 = new IAPProduct("americanpoker_coins_3", 10000, 2.99f, true);
  public static IAPProduct PRODUCT_3 = new IAPProduct("americanpoker_coins_6", 25000, 5.99f, true);
  public static IAPProduct PRODUCT_4 = new IAPProduct("americanpoker_coins_10", 100000, 9.99f, true);

  public static List<IAPProduct> listProducts;

  static {
    listProducts = new ArrayList<IAPProduct>();
    listProducts.add(PRODUCT_0);
    listProducts.add(PRODUCT_1);
    listProducts.add(PRODUCT_2);
    listProducts.add(PRODUCT_3);
    listProducts.add(PRODUCT_4);
  }

  public String key;

  public long coins;

  public float price;

  public boolean consumable;

  public IAPProduct(String key, long coins, float price, boolean consumable) {
    this.key = key;
    this.coins = coins;
    this.price = price;
    this.consumable = consumable;
  }

  /**
   * @return price with two decimals, formatted for the default locale, without currency sign
   */
  public String getLocalizedPriceNumberOnly() {
    // Rounds to two decimals using the captured locale's separator, e.g. 0.99 gives "0.99" in an
    // English locale and "0,99" in a German one.
    return String.format(locale, "%.2f", price);
  }

  public static IAPProduct[] values() {
    return new IAPProduct[]{
        PRODUCT_0,
        PRODUCT_1,
        PRODUCT_2,
        PRODUCT_3,
        PRODUCT_4
    };
  }

  /**
   * Scans the list in order and returns null when no product has that key, including for a null
   * key.
   */
  public static IAPProduct getByKey(String key) {
    Iterator<IAPProduct> iterator = listProducts.iterator();
    while (iterator.hasNext()) {
      IAPProduct p = iterator.next();
      if (p.key.equals(key)) {
        return p;
      }
    }
    return null;
  }

}
