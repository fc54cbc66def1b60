/*
 * Uses Ad_Interst's whole load-and-show flow; only get_ad_id differs, so the loader and the log
 * lines use NATIVED_INSTERST.
 */
package org.cocos2dx.javascript;

/**
 * The native interstitial slot: Ad_Interst's job for NATIVED_INSTERST, with its own instance and
 * its own skip_ad_time.
 */
public class Ad_Native_interst extends Ad_Interst {
    /**
     * Hides Ad_Interst._interface, so each class keeps a singleton of its own.
     */
    static Ad_Native_interst _interface;

    public static Ad_Native_interst get_interface() {
        if (_interface == null) {
            _interface = new Ad_Native_interst();
        }
        return _interface;
    }

    @Override
    public String get_ad_id() {
        return Mapplication.NATIVED_INSTERST;
    }
}
