/*
 * Runs the real game under an LWJGL3 window and checks its states, scoring, jumps, fire,
 * pterodactyl, cacti, saved high score and disposal. restart() opens the application on its own
 * thread. render() posts each test body to that render thread, where the body sets fields with
 * run() and then steps frames by calling game.render() directly. tap() makes one such frame see a
 * touch. The sound() proxies add every play and dispose call to the shared calls list. The static
 * fields are shared by all tests, so each test first puts the game in a known state with run() or
 * restart().
 */
package selriria;

import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** Runs the game as the launcher opens it, in an 800x480 window, and steps its frames on the render thread. */
class SelriRiaGameTest {

	static SelriRiaGame game;
	static Thread app;
	/**
	 * Set on the application thread when the Lwjgl3Application constructor throws. restart() reads
	 * it only after join.
	 */
	static Throwable failure;
	static final List<String> calls = new ArrayList<>();

	@BeforeAll
	static void start() throws Throwable {
		restart();
	}

	/** Ends the running game, if any, and opens a new one; gives what the old one threw. */
	static Throwable restart() throws Throwable {
		// The constructor blocks on the application thread until the window closes. Exit is
		// therefore posted to the render thread, and join waits for the old application to finish
		// disposing before a new one opens.
		if (app != null) {
			render(Gdx.app::exit);
			app.join();
		}
		Throwable ended = failure;
		failure = null;
		game = new SelriRiaGame();
		// Gdx.app changes once the new application starts, so the wait ends as soon as render()
		// can post to it. If startup fails, the thread dies and isAlive ends the wait instead.
		Object old = Gdx.app;
		app = new Thread(() -> {
			Lwjgl3ApplicationConfiguration config = DesktopLauncher.config();
			// Keeps the saved high score in the build directory, so the restart in
			// beatenScoreIsSavedAndShownAfterANewStart reads what the previous game wrote.
			config.setPreferencesConfig("target/prefs/", FileType.Local);
			try {
				new Lwjgl3Application(game, config);
			} catch (Throwable t) {
				failure = t;
			}
		});
		// A daemon thread lets the JVM exit even if a window is still open after the last test.
		app.setDaemon(true);
		app.start();
		while (Gdx.app == old && app.isAlive()) {
			Thread.sleep(10);
		}
		return ended;
	}

	/** Runs the job on the render thread, between two of the application's own frames. */
	static void render(Executable job) throws Throwable {
		// The job's throwable is returned instead of thrown, so an assertion failure on the render
		// thread is rethrown here as itself and not wrapped.
		FutureTask<Throwable> task = new FutureTask<>(() -> {
			try {
				job.execute();
				return null;
			} catch (Throwable t) {
				return t;
			}
		});
		Gdx.app.postRunnable(task);
		// Waits at most 30 seconds; a job that never runs ends in a TimeoutException.
		Throwable thrown = task.get(30, TimeUnit.SECONDS);
		if (thrown != null) {
			throw thrown;
		}
	}

