/*
 * Shows a dialog where the user checks numeric class/id, statistic and percent-change columns in a
 * checkbox tree, then adds one RankColumn per checked column to the rank map of the summary table
 * holder. initialize first fills the tree from the holder's column maps, then builds the rank-over
 * radio buttons, the grouping/order/completed-days panel and the tree panel, and layoutWidgets
 * places them. A listener on the rank-over buttons switches between 'all' and 'specific' modes: it
 * detaches or reattaches the class/id branch and keeps each mode's checked paths apart.
 * validateData checks the class-var grouping in 'specific' mode, and doDataExchange with true
 * builds the rank columns using the chosen order, by vars and completed-days flag.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.solutions.itms.common.util.CommonResource;
import com.ralnoro.solutions.itms.models.data.RankColumn;
import com.ralnoro.solutions.itms.models.data.RankExistException;
import com.ralnoro.solutions.itms.models.data.StatisticColumn;
import com.ralnoro.solutions.itms.models.data.TransformDoesNotExistException;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.visuals.CheckBoxListPanel;
import com.ralnoro.solutions.itms.visuals.TreeTableColumnNode;
import com.ralnoro.solutions.itms.visuals.util.CheckBoxListCellRenderer;
import com.ralnoro.solutions.itms.visuals.util.ColumnComparator;
import com.ralnoro.solutions.itms.visuals.util.ListWithColumnsModel;
import com.ralnoro.swing.visuals.CheckBoxTree;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WAStandardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Fields below are shared between the outer methods and the inner RankOverRBListener; most widget
 * fields stay null until initialize runs.
 */
public class AddRankDialog extends WAStandardDialog
{
    private static final long serialVersionUID = 1L;
    private static WAdminResource bundle = WAdminResource.getBundle(AddRankDialog.class);
    /**
     * RankOverRBListener compares action commands only against the 'Specific' value, so any other
     * command counts as 'all'.
     */
    private static String RANKOVER_ALL_ACTION_CMD = "All";
    private static String RANKOVER_SPECIFIC_ACTION_CMD = "Specific";
    /**
     * Used both as the resource key suffix for the order radio buttons and as the rank type string
     * that getRankType passes to each RankColumn.
     */
    private static String ASCENDNG_KEY = "Ascending";
    private static String DESCENDNG_KEY = "Descending";
    
    // Label for Rank over - All
    private String lbRankOverAll = Util.getDisplayLabel(bundle.getString("AddRankDialog.RankOver.AllOfData.txt"));
    // Label for Rank over - Selected Class Vars
    private String lbRankOverSelected = bundle.getString("AddRankDialog.SelectClassVars.txt");
    // Mnemonic character, if any, i.e. character which needs to be underlined
    int cMnemSel = Util.getDisplayedMnemonic(lbRankOverSelected);
    // Mnemonic index, i.e. position of character, if any, which needs to be underlined
    int iMnemSel = Util.getDisplayedMnemonicIndex(lbRankOverSelected);
    
    // flag to keep track of what is selected for 'Rank Over'; when false the
    // selected class vars are used as by vars of the new rank columns
    private boolean isRankOverAllSelected = true;
    
    /**
     * The model supplies the IModel used to make IDs and rank columns; the holder supplies the
     * class, id, statistic and percent-change column maps and the completed-period flag, and it
     * receives the new ranks.
     */
    private AggregationTransformationModel m_aggModel = null;
    private SummaryTableHolder m_aggTable = null;
    
    private JRadioButton m_overAllDataRadioBtn = null;
    private JRadioButton m_overClassVarsRadioBtn = null;
    private JRadioButton m_AscOrderRadioBtn = null;
    private JRadioButton m_DscOrderRadioBtn = null;
    
    // check box for completed days oly option
    private JCheckBox chb_onlyCompDays = null;
    
    /**
     * Built in initialize and placed by layoutWidgets, so initialize has to run before
     * layoutWidgets.
     */
    private JPanel m_rankGroupingOptionsPanel = null;
    private JPanel m_rankAttributesPanel = null;
    private JPanel m_selectVarsPanel = null;
    
    // Check box list for getting Rank by groups
    CheckBoxListPanel clsPanel = null;
    
    JPanel m_byVarsPanel = null;
    private JLabel m_rankOverLabel = null;
    
    // Parent node for class var, this is the node which is added/removed 
    // dynamically depending on whether user selects 'Rank Over - Select class vars' option
    DefaultMutableTreeNode clsIdParentNode = null;
    
