// Stand-in for the engine's static access points: each hands on to what libGDX's Gdx holds.
package h0;

import com.badlogic.gdx.files.FileHandle;

public class i_2 {

	public static App a;
	public static Graphics b;
	public static Audio c;
	public static Input d;
	public static Files e;
	public static GL f;

	public static class App {
		final com.badlogic.gdx.Application app;

		public App(com.badlogic.gdx.Application app) {
			this.app = app;
		}

		public o_2 f(String name) {
			return new o_2(app.getPreferences(name));
		}
	}

	public static class Graphics {
		final com.badlogic.gdx.Graphics graphics;

		public Graphics(com.badlogic.gdx.Graphics graphics) {
			this.graphics = graphics;
		}

		public int getWidth() {
			return graphics.getWidth();
		}

		public int getHeight() {
			return graphics.getHeight();
		}

		public float a() {
			return graphics.getDeltaTime();
		}
	}

	public static class Audio {
		final com.badlogic.gdx.Audio audio;

		public Audio(com.badlogic.gdx.Audio audio) {
			this.audio = audio;
		}

		public i0.b_2 f(FileHandle file) {
			return new i0.b_2(audio.newSound(file));
		}
	}

	public static class Input {
		final com.badlogic.gdx.Input input;

		public Input(com.badlogic.gdx.Input input) {
			this.input = input;
		}

		public boolean a() {
			return input.justTouched();
		}
	}

	public static class Files {
		final com.badlogic.gdx.Files files;

		public Files(com.badlogic.gdx.Files files) {
			this.files = files;
		}

		public FileHandle a(String path) {
			return files.internal(path);
		}
	}

	public static class GL {
		final com.badlogic.gdx.graphics.GL20 gl;

		public GL(com.badlogic.gdx.graphics.GL20 gl) {
			this.gl = gl;
		}

		public void d(float red, float green, float blue, float alpha) {
			gl.glClearColor(red, green, blue, alpha);
		}

		public void Z(int mask) {
			gl.glClear(mask);
		}
	}
}
