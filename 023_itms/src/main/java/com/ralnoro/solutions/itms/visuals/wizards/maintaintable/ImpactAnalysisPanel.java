/*
 * Builds the impact-analysis tree shown by the maintain-table wizard: one top row per selected
 * staged table, whose children are filled in only when that row is first expanded. On expansion
 * the listener loads the staged table from metadata and finds its template table by name. It then
 * adds a child row for each table-level attribute that differs, plus a columns group holding
 * per-column differences and rows for template columns the staged table lacks. Each difference row
 * holds a label cell, then the staged value, then the template value. The wizard's base model and
 * metadata adapter are read in initializeData and used by every later expansion, so initializeData
 * must run before any row is expanded.
 */
package com.ralnoro.solutions.itms.visuals.wizards.maintaintable;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.solutions.itms.models.data.ComputedColumn;
import com.ralnoro.solutions.itms.models.data.DataColumn;
import com.ralnoro.solutions.itms.models.data.ITFormula;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.data.TemplateColumn;
import com.ralnoro.solutions.itms.visuals.ITMSTreeTableModel;
import com.ralnoro.solutions.itms.visuals.TreeTableColumnNode;
import com.ralnoro.solutions.itms.visuals.TreeTablePanel;
import com.ralnoro.solutions.itms.visuals.treetablecheckbox.NodeData;
import com.ralnoro.swing.visuals.treetable.TreeTableRow;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;

import java.awt.Cursor;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;

/**
 * Summary: The Staged Tables contained in the tree node represent the Staged Tables
 * that are requested to be updated from the Template Tables.
 * These nodes are expandable and contain child nodes that compare the Staged Table to the
 * corresponding Template Table that they are going to be updated from.
 * This panel shows a TreeTable of these nodes that are created via the wizard requester
 * to give feedback to the user on the impact when they update the Staged Tables.
 */
public class ImpactAnalysisPanel extends TreeTablePanel
{

    private static final long serialVersionUID = 1L;
    /**
     * Shared resource bundle that supplies every row label, either as fixed text or as a format
     * string filled with a column name.
     */
    private static WAdminResource bundle = new WAdminResource(ImpactAnalysisPanel.class);
    /**
     * Wizard-wide model and metadata adapter, fetched in initializeData; both stay null until
     * then, and the expansion path dereferences both.
     */
    private BaseModel m_baseModelWizard = null;
    private OMRAdapter m_omrAdapterWizard = null;


    public ImpactAnalysisPanel()
    {
        super();
        // Registers the on-demand loader; initializeData adds no children under the staged-table
        // rows, so without this listener they would stay empty.
        m_treeTable.addTreeWillExpandListener(new TreeTableWillExpandListener());
    }


    @Override
    protected ITMSTreeTableModel createTreeTableModel()
    {
        // Called by the superclass to build the model. The root is a plain labelled row from the
        // String overload, kept in rootNode so initializeData can clear and refill it.
        rootNode = createTreeTableRow(bundle.getString("ImpactAnalysisModel.FixedNode.Root.txt"));
        m_treeTableModel = new ImpactAnalysisModel(rootNode);
        return m_treeTableModel;
    }


    /**
     * Rebuilds the top level from the wizard's selection. The panel must already sit inside a
     * WAWizardDialog, or the cast of getTopLevelAncestor fails. Each list element must be a
     * NodeData; its ID and name are copied into a fresh NodeData, so the expansion flag starts
     * unset and every table is loaded again on its first expansion after each call. An empty list
     * leaves the root with no children.
     */
    public void initializeData(ArrayList selectedStagedTables)
    {

        WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();
        this.m_baseModelWizard = (BaseModel) waWizardDialog.getWizardData("BaseModelWizard");
        this.m_omrAdapterWizard = (OMRAdapter) waWizardDialog.getWizardData("omrAdapterWizard");

        List anaList = selectedStagedTables;

        // Clears rows from an earlier visit to this page so tables are not listed twice.
        rootNode.removeAllChildren();

        int sz = anaList.size();

        for (int i = 0; i < sz; i++)
        {
            NodeData stgTableNodeData = (NodeData) anaList.get(i);
            // Passes true here, whereas every difference row built below passes false.
            NodeData impactNodeData = new NodeData(stgTableNodeData.getNodeID(), stgTableNodeData.getName(), true, null);
            new TreeTableRow(rootNode, new Object[] { impactNodeData, "" });
        }

        // The model is reloaded after the direct edits to rootNode, and the tree is then expanded
        // one level so the staged-table rows are visible.
        m_treeTableModel.reload();

        m_treeTable.expandToDepth(1, false);

    }


