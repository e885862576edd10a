// Stand-in for the platform help launcher; no help system ships here, so a topic is reported in a message.
package com.ralnoro.swing.util;

import java.awt.Window;

import javax.swing.JOptionPane;

public class SASJavaHelp {
    private Window activationWindow;

    public void setActivationWindow(Window window) {
        activationWindow = window;
    }

    public void showHelp(String product, String topic) {
        JOptionPane.showMessageDialog(activationWindow, "Help " + product + ": " + topic);
    }
}
