// Stand-in for the engine's application base: the libGDX ApplicationListener that the backend runs.
package h0;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

public abstract class d_2 implements ApplicationListener {

	public abstract void c();

	public abstract void d();

	public void e() {
	}

	public void a() {
	}

	@Override
	public void create() {
		i_2.a = new i_2.App(Gdx.app);
		i_2.b = new i_2.Graphics(Gdx.graphics);
		i_2.c = new i_2.Audio(Gdx.audio);
		i_2.d = new i_2.Input(Gdx.input);
		i_2.e = new i_2.Files(Gdx.files);
		i_2.f = new i_2.GL(Gdx.gl);
		c();
	}

	@Override
	public void render() {
		d();
	}

	@Override
	public void pause() {
		e();
	}

	@Override
	public void dispose() {
		a();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}
}
