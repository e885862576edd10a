/*
 * Asks for the username and password of a server connection Entity in a modal dialog, and when it
 * is applied hands the entered values to the connection ESBO. showDialog sets a wait cursor on the
 * parent, builds a fresh LoginPanel, picks a button mask and location, shows the Dialog, then
 * undoes the cursor change. LoginPanel reads its starting text and the ESBO from the outer
 * dialog's fields. Its onApply creates the ESBO if the constructor could not. The server name is
 * shown but cannot be edited, and its field is listed among the widgets passed to the
 * focus-transfer utility.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.server;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.util.ChangeCursorCommand;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITRMConnectionESBO;
import com.ralnoro.swing.visuals.PanelInterface;
import com.ralnoro.swing.visuals.util.Util;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * ServerLoginDialog simply creates a dialog to get the username and password
 * from the user. It doesn't validate the connection in any way.
 */

public class ServerLoginDialog {
    private App _app;
    private Entity _ent;
    private ITRMConnectionESBO _esbo = null;

    /**
     * Copied from the entity's USERNAME and PASSWORD attributes once, at construction, and used
     * only to prefill the login fields.
     */
    private String _currentUsername = null, _currentPassword = null;
    private static String SERVERTEXT_WIDGET_NAME = "_serverText";
 
    /**
     * Widget names passed to the focus-transfer utility; the entry matches the name given to the
     * read-only server field in LoginPanel.createGUI.
     */
    private static final String[] WIDGETS_TO_BYPASS = { ServerLoginDialog.SERVERTEXT_WIDGET_NAME };

    public ServerLoginDialog(App app, Entity ent) {
        _app = app;
        _ent = ent;
        // Both attributes are cast to String, so they must hold a String or null.
        _currentUsername = (String) _ent.getAttribute("USERNAME");
        _currentPassword = (String) _ent.getAttribute("PASSWORD");
        try {
            // If the ESBO factory throws, the error is only logged and _esbo stays null; it is
            // created again when the dialog is applied.
            _esbo = (ITRMConnectionESBO) ITMSESBO.factory("ITRMCONNECTION", _app.getEnvironment().getConnection());
        }
        catch (SLMMidTierException e) {
            LogHandler.log(LogHandler.ERROR, "", e);
        }
    }

