package com.beldavan.stage;

//////////////////////////////////////////////////
//
//                                              //
//				ポイントクラス                   //
//                                              //
//////////////////////////////////////////////////
public class Point{
	
    private Graphics g;
    private int x;
    private int y;
    private int w;
    private int h;
    private long point;
    
    public Point(Graphics g, int x, int y, int w, int h){
    	this.g = g;
    	// Coordinates are scaled once here, so callers pass reference-layout values and never
    	// scaled ones.
    	this.x = (int)(x*g.getRatioWidth());
    	this.y = (int)(y*g.getRatioHeight());
    	this.w = (int)(w*g.getRatioWidth());
    	this.h = (int)(h*g.getRatioHeight());
    	this.point = 0;
    }
    public void action(){
    	
    }
    public void draw(){
    }
    /**
     * Draws the score right-aligned from x, one image per digit, shifting each digit w to the
     * left; images from LOGO_0 up hold digits.
     */
    public void drawPoint(long score) {
    	int digits = String.valueOf(score).length();//桁数
    	// Any single-digit score draws LOGO_0 alone, whatever its value.
    	if(score < 10 ) {
        		g.drawImage(ImageRegister.LOGO_0,x,y,w,h);
    	} else {
    	// The loop runs i from 1 to digits-1, so only digits-1 digits are drawn; for 120, ten takes
    	// 100 then 10, giving digits 1 and 2, and the final digit is never drawn.
    	for (int i=1; i < digits; i++){
    			int ten = 1;
    			for (int j=i; j < digits; j++) {
    				ten *= 10;
    			}
    			g.drawImage((int)((score/ten)%10)+ImageRegister.LOGO_0,x-w*(digits-i-1),y,w,h);
    	}
    	}
    }
    /**
     * Points are stored multiplied by 10: one call adds 10, addPoint(3) adds 30, setPoint(5)
     * stores 50.
     */
    public void addPoint(){
    	point += 10;
    }
    public void addPoint(int point){
    	this.point += point*10;
    }
    public void setPoint(long point){
    	this.point = 10*point;
    }
    public long getPoint(){
    	return point;
    }
}
