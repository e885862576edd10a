/*
 * Loads an adapter's template tree from the metadata repository, shows it as a checkable tree
 * table and passes the checked templates on to later wizard steps. On the first loading exchange,
 * doDataExchange builds the model, then the widgets, then the layout. Expanding a node fetches
 * details for its children once, to mark recommended templates with their own icon. validateData
 * gathers the checked nodes, drops those whose names already exist in the target folder, and asks
 * for confirmation above 100 tables. It stores the result in m_validSelectedTemplateTables, which
 * onNext and createFinishString then read.
 */
package com.ralnoro.solutions.itms.visuals.wizards.stagedtable;

import com.ralnoro.etl.models.data.ILibrary;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.visuals.treetablecheckbox.CheckTreeManager;
import com.ralnoro.solutions.itms.visuals.treetablecheckbox.NodeData;
import com.ralnoro.solutions.itms.visuals.treetablecheckbox.TreeUtil;
import com.ralnoro.swing.visuals.treetable.TreeTable;
import com.ralnoro.swing.visuals.treetable.TreeTableRow;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsDescriptionWizardTab;
import com.ralnoro.workspace.WsUIUtilities;
import com.ralnoro.workspace.metadata.WsMetadataNameUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.TreePath;

public class TemplateTreeTableTab extends WsDescriptionWizardTab
{
	private static final long serialVersionUID = 1L;
	private static WAdminResource bundle = new WAdminResource(TemplateTreeTableTab.class);
	/**
	 * Set after the first loading exchange so the model and widgets are built only once per tab
	 * instance.
	 */
	private boolean m_bInitialized = false;
	/**
	 * Follows the recommended-columns checkbox and is published as a Boolean in onNext.
	 */
	private boolean m_bRecommendedColumnsOnly = false;
	private JLabel m_jlNoOfSelectedTables = null;
	private TreeTable m_templateTreeTable = null;
	private TemplateTreeTableModel m_templateTTModel = null;
	/**
	 * Stays false when loading throws or the model reports it was not built; validateData then
	 * refuses to leave the tab.
	 */
	private boolean m_bModelConstructed = false;
	private CheckTreeManager m_templateCheckTreeManager = null;
	private JScrollPane m_ttScrollPane = null;
	private String m_adapterKey = null;
	private Tree m_folderLocation = null;
	private BaseModel m_baseModelWizard = null;
	/**
	 * Filled by validateData and read by onNext and createFinishString, so it is null until a
	 * validation has run.
	 */
	private ArrayList m_validSelectedTemplateTables = null;
	private ImageIcon m_templateTable = bundle.getImageIcon("Table.Template.image");
	private ImageIcon m_templateTableRecommended = bundle.getImageIcon("Table.RecommendedTemplate.image");

	public TemplateTreeTableTab(String adapterKey)
	{
		this(bundle.getString("TemplateTreeTableTab.Description.txt"), adapterKey);
	}

	public TemplateTreeTableTab(String tabDescText, String adapterKey)
	{
		super(tabDescText);
		m_adapterKey = adapterKey;
	}

	/**
	 * initialize tree table widgets
	 */
	protected void initialize()
	{
		// table count label
		m_jlNoOfSelectedTables = new JLabel(bundle.getString("TemplateTreeTableTab.TableCount.txt") + " " + "0");

		// tree table construction
		m_templateTreeTable = new TreeTable(m_templateTTModel);
		// The tree is opened two levels deep only when the model was built; on a failed load it is
		// left collapsed.
		if (m_bModelConstructed == true)
		{
			m_templateTreeTable.expandToDepth(2, false);
		}

		m_templateTreeTable.setRowHeight(22);
		m_templateTreeTable.setRootVisible(true);
		m_templateCheckTreeManager = new CheckTreeManager(m_templateTreeTable, m_templateTTModel);
		m_templateCheckTreeManager.setCountLabel(m_jlNoOfSelectedTables, bundle.getString("TemplateTreeTableTab.TableCount.txt"));
		m_templateTreeTable.setSelectionBackground(Color.WHITE);
		m_templateTreeTable.setSelectionForeground(Color.BLACK);
		m_templateTreeTable.setEditable(true);
		m_templateTreeTable.unsetEditable();
		// The model is null when constructTemplateTreeTableModel threw before creating it, so the
		// manager is attached only when one exists.
		if (m_templateTTModel != null)
		{
			m_templateTTModel.setCheckTreeManager(m_templateCheckTreeManager);
		}
		m_templateTreeTable.setCellSelectionEnabled(true);
		// Child details are loaded lazily on expansion by the inner listener, not while the tree
		// is built.
		m_templateTreeTable.addTreeWillExpandListener(new TreeTableWillExpandListener());

		// filling up template tree table into a scroll pane
		m_ttScrollPane = new JScrollPane(m_templateTreeTable);

	}

