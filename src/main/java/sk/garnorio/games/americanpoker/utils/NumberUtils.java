/*
 * Formats long values with a US-locale number format whose grouping separator is replaced by a
 * space, so 1234567 becomes "1 234 567". The shared DecimalFormat is built once in the static
 * initializer.
 */
package sk.garnorio.games.americanpoker.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtils {

    private static DecimalFormat df;

    static {
        df  = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
        dfs.setGroupingSeparator(' ');
        df.setDecimalFormatSymbols(dfs);
    }

    public static String formatNumber(long num) {
        return df.format(num);
    }
}
