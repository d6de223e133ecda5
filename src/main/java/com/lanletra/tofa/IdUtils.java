/*
 * Non-empty ids count as linkshare unless they are 14 characters long and start with "ihp".
 */
package com.lanletra.tofa;

import android.text.TextUtils;

class IdUtils {
    static boolean isLinkshareId(String publisherId) {
        return !TextUtils.isEmpty(publisherId) &&
                (publisherId.length() != 14 || !publisherId.startsWith("ihp"));
    }
}
