package com.ralnoro.solutions.itms.slm.app.visuals.contract;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Defines the data for the table displaying the information that we need to tell
 * the user about the Participant the table data is governing.
 *
 */
public class ParticipantTableDataModel extends AbstractTableModel {
  // Filter Attribute Keys
  private static final String PRIMARY_CONTACT_NAME = "PRIMARY_CONTACT_NAME";
  /**
   * Keys with the PRIMARY_CONTACT_ and PRIMARY_APPROVER_ prefixes are read from the associated
   * contact or approver entity, not from the participant.
   */
  private static final String PRIMARY_CONTACT_PHONE = "PRIMARY_CONTACT_PHONE";
  private static final String PRIMARY_CONTACT_EMAIL = "PRIMARY_CONTACT_EMAIL";
  private static final String PRIMARY_APPROVER_NAME = "PRIMARY_APPROVER_NAME";
  private static final String PRIMARY_APPROVER_PHONE = "PRIMARY_APPROVER_PHONE";
  private static final String PRIMARY_APPROVER_EMAIL = "PRIMARY_APPROVER_EMAIL";
  // The list of attributes that we want to put in the table.  This is where someone
  // would add another attribute key that we wanted displayed in the table
  // (i.e PUBLISHED, etc)
  private static final String[] _attributeKeys = {"NAME",
                                                  "COMPANY",
                                                  "ENTITY",
                                                  PRIMARY_CONTACT_NAME,
                                                  PRIMARY_CONTACT_PHONE,
                                                  PRIMARY_CONTACT_EMAIL,
                                                  PRIMARY_APPROVER_NAME,
                                                  PRIMARY_APPROVER_PHONE,
                                                  PRIMARY_APPROVER_EMAIL};
  // Column names being passed from the Panel and the table data
  private String[] _columnNames = null;
  /**
   * The array is rows by columns, with one row per entry in _attributeKeys; it has zero rows when
   * there is no entity.
   */
  private Object[][] _data = null;
  // Application variables used to get the entity for the table data
  private App _app = null;
  private Entity _en = null;
  private Entity _primaryContact = null;
  private Entity _primaryApprover = null;
  private ITMSESBO _esbo = null;

  /**
   * Creates a new ParticipantTableDataModel object.
   *
   * @param app the App representing this application's client-side object
   * @param en an Entity object representing the Contract Participant
   * @param columnNames a string array containing the column names that go with
   *                 the Attribute Names column and the Value column of the
   *                 Participant table
   */
  public ParticipantTableDataModel(App app, Entity en, String[] columnNames) {
    this._app = app;
    this._en = en;
    // Copy over the values of the array to the local String[]
    this._columnNames = new String[columnNames.length];
    for (int i = 0; i < columnNames.length; i++) {
      this._columnNames[i] = columnNames[i];
    }
    // Set the numbers of rows and columns for the model and get the table
    // data if any exists
    this.setTableData(this._en);
  } // end ParticipantTableDataModel constructor

  /**
   * Sets the data for the table based on the data found in the Entity that
   * was passed into this object.
   *
   * @param ent an Entity whose data is used in the table
   */
  public void setTableData(Entity ent) {
    // Both setting and clearing go through this method, which also keeps _en in step.
    this._en = ent;
    // If there is no entity, then there is no table data...sweet and simple
    if (ent == null) {
      this._data = new Object[0][0];
    }
    // Otherwise we do have an entity, so we can go after the attribute names
    // and attribute values
    else {
      // Grab the primary contact and approver of the participant
      try {
        // The ESBO is chosen from the entity's TYPE attribute, so a participant without TYPE
        // cannot be displayed.
        this._esbo = ITMSESBO.factory(
            (String)this._en.getAttribute("TYPE"),
            this._app.getEnvironment().getConnection());
        // Grab the primary contact Entity
        List list = this._esbo.getAssociation(
            this._en,
            "PRIMARYCONTACT");
        // Both values are reset before each lookup so that a contact or approver from the
        // previously shown entity cannot carry over.
        this._primaryContact = null;
        if ((list != null) && (list.size() > 0)) {
          this._primaryContact = (Entity)list.get(0);
        }
        // Grab the primary approver Entity
        list = this._esbo.getAssociation(
            this._en,
            "PRIMARYAPPROVER");
        this._primaryApprover = null;
        if ((list != null) && (list.size() > 0)) {
          this._primaryApprover = (Entity)list.get(0);
        }
      }
      catch (SLMMidTierException e) {
        // On failure the rows are still built, and the contact and approver values may be blank or
        // stale depending on how far the lookups got.
        LogHandler.log(LogHandler.ERROR, "", e);
      }
      // Sets the length and width of the table data array based on the attributes
      // that we are to look at and the column names
      if (_attributeKeys.length != 0) {
        // Each cell is filled by matching the column's header text against the resource strings; a
        // column whose name matches neither string stays null.
        this._data = new Object[_attributeKeys.length][_columnNames.length];
        // The outer loop pulls the row and the inner pulls the column for the
        // _data property
        for (int i = 0; i < _attributeKeys.length; i++) {
          // For each row, we have to set each column to hold a value
          this._data[i] = new Object[_columnNames.length];
          for (int j = 0; j < _columnNames.length; j++) {
            // Depending on the column, we'll either have the
            // attribute name or attribute value for this row.
            // The attribute key is translated into the appropriate
            // attribute name through the resource bundle.
            if (_columnNames[j].equals(RB.getString(
                "ColumnName.Attribute.label.txt"))) {
              // We know from the column name that this one has
              // the attribute name on it
              if (_attributeKeys[i].equals("NAME")) {
                // The NAME label depends on the participant type
                String entType = this._en
                                     .getAttribute("TYPE")
                                     .toString();
                // The NAME row is labelled by participant type; any other TYPE falls back to the
                // generic resource key.
                if (entType.equals("CUSTOMER")) {
                  _data[i][j] = RB.getString(
                      "ParticipantTableDataModel.Customer.NAME.txt");
                }
                else if (entType.equals("PROVIDER")) {
                  _data[i][j] = RB.getString(
                      "ParticipantTableDataModel.Provider.NAME.txt");
                }
                else {
                  _data[i][j] = getAttributeName(this._attributeKeys[i]);
                }
              }
              else {
                _data[i][j] = getAttributeName(this._attributeKeys[i]);
              }
            }
            else if (_columnNames[j].equals(RB.getString(
                "ColumnName.Value.label.txt"))) {
              // Get the corresponding attribute value associated with this
              // cell of the table
              _data[i][j] = getAttributeValue(this._attributeKeys[i]);
            }
          }
        }
      }
      // No attributes to pull
      else {
        // Set the data to a single empty row
        this._data = new Object[1][_columnNames.length];
      }
    }
    // Tells the table that its rows were replaced
    fireTableDataChanged();
  } // end setTableData method

