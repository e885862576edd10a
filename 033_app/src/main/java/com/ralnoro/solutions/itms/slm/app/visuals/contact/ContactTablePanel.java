/*
 * Shows a ContactTableModel in a PropertyTable inside a scroll pane, and gives each row its own
 * text-field editor built with that row's maximum length from the model. A focus listener commits
 * any open edit when the table loses focus, so typed text reaches the model before
 * saveAttributes() copies it into the entity. isContentsValid() requires a non-blank contact name
 * and shows a message when it is missing.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.contact;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.visuals.util.LimitedStyledDocument;
import com.ralnoro.solutions.itms.slm.app.visuals.util.PropertyTable;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class ContactTablePanel extends JPanel {

  private static App _app = null;
  private Entity _entity = null;

  private PropertyTable _contactTable = null;
  private ContactTableModel _contactModel = null;

  public ContactTablePanel(App app, Entity en) {
    super(false);

    ContactTablePanel._app = app;

    this._entity = en;
    JPanel aPanel = new JPanel(false);
    this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    this.setAlignmentX(Component.LEFT_ALIGNMENT);
    
    _contactModel = new ContactTableModel(app, en);
    _contactTable = new PropertyTable(_contactModel);
    // Example: row 17 gets a LimitedStyledDocument built with 3, in a field 3 columns wide.
    for (int i=0; i<_contactModel.getRowCount(); i++) {
      LimitedStyledDocument lsd = new LimitedStyledDocument(_contactModel.getRowValueLength(i));
      JTextField text = new JTextField(lsd,null,_contactModel.getRowValueLength(i));
      _contactTable.addEditorForRow(i, new DefaultCellEditor(text));
    }
    _contactTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
    _contactTable.setShowGrid(true);
    _contactTable.setCellSelectionEnabled(true);
    // Without this, text still in an open editor is not in the model, and saveAttributes() would
    // miss it.
    _contactTable.addFocusListener(new StopOnFocusLost(_contactTable));
    JScrollPane scrollPane = new JScrollPane(_contactTable);
    scrollPane.setPreferredSize(new Dimension(450, 350));
    this.add(scrollPane);
  
  }

  /**
   * Reads the model back from the table and stores it again in _contactModel before returning it.
   */
  public ContactTableModel getTableModel() {
    _contactModel = (ContactTableModel) _contactTable.getModel();
    return _contactModel;
  }

  public void saveAttributes() {
    this._contactModel.saveAttributes();
  }
  
  public void save() {
    _contactModel.save();
  }

  public boolean isContentsValid() {
    
    boolean isValid = false;
    // Row 0, column 2 holds the contact name value.
    String name = _contactTable.getModel().getValueAt(0,2).toString();
    // A name made only of spaces, such as "   ", fails because it trims to an empty string.
    if(name != null && name.length() != 0 && !name.trim().equals("")) {
      isValid = true;
    }
    
    if (isValid == false) {
      String msgTitle = RB.getString("MessageDialog.common.EnterValue.txt");
      String msg = RB.getString("MessageDialog.InvalidContactName.message.txt");
      // The dialog is shown only on failure, and the caller then receives false.
      MessageDialog.showInfoDialog(_app, this, msg, msgTitle);
    }
   
    return isValid;
  }

//---------------------------------------  
  class StopOnFocusLost implements FocusListener {
    PropertyTable _table = null;
    public StopOnFocusLost(PropertyTable table) {
      _table = table;
    }
    public void focusGained(FocusEvent event) {
    }
  
    /**
     * Uses the event's source table rather than the stored field, and commits through
     * stopCellEditing() only while an edit is open.
     */
    public void focusLost(FocusEvent event) {
      PropertyTable myTable = (PropertyTable)event.getSource();
      if (myTable.isEditing()) {
        TableCellEditor ed = myTable.getCellEditor();
        if(ed != null)
          ed.stopCellEditing();
      }
    }
  }
  

}
