/*
 * Defines integer indices for the game's images and builds the Drawable array they index into.
 * Other classes pass these indices to drawing calls, so each constant must equal the position of
 * its image in getImage(). getImage() reads images through the view's getResources(), which is why
 * the class takes a Context.
 */
package com.beldavan.stage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.SurfaceView;

import com.beldavan.DeadmanHunter2.R;

public class ImageRegister extends SurfaceView {
    
    /**
     * Length of the array that getImage() returns: 40 entries, with indices 0 to 39.
     */
    public static final int MAX = 40;
    public static final int BG_MAIN = 0;
    public static final int BUTTON = 1;
    public static final int BUTTON_BACK = 2;
    public static final int GAUGE = 3;
    public static final int METER = 4;
    public static final int METER_BACK = 5;
    public static final int LOGO_SHOT = 6;
    public static final int LOGO_LEVEL = 7;
    public static final int LOGO_LEVELUP = 8;
    /**
     * The logo digits run from 9 to 18 in order, so digit d is LOGO_0 + d.
     */
    public static final int LOGO_0 = LOGO_LEVELUP + 1;
    public static final int LOGO_1 = LOGO_LEVELUP + 2;
    public static final int LOGO_2 = LOGO_LEVELUP + 3;
    public static final int LOGO_3 = LOGO_LEVELUP + 4;
    public static final int LOGO_4 = LOGO_LEVELUP + 5;
    public static final int LOGO_5 = LOGO_LEVELUP + 6;
    public static final int LOGO_6 = LOGO_LEVELUP + 7;
    public static final int LOGO_7 = LOGO_LEVELUP + 8;
    public static final int LOGO_8 = LOGO_LEVELUP + 9;
    public static final int LOGO_9 = LOGO_LEVELUP + 10;
    /**
     * LEVEL_0 to LEVEL_9 are 19 to 28 and must stay consecutive, because Level.draw() picks each
     * digit image as LEVEL_0 plus the digit.
     */
    public static final int LEVEL_0 = LOGO_LEVELUP + 11;
    public static final int LEVEL_1 = LOGO_LEVELUP + 12;
    public static final int LEVEL_2 = LOGO_LEVELUP + 13;
    public static final int LEVEL_3 = LOGO_LEVELUP + 14;
    public static final int LEVEL_4 = LOGO_LEVELUP + 15;
    public static final int LEVEL_5 = LOGO_LEVELUP + 16;
    public static final int LEVEL_6 = LOGO_LEVELUP + 17;
    public static final int LEVEL_7 = LOGO_LEVELUP + 18;
    public static final int LEVEL_8 = LOGO_LEVELUP + 19;
    public static final int LEVEL_9 = LOGO_LEVELUP + 20;
    /**
     * EFFECT_EXPLOSION (29) and EXPLOSION (34) both point at an effect_explosion entry in the
     * array.
     */
    public static final int EFFECT_EXPLOSION = LOGO_LEVELUP + 21;
    /**
     * ENEMY is 30 and ENEMY_DOWN is 31; EnemyManager switches an enemy's image to ENEMY_DOWN when
     * a bullet hits it.
     */
    public static final int ENEMY = LOGO_LEVELUP + 22;
    public static final int ENEMY_DOWN = LOGO_LEVELUP + 23;
    public static final int GUN = LOGO_LEVELUP + 24;
    public static final int BULLET = LOGO_LEVELUP + 25;
    public static final int EXPLOSION = LOGO_LEVELUP + 26;
    
    /**
     * EXTRA01 to EXTRA05 are 35 to 39, the last five array entries: fighter, enemy, shot,
     * explosion and enemy2.
     */
    public static final int EXTRA01 = LOGO_LEVELUP + 27;
    public static final int EXTRA02 = LOGO_LEVELUP + 28;
    public static final int EXTRA03 = LOGO_LEVELUP + 29;
    public static final int EXTRA04 = LOGO_LEVELUP + 30;
    public static final int EXTRA05 = LOGO_LEVELUP + 31;
    
