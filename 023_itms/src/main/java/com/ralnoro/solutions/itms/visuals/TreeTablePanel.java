package com.ralnoro.solutions.itms.visuals;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.swing.visuals.treetable.TreeTableRow;
import com.ralnoro.workspace.WAPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionListener;

/**
 * This class acts as a jtable with tree structure and some more functionality that is common for all other treeTable models used
 *
 */
public abstract class TreeTablePanel extends WAPanel{
	private static final long serialVersionUID = 1L;
	protected ITMSTreeTable m_treeTable = null;
	protected JScrollPane scrPane = null;
	protected boolean rootNodeVisible = true;
	protected TreeTableRow rootNode = null;
	protected ITMSTreeTableModel m_treeTableModel = null;

	public TreeTablePanel(){
		super();
		// The model is created before initialize, which passes it to the tree table; these calls
		// run inside the superclass constructor phase, so subclass field initializers have not yet
		// run when createTreeTableModel is called.
		m_treeTableModel= createTreeTableModel();
		initialize();
		layoutWidgets();
	}

	/**
	 * Abstract method to be overridden by all the concrete classes , actual Treemodel will be created according to the implementation. 
	 * @return
	 */
	protected abstract ITMSTreeTableModel createTreeTableModel();
	
	/**
	 * Abstract method to create the TreeTableRow , implementation to be provided by concrete classes extending it.
	 * @return
	 */
	protected abstract TreeTableRow createTreeTableRow(String str);
	
	/**
	 * Abstract method takes a column as input and maps it to a tree table row.
	 * @param col
	 * @return
	 */
	protected abstract TreeTableRow createTreeTableRow(IColumn col);
	
	
	/**
	 * Initialization method which initializes the treetable and treetablemodel, and also makes the treetable non-sortable
	 */
	protected void initialize(){
		m_treeTable= new ITMSTreeTable(m_treeTableModel);
		// Uses the field's initial value of true, because the constructor runs before any call to
		// setRootNodeVisible.
		m_treeTable.setRootVisible(rootNodeVisible);
		m_treeTable.setSortEnabled(false);
		// With auto-resize off, columns keep their own widths and the scroll pane scrolls
		// horizontally instead of squeezing them.
		m_treeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}
	
	/**
	 * returns if root node is visible or not
	 * @return
	 */
	public boolean isRootNodeVisible(){
		return rootNodeVisible;
	}

	/**
	 * Sets the root node visible or hides it depending on the value provided
	 * @param value
	 */
	public void setRootNodeVisible(boolean value){
		rootNodeVisible = value;
		m_treeTable.setRootVisible(rootNodeVisible);
	}
	

	/**
	 * Scrollpane is created and configured
	 */
	protected void layoutWidgets(){
		scrPane = new JScrollPane(m_treeTable);
		setLayout(new BorderLayout());
		add(scrPane, BorderLayout.CENTER);
	}

	/**
	 * Adds a listselectionlistener to the underlying treetable
	 * @param lstListener
	 */
	public void addListSelectionListener(ListSelectionListener lstListener){
		if(m_treeTable!=null){
			m_treeTable.getSelectionModel().addListSelectionListener(lstListener);
		}
	}
	
	/**
	 * Sets the size of the scrollpane
	 * @param dim
	 */
	public void setScrollPaneSize(Dimension dim){
		if(scrPane != null)
			scrPane.setPreferredSize(dim);
	}
	
	/**
	 * Sets only the preferred size of the scroll pane; the panel's own size is not changed.
	 */
	public void setSize(Dimension dim){
		if(scrPane != null){
			scrPane.setPreferredSize(dim);
		}
	}
	

	/**
	 * Returns an array of indices of the current selection.
	 * @return
	 */
	public int[] getSelectedRows(){
		return m_treeTable.getSelectedRows();  
	}
	
	public Object getObjectAt(int row){
		// Column 0 holds the tree node of the row.
		return getValueAt(row, 0);
	}

	
	public Object getValueAt(int row, int col){
		return m_treeTable.getValueAt(row, col);
	}
	
	/**
	 * Deletes the current row from the table
	 * @param row
	 */
	public void removeRow(int row){
		m_treeTable.deleteRow(row);
	}

	public Object getRowAt(int row){
		return m_treeTable.getRowAt(row);
	}

	/**
	 * gets the row count of the underlying treetable
	 * @return
	 */
	public int getRowCount(){
		return m_treeTable.getRowCount();
	} 
	
	/**
	 * Stops any cell editing in progress and reports whether the edited value passed validation
	 * @return
	 */
	public boolean validateData(){
		if(m_treeTable.isEditing()){
			// Stopping the edit commits the value, which runs the model's validation and sets
			// bValidationPassed, so the flag is read only after this call.
			m_treeTable.getCellEditor().stopCellEditing();
			return m_treeTableModel.bValidationPassed;
		}
		else
			return true;
	}
}
