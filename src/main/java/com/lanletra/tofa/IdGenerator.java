/*
 * Random UUID with its hyphens removed, giving 32 hex characters.
 */
package com.lanletra.tofa;

import java.util.UUID;

final class IdGenerator {

    static String randomId() {
		return UUID.randomUUID().toString().replaceAll("-", "");
	}
}
