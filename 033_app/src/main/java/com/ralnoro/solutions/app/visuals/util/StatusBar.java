package com.ralnoro.solutions.app.visuals.util;

import javax.swing.JPanel;

/**
 * The strip at the bottom of the main window; applications put their fields on it.
 */
public class StatusBar extends JPanel {
}
