/*
 * Gives an App its AWT container, title setting and exit.
 */
package com.ralnoro.solutions.app;

import java.awt.Container;

/**
 * The window or applet an {@link App} runs in.
 */
public interface AppHost {
    Container getAWTHost();

    void setTitle(String title);

    void exit();
}
