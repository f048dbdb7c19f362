/*
 * Circle effect with an integer life counter that callers run down; for example, Bosses01 shrinks
 * it until it is removed.
 */
package com.games.shootObject2;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;
import com.games.gameObject.CircleGameObject;

public class EffectCircleObject extends CircleGameObject {

    /**
     * Not clamped: subLife can take it below zero.
     */
    int life;

    public EffectCircleObject(float x, float y, float w, float h, int life){
        super(x, y, w, h);
        this.life = life;
    }

    @Override
    public void draw(Graphics g, int image_id){

        // The image is always EXTRA04, whatever image_id is passed.
        super.draw(g, ImageRegister.EXTRA04);
     }

    public void setLife(int life){
        this.life = life;
    }

    public int getLife(){
        return this.life;
    }

    /**
     * Subtracts the argument from life.
     */
    public void subLife(int life){
        // Goes through setLife, so a negative argument raises life.
        this.setLife(this.getLife()-life);
    }
}
