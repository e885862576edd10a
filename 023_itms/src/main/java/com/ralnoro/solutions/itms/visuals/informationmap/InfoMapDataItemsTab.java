package com.ralnoro.solutions.itms.visuals.informationmap;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.other.IProperty;
import com.ralnoro.solutions.itms.models.transformation.InfoMapTransformationModel;
import com.ralnoro.solutions.itms.visuals.TreeTableColumnNode;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.WsButtonsLayout;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class is the "Data Items" property tab in the Properties dialog
 * box.
 */
public class InfoMapDataItemsTab extends WAPropertyTab {

	private static final long serialVersionUID = 1L;

	private static WAdminResource bundle = new WAdminResource(InfoMapDataItemsTab.class);

	private InfoMapTransformationModel m_infoMapTransformationModel;
	
	private DataItemsPanel m_dataItemsPanel = null;
	
	//UI Widgets
    protected JButton m_btnImport;
    protected JButton m_btnNew;
    protected JButton m_btnDelete;
    protected JPanel m_pnlButtons;

	// Buttons actions
	protected WsAbstractAction m_actImport;
	protected WsAbstractAction m_actNew;
	protected WsAbstractAction m_actDelete;

	public InfoMapDataItemsTab(
		InfoMapTransformationModel infoMapTransformationModel) {
		m_infoMapTransformationModel = infoMapTransformationModel;
		setName(bundle.getString("InfoMapDataItemsTab.Title.txt"));
		initialize();
		layoutWidgets();
	}

	/**
	 * Initialize the UI Components.
	 */
    protected void initialize() {
        //Create the action objects we need
		createActions();
		// Create the tab's data items panel.
		this.m_dataItemsPanel = new DataItemsPanel(
			this.m_infoMapTransformationModel);
		// The listener must be attached before createButtonsPanel, which calls updateActions to
		// set the initial Delete state from the current selection.
		this.m_dataItemsPanel.addListSelectionListener(createTableSelectionListener());
		//Create buttons panel.
		createButtonsPanel();
    }
	
	/**
	 * Layout the widgets on the tab.
	 */
	protected void layoutWidgets() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		this.add(m_dataItemsPanel);
		// A fixed 10x10 gap separates the table from the button row.
		this.add(Box.createRigidArea(new Dimension(10, 10)));
			
