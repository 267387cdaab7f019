/*
 * A side-scrolling runner built on libGDX: a dinosaur runs past looping cacti, jumps on touch, and
 * can shoot fire at pterodactyls that appear at set scores. render drives a state machine held in
 * gameState (intro, ready, playing, game over) and calls updateBackground, updateCacti,
 * updateFire, updatePterodactyl and updateScore. Each of these both moves shared fields and draws,
 * so they must run between batch.begin and batch.end. The dino's collision shapes are set after
 * the batch ends, while the fire and pterodactyl circles are set inside their update methods. The
 * best score is kept in libGDX Preferences under "high score".
 */
package selriria;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

import java.util.Random;

public class SelriRiaGame extends ApplicationAdapter {

	SpriteBatch batch;

	Texture backgroundTile1, backgroundTile2;
	Texture cactusTextures[];
	Texture deadDinoImg, jumpingDinoImg, fireDinoImg, fireTexture;
	Texture pterodactylTexture, introTexture, readyTexture, gameOverTexture;
	Texture plus100Texture;

	/**
	 * X positions of the two background tiles, kept one screen width apart so that they leapfrog
	 * each other.
	 */
	float bgOffsets[];
	/**
	 * X position of each cactus, using the same index as cactusTextures, cactusWidths and
	 * cactusRects.
	 */
	float cactusXs[];
	
	/**
	 * 1 while a shot is in flight and drawn; 0 lets updateFire launch a new one.
	 */
	int fireState = 0;

	/**
	 * 1 makes updatePterodactyl move and draw the pterodactyl; 0 leaves it parked.
	 */
	int pterodactylActive = 0;

	int gameState = 0; // gamestates: 0 = intro, 1 = ready, 2 = playing, 3 = gameover
	
	float dinoX, dinoY;
	float groundY;
	float fireX, fireY;
	
	float plusY;
	float plusX=0;

	float cactusSpacing;
	int cactusCount = 5;
	float[] cactusWidths;

	float runTime;
	float runFrameDuration;

	float flapTime;
	float flapFrameDuration;

	TextureAtlas dinoAtlas, pterodactylAtlas;
	Animation<TextureRegion> dinoRunAnimation, pterodactylFlapAnimation;

	TextureRegion dinoFrame;
	TextureRegion pterodactylFrame;

	float pterodactylX, pterodactylY;

	Circle dinoCircle;
	Circle fireCircle;
	Circle pterodactylCircle;

	Rectangle dinoRect;
	Rectangle[] cactusRects;
	
	GlyphLayout scoreLayout;
	GlyphLayout hiScoreLayout;
	BitmapFont scoreFont;
	BitmapFont hiScoreFont;

	int score;
	int hiScore;
	int savedHiScore;
	
	float scrollSpeed;
	float pterodactylSpeed;

	int scoreStep;
	/**
	 * Score as it stood after the previous playing frame's threshold checks, so a threshold fires
	 * only on the frame that crosses it.
	 */
	int lastCheckedScore;
	int[] scoreMilestones;
	int[] pterodactylSpawnScores;
	
	Sound jumpSound, fireSound, shotSound, gameOverSound;
	/**
	 * Both are in pixels per frame and are applied once per playing frame, without delta time.
	 */
	float jumpVelocity, gravity;
	boolean onGround;
	
	Preferences highScorePrefs;
	
	Random random;

	ShapeRenderer shapeRenderer;

	@Override
	public void dispose() {
		// The sounds, the batch, the images, atlases, fonts and the shape renderer are released
		// before the superclass teardown.
		jumpSound.dispose();
		fireSound.dispose();
		shotSound.dispose();
		gameOverSound.dispose();

		batch.dispose();
		backgroundTile1.dispose();
		backgroundTile2.dispose();
		fireTexture.dispose();
		jumpingDinoImg.dispose();
		fireDinoImg.dispose();
		deadDinoImg.dispose();
		pterodactylTexture.dispose();
		introTexture.dispose();
		readyTexture.dispose();
		gameOverTexture.dispose();
		plus100Texture.dispose();
		for (Texture cactusTexture : cactusTextures) {
			cactusTexture.dispose();
		}
		dinoAtlas.dispose();
		pterodactylAtlas.dispose();
		scoreFont.dispose();
		hiScoreFont.dispose();
		shapeRenderer.dispose();
		super.dispose();
	}

