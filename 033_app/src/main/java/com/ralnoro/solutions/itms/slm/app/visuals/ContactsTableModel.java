/*
 * Adapts a list of contact entities to a five-column Swing table: two primary flags, then name,
 * email and telephone. The constructor wraps each entity in an inner Contact that holds the
 * editable values, and marks as primary the row whose ID matches the first entity of the given
 * primary-contact or primary-approver list. Table edits go through setValueAt into Contact, which
 * records that it changed. Callers then call saveAttributes to copy the edited values back onto
 * the entities, and read the primary selections back with getPrimaryContact and
 * getPrimaryApprover.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class ContactsTableModel extends AbstractTableModel {

  private String[] _columnNames;

  /**
   * Holds Contact rows in table order, so row index equals list index throughout.
   */
  private ArrayList _contactList;

  /**
   * Static, so every instance shares these and each new model replaces _app for all of them.
   */
  private static App _app = null;
  private static Entity _en = null;
  private static Connection _conn = null;

  public ContactsTableModel(App app, List contactList, List primaryApprover,
      List primaryContact) {
    _app = app;
    _columnNames = new String[5];

    _columnNames[0] = RB.getString("ContactsTableModel.primaryContact.txt");
    _columnNames[1] = RB.getString("ContactsTableModel.primaryApprover.txt");
    _columnNames[2] = RB.getString("ContactsTableModel.name.txt");
    _columnNames[3] = RB.getString("ContactsTableModel.email.txt");
    _columnNames[4] = RB.getString("ContactsTableModel.telephone.txt");
    // An empty contactList leaves the model with zero rows, and the primary lists are then never
    // read.
    _contactList = new ArrayList();
    if (contactList.size() != 0) {
      Entity primaryContactEntity = null;
      String primaryContactEntityID = null;
      // Only the first entity of each primary list is used; an empty list leaves its ID null, so
      // no row is flagged.
      if (primaryContact.size() != 0) {
        primaryContactEntity = (Entity) primaryContact.get(0);
        primaryContactEntityID = (String) primaryContactEntity
            .getAttribute("ID");
      }
      Entity primaryApproverEntity = null;
      String primaryApproverEntityID = null;
      if (primaryApprover.size() != 0) {
        primaryApproverEntity = (Entity) primaryApprover.get(0);
        primaryApproverEntityID = (String) primaryApproverEntity
            .getAttribute("ID");
      }
      for (int i = 0; i < contactList.size(); i++) {
        Entity myEntity = (Entity) contactList.get(i);
        Contact contact = new Contact(myEntity);
        // Rows are matched by the string value of their ID attribute, not by entity identity, so
        // an equal ID on a different Entity object still marks the row.
        if (primaryContactEntityID != null) {
          if (primaryContactEntityID.equals((String) myEntity
              .getAttribute("ID"))) {
            contact.setPrimaryContact(Boolean.TRUE);
          }
        }
        if (primaryApproverEntityID != null) {
          if (primaryApproverEntityID.equals((String) myEntity
              .getAttribute("ID"))) {
            contact.setPrimaryApprover(Boolean.TRUE);
          }
        }
        _contactList.add(contact);
      }
    }
  }

  @Override
  public Class getColumnClass(int c) {
    // The two primary flags are Boolean; name, email and telephone are String.
    return (c == 0 || c == 1) ? Boolean.class : String.class;
  }

  /**
   * Returns a new Vector of the wrapped entities in row order; the edited values are not on them
   * until saveAttributes has run.
   */
  public List getContactList() {
    Vector v = new Vector();
    int listSize = _contactList.size();
    for (int i = 0; i < listSize; i++) {
      Entity ent = ((Contact) _contactList.get(i)).getEntity();
      v.add(ent);
    }
    return v;
  }

  @Override
  public String getColumnName(int column) {
    return _columnNames[column];
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    // Every cell, the flags included, can be edited.
    return true;
  }

  @Override
  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    Contact c = (Contact) _contactList.get(rowIndex);
    switch (columnIndex) {
    // The flag columns go through the model-level setters so that making one row primary clears
    // the flag on every other row.
    case 0:
      setPrimaryContact(c, (Boolean) aValue);
      break;
    case 1:
      setPrimaryApprover(c, (Boolean) aValue);
      break;
    case 2:
      c.setName((String) aValue);
      break;
    case 3:
      c.setEmail((String) aValue);
      break;
    case 4:
      c.setPhone((String) aValue);
      break;
    }
    fireTableCellUpdated(rowIndex, columnIndex);
  }

  @Override
  public int getColumnCount() {
    return _columnNames.length;
  }

  @Override
  public int getRowCount() {
    return _contactList.size();
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    Contact c = (Contact) _contactList.get(rowIndex);
    switch (columnIndex) {
    case 0:
      return c.getPrimaryContact();
    case 1:
      return c.getPrimaryApprover();
    case 2:
      return c.getName();
    case 3:
      return c.getEmail();
    case 4:
      return c.getPhone();
    default:
      return null;
    }
  }

  /**
   * Keeps at most one primary contact: any flag other than the Boolean.FALSE constant, null
   * included, sets this row TRUE and every other row FALSE; FALSE clears only this row. With three
   * rows, passing TRUE for row 1 leaves FALSE, TRUE, FALSE.
   */
  public void setPrimaryContact(Contact primary, Boolean flag) {
    if (flag != Boolean.FALSE) {
      for (int i = 0; i < _contactList.size(); i++) {
        Contact c = (Contact) _contactList.get(i);
        if (c == primary) {
          c.setPrimaryContact(Boolean.TRUE);
        } else {
          c.setPrimaryContact(Boolean.FALSE);
        }
      }
    } else {
      primary.setPrimaryContact(Boolean.FALSE);
    }
  }

  /**
   * Same one-primary rule as setPrimaryContact, applied to the approver flag.
   */
  public void setPrimaryApprover(Contact primary, Boolean flag) {
    if (flag != Boolean.FALSE) {
      for (int i = 0; i < _contactList.size(); i++) {
        Contact c = (Contact) _contactList.get(i);
        if (c == primary) {
          c.setPrimaryApprover(Boolean.TRUE);
        } else {
          c.setPrimaryApprover(Boolean.FALSE);
        }
      }
    } else {
      primary.setPrimaryApprover(Boolean.FALSE);
    }
  }

  /**
   * Writes back only rows that were edited; see Contact.saveAttributes.
   */
  public void saveAttributes() {
    int listSize = _contactList.size();
    for (int i = 0; i < listSize; i++) {
      Contact c = (Contact) _contactList.get(i);
      c.saveAttributes();
    }
  }

  public Entity getContactEntity(int row) {
    Contact c = (Contact) _contactList.get(row);
    return c.getEntity();
  }

  public List getEntityList() {
    Vector v = new Vector();
    int listSize = _contactList.size();
    for (int i = 0; i < listSize; i++) {
      Contact c = (Contact) _contactList.get(i);
      v.add(c.getEntity());
    }
    return v;
  }

  /**
   * Returns a Vector holding at most one entity, the first row flagged as approver, or an empty
   * Vector if none is.
   */
  public List getPrimaryApprover() {
    Vector v = new Vector();
    int listSize = _contactList.size();
    for (int i = 0; i < listSize; i++) {
      Contact c = (Contact) _contactList.get(i);
      if (c.getPrimaryApprover()) {
        v.add(c.getEntity());
        break;
      }
    }
    return v;
  }

  /**
   * Returns a Vector holding at most one entity, the first row flagged as primary contact, or an
   * empty Vector if none is.
   */
  public List getPrimaryContact() {
    Vector v = new Vector();
    int listSize = _contactList.size();
    for (int i = 0; i < listSize; i++) {
      Contact c = (Contact) _contactList.get(i);
      if (c.getPrimaryContact()) {
        v.add(c.getEntity());
        break;
      }
    }
    return v;
  }

  /**
   * Compares by reference and removes every row that wraps this exact Entity object, not only the
   * first.
   */
  public void removeContact(Entity e) {
    int listSize = _contactList.size();
    for (int i = 0; i < listSize; i++) {
      Contact c = (Contact) _contactList.get(i);
      if (c.getEntity() == e) {
        _contactList.remove(c);
        // the list shrank; stay on the same index
        i--;
        listSize--;
      }
    }
  }

  public void removeContact(int row) {
    _contactList.remove(row);
  }

  /**
   * The new row starts with both flags FALSE and its entity's STATUS set to unchanged by the
   * Contact constructor.
   */
  public void addContact(Entity e) {
    Contact c = new Contact(e);
    _contactList.add(c);
  }

  /**
   * Editable copy of one contact's values; every setter sets _changed, even when the new value
   * equals the old one.
   */
  class Contact {
    Entity _entity = null;
    Boolean _primaryApprover = null;
    Boolean _primaryContact = null;
    String _name = null;
    String _email = null;
    String _phone = null;
    boolean _changed = false;

    public Contact(Entity entity) {
      _primaryApprover = Boolean.FALSE;
      _primaryContact = Boolean.FALSE;
      _name = (String) entity.getAttribute("NAME");
      _email = (String) entity.getAttribute("EMAIL");
      _phone = (String) entity.getAttribute("PHONE");
      _entity = entity;
      // Each entity starts as unchanged when wrapped; saveAttributes later turns it to changed for
      // edited rows.
      try {
        entity.setAttribute("STATUS", "unchanged");
      } catch (AttributeSetException e) {
        LogHandler.log(LogHandler.ERROR, "", e);
      }
    }

    public void setPrimaryApprover(Boolean flag) {
      _primaryApprover = flag;
      _changed = true;
    }

    public Boolean getPrimaryApprover() {
      return _primaryApprover;
    }

    public void setPrimaryContact(Boolean flag) {
      _primaryContact = flag;
      _changed = true;
    }

    public Boolean getPrimaryContact() {
      return _primaryContact;
    }

    public void setName(String name) {
      _changed = true;
      _name = name;
    }

    public String getName() {
      return _name;
    }

    public void setEmail(String email) {
      _changed = true;
      _email = email;
    }

    public String getEmail() {
      return _email;
    }

    public void setPhone(String phone) {
      _changed = true;
      _phone = phone;
    }

    public String getPhone() {
      return _phone;
    }

    public Entity getEntity() {
      return _entity;
    }

    /**
     * Writes the row once any of its cells was set. Making one row primary sets the flag of every
     * row, so each row is written then, even when its flags were only set to FALSE.
     */
    public void saveAttributes() {
      if (_changed) {
        try {
          _entity.setAttribute("NAME", _name);
          _entity.setAttribute("EMAIL", _email);
          _entity.setAttribute("PHONE", _phone);
          _entity.setAttribute("STATUS", "changed");
        } catch (AttributeSetException e) {
          LogHandler.log(LogHandler.ERROR, "", e);
        }
      }
    }
  }
}
