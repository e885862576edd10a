/*
 * Wizard tab that lists an aggregation table's join columns in a JoinColumnPanel and lets the user
 * add them through AddJoinColumnDialog or delete them. When loading, doDataExchange takes the
 * aggregation table and transformation model from the wizard's shared data and fills the panel.
 * The add and delete actions then change that same table directly and rebuild or prune the tree.
 * Selection changes call updateActions to enable or disable Delete. onNext and onBack refresh the
 * table's list of used join columns, and createFinishString summarizes the joins for the finish
 * page.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.models.data.JoinColumn;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.visuals.TreeTableColumnNode;
import com.ralnoro.swing.visuals.treetable.TreeTableRow;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.WsButtonsLayout;
import com.ralnoro.workspace.WsDescriptionWizardTab;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class JoinColumnTab extends WsDescriptionWizardTab
{
	private static final long serialVersionUID = 1L;

	private static WAdminResource bundle =  new WAdminResource(JoinColumnTab.class);
	
	private JoinColumnPanel m_joinTablePanel;
	private AggregationTransformationModel m_aggModel;
	private BaseAggregationTable m_aggTable = null;
	
	/** Button to add a join column. */
	protected JButton m_btnNew;
	/** Button to delete the selected join columns. */
	protected JButton m_btnDelete;
	/** Panel holding the action buttons. */
	protected JPanel m_pnlButtons;

	protected WsAbstractAction m_actNew;
	protected WsAbstractAction m_actDelete;
	
	/**
	 * initialize must run before layoutWidgets, because layout adds the panel and button panel
	 * that initialize creates.
	 */
	public JoinColumnTab(String tabDescText)
	{
		super(tabDescText);
		
		initialize();
		layoutWidgets();	
	}
	
	public JoinColumnTab()
	{	
		this(bundle.getString("JoinColumnTab.Tab.Description.txt"));
	}

	/**
	 * Actions are created first because createButtonsPanel builds its buttons from m_actNew and
	 * m_actDelete.
	 */
	protected void initialize() 
	{
		createActions();
		
		m_joinTablePanel = new JoinColumnPanel();
		m_joinTablePanel.setSize(new Dimension(500, 300));
		m_joinTablePanel.addListSelectionListener(createTableSelectionListener());
		
		createButtonsPanel();
	}
	
	protected void layoutWidgets()
	{
		setLayout(new BorderLayout());
		add(m_joinTablePanel, BorderLayout.CENTER);
		add(m_pnlButtons, BorderLayout.SOUTH);
	}
	
	protected void createButtonsPanel() 
	{
		m_btnNew = WsUIUtilities.createTextButton(m_actNew);
		m_btnDelete = WsUIUtilities.createTextButton(m_actDelete);
		
		m_btnNew.setIcon(null);
		m_btnDelete.setIcon(null);
		
		JPanel pnlRight = new JPanel(new WsButtonsLayout());
		pnlRight.add(m_btnNew);
		pnlRight.add(m_btnDelete);

		m_pnlButtons = new JPanel(new BorderLayout());
		m_pnlButtons.add(pnlRight, BorderLayout.EAST);
	}
	
	public boolean validateData() 
	{
		return m_joinTablePanel.validateData();
	}
	
	/**
	 * Work is done only in the load direction. Saving returns true without further work, since the
	 * add and delete actions have already written their changes to the aggregation table.
	 */
	public boolean doDataExchange(boolean saveToModel) throws MdException 
	{	
		WAWizardDialog waWizardDialog = (WAWizardDialog)getTopLevelAncestor();
		
		if(!saveToModel)
		{
			// Both objects must have been stored in the wizard data under these keys before the
			// tab is shown; the actions below use them without null checks.
			m_aggTable = (BaseAggregationTable)waWizardDialog.getWizardData("AggTableHolder");
			m_aggModel = (AggregationTransformationModel) waWizardDialog.getWizardData("AggXformModel");
			m_joinTablePanel.initializeData(m_aggTable);
			// Nothing is selected right after a rebuild, so Delete starts disabled until the
			// selection listener reacts.
			m_actDelete.setEnabled(false);
			
			this.setHasBeenShown(true);
			// Records the tab in the shared VisitedTabs set, but only when the wizard keeps one.
			Set tabs = (Set)waWizardDialog.getWizardData("VisitedTabs");
			if (tabs != null)
				tabs.add(this);
		}
		

		return true;
	}
	
	/**
	 * The dialog's showDialog flag decides whether it is opened or disposed unopened, and only a
	 * return value of 1 makes the tree rebuild from m_aggTable.
	 */
	protected void showAddJoinDialog()
	{
		String sTitle = bundle.getString("JoinColumnTab.AddJoin.Label.txt");
		AddJoinColumnDialog addJoin = new AddJoinColumnDialog(sTitle, m_aggModel, m_aggTable);
		if(addJoin.showDialog)
		{
			addJoin.show();
			if(addJoin.getReturnValue() == 1)
			{
				m_joinTablePanel.initializeData(m_aggTable);
			}
		}
		else
			addJoin.dispose();
	}
	
	/** {@inheritDoc} */
	public void onNext()
	{
		// Both ways of leaving the tab recompute the used join columns, so that list reflects the
		// joins whichever direction the user goes.
		m_aggTable.populateUsedJoinColsList();
	}

	/** {@inheritDoc} */
	public void onBack()
	{
		m_aggTable.populateUsedJoinColsList();
	}
	/**
	 * Generates the String which gets placed in the finish panel.
	 * 
	 */
	public String createFinishString()
	{
		// Tables with an empty column map are skipped. The title format depends on whether the
		// table has exactly one column or more, and each key column is then listed with a 1-based
		// index. For example, a table with two joined columns gives the second title format
		// followed by entries 1 and 2. The order follows the maps' own iteration, not the sorted
		// order of the tree.
		StringBuffer finishStringBuffer = new StringBuffer();
		
		Map joinTableColumnMap = m_aggTable.joinCols;
		Iterator itTable = joinTableColumnMap.keySet().iterator();
		while(itTable.hasNext())
		{
			ITable table = (ITable)itTable.next();
			Map colsMap = (Map)joinTableColumnMap.get(table);
			int colsSz = colsMap.size();
			if(colsSz > 0)
			{
				String title = "";
				if(colsSz == 1)
					title = bundle.formatString("JoinColumnTab.FinishString.title1.msg.fmt", table.getName());
				else
					title =  bundle.formatString("JoinColumnTab.FinishString.title2.msg.fmt", table.getName());
				
				finishStringBuffer.append(title);
				
				Iterator itCols = colsMap.keySet().iterator();
				int index = 1;
				while(itCols.hasNext())
				{
					IColumn joinedCol = (IColumn)itCols.next();
					
					finishStringBuffer.append(bundle.formatString("JoinColumnTab.FinishString.joinedColumn.msg.fmt", String.valueOf(index),joinedCol.getName()));
					index++;
				}
			}
		}
				
		return finishStringBuffer.toString(); 
	}
		
	protected void createActions() 
	{
		m_actNew = new cNewAction();
		m_actDelete = new cDeleteAction();
	}
	
	/**
	 * Selecting only row 0, the root, disables Delete. Selecting rows 0 and 3 enables it, and the
	 * delete action then ignores row 0.
	 */
	protected void updateActions() 
	{
		int[] aSelectedRows = m_joinTablePanel.getSelectedRows();
		
		boolean bDeletable = true;		
		if (aSelectedRows.length == 0)
			bDeletable = false;
		else if (aSelectedRows.length == 1 && (aSelectedRows[0] == 0)) // rootNode of Treetable selected, then can't delete
			bDeletable = false;
		m_actDelete.setEnabled(bDeletable);
	}
	
	protected ListSelectionListener createTableSelectionListener() 
	{
		return new cTableSelectionListener();
	}
	
	protected class cTableSelectionListener implements ListSelectionListener 
	{
		public void valueChanged(ListSelectionEvent e) 
		{
			updateActions();
		}
	}
	
	protected class cNewAction extends WsAbstractAction 
	{
		private static final long serialVersionUID = 1L;

		public cNewAction() 
		{
			super(bundle, "JoinColumnTab.New", 0);
		}
		
		public void actionPerformed(ActionEvent e) 
		{
			showAddJoinDialog();
		}
	}
		
	protected class cDeleteAction extends WsAbstractAction 
	{
		private static final long serialVersionUID = 1L;

		public cDeleteAction() 
		{
			super(bundle, "JoinColumnTab.Delete", 0);		
		}
		
		public void actionPerformed(ActionEvent e) 
		{
			// Selected rows are sorted into two lists. Indices in removeFromBoth are deleted from
			// the aggregation table and removed from the tree. Collapsed table rows in
			// removeFromModelOnly have their child columns deleted from the table and detached
			// from the row.
			List removeFromModelOnly = new ArrayList();
			List removeFromBoth = new ArrayList();
			
			int[] aSelRows = m_joinTablePanel.getSelectedRows();
			// Sorting keeps removeFromBoth in ascending order, so the reverse loop below removes
			// higher rows first and lower indices stay valid.
			Arrays.sort(aSelRows);
			for(int j=0; j< aSelRows.length; j++)
			{
				int nodeNum = aSelRows[j];
				if( nodeNum != 0)
				{
				 	Object objRow = m_joinTablePanel.getObjectAt(nodeNum);
				 	if(objRow instanceof TreeTableColumnNode)
				 	{
				 		IColumn col = ((TreeTableColumnNode)objRow).column;
			 			// A node without a column is a table branch row.
			 			if( col == null)
			 			{
			 				Object rowObj = m_joinTablePanel.getRowAt(nodeNum);
				 			if(rowObj instanceof TreeTableRow)
				 			{
				 				TreeTableRow ttr = (TreeTableRow)rowObj;
				 				// An expanded table row's children occupy rows nodeNum+1 through
				 				// nodeNum+childCount. For example, a table at row 2 with three
				 				// children and a selection of {2,4} finds row 4 but not rows 3 or
				 				// 5, which is a partial selection.
				 				if(ttr.isExpanded())
				 				{
				 					boolean none = true;
				 					boolean all = true;
				 					int chCnt = ttr.getChildCount();
				 					for(int p=1; p<= chCnt; p++)
				 					{
				 						boolean found = false;
				 						for(int sm=0; sm < aSelRows.length; sm++)
				 						{
				 							if(aSelRows[sm] == nodeNum+p)
				 							{
				 								found = true;
				 								break;
				 							}
				 						}
				 						if(found)
				 							none = false;
				 						else
				 							all = false;
				 					}
				 					
				 					// A partial child selection is refused with a message and
				 					// nothing is deleted. If all children are selected, each is
				 					// handled as its own selected row; if none are, the table row
				 					// stands for all of them.
				 					if(!all&&!none)
				 					{
				 						String msgText = bundle.getString("JoinColumnTab.Delete.MultipleSelection.txt");
				 						MessageUtil.displayMessage(msgText, 1);
					 					return;
				 					}
				 					else if(none)
					 					for(int p=1; p<= chCnt; p++)
					 					{
					 						removeFromBoth.add(Integer.valueOf(nodeNum+p));
					 					}
				 				}
				 				else
				 					removeFromModelOnly.add(rowObj);
				 				
				 				
				 			}
			 				
			 			}
			 			else					 			
			 				removeFromBoth.add(Integer.valueOf(nodeNum));
				 	}
				}
			}
			
			int sz = removeFromBoth.size();
			int[] aSelectedRows = new int[sz];

			for(int k=0; k<sz; k++)
			{
				
				aSelectedRows[k] = ((Integer)removeFromBoth.get(k)).intValue();
			}
			// Works from the last index down. A column that still has dependent target columns
			// stops the whole action with a message, and rows removed before it stay removed.
			for (int i = aSelectedRows.length - 1; i >= 0; i--) 
			{
			 	Object toBeDeleted = m_joinTablePanel.getObjectAt(aSelectedRows[i]);
			 	if (toBeDeleted instanceof TreeTableColumnNode) 
			 	{
			 		IColumn col = ((TreeTableColumnNode)toBeDeleted).column;
			 		if( col != null)
			 		{
				 		List dependant = m_aggModel.getAllTargetColumns(col);
						if (dependant.size() > 0) 
						{
							StringBuffer msg = new StringBuffer();
							msg.append(col.getName()).append(" ").append(bundle.getString("JoinColumnTab.Delete.Cascaded.Error.txt"));
							List colAndTableNames = Util.getListOfColumnNamesForMessage(dependant);
							MessageUtil.displayListMessage(msg.toString(), colAndTableNames, 1);
							return;
						}
						// Remove the join mapping of the column's source
			 			if(col instanceof JoinColumn)
			 			{
			 				JoinColumn joinCol = (JoinColumn)col;
			 				IColumn[] srcCols = joinCol.getSources();
							// As in the panel's row builder, only the first source is used.
							if(srcCols != null && srcCols.length > 0)
			 					m_aggTable.removeJoinColumn(srcCols[0]);
			 			}
						// Now also delete the column from model and source columns map
				 		m_aggTable.deleteColumn(col);
			 		}
			 		// Also remove row from table in dialog			 		
			 		m_joinTablePanel.removeRow(aSelectedRows[i]);
			 	}
		 	}
			
			// Handles the children of collapsed table rows. The first dependent-target conflict
			// ends the collection through the labelled break, but rows already collected before it
			// are still detached below.
			List deleteInvisibleRows = new ArrayList();
			int szt = removeFromModelOnly.size();
			collect: for(int t=0; t< szt; t++)
			{
				TreeTableRow ttr = (TreeTableRow)removeFromModelOnly.get(t);
				Enumeration en = ttr.children();
				while(en.hasMoreElements())
				{
					TreeTableRow chRow = (TreeTableRow)en.nextElement();
					Object toBeDeleted = chRow.getUserObject();
					if (toBeDeleted instanceof TreeTableColumnNode) 
				 	{
				 		IColumn col = ((TreeTableColumnNode)toBeDeleted).column;
			 			if( col != null)
			 			{
					 		List dependant = m_aggModel.getAllTargetColumns(col);
							if (dependant.size() > 0) 
							{
								StringBuffer msg = new StringBuffer();
								msg.append(col.getName()).append(" ").append(bundle.getString("JoinColumnTab.Delete.Cascaded.Error.txt"));
								List colAndTableNames = Util.getListOfColumnNamesForMessage(dependant);
								MessageUtil.displayListMessage(msg.toString(), colAndTableNames, 1);
								break collect;
							}
							// Remove the join mapping of the column's source
				 			if(col instanceof JoinColumn)
				 			{
				 				JoinColumn joinCol = (JoinColumn)col;
				 				IColumn[] srcCols = joinCol.getSources();
								if(srcCols != null && srcCols.length > 0)
				 					m_aggTable.removeJoinColumn(srcCols[0]);
				 			}
							// Now also delete the column from model and source columns map
					 		m_aggTable.deleteColumn(col);
				 			/* The above only deletes the column from the model, not from
				 			 * the dialog. The row can't be removed while looping through the
				 			 * children (ConcurrentModificationException), so it is collected
				 			 * here and removed afterwards.
				 			 */
				 			
				 			deleteInvisibleRows.add(chRow);
			 			}
				 	}
				}
				
			}
			
			//remove those rows which were deleted from model only
			for(int k = deleteInvisibleRows.size()-1; k >=0; k--)
			{
				TreeTableRow ttrow = (TreeTableRow)deleteInvisibleRows.get(k);
				if(ttrow != null)
					ttrow.removeFromParent();
			}
		}
	}
}
