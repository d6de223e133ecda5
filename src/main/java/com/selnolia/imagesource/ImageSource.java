/*
 * Holds only a nested enum that names two kinds of source, POSITION and ALBUM.
 */
package com.selnolia.imagesource;

public class ImageSource {
    public static enum SourceType {
        POSITION, ALBUM
    };
}
