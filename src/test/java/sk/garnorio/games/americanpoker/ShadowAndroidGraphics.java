package sk.garnorio.games.americanpoker;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The device's OpenGL surface, which Robolectric lacks: GL ES 2 is there, at a phone's size. */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }

    @Implementation
    public boolean supportsExtension(String extension) {
        return false;
    }

    @Implementation
    public int getWidth() {
        return 1080;
    }

    @Implementation
    public int getHeight() {
        return 1920;
    }

    @Implementation
    public float getDeltaTime() {
        return 1 / 60f;
    }
}
