/*
 * Builds a Swing tree of IT data marts and their folders and members, read from a metadata server
 * through `m_server`. The root is the server's root folder. Its children are the groups found by
 * `getITDataMarts`, and other folder nodes are filled on demand by `addChildren` from server
 * browse calls. `getParentIDs` computes an object's parent IDs from server data and from the
 * pluggable `m_hierarchyModel`. `isValidParent`, `findParentNodes`, `addChild` and
 * `addParentNodes` all rely on those IDs. Every browse result is wrapped in
 * `SimpleITDataMartBrowseObjectImpl`, so IT data marts report themselves as folders.
 */
package com.ralnoro.solutions.itms.plugins.view;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.models.ISimpleObjectFilter;
import com.ralnoro.workspace.models.ISimpleObjectHierarchyModel;
import com.ralnoro.workspace.models.SimpleBrowseObject;
import com.ralnoro.workspace.models.SimpleObject;
import com.ralnoro.workspace.models.impl.SimpleBrowseObjectImpl;
import com.ralnoro.workspace.models.impl.SimpleObjectHierarchyModel;
import com.ralnoro.workspace.models.tree.AbstractTreeModel;
import com.ralnoro.workspace.models.tree.IDataTreeNode;
import com.ralnoro.workspace.models.tree.ITreeNode;
import com.ralnoro.workspace.models.tree.SimpleBrowseObjectTreeNode;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * An ITDataMartTreeModel manages a tree of IT Data marts and
 * folders of Metadata from a Metadata repository.
 */
public class ITDataMartTreeModel extends AbstractTreeModel {
    
  private static final long serialVersionUID = 1L;
  private ISimpleObjectHierarchyModel m_hierarchyModel = createDefaultHierarchyModel();
    
   
  /**
     * Creates a new ITDataMartTreeModel for the specified user context.
     * @param userContext The user context in which the model operates.
     */
  public ITDataMartTreeModel( UserContextInterface userContext )
  {
    super(userContext, null);
    
	// If the root folder cannot be read, `getFoldersRoot` has already shown the error and returns
	// null, and the model is left without a root.
	SimpleBrowseObject rootObj = getFoldersRoot();
	if (rootObj != null) {
      cFoldersRootTreeNode foldersRoot = new cFoldersRootTreeNode( rootObj );
      // The node's user object becomes a fixed marker string, while the browse object handed to
      // the constructor is kept separately.
      foldersRoot.setUserObject("ITDataMartsRootNode");
      foldersRoot.setTreeModel(this);
      setRoot( foldersRoot );
    }
  }
  
  /**
   * Replaces the hierarchy model created at construction. Passing null switches off the extra
   * children, the extra parents and the allows-children override, because every use checks for
   * null.
   */
  public void setAdditionalHierarchyModel(ISimpleObjectHierarchyModel hierarchyModel) {
      m_hierarchyModel = hierarchyModel;
   
  }


  /**
   * A parent is valid only when its ID appears among the child's parent IDs, so each call makes
   * the server fetch inside `getParentIDs`. Non-data nodes or a parent without an ID give false.
   */
  public boolean isValidParent(ITreeNode nodeParent, ITreeNode nodeChild)
  {
	if (!(nodeParent instanceof IDataTreeNode) || !(nodeChild instanceof IDataTreeNode))
      return false;
    
    String sNodeParentID = ((IDataTreeNode)nodeParent).getID();
    if (sNodeParentID == null)
      return false;
    
    // The child's data must be a `SimpleBrowseObject`; any other type fails this cast.
    SimpleBrowseObject childObject = (SimpleBrowseObject)((IDataTreeNode)nodeChild).getData();
    List lRealParentIDs = getParentIDs(childObject);
    for (Iterator iterParentIDs=lRealParentIDs.iterator(); iterParentIDs.hasNext(); ) {
      String sRealParentID = (String)iterParentIDs.next(); 
      if (sNodeParentID.equals(sRealParentID))
        return true;
    }
    return false;
  }
  
  
  
