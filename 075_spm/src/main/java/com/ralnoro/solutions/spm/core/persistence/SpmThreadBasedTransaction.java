package com.ralnoro.solutions.spm.core.persistence;

import com.ralnoro.solutions.spm.core.i18n.SpmMessages;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.sqlmap.SqlClient;
import com.ralnoro.solutions.spm.core.security.ExceptionSecurity;
import com.ralnoro.solutions.spm.core.security.PermissionItem;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * There is one transaction per thread.  Transactions can be nested on the same thread.
 * Nested transactions are joined and considered a unit.  The database transaction is
 * only committed when the outermost commit is reached; a rollback closes the whole unit.
 *
 * Objects queued for deletion have their security removed once no transaction
 * is in progress anymore.
 *
 */
public class SpmThreadBasedTransaction
{
    /**
     * Keyed by the Thread object, so each thread sees only its own transaction; an entry lives
     * from the first begin until the outermost end or a rollback removes it.
     */
    protected static Map _transactions = new Hashtable();
    protected String _entityKey = null;
    protected List _deletionList;
    
    /**
     * Nesting depth: each begin adds one and each commit takes one away; the database work is
     * started at 0 to 1 and committed at 1 to 0.
     */
    private int _commitCount; //if > 0  then we are in a transaction.
    
    private static final Logger logger = Logger
    .getLogger(SpmThreadBasedTransaction.class);
    
    /**
     * Starts a JDBC transaction.  If a transaction is already started, this is only increases a counter.
     */
    public synchronized static void begin() {
        begin(null);
    }

    /**
     * Starts a JDBC transaction.  If a transaction is already started, this is only increases a counter.
     */
    public synchronized static void begin(String entityKey) {
        // Creates and registers a transaction for this thread on the first call; nested calls
        // reuse the same instance.
        SpmThreadBasedTransaction trans = getTransaction();
        if (null != entityKey) {
            // A null key leaves any key set by an outer begin in place; the last non-null key wins
            // and is the one passed on to security deletion.
            trans.setEntityKey(entityKey);
        }
        try {
            trans.start();
        } catch(Exception e) {
            if (logger.isDebugEnabled())
                logger.debug("Throwing new error in begin: " + e);
            // Checked failures are wrapped in an Error, so callers catching only Exception will
            // not see them.
            throw new Error(e);
        }
    }
    
    /**
     * If the transaction has been started once and this is a nested transaction removing
     * only '1' nested level, the database transaction will not actually be committed.  It may be
     * rolled back.
     */
    public synchronized static void commit() {
        commit((PersistentObject)null);
    }
    
    /**
     * Commits and queues the given pObj for security deletion.
     * 
     * The queued objects have their security deleted once no transaction
     * is in progress anymore.
     * 
     * If the pObj is null, only the already queued objects are processed.
     */
    public synchronized static void commit(PersistentObject po) {
        SpmThreadBasedTransaction trans = getTransaction();
        try {
            // Commit runs before the deletion queue is processed, so security is only removed
            // after the outermost commit has reached the database.
            trans.end();
        } catch(Exception e) {
            if (logger.isDebugEnabled())
                logger.debug("Throwing new error in commit: " + e);
            throw new Error(e);
        }
        // Runs even for nested commits; at depth > 0 the object is only queued and deleted later
        // by the outermost commit.
        trans.deleteList(po);
    }
    
    /**
     * Forces a transaction rollback.
     */
    public synchronized static void rollback() {
        SpmThreadBasedTransaction trans = getTransaction();
        if (logger.isDebugEnabled())
            logger.debug("Rollback called!");
        // Closes the whole nested unit at once, whatever depth it had; later commits from outer
        // levels then work on a fresh transaction.
        trans.forceTheTransactionClosed();
    }
    
    //////////////////////////////////////////////////////////////////////////
    //////////////// The object section  /////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////
    protected SpmThreadBasedTransaction() {
        _deletionList = new ArrayList();
        _commitCount = 0;
    }
    
    private static synchronized SpmThreadBasedTransaction getTransaction() {
        SpmThreadBasedTransaction trans = (SpmThreadBasedTransaction)_transactions.get(Thread.currentThread());
        if (null == trans) {
            trans = new SpmThreadBasedTransaction();
            _transactions.put(Thread.currentThread(), trans);
            if (logger.isDebugEnabled())
                logger.debug("Created new transaction on: " + Thread.currentThread().hashCode());
        } else
            if (logger.isDebugEnabled())
                logger.debug("Retrieved existing transaction: " + Thread.currentThread().hashCode());
        return trans;
    }
    