    /**
     * Summary: This methods returns only the TreeTableColumnNode
     * @param inputName
     */
    protected TreeTableRow createTreeTableRow(String inputName)
    {
        TreeTableColumnNode colNode = new TreeTableColumnNode(inputName);
        // Three cells, matching the difference rows: the label node, then empty staged and
        // template cells. Used for the root and for the columns group node.
        TreeTableRow row = new TreeTableRow(new Object[] { colNode, "", "" });
        return row;
    }


    /**
     * Summary: This methods is not being used in this class
     * @param col
     */
    protected TreeTableRow createTreeTableRow(IColumn col)
    {
        return null;
    }


    /**
     * Loads a staged table's comparison rows the first time its row is about to expand. The
     * NodeData expansion flag is set only after a successful load, so after a failure the flag
     * stays unset and the next expansion tries the load again.
     */
    class TreeTableWillExpandListener implements TreeWillExpandListener
    {

        public void treeWillExpand(TreeExpansionEvent event)
        {
            TreeTableRow treeTableRow = (TreeTableRow) event.getPath().getLastPathComponent();
            Object userObject = treeTableRow.getUserObject();

            // Rows whose user object is not NodeData are ignored.
            if (userObject != null && userObject instanceof NodeData)
            {
                NodeData nodeData = (NodeData) userObject;

                // check if the node childs have already been loaded in expanded mode yet , if not we load the childs on-demand here
                if (!nodeData.isExpand())
                {
                    try
                    {
                        // show wait cursor for this ddrequest
                        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                        System.out.println("Do NodeData EXPANTION for =" + nodeData.getNodeID() + " " + nodeData.getName());
                        // Runs inside the will-expand callback, so the children exist before the
                        // tree shows the row as expanded.
                        addTableAndColumnsDifferences(treeTableRow);
                        nodeData.setExpand(true);
                    }
                    catch (RemoteException e)
                    {
                        e.printStackTrace();
                        // Each failure is printed and shown to the user. Nothing is rethrown and
                        // no veto is raised, so the expansion still proceeds with whatever
                        // children exist.
                        showLoadError(nodeData, e);
                    }
                    catch (MdException e)
                    {
                        e.printStackTrace();
                        showLoadError(nodeData, e);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        showLoadError(nodeData, e);
                    }
                    finally
                    {
                        // reset to the default cursor
                        setCursor(Cursor.getDefaultCursor());
                    }
                }
            }
        }


        public void treeWillCollapse(TreeExpansionEvent event)
        {
        }
    }


    private void showLoadError(NodeData nodeData, Exception e)
    {
        // Falls back to toString when the exception has no message, so the dialog text is never
        // null. The table name is used as the title, and 0 equals JOptionPane.ERROR_MESSAGE, the
        // type the wizard tab passes to this same call.
        String message = e.getMessage() != null ? e.getMessage() : e.toString();
        MessageUtil.displayMessage(message, nodeData.getName(), 0);
    }


