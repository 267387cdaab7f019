// Stand-in for the engine's circle: libGDX's Circle.
package p0;

import com.badlogic.gdx.math.Circle;

public class a_2 extends Circle {

	public void b(float x, float y, float radius) {
		set(x, y, radius);
	}
}
