// Stand-in for the engine's sprite batch: hands on to libGDX's SpriteBatch.
package o0;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class e_2 extends SpriteBatch {

	public void f() {
		begin();
	}

	public void t(Texture texture, float x, float y, float width, float height) {
		draw(texture, x, y, width, height);
	}

	public void u(TextureRegion region, float x, float y, float width, float height) {
		draw(region, x, y, width, height);
	}

	public void v() {
		end();
	}

	public void a() {
		dispose();
	}
}
