/*
 * Holds one mutable, process-wide session token shared through static access.
 */
package com.selnolia.util;

public class AppConfig {
    public static String sessionToken = "";
}
