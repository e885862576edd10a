/*
 * Shows the percent-change columns of an aggregation in a tree-table panel and lets the user add
 * them through a dialog or delete selected ones. When the tab is loaded, doDataExchange pulls the
 * summary-table holder, staged-column holder and aggregation model out of the wizard data and
 * fills the panel from them. The New and Delete actions and createFinishString all read those same
 * fields, so the load must happen before any of them runs. Selection changes in the panel decide
 * whether Delete is enabled.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.models.data.PercentChangeColumn;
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

public class PctChangeColumnTab extends WsDescriptionWizardTab {

	private static final long serialVersionUID = 1L;

	private static WAdminResource bundle = new WAdminResource(PctChangeColumnTab.class);

	private PctChangePanel m_pctChTablePanel;
	private AggregationTransformationModel m_aggModel;
	
	/**
	 * Both holders stay null until doDataExchange loads them from the wizard data.
	 */
	private SummaryTableHolder m_aggTable = null;
	private StagedTableHolder m_stagedTable = null;

	protected JButton m_btnNew;
	protected JButton m_btnDelete;
	
	protected JPanel m_pnlButtons;
	
	protected WsAbstractAction m_actNew;
	protected WsAbstractAction m_actDelete;
	
	public PctChangeColumnTab(String tabDescText) {
		super(tabDescText);
		// initialize must run first because layoutWidgets adds m_pctChTablePanel and m_pnlButtons,
		// which would still be null otherwise.
		initialize();
		layoutWidgets();
	}

	public PctChangeColumnTab() {
		this(bundle.getString("PctChangeColumnTab.Tab.Description.txt"));
	}

	protected void initialize() {
		// Actions are created before the buttons panel because createButtonsPanel builds its
		// buttons from m_actNew and m_actDelete.
		createActions();
		m_pctChTablePanel = new PctChangePanel();
		m_pctChTablePanel.setSize(new Dimension(500, 300));
		m_pctChTablePanel.addListSelectionListener(createTableSelectionListener());
		createButtonsPanel();
	}

	protected void layoutWidgets() {
		setLayout(new BorderLayout());
		add(m_pctChTablePanel, BorderLayout.CENTER);
		add(m_pnlButtons, BorderLayout.SOUTH);
	}

	protected void createButtonsPanel() {
		m_btnNew = WsUIUtilities.createTextButton(m_actNew);
		m_btnDelete = WsUIUtilities.createTextButton(m_actDelete);
		
		// don't want any toolbar icons
		m_btnNew.setIcon(null);
		m_btnDelete.setIcon(null);

		JPanel pnlRight = new JPanel(new WsButtonsLayout());
		pnlRight.add(m_btnNew);
		pnlRight.add(m_btnDelete);

		m_pnlButtons = new JPanel(new BorderLayout());
		m_pnlButtons.add(pnlRight, BorderLayout.EAST);
	}

	public boolean validateData() {
		return m_pctChTablePanel.validateData();
	}
	
	@SuppressWarnings("unchecked")
	public boolean doDataExchange(boolean saveToModel) throws MdException {
		// The tab must be hosted in a WAWizardDialog; any other top-level ancestor makes this cast
		// fail.
		WAWizardDialog waWizardDialog = (WAWizardDialog)getTopLevelAncestor();
		if (!saveToModel) {
			m_aggTable = (SummaryTableHolder)waWizardDialog.getWizardData("AggTableHolder");
			m_stagedTable = (StagedTableHolder)waWizardDialog.getWizardData("StagedColumnHolder");
			m_aggModel =  (AggregationTransformationModel)waWizardDialog.getWizardData("AggXformModel");
			m_pctChTablePanel.initializeData(m_stagedTable, m_aggTable);
			// Delete starts disabled after each reload until the selection listener enables it
			// through updateActions.
			m_actDelete.setEnabled(false);
			setHasBeenShown(true);
			// The visited-tabs set is optional wizard data, so a missing entry is tolerated.
			Set<WsDescriptionWizardTab> tabs = (Set<WsDescriptionWizardTab>) waWizardDialog.getWizardData("VisitedTabs");
			if (tabs != null) 
				tabs.add(this);
		}
		return true;
	}

	protected void showAddPctChangeDialog() {
		// pctChangeCols is keyed by statistic column name, as createFinishString shows. When its
		// size equals the number of statistic columns, no statistic is left to add. For example, 3
		// statistics with 3 percent-change columns shows the message and opens no dialog.
		if (m_aggTable.pctChangeCols.size() == m_aggTable.statCols.size()) {
			MessageUtil.displayMessage(bundle.getString("PctChangeColumnTab.NoStatistics.msg.txt"));
			return ;
		}
		String sTitle = bundle.getString("PctChangeColumnTab.AddPctChange.Label.txt");
		AddPctChangeDialog addPctCh = new AddPctChangeDialog(sTitle, m_aggModel, m_stagedTable, m_aggTable);
		addPctCh.show();
		// A return value of 1 means the dialog was accepted, and the panel is rebuilt from the
		// updated holders. Any other value only prints to the console.
		if (addPctCh.getReturnValue() == 1) {
			m_pctChTablePanel.initializeData(m_stagedTable, m_aggTable);
		}
		else {
			System.out.println("operation cancelled");
		}
	}

	public void onNext() {
	}

	public void onBack() {
	}
	/**
	 * Appends the title once, then one formatted line per non-null map entry, numbered from 1 in
	 * the map's key order. Null entries are skipped without using up a number, so entries A→X,
	 * B→null, C→Y give lines "1 A X" and "2 C Y". An empty map returns an empty string.
	 */
	public String createFinishString() {
		String finishString = "";
		StringBuffer finishStringBuffer = new StringBuffer();
		Map<String, IColumn> map = m_aggTable.pctChangeCols;
		if (map.size() > 0) {
			finishStringBuffer.append(bundle.getString("PctChangeColumnTab.FinishString.title.msg.txt"));
			Iterator<String> itMap = map.keySet().iterator();
			int cnt = 1;
			while (itMap.hasNext()) {
				String statColName = itMap.next();
				IColumn pctCol = map.get(statColName);
				if (pctCol != null) {
					finishStringBuffer.append(bundle.formatString("PctChangeColumnTab.FinishString.pct.msg.fmt", ""+cnt, statColName, pctCol.getName()));
					cnt++;
				}
			}
		}
		finishString = finishStringBuffer.toString();		
		return finishString;
	}

	protected void createActions() {
		m_actNew = new cNewAction();
		m_actDelete = new cDeleteAction();
	}

	/**
	 * Delete is enabled when the selection is non-empty and is not just row 0, which the delete
	 * action also skips. A selection of {0} disables it, while {0,3} enables it.
	 */
	protected void updateActions() {
		int[] aSelectedRows = m_pctChTablePanel.getSelectedRows();
		boolean bDeletable = true;
		if (aSelectedRows.length == 0) {
			bDeletable = false;
		}
		else if (aSelectedRows.length == 1) {
			if (aSelectedRows[0] == 0) {
				bDeletable = false;
			}
		}
		m_actDelete.setEnabled(bDeletable);
	}

	protected ListSelectionListener createTableSelectionListener() {
		return new cTableSelectionListener();
	}

	protected class cTableSelectionListener implements ListSelectionListener {

		public void valueChanged(ListSelectionEvent e) {
			updateActions();
			
		}

	}

	protected class cNewAction extends WsAbstractAction {

		private static final long serialVersionUID = 1L;

		public cNewAction() {
			super(bundle, "PctChangeColumnTab.New", 0);
		}

		public void actionPerformed(ActionEvent e) {
			showAddPctChangeDialog();
		}

	}
	
	protected class cDeleteAction extends WsAbstractAction {

		private static final long serialVersionUID = 1L;

		public cDeleteAction() {
			super(bundle, "PctChangeColumnTab.Delete", 0);
		}

		@SuppressWarnings("unchecked")
		public void actionPerformed(ActionEvent e) {
			// Sorts the selected rows, then sorts them into two lists. Rows holding a column go
			// into removeFromBoth by index. A group row whose node has no column is handled by its
			// state. If it is expanded, its children are the rows nodeNum+1 to nodeNum+childCount:
			// a mixed selection aborts before anything changes, and an unselected set of children
			// is queued by index. If it is collapsed, the row object goes into
			// removeFromModelOnly. For example, an expanded group at row 4 with 2 children and
			// selection {4} queues 5 and 6, while {4,5} aborts.
			List removeFromModelOnly = new ArrayList();
			List removeFromBoth = new ArrayList();
			int[] aSelRows = m_pctChTablePanel.getSelectedRows();
			Arrays.sort(aSelRows);
			for (int j = 0; j < aSelRows.length; ++j){
				int nodeNum = aSelRows[j];
				if (nodeNum == 0) {
					continue;
				}
				Object objRow = m_pctChTablePanel.getObjectAt(nodeNum);
				if (objRow instanceof TreeTableColumnNode) {
					TreeTableColumnNode node = (TreeTableColumnNode)objRow;
					IColumn col = node.column;
					if (null == col) {
						Object rowObj = m_pctChTablePanel.getRowAt(nodeNum);
						if (rowObj instanceof TreeTableRow) {
							TreeTableRow ttr = (TreeTableRow)rowObj;
							if (ttr.isExpanded()) {
								boolean none = true;
								boolean all = true;
								int chCnt = ttr.getChildCount();
								for (int p = 1; p <= chCnt;  ++p) {
									boolean found = false;
									for (int sm = 0; sm < aSelRows.length; ++sm) {
										if (aSelRows[sm] == nodeNum + p) {
											found = true;
											break;
										}
									}
									if (found) {
										none = false;
									}
									else {
										all = false;
									}
								}
								if (!all && !none) {
									String msgText = bundle.getString("PctChangeColumnTab.Delete.MultipleSelection.txt");
									MessageUtil.displayMessage(msgText, 1);
									return;
								}
								// When every child is already selected, nothing is added here,
								// because each child gets queued when the outer loop reaches it,
								// which avoids duplicates.
								if (none) {
									for (int p=1; p <= chCnt; ++p) {
										removeFromBoth.add(nodeNum + p);
									}
								}
							}
							else {
								removeFromModelOnly.add(rowObj);
							}
						}
					}
					else {
						removeFromBoth.add(nodeNum);
					}
				}
			}
			int sz = removeFromBoth.size();
			int[] aSelectedRows = new int[sz];
			for (int i = 0; i < sz; ++i) {
				aSelectedRows[i] = ((Integer) removeFromBoth.get(i)).intValue();
			}
			// The indices are ascending, so deleting from the last one backwards keeps the indices
			// still waiting valid as rows disappear.
			for (int i = aSelectedRows.length - 1; i >= 0; i--) {
				Object toBeDeleted = m_pctChTablePanel.getObjectAt(aSelectedRows[i]);
				if (toBeDeleted instanceof TreeTableColumnNode) {
					TreeTableColumnNode node = (TreeTableColumnNode)toBeDeleted;
					IColumn col = node.column;
					// now remove from the summary table as well as from the wizard model
					if (null != col) {
						// If another target column depends on this column, the dependents are
						// listed and the action stops. Rows with higher indices that were deleted
						// earlier in this loop stay deleted.
						List dependant = m_aggModel.getAllTargetColumns(col);
						if (dependant.size() > 0) {
							StringBuffer msg = new StringBuffer();
							msg.
								append(col.getName()).
								append(" ").
								append(bundle.getString("PctChangeColumnTab.Delete.Cascaded.Error.txt"));
							List colAndTableNames = Util.getListOfColumnNamesForMessage(dependant);
							MessageUtil.displayListMessage(msg.toString(), colAndTableNames, 1);
							return;
						}
						if (col instanceof PercentChangeColumn) {
							PercentChangeColumn pctChCol = (PercentChangeColumn)col;
							try {
								// A column missing from the staged holder is only logged, and the
								// rest of the removal goes ahead.
								m_stagedTable.removePctChange(pctChCol);
							} catch (ColumnNotFoundException e1) {
								e1.printStackTrace();
							}
							IColumn[] srcCols = pctChCol.getSources();
							if (null != srcCols && srcCols.length > 0) {
								// The first source of a percent-change column is the statistic
								// whose name is its key in pctChangeCols.
								m_aggTable.removePctChangeColumn(srcCols[0].getName());
							}
						}
						m_aggTable.getTable().removeColumn(col);
						col.delete();
					}
					// remove from the grid
					m_pctChTablePanel.removeRow(aSelectedRows[i]);
				}
			}
			List deleteInvisibleRows = new ArrayList();
			int szt = removeFromModelOnly.size();
			// Children of collapsed groups are not grid rows, so they are reached through the tree
			// instead. Breaking out of collect stops all further processing, but children already
			// gathered are still detached below.
			collect: for (int t = 0; t < szt; ++t) {
				TreeTableRow ttr = (TreeTableRow)removeFromModelOnly.get(t);
				Enumeration en = ttr.children();
			    while (en.hasMoreElements()) {
			        TreeTableRow chRow = (TreeTableRow)en.nextElement();
			        Object toBeDeleted = chRow.getUserObject();
			        if (toBeDeleted instanceof TreeTableColumnNode) {
			        	TreeTableColumnNode node = (TreeTableColumnNode)toBeDeleted;
						IColumn col = node.column;
						// now remove from the summary table as well as from the wizard model
						if (null != col) {
							List dependant = m_aggModel.getAllTargetColumns(col);
							if (dependant.size() > 0) {
								StringBuffer msg = new StringBuffer();
								msg.
									append(col.getName()).
									append(" ").
									append(bundle.getString("PctChangeColumnTab.Delete.Cascaded.Error.txt"));
								List colAndTableNames = Util.getListOfColumnNamesForMessage(dependant);
								MessageUtil.displayListMessage(msg.toString(), colAndTableNames, 1);
								break collect;
							}
							if (col instanceof PercentChangeColumn) {
								PercentChangeColumn pctChCol = (PercentChangeColumn)col;
								try {
									m_stagedTable.removePctChange(pctChCol);
								} catch (ColumnNotFoundException e1) {
									e1.printStackTrace();
								}
								IColumn[] srcCols = pctChCol.getSources();
								if (null != srcCols && srcCols.length > 0) {
									m_aggTable.removePctChangeColumn(srcCols[0].getName());
								}
							}
							m_aggTable.getTable().removeColumn(col);
							col.delete();
				        	// Detaching is deferred until after the enumeration so that ttr's
				        	// children are not changed while they are being walked.
				        	deleteInvisibleRows.add(chRow);
						}
					} 
			    }
			}
			// remove the collected child rows from their parents in the tree
			for (int k = deleteInvisibleRows.size() - 1; k >= 0; k--) {
				TreeTableRow ttrow = (TreeTableRow) deleteInvisibleRows.get(k);
				if (ttrow != null) {
					ttrow.removeFromParent();
				}
			}
		}

	}

}
