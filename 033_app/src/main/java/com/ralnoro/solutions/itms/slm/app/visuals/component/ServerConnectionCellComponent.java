/*
 * Shows one server's connection state inside a table cell, as a status label followed by a connect
 * button. The same panel is the column's renderer and its editor, so each call retargets it to the
 * row's server entity. The status is worked out from the server and the connection ESBO, and
 * refresh() turns it into label text and button enablement. Clicking the button, or the table
 * asking whether to select the cell, calls login(), which opens a login dialog and connects only
 * from the disconnected state. Editor listeners are kept in listenerList and told about stop and
 * cancel through one shared ChangeEvent.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.component;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.visuals.server.ServerLoginDialog;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITRMConnectionESBO;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.EventObject;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * One instance serves every row of the column, so the server it shows is whichever row was
 * rendered or edited last.
 */
public class ServerConnectionCellComponent extends JPanel implements TableCellRenderer, TableCellEditor {

  private App _app = null;

  private JButton _connectButton = null;
  private JLabel  _statusLabel = null;

  /**
   * Asks whether a server is connected and makes the connection; null when the factory call in the
   * constructor failed.
   */
  private ITRMConnectionESBO _connEsbo = null;

  /**
   * May be null, which getStatus() reports as NOSERVER.
   */
  private Entity _server = null;

  /**
   * Stores CellEditorListener registrations as class/listener pairs in one flat array.
   */
  protected EventListenerList listenerList = new EventListenerList();
  protected ChangeEvent changeEvent = null;
  {
    // Created once and reused for every stop and cancel notification, with this component as its
    // source.
    changeEvent = new ChangeEvent(this);
  }

  /**
   * Status codes returned by getStatus() and compared by value in login() and refresh().
   */
  private static int CONNECTED    = 1;
  private static int DISCONNECTED = 0;
  private static int NOSERVER     = -1;
 

  public ServerConnectionCellComponent(App app, Entity server) {
    this._app = app;
    this._server = server;
    
    try {
      // If the factory fails, the error is only logged and _connEsbo stays null, so later status
      // checks report disconnected and no connect is attempted.
      this._connEsbo  = (ITRMConnectionESBO) ITMSESBO.factory("ITRMCONNECTION",app.getEnvironment().getConnection());
    } catch(SLMMidTierException e) {
      LogHandler.log(LogHandler.ERROR,"",e);
    }

    this.setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
    _connectButton = new JButton();
    _connectButton.addMouseListener(new MouseListener() {
      public void mouseClicked(MouseEvent event) {
        // login() checks the status itself, so a click while connected or with no server does
        // nothing.
        login();
      }
      public void mousePressed(MouseEvent event) {;}
      public void mouseReleased(MouseEvent event) {;}
      public void mouseEntered(MouseEvent event) {;}
      public void mouseExited(MouseEvent event) {;}
    });
    _connectButton.setText(RB.getString("ComponentPropertiesPane.PDBTable.connect.label.txt"));
    _statusLabel = new JLabel();

    this.add(_statusLabel);
    this.add(Box.createRigidArea(new Dimension(10,0)));
    this.add(_connectButton);
    // Sets the first label text and button state, so it must run after both widgets are created,
    // because refresh() uses them.
    refresh();
  }

  public void login() {
    // Returns without a dialog when the server is connected, when there is no server (status -1),
    // or when no ESBO exists.
    if (getStatus()!=ServerConnectionCellComponent.DISCONNECTED || _connEsbo == null) {
      return;
    }
    ServerLoginDialog ld = new ServerLoginDialog(_app,_server);
    // Connects only when showDialog returns true; the dialog is parented to the frame that holds
    // this component.
    if (ld.showDialog(com.ralnoro.solutions.itms.slm.app.visuals.util.Util.getParentFrame(this)))  {
      try {
        // A failed connect is logged, and the refresh below then shows whatever state the ESBO
        // reports.
        _connEsbo.connect(_server);
      } catch(SLMMidTierException e) {
        LogHandler.log(LogHandler.ERROR,"",e);
      }
    }
    // Runs whether the dialog was accepted or dismissed, so the label always matches a fresh
    // status query.
    refresh();
  }
  
  public void setServer(Entity server) {
    this._server = server;
    refresh();
  }

  /**
   * Example: a null server gives NOSERVER (-1); a server the ESBO reports as connected gives
   * CONNECTED (1); any other case gives DISCONNECTED (0), including a missing ESBO or a query that
   * throws.
   */
  public int getStatus() {
    int statcode = ServerConnectionCellComponent.DISCONNECTED;
    if (_server != null && isServerConnected()) {
      statcode = ServerConnectionCellComponent.CONNECTED;
    } else if (_server == null) {
      statcode = ServerConnectionCellComponent.NOSERVER;
    }
    return statcode;
  }

