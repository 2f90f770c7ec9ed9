/*
 * Encodes mouse state as a seven-byte body: x and y as shorts on a 0–1000 scale inside a game
 * rectangle, a button bitmask byte and a scroll short. Button setters accumulate bits between
 * packets. set_xy ignores points outside the rectangle, so the last in-rectangle position is sent
 * again.
 */
package com.briteto.gplibrary.input;

import android.util.Log;

import java.nio.ByteBuffer;

public class CInputProtocolMouse extends CInputProtocolBase {
    public final static String TAG = "CInputProtocolMouse";
    private static short WIDTH = 1920;
    private static short HEIGHT = 1080;
    int screen_width, screen_height;
    short x = 0;
    short y = 0;
    private static byte BTN_LEFT = 0x1,BTN_RIGHT = 0x2,BTN_SCROLL =0x4;
    byte button = 0;
    short scroll = 0;
    int frame_body_len = 7;

    int game_x = 0;
    int game_y = 0;
    int game_width = 1920;
    int game_heigh = 1080;

    public CInputProtocolMouse(int screen_width,int screen_height){
        this.screen_height = screen_height;
        this.screen_width = screen_width;
        set_device(INPUT_DEVICE_MOUSE);
        set_type(INPUT_TYPE_MOUSE);
    }
    public void set_leftButton(boolean isDown){
        if(isDown){
            button|=BTN_LEFT;
        }
        else{
            button&=(~BTN_LEFT);
        }
    }
    public void set_RightButton(boolean isDown){
        if(isDown){
            button|=BTN_RIGHT;
        }
        else{
            button&=(~BTN_RIGHT);
        }
    }
    public void set_ScrollButton(boolean isDown){
        if(isDown){
            button|=BTN_SCROLL;
        }
        else{
            button&=(~BTN_SCROLL);
        }
    }
    public void set_game_rect(int left,int top,int width,int heigh){
        game_x=left;
        game_y=top;
        game_width=width;
        game_heigh=heigh;
    }
    /**
     * Both edges are inclusive, so a point exactly on the right or bottom edge maps to 1000.
     */
    public boolean isInGameRect(float x,float y){
        if(x>=game_x&&x<=game_x+game_width
                &&y>=game_y&&y<=game_y+game_heigh){
            return  true;
        }
        else {
            return false;
        }
    }
    public void set_xy(float px,float py)
    {
        //x,y 在rect内，转化为 (0,0) --> （0,0），（width,0）--> （1000,0），（0,heigh）--> （0,1000），（width,heigh）-> （1000,1000)
        if(!isInGameRect(px,py)){
            return;
        }
        // Example: rectangle (0, 0, 1920, 1080) and a point at (960, 270) give scales 0.5 and
        // 0.25, so x = 500 and y = 250.
        float scale_x = (float) (px-game_x)/this.game_width,scale_y = (float) (py-game_y)/this.game_heigh;
        x = (short)(1000*scale_x);
        y = (short)(1000*scale_y);
        Log.i(TAG,"set_xy: ");
    }
    public void set_scroll(float scroll)
    {
        // The scroll amount is scaled against the 1920 width to the short range: 1920 gives 32767.
        this.scroll = (short)(scroll/WIDTH*32767);
    }
    public ByteBuffer gen_packet()
    {
        Log.i(TAG,"gen_packet: "+x+" "+y);
        // The body is x, y, button, scroll, with shorts big-endian: 2 + 2 + 1 + 2 = 7 bytes.
        // Scroll is not reset here, so it repeats until set_scroll runs again.
        ByteBuffer buffer = ByteBuffer.allocate(frame_body_len);
        buffer.putShort(x);
        buffer.putShort(y);
        buffer.put(button);
        buffer.putShort(scroll);
        return gen_frame(buffer);
    }
}