	/**
	 * layout widgets
	 */
	protected void layoutWidgets()
	{
		WAPanel ttPanel = new WAPanel();
		ttPanel.setLayout(new BorderLayout(5,5));

		// label panel
		WAPanel labelPanel = new WAPanel();
		labelPanel.setLayout(new BorderLayout());
		labelPanel.add(m_jlNoOfSelectedTables, BorderLayout.EAST);

		Border outsideBorder = BorderFactory.createTitledBorder(bundle.getString("TemplateTreeTableTab.Border.Title.txt"));
		Border insideBorder = BorderFactory.createEmptyBorder(0,5,5,5);
		CompoundBorder compoundBorder = new CompoundBorder(outsideBorder, insideBorder);
		ttPanel.setBorder(compoundBorder);

		ttPanel.add(labelPanel, BorderLayout.NORTH);
		ttPanel.add(m_ttScrollPane, BorderLayout.CENTER);

		// checkbox to add recommended columns
		JCheckBox cb_recommendedColumns = WsUIUtilities.createCheckBox(bundle, "TemplateTreeTableTab.Recommended", 1);
		cb_recommendedColumns.addItemListener(new ItemListener() {     
			public void itemStateChanged(ItemEvent it){    
				JCheckBox cb = (JCheckBox)it.getSource();
				m_bRecommendedColumnsOnly = cb.isSelected();
			}    
		});

		setLayout(new BorderLayout(5,10));
		add(ttPanel, BorderLayout.CENTER);
		add(cb_recommendedColumns, BorderLayout.SOUTH);
	}


