/*
 * Works like its sibling class, except that a(Object...) returns null without calling d.a when
 * com.iab.omid.library.youappi.d.b.b(b_3, d.a()) is true. Otherwise it calls d.a(b_3) before
 * turning b_3 into a string. Matching sessions receive f().a instead of f().b.
 */
package com.iab.omid.library.youappi.walking.a;

import android.text.TextUtils;

import com.iab.omid.library.youappi.adsession.i;

import java.util.HashSet;

import org.json.JSONObject;

public class f extends a_2 {

    public f(b.b_2 taskExecutor, HashSet<String> names, JSONObject jsonObject, double weight)
    {
        super(taskExecutor, names, jsonObject, weight);
    }

    private void b(final String analysis) {
        final com.iab.omid.library.youappi.b.a_2 manager = com.iab.omid.library.youappi.b.a_2.a();
        if (manager != null) {
            for (final i session : manager.b()) {
                if (a.contains(session.g())) {
                    session.f().a(analysis, c);
                }
            }
        }
    }

    protected String a(Object... objects) {
        // In this case the string is null, so a(String) skips the sessions.
        if (com.iab.omid.library.youappi.d.b.b(b_3, d.a())) {
            return null;
        }
        d.a(b_3);
        return b_3.toString();
    }

    @Override
    protected void a(String s) {
        // Both null and empty strings skip the sessions, but super.a is still called with them.
        if (!TextUtils.isEmpty(s)) {
            b(s);
        }
        super.a(s);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return a(objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        a((String) o);
    }

}
