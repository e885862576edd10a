package com.ralnoro.solutions.itms.visuals.template.aggregation;

import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.visuals.treetablecheckbox.CheckTreeManager;
import com.ralnoro.solutions.itms.visuals.treetablecheckbox.CheckTreeSelectionModel;
import com.ralnoro.solutions.itms.visuals.treetablecheckbox.NodeData;
import com.ralnoro.solutions.itms.visuals.util.GenericComparator;
import com.ralnoro.swing.visuals.treetable.TreeTableModel;
import com.ralnoro.swing.visuals.treetable.TreeTableRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.tree.TreePath;

/**
 * This class is used as a model for the Template list for the Tree Table
 */
public class AggregationTemplateModel extends TreeTableModel
{
    private static final long serialVersionUID = 1L;
    private static PluginResourceBundle bundle = new PluginResourceBundle(AggregationTemplateModel.class);

    // Check Tree Manager
    private CheckTreeManager mk_CheckTreeManager;
    private CheckTreeSelectionModel mk_CheckTreeSelectionModel = null;
    private Map m_templates = null;
    private boolean m_bModelConstructed = false;
    /**
     * C'tor
     */
    public AggregationTemplateModel(Map templates)
    {
        // call super
        super(new TreeTableRow( null,
                                new Object[]
                       {bundle.getString("AggregationTemplateModel.RootNode.txt"), null} ),
              new String[]
                  {bundle.getString("AggregationTemplateModel.Column1.txt"),
                   bundle.getString("AggregationTemplateModel.Column2.txt")});
        m_templates = templates;
        // With a null map the tree holds only the root and isModelConstructed stays false.
        if (m_templates != null) {
            constructModel(root, m_templates);
            m_bModelConstructed = true;
        }
    }
    // This function is used to construct the Template Table Model.
    private void constructModel(TreeTableRow rootNode, Map templates) {
        String simpleNodeName = bundle.getString("AggregationTemplateModel.SimpleNode.txt");
        Object[] objsim = new Object [2];
        objsim[0] = new NodeData(simpleNodeName, simpleNodeName, false, null );
        objsim[1] = "";
        TreeTableRow simpleTempNode = new TreeTableRow(rootNode, objsim);
        String sumNodeName = bundle.getString("AggregationTemplateModel.SummarizedNode.txt");
        Object[] objs = new Object [2];
        objs[0] = new NodeData(sumNodeName, sumNodeName, false, null );
        objs[1] = "";
        TreeTableRow summarizedTempNode = new TreeTableRow(rootNode, objs);
        // Every template with aggType other than 1, including unknown values, lands under the
        // summarized node.
        TreeTableRow parentNode = summarizedTempNode;
        // get a sorted list of keys from the map
        List list = new ArrayList(templates.keySet());
        // Sorting keys gives a stable child order under each group node regardless of the map's
        // iteration order.
        Collections.sort(list, new GenericComparator());
        Iterator mapIt = list.iterator();
        while (mapIt.hasNext()) {
            String tableName = (String) mapIt.next();
            AggTemplateAttributes attrs = (AggTemplateAttributes)templates.get(tableName);
            // The node id is the file location, which is what the tab later tests for an ".XML"
            // suffix; the group nodes use their display text as id and are skipped.
            NodeData nodeData = new NodeData(attrs.getQualifiedName(), tableName, false, null);
            // 1 = simple template
            if (attrs.getAggType() == 1) {
                parentNode = simpleTempNode;
            } else {
                parentNode = summarizedTempNode;
            }
            new TreeTableRow(parentNode, new Object [] { nodeData, attrs.getDescription() });
        }
        // An empty simple group is dropped from the tree; the summarized group is kept even when
        // it has no children.
        if (simpleTempNode.getChildCount() == 0) {
            simpleTempNode.removeFromParent();
        }
    }
    /** <pre>
    *    Description :
    *  This method returns a boolean which corresponds the model has been constructed or not
    *  @parameters : no parameters.
    * </pre>
    */
    public boolean isModelConstructed()
    {
        return m_bModelConstructed;
    }

    /** <pre>
    *    Description :
    *  This method sets reference to the CheckTreeManager object with which this model is binded.
    *  @parameters : CheckTreeManager object with whoch this model is binded.
    * </pre>
    * 
    * @param checkTreeManager
    *            Mandatory parameter. This object is the object with which this object is binded.
    */
    public void setCheckTreeManager(CheckTreeManager checkTreeManager)
    {
        mk_CheckTreeManager = checkTreeManager;
        // The manager must be set before setValueAt runs, which dereferences this selection model.
        mk_CheckTreeSelectionModel = mk_CheckTreeManager.getSelectionModel();
    }
    /** <pre>
    *    Description :
    *  This method tells whether a particular cell of this mode is editable or not
    *  @parameters : row number and column number of the cell.
    * </pre>
    * 
    * @param row
    *            Mandatory parameter The row of the cell.
    * @param column
    *            Mandatory parameter. The column of the cell
    */
    public boolean isCellEditable(int row, int column)
    {
        // Both branches return false, so no cell is ever edited through the table.
        if (column == 0) {
            return false;
        } else {
            return false;
        }

    }   // end method isCellEditable

    /** <pre>
    *    Description :
    *  This method sets the value passed as the parameter to the position specified as the second
    *  and the third parameters.
    *  @parameters : Value that has to be inputed. (row,column) indices of the cell.
    * </pre>
    * 
    * @param value
    *            Mandatory parameter Value that has to be set to the cell.
    * @param rx
    *            Mandatory parameter. The row of the cell.
    * @param cx
    *            Mandatory parameter. The column of the cell
    */
    public void setValueAt(Object value, int rx, int cx)
    {
        // Get the path for currently selected item(s).
        TreePath checkedPaths[] = mk_CheckTreeSelectionModel.getSelectionPaths();
        super.setValueAt(value, rx, cx);
        // Restore the selected nodes if needed
        if (checkedPaths != null)
        {
            mk_CheckTreeSelectionModel.clearSelection();
            mk_CheckTreeSelectionModel.addSelectionPaths(checkedPaths);
        }
        getTreeTable().requestFocus();
        // Moves the cell selection to the following row in the same column.
        getTreeTable().changeSelection(rx + 1, cx, false, false);
    }   // end method setValueAt

}   // end class AggregationTemplateModel
