/*
 * scene2d Image that loads its texture from the game's asset manager by Asset name. It can
 * remember a position and restore it later. The save methods store the data that
 * setPositionAsOriginal later reads back.
 */
package sk.garnorio.games.americanpoker.objects;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import sk.garnorio.games.americanpoker.enums.Asset;
import sk.garnorio.games.americanpoker.utils.G;

public class AGSprite extends Image {

    private Vector2 originalPosition;

    private float originalOriginX = 0;
    private float originalOriginY = 0;

    /**
     * -1 marks that no alignment has been saved, so restoring uses plain bottom-left positioning.
     */
    private int originalAlign = -1;

    public AGSprite(){
        // empty sprite, e.g. for running actions
    }

    public AGSprite(int x, int y, int z){
        setPosition(x, y);
        setZIndex(z);
    }

    public AGSprite(Asset asset){
        super((Texture) G.game.manager.get(asset.getName()));
    }

    public AGSprite(Asset asset, int x, int y, int z){
        super((Texture) G.game.manager.get(asset.getName()));
        setPosition(x, y);
        setZIndex(z);
    }

    public void setTexture(Asset asset){
        Texture t = G.game.manager.get(asset.getName());
        // Resizes the actor to the new texture's natural size, so an earlier setSize is lost.
        setDrawable(new SpriteDrawable(new Sprite(t)));
        setSize(getPrefWidth(), getPrefHeight());
    }

    public void visible(){
        setVisible(true);
    }
    public void invisible(){
        setVisible(false);
    }

    public void setPositionAsOriginal(){
        // Does nothing until one of the saveOriginalPosition overloads has run.
        if (originalPosition != null){
            if (originalAlign != -1)
                setPosition(originalPosition.x, originalPosition.y, originalAlign);
            else
                setPosition(originalPosition.x, originalPosition.y);
            setOriginX(originalOriginX);
            setOriginY(originalOriginY);
        }
    }
    /**
     * Stores the alignment but leaves the saved origin as it was, which is 0,0 unless the other
     * overload ran before.
     */
    public void saveOriginalPosition(float x, float y, int align){
        originalPosition = new Vector2(x, y);
        originalAlign = align;
    }
    /**
     * Leaves originalAlign as it was, so an alignment saved earlier still applies when the
     * position is restored.
     */
    public void saveOriginalPosition(){
        originalPosition = new Vector2(getX(), getY());
        originalOriginX = getOriginX();
        originalOriginY = getOriginY();
    }

}
