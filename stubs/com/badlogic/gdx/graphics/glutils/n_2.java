// Stand-in for the engine's shape renderer: libGDX's ShapeRenderer.
package com.badlogic.gdx.graphics.glutils;

public class n_2 extends ShapeRenderer {

	public void a() {
		dispose();
	}
}
