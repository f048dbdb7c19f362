/*
 * Hosts the game screen. onCreate removes the title bar, goes full screen and measures the
 * display. It then computes width and height ratios against a 480 by 854 reference before setting
 * the content view and building StageLayout, which reads those ratios and views. Touches are
 * forwarded to the StageView. The back key stores scene 1 in preferences and closes the activity.
 */
package com.beldavan.stage;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.beldavan.DeadmanHunter2.R;

//////////////////////////////////////////////////
//
//                                              //
//				ゲーム画面のActivity              //
//                                              //
//////////////////////////////////////////////////

public class StageActivity extends Activity {

	//////GLOBAL変数//////////////////////////////
	// 表示領域
	private int disp_width;
	private int disp_height;
	
	// 比率
	private float ratio_width;
	private float ratio_height;
	
	
	//　エクスペリア版
	public static final float XPERIA_WIDTH = 480F;
	public static final float XPERIA_HEIGHT = 854F;
	
	// レイアウト
	private StageLayout layout;
	
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        
        // Window features have to be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // 全画面表示
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getDisplaySize();
        // The ratios must be set before StageLayout is built below, because it scales every
        // rectangle by them.
        getDisplayRatio();
        
        
        // ゲームレイアウト設定
        setContentView(R.layout.stage);
        
        // ゲームViewセット
        layout = new StageLayout(this);
       
    }
    // タッチ処理
    public boolean onTouchEvent(MotionEvent e) {
    	// Every touch goes to the game view first; the ACTION_DOWN case that follows does nothing
    	// extra.
    	layout.getView().touchEvent(e);
	    switch(e.getAction()){
	       case MotionEvent.ACTION_DOWN:
	    	   break;
	    }
    	return super.onTouchEvent(e);
    }
    
    // キー処理
    public boolean dispatchKeyEvent(KeyEvent e) {
		// Only the key-down of the back key is handled; the key-up and other keys fall through to
		// the default dispatch.
		switch (e.getAction()){
    		case KeyEvent.ACTION_DOWN:
    			switch (e.getKeyCode()) {
    			// 戻るボタン
				case KeyEvent.KEYCODE_BACK:
					
			    	// 画面モードを保存
			    	SharedPreferences pref = getSharedPreferences("preference", Activity.MODE_PRIVATE);
			    	SharedPreferences.Editor editor = pref.edit();
			    	
			    	// StageView writes 3 under the same key after saving a score, so this value
			    	// records which way the stage was left.
			    	editor.putInt("scene", 1);
			    	// commit writes synchronously, so the value is stored before finish() runs.
			    	editor.commit();

					this.finish();
    				break;
    			}
    	}
		  // The event is still passed on even after finish() has been called.
		  return super.dispatchKeyEvent(e);
    }
    
    
    // ディスプレイの縦横サイズを測る
    public void getDisplaySize(){
    	WindowManager wm = (WindowManager)getSystemService(
    			Context.WINDOW_SERVICE);
    	Display disp = wm.getDefaultDisplay();
    	// These are the default display's size in pixels; getDisplayRatio divides them by the
    	// reference size.
    	setDispWidth(disp.getWidth());
    	setDispHeight(disp.getHeight());
    	
    }
    // ディスプレイの縦横比率を測る
    public void getDisplayRatio(){
    	getDisplaySize();
    	// Dividing by float constants gives fractional ratios; a 1080 by 1920 display gives
    	// 1080/480 = 2.25 and 1920/854 ≈ 2.248.
    	setRatioWidth(getDispWidth()/XPERIA_WIDTH);
    	setRatioHeight(getDispHeight()/XPERIA_HEIGHT);

    }
    
	// 表示領域の幅
    public void setDispWidth(int disp_width) {
    	this.disp_width = disp_width;
    }
    public int getDispWidth() {
    	return disp_width;
    }
	// 表示領域の高さ
    public void setDispHeight(int disp_height) {
    	this.disp_height = disp_height;
    }
    public int getDispHeight() {
    	return disp_height;
    }
	// 表示領域の幅の比率
    public void setRatioWidth(float ratio_width) {
    	this.ratio_width = ratio_width;
    }
    public float getRatioWidth() {
    	return ratio_width;
    }
	// 表示領域の高さの比率
    public void setRatioHeight(float ratio_height) {
    	this.ratio_height = ratio_height;
    }
    public float getRatioHeight() {
    	return ratio_height;
    }
    
    // レイアウトの設定
    public void setLayout(StageLayout layout) {
    	this.layout = layout;
    }
    public StageLayout getLayout() {
    	return layout;
    }
}
