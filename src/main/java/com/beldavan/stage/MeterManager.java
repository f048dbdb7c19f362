/*
 * Builds a level gauge from three images: a frame, a meter background and a meter fill. Each
 * rectangle is defined in unscaled coordinates, and the constructor multiplies it by the Graphics
 * width and height ratios. draw() paints the three images in a fixed order each time it is called.
 */
package com.beldavan.stage;

//////////////////////////////////////////////////
//
//                                              //
//			レベル・ゲージ管理クラス             //
//                                              //
//////////////////////////////////////////////////


public class MeterManager {

	// ゲージ
	public static final float GAUGE_X = 310;
	/**
	 * Together with GAUGE_X, these give the frame rectangle before scaling: x from 310 to 480 and
	 * y from 8 to 33.
	 */
	public static final float GAUGE_Y = 8;
	public static final float GAUGE_W = 170;
	public static final float GAUGE_H = 25;
	
	// メーター
	public static final float METER_X = 327;
	/**
	 * The meter rectangle lies inside the frame: x runs from 327 to 463, within 310 to 480, and y
	 * runs from 13 to 28, within 8 to 33.
	 */
	public static final float METER_Y = 13;
	public static final float METER_W = 136;
	public static final float METER_H = 15;


	
    private Graphics g;
    private BaseObject gauge;
    private BaseObject meter;
    private BaseObject meter_back;
    
    /**
     * These start as the unscaled constants and are overwritten with scaled values in the
     * constructor.
     */
    private float gauge_x = GAUGE_X;
    private float gauge_y = GAUGE_Y;
    private float gauge_w = GAUGE_W;
    private float gauge_h = GAUGE_H;
    
    private float meter_x = METER_X;
    private float meter_y = METER_Y;
    private float meter_w = METER_W;
    private float meter_h = METER_H;
    
    public MeterManager(Graphics g) {
    	setG(g);
    	// Widths scale by the width ratio and heights by the height ratio; for example, a width
    	// ratio of 1.5 gives gauge_x = 310 * 1.5 = 465.
    	gauge_x = (GAUGE_X*g.getRatioWidth());
    	gauge_y = (GAUGE_Y*g.getRatioHeight());
    	gauge_w = (GAUGE_W*g.getRatioWidth());
    	gauge_h = (GAUGE_H*g.getRatioHeight());
    	setGauge((new BaseObject(g, ImageRegister.GAUGE, 
    			gauge_x,
    			gauge_y,
    			gauge_w, 
    			gauge_h)));
    	
    	meter_x = (METER_X*g.getRatioWidth());
    	meter_y = (METER_Y*g.getRatioHeight());
    	meter_w = (METER_W*g.getRatioWidth());
    	meter_h = (METER_H*g.getRatioHeight());
    	setMeterBack((new BaseObject(g, ImageRegister.METER_BACK, 
    			meter_x,
    			meter_y,
    			meter_w, 
    			meter_h)));
    	// The fill shares its background's origin and height but starts with width 0.
    	setMeter((new BaseObject(g, ImageRegister.METER, 
    			meter_x,
    			meter_y,
    			0, 
    			meter_h)));
    }
    public void action() {
    	
    }
    
    /**
     * Later draws paint over earlier ones, so the fill covers its background and both cover the
     * frame.
     */
    public void draw() {
    	getGauge().draw();
    	getMeterBack().draw();
    	getMeter().draw();
    }
    
	public void setGauge(BaseObject gauge) {
		this.gauge = gauge;
	}
	public BaseObject getGauge() {
		return gauge;
	}
	
	public void setMeter(BaseObject meter) {
		this.meter = meter;
	}
	public BaseObject getMeter() {
		return meter;
	}
	
	public void setMeterBack(BaseObject meter_back) {
		this.meter_back = meter_back;
	}
	public BaseObject getMeterBack() {
		return meter_back;
	}
	
	public void setG(Graphics g) {
		this.g = g;
	}
	public Graphics getG() {
		return g;
	}
	
}
