/*
 * Opens a modal dialog with a mini catalog tree so the user can pick a destination for the
 * action's selected entity, then hands the picked node back to the component that launched the
 * action. execute reads the selected entity, originating component and tree node from the action's
 * values, builds an ITMSESBO for the entity's TYPE and shows the dialog. onCreateDialog wraps a
 * MiniCatalog panel in a WDialog with relabelled buttons. The panel's selection listener marks its
 * contents valid only for an allowed pick, comparing entities by ID and TYPE against the command's
 * fields. onApply passes the chosen node by reflection to the component's refreshFromMiniCatalog
 * method, if it has one.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.app.visuals.JTreeTablePane;
import com.ralnoro.solutions.app.visuals.util.CommonButtons;
import com.ralnoro.solutions.app.visuals.util.SimpleBevelBorder;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.Environment;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.NonpersistedEntity;
import com.ralnoro.solutions.itms.slm.app.util.UnSavedTreeNodeStack;
import com.ralnoro.solutions.itms.slm.app.visuals.MiniCatalogTree;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.solutions.itms.slm.app.visuals.util.WDialog;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.swing.visuals.PanelInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

public class ViewMiniCatalogCommand extends AbstractCommand {
    private App _app;
    
    /**
     * Entity taken from the action's "_selectedObject" value; its ID and TYPE are what every
     * selection in the tree is checked against, and null makes execute stop before any dialog.
     */
    Entity _entity;
    /**
     * Node of the originating tree that holds _entity; when null, the listener skips the ancestor
     * and existing-child checks.
     */
    DefaultMutableTreeNode _treeNode;
    private DefaultMutableTreeNode _contextTreeNode = null;
    
    /**
     * Static, so one connection is shared by all instances and replaced on every execute.
     */
    static Connection _conn;
    
    private ITMSESBO _esbo = null;
    
	/**
	 * Originating component from the action's "_component" value; it locates the dialog's parent
	 * window and receives the chosen node in refresh.
	 */
	private Object _component = null;
	
   public Object clone () {
      return null;
   }
   
   public Entity getSelectedObject() {
       return _entity;
   }
   
   public ITMSESBO getEsbo(){
       return _esbo;
   }
   
    /**
     * Returns false only when "_showApplyButton" is exactly "N"; any other value, including none,
     * shows Apply. On the false path it also disables the app-wide Apply action, so this check has
     * a side effect each time onCreateDialog calls it.
     */
    protected boolean isApplyButtonDisplayed() {
        String showApply = (String)getAction().getValue("_showApplyButton");
        if ( showApply!=null && showApply.equals("N") ) {
            _app.getActionMap().getAction("Apply").setEnabled(false);
            return false;
        }
        return true;
    }

    protected boolean isHelpButtonDisplayed() {
        return true;
    }

   /**
    * The base execute runs first; the fields must then be read in this order because the ESBO
    * lookup needs both _conn and _entity.
    */
   public void execute (Object arg) {
      super.execute(arg);
      
      _app = (App)getApp();

      Environment env = _app.getEnvironment();
      _conn = env.getConnection();
      
      _entity = (Entity) getAction().getValue("_selectedObject");

      _component = getAction().getValue("_component"); 
      _treeNode = (DefaultMutableTreeNode) getAction().getValue("_treeNode");

	  
      // Without a selected entity there is nothing to compare selections with, so neither the ESBO
      // nor the dialog is created.
      if ( _entity == null )
	return;


      // A factory failure is only logged: _esbo keeps its earlier value (null on first use) and
      // the dialog is still shown.
      try{
	  _esbo = ITMSESBO.factory( (String)_entity.getAttribute("TYPE"), _conn);
      }catch(SLMMidTierException e){
	  LogHandler.log(LogHandler.ERROR, "", e);
      }
      
      Window parent = getParentFrame();
      
      showDialog(parent);
   }
   
	/**
	 * Finds the window containing the originating component, unwrapping a JTreeTablePane through
	 * getComponent first. Falls back to the app host's AWT host when there is no component or no
	 * enclosing window, and returns null if unwrapping or casting throws.
	 */
	protected Window getParentFrame() {
	    Window parent = null;
	    Component thisComp = null;
	    if ( _component != null ) {
		try {
		    if ( _component instanceof JTreeTablePane ) {
			thisComp = ((JTreeTablePane)_component).getComponent();
		    } else {
			thisComp = (Component)_component;
		    }
		} catch (Exception e) {
		    LogHandler.log(LogHandler.ERROR, "", e);
		    return null;
		}
		parent = Util.getParentWindow(thisComp);
		if ( parent != null )
		    return parent;
	    }
	    return (Window)getApp().getAppHost().getAWTHost();
	}

   /**
    * Each call builds a new MiniCatalog and registers it as "_panel" on Apply and "_component" on
    * Properties, so those actions act on the most recently built panel.
    */
   protected PanelInterface getPanelInterface() {
       MiniCatalog mc = new MiniCatalog(this, this);
       _app.getActionMap().getAction("Apply").putValue("_panel", mc);
       _app.getActionMap().getAction("Properties").putValue("_component", mc);
       return mc;
   }
   
   /**
    * The parent argument is not used; the parent is resolved again through getParentFrame, which
    * must give a Frame or a Dialog for the casts to succeed. The two branches differ only in the
    * integer passed to WDialog and in relabelling button 4 as Apply.
    */
   public JDialog onCreateDialog(Window parent) {
       
       WDialog dialog = null;
       Window parentWindow = getParentFrame();
       
       if (isApplyButtonDisplayed()) {
           if (parentWindow instanceof Frame) {
               dialog = new WDialog((Frame)parentWindow, getPanelInterface(), true, 7, 4, _app);
           } else {
               dialog = new WDialog((Dialog)parentWindow, getPanelInterface(), true, 7, 4, _app);
           }
           // The localized label may carry a mnemonic marker: the helpers split it into plain text
           // and a mnemonic index, and an index of -1 means there is no mnemonic, so only the text
           // is set.
           String applyL = RB.getString("Common.Apply.txt");
           String text = com.ralnoro.swing.visuals.util.Util.getLabelWithoutMnemonic(applyL);
           int index = com.ralnoro.swing.visuals.util.Util.getDisplayedMnemonicIndex(applyL);
           dialog.getButton(4).setText(text);
           if (index > -1){
               int mnemonic = com.ralnoro.swing.visuals.util.Util.getDisplayedMnemonic(applyL);
               dialog.getButton(4).setMnemonic(mnemonic);
               dialog.getButton(4).setDisplayedMnemonicIndex(index);
           }
       } else {
           if (parentWindow instanceof Frame) {
               dialog = new WDialog((Frame)parentWindow, getPanelInterface(), true, 3, 4, _app);
           } else {
               dialog = new WDialog((Dialog)parentWindow, getPanelInterface(), true, 3, 4, _app);
           }
       }
       // Button 1 gets the localized Add label, using the same mnemonic handling as Apply.
       String addL = RB.getString("Common.Add.txt");
       String text = com.ralnoro.swing.visuals.util.Util.getLabelWithoutMnemonic(addL);
       int index = com.ralnoro.swing.visuals.util.Util.getDisplayedMnemonicIndex(addL);
       dialog.getButton(1).setText(text);
       if (index > -1){
           int mnemonic = com.ralnoro.swing.visuals.util.Util.getDisplayedMnemonic(addL);
           dialog.getButton(1).setMnemonic(mnemonic);
           dialog.getButton(1).setDisplayedMnemonicIndex(index);
       }
       // Button 2 gets the localized Close label the same way.
       String closeL = RB.getString("Common.Close.txt");
       text = com.ralnoro.swing.visuals.util.Util.getLabelWithoutMnemonic(closeL);
       index = com.ralnoro.swing.visuals.util.Util.getDisplayedMnemonicIndex(closeL);
       dialog.getButton(2).setText(text);
       if (index > -1){
           int mnemonic = com.ralnoro.swing.visuals.util.Util.getDisplayedMnemonic(closeL);
           dialog.getButton(2).setMnemonic(mnemonic);
           dialog.getButton(2).setDisplayedMnemonicIndex(index);
       }
       
       String helpL = RB.getString("Common.Help.txt");
       text = com.ralnoro.swing.visuals.util.Util.getLabelWithoutMnemonic(helpL);
       index = com.ralnoro.swing.visuals.util.Util.getDisplayedMnemonicIndex(helpL);
       // The help button must be added before getButton(8) is called, since it is not among the
       // buttons the WDialog constructor creates.
       dialog.addButton(CommonButtons.createButton(8));
       dialog.getButton(8).setText(text);
       if (index > -1){
           int mnemonic = com.ralnoro.swing.visuals.util.Util.getDisplayedMnemonic(helpL);
           dialog.getButton(8).setMnemonic(mnemonic);
           dialog.getButton(8).setDisplayedMnemonicIndex(index);
       }
       return dialog;
   }
   
   
   
   
   public void onDialogClosed(WDialog dialog) {
      /* do nothing */
   }

    
    /**
     * Panel shown inside the dialog: a header of labels from the action values, a prompt, and the
     * filtered catalog tree whose selection decides whether the contents are valid.
     */
    static class MiniCatalog extends AbstractPanel {
	
	private ITMSESBO _esbo = null;
	private Entity _selObj = null;
	
	MiniCatalogTree _cTree = null;

	private DefaultMutableTreeNode _selectedTreeItem = null;

	final ViewMiniCatalogCommand command;
	/**
	 * getPanelInterface passes the same command as both arguments; owner is stored for later use,
	 * while cmd supplies the ESBO and selected entity. The fields must be set before createGUI,
	 * which reads the command.
	 */
	public MiniCatalog(ViewMiniCatalogCommand owner,ViewMiniCatalogCommand cmd) {
	    this.command = owner;
	    
	    _esbo = cmd.getEsbo();
	    _selObj = cmd.getSelectedObject();
	    createGUI();
	    setDialogTitle(RB.getString("MiniCatalog.Title.txt"));
	}
	
	protected void createGUI() {
   	    JPanel miniCatalogPanel = new JPanel();
   	    AutoSizingGridLayout asgl
 	        = new AutoSizingGridLayout(4, 1, 5, 5, true, true, true);
   	    miniCatalogPanel.setLayout(asgl);
	    

	    JPanel headerInfo = new JPanel();
	    AutoSizingGridLayout asglForHeader
	        = new AutoSizingGridLayout(4, 1, 5, 5, true, true, true);
	    headerInfo.setLayout(asglForHeader);
	    // Header text comes from the action values "_firstLabel", "_secondLabel" and
	    // "_destinationObjectLabel", so the launching action decides what is shown.
	    JLabel hierarchyLabel = new JLabel((String)this.command.getAction().getValue("_firstLabel"));
	    JLabel destinationLabel = new JLabel(RB.getString("MiniCatalog.Destination.txt"));
	    JLabel typeTextField = new JLabel();
	    typeTextField.setText((String)this.command.getAction().getValue("_secondLabel"));
	    JLabel nameTextField = new JLabel();
	    nameTextField.setText((String)this.command.getAction().getValue("_destinationObjectLabel"));
	    JLabel selectStatement = new JLabel(RB.getString("MiniCatalog.SelectStatement.txt"));
	    
	    headerInfo.add(hierarchyLabel);
	    headerInfo.add(typeTextField);
	    headerInfo.add(destinationLabel);
	    headerInfo.add(nameTextField);

	    miniCatalogPanel.add(headerInfo);
	    miniCatalogPanel.add(selectStatement);
	    // The "_contentFilter" action value is both passed to the tree and read back by the
	    // listener to choose which selection rules apply.
	    _cTree = new MiniCatalogTree((AppView)this.command._app.getAppView(), (String)this.command.getAction().getValue("_contentFilter"));
	    _cTree.addTreeSelectionListener(new TreeSelectionListener() {
		
		// Each rule below marks the contents invalid and returns on the first failure, so order
		// matters: cheap type checks run before the tree walks.
		public void valueChanged(TreeSelectionEvent e){
		    Object [] selObjs = _cTree.getItemSelectable().getSelectedObjects();
		    
		    if ( selObjs == null || selObjs.length == 0) {
			setContentsValid(false);
			return;
		    }
		    
		    Entity entity = (Entity) selObjs[0];
                    // Placeholder nodes have no persisted identity and can never be chosen.
                    if ( entity instanceof NonpersistedEntity ) {
			setContentsValid(false);
			return;
                    }
                 
                    String entityType = (String)entity.getAttribute("TYPE");
                    String entityId = (String)entity.getAttribute("ID");
                    // Folder nodes only group entities and are never valid destinations.
                    if ( entityType.equals("AGREEMENTFOLDER") ||
                         entityType.equals("SERVICEFOLDER") ||
                         entityType.equals("COMPONENTFOLDER") ||
                         entityType.equals("RANGESETFOLDER") ) {
                	setContentsValid(false);
                	return;
                    }
                    
                    // Under AGREEMENT_AND_BELOW only AGREEMENT, SERVICE and COMPONENT nodes may be
                    // picked.
                    if ( _cTree.getContentFilter().equals("AGREEMENT_AND_BELOW") &&
                         !entityType.equals("AGREEMENT") &&
                         !entityType.equals("SERVICE") &&
                         !entityType.equals("COMPONENT") ) {
                	setContentsValid(false);
                	return;
                    }
                    
                    // Under CUSTOMER_ONLY or PROVIDER_ONLY, CONTACT nodes are rejected.
                    if ( (_cTree.getContentFilter().equals("CUSTOMER_ONLY") ||
                         _cTree.getContentFilter().equals("PROVIDER_ONLY") ) &&
                	 entityType.equals("CONTACT") ) {
                	setContentsValid(false);
                	return;
                    }
		    
		    String candidateParentId = (String) command._entity.getAttribute("ID");
		    String candidateParentType = (String) command._entity.getAttribute("TYPE");

		    // An entity cannot be its own destination: with _entity SERVICE/12, picking the node
		    // SERVICE/12 is invalid.
		    if ( entityType.equals(candidateParentType) &&
		    	    entityId.equals(candidateParentId) ) {
			setContentsValid(false);
			return;
		    }
		    
		    // When the entity's ISINCATALOG is "N", the ancestry checks below are skipped and any
		    // pick that passed so far is accepted.
		    if ( "N".equals(command._entity.getAttribute("ISINCATALOG")) ) {
			setContentsValid(true);
			return;
		    }
		    
		    //Rejects a selection that has the context object among its descendants.
		    
		    if ( _cTree.getContentFilter().equals("AGREEMENT_AND_BELOW") ||
			    _cTree.getContentFilter().equals("SERVICE_COMPONENT_ONLY")) {
			    DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode) _cTree.getLastSelectedPathComponent();
			    String id;
			    String nodeType;
			    // The breadth-first enumeration includes the selected node itself and all its
			    // loaded descendants, so picking AGREEMENT/5 is rejected if SERVICE/12 (the
			    // entity) appears anywhere beneath it.
			    for ( Enumeration enumeration = dmtn.breadthFirstEnumeration(); enumeration.hasMoreElements(); ) {
				DefaultMutableTreeNode tempDmtn = (DefaultMutableTreeNode) enumeration.nextElement();
				Entity tempEntity = (Entity) tempDmtn.getUserObject();
				id = (String) tempEntity.getAttribute("ID");
				nodeType = (String) tempEntity.getAttribute("TYPE");
				if ( id.equals(candidateParentId) && nodeType.equals(candidateParentType) ) {
				    setContentsValid(false);
				    return;
				}
			    }
			    
			    if ( command._treeNode != null) {
				// The pick is accepted only if it is not an ancestor of the originating node, in
				// this tree or in any unsaved hierarchy, and is not already a direct child of it.
				// For example, if SERVICE/12 already has child COMPONENT/3, picking COMPONENT/3 is
				// rejected.
				if ( !isAncestor(dmtn, command._treeNode)
				   && !isAncestorFromPreviousHierarchy(dmtn, command._treeNode) ) {
				    for ( Enumeration etn = command._treeNode.children(); etn.hasMoreElements(); ) {
					DefaultMutableTreeNode tempDmtn = (DefaultMutableTreeNode) etn.nextElement();
					Entity tempEntity = (Entity) tempDmtn.getUserObject();
					id = (String) tempEntity.getAttribute("ID");
					nodeType = (String) tempEntity.getAttribute("TYPE");
					if ( id.equals(entityId) && nodeType.equals(entityType) ) {
					    setContentsValid(false);
					    return;
					}
				    }
				    setContentsValid(true);
				    return;
				}
				setContentsValid(false);
				return;
			    } 
			    // With no originating node, only the descendant check above applies.
			    setContentsValid(true);
			    return;
		    }

		    // Other content filters accept any pick that passed the earlier type and identity
		    // checks.
		    setContentsValid(true);
		    return;		    
		}
		
		
	    });
	    JScrollPane scrollPane = new JScrollPane(_cTree);
	    scrollPane.getViewport().setBackground(_cTree.getBackground());
	    scrollPane.setBorder(new SimpleBevelBorder(1));
	    miniCatalogPanel.add(scrollPane);
	    
	    add(miniCatalogPanel);
	    // The panel starts invalid until a selection passes the listener's checks.
	    setContentsValid(false);
	    
	}
	
	
	  /**
	   * Matches by entity ID and TYPE, not by node identity, because the same entity can sit in
	   * several nodes; list nodes without a user object are skipped, but node itself must hold an
	   * entity.
	   */
	  private boolean nodeExists(List nodes, DefaultMutableTreeNode node) {
	    DefaultMutableTreeNode dmtn;
	    Entity entity;
	    Entity tempEntity;
	    String owningId;
	    String owningType;
	    String id;
	    String nodeType;

	    entity = (Entity) node.getUserObject();
	    owningId = (String) entity.getAttribute("ID");
	    owningType = (String) entity.getAttribute("TYPE");

	    for ( int i = 0; i < nodes.size(); i++ ) {
		dmtn = (DefaultMutableTreeNode) nodes.get(i);
		tempEntity = (Entity) dmtn.getUserObject();
		if (tempEntity != null) {
		    id = (String) tempEntity.getAttribute("ID");
		    nodeType = (String) tempEntity.getAttribute("TYPE");
		    if ( owningId.equals(id) && nodeType.equals(owningType) ) { return true; }
		}
	    }
	    return false;
	}
	
	
	  /**
	   * Scans the whole model breadth-first from the root and collects every node whose entity
	   * matches the given node's TYPE and ID, since one entity can appear in several places in a
	   * tree.
	   */
	  private List getAllNodesOfThisObject(JTree tree, DefaultMutableTreeNode node) {
	   Entity entity;
	   String entityType;
	   String entityId;
	   DefaultMutableTreeNode tempDmtn;
	   Entity tempEntity;
	   String nodeType;
	   String nodeId;

	   List instances = new ArrayList();
	   entity = (Entity) node.getUserObject();
	   entityType = (String) entity.getAttribute("TYPE");
	   entityId = (String) entity.getAttribute("ID");
	   DefaultMutableTreeNode root = (DefaultMutableTreeNode)tree.getModel().getRoot();
	   for (Enumeration e = root.breadthFirstEnumeration(); e.hasMoreElements();) {
	    tempDmtn = (DefaultMutableTreeNode) e.nextElement();
	    tempEntity = (Entity) tempDmtn.getUserObject();
	    if (tempEntity == null) continue;
	    nodeId = (String) tempEntity.getAttribute("ID");
	    nodeType = (String) tempEntity.getAttribute("TYPE");
	    if ( entityType.equals(nodeType) && entityId.equals(nodeId) )
		instances.add(tempDmtn);
	   }
	   return instances;
	  }
	  
	  /**
	   * Gathers the full parent chain up to the root for every occurrence of the node's entity;
	   * ancestors shared by several occurrences are added more than once, which nodeExists
	   * tolerates.
	   */
	  private List getAllAncestorsOfAllNodes(JTree tree, DefaultMutableTreeNode node) {
	   int i;
	   DefaultMutableTreeNode tempDmtn;
	   List allNodes = getAllNodesOfThisObject(tree, node);
	   List ancestors = new ArrayList();
	   for ( i = 0; i < allNodes.size(); i++ ) {
	    tempDmtn = (DefaultMutableTreeNode) allNodes.get(i);
	    while (tempDmtn.getParent() != null) {
	     ancestors.add(tempDmtn.getParent());
	     tempDmtn = (DefaultMutableTreeNode) tempDmtn.getParent();
	    }
	   }
	   return ancestors;
	  }

	  /**
	   * Checks every tree held in UnSavedTreeNodeStack twice. The first pass walks up from each
	   * occurrence of candidateParent's entity; the second walks up from each occurrence of the
	   * node currently selected in that tree. It returns true as soon as selectedObject's entity
	   * appears among those ancestors.
	   */
	  final boolean isAncestorFromPreviousHierarchy(DefaultMutableTreeNode selectedObject, DefaultMutableTreeNode candidateParent){
	    Enumeration previousContextNodes;
	    DefaultMutableTreeNode tempDmtn;
	    JTree tempTree;
	    List instancesOfThisNodeInPreviousHierarchies;
	    List ancestors;
	    previousContextNodes = UnSavedTreeNodeStack.elements();
	    while ( previousContextNodes.hasMoreElements() ) {
	     tempTree = (JTree) previousContextNodes.nextElement();
	     instancesOfThisNodeInPreviousHierarchies = getAllNodesOfThisObject(tempTree, candidateParent);
	     for ( int i =0; i < instancesOfThisNodeInPreviousHierarchies.size(); i++){
	      tempDmtn = (DefaultMutableTreeNode) instancesOfThisNodeInPreviousHierarchies.get(i);
	      ancestors = new ArrayList();
	      while (tempDmtn.getParent() != null) {
	       ancestors.add(tempDmtn.getParent());
	       tempDmtn = (DefaultMutableTreeNode) tempDmtn.getParent();
	      }
	      if ( nodeExists(ancestors, selectedObject) ) return true;
	     }
	    }
	    previousContextNodes = UnSavedTreeNodeStack.elements();
	    while ( previousContextNodes.hasMoreElements() ) {
	     tempTree = (JTree) previousContextNodes.nextElement();
	     DefaultMutableTreeNode selectedNodeInTree =
	       (DefaultMutableTreeNode) tempTree.getLastSelectedPathComponent();
	     ancestors = getAllAncestorsOfAllNodes(tempTree, selectedNodeInTree);
	     if (nodeExists(ancestors,selectedObject)) return true;
	    }
	    return false;
	  }


	  /**
	   * Recursively walks up from candidateParent's parent, comparing by ID and TYPE;
	   * candidateParent itself is never compared. Reaching the root, or a placeholder entity at
	   * any level, ends the search with false. Example: path root > AGREEMENT/5 > SERVICE/12 with
	   * selected AGREEMENT/5 returns true at the first step.
	   */
	  final boolean isAncestor(DefaultMutableTreeNode selectedNode, DefaultMutableTreeNode candidateParent) {
	    DefaultMutableTreeNode parent = (DefaultMutableTreeNode) candidateParent.getParent();
	    if (parent == null) return false;
	    Entity selectedEntity = (Entity) selectedNode.getUserObject();
	    Entity parentEntity = (Entity) parent.getUserObject();
            if ( (parentEntity instanceof NonpersistedEntity) ||
                 (selectedEntity instanceof NonpersistedEntity) ) {
                return false;
            }
	    String selectedEntityId = (String) selectedEntity.getAttribute("ID");
	    String selectedEntityType = (String) selectedEntity.getAttribute("TYPE");
	    String parentEntityId = (String) parentEntity.getAttribute("ID");
	    String parentEntityType = (String) parentEntity.getAttribute("TYPE");
	    if (parentEntityId.equals(selectedEntityId) &&
		parentEntityType.equals(selectedEntityType))
		return true;
	    else
		return isAncestor(selectedNode, parent);
	}
	
	public String getHelpID() {
	    return "mini_catalog_dialog";
	}
	
	   /**
	    * Reads the tree's current last selected node; the local variable shadows the field of the
	    * same name.
	    */
	   public void onApply() {
	      DefaultMutableTreeNode _selectedTreeItem = (DefaultMutableTreeNode) _cTree.getLastSelectedPathComponent();
	      refresh(_selectedTreeItem);
	   }
	   
	   /**
	    * Looks up a public refreshFromMiniCatalog(DefaultMutableTreeNode) on the component's
	    * runtime class, inherited methods included, and invokes it with the node. A missing
	    * method, an access failure or an exception thrown inside the method is silently ignored.
	    */
	   public void refresh(DefaultMutableTreeNode dmtn) {
		
		if ( this.command._component == null )
		    return;

		// hand the chosen node to the originating component, if it supports it
		try {
		    Class cls = this.command._component.getClass();
		    // The DefaultMutableTreeNode class is loaded on first use and cached in the static
		    // field for later calls.
		    Method method = cls.getMethod("refreshFromMiniCatalog", new Class [] { defaultMutableTreeNodeClass==null?(defaultMutableTreeNodeClass = loadClass("javax.swing.tree.DefaultMutableTreeNode")):defaultMutableTreeNodeClass });
		    method.invoke(this.command._component, new Object []{ dmtn } );
		} catch (NoSuchMethodException e) {
		} catch (IllegalAccessException iae) {
		} catch (InvocationTargetException ite) {
		} 

	   }
   
    } 
    
    static Class defaultMutableTreeNodeClass;
    
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an Error, so it passes through
     * callers that only catch exceptions.
     */
    static Class loadClass( String className ) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
