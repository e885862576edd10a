package com.ralnoro.solutions.app.util;

import com.ralnoro.solutions.app.App;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.visuals.PanelInterface;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * The work behind an action of the {@link com.ralnoro.solutions.util.ActionMap}. The map makes one
 * command per action; each run works on a clone of it, or on a new command when clone returns
 * null.
 */
public class AbstractCommand implements Cloneable {
    private App _app;
    private Action _action;
    private Object _argument;

    public App getApp() {
        return _app;
    }

    public void setApp(App app) {
        _app = app;
    }

    public Action getAction() {
        return _action;
    }

    public void setAction(Action action) {
        _action = action;
    }

    /**
     * Keeps the argument the command was run with; subclasses do the work. A command made by hand
     * and run with an action takes its App from the action.
     */
    public void execute(Object arg) {
        _argument = arg;
        if (_app == null && arg instanceof Action) {
            _app = (App) ((Action) arg).getValue(App.APP_CONTEXT);
        }
    }

    public Object getArgument() {
        return _argument;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /** The panel that showPanel puts in a dialog; none by default. */
    protected PanelInterface getPanelInterface() {
        return null;
    }

    protected boolean isApplyButtonDisplayed() {
        return false;
    }

    protected boolean isCancelButtonDisplayed() {
        return true;
    }

    protected boolean isHelpButtonDisplayed() {
        return false;
    }

    /**
     * Shows the command's panel in a modal dialog over the application window.
     * @return true if the dialog was closed with OK or Yes
     */
    protected boolean showPanel() {
        PanelInterface panel = getPanelInterface();
        int buttons = getButtonsForPanel(panel);
        Frame parent = (Frame) getApp().getAppHost().getAWTHost();
        Dialog dialog = new Dialog(parent, panel, true, buttons, buttons == 1 || buttons == 48 || buttons == 50 ? 5 : 4,
                getApp());
        return Util.showDialog(parent, dialog);
    }

    /** The buttons of the dialog that shows the panel (OK or Yes/No, Cancel, Apply, Help). */
    protected int getButtonsForPanel(PanelInterface panel) {
        int buttons = panel.isYesNo() ? 48 : 1;
        if (isCancelButtonDisplayed()) {
            buttons |= 2;
        }
        if (!panel.isYesNo() && isApplyButtonDisplayed()) {
            buttons |= 4;
        }
        if (panel.getHelpID() != null || isHelpButtonDisplayed()) {
            buttons |= 8;
        }
        return buttons;
    }

    /** Called on a panel's dialog before it is shown: sizes it to its panel. */
    protected void preparePanelDialog(Dialog dialog) {
        dialog.pack();
    }

    /** @return whether a dialog was shown */
    protected boolean showDialog() {
        return showDialog((Window) getApp().getAppHost().getAWTHost());
    }

    /**
     * Shows the dialog that onCreateDialog makes; onDialogClosed follows when it closes.
     */
    protected boolean showDialog(Window parent) {
        final JDialog dialog = onCreateDialog(parent);
        if (dialog == null) {
            return false;
        }
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        if (!dialog.isModal()) {
            dialog.addWindowListener(new WindowAdapter() {
                public void windowClosed(WindowEvent e) {
                    onDialogClosed(dialog);
                }
            });
            dialog.setVisible(true);
            return true;
        }
        dialog.setVisible(true);
        onDialogClosed(dialog);
        return true;
    }

    /** The dialog for a parent window of any kind (a dialog too); by default that of its frame. */
    protected JDialog onCreateDialog(Window parent) {
        return onCreateDialog(parent instanceof Frame ? (Frame) parent : null);
    }

    protected JDialog onCreateDialog(Frame parent) {
        return null;
    }

    protected void onDialogClosed(JDialog dialog) {
    }

    /** Called when the modal dialog of the command's wizard has closed. */
    protected void onWizardClosed(com.ralnoro.swing.visuals.wizard2.Wizard wizard) {
    }

    private Thread _worker;

    private Object _value;

    /**
     * Runs construct on a background thread, then finished on the event thread; get waits for the
     * value of construct.
     */
    public void start() {
        _worker = new Thread(new Runnable() {
            public void run() {
                _value = construct();
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        finished();
                    }
                });
            }
        }, getClass().getName());
        _worker.start();
    }

    /** The work of a started command, on the background thread; nothing by default. */
    public Object construct() {
        return null;
    }

    /** Called on the event thread once construct is done; nothing by default. */
    public void finished() {
    }

    /** The value of construct, once it is done (null when the command was never started). */
    public Object get() {
        Thread worker = _worker;
        if (worker != null) {
            try {
                worker.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return _value;
    }
}
