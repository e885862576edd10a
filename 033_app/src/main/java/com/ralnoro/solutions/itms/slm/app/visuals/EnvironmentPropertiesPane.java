package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.app.visuals.ActionProvider;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.PanelInterfaceTabbedPane;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.Environment;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.visuals.util.CheckBoxCellEditor;
import com.ralnoro.solutions.itms.slm.app.visuals.util.CheckBoxRenderer;
import com.ralnoro.solutions.itms.slm.app.visuals.util.ComboBoxCellEditor;
import com.ralnoro.solutions.itms.slm.app.visuals.util.ComboBoxRenderer;
import com.ralnoro.solutions.itms.slm.app.visuals.util.PropertyTable;
import com.ralnoro.solutions.itms.slm.app.visuals.util.TableClipboardMouseListener;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;

/**
 * This class is the dialog for creating Environment entity. It does
 * not need "What," "Where", "Who" or "When" tabs.
 */

public class EnvironmentPropertiesPane extends PanelInterfaceTabbedPane {

	private ActionProvider _actionProvider = null;

	private App _app;

	private Environment _obj;

	private GeneralPane _generalPane;

	// used for resizing the table column with
	public PropertyTable table = null;

	static final int HOSTOS_ROW = 4;

	static final int SPAWNER_ROW = 5;

	static final int AUTHENTICATION_ROW = 6;

	static final int USESHARE_ROW = 11;

	static final int SHARESERVICE_ROW = 12;

	/**
	 * Empty constructor; no GUI is built.
	 */
	public EnvironmentPropertiesPane() {
	}

	/**
	 * Environment Constructor.
	 * 
	 * @param myApp
	 *            the SLM application reference
	 */
	public EnvironmentPropertiesPane(App myApp) {
		this(myApp, new Environment(myApp.getConfiguration()));
	}

	/**
	 * Environment Properties Pane Constructor.
	 * 
	 * @param myApp
	 *            the SLM application reference
	 */
	public EnvironmentPropertiesPane(App myApp, Environment myEntity) {
		// The general pane below builds the table model from this entity and casts it to
		// Environment to clone it, so a null entity fails while the GUI is built; the
		// one-argument constructor passes a new environment.
		super();

		_app = myApp;
		_obj = myEntity;

		// The GUI is created before the validation style is set, because getPanel() is used for
		// the client property.
		createGUI();
		this.getPanel().putClientProperty(Dialog.VALIDATION_STYLE_KEY,
				Dialog.VALIDATE_ON_CLOSE);

	}

	public App getApp() {
		return _app;
	}

	public Environment getSelectedObject() {
		return _obj;
	}

	// ------------------------------------------------------------------------
	// Constructs the GUI
	// ------------------------------------------------------------------------

	public void createGUI() {
		this.setDialogTitle(RB.getString("EnvironmentPropertiesPane.title.txt"));

		// The index -1 passed here is the one the single General tab is added with.
		super.addPanel(-1, getGeneralPane());
	}

	// ------------------------------------------------------------------------
	// Abstract or otherwise overridden methods
	// ------------------------------------------------------------------------

	/**
	 * Event handler for the dialog's OK button.
	 */

	public void onApply() {
		// Validation shows its own message dialogs; the dialog is told only whether the name and
		// share service passed.
		this.setContentsValid(_generalPane.isContentsValid());
	}

	/**
	 * Event handler for the dialog's Close button. This may also be called from
	 * the dialog's Cancel button.
	 */
	public void onClose() {
		// Attributes are copied to the real entity only when the dialog was not cancelled; a
		// cancel leaves the entity as it was.
		if (!wasCancelled()) {
			_generalPane.saveAttributes();
		}
	}

	/**
	 * Retrieves the current help ID for this dialog. The help ID is ultimately
	 * decided in this method.
	 * 
	 * @return the unique help ID for the this dialog.
	 */
	public String getHelpID() {
		return "environment_props";
	}

