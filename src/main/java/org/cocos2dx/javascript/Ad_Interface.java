/*
 * Every call takes the AppActivity, which Ad_Interst uses as its loader's context and to reach the
 * UI thread.
 */
package org.cocos2dx.javascript;

/**
 * What every ad wrapper offers the game screen. AppActivity runs init_ad once in onCreate and
 * show_ad or close_ad when the game's script asks.
 */
public interface Ad_Interface {

    void init_ad(AppActivity app);

    void show_ad(AppActivity app);

    void close_ad(AppActivity app);
}
