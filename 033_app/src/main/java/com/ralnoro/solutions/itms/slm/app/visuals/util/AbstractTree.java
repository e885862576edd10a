/*
 * Builds and maintains a Swing tree of entities fetched through ESBO objects over the connection
 * taken from the application environment. The constructor installs a model whose root node is
 * empty. Callers then add fixed folder nodes with populateFixedNode, which hands each one to
 * refreshEntirePath to load its whole subtree level by level. customizeTreeDisplay installs the
 * renderer, the popup mouse handler and the selection listener. The listener records the last
 * selected node and its parent, and the refresh methods rebuild from those nodes and re-select a
 * matching node. getTreeRootNode must run before populateFixedNode, because populateFixedNode adds
 * to the cached _rootNode field directly.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.util;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.visuals.ActionProvider;
import com.ralnoro.solutions.app.visuals.WorkspaceComponent;
import com.ralnoro.solutions.app.visuals.util.AbstractItemSelectable;
import com.ralnoro.solutions.app.visuals.util.ActionProviderMouseHandler;
import com.ralnoro.solutions.app.visuals.util.DefaultTreeCellRenderer;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.NonpersistedEntity;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.TreeRootESBOInterface;
import com.ralnoro.swing.util.ActionList;
import com.ralnoro.swing.visuals.util.IconMap;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.ItemSelectable;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * A JTree that also acts as its own WorkspaceComponent; the scroll pane, item selectable and
 * action provider it hands to the workspace are created on request rather than in the constructor.
 */
public class AbstractTree extends JTree implements WorkspaceComponent {

    /**
     * Stays null until addTreeToScrollPane runs; getComponent and getScrollPane return it as it
     * is.
     */
    private JScrollPane _scroll = null;

    /**
     * Cached copy of the model root, overwritten on every getTreeRootNode call; populateFixedNode
     * adds to this field without re-reading the model.
     */
    private DefaultMutableTreeNode _rootNode = null;

    /**
     * Only written by setTreeNode and read by getTreeNode; no tree logic here depends on it.
     */
    private DefaultMutableTreeNode _fixedContractNode = null;

    private AppView _av = null;

    private App _app = null;

    private Connection _conn = null;

    private TreeItemSelectable _itemSelectable = null;

    private TreeModel _model = null;

    private ActionProvider _actionProvider = null;

    private Entity _ent = null;
    /**
     * Held for callers through setEntityFromTable and getEntityFromTable only.
     */
    private Object _folderEntity = null;

    /**
     * Records the last tree root ESBO type passed to getFixedNodeChildren.
     */
    private String _trEsboType = null;

    /**
     * Set by the selection listener on every non-empty selection change and null before the first
     * one; refresh and refreshFromTable rebuild from these two nodes.
     */
    protected DefaultMutableTreeNode _lastSelectedObject = null;
    protected DefaultMutableTreeNode _lastSelectedObjectParent = null;

    public AbstractTree(AppView av) {

        _av = av;
        _app = (App)_av.getApp();
        _conn = _app.getEnvironment().getConnection();

        // The model root is a bare node with a null user object, which isLeaf and the renderer
        // both tolerate.
        setModel(new AbstractTreeModel(this));

    }

    public void selectInitialItem() {
    	DefaultMutableTreeNode root = getTreeRootNode();
		//select the first child of the root, or the root itself if it has no children
		DefaultMutableTreeNode firstChild =null;
		DefaultMutableTreeNode nodeToSelect = null;
		try {
			// getChildAt throws ArrayIndexOutOfBoundsException on a node without children, so
			// catching it is how the root becomes the fallback selection.
			firstChild = (DefaultMutableTreeNode)root.getChildAt(0);
		} catch(ArrayIndexOutOfBoundsException aioobe) {
			nodeToSelect = root;
		}
		if (nodeToSelect ==null)
			nodeToSelect = firstChild;
		//Find path to root then to selected path, expand path , and scroll to view path on left side of visible pane.
		this.setSelectionPath(new TreePath(((DefaultTreeModel)this.getModel()).getPathToRoot(nodeToSelect)));
		// getPathToRoot builds the node chain from root down to the chosen node; the selection is
		// read back so expansion and scrolling use the same path.
		TreePath treePath = this.getSelectionPath();	
		this.expandPath(treePath);
		this.scrollPathToVisible(treePath);
		this.revalidate();
		this.repaint();
    }

    public DefaultMutableTreeNode getTreeRootNode() {
        // treeModel is the JTree field holding the model installed in the constructor, so this
        // always reflects the current root.
        _rootNode = (DefaultMutableTreeNode) treeModel.getRoot();
        return _rootNode;
    }

