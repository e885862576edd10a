package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.domain.CulturedLabel;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.sqlmap.SqlClient;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** 
 * Implements operations on LabeledEntity
 */
public abstract class LabeledEntityOperation extends SqlTableOperation
{

    /**
     * 
     * @param sciEntityKey the entity key passed to the base class and the label operation
     * @param tableName the name of the table
     */
    public LabeledEntityOperation(final String sciEntityKey,
            final String tableName)
    {
        super(sciEntityKey, tableName);
        // Built after super() so the label operation shares the entity key the base class was
        // given; every label call below goes through this one instance.
        _lop = new LabelOperation(get_sciEntityKey());
    }
    
    /**
     * Retrieves the specified object from the database given the object's id
     * @param id the id of the object to retrieve
     * @return the persistent object corresponding to the given id in the database
     */
    protected PersistentObject getPersistentObjectForId(final String id) throws Exception
    {
        // choose either subclasses or superclass according to whether we
        // return labels or not.
        if (getReturnLabels())
        {
            // With labels on, the object and its labels are loaded in one lookup instead of the
            // plain base-class fetch.
            return getPersistentObjectWithLabelsForId(id);
        }
        return super.getPersistentObjectForId(id);
    }

    /** get list of persistent objects for those specified in a list of ids. 
     * If labels are to be returned, the objects are retrieved with their labels.
     * @param idList the list of the ids to retrieve
     * @return the list of persistent objects
     */
    protected List getPersistentObjectsForIdList(final List idList) throws Exception
    {
        if (getReturnLabels())
        {
            // Same switch as the single-id lookup: the flag decides which retrieval path the whole
            // list takes.
            return getPersistentObjectsWithLabelsForIdList(idList);
        }
        // else if getReturnLabels is false, we just use the base-class method
        return super.getPersistentObjectsForIdList(idList);
    }

    /**
     * runs the query, using its "WithLabels" variant if labels are to be returned
     */
    protected List queryForList(final String queryId, final Map props, final boolean forceLoads,
            final String securityAction, final int max) throws Exception
    {
        String id = queryId;
        if (getReturnLabels())
            id = queryId + "WithLabels";
        return super.queryForList(id, props, forceLoads, securityAction, max);                
    }
    
    /**
     * runs the query, using its "WithLabels" variant if labels are to be returned
     */
    protected List queryForList(final String queryId, final String param, final boolean forceLoads,
            final String securityAction, final int max) throws Exception
    {
        String id = queryId;
        if (getReturnLabels())
            id = queryId + "WithLabels";
        return super.queryForList(id, param, forceLoads, securityAction, max);                
    }
    
    /**
     * for queries that need more than one parameter to function.
     * @throws Exception
     */
    protected List queryForList(final String queryId, final List parms) throws Exception {
        String id = queryId;
        if (getReturnLabels())
            id = queryId + "WithLabels";
        return super.queryForList(id, parms);
    }
    
    /**
     * stores the labeled entity in the database Also stores the label with <code>LabeledEntity
     * .getCulturedLabel()</code>.
     * 
     * @param labeledEntity -
     *            the object to store
     */
    public void store(LabeledEntity labeledEntity) throws Exception
    {
        // Kept so a duplicate-name failure can put the stored flag back, since the base store may
        // change it.
        boolean wasPreviouslyStoredInDb = labeledEntity.isStoredInDb();
        // Captured before any work because the flag is switched off during the duplicate check and
        // must be put back afterwards.
        boolean retLabels = getReturnLabels();
        SpmThreadBasedTransaction.begin();
        try
        {
            // Runs before the label check and the base store so the stored row carries the default
            // culture.
            storeDefaultCulture(labeledEntity);

            CulturedLabel cl = labeledEntity.getCulturedLabel();
            // labels are mandatory when returning labels... assure we have at least one
            if (retLabels && cl.getLabels().size() == 0)
            {
                throw new Exception("No label present during store");
            }

            super.store(labeledEntity);

            if (retLabels)
            {
                // The duplicate check runs with labels off so its lookups use the plain query
                // variants.
                setReturnLabels(false);
                // Runs after super.store, so the entity row is already written in this
                // transaction; a duplicate rolls it back in the catch below.
                try
                {
                    checkForDuplicateLabeledEntities(labeledEntity);
                }
                finally
                {
                    setReturnLabels(retLabels);
                }

                // store the associated CulturedLabel object
                _lop.store(cl);
            }
            SpmThreadBasedTransaction.commit();
        }
        catch (DuplicateSpmNameException ex)
        {
            // reset the stored status of the entity (to what it was at method start)
            // since we were unable to successfully store the LabeledEntity, and
            // also reset the flag for returning labels...
            labeledEntity.setStoredInDb(wasPreviouslyStoredInDb);
            // Restores the flag that was switched off before the duplicate check, which would
            // otherwise stay off for later calls.
            setReturnLabels(retLabels);
            SpmThreadBasedTransaction.rollback();
            throw ex;
        }
        catch (Exception ex)
        {
            // Other failures roll back without restoring the stored status.
            SpmThreadBasedTransaction.rollback();
            throw ex;
        }
        catch (Throwable ex)
        {
            SpmThreadBasedTransaction.rollback();
            // Errors and other throwables are wrapped so callers only need to handle Exception.
            throw new Exception(ex);
        }
    }

