/*
 * Shows the contacts linked to a customer or provider in a five-column table (primary-contact and
 * primary-approver check boxes, then name, telephone and e-mail), with add, remove and properties
 * buttons below it. The nested table model wraps each contact entity in a Contact row that caches
 * its text and holds its two flags. When a flag is set to true through setValueAt, that flag is
 * cleared on every other row. The owning ContactsPane supplies the initial lists, receives removed
 * contacts back through replaceContact and pushes added ones in through addContact. The add and
 * properties listeners set lastAdd or edited, which refresh later reads to append the created
 * contact or copy the edited fields back into the selected row.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.visuals.ActionProvider;
import com.ralnoro.solutions.app.visuals.util.AbstractActionProvider;
import com.ralnoro.solutions.app.visuals.util.ActionProviderMouseHandler;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.EntityVector;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.util.CheckBoxCellEditor;
import com.ralnoro.solutions.itms.slm.app.visuals.util.CheckBoxRenderer;
import com.ralnoro.solutions.itms.slm.app.visuals.util.PropertyTable;
import com.ralnoro.swing.util.Action;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.AbstractTableModel;

/**
 * Stacks the scrolled table, a 10-pixel gap and the button row on a vertical BoxLayout, all
 * left-aligned.
 */
public class ContactTable extends JPanel {

	private App _app = null;
	private Entity _entity = null;
	private PropertyTable _table = null;
	private Object _currentSelection = null;
	private ActionProvider _actionProvider = null;
	private String _parentType = null;
	private Action _addAction = null; // variable to hold the add button action

	private Action _propertiesAction = null; // variable to hold the properties button action

	private InternalTableModel _model = null;
	private ContactsPane _cp = null;

	private JButton _removeButton = null;
	private JButton _openButton = null; // 'open / properties' button
	private JButton newButton = null;
	/**
	 * Set by the add button's listener and cleared by refresh once it has appended the contact
	 * found under the add action's _createdObject.
	 */
	private boolean lastAdd = false;
	/**
	 * Set by the properties listener and by the double-click provider, and cleared by the add
	 * listener; while true, refresh copies NAME, PHONE and EMAIL from the properties action's
	 * selected object into the selected row.
	 */
	public boolean edited = false;
	/**
	 * Always this panel; the action provider reaches the panel's edited flag and passes it as
	 * _component through this field.
	 */
	private ContactTable ct;

	/**
	 * Preferred size given to each of the three buttons.
	 */
	private static final java.awt.Dimension BUTTON_SIZE = new java.awt.Dimension(
	        120, 25);

	/**
	 * The list entities become rows in the given order. For primaryContact and primaryApprover
	 * only the entity at index 0 is read, and its ID attribute decides which row starts with that
	 * flag ticked.
	 */
	public ContactTable(App app, List list, List primaryApprover,
	        List primaryContact, ContactsPane cp) {
		super(false);
		_app = app;
		_cp = cp;
		ct = this;

		new JPanel(false);
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		this.setAlignmentX(Component.LEFT_ALIGNMENT);

		_model = new InternalTableModel(this, getApp(), list, primaryApprover,
		        primaryContact);
		_table = new PropertyTable(_model);
		_table.addMouseListener(new ActionProviderMouseHandler(
		        getActionProvider()));

		_table.setRowSelectionAllowed(true);

		// setup the cell editors and renderers
		for (int i = 0; i < _model.getRowCount(); i++) {
			_table.addRendererForRow(i, new CheckBoxRenderer());
			_table.addEditorForRow(i, new CheckBoxCellEditor());
		}

		JScrollPane scrollPane = new JScrollPane(_table);
		scrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);
		scrollPane.setPreferredSize(new Dimension(500, 250));
		this.add(scrollPane);
		this.add(Box.createRigidArea(new Dimension(0, 10)));
		this.add(getButtons());