	/**
	 * For one frame, justTouched reports true and every other Input method goes to the real input.
	 * The finally block puts the real input back even when render throws.
	 */
	static void tap() {
		Input input = Gdx.input;
		Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] { Input.class },
				(proxy, method, args) -> method.getName().equals("justTouched") ? true : method.invoke(input, args));
		try {
			game.render();
		} finally {
			Gdx.input = input;
		}
	}

	static void frames(int count) {
		for (int i = 0; i < count; i++) {
			game.render();
		}
	}

	/**
	 * Records calls as "name method", for example "jump play". Methods returning long get 0L; all
	 * others get null.
	 */
	static Sound sound(String name) {
		return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] { Sound.class },
				(proxy, method, args) -> {
					calls.add(name + " " + method.getName());
					return method.getReturnType() == long.class ? 0L : null;
				});
	}

	/** Puts the game at the start of a run: on the ground, the cacti ahead, nothing in the air, sounds recorded. */
	static void run() {
		game.gameState = 2;
		game.score = 0;
		game.scrollSpeed = 4;
		game.pterodactylSpeed = 3;
		game.dinoY = game.groundY;
		game.onGround = true;
		game.jumpVelocity = game.gravity = 0;
		game.fireState = 0;
		game.fireX = 2000;
		game.pterodactylActive = 0;
		game.pterodactylX = -800;
		game.cactusSpacing = 600;
		game.resetCacti();
		// Cleared after the state is set, so calls holds only sounds from this point on.
		calls.clear();
		game.jumpSound = sound("jump");
		game.fireSound = sound("fire");
		game.shotSound = sound("shot");
		game.gameOverSound = sound("gameOver");
	}

	@Test
	void opensOnIntroThenTapsGoToReadyAndRun() throws Throwable {
		restart();
		render(() -> {
			assertEquals(800, Gdx.graphics.getWidth());
			assertEquals(480, Gdx.graphics.getHeight());
			game.render();
			assertEquals(0, game.gameState);
			tap();
			assertEquals(1, game.gameState);
			tap();
			assertEquals(2, game.gameState);
		});
	}

	@Test
	void runScoresScrollsWrapsAndAnimates() throws Throwable {
		render(() -> {
			run();
			// -801 wraps to 795, which is -801 + 1600 - 4. -1 only scrolls by the speed, to -5.
			game.bgOffsets[0] = -801; // past the left edge
			game.bgOffsets[1] = -1;
			game.cactusXs[0] = -97; // past the widest cactus
			game.runTime = 0;
			// The frame for 0.05 differs from the one render picks, so assertSame shows that
			// render sets it from runTime.
			game.dinoFrame = game.dinoRunAnimation.getKeyFrame(0.05f);
			game.render();
			assertEquals(1, game.score);
			assertArrayEquals(new float[] { 795, -5 }, game.bgOffsets);
			// -97 moves five spacings ahead, less the speed: 2899.
			assertEquals(-97 + 5 * 600 - 4, game.cactusXs[0]);
			assertEquals(800 + 600 - 4, game.cactusXs[1]);
			assertEquals(Gdx.graphics.getDeltaTime(), game.runTime);
			assertSame(game.dinoRunAnimation.getKeyFrame(game.runTime), game.dinoFrame);
		});
	}

	@Test
	void tapOnGroundJumpsOnceThenLandsAndJumpsAgain() throws Throwable {
		render(() -> {
			run();
			tap();
			assertFalse(game.onGround);
			assertEquals(0, game.fireState);
			float peak = 0;
			int frames = 1;
			// Counts frames until landing, up to 100. The jump tap is counted as frame 1.
			for (; frames < 100 && !game.onGround; frames++) {
				if (frames == 10) {
					tap(); // in the air: fires, does not jump
				} else {
					game.render();
				}
				peak = Math.max(peak, game.dinoY - game.groundY);
			}
			// Velocity starts at 0.026 and drops by 0.001 of the height a frame.
			assertEquals(0.325f * 480, peak, 1);
			// 26 frames rising and 26 falling: 52.
			assertEquals(52, frames);
			assertEquals(game.groundY, game.dinoY, 0.01f);
			tap();
			assertFalse(game.onGround);
			assertEquals(List.of("jump play", "fire play", "jump play"), calls);
		});
	}

	@Test
	void tapInTheAirShootsOneFireThatFliesOffRight() throws Throwable {
		render(() -> {
			run();
			game.dinoY = 200; // hovering, up
			game.onGround = false;
			tap();
			assertEquals(1, game.fireState);
			// A second tap only moves the fire in flight by 4, so it is not shot again or reset.
			assertEquals(120 + 80 + 4, game.fireX);
			tap();
			assertEquals(208, game.fireX);
			// After 148 more frames it is at 208 + 148*4 = 800 and still flying. The next frame
			// takes it past and ends it.
			frames(148);
			assertEquals(1, game.fireState);
			game.render();
			assertEquals(0, game.fireState);
			assertEquals(List.of("fire play"), calls);
		});
	}

	@Test
	void pterodactylSpawnsGivesBonusWhenShotAndEndsTheGameWhenTouched() throws Throwable {
		render(() -> {
			run();
			game.score = game.lastCheckedScore = 1600;
			game.render();
			assertEquals(1, game.pterodactylActive);
			game.pterodactylActive = 0;
			game.score = game.lastCheckedScore = 1000;
			game.render();
			assertEquals(1, game.pterodactylActive);
			// One frame at speed 3 from 800.
			assertEquals(800 - 3, game.pterodactylX);
			assertTrue(game.pterodactylY >= 240 && game.pterodactylY <= 336);
			game.fireState = 1;
			game.fireX = game.pterodactylX;
			game.fireY = game.pterodactylY;
			game.render();
			// Two frames scored 1001 and 1002, then the hit added 100. plusX took the
			// pterodactyl's place after its move of 3.
			assertEquals(1002 + 100, game.score);
			assertEquals(797 - 3, game.plusX);
			assertEquals(0, game.pterodactylActive);
			assertEquals(0, game.fireState);
			game.pterodactylActive = 1;
			game.pterodactylX = game.dinoX;
			game.pterodactylY = game.dinoY;
			game.render();
			assertEquals(3, game.gameState);
			assertEquals(List.of("shot play", "gameOver play"), calls);
		});
	}

	@Test
	void cactusEndsTheGameOnceAndTheSceneStops() throws Throwable {
		render(() -> {
			run();
			game.cactusXs[0] = game.dinoX;
			game.render();
			assertEquals(3, game.gameState);
			// Copies to show that nothing scrolls once the game is over.
			float[] cacti = game.cactusXs.clone(), background = game.bgOffsets.clone();
			frames(5);
			assertArrayEquals(cacti, game.cactusXs);
			assertArrayEquals(background, game.bgOffsets);
			// Only the frame that hit the cactus scored.
			assertEquals(1, game.score);
			assertEquals(List.of("gameOver play"), calls);
		});
	}

	@Test
	void tapOnGameOverGoesBackToReadyReset() throws Throwable {
		render(() -> {
			run();
			game.gameState = 3;
			game.score = 500;
			game.dinoY = 300;
			game.cactusXs[0] = 0;
			tap();
			assertEquals(1, game.gameState);
			assertEquals(0, game.score);
			assertEquals(4, game.scrollSpeed);
			assertEquals(3, game.pterodactylSpeed);
			assertEquals(game.groundY, game.dinoY);
			assertEquals(800, game.cactusXs[0]);
		});
	}

	@Test
	void speedAndSpacingRiseAtEachThousand() throws Throwable {
		render(() -> {
			run();
			// The next frame crosses 1000: speed 4 becomes 5 and spacing becomes 608.
			game.score = game.lastCheckedScore = 999;
			game.render();
			assertEquals(5, game.scrollSpeed);
			assertEquals(608, game.cactusSpacing);
			game.score = game.lastCheckedScore = 1999;
			game.render();
			assertEquals(6, game.scrollSpeed);
			// No thousand is crossed in these frames, so the speed stays at 6.
			frames(10);
			assertEquals(6, game.scrollSpeed);
		});
	}

	@Test
	void beatenScoreIsSavedAndShownAfterANewStart() throws Throwable {
		// An array lets the lambda hand the score out of the render job.
		int[] best = new int[1];
		render(() -> {
			run();
			game.score = game.highScorePrefs.getInteger("high score") + 10;
			game.render();
			best[0] = game.score;
			assertEquals(best[0], game.hiScore);
			game.gameState = 3; // the score stays until the new start
		});
		restart();
		render(() -> {
			// The new game has only loaded the saved score; a game-over frame shows it.
			game.gameState = 3;
			game.render();
			assertEquals(best[0], game.hiScore);
		});
	}

	@Test
	void exitDisposesSoundsAndBatchAndEnds() throws Throwable {
		render(() -> {
			run();
			game.batch = new SpriteBatch() {
				@Override
				public void dispose() {
					calls.add("batch dispose");
					super.dispose();
				}
			};
		});
		// null means the old application threw nothing while exiting. The list gives the dispose
		// order.
		assertNull(restart());
		assertEquals(List.of("jump dispose", "fire dispose", "shot dispose", "gameOver dispose", "batch dispose"), calls);
	}

	@Test
	void nothingHitsWithoutOverlapFromAFreshStart() throws Throwable {
		restart();
		render(() -> {
			// The first tap leaves the intro; the second starts the run.
			tap();
			tap();
			game.dinoY = 300; // hovering while the cacti pass under
			game.onGround = false;
			// Each frame scores 1, and none ends the run.
			frames(250);
			assertEquals(2, game.gameState);
			assertEquals(250, game.score);
		});
	}
}
