/*
 * Stand-in for Google Mobile Ads' AdRequest (an ad service, not served by the reachable
 * registries). No ad network is called.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
