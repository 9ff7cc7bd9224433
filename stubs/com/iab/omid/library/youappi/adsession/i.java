// Compile-only stand-in for the IAB Open Measurement SDK (ad measurement), which cannot run here: an ad session identified by its id.
package com.iab.omid.library.youappi.adsession;

public class i {

    /**
     * Would pass a session's states to its measurement script; no script runs here, so they are
     * dropped.
     */
    public static class Publisher {
        /** A state that differs from the one sent before. */
        public void a(String state, double weight) {
        }

        /** A state sent whether or not it changed. */
        public void b(String state, double weight) {
        }
    }

    private final String id;
    private final Publisher publisher = new Publisher();

    public i(String id) {
        this.id = id;
    }

    public String g() {
        return id;
    }

    public Publisher f() {
        return publisher;
    }
}
