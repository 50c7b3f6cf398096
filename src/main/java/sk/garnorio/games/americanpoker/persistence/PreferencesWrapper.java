/*
 * Stores booleans, longs and ints in a single libGDX Preferences file by turning each into a
 * String through EncryptUtils, passing along the entry's own key, and reverses this on read. A
 * sentinel default tells an absent entry from a stored one, so a caller's default is returned only
 * for a missing key. Writes take effect in the file only after flush.
 */
package sk.garnorio.games.americanpoker.persistence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import sk.garnorio.games.americanpoker.Log;
import sk.garnorio.games.americanpoker.utils.EncryptUtils;

/**
 * This class presents the wrapper/interface among the app and android Preferences. Also the encryption /
 * decryption processes are done here so the "pref" variable is private.
 */
public class PreferencesWrapper {

    /**
     * Returned by the store for missing keys; a stored value equal to it would also be treated as
     * missing.
     */
    private static final String DEF_STRING_VALUE = "defaultValueForStringInThePrefFile_000020002022037";

    /**
     * Static, so every wrapper instance shares one store, opened once when the class is
     * initialized.
     */
    private static Preferences pref;

    static {
        pref = Gdx.app.getPreferences("ss456d009f900");
    }

    public void clear() {
        pref.clear();
    }

    public void flush() {
        pref.flush();
    }

    // ====================================

    public void putBoolean(String key, boolean b) {
        pref.putString(key, EncryptUtils.encryptBoolean(b, key));
    }

    public void putLong(String key, long l) {
        pref.putString(key, EncryptUtils.encryptLong(l, key));
    }

    public void putInteger(String key, int i) {
        pref.putString(key, EncryptUtils.encryptInteger(i, key));
    }

    // ====================================

    public boolean getBoolean(String key, boolean b) {
        String s = pref.getString(key, DEF_STRING_VALUE);
        if (DEF_STRING_VALUE.equals(s)) {
            Log.warn("Value for key " + key + " is empty, return " + b);
        } else {
            // The key given here must match the one used when writing, since it is passed to both
            // the encrypt and the decrypt call.
            b = EncryptUtils.decryptBoolean(s, key);
        }
        return b;
    }

    public long getLong(String key, long def) {
        String s = pref.getString(key, DEF_STRING_VALUE);
        if (DEF_STRING_VALUE.equals(s)) {
            Log.warn("Value for key " + key + " is empty, return " + def);
        } else {
            def = EncryptUtils.decryptLong(s, key);
        }
        return def;
    }

    public int getInteger(String key, int def) {
        String s = pref.getString(key, DEF_STRING_VALUE);
        if (DEF_STRING_VALUE.equals(s)) {
            Log.warn("Value for key " + key + " is empty, return " + def);
        } else {
            def = EncryptUtils.decryptInteger(s, key);
        }
        return def;
    }

}
