// Compile-only stand-in for the IAB Open Measurement SDK (ad measurement), which cannot run here: keeps the last state that was sent.
package com.iab.omid.library.youappi.walking.a;

import org.json.JSONObject;

public final class d {

    private static JSONObject last;

    public static synchronized JSONObject a() {
        return last;
    }

    public static synchronized void a(JSONObject state) {
        last = state;
    }
}