    /**
     * Updates the entity objects in place: every persisted entity in the tree whose TYPE and ID
     * match is refreshed by one ESBO of that type. The node structure is not reloaded. An
     * exception ends the loop, so later matches stay unrefreshed, and it is only logged.
     */
    public void refreshEntity(String type, String id) {

        Iterator iList =
            getEntities(getTreeRootNode(), type, id).iterator();
        Entity nextE;
    	try {
	        ITMSESBO esbo =
	            ITMSESBO.factory(type, _app.getEnvironment().getConnection());
	        while (iList.hasNext()) {
	            nextE = (Entity) iList.next();
	           	esbo.refresh(nextE);
	        }
    	}
		catch(SLMMidTierException e) {
			LogHandler.log(LogHandler.ERROR, "", e);
		}		
    }

    /**
     * Depth-first walk over the descendants of parent; parent itself is never tested, so the root
     * is excluded. A null parent yields an empty list, and an entity that sits under two nodes is
     * added once per node.
     */
    private ArrayList getEntities(DefaultMutableTreeNode parent, String type,
        String id) {
        DefaultMutableTreeNode nextNode = null;
        String nextID, nextType;
        ArrayList result = new ArrayList();

        if (parent == null)
            return result;

        Enumeration cList = parent.children();
        while (cList.hasMoreElements()) {
            nextNode = (DefaultMutableTreeNode) cList.nextElement();
            Object o = nextNode.getUserObject();
            if (o != null && o instanceof Entity) {
                // Nonpersisted folder nodes are not matched, but the recursion below still
                // descends into them, so matches nested under folders are found.
                if (!(o instanceof NonpersistedEntity)) {
                    Entity nextE = (Entity) o;
                    nextID = (String) nextE.getAttribute("ID");
                    nextType = (String) nextE.getAttribute("TYPE");
                    if (nextID.equals(id) && nextType.equals(type)) {
                        result.add(nextE);
                    }
                }
            }
            // Runs for every child whether or not it matched, so a match nested under another
            // match is also collected.
            result.addAll(getEntities(nextNode, type, id));
        }
        return result;
    }

    // Get the tree root of the given ESBO type and return its children
    // for the given association type
    public List getFixedNodeChildren(String trEsboType, String associationType) {
        // The factory returns an ESBO for trEsboType, which must also be a TreeRootESBOInterface;
        // get() yields its root entity, and getAssociation lists the entities linked to it under
        // associationType. On SLMMidTierException the error is logged and null is returned, which
        // refreshEntirePath accepts through its null check.
        _trEsboType = trEsboType;
        TreeRootESBOInterface _trei = null;
        List childEntities = null;
        try {
            _trei = (TreeRootESBOInterface)
                ITMSESBO.factory(trEsboType, _conn);
            Entity ent = _trei.get();
            childEntities =
                ((ITMSESBO) _trei).getAssociation(ent,
                    associationType);
        } catch (SLMMidTierException e) {
            LogHandler.log(LogHandler.ERROR, "", e);
        }
        return childEntities;
    }

    /**
     * Meant for the root node. Each call adds another mouse listener and selection listener, so
     * calling it twice would fire the handlers twice. An empty node makes getFirstChild throw
     * NoSuchElementException, which is logged while setup continues.
     */
    public void customizeTreeDisplay(DefaultMutableTreeNode node) {
        // hide the hidden root for the tree
        this.setRootVisible(false);
        // Show the handles on the children of the tree
        this.setShowsRootHandles(true);
        // Only one item can be selected at a single time
        this.getSelectionModel().setSelectionMode(
            TreeSelectionModel.SINGLE_TREE_SELECTION);
        try {
            DefaultMutableTreeNode firstChildNode =
                (DefaultMutableTreeNode) node.getFirstChild();
            this.scrollPathToVisible(new TreePath(firstChildNode.getPath()));
        } catch (NoSuchElementException e) {
            LogHandler.log(LogHandler.ERROR, "", e);
        }
        // The renderer and the mouse handler share the app view's icon map; the mouse handler's
        // constructor calls getActionProvider, so the action provider exists from here on.
        this.setCellRenderer(new AbstractTreeCellRenderer(this, _app.
            getAppView().getIconMap()));
        this.addMouseListener(new AbstractTreeMouseHandler(
            this, this, _app.getAppView().getIconMap()));
        this.addTreeSelectionListener(new AbstractTreeSelectionListener(this));
    }

    /**
     * Creates a scroll pane which contains the tree component
     */
    public void addTreeToScrollPane() {
        // Must run before the workspace asks for getComponent, which returns this scroll pane.
        _scroll = new JScrollPane(this);
    }