	/**
	 * construct tree table model
	 */
	private void constructTemplateTreeTableModel()
	{
		MdObjectStore store = null;
		try
		{
			//startup timer
			Date startTimer = new Date();
			long startMs = startTimer.getTime();
			
			// Each build opens its own object store, which the finally block disposes whether or
			// not loading succeeded.
			store = Workspace.getMdFactory().createObjectStore(null, this.getClass().getName());

			String m_sContainerID = Workspace.getWorkspace().getDefaultRepository().getFQID();
			Tree tree = ITMSDataUtil.getAdapterTree(store, m_sContainerID, m_adapterKey, true);

			m_templateTTModel = new TemplateTreeTableModel(tree);
			// On a RemoteException or MdException this line is skipped, so the flag keeps its
			// false default.
			m_bModelConstructed = m_templateTTModel.isModelConstructed();
			
			Date endTimer = new Date();
			long endMs = endTimer.getTime();
			long diffSec = (endMs - startMs)/1000;
		}

		catch(RemoteException remException)
		{
			remException.printStackTrace();
		}
		catch(MdException mdException)
		{
			mdException.printStackTrace();
		}
		finally
		{
			// Disposal runs only if the store was created; a failure while disposing is printed
			// and not rethrown.
			if(store != null)
			{
				try
				{
					store.dispose();
					store = null;
					Workspace.getWorkspace().getMdObjectFactory().dumpDetailHashMap();
				}
				catch(RemoteException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * get data from selected tree - checked node 
	 * @return selected data
	 */
	private ArrayList getSelectedTemplateTables()
	{
		// Checked nodes come from the check manager's selection model, not the table's own row
		// selection.
		TreePath[] checkedPaths = m_templateCheckTreeManager.getSelectionModel().getSelectionPaths();
		return TreeUtil.getSelectedData(checkedPaths);
	}

	/**
	 * These methods set up wizard help
	 */
	public void setHelpTopic(String helpTopic)
	{
		this.m_sHelpTopic = helpTopic;
	}

	public void setHelpProduct(String helpProduct)
	{
		this.m_sHelpProduct = helpProduct;
	}


	/**
	 * This method manages two-direction data exchange
	 */
	public boolean doDataExchange(boolean bSaveToModel) throws MdException
	{
		// Only the loading direction does work; saving to the model does nothing and still reports
		// success.
		if (bSaveToModel == false)
		{
			WAWizardDialog waWizardDialog = (WAWizardDialog)getTopLevelAncestor();
			m_folderLocation = (Tree)waWizardDialog.getWizardData("FolderLocation");
			m_baseModelWizard = (BaseModel)waWizardDialog.getWizardData("BaseModelWizard");

			// The model must be built first because initialize hands m_templateTTModel to the
			// TreeTable and CheckTreeManager, and layoutWidgets places the widgets initialize
			// creates.
			if(!m_bInitialized)
			{
				// first construct tree-table tree model, then only go for initialization of the widgets
				constructTemplateTreeTableModel();
				initialize();
				layoutWidgets();
				// The load failure is reported once here, when the tab is first shown, and again
				// by validateData on each attempt to continue.
				if(m_bModelConstructed == false)
				{
					MessageUtil.displayMessage(bundle.getString("TemplateTreeTableTab.TemplateTree.LoadingFailed.txt"),
												bundle.getString("Common.Select.txt"), 0);
				}
				m_bInitialized = true;
				
			}
		}
		return true;
	}

	public void onNext()
	{
		WAWizardDialog waWizardDialog = (WAWizardDialog)getTopLevelAncestor();
		// Publishes the list from the last validateData call, after duplicate names were removed.
		waWizardDialog.replaceWizardData("TemplateTables", m_validSelectedTemplateTables);
		waWizardDialog.replaceWizardData("RecommendedColumns", new Boolean(m_bRecommendedColumnsOnly));

		// NEXT is the default route; it is replaced below when the wizard holds no library.
		super.setConditionState("NEXT");
		
		// without a library, go to the library tab
		ILibrary iLibrary = (ILibrary)waWizardDialog.getWizardData("SASLibrary");
		if (iLibrary == null)
		{
			super.setConditionState("LibraryTab");
		}
	}

	public void onBack()
	{
		WAWizardDialog waWizardDialog = (WAWizardDialog)getTopLevelAncestor();
		// Clears what onNext published, so earlier steps do not see a stale selection.
		waWizardDialog.replaceWizardData("TemplateTables", null);
		waWizardDialog.replaceWizardData("RecommendedColumns", null);
	}

	public boolean validateData()
	{
		// Template tree was not constructed
		if(m_bModelConstructed == false)
		{
			MessageUtil.displayMessage(bundle.getString("TemplateTreeTableTab.TemplateTree.LoadingFailed.txt"),
										bundle.getString("Common.Select.txt"), 0);
			return false;
		}

		// The list is rebuilt from the current check state on every validation, discarding earlier
		// results.
		m_validSelectedTemplateTables = getSelectedTemplateTables();
		int templateTablesCount = m_validSelectedTemplateTables.size();
		if (templateTablesCount <= 0)
		{
			//no table was selected.
			MessageUtil.displayMessage(bundle.getString("TemplateTreeTableTab.SelectTemplateTable.txt"),
										bundle.getString("Common.Select.txt"), -1);
			m_ttScrollPane.requestFocus();
			return false;
		}
		
		// Get selected tables with duplicated names and remove from m_validSelectedTemplateTables list
		ArrayList existingTables = new ArrayList();
		// The count is captured before removals, so every originally checked node is tested
		// against the target folder.
		for (int i = 0; i < templateTablesCount; i++)
		{
			NodeData nodeData = (NodeData) m_validSelectedTemplateTables.get(i);
			if (!WsMetadataNameUtil.isNameUniqueInFolder(nodeData.getName(), m_folderLocation, "Table"))
			{
				existingTables.add(nodeData);
			}
		}
		if (existingTables.size() > 0)
		{
			String invalidTableNames = getTableNames(existingTables);
			MessageUtil.displayMessage(bundle.formatString("TemplateTreeTableTab.Warning.RemoveTable.msg.fmt", invalidTableNames), 
					bundle.getString("Common.Warning.txt"), 2);
			// Example: with A, B and C checked and B already in the folder, the warning lists
			// "1)B" and A and C remain.
			m_validSelectedTemplateTables.removeAll(existingTables);
			
			// Check the valid table size again
			if (m_validSelectedTemplateTables.size() <= 0)
			{
				MessageUtil.displayMessage(bundle.getString("TemplateTreeTableTab.NoTemplateTable.txt"),
						bundle.getString("Common.Select.txt"), -1);
				m_ttScrollPane.requestFocus();
				return false;
			}
		}
		

		// more than 100 tables selected: ask for confirmation
		if (m_validSelectedTemplateTables.size() > 100)
		{
			String confirmMsg = bundle.getString("TemplateTreeTableTab.Error.SelectionLimit.txt");
			int eAnswer = MessageUtil.displayMessage(confirmMsg,
					bundle.getString("Common.Confirm.txt"), 2, 0);
			if (eAnswer == 1)
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Numbers each name from 1 and separates entries with ", "; for A and B the result is "1)A,
	 * 2)B". An empty list yields an empty string.
	 */
	private String getTableNames(ArrayList arrayList) 
	{
		StringBuffer tableNames = new StringBuffer();
		int iSize = arrayList.size();
		for (int i = 0; i < iSize; i++)
		{
			NodeData nodeData = (NodeData) arrayList.get(i);
			String newString = nodeData.getName();
			tableNames = tableNames.append(i+1);
			tableNames = tableNames.append(")");
			if (i == iSize-1) 
			{
				tableNames = tableNames.append(newString);
			}
			else 
			{
				tableNames = tableNames.append(newString + ", ");
			}
		}
		
		return tableNames.toString();
	}

	/**
	 * Reads m_validSelectedTemplateTables, so it depends on validateData having run.
	 */
	public String createFinishString()
	{
		StringBuffer finishString = new StringBuffer();
		String tableNames = getTableNames(m_validSelectedTemplateTables);
		finishString.append(bundle.formatString("TemplateTreeTableTab.Finish.SelectedTable.msg.fmt", tableNames));
		finishString.append(bundle.formatString("TemplateTreeTableTab.Finish.RecommendedColumns.msg.fmt",
					m_bRecommendedColumnsOnly ? bundle.getString("Common.Yes.txt") : bundle.getString("Common.No.txt")));
		return finishString.toString();
	}



	/**
	 * Inner class TreeTableWillExpandListener -
	 * loading template table details lazily using this listener
	 */
	class TreeTableWillExpandListener implements TreeWillExpandListener
	{
		public void treeWillCollapse(TreeExpansionEvent event)
		{
		}

		public void treeWillExpand(TreeExpansionEvent event)
		{
			// retrieve selected node metadata
			TreeTableRow treeTableRow = (TreeTableRow)event.getPath().getLastPathComponent();

			Object userObject = treeTableRow.getUserObject();
			if (userObject != null)
			{
				if(userObject instanceof NodeData)
				{
					NodeData nodeData = (NodeData)userObject;
					// isExpand marks a node whose children are already loaded. It is set only
					// after a successful fetch, so a failed fetch is tried again on the next
					// expansion.
					if (!nodeData.isExpand())
					{
						int childCount = treeTableRow.getChildCount();

						// Keys children by name so the fetched templates can be matched back to
						// their nodes; a repeated child name keeps only the last node.
						HashMap templateNodes = new HashMap();
						for (int i = 0; i < childCount; i++)
						{
							// map each child's name to its node data
							TreeTableRow childTTR = (TreeTableRow)treeTableRow.getChildAt(i);
							NodeData childNodeData = (NodeData)childTTR.getUserObject();
							templateNodes.put(childNodeData.getName(), childNodeData);
						}
						try
						{
							setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

							// Process Template tables
							ArrayList templateNames = new ArrayList(templateNodes.keySet());
							// A single call fetches every child template by name instead of one
							// call per child.
							List templateTables = ITMSDataUtil.getTemplateTables(templateNames, 
												m_adapterKey, m_baseModelWizard);
							int iSize = templateTables.size();
							for (int i = 0; i < iSize; i++)
							{
								ITTemplateTable itTemplateTable = 
									(ITTemplateTable)templateTables.get(i);
								boolean isRecommended = itTemplateTable.isRecommended();
								NodeData childNodeData = 
									(NodeData)templateNodes.get(itTemplateTable.getName());
								// Fetched templates with no child of the same name are skipped.
								if (childNodeData != null)
								{
									childNodeData.setRecommendedTable(isRecommended);
									// The plain icon is set first and then replaced for
									// recommended templates, so each matched child ends with
									// exactly one of the two.
									childNodeData.setLeafImageIcon(m_templateTable);
									if (isRecommended)
									{
										childNodeData.setLeafImageIcon(m_templateTableRecommended);
									}
								}
							}
							nodeData.setExpand(true);
						}
						catch (RemoteException remException)
						{
							remException.printStackTrace();
						}
						catch (MdException mdException)
						{
							mdException.printStackTrace();
						}
						finally
						{
							// The wait cursor is always reset, even when the fetch throws.
							setCursor(Cursor.getDefaultCursor());
						}
					}
				}
			}
		}
	}

}
