package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.dataexplorer.OMRUtils;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.svcs.content.client.adapters.TreeModelAdapter;

import java.rmi.RemoteException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.swing.tree.TreeModel;

public class HCMTreeModelUtility {
	public static String SBIPROOT = "SBIP://METASERVER";
	
	/* Asset type for stored processes, information maps and reports in the SAS Content Server. */
	public static String WRS_TYPE = "Report";
	public static String STORED_PROCESS_TYPE = "StoredProcess";
	public static String IMAP_TYPE = "InformationMap.Relational";
	
	private final static LoggerInterface logger = HcmCoreUtil.getLogger( HCMTreeModelUtility.class );
	
	//Pointer for the tree model adapter in the httpSession. 
	public static String TREE_MODEL_ADAPTER = "TREE.MODEL.HCM.ADAPTER";
	
	/**
	 * Format the content server tree display to accommodate HCM.
	 * 
	 * @param model
	 * @param uci
	 * @return
	 * @throws RemoteException
	 */
	public static TreeModel formatHCMFolderSelector(TreeModel model, UserContextInterface uci) throws RemoteException{
		// A top-level folder gets the personal folder icon only when its text exactly equals the
		// user's name.
		String userName = uci.getName();
		TreeNode rootNode = (TreeNode) model.getRoot();
		rootNode.setExpandedImage(HCMContentUtility.ROOT_FOLDER_ICON);
		rootNode.setDefaultImage(HCMContentUtility.ROOT_FOLDER_ICON);
		rootNode.setNodeText("SAS Content");
		
		int rootChildren = rootNode.getChildCount();
		logger.debug("formatHCMFolderSelector() rootChildren: " + rootChildren);
		//Add the root content as root node. Preset display icons for root and children.
		for (int i=0; i < rootChildren; i++){
			TreeNode childNode = (TreeNode) rootNode.getChildAt(i);
			setNodeURL(childNode);
			//Set the icons for first level children.
			if(childNode.getNodeText().equals(userName)){
				childNode.setExpandedImage(HCMContentUtility.MY_FOLDER_ICON);
				childNode.setDefaultImage(HCMContentUtility.MY_FOLDER_ICON);
			} else {
				childNode.setExpandedImage(HCMContentUtility.DEFAULT_FOLDER_ICON);
				childNode.setDefaultImage(HCMContentUtility.DEFAULT_FOLDER_ICON);
			}
			
			//If this folder has children, set default icons for them.
			if(childNode.getChildCount() > 0){
				setChildrenIcon(childNode);
			}			
		}	
		
		return model;

	}
	
	/**
	 * Update the icons for a folder and its children.
	 * 
	 * @param node
	 */
	private static void setChildrenIcon(TreeNode node){
		int childCount = node.getChildCount();
		for(int i=0;i < childCount; i++){
			TreeNode childNode = (TreeNode) node.getChildAt(i);
			childNode.setDefaultImage(HCMContentUtility.DEFAULT_FOLDER_ICON);
			childNode.setExpandedImage(HCMContentUtility.DEFAULT_FOLDER_ICON);
			setNodeURL(childNode);
			if(childNode.getChildCount() > 0){
				setChildrenIcon(childNode);
			}
		}
	}
	
	/**
	 * Set the default URL based on the node name.
	 * @param node
	 */
	private static void setNodeURL(TreeNode node){
		node.setURL("javascript:setTreeSelectionPath('" + escapeJsString(SBIPROOT + node.getName()) + "')");
		logger.debug("setNodeURL() URL: " + SBIPROOT + node.getName());
		
	}
	
	/**
	 * Escape backslashes and single quotes for use inside a single-quoted script string.
	 * @param s
	 * @return
	 */
	private static String escapeJsString(String s){
		return s.replace("\\", "\\\\").replace("'", "\\'");
	}
	
