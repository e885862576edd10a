package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.framework.commons.actions.DefaultAction;
import com.ralnoro.framework.commons.actions.DefaultActionList;
import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.UIConstants;
import com.ralnoro.solutions.app.visuals.util.ColumnInfoTableModel;
import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.app.visuals.util.MouseHandler;
import com.ralnoro.solutions.app.visuals.util.TableUtil;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MetadataColumns;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.SelectionFilter;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.swing.util.ActionList;
import com.ralnoro.swing.visuals.util.ActionUIFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Panel that lists chosen metadata entities in a table, with Add and Remove buttons and, when
 * reordering is allowed, Up and Down buttons that move entities within the list.
 */
public class MetadataEntitySelectorPane
		extends DefaultPanel
{
	/**
	 * Property fired with null old and new values whenever the entity list is replaced, added to,
	 * removed from or reordered, so listeners must re-read getEntities().
	 */
	public static final String ENTITIES_PROPERTY = "entities";

	MetadataEntityTablePane _entitiesPane;
	/** Controls whether or not the entities are sortable. */
	private boolean _sortable;
	/** Controls whether or not the controls used to move (re-order) entities around will be created. */
	boolean _allowReordering;
	/** Controls whether or not selected entities are filtered from the addition selector. */
	private boolean _selectedEntitiesFilterEnabled;
	/** The filter that can be used to filter the selected entities. The default is a HideSelectedEntitiesFilter. */
	private FilterInterface _selectedEntitiesFilter;
	private PopupHandler _popupHandler;
	UpAction _upAction;
	DownAction _downAction;
	AddAction _addAction;
	RemoveAction _removeAction;

    public MetadataEntitySelectorPane(boolean allowReordering)
    {
        _allowReordering            = allowReordering;
        // Sorting is turned off whenever reordering is on, because a sorted view would hide the
        // order the move actions produce.
        _sortable                   = !_allowReordering;
        _selectedEntitiesFilterEnabled = true;
        
        // Add and remove actions are built before createGUI because their buttons are made from
        // them there.
        _addAction = new AddAction();
        _removeAction = new RemoveAction();
        
        createGUI();
    }
    

    
    
    private void createGUI()
    {
        AbstractButton[] buttons;
        setLayout(new BorderLayout(3, 3));
        _entitiesPane = new MetadataEntityTablePane();
        _entitiesPane.getCellRenderer().setIconMap(new DimensionsIconMap());
        _entitiesPane.setTableModel(new ColumnInfoTableModel(MetadataColumns.getDefaultColumns()), _sortable);

		ActionUIFactory uiFactory = FinanceApp.getInstance().getActionUIFactory();
        // The array is reused: it first holds the add and remove buttons, then is overwritten with
        // the up and down buttons after the first panel has been built from it.
        buttons = new AbstractButton[2];

		buttons[0] = uiFactory.getButton(_addAction);
		buttons[1] = uiFactory.getButton(_removeAction);

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BorderLayout(5, 5));
		buttonPanel.add(Util.createHorizontalButtonPanel(buttons), BorderLayout.EAST);

		// Add the move actions if reordering is enabled.
		if(_allowReordering) {
			// Up and down actions exist only when reordering is allowed, so every use must check
			// _allowReordering or test for null.
			_upAction = new UpAction();
			buttons[0] = uiFactory.getButton(_upAction);
			// Up and down buttons show only an icon; the tooltip text becomes the accessible name
			// so screen readers still have a label.
			buttons[0].setText(null);
			buttons[0].setMargin(UIConstants.getIconButtonMargin());
			buttons[0].getAccessibleContext().setAccessibleName(buttons[0].getToolTipText());

			_downAction = new DownAction();
			buttons[1] = uiFactory.getButton(_downAction);
			buttons[1].setText(null);
			buttons[1].setMargin(UIConstants.getIconButtonMargin());
			buttons[1].getAccessibleContext().setAccessibleName(buttons[1].getToolTipText());

			buttonPanel.add(Util.createHorizontalButtonPanel(buttons, 0), BorderLayout.WEST);
		}
		add(_entitiesPane, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);

		_entitiesPane.setVisibleRowCount(5);

		// EVENTS FOR CONFIGURING BUTTONS
        _entitiesPane.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent event)
				{
					// A change in selection changes what can be removed or moved. Add is not
					// refreshed because it does not depend on the selection.
					_removeAction.refreshState();
					if(_allowReordering) {
						_upAction.refreshState();
						_downAction.refreshState();
					}
				}
			});
        
        // CONTEXT MENUS
		_popupHandler = new PopupHandler();
        // The listener is also put on the scroll pane so the context menu appears when clicking
        // the empty area below the rows.
        _entitiesPane.getTable().addMouseListener(_popupHandler);
        _entitiesPane.getScrollPane().addMouseListener(_popupHandler);
    }

    /**
	 * Enables or disables the pane, its entities pane and the move actions,
	 * then refreshes the add and remove actions.
	 */
	public void setEnabled(boolean newValue)
	{
		super.setEnabled(newValue);
		
		_entitiesPane.setEnabled(newValue);
		// The nested table and its children are disabled too, since disabling the outer panel
		// alone does not reach child components.
		com.ralnoro.swing.visuals.util.Util.setEnabledOnContainer(_entitiesPane, newValue);

		if(_upAction != null) {
			_upAction.setEnabled(newValue);
		}
		if(_downAction != null) {
			_downAction.setEnabled(newValue);
		}

		// Add and remove recompute their state from the pane's enabled and read-only flags, so
		// they are refreshed after super.setEnabled has taken effect.
		_addAction.refreshState();
		_removeAction.refreshState();
	}

	public final MetadataEntityTablePane getEntitiesPane()
	{
		return _entitiesPane;
	}
	
	/**
	 * Get the list of selected entities as a DefaultListModel.
	 * @return The list of selected entities.
	 */
    public final DefaultListModel getEntities()
    {
        return _entitiesPane.getEntities();
    }

    /**
     * Set the list of selected entities as a DefaultListModel.
     * @param entities The list of selected entities.
     */
    public void setEntities(DefaultListModel entities)
    {
		_entitiesPane.setEntities(entities);
		// Old and new values are both null, so the event always fires even when the list is
		// unchanged.
		firePropertyChange(ENTITIES_PROPERTY, null, null);
    }

	/**
	 * Get whether or not selected entities are filtered from the addition selector.
	 * @return The enabled state of the filter.
	 */
	public final boolean isSelectedEntitiesFilterEnabled() {
		return _selectedEntitiesFilterEnabled;
	}

	/**
	 * Set whether or not selected entities are filtered from the addition selector.
	 * @param newValue The enabled state of the filter.
	 */
	public void setSelectedEntitiesFilterEnabled(boolean newValue) {
		_selectedEntitiesFilterEnabled = newValue;
	}

	/**
	 * Get the filter that can be used to filter the selected entities.
	 * @return The filter.
	 */
	public final FilterInterface getSelectedEntitiesFilter() {
		// The default filter is created lazily on first request; a null passed to the setter
		// brings the default back on the next get.
		if(_selectedEntitiesFilter == null) {
			_selectedEntitiesFilter = new HideSelectedEntitiesFilter();
		}

		return _selectedEntitiesFilter;
	}

	/**
	 * Set the filter that can be used to filter the selected entities.
	 * @param newValue The filter.
	 */
	public void setSelectedEntitiesFilter(FilterInterface newValue) {
		_selectedEntitiesFilter = newValue;
	}
        
	public MetadataEntitySelectorProducer getAddSelector() 
	{
		return _addAction.getAddSelector();
	}
	
	public void setAddSelector(MetadataEntitySelectorProducer producer) 
	{
		_addAction.setAddSelector(producer);
	}
	
	
	/**
	 * Sets the read-only state and refreshes the add and remove actions accordingly.
	 */
	public void setReadOnly(boolean newValue)
	{
		super.setReadOnly(newValue);
		_addAction.refreshState();
		_removeAction.refreshState();
		if(_allowReordering) {
			_upAction.refreshState();
			_downAction.refreshState();
		}
	}
		
 
	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue)
	{
		super.firePropertyChange(propertyName, oldValue, newValue);
	}
	
	/**
	 * Returns the selector as an MetadataEntitySelectorInterface so it can be added to
	 * event listener list by parent for use in determining whether or not can apply changes.
	 * 
	 */
	 public MetadataEntitySelectorInterface getActiveSelector()
	 {
		 // Throws NullPointerException if no add selector producer is set. Only a
		 // MetadataEntitySelector is returned; other selector implementations give null.
		 MetadataEntitySelectorInterface selector =   getAddSelector().getMetadataEntitySelector();
		 if (selector instanceof MetadataEntitySelector)
			return selector;
		 else
			return null;
		
	 }
	/**
	 * Determines whether or not a list contains a particular object.  
	 * Unlike Collection.contains(), this method will return <cite>true</cite> if and only if an
	 * item in the specified list is the exact same object (== instead of .equals()).
	 * @param list The list to search in.
	 * @param o The object to look for.
	 * @return true if the specified list contains the specified object.
	 */
	static boolean containsEquals(List list, Object o)
	{	
		// Null and empty lists both return false.
		if(list == null || list.isEmpty()) {
			return false;
		}
	
		int cnt = list.size();
		for(int i = 0; i < cnt; i++) {
			// Identity comparison, so an equal but distinct object counts as absent and may be
			// added again.
			if(list.get(i) == o) {
				return true;
			}
		}

		return false;
	}
	
 
	///////////////////////////////////////////////////   
	// NESTED CLASS
	///////////////////////////////////////////////////   
	
	
	/**
	 * Listens for changes to whether or not the remove button should be enabled.
	 * 
	 */
	class RemoveButtonListener implements ActionListener, ItemListener {
		private JButton _removeBtn;

		public RemoveButtonListener(JButton removeButton)
		{
			_removeBtn = removeButton;
			_removeBtn.addActionListener(this);
		}

		public void itemStateChanged(ItemEvent event)
		{
			Object[] selObjs = event.getItemSelectable().getSelectedObjects();
			// The remove button is enabled only when the pane is editable and at least one row is
			// selected.
			boolean enableButtons = !isReadOnly() && selObjs != null && selObjs.length > 0;
			_removeBtn.setEnabled(enableButtons);
		}
		
		public void actionPerformed(ActionEvent event)
		{
			if (event.getSource() == _removeBtn) {
				removeSelectedRows();
				
				// Notify that the entities have changed.
				firePropertyChange(ENTITIES_PROPERTY, null, null);
			}
		}

		private void removeSelectedRows()
		{
			JTable table = getEntitiesPane().getTable();
			// The anchor row is read before removal so that the same position can be selected
			// again afterward.
			int anchor = table.getSelectionModel().getAnchorSelectionIndex();
			int[] selRows = table.getSelectedRows();
			TableModel tableModel = table.getModel();
			if(selRows == null || selRows.length == 0) {
				return;
			}
	
			Object[] selObjs = new Object[selRows.length];
			int cnt = selRows.length;
			for(int i = 0; i < cnt; i++) {
				// Row objects are collected before anything is removed, because removal shifts the
				// view indexes.
				selObjs[i] = TableUtil.getRowObject(selRows[i], tableModel);
			}
	
			TableModel dataModel = TableUtil.getDataModel(tableModel);
			if(dataModel instanceof ColumnInfoTableModel) {
				ColumnInfoTableModel ciModel = (ColumnInfoTableModel)dataModel;
				DefaultListModel items = (DefaultListModel)ciModel.getModel();
				int removeCount = selObjs.length;
				for(int i = 0; i < removeCount; i++) {
					items.remove(selObjs[i]);
				}
			}
			
			if(table.getRowCount() > 0) {
				// The old anchor position is kept while it is still in range. For example,
				// removing rows 3 and 4 of 5 with the anchor at 4 leaves 3 rows, so row 0 gets
				// selected.
				if(anchor < table.getRowCount()) {
					table.getSelectionModel().setSelectionInterval(anchor, anchor);
				} else {
					table.getSelectionModel().setSelectionInterval(0, 0);
				}
			} else {
				table.clearSelection();
			}
		}
	}
	
	// THE POPUP
	/**
	 * Listens for right-click context menu requests and supplies the
	 * context menu actions via getPopupMenuActions.
	 */
	class PopupHandler
		extends MouseHandler
	{

		public ActionList getPopupMenuActions()
		{
			DefaultActionList list = new DefaultActionList();
			List actions = list.getActions();

			if(_allowReordering) {
				actions.add(_upAction);
				actions.add(_downAction);
			}

			// When move actions are present, add and remove come after a separator and are wrapped
			// with a blank icon so the menu items line up with the icon-bearing move items.
			if(!actions.isEmpty()) {
				actions.add(ActionList.SEPARATOR);
				actions.add(new IconAddAction(_addAction));
				actions.add(new IconRemoveAction(_removeAction));
			} else {
				actions.add(_addAction);
				actions.add(_removeAction);
			}

			return list;
		}
	}

	// BASE MOVE ACTION
	/**
	 * Base MoveAction via which to move entities up and down within the list of entities.
	 */
	abstract class MoveAction
		extends DefaultAction
	{
		public MoveAction()
		{
			// Move actions start disabled until a selection exists.
			setEnabled(false);
		}

		/**
		 * Moves the selected objects in the entities list either up, if moveUp is
		 * <cite>true</cite>; down, if moveUp is <cite>false</cite>.
		 * @param moveUp true if must move up, or false if must move down.
		 */
		protected void moveSelections(boolean moveUp)
		{
			// NOTE: We do not support moving duplicate objects.
			//       If duplicates are needed then the following
			//       code needs to be refactored.
			List entities = MetadataEntitySelectorPane.this.getEntities();
			MetadataEntityInterface[] selObjs = MetadataEntitySelectorPane.this.getEntitiesPane().getSelectedEntities();
			moveObjects(entities, selObjs, moveUp, 1);

			// The same objects are selected again so the selection follows them to their new rows.
			MetadataEntitySelectorPane.this.getEntitiesPane().setSelectedEntities(selObjs);
			refreshState();

			// Notify that the entities have changed.
			MetadataEntitySelectorPane.this.firePropertyChange(ENTITIES_PROPERTY, null, null);
		}

		/**
		 * Moves objects up or down given how many times to move them in the up or down direction.
		 * @param list The list the move will be performed in.
		 * @param objectsToMove The objects to be moved.
		 * @param moveUp true if must move up, or false if must move down.
		 * @param numberOfPlacesToMove The number of slots in each direction that an element can 
		 * 			be moved.  -1 will make it so that we continue to move up or down (depending on moveUp
		 * 			until the object reached either the top of the list or the bottom.  1 will make it so that
		 * 			we move up or down only 1 place.  Etc.
		 */
		private void moveObjects(List list, Object[] objectsToMove, boolean moveUp, int numberOfPlacesToMove)
		{			
			if(objectsToMove == null || objectsToMove.length == 0 || numberOfPlacesToMove == 0) {
				return;
			}

			int[] indexes = new int[objectsToMove.length];
			int cnt = objectsToMove.length;
			for(int i = 0; i < cnt; i++) {
				indexes[i] = list.indexOf(objectsToMove[i]);
			}
			// The indexes must be ascending because the single-step move depends on that order at
			// both ends.
			Arrays.sort(indexes);

			if(numberOfPlacesToMove == -1) {
				while(moveObjects(list, indexes, moveUp));
			} else {
				boolean moved = true;
				// Stops early once a step fails at either end of the list.
				for(int i = 0; i < numberOfPlacesToMove && moved; i++) {
					moved = moveObjects(list, indexes, moveUp);
				}
			}
		}

		/**
		 * Moves objects up or down a single place.
		 * @param list The list the move will be performed in.
		 * @param sortedIndexes The indexes of the list's elements to be moved.
		 * @param moveUp true if must move up, or false if must move down.
		 * @return <cite>true</cite> if the objects were moved; <cite>false</cite>
		 * 			if the move would have stepped outside the indexes available in the list.
		 */
		private boolean moveObjects(List list, int[] sortedIndexes, boolean moveUp)
		{
			if(moveUp) {
				// The move is all or nothing: if any selected element is already at the top,
				// nothing moves.
				if(sortedIndexes[0] == 0) {
					return false;
				}

				int cnt = sortedIndexes.length;
				// Moving up goes top-first so that each element lands in a slot that has already
				// been vacated. For example, indexes [2,3] become [1,2].
				for(int i = 0; i < cnt; i++) {
					Object obj = list.get(sortedIndexes[i]);
					// remove(Object) takes out the first equal element, which is the element at
					// this index only when the list has no duplicates.
					list.remove(obj);
					list.add(sortedIndexes[i] - 1, obj);
					--sortedIndexes[i];
				}
			} else {
				if(sortedIndexes[sortedIndexes.length - 1] == list.size() - 1) {
					return false;
				}

				// Moving down goes bottom-first for the same reason. For example, indexes [2,3] in
				// a list of 5 become [3,4].
				for(int i = sortedIndexes.length - 1; i >= 0; --i) {
					Object obj = list.get(sortedIndexes[i]);
					list.remove(obj);
					list.add(sortedIndexes[i] + 1, obj);
					++sortedIndexes[i];
				}
			}

			return true;
		}

		/**
		 * If the pane is read-only, then this action will be disabled.  Otherwise,
		 * this action will be disabled if not all selected entities can be moved up
		 * or down (depending upon the implementation).
		 */
		public void refreshState()
		{
			if(MetadataEntitySelectorPane.this.isReadOnly()) {
				setEnabled(false);
				return;
			}

			MetadataEntityInterface[] selObjs = MetadataEntitySelectorPane.this.getEntitiesPane().getSelectedEntities();
			if(selObjs == null || selObjs.length == 0) {
				setEnabled(false);
				return;
			}

			// The subclass decides; if any selected entity is missing from the list, indexOf
			// returns -1, which neither subclass treats as an edge.
			setEnabled(isEnabled(MetadataEntitySelectorPane.this.getEntities(), selObjs));
		}

		/**
		 * Get whether or not this action should be enabled.
		 * @param allEntities All of the entities.
		 * @param selEntities The selected entities.
		 * @return <cite>true</cite> this action should be enabled; <cite>false</cite> otherwise.
		 */
		protected abstract boolean isEnabled(List allEntities, MetadataEntityInterface[] selEntities);
	}

	// MOVE UP
	/**
	* Moves the selected member(s) up one unit in the list of members. 
	*/

	class UpAction
		extends MoveAction
	{		
		public UpAction()
		{
			super();
			putValue(SMALL_ICON, SASIcons.getIcon("ObjMgrMoveUp"));
			putValue(NAME, 
					Resources.getPaneMetadataEntitySelectorUpButtonTooltipTxt());
			putValue(SHORT_DESCRIPTION, 
					Resources.getPaneMetadataEntitySelectorUpButtonTooltipTxt());
			
			
		}

		public void performAction()
		{
			moveSelections(true);
		}

		/**
		 * If any selected entity is already at the top of the list we can't 
		 * move up, so return false.
		 */
		protected boolean isEnabled(List allEntities, MetadataEntityInterface[] selEntities)
		{
			int cnt = selEntities.length;
			for(int i = 0; i < cnt; i++) {
				int index = allEntities.indexOf(selEntities[i]);
				if(index == 0) {
					return false;
				}
			}

			return true;
		}
	}
	
	// MOVE DOWN
	/**
	 * Moves the selected member(s) down one unit in the list of members.
	 *
	 */
	class DownAction
		extends MoveAction
	{	
		public DownAction()
		{
			super();
			putValue(SMALL_ICON, SASIcons.getIcon("ObjMgrMoveDown"));
			putValue(NAME, 
					Resources.getPaneMetadataEntitySelectorDownButtonTooltipTxt());
			putValue(SHORT_DESCRIPTION, 
					Resources.getPaneMetadataEntitySelectorDownButtonTooltipTxt());
			
		}

		public void performAction()
		{
			moveSelections(false);
		}

		/**
		 * If any selected entity is already at the bottom of the list we can't 
		 * move down, so return false.
		 */
		protected boolean isEnabled(List allEntities, MetadataEntityInterface[] selEntities)
		{
			int entitiesLen = allEntities.size();
			int cnt = selEntities.length;
			for(int i = 0; i < cnt; i++) {
				int index = allEntities.indexOf(selEntities[i]);
				if(index == entitiesLen - 1) {
					return false;
				}
			}

			return true;
		}		
	}
	
	// ADD BUTTONS
	class AddAction 
		extends DefaultAction
	{	
		private MetadataEntitySelectorProducer _producer;

		public AddAction()
		{
			Util.configureMnemonicForAction(this, 
					Resources.getPaneMetadataEntitySelectorAddButtonLabelTxt());

			setEnabled(false);
		}

		public MetadataEntitySelectorProducer getAddSelector() 
		{
			return _producer;
		}
	
		public void setAddSelector(MetadataEntitySelectorProducer producer) 
		{
			_producer = producer;
			refreshState();
		}	

		public void refreshState()
		{
			// Add also needs a producer; without one it stays disabled.
			setEnabled(_producer != null && MetadataEntitySelectorPane.this.isEnabled()
					&& !MetadataEntitySelectorPane.this.isReadOnly());
		}
		
		public void performAction()
		{
			// The selector is reset before filtering so settings from an earlier use do not carry
			// over.
			SelectorUtil.resetSelector(_producer);

			// Should we filter out the already selected entities.
			if(isSelectedEntitiesFilterEnabled()) {
				FilterInterface filter = getSelectedEntitiesFilter();
				// Already-chosen entities are handed to the filter so the selector can hide them.
				if(getEntities() != null && filter instanceof SelectionFilter) {
					SelectionFilter sf = (SelectionFilter)filter;
					sf.setSelectedItems(MetadataEntitySelectorPane.this.getEntities().toArray());
				}

				SelectorUtil.addDataFilter(_producer, filter);
			} else {
				SelectorUtil.setSelectedEntities(_producer, getEntities());
			}
			

			// If the dialog is cancelled, the list is left unchanged.
			if(!SelectorUtil.showSelector(MetadataEntitySelectorPane.this, _producer)) {
				return;
			}

			MetadataEntityInterface[] selMembers = _producer.getMetadataEntitySelector().getSelectedEntities();
			if(selMembers != null && selMembers.length > 0) {
				// NOTE: Currently we do not allow duplicate entities to be added.
				DefaultListModel members = new DefaultListModel();
				List entities = MetadataEntitySelectorPane.this.getEntities();
				if(entities != null && !entities.isEmpty()) {
					members.addAll(entities);
				}

				int cnt = selMembers.length;
				for(int i = 0; i < cnt; i++) {
					// Skips entities already present by identity.
					if(!containsEquals(members, selMembers[i])) {
						members.add(selMembers[i]);
					}
				}

				MetadataEntitySelectorPane.this.setEntities(members);
			}
		}
	}
		
	//REMOVE BUTTON
	class RemoveAction
		extends DefaultAction
	{
		public RemoveAction()
		{
			Util.configureMnemonicForAction(this,
				Resources.getPaneMetadataEntitySelectorRemoveButtonLabelTxt());

			setEnabled(false);
		}

		/**
		 * Updates the enabled state of this action based upon selections and event status.
		 */
		public void refreshState()
		{
			if(!MetadataEntitySelectorPane.this.isEnabled() || MetadataEntitySelectorPane.this.isReadOnly()) {
				setEnabled(false);
			} else {
				// Remove needs at least one selected row.
				Object[] entities = _entitiesPane.getSelectedEntities();
				setEnabled(entities != null && entities.length > 0);
			}
		}

		public void performAction()
		{
			removeSelectedRows();
			
			// Notify that the entities have changed.
			MetadataEntitySelectorPane.this.firePropertyChange(ENTITIES_PROPERTY, null, null);
		}

		private void removeSelectedRows()
		{
			JTable table = getEntitiesPane().getTable();
			int anchor = table.getSelectionModel().getAnchorSelectionIndex();
			int[] selRows = table.getSelectedRows();
			TableModel tableModel = table.getModel();
			if(selRows == null || selRows.length == 0) {
				return;
			}

			Object[] selObjs = new Object[selRows.length];
			int cnt = selRows.length;
			for(int i = 0; i < cnt; i++) {
				selObjs[i] = TableUtil.getRowObject(selRows[i], tableModel);
			}

			TableModel dataModel = TableUtil.getDataModel(tableModel);
			if(dataModel instanceof ColumnInfoTableModel) {
				ColumnInfoTableModel ciModel = (ColumnInfoTableModel)dataModel;
				DefaultListModel items = (DefaultListModel)ciModel.getModel();
				int removeCount = selObjs.length;
				for(int i = 0; i < removeCount; i++) {
					items.remove(selObjs[i]);
				}
			}

			if(table.getRowCount() > 0) {
				// Same anchor-keeping rule as RemoveButtonListener.
				if(anchor < table.getRowCount()) {
					table.getSelectionModel().setSelectionInterval(anchor, anchor);
				} else {
					table.getSelectionModel().setSelectionInterval(0, 0);
				}
			} else {
				table.clearSelection();
			}
		}
	}
	/**
	 * Menu-only wrapper with a blank icon; it runs and mirrors the enabled state of the wrapped
	 * action. Its own constructor's setEnabled(false) does nothing because _action is still null
	 * at that moment.
	 */
	class IconAddAction
		extends AddAction
	{
		private DefaultAction _action;

		public IconAddAction(DefaultAction action)
		{
			super();
			putValue(SMALL_ICON, FinanceApp.EMPTY_ICON);
			_action = action;
		}

		public void performAction()
		{
			_action.performAction();
		}

		public boolean isEnabled()
		{
			// Before _action is assigned (during super()), the inherited flag is used.
			if(_action != null) {
				return _action.isEnabled();
			}

			return super.isEnabled();
		}

		public void setEnabled(boolean newValue)
		{
			// Setting the enabled state changes the wrapped action, so a menu wrapper can disable
			// the real button.
			if(_action != null) {
				_action.setEnabled(newValue);
			}
		}
	}

	/**
	 * Menu-only wrapper for the remove action that delegates to the wrapped action in the same way
	 * as IconAddAction.
	 */
	class IconRemoveAction
		extends RemoveAction
	{
		private DefaultAction _action;

		public IconRemoveAction(DefaultAction action)
		{
			super();
			putValue(SMALL_ICON, FinanceApp.EMPTY_ICON);
			_action = action;
		}

		public void performAction()
		{
			_action.performAction();
		}

		public boolean isEnabled()
		{
			if(_action != null) {
				return _action.isEnabled();
			}

			return super.isEnabled();
		}

		public void setEnabled(boolean newValue)
		{
			if(_action != null) {
				_action.setEnabled(newValue);
			}
		}
	}
	
	
}
