package com.ralnoro.solutions.app.visuals.util;

import java.awt.Component;

import javax.swing.JDialog;

import com.ralnoro.solutions.itms.slm.app.visuals.util.WDialog;

/**
 * Dialog helpers of the framework.
 */
public class Util {
    /**
     * Shows a modal dialog over parent and waits for it to close.
     * @return true unless the dialog was cancelled
     */
    public static boolean showDialog(Component parent, JDialog dialog) {
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        dialog.setVisible(true);
        return !(dialog instanceof WDialog) || !((WDialog) dialog).wasCancelled();
    }
}
