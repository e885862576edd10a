/*
 * Extends the framework's WDialog with an optional confirmation before a cancel, and with a way to
 * draw a line above the button bar.
 */
package com.ralnoro.solutions.app.visuals;

import com.ralnoro.solutions.app.App;
import com.ralnoro.solutions.itms.slm.app.visuals.util.WDialog;
import com.ralnoro.swing.visuals.PanelInterface;

import com.ralnoro.solutions.app.i18n.RB;
import com.ralnoro.solutions.app.visuals.util.Util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * The framework's dialog with common buttons around a {@link PanelInterface}; the behaviour is
 * WDialog's. With the cancel prompt policy 1, Cancel and the close button first ask whether the
 * changes are to be discarded.
 */
public class Dialog extends WDialog {
    /**
     * 0 unless set; only the value 1 is acted on.
     */
    private int _cancelPromptPolicy;

    public Dialog(Frame owner, String title, boolean modal, int buttons, int buttonLocation) {
        super(owner, title, modal, buttons, buttonLocation);
    }

    public Dialog(Frame owner, PanelInterface panel, boolean modal, int buttons, int buttonLocation, App app) {
        super(owner, panel, modal, buttons, buttonLocation, app);
    }

    /** 1 asks before a cancel discards the changes; 0 (the default) cancels at once. */
    public void setCancelPromptPolicy(int policy) {
        _cancelPromptPolicy = policy;
    }

    public void onCancel() {
        // Any answer other than Yes, including closing the prompt, returns without calling the
        // superclass, so the dialog stays open with its changes.
        if (_cancelPromptPolicy == 1 && Util.showYesNoDialog(this, RB.getString("Dialog.CancelPrompt.txt"),
                getTitle()) != JOptionPane.YES_OPTION) {
            return;
        }
        super.onCancel();
    }

    /** Puts a separator line between the dialog's contents and its buttons. */
    public void addButtonSeparator() {
        // Expects the content pane to use BorderLayout with the buttons in its south slot; any
        // other layout throws ClassCastException here.
        BorderLayout layout = (BorderLayout) getContentPane().getLayout();
        Component buttons = layout.getLayoutComponent(BorderLayout.SOUTH);
        // Without a south component there is nothing to separate, and nothing changes.
        if (buttons == null) {
            return;
        }
        JPanel south = new JPanel(new BorderLayout());
        south.add(new JSeparator(), BorderLayout.NORTH);
        // Adding the buttons here takes them out of the content pane, so the new panel can take
        // the south slot in their place; a second call wraps that panel again and draws a second
        // line.
        south.add(buttons, BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);
    }
}
