// Stand-in for the MoPub native ads SDK (an ad service, retired and not served whole): only the
// members this app calls. It places no ads: the wrapped list shows as it is.
package com.mopub.nativeads;

public interface MoPubAdRenderer {
}