		// Must follow getButtons, which creates _removeButton and _openButton; built any earlier,
		// the focus listener would be handed null buttons.
		_table.addFocusListener(new StopOnFocusLost(_table, _removeButton,
		        _openButton));
	}

	/**
	 * Builds the add, remove and properties buttons in a one-row, three-column grid, in that
	 * order, and records the references the focus listener and refresh later enable and disable.
	 */
	public JPanel getButtons() {

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new AutoSizingGridLayout(1, 3, 5, 5));
		buttonPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

		String removeL = RB.getString("ProviderMinusButton.txt");

		// add button
		String actionKey = "ContactsPanel.addButton";

		// The parent type and parent entity are put on the add action under _contactParentType and
		// _contactParentEntity, so the action can read them when it runs; the properties action
		// gets the parent type only.
		_addAction = _app.getActionMap().getAction(actionKey);
		newButton = new JButton(_addAction);
		// Runs besides the action itself and marks the next refresh as following an add.
		newButton.addActionListener(new addListener(this));

		String parentType = _cp.getParentType();
		newButton.getAction().putValue("_contactParentType", parentType);

		Entity parentEnt = _cp.getParentEntity();
		newButton.getAction().putValue("_contactParentEntity", parentEnt);

		// remove button
		_removeButton = Mnemonics.createMnemonicButtonLabel(new JButton(),
		        removeL);
		_removeButton
		        .setToolTipText(RB.getString("Tooltip.RemoveContact.txt"));
		_removeButton.addActionListener(new removeContactListener());
		_removeButton.setEnabled(false); // disabled until something is selected

		// properties button
		actionKey = "ContactsPanel.propertiesButton";
		_propertiesAction = _app.getActionMap().getAction(actionKey);
		_openButton = new JButton(_propertiesAction);
		_openButton.setEnabled(false); // disable until something is selected
		// Marks the next refresh as following an edit.
		_openButton.addActionListener(new propertiesListener(this));
		_openButton.getAction().putValue("_contactParentType", parentType);

		setButtonSize(_openButton);
		setButtonSize(_removeButton);
		setButtonSize(newButton);

		buttonPanel.add(newButton);
		buttonPanel.add(_removeButton);
		buttonPanel.add(_openButton);

		//update the actions for the objectTable
		updateActions();

		return buttonPanel;
	}

	private void setButtonSize(JButton button) {
		button.setPreferredSize(BUTTON_SIZE);
	}

	/**
	 * Puts the selected row's entity on the properties action only when a row is selected
	 * (getSelectedRow returns -1 otherwise), so with no selection the action keeps the entity it
	 * last held. Every call also sets this panel as _component on both actions and resets the add
	 * action's _createObject to null.
	 */
	public void updateActions() {
		int _selectedRow = _table.getSelectedRow();
		if (_selectedRow > -1) {
			_propertiesAction.putValue("_selectedObject", _model
			        .getContactEntity(_selectedRow));
		}

		_addAction.putValue("_component", this);
		_addAction.putValue("_createObject", null);
		_propertiesAction.putValue("_component", this);

	}

	// ****************************************************************
	// getters and setters for instance variables
	// ****************************************************************
	// ****************************************************************

	public ActionProvider getActionProvider() {
		// Created on first use; the constructor calls this for the mouse handler, so the provider
		// exists before the table can be clicked.
		if (null == _actionProvider) {
			_actionProvider = new InternalActionProvider(this, this);
		}
		return _actionProvider;
	}

	public App getApp() {
		return _app;
	}

	public Entity getEntity() {
		return _entity;
	}

	public InternalTableModel getModel() {
		return _model;
	}

	// removes the contact from _table and puts it back in add list pane
	public void removeSelectedContact() {
		// The entity is read before its row is removed so it can go back to the add panel; the
		// model fires no event on removal, hence the explicit fireTableDataChanged, and both
		// buttons are disabled because no row is selected any more.
		int _selectedRow = _table.getSelectedRow();
		Entity selContact = _model.getContactEntity(_selectedRow);
		_cp.replaceContact(selContact);
		_model.removeContact(_selectedRow);
		_model.fireTableDataChanged();
		_table.revalidate();
		_table.repaint();
		_removeButton.setEnabled(false);
		_openButton.setEnabled(false);
	}

	//add the contact to the table
	public void addContact(Entity contact) {

		// The new row is appended last, so its index is size - 1: with 3 rows, the list holds 4
		// after the add and the check-box renderer and editor go to row 3. The model's addContact
		// fires no event, so fireTableDataChanged follows.
		_model.addContact(contact);
		_table.addRendererForRow(_model._contactList.size() - 1,
		        new CheckBoxRenderer());
		_table.addEditorForRow(_model._contactList.size() - 1,
		        new CheckBoxCellEditor());
		_model.fireTableDataChanged();
		_table.revalidate();
		_table.repaint();
		_removeButton.setEnabled(false);
		_openButton.setEnabled(false);

	}

	class removeContactListener implements ActionListener {

		public void actionPerformed(ActionEvent event) {
			removeSelectedContact();
			// Returns default focus to the add button after the removal.
			newButton.requestDefaultFocus();

		}

	}

	class addListener implements ActionListener {
		private ContactTable _ct = null;

		addListener(ContactTable ct) {
			_ct = ct;
		}

		/**
		 * Pressing add also clears edited, so the next refresh skips the copy-back branch.
		 */
		public void actionPerformed(ActionEvent event) {
			lastAdd = true;
			edited = false;
		}

	}

	class propertiesListener implements ActionListener {
		private ContactTable _ct = null;

		propertiesListener(ContactTable ct) {
			_ct = ct;
		}

		/**
		 * Pressing properties clears lastAdd, so the next refresh does not append a contact.
		 */
		public void actionPerformed(ActionEvent event) {
			lastAdd = false;
			edited = true;
		}

	}

	/**
	 * Enables the remove and properties buttons only while a row is selected,
	 * whenever the table gains or loses focus.
	 */
	class StopOnFocusLost implements FocusListener {
		PropertyTable _table = null;
		int _row;
		JButton _rbutton = null;
		JButton _pbutton = null;

		public StopOnFocusLost(PropertyTable table, JButton rbutton,
		        JButton pbutton) {
			_table = table;
			_rbutton = rbutton;
			_pbutton = pbutton;
		}

		public void focusGained(FocusEvent event) {
			// -1 means no row is selected, which disables both buttons.
			_row = _table.getSelectedRow();
			if (_row > -1) {
				_rbutton.setEnabled(true);
				_pbutton.setEnabled(true);
			} else {
				_rbutton.setEnabled(false);
				_pbutton.setEnabled(false);
			}
			// Also refreshes the entity that the properties action holds for the current
			// selection.
			updateActions();
		}

		public void focusLost(FocusEvent event) {
			_row = _table.getSelectedRow();
			if (_row > -1) {
				_rbutton.setEnabled(true);
				_pbutton.setEnabled(true);
			} else {
				_rbutton.setEnabled(false);
				_pbutton.setEnabled(false);
			}
			updateActions();
		}
	}

	public void saveAttributes() {
		_model.saveAttributes();
	}

	/**
	 * Updates the table after a contact was created through the add action or
	 * edited through the properties action.
	 */
	public void refresh() {
		// lastAdd and edited are set by the add and properties button listeners, so each is false
		// until its button has been pressed; lastAdd is cleared once the created contact has been
		// appended.
		if (lastAdd) {
			// Reads the entity left under _createdObject on the add action and appends it as a new
			// row.
			Entity Contact = (Entity) _addAction.getValue("_createdObject");
			_model.addContact(Contact);
			lastAdd = false;

		}
		if (edited) {
			Entity Contact = (Entity) _propertiesAction
			        .getValue("_selectedObject");
			// The row is the table's current selection, and columns 2, 3 and 4 are name, phone and
			// e-mail; each setValueAt call fires a cell update for that cell.
			int row = _model.getSelectedRow();
			String name = (String) Contact.getAttribute("NAME");
			String phone = (String) Contact.getAttribute("PHONE");
			String email = (String) Contact.getAttribute("EMAIL");
			_model.setValueAt(name, row, 2);
			_model.setValueAt(phone, row, 3);
			_model.setValueAt(email, row, 4);
			_model.setSelectedRow(row);

		}
		// Gives the last row a check-box renderer and editor, which covers a row appended just
		// above.
		_table.addRendererForRow(_model._contactList.size() - 1,
		        new CheckBoxRenderer());
		_table.addEditorForRow(_model._contactList.size() - 1,
		        new CheckBoxCellEditor());
		// A row that is -1 or not below the row count is reset to 0 before it reaches
		// setRowSelectionInterval.
		int row = _model.getSelectedRow();
		if (row < 0 || row >= _table.getRowCount()) {
			row = 0;
		}
		// Example of the clamp above: with 4 rows and no selection, row is -1 and becomes 0, so
		// after the data-changed event the first row is selected again.
		_model.fireTableDataChanged();
		_table.revalidate();

		_table.repaint();

		_model.setSelectedRow(row);
		// A row is selected at this point, so both buttons are enabled.
		_removeButton.setEnabled(true);
		_openButton.setEnabled(true);
	}

	// ****************************************************************
	// InternalActionProvider, supplies the double-click action for the table.
	// ****************************************************************
	// ****************************************************************
	static class InternalActionProvider extends AbstractActionProvider {

		/**
		 * Gives the provider access to the panel's model, application and ct field.
		 */
		private final ContactTable owner;

		public InternalActionProvider(ContactTable owner, ContactTable ct) {
			this.owner = owner;
		}

		/**
		 * Looks up DoubleClick.CONTACT in the action map and falls back to DoubleClick.Default
		 * when that lookup throws or returns null. A found action receives the contact at the
		 * selected row as _selectedObject and the panel as _component. edited is set even when
		 * neither key yields an action.
		 */
		public Action getDoubleClickAction() {

			// get the selected row in the model for the contact list
			int selectedRow = owner._model.getSelectedRow();
			Entity contact = owner._model.getContactEntity(selectedRow);
			Action a = null;
			String key = null;
			String prefix = "DoubleClick";

			key = prefix + ".CONTACT";

			try {
				a = owner._app.getActionMap().getAction(key);
			} catch (Exception e) {
				// falls back to the default action below
			}

			if (null == a) {
				key = prefix + ".Default";
				a = owner._app.getActionMap().getAction(key);
			}

			if (null != a) {
				a.putValue("_selectedObject", contact);
				a.putValue("_component", owner.ct);
			}

			owner.ct.edited = true;
			return a;

		}

	} // end inner class

	// ****************************************************************
	// ****************************************************************
	// internal model for the table
	// ****************************************************************
	// ****************************************************************

	static class InternalTableModel extends AbstractTableModel {

		private String _columnNames[]; // the column names
		private ArrayList _contactList; // an array of contacts
		private App _app = null; // the application
		private Entity _en = null;
		private Connection _conn = null;
		private int _selectedRow = 0; // variable to hold the selectedRow so that it can be remembered

		/**
		 * Used to read and set the table's selection and to reach the add button.
		 */
		private final ContactTable owner;

		// constructor, the owning table is specified so that its table and
		// buttons can be reached
		public InternalTableModel(ContactTable owner, App ap, List list,
		        List primaryApprover, List primaryContact) {
			this.owner = owner;
			_app = ap;
			_en = null;
			_conn = null;
			_selectedRow = 0;

			_app = ap;

			// Header order matches the switch cases in getValueAt and setValueAt: 0 primary
			// contact, 1 primary approver, 2 name, 3 telephone, 4 e-mail.
			_columnNames = new String[5];
			_columnNames[0] = RB
			        .getString("ContactsTableModel.primaryContact.txt");
			_columnNames[1] = RB
			        .getString("ContactsTableModel.primaryApprover.txt");
			_columnNames[2] = RB.getString("ContactsTableModel.name.txt");
			_columnNames[3] = RB.getString("ContactsTableModel.telephone.txt");
			_columnNames[4] = RB.getString("ContactsTableModel.email.txt");

			_contactList = new ArrayList();
			// With an empty list no rows are built and the two primary lists are not read.
			if (list.size() != 0) {

				Entity primaryContactEntity = null;
				String primaryContactEntityID = null;
				// Only the first entity of each primary list counts. If it has ID 7 and the third
				// listed entity also has ID 7, row 2 starts with that flag ticked; with an empty
				// primary list no row gets the flag.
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

				for (int i = 0; i < list.size(); i++) {
					Entity myEntity = (Entity) list.get(i);
					// Building the Contact also sets the entity's STATUS attribute to unchanged.
					Contact contact = new Contact(myEntity);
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

		// get the selected row
		protected int getSelectedRow() {
			// Reads the live selection from the table rather than the cached field, so it returns
			// -1 when nothing is selected; the field is only refreshed as a side effect.
			_selectedRow = owner._table.getSelectedRow();
			return _selectedRow;
		}

		// set the selected row
		protected void setSelectedRow(int row) {
			// Selects exactly the one row given; refresh clamps its row to a valid index before
			// calling this.
			owner._table.setRowSelectionInterval(row, row);
			_selectedRow = row;
		}

		/**
		 * Returns the row entities in a new Vector sorted by EntityVector.SortbyName; the table's
		 * own row order is left as it is.
		 */
		public List getContactList() {
			Vector v = new Vector();
			int listSize = this._contactList.size();
			for (int i = 0; i < listSize; i++) {
				Entity ent = ((Contact) this._contactList.get(i)).getEntity();
				v.add(ent);
			}
			// sort the list of contacts
			v = EntityVector.SortbyName(v);
			return v;
		}

		public String getColumnName(int column) {
			return _columnNames[column];
		}

		/**
		 * Only the two check-box columns can be edited in the table; the text columns change only
		 * through setValueAt calls such as those in refresh.
		 */
		public boolean isCellEditable(int rowIndex, int columnIndex) {

			if (columnIndex != 0 && columnIndex != 1)
				return false;
			else
				return true;
		}

		/**
		 * Values are cast without checks, so columns 0 and 1 expect a Boolean and columns 2 to 4 a
		 * String. The text columns only change the row's cached copy, not its entity, and do not
		 * set the row's changed mark.
		 */
		public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
			Contact c = (Contact) _contactList.get(rowIndex);
			switch (columnIndex) {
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
				c.setPhone((String) aValue);
				break;
			case 4:
				c.setEmail((String) aValue);
				break;
			default:
				break;
			}
			fireTableCellUpdated(rowIndex, columnIndex);
		}

		public int getColumnCount() {
			return _columnNames.length;
		}

		public int getRowCount() {
			return _contactList.size();
		}

		/**
		 * An unknown column returns null.
		 */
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
				return c.getPhone();
			case 4:
				return c.getEmail();
			default:
				return null;
			}
		}

		/**
		 * Scans all of the contacts and sets the primary contact attribute on only
		 * the primary contact.
		 */
		public void setPrimaryContact(Contact primary, Boolean flag) {
			// A flag other than Boolean.FALSE takes the exclusive branch: ticking row 2 of 4 sets
			// row 2 to TRUE and rows 0, 1 and 3 to FALSE. Every row touched is then marked
			// changed, so saveAttributes later marks all of them.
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
		 * Scans all of the contacts and sets the primary approver attribute on only
		 * the primary approver.
		 */
		public void setPrimaryApprover(Contact primary, Boolean flag) {
			// Same exclusive rule as setPrimaryContact, applied to the approver flag.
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
		 * Scans all of the contacts and saves them, only changed contacts are
		 * marked as changed.
		 */
		public void saveAttributes() {
			// A row whose flags were set since it was built gets STATUS changed on its entity;
			// other rows keep the unchanged status their constructor set.
			int listSize = _contactList.size();
			for (int i = 0; i < listSize; i++) {
				Contact c = (Contact) _contactList.get(i);
				c.saveAttributes();
			}
		}

		// gets the entity at the provided row
		public Entity getContactEntity(int row) {
			Contact c = (Contact) _contactList.get(row);
			return c.getEntity();
		}

		public List getEntityList() {
			Vector v = new Vector();
			int listSize = this._contactList.size();
			for (int i = 0; i < listSize; i++) {
				Contact c = (Contact) this._contactList.get(i);
				v.add(c.getEntity());
			}
			return v;
		}

		public List getPrimaryApprover() {
			Vector v = new Vector();
			int listSize = this._contactList.size();
			for (int i = 0; i < listSize; i++) {
				Contact c = (Contact) this._contactList.get(i);
				// Stops at the first flagged row, so the result holds at most one entity and is
				// empty when no row is flagged.
				if (c.getPrimaryApprover()) {
					v.add(c.getEntity());
					return v;
				}
			}
			return v;
		}

		public List getPrimaryContact() {
			Vector v = new Vector();
			int listSize = this._contactList.size();
			for (int i = 0; i < listSize; i++) {
				Contact c = (Contact) this._contactList.get(i);
				if (c.getPrimaryContact()) {
					v.add(c.getEntity());
					return v;
				}
			}
			return v;
		}

		/**
		 * Removes every row whose entity is the same object as e, compared by identity rather than
		 * equals, and sends default focus to the add button after each removal.
		 */
		public void removeContact(Entity e) {
			int listSize = this._contactList.size();
			for (int i = 0; i < listSize; i++) {
				Contact c = (Contact) _contactList.get(i);
				if (c.getEntity() == e) {
					_contactList.remove(c);
					// the list shrank, so stay on this index
					i--;
					listSize--;
					owner.newButton.requestDefaultFocus();
				}
			}
		}

		public void removeContact(int row) {
			// ArrayList.remove throws IndexOutOfBoundsException for a row outside the list, such
			// as -1.
			_contactList.remove(row);
			owner.newButton.requestDefaultFocus();
		}

		/**
		 * Fires no table event; callers fire fireTableDataChanged themselves.
		 */
		public void addContact(Entity e) {
			Contact c = new Contact(e);
			_contactList.add(c);
		}

		/**
		 * Holds one row's state: the wrapped entity, the two flags, copies of NAME, EMAIL and
		 * PHONE taken once at construction, and _changed, which only the flag setters set.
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

				try {
					// Resets the entity's STATUS whenever a row is built; a failure is logged and
					// the row is still created.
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
				_name = name;
			}

			public String getName() {
				return _name;
			}

			public void setEmail(String email) {
				_email = email;
			}

			public String getEmail() {
				return _email;
			}

			public void setPhone(String phone) {
				_phone = phone;
			}

			public String getPhone() {
				return _phone;
			}

			public Entity getEntity() {
				return _entity;
			}

			/**
			 * Writes only the STATUS marker; the flags and the cached text are not written back to
			 * the entity here.
			 */
			public void saveAttributes() {
				if (_changed) {
					try {
						_entity.setAttribute("STATUS", "changed");
					} catch (AttributeSetException e) {
						LogHandler.log(LogHandler.ERROR, "", e);
					}
				}
			}
		}
	}
}
