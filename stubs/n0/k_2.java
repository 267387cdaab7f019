// Stand-in for the engine's texture: libGDX's Texture.
package n0;

import com.badlogic.gdx.graphics.Texture;

public class k_2 extends Texture {

	public k_2(String internalPath) {
		super(internalPath);
	}

	public void a() {
		dispose();
	}
}
