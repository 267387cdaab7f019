// Stand-in for the engine's array: libGDX's Array.
package r0;

import com.badlogic.gdx.utils.Array;

public class a_2<T> extends Array<T> {

	public T l() {
		return first();
	}
}
