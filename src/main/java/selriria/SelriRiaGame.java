package selriria;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.glutils.n_2;

import h0.d_2;
import h0.i_2;
import h0.o_2;

import java.util.Random;

import n0.k_2;

import o0.b_2;
import o0.e_2;
import o0.g_2;

import p0.f_2;

public class SelriRiaGame extends d_2 {

	e_2 batch;

	k_2 backgroundTile1, backgroundTile2;
	k_2 cactusTextures[];
	k_2 deadDinoImg, jumpingDinoimg, fireDinoImg, fireTexture;
	k_2 pterodactylTexture, introTexture, readyTexture, gameOverTexture;
	k_2 plus100Texture;

	float bgOffsets[];
	float cactusXs[];
	
	int fireState = 0;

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

	o0.f_2 dinoAtlas, pterodactylAtlas;
	Animation<g_2> dinoRunAnimation, pterodactylFlapAnimation;

	g_2 dinoFrame;
	g_2 pterodactylFrame;

	float pterodactylX, pterodactylY;

	p0.a_2 dinoCircle;
	p0.a_2 fireCircle;
	p0.a_2 pterodactylCircle;

	f_2 dinoRect;
	f_2[] cactusRects;
	
	o0.d_2 scoreLayout;
	o0.d_2 hiScoreLayout;
	b_2 scoreFont;
	b_2 hiScoreFont;

	int score;
	int hiScore;
	int savedHiScore;
	
	float scrollSpeed;
	float pterodactylSpeed;

	int scoreStep;
	int lastCheckedScore;
	int[] scoreMilestones;
	int[] speedUpFrames;
	
	i0.b_2 jumpSound, fireSound, shotSound, gameOverSound;
	float jumpVelocity, gravity;
	boolean onGround;
	
	o_2 highScorePrefs;
	
	Random random;

	n_2 shapeRenderer;

	@Override
	public void a() {
		// The sounds, the batch, the images, atlases, fonts and the shape renderer are released
		// before the superclass teardown.
		jumpSound.a();
		fireSound.a();
		shotSound.a();
		gameOverSound.a();

		batch.a();
		backgroundTile1.a();
		backgroundTile2.a();
		fireTexture.a();
		jumpingDinoimg.a();
		fireDinoImg.a();
		deadDinoImg.a();
		pterodactylTexture.a();
		introTexture.a();
		readyTexture.a();
		gameOverTexture.a();
		plus100Texture.a();
		for (k_2 cactusTexture : cactusTextures) {
			cactusTexture.a();
		}
		dinoAtlas.a();
		pterodactylAtlas.a();
		scoreFont.a();
		hiScoreFont.a();
		shapeRenderer.a();
		super.a();
	}

