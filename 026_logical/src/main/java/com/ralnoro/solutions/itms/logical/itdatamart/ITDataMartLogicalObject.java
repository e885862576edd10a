/*
 * Represents a data mart that is stored as a metadata Group, and implements rename and delete for
 * it. Rename first checks the new name. It then opens a child server session that is rolled back
 * afterwards, finds the group's single parent folder, rejects a name already used beside that
 * folder and takes the folder's tree id. Next it renames that tree through a temporary object
 * store, and last it calls the base rename. Delete first removes the JFJob objects linked to jobs
 * and the physical tables found anywhere under the group's members. It then removes the members
 * themselves, and finally the group's first tree with its subfolders and members.
 */
package com.ralnoro.solutions.itms.logical.itdatamart;

import com.ralnoro.metadata.logical.BaseLogicalObject;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalObjectInterface;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.MemberInterface;
import com.ralnoro.metadata.logical.OperationUserInteractionInterface;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.logical.UtilMisc;
import com.ralnoro.metadata.logical.UtilPlatformServices;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Group;
import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ChildServerInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.solutions.itms.logical.PublicTypeUtil;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.List;

public class ITDataMartLogicalObject extends BaseLogicalObject implements MemberInterface
{
	public ITDataMartLogicalObject(Group mdo, TypeInterface type, Factory factory)
			throws RemoteException
	{
		super(mdo, type, factory);
		try
		{
			Group group = mdo;
			// The software components are read once with the flag set to true, and the result is
			// not kept. An MdException is only printed, so construction still succeeds.
			group.getSoftwareComponents(true);
		} catch (MdException e)
		{
			e.printStackTrace();
		}
	}
		
	/** 
	 * Renames the member and the member's trees from the metadata server
	 * for the specified operation interface
	 * 
	 * @param sName the name of the member to rename
     * @param opUI the operation interface to use
	 * @throws LogicalTypeException 
	 */
	public void rename(String sName, OperationUserInteractionInterface opUI)
	throws LogicalTypeException
	{
		try
		{
			// Do not allow the rename if it contains special characters
			if (!PublicTypeUtil.containInvalidChars(sName, 
					PublicTypeUtil.INVALID_CHARS_IN_NAME_FOR_TOKENIZER,
					PublicTypeUtil.TOKENIZER_DELIMITER_SPACE, 
					false))
			{
				// error message
				String msg = PublicTypeUtil.getInvalidCharsMsg();
				// Shown as an error dialog. The early return skips the folder rename and
				// super.rename, so nothing changes.
				MessageUtil.displayMessage(msg, javax.swing.JOptionPane.ERROR_MESSAGE);
				
				return;
			}
			
			// Make sure to handle name conflicts before trying to do it in the metadata
			// server in the proper folder.
			String sID = null;
			// A child session is used only to look up the parent folders. It is rolled back in the
			// finally block, so this lookup never commits anything.
			ChildServerInterface childServer = UtilPlatformServices.getUserContext().getAuthServer().newChild(true);
			try
			{
				// The lookup key joins the object id and its metadata type with a slash. For this
				// type that gives "<id>/Group".
				String infoSvcsKey = getID() + '/' + getTypeInterface().getMetadataType();
				MetadataInterface mi = childServer.fetch(infoSvcsKey, true);
				List parents = mi.getParents();
				// sID is set only when there is exactly one parent and it is a folder. In any
				// other case sID stays null for the tree query below.
				if (parents != null && parents.size() == 1)
				{
					Object parentObject = parents.get(0);
					if (parentObject instanceof FolderInterface)
					{
						FolderInterface parentFolder = (FolderInterface) parentObject;

						// check the parent of the parentFolder to find a duplicate subtree folder 
						FolderInterface topParentFolder = parentFolder.getParent();
						// The duplicate check looks in the grandparent folder, because the parent
						// folder is the one being renamed and its siblings live there. A clash
						// raises LogicalTypeException with the type's display name and the new
						// name.
						if (topParentFolder != null && topParentFolder.hasDuplicateSubfolder(sName))
						{
							LogicalTypeException loe =  new LogicalTypeException(
									UtilMisc.getMessage(com.ralnoro.metadata.logical.RB.getStringResource("BLO.DuplicateObjectFound.fmt.txt"),
									getTypeInterface().getDisplayType(), sName));
							throw loe;
						}

						// The parent folder's tree id is the id of the metadata tree that gets
						// renamed below.
						sID = ((Tree) parentFolder.getRepositoryEntity()).getId();
					}
				}
			} finally
			{
				childServer.rollback();
				childServer = null;
			}
			
			//do rename of its metadata trees
			MdObjectStore store = Workspace.getMdFactory().createObjectStore(null, "BaseLogicalObject:rename:" + getID());
			try
			{
				// Loads the Tree with id sID from the temporary store. The store is disposed in
				// the finally block whether or not the load succeeds.
				Root metadataObject = (Root) store.getFactory().getOMIUtil().getMetadataAllDepths(store, "Tree", sID, null, null, "", 8);
				
				// An update is written only when the name really changes. Renaming to the same
				// name sends nothing to the server.
				if (!sName.equals(metadataObject.getName()))
				{
					// rename
					metadataObject.setName(sName);		
					metadataObject.updateMetadataAll();
				}
			} catch (MdException ex)
			{
				// A write failure is reported to the user but not rethrown, so super.rename still
				// runs afterwards.
				MessageUtil.displayMetadataExceptionMessage(ex, "Writing");
			} finally
			{
				store.dispose();
			}
			
		} catch (RemoteException ex)
		{
			// A remote failure is handed to the workspace and execution falls through to
			// super.rename. A ServiceException is instead wrapped and stops the rename.
			Workspace.handleRemoteException(ex);
		} catch (ServiceException e)
		{
			throw new LogicalTypeException(e);
		}
		
		// Renames the object itself, and only after its folder tree has been handled.
		super.rename(sName, opUI);
	}
	
