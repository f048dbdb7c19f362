/*
 * Runs the game on a surface. A thread started in surfaceCreated repeats update, draw and scene
 * and advances a frame counter, until surfaceDestroyed clears the thread. In PLAY, update moves
 * the player and enemies, checks both kinds of player bullet against every enemy list, adds points
 * and kills, and switches to RECORD when an enemy touches the player. scene() then saves a ranked
 * score list and daily record to preferences, moves to END, and on the following frame closes the
 * activity. Touch events set the left and right flags that update passes to the player.
 */
package com.beldavan.stage;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.games.shootObject2.Bosses01;
import com.games.shootObject2.Button01;
import com.games.shootObject2.Enemy;
import com.games.shootObject2.Enemys01;
import com.games.shootObject2.Player;
import com.games.shootObject2.PlayerBullet01;
import com.games.shootObject2.PlayerBullet02;
import com.games.shootObject2.PolygonShootObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

//////////////////////////////////////////////////
//
//                                              //
//		      ゲーム画面用Viewクラス            //
//                                              //
//////////////////////////////////////////////////
public class StageView extends SurfaceView  implements
SurfaceHolder.Callback, Runnable {
	//////GLOBAL変数//////////////////////////////
	
	// ポイント領域
	public static final int POINT_X = 440;
	/**
	 * These are reference coordinates; Point scales them itself.
	 */
	public static final int POINT_Y = 33;
	public static final int POINT_W = 30;
	public static final int POINT_H = 30;
	
	
	
	// シーン
	public static final int INIT = 0;
	/**
	 * INIT switches to PLAY on its first update. PLAY becomes RECORD on a collision, RECORD
	 * becomes END after saving, and END finishes the activity.
	 */
	public static final int PLAY = 1;
	public static final int RECORD = 3;
	public static final int END = 4;
	
	// スクロールスピード
	public static final float SCROLL_SPEED = 15;
	
	// ポイント領域
	private int point_x = POINT_X;
	private int point_y = POINT_Y;
	private int point_w = POINT_W;
	private int point_h = POINT_H;
	
	
    LevelManager level;//レベル
    
	/**
	 * Marked volatile so the loop thread sees the null written by surfaceDestroyed on another
	 * thread.
	 */
	private volatile Thread thread;
	private SurfaceHolder holder;
	private Graphics g;
	private Point point;
	private Paint bgPaint = new Paint();
	private int kill_count =  0;
	/**
	 * Counts hits by the first bullet type toward the charge shot, and is reset to 0 once it
	 * reaches 20.
	 */
	private int hit_count =  0;
	private int game_count =  0; // ゲームカウンタ
	private long last_score =  0;

	
	// フィールドから除く下部領域の高さ
	private float adh;
	
	// シーン
	private int scene;
	
	// スコア
	private ArrayList<Long> score;
	
	// オブジェクト
	private  PolygonShootObject main_field;
	private  Player player;
	private  Enemys01 enemys01;
	private  Bosses01 enemys02;

	private  Iterator it2;
	private  Iterator it;

	private  boolean left;
	private  boolean right;
	private  boolean down;
	private  boolean up;
	private  boolean shot_flg;
	private Button01 button01;
	

	

	// アクティビティ
	private StageActivity activity;
    
	// コンストラクタ
	public StageView(Context context,SurfaceView sv) {
		super(context);
		
		// Callbacks come from the surface view that was passed in, not from this view's own
		// holder.
		holder = sv.getHolder();
		holder.addCallback(this);

		holder.setFixedSize(getWidth(), getHeight());

		setFocusable(true);
		setClickable(true);
		
		g = new Graphics(holder,context);
		
		activity = (StageActivity)context;
		// 初期化
		init();
		
	}
	// メインフレーム上の要素の初期化
	public void init(){
		// Play starts immediately and never passes through INIT.
		scene = PLAY;
		
		// Point scales the reference values itself.
		point = new Point(g,point_x,point_y,point_w,point_h);
		level = new LevelManager(g,activity);
		
		// The bottom tenth of the display is left out of the field; on a 1920-pixel display adh is
		// 192, so the field is 1728 high and centred at y = 864.
		adh = g.getDispHeight()/10.0F;
		hit_count =  0;
		game_count = 0; // ゲームカウンタ
		last_score = 0;

		main_field = new PolygonShootObject(g.getDispWidth()/2.0F, (g.getDispHeight()-adh)/2, g.getDispWidth(), g.getDispHeight()-adh,ImageRegister.BG_MAIN);
		
		player = new Player(
				main_field.getImagex()+main_field.getWidthPer(2),//top_x
				main_field.getImagey()+main_field.getHeightPer(5)*4,//top_y
				main_field.getWidthPer(6),//幅
				main_field.getWidthPer(5),//高さ
				main_field
				);
		left = false;
		right = false;
		down = false;
		up = false;
		
		enemys01 = new Enemys01(g.getDispWidth()/2.0F, (g.getDispHeight()-adh)/2, g.getDispWidth(), g.getDispHeight()-adh);
		enemys02 = new Bosses01(g.getDispWidth()/2.0F, (g.getDispHeight()-adh)/2, g.getDispWidth(), g.getDispHeight()-adh);
		
		button01 = new Button01(
		main_field.getx(), 
		main_field.getImageh()-(main_field.getHeightPer(10)-10)/2,
		main_field.getw(),
		main_field.getHeightPer(10)-10
		);
	}
	
	// メインループ
	public void run() {
		// Each frame runs update, then draw, then scene, so a RECORD frame is drawn once before
		// scene() saves it.
		while (thread != null) {
    	update();
    	draw();
    	scene();
    	game_count++;
     	try {
				// The loop has no fixed rate; game_count counts frames, and update divides it by
				// 10 for enemy placement and movement.
				Thread.sleep(5);
			} catch (Exception e) {
			}
      }
	}
	
	// アップデート
	public void update(){
		//　シーン別に処理を変える
		switch(scene){
		case INIT:
			scene = PLAY;
			break;
		case PLAY:
			level.action();

			player.update(up,down,right,left,main_field,game_count);

			//////更新//////////////////////////////
			enemys01.setEnemys(game_count/10,Bosses01.enemys.size());
			enemys01.update(game_count);
			enemys01.enemyMove(game_count/10);
			
			enemys02.setEnemys(game_count/10);
			enemys02.update(game_count);
			enemys02.enemyMove(game_count);
			
			
			//////ヒットチェック//////////////////////////////
			int hit_num = 0;
			
			// A bullet of the first type is removed once it has hit anything, but it is tested
			// against all three lists first, so one bullet can damage several enemies in the same
			// frame.
			boolean hit;
			
			it = player.getBullets01().iterator();
			while(it.hasNext()){
				PlayerBullet01 b = (PlayerBullet01)it.next();
				hit = false;
				it2 = enemys01.getEnemys2().iterator();
				while(it2.hasNext()){
					Enemy e = (Enemy)it2.next();
					if(b.isHit(e)){
						e.meter01.addPoint(-1);
						if(e.meter01.getPoint() <= 0){
							// An enemy from getEnemys2 calls addPoint three times, adding 30 to
							// the score, while other kills add 10.
							enemys01.hitAction2(e,game_count);
							// Removing through the iterator keeps the loop over the list valid.
							it2.remove();
							point.addPoint();
							point.addPoint();
							point.addPoint();
							hit_num++;
							kill_count++;
						}
						hit_count++;
						hit = true;
					}
				}
				it2 = enemys01.getEnemys().iterator();
				while(it2.hasNext()){
					Enemy e = (Enemy)it2.next();
					if(b.isHit(e)){
						e.meter01.addPoint(-1);
						if(e.meter01.getPoint() <= 0){
							enemys01.hitAction(e,game_count);
							it2.remove();
							hit_num++;
							point.addPoint();
							kill_count++;
						}
						hit_count++;
						hit = true;
					}
				}
				it2 = enemys02.getEnemys().iterator();
				while(it2.hasNext()){
					Enemy e = (Enemy)it2.next();
					if(b.isHit(e)){
						e.meter01.addPoint(-1);
						if(e.meter01.getPoint() <= 0){
							// When a boss's meter empties it loses one life, and it is removed
							// only once getLife() drops below zero.
							e.addLife(-1);
							enemys02.hitAction2(e,game_count,b);
							if(e.getLife()<0){
								enemys01.hitAction(e,game_count);
								it2.remove();
								hit_num++;
								point.addPoint();
								kill_count++;
							}
						}
						hit_count++;
						hit = true;
					}
				}
				if(hit){
					it.remove();
				}
			}
			
			////////////////////////////////////////////
			it = player.getBullets02().iterator();
			while(it.hasNext()){
				// Bullets of the second type stay in their list after hitting and do not add to
				// hit_count, so they never charge the special shot.
				PlayerBullet02 b = (PlayerBullet02)it.next();
				it2 = enemys01.getEnemys2().iterator();
				while(it2.hasNext()){
					Enemy e = (Enemy)it2.next();
					if(b.isHit(e)){
						e.meter01.addPoint(-1);
						if(e.meter01.getPoint() <= 0){
							enemys01.hitAction2(e,game_count);
							it2.remove();
							hit_num++;
							point.addPoint();
							kill_count++;
						}
					}
				}
				it2 = enemys01.getEnemys().iterator();
				while(it2.hasNext()){
					Enemy e = (Enemy)it2.next();
					if(b.isHit(e)){
						e.meter01.addPoint(-1);
						if(e.meter01.getPoint() <= 0){
							enemys01.hitAction2(e,game_count);
							it2.remove();
							hit_num++;
							point.addPoint();
							kill_count++;
						}
					}
				}
				it2 = enemys02.getEnemys().iterator();
				while(it2.hasNext()){
					Enemy e = (Enemy)it2.next();
					if(b.isHit(e)){
						e.meter01.addPoint(-1);
						if(e.meter01.getPoint() <= 0){
							// On this path a boss is removed as soon as its meter empties,
							// whatever its life.
							enemys02.hitAction2(e,game_count);
							it2.remove();
							hit_num++;
							point.addPoint();
							kill_count++;
						}
					}
				}
				
			}
			///////////////////////////////////////////

			it = enemys01.getEnemys().iterator();
			while(it.hasNext()){
				Enemy e = (Enemy)it.next();
				if(player.isHit(e)){
					// The saved score is kill_count, the kills, not the displayed points.
					last_score = kill_count;
					// Checking for END keeps the run from moving back to RECORD after its score
					// has been saved.
					if(scene!=END){
							scene = RECORD;
					}
					player.alive = false;
					left = false;
					right = false;
					down = false;
					up = false;
				}
			}
			it = enemys01.getEnemys2().iterator();
			while(it.hasNext()){
				Enemy e = (Enemy)it.next();
				if(player.isHit(e)){
					last_score = kill_count;
					if(scene!=END){
							scene = RECORD;
					}
					player.alive = false;
					left = false;
					right = false;
					down = false;
					up = false;
				}
			}
			
			// While charging, the meter shows hit_count mod 20; if hit_count jumps from 19 to 21
			// it shows 1 for that frame, is then reset, and shows 20 from the next frame.
			if(!player.c_shot_ready){
				player.meter01.setPoint(hit_count%20);
			}else{
				player.meter01.setPoint(20);
			}
			
			if(hit_count>=20&&!player.c_shot_ready){
				hit_count = 0;
				player.c_shot_ready = true;
			}
			// The level gains experience equal to this frame's kills.
			level.addExp(hit_num);
			break;
		}
	}
	// ドロー
	public void draw(){
		// Every frame's drawing sits between lock and unlock on the same Graphics.
		g.lock();
		main_field.draw(g);
		enemys01.drawEnemy(g,
				2
				);
		enemys02.drawEnemy(g,
				2
				);
		player.draw(g,1);
		button01.draw(g, false);
		// When the charge shot is ready, the meter is drawn a second time through the Graphics
		// overload, along with its button.
		player.meter01.draw(g.canvas);
		if(player.c_shot_ready){
			player.meter01.draw(g);
			Player.c_shot_button.draw(g, shot_flg, game_count);
		}
		// シーン別に表示を変える
		switch(scene){
		case INIT:
			point.drawPoint(point.getPoint());
			level.draw();
			break;
		case PLAY:
			point.drawPoint(point.getPoint());
			level.draw();
			break;
		case RECORD:
			point.drawPoint(point.getPoint());
			level.draw();
			break;
		case END:
			point.drawPoint(point.getPoint());
			level.draw();
			break;
		}
		g.unlock();
	}
	// シーン変更
	public void scene(){
	    //シーン変更
		switch(scene){
		case RECORD:
	    	// 記録
	    	SharedPreferences pref = activity.getSharedPreferences("preference", Context.MODE_PRIVATE);
	    	SharedPreferences.Editor editor = pref.edit();

	    	score = new ArrayList<Long>();
	    	
			// Stored scores are read from score0 upward and reading stops at the first missing key
			// (-1); this run's score is then added and the list sorted in descending order. For
			// example, stored [50, 20] plus 30 gives [50, 30, 20].
			for (int i = 0; i < 100 ; i++){
				try {
					if (-1 == pref.getLong("score"+i,-1)) {
						break;
					}
					long s = pref.getLong("score"+i,-1);
					score.add(s);
				} catch (Exception e) {
				}
	    	}
			score.add(last_score);
			Collections.sort(score);// 並び替え
			Collections.reverse(score);// 逆順にする

			int best = 0;
			try {
				// best is the previous top score, or -1 when none is stored, so the first run
				// always counts as a new best.
				best = (int) pref.getLong("score0",-1);
			} catch (Exception e) {
			}

			editor.putBoolean("best.flag", false);

	    	Date date = new Date();
	    	// Integer division by the milliseconds in a day gives whole days since the epoch, used
	    	// as a day stamp.
	    	long day = date.getTime()/86400000;//1日
	    	
	    	// A new all-time best also becomes the daily record for today; this branch sets
	    	// best.flag but leaves daily.flag unchanged.
	    	if(best < (int)last_score){
	    		editor.putInt("daily.record", (int)last_score);
	    		editor.putLong("daily.time", day);
		    	editor.putBoolean("best.flag", true);
	    	}else{
		    	////////////////////////////////////////////////////////////////////////////
		    	// 1日ごとのランキング
		    	long daily_time = pref.getLong("daily.time",-1);
	    		editor.putBoolean("daily.flag", false);
		    	
		    	if(daily_time == -1){
		    		// 初回
		    		//フラッグ設定
		    		editor.putBoolean("daily.flag", true);
		    		// スコア記録
		    		editor.putInt("daily.record", (int)last_score);
		    		// タイムスタンプ
		    		daily_time = date.getTime()/86400000;//1日
		    		editor.putLong("daily.time", daily_time);
		    	}else{
		    		////////////////////////////////////////////////////////////////////////////
		    		// 1日経過したらリセット
			    	if (daily_time < day){
			    		//時間をセット
			    		editor.putLong("daily.time", day);
			    		//スコアをセット
			    		editor.putInt("daily.record", (int)last_score);
			    		//フラッグセット
			    		editor.putBoolean("daily.flag", true);
			    	}
		    	////////////////////////////////////////////////////////////////////////////
			    	// ハイスコアの更新
			    	if(daily_time == day){
			    		// 値を返す
			    		int daily_record = pref.getInt("daily.record", (int)last_score);

			    		if(daily_record < (int)last_score){
			    			//スコアをセット
			    			editor.putInt("daily.record", (int)last_score);
				    		//フラッグセット
				    		editor.putBoolean("daily.flag", true);
			    		}
			    	}
	    	////////////////////////////////////////////////////////////////////////////
		    	}
	    	}

			// The whole sorted list is written back starting from score0, so each run stores one
			// more entry.
			for (int i = 0; i < score.size(); i++){
				editor.putLong("score"+i, score.get(i));
	    	}
			
			editor.putLong("score.current", last_score);

	    	// 画面モードを保存
	    	editor.putInt("scene", 3);
	    	editor.commit();
			
		// The next loop iteration sees END and calls finish() after one more update and draw.
		scene = END;
			break;
		case END:
			activity.finish();
			break;
		}
	}
	
	// イベント処理　
	public boolean touchEvent(MotionEvent e) {
		boolean touch = false;
		switch(scene){
		case PLAY:
			switch(e.getAction()){
		    case MotionEvent.ACTION_DOWN:

		    	// A press inside button01's vertical band moves right or left depending on which
		    	// side of the field's getWidthPer(2) mark it falls. Otherwise, a press inside the
		    	// charge button's band, far enough right and while the shot is ready, fires the
		    	// charge shot.
		    	if(e.getX() > main_field.getImagex()+main_field.getWidthPer(2)
		    		&&button01.getImagey()<e.getY()&&e.getY()<button01.getImageh()){
		    		right = true;
		    		left = false;
		    		button01.downFlg = true;
		    		button01.downFlg2 = false;
		    	}else if(e.getX() <= main_field.getImagex()+main_field.getWidthPer(2)
		    		&&button01.getImagey()<e.getY()&&e.getY()<button01.getImageh()){
		    		left = true;
		    		right = false;
		    		button01.downFlg2 = true;
		    		button01.downFlg = false;

		    	}else if(e.getX() > main_field.getImagex()+main_field.getWidthPer(3)*2
		    			&&player.c_shot_ready
		    		&&Player.c_shot_button.getImagey()<e.getY()&&e.getY()<Player.c_shot_button.getImageh()){
		    		player.c_shot_pushed = true;
		    	}
		    	
		    	break;
		    case MotionEvent.ACTION_UP:
		    	// Lifting the finger stops all movement and releases both button halves.
		    	left = false;
		    	right = false;
		    	down = false;
		    	up = false;
		    	button01.downFlg = false;
		    	button01.downFlg2 = false;
		    	break;
		    	
		    case MotionEvent.ACTION_MOVE:
		    	// A drag that leaves the button band stops movement; inside the band, the side is
		    	// chosen again, so sliding across the mark switches direction.
		    	if(button01.getImagey()<e.getY()&&e.getY()<button01.getImageh()){
		    		
		    	}else{
		    		left = false;
		    		right = false;
		    		button01.downFlg = false;
		    		button01.downFlg2 = false;
		    		break;
		    	}
		    	
		    	if(e.getX() > main_field.getImagex()+main_field.getWidthPer(2)){
		    		right = true;
		    		left = false;
		    		button01.downFlg = true;
		    		button01.downFlg2 = false;
		    	}else if(e.getX() <= main_field.getImagex()+main_field.getWidthPer(2)){
		    		left = true;
		    		right = false;
		    		button01.downFlg2 = true;
		    		button01.downFlg = false;
		    	}
		    	break;
		    }
			break;
		case END:
			break;
		}
		return touch;
	}

	
	
	// サーフェスのイベント処理
		public void surfaceDestroyed(SurfaceHolder holder) {
				// Clearing thread makes run() exit after its current frame; waiting for it keeps
				// the loop off the destroyed surface.
				Thread loop = thread;
				thread = null;
				if (loop != null) {
					try {
						loop.join();
					} catch (InterruptedException e) {
					}
				}
		}
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
		}
		public void surfaceCreated(SurfaceHolder holder) {
			// A new loop thread is started each time the surface is created.
			thread = new Thread(this);
			thread.start();
		}

}
