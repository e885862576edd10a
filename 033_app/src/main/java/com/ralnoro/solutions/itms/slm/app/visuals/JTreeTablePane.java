/*
 * Shows a hierarchy of entities in a tree table and lets nodes be added from a mini catalog or
 * removed. When not in contract mode, an added subtree is a clone of the catalog subtree with
 * every entity marked _LINKED. In contract mode, the added entity is duplicated into the contract
 * domain, its subtree is rebuilt from the CHILDREN associations, and the parent entity is marked
 * for sync actions. The duplicates are held in _deleteOnCancel: save() forgets them so they are
 * kept, and close() deletes the ones that remain. The nested action provider supplies popup and
 * double-click actions carrying the pane or a chosen refresh component.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.util.AbstractActionProvider;
import com.ralnoro.solutions.app.visuals.util.DefaultTreeTableModel;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.util.ExceptionHandler;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.MeasurableNodeESBO;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;
import com.ralnoro.swing.visuals.util.IconMap;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JTree;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Tree table pane that displays the node hierarchy and handles
 * adding and removing nodes.
 */
public class JTreeTablePane extends com.ralnoro.solutions.app.visuals.JTreeTablePane
{
	private AppView _av			= null;
	private App _app			= null;
    private boolean _contractFlag	= false;
	/**
	 * Holds the entities duplicated into the contract domain since the last save() or close().
	 */
	private List	_deleteOnCancel = new ArrayList();
    /**
     * When this is set, it replaces the pane as the "_component" value given to the popup and
     * double-click actions.
     */
    private Object _component = null;

	
	public JTreeTablePane( final IconMap iconMap, TransformInterface treeTransform, AppView av, boolean contractFlag ) {
		this( iconMap, treeTransform, av );
		_contractFlag = contractFlag;
	}

	public JTreeTablePane( final IconMap iconMap, TransformInterface treeTransform, AppView av ) {
		super( iconMap, treeTransform );
		_av	= av;
		_app = (App) _av.getApp();
		setActionProvider(new JTreeTableActionProvider(this));
	}

	protected JTreeTablePane getJTreeTablePane() {
	    return this;
	}

	/**
	 * Walks the subtree depth-first and visits the children before the node itself.
	 */
	private void expandAll( JTree tree, TreePath parent, boolean expand ) {
    		// Traverse children
    		TreeNode node = (TreeNode)parent.getLastPathComponent();
    		if (node.getChildCount() >= 0) {
    			for (Enumeration e=node.children(); e.hasMoreElements(); ) {
    				TreeNode n = (TreeNode)e.nextElement();
    				TreePath path = parent.pathByAddingChild(n);
    				expandAll(tree, path, expand);
    			}
    		}

    		// Expansion or collapse must be done bottom-up
    		if (expand) {
    			tree.expandPath(parent);
    		} else {
    			tree.collapsePath(parent);
    		}
    	}

	public void expandAll(JTree tree, boolean expand) {
		    // Starts from the model root, so the whole tree is expanded or collapsed.
		    TreeNode root = (TreeNode)tree.getModel().getRoot();

    		// Traverse tree from root
    		expandAll(tree, new TreePath(root), expand);
    }



	public void refreshFromRemoveNode( DefaultMutableTreeNode dmtn ) {
		JTree tree = getTreeTable().getTree();
		Object root = tree.getModel().getRoot();
	   	// In contract mode, the deletion is registered on dmtn's entity. If that fails, the error
	   	// is reported and the view is still refreshed.
	   	if (_contractFlag) {
	   		Entity parent = ((Entity)dmtn.getUserObject());
			try {
				parent.setAttribute("REGISTER_SYNCH_ACTION","DELETED_CHILD_NODE");
			}catch (AttributeSetException ase){
				ExceptionHandler.handle( _app, ase );
				// proceed
			}
	   	}
		super.refresh();
	   	DefaultTreeTableModel ttModel = (DefaultTreeTableModel)tree.getModel();
		DefaultTreeModel dtm = ttModel.getTreeModel();
		// Signalling a structure change from the root makes the tree reload every node before the
		// selection is restored.
		dtm.nodeStructureChanged((DefaultMutableTreeNode)root);
		// dmtn is selected, expanded and scrolled into view so the user stays at the point where
		// the removal happened.
		tree.setSelectionPath(new TreePath(dmtn.getPath()));
		TreePath treePath = tree.getSelectionPath();
		tree.expandPath(treePath);
		tree.scrollPathToVisible(treePath);
		tree.revalidate();
		tree.repaint();
	}