    // The tree panel which holds all the available statistics columns, 
    // class and id variables.
    CheckBoxTree colsTree = null;
    // Tree model for the tree panel
    DefaultTreeModel colsTreeModel = null;
    // Root node for the tree panel
    protected DefaultMutableTreeNode rootNode = null;
    
    // list for storing selected nodes while in 'all' mode
    private List checkedNodesForAll = null;
    // list to store the selected nodes in 'sepecific' mode
    private List checkedNodesForSpecific = null;
    
    // Number of class vars
    int numberOfClassVars = 0;
    
    /**
     * Only stores the model and holder and creates the empty tree root and the two path lists; the
     * tree and widgets are built later in initialize.
     */
    public AddRankDialog(String title, AggregationTransformationModel aggModel,
            SummaryTableHolder aggHolder)
    {
        super(Workspace.getWorkspace(), title, true);
        m_aggModel = aggModel;
        m_aggTable = aggHolder;
        // build the root node for analysis group
        rootNode = new DefaultMutableTreeNode(new TreeTableColumnNode(""));
        
        // Each list holds TreePath objects saved when leaving a mode, so they can be checked again
        // on return.
        checkedNodesForAll = new ArrayList();
        checkedNodesForSpecific = new ArrayList();
    }
    
    @Override
    protected void initialize()
    {
        super.initialize();
        setHelpProduct("itmsdis");
        setHelpTopic("itms-aw-addrank");
        
        // The tree is filled before the panels so that getVariablesTreePanel wraps a populated
        // root.
        buildTree();
        
        // This call creates m_overClassVarsRadioBtn, and getRankAttribLeftPanel sets
        // numberOfClassVars; the checks below depend on both.
        m_rankGroupingOptionsPanel = getRankOverOptionsPanel();
        m_rankAttributesPanel = getRankAttribLeftPanel();
        
        m_selectVarsPanel = new JPanel();
        BoxLayout boxLayout = new BoxLayout(m_selectVarsPanel, BoxLayout.Y_AXIS);
        m_selectVarsPanel.setLayout(boxLayout);
        
        JLabel lbTree = WsUIUtilities.createLabelForComponent(colsTree,
                bundle.getString("AddRankDialog.SelectVars.txt"));
        m_selectVarsPanel.add(lbTree);
        m_selectVarsPanel.add(getVariablesTreePanel());
        
        // Ranking over a subset needs at least two class vars, because validateData rejects both
        // no selection and a selection of every class var. With one class var, both choices fail.
        // The one-class-var tooltip takes priority over the no-statistics one.
        if (numberOfClassVars < 2)
        {
            // disable 'Rank Over - Select Class Vars' option
            m_overClassVarsRadioBtn.setEnabled(false);
            m_overClassVarsRadioBtn.setToolTipText(
                    bundle.getString("AddRankDialog.RankOverClassVars.Disabled.OneClassVar.tip"));
        }
        else if(m_aggTable.statCols.size() == 0)
        {
            // disable 'Rank Over - Select Class Vars' option
            m_overClassVarsRadioBtn.setEnabled(false);
            m_overClassVarsRadioBtn.setToolTipText(
                    bundle.getString("AddRankDialog.RankOverClassVars.Disabled.NoStats.tip"));
        }
    }
    
