/*
 * Builds random strings by drawing each character independently from an alphabet; the shorter
 * constructors chain down, defaulting to length 10, SecureRandom and the 52 ASCII letters.
 */
package com.selnolia.utility;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

public class RandomStringGenerator
{

    public static final String LOWERCASE_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toLowerCase(Locale.ROOT);

    public static final String MIXED_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + LOWERCASE_ALPHABET;

    private final Random random;
    private final char[] alphabet;
    private final char[] buffer;

    public RandomStringGenerator()
    {
        this(10);
    }

    public RandomStringGenerator(int length)
    {
        this(length, new SecureRandom());
    }

    public RandomStringGenerator(int length, Random random)
    {
        this(length, random, MIXED_ALPHABET);
    }

    public RandomStringGenerator(int length, Random random, String alphabet)
    {
        // A length below 1 or an alphabet under two characters is rejected; a null alphabet throws
        // NullPointerException at length().
        if (length < 1)
        {
            throw new IllegalArgumentException();
        }
        if (alphabet.length() < 2)
        {
            throw new IllegalArgumentException();
        }
        this.random = Objects.requireNonNull(random);
        this.alphabet = alphabet.toCharArray();
        this.buffer = new char[length];
    }

    public String generate()
    {
        for (int i = 0; i < buffer.length; i++)
        {
            // nextInt gives a uniform index in [0, alphabet length); the buffer is reused, but new
            // String copies it, so earlier results don't change.
            buffer[i] = alphabet[random.nextInt(alphabet.length)];
        }
        return new String(buffer);
    }
}
