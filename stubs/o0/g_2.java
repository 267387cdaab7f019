// Stand-in for the engine's texture region: libGDX's TextureRegion.
package o0;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class g_2 extends TextureRegion {

	public g_2(TextureRegion region) {
		super(region);
	}

	public int b() {
		return getRegionHeight();
	}
}