    /**
     * Builds three groups under the hidden root: numeric class/id columns, requestable statistics,
     * and percent-change columns. Percent-change columns are only added when statistics exist.
     */
    protected void buildTree()
    {
        // Always created, even when empty, so the listener can test and move it later without a
        // null branch.
        clsIdParentNode = new DefaultMutableTreeNode(new TreeTableColumnNode(
                bundle.getString("AddRankDialog.TreeNode.ClassId.txt")));
        
        // Class and id columns share one branch and are sorted together by ColumnComparator, not
        // kept in separate blocks.
        List clsIdVars = new ArrayList(m_aggTable.classCols.values());
        clsIdVars.addAll(m_aggTable.idCols.values());
        int clsIdSize = clsIdVars.size();
        Collections.sort(clsIdVars, new ColumnComparator());
        
        for (int i=0; i< clsIdSize; i++)
        {
            IColumn col = (IColumn) clsIdVars.get(i);
            // Non-numeric class/id columns are left out of the tree, although the class list panel
            // still shows every class column.
            if (col.getType() == IColumn.NUMERIC)
            {
                DefaultMutableTreeNode clsNode = new DefaultMutableTreeNode(
                        new TreeTableColumnNode(col));
                clsIdParentNode.add(clsNode);
            }
        }
        
        // An empty class/id branch is not attached; the listener checks the child count before
        // removing or reinserting it.
        if (clsIdParentNode.getChildCount() > 0)
            rootNode.add(clsIdParentNode);
        
        if (m_aggTable.statCols.size() > 0)
        {
            // Statistics variables
            DefaultMutableTreeNode statsParentNode = new DefaultMutableTreeNode(
                    new TreeTableColumnNode(bundle.getString("AddRankDialog.TreeNode.Statistics.Root.txt")));
            List statVars = new ArrayList(m_aggTable.statCols.values());
            int statSize = statVars.size();
            Collections.sort(statVars, new ColumnComparator());
            
            for (int i=0; i< statSize; i++)
            {
                StatisticColumn statCol = (StatisticColumn) statVars.get(i);
                // Statistic columns that are not requestable get no node, so they cannot be
                // ranked.
                if (statCol.isRequestable())
                {
                    DefaultMutableTreeNode statsNode = new DefaultMutableTreeNode(
                        new TreeTableColumnNode(statCol));
                    statsParentNode.add(statsNode);
                }
            }
            
            // The statistics group is attached even if no column turned out to be requestable.
            rootNode.add(statsParentNode);
            
            // pct change variables
            if (m_aggTable.pctChangeCols.size() > 0)
            {
                DefaultMutableTreeNode pctChParentNode = new DefaultMutableTreeNode(
                        new TreeTableColumnNode(bundle.getString("AddRankDialog.TreeNode.PercentChange.txt")));
                List pctVars = new ArrayList(m_aggTable.pctChangeCols.values());
                int pctSize = pctVars.size();
                Collections.sort(pctVars, new ColumnComparator());
                
                for (int i=0; i< pctSize; i++)
                {
                    DefaultMutableTreeNode pctNode = new DefaultMutableTreeNode(
                            new TreeTableColumnNode((IColumn) pctVars.get(i)));
                    pctChParentNode.add(pctNode);
                }
                            
                rootNode.add(pctChParentNode);
            }
        }
    }
    
    /**
     * setMainPanel is called before super.layoutWidgets so the base dialog lays out this panel.
     */
    @Override
    protected void layoutWidgets()
    {
        WAPanel pnlMain = new WAPanel();
        pnlMain.setLayout(new BorderLayout());
        pnlMain.add(m_rankGroupingOptionsPanel, BorderLayout.NORTH);
        pnlMain.add(m_rankAttributesPanel, BorderLayout.WEST);
        pnlMain.add(m_selectVarsPanel, BorderLayout.EAST);
        
        setMainPanel(pnlMain);
        super.layoutWidgets();
    }
    
    /**
     * Both rank-over buttons share one ButtonGroup and one listener, which tells them apart by
     * action command.
     */
    private JPanel getRankOverOptionsPanel()
    {
        JPanel pnl = new JPanel();
        pnl.setLayout(new BoxLayout(pnl, BoxLayout.Y_AXIS));
        
        ButtonGroup buttonGroup =  new ButtonGroup();
        m_overAllDataRadioBtn = WsUIUtilities.createRadioButton(bundle, 
                        "AddRankDialog.RankOver.AllOfData", 5);
        m_overAllDataRadioBtn.setActionCommand(RANKOVER_ALL_ACTION_CMD);
        m_overClassVarsRadioBtn = WsUIUtilities.createRadioButton(bundle, 
                        "AddRankDialog.RankOver.SelectedClassVariable", 5);
        m_overClassVarsRadioBtn.setActionCommand(RANKOVER_SPECIFIC_ACTION_CMD);
        
        buttonGroup.add(m_overAllDataRadioBtn);
        buttonGroup.add(m_overClassVarsRadioBtn);
        
        RankOverRBListener rankOverListener = new RankOverRBListener();
        m_overAllDataRadioBtn.addActionListener(rankOverListener);
        m_overClassVarsRadioBtn.addActionListener(rankOverListener);
        // setSelected does not fire an ActionEvent, so the listener does not run here and
        // isRankOverAllSelected keeps its initial true.
        m_overAllDataRadioBtn.setSelected(true);
        
        pnl.add(m_overAllDataRadioBtn);
        pnl.add(m_overClassVarsRadioBtn);
        
        return pnl;
    }
    
