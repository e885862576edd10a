/*
 * Wraps a formula stored as a Document metadata object and adds two user-facing checks on top of
 * the base logical object. Deleting first follows metadata links from the formula to the columns
 * that use it, lists those columns as "column - table" and asks the user to confirm, and only then
 * hands off to the base delete. Renaming rejects names with invalid characters and checks the
 * items in the formula's single parent folder for a same-typed object with that name. It then
 * reads the object into a fresh store, sets the name, writes it back and refreshes this wrapper.
 */
package com.ralnoro.solutions.itms.logical.itformula;

import com.ralnoro.metadata.logical.BaseLogicalObject;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.MemberInterface;
import com.ralnoro.metadata.logical.OperationUserInteractionInterface;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.logical.UtilMetadata;
import com.ralnoro.metadata.logical.UtilMisc;
import com.ralnoro.metadata.logical.UtilPlatformServices;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.DataTable;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.FeatureMap;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.TextStore;
import com.ralnoro.metadata.remote.impl.PrimaryTypeImpl;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ChildServerInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.solutions.itms.logical.PublicTypeUtil;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.Workspace;

import java.awt.Cursor;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;

public class ITFormulaLogicalObject extends BaseLogicalObject
	implements MemberInterface
{
	public ITFormulaLogicalObject(Document mdo, 
										TypeInterface type, 
										Factory factory)
		throws RemoteException
	{
		super(mdo, type, factory);
	}

	/**
     * Deletes the associated metadata object.
     */
    public boolean delete(OperationUserInteractionInterface userInteraction)
		throws LogicalTypeException
		, RemoteException
    {
    	// Any exception thrown inside, including one from the base delete, is caught here and the
    	// method falls through to return false; the finally block restores the default cursor on
    	// every path, including the early returns.
    	try{		
			//	Check for dependant Columns
       		boolean bDelete = false;
			MdObjectStore store = _factory.getMdFactory().createObjectStore();
			// The Root read through this store is the formula's own metadata object, which is
			// where the dependency walk below starts.
			Root m_FormulaDocument = UtilMetadata.getJOMAObjectFromLogicalObject(this, store);
			
			Workspace.getWorkspace().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			
			
			// The template asks one fetch to follow four links: the formula's UsedByPrototypes,
			// each TextStore's AssociatedTransformation, each FeatureMap's FeatureTargets and each
			// Column's Table, so the loops below and the name builder can navigate the result.
			String formulaTemplate = "<Templates><Document><UsedByPrototypes/></Document><TextStore><AssociatedTransformation/></TextStore><FeatureMap><FeatureTargets/></FeatureMap><Column><Table/></Column></Templates>";		
			Workspace.getMdFactory().getOMIUtil().getMetadataAllDepths(m_FormulaDocument,null,null,formulaTemplate,
					12, false);

			List columns = new Vector(10);
			
			// The walk goes from the formula to the text stores that use it, then to their feature
			// maps, then to the maps' targets; entries of other types are skipped at each level,
			// and only targets whose metadata type is Column, ignoring case, are collected.
			AssociationList useByPrototypes = m_FormulaDocument.getUsedByPrototypes(false);
			Iterator iterator = useByPrototypes.iterator();
			while(iterator.hasNext()){
				Object objTextStore = iterator.next();
				if(objTextStore instanceof TextStore){
					TextStore textStore = (TextStore)objTextStore;
					AssociationList transformations = textStore.getAssociatedTransformations(false);
					Iterator transformationIterator = transformations.iterator();
					while(transformationIterator.hasNext()){
						Object objFeatureMap = transformationIterator.next(); 
						if(objFeatureMap instanceof FeatureMap){
							FeatureMap featureMap = (FeatureMap)objFeatureMap;
							AssociationList featureTargets = featureMap.getFeatureTargets(false);
							Iterator targetIterator = featureTargets.iterator();
							while(targetIterator.hasNext()){	
								Root objColumn = (Root)targetIterator.next();
								if(objColumn.getCMetadataType().equalsIgnoreCase("Column")){
									columns.add(objColumn);
								}
							}
						}
					}
					
				}
			}	

					
        	List names = getListOfNameFromColumnsToDisplay(columns);
			if(names.size()>0){
					String sMessage = RB.getStringResource("ITFormulaExpressionPanel.DependantColumnsDelete.txt"); 
					String sTitle = RB.getStringResource("ITFormulaExpressionPanel.DependantColumnsDelete.Title.txt"); 
					// If the answer is neither YES nor NO, for example when the dialog is closed,
					// bDelete keeps its false value and the delete is cancelled.
					int option = MessageUtil.displayListMessage(sMessage, names, sTitle, 2, 0);
					if (option == JOptionPane.NO_OPTION)
					{
						bDelete = false;
					}
					else if (option == JOptionPane.YES_OPTION)
					{
						bDelete = true;
					}
			}
			else{
				// With no dependent columns the delete goes ahead without asking the user.
				bDelete = true;
			}			
			if(!bDelete){
				return false;
			}
			
			return super.delete(userInteraction);				
					
		
			
		}catch(Exception e){
			System.out.println(e.getStackTrace());
		}finally{
			Workspace.getWorkspace().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			
		}
		return false;		
    }
    
 	/**
 	 * Builds one display string per Column in the list, in list order; entries that are not
 	 * Columns are skipped, so the result can be shorter than the input. A column named Amount in
 	 * table Sales becomes "Amount - Sales"; one with no table becomes just "Amount".
 	 */
 	public List getListOfNameFromColumnsToDisplay (List colList)
		throws MdException, RemoteException
	{
		int colSize = colList.size();
		List names = new ArrayList(colSize);
		for(int k=0; k<colSize; k++)
		{
			Object obj = colList.get(k);
			Column col = null;
			if(obj instanceof Column)
			{
				col = (Column)obj;
			}
			if(col != null)
			{
				DataTable table = col.getTable();
				String textToShow = col.getName();
				if(table != null)
				{
					textToShow = textToShow + " - " + table.getName();
				}	
				names.add(textToShow);
			}
		}
		return names;
	}
	
	public void rename (String sName, OperationUserInteractionInterface userInteraction)
		throws LogicalTypeException
	{
		// Renaming to the current name does nothing; the comparison is case-sensitive, so a change
		// of case alone still goes through.
		if(sName.equals(getName()))
		{
			return;
		}
		try
		{
			// When this check returns false, the invalid-characters message is shown and the
			// method returns without renaming or throwing.
			if(!PublicTypeUtil.containInvalidChars(sName, PublicTypeUtil.INVALID_CHARS_IN_NAME_FOR_TOKENIZER, PublicTypeUtil.TOKENIZER_DELIMITER_SPACE, false))
			{
				String msg = PublicTypeUtil.getInvalidCharsMsg(); 	
				MessageUtil.displayMessage(msg,
								   JOptionPane.ERROR_MESSAGE);
				return;
			}
			// The child session is used here only to read folder contents; the finally block rolls
			// it back whether the check passes or throws.
			ChildServerInterface childServer = UtilPlatformServices.getUserContext().getAuthServer().newChild(true);
			try
			{
				// The lookup key is the object ID and the metadata type joined by a slash; for
				// example ID A1 and type Document give "A1/Document".
				String infoSvcsKey = getID() + '/' + getTypeInterface().getMetadataType();
				MetadataInterface mi = childServer.fetch(infoSvcsKey, true);
				List parents = mi.getParents();
				// The duplicate check runs only when the object has exactly one parent and that
				// parent is a folder; otherwise the rename proceeds without it.
				if(null != parents && parents.size() == 1)
				{
					Object parentObject = parents.get(0);
					if(parentObject instanceof FolderInterface)
					{
						FolderInterface parentFolder = (FolderInterface)parentObject;
						if(null != parentFolder)
						{
							List members = parentFolder.getItems();
							for(int i=0; i<members.size();i++)
							{
								MetadataInterface member = (MetadataInterface)(members.get(i));
								// A sibling counts as a duplicate only if its public type and
								// metadata type match ignoring case and its name matches exactly;
								// the thrown exception is not caught below and reaches the caller
								// with the display type and the new name.
								if(((PrimaryTypeImpl)member.getRepositoryEntity()).getPublicType().equalsIgnoreCase(getTypeInterface().getPublicType()) 
								&& member.getType().equalsIgnoreCase(getTypeInterface().getMetadataType())
								&& member.getName().equals(sName))
								{
									LogicalTypeException loe = new LogicalTypeException(
											UtilMisc.getMessage(RB.getStringResource("ITFormulaLogicalObject.DuplicateObjectFound.fmt.txt"), 
													getTypeInterface().getDisplayType(), sName));
									throw loe;
								}	
							}
						}
					}
				}
			}
			finally 
			{
				childServer.rollback();
				childServer = null;
			}
			// A separate store, named after this object's ID, holds the fresh read and is disposed
			// in the finally block even when the write fails.
			MdObjectStore store = Workspace.getMdFactory().createObjectStore(null, "BaseLogicalObject:rename:" + getID());
			try
			{
				Root metadataObject = (Root)store.getFactory().getOMIUtil().getMetadataAllDepths(store,
					getTypeInterface().getMetadataType(),
					getID(),
					null,
					null,
					"",
					8);
	
				metadataObject.setName(sName);
				metadataObject.updateMetadataAll();
				// The refresh runs only after updateMetadataAll succeeds; a metadata error skips
				// it and is shown to the user as a writing error instead of being thrown.
				refresh(metadataObject);
			}
			catch(MdException ex)
			{
				MessageUtil.displayMetadataExceptionMessage(ex, "Writing");
			}
			finally
			{
				store.dispose();
			}
		}
		catch(RemoteException ex)
		{
			// Remote errors go to the workspace handler and are not rethrown, whereas service
			// errors, such as a failed folder fetch, are wrapped in a LogicalTypeException.
			Workspace.handleRemoteException(ex);
		}		
		catch(ServiceException e)
		{
			throw new LogicalTypeException(e);
		}
	}					
	
	
}
