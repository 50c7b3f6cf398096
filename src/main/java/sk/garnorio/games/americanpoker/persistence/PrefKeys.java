/*
 * Lists every preference entry the game can store, each bound to a fixed key string.
 * PreferencesWrapper uses that string both as the storage name and as the second argument to its
 * EncryptUtils calls. Changing a key string makes values saved under the old one unreachable, so
 * loads fall back to their defaults.
 */
package sk.garnorio.games.americanpoker.persistence;

public enum PrefKeys {

    FIRST_RUN("BhupMs9wueWojUwv1iT8"),

    WALLET("ggFJnzw8BhVTYAfKMMx7"),
    CREDIT("1MxQUpPbYPUZ3qw8nS9E"),
    WIN("oRh4QVSz5IiYDrEVUmhP"),

    BONUS_POKER_SUM("l2ADSUIUFWX0pbY3xkHK"),
    BONUS_POKER_CHERRY("BeQYGOMc1ig2Efrx3Tra"),
    BONUS_POKER_PLUM("eHACHqYqNPi7r3CGpd9j"),
    BONUS_POKER_MELON("KSq3cx7ldl9QU2N9hZoG"),
    BONUS_POKER_BELL("lHDVbMCdOPKM7Yokf2nC"),

    BONUS_CHERRY_SUM("npyCHE7FHXcGTG27MqaG"),
    BONUS_CHERRY_COUNT("97jwOADzaPUdO1Pfksir"),

    PURCHASED_BET_MILLION("VsO9PPPET0l3dTmgPBXA"),
    WAS_RATED("RlCa8fsKidAgRygcu9GO"),
    WIN_COUNTER("rBi7J9P92XgUxkOWdE1V"),
    LAST_REWARD_DATE("YcmU18ARRiEbcEVv9AYo"),
    FREE_COINS_TAKEN("ssM0wqYNcczdY1P5HMof"),

    SETTINGS_SOUND("8LWrEd8xnOROL3K0BIpn"),
    SETTINGS_AUTOHOLD("REOAFgA7kj98pODtgfUi"),
    SETTINGS_SPEED("iLX8qfBGuG8GeoWtuxos"),
    SETTINGS_NOTIFICATIONS("2WfUHDpXSb3Bo9JHJ9oO");

    private String key;

    PrefKeys(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

}
