package com.ralnoro.solutions.itms.visuals.logical;

import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsTable;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.UIManager;

/**
 * This class extends WAPropertyTab and shows a list of option names and values
 * in a table. The values are shown to the user but are not allowed to be modified.
 *
 */
public class ReadOnlyITRMOptionsTab extends WAPropertyTab {
	
	private static final WAdminResource bundle = WAdminResource.getBundle( ReadOnlyITRMOptionsTab.class);

	/** serialVersionUID declared final */
	private static final long serialVersionUID = 1L;

	private ReadOnlyITRMOptionsModel m_OptionsModel 	= null;
	
	private WsTable 			 	 	m_OptionsTable	= null;

	//***************************************************************************					 
    //***************************************************************************
    //******************************* METHODS ***********************************
    //***************************************************************************
    //***************************************************************************
	
	/**
	 * Constructor.
	 */
	public ReadOnlyITRMOptionsTab(String[] names, String[] values)
	{
		// The model is created before initialize, which builds the table on it.
		m_OptionsModel = new ReadOnlyITRMOptionsModel(names, values);
		initialize();
	}
	
	/**
	 * Initialize the tab with the (J)Table.
	 */
	public void initialize()
	{
		// layout
		this.setLayout(new BorderLayout(0,5) );
		
		//
		// table
		//
		m_OptionsTable = new WsTable(m_OptionsModel);
		
		m_OptionsTable.setNonEditableCellBackground(UIManager.getColor("TextField.inactiveBackground") );

		// scroll pane
		JScrollPane m_scrColumns = new JScrollPane(m_OptionsTable);
				
		// Add the table to the Panel.
		this.add(m_scrColumns, BorderLayout.CENTER);
	}

	/**
	 * Load the options into the table when not saving to the model.
	 */
	public boolean doDataExchange(boolean toModel)
	{
		// Loads the rows only when reading toward the view; saving does nothing and still reports
		// success.
		if (toModel != true)
		{
			m_OptionsModel.moveDataToModel();
		}
		return true;		
	}

	/**
	 * Return the name of the Tab
	 */
	@Override
	public String getTitle()
	{
		return bundle.getString( "ReadOnlyITRMOptionsTab.Title.txt" );
	}
	

}
