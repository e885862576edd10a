package com.ralnoro.solutions.profitability.client.ui;

import com.ralnoro.solutions.profitability.client.ui.viewers.TreeContent;
import com.ralnoro.solutions.profitability.common.core.data.metadata.MetadataTree;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Repository;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;

import java.util.Iterator;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;

/**
 * SelectLastRepositoryAndLibrary keeps track of most recently opened repository and library
 *
 */
public final class SelectLastRepositoryAndLibrary {

	/**
     * This method returns the last accessed {@link SASLibrary}
     * @return
	 */
	public static SASLibrary getLastUsedLibrary() {
		return lastLibrary;
	}
	/**
     * This method sets the last accessed {@link SASLibrary}
     * @param newSASLibrary
	 */
	public static void setLastUsedLibrary(SASLibrary newSASLibrary) {
		lastLibrary = newSASLibrary;
	}
	
	/**
     * This method returns the last accessed {@link Repository}
	 * @return
	 */
	public static Repository getLastUsedRepository() {
		return lastRepository;
	}
	
	/**
     * This method sets the last accessed {@link Repository}
     * @param newRepository
	 */
	public static void setLastUsedRepository(Repository newRepository) {
		lastRepository = newRepository;
	}


	/**
     * Open and Select the previously selected repository and library
     * @param availableTrees repositories tree and library element tree - library elements
     *        for the SASLibrary will be added only as children (without grandchildren)
     *        and the passed availableTrees contain the proper data.
	 * @throws ProfitabilityManagementException 
	 */
	public static void openLastUsedRepositoryAndLibrary(TreeViewer availableTrees) throws ProfitabilityManagementException {
		// Nothing is restored until both a repository and a library have been recorded.
		if (lastRepository != null && lastLibrary != null) {
			
	        Object nodes[] =  availableTrees.getExpandedElements();
	     	for(int i = 0; i < nodes.length; i++) {
	    		Object el = nodes[i];
	    		// Every expanded element is assumed to be a MetadataTree; any other type throws
	    		// ClassCastException.
	    		MetadataTree lastselectedLibraryTree =(MetadataTree)el;
	    		
	    		for( Iterator iter = lastselectedLibraryTree.getSubTrees().iterator(); iter.hasNext(); ) {
	    			Object element = iter.next();
	    			
	    			if (element instanceof SASLibrary) {
		    			// Libraries match by compareTo, not identity, so an equal library from a
		    			// reloaded tree still matches.
		    			if (SelectLastRepositoryAndLibrary.getLastUsedLibrary().compareTo(element) == 0) {
		    				TreeContent content = (TreeContent)availableTrees.getContentProvider();
		    				// The node is looked up again by database id so the viewer expands and
		    				// selects its own element.
		    				Object newNode = content.findByDatabaseId( ((SASLibrary)element).getId() );

		    				availableTrees.expandToLevel(newNode, 1);
		    				
		    				availableTrees.getControl().setFocus();
		    				StructuredSelection selection = new StructuredSelection(newNode);
		    				availableTrees.setSelection(selection, true);
		    				// This break leaves only the inner loop, so later expanded trees are
		    				// still searched and a later match takes the selection.
		    				break;
		    			} 
	    			}
	    		}
	    	}
		}
	}

	/**
     * The last accessed {@link SASLibrary}
	 */
	private static SASLibrary lastLibrary = null;

	/**
     * The last accessed {@link Repository}
	 */
	private static Repository lastRepository = null;
}