    /**
     * Bulk update/insert method.  Changes will not be committed until the end with this method.
     * @param labeledEntityList the labeled entities to store
     * @throws Exception
     */
    public void store(List labeledEntityList) throws Exception
    {
        // Each nested store call begins and commits its own transaction inside this one; the
        // rollback here covers a failure anywhere in the list.
        SpmThreadBasedTransaction.begin();
        try
        {
            // Statements from every entity are queued and sent together by executeBatch before the
            // final commit.
            SqlClient.startBatch();
            Iterator iter = labeledEntityList.iterator();
            LabeledEntity lblEntity;
            while (iter.hasNext())
            {
                lblEntity = (LabeledEntity) iter.next();
                // A failing entity stops the loop, so later entities are never stored and the
                // whole batch is rolled back.
                store(lblEntity);
            }
            SqlClient.executeBatch();            
            SpmThreadBasedTransaction.commit();
        }
        catch (Exception ex)
        {
            SpmThreadBasedTransaction.rollback();
            throw ex;
        }
        catch (Throwable ex)
        {
            SpmThreadBasedTransaction.rollback();
            throw new Exception(ex);
        }
    }
    
   

    private void storeDefaultCulture(final LabeledEntity labeledEntity) throws Exception
    {
        String defCultureId = getDefaultCultureId(labeledEntity);
        // A null culture id leaves the entity's current default culture unchanged.
        if (null != defCultureId)
        {
            labeledEntity.setDefaultCulture(defCultureId);
        }
    }

    /**
     * @param labeledEntity
     *            the labeled entity to find the default Culture for
     */
    protected abstract String getDefaultCultureId(LabeledEntity labeledEntity) throws Exception;

    /**
     * Method which decodes the link to the associated Label for the given LabeledEntity
     * 
     * @param labeledEntity a LabeledEntity
     * @throws Exception for various errors
     */
    protected void decodeLabel(final LabeledEntity labeledEntity) throws Exception
    {
        // With labels off the query variant carried no label data, so there is nothing to decode.
        if (!getReturnLabels())
        {
            return;
        }

        // Populates the cached label with the decoded value.
        labeledEntity.setLabels(labeledEntity.getLabels());
        // Since the data was retrieved from the database rather than by the user,
        // we set up the cache to indicate that it's been stored in the db...
        CulturedLabel culturedLabel = labeledEntity.getCulturedLabel();
        // since this represents a persistent object in the db...
        culturedLabel.setStoredInDb(true);
    }

    /** delete the given object from the database.
     * @param labeledEntity the labeled entity to delete 
     */
    public void delete(LabeledEntity labeledEntity)
    {
        // delete the "skeleton" (sans labels)
        super.delete(labeledEntity);
        // mark the CulturedLabel as no longer stored in the db
        CulturedLabel culturedLabel = labeledEntity.getCulturedLabel();
        // Only the flag is cleared here; the CulturedLabel object stays attached to the entity.
        culturedLabel.setStoredInDb(false);
    }

    /**
     * @param po the object to dump
     * @param ans the collection which will contain the strings
     * @param dumpOpts options describing how to dump the object
     * @throws Exception
     */
    public void collectDumpStrings(PersistentObject po, List ans, DumpOptions dumpOpts) throws Exception
    {
        LabeledEntity thing = (LabeledEntity) po;
        // The entity's own SQL line is added before its label lines, so dump order is entity
        // first.
        ans.add(getSqlStringForDump(thing));
        _lop.collectDumpStrings(thing, ans, dumpOpts);
    }

    /**
     * @return the _lop
     */
    public LabelOperation getLabelOperation()
    {
        return _lop;
    }

    /**
     * @param bRetLabels the _bRetLabels to set
     */
    public void setReturnLabels(final boolean bRetLabels)
    {
        this._bRetLabels = bRetLabels;
    }

    /**
     * @return the _bRetLabels
     */
    public boolean getReturnLabels()
    {
        return _bRetLabels;
    }
    
    /**
     * convenience method for operations to get the max field size of the label field
     * @return the max size of the label field
     */
    public int getLabelFieldSize()
    {
        return _lop.getLabelFieldSize();
    }

    /**
     * convenience method for operations to get the max field size of the 
     * description field
     * @return the max size of the description field
     */
    public int getDescriptionFieldSize()
    {
        return _lop.getDescriptionFieldSize();
    }


    
    private LabelOperation _lop = null;
    /**
     * Labels are on by default; store and the query methods all change behaviour on this flag.
     */
    private boolean _bRetLabels = true;
}