  /**
   * Children come from three sources. The root gets the IT data mart search results. Other folder
   * nodes backed by browse objects get their server contents. Any data node then also gets the
   * hierarchy model's children. A service or remote error is reported, and the items collected
   * before it are still added.
   */
  public void addChildren(ITreeNode parentNode)
  {
    List lChildren = new ArrayList();
    try {
      if (parentNode == getRoot()) {
    	  List itDataMarts = getITDataMarts();
    	  if (itDataMarts != null) {
    		  lChildren.addAll(itDataMarts);
    	  }
      }
      else if (parentNode.isFolder() && (parentNode instanceof SimpleBrowseObjectTreeNode)) {
    	  List subfolders = null, members = null;
    	  SimpleBrowseObject folder = ((SimpleBrowseObjectTreeNode)parentNode).getSimpleBrowseObject();
    	  // A group (the native type the data mart search asks for) is fetched as an object and
    	  // gives only members. Any other folder is browsed and gives both subfolders and members.
    	  if (folder.getBrowseObject().getNativeType().equals("Group")) {
    		  BrowseMetadataInterface browseFolder = m_server.browseFetch(folder.getISEntityKey(), null);
        	  // Marks the fetched group as a folder in its raw data.
        	  browseFolder.getRawData().put("isAFolder", "true");
    		  members = browseFolder.getMembers();
    	  }else {
    		  BrowseMetadataInterface browseFolder = m_server.browseFolder(folder.getISEntityKey(), null);
	          subfolders = browseFolder.getSubfolders();
	          members = browseFolder.getMembers();
    	  }
       if(subfolders != null) {
             int size = subfolders.size();
             for (int i=0; i<size; i++) {
                 BrowseMetadata browseMetadata = (BrowseMetadata)subfolders.get(i);
            	 String publicType = (String)browseMetadata.get("PublicType");
             }
             lChildren.addAll(subfolders);
           }
        
        if(members != null){
        	int size = members.size();
            for (int i=0; i<size; i++) {
                BrowseMetadata browseMetadata = (BrowseMetadata)members.get(i);
                BrowseMetadataInterface browseFolder = m_server.browseFetch(browseMetadata.getISEntityKey(), null);
                String publicType = (String)browseMetadata.get("PublicType");
            }
            lChildren.addAll(members);
             
           }
      }
    }
    catch (ServiceException ex) {
      // Errors are reported here rather than rethrown, so the parent node still receives whatever
      // children were gathered.
      MessageUtil.displayMessage(ex.getLocalizedMessage(), JOptionPane.ERROR_MESSAGE);
    }
    catch (RemoteException ex) {
      Workspace.handleRemoteException(ex);
    }
    
    if (!lChildren.isEmpty()) {
      for (Iterator iterChildren=lChildren.iterator(); iterChildren.hasNext(); ) {
        Object browseChildObject = iterChildren.next();
        BrowseMetadataInterface browseChild = (BrowseMetadataInterface)browseChildObject;
        // Wrapping each child makes IT data marts count as folders whatever their raw folder flag
        // says.
        SimpleBrowseObject simpleObj = new SimpleITDataMartBrowseObjectImpl(browseChild);
        if (isValidObject(simpleObj)) {
          ITreeNode childNode = createNode(simpleObj);
          addChild(childNode, parentNode);
        }
      }
    }
    if (parentNode instanceof IDataTreeNode) {
        if(m_hierarchyModel != null) {
          // The data of a data node must be a `SimpleObject` for the hierarchy model lookup.
          SimpleObject simpleObj = (SimpleObject)((IDataTreeNode)parentNode).getData();
          SimpleBrowseObject[] aChildren = m_hierarchyModel.getChildrenOf(simpleObj);
          for (int i=0; i<aChildren.length; i++) {
            if (isValidObject(aChildren[i])) {
              ITreeNode childNode = createNode(aChildren[i]);
              addChild(childNode, parentNode);
            }
          }
        }
      }
    }

  
  /**
   * For getting all the ITDataMarts in the metadatarepository
   * @return list of ITDataMarts
   */
  public List getITDataMarts()
  {
    // The filter asks for objects of type `Group` whose `PublicType` attribute is `ITDataMart`. On
    // failure the stack trace is printed and null is returned, which `addChildren` treats as no
    // children.
    Filter filter = new Filter("PublicType", 0, "ITDataMart");
    filter.setType("Group");

    try {
                return m_server.browseSearch(filter);
        } catch (ServiceException e) {
                e.printStackTrace();
        } catch (RemoteException e) {
                e.printStackTrace();
        }
    return null;
    
  }
  
  /**
   * Adds the new node under each of its parent nodes that is already populated. Unpopulated
   * parents are skipped because they will fetch their children from the server when they are first
   * filled.
   */
  public void addChild(IDataTreeNode nodeNew)
  {
    // Get the parents and add the child to them if they have already been populated.
    List lParentNodes = findParentNodes((SimpleBrowseObject)nodeNew.getData());
    for (Iterator iter=lParentNodes.iterator(); iter.hasNext(); ) {
      ITreeNode nodeParent = (ITreeNode)iter.next();
      if (nodeParent.isPopulated())
        addChild(nodeNew, nodeParent);
    }
  }
  

  
  /**
   * Any `SimpleBrowseObject` is re-wrapped as `SimpleITDataMartBrowseObjectImpl` before the base
   * class builds the node. Callers must pass a `SimpleBrowseObject`, since otherwise `node` stays
   * null.
   */
  @Override
  public ITreeNode createNode(Object userObject) {  
    DefaultMutableTreeNode node = null;
    
    if (userObject instanceof SimpleITDataMartBrowseObjectImpl) {
    	node = (DefaultMutableTreeNode)super.createNode(userObject);
    }else if(userObject instanceof SimpleBrowseObject) {
    	SimpleBrowseObject simpleBrowseObject = (SimpleBrowseObject)userObject;
		if(simpleBrowseObject.getPublicType().equals("ITDataMart")) {
		}
		// Rebuilds the wrapper from the underlying browse object so that an IT data mart is
		// treated as a folder.
		userObject = new SimpleITDataMartBrowseObjectImpl(simpleBrowseObject.getBrowseObject());
		node = (DefaultMutableTreeNode)super.createNode(userObject);
	}

    // The hierarchy model can only turn children on for a node the base class made a leaf; it
    // never turns them off.
    if (!node.getAllowsChildren() && (userObject instanceof SimpleObject) && m_hierarchyModel != null) {
      node.setAllowsChildren(m_hierarchyModel.areChildrenAllowed((SimpleObject)userObject));
    }
    
    return (ITreeNode)node;
  }
  
