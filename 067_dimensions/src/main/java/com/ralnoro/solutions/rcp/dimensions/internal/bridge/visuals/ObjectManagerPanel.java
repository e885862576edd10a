package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.framework.commons.actions.DefaultAction;
import com.ralnoro.framework.commons.actions.DefaultActionList;
import com.ralnoro.framework.commons.util.ObjectUtil;
import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.EmptyIcon;
import com.ralnoro.solutions.app.visuals.UIConstants;
import com.ralnoro.solutions.app.visuals.util.ColumnInfoTableModel;
import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.app.visuals.util.JTableController;
import com.ralnoro.solutions.app.visuals.util.MouseHandler;
import com.ralnoro.solutions.app.visuals.util.TableUtil;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.swing.util.ActionList;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

public class ObjectManagerPanel extends DefaultPanel {
	/**
	 * This interface allows an object adapter to provide Icon information for the renderer
	 */
	public interface IconProvider {
		/**
		 *  Returns a small icon representing the object. One can return a
		 *  static icon or one that visually shows the state of the object.
		 */
		Icon getIcon(String state);
	}	
	
	public static final String PANEL_ID = ObjectManagerPanel.class.getName();

	public static final int LIST_TYPE = 1;
	public static final int TABLE_TYPE = 2;

	/**
	 * Button specification
	 */
	public static final int BUTTON_ADD = 1;
	public static final int BUTTON_EDIT = 1 << 1;
	public static final int BUTTON_REMOVE = 1 << 2;
	public static final int BUTTON_MOVE_UPDN = 1 << 3;

	public static final int BUTTONS_ADD_EDIT_REMOVE =
		BUTTON_ADD | BUTTON_EDIT | BUTTON_REMOVE;
	public static final int BUTTONS_ADD_REMOVE =
		BUTTON_ADD | BUTTON_REMOVE;

	/**
	 * Bit masks for how to treat buttons
	 */
	public static final int BUTTONSTYLE_NORMAL = 0; // default
	public static final int BUTTONSTYLE_MENU = 1; // Add/New button is a menu button
	public static final int BUTTONSTYLE_PROMPTED_REMOVE = 1 << 1; // Prompt before removing objects
	public static final int BUTTONSTYLE_EDIT_LABEL = 1 << 2; // Edit button is labeled Edit... or Properties...
	public static final int BUTTONSTYLE_ICONS_ONLY = 1 << 3; // Only show icons, no labels
	
	/**
	 * Labels to use for buttons
	 */
	public static final int BUTTONLABELSTYLE_ADDREMOVE     = 0; // default
	public static final int BUTTONLABELSTYLE_NEWDELETE = 1;

	/**
	 * Button keys
	 */
	public static final String ADD_BUTTON = "addButton";
	public static final String NEW_BUTTON = "newButton";
	public static final String DELETE_BUTTON = "deleteButton";
	public static final String REMOVE_BUTTON = "removeButton";
	public static final String EDIT_BUTTON = "editButton";
	public static final String MOVE_UP_BUTTON = "moveUpButton";
	public static final String MOVE_DOWN_BUTTON = "moveDownButton";
	private static final String BUTTON_KEY = "buttonKey";

	/**
	 * Button panels
	 */
	private JPanel _buttonPanelEast;
	private JPanel _buttonPanelWest;

	/**
	 * Selector for object handling
	 */
	private int _selectorType; // Type of selector - JTABLE or JLIST
	private JComponent _selector; // Visual object to contain object list
	private Map _buttons; // List of buttons
	private Map _actions;
	private DefaultActionList _popupActions; // Associated popup menu for selector
	private JLabel _panelNote; // Note to display at bottom of panel
	private int _buttonStyle;
	private Action _userAddAction;
	private Action _userEditAction;
	private Action _userRemoveAction;
	private FilterInterface _editEnablementFilter;
	private FilterInterface _removeEnablementFilter;
	private MouseHandler _mouseHandler;
	private boolean _isEditMode;

    /**
	 * Constructor.  Creates a new ObjectManagerPanel set with a JTable selector.
	 * You must call setColumns and setObjects before the selector will be populated.
	 */
	public ObjectManagerPanel() {
		this(TABLE_TYPE);
	}

	/**
	 * Constructor.  Creates a new ObjectManagerPanel set with a selector using the
	 * specified selector type
	 */
	public ObjectManagerPanel(int selectorType) {
		this(selectorType, 0, 0, 0, false);
	}

	public ObjectManagerPanel(List colInfos, List objects, int buttonMask, int buttonStyle, int buttonLabelStyle, boolean isReadOnly) {
		this(TABLE_TYPE, buttonMask, buttonStyle, buttonLabelStyle, isReadOnly);
		setColumns(colInfos);
		if (objects != null) {
			getTableModel().setModel(new DefaultListModel(objects));
			validateContents();
		}
	}
	/**
	 * Constructor.  Use selectorType of LIST_TYPE to use a JList as the selector.
	 * Use selectorType of TABLE_TYPE to use a JTable as the selector.  Any other
	 * value specified for selectorType will result in an IllegalArgumentException.
	 */
    public ObjectManagerPanel(
            int selectorType,
            int buttonMask,
            int buttonStyle,
            int buttonLabelStyle,
            boolean isReadOnly) {
        super(isReadOnly);
	
        // Check for illegal arguments
        if (TABLE_TYPE != selectorType && LIST_TYPE != selectorType) {
            throw new IllegalArgumentException(
                "Invalid selector type specified (type="
                    + selectorType
                    + ").  Valid values are: LIST_TYPE and TABLE_TYPE.");
        }

        // Initialize
        _buttons = new HashMap();
        _actions = new HashMap();
        _selectorType = selectorType;
        _buttonStyle = buttonStyle;

        // Initialize selector
        if (TABLE_TYPE == selectorType) {
			_selector = createTableSelector();
		} else {	// assume List view
            _selector = createListSelector();
		}

		// Initialize the panel by adding a selector panel
		setLayout(new BorderLayout(3,3));
        JPanel selectorPanel = new JPanel(new BorderLayout(3,3));
        add(selectorPanel, BorderLayout.CENTER);
        JScrollPane scrollPane = new JScrollPane(_selector);
        scrollPane.getViewport().setBackground(_selector.getBackground());
        // The scroll pane takes row 1's remaining space and the note row gets no space while
        // hidden, since non-visible components are ignored for sizing.
        AutoSizingGridLayout asgl = new AutoSizingGridLayout(0,1,0,0,true,true,true);
        JPanel ompPanel = new JPanel(asgl);
        selectorPanel.add(ompPanel, BorderLayout.CENTER);
        ompPanel.add(scrollPane);
        ompPanel.add(_panelNote = new JLabel());
        _panelNote.setVisible(false);
        // Row and column 1 take the leftover space.
        asgl.setRemainderRow(1);
        asgl.setRemainderColumn(1);
        asgl.setIgnoreSizeOfNonVisibleComponents(true);

        // Prep east and west button panels
        _buttonPanelEast = new JPanel();
        _buttonPanelEast.setLayout(new BoxLayout(_buttonPanelEast,BoxLayout.LINE_AXIS));
        _buttonPanelWest = new JPanel();
        _buttonPanelWest.setLayout(new BoxLayout(_buttonPanelWest,BoxLayout.LINE_AXIS));
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BorderLayout(10, 10));
        buttonPanel.add(_buttonPanelEast, BorderLayout.LINE_END);
        buttonPanel.add(_buttonPanelWest, BorderLayout.LINE_START);
        selectorPanel.add(buttonPanel, BorderLayout.SOUTH);
        
