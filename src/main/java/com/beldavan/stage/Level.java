/*
 * Holds a level number and draws it as digit images, with the ones digit at x and each higher
 * digit 0.6 widths further left.
 */
package com.beldavan.stage;

public class Level {
    
    private Graphics g;
    private long level;
    private float x;
    private float y;
    private float w;
    private float h;
    private float base_point_x;
    private float base_point_y;
    
    public Level(Graphics g,float x,float y,float w,float h){
	this.g = g;
	this.x = x;
	this.y = y;
	this.w = w;
	this.h = h;
	level = 0;
    }
    public void action(){
	
    }
    public void draw(){
	g.drawImage((int)(ImageRegister.LEVEL_0 + level%10),(int)x, (int)y, (int)w,(int)h);
	// higher digits are drawn leftwards of the ones digit
	int times = 1;
	// Each pass draws the next higher digit while one exists. For 123 the ones digit 3 is drawn at
	// x, and this loop draws 2 at x − 0.6w and 1 at x − 1.2w. base_point ends at the leftmost
	// digit and is left unchanged for single-digit levels.
	for(int ten = 10;times < (level/ten*10);ten*=10,times++){
	    g.drawImage((int)(ImageRegister.LEVEL_0 + (level/ten)%10),(int)(x - (times*(w*0.6))), (int)y, (int)w,(int)h);
	    base_point_x = x - times * (float)(w*0.6);
	    base_point_y = y;
	}
    }
    public void addLevel(long point){
	level+=point;
    }
    public void setLevel(long level){
	this.level = level;
    }
    public long getLevel(){
	return level;
    }
    public void setBasePoint_y(float base_point_y){
	this.base_point_y = base_point_y;
    }
    public float getBasePoint_y(){
	return base_point_y;
    }
    public void setBasePoint_x(float base_point_x){
	this.base_point_x = base_point_x;
    }
    public float getBasePoint_x(){
	return base_point_x;
    }
}