	// =========================================================================
	// Child-panel Section Methods
	// =========================================================================

	/**
	 * Returns the General Pane, displaying all properties of the selected
	 * environment, instantiating it first if necessary.
	 * 
	 * @see #getSelectedObject()
	 */
	protected GeneralPane getGeneralPane() {
		// The pane is built lazily and cached, so createGUI and later onApply/onClose all use the
		// same instance and table model.
		if (_generalPane == null) {
			_generalPane = new GeneralPane(this, getApp(), getSelectedObject());
			_generalPane.setTabTitle(getDefaultGeneralPaneTabTitle());
		}

		return _generalPane;
	}

	/**
	 * The title of the general pane.
	 */
	protected String getDefaultGeneralPaneTabTitle() {
		return RB.getString("EnvironmentPropertiesPane.title.txt");
	}

	// =========================================================================
	// Inner Sections of EnvironmentPropertiesPane
	// =========================================================================

	// =========================================================================
	// GeneralPane Class
	//
	// This nested class represents the general pane within a
	// EnvironmentPropertiesPane
	// =========================================================================

	static class GeneralPane extends AbstractPanel {

		private App _app = null;

		private Entity _entity = null;

		AttributeTableModel _model = null;

		private final EnvironmentPropertiesPane pane;

		public GeneralPane(EnvironmentPropertiesPane pane, App app, Entity ent) {
			this.pane = pane;
			_app = app;
			_entity = ent;
			createGUI();
		}

		public void onApply() {
			// override placement for containing objects
		}

		public App getApp() {
			return _app;
		}

		public Entity getEntity() {
			return _entity;
		}

		/**
		 * Creates the GUI
		 */
		public void createGUI() {
			JComponent container = getPanel();
			container.setLayout(new BoxLayout(container, BoxLayout.PAGE_AXIS));
			JPanel panel = new JPanel();
			panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));

			_model = new AttributeTableModel(pane, _app, _entity);

			pane.table = new PropertyTable(_model);

			// the table's shared mouse listener is dropped; the edit boxes
			// get their own clipboard listeners below
			pane.table.removeMouseListener(PropertyTable._mouseListener);
			pane.table.setCellSelectionEnabled(true);
			// Column 0 holds only the category label, which is blank for most rows, so it is kept
			// narrow.
			pane.table.getColumnModel().getColumn(0).setPreferredWidth(10);

			// These raw values are what the model stores and compares; the Translator maps each
			// one, by position, to the localized label at the same index in hostOSLabel.
			Object[] hostOS = { "Windows", "Unix", "MVS" };
			Object[] hostOSLabel = new String[] { RB.getString("DefinitionPane.HOSTOS.Windows.txt"),
					RB.getString("DefinitionPane.HOSTOS.Unix.txt"),
					RB.getString("DefinitionPane.HOSTOS.MVS.txt") };
			// The checkbox cell editor for the use share row is created
			// outside the loop.
			CheckBoxCellEditor shareCheckbox = new CheckBoxCellEditor();

