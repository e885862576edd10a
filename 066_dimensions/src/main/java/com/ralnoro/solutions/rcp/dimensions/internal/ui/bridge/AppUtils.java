/*
 * Bridges Swing dialogs into the Eclipse workbench. showWizard and showPanel build a Swing dialog
 * under the application's AWT frame and pass it to showDialog. showDialog records the active
 * workbench shell in CURRENT_CONTROL, runs the dialog through execOnAWTThread, and clears the
 * field afterwards. execOnAWTThread runs work directly when already on the AWT thread; otherwise
 * it blocks until the AWT environment has run it.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge;

import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.UIConstants;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.bridge.SwingWizardDialog;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.DefaultPropertiesPane;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.PropertyDialog;
import com.ralnoro.swing.visuals.PanelInterface;
import com.ralnoro.solutions.app.visuals.wizards.Wizard;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.JDialog;

import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

public final class AppUtils {

    /**
     * Shows a Swing wizard in a dialog.
     *
     * @return true if the dialog was confirmed and the wizard was not cancelled.
     */
    public static final boolean showWizard(Wizard wizard) {
        Frame frame = Util.getParentFrame(FinanceApp.getInstance().getAppHost().getAWTHost());
        JDialog dlg = new SwingWizardDialog(frame, wizard);
        if (showDialog(dlg)) {
            // A confirmed dialog still returns false when the wizard reports that it was
            // cancelled.
            return !wizard.wasCancelled();
        }
        return false;
    }

    /**
     * Shows a Swing dialog on the AWT thread while the active workbench
     * shell is recorded in {@link #CURRENT_CONTROL}.
     */
    public static final boolean showDialog(final JDialog dlg) {
        // A single-element array lets the anonymous Runnable hand back its result, because it
        // cannot assign a local variable.
        final boolean[] result = new boolean[1];
        try {
            CURRENT_CONTROL = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
            execOnAWTThread(new Runnable() {
                public void run() {
                    result[0] = Util.showDialog(null, dlg);
                }
            });
        } finally {
            // Cleared in finally, so a dialog that fails does not leave a stale shell in the
            // shared field.
            CURRENT_CONTROL = null;
        }

        return result[0];
    }

    /**
     * Shows a panel in a dialog, using older style.
     *
     * @return true if the user chose OK/Yes
     */
    public static final boolean showPanel(PanelInterface panel) {
        // The button mask is 48 for yes/no panels and 3 otherwise. A help ID adds bit 8, so a
        // yes/no panel with help gives 56, which falls to the default placement of 4 below.
        int btns = panel.isYesNo() ? 48 : 3;
        if (panel.getHelpID() != null) {
            btns |= 8;
        }
        return showPanel(panel, btns);
    }

    public static final boolean showPanel(PanelInterface panel, int btns) {
        Window window = FinanceApp.getInstance().getCurrentWindow();
        Frame parent = Util.getParentFrame(window);
        JDialog dialog = null;
        if (panel instanceof DefaultPropertiesPane) {
            dialog = new PropertyDialog(parent, panel);
        } else {
            int showAt;
            // Only masks 1, 48 and 50 get placement 5. For example, a mask of 3 or 11 gets 4.
            switch (btns) {
            case 1:
            case 48:
            case 50:
                showAt = 5;
                break;

            default:
                showAt = 4;
                break;
            }
            dialog = new Dialog(parent, panel, true, btns, showAt, null);
        }
        if (panel instanceof DefaultPropertiesPane) {
            UIConstants.restrictPreferredPropertyDialogSize(dialog);
            ((Dialog) dialog).setCancelPromptPolicy(1);
        }
        return showDialog(dialog);
    }

    /**
     * Shared static field that is set only while showDialog is running.
     */
    public static Control CURRENT_CONTROL;

    public static final void execOnAWTThread(final Runnable runnable) {
        // Already on the AWT thread, so the runnable runs inline instead of being handed off.
        if (SolutionsCommonsUIUtils.isAWTThread()) {
            runnable.run();
        } else {
            // Fails fast when there is no running workbench to host the AWT environment.
            if (!PlatformUI.isWorkbenchRunning()) {
                throw new IllegalStateException("Workbench is not running; Swing cannot be initialized yet.");
            }
            // Blocks the caller until the runnable has finished, so showDialog can read the result
            // right after it returns.
            FinanceApp.getInstance().getAWTEnvironment().invokeAndBlockSwt(runnable);
        }
    }
}