    /**
     * Adds the comparison rows under one staged-table row. The staged table is fetched by its
     * metadata ID as a PhysicalTable and built through its template; its adapter key and
     * template-table name then select the template. When no template is found, nothing is added.
     * Any lookup or load failure propagates to the expansion listener.
     */
    private void addTableAndColumnsDifferences(TreeTableRow treeTableRowStgTbl) throws Exception
    {

        Object userObject = treeTableRowStgTbl.getUserObject();
        if (userObject != null && userObject instanceof NodeData)
        {

            NodeData nodeData = (NodeData) userObject;
            String stgTableID = nodeData.getNodeID();

            Root mdoPhysicalTable = m_omrAdapterWizard.acquireOMRObject(stgTableID, "PhysicalTable");
            StagedTable stagedTable = (StagedTable) m_omrAdapterWizard.acquireObjectUsingTemplate(mdoPhysicalTable);

            String adapterKey = stagedTable.getAdapterKey();

            String ttName = stagedTable.getTemplateTable();

            // The lookup takes a list of names, so a one-element list is passed; only the first
            // result is used.
            ArrayList ttNames = new ArrayList(1);
            ttNames.add(ttName);
            List templateTables = ITMSDataUtil.getTemplateTables(ttNames, adapterKey, this.m_baseModelWizard);

            if (templateTables.size() > 0)
            {
                ITTemplateTable templateTable = (ITTemplateTable) templateTables.get(0);
                // The template's attributes are read only after its XML definition has been
                // loaded.
                templateTable.loadFromXML();

                // dataModel version
                String ttDataModelVersion = templateTable.getDataModelVersion().trim();
                String stDataModelVersion = stagedTable.getDataModelVersion().trim();
                if (!ttDataModelVersion.equals(stDataModelVersion))
                {
                    NodeData impactTableNodeData = new NodeData(stagedTable.getID(),
                                                                bundle.getString("ImpactAnalysisModel.FixedNode.TableDataModelVersion.txt"), false, null);
                    // The row is attached by passing the staged-table row as its parent.
                    new TreeTableRow(treeTableRowStgTbl, new Object[] { impactTableNodeData, stDataModelVersion, ttDataModelVersion });
                }

                // External Name
                String ttExternalName = templateTable.getExternalName().trim();
                String stExternalName = stagedTable.getExternalName().trim();
                if (!ttExternalName.equals(stExternalName))
                {
                    NodeData impactTableNodeData = new NodeData(stagedTable.getID(),
                                                                bundle.getString("ImpactAnalysisModel.FixedNode.TableExternalName.txt"), false, null);
                    new TreeTableRow(treeTableRowStgTbl, new Object[] { impactTableNodeData, stExternalName, ttExternalName });
                }

                // Description
                String ttDescription = templateTable.getDescription().trim();
                String stDescription = stagedTable.getDescription().trim();
                if (!ttDescription.equals(stDescription))
                {
                    NodeData impactTableNodeData = new NodeData(stagedTable.getID(),
                                                                bundle.getString("ImpactAnalysisModel.FixedNode.TableDescription.txt"), false, null);
                    new TreeTableRow(treeTableRowStgTbl, new Object[] { impactTableNodeData, stDescription, ttDescription });
                }

                // columns fixed parent node
                TreeTableRow columnsFixNode = createTreeTableRow(bundle.getString("ImpactAnalysisModel.FixedNode.TableColumns.txt"));

                // go down a level in tree to show the columns differences
                addColumnsDifferences(columnsFixNode, templateTable, stagedTable);

                // only in case that the columns has some differences to show we will add the
                // columnsFixNode to the table tree , else we will ignore it
                if (columnsFixNode.getChildCount() > 0)
                {
                    treeTableRowStgTbl.add(columnsFixNode);
                }
            }
        }
    }


    /**
     * Pairs every template column with every staged column, so 5 template and 4 staged columns
     * make 20 pair checks; only pairs with equal trimmed name and equal type add rows. A template
     * column whose name is absent from the staged names gets a full set of new-column rows. A name
     * match with a different type still counts as present, so that column yields neither
     * difference rows nor new-column rows.
     */
    private void addColumnsDifferences(TreeTableRow columnsFixNode, ITTemplateTable templateTable, StagedTable stagedTable) throws Exception
    {
        // loop thru Template columns

        List ttColumns = templateTable.getColumns();
        IColumn[] stColumns = stagedTable.getColumns();
        // Staged column names gathered during the first template pass and reused by the later
        // ones; with no template columns the list stays empty and is never read.
        ArrayList stColumnsNamesOnly = new ArrayList(stColumns.length);

        int iTTCsize = ttColumns.size();
        for (int iTTC = 0; iTTC < iTTCsize; iTTC++)
        {
            TemplateColumn templateColumn = (TemplateColumn) ttColumns.get(iTTC);
            String tcName = templateColumn.getName().trim();

            // loop thru Staged columns
            int iSTCsize = stColumns.length;
            for (int iSTC = 0; iSTC < iSTCsize; iSTC++)
            {
                IColumn stagedColumn = stColumns[iSTC];
                String scName = stagedColumn.getName().trim();
                // collect the staged column names only the first time
                if (iTTC == 0)
                {
                    stColumnsNamesOnly.add(scName);
                }

                addColumnsDifferences(columnsFixNode, templateColumn, stagedColumn);
            }

            // is the staged table lacking a column contained in the template table?
            if (!stColumnsNamesOnly.contains(tcName))
            {
                addNewColumn(columnsFixNode, templateColumn);
            }
        }

    }