  /**
   * Looks up the nodes for each parent ID in the order `getParentIDs` returns them and joins the
   * results. An ID listed more than once contributes its nodes more than once.
   */
  public List findParentNodes(SimpleBrowseObject object)
  {
    List lParentNodes = new ArrayList();
    List lParentIDs = getParentIDs(object);
    for (Iterator iterParentIDs=lParentIDs.iterator(); iterParentIDs.hasNext(); ) {
      String sParentID = (String)iterParentIDs.next();
      lParentNodes.addAll(findNodes(sParentID));
    }
    return lParentNodes;
  }
  
  /**
   * Parent IDs are built in this order: the root folder ID for IT data mart groups, then the IDs
   * from the fetched `Groups` list, then either the root ID (for a parentless folder linked to it)
   * or the IDs of `Parents`, and finally the hierarchy model's parents.
   */
  private List getParentIDs(SimpleBrowseObject object)
  {
    List lParentIDs = new ArrayList();
    BrowseMetadataInterface browseObject = object.getBrowseObject();
    
    if (browseObject.getNativeType().equals("Group")) {
		// A group without a `PublicType` attribute would fail here, so groups are expected to
		// carry one.
		String publicType = (String)browseObject.get("PublicType");    	
    	if(publicType.equals("ITDataMart")) {
    		browseObject.getRawData().put("isAFolder", "true");
    		ITreeNode parentNode = (ITreeNode)getRoot();
			// Relies on the root being the `cFoldersRootTreeNode` that the constructor installs
			// when the root folder was read.
			SimpleBrowseObject rootFolder = ((cFoldersRootTreeNode)parentNode).getSimpleBrowseObject();
			lParentIDs.add(rootFolder.getID());
    	}
    }    
    
    try {
      // Attributes are read from a fresh server copy. If the fetch fails, the error is shown and
      // the original browse object is used instead.
      browseObject = m_server.browseFetch(browseObject.getISEntityKey(), null);
    }
    catch (ServiceException ex) {
      MessageUtil.displayMessage(ex.getLocalizedMessage(), JOptionPane.ERROR_MESSAGE);
    }
    catch (RemoteException ex) {
      Workspace.handleRemoteException(ex);
    }
    
    List groups = (List) browseObject.get("Groups");
    if (groups != null) {
      for (Iterator iter = groups.iterator(); iter.hasNext();) {
        BrowseMetadataInterface browseParent = (BrowseMetadataInterface) iter.next();
        lParentIDs.add(browseParent.get("Id"));
      }
    } 
    
    List lBrowseParents = browseObject.getParents();
    // A folder with no parents is placed under the root only if one of its `SoftwareComponents`
    // has the root's ID. For example, components with IDs A and the root ID add the root ID once
    // and stop. Parentless non-folders take the else branch and add nothing.
    if (lBrowseParents.isEmpty() && browseObject.isAFolder()) {
      List lSoftwareComponents = (List)browseObject.get("SoftwareComponents");
      if (lSoftwareComponents != null) {
        String sRootID = ((cFoldersRootTreeNode)getRoot()).getID();
        for (Iterator iter=lSoftwareComponents.iterator(); iter.hasNext(); ) {
          BrowseMetadataInterface softComp = (BrowseMetadataInterface)iter.next();
          if (sRootID.equals(softComp.get("Id"))) {
            lParentIDs.add(sRootID);
            break;
          }
        }
      }
    }
    else {
    	int i = 1;
    	 for (Iterator iter = lBrowseParents.iterator(); iter.hasNext();) {
           BrowseMetadataInterface browseParent = (BrowseMetadataInterface) iter.next();
           lParentIDs.add(browseParent.get("Id"));
         }	
    }    
   
    // Check to see if an additional data hierarchy model has been registered.  If so, query
    // it to find out the parents of this object and add them to the list of parents.
    if (m_hierarchyModel != null) {
      SimpleBrowseObject[] aParents = m_hierarchyModel.getParentsOf(object);
      for (int i=0; i<aParents.length; i++)
        lParentIDs.add(aParents[i].getID());
    }

    return lParentIDs;
  }

