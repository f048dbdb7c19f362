/*
 * Circle shot with no behaviour of its own beyond ShootCircleObject.
 */
package com.games.shootObject2;

public class Bullet extends ShootCircleObject{
    public Bullet(float x, float y, float w, float h){
        super(x, y, w, h);
    }
}
