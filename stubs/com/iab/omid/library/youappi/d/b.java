// Compile-only stand-in for the IAB Open Measurement SDK (ad measurement), which cannot run here: JSON helpers.
package com.iab.omid.library.youappi.d;

import org.json.JSONObject;

public final class b {

    /**
     * True when both hold the same JSON text, or both are null.
     */
    public static boolean b(JSONObject first, JSONObject second) {
        if (first == null || second == null) {
            return first == second;
        }
        return first.toString().equals(second.toString());
    }
}
