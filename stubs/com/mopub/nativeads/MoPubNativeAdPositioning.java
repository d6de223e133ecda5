// Stand-in for the MoPub native ads SDK (an ad service, retired and not served whole): only the
// members this app calls. It places no ads: the wrapped list shows as it is.
package com.mopub.nativeads;

public class MoPubNativeAdPositioning {
    public static MoPubClientPositioning clientPositioning() {
        return new MoPubClientPositioning();
    }

    public static class MoPubClientPositioning {
        public MoPubClientPositioning addFixedPosition(int position) {
            return this;
        }

        public MoPubClientPositioning enableRepeatingPositions(int interval) {
            return this;
        }
    }
}
