// Stand-in for the engine's bitmap font: hands on to libGDX's BitmapFont.
package o0;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class b_2 extends BitmapFont {

	public b_2(FileHandle fontFile) {
		super(new Data(fontFile), (TextureRegion) null, true);
	}

	public void x(Color color) {
		setColor(color);
	}

	public Data t() {
		return (Data) getData();
	}

	public void f(Batch batch, CharSequence text, float x, float y) {
		draw(batch, text, x, y);
	}

	public void a() {
		dispose();
	}

	public static class Data extends BitmapFontData {

		Data(FileHandle fontFile) {
			super(fontFile, false);
		}

		public void j(float scale) {
			setScale(scale);
		}
	}
}
