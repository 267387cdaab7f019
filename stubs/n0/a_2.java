// Stand-in for the engine's colour: libGDX's Color.
package n0;

import com.badlogic.gdx.graphics.Color;

public class a_2 extends Color {

	public a_2(int rgba8888) {
		super(rgba8888);
	}
}
