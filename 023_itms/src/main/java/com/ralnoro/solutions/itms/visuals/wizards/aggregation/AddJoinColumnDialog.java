/*
 * Modal dialog for choosing columns from other summary tables to join into the aggregation table
 * being edited. buildTree fills a hidden source root with one node per eligible table, each
 * holding the columns not yet joined; it shows a message and clears showDialog when no column
 * qualifies. initialize wraps the source root and an empty target root in tree models for a
 * DualTreeSelector. On save, doDataExchange takes every leaf in the target tree, creates a
 * JoinColumn for it with a new repository ID, and records it in the holder's joinCols map, which
 * maps each table to its input columns and their join columns.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.models.data.IDColumn;
import com.ralnoro.solutions.itms.models.data.JoinColumn;
import com.ralnoro.solutions.itms.models.data.PercentChangeColumn;
import com.ralnoro.solutions.itms.models.data.RankColumn;
import com.ralnoro.solutions.itms.models.data.StatisticColumn;
import com.ralnoro.solutions.itms.models.data.SummaryTable;
import com.ralnoro.solutions.itms.models.data.TransformDoesNotExistException;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.visuals.TreeTableColumnNode;
import com.ralnoro.solutions.itms.visuals.util.ColumnComparator;
import com.ralnoro.solutions.itms.visuals.util.GenericComparator;
import com.ralnoro.solutions.itms.visuals.util.VariableColumnTreeRenderer;
import com.ralnoro.swing.visuals.dualselector.DualTreeSelector;
import com.ralnoro.util.PreorderTreeModelIterator;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WAStandardDialog;
import com.ralnoro.workspace.Workspace;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class AddJoinColumnDialog extends WAStandardDialog {

	private static final long serialVersionUID = 1L;

	private static final PluginResourceBundle bundle = new PluginResourceBundle(
			AddJoinColumnDialog.class);

	/*
	 * Holds a reference to the aggregation transformation model
	 */
	private AggregationTransformationModel m_aggModel;

	/**
	 * Holder of the table being edited; its joinCols map is both read to filter the offered
	 * columns and written on save.
	 */
	private BaseAggregationTable m_aggTable = null;

	protected DefaultMutableTreeNode srcRootColNode = null;

	protected DefaultMutableTreeNode destRootColNode = null;

	private DualTreeSelector m_dualTreeSel = null;

	/**
	 * This is the holder's own eligibleTablesToJoin list, not a copy, so sorting it in buildTree
	 * also reorders the holder's list.
	 */
	private List m_targetTables = null;

	/**
	 * Set to false by buildTree when no column can be offered. It is public so that code opening
	 * the dialog can check it.
	 */
	public boolean showDialog = true;

	/**
	 * @param title
	 * @param aggModel
	 * @param aggHolder
	 */
	public AddJoinColumnDialog(String title,
			AggregationTransformationModel aggModel, BaseAggregationTable aggHolder) {
		super(Workspace.getWorkspace(), title, true);

		m_aggModel = aggModel;
		m_aggTable = aggHolder;
		m_targetTables = m_aggTable.eligibleTablesToJoin;

		// Both roots carry an empty-name node and are hidden in initialize, so only table nodes
		// appear at the top level.
		srcRootColNode = new DefaultMutableTreeNode(new TreeTableColumnNode(""));
		destRootColNode = new DefaultMutableTreeNode(new TreeTableColumnNode(
				""));
		buildTree();

	}

	public void buildTree() {
		Collections.sort(m_targetTables, new GenericComparator());
		boolean hasSomeColsToJoin = false;
		int sz = m_targetTables.size();
		// go thru all available eligible tables
		for (int i = 0; i < sz; i++) {
			Object tbObj = m_targetTables.get(i);
			if (tbObj instanceof SummaryTable) {
				SummaryTable tbSum = (SummaryTable) tbObj;
				// The edited table is skipped by comparing IDs, so a table can never be joined to
				// itself.
				if (!tbSum.getID().equals(m_aggTable.getTable().getID())) {
					// create a node for each table and then go and pull all
					// requestable columns
					// and add them as child nodes for the table node.
					DefaultMutableTreeNode srcTableNode = new DefaultMutableTreeNode(
							new TreeTableColumnNode(tbSum.getName()));

					// check to see if there is a join with this holder table
					boolean tableAlreadyJoined = m_aggTable.joinCols
							.containsKey(tbSum);

					// The columns are copied into a list so ColumnComparator can fix the order in
					// which they appear under the table node.
					IColumn[] tbCols = tbSum.getColumns();
					List colsList = new ArrayList();
					for (int j = 0; j < tbCols.length; j++) {
						colsList.add(tbCols[j]);
					}
					Collections.sort(colsList, new ColumnComparator());
					int colSize = colsList.size();
					for (int j = 0; j < colSize; j++) {
						IColumn tbCol = (IColumn) colsList.get(j);
						// check if tableAlreadyJoined and check if the map
						// contains this column key
						Map colsMap;
						// derived columns are always included
						if (!tableAlreadyJoined
								|| !(colsMap = (Map) m_aggTable.joinCols
										.get(tbSum)).containsKey(tbCol)) {
							// Percent-change, rank and ID columns are offered without further
							// checks. Statistic columns are offered only when requestable, and no
							// other column type is ever offered.
							if (tbCol instanceof PercentChangeColumn
									|| tbCol instanceof RankColumn
									|| tbCol instanceof IDColumn) {
								DefaultMutableTreeNode colNode = new DefaultMutableTreeNode(
										new TreeTableColumnNode(tbCol));
								srcTableNode.add(colNode);
								hasSomeColsToJoin = true;
							} else if (tbCol instanceof StatisticColumn) {
								// add only those columns that
								// implement IRequest...
								if (((StatisticColumn) tbCol).isRequestable()) {
									DefaultMutableTreeNode colNode = new DefaultMutableTreeNode(
											new TreeTableColumnNode(tbCol));

									srcTableNode.add(colNode);
									hasSomeColsToJoin = true;
								}
							}
						}
					}
					// The table node is added even if none of its columns qualified;
					// hasSomeColsToJoin alone decides whether the no-columns message is shown.
					srcRootColNode.add(srcTableNode);
				}
			}
		}
		if (!hasSomeColsToJoin) {
			MessageUtil
					.displayMessage(
							bundle
									.getString("AddJoinColumnDialog.NoJoinColumn.msg.txt"),
							1);
			showDialog = false;
		}
	}

	/*
	 * @see com.ralnoro.workspace.WAStandardDialog#initialize()
	 */
	@Override
	protected void initialize() {

		super.initialize();

		setHelpProduct("itmsdis");
		setHelpTopic("itms-aw-addjoincols");

		m_dualTreeSel = new DualTreeSelector();

		// initialize the source tree.
		DefaultTreeModel srcTreeModel = new DefaultTreeModel(srcRootColNode);
		m_dualTreeSel.setModel(srcTreeModel);

		// initialize the destination tree.
		DefaultTreeModel destTreeModel = new DefaultTreeModel(destRootColNode);
		m_dualTreeSel.setTargetModel(destTreeModel);

		// set labels
		m_dualTreeSel.setSourceLabel(bundle
				.getString("AddJoinColumnDialog.Label.AvailableColumns.txt"));
		m_dualTreeSel.setTargetLabel(bundle
				.getString("AddJoinColumnDialog.Label.SelectedColumns.txt"));

		m_dualTreeSel.setSourceRootVisible(false);
		m_dualTreeSel.setTargetRootVisible(false);
		m_dualTreeSel.setPreferredSize(new Dimension(500, 300));

		m_dualTreeSel.setRemoveEmptyParentNodes(true);

		// JTree tooltips show only after registration with the ToolTipManager, so both trees are
		// registered here for the renderer's tips.
		ToolTipManager.sharedInstance().registerComponent(
				m_dualTreeSel.getSourceComponent());
		ToolTipManager.sharedInstance().registerComponent(
				m_dualTreeSel.getTargetComponent());

		// set renderers
		VariableColumnTreeRenderer treeCellRend = new VariableColumnTreeRenderer();
		// One renderer instance serves both trees, so source and target columns look the same.
		m_dualTreeSel.setSourceCellRenderer(treeCellRend);
		m_dualTreeSel.setTargetCellRenderer(treeCellRend);
		// Called after the source model is set so that each table node opens and shows its columns
		// straight away.
		expandSourceTree();
	}

	// MAIN PANEL
	/*
	 * @see com.ralnoro.workspace.WAStandardDialog#layoutWidgets()
	 */
	@Override
	protected void layoutWidgets() {
		WAPanel pnlMain = new WAPanel();
		setLayout(new BorderLayout());

		// add the components
		pnlMain.add(m_dualTreeSel);

		// add the main panel
		setMainPanel(pnlMain);

		// layout the rest of the widgets on this dialog
		super.layoutWidgets();
	}

	public boolean doDataExchange(boolean bSaveToModel) {
		// Loading from the model does nothing; the target tree always starts empty.
		if (bSaveToModel) {
			// save property data to model
			TreeModel treeModel = m_dualTreeSel.getTargetModel();
			// create a list of nodes that will contain user objects
			List list = new ArrayList();
			TreePath childPath = null;
			TreePath previousPath = null;
			// iterate through nodes to collect the leaf nodes.
			PreorderTreeModelIterator e = new PreorderTreeModelIterator(
					treeModel);
			Object node;
			Object tempArray[];
			while (e.hasNext()) {
				node = e.next();
				tempArray = e.getParentStack();
				if (tempArray.length > 0) {
					// previousPath becomes the ancestors of the current node and is reused as the
					// base path for the next node.
					previousPath = new TreePath(tempArray);
				}
				if (childPath != null) {
					childPath = childPath.pathByAddingChild(node);
				} else {
					childPath = new TreePath(node);
				}
				// The last component of childPath is always the node just returned by the
				// iterator. So this test looks at each node in turn, and the list ends up holding
				// every leaf of the target model in preorder.
				if (treeModel.isLeaf(childPath.getLastPathComponent())) {
					list.add(childPath.getLastPathComponent());
				}
				childPath = previousPath;
			}
			// create join columns and update the model
			try {
				int sz = list.size();
				for (int i = 0; i < sz; i++) {
					Object itrmNodeObj = ((DefaultMutableTreeNode) list.get(i))
							.getUserObject();
					if (itrmNodeObj instanceof TreeTableColumnNode) {
						IColumn inputCol = ((TreeTableColumnNode) itrmNodeObj).column;
						// A leaf whose node carries no column, such as a table node left with no
						// children, is skipped.
						if (inputCol != null) {
							try {
								JoinColumn joinCol = createJoinColumn(inputCol);
								if (joinCol != null) {
									// joinCols is keyed by the column's own table, which is the
									// same key buildTree checks to hide columns that are already
									// joined.
									Map tbMap = (Map) m_aggTable.joinCols
											.get(inputCol.getTable());
									if (tbMap == null) {
										// new table
										Map colsMap = new HashMap();
										colsMap.put(inputCol, joinCol);
										m_aggTable.joinCols
												.put(inputCol.getTable(),
														colsMap);
									} else {
										// table is already there, add the
										// column if it is not yet mapped
										if (!tbMap.containsKey(inputCol))
											tbMap.put(inputCol, joinCol);
									}
								}
							} catch (RemoteException e1) {
								// A remote failure affects only this column; the loop goes on with
								// the rest.
								Workspace.handleRemoteException(e1);
							}
						}
					}
				}
			} catch (TransformDoesNotExistException e1) {
				// This exception ends the whole loop, and join columns recorded before it stay in
				// the map.
				e1.printStackTrace();
			}
		}
		// The result is true even when some columns failed, so the dialog closes either way.
		return true;
	}

	public boolean validateData() {
		// No checks are made; any selection, including an empty one, is accepted.
		return true;
	}

	private void expandSourceTree() {
		JComponent comp = m_dualTreeSel.getSourceComponent();
		if (comp instanceof JTree) {
			int chCount = srcRootColNode.getChildCount();
			for (int i = 0; i < chCount; i++) {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) srcRootColNode
						.getChildAt(i);
				((JTree) comp).expandPath(new TreePath(node.getPath()));
			}
		}
	}

	private JoinColumn createJoinColumn(IColumn inputCol) throws TransformDoesNotExistException, RemoteException {

		String reposID = Workspace.getWorkspace().getDefaultRepository()
				.getFQID();
		// A new object ID is requested from the model for the workspace's default repository,
		// identified by its FQID.
		String sID = m_aggModel.getIModel().createIDForNewObject(reposID);

		// The join column ties the edited aggregation table to the chosen input column.
		JoinColumn join = new JoinColumn(sID, m_aggModel.getIModel(),
				m_aggTable.getTable(), inputCol);

		return join;
	}
}
