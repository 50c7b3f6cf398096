package sk.garnorio.games.americanpoker.utils;

import com.badlogic.gdx.math.MathUtils;

import java.util.Random;

/**
 * The game's shared random source: libGDX's MathUtils generator.
 */
public class Rand {
    public static final Random random = MathUtils.random;

    /** @return a float from 0 (inclusive) to max (exclusive) */
    public static float nextFloat(float max) {
        return MathUtils.random(max);
    }

    /** @return a float from min (inclusive) to max (exclusive) */
    public static float nextFloat(float min, float max) {
        return MathUtils.random(min, max);
    }
}
