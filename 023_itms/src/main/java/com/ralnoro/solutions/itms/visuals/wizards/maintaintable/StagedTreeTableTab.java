package com.ralnoro.solutions.itms.visuals.wizards.maintaintable;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.File;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.visuals.treetablecheckbox.CheckTreeManager;
import com.ralnoro.solutions.itms.visuals.treetablecheckbox.NodeData;
import com.ralnoro.solutions.itms.visuals.treetablecheckbox.TreeUtil;
import com.ralnoro.swing.visuals.treetable.TreeTable;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.PropertyHandler;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsDescriptionWizardTab;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.tree.TreePath;

/**
 * Wizard Tab to display Tree Table for selecting the Staged Tables for ITMS ETL Jobs
 * 
 */
public class StagedTreeTableTab extends WsDescriptionWizardTab {
	private static final long serialVersionUID = 1L;

	/**
	 * The resource bundle is shared by every instance. It supplies the labels, the border title
	 * and all error messages.
	 */
	private static WAdminResource bundle = new WAdminResource(StagedTreeTableTab.class);

	private boolean m_bInitialized = false;

	private BaseModel m_baseModelWizard = null;

	private OMRAdapter m_omrAdapterWizard = null;

	private JLabel m_jlNoOfSelectedTables = null;

	private TreeTable m_stagedTreeTable = null;

	/**
	 * The model is replaced each time the adapter key changes, and initialize then builds a new
	 * tree table around it.
	 */
	private StagedTreeTableModel m_stagedTTModel = null;

	/**
	 * Copied from the model after construction. It decides whether initialize expands the tree and
	 * whether validateData lets the user proceed.
	 */
	private boolean m_bModelConstructed = false;

	/**
	 * The manager tracks the check marks and keeps the count label current. Selections are read
	 * from its selection model.
	 */
	private CheckTreeManager m_stagedCheckTreeManager = null;

	private JScrollPane m_ttScrollPane = null;

	/**
	 * Filled by validateData from the checked tree paths. It stays null until then, and onNext and
	 * createFinishString iterate it.
	 */
	private ArrayList m_validSelectedStagedTables = null;

	/*
	 * Member variable for storing the previous AdapterKey.
	 */
	private String m_previousAdapterKey = null;

	/**
	 * Key from the last rebuild is compared with this one, so the tree is rebuilt only when the
	 * adapter changes. Coming back with the same key keeps the existing model and its check marks.
	 */
	private String m_adapterKey = null;

	/*
	 * Member variable for storing the number of Staged Tables to be anlyzed. 
	 */
	private int m_iNoOfStagedTablesToBeAnalyzed = 0;

	/**
	 * This is the StagedTreeTableTab Constructor.
	 * 
	 * @param tabDescText
	 */
	public StagedTreeTableTab(String tabDescText) {
		super(tabDescText);
	}

