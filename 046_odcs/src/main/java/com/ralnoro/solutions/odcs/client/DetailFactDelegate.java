package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DetailFactDTO;
import com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.services.DetailFactFinder;
import com.ralnoro.solutions.odcs.client.services.DetailFactManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.List;

/**
 * A thin client to create/read/delete detail fact DTO objects and
 * information about detail fact locations.
 * <p>
 * The operations available are:<br>
 * <ul>
 *   <li>Detail fact table creation, lookup and deletion
 *   <li>Bulk creation and import
 *   <li>Deletion by temp table, dimension member ids or source
 *   <li>Counting the facts
 *</ul>
 * <p>
 * This can be used as either <em>anonymous</em> or <em>authenticated</em>.
 * This determination is made as follows:
 * <ul>
 *   <li>if this constructor is passed a SecurityContext, it will be used
 *     as the user who initiated the activity
 *   <li>if this contructore is passed <code>null</code>, it will select
 *     <em>anonymous</em> access to the service and allow the service
 *     layer to authenticate.
 * </ul>
 */
public final class DetailFactDelegate {

    /**
     * A null value means anonymous access and is forwarded as is by every overload without a
     * context parameter.
     */
    private final SecurityContext security;
    /**
     * The manager and finder are separate services, each looked up lazily on its first use.
     */
    private DetailFactManager mngr = null;
    private DetailFactFinder fndr = null;
    
    /**
     * Create a new delegate for <em>anonymous access</em>.
     */
    public DetailFactDelegate() {
    	this(null);
    }

    /**
     * Create a new delegate for use with an SecurityContext.
     *
     * @param sec the user's SecurityContext
     */
    public DetailFactDelegate(SecurityContext sec) {
    	this.security = sec;
    }


    /**
     * Create a detail fact table for use.
     */

    public int createDetailFactTable ( String ds, String tableName,
                                                List dimIds ) {
        return this.createDetailFactTable ( ds, tableName, dimIds, this.security );
    }

    /**
     * Create a detail fact table for use.
     */
    public int createDetailFactTable ( String ds, String tableName,
                                                List dimIds, SecurityContext sec ) {
        try {
            DetailFactManager mngr = this.getMngr();
            return mngr.createDetailFactTable ( ds, tableName, dimIds, sec );
        }
        catch ( java.rmi.RemoteException x ) {
            throw new ODCSRuntimeException ( x );
        }
    }

    /**
     * Find a detail fact location by id.
     */
    public DetailFactLocationDTO findDetailFactLocation ( int id ) {
        return this.findDetailFactLocation ( id, this.security );
    }

    /**
     * Find a detail fact location by id.
     */
    public DetailFactLocationDTO findDetailFactLocation ( int id, SecurityContext sec ) {
        try {
            // Lookups go through the finder service, while changes go through the manager.
            DetailFactFinder fndr = this.getFinder();
            return fndr.findDetailFactTable ( id, sec );
        }
        catch ( java.rmi.RemoteException x ) {
            throw new ODCSRuntimeException ( x );
        }
    }
    /**
     * Delete the detail fact table of the given location.
     */

    public void deleteDetailFactTable ( int id ) {
        this.deleteDetailFactTable ( id, this.security );
    }
    /**
     * Delete the detail fact table of the given location.
     */

    public void deleteDetailFactTable ( int id, SecurityContext sec ) {
        try {
            DetailFactManager mngr = this.getMngr();
            mngr.deleteDetailFactTable( id, sec );
        }
        catch ( java.rmi.RemoteException x ) {
            throw new ODCSRuntimeException ( x );
        }
    }

    /**
     * Returns nothing, so any DTOs the options ask for are not passed back to the caller.
     */
    public void createFacts(int detailFactLocationId, DetailFactDTO[] facts, CreateOptions opts) {
        this.createFacts(detailFactLocationId, facts, opts, this.security );
     }

    /**
     * Create new detail facts in the given detail fact location.
     *
     * @param facts the new objects to add to the model
     * @param opts objects affecting the behavior of the call
     */
    public void createFacts(int detailFactLocationId, DetailFactDTO[] facts,
            CreateOptions opts, SecurityContext sec ) {
        try {
            DetailFactManager mngr = this.getMngr();
            mngr.createFacts( detailFactLocationId, facts, opts, sec );
        }
        catch ( java.rmi.RemoteException x ) {
            throw new ODCSRuntimeException ( x );
        }
     }

    public void importFacts(int detailFactLocationId, String tempTable, CreateOptions opts) {
    this.importFacts(detailFactLocationId, tempTable, opts, this.security );
    }

   /**
    * Import detail facts from a temp table into the given detail fact location.
    *
    * @param tempTable the table holding the facts to import
    * @param opts objects affecting the behavior of the call
    */
   public void importFacts(int detailFactLocationId, String tempTable,
           CreateOptions opts, SecurityContext sec ) {
       try {
           DetailFactManager mngr = this.getMngr();
           mngr.importFacts( detailFactLocationId, tempTable, opts, sec );
       }
       catch ( java.rmi.RemoteException x ) {
           throw new ODCSRuntimeException ( x );
       }
    }

