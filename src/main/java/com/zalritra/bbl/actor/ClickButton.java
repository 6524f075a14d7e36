/*
 * Builds an image actor at (x, y) from its own texture at ui/<image>.png, sized to that texture;
 * its MyClickEvent runs on each tap.
 */
package com.zalritra.bbl.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.zalritra.bbl.util.MyClickEvent;

/** An image button drawn from ui/<image>.png. */
public class ClickButton extends Image {

	public ClickButton(String image, float x, float y, MyClickEvent event) {
		super(new Texture(Gdx.files.internal("ui/" + image + ".png")));
		setPosition(x, y);
		addListener(event);
	}
}
