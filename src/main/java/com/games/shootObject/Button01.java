/*
 * Draws a two-part button bar. It paints three horizontal gray bands that darken downward, then
 * three-pixel vertical dividers at the left edge, the position getx and the right edge. Each half
 * gets a label: "Left"/"Right" during play, and "New"/"Back" when end_flag is set. The constructor
 * also fills this class's own corner array and resets a static enemy list. Neither of these is
 * read by draw.
 */
package com.games.shootObject;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.beldavan.stage.Graphics;
import com.games.gameObject.PolygonGameObject;
import com.games.shootObject2.Enemy;

import java.util.ArrayList;
import java.util.Iterator;

public class Button01 extends PolygonGameObject {

	private Iterator it;
	
	/**
	 * Static, so the list is shared by every Button01 and replaced by a new empty one each time
	 * one is constructed.
	 */
	private static ArrayList<Enemy> enemys;
	
	private Point[] points = new Point[4];
	
	private static final int MAX_IN_FRAME_PLAYERS = 1;
	private static final int MAX_IN_FRAME_ENEMYS = 10;
	private static final int MAX_IN_FRAME_PLAYER_BULLETS = 10;
	private static final int MAX_IN_FRAME_ENEMY_BULLETS = 30;


	public Button01(float disp_x, float disp_y,float disp_w, float disp_h) {

		super(disp_x, disp_y , disp_w, disp_h);		
		// The sizes are bumped by one before building the corners, e.g. a 100x50 button gets
		// corners out to (101,51). The origin is (0,0), not the display position.
		disp_w++;
		disp_h++;
		points[0] = new Point(0,0);
		points[1] = new Point(0,(int)disp_h);
		points[2] = new Point((int)disp_w,(int)disp_h);
		points[3] = new Point((int)disp_w,0);
		
				
		enemys = new ArrayList<Enemy>();
	}
	
	
	/**
	 * Overwrites the passed paint's text size and color, and the caller keeps those changes. Text
	 * alignment is left to the caller's paint.
	 */
	public void draw(Graphics g,Paint paint,boolean end_flag) {
		
		Paint paint02 = new Paint();
		Canvas canvas = g.canvas;
		
		paint02.setColor(Color.argb(255, 200, 200, 200));
		// Bands are each a third of the height, e.g. with imagey=0, imageh=90 and h=90 they cover
		// 0-30, 30-60 and 60-90.
		canvas.drawRect(this.getImagex(), this.getImagey(), this.getImagew(), this.getImageh()-this.geth()*2/3, paint02);
		
		paint02.setColor(Color.argb(255, 170, 170, 170));
		canvas.drawRect(this.getImagex(), this.getImagey()+this.geth()/3, this.getImagew(), this.getImageh()-this.geth()/3, paint02);
		
		paint02.setColor(Color.argb(255, 150, 150, 150));
		canvas.drawRect(this.getImagex(), this.getImagey()+this.geth()*2/3, this.getImagew(), this.getImageh(), paint02);
		
		
		paint02.setColor(Color.argb(255, 100, 100, 100));
		// Each divider is a dark gray line one pixel either side, with a black line drawn last at
		// the exact x, making it three pixels wide.
		canvas.drawLine(this.getImagex()+1, this.getImagey(), this.getImagex()+1, this.getImageh(), paint02);

		paint02.setColor(Color.argb(255, 100, 100, 100));
		canvas.drawLine(this.getx()+1, this.getImagey(), this.getx()+1, this.getImageh(), paint02);

		paint02.setColor(Color.argb(255, 100, 100, 100));
		canvas.drawLine(this.getImagew()+1, this.getImagey(), this.getImagew()+1, this.getImageh(), paint02);
		
		paint02.setColor(Color.argb(255, 100, 100, 100));
		canvas.drawLine(this.getImagex()-1, this.getImagey(), this.getImagex()-1, this.getImageh(), paint02);

		paint02.setColor(Color.argb(255, 100, 100, 100));
		canvas.drawLine(this.getx()-1, this.getImagey(), this.getx()-1, this.getImageh(), paint02);

		paint02.setColor(Color.argb(255, 100, 100, 100));
		canvas.drawLine(this.getImagew()-1, this.getImagey(), this.getImagew()-1, this.getImageh(), paint02);
		
		paint02.setColor(Color.argb(255, 0, 0, 0));
		canvas.drawLine(this.getImagex(), this.getImagey(), this.getImagex(), this.getImageh(), paint02);
		
		paint02.setColor(Color.argb(255, 0, 0, 0));
		canvas.drawLine(this.getx(), this.getImagey(), this.getx(), this.getImageh(), paint02);
		
		paint02.setColor(Color.argb(255, 0, 0, 0));
		canvas.drawLine(this.getImagew(), this.getImagey(), this.getImagew(), this.getImageh(), paint02);
		
		
		// Text is half the button height. Each label starts a quarter width left or right of getx,
		// with its baseline 3/11 of the height above the bottom. For example w=400 places them 100
		// pixels either side of getx.
		paint.setTextSize(this.geth()*5/10);
		paint.setColor(Color.argb(255, 0, 0, 0));
		if(!end_flag){
		canvas.drawText("Left", this.getx()-this.getw()/4,this.getImageh()-this.geth()*3/11, paint);
		
		canvas.drawText("Right", this.getx()+this.getw()/4,this.getImageh()-this.geth()*3/11, paint);
		}else{
			canvas.drawText("New", this.getx()-this.getw()/4,this.getImageh()-this.geth()*3/11, paint);
			
			canvas.drawText("Back", this.getx()+this.getw()/4,this.getImageh()-this.geth()*3/11, paint);
		}
	}
}