        //Add the button panel
		this.add(m_pnlButtons );

	}

	/**
	 * Initialize the Data Items tab's data content.
	 */
	private void initializeData() {
		// Initialize the data items table
		this.m_dataItemsPanel.initializeData();
	}

	/**
	 * Initialize the Data Items tab's UI content.
	 */
	private void initializeUI() {
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.workspace.WAPropertyTab#validateData()
	 */
	public boolean validateData() {
		// We need at least one data item with role starting with "Category"
		boolean validateDataItem = false;
		List dataItemsList =
			m_infoMapTransformationModel.getInfoMapDataItemsModelList();
		// The dialog cannot be accepted unless at least one data item has a role starting with
		// "Category"; an empty list always fails this check.
		int iSize = dataItemsList.size();
		for (int i = 0; i < iSize; i++) {
			IProperty iProperty = (IProperty) dataItemsList.get(i);
			if (iProperty.getPropertyRole().startsWith("Category")) {
				validateDataItem = true;
				break;
			}
		}
		if (!validateDataItem) {
			String msg =
				bundle.getString("InfoMapDataItemsTab.Required.CategoryDataItem.txt");
			String title = bundle.getString("Common.Required.txt");

			//If we have no yet a role assigned to data item that starts with
			// Cateogry role,
			// display message.
			MessageUtil.displayMessage(msg, title, JOptionPane.INFORMATION_MESSAGE);
			return false;
		}
		
		// Further checks are left to the panel, and it is only asked once the Category rule has
		// passed.
		return this.m_dataItemsPanel.validateData();
	}

	/**
	 * Move the Data from the Model to the Properties Dialog
	 */
	public void moveDataToView() {
		initializeData();
		initializeUI();
	}

	/**
	 * Move the data from the Properties Dialog to the model
	 */
	public void moveDataToStore() {
		// If we change something here the model would have already change itself.
		setDataChanged(false);
	}

	/**
	 * This method updates workspace specific menus and toolbars.
	 *
	 * @param bActive Activate the Menus if True otherwise disable them
	 */
	public void updateWorkspaceUIComponents(boolean bActive) {
		//Nothing to do
	}

	/**
	 * Called when the property dialog is closing.
	 * 
	 */
	public void saveSettingsAndCleanUp() {
		// Nothing to do.
	}

	private void showImportDataItemDialog() {
	    
        Map dataSourceTableColumnsMap = m_infoMapTransformationModel.getDataSourceTableColumnsMap();
        // A null map is treated the same as having no columns left to import: both paths show the
        // same message and never open the dialog.
        if (dataSourceTableColumnsMap != null) {

            // we need to ensure that there are new columns before showing the dialog. 
            // The only way to know this is to look through the columns list to see if 
            // there are any columns that have not been added to the data item list yet. 
            // We create a copy of the table columns array to leave the original array in tact 
            // but we'll remove any columns that have already been imported. 
            // The imported columns are defined by iterating through the data item list 
            // and getting the column using the name. 
            ArrayList dataSourceTableColumnsArr = new ArrayList(dataSourceTableColumnsMap.values());
            // Removals are applied to this clone, so dataSourceTableColumnsArr keeps every column
            // of the map; for example, with 5 columns and 3 already imported, the clone ends up
            // holding 2 and the dialog opens.
            ArrayList tempDataSourceTableColumnsArr = (ArrayList) dataSourceTableColumnsArr.clone();
	    
	        // remove any of the imported columns
            List dataItemsList = m_infoMapTransformationModel.getInfoMapDataItemsModelList();
            int sz = dataItemsList.size();
            
	        for (int i = 0; i < sz; i++) {
	            IProperty iProperty = (IProperty)dataItemsList.get(i);
                IColumn iColumn = (IColumn)dataSourceTableColumnsMap.get(iProperty.getName());
                // remove() drops only the first equal element and does nothing when it finds none,
                // including a null lookup for an item with no matching column name, so hand-made
                // items do not shrink the list.
                tempDataSourceTableColumnsArr.remove(iColumn);
            } // for
	        
	        // now if tempDataSourceTableColumnsArr has zero elements then we can throw a dialog saying so
	        if (tempDataSourceTableColumnsArr.size() <= 0) {
                String msg = bundle.getString("NewDataItemDialog.NoColumnsToImport.msg.txt");
                MessageUtil.displayMessage(msg, JOptionPane.INFORMATION_MESSAGE);
                	            
	        } else { // available columns found so open the ImportDataItemDialog
	            ImportDataItemDialog dialog = new ImportDataItemDialog(m_infoMapTransformationModel);
	            dialog.show();
	            // A return value of 1 means the user confirmed the dialog; only then is the table
	            // reloaded from the model, and any other value leaves the view as it is.
	            if (dialog.getReturnValue() == 1) {
	                initializeData();
	            }
	        }
	    } else { // dataSourceTableColumnsMap is null
	        String msg = bundle.getString("NewDataItemDialog.NoColumnsToImport.msg.txt");
	        MessageUtil.displayMessage(msg, JOptionPane.INFORMATION_MESSAGE);
       	}

	}

    private void showNewDataItemDialog() {
		NewDataItemDialog dialog = new NewDataItemDialog(m_infoMapTransformationModel);
        dialog.show();
        if (dialog.getReturnValue() == 1) {
            initializeData();
        }
    }
    
//=============================================    
// Buttons
//=============================================    

    protected void createButtonsPanel()
    {
        //Create the buttons and icons for the buttons.
        m_btnImport = WsUIUtilities.createTextButton(m_actImport);
        m_btnNew = WsUIUtilities.createTextButton(m_actNew);
        m_btnDelete = WsUIUtilities.createTextButton(m_actDelete);

        // Only New and Delete are shown as text-only buttons; Import keeps whatever icon its
        // action provides.
        m_btnNew.setIcon(null);
        m_btnDelete.setIcon(null);

 
        //Create a Panel to hold the buttons and put them all in the
        //right aligned panel.
        JPanel pnlRight = new JPanel(new WsButtonsLayout());
        pnlRight.add(m_btnImport);
        pnlRight.add(m_btnNew);
        pnlRight.add(m_btnDelete);
        
        //Create button panel.
        m_pnlButtons = new JPanel(new BorderLayout());
        m_pnlButtons.add(pnlRight, BorderLayout.EAST);
       
        //Put the correct state on the buttons.
        updateActions();
    }    

    protected void createActions() 
    {
		m_actImport = new cImportAction();
		m_actNew = new cNewAction();
		m_actDelete = new cDeleteAction();	    
    }
    
    protected void updateActions()
    {
	    int[] aSelectedRows = m_dataItemsPanel.getSelectedRows();
	    // Delete starts out enabled, and an empty selection or any row that fails a check turns it
	    // off.
	    boolean bDeletable = true;
// The labelled block lets the loop exit with a single break as soon as one selected row rules out
// deletion, skipping the rest of the rows.
cleanup:
	    if (aSelectedRows.length == 0)
	    {
	    	bDeletable = false;
	    }
	    else
	    {
		    for (int i = 0; i < aSelectedRows.length; ++i)
		    {
		    	Object toBeDeleted = m_dataItemsPanel.getObjectAt(aSelectedRows[i]);

		    	//"Category" and "Measure" group nodes are displayed using strigs currently.
		    	if (toBeDeleted instanceof String)
		    	{
			    	bDeletable = false;
			    	break cleanup;
		    	}
		    	
		    	if (toBeDeleted instanceof TreeTableColumnNode)
		    	{
		    	    // A column node whose column is null cannot be deleted, so Delete is disabled;
		    	    // any other row type leaves the current result unchanged.
		    	    IColumn col = ((TreeTableColumnNode)toBeDeleted).column;
		    	    if (col == null)
		    	    {
				    	bDeletable = false;
				    	break cleanup;
				    }
			    }
		    } // for
	    }
	    m_actDelete.setEnabled(bDeletable);
	}

    protected ListSelectionListener createTableSelectionListener()
    {
        return new cTableSelectionListener();
    }

//=============================================    
// Event handlers    
//=============================================    

    //Monitor list selections and update the action buttons accordingly.
	protected class cTableSelectionListener implements ListSelectionListener
	{
	    public void valueChanged(ListSelectionEvent e)
	    {
	        //Check to make sure the selected rows are valid
	        //and then update the action buttons.
	        updateActions();
	    }
	}
    	
	protected class cImportAction extends WsAbstractAction
	{

		private static final long serialVersionUID = 1L;

		public cImportAction()
	    {
	        super(bundle, "InfoMapDataItemsTab.Import", 0);
	    }	
	    
	    /** (non-Javadoc)
	     * @see java.awt.event.ActionListener#actionPerformed(ActionEvent)
	     */
		public void actionPerformed(ActionEvent e) {
	        showImportDataItemDialog();
	    }

	}

	protected class cNewAction extends WsAbstractAction
    {
		private static final long serialVersionUID = 1L;

		public cNewAction()
	    {
	        super(bundle, "InfoMapDataItemsTab.New", 0);
	    }	
	    
	    /** (non-Javadoc)
	     * @see java.awt.event.ActionListener#actionPerformed(ActionEvent)
	     */    
		public void actionPerformed(ActionEvent e) 
	    {	        
	        showNewDataItemDialog();
	    }

    }

	protected class cDeleteAction extends WsAbstractAction
	{
		private static final long serialVersionUID = 1L;

		public cDeleteAction()
		{
			super(bundle, "InfoMapDataItemsTab.Delete", 0);
		}
		    
		/** (non-Javadoc)
		 * @see java.awt.event.ActionListener#actionPerformed(ActionEvent)
		 */    
		public void actionPerformed(ActionEvent e)
		{
			int[] aSelectedRows = m_dataItemsPanel.getSelectedRows();
			List dataItemsList =
					m_infoMapTransformationModel.getInfoMapDataItemsModelList();
			// The finally block always closes the compound undoable and reloads the table, even
			// when a removal throws, so the model is never left inside an open compound edit.
			try
			{
				//Start the compound undoable...
				m_infoMapTransformationModel.getModel().startCompoundUndoable();

				//Remove each selected node from the list. 
				for (int r = 0; r < aSelectedRows.length; ++r)
				{
			    	// Rows are read from the table before any removal, and items are removed from
			    	// the model list rather than the table, so the selected row indices stay valid
			    	// for the whole loop.
			    	Object toBeDeleted = m_dataItemsPanel.getObjectAt(aSelectedRows[r]);
			    	
			    	if(toBeDeleted == null)
			    		continue;
			    	
			    	//"Category" and "Measure" group nodes are displayed using strigs currently.
			    	if (toBeDeleted instanceof TreeTablePropertyNode)
			    	{
			    		//Remove the property from the data items list.
			    		TreeTablePropertyNode treeTablePropertyNode = (TreeTablePropertyNode)toBeDeleted;
				    	IProperty propertyToBeDeleted = treeTablePropertyNode.getProperty();
				    	int sz = dataItemsList.size();
						for (int i = 0; i < sz; ++i) {
							IProperty iProperty = (IProperty)dataItemsList.get(i);
							
							// Items are matched by property name, and only the first item with
							// that name is removed.
							if(iProperty.getPropertyName().equals(propertyToBeDeleted.getPropertyName()))
							{
								// Breaking straight after the removal is required, because the
								// list has shrunk and sz is no longer its size; continuing the
								// loop would read past the end.
								dataItemsList.remove(iProperty);
								break;
							}
						} // for
			    	}
			    } // for
			}
			finally
			{
                //End the compound undoable.
                m_infoMapTransformationModel.getModel().endCompoundUndoable();

				//Reload the data items panel.
                initializeData();
			}
		}

	} // cDeleteAction


}
