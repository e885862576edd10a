package com.ralnoro.solutions.itms.slm.app.visuals.server;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.util.CheckBoxCellEditor;
import com.ralnoro.solutions.itms.slm.app.visuals.util.CheckBoxRenderer;
import com.ralnoro.solutions.itms.slm.app.visuals.util.ComboBoxCellEditor;
import com.ralnoro.solutions.itms.slm.app.visuals.util.ComboBoxRenderer;
import com.ralnoro.solutions.itms.slm.app.visuals.util.LimitedStyledDocument;
import com.ralnoro.solutions.itms.slm.app.visuals.util.PasswordCellEditor;
import com.ralnoro.solutions.itms.slm.app.visuals.util.PasswordRenderer;
import com.ralnoro.solutions.itms.slm.app.visuals.util.PropertyTable;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITRMConnectionESBO;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.table.AbstractTableModel;

/**
 * <b>Description:</b>
 * <br> 
 * The definition panel of the server connection object.
 * <p> 
 */
public class DefinitionPane extends AbstractPanel {

  private String _entityName      = null;                  // the entity name
  private App    _app             = null;                  // the application object
  private Entity _entity          = null;                  // the entity
  private ServerAttributeTableModel _model         = null;                  // the attribute table model
  private ITRMConnectionESBO        _esbo          = null;      // the connection esbo
  private ServerConnectionPropertiesPane _parent = null;

  /**
   * The row constants are indexes into the model's key array, where PASSWORD, HOSTOS, SPAWNER and
   * SCRIPT sit at positions 3 to 6, so reordering the keys means changing these too.
   */
  static final int PASSWORD_ROW = 3;
  static final int HOSTOS_ROW = 4;
  static final int SPAWNER_ROW = 5;
  static final int SCRIPT_ROW = 6;

  /**
   * <b>Description:</b>
   * <br> 
   * The constructor for the definition panel.
   * <b>Input:</b>
   *  @param app      the application object
   *  @param en       the entity
   * <p> 
   */
  public DefinitionPane(App app,Entity en) {

    this(app,en,null);

  }  // end of constructor

  /**
   * <b>Description:</b>
   * <br> 
   * The constructor for the definition panel.
   * <b>Input:</b>
   *  @param app      the application object
   *  @param en       the entity
   *  @param parent   the owning properties pane, may be null
   * <p> 
   */
  public DefinitionPane(App app,Entity en,ServerConnectionPropertiesPane parent) {

    // set the local members
    _app    = app;  
    _entity = en;
    _parent = parent;
    
    // get the esbo to use
    try {
      // If the connection object cannot be created it stays null; the credentials are then not
      // stored and the connection test reports a failure.
      _esbo   = (ITRMConnectionESBO) ITMSESBO.factory("ITRMCONNECTION",_app.getEnvironment().getConnection());
    } catch (SLMMidTierException e) {
      LogHandler.log(LogHandler.ERROR,"",e);
    }
    
    // create the gui
    createGUI();

  }  // end of constructor

  /**
   * <b>Description:</b>
   * <br> 
   *  AppearancePanel event interface handler.
   * <p> 
   * <b>Note:</b>
   * <br> 
   * This implementation does nothing.
   * <p> 
   */
  public void onApply() {}

  /**
   * <b>Description:</b>
   * <br> 
   *  Return the app for this panel.
   * <p> 
   */
  public App getApp() {

    return _app;

  }  // end of getApp

  /**
   * <b>Description:</b>
   * <br> 
   *  Return the entity for this panel.
   * <p> 
   */
  public Entity getEntity() {

    return _entity;

  }  // end of getEntity

  /**
   * <b>Description:</b>
   * <br> 
   *  Return the entity name for this panel.
   * <p> 
   */
  public String getEntityName() {

    return _entityName;

  }  // end of getEntityName

