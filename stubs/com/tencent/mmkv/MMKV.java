// Stand-in for Tencent MMKV (com.tencent:mmkv), whose native library the JVM can't load: a persisted
// key-value store of byte values, kept in the app's SharedPreferences. Only the members the project calls.
package com.tencent.mmkv;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public class MMKV {
    private static MMKV defaultKv;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** The default store, opened in the running application (MMKV.initialize is never called here). */
    public static synchronized MMKV defaultMMKV() {
        if (defaultKv == null) {
            Application app;
            try {
                app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // Without a running application this returns null, unlike MMKV, which throws
            // IllegalStateException when it has not been initialized.
            if (app == null) return null;
            defaultKv = new MMKV(app.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultKv;
    }

    public boolean encode(String key, byte[] value) {
        return prefs.edit().putString(key, Base64.encodeToString(value, Base64.NO_WRAP)).commit();
    }

    public byte[] decodeBytes(String key) {
        String s = prefs.getString(key, null);
        return s == null ? null : Base64.decode(s, Base64.NO_WRAP);
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).commit();
    }
}