    /**
     * Delete the detail facts listed in a temp table.
     *
     *@param tempTable the table holding the facts to delete.
     */

    public void deleteFacts ( int detailFactLocationId, String tempTable, DeleteOptions opts ) {
    	// Each deleteFacts overload maps to a different service operation, chosen by its argument
    	// types. A String second argument selects deletion by temp table.
    	this.deleteFacts ( detailFactLocationId, tempTable, opts, this.security);
    }

    /**
     * Delete the detail facts listed in a temp table.
     *
     *@param tempTable the table holding the facts to delete.
     */

    public void deleteFacts ( int detailFactLocationId, String tempTable, DeleteOptions opts,
                                               SecurityContext sec) {
        try {
            DetailFactManager mngr = this.getMngr();
            mngr.deleteFacts( detailFactLocationId, tempTable, opts, sec );
        }
        catch ( java.rmi.RemoteException x ) {
            throw new ODCSRuntimeException ( x );
        }
    }
 
    /**
     * Delete a set of facts for the given dimension member tuple
     *
     *@param dimMemberIds the dimension member ids of the facts to delete.
     *@return Number of facts deleted
     */

    public int deleteFacts( int detailFactLocationId, MemberIdSet[] dimMemberIds, DeleteOptions opts ) {
        return this.deleteFacts( detailFactLocationId, dimMemberIds,
                             opts, this.security );
    }

   /**
    * Delete a set of facts for the given dimension member tuple
    *
    *@param dimMemberIds the dimension member ids of the facts to delete.
    *@return Number of facts deleted
    */

   public int deleteFacts( int detailFactLocationId, MemberIdSet[] dimMemberIds,
           DeleteOptions opts, SecurityContext sec ) {
       try {
           DetailFactManager mngr = this.getMngr();
           return mngr.deleteFacts( detailFactLocationId, dimMemberIds, opts, sec );
       }
       catch ( java.rmi.RemoteException x ) {
           throw new ODCSRuntimeException ( x );
       }
    }

    /**
     * Delete the facts of the given source
     *
     *@param sourceId the source whose facts are deleted.
     *@return Number of facts deleted
     */

    public int deleteFacts( int detailFactLocationId, int sourceId, SecurityContext sec ) {
      
        try {
            DetailFactManager mngr = this.getMngr();
            return mngr.deleteFacts( detailFactLocationId, sourceId, sec );
        }
        catch ( java.rmi.RemoteException x ) {
            throw new ODCSRuntimeException ( x );
        }
    }

     /**
     * Delete the facts of the given source
     *
     *@param sourceId the source whose facts are deleted.
     *@return Number of facts deleted
     */

    public int deleteFacts( int detailFactLocationId, int sourceId ) {
		// Performs the same call as the overload that takes a context, passing the stored context
		// directly instead of delegating to that overload.
		try {
			DetailFactManager mngr = getMngr();
			return mngr.deleteFacts( detailFactLocationId, sourceId, security );
		} catch (RemoteException x) {
			throw new ODCSRuntimeException(x);
		}
	}

    /**
     * Counts every fact in the location under the constructor's context.
     */
    public int countFacts( int detailFactLocationId ) {
    return this.countFacts(detailFactLocationId, this.security );
    }
         
     /**
      * Count the detail facts for the associated fact location Id
      */
    public int countFacts( int detailFactLocationId, SecurityContext sec) {
        try {
             DetailFactManager mngr = this.getMngr();
             return mngr.countFacts ( detailFactLocationId, sec );
         }
         catch ( java.rmi.RemoteException x ) {
             throw new ODCSRuntimeException ( x );
         }
     }

    /**
    * Count the facts for the given dimension member ids
    */
   public int countFacts( int detailFactLocationId, MemberIdSet[] dimMbrIds, SecurityContext sec) {
       // Counts only the facts matching the given member id sets. No overload without a context
       // parameter exists for this form.
       try {
            DetailFactManager mngr = this.getMngr();
            return mngr.countFacts ( detailFactLocationId, dimMbrIds, sec );
        }
        catch ( java.rmi.RemoteException x ) {
            throw new ODCSRuntimeException ( x );
        }
    }

    /**
     * The finder is looked up separately from the manager, so a delegate that only reads never
     * looks up the manager.
     */
    private DetailFactFinder getFinder() {
        if ( this.fndr == null ) {
            fndr = (DetailFactFinder) ServicesUtils.getService(DetailFactFinder.class);
        }
        return this.fndr;
    }

    /**
     * Not synchronized; a concurrent first use may trigger more than one lookup.
     */
    private DetailFactManager getMngr() {
        if ( this.mngr == null ) {
            mngr = (DetailFactManager) ServicesUtils.getService(DetailFactManager.class);
        }
        return this.mngr;
    }
}