    public JScrollPane getScrollPane() {
        return _scroll;
    }

    /**
     * Adds a fixed node under the root node and fills it with the entities
     * of the given associationType
     *
     * @param app - application for which this tree is used
     * @param fixedNodeName - name of the fixed node to be added to the tree
     * @param trEsboType - ESBO type of the tree root; stored as the ESBO type
     * of the fixed node and used to get the entities added below it
     * @param associationType - association type of the ESBO by which you get
     * the entities and add them as nodes below the fixed node
     */
    public DefaultMutableTreeNode populateFixedNode(App app,
        String fixedNodeName,
        String trEsboType,
        String associationType) {
        // The fixed node carries a NonpersistedEntity. refreshEntirePath later chooses the
        // association from its TYPE attribute, not from the ESBOTYPE set here.
        NonpersistedEntity npe = new NonpersistedEntity(app, fixedNodeName);
        try {
            npe.setAttribute("ESBOTYPE", trEsboType);
        } catch (AttributeSetException ase) {
            LogHandler.log(LogHandler.ERROR, "", ase);
        }
        DefaultMutableTreeNode fixedNode = new DefaultMutableTreeNode(npe);
        // Uses the cached root directly; it is null unless getTreeRootNode ran earlier.
        _rootNode.add(fixedNode);
        TreeRootESBOInterface trei = null;
        List childEntities = null;

        try {
            trei = (TreeRootESBOInterface) ITMSESBO.factory(trEsboType,
                _conn);
            Entity ent = trei.get();
            childEntities =
                ((ITMSESBO) trei).getAssociation(ent,
                        associationType);
        } catch (SLMMidTierException e) {
            LogHandler.log(LogHandler.ERROR, "", e);
        }

        // A null list from a failed lookup leaves the fixed node empty here.
        if (childEntities != null) {

            //Load the tree:
            Entity childEntity = null;
            DefaultMutableTreeNode childNode = null;

            for (int i = 0; i < childEntities.size(); i++) {

                childEntity = (Entity) (childEntities.get(i));
                childNode = new DefaultMutableTreeNode(childEntity);
                fixedNode.add(childNode);

            }
        }

        // refreshEntirePath starts by removing all children, so the one-level nodes added above
        // are replaced by the fully expanded subtree it builds. The model is not notified here.
        refreshEntirePath(fixedNode);
        return fixedNode;
    }

    public void setTreeNode(DefaultMutableTreeNode fixedNode) {
        _fixedContractNode = fixedNode;
    }

    public DefaultMutableTreeNode getTreeNode() {
        return _fixedContractNode;
    }

    public void setEntityFromTable(Object contractFolder) {
        _folderEntity = contractFolder;
    }

    public Object getEntityFromTable() {
        return _folderEntity;
    }