	/**
	 * Utility method to change display tree and set the default content based on the type passed in.
	 * @param model
	 * @param contentType
	 * @param sci
	 * @return
	 */
	public static TreeModel loadTreeContent(TreeModel model, String contentType,  SessionContextInterface sci){
		TreeNode rootNode = (TreeNode) model.getRoot();
		//Call the recursive method for setting the content.
		setChildrenContent(rootNode, contentType, sci);
		return model;

	}
	
	/**
	 * Recursive method for setting the content in the tree.
	 * @param node
	 * @param contentType
	 * @param sci
	 */
	private static void setChildrenContent(TreeNode node, String contentType,  SessionContextInterface sci){
		
		// Processing is depth-first, and a folder's assets are added only after its subfolders are
		// done. Each child count is read before assets are added, so the new file nodes are never
		// descended into or searched.
		int childCount = node.getChildCount();
		logger.debug("setChildrenContent() childCount" + childCount);
		//For each child, test for more children and add the assets to it.
		for(int i=0; i<childCount; i++){
			//Get the current child.
			TreeNode childNode = (TreeNode) node.getChildAt(i);
			
			if (childNode.getChildCount() > 0) {
				//If there are more children call the method to decend.
				setChildrenContent(childNode, contentType, sci);				
			} 
			//On the way back up the recursive call, set the assets.
			setContentForFolder(childNode, sci, contentType );			
									
		}		
	}
	
	/**
	 * Get the specified assets by type in a folder and add them to the tree display.
	 * 
	 * @param node
	 * @param sci
	 * @param contentType
	 */
	private static void setContentForFolder(TreeNode node, SessionContextInterface sci, String contentType ){
		// A failure in one folder is logged and skipped. The remaining folders are still filled.
		try{
			String nodePath = SBIPROOT + node.getName();
			FolderInterface fi = OMRUtils.getFolderForPath(sci, new PathUrl(nodePath), false);
			logger.debug("setContentForFolder() nodePath" + nodePath);
			List<MetadataInterface> types = fi.getItemsByType(contentType);
			if(types!=null){
				for(int j=0;j<types.size();j++){
					MetadataInterface mi = types.get(j);
					PathUrl path = mi.getPathUrl();
					TreeNode fileNode = new TreeNode();
					fileNode.setText(mi.getName());
					fileNode.setName(path.getAbsolutePath());
					//Set the URL that will launch the selection method.
					setNodeURL(fileNode);
					//Set Icons based on type for the fileNode.
					if(contentType.equals(WRS_TYPE)){
						fileNode.setDefaultImage(HCMContentUtility.WRS_ICON);
						fileNode.setExpandedImage(HCMContentUtility.WRS_ICON);
					} else if(contentType.equals(IMAP_TYPE)){
						fileNode.setDefaultImage(HCMContentUtility.IMAP_ICON);
						fileNode.setExpandedImage(HCMContentUtility.IMAP_ICON);
					} else if(contentType.equals(STORED_PROCESS_TYPE)){
						fileNode.setDefaultImage(HCMContentUtility.STORED_PROCESS_ICON);
						fileNode.setExpandedImage(HCMContentUtility.STORED_PROCESS_ICON);
					}
					node.add(fileNode);
				}		
			}				
		} catch(Exception e){
			logger.error(e);
		}
				
	}
	
    /**
     * Returns null when no adapter has been stored. getSession() creates a session if none exists.
     */
    public static TreeModelAdapter getTreeModelAdapter(HttpServletRequest request){
	    HttpSession session = request.getSession();
	    if (session.getAttribute(TREE_MODEL_ADAPTER) == null){
		return null;
	    } else {
		return (TreeModelAdapter) session.getAttribute(TREE_MODEL_ADAPTER);
	    }	
	}
    
    /**
     * Stores the adapter under TREE_MODEL_ADAPTER, replacing any adapter already in the session.
     */
    public static void setTreeModelAdapter(TreeModelAdapter adapter,HttpServletRequest request){
	    HttpSession session = request.getSession();
	    session.setAttribute(TREE_MODEL_ADAPTER, adapter);
	}

}