			// Row indexes must match the order of _key in AttributeTableModel; the row constants
			// above depend on that order.
			for (int i = 0; i < _model.getRowCount(); i++) {

				// Row 4 is HOSTOS_ROW and also the model's _hostOSIndex; all three must move
				// together.
				if (i == 4) {
					// assign cell renderer and editor for HOST OS combo box
					ComboBoxRenderer hostOSRenderer = new ComboBoxRenderer(
							hostOS);
					pane.table.addRendererForRow(i, hostOSRenderer);
					ComboBoxCellEditor hostOSEditor = new ComboBoxCellEditor(
							hostOS);
					hostOSEditor
							.setBorder(BorderFactory.createLoweredBevelBorder());
					pane.table.addEditorForRow(i, hostOSEditor);
					hostOSRenderer.setRenderer(new Translator(
							pane, hostOS, hostOSLabel));
					hostOSEditor.setRenderer(new Translator(
							pane, hostOS, hostOSLabel));
					continue;
				}
				else if (i == SPAWNER_ROW) {
					// assign cell renderer and editor for USE SPAWNER checkbox
					// list
					pane.table.addRendererForRow(i, new CheckBoxRenderer());
					CheckBoxCellEditor ckbEditor = new CheckBoxCellEditor();
					(ckbEditor).setBorder(BorderFactory
							.createLoweredBevelBorder());
					pane.table.addEditorForRow(i, ckbEditor);
					continue;
				}
				else if (i == AUTHENTICATION_ROW) {
					// assign cell renderer and editor for USE AUTHENTICATION
					// checkbox
					// list
					pane.table.addRendererForRow(i, new CheckBoxRenderer());
					CheckBoxCellEditor AckbEditor = new CheckBoxCellEditor();
					(AckbEditor).setBorder(BorderFactory
							.createLoweredBevelBorder());
					pane.table.addEditorForRow(i, AckbEditor);
					continue;
				}
				else if (i == USESHARE_ROW) {
					// Just use the 1 JCheckBoxCellEditor that has already been
					// created.
					pane.table.addRendererForRow(i, new CheckBoxRenderer());
					shareCheckbox
							.setBorder(BorderFactory.createLoweredBevelBorder());
					pane.table.addEditorForRow(i, shareCheckbox);
					continue;
				}
				else {
					// Every other row, including the share service and prompt rows, is edited as
					// free text with its own clipboard mouse listener on column 2.
					JTextField text = new JTextField();
					DefaultCellEditor ed = new DefaultCellEditor(text);
					pane.table.addEditorForRow(i, ed);

					// adding right click support for this edit box
					text.addMouseListener(new TableClipboardMouseListener(_app,
							pane.table, i, 2));
				}
			}

			panel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
			JScrollPane scrollPane = new JScrollPane(pane.table);
			panel.add(scrollPane);
			scrollPane.getViewport()
					.setBackground(pane.table.getBackground());