    /**
     * Rebuilds everything under treeNode breadth-first. parentEntityList and parentNodeList hold
     * the current frontier as index-aligned pairs. Each round fetches the non-contract children of
     * every frontier entity and adds them as nodes. A child that has non-contract children of its
     * own is queued for the next round, and the loop stops once a round queues nothing. Example:
     * folder with A and B, A holding a1 and a1 holding a2: round one adds a1 and queues it, round
     * two adds a2, round three finds an empty frontier.
     */
    public void refreshEntirePath(DefaultMutableTreeNode treeNode) {

        ArrayList parentNodeList = new ArrayList();
        ArrayList parentEntityList = new ArrayList();
        ArrayList tempParentEntityList = new ArrayList();
        ArrayList tempParentNodeList = new ArrayList(); 
        ArrayList childrenOfEnt = new ArrayList();

        // Old child nodes are discarded without model events; refresh and refreshFromTable call
        // model.reload() afterwards to redraw.
        treeNode.removeAllChildren();
        Object ent = treeNode.getUserObject();

        TreeRootESBOInterface trei = null;
        List myChildren = null;

        if (ent instanceof NonpersistedEntity) {
            String entType = null;
            entType =
                ((NonpersistedEntity) ent).getAttribute("TYPE").toString();
            String trEsboType = null;
            String assocType = null;
            // Maps each fixed-folder TYPE to a tree root ESBO type and an association. For
            // example, CONTRACTS maps to CONTRACTTREEROOT with CONTRACTFOLDER, and SERVERS to
            // DATATREEROOT with ITRMCONNECTIONCHILDREN. Any other TYPE leaves both values null,
            // and they are passed on as null.
            if ((entType.equals("AGREEMENTS")) ||
                (entType.equals("COMPONENTS")) ||
                (entType.equals("RANGESETS")) ||
                (entType.equals("SERVICES"))) {
                trEsboType = "SERVICECATALOGTREEROOT";
                if (entType.equals("AGREEMENTS"))
                    assocType = "AGREEMENTCHILDREN";
                else if (entType.equals("COMPONENTS"))
                    assocType = "COMPONENTCHILDREN";
                if (entType.equals("RANGESETS"))
                    assocType = "RANGESETCHILDREN";
                else if (entType.equals("SERVICES"))
                    assocType = "SERVICECHILDREN";
            } else if (entType.equals("CONTRACTS")) {
                trEsboType = "CONTRACTTREEROOT";
                assocType = "CONTRACTFOLDER";
            } else if ((entType.equals("CONTACTS")) ||
                (entType.equals("CUSTOMERS")) ||
                (entType.equals("PROVIDERS"))) {
                trEsboType = "PEOPLECATALOGTREEROOT";
                if (entType.equals("CONTACTS"))
                    assocType = "CONTACTCHILDREN";
                else if (entType.equals("PROVIDERS"))
                    assocType = "PROVIDERCHILDREN";
                else if (entType.equals("CUSTOMERS"))
                    assocType = "CUSTOMERCHILDREN";
            }else if ((entType.equals("SERVERS")) ||
                (entType.equals("CONTRACTPDBS")) ||
                (entType.equals("SOURCEPDBS"))) {
                trEsboType = "DATATREEROOT";
                if (entType.equals("SERVERS"))
                    assocType = "ITRMCONNECTIONCHILDREN";
                else if (entType.equals("CONTRACTPDBS"))
                    assocType = "CONTRACTPDBCHILDREN";
                else if (entType.equals("SOURCEPDBS"))
                    assocType = "SOURCEPDBCHILDREN";
            }

            // The cast holds only when getAssociation returned an ArrayList or null. Children
            // fetched this way are not filtered for contracts, unlike the persisted branch below.
            childrenOfEnt = (ArrayList)
                getFixedNodeChildren(trEsboType, assocType);

        } else {
            try {
                ITMSESBO rootEsbo =
                    ITMSESBO.factory(
                        (String) ((Entity) ent).getAttribute("TYPE"), _conn);
                // A persisted entity's own TYPE selects its ESBO, and CONTRACT children are
                // removed before they become first-level nodes.
                myChildren = rootEsbo.getChildren((Entity) ent);

                // Filter out contracts from the tree
                childrenOfEnt = getNonContractChildren(myChildren);
            } catch (SLMMidTierException childEx) {
                LogHandler.log(LogHandler.ERROR, "", childEx);
            }
        }

        // Null after a failed lookup, in which case treeNode simply stays empty.
        if (childrenOfEnt != null) {
            DefaultMutableTreeNode childNode = null;
            // Creating children of the root node / or children of children
            for (int k = 0; k < childrenOfEnt.size(); k++) {
                childNode =
                        new DefaultMutableTreeNode(childrenOfEnt.get(k));
                // The entity and its node are appended together so index j in both lists always
                // refers to the same pair.
                parentEntityList.add(childrenOfEnt.get(k));
                parentNodeList.add(childNode);
                treeNode.add(childNode);
            }
            int count = parentEntityList.size();

            // Expand level by level until no node has further children
            while (count != 0) {
                // Iterates the frontier built in the previous round; additions for the next round
                // go to the temp lists, so this list is not changed while it is being read.
                for (int j = 0; j < parentEntityList.size(); j++) {
                    // Get the node that we will expand below
                    DefaultMutableTreeNode parentNode =
                        (DefaultMutableTreeNode) parentNodeList.get(j);
                    // Get its corresponding entity
                    Entity parentEntity = (Entity) parentEntityList.get(j);
                    // Create the list of children for the parent entity
                    ITMSESBO esbo;

                    try {
                        esbo = ITMSESBO.factory(
                            (String) parentEntity.getAttribute("TYPE"),
                            _conn);
                        // Entities queued in the previous round have their children fetched a
                        // second time here, since the earlier fetch only decided whether to queue
                        // them.
                        List childEntities = esbo.getChildren(parentEntity);
                        ArrayList nonContractChildren =
                            getNonContractChildren(childEntities);

                        for (int i = 0; i < nonContractChildren.size(); i++) {

                            boolean addChildren = true;
                            Entity child = null;
                            DefaultMutableTreeNode childNd = null;
                            child = (Entity) nonContractChildren.get(i);
                            ITMSESBO childEsbo =
                                ITMSESBO.factory(
                                    (String) child.getAttribute("TYPE"),
                                    _conn);

                            // Marks the child with _LINKED set to Y on the entity object itself
                            // when its ESBO reports a link to this parent; this code only ever
                            // sets the flag and never resets it.
                            if (childEsbo.isLinkedObject(parentEntity, child)) {
                                // Add linked attribute 
                                try {
                                    child.setAttribute("_LINKED", "Y");
                                } catch (AttributeSetException ase) {
                                    LogHandler.log(LogHandler.ERROR, "", ase);
                                }
                            }

                            if (addChildren) {
                                childNd =
                                        new DefaultMutableTreeNode(child);
                                parentNode.add(childNd);
                                try {
                                    ITMSESBO newEsbo =
                                        ITMSESBO.factory(
                                            (String) child.getAttribute(
                                                "TYPE"),
                                            _conn);
                                    // Fetching the grandchildren only decides whether the child
                                    // joins the next frontier; a child without non-contract
                                    // grandchildren is not visited again.
                                    List grandChildren =
                                        newEsbo.getChildren(child);
                                    ArrayList nonContractGChildren =
                                        getNonContractChildren(grandChildren);
                                    if (nonContractGChildren.size() != 0) {

                                        tempParentEntityList.add(child);
                                        // getLastChild is the node just added for this child, so
                                        // the queued entity and node stay paired.
                                        tempParentNodeList.add(parentNode.getLastChild());
                                    }
                                } catch (SLMMidTierException grandChildEx) {
                                    LogHandler.log(LogHandler.ERROR, "", grandChildEx);
                                }
                            }
                        }
                    } catch (SLMMidTierException ex) {
                        // A failure for one parent is logged and skipped; the other frontier
                        // entries are still expanded.
                        LogHandler.log(LogHandler.ERROR, "", ex);
                    }

                }
                // The temp lists become the next frontier and are cleared so they can collect the
                // round after.
                parentEntityList.clear();
                for (int m = 0; m < tempParentEntityList.size(); m++) {
                    parentEntityList.add(tempParentEntityList.get(m));
                }
                tempParentEntityList.clear();
                
                parentNodeList.clear();                                
                for (int n = 0; n < tempParentNodeList.size(); n++) {
                    parentNodeList.add(tempParentNodeList.get(n));
                }
                tempParentNodeList.clear();

                // A zero count means no added child had further children, which ends the
                // expansion.
                count = parentEntityList.size();
            }
        }
    }