    /**
     * Compares one template/staged pair and adds a row under the columns group for each attribute
     * that differs; a pair that differs in trimmed name or in type adds nothing. Labels come from
     * format strings filled with the template column name.
     */
    private void addColumnsDifferences(TreeTableRow columnsFixNode, TemplateColumn templateColumn, IColumn stagedColumn) throws Exception
    {
        String tcName = templateColumn.getName().trim();

        String scName = stagedColumn.getName().trim();
        int tcType = templateColumn.getType();
        int scType = stagedColumn.getType();

        if (tcName.equals(scName) && tcType == scType)
        {
            // Description
            String tcDescription = templateColumn.getDescription().trim();
            String scDescription = stagedColumn.getDescription().trim();
            if (!tcDescription.equals(scDescription))
            {
                NodeData impactColumnNodeData = new NodeData(stagedColumn.getID(),
                                                             bundle.formatString("ImpactAnalysisModel.FixedNode.ColumnDescription.fmt", tcName), false, null);
                new TreeTableRow(columnsFixNode, new Object[] { impactColumnNodeData, scDescription, tcDescription });
            }

            // External Name
            if (stagedColumn instanceof DataColumn)
            {
                String tcExternalName = templateColumn.getExternalName().trim();
                String scExternalName = ((DataColumn) stagedColumn).getExternalName().trim();
                if (!tcExternalName.equals(scExternalName))
                {
                    NodeData impactColumnNodeData = new NodeData(stagedColumn.getID(),
                                                                 bundle.formatString("ImpactAnalysisModel.FixedNode.ColumnExternalName.fmt", tcName),
                                                                 false, null);
                    new TreeTableRow(columnsFixNode, new Object[] { impactColumnNodeData, scExternalName, tcExternalName });
                }
            }

            // Length
            int tcLength = templateColumn.getLength();
            int scLength = stagedColumn.getLength();
            if (tcLength > scLength)
            {
                NodeData impactColumnNodeData = new NodeData(stagedColumn.getID(),
                                                             bundle.formatString("ImpactAnalysisModel.FixedNode.ColumnLength.fmt", tcName), false, null);
                new TreeTableRow(columnsFixNode, new Object[] { impactColumnNodeData, "" + scLength, "" + tcLength });
            }

            // Format
            String tcFormat = templateColumn.getFormat().trim();
            String scFormat = stagedColumn.getFormat().trim();
            if (!tcFormat.equals(scFormat))
            {
                NodeData impactColumnNodeData = new NodeData(stagedColumn.getID(),
                                                             bundle.formatString("ImpactAnalysisModel.FixedNode.ColumnFormat.fmt", tcName), false, null);
                new TreeTableRow(columnsFixNode, new Object[] { impactColumnNodeData, scFormat, tcFormat });
            }

            // Informat
            String tcInformat = templateColumn.getInformat().trim();
            String scInformat = stagedColumn.getInformat().trim();
            if (!tcInformat.equals(scInformat))
            {
                NodeData impactColumnNodeData = new NodeData(stagedColumn.getID(),
                                                             bundle.formatString("ImpactAnalysisModel.FixedNode.ColumnInformat.fmt", tcName), false, null);
                new TreeTableRow(columnsFixNode, new Object[] { impactColumnNodeData, scInformat, tcInformat });
            }

            // This is for ComputedColumn
            if (stagedColumn instanceof ComputedColumn)
            {

                // Formula
                String tcFormulaName = templateColumn.getFormulaName().trim();
                String tcExpression = templateColumn.getExpression().trim();

                // A staged column with no formula object or no expression compares as the empty
                // string, so null never reaches equals.
                String scFormulaName = "";
                ITFormula itFormula = ((ComputedColumn) stagedColumn).getITMSFormula();
                if (itFormula != null)
                {
                    scFormulaName = itFormula.getName().trim();
                }
                // get expression
                String scExpression = ((ComputedColumn) stagedColumn).getITMSExpression();
                if (scExpression == null)
                {
                    scExpression = "";
                }

                // A name mismatch reports the two formula names. When the names are equal,
                // expressions are compared only if the staged column has no formula object, which
                // means both names are empty; template "A+B" against staged "A*B" then adds a row
                // showing the two expressions.
                if (!tcFormulaName.equals(scFormulaName))
                {
                    NodeData impactColumnNodeData = new NodeData(stagedColumn.getID(),
                                                                 bundle.formatString("ImpactAnalysisModel.FixedNode.ColumnFormula.fmt", tcName), false, null);
                    new TreeTableRow(columnsFixNode, new Object[] { impactColumnNodeData, scFormulaName, tcFormulaName });
                }
                else
                // formula is same so if no formula name do an expression compare
                {
                    // if formula is individual
                    if (itFormula == null && !tcExpression.equals(scExpression))
                    {
                        NodeData impactColumnNodeData = new NodeData(stagedColumn.getID(),
                                                                     bundle.formatString("ImpactAnalysisModel.FixedNode.ColumnFormula.fmt", tcName), false,
                                                                     null);
                        new TreeTableRow(columnsFixNode, new Object[] { impactColumnNodeData, scExpression, tcExpression });
                    }
                }
            }
        }
    }


