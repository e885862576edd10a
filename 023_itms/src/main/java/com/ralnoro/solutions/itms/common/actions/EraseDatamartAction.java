/*
 * Erases an IT data mart chosen in the workspace, but only after the user confirms and only when
 * nothing in its folder is locked. actionPerformed loads the mart's metadata group through an
 * OMRAdapter, resolves it to an ITDataMart and gathers its libraries for the confirmation list. It
 * then walks the mart's folder tree with isAnyObjectInUse. The erase runs in EraseRunnable, which
 * is handed to an OpRequestUI that also acts as its message displayer. The runnable shares the
 * same adapter and leaves a success flag and a message list, which actionPerformed reads after
 * execute.
 */
package com.ralnoro.solutions.itms.common.actions;

import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalObjectInterface;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.OperationUserInteractionInterface;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Group;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.solutions.itms.common.util.CommonResource;
import com.ralnoro.solutions.itms.models.data.ITDataMart;
import com.ralnoro.solutions.itms.models.data.ITDelete;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.utils.LibraryUtil;
import com.ralnoro.wadmin.visuals.OperationUIAdapter;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.OpRequestUI;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.WsAppServerCodeException;
import com.ralnoro.workspace.WsAppServerFailException;
import com.ralnoro.workspace.WsLockManager;
import com.ralnoro.workspace.WsMessageDisplayer;
import com.ralnoro.workspace.models.impl.SimpleBrowseObjectImpl;

