package com.ralnoro.solutions.itms.visuals;

import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WAdminResource;

import java.awt.BorderLayout;
import java.rmi.RemoteException;

/**
 * This class provides a custom property tab showing the
 * columns of a table.
 */
public class ColumnsPropertyTab extends WAPropertyTab
{


	private static final long serialVersionUID = 1L;
	private static WAdminResource bundle = WAdminResource.getBundle(ColumnsPropertyTab.class);

	private ITable m_iTable;
	private ColumnsTablePanel m_columnsTablePanel;
	private boolean m_bShowSummaryRole = false;
	private boolean m_bShowExternalColumnNames = false;

	/**
	 * Constructor
	 *
	 * @param table
	 * @param bShowSummaryRole
	 * @param bShowExternalColumnNames
	 */
	public ColumnsPropertyTab(ITable table,boolean bShowSummaryRole,boolean bShowExternalColumnNames) {
		// Call to superclass
		super();

		m_iTable = table;
		m_bShowSummaryRole = bShowSummaryRole;
		m_bShowExternalColumnNames = bShowExternalColumnNames;

		// Flags must be set before initialize(), which passes them to the panel.
		initialize();

		this.setName(bundle.getString("ColumnsPropertyTab.Name.txt"));

	}

	protected void initialize() {
	// Create the columns table panel
		m_columnsTablePanel = new ColumnsTablePanel(m_iTable,false,m_bShowSummaryRole,m_bShowExternalColumnNames);


		this.setLayout(new BorderLayout());
		this.add(m_columnsTablePanel);
	}

	@Override
	public boolean validateData(){

		return m_columnsTablePanel.validateData();
	}


	public void moveDataToView()
			throws RemoteException, MdException {

		m_columnsTablePanel.moveDataToView();

		return;
	}

	@Override
	public void moveDataToStore()
			throws RemoteException, MdException {
		m_columnsTablePanel.moveDataToStore();
	}

	public boolean doDataExchange(boolean bSaveToModel)
		throws RemoteException, MdException
	{

	      // Each direction is handed straight to the columns panel; this tab keeps no data of its
	      // own.
	      if (!bSaveToModel)
		  {
	          // Move data from the model into the view
		          moveDataToView();
		  }
	      else
	      {
	          // Move data from the view into the model
		          moveDataToStore();
		  }
		  return(true);
	}


	/**
	 * Called when the dialog is closing.  This method lets
	 * the columns panel clean up
	 */
	@Override
	public void saveSettingsAndCleanUp() {
	   // Needed so the panel can save its settings when the dialog closes.
	   m_columnsTablePanel.saveSettingsAndCleanUp();
	 }

}
