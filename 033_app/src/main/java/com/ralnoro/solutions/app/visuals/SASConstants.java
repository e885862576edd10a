/*
 * One shared colour constant, made from red, green and blue components.
 */
package com.ralnoro.solutions.app.visuals;

import java.awt.Color;

/**
 * Colours of the application look.
 */
public interface SASConstants {
    Color SAS_BLUE = new Color(0x33, 0x66, 0x99);
}
