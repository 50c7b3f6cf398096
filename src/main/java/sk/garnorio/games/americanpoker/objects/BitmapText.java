/*
 * Scene2d actor that draws a string with a BitmapFont taken from the asset manager. The actor's
 * colour, position and alignment decide where the text is placed. It also has setters that return
 * this for chaining, and a decrement that treats the current text as a number.
 */
package sk.garnorio.games.americanpoker.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.objects.title.BitmapTextBuilder;
import sk.garnorio.games.americanpoker.utils.G;
import sk.garnorio.games.americanpoker.utils.NumberUtils;

/**
 * Draw text as actor
 */
public class BitmapText extends Actor {

    /**
     * Shared builder
     */
    public static BitmapTextBuilder builder;

    private BitmapFont bitmapFont;
    private String text = "";
    
    private int align = Align.center;
    private float yshift = 0;

    public BitmapText(Asset font){
        this(font, Color.WHITE, Align.center);
    }
    public BitmapText(Asset font, Color color, int align){

        // The font object comes from the asset manager, so its filter and colour changes also
        // reach other users of the same asset.
        bitmapFont = G.game.manager.get(font.getName());
        bitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        bitmapFont.setColor(color);
        setColor(color);

        setHeight(bitmapFont.getCapHeight());
        setWidth(bitmapFont.getXHeight());

        //set center to y-middle of [Y], not [y]
        yshift = bitmapFont.getLineHeight()*0.85f;

        setAlign(align);
    }

    /**
     * Null becomes an empty string, so draw and decrement never get null text.
     */
    public void setText(String text){
        this.text = text;
        if (this.text == null) this.text = "";
    }
    public void setNumber(long number){
        setText(number+"");
    }
    public void setNumberFormated(long number){
        setText(NumberUtils.formatNumber(number));
    }
    public void setAlign(int align){
        this.align = align;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The colour is set again on every frame because the font may be shared and another user
        // may have changed it since.
        bitmapFont.setColor(getColor());

        // A target width of 0 makes the alignment relative to x: centre centres the text on x, and
        // right ends it at x. Wrapping is off.
        bitmapFont.draw(batch, text, getX(), getY() + yshift, 0, align, false);
    }

    /**
     * Example: "42" becomes "41". Text that does not parse, such as a formatted "1,000" or other
     * non-digits, is silently left as it is.
     */
    public void decrement() {
        try {
            if (text == null || text.trim().length() == 0) return;
            long x = Long.parseLong(text);
            x--;
            setTextAsNumber(x);
        }
        catch (NumberFormatException e){}
    }

    /**
     * These setters return this, so calls can be chained when the actor is built.
     */
    public BitmapText color(Color color){
        setColor(color);
        return this;
    }
    public BitmapText align(int alignCfg){
        setAlign(alignCfg);
        return this;
    }
    public BitmapText setTextAsNumber(long val){
        setText(val+"");
        return this;
    }
    public BitmapText setTextAsString(String val){
        setText(val);
        return this;
    }
}
