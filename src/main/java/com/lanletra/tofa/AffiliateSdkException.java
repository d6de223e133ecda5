/*
 * Unchecked error raised for a missing publisher id or use before initialization.
 */
package com.lanletra.tofa;

public class AffiliateSdkException extends RuntimeException {
	
	public AffiliateSdkException(String message) {
		super(message);
	}

}
