// Stand-in for the engine's rectangle: libGDX's Rectangle.
package p0;

import com.badlogic.gdx.math.Rectangle;

public class f_2 extends Rectangle {

	public f_2() {
	}

	public f_2(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	public void b(float x, float y, float width, float height) {
		set(x, y, width, height);
	}
}