  /**
   * Parses out the attribute name according to the resource bundle.
   * This method is needed in order to fetch a resource bundle message.
   *
   * @param key the resource bundle property key to key on to get the
   *      attribute name we need to display.
   *
   * @return String
   */
  private String getAttributeName(String key) {
    // For example, the key PRIMARY_CONTACT_PHONE becomes
    // ParticipantTableDataModel.PRIMARY_CONTACT_PHONE.txt.
    String rbKey = new StringBuffer().append("ParticipantTableDataModel.")
                                     .append(key)
                                     .append(".txt")
                                     .toString();
    String name = null;
    try {
      name = RB.getString(rbKey);
    }
    catch (Exception e) {
      LogHandler.log(LogHandler.ERROR, "", e);
      // If the lookup throws, the raw resource key is shown as the label instead of failing the
      // table.
      name = rbKey;
    }
    return name;
  } // end getAttributeName method

  /**
   * Parses out the attribute value based on the attribute key and the entity
   * that is the participant.
   *
   * @param key the attribute key (or type) to key into depending on what
   *                 attribute value we are looking for.
   *
   * @return String
   */
  private String getAttributeValue(String key) {
    // Placeholder for the value of the attribute
    Object value = null;
    // Decides whether to look in the primary contact, the primary approver
    // or the entity itself
    if (key.equals(PRIMARY_CONTACT_NAME)) {
      // A missing contact or approver leaves the cell null, which shows as blank.
      if (this._primaryContact != null) {
        value = this._primaryContact.getAttribute("NAME");
      }
    }
    else if (key.equals(PRIMARY_CONTACT_PHONE)) {
      if (this._primaryContact != null) {
        value = this._primaryContact.getAttribute("PHONE");
      }
    }
    else if (key.equals(PRIMARY_CONTACT_EMAIL)) {
      if (this._primaryContact != null) {
        value = this._primaryContact.getAttribute("EMAIL");
      }
    }
    else if (key.equals(PRIMARY_APPROVER_NAME)) {
      if (this._primaryApprover != null) {
        value = this._primaryApprover.getAttribute("NAME");
      }
    }
    else if (key.equals(PRIMARY_APPROVER_PHONE)) {
      if (this._primaryApprover != null) {
        value = this._primaryApprover.getAttribute("PHONE");
      }
    }
    else if (key.equals(PRIMARY_APPROVER_EMAIL)) {
      if (this._primaryApprover != null) {
        value = this._primaryApprover.getAttribute("EMAIL");
      }
    }
    // Everything else can just come out of the Entity itself
    else {
      // This is the normal case where the attribute value can be found
      // on the participant entity
      value = this._en.getAttribute(key);
    }
    // The cast requires every displayed attribute to be a String or null; any other type throws
    // ClassCastException.
    return (String)value;
  } // end getAttributeValue method

  /**
   * Implements TableModel
   *
   * @see javax.swing.table.TableModel
   */
  public String getColumnName(int column) {
    return _columnNames[column];
  }

  /**
   * Implements TableModel
   *
   * @see javax.swing.table.TableModel
   */
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    // No cell is editable
    return false;
  }

  /**
   * Implements TableModel
   *
   * @see javax.swing.table.TableModel
   */
  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    // Empty--nothing can be set because this is a read only table
  }

  /**
   * Implements TableModel
   *
   * @see javax.swing.table.TableModel
   */
  public int getColumnCount() {
    // To return the column count
    return _columnNames.length;
  }

  /**
   * Implements TableModel
   *
   * @see javax.swing.table.TableModel
   */
  public int getRowCount() {
    // To return the row count
    return _data.length;
  }

  /**
   * Implements TableModel
   *
   * @see javax.swing.table.TableModel
   */
  public Object getValueAt(int rowIndex, int columnIndex) {
    // When the model is empty the row count is zero, so the table never asks for a cell.
    return _data[rowIndex][columnIndex];
  }

} // end ParticipantTableDataModel