        // Add buttons to the button panel and also initialize associated actions
        _popupActions = new DefaultActionList();
		if ((buttonMask & BUTTON_ADD) != 0) {	// Add-New
			if (buttonLabelStyle == BUTTONLABELSTYLE_ADDREMOVE) {
				addDefaultButton(ADD_BUTTON, buttonStyle);
			}
			else {
				addDefaultButton(NEW_BUTTON, buttonStyle);
			}
		}
		if ((buttonMask & BUTTON_EDIT) != 0) // Edit
			addDefaultButton(EDIT_BUTTON, buttonStyle);
		if ((buttonMask & BUTTON_REMOVE) != 0) { // Remove-Delete
			if (buttonLabelStyle == BUTTONLABELSTYLE_ADDREMOVE) {
				addDefaultButton(REMOVE_BUTTON, buttonStyle);
			}
			else {
				addDefaultButton(DELETE_BUTTON, buttonStyle);
			}
		}
		if ((buttonMask & BUTTON_MOVE_UPDN) != 0) { // Move Up
			// Move buttons go on the west side so they stay apart from the Add/Edit/Remove group
			// on the east side.
			addDefaultButton(MOVE_UP_BUTTON, SwingConstants.WEST, buttonStyle);
			addDefaultButton(MOVE_DOWN_BUTTON, SwingConstants.WEST, buttonStyle);

			// Disable sorting on table selectors.  This functionality dithers with
			// the move up move down stuff.
			if (TABLE_TYPE == _selectorType) {
				// Sorting is off whenever move buttons exist because moving rows changes model
				// order, and a sorted view would not show that order.
				JTableController.getController(getTable()).
					setSortingEnabled(false);
			}
		}
		else if (TABLE_TYPE == _selectorType) {
			JTableController.getController(getTable()).setSortingEnabled(true);
		}