			// The preferred size is set on the scroll pane so the dialog opens at a fixed size
			// whatever the row count.
			scrollPane.setPreferredSize(new Dimension(525, 375));
			container.add(panel);
		}

		/**
		 * Returns true if the contents of the UI are valid. Validation
		 * currently takes place preparatory to saving the resource.
		 * 
		 * @return true if valid, false otherwise.
		 */
		public boolean isContentsValid() {

			boolean isValid = false;

			String name = _model.getName();
			// A name made only of blanks is rejected as well as an empty one.
			if (name != null && name.length() != 0
					&& name.trim().equals("") != true) {
				isValid = true;
			}
			if (!isValid) {
				String msgTitle = RB.getString("MessageDialog.common.EnterValue.txt");
				String msg = RB.getString("MessageDialog.InvalidEnvironmentName.message.txt");
				MessageDialog.showCriticalDialog(_app, this, msg, msgTitle);
			}
			// The share service check runs even when the name already failed, so both messages can
			// be shown in one pass.
			if (_model.getUseShare() == true) {
				// The share service value must not be null here, because toString() is called on
				// it.
				if (_model.getShareService().trim().length() == 0) {
					isValid = false;
					String msgTitle = RB.getString("Environment.NoServiceName.title.txt");
					String msg = RB.getString("Environment.NoServiceName.message.txt");
					MessageDialog.showCriticalDialog(_app, this, msg, msgTitle);
				}
			}

			return isValid;
		}

		public void saveAttributes() {
			_model.saveAttributes();
		}
	}

	// =========================================================================
	// ---------------------------------
	// -- End of GeneralPane Class
	// ---------------------------------
	// =========================================================================

	// =========================================================================
	// Private Static Classes and Objects
	// =========================================================================

	static class AttributeTableModel extends AbstractTableModel {

		private String[] _category, _columnNames, _categoryKey, _key;

		private int _hostOSIndex;

		private String[] _label;

		private App _app = null;

		private Entity _en = null;

		private Entity _tmpEntity = null;

		private Object[] _value;

		private final EnvironmentPropertiesPane pane;

		public AttributeTableModel(EnvironmentPropertiesPane pane, App ap, Entity en) {

			this.pane = pane;
			// Each category label is shown only on the first row of its group; null entries are
			// shown as a single blank.
			_categoryKey = new String[] { "general", null, "connection", null,
					null, null, null, null, "paths", null, null, "concurrent",
					null, "advanced", null, null, null, null, null, null, null

			};

			_key = new String[] { "name", "desc", "host", "port", "hostOS",
					"spawner", "authentication", "SAScmd", "envpath",
					"slmpath", "mxgfmt", "useshare", "shareservice",
					"userprompt", "userprompttimeout", "passwordprompt",
					"passwordprompttimeout", "commandprompt",
					"commandprompttimeout", "portprompt", "portprompttimeout" };
			// This must equal the index of "hostOS" in _key and
			// EnvironmentPropertiesPane.HOSTOS_ROW.
			_hostOSIndex = 4;
			_app = null;
			_en = null;
			_tmpEntity = null;
			_value = null;

			_app = ap;
			_en = en;
			// Edits go to this clone through setValueAt; the original entity _en is written only
			// in saveAttributes, so a cancelled dialog leaves it untouched.
			_tmpEntity = (Entity) ((Environment) en).clone();

			_columnNames = new String[3];
			_columnNames[0] = new String(RB.getString("EnvironmentPropertiesPane.categoryColumn.label.txt"));
			_columnNames[1] = new String(RB.getString("EnvironmentPropertiesPane.attributeColumn.label.txt"));
			_columnNames[2] = new String(RB.getString("EnvironmentPropertiesPane.valueColumn.label.txt"));

			_category = new String[_key.length];

			_label = new String[_key.length];

			_value = new Object[_key.length];

			for (int i = 0; i < _key.length; ++i) {
				String rbkey = "EnvironmentPropertiesPane" + "." + _key[i]
						+ ".txt";
				_label[i] = RB.getString(rbkey);

				if ((_key[i].equals("authentication"))
						|| (_key[i].equals("useshare"))
						|| (_key[i].equals("spawner"))) {
					// The flag attributes are stored as strings; only a leading Y or T (any case)
					// counts as true, so "yes" and "True" are true, while "1" and an empty string
					// are false. A null attribute would fail at length().
					String bAttr = (String) _tmpEntity.getAttribute(_key[i]);
					if (bAttr.length() > 0) {
						if ((bAttr.toUpperCase().charAt(0) == 'Y')
								|| (bAttr.toUpperCase().charAt(0) == 'T'))
							_value[i] = Boolean.TRUE;
						else
							_value[i] = Boolean.FALSE;
					}
					else
						_value[i] = Boolean.FALSE;
				}
				else
					_value[i] = _tmpEntity.getAttribute(_key[i]);

				if (_categoryKey[i] == null)
					_category[i] = " ";
				else {
					rbkey = "EnvironmentPropertiesPane" + "."
							+ _categoryKey[i] + ".txt";
					_category[i] = RB.getString(rbkey);
				}
			}

		}

		public void refresh() {

			for (int i = 0; i < _key.length; ++i) {
				// This reloads raw attribute values, so the three flag rows hold strings
				// afterwards rather than the Booleans the constructor stores.
				_value[i] = _tmpEntity.getAttribute(_key[i]);
			}
			this.fireTableDataChanged();

		}

		/**
		 * Method getRowType() takes the row index as input
		 * 
		 * @param row
		 *            index of the row from the JTable
		 * @return String representation name of the row
		 */
		public String getRowType(int row) {

			// returning the name of the row which is actually falling in a
			// category
			return (_key[row]);

		}

		/**
		 * Returns the column name identified by the given number.
		 * 
		 * @param column
		 *            column index
		 * @return String representation column name
		 */
		public String getColumnName(int column) {

			return (_columnNames[column]);

		}

		/**
		 * Returns true if the cell identified by the given rowIndex and column
		 * index is editable
		 * 
		 * @param rowIndex
		 *            row index
		 * @param columnIndex
		 *            column index
		 * @return boolean
		 */
		public boolean isCellEditable(int rowIndex, int columnIndex) {
			if (columnIndex == 2) {
				if (_key[rowIndex].equals("shareservice")) {
					// The share service cell is locked while use share is off; setUseShare fires
					// an update for that row so the table repaints it.
					if (_value[USESHARE_ROW].equals(Boolean.FALSE)) {
						return false;
					}
				}
				return true;
			}
			else {
				return false;
			}

		}

		public Entity getEntity() {

			return _tmpEntity;
		}

		/**
		 * Sets the value in the cell identified by the given row and column
		 * indexes to the given aValue.
		 * 
		 * @param aValue
		 *            The value to assign to the cell.
		 * @param rowIndex
		 *            The row (zero-based) of the cell.
		 * @param columnIndex
		 *            The column (zero-based) of the cell.
		 */
		public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
			// For columns other than 2 the raw value still goes to the clone, but _value and the
			// display are not changed.
			Object attributeValue = aValue;

			if (columnIndex == 2) {
				// Setting the Spawner Checkbox value
				if (_key[rowIndex].equals("spawner")) {
					// The checkbox editor's value is ignored; setSpawner works out the new state
					// from the stored one.
					aValue = setSpawner((Boolean) aValue, columnIndex);
					// The flag rows are written to the entity as "Y"/"N", the same form the
					// constructor reads back.
					if (aValue == Boolean.TRUE) {
						attributeValue = "Y";
					}
					else {
						attributeValue = "N";
					}

				}
				else if (_key[rowIndex].equals("authentication")) {
					aValue = setAuthentication();
					if (aValue == Boolean.TRUE) {
						attributeValue = "Y";
					}
					else {
						attributeValue = "N";
					}

				}
				else if (_key[rowIndex].equals("useshare")) {
					aValue = setUseShare();
					if (aValue == Boolean.TRUE) {
						attributeValue = "Y";
					}
					else {
						attributeValue = "N";
					}

				}
				else if (_key[rowIndex].equals("hostOS")) {
					// Choosing Windows also sets the spawner row, before this row's own value is
					// stored.
					setHostOS((String) aValue, columnIndex);
				}
				_value[rowIndex] = aValue;

				super.setValueAt(aValue, rowIndex, columnIndex);
			}

			try {
				getEntity().setAttribute(_key[rowIndex], attributeValue);
			}
			catch (AttributeSetException ase) {
				LogHandler.log(LogHandler.ERROR, "", ase);
			}

			this.fireTableDataChanged();

		}

		/*
		 * This method enables spawner if Window is selected.
		 */
		public Boolean setSpawner(Boolean flag, int columnIndex) {
			// The stored value is toggled; turning spawner off is kept only when the host OS is
			// not Windows. For example, with host OS "Windows" and spawner on, a click leaves it
			// on.
			if ((Boolean) _value[SPAWNER_ROW] == Boolean.TRUE) {
				flag = Boolean.FALSE;
			}
			else {
				flag = Boolean.TRUE;
			}

			if (flag == Boolean.TRUE) {
				flag = Boolean.TRUE;
			}
			else {
				// If Windows is selected, then Spawner is enabled.
				if ((getValueAt(_hostOSIndex, columnIndex)).equals("Windows")) {
					flag = Boolean.TRUE;
				}
				else {
					flag = Boolean.FALSE;
				}
			}
			return flag;
		}

		/*
		 * This method switches the authentication value.
		 */
		public Boolean setAuthentication() {
			if (((Boolean) (_value[AUTHENTICATION_ROW])).equals(Boolean.TRUE)) {
				_value[AUTHENTICATION_ROW] = Boolean.FALSE;
			}
			else {
				_value[AUTHENTICATION_ROW] = Boolean.TRUE;
			}
			return (Boolean) _value[AUTHENTICATION_ROW];
		}

		/*
		 * This method switches the use share value. If the sharing flag is
		 * turned off the service name cell will be turned off.
		 */
		public Boolean setUseShare() {
			if (((Boolean) (_value[USESHARE_ROW])).equals(Boolean.TRUE)) {
				_value[USESHARE_ROW] = Boolean.FALSE;
			}
			else {
				_value[USESHARE_ROW] = Boolean.TRUE;
			}
			this.fireTableCellUpdated(SHARESERVICE_ROW, 2);

			return (Boolean) _value[USESHARE_ROW];
		}

		/*
		 * This method enables spawner if Window is selected.
		 */
		public void setHostOS(String os, int columnIndex) {

			// Just forcing spawner row to true
			if (os.equals("Windows")) {
				// Row 5 is SPAWNER_ROW; the flag is set on both the table value and the clone
				// entity.
				_value[5] = Boolean.TRUE;
				super.setValueAt(_value[5], 5, columnIndex);
				try {
					getEntity().setAttribute(_key[5], "Y");
				}
				catch (AttributeSetException ase) {
					LogHandler.log(LogHandler.ERROR, "", ase);
				}
			}
		}

		public int getColumnCount() {
			return _columnNames.length;
		}

		public int getRowCount() {
			return _key.length;
		}

		public Object getValueAt(int rowIndex, int columnIndex) {
			if (columnIndex == 0)
				return _category[rowIndex];
			if (columnIndex == 1) {
				return _label[rowIndex];
			}
			else {
				return _value[rowIndex];
			}
		}

		public void saveAttributes() {

			for (int i = 0; i < _key.length; ++i) {
				try {
					String value = null;
					if (_value[i] != null) {
						value = _value[i].toString().trim();
					}
					// Booleans are saved as "Y"/"N"; null values are saved as null.
					if (_value[i] instanceof Boolean) {
						if (value.equals("true")) {
							value = "Y";
						}
						else if (value.equals("false")) {
							value = "N";
						}
					}
					_en.setAttribute(_key[i], value);
				}
				catch (AttributeSetException ase) {
					LogHandler.log(LogHandler.ERROR, "", ase);
				}
			}
		}

		public String getName() {
			// The name row must not be null here, because toString() is called on it.
			return _value[0].toString();
		}

		public boolean getUseShare() {
			return ((Boolean) _value[USESHARE_ROW]).booleanValue();
		}

		public String getShareService() {
			return _value[SHARESERVICE_ROW].toString();
		}

	}

	/*
	 * This class handles the translation of values in label for specific rows.
	 */
	static class Translator extends JLabel implements ListCellRenderer {
		Object[] _untranslated = null; // Raw data values

		Object[] _translated = null; // Translated labels

		private final EnvironmentPropertiesPane pane;

		// Constructor: just save the label and data values
		Translator(EnvironmentPropertiesPane pane, Object[] untranslated, Object[] translated) {
			this.pane = pane;
			_untranslated = untranslated;
			_translated = translated;
		}

		// Renderer: display translated value for current data value
		public Component getListCellRendererComponent(JList list, Object value,
				int index, boolean isSelected, boolean cellHasFocus) {
			if (value == null)
				return this;

			// Values not in the list leave the label text as it was from the previous call.
			for (int i = 0; i < _untranslated.length; i++) {
				if (value.equals(_untranslated[i])) {
					setText((String) _translated[i]);
				}
			}

			return this;

		}
	}
}
