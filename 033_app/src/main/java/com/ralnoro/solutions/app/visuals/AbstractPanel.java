/*
 * Asks the window holding the panel whether it was cancelled; a panel in no window, or in a window
 * that is not a WDialog, answers false.
 */
package com.ralnoro.solutions.app.visuals;

import com.ralnoro.solutions.itms.slm.app.visuals.util.WDialog;

import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * A {@link DefaultPanel} that knows whether its dialog was cancelled.
 */
public class AbstractPanel extends DefaultPanel {
    /** True once the dialog that shows the panel was cancelled. */
    public boolean wasCancelled() {
        Window dialog = SwingUtilities.getWindowAncestor(this);
        return dialog instanceof WDialog && ((WDialog) dialog).wasCancelled();
    }
}