  /**
   * <b>Description:</b>
   * <br> 
   * Create the panel. 
   * <p> 
   */
  public void createGUI() {

    JComponent container = getPanel();
    container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));
    JComponent panel;

    // the attribute viewer
    panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

    _model = new ServerAttributeTableModel(this,_app,_entity);
    PropertyTable table = new PropertyTable(_model);
    table.setCellSelectionEnabled(true);

    Object[] hostOS = {"Windows","Unix","MVS"};
    // The labels must stay in the same order as the hostOS values, because Translator matches them
    // by index.
    Object[] hostOSLabel = new String[3];
    hostOSLabel[0] = RB.getString("DefinitionPane.HOSTOS.Windows.txt");
    hostOSLabel[1] = RB.getString("DefinitionPane.HOSTOS.Unix.txt");
    hostOSLabel[2] = RB.getString("DefinitionPane.HOSTOS.MVS.txt");

    for(int i = 0; i < _model.getRowCount(); i++) {

      // put in the HOSTOS columns, use the Combo renderer and items
      if(i == HOSTOS_ROW) {

        // the renderer
        ComboBoxRenderer hostOSRenderer = new ComboBoxRenderer(hostOS);
        table.addRendererForRow(i,hostOSRenderer);

        // the editor
        ComboBoxCellEditor hostOSEditor = new ComboBoxCellEditor(hostOS);
        hostOSEditor.setBorder(BorderFactory.createLoweredBevelBorder());
        table.addEditorForRow(i, hostOSEditor);

        // The table stores the untranslated OS name, and Translator only changes what the combo
        // box shows.
        hostOSRenderer.setRenderer(new Translator(this, hostOS, hostOSLabel));
        hostOSEditor.setRenderer(new Translator(this, hostOS, hostOSLabel));

      } else if(i == SPAWNER_ROW) {  // the spawner row, use boolean renderer

        // the renderer
        table.addRendererForRow(i, new CheckBoxRenderer());

       // the editor
        CheckBoxCellEditor ckbEditor = new CheckBoxCellEditor();
        ckbEditor.setBorder(BorderFactory.createLoweredBevelBorder());
        table.addEditorForRow(i, ckbEditor);

      } else if(i == SCRIPT_ROW) {  // the script row, use boolean renderer

        // the renderer
        table.addRendererForRow(i, new CheckBoxRenderer());

       // the editor
        CheckBoxCellEditor ckbEditor = new CheckBoxCellEditor();
        ckbEditor.setBorder(BorderFactory.createLoweredBevelBorder());
        table.addEditorForRow(i, ckbEditor);

      } else if(i == PASSWORD_ROW) {
        // put in the password one, use special renderer and editor

        LimitedStyledDocument lsd = new LimitedStyledDocument(_model.getRowValueLength(i));

        // the renderer
        table.addRendererForRow(i, new PasswordRenderer(lsd,null, _model.getRowValueLength(i)));

       // the editor
        PasswordCellEditor pwdEditor = new PasswordCellEditor(lsd, null, _model.getRowValueLength(i));
        pwdEditor.setBorder(BorderFactory.createLoweredBevelBorder());
        table.addEditorForRow(i, pwdEditor);

      } else {  // for the rest, no special renderers or editors 

        LimitedStyledDocument lsd = new LimitedStyledDocument(_model.getRowValueLength(i));
        JTextField text = new JTextField(lsd,null,_model.getRowValueLength(i));
        table.addEditorForRow(i, new DefaultCellEditor(text));
      }
    }

    table.setPreferredSize(new Dimension(400, 250));
    JScrollPane scroll = new JScrollPane(table);
    scroll.setPreferredSize(new Dimension(400, 250));
    panel.add(scroll);

    // add this panel
    container.add(panel);

    // add the edit button panel
    panel = new JPanel();
    panel.setLayout(new BoxLayout(panel,BoxLayout.X_AXIS));

    String title = RB.getString("DefinitionPane.testConnect.button.txt");
    JButton connectButton = Mnemonics.createMnemonicButtonLabel(new JButton(), title);
    connectButton.setToolTipText(RB.getString("Tooltip.DefinitionPane.testConnect.button.txt"));
    connectButton.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent event) {

        connect();

      }  // end of actionPerformed

    });  // end of anonymous inner class

    panel.add(Box.createGlue());
    panel.add(connectButton);

    // add this panel
    container.add(panel);

  }  // end of createGUI method

  /**
   * <b>Description:</b>
   * <br> 
   * Determine if the panel contents are valid.
   * <p> 
   * <b>Note:</b>
   * <br> 
   * This always returns true.
   * <p> 
   */
  public boolean isContentsValid() {

    return true;

  }  // end of isContentsValid

  /**
   * <b>Description:</b>
   * <br> 
   * Save the attribute changes.
   * <p> 
   */
  public void saveAttributes() {

    _model.saveAttributes();

    if (_esbo != null) try {

      // The model is saved first so that the username and password read back here are the values
      // just edited.
      _esbo.setCurrentUsername(_entity,(String)_entity.getAttribute("USERNAME"));
      
      _esbo.setCurrentPassword(_entity,(String)_entity.getAttribute("PASSWORD"));
    
    } catch (SLMMidTierException e) {
      LogHandler.log(LogHandler.ERROR,"",e);
    }
    
  }  // end of saveAttributes method

  /**
   * <b>Description:</b>
   * <br> 
   * Test the connection to the server.
   * <p> 
   */
  public void connect() {

    if (_parent != null) {
      // Pending edits are saved before testing, so the test uses the values currently shown rather
      // than the last stored ones.
      _parent.saveAttributes();
    }

    // create a login dialog
    ServerLoginDialog ld = new ServerLoginDialog(_app,_entity);
    Frame parent = (Frame)_app.getAppHost().getAWTHost();
    if(ld.showDialog(parent)) {

      boolean successful = false;

      // display the results
      try {

        // Log output during the test is captured so that a failed attempt can show it in the error
        // dialog. An exception is logged and leaves the result false, which is reported as
        // a failure.
        _app.getEnvironment().startLogTrap();

        successful = _esbo.testConnect(_entity);

      } catch (Exception e) {
        LogHandler.log(LogHandler.ERROR,"",e);
      } finally {
        _app.getEnvironment().stopLogTrap();
      }

      if(!successful) {  // pop up error, no connection

        String log = _app.getEnvironment().getLogTrapText();
        String pattern = RB.getString("ServerLoginDialog.connectionFailure.txt");
        Object[] args = new String[1];
        args[0] = _entity.getAttribute("NAME");
        String msg = MessageFormat.format(pattern,args);

        MessageDialog.showCriticalDialog(_app,parent,msg,msg,log);

      } else {  // success!

        String msg = RB.getString("DefinitionPane.testConnectionSucceeded.message.txt");
        String title = RB.getString("DefinitionPane.testConnectionSucceeded.title.txt");

        MessageDialog.showInfoDialog(_app,parent,msg,title);
      }


      try {

        // The test session is closed whether or not the connection succeeded.
        if (_esbo != null) _esbo.testDisconnect(_entity);

      } catch (SLMMidTierException e) {
        LogHandler.log(LogHandler.ERROR,"",e);
      }

    } else { return; }

  }  // end of connect method

  // This class extends AbstractTableModel. It represents the table model
  // for the Server General data.
  static class ServerAttributeTableModel extends AbstractTableModel {

    private String[] _category;           // The category that they belong into
    private String[] _columnNames;        // The column names
    private String[] _key;                // The keys to the names
    private String[] _categoryKey;        // The key to the categories
    private int      _generalAttrLength;  // The number of rows in the general panel
    private Object[] _data;               // The data
    private String[] _label;              // Produce a localized name
    private App      _app;                // The application
    private Entity   _en;                 // The entity
    private boolean  _entityIsNew;        // Is the entity new.
    private int[]    _rowValueLengths;

    public ServerAttributeTableModel(DefinitionPane parent, App ap,Entity en) {

      // create the field length matrix
      _rowValueLengths = new int[] {200, 8, 25, 25, 8, 1, 1, 200, 200, 8, 200, 8, 200, 8};

      // get the server keys
      _key = new String[] 
        {"HOSTNAME", "PORT", "USERNAME", "PASSWORD", "HOSTOS", "SPAWNER", "SCRIPT",
         "SASCMD", "USERPROMPT", "USERPROMPTTIMEOUT", "PASSWORDPROMPT",
         "PASSWORDPROMPTTIMEOUT", "COMMANDPROMPT", "COMMANDPROMPTTIMEOUT"};
      
      // categories keyed to _key
      _categoryKey = new String[]
        {"general", null, null, null, null, null, null,
         "advanced", null, null, null, null, null, null, null, null, null};


      _generalAttrLength = 8;

      _data = null;
      _app = null;
      _en = null;
      _entityIsNew = false;

      _app = ap;
      _en = en;

      _data = new Object[_key.length];

      // A new entity is recognised by an ID of "-1.0"; in that case no attribute values are read
      // and the resource defaults are loaded instead.
      if(_en.getAttribute("ID").equals("-1.0")) _entityIsNew = true;

      // establish the column names
      _columnNames = new String[3];
      _columnNames[0] = new String(RB.getString("DefinitionPane.categoryColumn.label.txt"));
      _columnNames[1] = new String(RB.getString("DefinitionPane.attributeColumn.label.txt"));
      _columnNames[2] = new String(RB.getString("DefinitionPane.valueColumn.label.txt"));

      // get the data values
      _category = new String[_key.length];
      _label = new String[_key.length];

      String rbkey;
      for(int i=0; i<_key.length; i++) {

        rbkey = "DefinitionPane." + _key[i] + ".txt";
        _label[i] = RB.getString(rbkey);

        if(!_entityIsNew) {

          // get the value
          // the spawner and script are a special boolean case

          if(_key[i].equals("SPAWNER") || _key[i].equals("SCRIPT")) {
            // SPAWNER and SCRIPT are stored on the entity as "t" or "f" strings but held here as
            // Booleans so the check box renderer can show them; any value other than "t" becomes
            // false.
            if(_en.getAttribute(_key[i]).equals("t")) {
              _data[i] = new Boolean(true);        
            } else {
              _data[i] = new Boolean(false);
            }
          } else {
            Object newO = _en.getAttribute(_key[i]);
            if(newO instanceof Double) {
              // Numeric attributes come back as Doubles, so they are shown as Integers, e.g. a
              // timeout of 30.0 displays as 30; saveAttributes turns them back into Doubles.
              _data[i] = new Integer(((Double) newO).intValue());
            } else {
              _data[i] = newO;
            }
          }
        }

        // get the category
        if(_categoryKey[i] == null) {

          // it is blank, no category
          _category[i] = " ";
        } else {

          rbkey = "DefinitionPane." + _categoryKey[i] + ".txt";
          _category[i] = RB.getString(rbkey);
        }
      }

      // set the defaults for a new server
      if(_entityIsNew) {

        for(int i=0; i<_key.length; i++) {

          String key          = "DefinitionPane." + _key[i] + ".default.txt";
          String defaultValue = null;
          try {
            defaultValue = RB.getString(key);
          } catch (Exception e) {}

          // the timeout values are integers, fix the value
          if(_key[i].equals("USERPROMPTTIMEOUT") || _key[i].equals("PASSWORDPROMPTTIMEOUT") || _key[i].equals("COMMANDPROMPTTIMEOUT")) {
            // The timeout defaults must be numeric resource strings; a missing default leaves null
            // here and the Integer constructor throws.
            _data[i] = new Integer(defaultValue);
          } else if(_key[i].equals("SPAWNER") || _key[i].equals("SCRIPT")) {
            // A missing SPAWNER or SCRIPT default leaves null and this comparison throws, so both
            // defaults must exist.
            if(defaultValue.equals("t")) {
              _data[i] = new Boolean(true);
            } else {
              _data[i] = new Boolean(false);
            }
          } else {  // ignore the host os default, this is set later
            _data[i] = defaultValue;
          }
        }

        // reset the defaults for the operating system
        resetOSDefaults();

      }
    }  // end of constructor


    /**
     * <b>Description:</b>
     * <br>
     *     Set the default values for the various OS specific parts.
     * <p>
     */
    private void resetOSDefaults() {

      // figure out what the OS is 
      String subkey = null;
      String key = null;
      // The host OS value is used to build resource keys, so it must be one of the untranslated
      // names such as "Windows", "Unix" or "MVS", not a translated label.
      String hostOS = (String) getValueAt(getRowByKey("HOSTOS"),2);

      if(hostOS.equals("Windows")) {  // windows always uses spawner
        // This is written straight into the data array rather than through setValueAt, because
        // setValueAt on the SPAWNER row would call this method again.
        _data[getRowByKey("SPAWNER")] = new Boolean(true);
      }

      key = "DefinitionPane.SASCMD." + hostOS + ".default.txt";
      setValueAt(RB.getString(key),getRowByKey("SASCMD"),2);
      // When the spawner is on, the prompt defaults come from the spawner keys whatever the OS is;
      // otherwise the host OS name is the subkey, e.g.
      // "DefinitionPane.USERPROMPT.Unix.default.txt".
      if(getValueAt(getRowByKey("SPAWNER"),2).equals(Boolean.TRUE)) {
        subkey = "spawner";
      } else {
        subkey = hostOS;
      }

      key = "DefinitionPane.USERPROMPT." + subkey + ".default.txt";
      // These setValueAt calls are on rows other than HOSTOS and SPAWNER, so they do not trigger
      // another reset.
      setValueAt(RB.getString(key),getRowByKey("USERPROMPT"),2);

      key = "DefinitionPane.PASSWORDPROMPT." + subkey + ".default.txt";
      setValueAt(RB.getString(key),getRowByKey("PASSWORDPROMPT"),2);

      key = "DefinitionPane.COMMANDPROMPT." + subkey + ".default.txt";
      setValueAt(RB.getString(key),getRowByKey("COMMANDPROMPT"),2);
      
      this.fireTableDataChanged();

    }

    /**
     * <b>Description:</b>
     * <br>
     * Get the table row based on the key value.
     * <p>
     * <b>Note:</b>
     * <br>
     *    When the HOSTOS changes, the defaults should too.  We need to
     * set the values.
     * <p>
     */
    private int getRowByKey(String key) {

      // This returns -1 for an unknown key, which makes the callers index the arrays out of
      // bounds, so key names must match the key array exactly.
      for(int row = 0; row < _key.length; row++) 
        if(_key[row].equals(key)) return row;

      return -1;
    } 

    /**
     * <b>Description:</b>
     * <br>
     * Get the row type.
     */
    public String getRowType(int row) {

      return _key[row];

    }

    /**
     * <b>Description:</b>
     * <br>
     * Return the column name.
     */
    public String getColumnName(int column) {

      return _columnNames[column];

    }

    /**
     * <b>Description:</b>
     * <br>
     * Return the value length for this row.
     */
    private int getRowValueLength(int row) {

      return _rowValueLengths[row];

    }

    /**
     * <b>Description:</b>
     * <br>
     * Only the value column is editable.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {

      // only column two is editable
      if (columnIndex == 2) return true;
      return false;

    }  // end of isCellEditable

    /**
     * <b>Description:</b>
     * <br>
     * Return the entity definition for this collection.
     */
    public Entity getEntity () {

      return _en;

    }  // end of getEntity

    /**
     * <b>Description:</b>
     * <br>
     * Key off the row index to set the value.
     */
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {

      super.setValueAt(aValue,rowIndex,columnIndex);

      if(columnIndex == 2) {

        // set the value
        // if this is a timeout value, fix the value
        if (
             _key[rowIndex].equals("USERPROMPTTIMEOUT") || 
             _key[rowIndex].equals("PASSWORDPROMPTTIMEOUT") || 
             _key[rowIndex].equals("COMMANDPROMPTTIMEOUT"))
        {

          try{
            Integer intVer = null;
            if(aValue instanceof String) {
              Double tmpD = new Double((String) aValue);
              intVer = new Integer(tmpD.intValue());
            } else if (aValue instanceof Double) {
              intVer = new Integer(((Double) aValue).intValue());
            }
            // A string such as "12.7" is stored as 12. Any value that is neither a String nor a
            // Double, including an Integer, is stored as null.
            _data[rowIndex] = intVer;
          } catch (NumberFormatException e) {
            // keep the previous value on a bad number
          }

        } else {

          _data[rowIndex] = aValue;
        }

        // if the hostOS changed or the spawner, reset the defaults
        if(_key[rowIndex].equals("HOSTOS") || _key[rowIndex].equals("SPAWNER")) {

          // Changing the host OS or the spawner flag overwrites SASCMD and all three prompts with
          // the defaults for the new setting, discarding what the user typed there.
          resetOSDefaults();

        }
      }

      fireTableCellUpdated(rowIndex, columnIndex);

    }

    /**
     * <b>Description:</b>
     * <br>
     * Return the number of columns in the table.
     */
    public int getColumnCount() {

      return _columnNames.length;

    }

    /**
     * <b>Description:</b>
     * <br>
     * Return the number of rows in the table in total.
     */
    public int getRowCount() {

      return _key.length;

    }

    /**
     * <b>Description:</b>
     * <br>
     * Return the value for this cell in the table: category, label or value.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {

      if (columnIndex == 0) {
        return _category[rowIndex];
      }
      if (columnIndex == 1) {
        return _label[rowIndex];
      }

      return _data[rowIndex];

    }  // end of getValueAt

    /**
     * <b>Description:</b>
     * <br>
     * Save the attribute values for the server.
     */
    public void saveAttributes() {

      for (int i = 0; i < _key.length; i++) {

        try {
          // Booleans go back as "t"/"f" and Integers as Doubles, matching how the constructor read
          // them; a failed attribute is logged and the rest are still saved.
          if (_data[i] instanceof Boolean) {
            String value = "t";
            if(((Boolean)_data[i]).equals(Boolean.FALSE)) {
              value = "f";
            }
            _en.setAttribute(_key[i],value);  
          } else if (_data[i] instanceof Integer) {
            Double newD = new Double(((Integer) _data[i]).doubleValue());
            _en.setAttribute(_key[i],newD);
          } else {
            _en.setAttribute(_key[i],_data[i]); 
          }
        } catch (AttributeSetException ase) {
          LogHandler.log(LogHandler.ERROR,"",ase);
        }
      } // end of for
    }  // end of saveAttributes

  }  // end of inner class DefinitionPane.ServerAttributeTableModel

  /**
   * <b>Description:</b>
   * <br>
   *  Translates the untranslated object to the translated object.
   * <p>
   * <b>Note:</b>
   * <br>
   * The indexes of the untranslated are used to get the indexes.
   * <p>
   */
  static class Translator extends JLabel implements ListCellRenderer {

    Object[] _untranslated;   // array of untranslated objects
    Object[] _translated;     // array of translated objects

    /**
     * <b>Description:</b>
     * <br>
     * Constructor.
     * <b>Input:</b>
     *    @param untranslated Array of untranslated objects.
     *    @param translated Array of translated objects, strings generally.
     * <p>
     * <b>Note:</b>
     * <br>
     *  Make sure the untranslated objects are in the same order as 
     * the translated objects.
     * <p>
     */
    Translator(DefinitionPane parent, Object[] untranslated, Object[] translated) { 

      _untranslated=null;
      _translated=null;

      _untranslated = untranslated;
      _translated = translated;

    }  // end of constructor

    /**
     * <b>Description:</b>
     * <br>
     * Get the cell renderer for the list cell, showing the translated value.
     * <p>
     */
    public Component getListCellRendererComponent(JList list, 
        Object value, 
        int index,
        boolean isSelected,
        boolean cellHasFocus) 
    {
      if(value!= null) {
        for(int i=0;i<_untranslated.length;i++) {
          if(value.equals(_untranslated[i])) {
            // A value that matches no entry keeps whatever text the label showed last, since the
            // label is reused for every cell.
            setText((String) _translated[i]);
          }
        }
        return this;
      }

      return this;

    }  // end of getListCellRendererComponent
  };   // end of inner definition Translator

}  // end of DefinitionPane.java