    public ImageRegister(Context context) {
	super(context);
    }
    
    public void setImage() {
    }
    
    public Drawable[] getImage() {
	Resources r = getResources();
	// The order here is the index contract: inserting or removing an entry shifts the image behind
	// every later constant. Each getImage() call builds and returns a new array.
	Drawable[] image = {
	 r.getDrawable(R.drawable.bg_main),
	 r.getDrawable(R.drawable.button), 
	 r.getDrawable(R.drawable.button_back),
	 r.getDrawable(R.drawable.gauge),
	 r.getDrawable(R.drawable.meter),
	 r.getDrawable(R.drawable.meter_back),
	 r.getDrawable(R.drawable.logo_shot),
	 r.getDrawable(R.drawable.logo_level), 
	 r.getDrawable(R.drawable.logo_levelup),
	 r.getDrawable(R.drawable.logo_0),
	 r.getDrawable(R.drawable.logo_1),
	 r.getDrawable(R.drawable.logo_2),
	 r.getDrawable(R.drawable.logo_3),
	 r.getDrawable(R.drawable.logo_4),
	 r.getDrawable(R.drawable.logo_5),
	 r.getDrawable(R.drawable.logo_6),
	 r.getDrawable(R.drawable.logo_7),
	 r.getDrawable(R.drawable.logo_8),
	 r.getDrawable(R.drawable.logo_9),
	 r.getDrawable(R.drawable.level_0),
	 r.getDrawable(R.drawable.level_1),
	 r.getDrawable(R.drawable.level_2),
	 r.getDrawable(R.drawable.level_3),
	 r.getDrawable(R.drawable.level_4),
	 r.getDrawable(R.drawable.level_5),
	 r.getDrawable(R.drawable.level_6),
	 r.getDrawable(R.drawable.level_7),
	 r.getDrawable(R.drawable.level_8),
	 r.getDrawable(R.drawable.level_9),
	 r.getDrawable(R.drawable.effect_explosion),
	 r.getDrawable(R.drawable.enemy),
	 r.getDrawable(R.drawable.enemy_down),
	 r.getDrawable(R.drawable.gun),
	 r.getDrawable(R.drawable.bullet),
	 r.getDrawable(R.drawable.effect_explosion),
	 r.getDrawable(R.drawable.fighter),
	 r.getDrawable(R.drawable.enemy),
	 r.getDrawable(R.drawable.shot),
	 r.getDrawable(R.drawable.explosion),
	 r.getDrawable(R.drawable.enemy2),
	};
 
	return image;
    }
    
    /*
     * 0 : BG_MAIN
     * 1 : BUTTON
     * 2 : BUTTON_BACK
     * 3 : GAUGE
     * 4 : METER
     * 5 : METER_BACK
     * 6 : LOGO_SHOT
     * 7 : LOGO_LEVEL
     * 8 : LOGO_LEVELUP
     * 9 : LOGO_0
     * 10 : LOGO_1
     * 11 : LOGO_2
     * 12 : LOGO_3
     * 13 : LOGO_4
     * 14 : LOGO_5
     * 15 : LOGO_6
     * 16 : LOGO_7
     * 17 : LOGO_8
     * 18 : LOGO_9
     * 19 : LEVEL_0
     * 20 : LEVEL_1
     * 21 : LEVEL_2
     * 22 : LEVEL_3
     * 23 : LEVEL_4
     * 24 : LEVEL_5
     * 25 : LEVEL_6
     * 26 : LEVEL_7
     * 27 : LEVEL_8
     * 28 : LEVEL_9
     * 29 : EFFECT_EXPLOSION
     * 30 : ENEMY
     * 31 : ENEMY_DOWN
     * 32 : GUN
     * 33 : BULLET
     * 34 : EXPLOSION
     * 35 : EXTRA01
     * 36 : EXTRA02
     * 37 : EXTRA03
     * 38 : EXTRA04
     * 39 : EXTRA05
     */
}