  /**
   * Works upward recursively. When none of the object's parent nodes is loaded yet, each of its
   * parents is made present first, and then the search is repeated. Every parent node found is
   * then expanded. Recursion stops at objects whose parent nodes already exist or that have no
   * parents.
   */
  public void addParentNodes(SimpleObject simpleObj)
  {
    SimpleBrowseObject simpleBrowseObj = getSimpleBrowseObject(simpleObj.getID(), simpleObj.getMetadataType());
    List lParentNodes = findParentNodes(simpleBrowseObj);
    if (lParentNodes.isEmpty()) {
      List lParents = simpleBrowseObj.getBrowseObject().getParents();
      if(m_hierarchyModel != null) {
        SimpleBrowseObject[] aParents = m_hierarchyModel.getParentsOf(simpleObj);
        for (int i=0; i<aParents.length; i++)
          lParents.add(aParents[i].getBrowseObject());
      }
      for (Iterator iterParents=lParents.iterator(); iterParents.hasNext(); ) {
        BrowseMetadataInterface browseParent = (BrowseMetadataInterface)iterParents.next(); 
        SimpleBrowseObject simpleParent = new SimpleBrowseObjectImpl(browseParent);
        addParentNodes(simpleParent);
      }
      lParentNodes = findParentNodes(simpleBrowseObj);
    }
    
    for (Iterator iterParents=lParentNodes.iterator(); iterParents.hasNext(); ) {
      ((ITreeNode)iterParents.next()).expand();
    }
  }
  
  /**
   * Fixed root node: it is always a folder, allows children, has no icon, and refuses renaming and
   * deletion by throwing.
   */
  private class cFoldersRootTreeNode extends SimpleBrowseObjectTreeNode
  {
    public cFoldersRootTreeNode( SimpleBrowseObject browseObject )
    {
      super(browseObject);
      setAllowsChildren(true);
      setEditable(false); 
    }
    
    public Icon getIcon()
    {
      return null;
    }
    
        public boolean isValidName(String sNewName)
        {
          throw new UnsupportedOperationException("This node cannot be renamed.");
        }
    
        public void rename(String sNewName)
    {
      throw new UnsupportedOperationException("This node cannot be renamed.");
    }
    
        public boolean delete()
        {
            throw new UnsupportedOperationException("This node cannot be deleted.");
        }

        public boolean isFolder()
        {
          return true;
        }
        
        public void update()
        {
          // Re-reads the root folder from the server; after a failure it holds null.
          m_simpleBrowseObject = getFoldersRoot();
        }
      }
  
  /**
   * Gets the server's root folder and browses its contents. Errors are reported and null is
   * returned.
   */
  private SimpleBrowseObject getFoldersRoot()
  {
    try {
      FolderInterface rootFolder = m_server.getRootFolder();
      BrowseMetadataInterface browseBIPService = m_server.browseFolder(rootFolder.getEntityKey(), null);
      return new SimpleBrowseObjectImpl(browseBIPService);
    }
    catch (ServiceException ex) {
      MessageUtil.displayMessage(ex.getLocalizedMessage(), JOptionPane.ERROR_MESSAGE);
    }
    catch (RemoteException ex) {
      Workspace.handleRemoteException(ex);
    }
    
    return null;
  }
  
  protected ISimpleObjectFilter createDefaultNodeFilter()
  {
    return new cDefaultTreeNodeFilter();
  }
      
   /**
    * Called by the field initializer of `m_hierarchyModel`, so it runs while each instance is
    * being constructed.
    */
   protected ISimpleObjectHierarchyModel createDefaultHierarchyModel()
  {
        return new MyHierarchyModel(m_server);
  }
  
  private class cDefaultTreeNodeFilter implements ISimpleObjectFilter
  {
     /**
      * Objects with metadata type `Tree` pass only when their public type is `Folder` or
      * `ITDataMart`. Every other metadata type passes unchanged.
      */
     public boolean accept( SimpleObject simpleObject )
         {
         if ("Tree".equals(simpleObject.getMetadataType()))
           {
           String publicType = simpleObject.getPublicType();
           if( !(publicType.equals("Folder") || publicType.equals("ITDataMart")))
             return false;
           else
             return true;
           }
           
         return true;
         }
   }
   
   
   /**
    * Uses the server-backed `SimpleObjectHierarchyModel` behaviour without changing it.
    */
   private class MyHierarchyModel extends SimpleObjectHierarchyModel
   {
     public MyHierarchyModel( ServerInterface server )
     {
       super(server);
     }
   }
}