  /**
   * The connect button is enabled only in the disconnected state; connected and no-server both
   * disable it.
   */
  public void refresh() {
    String status = null;
    if (getStatus()==ServerConnectionCellComponent.CONNECTED) {
      status = RB.getString("ComponentPropertiesPane.PDBTable.pdbServerStatus.connected.label.txt");
      _connectButton.setEnabled(false);
    } else if (getStatus()==ServerConnectionCellComponent.NOSERVER) {
      status = RB.getString("ComponentPropertiesPane.PDBTable.pdbServerStatus.noserver.label.txt");
      _connectButton.setEnabled(false);  
    } else {
      status = RB.getString("ComponentPropertiesPane.PDBTable.pdbServerStatus.disconnected.label.txt");
      _connectButton.setEnabled(true);
    }
    _statusLabel.setText(status);
    repaint();
  }

  /**
   * Returns false when there is no ESBO or when isConnected throws; the exception is logged, not
   * passed on.
   */
  private boolean isServerConnected() {
    boolean connected = false;
    try {
      connected = _connEsbo != null && _connEsbo.isConnected(_server);
    } catch(SLMMidTierException e) {
      LogHandler.log(LogHandler.ERROR,"",e);
    }
    return connected;
  }

  
// TABLE CELL RENDERER METHODS ----------------------------------------

  public Component getTableCellRendererComponent(
                     JTable table, Object value, boolean isSelected, 
                     boolean hasFocus, int row, int column) {

    // Takes the table's background so the cell blends into the table.
    setBackground(table.getBackground());

    // A null value is passed on so the cell shows the no-server state; a value of any other type
    // keeps the server from the previous call.
    if (value==null || value instanceof Entity) {
      setServer((Entity)value);
    }
    return this;
  }


// TABLE CELL EDITOR METHODS ------------------------------------------

  public Component getTableCellEditorComponent(
                JTable table, Object value, boolean isSelected,
                int row, int column) {
    // A lowered bevel border marks the edited cell while it is selected; stop and cancel reset it
    // to an empty border.
    setBackground(table.getBackground());
    if (isSelected) {
      Border border = BorderFactory.createLoweredBevelBorder();
      this.setBorder(border);
    }
    // Unlike the renderer, a null value here leaves the current server in place.
    if (value instanceof Entity) {
      setServer((Entity)value);
    }
    return this;
  }

  public void addCellEditorListener(CellEditorListener listener) {
    listenerList.add(CellEditorListener.class, listener);
  }

  public void removeCellEditorListener(CellEditorListener listener) {
    listenerList.remove(CellEditorListener.class, listener);
  }

  /**
   * The editor yields no value; connecting happens through login(), not through the table model.
   */
  public Object getCellEditorValue() {
    return null;
  }

  /**
  * Notify all listeners that have registered interest for 
  * notification on this event type.
  */
  protected void fireEditingStopped() {
    // Guaranteed to return a non-null array
    Object[] listeners = listenerList.getListenerList();
    // Notify those listeners that are interested in this event
    for (int i = 0; i < listeners.length; i++) {
      // A match at index i means the listener itself sits at i+1, following the class/listener
      // pair layout of the listener array.
      if (listeners[i]==loadClass("javax.swing.event.CellEditorListener")) {
        CellEditorListener listener = (CellEditorListener)listeners[i+1];
        listener.editingStopped(changeEvent);
      }
    }
  }
  
  /**
  * Notify all listeners that have registered interest for 
  * notification on this event type.
  */
  protected void fireEditingCanceled() {
    // Guaranteed to return a non-null array
    Object[] listeners = listenerList.getListenerList();
    // Notify those listeners that are interested in this event
    for (int i = 0; i < listeners.length; i++) {
      // Same pair lookup as in fireEditingStopped, but each matched listener receives
      // editingCanceled.
      if (listeners[i]==loadClass("javax.swing.event.CellEditorListener")) {
        CellEditorListener listener = (CellEditorListener)listeners[i+1];
        listener.editingCanceled(changeEvent);
      }
    }
  }

  /**
   * Listeners are told first, then the selection border is removed.
   */
  public void cancelCellEditing() {
    fireEditingCanceled();
    setCellBorderToEmpty();
  }

  public boolean stopCellEditing() {
    fireEditingStopped();
    setCellBorderToEmpty();
    
    // Returning true means a stop request is never refused.
    return true;
  }
  
  private void setCellBorderToEmpty() {
    Border border = BorderFactory.createEmptyBorder();
    this.setBorder(border);

  }
  
  /**
   * Every event starts editing, so a click puts this live panel, with its working button, into the
   * cell.
   */
  public boolean isCellEditable(EventObject event) {
    return true;
  }

  public boolean shouldSelectCell(EventObject event) {
    // The table's selection query doubles as a login trigger, still subject to the status guard in
    // login().
    login();
    return true;
  }

  /**
   * Loads the class with the given name.
   */
  static Class loadClass(String name) {
      // A missing class becomes NoClassDefFoundError, which is unchecked, so the fire methods need
      // no throws clause.
      try {
          return Class.forName(name);
      }
      catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
      }
  }

}
