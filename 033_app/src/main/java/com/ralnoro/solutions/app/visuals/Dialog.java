package com.ralnoro.solutions.app.visuals;

import com.ralnoro.solutions.app.App;
import com.ralnoro.solutions.itms.slm.app.visuals.util.WDialog;
import com.ralnoro.swing.visuals.PanelInterface;

import java.awt.Frame;

/**
 * The framework's dialog with common buttons around a {@link PanelInterface}; the behaviour is
 * WDialog's.
 */
public class Dialog extends WDialog {
    public Dialog(Frame owner, String title, boolean modal, int buttons, int buttonLocation) {
        super(owner, title, modal, buttons, buttonLocation);
    }

    public Dialog(Frame owner, PanelInterface panel, boolean modal, int buttons, int buttonLocation, App app) {
        super(owner, panel, modal, buttons, buttonLocation, app);
    }
}