import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EraseDatamartAction extends WsAbstractAction
{
    private static final long serialVersionUID = 1L;
    private static final WAdminResource bundle =
    	WAdminResource.getBundle(EraseDatamartAction.class);
    /**
     * Identifies the data mart to erase; when it is null, actionPerformed does nothing.
     */
    private SimpleBrowseObjectImpl m_simpleObjectITDataMart = null;

    public EraseDatamartAction(SimpleBrowseObjectImpl simpleObjectImpl) {
		super(bundle, "Action.EraseDataMart", 256);
		this.m_simpleObjectITDataMart = simpleObjectImpl;
	}

	/**
     * Asks the user to confirm the erase, makes sure that no object
     * within the data mart is locked, and then erases the data mart.
     */
    public void actionPerformed(ActionEvent actionEvent) {
    	if (this.m_simpleObjectITDataMart != null) {
        	OMRAdapter omr = null;
        	ITDataMart itDataMart = null;
    		try {
                MdFactory factory = Workspace.getMdFactory();
                BaseModel baseModel = new BaseModel();
                omr = new com.ralnoro.etl.models.impl.OMRAdapter(baseModel, factory, this.getClass().getName());
                
                // The browse object's ID is looked up as a "Group" metadata object, and the
                // template lookup on the next line turns that group into the ITDataMart model.
                Group mdo_Group = (Group)omr.acquireOMRObject(this.m_simpleObjectITDataMart.getID(), 
                		"Group");
                itDataMart = (ITDataMart)omr.acquireObjectUsingTemplate(mdo_Group);
                
                // get a list of all libraries to be erased
            	List librariesToErase = 
                	ITMSDataUtil.fetchAllLibrariesForITDataMart(omr, itDataMart);
            	// With libraries present, the confirmation lists each library's path. For example,
            	// two libraries produce a two-entry pathList shown under the formatted confirm
            	// message.
            	if (librariesToErase.size() > 0) {
	            	List pathList = new ArrayList(librariesToErase.size());
	            	for (int i=0;i<librariesToErase.size();i++) {
	            		String path = LibraryUtil.getLibraryPath((SASLibrary)librariesToErase.get(i));
	            		pathList.add(path);
	            	}
            		String sMessage = bundle.formatString("EraseDatamartAction.ConfirmErase.fmt", //$NON-NLS-1$
                            this.m_simpleObjectITDataMart.getName());
	                String sTitle = bundle.getString("EraseDatamartAction.ConfirmErase.Title.txt"); //$NON-NLS-1$

	            	int response = MessageUtil.displayListMessage(sMessage, pathList, sTitle,
	            			3, 0);
	            	// A response of 1 ends the action before any lock check or erase takes place.
	            	if (response == 1) {
	            		return;
	            	}
            	} else {
	            		// no libraries, make sure the user wants to erase
	                    int response = MessageUtil.displayMessage(bundle.formatString("EraseDatamartAction.ConfirmEraseWithNoLibraries.fmt", //$NON-NLS-1$
	                            this.m_simpleObjectITDataMart.getName()), bundle.getString("EraseDatamartAction.ConfirmErase.Title.txt"), //$NON-NLS-1$
	                        3, 0);

	                    if (response == 1)
	                    {
	                    	return;
	                    }
            	}
            	
            	// make sure that everything in the datamart is unlocked.
                IFolder folder = itDataMart.getFolder();
                // The lock check runs on the folder tree behind the mart's IFolder, reached
                // through the same adapter.
                Tree tree = (Tree)omr.acquireOMRObject(folder.getID(), "Tree");
                if (isAnyObjectInUse(tree)) {
                	return;
                }
                
                OpRequestUI request = 
                	new OpRequestUI(bundle.getString("EraseDatamartAction.ProgressBar.txt")); //$NON-NLS-1$
                request.setProgressShownOnStatusBar(false);
                // The request is passed both as executor and as the runnable's message displayer,
                // so any metadata delete prompts raised in run go through it.
                EraseRunnable erase = new EraseRunnable(librariesToErase, omr, itDataMart, request);
                request.execute(erase);
                
                // Show the failure or the results of the erase
                if (!erase.getReturnValue())
                {
                	MessageUtil.displayMessage(bundle.getString("EraseDatamartAction.Failed.txt"),  //$NON-NLS-1$
                			CommonResource.getString("Common.Fail.txt"), 0); //$NON-NLS-1$
                } else {
	                // The list is sorted inside getMessageList, so the results appear in natural
	                // order rather than in the order the erase produced them.
	                List messageList = erase.getMessageList();				
					if (messageList != null && messageList.size() > 0) {
						MessageUtil.displayListMessage(
								bundle.getString("EraseDatamartAction.EraseResults.txt"), //$NON-NLS-1$
								messageList, 1);
				    }
                }
                
    		} catch (RemoteException e) {
    			// Failures while loading the mart or its libraries are only printed, and nothing
    			// is erased.
    			e.printStackTrace();
            } catch (com.ralnoro.metadata.remote.MdException e) {
            	e.printStackTrace();
            } finally {
            	if (omr != null) {
            		// The adapter is disposed only here, after the runnable that shares it has
            		// been executed.
            		omr.dispose();
            	}
            }
    	}
    }

    /**
     * Depth-first search for the first locked object under a tree. Direct members are checked
     * before subtrees, and the first locked member triggers a message and a true result. Errors
     * reading the members list make the answer false. For example, if a root has no locked members
     * but one subtree holds a locked table, the method reports that table by name and returns
     * true.
     */
    private boolean isAnyObjectInUse(Tree tree)
    {
    	if (tree == null) {
    		return false;
    	}
    	
    	// 1. check direct members
    	AssociationList members = null;
    	try {
    		members = tree.getMembers();
    	} catch (Exception e) {
    		return false;
    	}
    	for (int i=0;i<members.size();i++) {
    		Root member = (Root)members.get(i);
    		// A member whose ID cannot be read, or whose ID is empty, is skipped rather than
    		// treated as locked.
    		String id = null;
    		try {
    			id = member.getId();
    		} catch (Exception e) {
    			id = null;
    		}
    		if ((id != null) && (id.length() > 0)) {
    			if (WsLockManager.getInstance().isLocked(id)) {
	    			String name = id;
	    			try {
		    			// Tables are named by table name, other members by their metadata name,
		    			// and any failure falls back to the ID.
		    			if (member instanceof PhysicalTable) {
		    				name = ((PhysicalTable)member).getTableName();
		    			} else {
		    				name = member.getName();
		    			}
	    			} catch (Exception e) {
	    				name = id;
	    			}
	    			MessageUtil.displayMessage(bundle.formatString("EraseDatamartAction.ObjectInUse.fmt", name),  //$NON-NLS-1$
	    					2);
	        		return true;
    			}
    		}
    	}
    	// 2. check subtrees
    	AssociationList subTrees = null;
    	try {
    		// A failure to read subtrees leaves subTrees null, so only the direct members count.
    		subTrees = tree.getSubTrees();
    	} catch (Exception e) {
    	}
    	if (subTrees != null && subTrees.size() > 0) {
    		for (int i=0;i<subTrees.size();i++) {
    			if (isAnyObjectInUse((Tree)subTrees.get(i))) {
    				return true;
    			}
    		}
    	}
    	return false;
    }
    
	/**
	 * The runnable used to perform the delete of the data mart.
	 */
	class EraseRunnable implements Runnable
	{
		/**
		 * These fields are shared with actionPerformed, which reads m_retVal and m_messageList
		 * once execute has run this runnable.
		 */
		List m_librariesToErase = null;
		OMRAdapter m_omr = null;
		ITDataMart m_itDataMart = null;
		/**
		 * Starts true, so if an exception is thrown before eraseDataMart returns, the caller does
		 * not show its failure message and relies on the exception dialog shown in run.
		 */
		boolean m_retVal = true;
		List m_messageList;
		WsMessageDisplayer m_msgDisplay;

		public EraseRunnable(List libraries, OMRAdapter omr_adapter, ITDataMart itDM, WsMessageDisplayer msgDisplay)
		{
			this.m_librariesToErase = libraries;
			this.m_omr = omr_adapter;
			this.m_itDataMart = itDM;
			this.m_msgDisplay = msgDisplay;
		}

		public boolean getReturnValue()
		{
			return m_retVal;
		}
		
		public List getMessageList()
		{
			// Sorting happens in place on each call, so the stored list itself is reordered.
			if (this.m_messageList != null) {
				Collections.sort(this.m_messageList);
			}
			return m_messageList;
		}

		public void run()
		{
			ITDelete erase = null;
			
			try
			{
				erase = new ITDelete(this.m_omr, this.m_itDataMart);
	    		// ITDelete erases the libraries first, and its message list is kept so that the
	    		// metadata outcome can be appended to it.
	    		this.m_retVal = erase.eraseDataMart(this.m_librariesToErase);
	    		this.m_messageList = erase.getMessageList();
	            
				OperationUserInteractionInterface opUI = 
					new OperationUIAdapter(this.m_msgDisplay);
				// The mart's group is fetched again so the logical metadata layer can delete it,
				// passing user prompts through the request's displayer.
				Group mdoGroup = (Group)m_omr.acquireOMRObject(this.m_itDataMart);
				LogicalObjectInterface dm = Factory.getInstance().getObject(mdoGroup);
				String msg;
				if (dm.delete(opUI)) {
					msg = bundle.formatString("EraseDatamartAction.DataMartMetadataHasBeenErased.msg.fmt", this.m_itDataMart.getName()); //$NON-NLS-1$
				} else {
					msg = bundle.formatString("EraseDatamartAction.DataMartMetadataHasNotBeenErased.msg.fmt", this.m_itDataMart.getName()); //$NON-NLS-1$
				}
				// Exactly one line on whether the group metadata was deleted is appended after the
				// library messages.
				this.m_messageList.add(msg);
			} catch (com.ralnoro.metadata.remote.MdException e) {
				// Each failure is both printed and shown to the user under the shared erase-failed
				// title.
				e.printStackTrace();
				MessageUtil.displayMetadataExceptionMessage(e, bundle.getString("EraseDatamartAction.Failed.txt")); //$NON-NLS-1$
			} catch (RemoteException e) {
				e.printStackTrace();
				MessageUtil.displayRemoteExceptionMessage(e);
			} catch (com.ralnoro.workspace.WsAppServerCodeException e) {
				e.printStackTrace();
				MessageUtil.displayMessage(e.getLocalizedMessage(),  bundle.getString("EraseDatamartAction.Failed.txt"),  //$NON-NLS-1$
						1);
			} catch (com.ralnoro.workspace.WsAppServerFailException e) {
				e.printStackTrace();
				MessageUtil.displayMessage(e.getLocalizedMessage(),  bundle.getString("EraseDatamartAction.Failed.txt"),  //$NON-NLS-1$
						1);
			} catch (SQLException e) {
				e.printStackTrace();
				MessageUtil.displayMessage(e.getLocalizedMessage(),  bundle.getString("EraseDatamartAction.Failed.txt"),  //$NON-NLS-1$
						1);
			} catch (LogicalTypeException e) {
				e.printStackTrace();
				MessageUtil.displayMessage(e.getLocalizedMessage(),  bundle.getString("EraseDatamartAction.Failed.txt"),  //$NON-NLS-1$
						1);
			}
		}
	}
}
