/*
 * Shows whether a server connection entity is connected and offers one button to connect or
 * disconnect it. State comes from the entity's SLMSERVER and ID attributes and from the
 * ITRMCONNECTION business object. An SLM server counts as connected and an unsaved entity as not
 * connected, and for either one the button is disabled. setConnectionStatus recomputes this state,
 * refreshes the label, icon and button, and fires a property change when the connected flag flips;
 * the constructor, setConnection and the button handler all end by calling it. Connecting first
 * saves entered attributes through the optional parent pane, then asks for a login.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.server;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.SLMIconMap;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITRMConnectionESBO;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ConnectionPanel extends JPanel {
    Entity _ent = null;
    App _app = null;
    
    JButton _connectButton = null;
    JLabel _connectLabel = null;
    SLMIconMap _imap = null;
    /**
     * Last computed state; it starts false, so the constructor's first status check fires a change
     * only when the entity is connected.
     */
    boolean _isConnected = false;
    boolean _isNew = false;
    boolean _isSlmServer = false;
    
    ITRMConnectionESBO _esbo = null;
    /**
     * Null when the two-argument constructor is used; connect then skips saving attributes before
     * logging in.
     */
    ServerConnectionPropertiesPane _parent = null;
    
    public ConnectionPanel(App app, Entity ent) {
        _ent = ent;
        _app = app;
        // An ID attribute of exactly "-1.0" marks an entity that has not been saved yet; both
        // flags are computed again in setConnectionStatus.
        _isNew = _ent.getAttribute("ID").equals("-1.0");
        _isSlmServer = _ent.getAttribute("SLMSERVER").equals("Y");
        try {
            // If this fails, _esbo stays null; status checks then keep the previous state and
            // disconnect does nothing.
            _esbo = (ITRMConnectionESBO)ITMSESBO.factory("ITRMCONNECTION",
                                                         _app.getEnvironment().getConnection());
        } catch (SLMMidTierException e) {
            LogHandler.log(LogHandler.ERROR, "", e);
        }
        setLayout(new AutoSizingGridLayout(1, 2, 5, 5, true, true, true));
        setAlignmentX(LEFT_ALIGNMENT);
        
        _imap = (SLMIconMap)_app.getAppView().getIconMap();
        _connectLabel = new JLabel();
        JPanel aPanel = new JPanel();
        AutoSizingGridLayout gridLayoutA = new AutoSizingGridLayout(1, 1);
        gridLayoutA.setGridGravity(256);
        aPanel.setLayout(gridLayoutA);
        aPanel.setAlignmentX(LEFT_ALIGNMENT);
        aPanel.add(_connectLabel);
        
        _connectButton = new JButton();
        _connectButton.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent a) {
                        // The action is chosen from the cached flag, and the status is refreshed
                        // afterwards so the label shows the actual outcome; for example, a failed
                        // connect leaves it showing not connected.
                        if (_isConnected)
                            disconnect();
                        else
                            connect();
                        setConnectionStatus();
                    }
                });
        JPanel bPanel = new JPanel();
        AutoSizingGridLayout gridLayoutB = new AutoSizingGridLayout(1, 1);
        gridLayoutB.setGridGravity(256);
        bPanel.setLayout(gridLayoutB);
        bPanel.setAlignmentX(LEFT_ALIGNMENT);
        bPanel.add(_connectButton);
        
        add(aPanel);
        add(Box.createRigidArea(new Dimension(10, 0)));
        add(bPanel);
        
        if (isNew() || _isSlmServer)
            _connectButton.setEnabled(false);
        String title =
            RB.getString("ServerConnectionPropertiesPane.connectionBox.title.txt");
        setBorder(BorderFactory.createTitledBorder(title));
        setConnectionStatus();
    }
    
    public ConnectionPanel(App app, Entity ent,
                           ServerConnectionPropertiesPane parent) {
        this(app, ent);
        // Assigned after the delegated constructor has run its first status check, which does not
        // use the parent.
        _parent = parent;
    }
    
    /**
     * Swapping the entity makes the panel read its attributes and connection state again, while
     * the same business object is kept.
     */
    public void setConnection(Entity ent) {
        _ent = ent;
        setConnectionStatus();
        repaint();
    }
    
    private boolean isNew() {
        return _isNew;
    }
    
    public void setConnectionStatus() {
        // Kept for comparison after recomputing, so listeners hear only real transitions, such as
        // false to true after a successful connect.
        boolean oldConnected = _isConnected;
        _isSlmServer = _ent.getAttribute("SLMSERVER").equals("Y");
        _isNew = _ent.getAttribute("ID").equals("-1.0");
        if (_isSlmServer)
            _isConnected = true;
        else if (isNew())
            _isConnected = false;
        else {
            if (_esbo != null) try {
                // A mid-tier failure is logged and the previous connected value stays in place.
                _isConnected = _esbo.isConnected(_ent);
            } catch (SLMMidTierException e) {
                LogHandler.log(LogHandler.ERROR, "", e);
            }
        }
        String labelText = null;
        String buttonText = null;
        Icon labelIcon = null;
        if (_isConnected) {
            labelText =
                    RB.getString("ServerConnectionPropertiesPane.connected.label.txt");
            labelIcon =
                    _imap.getIcon("ServerConnectionPropertiesPane.connected.icon.image");
            buttonText =
                    RB.getString("ServerConnectionPropertiesPane.disconnect.button.txt");
        } else {
            labelText =
                    RB.getString("ServerConnectionPropertiesPane.notConnected.label.txt");
            labelIcon =
                    _imap.getIcon("ServerConnectionPropertiesPane.notConnected.icon.image");
            buttonText =
                    RB.getString("ServerConnectionPropertiesPane.connect.button.txt");
        }
        if (_isConnected != oldConnected)
            firePropertyChange("_isConnected", oldConnected, _isConnected);
        // Both flags are checked on every refresh, so an entity whose ID is no longer "-1.0" after
        // saving gets an enabled button.
        if (isNew() || _isSlmServer)
            _connectButton.setEnabled(false);
        else
            _connectButton.setEnabled(true);
        // The returned button replaces the field before it is revalidated.
        _connectButton = Mnemonics.createMnemonicButtonLabel(_connectButton, buttonText);
        _connectButton.revalidate();
        _connectLabel.setText(labelText);
        _connectLabel.setIcon(labelIcon);
        _connectLabel.revalidate();
    }
    
    public boolean isConnected() {
        return _isConnected;
    }
    
    /**
     * The display is not refreshed here; the button handler calls setConnectionStatus afterwards.
     */
    public void disconnect() {
        if (_esbo != null) try {
            _esbo.disconnect(_ent);
        } catch (SLMMidTierException e) {
            LogHandler.log(LogHandler.ERROR, "", e);
        }
    }
    
    /**
     * Attributes are saved first so the login dialog and connection use the values currently
     * entered. Log output is captured during the attempt, so on failure it can be shown beside the
     * message. If connect throws, the exception is logged and the attempt fails. Cancelling the
     * login dialog does nothing.
     */
    public void connect() {
        // save everything so far
        if (_parent != null)
            _parent.saveAttributes();
        
        ServerLoginDialog ld = new ServerLoginDialog(_app, _ent);
        Frame parent = ((Frame)_app.getAppHost().getAWTHost());
        // The connection is attempted only when showDialog returns true.
        if (ld.showDialog(parent)) {
            boolean successful = false;
            try {
                _app.getEnvironment().startLogTrap();
                _esbo.connect(_ent);
                // Success is judged by asking isConnected afterwards, not by connect returning
                // normally, so a connect that finishes without a working link is still reported as
                // a failure.
                successful = _esbo.isConnected(_ent);
            } catch (Exception e) {
                LogHandler.log(LogHandler.ERROR, "", e);
            } finally {
                // Stopping the trap in finally ends capture even when connect throws, before the
                // trapped text is read for the failure dialog.
                _app.getEnvironment().stopLogTrap();
            }
            if (!successful) {
                String log = _app.getEnvironment().getLogTrapText();
                String pattern = RB.getString("ServerLoginDialog.connectionFailure.txt");
                Object[] args = new String[1];
                args[0] = _ent.getAttribute("NAME");
                // The single argument is the entity's NAME, which is put into the localized
                // failure pattern; the same text is passed as both message arguments, together
                // with the captured log.
                String msg = MessageFormat.format(pattern, args);
                MessageDialog.showCriticalDialog(_app, parent, msg, msg,
                                                 log);
                return;
            }
        }
    }
    
} //ConnectionPanel
