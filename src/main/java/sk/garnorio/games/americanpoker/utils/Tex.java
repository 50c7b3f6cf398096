package sk.garnorio.games.americanpoker.utils;

import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.graphics.Texture.TextureFilter;

/**
 * Loader parameters shared by every texture in Asset: linear filtering, as LoadingScreen and
 * BitmapText set on their own textures.
 */
public class Tex {
    public static TextureLoader.TextureParameter texParams() {
        TextureLoader.TextureParameter params = new TextureLoader.TextureParameter();
        params.minFilter = TextureFilter.Linear;
        params.magFilter = TextureFilter.Linear;
        return params;
    }
}
