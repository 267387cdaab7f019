/*
 * Starts the game in a desktop window through the LWJGL3 backend. config() builds the 800x480
 * window, capped at 60 frames a second, and the tests reuse it.
 */
package selriria;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {

	public static void main(String[] args) {
		new Lwjgl3Application(new SelriRiaGame(), config());
	}

	static Lwjgl3ApplicationConfiguration config() {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("SelriRia");
		config.setWindowedMode(800, 480);
		config.setForegroundFPS(60);
		return config;
	}
}
