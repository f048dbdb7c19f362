/*
 * Positions two screen regions from reference rectangles scaled by the activity's ratios: a 480 by
 * 768 game area at the top and a 480 by 85 strip directly below it. Each region is applied to a
 * LinearLayout found in the activity's content view through absolute layout params. The game
 * area's SurfaceView is wrapped in a StageView, which the activity reaches through getView().
 */
package com.beldavan.stage;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;

import com.beldavan.DeadmanHunter2.R;

//////////////////////////////////////////////////
//
//                                              //
//	           Stageレイアウトクラス              //
//                                              //
//////////////////////////////////////////////////

public class StageLayout {
	public static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;

	//////ゲーム背景/////////////////////////////////
	public static final int VIEW_X = 0;
	public static final int VIEW_Y = 0;
	/**
	 * The game area spans the full reference width, and its height of 768 leaves room below for
	 * the strip.
	 */
	public static final int VIEW_WIDTH = (int)StageActivity.XPERIA_WIDTH;
	public static final int VIEW_HEIGHT = 768;
	//////アドリスの領域/////////////////////////////////////
	//VIEW_X, VIEW_Y, VIEW_WIDTH, VIEW_HEIGHT
	//に対するAdlantisの領域設定
	public static final int ADLANTIS_X = 0;
	/**
	 * The strip starts where the game area ends, so the two regions stack vertically.
	 */
	public static final int ADLANTIS_Y = VIEW_HEIGHT;
	public static final int ADLANTIS_WIDTH = (int)StageActivity.XPERIA_WIDTH;
	public static final int ADLANTIS_HEIGHT = 85;

	private int view_x = VIEW_X;
	private int view_y = VIEW_Y;
	private int view_width = VIEW_WIDTH;
	private int view_height = VIEW_HEIGHT;

	private int  adlantis_x = ADLANTIS_X;
	private int  adlantis_y = ADLANTIS_Y;
	private int  adlantis_width = ADLANTIS_WIDTH;
	private int  adlantis_height = ADLANTIS_HEIGHT;

	
	private StageView view;

	private StageActivity activity;

	
	public StageLayout(Context context) {
		// The context must be a StageActivity whose ratios are already set; any other context
		// fails this cast.
		activity = (StageActivity)context;
		
		 // Values are truncated to int; with a height ratio of about 2.248, 768 becomes 1726.
		 view_x = (int)(VIEW_X*activity.getRatioWidth());
		 view_y = (int)(VIEW_Y*activity.getRatioHeight());
		 view_width = (int)(VIEW_WIDTH*activity.getRatioWidth());
		 view_height = (int)(VIEW_HEIGHT*activity.getRatioHeight());

		 // This lookup needs setContentView already called or findViewById returns null.
		 LinearLayout linearLayout_view = activity.findViewById(R.id.lnearLayout_surfaceView);
		 // The argument order for AbsoluteLayout.LayoutParams is width, height, x and y.
		 linearLayout_view.setLayoutParams(new AbsoluteLayout.LayoutParams(view_width, view_height,view_x, view_y));

		// ゲームViewセット
		 SurfaceView sv = activity.findViewById(R.id.surfaceView);
		// StageView registers itself on this surface's holder, so the game loop starts once the
		// surface exists.
		setView(new StageView(activity,sv));
		
		 adlantis_x = (int)(ADLANTIS_X*activity.getRatioWidth());
		 // This uses the same expression as view_height, with view_y at 0, so after truncation the
		 // strip's top still equals the game area's bottom.
		 adlantis_y = (int)(ADLANTIS_Y*activity.getRatioHeight());
		 adlantis_width = (int)(ADLANTIS_WIDTH*activity.getRatioWidth());
		 adlantis_height = (int)(ADLANTIS_HEIGHT*activity.getRatioHeight());

		LinearLayout linearLayout_Adlantis = activity.findViewById(R.id.linearLayout_Adlantis);
		linearLayout_Adlantis.setLayoutParams(new AbsoluteLayout.LayoutParams(adlantis_width, adlantis_height, adlantis_x, adlantis_y));

	}
	
	// 画面の設定
	public void setView(StageView view) {
		this.view = view;
	}
	public StageView getView() {
		return view;
	}
}
