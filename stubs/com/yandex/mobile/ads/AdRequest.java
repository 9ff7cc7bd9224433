// Compile-only stand-in for the Yandex Mobile Ads SDK, which cannot run here: a load request with no options.
package com.yandex.mobile.ads;

public class AdRequest {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