    /**
     * Keeps the original order and drops only entries whose TYPE is exactly CONTRACT, compared
     * case-sensitively. An empty input gives a new empty list, and both branches return the same
     * freshly built list.
     */
    private ArrayList getNonContractChildren(List allChildren) {
        ArrayList nonContractChildren = new ArrayList();
        if (allChildren.size() > 0) {
            String childType = null;
            for (int idx = 0; idx < allChildren.size(); idx++) {
                childType = (((Entity) allChildren.get(idx)).getAttribute(
                    "TYPE")).toString();
                if (!(childType.equals("CONTRACT")))
                    nonContractChildren.add(allChildren.get(idx));
            }
        } else
            return nonContractChildren;
        return nonContractChildren;
    }

    /**
     * Rebuilds under the last selected node itself rather than its parent.
     */
    public void refresh() {
        refresh("N");
    }

    /**
     * Always rebuilds the last selected node's subtree, reloads the whole model from the root, and
     * then re-selects by identity search, because reload redraws the tree from the root.
     */
    public void refreshFromTable(String removeFromTree) {
        // refresh entity
        refreshEntirePath(_lastSelectedObject);
        DefaultTreeModel model = (DefaultTreeModel) getModel();
        model.reload();
        selectLastSelectedObject(_lastSelectedObject);
    }

    /**
     * Passing Y rebuilds from the parent of the last selected node and re-selects there, which
     * suits a selected item that no longer exists. Any other value, such as N from refresh(),
     * rebuilds under the selected node itself.
     */
    public void refresh(String removeFromTree) {

        // refresh entity
        if (removeFromTree.equals("Y")) {
            refreshEntirePath(_lastSelectedObjectParent);
        } else {
            refreshEntirePath(_lastSelectedObject);
        }
        DefaultTreeModel model = (DefaultTreeModel) getModel();
        // Required because refreshEntirePath changes nodes without firing events; after the reload
        // the selection is restored by searching rather than by reusing node references.
        model.reload();
        if (removeFromTree.equals("Y")) {
            selectLastSelectedObject(_lastSelectedObjectParent);
        } else {
            selectLastSelectedObject(_lastSelectedObject);
        }
    }

