/*
 * An Android View used as a drawn button. draw() paints a background image, then the button image
 * at the current alpha, then a label image inset by ws horizontally and hs vertically unless the
 * label id is -1. buttonEvent() passes a touch event through only when it lands inside the
 * button's rectangle.
 */
package com.beldavan.stage;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class Button extends View {
    private Graphics g;
    private int x;
    private int y;
    private int w;
    private int h;
    private int id;
    public int onEvent;
    private int string_x;
    private int string_y;
    private int string_w;
    private int string_h;
    /**
     * Label margins: with w = 200 and ws = 20, the label is 160 wide and starts 20 in from x.
     */
    private int ws;
    private int hs;
    public boolean on;
    public int alpha;
    
    public static final int ALPHA_MAX = 255;
    public static final int TRANSMITTANCE = 255;
    
    public int getY_2(){
	return y;
    }
    public void setY(int y){
	this.y = y;
    }
    public void setId(int id){
	this.id = id;
    }
    public Button(Context context,Graphics g,int id,int x,int y,int w,int h,int ws,int hs){
	super(context);
	this.g= g;
	this.x = x;
	this.y = y;
	this.w = w;
	this.h = h;
	this.id = id;
	on = false;
	alpha = ALPHA_MAX;
	
	resizeButton(w,ws,h,hs);
    }
    public void action(){
	
    }
    public void draw(){
	// Draws BUTTON_BACK, then BUTTON with the current alpha, then the label.
	g.drawImage(ImageRegister.BUTTON_BACK,x, y, w, h);
	g.drawAlpha(ImageRegister.BUTTON,x, y, w,h,alpha);
	if(id!=-1){
	string_x = x + ws;
	string_y = y + hs;
	string_w = w - (ws*2);
	string_h = h - (hs*2);
	
	g.drawAlpha(id,string_x,string_y,string_w,string_h,alpha);
	}
	on = false;
    }
    /**
     * For DOWN, UP or MOVE, returns the same event when it is inside the bounds and null when it
     * is outside. CANCEL returns the event unchanged wherever it is, and any other action returns
     * null.
     */
    public MotionEvent buttonEvent(MotionEvent e){
	switch(e.getAction()){
	case MotionEvent.ACTION_DOWN:
	    if(onButton((int)e.getX(),(int)e.getY())){
		alpha = TRANSMITTANCE;
	    }else{
		e = null;
	    }
	    break;
	case MotionEvent.ACTION_UP:
	    if(onButton((int)e.getX(),(int)e.getY())){
		alpha = TRANSMITTANCE;
	    }else{
		e = null;
	    }
	    break;
	case MotionEvent.ACTION_MOVE:
	    if(onButton((int)e.getX(),(int)e.getY())){
		alpha = TRANSMITTANCE;
	    }else{
		e = null;
		alpha = TRANSMITTANCE;
	    }
	    break;
	case MotionEvent.ACTION_CANCEL:
	    break;
	default:
	    e = null;
	    alpha = ALPHA_MAX;
	    break;
	}
	return e;
    }
    /**
     * Edges count as inside, so x is accepted from this.x to this.x + w inclusive.
     */
    public boolean onButton(int x,int y){
	boolean flag = false;
	if(y >= this.y && y <= this.y + h && x >= this.x && x <= this.x + w){
	    flag = true;  
	}else{
	flag = false;
	}
	return flag; 
    }
    /**
     * Recomputes the label rectangle from the current x and y, and draw() recomputes it again on
     * each call.
     */
    public void resizeButton(int w,int ws,int h,int hs){
	this.w = w;
	this.h = h;
	this.ws =  ws;
	this.hs =  hs;
	string_x = x + ws;
	string_y = y + hs;
	string_w = this.w - (ws*2);
	string_h = this.h - (hs*2);
    }
    
}
