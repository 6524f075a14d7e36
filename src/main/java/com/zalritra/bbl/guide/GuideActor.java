/*
 * Starts with no picture and draws nothing until setTexture gives it one. The bounds set here stay
 * as pictures change.
 */
package com.zalritra.bbl.guide;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** Draws one guide picture stretched over its bounds. */
public class GuideActor extends Image {

	public GuideActor(float x, float y, float width, float height) {
		setBounds(x, y, width, height);
	}

	public void setTexture(Texture texture) {
		setDrawable(new TextureRegionDrawable(texture));
	}
}
