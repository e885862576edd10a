/*
 * Presents a contact entity's attributes as a fixed three-column table of category, attribute
 * label and value. Each row i is defined by the same index in three parallel arrays: the label
 * key, the entity attribute key and the maximum value length. The constructor copies the entity's
 * values into _data, only the value column is editable, and edits stay in _data until
 * saveAttributes() writes that column back to the entity.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.contact;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public class ContactTableModel extends AbstractTableModel {

  private List _list = null;
  private static String[] _columnNames;
  private Object[][] _data;
  private ITMSESBO _contactESBO = null;
  private static App _app = null;
  private Entity _en = null;
  private static Connection _conn = null;
  
  /**
   * Parallel to VALUE_KEYS and _rowValueLengths, with 19 entries each; a new row needs an entry at
   * the same index in all three.
   */
  private static final String[] ATTRIBUTE_KEYS = { "ContactName", "FirstName", "LastName", "Name3",
      "Name4", "JobTitle", "Department", "Telephone", "Pager",
      "Fax", "Email", "Address1", "Address2", "Address3", "Address4", 
      "CityCommunity", "StateProvince","CountryRegion", "ZipPostalCode"};
  
  private static final String[] VALUE_KEYS = {"NAME", "NAME1", "NAME2", "NAME3", 
      "NAME4", "TITLE", "DEPARTMENT", "PHONE", "PAGER", "FAX", 
      "EMAIL", "ADDRESS1", "ADDRESS2", "ADDRESS3", "ADDRESS4",
      "CITY", "STATECD","COUNTRYCD", "POSTALCD"};
  
  /**
   * Maximum characters per value row, for example 4 for STATECD at row 16 and 3 for COUNTRYCD at
   * row 17.
   */
  private int[] _rowValueLengths = {40, 60, 60, 60, 60,
      60, 60, 40, 40, 40, 
      60, 100, 100, 100, 100,
      60, 4, 3, 20};
  
// Constructors ------------------------------------------------------

  public ContactTableModel(App ap, Entity en) {
    super();

    this._app = ap;
    this._en = en;
    _conn = _app.getEnvironment().getConnection();
    try {
      // The ESBO type comes from the entity's TYPE attribute; a failure is logged and leaves the
      // field null.
      this._contactESBO = ITMSESBO.factory((String)en.getAttribute("TYPE"),_conn);
    } catch (SLMMidTierException ste) {
      LogHandler.log(LogHandler.ERROR,"",ste);
    }
    
    // _columnNames is static, so building any model resets the headers seen by every instance.
    this._columnNames = new String[3];
    this._columnNames[0] = new String(RB.getString("CategoryTableLabel.txt"));
    this._columnNames[1] = new String(RB.getString("AttributeTableLabel.txt"));
    this._columnNames[2] = new String(RB.getString("ValueTableLabel.txt"));
    
    int len = ATTRIBUTE_KEYS.length;
    
    _data = new Object[len][3];

    // A category label appears only on the first row of its group: Directory on row 0 (rows 0–6),
    // Numbers on row 7 (rows 7–10) and Address on row 11 (rows 11–18); other category cells stay
    // null.
    _data[0][0] = RB.getString("Directory.txt");
    _data[7][0] = RB.getString("Numbers.txt");
    _data[11][0] = RB.getString("Address.txt");

    for(int i = 0; i < len; i++) {
      _data[i][1] = RB.getString(ATTRIBUTE_KEYS[i]+".txt");
      // Each VALUE_KEYS attribute must be non-null on the entity, since toString() is called on
      // it; values are stored trimmed.
      _data[i][2] = _en.getAttribute(VALUE_KEYS[i]).toString().trim();
    } 
  }
   
// Methods -----------------------------------------------------------

  @Override
  public String getColumnName(int column) {
     return this._columnNames[column];
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex)   {
     // Only column 2, the value column, can be edited.
     if (columnIndex==2) {
       return true;
     } else {
       return false;
     }
  }

  public Entity getEntity() {
    return this._en;
  }

  @Override
  public void setValueAt(Object aValue, int rowIndex, int columnIndex)   {
     // Changes only the table copy and notifies listeners; the entity is untouched until
     // saveAttributes().
     this._data[rowIndex][columnIndex] = aValue;
     fireTableCellUpdated(rowIndex,columnIndex);
  }


  
  @Override
  public int getColumnCount() {
     return this._columnNames.length;
  }

  @Override
  public int getRowCount() {
     return this._data.length;
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
     return this._data[rowIndex][columnIndex];
  }

  public Object getValueAt(int rowIndex) {
     return this._list.get(rowIndex);
  }

  /**
   * Used by the panel to size the text editor for each row.
   */
  public int getRowValueLength(int row) {
    return _rowValueLengths[row];
  }

  /**
   * Writes column 2 of row i to VALUE_KEYS[i]; an attribute that fails to set is logged and the
   * loop continues with the next.
   */
  public void saveAttributes() {
    for(int i = 0; i < VALUE_KEYS.length; i++) {
       try {
        _en.setAttribute(VALUE_KEYS[i], getValueAt(i, 2));
      } catch (AttributeSetException ase) {
        LogHandler.log(LogHandler.ERROR,"",ase);
      }
    }
  }
  
  public void save() {
  }

}