    /**
     * Rebuilt subtrees contain new node objects, so the old node is located by value with a
     * breadth-first walk from the root, which returns the shallowest match. If no match is found,
     * it searches for the recorded parent's TYPE and ID, and if that also fails it returns null.
     * Example: a node of TYPE SERVICE and ID 7 is found again after a refresh; if it was removed,
     * its parent's TYPE and ID are searched for instead.
     */
    private DefaultMutableTreeNode searchHierarchy(DefaultMutableTreeNode dmtn) {

        Entity nextE;
        DefaultMutableTreeNode nextNode;
        String nodeType;
        Enumeration e;
        Entity entity = (Entity) dmtn.getUserObject();
        String selectedType = (String) entity.getAttribute("TYPE");

        // nonpersisted nodes are matched by type only
        if (entity instanceof NonpersistedEntity) {
            e =
                    ((DefaultMutableTreeNode) getModel().getRoot()).breadthFirstEnumeration();
            while (e.hasMoreElements()) {
                nextNode = (DefaultMutableTreeNode) e.nextElement();
                // The root's user object is null, and the instanceof test rejects null, so the
                // root never matches here.
                nextE = (Entity) nextNode.getUserObject();
                if (nextE instanceof NonpersistedEntity) {
                    if (nextE != null) {
                        nodeType = (String) nextE.getAttribute("TYPE");
                        if (selectedType.equals(nodeType))
                            return nextNode;
                    }
                }
            }

            return null;
        }

        // Persisted entities must match on both ID and TYPE, and nonpersisted nodes are skipped in
        // this pass.
        String selectedId = (String) entity.getAttribute("ID");
        e =
                ((DefaultMutableTreeNode) getModel().getRoot()).breadthFirstEnumeration();
        Entity tempEntity;
        DefaultMutableTreeNode tempNode;
        while (e.hasMoreElements()) {
            tempNode = (DefaultMutableTreeNode) e.nextElement();
            tempEntity = (Entity) tempNode.getUserObject();

            if (tempEntity instanceof NonpersistedEntity)
                continue;

            if (tempEntity != null) {

                String id = (String) tempEntity.getAttribute("ID");
                nodeType = (String) tempEntity.getAttribute("TYPE");

                if (selectedId.equals(id) && selectedType.equals(nodeType)) {
                    return tempNode;
                }
            }
        }
        // not found: fall back to the parent of the last selected node
        Entity parentEntity = (Entity) _lastSelectedObjectParent.getUserObject();
        // The fallback reads the recorded parent's TYPE and ID and again considers persisted nodes
        // only.
        selectedType = (String) parentEntity.getAttribute("TYPE");
        selectedId = (String) parentEntity.getAttribute("ID");
        Enumeration parentNodes =
                ((DefaultMutableTreeNode) getModel().getRoot()).breadthFirstEnumeration();

        while (parentNodes.hasMoreElements()) {
            tempNode = (DefaultMutableTreeNode) parentNodes.nextElement();
            tempEntity = (Entity) tempNode.getUserObject();

            if (tempEntity instanceof NonpersistedEntity)
                continue;

            if (tempEntity != null) {
                String id = (String) tempEntity.getAttribute("ID");
                nodeType = (String) tempEntity.getAttribute("TYPE");
                if (selectedId.equals(id) && selectedType.equals(nodeType))
                    return tempNode;
            }
        }
        return null;
    }

    /**
     * Selects, expands and scrolls to the node found by searchHierarchy, following the same steps
     * as selectInitialItem.
     */
    protected void selectLastSelectedObject(DefaultMutableTreeNode dmtn) {
        DefaultMutableTreeNode expandTo = searchHierarchy(dmtn);
        this.setSelectionPath(new TreePath(((DefaultTreeModel)this.getModel()).getPathToRoot(expandTo)));
        TreePath treePath = this.getSelectionPath();
        this.expandPath(treePath);
        this.scrollPathToVisible(treePath);
        this.revalidate();
        this.repaint();
    }

    //implement methods of WorkspaceComponent
    public JComponent getComponent() {
        // Hands the workspace the scroll pane rather than the tree, so it is null until
        // addTreeToScrollPane has run.
        return _scroll;
    }
    public JTree getTree() {
        return (JTree) this;
    }

    public ItemSelectable getItemSelectable() {
        // Created on first request and reused afterwards, so the selection listener always queries
        // the same instance.
        if (_itemSelectable == null) {
            _itemSelectable = new TreeItemSelectable(this, (JTree) this);
        }
        return _itemSelectable;
    }


