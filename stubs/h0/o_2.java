// Stand-in for the engine's preferences: hands on to libGDX's Preferences.
package h0;

import com.badlogic.gdx.Preferences;

public class o_2 {

	final Preferences preferences;

	public o_2(Preferences preferences) {
		this.preferences = preferences;
	}

	public int b(String key) {
		return preferences.getInteger(key);
	}

	public void a(String key, int value) {
		preferences.putInteger(key, value);
	}

	public void flush() {
		preferences.flush();
	}
}