    /**
     * Three grid rows: the by-vars group, the rank order group, and the completed-days check box.
     */
    private JPanel getRankAttribLeftPanel()
    {
        JPanel pnl = new JPanel();
        pnl.setLayout(new AutoSizingGridLayout(3, 1, 5,  8));
        
        List clsVars = new ArrayList(m_aggTable.classCols.values());
        // Counts all class columns, including non-numeric ones, and this count is what
        // validateData compares against.
        numberOfClassVars = clsVars.size();
        Collections.sort(clsVars, new ColumnComparator());
        ListWithColumnsModel clsModel = new ListWithColumnsModel(clsVars);
        m_byVarsPanel = new JPanel();
        m_byVarsPanel.setLayout(new BorderLayout());
        m_rankOverLabel = new JLabel(lbRankOverSelected);
        // The class list stays hidden until the user switches to 'specific' mode.
        clsPanel = new CheckBoxListPanel(clsModel, new CheckBoxListCellRenderer(), null, new Dimension(190, 100));
        m_byVarsPanel.add(m_rankOverLabel, BorderLayout.NORTH);
        m_byVarsPanel.add(clsPanel, BorderLayout.SOUTH);
        clsPanel.setVisible(false);
        m_byVarsPanel.setBorder(getBorder(bundle.getString("AddRankDialog.RankGrouping.BorderTitle.txt")));
        
        pnl.add(m_byVarsPanel);
        
        JPanel m_rankOrderPanel = getRankOrderPanel();
        m_rankOrderPanel.setBorder(getBorder(bundle.getString("AddRankDialog.RankOrder.BorderTitle.txt")));
        pnl.add(m_rankOrderPanel);
        
        chb_onlyCompDays = WsUIUtilities.createCheckBox(bundle, 
                        "AddRankDialog.CompletedDays", 5);
        // The completed-days option can only be changed when the holder reports a completed period
        // applied.
        chb_onlyCompDays.setEnabled(m_aggTable.completedPeriodApplied);
        pnl.add(chb_onlyCompDays);
        
        return pnl;
    }
    
    private JPanel getRankOrderPanel()
    {
        JPanel pnl = new JPanel();
        pnl.setLayout(new AutoSizingGridLayout(2, 1, 5, 5));
        
        ButtonGroup buttonGroup =  new ButtonGroup();
        m_AscOrderRadioBtn = getRadioButton(ASCENDNG_KEY, buttonGroup);
        m_DscOrderRadioBtn = getRadioButton(DESCENDNG_KEY, buttonGroup);
        
        // Descending is the default rank order.
        m_DscOrderRadioBtn.setSelected(true);
        
        pnl.add(m_AscOrderRadioBtn);
        pnl.add(m_DscOrderRadioBtn);
        
        return pnl;
    }
    
    /**
     * Only leaf column nodes get check boxes, and checking one never checks its parent or
     * children, so the checked paths are exactly the chosen columns.
     */
    private JScrollPane getVariablesTreePanel()
    {
        colsTreeModel = new DefaultTreeModel(rootNode);
        
        colsTree = new CheckBoxTree(colsTreeModel);
        colsTree.setCheckBoxOnParentNodes(false);
        colsTree.setCheckBoxShouldCheckChildren(false);
        colsTree.setCheckBoxShouldCheckParents(false);
        colsTree.setShowSelectionIcon(false);
        colsTree.setRootVisible(false);
        
        JScrollPane scrPane = new JScrollPane(colsTree);
        // Expand tree paths
        colsTree.expandPath(new TreePath(rootNode.getPath()));
        
        int childCount = rootNode.getChildCount();
        for (int i=0; i < childCount; i++)
        {
            DefaultMutableTreeNode node = 
                (DefaultMutableTreeNode) rootNode.getChildAt(i);
            colsTree.expandPath(new TreePath(node.getPath()));
        }
        
        return scrPane;
    }
    