    public ActionProvider getActionProvider() {
        if (_actionProvider == null) {
            // Created once, at the latest when customizeTreeDisplay builds the mouse handler, and
            // shared by the popup menu and the selection listener.
            _actionProvider = new AbstractTreeActionProvider(_app, this);
        }
        return _actionProvider;
    }

    /**
     * Discards the three action lists. It uses _actionProvider as it is, so getActionProvider must
     * have created it beforehand.
     */
    public void updateActions() {
        ((AbstractTreeActionProvider)_actionProvider).getToolBarActions();
        ((AbstractTreeActionProvider)_actionProvider).getMenuActions();
        ((AbstractTreeActionProvider)_actionProvider).getTaskPaneActions();

   }


    /**
     * Reports the tree's selection as an array of user objects; the owner argument is not kept.
     */
    static class TreeItemSelectable extends AbstractItemSelectable {
        JTree           myTree;
        
        public TreeItemSelectable(AbstractTree owner, JTree tree) {
            super();
            myTree = null;
            myTree = tree;
        }

        /**
         * Returns the user object of the selected node, or an empty array
         * if nothing is selected
         */
        public Object[] getSelectedObjects() {

            DefaultMutableTreeNode node = 
                (DefaultMutableTreeNode) myTree.getLastSelectedPathComponent();
            // The array holds at most the single last selected user object and is empty when
            // nothing is selected, which the selection listener checks for.
            Object[] nodeInfo = new Object[0];
            if (node != null) {
                nodeInfo = new Object[1];
                nodeInfo[0] = node.getUserObject();
            }

            return nodeInfo;
        }

    }    // class TreeItemSelectable

    static class AbstractTreeCellRenderer extends DefaultTreeCellRenderer {

        public AbstractTreeCellRenderer(AbstractTree owner, IconMap iconMap) {
            super(iconMap);
            // Fixed bounds of 100 to 500 pixels wide and 50 high for every rendered cell.
            this.setMaximumSize(new Dimension(500, 50));
            this.setMinimumSize(new Dimension(100, 50));
        }

        public Component getTreeCellRendererComponent(JTree tree, Object value,
            boolean sel, boolean expanded, boolean leaf, int row,
            boolean hasFocus) {

            // The superclass call sets default text and icon first; nodes holding an Entity then
            // get its NAME attribute as text and an icon from the icon map, while other nodes keep
            // the defaults.
            super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
                row, hasFocus);
            DefaultMutableTreeNode node =
                (DefaultMutableTreeNode) value;
            Object u = node.getUserObject();
            Entity e = null;
            if (u instanceof Entity) {
                e = (Entity) u;
                this.setText((String) e.getAttribute("NAME"));
                this.setIcon(getIcon(e));
            }