	@Override
	public void c() {
		batch = new e_2();
		
		backgroundTile1=new k_2("background.jpg");
		backgroundTile2=new k_2("background.jpg");
		fireTexture=new k_2("fire.png");
		jumpingDinoimg=new k_2("jumpingDino.png");
		fireDinoImg=new k_2("fireDino.png");
		deadDinoImg=new k_2("deadDino.png");
		pterodactylTexture = new k_2("gameState3Petrodactyl.png");
		introTexture=new k_2("intro.png");
		readyTexture=new k_2("getReady.png");
		gameOverTexture=new k_2("gameOver.png");
		plus100Texture=new k_2("plus100.png");
		cactusTextures = new k_2[5];
		cactusTextures[0] = new k_2("cactus0.png");
		cactusTextures[1] = new k_2("cactus1.png");
		cactusTextures[2] = new k_2("cactus2.png");
		cactusTextures[3] = new k_2("cactus3.png");
		cactusTextures[4] = new k_2("cactus4.png");

		bgOffsets = new float[2];
		bgOffsets[0] = 0;
		bgOffsets[1] = i_2.b.getWidth();

		cactusXs = new float[cactusCount];

		shapeRenderer = new n_2();
		
		dinoCircle = new p0.a_2();
		fireCircle = new p0.a_2();
		pterodactylCircle = new p0.a_2();

		dinoRect = new f_2();
		cactusRects = new f_2[cactusCount];

		runTime = 0f;
		runFrameDuration = 0.05f; // Adjust this for speed

		flapTime = 0f;
		flapFrameDuration = 0.5f;

		dinoAtlas = new o0.f_2(i_2.e.a("dinosour_animation_sheet.atlas"));
		pterodactylAtlas = new o0.f_2(i_2.e.a("petrodactyl_animation_sheet.atlas"));

		r0.a_2 dinoRunFrames = dinoAtlas.f("running");
		r0.a_2 pterodactylFlapFrames = pterodactylAtlas.f("flapping");

		dinoRunAnimation = new Animation<g_2>(runFrameDuration, dinoRunFrames, Animation.PlayMode.LOOP);
		pterodactylFlapAnimation = new Animation<g_2>(flapFrameDuration, pterodactylFlapFrames, Animation.PlayMode.LOOP);

		dinoFrame = (g_2) dinoRunFrames.l();
		dinoX = i_2.b.getWidth() * 0.15f;
		dinoY = i_2.b.getHeight() * 0.264f;

		pterodactylFrame = (g_2) pterodactylFlapFrames.l();
		pterodactylX = -i_2.b.getWidth();
		random = new Random();

		// With width 800 the spacing is 600, so the five cacti span 3000 px.
		cactusSpacing = i_2.b.getWidth() *3/ 4;
		
		scoreLayout = new o0.d_2();
		hiScoreLayout = new o0.d_2();
		score = 0;
		scrollSpeed = i_2.b.getWidth() * 0.005f;
		scoreStep = 1000;  
		pterodactylSpeed = 3.0f;

		// Starting at screen height keeps the +100 marker off-screen until the first hit. It then
		// rises 2 px per frame.
		plusY = i_2.b.getHeight();

		scoreFont = new b_2(i_2.e.a("myfont.fnt"));
		scoreFont.x(new n0.a_2(8921589));
		scoreFont.t().j(i_2.b.getHeight() * 0.0012f);

		hiScoreFont = new b_2(i_2.e.a("myfont.fnt"));
		hiScoreFont.x(new n0.a_2(8921589));
		hiScoreFont.t().j(i_2.b.getHeight() * 0.0012f);

		// Initialize preferences
		highScorePrefs = i_2.a.f("SelriRia");

		scoreMilestones = new int[50]; 
		speedUpFrames = new int[50];
		for (int i = 0; i < 50; i++) {

			// Speed milestones fall at 1000, 2000 and so on, up to 50000. Past the last one, speed
			// and spacing stop growing.
			scoreMilestones[i] = scoreStep * (i + 1);

			// Pterodactyl spawns happen at scores 1001, 1601, 2201 and so on, up to 30401 for i =
			// 49. A +100 bonus that steps over one of these values, or over a milestone, still
			// counts it.
			speedUpFrames[i] = 1001 + 600 * (i);
		}

		cactusWidths = new float[cactusCount];
		cactusWidths[0] = i_2.b.getWidth() * 0.05f;  
		cactusWidths[1] = i_2.b.getWidth() * 0.08f;  
		cactusWidths[2] = i_2.b.getWidth() * 0.12f;  
		cactusWidths[3] = i_2.b.getWidth() * 0.05f;  
		cactusWidths[4] = i_2.b.getWidth() * 0.05f; 
	
		groundY = i_2.b.getHeight() * 0.264f;
		onGround = true;
		
		jumpSound = i_2.c.f(i_2.e.a("jumpSound.mp3"));
		fireSound = i_2.c.f(i_2.e.a("fireSound.mp3"));
		shotSound = i_2.c.f(i_2.e.a("petrodactylShotSound.mp3"));
		gameOverSound = i_2.c.f(i_2.e.a("gameoverSound.mp3"));
		

	}

