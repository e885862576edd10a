/*
 * Builds and runs the modal login dialog, in which the user picks an environment, enters a user
 * name and password, and connects. The constructor assembles the server, user and password panels,
 * sets the credential fields from the selected environment's "authentication" attribute, and then
 * shows itself. That call blocks until the dialog is hidden. The server combo box's listener and
 * the getters read the same "authentication" value: "N" blanks and disables the credential fields,
 * and "Y" enables them. OKListener connects through the selected Environment and, on success,
 * records it in App and hides the dialog.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.Configuration;
import com.ralnoro.solutions.itms.slm.app.util.Environment;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.util.PathNotFoundException;
import com.ralnoro.solutions.itms.slm.app.util.ServerConnectionException;
import com.ralnoro.swing.visuals.util.IconMap;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class LoginDialog extends JDialog {

    private Configuration _config = null;
    private App _app = null;
    /**
     * These widgets are static, so they are shared by every LoginDialog. The most recently built
     * dialog's combo boxes, labels and password field are the ones that every instance's listeners
     * and getters read and toggle.
     */
    private static JComboBox _sb = null;
    private static JComboBox _ub = null;
    private static JLabel userLabel = null;
    private static JLabel pwLabel = null;
    private static JPasswordField _pb = null;
    private static Frame _parent = null;
    private static int VGAP = 5;
    private static int HGAP = 5;
    /**
     * The same array is handed to ServerModel, so index i here is index i in the server combo box.
     * setSelectedEnvironment relies on this to turn an ID into a combo index.
     */
    private Object[] _servers = null;

    private JButton _OK = null;
    private JButton _cancel = null;
    private JButton _help = null;
    private JButton _edit = null;

    private static final Dimension BUTTON_SIZE = new Dimension(80, 25);

    public LoginDialog(App app) {
        this(app, null);
    }

    public LoginDialog(App app, Frame parent) {
        super(parent, true);

        _app = app;
        _parent = parent;
        _config = _app.getConfiguration();

        // pack further down replaces this size with the preferred size, but the 500x400 size is
        // still in effect when the dialog is centred.
        setSize(500, 400);
        setTitle(RB.getString("App.title.txt"));
        setResizable(false);

        JPanel cp = new JPanel();
        cp.setLayout(new BoxLayout(cp, BoxLayout.PAGE_AXIS));
        cp.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        getContentPane().add(cp);

        // System image
        IconMap imap = app.getAppView().getIconMap();
        Icon topIcon = imap.getIcon("Login.icon.image");
        JLabel iconLabel = new JLabel(topIcon);
        JPanel iconPanel = new JPanel();
        iconPanel.add(iconLabel);
        cp.add(iconPanel);

        // Titled box holding the server, user and password panels
        JPanel box = new JPanel();
        AutoSizingGridLayout boxLayout = new AutoSizingGridLayout(0, 1, 30, 5);
        boxLayout.setDefaultCellGravity(1);
        box.setLayout(boxLayout);
        TitledBorder title = BorderFactory.createTitledBorder(RB
                .getString("Login.boxlabel.txt"));

        box.setBorder(title);
        cp.add(box);

        // Server related panel
        box.add(getServerPanel());

        // User related panel
        box.add(getUserPanel());

        // Password related panel
        box.add(getPasswordPanel());

        // depending on what is selected at server panel enable/disable userpanel,pwpanel
        Entity selectedEnv = getSelectedEnvironment();
        // With an empty environment list nothing is selected and the credential fields stay
        // enabled. An environment without the "authentication" attribute throws
        // NullPointerException here.
        String authenticate = selectedEnv == null ? "" : (String) selectedEnv.getAttribute("authentication");

        if (authenticate.equals("N")) {
            _ub.setEnabled(false);
            userLabel.setEnabled(false);
            _pb.setEnabled(false);
            pwLabel.setEnabled(false);
        }

        // Add extra space before the button panel
        cp.add(Box.createRigidArea(new Dimension(0, 10)));

        // Button panel
        cp.add(getButtonPanel());

        // The window's close button does nothing, so only Cancel, Escape or a successful OK hides
        // the dialog.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        com.ralnoro.swing.visuals.util.Util.center(this);

        pack();

        // Because the dialog is modal, setVisible blocks here until OK, Cancel or Escape hides it,
        // so the constructor returns only after the login interaction ends.
        setVisible(true);
        toFront();
    }

    public App getApp() {
        return _app;
    }

    // Code to provide server input capability.
    private JPanel getServerPanel() {
        JPanel serverPanel = new JPanel(false);
        serverPanel.setLayout(new AutoSizingGridLayout(0, 2, VGAP, HGAP));

        // The TreeSet sorts the environments by their natural ordering and drops any that compare
        // equal, which makes the combo order independent of the map's order.
        TreeSet set = new TreeSet(_config.getEnvironments().values());
        _servers = set.toArray();

        _sb = new JComboBox(new ServerModel(_servers));
        // The long blank prototype fixes the combo box's width, whatever the environment names
        // are.
        _sb.setPrototypeDisplayValue("                                                                             ");

        // set the selected item last used.
        String lastEnvUsed = _config.getLastUsed("Environment");
        // The initial selection is made before the action listener is attached. The listener
        // touches _ub and _pb, which do not exist yet, so the constructor applies the
        // authentication state itself later.
        setSelectedEnvironment(lastEnvUsed);

        String serverLabelText = RB.getString("Login.serverlabel.txt");
        JLabel serverLabel = Mnemonics.createLabelFor(_sb, serverLabelText);

        // Any value other than "N" or "Y" leaves the credential fields as they were. On "N", index
        // 0 is the blank entry that getUserPanel places first.
        _sb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // depending on what is selected at server panel enable/disable userpanel,pwpanel
                Entity selectedEnv = getSelectedEnvironment();
                String authenticate = (String) selectedEnv.getAttribute("authentication");
                if (authenticate.equals("N")) {
                    _ub.setEnabled(false);
                    _ub.setSelectedIndex(0);
                    _pb.setEnabled(false);
                    _pb.setText("");
                    userLabel.setEnabled(false);
                    pwLabel.setEnabled(false);
                }
                // enable the user and password fields when authentication is required
                if (authenticate.equals("Y")) {
                    _ub.setEnabled(true);
                    _pb.setEnabled(true);
                    userLabel.setEnabled(true);
                    pwLabel.setEnabled(true);
                }
            }
        });

        serverPanel.add(serverLabel);
        serverPanel.add(Box.createRigidArea(new Dimension(0, 3)));
        serverPanel.add(_sb);

        String item = RB.getString("Login.edit.txt");
        _edit = Mnemonics.createMnemonicButtonLabel(new JButton(), item);
        _edit.setToolTipText(RB.getString("Tooltip.Login.edit.txt"));
        _edit.addActionListener(new EditListener(this));
        serverPanel.add(_edit);

        // indentPanel wraps the panel in a 5-pixel margin.
        return indentPanel(serverPanel);
    }

    // Code to provide user input capability.
    private JPanel getUserPanel() {
        JPanel userPanel = new JPanel(false);
        userPanel.setLayout(new AutoSizingGridLayout(0, 1, VGAP, HGAP));

        // The user list always starts with a blank entry, and the recorded names follow it. For
        // example, recorded {"u1","u2"} becomes {"", "u1", "u2"}.
        String[] recordedUsers = _config.getList("Usernames");
        String[] users = null;
        if (recordedUsers != null) {
            users = new String[recordedUsers.length + 1];
            users[0] = "";
            for (int i = 0; i < recordedUsers.length; i++) {
                users[i + 1] = recordedUsers[i];
            }
        } else {
            users = new String[1];
            users[0] = "";
        }
        _ub = new JComboBox(users);
        // The combo box is editable, so a name not in the recorded list can be typed, and
        // getUsername returns whatever the editor holds.
        _ub.setEditable(true);
        _ub.setPrototypeDisplayValue("                                                                             ");

        // if authentication is set to N, set selectedItem to index 0
        Entity selectedEnv = getSelectedEnvironment();
        String authenticate = selectedEnv == null ? "" : (String) selectedEnv.getAttribute("authentication");

        // When authentication is not "N", the last used name is selected if it is present. For
        // example, a lastUser of "u2" selects index 2 in the list above. If it is absent, the
        // first entry stays selected, which is the blank one. The loop does not stop at a match,
        // so with duplicates the last matching index wins.
        if (authenticate.equals("N")) {
            _ub.setSelectedIndex(0);
        }
        // else select the last used user
        else {
            // if the last used user is in the list, make it the selected item.
            String lastUser = _config.getLastUsed("Username");
            if (lastUser != null) {
                for (int i = 0; i < users.length; i++) {
                    if (lastUser.equals(users[i])) {
                        _ub.setSelectedIndex(i);
                    }
                }
            }
        }

        userLabel = Mnemonics.createLabelFor(_ub, RB.getString("Login.userlabel.txt"));
        userPanel.add(userLabel);
        userPanel.add(_ub);

        return indentPanel(userPanel);
    }

    // Code to provide user password input capability.
    private JPanel getPasswordPanel() {
        JPanel pwPanel = new JPanel(false);

        pwPanel.setLayout(new AutoSizingGridLayout(0, 1, VGAP, HGAP));
        _pb = new JPasswordField(32);

        pwLabel = Mnemonics.createLabelFor(_pb, RB.getString("Login.passwordlabel.txt"));
        pwPanel.add(pwLabel);
        pwPanel.add(_pb);

        return indentPanel(pwPanel);
    }

    // Buttons
    private JPanel getButtonPanel() {
        JPanel buttonPanel = new JPanel(false);
        AutoSizingGridLayout gridLayout = new AutoSizingGridLayout(1, 0, VGAP, HGAP);
        // The Cancel, Escape and OK paths only hide the dialog and never dispose of it.
        gridLayout.setGridGravity(2);
        buttonPanel.setLayout(gridLayout);

        String item = RB.getString("Login.OK.txt");
        _OK = Mnemonics.createMnemonicButtonLabel(new JButton(), item);
        _OK.addActionListener(new OKListener(this));
        // Setting OK as the default button makes Enter in the dialog trigger OKListener.
        getRootPane().setDefaultButton(_OK);

        item = RB.getString("Login.cancel.txt");
        _cancel = Mnemonics.createMnemonicButtonLabel(new JButton(), item);
        _cancel.addActionListener(new CancelListener(this));
        // Register a keyboard action for the cancel button. Whenever the ESC
        // key is hit while the focus is within the whole dialog,
        // we want the Dialog to exit (just like the cancel button)
        ActionListener actionListener = new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                setVisible(false);
            }
        };
        KeyStroke stroke = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0);
        // With WHEN_IN_FOCUSED_WINDOW, Escape fires whichever component has focus. The action
        // hides the dialog directly, which has the same effect as CancelListener.
        _cancel.registerKeyboardAction(actionListener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        item = RB.getString("Login.help.txt");
        _help = Mnemonics.createMnemonicButtonLabel(new JButton(), item);
        _help.addActionListener(new HelpListener(this));

        // Make all buttons the same size
        _OK.setPreferredSize(BUTTON_SIZE);
        _cancel.setPreferredSize(BUTTON_SIZE);
        _help.setPreferredSize(BUTTON_SIZE);

        buttonPanel.add(_OK);
        buttonPanel.add(_cancel);
        buttonPanel.add(_help);

        return buttonPanel;
    }

    // Indent panel
    private JPanel indentPanel(JPanel panel) {

        Border paneEdge = BorderFactory.createEmptyBorder(5, 5, 5, 5);

        // The inner BoxLayout panel carries the margin. The outer JPanel keeps its default
        // FlowLayout, so the wrapped panel keeps its preferred size and is centred horizontally.
        JPanel innerPanel = new JPanel();
        innerPanel.setBorder(paneEdge);
        innerPanel.setLayout(new BoxLayout(innerPanel, BoxLayout.Y_AXIS));
        innerPanel.add(panel);

        JPanel outerPanel = new JPanel();
        outerPanel.add(innerPanel);

        return outerPanel;
    }

    /**
     * Re-reads the environments, for example after EditListener's chooser has changed them. The
     * list is re-sorted and installed as a new ServerModel. ServerModel.setContents fires no
     * change events, so a new model is the way the combo box learns of the new contents.
     */
    public void refresh() {
        // Get a list of the environments, sorted.
        TreeSet set = new TreeSet(_config.getEnvironments().values());
        _servers = set.toArray();
        _sb.setModel(new ServerModel(_servers));

        // set the selected item last used.
        String lastEnvUsed = _config.getLastUsed("Environment");
        setSelectedEnvironment(lastEnvUsed);

        repaint();
    }

    /**
     * Disables all four buttons so that no second submit or edit can start while OKListener is
     * connecting. enableActions reverses this.
     */
    protected void disableActions() {
        _OK.setEnabled(false);
        _cancel.setEnabled(false);
        _help.setEnabled(false);
        _edit.setEnabled(false);
    }

    protected void enableActions() {
        _OK.setEnabled(true);
        _cancel.setEnabled(true);
        _help.setEnabled(true);
        _edit.setEnabled(true);
    }

    /**
     * Selects the first environment whose ID equals the given ID, then returns. For a null ID or
     * no match, the first entry is selected. For example, with servers whose IDs are "a" and "b",
     * the ID "b" selects index 1 and the ID "z" selects index 0. With an empty list, nothing is
     * selected.
     */
    protected void setSelectedEnvironment(String id) {
        // Selected item should be the last set id.
        if (id != null) {
            for (int i = 0; i < _servers.length; i++) {
                Environment thisE = (Environment) _servers[i];
                if (thisE.getID().equals(id)) {
                    _sb.setSelectedIndex(i);
                    _sb.revalidate();
                    return;
                }
            }
        }
        // No matching id, hence, set the first environment to be the
        // selected one.
        if (_servers.length > 0) {
            _sb.setSelectedIndex(0);
        }
    }

    /**
     * A null environment becomes a null ID, which falls through to selecting the first entry.
     */
    protected void setSelectedEnvironment(Environment env) {
        String id = null;
        if (env != null) {
            id = env.getID();
        }
        setSelectedEnvironment(id);
    }

    protected Environment getSelectedEnvironment() {
        // getSelectedObjects gives an empty array when nothing is selected, and this method then
        // returns null.
        Object[] selected = _sb.getSelectedObjects();
        Environment _selectedEnv = null;
        if (selected != null && selected.length > 0) {
            _selectedEnv = (Environment) selected[0];
        }
        return _selectedEnv;
    }

    /**
     * Returns the blank string when the environment's "authentication" value is "N", and otherwise
     * the combo's current item.
     */
    protected String getUsername() {

        // If the selected environment needs no authentication return an
        // empty string, else return the entered value.
        Entity selectedEnv = getSelectedEnvironment();
        String authenticate = (String) selectedEnv.getAttribute("authentication");
        if (authenticate.equals("N")) {
            return "";
        } else
            return (String) _ub.getSelectedItem();
    }

    protected String getPassword() {
        String pw = null;

        // if authenticate is set to N, then get blank else the entered password
        Entity selectedEnv = getSelectedEnvironment();
        String authenticate = (String) selectedEnv.getAttribute("authentication");
        if (authenticate.equals("N")) {
            return "";
        } else
            try {
                // The char array from the field is copied into a String. If a NullPointerException
                // is raised here, it is caught and pw stays null, which is what the method
                // returns.
                pw = new String(_pb.getPassword());
            } catch (NullPointerException e) {
            }
        return pw;
    }

    /**
     * Handles the OK button and Enter. The connection uses the credential getters, so their "N"
     * handling decides whether a blank user name and password are sent.
     */
    class OKListener implements ActionListener {

        private LoginDialog _ld = null;

        OKListener(LoginDialog ld) {
            _ld = ld;
        }

        public void actionPerformed(ActionEvent event) {
            try {
                // Buttons stay disabled during connect to prevent a second submit. They are
                // re-enabled only on connection or path failures. Any other exception is logged
                // and leaves them disabled. With no environment to select, OK does nothing.
                if (_ld.getSelectedEnvironment() == null) return;
                _ld.disableActions();
                Environment _selectedEnv = _ld.getSelectedEnvironment();
                // The app and parent window are set on the environment before connect is called.
                _selectedEnv.setApp(getApp());
                _selectedEnv.setParentWindow(LoginDialog.this);
                _selectedEnv.connect(_ld.getUsername(), _ld.getPassword(), true);
                // The environment becomes the application's environment only after connect has
                // returned without throwing.
                _app.setEnvironment(_selectedEnv);

                _ld.setVisible(false);

                Object[] args = new Object[1];
                args[0] = _selectedEnv.getName();
                String prefix = RB.getString("App.window.title.txt");
                // The chosen environment's name fills {0} in the title pattern. For example, a
                // pattern "X - {0}" with the name "Prod" gives "X - Prod".
                String winTitle = MessageFormat.format(prefix, args);
                _app.getAppHost().setTitle(winTitle);
            } catch (ServerConnectionException sce) {
                _ld.enableActions();
            } catch (PathNotFoundException pe) {
                _ld.enableActions();
            } catch (Exception e) {
                LogHandler.log(LogHandler.ERROR, "", e);
            }

        }

    }

    /**
     * Opens the environment chooser with the current selection. Afterwards the list is rebuilt,
     * and the environment the chooser returned is selected. If the chooser returns null, the first
     * entry is selected.
     */
    class EditListener implements ActionListener {

        private LoginDialog _ld = null;

        EditListener(LoginDialog ld) {
            _ld = ld;
        }

        public void actionPerformed(ActionEvent event) {
            try {
                // Open the list of environments for editing.
                EnvironmentChooser ec = new EnvironmentChooser(_app, _ld
                        .getSelectedEnvironment());
                Environment _selected = ec.showDialog();
                // refresh first selects the last used environment, and the next line then
                // overrides that with the chooser's choice.
                _ld.refresh();
                _ld.setSelectedEnvironment(_selected);

            } catch (Exception e) {
                LogHandler.log(LogHandler.ERROR, "", e);
            }
        }

    }

    /**
     * Hiding the dialog ends the modal setVisible call in the constructor, and no environment is
     * set.
     */
    class CancelListener implements ActionListener {

        private LoginDialog _ld = null;

        CancelListener(LoginDialog ld) {
            _ld = ld;
        }

        public void actionPerformed(ActionEvent event) {
            try {
                _ld.setVisible(false);
            } catch (Exception e) {
                LogHandler.log(LogHandler.ERROR, "", e);
            }
        }

    }

    /**
     * Shows the help topic keyed "logon_dialog" for this dialog.
     */
    class HelpListener implements ActionListener {

        private LoginDialog _ld = null;

        HelpListener(LoginDialog ld) {
            _ld = ld;
        }

        public void actionPerformed(ActionEvent event) {
            try {
                com.ralnoro.solutions.itms.slm.app.visuals.util.Util.displayHelp(_app, _ld,
                        "logon_dialog");
            } catch (Exception e) {
                LogHandler.log(LogHandler.ERROR, "", e);
            }
        }

    }

    /**
     * This class acts as a DefaultComboBoxModel for the server select combo
     * box.
     */
    static class ServerModel extends DefaultComboBoxModel {

        /**
         * This array replaces the base class's own list. The base class still stores the selected
         * item, so setSelectedIndex works through getElementAt.
         */
        Object[] contents = null;

        public ServerModel(Object[] array) {
            super();
            contents = null;
            setContents(array);

        }

        /**
         * Only swaps the array and does not notify listeners.
         */
        public void setContents(Object[] array) {
            contents = array;
        }

        public int getSize() {
            // An empty environment array gives a size of 0 and an empty combo box.
            return contents.length;
        }

        public Object getElementAt(int index) {
            return contents[index];

        }

    }
}
