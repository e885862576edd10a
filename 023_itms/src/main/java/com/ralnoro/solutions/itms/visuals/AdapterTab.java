package com.ralnoro.solutions.itms.visuals;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.File;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.PropertyHandler;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsDescriptionWizardTab;
import com.ralnoro.workspace.WsUIUtilities;
import com.ralnoro.workspace.models.SimpleObject;

import java.awt.BorderLayout;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

/**
 * This class provides a panel for the page where a user
 * selects the Adapter
 *
 */
public class AdapterTab extends WsDescriptionWizardTab
{
	private static final long serialVersionUID = 1L;

	/** bundle has the string resources for the display  */
	private static WAdminResource bundle = new WAdminResource(AdapterTab.class);

	// Private data members
	private boolean m_bInitialized = false;
	private BaseModel m_baseModelWizard = null;
	private OMRAdapter m_omrAdapterWizard = null;
	private boolean m_bMaintainTableWizard = false;

	// Controls used On this Tab for creating the Adapter Tree Panel
	private JLabel              m_lblAdapterTree    = null;
	private JScrollPane         m_spAdapterTree     = null;
	private AdapterTree         m_adapterTree       = null;
	private String m_adapterKey = null;
	private String m_adapterName = null;


/**
 * Constructor method for the wizard
 * @param tabDescText
 * @throws MdException
 */
	public AdapterTab(final String tabDescText) throws MdException
	{
		super(tabDescText);
	}

/**
 * Constructor method for the 'Maintain Table' wizard
 *
 * @param tabDescText -- The description of the tab text
 * @param bMaintainTableWizard -- The indicator for the Maintain Table wizard
 * @throws MdException
 */
	public AdapterTab(final String tabDescText, boolean bMaintainTableWizard)
		throws MdException
	{
		super(tabDescText);
		m_bMaintainTableWizard = bMaintainTableWizard;
	}

/**
 * Initialize data for this Panel
 * @throws MdException
 * @throws RemoteException
 */
	private void initializeData()
		throws MdException, RemoteException
	{
		// Needs the OMRAdapter fetched from wizard data first; called before the tree exists, so
		// initialize() can wrap it in a scroll pane.
		m_adapterTree = new AdapterTree(m_omrAdapterWizard.getOMRStore());
	}

/**
 * Method to initialize this panel with all required controls
 */
	@Override
	protected void initialize()
	{
		// Adapters
		m_spAdapterTree = new JScrollPane(m_adapterTree);
		m_lblAdapterTree = WsUIUtilities.createLabelForComponent(m_spAdapterTree, bundle.getString("AdapterTab.AdapterTree.Label.txt"));
	}

/**
 * Method to layout all widgets on this panel
 */
	protected void layoutWidgets()
	{
		// Layout the Adapter Panel
		this.setLayout(new BorderLayout(10, 8));
		this.add(m_lblAdapterTree, BorderLayout.NORTH);
		this.add(m_spAdapterTree, BorderLayout.CENTER);
	}


/**
 * Sets the help topic of this tab
 */
	@Override
	public void setHelpTopic(String helpTopic)
	{
		m_sHelpTopic = helpTopic;
	}


/**
 * Sets the help product of this tab
 */
	@Override
	public void setHelpProduct(String helpProduct)
	{
		m_sHelpProduct = helpProduct;
	}

/**
 * Builds the adapter tree the first time data is moved into the view
 */
	public boolean doDataExchange(boolean bSaveToModel)
		throws MdException, RemoteException
	{
		// Runs only on the first load into the view; later loads and all saves skip it, so the
		// tree and widgets are built once per tab.
		if (!bSaveToModel && !m_bInitialized)
		{
			// Get a reference to the WaWizardDialog(parent of the tab)
			WAWizardDialog waWizardDialog = (WAWizardDialog)getTopLevelAncestor();

			// Get a reference to the base model
			m_baseModelWizard = (BaseModel)waWizardDialog.getWizardData("BaseModelWizard");

			// Get a reference to existing OMRAdapter
			m_omrAdapterWizard = (OMRAdapter)waWizardDialog.getWizardData("omrAdapterWizard");

			// Initialize model data
			initializeData();

			// Must follow initializeData(), since the scroll pane wraps m_adapterTree and would
			// hold null otherwise.
			initialize();

			// Lay out widgets
			layoutWidgets();
			// The seeded count and the child count are both the number of keyed adapters added to
			// the tree, so these two checks fail together when the repository has none.
			if (m_adapterTree.getSeededAdapterCount()<=0)
				MessageUtil.displayMessage(bundle.getString("AdapterTab.AdapterTree.FailedLoad.txt"),
					bundle.getString("Common.Failed.txt"), JOptionPane.ERROR_MESSAGE);

			if(m_adapterTree.getAdapterCount()<=0){
				MessageUtil.displayMessage(bundle.getString("AdapterTab.AdapterTree.FailedFind.txt"),
					bundle.getString("Common.Failed.txt"), JOptionPane.ERROR_MESSAGE);
			}

			// Starts with nothing selected so that validateData() asks the user to pick an adapter
			// rather than accepting a default.
			m_adapterTree.clearSelection();
			m_adapterTree.requestFocus();
			// Set last, so an exception from the remote calls above leaves the tab to be rebuilt
			// on the next load.
			m_bInitialized = true;
		}
		return(true);
	}

