// Compile-only stand-in for the IAB Open Measurement SDK (ad measurement), which cannot run here: the registry of open ad sessions, which stays empty because no session is ever opened.
package com.iab.omid.library.youappi.b;

import com.iab.omid.library.youappi.adsession.i;

import java.util.ArrayList;
import java.util.Collection;

public class a_2 {

    private static final a_2 instance = new a_2();

    private final ArrayList<i> sessions = new ArrayList<>();

    public static a_2 a() {
        return instance;
    }

    public Collection<i> b() {
        return sessions;
    }
}