    /**
     * Loading only resets the grouping label to the 'all' text. Saving adds ranks for the checked
     * columns. The method returns true in both cases, even when nothing was added.
     */
    public boolean doDataExchange(boolean bSaveToModel)
    {
        if (!bSaveToModel)
        {
            // show the 'all' label for the rank over grouping when loading
            m_rankOverLabel.setText(lbRankOverAll);
        }
        else
        {
            // getSelectionPaths gives null when nothing is checked, and then no rank is created.
            TreePath[] paths = colsTree.getCheckedModel().getSelectionPaths();
            
            if (paths != null)
            {
                // Get the rank type as descending or ascending
                String rankType = getRankType(); 
                
                // Get the by vars, if the user has selected to rank over
                // 'select class vars'.
                List byVars = new ArrayList();
                // In 'all' mode byVars stays an empty list, not null, so each RankColumn gets no
                // by vars.
                if (isRankOverAllSelected == false)                
                {
                    byVars = clsPanel.getSelectedObjects();
                }
                
                try
                {
                    // A RemoteException here or in ID creation ends the whole loop; ranks already
                    // added to the holder stay there.
                    String reposID = Workspace.getWorkspace()
                            .getDefaultRepository().getFQID();
                    
                    int len = paths.length;
                    for (int j=0; j < len; j++)
                    {
                        DefaultMutableTreeNode node = (DefaultMutableTreeNode) paths[j].getLastPathComponent();
                        TreeTableColumnNode ttcNode = (TreeTableColumnNode) node.getUserObject();
                        // Only nodes carrying a column produce ranks; nodes without one, such as
                        // group labels, are skipped.
                        if (ttcNode.column != null)
                        {
                            // A fresh ID is made for every checked column, even if its rank is
                            // later dropped as a duplicate.
                            String sID = m_aggModel.getIModel().createIDForNewObject(reposID);
                            
                            try
                            {
                                RankColumn rankCol = new RankColumn(sID, m_aggModel.getIModel(),
                                        m_aggTable.getTable(), ttcNode.column, rankType, byVars,
                                        chb_onlyCompDays.isSelected());
                                
                                // Rank columns are keyed by name; if a rank with that name already
                                // exists it is kept and the new one is discarded.
                                if (m_aggTable.rankCols.get(rankCol.getName()) == null)
                                {
                                    m_aggTable.rankCols.put(rankCol.getName(), rankCol);
                                }
                            }
                            catch (TransformDoesNotExistException e)
                            {
                                e.printStackTrace();
                            }
                            catch (RankExistException e)
                            {
                                // ignore this exception
                            }
                        }
                    }
                }
                catch (RemoteException ex)
                {
                    Workspace.handleRemoteException(ex);
                }
            }
        }
        
        return true;
    }
    
    /**
     * Returns the same key string used for the radio button, e.g. "Ascending" when ascending is
     * chosen, otherwise "Descending".
     */
    protected String getRankType()
    {
        if (m_AscOrderRadioBtn.isSelected())
        {
            return ASCENDNG_KEY;
        }
        
        return DESCENDNG_KEY;
    }
    
