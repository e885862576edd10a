package com.ralnoro.solutions.app.visuals;

import com.ralnoro.solutions.app.App;
import com.ralnoro.solutions.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.visuals.util.WDialog;
import com.ralnoro.swing.visuals.PanelInterface;

import java.awt.Frame;

import javax.swing.JOptionPane;

/**
 * The framework's dialog with common buttons around a {@link PanelInterface}; the behaviour is
 * WDialog's. With the prompt policy, a cancel is confirmed by the user first.
 */
public class Dialog extends WDialog {
    /** Cancel policies: cancel at once, or ask the user to discard the changes first. */
    public static final int NO_CANCEL_PROMPT = 0, CANCEL_PROMPT = 1;

    private int _cancelPromptPolicy = NO_CANCEL_PROMPT;

    public Dialog(Frame owner, String title, boolean modal, int buttons, int buttonLocation) {
        super(owner, title, modal, buttons, buttonLocation);
    }

    public Dialog(Frame owner, PanelInterface panel, boolean modal, int buttons, int buttonLocation, App app) {
        super(owner, panel, modal, buttons, buttonLocation, app);
    }

    public void setCancelPromptPolicy(int policy) {
        _cancelPromptPolicy = policy;
    }

    @Override
    public void onCancel() {
        if (_cancelPromptPolicy == CANCEL_PROMPT && JOptionPane.showConfirmDialog(this, RB.getString("Dialog.CancelPrompt.txt"), getTitle(),
                JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        super.onCancel();
    }
}
