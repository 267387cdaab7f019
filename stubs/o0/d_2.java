// Stand-in for the engine's glyph layout: hands on to libGDX's GlyphLayout.
package o0;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class d_2 extends GlyphLayout {

	public float d, e;

	public void h(BitmapFont font, CharSequence text) {
		setText(font, text);
		d = width;
		e = height;
	}
}