    /**
     * Six rows are added, one per attribute, whatever the template values are. Unlike the pair
     * comparison, the values are passed without trimming, and the formula row shows only the
     * formula name, not the expression.
     */
    private void addNewColumn(TreeTableRow columnsFixNode, TemplateColumn templateColumn)
    {
        // each row of a new column: reference "NewID", empty current value, template value

        String tcName = templateColumn.getName().trim();

        // Description
        NodeData impactColumnNodeData = new NodeData("NewID",
                                                     bundle.formatString("ImpactAnalysisModel.FixedNode.ColumnDescription.fmt", tcName), false, null);
        new TreeTableRow(columnsFixNode, new Object[] { impactColumnNodeData, "", templateColumn.getDescription() });

        // External Name
        impactColumnNodeData = new NodeData("NewID",
                                            bundle.formatString("ImpactAnalysisModel.FixedNode.ColumnExternalName.fmt", tcName), false, null);
        new TreeTableRow(columnsFixNode, new Object[] { impactColumnNodeData, "", templateColumn.getExternalName() });

        // Length
        impactColumnNodeData = new NodeData("NewID", bundle.formatString("ImpactAnalysisModel.FixedNode.ColumnLength.fmt", tcName), false, null);
        new TreeTableRow(columnsFixNode, new Object[] { impactColumnNodeData, "", "" + templateColumn.getLength() });

        // Format
        impactColumnNodeData = new NodeData("NewID", bundle.formatString("ImpactAnalysisModel.FixedNode.ColumnFormat.fmt", tcName), false, null);
        new TreeTableRow(columnsFixNode, new Object[] { impactColumnNodeData, "", templateColumn.getFormat() });

        // Informat
        impactColumnNodeData = new NodeData("NewID", bundle.formatString("ImpactAnalysisModel.FixedNode.ColumnInformat.fmt", tcName), false, null);
        new TreeTableRow(columnsFixNode, new Object[] { impactColumnNodeData, "", templateColumn.getInformat() });

        // Formula
        impactColumnNodeData = new NodeData("NewID", bundle.formatString("ImpactAnalysisModel.FixedNode.ColumnFormula.fmt", tcName), false, null);
        new TreeTableRow(columnsFixNode, new Object[] { impactColumnNodeData, "", templateColumn.getFormulaName() });
    }

}
