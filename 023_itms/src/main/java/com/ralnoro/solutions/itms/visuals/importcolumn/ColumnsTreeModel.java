/*
 * Swing tree model over the metadata repository, with nodes loaded lazily. `createTree` builds a
 * synthetic root with one child for the ITMS adapters tree of the default repository.
 * `expandTreeByOneLevel` then adds folder subtrees or template-table files beneath a Tree node,
 * and `addColumnsToTableNode` adds column nodes beneath a table node. Node user objects are Tree,
 * ITTemplateTable or TemplateColumn, and all repository access goes through the OMRAdapter passed
 * in.
 */
package com.ralnoro.solutions.itms.visuals.importcolumn;

import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.File;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.models.data.TemplateColumn;
import com.ralnoro.solutions.itms.visuals.util.CustomTreeNode;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class ColumnsTreeModel extends DefaultTreeModel {
    private static final long serialVersionUID = 1L;
    /**
     * Publicly exposed root; the same node is installed as the model root.
     */
    public CustomTreeNode treeRoot = null;
     private OMRAdapter m_omr = null;
     
    public ColumnsTreeModel(OMRAdapter omr) throws MdException, RemoteException {
        // DefaultTreeModel needs a root in its constructor, so a placeholder is used and replaced
        // once `m_omr` is set, since `createTree` depends on it.
        super(new DefaultMutableTreeNode());
       m_omr = omr;
       treeRoot = createTree();
       super.setRoot(treeRoot);
    }

    /**
     * On a remote or metadata failure the error is printed and the root is returned with no
     * children.
     */
    public CustomTreeNode createTree() {
        CustomTreeNode myRoot = new CustomTreeNode("ADAPTERS");
        CustomTreeNode adapterNode = null;
        try {
           String m_sContainerID = Workspace.getWorkspace()
                  .getDefaultRepository().getFQID();
            Tree adapterTree = ITMSDataUtil.getITMSTreeByType(m_omr.getOMRStore(),
                    m_sContainerID, "ITMS:Adapters", true);
            // The third argument is the same flag that `expandTreeByOneLevel` sets for adapter
            // subtrees; here it is false.
            adapterNode = new CustomTreeNode(adapterTree,false, false);
            myRoot.add(adapterNode);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (MdException e) {
              e.printStackTrace();
        }
        return myRoot;
    }

    /**
     * Appends one node per column in the table's list order; a null table adds nothing. Callers
     * load the table's XML first so that its columns are available.
     */
    public void addColumnsToTableNode(ITTemplateTable itTemplateTable,CustomTreeNode parentNode) throws MdException {
        if (itTemplateTable != null) {
            List columns = itTemplateTable.getColumns();
            int colSize= columns.size();
            for (int colIndex=0; colIndex<colSize; colIndex++) {
                TemplateColumn templateColumn = (TemplateColumn)columns.get(colIndex);
                CustomTreeNode colNode = new CustomTreeNode(templateColumn);
                parentNode.add(colNode);
            }
        }
    }

    /**
     * A Tree with no subtrees is treated as a leaf folder: each File member is resolved through
     * the adapter into an ITTemplateTable node, and non-File members are skipped. Otherwise each
     * non-null subtree becomes a child node, except those typed as report definitions.
     */
    public void expandTreeByOneLevel(Tree tree, CustomTreeNode parentNode)
    throws MdException, RemoteException {
        List subTrees = tree.getSubTrees();
        int subSize = subTrees.size();
        // a leaf tree holds the template table files as members
        if (subSize == 0) {          
            AssociationList members = tree.getMembers();
            int memSize = members.size();
            for (int cnt=0; cnt <memSize; cnt++) {
                Object obj = members.get(cnt);

                if (obj instanceof File) {
                    File fileobj = (File)obj;
                    String templateTableId = fileobj.getFQID();
                    
                    // The file is re-acquired by its FQID as a "File" object, and the adapter's
                    // template lookup turns it into the table object that is cast here.
                    File mdo_File=(File)m_omr.acquireOMRObject(templateTableId,"File");
                    ITTemplateTable m_TemplateTable = 
                        (ITTemplateTable)m_omr.acquireObjectUsingTemplate(mdo_File);
                    CustomTreeNode tableNode = new CustomTreeNode(m_TemplateTable);
                    parentNode.add(tableNode);
                }
            }
        }
        
        for (int i=0; i<subSize; i++) {
            Tree subTree = (Tree)subTrees.get(i);
            if (subTree != null) {
            	String extnValue =
                    ITMSDataUtil.getExtensionValue(subTree,
                            "ITMSTreeType");
            	// Subtrees whose ITMSTreeType extension is "ITMS:ITReportDefinitions" are not
            	// shown.
            	if (!extnValue.equals("ITMS:ITReportDefinitions")) {
            		String adapterKey =
                        ITMSDataUtil.getExtensionValue(subTree,
                                "ITMSAdapterKey");
            		// Any non-null ITMSAdapterKey extension marks the subtree as an adapter,
            		// whatever its value.
            		boolean isAdapter =false;
            		if (adapterKey != null)
            			isAdapter = true;
            		CustomTreeNode node = new CustomTreeNode(subTree, false, isAdapter);
            		parentNode.add(node);
            	}
            	
            }
        }           

           
    }
}
