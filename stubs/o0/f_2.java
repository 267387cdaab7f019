// Stand-in for the engine's texture atlas: hands on to libGDX's TextureAtlas.
package o0;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import r0.a_2;

public class f_2 extends TextureAtlas {

	public f_2(FileHandle packFile) {
		super(packFile);
	}

	public a_2<g_2> f(String name) {
		a_2<g_2> regions = new a_2<>();
		for (TextureRegion region : findRegions(name)) {
			regions.add(new g_2(region));
		}
		return regions;
	}

	public void a() {
		dispose();
	}
}
