// Stand-in for the engine's sound: hands on to libGDX's Sound.
package i0;

import com.badlogic.gdx.audio.Sound;

public class b_2 {

	final Sound sound;

	public b_2(Sound sound) {
		this.sound = sound;
	}

	public void G0() {
		sound.play();
	}

	public void a() {
		sound.dispose();
	}
}