    /**
     * The check runs only in 'specific' mode with at least one column checked. Example: with 3
     * class vars, choosing 0 or all 3 shows an error and returns false, while choosing 1 or 2
     * passes. 'All' mode always passes.
     */
    public boolean validateData()
    {
        if ((!isRankOverAllSelected) &&
                colsTree.getCheckedModel().getSelectionCount() > 0)
        {
            int selectedClassNo = clsPanel.getSelectedObjects().size();
            
            if (selectedClassNo == 0)
            {
                String msg = bundle.getString("AddRankDialog.SelectRankGroup.Error1.msg.txt");
                String title = CommonResource.getString("Common.Select.txt");
                MessageUtil.displayMessage(msg, title, 1);
                return false;
            }
            else if (numberOfClassVars == selectedClassNo)
            {
                String msg = bundle.getString("AddRankDialog.SelectRankGroup.Error2.msg.txt");
                String title = CommonResource.getString("Common.Select.txt");
                MessageUtil.displayMessage(msg, title, 1);
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * A titled border wrapped around 5 pixels of vertical and 10 pixels of horizontal padding.
     */
    private CompoundBorder getBorder(String borderTitle)
    {
        Border outsideBorder=BorderFactory.createTitledBorder(borderTitle);
        Border insideBorder = BorderFactory.createEmptyBorder(5,10,5,10);
        
        return new CompoundBorder(outsideBorder,insideBorder);
    }
    
    /**
     * Builds the resource key from the prefix and key, e.g. "AddRankDialog.RankOrder.Ascending",
     * and uses the bare key as the action command.
     */
    private JRadioButton getRadioButton(String key, ButtonGroup buttonGroup)
    {
        String prefix = "AddRankDialog.RankOrder.";
        
        JRadioButton rButton = WsUIUtilities.createRadioButton(bundle, 
                   prefix + key, 5);
        buttonGroup.add(rButton);
        rButton.setActionCommand(key);
        
        return rButton;
    }
    
    /**
     * Switches the dialog between 'all' and 'specific' grouping. Each branch runs only when the
     * mode actually changes, guarded by isRankOverAllSelected, so clicking the active button again
     * does nothing.
     */
    class RankOverRBListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            if (e.getActionCommand().equals(RANKOVER_SPECIFIC_ACTION_CMD))
            {
                if (isRankOverAllSelected)
                {
                    // clear the nodes selected for all, saves all the selected nodes
                    // in memory
                    checkedNodesForAll.clear();
                    
                    // Saves the 'all' mode checked paths, then unchecks them, so checks from one
                    // mode never carry into the other.
                    TreePath[] paths = colsTree.getCheckedModel().getSelectionPaths();
                    
                    if (paths != null)
                    {
                        int len = paths.length;
                        for (int j=0; j < len; j++)
                        {
                            checkedNodesForAll.add(paths[j]);
                            colsTree.getCheckedModel().removeSelectionPath(paths[j]);
                        }
                    }
                    
                    // The label is stripped of its mnemonic marker, and the mnemonic character and
                    // index computed once at construction are set on the label directly.
                    lbRankOverSelected = Util.getLabelWithoutMnemonic(lbRankOverSelected);
                    m_rankOverLabel.setText(lbRankOverSelected);
                    m_rankOverLabel.setDisplayedMnemonic(cMnemSel);
                    m_rankOverLabel.setDisplayedMnemonicIndex(iMnemSel);
                    
                    // In 'specific' mode the grouping class vars come from this list instead of
                    // the tree.
                    clsPanel.setVisible(true);                    
                    
                    // remove the class Vars Node from tree
                    if (clsIdParentNode.getChildCount() > 0)
                        colsTreeModel.removeNodeFromParent(clsIdParentNode);
                    
                    // Clears the tree's ordinary selection; the check states are held in the
                    // separate checked model.
                    colsTree.clearSelection();
                    
                    // bring back the user selection saved in 'specific' mode, if any
                    int sz = checkedNodesForSpecific.size();
                    // Only TreePath entries are restored, so checks made earlier in 'specific'
                    // mode come back.
                    for (int i=0; i< sz; i++)
                    {
                        Object obj = checkedNodesForSpecific.get(i);
                        if (obj instanceof TreePath)
                        {
                            colsTree.getCheckedModel().addSelectionPath((TreePath)obj);
                        }
                    }
                    
                    // The flag is set last; doDataExchange and validateData read it to choose by
                    // vars and validation.
                    isRankOverAllSelected = false;
                }
            }
            else
            {
                if (!isRankOverAllSelected)
                {
                    // clear the nodes selected for specific, saves all the 
                    // selected nodes in memory
                    checkedNodesForSpecific.clear();
                    
                    // Saves the 'specific' mode checked paths and unchecks them before going back
                    // to 'all'.
                    TreePath[] paths = colsTree.getCheckedModel().getSelectionPaths();
                    
                    if (paths != null)
                    {
                        int len = paths.length;
                        for (int j=0; j < len; j++)
                        {
                            checkedNodesForSpecific.add(paths[j]);
                            colsTree.getCheckedModel().removeSelectionPath(paths[j]);
                        }
                    }
                    
                    // The 'all' label is set without the mnemonic settings applied in the other
                    // branch.
                    m_rankOverLabel.setText(lbRankOverAll);
                    
                    clsPanel.setVisible(false);
                    
                    // clear previous selection
                    colsTree.clearSelection();
                    
                    // Bring up the select class nodes
                    if (clsIdParentNode != null && clsIdParentNode.getChildCount() > 0)
                    {
                        colsTreeModel.insertNodeInto(clsIdParentNode, rootNode, 0);
                        colsTree.expandPath(new TreePath(clsIdParentNode.getPath()));
                    }
                    
                    // bring back the user selection saved in 'all' mode, if any
                    int sz = checkedNodesForAll.size();
                    // Restores the checks saved when leaving 'all' mode, including any under the
                    // reattached class/id branch.
                    for (int i=0; i< sz; i++)
                    {
                        Object obj = checkedNodesForAll.get(i);
                        if (obj instanceof TreePath)
                        {
                            colsTree.getCheckedModel().addSelectionPath((TreePath)obj);
                        }
                    }
                    
                    isRankOverAllSelected = true;
                }
            }
        }
    }
}