	@Override
	public void d() {
		i_2.f.d(1f, 0.8f, 0.667f, 1.0f);
		i_2.f.Z(16384); // color buffer bit
		batch.f();

		if (gameState == 0) {
			batch.t(introTexture, 0f, 0f, i_2.b.getWidth(), i_2.b.getHeight());
			if (i_2.d.a()) {
				gameState = 1;
			}
		} else if (gameState == 1) {
			batch.t(backgroundTile1,0f,0f,i_2.b.getWidth(),i_2.b.getHeight());
			batch.t(readyTexture, i_2.b.getWidth()/3, i_2.b.getHeight()*3/5, i_2.b.getWidth()/3, i_2.b.getWidth()*2/21);
			// Cacti are re-placed every frame while waiting, using the current spacing.
			resetCacti();

			if(i_2.d.a()){
				jumpSound.G0();
				gameState = 2;
			}
				
			batch.t(jumpingDinoimg,dinoX,dinoY,i_2.b.getWidth()*0.1f,i_2.b.getWidth()*0.1f);

		} else if (gameState==2){
			updateBackground();
			updateCacti();

			// Jump strength and gravity are applied per frame, not scaled by frame time. With
			// height 1000, velocity starts at 26 and drops by 1 per frame, so the peak is about
			// 325 px up after 26 frames.
			if(i_2.d.a() && dinoY < i_2.b.getHeight()-dinoFrame.b() && onGround){
				jumpVelocity = i_2.b.getHeight()*0.026f;
				gravity = i_2.b.getHeight()*0.001f;
				onGround = false;
				jumpSound.G0();
			} else if (dinoY < i_2.b.getHeight()*0.265f && !onGround){
				gravity = 0f;
				jumpVelocity = 0;
				onGround = true;
			} else if (dinoY >i_2.b.getHeight()*0.265f){
				batch.t(jumpingDinoimg,dinoX,dinoY,i_2.b.getWidth()*0.1f,i_2.b.getWidth()*0.1f);
				
			} else {
				
				runTime = runTime + i_2.b.a();

				dinoFrame = dinoRunAnimation.getKeyFrame(runTime);
				batch.u(dinoFrame,dinoX,dinoY,i_2.b.getWidth()*0.1f,i_2.b.getWidth()*0.1f);
			}

			updateFire();

			jumpVelocity -= gravity;
			dinoY += jumpVelocity;
			
			score++;
			
			updateScore();

			
			for (int i = 0; i < 50; i++) {
			    if (lastCheckedScore < scoreMilestones[i] && score >= scoreMilestones[i]) {
			        scrollSpeed += 1f; 
			        cactusSpacing += i_2.b.getWidth() * 0.01f; 
			    }
			    if (lastCheckedScore < speedUpFrames[i] && score >= speedUpFrames[i]) {
			        pterodactylActive = 1;
			        pterodactylX = i_2.b.getWidth();
			        // The spawn height lies between 0.5 and 0.7 of the screen height.
			        pterodactylY = (random.nextFloat() * 0.2f + 0.5f) * i_2.b.getHeight();
			    }
			}
			lastCheckedScore = score;


			
			updatePterodactyl();

			plusY += 2;
			batch.t(plus100Texture,plusX,plusY,i_2.b.getWidth()* 0.07f, i_2.b.getWidth()*0.03f);

		} else if (gameState==3) {
			scrollSpeed = 0;
			pterodactylSpeed = 0;
			// Forcing the pterodactyl active with speed 0 freezes it in place, drawn with the
			// still texture.
			pterodactylActive = 1;
			updateBackground();
			updateCacti();
			
			updateFire();
			updatePterodactyl();
			updateScore();
			
			if(i_2.d.a()){
				gameState = 1;
				fireState = 0;
				scrollSpeed = i_2.b.getWidth()* 0.005f;
				pterodactylSpeed = 3;
				cactusSpacing = i_2.b.getWidth() *3/ 4;
				dinoY = i_2.b.getHeight() * 0.264f;
				// Leaving onGround false means the first playing frame takes the landing branch,
				// since 0.264h is below 0.265h, and so sets onGround back to true before any jump
				// is allowed.
				onGround=false;
				score=0;
				// The circle is still updated while the pterodactyl is inactive. Parking it one
				// screen left keeps it from hitting the dino or the fire.
				pterodactylX = -i_2.b.getWidth();
				pterodactylY = 0;				
				
				resetCacti();
				
			}
			

			batch.t(deadDinoImg,dinoX,dinoY,i_2.b.getWidth()*0.1f,i_2.b.getWidth()*0.1f);
			batch.t(gameOverTexture,i_2.b.getWidth()/4,i_2.b.getHeight()/2,i_2.b.getWidth()*0.5f,i_2.b.getWidth()*0.2f);

		}

		batch.v();

		dinoCircle.b(dinoX + i_2.b.getWidth() * 0.045f, dinoY + i_2.b.getWidth() * 0.04f, 0.033f * i_2.b.getWidth());
		dinoRect.b(dinoX + i_2.b.getWidth() * 0.035f, dinoY, i_2.b.getWidth() * 0.02f, i_2.b.getWidth() * 0.05f);

		for (int i = 0; i < cactusCount; i++) {
			// The hitbox height is 0.05 width while the sprite is drawn 0.07 width tall.
			cactusRects[i] = new f_2(cactusXs[i], groundY, cactusWidths[i], i_2.b.getWidth() * 0.05f);

			// The gameState check makes game over fire once, so the sound plays only once.
			if ((p0.b_2.b(dinoCircle, cactusRects[i]) || p0.b_2.c(dinoRect, cactusRects[i])) && gameState == 2) { 
				gameOverSound.G0();
				gameState = 3;
			}
		} 

		if ((p0.b_2.a( dinoCircle, pterodactylCircle) || p0.b_2.b(pterodactylCircle, dinoRect)) && gameState == 2) {
			gameOverSound.G0();			
			gameState = 3;
		}		

		// This test does not check fireState. An idle shot stays out of reach because it starts right
		// of the pterodactyl parked one screen left, because fireX keeps running past the right edge,
		// or because fireY is set to screen height here.
		if (p0.b_2.a(fireCircle, pterodactylCircle)) {
			score += 100;
			plusX = pterodactylX;
			plusY = pterodactylY+i_2.b.getWidth()*0.048f;
			pterodactylActive = 0;
			pterodactylX = -i_2.b.getWidth();
			pterodactylY = 0;
			fireState = 0;
			fireY = i_2.b.getHeight();
			shotSound.G0();
		}
	}

