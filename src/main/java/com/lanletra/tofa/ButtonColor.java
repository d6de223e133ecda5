/*
 * The two colour choices returned by ButtonAttributes.getColor.
 */
package com.lanletra.tofa;

public enum ButtonColor {
	ORANGE, BLUE
}
