/*
 * Abstract base that keeps, for its subclasses, its own copy of a name set, a JSON object and a
 * double weight, and passes the executor to b.
 */
package com.iab.omid.library.youappi.walking.a;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class a_2 extends b {

    protected final HashSet<String> a;
    protected final JSONObject b_3;
    protected final double c;

    public a_2(b.b_2 taskExecutor, HashSet<String> names, JSONObject jsonObject, double weight) {
        super(taskExecutor);
        // Copying the set means later changes to the caller's set do not reach this object.
        this.a = new HashSet<>(names);
        this.b_3 = jsonObject;
        this.c = weight;
    }

}
