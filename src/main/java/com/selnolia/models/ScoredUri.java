/*
 * Pairs an Android Uri with a float score and orders the pairs by descending score, so
 * Collections.sort on a list of them puts the highest score first.
 */
package com.selnolia.models;

import android.net.Uri;

public class ScoredUri implements Comparable<ScoredUri> {
    private Uri uri;
    private float score;
    public ScoredUri(Uri uri, float score) {
        this.uri = uri;
        this.score = score;
    }

    public float getScore() {
        return score;
    }

    // Orders by descending score
    @Override
    public int compareTo(ScoredUri uri2) {
        // Example: scores 0.9 and 0.4 give -1, placing 0.9 first; if either score is NaN both
        // tests fail and 0 is returned.
        if (this.score > uri2.score) {
            return -1;
        } else if (this.score < uri2.score) {
            return 1;
        } else {
            return 0;
        }
    }

    public Uri getUri() {
        return uri;
    }
}
