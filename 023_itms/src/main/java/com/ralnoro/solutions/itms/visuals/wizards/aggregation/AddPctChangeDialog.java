/*
 * Shows a modal dual-tree picker of statistics that can still get a percent change, and turns each
 * chosen statistic into a PercentChangeColumn. initialize fills the source tree from the staged
 * table's analysis variables and their statistics, keeping only those the summary table can serve.
 * layoutWidgets places the selector that initialize builds, so it relies on initialize having run
 * first. On save, doDataExchange collects the target tree's leaves. For each statistic it creates
 * the new column, flags the statistic on the staged table and stores the column in the summary
 * table's pctChangeCols map under the statistic's name.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.models.data.ITMSColumn;
import com.ralnoro.solutions.itms.models.data.PercentChangeColumn;
import com.ralnoro.solutions.itms.models.data.StatisticColumn;
import com.ralnoro.solutions.itms.models.data.TransformDoesNotExistException;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.visuals.TreeTableColumnNode;
import com.ralnoro.solutions.itms.visuals.util.ColumnComparator;
import com.ralnoro.solutions.itms.visuals.util.VariableColumnTreeRenderer;
import com.ralnoro.swing.visuals.dualselector.DualTreeSelector;
import com.ralnoro.util.PreorderTreeModelIterator;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WAStandardDialog;
import com.ralnoro.workspace.Workspace;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class AddPctChangeDialog extends WAStandardDialog
{
    private static final long serialVersionUID = 1;

    private static final PluginResourceBundle bundle = new PluginResourceBundle( AddPctChangeDialog.class );

    private AggregationTransformationModel m_aggModel;
    private SummaryTableHolder m_aggTable = null;
    private StagedTableHolder m_stagedTable = null;
    /**
     * Both roots hold an empty-named column node and are hidden. The source root gets one child
     * per analysis variable that has at least one offered statistic, and the target root starts
     * empty.
     */
    protected DefaultMutableTreeNode srcRootColNode = null;
    protected DefaultMutableTreeNode destRootColNode = null;

    private DualTreeSelector m_dualTreeSel = null;
    /**
     * Read once in the constructor and sorted in place with ColumnComparator in initialize, so
     * later changes to the staged table are not reflected.
     */
    private List m_analysisCols = null;

    /**
     * Constructor for AddPctChangeDialog.
     */
    public AddPctChangeDialog(String title, AggregationTransformationModel aggModel, StagedTableHolder stHolder, SummaryTableHolder aggHolder)
    {
        super(Workspace.getWorkspace(), title, true );

        m_aggModel = aggModel;
        m_stagedTable = stHolder;
        m_aggTable = aggHolder;

        m_analysisCols = m_stagedTable.getAnalysisVars(); 

        srcRootColNode = new DefaultMutableTreeNode( new TreeTableColumnNode (""));
        destRootColNode = new DefaultMutableTreeNode( new TreeTableColumnNode(""));
    }

    protected void initialize()
    {
        super.initialize();
        setHelpProduct("itmsdis");
        setHelpTopic("itms-aw-addpctchange");

        // Sorting here fixes the order in which variable nodes appear in the source tree.
        Collections.sort(m_analysisCols,new ColumnComparator());

        int sz = m_analysisCols.size();
        for (int i=0; i < sz; i++)
        {
            IColumn anaCol = (IColumn) m_analysisCols.get(i);
            DefaultMutableTreeNode srcAnalysisNode = new DefaultMutableTreeNode( new TreeTableColumnNode ( anaCol.getName()));
            try
            {
                List stList = m_stagedTable.getStatisticsNames(anaCol.getName());
                int szStat = stList.size();

                for (int j=0; j < szStat; j++)
                {
                    DefaultMutableTreeNode stNode = null;

                    // Each entry pairs a statistic name with a flag saying whether a percent
                    // change is already defined for it.
                    StagedColumnInfo.cStatisticsPctChange stPct = (StagedColumnInfo.cStatisticsPctChange) stList.get(j);
                    IColumn stCol = m_aggTable.getStatisticColumn(stPct.statName);
                    // A statistic is offered only if the summary table has a column of that name,
                    // that column is requestable, and no percent change exists yet. A variable
                    // whose two statistics already have percent changes ends up with no children.
                    // The cast assumes getStatisticColumn returns a StatisticColumn.
                    if (stCol != null && ((StatisticColumn)stCol).isRequestable() && !(stPct.isPctChangeDefined))
                    {
                        stNode = new DefaultMutableTreeNode( new TreeTableColumnNode(stCol) );
                        srcAnalysisNode.add( stNode );
                    }
                }
                // Variables with no offered statistic are left out, so no empty parent shows in
                // the source tree.
                if ( srcAnalysisNode.getChildCount() > 0 )
                    srcRootColNode.add (srcAnalysisNode );
            }
            catch (ColumnNotFoundException e)
            {
                // A variable whose statistics cannot be looked up is skipped after printing the
                // trace, and the dialog still opens.
                e.printStackTrace();
            }
        }

        m_dualTreeSel = new DualTreeSelector();
        DefaultTreeModel srcTreeModel = new DefaultTreeModel( srcRootColNode );
        m_dualTreeSel.setModel( srcTreeModel );

        DefaultTreeModel destTreeModel = new DefaultTreeModel( destRootColNode );
        m_dualTreeSel.setTargetModel( destTreeModel);

        m_dualTreeSel.setSourceLabel( bundle.getString("AddPctChangeDialog.Label.AvailableStatistics.txt"));
        m_dualTreeSel.setTargetLabel( bundle.getString("AddPctChangeDialog.Label.SelectedStatistics.txt"));

        // Don't show the root node in the tree
        m_dualTreeSel.setSourceRootVisible(false);
        m_dualTreeSel.setTargetRootVisible(false);

        m_dualTreeSel.setPreferredSize( new Dimension( 500, 300 ));
        m_dualTreeSel.setRemoveEmptyParentNodes(true);

        // A JTree shows cell tooltips only once it is registered with the shared ToolTipManager.
        ToolTipManager.sharedInstance().registerComponent( m_dualTreeSel.getSourceComponent());
        ToolTipManager.sharedInstance().registerComponent( m_dualTreeSel.getTargetComponent());

        // One renderer instance is shared by both trees.
        VariableColumnTreeRenderer treeCellRend = new VariableColumnTreeRenderer();

        m_dualTreeSel.setSourceCellRenderer( treeCellRend );
        m_dualTreeSel.setTargetCellRenderer( treeCellRend );

        // This runs after the source model is set, so the variable nodes open to show their
        // statistics.
        expandSourceTree();

    }

    protected void layoutWidgets()
    {
        WAPanel pnlMain = new WAPanel();

        setLayout( new BorderLayout () );
        // m_dualTreeSel is created in initialize, so this depends on initialize having run.
        pnlMain.add( m_dualTreeSel );

        setMainPanel( pnlMain );
        super.layoutWidgets();

    }   

    public boolean doDataExchange(boolean bSaveToModel)
    {
        // Loading from the model does nothing here. The method returns true even if creating some
        // columns failed.
        if ( bSaveToModel )
        {
            TreeModel treeModel = m_dualTreeSel.getTargetModel();
            List list = new ArrayList();
            TreePath childPath = null;
            TreePath previousPath = null;

            PreorderTreeModelIterator e = new PreorderTreeModelIterator(treeModel);
            while (e.hasNext()) 
            {
    	        // Only the last component of childPath is ever read, and it is always the node
    	        // just returned. So the loop collects every leaf of the target tree, in preorder.
    	        Object node = e.next();
    	        Object tempArray[] = e.getParentStack();
    	        // The root has an empty parent stack, so previousPath keeps its prior value, null
    	        // on the first pass.
    	        if (tempArray.length > 0) 
    	        {
    	            previousPath = new TreePath(tempArray);
    	        }
    	        if (childPath != null) 
    	        {
    	            childPath = childPath.pathByAddingChild(node);
    	        } 
    	        else 
    	        {
    	            childPath = new TreePath(node);
    	        }
    	        if (treeModel.isLeaf(childPath.getLastPathComponent())) 
    	        {
    	            list.add(childPath.getLastPathComponent());
    	        }
    	        childPath = previousPath;
            }

            try
            {
                int sz = list.size();
                for ( int i = 0; i < sz; i++)
                {
                    // Assumes every collected leaf is a DefaultMutableTreeNode. Leaves whose node
                    // carries no column are skipped by the null check below.
                    Object itrmNodeObj = ((DefaultMutableTreeNode) list.get(i)).getUserObject();
                    if (itrmNodeObj instanceof TreeTableColumnNode) 
                    {
                        IColumn inputCol = ((TreeTableColumnNode) itrmNodeObj).column;
                        if (inputCol != null)
                        {
                            try 
                            {
                                // Returns null for columns that are not statistics, so those are
                                // skipped without touching either table.
                                PercentChangeColumn pctCol = createPctChange(inputCol);

                                if (pctCol != null)
                                {
                                    m_stagedTable.setPctChange((ITMSColumn)inputCol);
                                    // Keyed by the statistic's column name, so a later column with
                                    // the same name replaces the earlier entry.
                                    m_aggTable.pctChangeCols.put( inputCol.getName(), pctCol );
                                }
                            } 
                            catch (RemoteException e1) 
                            {
                                // RemoteException and ColumnNotFoundException affect only the
                                // current column, and the loop goes on with the rest.
                                Workspace.handleRemoteException(e1);
                            }
                            catch (ColumnNotFoundException e1)
                            {
                                e1.printStackTrace();
                            }
                        }
                    }
                }
            }
            catch (TransformDoesNotExistException e1)
            {
                // This catch sits outside the loop, so a missing transform stops the remaining
                // columns from being processed.
                e1.printStackTrace();
            }
        }
        return true;
    }

    public boolean validateData()
    {
        // No checks are made, so any selection, including an empty one, is accepted.
        return true;
    }

    /**
     * Expands the top-level nodes of the source tree.
     */
    private void expandSourceTree()
    {
        JComponent comp = m_dualTreeSel.getSourceComponent();
        // Expansion happens only when the selector's source view is a JTree. Only the root's
        // direct children, the variable nodes, are expanded.
        if ( comp instanceof JTree)
        {
            int chCount = srcRootColNode.getChildCount();
            for ( int i = 0; i < chCount; i++ )
            {
                //expand all the Variable Column nodes
                DefaultMutableTreeNode node  = (DefaultMutableTreeNode) srcRootColNode.getChildAt(i);
                ((JTree)comp).expandPath( new TreePath( node.getPath() ) );
            }
        }
    }

    private PercentChangeColumn createPctChange(IColumn inputCol) throws TransformDoesNotExistException, RemoteException
    {
        String reposID= Workspace.getWorkspace().getDefaultRepository().getFQID();
        // A new ID is requested from the model in the default repository's namespace before the
        // type check, so one is generated even when null is returned.
        String sID = m_aggModel.getIModel().createIDForNewObject(reposID);

        PercentChangeColumn pct = null;
        if ( inputCol instanceof StatisticColumn )
        {
            pct = new PercentChangeColumn ( sID, m_aggModel.getIModel(), m_aggTable.getTable(), (StatisticColumn)inputCol );
        }
        return pct;
    }

}
