/*
 * Property tab that shows a template table's columns read-only through a
 * ReadOnlyColumnsTablePanel. The constructor builds the panel at once. doDataExchange(false) loads
 * the columns into it, while saving does nothing and validation always passes, since the tab has
 * nothing to edit.
 */
package com.ralnoro.solutions.itms.visuals.logical;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WAdminResource;

import java.awt.BorderLayout;
import java.rmi.RemoteException;

public class ReadOnlyColumnsPropertyTab extends WAPropertyTab {
	private final static WAdminResource bundle = WAdminResource.getBundle(ReadOnlyColumnsPropertyTab.class);
	
	private static final long serialVersionUID = 1L; 
	private ITTemplateTable m_TemplateTable;
	private ReadOnlyColumnsTablePanel m_ColumnsTablePanel;

	public ReadOnlyColumnsPropertyTab(ITTemplateTable table) {
		super();
		// The table must be stored before initialize runs, because initialize hands it to the new
		// panel.
		m_TemplateTable = table;
		this.initialize();
	}

	protected void initialize() {
		m_ColumnsTablePanel = new ReadOnlyColumnsTablePanel(m_TemplateTable);
        setLayout(new BorderLayout());
		add(m_ColumnsTablePanel);
	}
	
	/**
	 * Loads the template table's columns into the table panel.
	 * @throws RemoteException
	 * @throws MdException
	 */
	public void moveDataToView() throws RemoteException, MdException {
		m_ColumnsTablePanel.moveDataToView();
	}
	
	
	/* (non-Javadoc)
	 * @see com.ralnoro.workspace.WAPropertyTab#doDataExchange(boolean)
	 */
	public boolean doDataExchange(boolean bSaveToModel) throws RemoteException, MdException {
		// Only the load direction does any work; remote and metadata errors from loading reach the
		// caller.
		if (! bSaveToModel)
			this.moveDataToView();
		
		return true;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.workspace.WAPropertyTab#validateData()
	 */
	@Override
	public boolean validateData() {
		return true;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.workspace.WAPropertyTab#getTitle()
	 */
	@Override
	public String getTitle() {
		// The tab's title comes from this class's resource bundle.
		return bundle.getString("ReadOnlyColumnsPropertyTab.Name.txt");
	}
}
