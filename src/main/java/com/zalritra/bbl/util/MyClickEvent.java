/*
 * Turns ClickListener's click, a touch down and up over the same actor, into one touchUp() call.
 */
package com.zalritra.bbl.util;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** A click on the actor it listens to calls touchUp(). */
public abstract class MyClickEvent extends ClickListener {

	public abstract void touchUp();

	@Override
	public void clicked(InputEvent event, float x, float y) {
		touchUp();
	}
}
