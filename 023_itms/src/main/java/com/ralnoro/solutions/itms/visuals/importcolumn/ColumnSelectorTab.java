/*
 * Provides a property tab where the user picks template columns from a metadata tree and moves
 * them into a list. The constructor builds an OMRAdapter from the workspace metadata factory, then
 * `initialize` builds a CustomTreeListSelector over a ColumnsTreeModel and sets up its renderers
 * and labels. The tab registers itself as the tree's will-expand listener, so tree nodes are
 * filled lazily through the model as the user opens them. `getSelectedObjects` reads the chosen
 * TemplateColumn objects back from the target list, and `saveSettingsAndCleanUp` disposes the
 * adapter.
 */
package com.ralnoro.solutions.itms.visuals.importcolumn;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.models.data.TemplateColumn;
import com.ralnoro.solutions.itms.visuals.util.CustomTreeNode;
import com.ralnoro.solutions.itms.visuals.util.TreeToolTipRenderer;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.ListModel;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;

public class ColumnSelectorTab extends WAPropertyTab implements TreeWillExpandListener {
    private static final long serialVersionUID = 1L;
    /**
     * Shared by all instances to look up localized labels, tooltips and message formats.
     */
    private static WAdminResource bundle = new WAdminResource(ColumnSelectorTab.class);
    protected CustomTreeListSelector m_objectsSelector;
    /**
     * Stays null if building the model throws in `initialize`.
     */
    private ColumnsTreeModel treeModel = null;
    /**
     * Created once in the constructor and passed to the tree model, which uses it to acquire
     * metadata objects during expansion.
     */
    private OMRAdapter m_omr = null;    

    public ColumnSelectorTab() throws RemoteException {
        super();
        MdFactory factory = Workspace.getMdFactory();
        IModel baseModel = new BaseModel();
        // The adapter must exist before `initialize`, because ColumnsTreeModel reads it while
        // building its root.
        m_omr = new OMRAdapter( baseModel, factory, getClass().getName() );
        initialize();
    }

    public void initialize() {
        m_objectsSelector = new CustomTreeListSelector();
        
        // A metadata failure is reported in a dialog and a remote failure is only printed; in both
        // cases the layout below is still built.
        try {
            treeModel =  new ColumnsTreeModel(m_omr);
            m_objectsSelector.setModel(treeModel);
        } catch (MdException mde) {
            MessageUtil.displayMetadataExceptionMessage(mde, bundle
                        .getString("Common.Accessing.txt"));
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    
        // The casts assume the selector's source component is a JTree and its target a JList.
        JTree tree = (JTree)m_objectsSelector.getSourceComponent();
        // Swing shows per-cell tooltips only for components registered with the shared
        // ToolTipManager, so both the tree and the list are registered.
        ToolTipManager.sharedInstance().registerComponent(tree);
        TreeToolTipRenderer renTree = new TreeToolTipRenderer(bundle.getString("ColumnSelectorTab.Tree.ToolTip.txt"));
        tree.setCellRenderer(renTree);
        // Lets `treeWillExpand` populate a node's children just before the tree shows them.
        tree.addTreeWillExpandListener(this);
        
        JList list = (JList) m_objectsSelector.getTargetComponent();
        ToolTipManager.sharedInstance().registerComponent(list);
        ListToolTipRenderer renList = new ListToolTipRenderer(
        bundle.getString("ColumnSelectorTab.List.ToolTip.txt"));
        list.setCellRenderer(renList);
            
        m_objectsSelector.setPreferredSize(new Dimension(450, 270));

        setLayout(new GridBagLayout());

        // Placed at grid row 2 with weight 1.0 in both directions and BOTH fill, so the selector
        // takes all spare space in the tab.
        add(m_objectsSelector, new GridBagConstraints(0, 2,
                    1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.BOTH, new Insets(10, 0, 0, 0), 0,
                    0));

        // Hides the synthetic "ADAPTERS" root built by ColumnsTreeModel.
        m_objectsSelector.setSourceRootVisible( false );
        m_objectsSelector.setParentNodesMoveable( false );
        m_objectsSelector.setSourceLabel(bundle.getString("ColumnSelectorTab.SourceLabel.txt"));
        m_objectsSelector.setTargetLabel(bundle.getString("ColumnSelectorTab.TargetLabel.txt"));
      
    }

    /**
     * Returns the TemplateColumn objects in target-list order; an empty list yields an empty
     * result. Each element must be a TreeInfoListObject whose node holds a TemplateColumn, which
     * the selector's `canTransfer` filter ensures for items moved from the tree.
     */
    public List getSelectedObjects() {
          ListModel model = ((JList)this.m_objectsSelector.getTargetComponent()).getModel();
          int modelSize = model.getSize();
          List columns = new ArrayList(modelSize);
          for (int i = 0; i < modelSize; i++) {
              TreeInfoListObject obj = (TreeInfoListObject)model.getElementAt(i);
              CustomTreeNode node = obj.getTreeNode();
              columns.add((TemplateColumn)node.getObject());
          }
          return columns;
     }
    
   
    /**
     * Fills the node about to expand. A Tree node gets one level of subtrees or template tables,
     * and an ITTemplateTable node loads its XML and then gets its columns. Nodes holding any other
     * object are left unchanged.
     */
    public void treeWillExpand(TreeExpansionEvent event) {
        CustomTreeNode node = (CustomTreeNode)event.getPath().getLastPathComponent();
        Object userObject = node.getObject();
        try {
            
            if (userObject instanceof Tree) {    
                treeModel.expandTreeByOneLevel((Tree)userObject, node);
            } else if (userObject instanceof ITTemplateTable) {
                ITTemplateTable m_TemplateTable = (ITTemplateTable)userObject;
                // A failed XML load or column add is reported to the user by table name, while
                // other errors are only printed to the stack trace.
                try {
                    m_TemplateTable.loadFromXML();
                    treeModel.addColumnsToTableNode(m_TemplateTable,node);
                } catch (Exception ex) {
                     String sMessage = bundle.formatString(
                                    "ColumnSelectorTab.TemplateTableXMLLoadFailed.msg.fmt",
                                    m_TemplateTable.getName());
                            MessageUtil.displayMessage(sMessage, 0);
                }
            }
        }  catch (MdException mde) {
            mde.printStackTrace();
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Collapsing keeps the loaded children in place.
     */
    public void treeWillCollapse(TreeExpansionEvent event) {

    }

    @Override
    public void saveSettingsAndCleanUp() {
        // Releases the adapter created in the constructor when the tab is closed.
        if(m_omr != null) {
            m_omr.dispose();
        }
    }
}
