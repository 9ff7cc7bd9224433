/*
 * Sends the JSON object, as a string, to every session from the manager whose g() value is in the
 * name set, calling f().b with it and the weight, then passes the string to super.a.
 * doInBackground produces the string and onPostExecute forwards it.
 */
package com.iab.omid.library.youappi.walking.a;

import com.iab.omid.library.youappi.adsession.i;

import java.util.HashSet;

import org.json.JSONObject;

public class e extends a_2 {


    public e(b.b_2 taskExecutor, HashSet<String> names, JSONObject jsonObject, double weight) {
        super(taskExecutor, names, jsonObject, weight);
    }

    private void b(final String analysis) {
        final com.iab.omid.library.youappi.b.a_2 manager = com.iab.omid.library.youappi.b.a_2.a();
        // When a() returns null no session is reached, but super.a still runs afterwards.
        if (manager != null) {
            for (final i session : manager.b()) {
                if (a.contains(session.g())) {
                    session.f().b(analysis, c);
                }
            }
        }
    }

    protected String a(Object... objects) {
        return b_3.toString();
    }

    @Override
    protected void a(String s) {
        b(s);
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