	@Override
	public void create() {
		batch = new SpriteBatch();
		
		backgroundTile1=new Texture("background.jpg");
		backgroundTile2=new Texture("background.jpg");
		fireTexture=new Texture("fire.png");
		jumpingDinoImg=new Texture("jumpingDino.png");
		fireDinoImg=new Texture("fireDino.png");
		deadDinoImg=new Texture("deadDino.png");
		pterodactylTexture = new Texture("gameState3Petrodactyl.png");
		introTexture=new Texture("intro.png");
		readyTexture=new Texture("getReady.png");
		gameOverTexture=new Texture("gameOver.png");
		plus100Texture=new Texture("plus100.png");
		cactusTextures = new Texture[cactusCount];
		cactusTextures[0] = new Texture("cactus0.png");
		cactusTextures[1] = new Texture("cactus1.png");
		cactusTextures[2] = new Texture("cactus2.png");
		cactusTextures[3] = new Texture("cactus3.png");
		cactusTextures[4] = new Texture("cactus4.png");

		bgOffsets = new float[2];
		bgOffsets[0] = 0;
		// The second tile starts one screen to the right, so the pair covers two screens.
		bgOffsets[1] = Gdx.graphics.getWidth();

		cactusXs = new float[cactusCount];

		shapeRenderer = new ShapeRenderer();
		
		dinoCircle = new Circle();
		fireCircle = new Circle();
		pterodactylCircle = new Circle();

		dinoRect = new Rectangle();
		cactusRects = new Rectangle[cactusCount];

		runTime = 0f;
		runFrameDuration = 0.05f; // Adjust this for speed

		flapTime = 0f;
		flapFrameDuration = 0.5f;

		dinoAtlas = new TextureAtlas(Gdx.files.internal("dinosour_animation_sheet.atlas"));
		pterodactylAtlas = new TextureAtlas(Gdx.files.internal("petrodactyl_animation_sheet.atlas"));

		Array<AtlasRegion> dinoRunFrames = dinoAtlas.findRegions("running");
		Array<AtlasRegion> pterodactylFlapFrames = pterodactylAtlas.findRegions("flapping");

		dinoRunAnimation = new Animation<TextureRegion>(runFrameDuration, dinoRunFrames, Animation.PlayMode.LOOP);
		pterodactylFlapAnimation = new Animation<TextureRegion>(flapFrameDuration, pterodactylFlapFrames, Animation.PlayMode.LOOP);

		dinoFrame = dinoRunFrames.first();
		dinoX = Gdx.graphics.getWidth() * 0.15f;
		dinoY = Gdx.graphics.getHeight() * 0.264f;

		pterodactylFrame = pterodactylFlapFrames.first();
		// One screen width to the left keeps the idle pterodactyl, and its circle, off screen.
		pterodactylX = -Gdx.graphics.getWidth();
		random = new Random();

		// This is integer arithmetic before the conversion to float: width 1001 gives 3003/4 =
		// 750.
		cactusSpacing = Gdx.graphics.getWidth() *3/ 4;
		
		scoreLayout = new GlyphLayout();
		hiScoreLayout = new GlyphLayout();
		score = 0;
		// 0.5% of the width per frame, e.g. 5 px on a 1000 px wide screen.
		scrollSpeed = Gdx.graphics.getWidth() * 0.005f;
		scoreStep = 1000;  
		pterodactylSpeed = 3.0f;

		plusY = Gdx.graphics.getHeight();

		scoreFont = new BitmapFont(Gdx.files.internal("myfont.fnt"));
		scoreFont.setColor(new Color(8921589));
		// The font scales with screen height: 1000 px high gives a scale of 1.2.
		scoreFont.getData().setScale(Gdx.graphics.getHeight() * 0.0012f);

		hiScoreFont = new BitmapFont(Gdx.files.internal("myfont.fnt"));
		hiScoreFont.setColor(new Color(8921589));
		hiScoreFont.getData().setScale(Gdx.graphics.getHeight() * 0.0012f);

		// Initialize preferences
		highScorePrefs = Gdx.app.getPreferences("SelriRia");

		scoreMilestones = new int[50]; 
		pterodactylSpawnScores = new int[50];
		for (int i = 0; i < 50; i++) {

			// Speed-up milestones fall every scoreStep: 1000 for i = 0 up to 50000 for i = 49.
			scoreMilestones[i] = scoreStep * (i + 1);

			// Pterodactyl spawns happen at scores 1001, 1601, 2201 and so on, up to 30401 for i =
			// 49. A +100 bonus that steps over one of these values, or over a milestone, still
			// counts it.
			pterodactylSpawnScores[i] = 1001 + 600 * i;
		}

		cactusWidths = new float[cactusCount];
		// Widths are fractions of screen width; the widest, 12%, is also the off-screen threshold
		// in updateCacti.
		cactusWidths[0] = Gdx.graphics.getWidth() * 0.05f;  
		cactusWidths[1] = Gdx.graphics.getWidth() * 0.08f;  
		cactusWidths[2] = Gdx.graphics.getWidth() * 0.12f;  
		cactusWidths[3] = Gdx.graphics.getWidth() * 0.05f;  
		cactusWidths[4] = Gdx.graphics.getWidth() * 0.05f; 
	
		// Same height as the dino's start, so cacti stand on the dino's baseline.
		groundY = Gdx.graphics.getHeight() * 0.264f;
		onGround = true;
		
		jumpSound = Gdx.audio.newSound(Gdx.files.internal("jumpSound.mp3"));
		fireSound = Gdx.audio.newSound(Gdx.files.internal("fireSound.mp3"));
		shotSound = Gdx.audio.newSound(Gdx.files.internal("petrodactylShotSound.mp3"));
		gameOverSound = Gdx.audio.newSound(Gdx.files.internal("gameoverSound.mp3"));
		

	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(1f, 0.8f, 0.667f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();

		if (gameState == 0) {
			batch.draw(introTexture, 0f, 0f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			if (Gdx.input.justTouched()) {
				gameState = 1;
			}
		} else if (gameState == 1) {
			batch.draw(backgroundTile1,0f,0f,Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
			batch.draw(readyTexture, Gdx.graphics.getWidth()/3, Gdx.graphics.getHeight()*3/5, Gdx.graphics.getWidth()/3, Gdx.graphics.getWidth()*2/21);
			// Repeated every ready frame, this keeps the cacti lined up off the right edge at the
			// current spacing.
			resetCacti();

			if(Gdx.input.justTouched()){
				jumpSound.play();
				gameState = 2;
			}
				
			batch.draw(jumpingDinoImg,dinoX,dinoY,Gdx.graphics.getWidth()*0.1f,Gdx.graphics.getWidth()*0.1f);

		} else if (gameState==2){
			updateBackground();
			updateCacti();

			// A jump starts only from the ground. At height 1000 it sets velocity 26 and gravity
			// 1, so the steps run 25, 24, … 1 for a peak of 325 px. The frame that starts a jump
			// and the landing frame draw no dino.
			if(Gdx.input.justTouched() && dinoY < Gdx.graphics.getHeight()-dinoFrame.getRegionHeight() && onGround){
				jumpVelocity = Gdx.graphics.getHeight()*0.026f;
				gravity = Gdx.graphics.getHeight()*0.001f;
				onGround = false;
				jumpSound.play();
			} else if (dinoY < Gdx.graphics.getHeight()*0.265f && !onGround){
				gravity = 0f;
				jumpVelocity = 0;
				onGround = true;
			} else if (dinoY >Gdx.graphics.getHeight()*0.265f){
				batch.draw(jumpingDinoImg,dinoX,dinoY,Gdx.graphics.getWidth()*0.1f,Gdx.graphics.getWidth()*0.1f);
				
			} else {
				
				// The run animation advances by real frame time, and LOOP wraps it.
				runTime = runTime + Gdx.graphics.getDeltaTime();

				dinoFrame = dinoRunAnimation.getKeyFrame(runTime);
				batch.draw(dinoFrame,dinoX,dinoY,Gdx.graphics.getWidth()*0.1f,Gdx.graphics.getWidth()*0.1f);
			}

			updateFire();

			jumpVelocity -= gravity;
			dinoY += jumpVelocity;
			
			score++;
			
			updateScore();

			
			// A single frame can trigger several thresholds. For example, going from 999 to 1000
			// raises scrollSpeed by 1 and cactusSpacing by 1% of width.
			for (int i = 0; i < 50; i++) {
			    if (lastCheckedScore < scoreMilestones[i] && score >= scoreMilestones[i]) {
			        scrollSpeed += 1f; 
			        cactusSpacing += Gdx.graphics.getWidth() * 0.01f; 
			    }
			    if (lastCheckedScore < pterodactylSpawnScores[i] && score >= pterodactylSpawnScores[i]) {
			        pterodactylActive = 1;
			        pterodactylX = Gdx.graphics.getWidth();
			        // The spawn height is random, between 50% and 70% of screen height.
			        pterodactylY = (random.nextFloat() * 0.2f + 0.5f) * Gdx.graphics.getHeight();
			    }
			}
			lastCheckedScore = score;


			
			updatePterodactyl();

			// The +100 marker rises 2 px per frame. It starts at screen height, so it stays unseen
			// until a hit places it.
			plusY += 2;
			batch.draw(plus100Texture,plusX,plusY,Gdx.graphics.getWidth()* 0.07f, Gdx.graphics.getWidth()*0.03f);

		} else if (gameState==3) {
			// With both speeds at zero, the scene freezes. pterodactylActive is forced to 1 so
			// that updatePterodactyl draws its static texture.
			scrollSpeed = 0;
			pterodactylSpeed = 0;
			pterodactylActive = 1;
			updateBackground();
			updateCacti();
			
			updateFire();
			updatePterodactyl();
			updateScore();
			
			if(Gdx.input.justTouched()){
				gameState = 1;
				fireState = 0;
				scrollSpeed = Gdx.graphics.getWidth()* 0.005f;
				pterodactylSpeed = 3;
				cactusSpacing = Gdx.graphics.getWidth() *3/ 4;
				dinoY = Gdx.graphics.getHeight() * 0.264f;
				// onGround is false with dinoY at 0.264 height, so the first playing frame takes
				// the landing branch and sets onGround again.
				onGround=false;
				score=0;
				pterodactylX = -Gdx.graphics.getWidth();
				pterodactylY = 0;				
				
				resetCacti();
				
			}
			

			batch.draw(deadDinoImg,dinoX,dinoY,Gdx.graphics.getWidth()*0.1f,Gdx.graphics.getWidth()*0.1f);
			batch.draw(gameOverTexture,Gdx.graphics.getWidth()/4,Gdx.graphics.getHeight()/2,Gdx.graphics.getWidth()*0.5f,Gdx.graphics.getWidth()*0.2f);

		}

		batch.end();

		// A circle around the body plus a thin upright rectangle from dinoY covers the feet.
		dinoCircle.set(dinoX + Gdx.graphics.getWidth() * 0.045f, dinoY + Gdx.graphics.getWidth() * 0.04f, 0.033f * Gdx.graphics.getWidth());
		dinoRect.set(dinoX + Gdx.graphics.getWidth() * 0.035f, dinoY, Gdx.graphics.getWidth() * 0.02f, Gdx.graphics.getWidth() * 0.05f);

		for (int i = 0; i < cactusCount; i++) {
			// Hit boxes are 5% of width tall, while cacti are drawn 7% tall, so the top of each
			// sprite does not collide.
			cactusRects[i] = new Rectangle(cactusXs[i], groundY, cactusWidths[i], Gdx.graphics.getWidth() * 0.05f);

			// Collisions end the game only while playing, so overlaps during ready or game over
			// are ignored.
			if ((Intersector.overlaps(dinoCircle, cactusRects[i]) || Intersector.overlaps(dinoRect, cactusRects[i])) && gameState == 2) { 
				gameOverSound.play();
				gameState = 3;
			}
		} 

		if ((Intersector.overlaps( dinoCircle, pterodactylCircle) || Intersector.overlaps(pterodactylCircle, dinoRect)) && gameState == 2) {
			gameOverSound.play();			
			gameState = 3;
		}		

		// This test does not check fireState. An idle shot stays out of reach because it starts right
		// of the pterodactyl parked one screen left, because fireX keeps running past the right edge,
		// or because fireY is set to screen height here.
		if (Intersector.overlaps(fireCircle, pterodactylCircle)) {
			// A hit adds 100, puts the marker just above where the pterodactyl was, parks the
			// pterodactyl off the left edge and hides the shot above the screen.
			score += 100;
			plusX = pterodactylX;
			plusY = pterodactylY+Gdx.graphics.getWidth()*0.048f;
			pterodactylActive = 0;
			pterodactylX = -Gdx.graphics.getWidth();
			pterodactylY = 0;
			fireState = 0;
			fireY = Gdx.graphics.getHeight();
			shotSound.play();
		}
	}

	@Override
	public void pause() {
		super.pause();
	}
	
	
	/**
	 * A shot launches only in mid-jump, above 30% of height, because on the ground the same touch
	 * starts a jump. It starts at the dino's right edge, 35% up its height.
	 */
	public void updateFire(){
		if (dinoY > Gdx.graphics.getHeight() * 0.3 && Gdx.input.justTouched() && fireState == 0 && gameState == 2) {
            fireState = 1;
            fireX = dinoX + Gdx.graphics.getWidth() * 0.1f;
            fireY = dinoY + Gdx.graphics.getWidth() * 0.1f * 0.35f;
            fireSound.play();
        }

        fireX += scrollSpeed;  // Ensure this is updated regardless of fire visibility

        if (fireState == 1) { // Only draw when fire is active
            batch.draw(fireTexture, fireX, fireY, Gdx.graphics.getWidth() * 0.04f, Gdx.graphics.getHeight() * 0.04f);
        }
        // Once past the right edge the shot is retired, which allows the next one.
        if (fireX > Gdx.graphics.getWidth()) {
            fireState = 0;
        }

        // The circle is centred on the drawn sprite, half of 4% width and 4% height, with a 2%
        // width radius.
        fireCircle.set(fireX + Gdx.graphics.getWidth() * 0.02f, fireY + Gdx.graphics.getHeight() * 0.02f, 0.02f * Gdx.graphics.getWidth());
	}
	

	/**
	 * Wrapping is checked before moving. At width 1000, a tile at -1003 jumps to 997 and then
	 * shifts left by scrollSpeed.
	 */
	public void updateBackground(){
		for (int i=0;i<2;i++){
			if(bgOffsets[i]<-Gdx.graphics.getWidth()){
				bgOffsets[i]=bgOffsets[i]+2*Gdx.graphics.getWidth();
			} 
			bgOffsets[i]-=scrollSpeed;
		}
		batch.draw(backgroundTile1,bgOffsets[0],0f,Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
		batch.draw(backgroundTile2,bgOffsets[1],0f,Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
	
	}
	
	
	/**
	 * A cactus fully past the left edge moves forward by cactusCount × cactusSpacing, e.g. 5 × 750
	 * = 3750 px, so the five keep cycling in order.
	 */
	public void updateCacti(){
		for (int i=0;i<cactusCount;i++){
			if(cactusXs[i]<-Gdx.graphics.getWidth()*0.12f){
				cactusXs[i]=cactusXs[i]+cactusCount*cactusSpacing;
			} 
			cactusXs[i]-=scrollSpeed;
			batch.draw(cactusTextures[i],cactusXs[i],groundY,cactusWidths[i],Gdx.graphics.getWidth()*0.07f);
		}
	}
	
	
	/**
	 * It moves left pterodactylSpeed px per frame, flapping while playing and drawn static in game
	 * over. The circle is refreshed even when inactive, so a parked pterodactyl keeps its circle
	 * off screen.
	 */
	public void updatePterodactyl(){
		if (pterodactylActive == 1) {
            pterodactylX -= pterodactylSpeed;

            flapTime = flapTime + Gdx.graphics.getDeltaTime();

            pterodactylFrame = pterodactylFlapAnimation.getKeyFrame(flapTime);
            
            if(gameState==2)
            	batch.draw(pterodactylFrame, pterodactylX, pterodactylY, Gdx.graphics.getWidth() * 0.06f, Gdx.graphics.getWidth() * 0.043f);
            else if (gameState==3)
            	batch.draw(pterodactylTexture, pterodactylX, pterodactylY, Gdx.graphics.getWidth() * 0.06f, Gdx.graphics.getWidth() * 0.043f);
        }

        // Update pterodactyl collision circle
        pterodactylCircle.set(pterodactylX + Gdx.graphics.getWidth() * 0.03f, pterodactylY + Gdx.graphics.getWidth() * 0.0215f, 0.02f * Gdx.graphics.getWidth());
	}
	
	
	/**
	 * The score is right-aligned at top right using its layout width, and the hi score is drawn at
	 * top left.
	 */
	public void updateScore(){
		scoreLayout.setText(scoreFont, String.valueOf(score));
		scoreFont.draw(batch, String.valueOf(score), Gdx.graphics.getWidth()-scoreLayout.width, Gdx.graphics.getHeight()-scoreLayout.height);
		
		hiScoreLayout.setText(hiScoreFont, "HiScore " + String.valueOf(hiScore));
		hiScoreFont.draw(batch, " HI " + String.valueOf(hiScore),0f, Gdx.graphics.getHeight()-scoreLayout.height);
		
		// The stored best is re-read each call and written and flushed whenever the score beats
		// it. A missing key reads as 0. Because hiScore is refreshed after drawing, the shown
		// value lags one frame.
		savedHiScore = highScorePrefs.getInteger("high score");
		
		if (score > savedHiScore) {
	        highScorePrefs.putInteger("high score", score);
	        highScorePrefs.flush();
		}
		hiScore = highScorePrefs.getInteger("high score");
	}
	
	
	/**
	 * The first cactus sits at the right edge and each next one is one spacing further: at width
	 * 1000 that is 1000, 1750, 2500, 3250 and 4000.
	 */
	public void resetCacti(){
		for (int i = 0; i < cactusCount; i++) {
            cactusXs[i] = Gdx.graphics.getWidth() + i * cactusSpacing;
        }
	}
}