	/**
	 * Initialize the Tab by creating the Tree Table and its Scroll Pane.
	 */
	protected void initialize() {
		// Create the label for displaying the count of Templates Table selected.
		m_jlNoOfSelectedTables = new JLabel(bundle.getString("StagedTreeTableTab.TableCount.txt") + " 0");

		// Create the Staged Tree Table.
		m_stagedTreeTable = new TreeTable(m_stagedTTModel);

		// Expand the Staged Tree Table only if the Model is constructed.
		if (m_bModelConstructed) {
			// Expand the Staged Tree Table till 2nd level.
			m_stagedTreeTable.expandToDepth(2, false);
		}

		// Set the row height of the Staged Tree Table.
		m_stagedTreeTable.setRowHeight(22);

		// Set the root visibility to be true.
		m_stagedTreeTable.setRootVisible(true);

		// Get the Check Box Tree Manager for the Staged Tree Table.
		m_stagedCheckTreeManager = new CheckTreeManager(m_stagedTreeTable, m_stagedTTModel);

		// Set the Label for the Staged Tree Table.
		m_stagedCheckTreeManager.setCountLabel(m_jlNoOfSelectedTables, bundle
				.getString("StagedTreeTableTab.TableCount.txt"));

		// Set the Selection Colors
		m_stagedTreeTable.setSelectionBackground(Color.WHITE);
		// Fixed white and black selection colours stop selected rows from being highlighted, so
		// the checkboxes alone show what is chosen.
		m_stagedTreeTable.setSelectionForeground(Color.BLACK);

		// Make the Staged Tree Table Editable.
		m_stagedTreeTable.setEditable(true);
		m_stagedTreeTable.unsetEditable();

		// Set the Staged Table Model with the TreeManger.
		m_stagedTTModel.setCheckTreeManager(m_stagedCheckTreeManager);
		// The model gets the check manager before the table is shown, so it can reach the check
		// state. Cell selection lets single cells be picked instead of whole rows.
		m_stagedTreeTable.setCellSelectionEnabled(true);

		// Set the Scroll Pane with the Tree Table.
		m_ttScrollPane = new JScrollPane(m_stagedTreeTable,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		// Construct the Scroll Pane contents.
		m_ttScrollPane.setColumnHeaderView(m_stagedTreeTable.getTableHeader());
		// The preferred size gives the tree table a starting area of 400 by 300 inside the centre
		// of the border layout.
		m_ttScrollPane.setPreferredSize(new Dimension(400, 300));
	}

	/**
	 * Layout the widgets in the tab.
	 */
	protected void layoutWidgets() {
		// Clear the previous Layout of the Panel.
		this.removeAll();

		// Create the BorderLayout for the Staged Tree Table.
		setLayout(new BorderLayout(5, 5));

		// Create the Panel for housing the Table count label.
		WAPanel labelPanel = new WAPanel();

		// Set the Layout for the Panel with border layout.
		labelPanel.setLayout(new BorderLayout());

		// Add the Table Count Label.
		labelPanel.add(m_jlNoOfSelectedTables, BorderLayout.EAST);

		// Create the Title Border for the Tab.
		Border outsideBorder = BorderFactory.createTitledBorder(bundle.getString("StagedTreeTableTab.Border.Title.txt"));

		// Create the inside margins.
		Border insideBorder = BorderFactory.createEmptyBorder(0, 5, 5, 5);

		// Create the compound Border with ouside and inside borders.
		CompoundBorder compoundBorder = new CompoundBorder(outsideBorder, insideBorder);

		// Set the compound Border to the Panel.
		setBorder(compoundBorder);

		// Add the Panel housing the Table Count Label.
		add(labelPanel, BorderLayout.NORTH);

		// Add the Scroll Pane.
		add(m_ttScrollPane, BorderLayout.CENTER);
	}

	/**
	 * Method for constructing the Staged Tree Table Model.
	 * 
	 * @param stagedTablesInITDM
	 * 
	 * @throws RemoteException
	 * @throws MdException
	 */
	private void constructStagedTreeTableModel(ArrayList stagedTablesInITDM) throws RemoteException, MdException {
		// Construct the Staged Table Model for displaying the Staged Tree Table.
		m_stagedTTModel = new StagedTreeTableModel(stagedTablesInITDM);

		// Check whether the Model is Constructed ?
		m_bModelConstructed = m_stagedTTModel.isModelConstructed();
	}

	/**
	 * Method for getting the Selected Staged Tables.
	 * 
	 * @return
	 */
	private ArrayList getSelectedStagedTables() {
		// Get the selected Tree Paths from the selection model.
		TreePath[] checkedPaths = m_stagedCheckTreeManager.getSelectionModel().getSelectionPaths();

		// Return the Selected Data.
		return TreeUtil.getSelectedData(checkedPaths);
	}

	/**
	 * Sets the context sensitive help topic for this tab.
	 * 
	 * @param helpTopic
	 */
	public void setHelpTopic(String helpTopic) {
		m_sHelpTopic = helpTopic;
	}

	/**
	 * Sets the context sensitive help product for this tab.
	 * 
	 * @param helpProduct
	 */
	public void setHelpProduct(String helpProduct) {
		m_sHelpProduct = helpProduct;
	}

	/**
	 * When on next and previous is pressed.
	 * 
	 * @param bSaveToModel
	 * 
	 * @return
	 * 
	 * @throws RemoteException
	 * @throws MdException
	 */
	public boolean doDataExchange(boolean bSaveToModel) throws RemoteException, MdException {
		// Check whether the Data is Saved to Model ?
		if (!bSaveToModel) {
			// Get the Handle to the Wizard.
			WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();

			// Get the Base Model for the wizard.
			m_baseModelWizard = (BaseModel) waWizardDialog.getWizardData("BaseModelWizard");

			// Get the OMR Adapter for the wizard.
			m_omrAdapterWizard = (OMRAdapter) waWizardDialog.getWizardData("omrAdapterWizard");

			// Get the Selected Adapter for the ITMS ETL Build Job.
			m_adapterKey = (String) waWizardDialog.getWizardData("AdapterKey");

			// Get the Staged Tables list for the wizard.
			ArrayList stagedTables = (ArrayList) waWizardDialog.getWizardData("StagedTablesList");

			// Get list of Staged Tables to be Analyzed.
			ArrayList stagedTablesToBeAnalyzed = getStagedTablesToBeAnalyzed(stagedTables);

			// Store the number of Staged Tables to be Analyzed.
			m_iNoOfStagedTablesToBeAnalyzed = stagedTablesToBeAnalyzed.size();

			// Rebuild the tab on the first call or when the Adapter Key has changed.
			if (m_previousAdapterKey == null || !m_adapterKey.equals(m_previousAdapterKey)) {
				// Construct the Staged Tree Table Model.
				constructStagedTreeTableModel(stagedTablesToBeAnalyzed);

				// Initialize the Tab.
				initialize();

				// Layout the Widgets in the Tab.
				layoutWidgets();

				// Check whether the Staged Tree Table is loading unsuccessful during Wizard Loading ?
				if (!m_bModelConstructed) {
					// Display the message as the Staged Tree Table loading has failed.
					MessageUtil.displayMessage(bundle.getString("StagedTreeTableTab.StagedTree.LoadingFailed.txt"),
							bundle.getString("Common.Select.txt"), javax.swing.JOptionPane.ERROR_MESSAGE);
				}

				// Check whether there are no Staged Tables that need to be analyzed ?
				if (m_iNoOfStagedTablesToBeAnalyzed <= 0) {
					// Display the message as there are no Staged Tables to be analyzed.
					MessageUtil.displayMessage(bundle.getString("StagedTreeTableTab.StagedTree.NoTables.txt"),
							bundle.getString("Common.Select.txt"), javax.swing.JOptionPane.ERROR_MESSAGE);
				}

				// Store the Previous Adapter Key.
				m_previousAdapterKey = m_adapterKey;
			}
		}

		// Always succeeds. Missing tables and an empty selection are rejected in validateData, not
		// here.
		return true;
	}

	/**
	 * Method to get list of Staged Tables to be Analyzed.
	 * 
	 * @param stagedTables
	 * 
	 * @return
	 * 
	 * @throws RemoteException
	 * @throws MdException
	 */
	private ArrayList getStagedTablesToBeAnalyzed(ArrayList stagedTables) throws RemoteException, MdException {
		// Initialize the ArrayList for containing the Staged Tables that need to be analyzed.
		ArrayList stagedTablesToBeAnalyzed = new ArrayList();

		// Get the size of the input list.
		int iSize = stagedTables.size();

		// Iterate through each of the Staged Tables and find whether the TemplateTable association needs to be established ?
		// If Data Model Version of the Template Table and Staged Table is same, then establishing the TemplateTable association 
		// is not needed. Otherwise establishing the association is needed.
		for (int i = 0; i < iSize; i++) {
			// Get the Physical Table for a SasTable.
			PhysicalTable physicalTable = (PhysicalTable) stagedTables.get(i);

			// Create the Property Handler for the Staged Table.
			PropertyHandler ptPropertyHandler = new PropertyHandler(physicalTable, "OPTIONS", true);

			// Get the values of AdapterKey, TemplateTable and Data Model version for the Staged Table.
			String adapterKey = ptPropertyHandler.getSpecificOptionValue("AdapterKey", "");
			// The template table name and adapter key from the staged table's OPTIONS together
			// pick the template table to compare with.
			String ttName = ptPropertyHandler.getSpecificOptionValue("TemplateTable", "");
			// All three options default to "", so missing values compare as empty strings. A
			// staged table without a DataModelVersion whose template table is not found
			// (ttDataModelVersion stays "") counts as matching and is left out. The same table
			// with a version, for example "3", is included.
			String stDataModelVersion = ptPropertyHandler.getSpecificOptionValue("DataModelVersion", "");

			// Initialize the Template Table Data Model version.
			String ttDataModelVersion = "";

			// Create the ArrayList for the template Table name.
			ArrayList ttNames = new ArrayList(1);
			// The lookup takes a list but gets one name, which may be "" when the option is
			// absent. Only the first template table returned is used below.
			ttNames.add(ttName);

			// Get the template table meta data.
			List templateTables = ITMSDataUtil.getTemplateTables(ttNames, adapterKey, m_baseModelWizard);

			// Check whether there is a template table?
			if (templateTables.size() > 0) {
				// Get the template table to which the Staged Table is associated to.
				ITTemplateTable templateTable = (ITTemplateTable) templateTables.get(0);

				// Get the TemplateTable File for the Template Table.
				File fileTT = (File) m_omrAdapterWizard.acquireOMRObject(templateTable);

				// Create the Property Handler for the Template Table.
				PropertyHandler ttPropertyHandler = new PropertyHandler(fileTT, "OPTIONS", true);

				// Get the Data Model Version of the Template Table.
				ttDataModelVersion = ttPropertyHandler.getSpecificOptionValue("DataModelVersion", "");
			}

			// Check whether the Data Model Version of Staged Table and Template Table is not same ?
			if (!stDataModelVersion.equals(ttDataModelVersion)) {
				// Find whether SasTable needs to be analyzed for establishing the TemplateTable association ?
				stagedTablesToBeAnalyzed.add(physicalTable);
			}
		}

		// The list may be empty. The caller records its size, and zero blocks the page with a
		// message.
		return stagedTablesToBeAnalyzed;
	}

	/**
	 * When on next is performed on this tab.
	 */
	public void onNext() {
		// Get the Handle to the Wizard.
		WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();

		// Get the size of the Selected Staged Tables List.
		int iSize = m_validSelectedStagedTables.size();

		// Iterate through the Selected Staged Tables list containing NodeData and 
		// construct the array list with Staged Table names associated with the 
		// selected Template Table.
		ArrayList ttNames = new ArrayList(iSize);

		// Collects the name of each selected NodeData in selection order. The wizard gets the
		// NodeData list itself below.
		for (int i = 0; i < iSize; i++) {
			// Get the NodeData which contains the AdapterKey-Template Table Name or Template Table Name. 
			NodeData nodeData = (NodeData) m_validSelectedStagedTables.get(i);

			// Add the Staged Table name from NodeData.
			ttNames.add(nodeData.getName());
		}

		// Replace the selected Staged Tables from Tree Table to the wizard.
		waWizardDialog.replaceWizardData("SelectedStagedTablesList", m_validSelectedStagedTables);
	}

	/**
	 * When on back is performed on this tab.
	 */
	public void onBack() {
		// Get the Handle to the Wizard.
		WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();

		// Clear the Selected Staged Tables List in the wizard.
		waWizardDialog.replaceWizardData("SelectedStagedTablesList", null);
	}

	/**
	 * When validateData is performed on this tab.
	 * 
	 * @return
	 */
	public boolean validateData() {
		// Check whether the Staged Tree Table is loading unsuccessful during Wizard Loading ?
		if (!m_bModelConstructed) {
			// Display the message as the Staged Tree Table loading has failed.
			MessageUtil.displayMessage(bundle.getString("StagedTreeTableTab.StagedTree.LoadingFailed.txt"),
					bundle.getString("Common.Select.txt"), javax.swing.JOptionPane.ERROR_MESSAGE);

			// Loading failed, so there is nothing to select. This blocks the page every time it is
			// validated, not only when the message was first shown on load.
			return false;
		}

		// Check whether there are no Staged Tables that need to be analyzed ?
		if (m_iNoOfStagedTablesToBeAnalyzed <= 0) {
			// Display the message as there are no Staged Tables to be analyzed.
			MessageUtil.displayMessage(bundle.getString("StagedTreeTableTab.StagedTree.NoTables.txt"),
					bundle.getString("Common.Select.txt"), javax.swing.JOptionPane.ERROR_MESSAGE);

			// Nothing needs analysis because every staged table matched its template's data model
			// version. The page cannot move on even though the tree loaded.
			return false;
		}

		// Get the number of selected Staged Tables.
		m_validSelectedStagedTables = getSelectedStagedTables();
		// This is the only place that fills the selected list. onNext and createFinishString read
		// it, so they depend on validateData having passed first.
		int stagedTablesCount = m_validSelectedStagedTables.size();

		// Check whether the Staged Tables are not selected ?
		if (stagedTablesCount <= 0) {
			// At least one checked node is required. An empty selection array from the check
			// manager leads here.
			MessageUtil.displayMessage(bundle.getString("StagedTreeTableTab.SelectStagedTable.txt"), bundle
					.getString("Common.Select.txt"), javax.swing.JOptionPane.ERROR_MESSAGE);

			// Focus moves to the tree area so the user can make a selection right away.
			m_ttScrollPane.requestFocus();

			// The selected list now holds an empty list instead of null, so a later
			// createFinishString gives an empty name list.
			return false;
		}
		return true;
	}

	/**
	 * Method to plug in text for displaying on finish of the wizard.
	 * 
	 * @param arrayList
	 * 
	 * @return
	 */
	private String getTableNames(ArrayList arrayList) {
		// Declare the StringBuffer for the Staged Table names.
		StringBuffer tableNames = new StringBuffer();

		// Iterate through each of the Validated Staged Tables (NodeData) in the list 
		// and then prepare the corresponding of Staged Table names.
		int iSize = arrayList.size();

		// Each entry is numbered from 1. With names A and B the result is "1)A, 2)B", and an empty
		// list gives "".
		for (int i = 0; i < iSize; i++) {
			// Get the NodeData.
			NodeData nodeData = (NodeData) arrayList.get(i);

			// Get the Name from the NodeData.
			String newString = nodeData.getName();

			// Append the item number to the StringBuffer.
			tableNames = tableNames.append(i + 1);
			// No space is added after the parenthesis, so the number runs straight into the name.
			tableNames = tableNames.append(")");

			// Check whether we have iterated for the last time in the list ? If Yes, then
			// do not append the comma otherwise append the comma.
			if (i == (iSize - 1)) {
				// The last entry gets no trailing separator, so the text ends with a name.
				tableNames = tableNames.append(newString);
			} else {
				// Every entry before the last is followed by a comma and a space.
				tableNames = tableNames.append(newString + ", ");
			}
		}

		return tableNames.toString();
	}

	/**
	 * Creates the finish string listing the selected Staged Tables.
	 * 
	 * @return
	 */
	public String createFinishString() {
		// Declare and initialize the String Buffer.
		StringBuffer finishString = new StringBuffer();

		// Get the Staged Table names and then construct the Finish message.
		String tableNames = getTableNames(m_validSelectedStagedTables);

		// The numbered table list is placed into the resource format string for the finish
		// summary.
		finishString.append(bundle.formatString("StagedTreeTableTab.Finish.SelectedTable.msg.fmt", tableNames));

		return finishString.toString();
	}
}