    /**
     * Show the dialog over the given parent window.
     * 
     * @param parentWindow
     *        The parent frame of the dialog.
     * @return true if the user clicked OK, false otherwise.
     */
    public boolean showDialog(Frame parentWindow) {
        // The wait cursor stays on the parent while the dialog is built and shown, and undoAll
        // restores it after the dialog returns.
        ChangeCursorCommand changeCursorCommand = new ChangeCursorCommand(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        Util.apply(parentWindow, changeCursorCommand);

        PanelInterface panelInterface = getPanelInterface();
        // Button mask: bit 1 is always set, 2 is added when cancel is shown and 8 when help is
        // shown.
        int buttons = 1;

        if (isCancelButtonDisplayed()) {
            buttons |= 2;
        }

        if (panelInterface.getHelpID() != null || isHelpButtonDisplayed()) {
            // LoginPanel returns a non-null help ID, so this bit is set even if
            // isHelpButtonDisplayed returned false.
            buttons |= 8;
        }

        int buttonLocation;
        // With the shown overrides the mask is 1|2|8 = 11, so location 4 is used; only a mask of 1
        // here would select 5.
        if (buttons == 1 || buttons == 48 || buttons == 50) {
            buttonLocation = 5;
        }
        else {
            buttonLocation = 4;
        }

        Dialog dlg = new Dialog(parentWindow, panelInterface, true, buttons, buttonLocation, _app);
        // The returned flag is passed straight back to the caller; the Javadoc above gives its
        // meaning.
        boolean rc = com.ralnoro.solutions.app.visuals.util.Util.showDialog(parentWindow, dlg);
        changeCursorCommand.undoAll();
        return rc;
    }

    public PanelInterface getPanelInterface() {
        // A new LoginPanel is built on every call, so its fields always start from the captured
        // username and password.
        return new LoginPanel(this, _ent);
    }

    /**
     * Public and non-final, so a subclass can hide the cancel or help button by overriding these.
     */
    public boolean isCancelButtonDisplayed() {
        return true;
    }

    public boolean isHelpButtonDisplayed() {
        return true;
    }

    /**
     * A static nested class, so it reaches the outer dialog's private fields through the _dialog
     * reference rather than an implicit outer instance.
     */
    static class LoginPanel extends AbstractPanel {
        Entity _ent;
        JTextField _username;
        JPasswordField _password;
        private final ServerLoginDialog _dialog;

        public LoginPanel(final ServerLoginDialog dialog, Entity ent) {
            _dialog = dialog;
            _username = null;
            _password = null;
            _ent = ent;

            createGUI();
            setDialogTitle(RB.getString("ServerLoginDialog.title.txt"));
        }

        protected void createGUI() {
            JPanel serverPanel = new JPanel();
            serverPanel.setLayout(new BoxLayout(serverPanel, BoxLayout.Y_AXIS));
            String borderTitle = RB.getString("ServerLoginDialog.panel.title.txt");

            Border innerBorder = BorderFactory.createEmptyBorder(10, 10, 10, 10);
            Border outerBorder = BorderFactory.createTitledBorder(borderTitle);
            serverPanel.setBorder(BorderFactory.createCompoundBorder(outerBorder, innerBorder));

            // Prefilled from the values the outer dialog captured, not read again from _ent.
            _username = new JTextField(_dialog._currentUsername);
            _username.setAlignmentX(LEFT_ALIGNMENT);
            _username.setColumns(40);

            JLabel userLabel = Mnemonics.createLabelFor(_username, RB.getString("ServerLoginDialog.username.label.txt"));

            userLabel.setAlignmentX(LEFT_ALIGNMENT);
            serverPanel.add(userLabel);
            serverPanel.add(Box.createRigidArea(new Dimension(0, 5)));
            serverPanel.add(_username);
            serverPanel.add(Box.createRigidArea(new Dimension(0, 10)));

            _password = new JPasswordField(_dialog._currentPassword);
            _password.setAlignmentX(LEFT_ALIGNMENT);
            _password.setColumns(40);

            JLabel passwordLabel = Mnemonics.createLabelFor(_password, RB.getString("ServerLoginDialog.password.label.txt"));

            passwordLabel.setAlignmentX(LEFT_ALIGNMENT);
            serverPanel.add(passwordLabel);
            serverPanel.add(Box.createRigidArea(new Dimension(0, 5)));
            serverPanel.add(_password);
            serverPanel.add(Box.createRigidArea(new Dimension(0, 10)));

            JLabel serverLabel = new JLabel(RB.getString("ServerLoginDialog.server.label.txt"));

            serverLabel.setAlignmentX(LEFT_ALIGNMENT);
            serverPanel.add(serverLabel);
            serverPanel.add(Box.createRigidArea(new Dimension(0, 5)));

            // Read-only field showing the server name
            JTextField serverName = new JTextField((String) _ent.getAttribute("NAME"));
            serverName.setAlignmentX(LEFT_ALIGNMENT);
            // The name links this field to WIDGETS_TO_BYPASS.
            serverName.setName(SERVERTEXT_WIDGET_NAME);
            serverName.setEditable(false);
            serverName.setColumns(40);

            serverPanel.add(serverName);

            this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
            this.add(serverPanel);

            setFocusTransfers();
        }

        private void setFocusTransfers() {
            com.ralnoro.solutions.itms.slm.app.visuals.util.Util.setFocusTransfers(WIDGETS_TO_BYPASS);
        }

        @Override
        public void onApply() {
            try {
                // Retries the ESBO factory here if the constructor's attempt left _esbo null, and
                // keeps the result on the outer dialog for later applies.
                if (_dialog._esbo == null) {
                    _dialog._esbo = (ITRMConnectionESBO) ITMSESBO.factory("ITRMCONNECTION", _dialog._app.getEnvironment().getConnection());
                }
                String username = _username.getText();
                // Username is set before password, so if setCurrentUsername throws, the password
                // is not set and the error is only logged.
                _dialog._esbo.setCurrentUsername(_ent, username);

                // JPasswordField returns a char array, which is turned into a String for the ESBO
                // call.
                String password = new String(_password.getPassword());
                _dialog._esbo.setCurrentPassword(_ent, password);
            }
            catch (SLMMidTierException e) {
                LogHandler.log(LogHandler.ERROR, "", e);
            }
        }

        @Override
        public String getHelpID() {
            return "server_logon";
        }
    }
}
