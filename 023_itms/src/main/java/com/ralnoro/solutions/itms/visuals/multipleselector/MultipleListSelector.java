package com.ralnoro.solutions.itms.visuals.multipleselector;

import com.ralnoro.swing.models.CollectionToListModelAdapter;
import com.ralnoro.swing.models.ViewDefaultModel;

import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A multiple selector with one source list and two target lists.
 * <br>
 * The defaults for each of the lists in the multiple selector visual
 * are DefaultListModels. The target lists also accept a
 * CollectionToListModelAdapter through setTargetModel_1 and
 * setTargetModel_2.
 */
public class MultipleListSelector extends BaseMultipleSelector
    implements ListSelectionListener, ViewDefaultModel
{

	/**
	 * Serializable version ID
	 */
	private static final long serialVersionUID = 1L;

	/**
     * <code>ListModel</code> to support the source <code>JList</code>.
     */
    private transient ListModel sourceListModel;

    /**
     * <code>ListModel</code> to support the first target <code>JList</code>.
     */
    private transient ListModel targetListModel_1;

    /**
     * <code>ListModel</code> to support the second target <code>JList</code>.
     */
    private transient ListModel targetListModel_2;

	/**
     * Flag for spinning event handlers.
	 * @serial
     */
    private boolean clearSelection;

    /**
     * <code>JList</code> source of this <code>BaseMultipleSelector</code>.
	 * @serial
     */
    protected JList sourceJList;

    /**
     * First target <code>JList</code> for this <code>BaseMultipleSelector</code>.
	 * @serial
     */
    protected JList targetJList_1;

    /**
     * Second target <code>JList</code> for this <code>BaseMultipleSelector</code>.
	 * @serial
     */
    protected JList targetJList_2;

	/**
	 * <code>MultipleListSelector</code> constructor comment.
	 * @param isMultiple Allow multiple-selections?
	 */
	public MultipleListSelector(boolean isMultiple) {
		super();

		// A maximum count of -1 is stored for both targets before the base selector is
		// initialized.
		this.b_isMultiple = isMultiple;
		this.targetMaximumCount_1 = -1;
		this.targetMaximumCount_2 = -1;
		this.sourceAdapter = new JListMultipleSelectorAdapter();
		this.targetAdapter_1 = new JListMultipleSelectorAdapter();
		this.targetAdapter_2 = new JListMultipleSelectorAdapter();
        // Each JList is taken from its adapter, so the adapter and the selector hold the same
        // component.
        this.sourceJList = (JList) this.sourceAdapter.getComponent();
        this.targetJList_1 = (JList) this.targetAdapter_1.getComponent();
        this.targetJList_2 = (JList) this.targetAdapter_2.getComponent();
		// Runs after the adapters and lists exist and before the mouse listeners are attached,
		// since the listeners added just below are fields of this selector.
		initializeBaseMultipleSelector();

	    this.sourceJList.addMouseListener(this.sourceMouseListener);
	    this.targetJList_1.addMouseListener(this.targetMouseListener_1);
	    this.targetJList_2.addMouseListener(this.targetMouseListener_2);

		// Defaults are set only where no model is present yet, so a model set during base
		// initialization is kept.
		if (getModel() == null) {
			this.sourceListModel = new DefaultListModel();
			setModel(this.sourceListModel);
		}
		if (getTargetModel_1() == null) {
			setDefaultTargetModel_1(new DefaultListModel());
		}
		if (getTargetModel_2() == null) {
			setDefaultTargetModel_2(new DefaultListModel());
		}
        // Selects the first source row before initialized is set and listeners are attached, so
        // this selection fires no valueChanged here.
        this.sourceAdapter.setSelectedIndex(0);
	    this.initialized = true;
        ensureButtonsEnabled();
	    // addListeners removes this listener before adding it again, so calling it more than once
	    // never registers a list twice.
	    addListeners();
	    updateUI();
	}

	/**
	 * Hook up listeners for all relevant <code>JComponent</code>s.
	 */
	protected void addListeners() {

		super.addListeners();
	    // Remove-then-add keeps exactly one registration per list, so each selection change
	    // reaches valueChanged once.
	    this.sourceJList.removeListSelectionListener(this);
	    this.sourceJList.addListSelectionListener(this);
	    this.targetJList_1.removeListSelectionListener(this);
	    this.targetJList_1.addListSelectionListener(this);
	    this.targetJList_2.removeListSelectionListener(this);
	    this.targetJList_2.addListSelectionListener(this);
  }

	/**
	 * Get the <code>ListCellRenderer</code> for the
	 * source <code>JList</code> of this
	 * <code>BaseMultipleSelector</code>.
	 * @return <code>ListCellRenderer</code>
	 * @see #setSourceCellRenderer
	 */
	public ListCellRenderer getSourceCellRenderer() {
		return this.sourceJList.getCellRenderer();
	}
	/**
	 * Set the <code>ListCellRenderer</code> for the
	 * source <code>JList</code> of this
	 * <code>BaseMultipleSelector</code>.
	 * @param newValue <code>ListCellRenderer</code>
	 * @see #getSourceCellRenderer
	 */
    public void setSourceCellRenderer(ListCellRenderer newValue) {

		ListCellRenderer oldValue = this.sourceJList.getCellRenderer();
        // Skips setCellRenderer when the renderer is the same instance, so the JList keeps it as
        // is.
        if (newValue == oldValue) {
			return;
		}
        this.sourceJList.setCellRenderer(newValue);
    }
	/**
	 * Get the <code>ListCellRenderer</code> for the
	 * first target <code>JList</code> of this
	 * <code>BaseMultipleSelector</code>.
	 * @return <code>ListCellRenderer</code>
	 * @see #setTargetCellRenderer
	 */
	public ListCellRenderer getTargetCellRenderer() {
		return this.targetJList_1.getCellRenderer();
	}
	/**
	 * Set the <code>ListCellRenderer</code> for the
	 * target <code>JList</code>s of this
	 * <code>BaseMultipleSelector</code>.
	 * @param newValue_1 <code>ListCellRenderer</code>
	 * @param newValue_2 <code>ListCellRenderer</code>
	 * @see #getTargetCellRenderer
	 */
    public void setTargetCellRenderer(ListCellRenderer newValue_1, ListCellRenderer newValue_2) {

		ListCellRenderer oldValue_1 = this.targetJList_1.getCellRenderer();
		ListCellRenderer oldValue_2 = this.targetJList_2.getCellRenderer();
        // Both target renderers are set together unless both are unchanged.
        if (newValue_1 == oldValue_1 && newValue_2 == oldValue_2) {
			return;
		}
        this.targetJList_1.setCellRenderer(newValue_1);
        this.targetJList_2.setCellRenderer(newValue_2);
    }

    /**
     * Gets the <code>ListModel</code> backing the source list.
     * @return ListModel
     */
    public ListModel getModel() {
        return this.sourceListModel;
    }

    /**
     * Sets the <code>ListModel</code> backing the source list.
     * @param listModel ListModel
     */
    public void setModel(ListModel listModel) {

		// A null argument keeps the current source model in place.
		if (listModel != null) {
			this.sourceListModel = listModel;
		}
		if (this.sourceJList != null) {
			this.sourceJList.setModel(this.sourceListModel);
		} else {
			this.sourceListModel = new DefaultListModel();
			if (this.sourceJList != null) {
				this.sourceJList.setModel(this.sourceListModel);
			}
		}
		// Selects the first row only when the model has items, because selecting index 0 in an
		// empty list has no effect.
		if (this.sourceAdapter.getCount() > 0) {
			this.sourceAdapter.setSelectedIndex(0);
		}
		ensureButtonsEnabled();
	}

    /**
     * Gets the <code>ListModel</code> backing the first target list.
     * @return ListModel
     */
    public ListModel getTargetModel_1() {
        return this.targetListModel_1;
    }

    /**
     * Gets the <code>ListModel</code> backing the second target list.
     * @return ListModel
     */
    public ListModel getTargetModel_2() {
        return this.targetListModel_2;
    }

	/**
	 * Get the members of the source list
	 * @return Vector
	 */
	public Vector getSourceList()
	{
		// Copies into a new Vector, so changing the result does not change the list model.
		Object obj = null;
		Vector sourceList = new Vector(15);
		List allItems = this.sourceAdapter.getAllItems();
		for (int i = 0, size = allItems.size(); i < size; i ++)
		{
			obj = allItems.get(i);
			sourceList.add(obj);
		}
		return sourceList;
	}

	/**
	 * Get the members of the first target list
	 * @return Vector
	 */
	public Vector getTargetList_1() {

		Object obj = null;
		Vector targetList_1 = new Vector(15);
		List allItems = this.targetAdapter_1.getAllItems();
		for (int i = 0, size = allItems.size(); i < size; i ++) {
			obj = allItems.get(i);
			targetList_1.add(obj);
		}
		return targetList_1;
	}

	/**
	 * Get the members of the second target list
	 * @return Vector
	 */
	public Vector getTargetList_2() {

		Object obj = null;
		Vector targetList_2 = new Vector(15);
		List allItems = this.targetAdapter_2.getAllItems();
		for (int i = 0, size = allItems.size(); i < size; i ++) {
			obj = allItems.get(i);
			targetList_2.add(obj);
		}
		return targetList_2;
	}

	/**
	 * Sets the <code>DefaultListModel</code> backing the first target list.
	 * @param listModel ListModel
	 */
	public void setDefaultTargetModel_1(DefaultListModel listModel) {

	    // A null model is ignored and the current target model is kept.
	    if (listModel != null) {
			this.targetListModel_1 = listModel;
			this.targetJList_1.setModel(this.targetListModel_1);
		}
	}

	/**
	 * Sets the <code>DefaultListModel</code> backing the second target list.
	 * @param listModel ListModel
	 */
	public void setDefaultTargetModel_2(DefaultListModel listModel) {

	    if (listModel != null) {
			this.targetListModel_2 = listModel;
			this.targetJList_2.setModel(this.targetListModel_2);
		}
	}

    /**
     * Sets the <code>ListModel</code> backing the first target list.
     * @param listModel ListModel
     * @exception IllegalArgumentException If the given model object is
     * not an instance of DefaultListModel, CollectionToListModelAdapter
     * or null.
     */
    public void setTargetModel_1(ListModel listModel)
		throws IllegalArgumentException {

		// Only DefaultListModel or CollectionToListModelAdapter is accepted; null passes silently
		// and leaves the model unchanged, while any other type throws.
		if (listModel instanceof DefaultListModel ||
			listModel instanceof CollectionToListModelAdapter) {
	        if (listModel != null) {
				this.targetListModel_1 = listModel;
			}
			if (this.targetJList_1 != null) {
				this.targetJList_1.setModel(this.targetListModel_1);
			} else {
				this.targetListModel_1 = new DefaultListModel();
				if (this.targetJList_1 != null) {
					this.targetJList_1.setModel(this.targetListModel_1);
				}
			}
		} else {
			if (listModel != null) {
				throw new IllegalArgumentException();
			}
		}
	}

	/**
	 * Sets the <code>ListModel</code> backing the second target list.
	 * @param listModel ListModel
     * @exception IllegalArgumentException If the given model object is
     * not an instance of DefaultListModel, CollectionToListModelAdapter
     * or null.
	 */
	public void setTargetModel_2(ListModel listModel)
		throws IllegalArgumentException {

		if (listModel instanceof DefaultListModel ||
			listModel instanceof CollectionToListModelAdapter) {
	        if (listModel != null) {
				this.targetListModel_2 = listModel;
			}
			if (this.targetJList_2 != null) {
				this.targetJList_2.setModel(this.targetListModel_2);
			} else {
				this.targetListModel_2 = new DefaultListModel();
				if (this.targetJList_2 != null) {
					this.targetJList_2.setModel(this.targetListModel_2);
				}
			}
		} else {
			if (listModel != null) {
				throw new IllegalArgumentException();
			}
		}
	}

	/**
	 * Tells whether the model attached to the source list looks like
	 * the default model, i.e. is an empty <code>DefaultListModel</code>.
	 * @return boolean true if the source model is an empty
	 * DefaultListModel. Otherwise, false.
	 */
	public boolean isDefaultModelAttached(){
		// An empty DefaultListModel counts as the default model, even if a caller supplied it.
		if (getModel() instanceof DefaultListModel){
			if (getModel().getSize()==0){
				return true;
			}
		}
		return false;
	}

	/**
	 * Provide the effect of limiting selectability among the lists.
	 * @param ie javax.swing.event.ListSelectionEvent
	 */
	public void valueChanged(javax.swing.event.ListSelectionEvent ie) {

		Object source = ie.getSource();
		// Determine the move direction: false is source to target
		if (source == this.sourceJList && this.sourceListModel.getSize() > 0) {
			direction = false;
		} else {
			direction = true;
		}
		// During the nested events raised by clearing the other lists this flag is true, so only
		// direction changes in those calls.
		if (!this.clearSelection) {
			if (source == this.sourceJList) {
				this.alternatingSingleButton_1.setIcon(this.rightArrow);
				this.alternatingMultipleButton_1.setIcon(this.doubleRightArrow);
				this.alternatingSingleButton_2.setIcon(this.rightArrow);
				this.alternatingMultipleButton_2.setIcon(this.doubleRightArrow);
				// Set before clearing the other lists and reset in finally, so an exception can
				// never leave later selection events ignored.
				this.clearSelection = true;
				try {
					// Clearing the other lists fires nested valueChanged
					// calls; the clearSelection flag keeps them from
					// flipping the alternating buttons.
					this.targetJList_1.getSelectionModel().clearSelection();
					this.targetJList_2.getSelectionModel().clearSelection();
					// Set again after the nested calls, since they set direction to true for the
					// other lists.
					direction = false;
				} finally {
					this.clearSelection = false;
				}
				// Runs after the flag is reset, so the buttons reflect the selection in the list
				// that was chosen.
				ensureButtonsEnabled();
			} else if (source == this.targetJList_1) {
				// Only the first pair of buttons points left; the second pair keeps its icons.
				this.alternatingSingleButton_1.setIcon(this.leftArrow);
				this.alternatingMultipleButton_1.setIcon(this.doubleLeftArrow);
				this.clearSelection = true;
				try {
					this.sourceJList.getSelectionModel().clearSelection();
					this.targetJList_2.getSelectionModel().clearSelection();
					// Set again after the nested events raised by clearing the source list, which
					// could set direction to false.
					direction = true;
				} finally {
					this.clearSelection = false;
				}
				ensureButtonsEnabled();
			} else if (source == this.targetJList_2) {
				// Only the second pair of buttons points left; the first pair keeps its icons.
				this.alternatingSingleButton_2.setIcon(this.leftArrow);
				this.alternatingMultipleButton_2.setIcon(this.doubleLeftArrow);
				this.clearSelection = true;
				try {
					this.sourceJList.getSelectionModel().clearSelection();
					this.targetJList_1.getSelectionModel().clearSelection();
					direction = true;
				} finally {
					this.clearSelection = false;
				}
				ensureButtonsEnabled();
			}
		}
	}
}