	/**
	 * Runs verification code to verify data displayed in Wizard before going to the next tab
	 * @return true if all fields contain valid data
	 */
	@Override
	public boolean validateData()
	{
		// Checked again here because doDataExchange only shows a message and does not stop the
		// user from pressing Next.
		if (m_adapterTree.getSeededAdapterCount()<=0)
		{
			MessageUtil.displayMessage(bundle.getString("AdapterTab.AdapterTree.FailedLoad.txt"),
						bundle.getString("Common.Failed.txt"), JOptionPane.ERROR_MESSAGE);
			return false;
		}

		if (m_adapterTree.getAdapterCount() <= 0)
		{
			MessageUtil.displayMessage(bundle.getString("AdapterTab.AdapterTree.FailedFind.txt"),
							bundle.getString("Common.Failed.txt"), JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// Null when nothing is selected or the selection is the root node, since only adapter
		// nodes hold a TreeImpl.
		Tree selectedAdapter = m_adapterTree.getSelectedAdapter();

		if (selectedAdapter == null)
		{
			MessageUtil.displayMessage(bundle.getString("AdapterTab.SelectAdapter.txt"),
					bundle.getString("Common.Select.txt"), JOptionPane.ERROR_MESSAGE);
			m_adapterTree.requestFocus();
			return false;
		}

		// Obtain a reference to the container of this tab panel
		final WAWizardDialog waWizardDialog = (WAWizardDialog)getTopLevelAncestor();


		// Get the adapter key and adapter name from the adapter tree
		m_adapterKey = null;
		try
		{
			// A lookup failure is only printed, leaving m_adapterKey null.
			m_adapterKey = ITMSDataUtil.getExtensionValue(selectedAdapter, "ITMSAdapterKey");
			m_adapterName = selectedAdapter.getName();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		catch (MdException e)
		{
			e.printStackTrace();
		}


		// The wizard data is cleared so later tabs never see an adapter without a key.
		if (m_adapterKey == null)
		{
			// Clear the data in the WizardDialog
			waWizardDialog.replaceWizardData("Adapter", null);
			waWizardDialog.replaceWizardData("AdapterKey", null);
			waWizardDialog.replaceWizardData("AdapterName", null);

			MessageUtil.displayMessage(bundle.getString("AdapterTab.AdapterKey.FailedFind.txt"),
					bundle.getString("Common.Failed.txt"), JOptionPane.ERROR_MESSAGE);

			m_adapterTree.requestFocus();
			return  false;
		}

		// Set the key and adapter name in the WizardData
		waWizardDialog.replaceWizardData("Adapter", selectedAdapter);
		waWizardDialog.replaceWizardData("AdapterKey", m_adapterKey);
		waWizardDialog.replaceWizardData("AdapterName", m_adapterName);


		// Now check for the Maintain Table Wizard. If it is, we check whether this adapter has
	    // staged tables that need to be re-analyzed
        if (m_bMaintainTableWizard)
	    {
        	// Stays false unless at least one staged table of this adapter differs from its
        	// template, so a remote failure also blocks moving on.
        	boolean validateDataForMaintainTable = false;
	        try
	        {
	        	// Compute the staged tables that belong to this adapter and is available for maintaining
	        	// This is required,if we want to disable the 'Next' option if none of the staged tables
	        	// in the IT-Data Mart have to be re-analyzed

	        	SimpleObject itSimpleObject = (SimpleObject) waWizardDialog.getWizardData("ITDataMartSimpleObject");

	        	// Assumes the IT Data Mart object was placed in wizard data by an earlier tab; a
	        	// null there throws NullPointerException.
	        	ArrayList stagedTablesInITDM = ITMSDataUtil.fetchStagedTablesForITDataMart(m_omrAdapterWizard,itSimpleObject.getID());


	        	ArrayList stagedTablesForAdapter = ITMSDataUtil.getStagedTablesForAdapter(stagedTablesInITDM, m_adapterKey);
	        	if (stagedTablesForAdapter.size() > 0)
	        	{
	        		// Stored even when no table needs analysis, but the page is then refused
	        		// below.
	        		waWizardDialog.replaceWizardData("StagedTablesList", stagedTablesForAdapter);

	        		// Now call method to check to see if any of the tables need to be re-analyzed
	        		ArrayList stagedTablesToBeAnalyzed = getStagedTablesToBeAnalyzed(stagedTablesForAdapter);
					if (stagedTablesToBeAnalyzed.size() > 0)
					{
						// We have atleast one staged table that needs to be analyzed
						validateDataForMaintainTable = true;
					}
            	}

	        }
	        catch (RemoteException e)
	        {
	        	e.printStackTrace();
	        }
	        catch (MdException e)
	        {
	        	e.printStackTrace();
	        }
	        if (!validateDataForMaintainTable)
	        {
	        	MessageUtil.displayMessage(bundle.getString("AdapterTab.ValidateMaintainTable.txt"),
	        			bundle.getString("Common.Information.txt"), JOptionPane.INFORMATION_MESSAGE);
	        	m_adapterTree.requestFocus();
				return false;
	        }

	    }

		return(true);
	}


	/**
	 * This method will check to see if any of the staged tables need to be analyzed
	 * @param stagedTables - List of staged tables to be verified if they need to be analyzed
	 * @return  List of staged tables that need to be analyzed
	 */
	private ArrayList getStagedTablesToBeAnalyzed(ArrayList stagedTables)
		throws RemoteException, MdException
	{
		// Returns an empty list when stagedTables is empty.
		ArrayList stagedTablesToBeAnalyzed = new ArrayList();

		List templateTables = null;

		PropertyHandler ptPropertyHandler;
		File fileTT;

		// Get the DataModelVersion attribute from each Template Table and compare
		// to the DataModelVersion attribute on the Staged Table
		PhysicalTable physicalTable = null;
		ITTemplateTable templateTable = null;
		String stDataModelVersion, ttDataModelVersion;
		String adapterKey;
		String ttName;

		final int iSize = stagedTables.size();
		for (int i = 0; i < iSize; i++)
		{
			// Reset for each table so a value from the previous table never carries over when no
			// template table is found.
			stDataModelVersion = "";
			ttDataModelVersion = "";
			ArrayList ttNames;

			physicalTable = (PhysicalTable)stagedTables.get(i);

			// Get the options of the staged table
			ptPropertyHandler = new PropertyHandler(physicalTable, "OPTIONS", true);

			// Get the value of the AdapterKey specific option
			adapterKey = ptPropertyHandler.getSpecificOptionValue("AdapterKey",  "");

			// Get the value of the current TemplateTable specific option
			ttName = ptPropertyHandler.getSpecificOptionValue("TemplateTable", "");

			// Acquire the DataModelVersion Option value of the staged table
			stDataModelVersion = ptPropertyHandler.getSpecificOptionValue("DataModelVersion",  "");

			// Get the linked template table object for this staged table
			ttNames = new ArrayList(1);
			ttNames.add(ttName);

			templateTables = ITMSDataUtil.getTemplateTables(ttNames, adapterKey, m_baseModelWizard);
			// With no matching template table, ttDataModelVersion stays "", so the table is
			// flagged unless its own version option is also empty.
			if (templateTables.size() > 0)
			{
				templateTable = (ITTemplateTable)templateTables.get(0);

				// Obtain the TemplateTable pointed to by the copy
				fileTT = (File)m_omrAdapterWizard.acquireOMRObject(templateTable);

				ptPropertyHandler = new PropertyHandler(fileTT, "OPTIONS", true);

				// Get the DataModelVersion option of the template table
				ttDataModelVersion = ptPropertyHandler.getSpecificOptionValue("DataModelVersion",  "");
			}

			// Any difference counts, including "2" against "2.0"; versions are compared as plain
			// strings, not as numbers.
			if (!stDataModelVersion.equals(ttDataModelVersion))
			{
				// We need to analyze this staged table -- different DataModelVersion attribute values found
				stagedTablesToBeAnalyzed.add(physicalTable);
			}
		}

		return stagedTablesToBeAnalyzed;
	}


	@Override
	public String createFinishString()
	{
	  StringBuffer finishString = new StringBuffer();
	  // m_adapterName is set only by a successful validateData(); before that the message is built
	  // from null.
	  finishString.append(bundle.formatString("AdapterTab.Finish.Adapter.msg.fmt",m_adapterName));
	  return finishString.toString();
	}

}