		// Double-click action - Edit
		// Popup menu - contains add,edit,remove
		_mouseHandler = new MouseHandler() {
			public ActionList getPopupMenuActions() {
				return ObjectManagerPanel.this.getPopupActions();
			}

		};
		// Double-click clicks the Edit button only when it exists and is enabled, so it follows
		// the same enablement rules.
		_mouseHandler.setDoubleClickAction(new DoubleClickAction());
		_selector.addMouseListener(_mouseHandler);
		// The listener is also put on the viewport and the scroll pane so a click on the empty
		// area below the rows still opens the popup menu.
		_selector.getParent().addMouseListener(_mouseHandler);
		scrollPane.addMouseListener(_mouseHandler);
	}

	/** Returns the actions that are in the popup menu for the selector */
	DefaultActionList getPopupActions() {
		// Move the up and down actions to the top of the menu instead of at the bottom
		List actions = _popupActions.getActions();
		// Move the up action to the top
		Object upAction = _actions.get(MOVE_UP_BUTTON);
		int index = actions.indexOf(upAction);
		if (index > 0) {
			actions.remove(upAction);
			actions.add(0, upAction);
		}

		// Move the down action to the second position
		Object downAction = _actions.get(MOVE_DOWN_BUTTON);
		index = actions.indexOf(downAction);
		// The down action goes to position 1 only after the up action sits at 0, giving Up, Down,
		// separator, then the rest.
		if (index > 1) {
			actions.remove(downAction);
			actions.add(1, downAction);
		}

		// Add a separator between the up/down and the rest of the menu
		if (actions.contains(upAction) && actions.contains(downAction) &&
			actions.size() > 2 && actions.get(2) != ActionList.SEPARATOR) {
			actions.add(2, ActionList.SEPARATOR);
		}
		
		return _popupActions;
	}	
	
	/** Returns the selector for this table */
	protected final JComponent getSelector() { return _selector; }

	/**
	 * Returns the list object.  Throws an <code>IllegalStateException</code>
	 * if the selector is not a JList.  In other words, if you've not specified
	 * LIST_TYPE in the ctor (or TABLE_TYPE), then calling this method will
	 * generate an exception.
	 */
	public final JList getList() {
		if (LIST_TYPE == _selectorType)
			return (JList)getSelector();
		else
			throw new IllegalStateException("Selector is a JTable. Please use getTable().");
	}

	public final JTable getTable() {
		if (TABLE_TYPE == _selectorType)
			return (JTable)getSelector();
		else
			throw new IllegalStateException("Selector is a JList. Please use getList().");
	}	

	private ColumnInfoTableModel getTableModel() {
		return (ColumnInfoTableModel) TableUtil.getColumnModel(getTable().getModel());
	}
	
	/**
	 * Returns the underlying data model for the list or table.
	 */
	protected DefaultListModel getListModel() {
		if (TABLE_TYPE == _selectorType)
			return (DefaultListModel) getTableModel().getModel();
		else if (LIST_TYPE == _selectorType)
			return (DefaultListModel) getList().getModel();

		throw new IllegalStateException("Selector must be a JTable or JList to use the getListModel() method.");
	}

	/**
	 * Gets the column information
	 */
	public final List getColumns() {
		if (TABLE_TYPE != _selectorType)
			throw new IllegalStateException("Selector must be a JTable to use the getColumns() method.");

		return getTableModel().getColumnInfo();
	}

	/**
	 * Sets the column information on the underlying table model.
	 */
	public final void setColumns(List colInfo) {
		if (TABLE_TYPE != _selectorType)
			throw new IllegalStateException("Selector must be a JTable to use the setColumns() method.");

		getTableModel().setColumnInfo(colInfo);
	}

	/**
	 * Gets the list of objects that are used to populate the selection list.  Returns an
	 * umodifiable <code>java.util.List</code>.
	 * @return the list of objects.
	 */
	public List getObjects() {
		return Collections.unmodifiableList(getListModel());
	}

	/**
	 * Sets the list of objects that are used to populate the selection list. This method will
	 * remove all of the existing entries in the selection list and add the new list of objects.
	 * The list passed in is not used directly to populate the selection list; its entries are
	 * copied into the underlying <code>DefaultListModel</code>.
	 * 
	 * @param newObjects the list of objects.
	 */
	public void setObjects(List newObjects) {
		DefaultListModel dlm = getListModel();

		dlm.clear();
		if (newObjects != null && !newObjects.isEmpty())
			dlm.addAll(newObjects);

		validateContents();
	}

	/**
	 * <code>getEditEnablementFilter</code> returns the <code>FilterInterface</code>
	 * implementation used to enable/disable the Edit action.
	 * If no Edit action filter has been specified, then <code>null</code> is returned.
	 *
	 * @return FilterInterface - the filter implementation used to to enable/disable the
	 * Edit action.
	 * @see #setEditEnablementFilter
	 */
	public final FilterInterface getEditEnablementFilter() {
		return _editEnablementFilter;
	}

	/**
	 * <code>setEditEnablementFilter</code> sets the <code>FilterInterface</code>
	 * implementation used to enable/disable the Edit action.
	 * Setting the filter to <code>null</code>, uses the default, which is to
	 * enable the Edit action for any non-empty selection.
	 *
	 * @param newValue FilterInterface - the <code>FilterInterface</code> implementation
	 * to use to enable/disable the Edit action.
	 * @see #getEditEnablementFilter
	 */
	public final void setEditEnablementFilter(FilterInterface newValue) {
		if (getEditEnablementFilter() == newValue)
			return;

		_editEnablementFilter = newValue;
		enableSelectionSensitiveButtons();
	}

	/**
	 * <code>getRemoveEnablementFilter</code> returns the <code>FilterInterface</code>
	 * implementation used to enable/disable the Remove or Delete action.
	 * If no Remove/Delete action filter has been specified, then <code>null</code> is returned.
	 *
	 * @return FilterInterface - the filter implementation used to to enable/disable the
	 * Remove/Delete action.
	 * @see #setRemoveEnablementFilter
	 */
	public final FilterInterface getRemoveEnablementFilter() {
		return _removeEnablementFilter;
	}

	/**
	 * <code>setRemoveEnablementFilter</code> sets the <code>FilterInterface</code>
	 * implementation used to enable/disable the Remove action.
	 * Setting the filter to <code>null</code>, uses the default, which is to
	 * enable the Remove action for any non-empty selection (except for read-only mode).
	 *
	 * @param newValue FilterInterface - the <code>FilterInterface</code> implementation
	 * to use to enable/disable the Remove action.
	 * @see #getRemoveEnablementFilter
	 */
	public final void setRemoveEnablementFilter(FilterInterface newValue) {
		if (getRemoveEnablementFilter() == newValue)
			return;

		_removeEnablementFilter = newValue;
		enableSelectionSensitiveButtons();
	}

	/**
	 * Creates and returns a suitable selector of this ObjectPanel based on a JTable.
	 */
	protected JTable createTableSelector() {
		// We're a strange JTable in that we don't like processing the tab key
		// like most tables do.  We want it to traverse out of the table if
		// there aren't any rows.
		JTable table = new JTable() {
			protected boolean processKeyBinding(KeyStroke ks, KeyEvent e,
					int condition, boolean pressed) {
				int keyCode = e.getKeyCode();
				// A table with no rows consumes Tab and Enter here, returning true so the key is
				// handled and not passed on to the table's own bindings.
				if ((KeyEvent.VK_TAB == keyCode || KeyEvent.VK_ENTER == keyCode) &&
					WHEN_FOCUSED == condition && pressed && getRowCount() == 0) { // It's a Tab or Enter key with no rows
					return true;
				} else { // It's something else... or there are rows
					return super.processKeyBinding(ks, e, condition, pressed);
				}
			}
		};
		// A 1x1 preferred viewport keeps the table from demanding space; the AutoSizingGridLayout
		// gives it the remaining room.
		table.setPreferredScrollableViewportSize(new Dimension(1, 1));
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent event) {
				// Handles only the final selection event, so dragging a selection doesn't
				// recompute button enablement for each step.
				if (!event.getValueIsAdjusting())
					onSelection(event);
			}
		});

		ColumnInfoTableModel model = new ColumnInfoTableModel();
		model.setModel(new DefaultListModel());
		table.setModel(model);

		// The controller registers itself with the table; later calls look it up with
		// JTableController.getController to toggle sorting.
		new JTableController(table);

		return table;
	}

	/**
	 * Creates and returns a suitable selector of this ObjectPanel based on a JList.
	 */
	protected JList createListSelector() {
		JList list = new JList(new DefaultListModel());
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent event) {
				if (!event.getValueIsAdjusting())
					onSelection(event);
			}
		});
		return list;
	}

	/**
	 * Gets the <code>JTableController</code> associated with this
	 * class.
	 * @return the <code>JTableController</code>.
	 */
	public final JTableController getTableController() {
		return JTableController.getController(getTable());
	}

	/**
	 * Gets the label for the selection part of the panel.
	 * @return the label text or <code>null</code> if no text is specified.
	 */
	public final String getLabel() {
		JLabel label = (JLabel) getClientProperty("selector.label");
		return label == null ? null : label.getText();
	}

	/**
	 * Sets the label for the selection part of the panel.
	 * @param text the label text.
	 */
	public void setLabel(String text) {
		JLabel label = (JLabel) getClientProperty("selector.label");
		if (label == null) {
			label = new JLabel();
			if (TABLE_TYPE == _selectorType)
				label.setLabelFor(getTable());
			else
				label.setLabelFor(getList());
			add(label, BorderLayout.NORTH);
			putClientProperty("selector.label", label);
		}
		Util.configureMnemonicForLabel(label, text);	
	}

	/**
	 * Sets this panel's note.  This text will be displayed at the bottom of the ObjectManagerPanel.
	 */
	public void setNote(String text) {
		_panelNote.setText(text);
		_panelNote.setVisible(text != null);
	}

	/**
	 * Gets the text for this panel's note.
	 * @return the label text or <code>null</code> if no text is specified.
	 */
	public String getNote() {
		return _panelNote.getText();
	}

	/**
	 * Creates and adds a default button for the specified button key.  A default
	 * button is a button that is generated for you and is supplied by this class.
	 * for instance, the Edit button.
	 *
	 * ObjectManagerPanel supports default buttons for edit, add, and remove 
	 * operations.  After creating a default button, you can completely change the
	 * button's text and tooltip.  The default buttons core functionality will
	 * remain intact.  When creating a default button, you can specify one of the
	 * following button keys:
	 *
	 * <ul>
	 * <li>ADD_BUTTON</li>
	 * <li>DELETE_BUTTON</li>
	 * <li>EDIT_BUTTON</li>
	 * <li>REMOVE_BUTTON</li>
	 * </ul>
	 *
	 * You can only have one default button for each of these types of operations.
	 *
	 * You can also add a button that is not a default button by calling one
	 * of the <code>addButton()</code> methods.
	 * 
	 * @param buttonKey the key for the default button.
	 */
	public JButton addDefaultButton(String buttonKey) {
		return addDefaultButton(buttonKey, _buttonStyle);
	}

	/**
	 * Define default buttons and alignment for button layout.
	 * 
	 * @param buttonKey DefautButton
	 * @param buttonStyle bit mask to indicate options.  BUTTONSTYLE_MENU will add the associated
	 * popup menu elements to a button if one applies.
	 */
	public JButton addDefaultButton(String buttonKey, int buttonStyle) {
		return addDefaultButton(buttonKey, SwingConstants.EAST, buttonStyle);
	}
	
	/**
	 * Define default buttons and alignment for button layout.
	 * 
	 * @param buttonKey DefautButton
	 * @param alignment button panel alignment, EAST or WEST
	 * 
	 * @return JButton
	 */
	private JButton addDefaultButton(String buttonKey, int alignment, int buttonStyle) {
		// An existing button for the key is reused and added again to the panel instead of
		// creating a second one, so each key keeps a single action and button.
		JButton button = getButton(buttonKey);
		if (button == null) {
			if (buttonKey != null)
				button = newDefaultButton(buttonKey, buttonStyle);
		}

		if (button != null)
			addButton(button, alignment);

		return button;
	}

	/**
	 * Create a new default button.  This handles the button specifics.  All default
	 * buttons can be customized after the call to newDefaultButton().
	 * 
	 * @param buttonKey
	 * @param buttonStyle
	 * @return the new button
	 */
    protected JButton newDefaultButton(String buttonKey, int buttonStyle) {
        // Keys not listed below leave action and button null, so nothing is registered and null is
        // returned.
        com.ralnoro.swing.util.Action action = null;
        JButton button = null;
        boolean isMenu = false;

        // Initialize the button and aspect button vector based on buttonKey
        if (buttonKey.equals(ADD_BUTTON)) {
            isMenu = (buttonStyle & BUTTONSTYLE_MENU) != 0;
            if (isMenu) {
                action = new AddActionList(false);
                button = newMenuButton(action);
            } else {
                action = new AddAction(false);
            }
        } else if (buttonKey.equals(NEW_BUTTON)) {
            isMenu = (buttonStyle & BUTTONSTYLE_MENU) != 0;
            if (isMenu) {
                action = new AddActionList(true);
                button = newMenuButton(action);
            } else {
                action = new AddAction(true);
            }
        } else if (buttonKey.equals(EDIT_BUTTON)) {
            // This flag is shared by the panel; enableSelectionSensitiveButtons uses it to decide
            // whether read-only disables Edit.
            _isEditMode = (buttonStyle & BUTTONSTYLE_EDIT_LABEL) != 0;
            action = new EditAction(_isEditMode);
        } else if (buttonKey.equals(REMOVE_BUTTON)) {
            action =
                new RemoveAction(
                    false,
                    (buttonStyle & BUTTONSTYLE_PROMPTED_REMOVE) != 0);
        } else if (buttonKey.equals(DELETE_BUTTON)) {
            action =
                new RemoveAction(
                    true,
                    (buttonStyle & BUTTONSTYLE_PROMPTED_REMOVE) != 0);
        } else if (buttonKey.equals(MOVE_UP_BUTTON)) {
            action = new MoveUpAction();
			button = newButton(action, true, buttonKey);
        } else if (buttonKey.equals(MOVE_DOWN_BUTTON)) {
            action = new MoveDownAction();
			button = newButton(action, true, buttonKey);
        }

        if (action != null) {
            // The key is stored on the action so a handler can tell which default button fired it.
            action.putValue(BUTTON_KEY, buttonKey);
            _actions.put(buttonKey, action);
            // Every default action also appears in the selector's popup menu, in the order the
            // buttons are created.
            _popupActions.getActions().add(action);

            // If we don't have a button yet, then create a new one based on the action
            if (button == null)
                button = newButton(action, false, buttonKey);

            // Register the button
            _buttons.put(buttonKey, button);
        }

        if (button != null)
            button.setName(buttonKey);

        // Apply the icons-only style to plain (non-menu, non-move) buttons.
        if (!isMenu
            && !buttonKey.equals(MOVE_UP_BUTTON)
            && !buttonKey.equals(MOVE_DOWN_BUTTON)) {
            // If the button style is to only show icons, then set the text to be null
            if ((buttonStyle & BUTTONSTYLE_ICONS_ONLY) != 0) {
                // Menu and move buttons are excluded above, so for the rest button is non-null
                // here.
                Icon btnIcon = button.getIcon();
                if (btnIcon == null
                    || btnIcon == FinanceApp.EMPTY_ICON) {
                    button.setIcon(FinanceApp.EMPTY_ICON);
                } else {
                    button.setText(null);
                    button.setIcon(btnIcon);
                    action.putValue(Action.SMALL_ICON, btnIcon);
                }
                button.setMargin(UIConstants.getIconButtonMargin());
            } else {
                // Without the icons-only style, icons are removed so only text labels show.
                button.setIcon(null);
            }
        }
        
        // Return the button
        return button;
    }

	/** Returns the double click action */
	public com.ralnoro.swing.util.Action getDoubleClickAction() {
		return _mouseHandler == null ? null : (com.ralnoro.swing.util.Action)_mouseHandler.getDoubleClickAction();
	}

	/** Sets the action that is performed when the user double clicks an item */
	public void setDoubleClickAction(com.ralnoro.swing.util.Action action) {
		if (_mouseHandler != null)
			_mouseHandler.setDoubleClickAction(action);
	}

	public void addButton(com.ralnoro.swing.util.Action action) {
		addButton(action, false);
	}

	public void addButton(com.ralnoro.swing.util.Action action, boolean isDoubleClickAction) {
		// If there isn't an icon for the action, then one must be provided
		// so that the button get's reserved space and the buttons align.
		if (action.getValue("SmallIconName") == null && action.getValue("SmallIcon") == null)
			action.putValue(Action.SMALL_ICON, FinanceApp.EMPTY_ICON);
		// The action command doubles as the key for the accelerator binding in newButton.
		JButton button = newButton(action, false, (String)action.getValue(Action.ACTION_COMMAND_KEY));
		
		// If the button style is to only show icons, then set the text to be null
		if ((_buttonStyle & BUTTONSTYLE_ICONS_ONLY) != 0) {
			Icon btnIcon = button.getIcon();
			// Unlike default buttons, an icon-less custom button here loses its placeholder icon
			// and keeps its text.
			if (btnIcon == null || btnIcon == FinanceApp.EMPTY_ICON)
				button.setIcon(null);
			else {
				button.setText(null);
				button.setIcon(btnIcon);
				action.putValue(Action.SMALL_ICON, btnIcon);
				button.setMargin(UIConstants.getIconButtonMargin());
			}
		}
		else {
			button.setIcon(null);
		}
						
		addButton(button, SwingConstants.EAST);
		_popupActions.getActions().add(action);

		// If the action should be the double click action, then set it
		if (isDoubleClickAction)
			setDoubleClickAction(action);
	}

	private void addButton(AbstractButton button, int alignment) {

		if (alignment == SwingConstants.EAST || alignment == SwingConstants.NORTH_EAST) {
			// A 5 pixel strut separates east buttons, but not before the first one.
			if (_buttonPanelEast.getComponentCount() > 0)
				_buttonPanelEast.add(Box.createHorizontalStrut(5));
			_buttonPanelEast.add(button);
		} else {
			int hGap = 0; // assume no gap
			// hGap is always 0, so no strut is added between west buttons.
			if (hGap > 0 && _buttonPanelWest.getComponentCount() > 0) {
				_buttonPanelWest.add(Box.createHorizontalStrut(0));
			}
			_buttonPanelWest.add(button);
		}
	}	

	/**
	 * Returns the button for the specified key.
	 * 
	 * @param buttonKey
	 * @return the button for the specified key 
	 * or <code>null</code> if this panel has not added
	 * any buttons whose action key is the specified key.
	 */
	final JButton getButton(String buttonKey) {
		return (JButton)_buttons.get(buttonKey);
	}
	
	/**
	 * <code>setDefaultButtonText</code> allows you to change the text of the
	 * specified default button.  You must ensure there is an mnemonic embedded
	 * in the specified text by embedding an ampersand (&) sign in front of the
	 * desired character.  You cannot set text on any buttons that have not been
	 * added to this panel.  The "text" parameter may be <code>null</code>.
	 */
	public final void setDefaultButtonText(String buttonKey, String text, String toolTipText) {
		JButton button = getButton(buttonKey);
		if (button == null)
			throw new IllegalArgumentException("A default button has not been added for the specified button key: " + buttonKey);

		// The label and tooltip go on the shared action as well as the button, so the popup menu
		// item matches.
		Action action = button.getAction();
		com.ralnoro.solutions.app.visuals.util.Util.configureMnemonicForAction(action, text);
		action.putValue(Action.SHORT_DESCRIPTION, toolTipText);

		// If the button style is to only show icons, then set the text and
		// mnemonic to be null, but ensure there is an icon of some sort.
		if ((_buttonStyle & BUTTONSTYLE_ICONS_ONLY) != 0) {
			button.setText(null);
			if (button.getIcon() == null)
				button.setIcon(FinanceApp.EMPTY_ICON);
			// Icons-only buttons get no mnemonic because there's no text for it to underline.
			button.setMnemonic(KeyEvent.VK_UNDEFINED);
		}
		else {
			com.ralnoro.solutions.app.visuals.util.Util.configureMnemonicForButton(button, text);
			button.setToolTipText(toolTipText);
		}
	}

	/**
	 * Sets the small icon for the Add/New button.  If a menu is shown
	 * for the Add/New button, then this method throws an IllegalStateException.  If the Add/New button
	 * has not been created, then this method throws an IllegalArgumentException.
	 * Therefore, if you create a default Add/New button, you must do so before
	 * calling this method.
	 */
	public final void setAddButtonIcon(Icon icon, boolean isEnabledIcon) {
		JButton button = getAddButton();
		if (button == null)
			throw new IllegalArgumentException("Add/New button has not been added to the panel yet.");
		else if (button instanceof MenuButton)
			throw new IllegalStateException("The add button is a MenuButton and its icon cannot be changed.");

		if (isEnabledIcon) {
			button.setIcon(icon);
			Action action = button.getAction();
			action.putValue("SmallIcon", icon);
		}
		else
			button.setDisabledIcon(icon);
	}

	/**
	 * Gets the Add/New button specified by the <code>ADD_BUTTON</code> and
	 * <code>NEW_BUTTON</code> key.
	 * @return the button or <code>null</code> if no such button has not
	 * been added to this panel.
	 */
	public final JButton getAddButton() {

		JButton button = getButton(ADD_BUTTON);
		if (button == null)
			button = getButton(NEW_BUTTON);
		return button;
	}

	/**
	 * Sets the items that appear on the Add button's menu.  This method should
	 * only be called when the button style for the ObjectManagerPanel is set to
	 * BUTTONSTYLE_MENU.  Otherwise, this method throws an IllegalStateException.
	 * This method must always be called with a non-empty set of items.  When an item is
	 * selected an onAdd event is generated and the item string is set as the
	 * action command of the ActionEvent that is passed to the onAdd method.
	 */
	public final void setAddMenuItems(String[] items) {

		if (items == null || items.length == 0)
			throw new IllegalArgumentException("Items must be non-null and non-empty.");
		JButton addButton = getAddButton();
		// Only a MenuButton, created with BUTTONSTYLE_MENU on the Add or New key, can take menu
		// items.
		if (addButton == null || !(addButton instanceof MenuButton))
			throw new IllegalStateException("Menu items can only be added when the button style is BUTTONSTYLE_MENU.");

		MenuButton menuButton = (MenuButton)addButton;
		List<DefaultAction> actions = new ArrayList<DefaultAction>(items.length);
		for (int i = 0, cnt = items.length; i < cnt; i++) {
			DefaultAction action = new DefaultAction() {
				public void actionPerformed(ActionEvent event) {
					ObjectManagerPanel.this.onAdd(event);
				}
			};
			// Each item string is the action command, so onAdd can tell which item was chosen from
			// event.getActionCommand().
			action.putValue(Action.ACTION_COMMAND_KEY, items[i]);
			com.ralnoro.solutions.app.visuals.util.Util.configureMnemonicForAction(action, items[i]);
			actions.add(action);
		}
		menuButton.setActions(actions);
	}

	/** Gets the edit button.
	 * @return the edit button or <code>null</code>
	 * if the edit button has not been created.
	 * @see #EDIT_BUTTON
	 */
	public final JButton getEditButton() { return getButton(EDIT_BUTTON); }

	/**
	 * Gets the Remove or Delete button.
	 * @return the remove or delete button or <code>null</code>
	 * if the button has not been created.
	 * @see #REMOVE_BUTTON
	 * @see #DELETE_BUTTON
	 */
	public final JButton getRemoveButton() {
		JButton button = getButton(REMOVE_BUTTON);
		if (button == null)
			button = getButton(DELETE_BUTTON);
		return button;
	}

	/** Gets the move up button or <code>null</code> if the button has not been created. */
	public final JButton getMoveUpButton() { return getButton(MOVE_UP_BUTTON); }

	/** Gets the move down button or <code>null</code> if the button has not been created. */
	public final JButton getMoveDownButton() { return getButton(MOVE_DOWN_BUTTON); }

	/** Sets the label of the action registered for the specified button key */
	public void setButtonLabel(String buttonKey, String newValue) {
		com.ralnoro.swing.util.Action action = (com.ralnoro.swing.util.Action)_actions.get(buttonKey);
		if (action != null)
			com.ralnoro.solutions.app.visuals.util.Util.configureMnemonicForAction(action, newValue);
	}
	
	private JButton newButton(com.ralnoro.swing.util.Action action, boolean hideText, String actionCommand) {
		// Create button
		JButton button = FinanceApp.getInstance().getActionUIFactory().
		getButton(action);

		if (hideText) {
			button.setMargin(UIConstants.getIconButtonMargin());
			button.setText(null);
 		}

		// If the button has an empty icon, set the icon to null
		if (button.getIcon() instanceof EmptyIcon)
			button.setIcon(null);

		// If the disabled icon is available, add it.
		Icon disabledIcon = (Icon)action.getValue("SmallDisabledIcon");
		if (disabledIcon != null)
			button.setDisabledIcon(disabledIcon);

		// Accelerators are bound with WHEN_IN_FOCUSED_WINDOW, so Delete and Alt+Enter fire from
		// anywhere in the window, not only the selector.
		if (action.getValue(Action.ACCELERATOR_KEY) != null) {
			getActionMap().put(actionCommand, action);
			getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).
				put((KeyStroke)action.getValue(Action.ACCELERATOR_KEY), actionCommand);
		}
		
		return button;
	}
	
	private JButton newMenuButton(com.ralnoro.swing.util.Action action) {
		JButton button = new MenuButton();
		button.setAction(action);
		// The mnemonic index is applied by hand since a plain setAction call doesn't set the
		// displayed index.
		Integer n = (Integer)action.getValue("MnemonicIndex");
		if (n != null) button.setDisplayedMnemonicIndex(n.intValue());
		return button;		
	}
	
	/** Returns the user set Add action */
	public final Action getAddAction() { return _userAddAction; }

	/** Sets the user Add action */
	public void setAddAction(Action action) { _userAddAction = action; }
		
	/** Returns the user set Edit action */
	public final Action getEditAction() { return _userEditAction; }

	/** Sets the user Edit action */
	public void setEditAction(Action action) { _userEditAction = action; }

	/** Returns the user set Remove action */
	public final Action getRemoveAction() { return _userRemoveAction; }

	/** Sets the user Remove action */
	public void setRemoveAction(Action action) { _userRemoveAction = action; }
	
	/**
	 * Perform standard operation when an object is supposed to be added.
	 */
	protected void onAdd(ActionEvent event) {
		if (_userAddAction != null)
			_userAddAction.actionPerformed(event);
	}

	/**
	 * Perform standard operation when an object is supposed to be edited.
	 */
	protected void onEdit(ActionEvent event) {
		if (_userEditAction != null)
			_userEditAction.actionPerformed(event);
	}

	/**
	 * Perform standard operation when an object is supposed to be removed.
	 */
	protected void onRemove(ActionEvent event) {
		if (_userRemoveAction != null)
			_userRemoveAction.actionPerformed(event);
	}

	/**
	 * Perform the operation to move the selected object up in the list.
	 */
    protected void onMoveUp(ActionEvent event) {
	    ObjectUtil.touch(event);
	    moveObjectUp(getSelectedObject());
    }

	/**
	 * Perform the operation to move the selected object down in the list.
	 */
    protected void onMoveDown(ActionEvent event) {
	    ObjectUtil.touch(event);
	    moveObjectDown(getSelectedObject());
    }

	/**
	 * Update the selection sensitive buttons when the selection changes.
	 */
    protected void onSelection(ListSelectionEvent event) {
		ObjectUtil.touch(event);
		enableSelectionSensitiveButtons();
	}

	/**
	 * Add an object to this panel.
	 */
	public final void addObject(Object obj) {
		addObjectInternal(obj);
		if (TABLE_TYPE == _selectorType)
			select(TableUtil.getRowObjectIndexForView(getTable(), obj));
		else
			select(getListModel().indexOf(obj));
		validateContents();		
	}
	
	/**
	 * Add the object to the list of objects being listed.
	 */
	protected void addObjectInternal(Object obj) {
		// Appends to the end of the model; subclasses may override to insert elsewhere.
		getListModel().add(obj);
	}
	
	/**
	 * Update the object in the list.
	 */
	public final void updateObject(Object obj) {
		DefaultListModel dlm = getListModel();
		// The object is found with indexOf, which uses equals, so the stored entry that equals obj
		// is replaced by obj; an object not in the list gives index -1.
		dlm.set(dlm.indexOf(obj), obj);

		if (TABLE_TYPE == _selectorType)
			select(TableUtil.getRowObjectIndexForView(getTable(), obj));

		validateContents();
	}
	
	/**
	 * Remove the specified object.
	 */
	public final void removeObject(Object obj) {
		// The view index is captured before removal so the neighbouring row can be selected
		// afterwards; on a sorted table the view index can differ from the model index.
		int viewIndex;
		if (TABLE_TYPE == _selectorType)
			viewIndex = TableUtil.getRowObjectIndexForView(getTable(), obj);
		else
			viewIndex = getListModel().indexOf(obj);

		getListModel().remove(obj);

		// Select another row
		select(viewIndex);
		
		validateContents();		
	}
	
	/**
	 * Remove the selected objects.
	 */
	public final void removeSelectedObjects() {
		ListSelectionModel lsm = TABLE_TYPE == _selectorType ?
			getTable().getSelectionModel() : getList().getSelectionModel();

		// Get the index of the anchor before we null out the selection.
		int anchor = lsm.getAnchorSelectionIndex();
		
		Object[] selObjects = getSelectedObjects();
		if (selObjects != null && selObjects.length > 0) {
			DefaultListModel dlm = getListModel();
			for (int i = 0, cnt = selObjects.length; i < cnt; i++)
				dlm.remove(selObjects[i]);
		}

		// After removal the same position is reselected, so the row that slid up into the gap
		// becomes selected; select clamps to the last row when the removed object was at the end.
		select(anchor);
			
		validateContents();
	}

	private void select(int index) {
		if (TABLE_TYPE == _selectorType ||
			LIST_TYPE == _selectorType) {

			DefaultListModel dlm = getListModel();
			// Nothing is selected in an empty model, so removing the last remaining object leaves
			// no selection.
			if (dlm.isEmpty())
				return;
			
			if (TABLE_TYPE == _selectorType)
				TableUtil.selectRow(index, getTable());
			else {
				int rowCount = getListModel().size();
				ListSelectionModel lsm = getList().getSelectionModel();
				lsm.clearSelection();
				// Clamps an index that now points past the end, e.g. removing the last of 4 rows
				// leaves index 3 with 3 rows, and 2 is selected instead.
				if (index >= rowCount)
					index = rowCount - 1;

				if (index >= 0 && rowCount > 0)
					lsm.setSelectionInterval(index, index);

				JList list = getList();
				// This still runs when the index is negative; scrollRectToVisible then receives
				// whatever getCellBounds returns for that index.
				list.scrollRectToVisible(list.getCellBounds(index, 0));
			}
		}
	}
			
	/**
	 * Move the supplied Object up in the list.
	 * 
	 * @param obj
	 */
	public final void moveObjectUp(Object obj) {
		DefaultListModel listModel = getListModel();
		// The index is taken before removal because removal shifts every later index down by one.
		int currentIndex = listModel.indexOf(obj);

		if (listModel.remove(obj)) {
			// A first object gives index 0 - 1 = -1 here and add(-1, obj) fails after the object
			// was removed, so callers rely on the Move Up action being disabled for the first
			// object (see firstObj).
			int newIndex = currentIndex - 1;
			listModel.add(newIndex, obj);

			// Only the list model position is checked; the moved object is then selected in
			// the table or the list, whichever the selector is.
			if (TABLE_TYPE == _selectorType)
				getTable().setRowSelectionInterval(newIndex, newIndex);
			else
				getList().setSelectedIndex(newIndex);
			validateContents();
		}
	}

	/**
	 * Move the supplied Object down in the list.
	 * 
	 * @param obj
	 */
	public final void moveObjectDown(Object obj) {
		DefaultListModel listModel = getListModel();
		int currentIndex = listModel.indexOf(obj);

		if (listModel.remove(obj)) {
			// Example: with 3 objects, moving the one at index 1 removes it and reinserts it at 2,
			// making it last; moving the last object would insert past the end, so callers rely on
			// lastObj disabling Move Down.
			int newIndex = currentIndex + 1;
			listModel.add(newIndex, obj);

			if (TABLE_TYPE == _selectorType)
				getTable().setRowSelectionInterval(newIndex, newIndex);
			else
				getList().setSelectedIndex(newIndex);
			validateContents();
		}
	}	
		
	/**
	 * Return selected object.  This object is the first selected object
	 * in the table.
	 */
	public final Object getSelectedObject() {
		Object[] selObjects = getSelectedObjects();
		return selObjects == null || selObjects.length == 0 ? null : selObjects[0];
	}

	public final Object[] getSelectedObjects() {
		if (TABLE_TYPE == _selectorType) {
			JTable table = getTable();
			int[] selRows = table.getSelectedRows();
			if (selRows == null || selRows.length == 0)
				return null;
			else {
				TableModel tableModel = table.getModel();
				Object[] selObjects = new Object[selRows.length];
				// Selected view rows are mapped to row objects through the table model, so sorting
				// doesn't mix up the objects returned.
				for (int i = 0, cnt = selRows.length; i < cnt; i++)
					selObjects[i] = TableUtil.getRowObject(selRows[i], tableModel);
				return selObjects;
			}
		}
		else // assume that we should return a JList's values
			return getList().getSelectedValues();
	}

	/**
	 * Sets selected object.  This method clears and objects that are currently
	 * selected and adds the specified object as the one selected (if it exists
	 * in the table.
	 */
	public final void setSelectedObject(Object obj) {
		setSelectedObjects(obj != null ? new Object[] { obj } : null);
	}
	
	/**
	 * Sets the selected objects.  This method clears and objects that are currently
	 * selected and adds the specified objects as the ones selected.
	 */
    public final void setSelectedObjects(Object[] objs) {

	    if (TABLE_TYPE == _selectorType) {
		    if (objs == null || objs.length == 0)
			    getTable().clearSelection();
			else
				TableUtil.selectRowObjects(getTable(), objs);
		}
		else {
			if (objs == null || objs.length == 0)
				getList().clearSelection();
			else {
					DefaultListModel listModel = getListModel();
					int[] indexes = new int[objs.length];
					for (int i = 0, cnt = objs.length; i < cnt; i++) {
						// A null entry is rejected before the selection changes, since indexOf
						// would give -1 for it.
						if (objs[i] == null)
							throw new IllegalArgumentException("One of the objects to select is null.");
						// An object not in the list gives -1 here.
						indexes[i] = listModel.indexOf(objs[i]);
					}
					getList().setSelectedIndices(indexes);
			}
		}
	}

	/**
	 * <code>setReadOnly</code> allows you to change whether the panel is read-only or not,
	 * and updates the enabled state of the panel's actions accordingly.
	 */
	public void setReadOnly(boolean newValue) {
		super.setReadOnly(newValue);

		// Add and New are never both present, but both keys are checked because which one exists
		// depends on the label style given to the constructor.
		com.ralnoro.swing.util.Action addAction = (com.ralnoro.swing.util.Action)_actions.get(ADD_BUTTON);
		if (addAction != null)
			addAction.setEnabled(isEnabled() && !isReadOnly());

		addAction = (com.ralnoro.swing.util.Action)_actions.get(NEW_BUTTON);
		if (addAction != null)
			addAction.setEnabled(isEnabled() && !isReadOnly());

		// Read-only also affects Remove, Delete, Move and, in Edit... label mode, Edit, so the
		// selection-based actions are recomputed here as well.
		enableSelectionSensitiveButtons();
	}

	/**
	 * <code>setEnabled</code> allows you to change whether the panel is disabled or not.
	 * This override will ensure that the selector's enabled state matches that of the
	 * panel's and updates the enabled state of the panel's actions.
	 * @see #isReadOnly
	 */
	public void setEnabled(boolean newValue) {
		super.setEnabled(newValue);
		// The selector is enabled together with the panel so a disabled panel also blocks
		// selection in the list or table.
		_selector.setEnabled(newValue);
		com.ralnoro.swing.util.Action addAction = (com.ralnoro.swing.util.Action)_actions.get(ADD_BUTTON);
		if (addAction != null)
			addAction.setEnabled(isEnabled() && !isReadOnly());
		addAction = (com.ralnoro.swing.util.Action)_actions.get(NEW_BUTTON);
		if (addAction != null)
			addAction.setEnabled(isEnabled() && !isReadOnly());
		enableSelectionSensitiveButtons();
	}

	/**
	 * Enable/disable Edit, Remove/Delete, and Move Up/Down buttons.
	 */
	protected void enableSelectionSensitiveButtons() {
		boolean enableEditForSelections = false;
		boolean enableRemoveForSelections = false;
		boolean enableMoveUpDownForSelections = false;

		// No selection leaves all three flags false, which disables every selection-sensitive
		// action.
		Object[] selObjs = getSelectedObjects();
		if (selObjs != null && selObjs.length > 0) {
			FilterInterface editFilter = getEditEnablementFilter();
			if (editFilter == null)
				enableEditForSelections = true;
			else {
				// With a filter, Edit is enabled when at least one selected object passes it, not
				// only when all of them pass.
				Collection c = com.ralnoro.solutions.app.visuals.util.Util.filter(selObjs,editFilter);
				enableEditForSelections = c != null && !c.isEmpty();
			}
			
			FilterInterface removeFilter = getRemoveEnablementFilter();
			if (removeFilter == null)
				enableRemoveForSelections = true;
			else {
				// As with Edit, one selected object passing the remove filter is enough to enable
				// Remove or Delete.
				Collection c = com.ralnoro.solutions.app.visuals.util.Util.filter(selObjs,removeFilter);
				enableRemoveForSelections = c != null && !c.isEmpty();
			}

			enableMoveUpDownForSelections = true;
		}
		
		com.ralnoro.swing.util.Action action = (com.ralnoro.swing.util.Action)_actions.get(REMOVE_BUTTON);
		if (action != null)
			action.setEnabled(isEnabled() &&
				enableRemoveForSelections && !isReadOnly());
								
		action = (com.ralnoro.swing.util.Action)_actions.get(DELETE_BUTTON);
		if (action != null)
			action.setEnabled(isEnabled() &&
				enableRemoveForSelections && !isReadOnly());

		action = (com.ralnoro.swing.util.Action)_actions.get(EDIT_BUTTON);
		if (action != null) {
			boolean enabled = isEnabled() && enableEditForSelections;
			// Only the Edit... label style honours read-only; with the Properties... label the
			// action stays usable on a read-only panel so objects can still be viewed.
			if (_isEditMode)
				enabled = enabled && !isReadOnly();
			action.setEnabled(enabled);
		}
		
		// Move Up and Move Down need a selection, an enabled, editable panel, and the selected
		// object not already at the matching end.
		action = (com.ralnoro.swing.util.Action)_actions.get(MOVE_UP_BUTTON);
		if (action != null)
			action.setEnabled(isEnabled() &&
				enableMoveUpDownForSelections && !isReadOnly() && ! firstObj());

		action = (com.ralnoro.swing.util.Action)_actions.get(MOVE_DOWN_BUTTON);
		if (action != null)
			action.setEnabled(isEnabled() &&
				enableMoveUpDownForSelections && !isReadOnly() && ! lastObj());
	}

	private boolean firstObj() {
		// Uses the first selected object; with no selection getSelectedObject returns null, but
		// enableSelectionSensitiveButtons only relies on this when there is a selection.
		return getListModel().indexOf(getSelectedObject()) == 0;
	}

	private boolean lastObj() {
		// True when the selected object is at the last model index, which disables Move Down.
		return getListModel().indexOf(getSelectedObject()) ==
			getListModel().getSize() - 1;
	}

	/**
	 * This action is used to add an object.
	 */		
	class AddAction extends DefaultAction {
		public AddAction(boolean isNew) {
			String name = isNew ? Resources.getNewEllipsisActionLabel() : Resources.getAddEllipsisActionLabel();
			String tooltip = isNew ?
				Resources.getNewEllipsisTip() :
				Resources.getAddEllipsisTip();
			com.ralnoro.solutions.app.visuals.util.Util.configureMnemonicForAction(this, name);
			putValue(Action.SHORT_DESCRIPTION, tooltip);
			putValue(Action.SMALL_ICON, FinanceApp.EMPTY_ICON);
			// Add starts enabled unless the panel is read-only when the action is built;
			// setEnabled and setReadOnly update it later.
			setEnabled(!ObjectManagerPanel.this.isReadOnly());
		}
		
		public void actionPerformed(ActionEvent event) {
			ObjectManagerPanel.this.onAdd(event);
		}
	}
	
	/**
	 * This action is a list of add actions to allow the user to choose what to add.
	 */		
	class AddActionList extends DefaultActionList {
		public AddActionList(boolean isNew) {
			String name = isNew ? Resources.getNewActionLabel() : Resources.getAddActionLabel();
			String tooltip = isNew ? 
				Resources.getNewTip() :
				Resources.getAddTip();
			com.ralnoro.solutions.app.visuals.util.Util.configureMnemonicForAction(this, name);
			putValue(Action.SHORT_DESCRIPTION, tooltip);
			putValue(Action.SMALL_ICON, FinanceApp.EMPTY_ICON);
			setEnabled(!ObjectManagerPanel.this.isReadOnly());
		}
	}
	
	/**
	 * This action is used to remove an object from the panel.
	 */	
	class RemoveAction extends DefaultAction {
		public RemoveAction(boolean isDelete, boolean isPrompted) {
			String name, tooltip;
			if (isDelete) {
				if (isPrompted) {
					name = Resources.getDeleteEllipsisActionLabel();
					tooltip = Resources.getDeleteEllipsisTip();
				}
				else {
					name = Resources.getDeleteActionLabel();
					tooltip = Resources.getDeleteTip();
				}
			}
			else {
				if (isPrompted) {
					name = Resources.getRemoveEllipsisActionLabel();
					tooltip = Resources.getRemoveEllipsisTip();
				}
				else {
					name = Resources.getRemoveActionLabel();
					tooltip = Resources.getRemoveTip();
				}				
			}

			com.ralnoro.solutions.app.visuals.util.Util.configureMnemonicForAction(this, name);
			putValue(Action.SHORT_DESCRIPTION, tooltip);
			putValue(Action.SMALL_ICON, SASIcons.getIcon("Delete"));
			putValue("SmallDisabledIcon", SASIcons.getDisabledIcon("Delete"));
			// Delete key triggers Remove/Delete through the window-level binding in newButton.
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
			// Selection-sensitive actions start disabled until enableSelectionSensitiveButtons
			// sees a selection.
			setEnabled(false);
		}
		
		public void actionPerformed(ActionEvent event) {
			ObjectManagerPanel.this.onRemove(event);
		}
	}

	/**
	 * This action is used to edit an already selected object.
	 */		
	class EditAction extends DefaultAction {
		public EditAction(boolean useEditLabel) {
			String name = useEditLabel ? 
					Resources.getEditEllipsisActionLabel() : Resources.getPropertiesActionLabel();
			String tooltip = useEditLabel ? 
					Resources.getEditEllipsisTip() : Resources.getPropertiesTip();
			com.ralnoro.solutions.app.visuals.util.Util.configureMnemonicForAction(this, name);
			putValue(Action.SHORT_DESCRIPTION, tooltip);
			putValue(Action.SMALL_ICON, SASIcons.getIcon("EditProperties"));			
			putValue("SmallDisabledIcon", SASIcons.getDisabledIcon("EditProperties"));
			// Alt+Enter opens Edit; plain Enter is left to the table.
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.ALT_MASK));
			setEnabled(false);
		}

		public void actionPerformed(ActionEvent event) {
			ObjectManagerPanel.this.onEdit(event);
		}
		
		public Object getValue(String key) {
			return super.getValue(key);
		}
	}

	/**
	 * This action moves the selected object up in the list.
	 */		
	class MoveUpAction extends DefaultAction {
		public MoveUpAction() {
			com.ralnoro.solutions.app.visuals.util.Util.configureMnemonicForAction(this, Resources.getMoveUpActionLabel());
			putValue(Action.SHORT_DESCRIPTION, Resources.getMoveUpTip());
			putValue(Action.SMALL_ICON, SASIcons.getIcon("ObjMgrMoveUp"));			
			putValue("SmallDisabledIcon", SASIcons.getDisabledIcon("ObjMgrMoveUp"));
			setEnabled(false);
		}
		
		public void actionPerformed(ActionEvent event) {
			ObjectManagerPanel.this.onMoveUp(event);
		}
	}

	/**
	 * This action moves the selected object down in the list.
	 */		
	class MoveDownAction extends DefaultAction {
		public MoveDownAction() {
			com.ralnoro.solutions.app.visuals.util.Util.configureMnemonicForAction(this, Resources.getMoveDownActionLabel());
			putValue(Action.SHORT_DESCRIPTION, Resources.getMoveDownTip());
			putValue(Action.SMALL_ICON, SASIcons.getIcon("ObjMgrMoveDown"));			
			putValue("SmallDisabledIcon", SASIcons.getDisabledIcon("ObjMgrMoveDown"));
			setEnabled(false);
		}
		
		public void actionPerformed(ActionEvent event) {
			ObjectManagerPanel.this.onMoveDown(event);
		}
	}

    class DoubleClickAction extends DefaultAction {
	    /**
	     * Goes through the button's doClick, not onEdit, so a disabled Edit or a panel without one
	     * ignores double-clicks.
	     */
	    public void performAction() {
			JButton editBtn = ObjectManagerPanel.this.getEditButton();
			if (editBtn != null && editBtn.isEnabled())
				editBtn.doClick();
	    }
	}
}
