/*
 * Loads a skeleton and its animation state once. act() advances the state, and draw() poses and
 * draws the skeleton, so act must run each frame for animations to play. Callers pick animations
 * by name on a track, and setAnnu turns the actor into a one-shot button.
 */
package com.zalritra.bbl.spine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.zalritra.bbl.util.MyClickEvent;

/** A Spine skeleton, read from the json and the atlas beside it, drawn centred on the actor. */
public class MySpineActor extends Actor {

	private static final SkeletonRenderer renderer = new SkeletonRenderer();

	private final Skeleton skeleton;
	private final AnimationState animationState;

	public MySpineActor(String json, String skin, float x, float y, float width, float height) {
		this(json);
		skeleton.setSkin(skin);
		setBounds(x, y, width, height);
	}

	/**
	 * Leaves the bounds 0x0, so the skeleton draws at the actor's position and no tap can hit the
	 * actor until it is sized.
	 */
	public MySpineActor(String json) {
		FileHandle file = Gdx.files.internal(json);
		// The atlas must sit beside the json with the same base name: "spine/btn.json" reads
		// "spine/btn.atlas".
		SkeletonData data = new SkeletonJson(new TextureAtlas(file.sibling(file.nameWithoutExtension() + ".atlas"))).readSkeletonData(file);
		skeleton = new Skeleton(data);
		animationState = new AnimationState(new AnimationStateData(data));
	}

	public void setAnimation(String name, boolean loop, int track) {
		animationState.setAnimation(track, name, loop);
	}

	public void setAnimation(String name, boolean loop) {
		setAnimation(name, loop, 0);
	}

	public void setAnimation(String name) {
		setAnimation(name, true);
	}

	public AnimationState getAnimationState() {
		return animationState;
	}

	/** Makes it a button: a tap turns its touch off and plays animation3 once. */
	public void setAnnu() {
		addListener(new MyClickEvent() {
			@Override
			public void touchUp() {
				setTouchable(Touchable.disabled);
				setAnimation("animation3", false);
			}
		});
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		animationState.update(delta);
		animationState.apply(skeleton);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Moves the skeleton's origin to the actor's centre before the world transform is
		// recomputed, so both the pose from act() and the new position apply.
		skeleton.setPosition(getX() + getWidth() / 2, getY() + getHeight() / 2);
		skeleton.updateWorldTransform();
		renderer.draw(batch, skeleton);
	}
}