	@Override
	public void e() {
		super.e();
	}
	
	
	public void updateFire(){
		// Only one shot can exist at a time, and only while the dino is above 0.3 height, which
		// means while airborne.
		if (dinoY > ((double)i_2.b.getHeight() * 0.3) && i_2.d.a() && fireState == 0 && gameState == 2) {
            fireState = 1;
            fireX = dinoX + i_2.b.getWidth() * 0.1f;
            fireY = dinoY + i_2.b.getWidth() * 0.1f * 0.35f;
            fireSound.G0();
        }

        fireX += scrollSpeed;  // Ensure this is updated regardless of fire visibility

        if (fireState == 1) { // Only draw when fire is active
            batch.t(fireTexture, fireX, fireY, i_2.b.getWidth() * 0.04f, i_2.b.getHeight() * 0.04f);
        }
        if (fireX > i_2.b.getWidth()) {
            fireState = 0;
        }

        fireCircle.b(fireX + i_2.b.getWidth() * 0.02f, fireY + i_2.b.getHeight() * 0.02f, 0.02f * i_2.b.getWidth());
	}
	

	public void updateBackground(){
		for (int i=0;i<2;i++){
			// The two tiles are each one screen wide. A tile fully past the left edge jumps 2
			// widths ahead to trail the other one.
			if(bgOffsets[i]<-i_2.b.getWidth()){
				bgOffsets[i]=bgOffsets[i]+2*i_2.b.getWidth();
			} 
			bgOffsets[i]-=scrollSpeed;
		}
		batch.t(backgroundTile1,bgOffsets[0],0f,i_2.b.getWidth(),i_2.b.getHeight());
		batch.t(backgroundTile2,bgOffsets[1],0f,i_2.b.getWidth(),i_2.b.getHeight());
	
	}
	
	
	public void updateCacti(){
		for (int i=0;i<cactusCount;i++){
			if(cactusXs[i]<-i_2.b.getWidth()*0.12f){
				// Moving a cactus ahead by cactusCount * cactusSpacing puts it one gap behind the
				// last one. The -0.12 width threshold equals the widest cactus, so it is fully
				// off-screen first.
				cactusXs[i]=cactusXs[i]+cactusCount*cactusSpacing;
			} 
			cactusXs[i]-=scrollSpeed;
			batch.t(cactusTextures[i],cactusXs[i],groundY,cactusWidths[i],i_2.b.getWidth()*0.07f);
		}
	}
	
	
	public void updatePterodactyl(){
		if (pterodactylActive == 1) {
            pterodactylX -= pterodactylSpeed;

            flapTime = flapTime + i_2.b.a();

            pterodactylFrame = pterodactylFlapAnimation.getKeyFrame(flapTime);
            
            if(gameState==2)
            	batch.u(pterodactylFrame, pterodactylX, pterodactylY, i_2.b.getWidth() * 0.06f, i_2.b.getWidth() * 0.043f);
            else if (gameState==3)
            	batch.t(pterodactylTexture, pterodactylX, pterodactylY, i_2.b.getWidth() * 0.06f, i_2.b.getWidth() * 0.043f);
        }

        // Update pterodactyl collision circle
        pterodactylCircle.b(pterodactylX + i_2.b.getWidth() * 0.03f, pterodactylY + i_2.b.getWidth() * 0.0215f, 0.02f * i_2.b.getWidth());
	}
	
	
	public void updateScore(){
		scoreLayout.h(scoreFont, String.valueOf(score));
		scoreFont.f(batch, String.valueOf(score), i_2.b.getWidth()-scoreLayout.d, i_2.b.getHeight()-scoreLayout.e);
		
		hiScoreLayout.h(hiScoreFont, "HiScore " + String.valueOf(hiScore));
		hiScoreFont.f(batch, " HI " + String.valueOf(hiScore),0f, i_2.b.getHeight()-scoreLayout.e);
		
		savedHiScore = highScorePrefs.b("high score");
		
		if (score > savedHiScore) {
	        highScorePrefs.a("high score", score);
	        highScorePrefs.flush();
		}
		// The value is re-read after a write so hiScore shows a new best in the same frame.
		hiScore = highScorePrefs.b("high score");
	}
	
	
	public void resetCacti(){
		for (int i = 0; i < cactusCount; i++) {
            cactusXs[i] = i_2.b.getWidth() + i * cactusSpacing;
        }
	}
}
