/*
 * Extends the meter display with a level counter drawn to the left of the gauge. Points passed to
 * addExp raise the level by one for every LEVEL_EXP points, and the meter's width shows the
 * remainder. action and draw run the meter's parts first, then the level's.
 */
package com.beldavan.stage;

import android.content.Context;

//////////////////////////////////////////////////
//
//                                              //
//			レベル管理クラス                     //
//                                              //
//////////////////////////////////////////////////

public class LevelManager extends MeterManager {

	// 1レベルに必要な経験値
	public static final int LEVEL_EXP = 10;

	// レベル表示（ゲージの左）
	public static final float LEVEL_X = 280;
	public static final float LEVEL_Y = 8;
	public static final float LEVEL_W = 25;
	public static final float LEVEL_H = 25;

	private Level level;
	private int exp;

	public LevelManager(Graphics g, Context context) {
		super(g);
		level = new Level(g,
				LEVEL_X*g.getRatioWidth(),
				LEVEL_Y*g.getRatioHeight(),
				LEVEL_W*g.getRatioWidth(),
				LEVEL_H*g.getRatioHeight());
		exp = 0;
	}

	public void action() {
		super.action();
		level.action();
	}

	public void draw() {
		super.draw();
		level.draw();
	}

	// 経験値を加え、ゲージが満ちたらレベルを上げる
	public void addExp(int point) {
		exp += point;
		// A loop rather than a single check, so a large gain raises several levels: exp 9 plus 15
		// is 24, which gives two levels and leaves 4.
		while(exp >= LEVEL_EXP) {
			exp -= LEVEL_EXP;
			level.addLevel(1);
		}
		// The product is already a float before the division, so exp / LEVEL_EXP is not truncated
		// to 0. For example, 4 of 10 fills 40% of the full width, and a remainder of 0 empties the
		// meter.
		getMeter().setW(METER_W*getG().getRatioWidth()*exp/LEVEL_EXP);
	}
}
