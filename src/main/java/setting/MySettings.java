/*
 * Process-wide singleton over the private "settings" SharedPreferences. init must run before
 * either getter, since both read the field it sets. Numbers show and EPG is on unless stored
 * otherwise.
 */
package setting;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored settings, read from its SharedPreferences. */
public class MySettings {

    private static final MySettings INSTANCE = new MySettings();

    private SharedPreferences preferences;

    public static MySettings get() {
        return INSTANCE;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean isChannelNumHide() {
        return preferences.getBoolean("channel_num_hide", false);
    }

    public boolean isEpg() {
        return preferences.getBoolean("epg", true);
    }
}