	/**
	 * Walks a member list depth first. For each Tree it gathers subtrees and members into one list
	 * and recurses. For each Job it deletes the logical object of every linked JFJob. For each
	 * PhysicalTable it deletes that table's logical object. Any other member is left for the
	 * caller to delete.
	 */
	private void deleteJobsAndTables(List members, OperationUserInteractionInterface deleteInterface)
	throws MdException, RemoteException, LogicalTypeException
	{
		int nSize = members.size();
		for (int i = 0; i < nSize; i++)
		{						
			Root member = (Root)members.get(i);
			
			if (member instanceof Tree)
			{
				List m = ((Tree) member).getSubTrees(true);
				// Adds the members into the list returned by getSubTrees, so subfolders come first
				// and then plain members.
				m.addAll(((Tree) member).getMembers(true));
				deleteJobsAndTables(m, deleteInterface);
			}
			else if (member instanceof Job)
			{
				// delete related JFJobs
				AssociationList lJFJobs = ((Job) member).getJFJobs();
				for (int j = 0; j < lJFJobs.size(); j++)
				{
					JFJob jfJob = (JFJob) lJFJobs.get(j);

					// Only JFJobs for which the factory returns a logical object are deleted. A
					// null result is skipped without error.
					LogicalObjectInterface loi = Factory.getInstance().getObject(jfJob);
					if (loi != null)
					{
						loi.delete(deleteInterface);
					}
				}
			}
			else if (member instanceof PhysicalTable)
			{
				LogicalObjectInterface loi = Factory.getInstance().getObject(member);
				if (loi != null)
				{
					loi.delete(deleteInterface);
				}
			}
		}
	}

	public boolean delete(OperationUserInteractionInterface deleteInterface)
			throws LogicalTypeException, RemoteException
	{
		// Refuses before any progress text is shown or any store is opened.
		if (!isDeleteAllowed())
			throw new UnsupportedOperationException("This object cannot be deleted.");
		MdObjectStore store = null;
		Root metadataObject = null;
		String progressText = getProgressMessageForDelete();
		deleteInterface.updateProgress(progressText);
		/* When folder is deleted, all subfolders, group objects in folder & subfolders
		 * are deleted. */
		try
		{
			MdFactory metadataFactory = getFactory().getMdFactory();
			store = Workspace.getMdFactory().createObjectStore(null, "ITDataMartObject:delete:" + getID());
			// Builds the group object from its name, type and id in a fresh store so that its
			// members can be read.
			metadataObject = (Root) store.getFactory().createComplexMetadataObject
				(store, getName(), getTypeInterface().getMetadataType(), getID());
			// delete members of the group: trees and all the non tree objects in the group
			List members = ((Group)metadataObject).getMembers();
			int nSize = members.size();
			// Jobs' JFJobs and tables are deleted first, through their logical objects. nSize is
			// taken before this call, so the loop below runs once for each original member.
			deleteJobsAndTables(members, deleteInterface);
			
            for (int i = 0; i < nSize; i++)
            {
                // Index 0 is read on every pass with a fixed count, so the loop expects each
                // deletion to move the next member to the front. Trees go through their logical
                // folder's delete, and other members are deleted directly from metadata.
                Root member = (Root)members.get(0);
                
                if (member instanceof Tree)
                {
                    com.ralnoro.metadata.logical.FolderInterface folder = (com.ralnoro.metadata.logical.FolderInterface)getFactory().getObject(member);
                    folder.delete(deleteInterface);
                }
                else
                    metadataFactory.deleteMetadataObject(member);
            }
			
            // delete the group's first tree along with its subfolders and members
            if (metadataObject.getTrees().size() > 0)
            {
                // Only the first tree of the group is handled. The steps are its subtrees first,
                // then its members, then the tree itself.
                Tree parent = (Tree)metadataObject.getTrees().get(0);
                
                // delete all the subtree folders
                List subTrees = parent.getSubTrees();
                int sizeSubTrees = subTrees.size();
                for (int i = 0; i < sizeSubTrees; i++)
                {
                	// Like the loop above, this reads index 0 each time and expects each folder
                	// delete to remove the subtree from this list.
                	Tree t = (Tree)subTrees.get(0);
                    com.ralnoro.metadata.logical.FolderInterface folder = (com.ralnoro.metadata.logical.FolderInterface)getFactory().getObject(t);
                    folder.delete(deleteInterface);
                }
                
            	// then delete all of its members
            	List pMembers = parent.getMembers();
            	int membersSize = pMembers.size();
            	for (int i = 0; i < membersSize; i++)
            	{
            		Root member = (Root)pMembers.get(0);
            		metadataFactory.deleteMetadataObject(member);
            	}

            	// The tree itself is deleted last, once its subfolders and members are gone.
            	metadataFactory.deleteMetadataObject(parent);
            }  
		} catch (MdException e)
		{
			MessageUtil.displayMetadataExceptionMessage(e, "Deleting");
		} finally
		{
			if (store != null)
				store.dispose();
		}
		// Returns true even after a metadata failure, which is only shown to the user. Only the
		// refusal or a thrown exception signals failure.
		return true;
	}
}