    private void end() throws Exception {
        _commitCount--;
        
        // Below 1 means the outermost level was left: 0 is a normal commit, -1 comes from a
        // rollback (forced to 0 then decremented) or an unmatched commit.
        if (_commitCount < 1) {
            try {
                if (_commitCount < 0) {
                    //Don't Commit! It's a rollback..
                    if (logger.isDebugEnabled())
                        logger.debug("Rollback for thread: " + Thread.currentThread().hashCode());
                } else {
                    SqlClient.commitTransaction();
                    if (logger.isDebugEnabled())
                        logger.debug("Commit for thread: " + Thread.currentThread().hashCode());
                }
            } finally {
                // Done in finally so the thread's entry and the SqlClient transaction are released
                // even when the commit throws; otherwise the next begin would reuse a stale count.
                _transactions.remove(Thread.currentThread());
                SqlClient.endTransaction();
                if (logger.isDebugEnabled())
                    logger.debug("End transaction for thread: " + Thread.currentThread().hashCode());
            }
            
        }
    }
    
    private void forceTheTransactionClosed() {
        try {
            // Setting 0 before end makes end decrement to -1, which takes the rollback branch
            // instead of committing.
            _commitCount = 0;
            this.end();
        } catch (Exception e) {
            if (logger.isDebugEnabled())
                logger.debug("Throwing new error in forceTheTransactionClosed: " + e);
            throw new Error(SpmMessages.getString("MyTransaction.FORCE_CLOSED_EXCEPTION.txt") + e);
        }
    }
    
    private boolean isTransactionInProgress() {
        return (_commitCount > 0);
    }
    
    private void setEntityKey(String entityKey) {
        this._entityKey = entityKey;
    }
    
    private void start() throws Exception {
        // Only the outermost begin opens the SqlClient transaction; inner begins just deepen the
        // count.
        if (_commitCount == 0) {
            if (logger.isDebugEnabled())
                logger.debug("Start ( 1 of "+ _transactions.size() + " total transactions )");
            SqlClient.startTransaction();
        }
        
        _commitCount++;
    }
    
    /**
     * Call if there is just a list to delete.
     */
    private void deleteList(PersistentObject po) {
        // The queued objects stay on this instance; if a rollback removed the instance from the
        // map first, its queue is dropped with it.
        if (po != null)
            _deletionList.add(po);
        
        int delSize = _deletionList.size();
        // Deletion is deferred while any level of the transaction is still open, so queued objects
        // pile up until the outermost commit.
        if (isTransactionInProgress() == false && delSize > 0) {
            List delItemsList = new ArrayList(delSize+1);
            
            for (Iterator iter = _deletionList.iterator(); iter.hasNext(); ) {
                PersistentObject poDelete = (PersistentObject)iter.next();
                if (poDelete == null)
                    continue;
                
                String objId = "";
                String objType = "";
                String hierId = "";
                PermissionItem pItem = null;
                
                if (Element.class.isInstance(poDelete)) {
                    Element elem = (Element)poDelete;
                    
                    objId = elem.getId();
                    objType = "SPMElement";
                    String useType = elem.getSecurityUseType();
                    // Elements and Templates get a permission item only for use type "E"; other
                    // types are skipped but the loop continues.
                    if (useType.equals("E")) {
                        pItem = new PermissionItem(objId, objType, null, null);  
                        
                    }
                    
                 } else if (Scorecard.class.isInstance(poDelete)) {  
                    Scorecard score = (Scorecard)poDelete;
                     
                    objId = score.getId();
                    objType = "SPMScorecard";
                    
                    int hierIdInt = score.getHierId();
                    // A hierarchy id of 0 or less is passed on as an empty string rather than as a
                    // number.
                    if (hierIdInt > 0) {
                        hierId = Integer.toString(hierIdInt);
                    }
                    String useType = score.getSecurityUseType();
                    // Scorecards are also cleared for use type "H", and carry their hierarchy id.
                    if (useType.equals("E") || useType.equals("H")) {
                        pItem = new PermissionItem(objId, objType, null, null);
                        pItem.setHierId(hierId);   
                    }
                    
                } else if (Template.class.isInstance(poDelete)) {
                    Template template = (Template)poDelete;
                    
                    objId = template.getId();
                    objType = "SPMTemplate";
                    String useType = template.getSecurityUseType();
                    if (useType.equals("E")) { 
                        pItem = new PermissionItem(objId, objType, null, null);
                        
                    }
                } else if (Project.class.isInstance(poDelete)) {
                    Project project = (Project)poDelete;
                    
                    objId = project.getId();
                    objType = "SPMProject";
                    // Projects always have their security removed, with no use-type check.
                    pItem = new PermissionItem(objId, objType, null, null);
                    
                } else {
                    //this is an unknown object
                    continue;
                }
                
                if (pItem != null) {
                    pItem.markPermissionDeleted();
                    delItemsList.add(pItem);
                }
            }

            try {
                // The whole batch goes in one call; on failure the Error is thrown before clear,
                // so the queue is kept and retried on the next commit.
                SecurityMgr.deleteAllSecurity(_entityKey, delItemsList);
            } catch(ExceptionSecurity e) {
                if (logger.isDebugEnabled())
                    logger.debug("Throwing new error in deleteList: " + e);
                throw new Error(e);
            }
            
            _deletionList.clear();
        }
        
    }
    
}