	private DefaultMutableTreeNode cloneTreeHierarchy(DefaultMutableTreeNode dmtn) {
			// need to create a clone of this object before moving on
			DefaultMutableTreeNode newTreeNode = (DefaultMutableTreeNode)dmtn.clone();
			for (Enumeration e=dmtn.children(); e.hasMoreElements(); ) {
				DefaultMutableTreeNode tempNode = (DefaultMutableTreeNode) e.nextElement();
				newTreeNode.add(cloneTreeHierarchy(tempNode));
			}
			return newTreeNode;
	}
	public void close(){

		// Each failed delete is logged as a warning and the loop goes on, so one failure does not
		// stop the others from being deleted.
		for( int i=0; i<_deleteOnCancel.size(); i++) {
			Entity entity = (Entity)_deleteOnCancel.get(i);
			try  {
				ITMSESBO esbo = ITMSESBO.factory( (String)entity.getAttribute("TYPE"), _app.getEnvironment().getConnection());
				esbo.delete(entity);
			} catch( SLMMidTierException smte ) {
				LogHandler.log(LogHandler.WARN, "", smte );
				// proceed
			}
		}
		_deleteOnCancel = new ArrayList();
	}
	public void save() {
		// Clearing the list first means the duplicates made so far survive a later close().
		_deleteOnCancel = new ArrayList();
		JTree tree =  getTreeTable().getTree();
		DefaultMutableTreeNode root = (DefaultMutableTreeNode)tree.getModel().getRoot();
		tree.setSelectionPath(new TreePath(root.getPath()));
		TreePath treePath = tree.getSelectionPath();
		tree.expandPath(treePath);
		tree.scrollPathToVisible(treePath);
		tree.revalidate();
	}
	/**
	 * Builds a node for the entity, attaches it to parent when parent is not null, and recurses on
	 * each entity in its CHILDREN association; a null list makes the node a leaf. A factory or
	 * association failure aborts the whole build. For example, A with children B and C, where B
	 * has child D, gives A(B(D), C).
	 */
	private DefaultMutableTreeNode buildTree(DefaultMutableTreeNode parent, Entity entity ) throws SLMMidTierException {
		DefaultMutableTreeNode dmtn = new DefaultMutableTreeNode(entity);
		if( parent != null ){
			parent.add(dmtn);
		}
		ITMSESBO esbo = ITMSESBO.factory((String)entity.getAttribute("TYPE"), _app.getEnvironment().getConnection());
		List list = esbo.getAssociation(entity,"CHILDREN");
		if (null != list) {
			for (int i=0; i<list.size(); i++) {
				buildTree( dmtn, (Entity)list.get(i));
			}
		} else {
			return dmtn;
		}
		return dmtn;
	}
	private void useLinkedIcons(DefaultMutableTreeNode dmtn) {
		// Every node, the root included, is visited breadth-first and gets _LINKED = "Y". An
		// attribute failure is logged and the walk goes on.
		for (Enumeration e=dmtn.breadthFirstEnumeration(); e.hasMoreElements(); ) {
			DefaultMutableTreeNode tempDmtn = (DefaultMutableTreeNode) e.nextElement();
			Entity entity =  (Entity)tempDmtn.getUserObject();
			try {
				entity.setAttribute("_LINKED", "Y");
			}catch (AttributeSetException ase ){
				LogHandler.log(LogHandler.ERROR, "", ase);
			}
		}

	}

    public void setRefreshComponent( Object component ) {
        _component = component;
    }

