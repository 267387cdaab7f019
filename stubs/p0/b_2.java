// Stand-in for the engine's overlap tests: hands on to libGDX's Intersector.
package p0;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

public class b_2 {

	public static boolean a(Circle c1, Circle c2) {
		return Intersector.overlaps(c1, c2);
	}

	public static boolean b(Circle circle, Rectangle rectangle) {
		return Intersector.overlaps(circle, rectangle);
	}

	public static boolean c(Rectangle r1, Rectangle r2) {
		return Intersector.overlaps(r1, r2);
	}
}