            return this;
        }

    }

    static class AbstractTreeModel extends DefaultTreeModel {

      public AbstractTreeModel(AbstractTree owner) {
          // The root is fixed here with no user object; all content is added beneath it.
          super(new DefaultMutableTreeNode());
      }

    /**
     * Returns true if <code>o</code> is a leaf. Folder and fixed nodes are
     * never leaves even without children; range sets are always leaves.
     *
     * @param o a node in the tree, obtained from this data source
     * @return true if <code>o</code> is a leaf
     */
    public boolean isLeaf(Object o) {
        // The superclass answer is overridden two ways. Childless folder types never count as
        // leaves: singular folder types are compared upper-cased and plural fixed types exactly.
        // RANGESET, in any case, always counts as a leaf. Example: an empty node of TYPE
        // ServiceFolder is a leaf to the superclass, but its upper-cased type matches
        // SERVICEFOLDER, so it still shows an expand handle.
        boolean result = super.isLeaf(o);
        DefaultMutableTreeNode n = (DefaultMutableTreeNode) o;
        Entity e = (Entity) n.getUserObject();
        // The root's null user object leaves the type empty, which matches no listed name, so the
        // superclass answer stands.
        String entityType = "";
        if (e!= null)
          entityType = (String) e.getAttribute("TYPE");
      
        try {
            if (result && ( 
                            entityType.toUpperCase().equals("AGREEMENTFOLDER") ||
                            entityType.toUpperCase().equals("COMPONENTFOLDER") ||
                            entityType.toUpperCase().equals("CONTACTFOLDER") ||
                            entityType.toUpperCase().equals("CONTRACTFOLDER") ||
                            entityType.toUpperCase().equals("CONTRACTPDBFOLDER") ||
                            entityType.toUpperCase().equals("ITRMCONNECTIONFOLDER") ||
                            entityType.toUpperCase().equals("CUSTOMERFOLDER") ||
                            entityType.toUpperCase().equals("PROVIDERFOLDER") ||
                            entityType.toUpperCase().equals("RANGESETFOLDER") ||
                            entityType.toUpperCase().equals("SERVICEFOLDER") ||
                            entityType.toUpperCase().equals("SOURCEPDBFOLDER") ||

                            entityType.equals("AGREEMENTS") ||
                            entityType.equals("COMPONENTS") ||
                            entityType.equals("CONTACTS") ||
                            entityType.equals("CONTRACTPDBS") ||
                            entityType.equals("CONTRACTS") ||
                            entityType.equals("CUSTOMERS") ||
                            entityType.equals("PROVIDERS") ||
                            entityType.equals("RANGESETS") ||
                            entityType.equals("SERVERS") ||
                            entityType.equals("SERVICES") ||
                            entityType.equals("SOURCEPDBS") ||
                            entityType.equals("TIMES") 
                          )
             )  result = false;
        } catch (Exception ee) {
            LogHandler.log(LogHandler.ERROR, "", ee);
        }
        // Applied after the folder check regardless of the superclass result, so a range set with
        // children still renders as a leaf.
        if (entityType.toUpperCase().equals("RANGESET"))
          result = true;
        return result;
    }

    }    // AbstractTreeModel

    static class AbstractTreeMouseHandler extends ActionProviderMouseHandler {
        AbstractTree _tree;

        public AbstractTreeMouseHandler(AbstractTree owner, 
                                      AbstractTree tree, 
                                      IconMap iconMap) {
            // The handler's menus come from the tree's own action provider, which this call
            // creates if needed.
            super(tree.getActionProvider());
            _tree = null;
            this.setIconMap(iconMap);
            _tree = tree;
        }

        protected void onShowPopupMenu(MouseEvent e) {
            // Selects the row under the pointer before the popup opens, so the menu's actions
            // apply to the clicked node; a click off any row gives a null path and clears the
            // selection.
            TreePath selPath= _tree.getPathForLocation(e.getX(), e.getY());
            _tree.setSelectionPath(selPath);
            super.onShowPopupMenu(e);
        }
    }  // AbstractTreeMouseHandler

    /**
     * A non-static inner class, so it can write the outer tree's _av and last-selected fields
     * directly.
     */
    class AbstractTreeSelectionListener implements TreeSelectionListener {

        AbstractTree _tree = null;

        public AbstractTreeSelectionListener (AbstractTree tree) {
            _tree = tree;
        }
        
          /**
        * Called whenever the value of the selection changes.
        * @param e the event that characterizes the change.
        */

       public void valueChanged(TreeSelectionEvent e) {
            // An empty selection or a null user object returns early, which leaves the recorded
            // last selected node and parent unchanged.
            Object[] selObjs = _tree.getItemSelectable().getSelectedObjects();
            if (selObjs.length <= 0)
                return;
            Object selObj = selObjs[0];
            if (selObj == null)
                return;

          ActionProvider ap = _tree.getActionProvider();
          
          ActionList al = null;

          // Each selection change pushes fresh task pane, menu bar and toolbar actions to the app
          // view, and only when the provider is this tree's own type.
          if (ap instanceof AbstractTreeActionProvider) {
              // Get actions to populate Task Pane, set them
              al = ((AbstractTreeActionProvider)ap).getTaskPaneActions();
              _av.setTaskPaneActions(al);
              // Get actions to populate Menu Bar Actions, set them
              al = ((AbstractTreeActionProvider)ap).getMenuActions();
              _av.setMenuBarActions(al);
              // Get actions to populate Tool Bar Actions, set
              al = ((AbstractTreeActionProvider)ap).getToolBarActions();
              _av.setToolBarActions(al);
          }
          // Recorded after the actions are updated; refresh later rebuilds from this node or from
          // its parent.
          _lastSelectedObject = 
            (DefaultMutableTreeNode)_tree.getLastSelectedPathComponent();
          _lastSelectedObjectParent = 
            (DefaultMutableTreeNode)_lastSelectedObject.getParent();

        }  // valueChanged

    }  // AbstractTreeSelectionListener

  /**
   * Both callbacks have empty bodies.
   */
  class AbstractTreeExpansionListener implements TreeExpansionListener {

      AbstractTree _tree = null;

      public AbstractTreeExpansionListener (AbstractTree tree) {
          _tree = tree;
      }

      /**
       * Called whenever an item in the tree has been collapsed.
       *
       * @param event the TreeExpansionEvent
       */
      public void treeCollapsed(TreeExpansionEvent event) {}

      /**
       * Called whenever an item in the tree has been expanded.
       *
       * @param event the TreeExpansionEvent
       */
      public void treeExpanded(TreeExpansionEvent event) {


      }
  }


}