	public void refreshFromMiniCatalog( DefaultMutableTreeNode dmtn ) {
		JTree tree =  getTreeTable().getTree();
		// A node must be selected, because the new subtree is added under the selected node.
		DefaultMutableTreeNode selectedHierarchyObject = (DefaultMutableTreeNode)tree.getLastSelectedPathComponent();
		DefaultMutableTreeNode newNodeToAdd	= null;
		Entity entity = (Entity)selectedHierarchyObject.getUserObject();
		if( _contractFlag ) {
			Entity entityToAdd	= (Entity)dmtn.getUserObject();
			try {
				// The parent is marked before the duplication, so if the duplication fails the
				// mark stays set even though the method returns with the tree unchanged.
				entity.setAttribute("REGISTER_SYNCH_ACTION","ADDED_CHILD_NODE");
				ITMSESBO tempEsbo = ITMSESBO.factory((String)entityToAdd.getAttribute("TYPE"), _app.getEnvironment().getConnection() );
				entityToAdd = ((MeasurableNodeESBO)tempEsbo).duplicateToContractDomain(entityToAdd);
				// The duplicate is recorded before its subtree is built, so it is deleted on
				// close() even if buildTree then fails.
				_deleteOnCancel.add(entityToAdd);
				newNodeToAdd = buildTree( null, entityToAdd );
			} catch( AttributeSetException ase ) {
				ExceptionHandler.handle( _app, ase );
				return;
			} catch( SLMMidTierException smte) {
				ExceptionHandler.handle( _app, smte );
				return;
			}
		} else {
			newNodeToAdd = cloneTreeHierarchy(dmtn);
			useLinkedIcons(newNodeToAdd);
		}
		// Reached only once newNodeToAdd has been built.
		selectedHierarchyObject.add(newNodeToAdd);
		Object root = tree.getModel().getRoot();
		super.refresh();
		DefaultTreeTableModel ttModel = (DefaultTreeTableModel)tree.getModel();
		DefaultTreeModel dtm = ttModel.getTreeModel();
		dtm.nodeStructureChanged((DefaultMutableTreeNode)root);
		tree.setSelectionPath(new TreePath(selectedHierarchyObject.getPath()));
		TreePath treePath = tree.getSelectionPath();
		tree.expandPath(treePath);
		tree.scrollPathToVisible(treePath);
		tree.revalidate();


	}

	static class InternalColumnModel extends DefaultTableColumnModel
	{
		private final JTreeTablePane	pane;

		public InternalColumnModel( JTreeTablePane pane )
			{
			super();
			this.pane	= pane;
			
			// Equal preferred, minimum and maximum widths fix the first column at 200 pixels so it
			// cannot be resized.
			TableColumn	col	= getColumn( 0 );
			col.setPreferredWidth( 200 );
			col.setMinWidth( 200 );
			col.setMaxWidth( 200 );
			}
	}


	static class JTreeTableActionProvider extends AbstractActionProvider
	{
		private final JTreeTablePane	pane;

		public JTreeTableActionProvider( JTreeTablePane pane ) {
			super();
			this.pane	= pane;
		}

		/**
		 * The same "_component" value is set on every action in the "HierarchyPopUp" list before
		 * the list is returned.
		 */
		public ActionList getPopupMenuActions() {
            Object component = pane._component;
            if( component == null ) {
                component = pane.getJTreeTablePane();
            }
			ActionList al	= pane._app.getActionMap().getActionList( "HierarchyPopUp" );
            Util.setValueOnActions( al, "_component", component );
			return( al );
		}

		public Action getDoubleClickAction() {
			Action action = pane._app.getActionMap().getAction("HierarchyProperties");
			// When "HierarchyProperties" is disabled, null is returned and the action's
			// "_component" value is left as it was.
			if( action.isEnabled() ) {
	            Object component = pane._component;
	            if( component == null ) {
	                component = pane.getJTreeTablePane();
	            }
	            action.putValue("_component",component);
	            return action;
			}
			return null;
		}
					
	}
}
