package com.ralnoro.solutions.odcs.metadata;

import com.ralnoro.solutions.data.client.DataException;
import com.ralnoro.solutions.data.client.KeyGenDelegate;
import com.ralnoro.solutions.j2ee.transaction.TransactionUtil;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.InvalidCodeException;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSCreateException;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.ObsoleteReferenceException;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSAdminLocal;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSAdminLocalHome;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetBaseDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.data.beans.DimensionType;
import com.ralnoro.solutions.odcs.data.beans.FactSet;
import com.ralnoro.solutions.odcs.data.beans.FactSetDimensionType;
import com.ralnoro.solutions.odcs.data.beans.FactSetNLS;
import com.ralnoro.solutions.odcs.data.factories.FactSetDimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.factories.FactSetFactory;
import com.ralnoro.solutions.odcs.data.factories.FactSetNLSFactory;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.metadata.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.FactSetChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.PRateSetChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.util.AuditUtil;
import com.ralnoro.solutions.util.CollectionUtil;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;

/**
 * Fact Set related operations. A fact set consists of a fact set,
 * fact set NLS, and fact set dimension type records. Fact sets are wholly created or removed, they are versioned,
 * and updates are applied to all three entities.
 * 
 */
public final class FactSetHelper extends AbstractHelper {

    private static final FactSetFactory FACTORY = FactoryHolder.getFactoryHolder().getFactSetFactory();

    private static final FactSetNLSFactory NLS_FACTORY = FactoryHolder.getFactoryHolder().getFactSetNLSFactory();

    private static final FactSetDimensionTypeFactory FACT_SET_DIM_TYPE_FACTORY = FactoryHolder.getFactoryHolder().getFactSetDimensionTypeFactory();

    private static final FactSetHelperCache CACHE = new FactSetHelperCache();

    private static final FactSetHelper SINGLETON = new FactSetHelper();
    
    public static final String PHYSICAL_TABLE_PREFIX = "roft";    // roft = "read optimized fact table"
    
    private static final String PHYSICAL_TABLENAME_KEYSPACE = "odcs/roft";

    /**
     * Registers with DimensionTypeHelper once, when the singleton is built; the cast assumes only
     * dimension type events reach this listener.
     */
    private FactSetHelper() {
        DimensionTypeHelper.getInstance().addListener(new VetoableODCSChangeListener() {

            public void vetoableODCSChange(ODCSChangeEvent event, Collection cascadeEvents) {
                FactSetHelper.this.vetoableODCSChange((DimensionTypeChangeEvent) event, cascadeEvents);
            }
        });
    }

    /**
     * Adds the IDs of all FactSets referencing the changed DimensionType to the cascade collection.
     */
    void vetoableODCSChange(DimensionTypeChangeEvent event, Collection cascadeEvents) {
        try {
            int dimTypeKey = event.getDimensionTypeId().intValue();
            Collection fsdts = FACT_SET_DIM_TYPE_FACTORY.findByDimType(dimTypeKey, null);

            if (fsdts.size() == 0) {
                return;
            }

            for (Iterator itr = fsdts.iterator(); itr.hasNext();) {
                FactSetDimensionType fsdt = (FactSetDimensionType) itr.next();
                cascadeEvents.add(new FactSetID(fsdt.getFactSetRecordKey()));
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public static FactSetHelper getInstance() {
        return SINGLETON;
    }

    /** Creates a fact set. */
    public static FactSetDTO createFactSet(FactSetDTO dtoIn)
    throws DuplicateException, SQLException, DataException {
        FactSetDTO result = (FactSetDTO) createFactSetInternal(dtoIn);
        return result;
    }

    /**
     * Creates a {@link com.ralnoro.solutions.odcs.client.model.PRateSetDTO}
     * from the given dto.
     *
     * throws ODCSCreateException if a dimension type ID is null, if no
     * RATE_TYPE dimension type is defined, or if a base currency is given and
     * either the CURRENCY or the TO_CURRENCY dimension type is undefined
     * @param dto the PRateSetDTO from which the PRateSet is created
     * @return The created PRateSetDTO
     */
    public static PRateSetDTO createPRateSet(PRateSetDTO dto)
    throws DuplicateException, SQLException, DataException, ODCSCreateException
    {
        Locator locator = Locator.DEFAULT_SERVER_LOCALE_CURRENT_TIME;
        boolean foundRateTypeDim = false;
        // Currency checks start as passed and are required only when a base currency is given,
        // which makes the rate set a complex exchange rate set.
        boolean foundCurrencyDim = true;
        boolean foundToCurrencyDim = true;

        if(dto.getBaseCurrency() != null)
        {
            foundCurrencyDim = false;
            foundToCurrencyDim = false;
        }

        DimensionTypeID[] dimensionTypeIDs = dto.getDimensionTypeIDs();
        for(int i=0; i < dimensionTypeIDs.length; i++)
        {
            if(dimensionTypeIDs[i] == null)
            {
                throw new ODCSCreateException("Dimension ID missing (null) for element " + i);
            }
            // This is looked up without a null check, so an unknown ID fails here rather than with
            // an ODCSCreateException.
            DimensionType dt = DimensionTypeHelper.getDimensionType(dimensionTypeIDs[i].getId(), locator);
            // A dimension type with role 15 marks the rate type; roles 5 and 16 are only counted
            // when the role is not 15.
            if(dt.getRole() == 15)
            {
                foundRateTypeDim = true;
            }
            else
            {
                if(dt.getRole() == 5)
                    foundCurrencyDim = true;
                if(dt.getRole() == 16)
                    foundToCurrencyDim = true;
            }
        }

        if(!foundRateTypeDim)
        {
            throw new ODCSCreateException("Dimension Type RATE_TYPE is required for Rate Sets");
        }
        if(!foundCurrencyDim)
        {
            throw new ODCSCreateException("Dimension Type CURRENCY is required for Complex Exchange Rate Sets");
        }
        if(!foundToCurrencyDim)
        {
            throw new ODCSCreateException("Dimension Type TO_CURRENCY is required for Complex Exchange Rate Sets");
        }

        // The base currency is read before creation and set on the result afterwards; its fact can
        // only be added once the rate set record exists.
        MemberID memberID = dto.getBaseCurrency();
        PRateSetDTO result = (PRateSetDTO) createFactSetInternal(dto);

        if(null != memberID)
        {
            try
            {
                result.setBaseCurrency(memberID);
                FactsHelper.addBaseCurrencyFact(result);
            }
            catch(NotFoundException nfe)
            {
                throw new ODCSCreateException("Failed to add base currency record", nfe);
            }
        }

        AuditUtil.getInstance().create(result);
        return result;
    }

    /*
     *
     * @return The created FactSetBaseDTO
     */
    private static FactSetBaseDTO createFactSetInternal(FactSetBaseDTO dto)
        throws DuplicateException, SQLException, DataException
    {
        FactSetBaseDTO result = null;

        // Check for duplicates
        FactSet preExistingFactSet = getFactSet(dto.getCode(), (Timestamp) null);
        if(null != preExistingFactSet)
            throw new DuplicateException("a fact set \"" + dto.getCode() + "\" already exists");

        FactSet fs  = toFactSet(dto);
        FactSetNLS fsnls = toFactSetNLS(dto, fs);
        DimensionTypeID[] ids = dto.getDimensionTypeIDs();
        // This check runs before any record is written, so a missing dimension type list creates
        // nothing.
        if (ids == null) {
        	throw new ODCSCreateException("Missing dimension types.");
        }

        Locator loc = Locator.DEFAULT_SERVER_LOCALE_CURRENT_TIME_NO_NLS;
        
        // Collect the dimension type codes used as column names
        String dimCodes[] = new String[ids.length];
        // Codes are collected before any insert so an invalid dimension type aborts creation
        // before records are written.
        for ( int i = 0; i < ids.length; i++ ) {
           DimensionType dimtype = DimensionTypeHelper.getDimensionType(ids[i].intValue(), loc);
           if ( dimtype == null ) throw new ODCSCreateException("Invalid dimension type:" + ids[i]);
           dimCodes[i] = dimtype.getCode();
        }
        
        // Get Physical Table Name, if necessary
    	if ( fs.isReadOptimized() ) {
    		KeyGenDelegate keyGenDelegate = new KeyGenDelegate();
    		// Each read-optimized fact set gets its own table name from a dedicated key space,
    		// e.g. key 42 gives "roft42", so names never depend on the fact set code.
    		int nextKey = keyGenDelegate.getNextKey(PHYSICAL_TABLENAME_KEYSPACE);
            String physicalTableName = new StringBuffer().append(PHYSICAL_TABLE_PREFIX).append(nextKey).toString();
            fs.setPhysicalTableName(physicalTableName);
    	} else {
    		fs.setPhysicalTableName(null);
    	}
        
        FACTORY.create(fs);
        // The NLS record needs the fact set record key, which exists only after FACTORY.create.
        fsnls.setFactSetRecordKey(fs.getRecordKey());
        NLS_FACTORY.create(fsnls);
        createFactSetDimTypeRecords(fs, dto.getDimensionTypeIDs());

    	if ( fs.isReadOptimized() ) {
    		// The table is created only after the fact set, NLS and dimension type rows exist, so
    		// the record key and physical name are final; the DDL runs through a separate EJB and
    		// is undone by the rollback synchronization registered there.
    		createPhysicalTable("SASSDM", fs, dimCodes);
    	}
        
        result = fs.toDTO(fsnls, dto.getDimensionTypeIDs());
        return result;
    }
    
    static void createPhysicalTable(final String dataSourceName, final FactSet fs, String dimensionColumns[]) {
    	
    	final String ID_MEASURES_COLUMN_DEFN = "ID INTEGER NOT NULL, MEASURE DOUBLE NOT NULL, OBJECT_TYPE_ID INTEGER NOT NULL, OBJECT_ID INTEGER NOT NULL, SOURCE_SYSTEM_RK INTEGER NOT NULL, ";
    	final String PRIMARY_KEY = "PRIMARY KEY (ID) ";
    	
    	StringBuffer ddl = new StringBuffer(256);
    	ddl.append("CREATE TABLE ");
    	ddl.append(fs.getPhysicalTableName());
    	ddl.append(" (");
    	ddl.append(ID_MEASURES_COLUMN_DEFN);
    	
    	// One INTEGER column per dimension type, in the same order as the column numbers given to
    	// the fact set dimension type records, so column i of the table matches column number i.
    	for ( int i = 0; i < dimensionColumns.length; i++ ) { 
    		// Dimension type codes become column names, so they are quoted and escaped before
    		// going into the DDL.
    		ddl.append(HelperUtil.quoteAndEscapeMySQLIdentifier(dimensionColumns[i])).append(" INTEGER NOT NULL, "); 	
    	}
    	ddl.append(PRIMARY_KEY);
    	ddl.append(") TYPE=InnoDB");
    	
	     try {
    		   //  Get an ODCS Admin EJB to create the table
    		 final InitialContext initial = new InitialContext();
    		 Object objref = initial.lookup("sas/solutions/odcs/ODCSAdminLocal");
	         final ODCSAdminLocalHome adminHome = (ODCSAdminLocalHome) objref; 
	         final ODCSAdminLocal admin = adminHome.create();
	         
	         admin.createTable(dataSourceName, ddl.toString()); 
	         
	         //  Register a TX Synchronization to ensure that this (table) resource is destroyed if 
	         //  there is a rollback in the main (outer) transaction from where we are running.
	         
	         try {
	        	 // The DDL runs through its own EJB call and is not undone by the outer
	        	 // transaction, so the table is dropped here if that transaction rolls back.
	        	 TransactionUtil.getTransaction().registerSynchronization( new Synchronization() {
	        		 public void beforeCompletion() {
	        			 // nothing to do before-hand
	        		 }
	        		 public void afterCompletion(int status) {
	        			 if ( status == Status.STATUS_ROLLEDBACK ) {
	        				 admin.dropTable(dataSourceName, fs.getPhysicalTableName());
	        			 }
	        		 }
	        	 });
	        	 
	         } catch ( RollbackException e ) {
	        	 admin.dropTable(dataSourceName, fs.getPhysicalTableName());
	        	 throw new ODCSEJBException(e);
	         } catch ( SystemException e ) {
        		 admin.dropTable(dataSourceName, fs.getPhysicalTableName()); 
	        	 throw new ODCSEJBException(e); 
	         }
	         
         } catch ( NamingException e ) {
        	 throw new ODCSEJBException(e);
         } catch ( CreateException e ) {
        	 throw new ODCSEJBException(e);
         }
    	
    }
    
    // Register a TX Synch to destroy the physical table after the outer 
    // TX commits...
    
    private static void dropPhysicalTable(final String dataSourceName, final FactSet fs) {

    	try {
			//  Get an ODCS Admin EJB to drop the table
			InitialContext initial = new InitialContext();
			Object objref = initial.lookup("sas/solutions/odcs/ODCSAdminLocal");
			final ODCSAdminLocalHome adminHome = (ODCSAdminLocalHome) objref; 
			final ODCSAdminLocal admin = adminHome.create();
			   
			//  Register a TX Synchronization to ensure that this (table) resource is destroyed if 
			//  the main (outer) transaction from where we are running commits.
			
			try {
				TransactionUtil.getTransaction().registerSynchronization( new Synchronization() {
					public void beforeCompletion() {
						// nothing to do before-hand
					}
					public void afterCompletion(int status) {
						if ( status == Status.STATUS_COMMITTED ) {
							//  go ahead and drop the table
							admin.dropTable(dataSourceName, fs.getPhysicalTableName());
							// The static fact factory entry is removed again here, after the
							// commit; removeRecords also removes it when it registers this drop.
							FactsHelper.removeStaticFactFactory(fs.getRecordKey()); // Don't need this anymore
						} 
						// Rollback or unknown...Never drop it!
					}
				}); 
			} catch ( RollbackException ignore ) {	

			} catch ( SystemException e ) {
				throw new ODCSEJBException(e); 
			}
    	} catch ( NamingException e ) {
    		throw new ODCSEJBException(e);
    	} catch ( CreateException e ) {
    		throw new ODCSEJBException(e);
    	}
    }
   
    /** Updates a fact set. */
    public static FactSetDTO updateFactSet(FactSetDTO dtoIn) throws InvalidCodeException,
            NotFoundException, SQLException {

        return (FactSetDTO) updateFactSetInternal(dtoIn);
    }
    
    public static PRateSetDTO updatePRateSet(PRateSetDTO dtoIn) throws InvalidCodeException,
            NotFoundException, SQLException {
    	PRateSetDTO oldRateSet = getPRateSet(dtoIn.getID(), null);
    	// The base currency can be neither added nor removed: exactly one side being null is
    	// rejected.
    	if ((oldRateSet.getBaseCurrency() == null) ^ (dtoIn.getBaseCurrency() == null)) {
    		throw new ODCSEJBException("Cannot update base currency");
    	}
    	
    	// A base currency that is present must also stay the same.
    	if (oldRateSet.getBaseCurrency() != null && !dtoIn.getBaseCurrency().equals(oldRateSet.getBaseCurrency())) {
    		throw new ODCSEJBException("Cannot update base currency");
    	}
    	
    	PRateSetDTO newRateSet = (PRateSetDTO) updateFactSetInternal(dtoIn);
        // Audit...
        AuditUtil.getInstance().update(oldRateSet, newRateSet);

        // Fire an update event.
        PRateSetChangeEvent ev = new PRateSetChangeEvent(2, newRateSet.getID());
        getInstance().fireChangeEvent(ev);
        return newRateSet;
    }

    
    // returns DTO
    private static FactSetBaseDTO updateFactSetInternal(FactSetBaseDTO dtoIn) throws InvalidCodeException,
    NotFoundException, SQLException {
	FactSetBaseDTO result;
	FactSet fs = getFactSetOrThrowNFE(dtoIn.getBaseEntityID().getId(), null);
	// The code identifies the fact set and cannot be changed by an update.
	if (!fs.getCode().equals(dtoIn.getCode())) {
		HelperUtil.throwInvalidUpdateCode(fs.getCode(), dtoIn);
	}
	// Optimistic locking: the DTO must carry the current revisions of both the fact set and its
	// NLS record, otherwise the update is refused as obsolete.
	if (fs.getRevision() != dtoIn.getRevision()) {
		throw new ObsoleteReferenceException(dtoIn.getRevision(), fs.getRevision());
	}
	FactSetNLS fsnls = getFactSetNLSOrThrowNFE(fs.getRecordKey(), null);
	if (fsnls.getRevision() != dtoIn.getNLSRevision()) {
		throw new ObsoleteReferenceException(dtoIn.getNLSRevision(), fsnls.getRevision());
	}

	// Switching between read-optimized and row storage is refused, since the physical table would
	// not follow.
	if ( fs.isReadOptimized() != dtoIn.isReadOptimized() ) {
		throw new ODCSEJBException("Cannot change factset read-write type");
	}

	// The physical table of a read-optimized fact set has one column per dimension type, so its
	// dimension type list cannot change.
	if ( fs.isReadOptimized() && !sameDimTypes(getFactSetDimTypes(fs.getRecordKey()), dtoIn.getDimensionTypeIDs()) ) {
		throw new ODCSEJBException("Cannot change dimension types of a read-optimized factset");
	}

	// update the fact set and its NLS record
	FactSet updatedFs = (FactSet) fs.clone();
	updatedFs.update(dtoIn);
	FACTORY.update(updatedFs);
	FactSetNLS updatedFsnls = (FactSetNLS) fsnls.clone();
	updatedFsnls.update(dtoIn);
	NLS_FACTORY.update(updatedFsnls);

	// replace FactSetDimensionType records
	DeleteOptions dopts = new DeleteOptions(HelperUtil.getSourceSystemID(dtoIn));
	FactSetID fsid = new FactSetID(dtoIn.getBaseEntityID().intValue());
	FACT_SET_DIM_TYPE_FACTORY.delete(fsid, dopts);
	createFactSetDimTypeRecords(updatedFs, dtoIn.getDimensionTypeIDs());

	result = updatedFs.toDTO(updatedFsnls, dtoIn.getDimensionTypeIDs());
	return result;
}

    /** Returns true if the given IDs match the current dimension type keys in column order. */
    private static boolean sameDimTypes(int[] current, DimensionTypeID[] ids) {
        if (ids == null || current.length != ids.length) {
            return false;
        }
        for (int i = 0; i < ids.length; i++) {
            if (current[i] != ids[i].intValue()) {
                return false;
            }
        }
        return true;
    }

    /** Removes the fact set and all its facts. */
    public static void removeFactSet(FactSetID factSetID, DeleteOptions options) throws NotFoundException,
            SQLException {

        FactSetChangeEvent ev = new FactSetChangeEvent(4, factSetID);
        // Listeners are told before deletion so they can act or veto while the records still
        // exist.
        getInstance().fireDeletePendingEvent(ev);
        removeRecords(factSetID, options, false);
    }

    public static void removePRateSet(PRateSetID prsid, DeleteOptions options)
            throws NotFoundException, SQLException
    {
        // fire a pending event in case dependent listeners need to
        // take some action before the delete takes place
        PRateSetChangeEvent pendingEv = new PRateSetChangeEvent(4, prsid);
        getInstance().fireDeletePendingEvent(pendingEv);

        // Remove records.
        removeRecords(new FactSetID(prsid.intValue()), options, true);

        // Audit...
        AuditUtil.getInstance().delete(prsid);

        // Fire another change event.
        PRateSetChangeEvent ev = new PRateSetChangeEvent(3, prsid);
        getInstance().fireChangeEvent(ev);
    }

    /**
     * Finds the rate set with the specified code and locale at the specified timestamp.
     *
     * @param code PRateSet code
     * @param loc the locale to use (optional - may be null for server's default locale & current time)
     * @return the PRateSetDTO
     * @exception SQLException
     * @exception NotFoundException
     */
    public static PRateSetDTO getPRateSet(String code, Locator loc)
            throws SQLException, NotFoundException
    {
        // Get the raw DTO
        FactSet fsFact = getFactSetOrThrowNFE(code, HelperUtil.getAsOfTimestamp(loc));
        // Rate sets and fact sets share one table; the rate set flag decides which lookup may
        // return a record.
        if (!fsFact.isRateSet()) {
        	throw new NotFoundException("Rate Set not found");
        }
        MemberID memberID = FactsHelper.getBaseCurrencyFact(fsFact.getRecordKey());
        return (PRateSetDTO) toDTO(fsFact, loc, memberID);
    }

    /**
     *
     * Gets FactSetDTO with the given code and locale in the locator.
     * @param code FactSet code
     * @param loc the locale to use (optional - may be null for server's default locale & current time)
     * @return the FactSetDTO
     * @exception SQLException
     * @exception NotFoundException if not found
     */
    public static FactSetDTO getFactSet(String code, Locator loc)
            throws SQLException, NotFoundException
    {
        FactSet fsFact = getFactSetOrThrowNFE(code, HelperUtil.getAsOfTimestamp(loc));
        if (fsFact.isRateSet()) {
        	throw new NotFoundException("Fact Set not found");
        }
        return (FactSetDTO) toDTO(fsFact, loc, null);
    }

    /**
     *
     * Gets FactSetDTO with the given ID and locale in the locator.
     * @param factSetID the factSetID of the desired FactSet
     * @param loc the locale to use (optional - may be null for server's default locale & current time)
     * @return the FactSetDTO
     * @exception SQLException
     * @exception NotFoundException if not found
     */
    public static FactSetDTO getFactSet(FactSetID factSetID, Locator loc)
            throws SQLException, NotFoundException
    {
        FactSet fsFact = getFactSetOrThrowNFE(factSetID.intValue(), loc);
        if (fsFact.isRateSet()) {
        	throw new NotFoundException("Fact Set not found");
        }
        return (FactSetDTO) toDTO(fsFact, loc, null);
    }

    /**
     * Gets {@link PRateSetDTO}, a rate set, with the given ID and locale in the locator.
     * @param id PRateSetID of the desired PRateSet
     * @param loc the locale to use (optional - may be null for server's default locale & current time)
     * @return the {@link PRateSetDTO}
     * @exception SQLException
     * @exception NotFoundException if not found
     */
    public static PRateSetDTO getPRateSet(PRateSetID id, Locator loc)
            throws SQLException, NotFoundException
    {
        FactSet fsFact = getFactSetOrThrowNFE(id.intValue(), loc);
        if (!fsFact.isRateSet()) {
        	throw new NotFoundException("Rate Set not found");
        }
        MemberID memberID = FactsHelper.getBaseCurrencyFact(fsFact.getRecordKey());
        return (PRateSetDTO) toDTO(fsFact, loc, memberID);
    }

    /**
     *
     * Gets all FactSetDTOs in the given locale at the given timestamp.
     * @param loc the locale to use (optional - may be null for server's default locale & current time)
     * @return all FactSetDTOs in the given locale at the given timestamp.
     * @exception SQLException
     */
    public static FactSetDTO[] getFactSets(Locator loc) throws SQLException {
        return toFactSetDTOs(getFactSetsByType(false, loc), loc);
    }

    /**
     * Get complex exchange rate sets, i.e. rate sets that have a base currency.
     * @param loc the locale to use (optional - may be null for server's default locale & current time)
     * @return array of PRateSetDTO's
     * @throws SQLException
     * @throws NotFoundException
     */
    public static PRateSetDTO[] getComplexExRateSets(Locator loc)
            throws SQLException, NotFoundException
    {
        Collection c = getFactSetsByType(true, loc);

	    // remove anything that doesn't have a base currency
    	for(Iterator i = c.iterator(); i.hasNext();)
	    {
	        FactSet fact = (FactSet) i.next();
	        if(null == FactsHelper.getBaseCurrencyFact(fact.getRecordKey()))
        		i.remove();
	    }
        return toPRateSetDTOs(c, loc);

    }

    /**
     * Get simple exchange rate sets, i.e. rate sets without a base currency.
     * @param loc the locale to use (optional - may be null for server's default locale & current time)
     * @return array of PRateSetDTO's
     * @throws SQLException
     * @throws NotFoundException
     */
    public static PRateSetDTO[] getSimplePRateSets(Locator loc)
            throws SQLException, NotFoundException
    {
        Collection c = getFactSetsByType(true, loc);

        // remove anything that has a base currency
        for(Iterator i = c.iterator(); i.hasNext();)
        {
            FactSet fact = (FactSet) i.next();
            if(null != FactsHelper.getBaseCurrencyFact(fact.getRecordKey()))
        		i.remove();
        }
        return toPRateSetDTOs(c, loc);
    }

    /**
     * Get all rate sets.
     * @param loc the locale to use (optional - may be null for server's default locale & current time)
     * @return array of PRateSetDTO's
     * @throws SQLException
     * @throws NotFoundException
     */
    public static PRateSetDTO[] getPRateSets(Locator loc)
            throws SQLException, NotFoundException
    {
        Collection c = getFactSetsByType(true, loc);

        return toPRateSetDTOs(c, loc);
    }


    /**
     * Returns the record keys of all fact sets that have a physical table, as Integers
     */
    public static Integer[] getFactSetsWithBaseFacts(Locator loc) throws SQLException {
    	// A fact set counts only when its physical table name is non-null and not blank.
    	Map fsMap = CACHE.getFactSets(loc);
    	List result = new ArrayList();
    	for (Iterator itr = fsMap.values().iterator(); itr.hasNext(); ) {
    		FactSet fs = (FactSet) itr.next();
    		String physicalTableName = fs.getPhysicalTableName();
    		// Blank names are treated the same as null.
    		if ( (physicalTableName != null) && (physicalTableName.trim().length() > 0)  ) {
    			result.add(new Integer(fs.getRecordKey()));
    		}
    	}
    	
    	return  (Integer[]) result.toArray(new Integer[result.size()]);
    }
    
    public static Map getFactSetMap(Locator loc) throws SQLException {
        return CACHE.getFactSets(loc);
    }

    static FactSet getFactSet(int recordKey, Locator loc) throws SQLException {
        return (FactSet) getFactSetMap(loc).get(new Integer(recordKey));
    }

    private static Collection getFactSetsByType(boolean rateSet, Locator loc)
            throws SQLException
    {
        Iterator iter = getFactSetMap(loc).entrySet().iterator();
        Collection fs = new ArrayList();

        while (iter.hasNext()) {
            FactSet factSet = (FactSet) ((Map.Entry) iter.next()).getValue();
            if (factSet.isRateSet() == rateSet) {
            	fs.add(factSet);
            }
        }
        return fs;
    }

    static FactSet getFactSetOrThrowNFE(int recordKey, Locator loc)
            throws SQLException, NotFoundException
    {
        FactSet result = getFactSet(recordKey, loc);
        if (result == null) {
            HelperUtil.throwNotFound(FACTORY, 0, new Integer(recordKey), loc);
        }
        return result;
    }

    private static FactSet getFactSet(String aCode, Timestamp at) throws
            SQLException {
        return FACTORY.findCurrentByCode(aCode, at);
    }

    private static FactSet getFactSetOrThrowNFE(String aCode, Timestamp at) throws
            SQLException, NotFoundException {

        FactSet result = getFactSet(aCode, at);
        if (result == null) {
            HelperUtil.throwNotFound(FACTORY, 2, aCode, null);
        }
        return result;
    }


    /** Get the dimension types associated with the given fact set. */
    static List getDimensionTypes(int aRecordKey) throws SQLException {
        return CACHE.getDimensions(aRecordKey);
    }

    /** Returns the dimension type codes for the fact set ordered by column number. */
    static String[] getDimensionTypesCodes(int factSetRecordKey) throws
        SQLException
    {
        Collection coll = getDimensionTypes(factSetRecordKey);

        String[] result = new String[coll.size()];
        for (Iterator i2 = coll.iterator(); i2.hasNext(); )
        {
            FactSetDimensionType fsdtype = (FactSetDimensionType) i2.next();
            DimensionType dtype = DimensionTypeHelper.getDimensionType(
                    fsdtype.getDimensionTypeRecordKey(), null);

            // Results are placed by column number, so the array order matches the columns
            // regardless of iteration order; column numbers must run from 0 to size-1 or this
            // throws.
            result[fsdtype.getColumnNumber()] = dtype.getCode();
        }

        return result;
    }

    /**
     * Creates FactSetDimensionType records, one per dimension type, numbered by column.
     */
    private static void createFactSetDimTypeRecords(FactSet fact,
                                                    DimensionTypeID[] dimensionTypeIDs) throws SQLException {

        int factSetRecordKey = fact.getRecordKey();
        Collection facts = new ArrayList(dimensionTypeIDs.length);
        for (int i = 0; i < dimensionTypeIDs.length; i++) {
            int dimensionTypeRecordKey = dimensionTypeIDs[i].intValue();
            FactSetDimensionType fsdt = (FactSetDimensionType) new
                    FactSetDimensionType(factSetRecordKey, dimensionTypeRecordKey);
            // The column number is the position in the ID array, e.g. IDs [7, 3] give column 0 for
            // 7 and column 1 for 3.
            fsdt.setColumnNumber(i);
            fsdt.setSourceSystemRecordKey(fact.getSourceSystemRecordKey());
            facts.add(fsdt);
        }
        FACT_SET_DIM_TYPE_FACTORY.create(facts);
    }

    /** Removes records from the three backing tables */
    private static void removeRecords(FactSetID factSetID, DeleteOptions options, boolean deleteBaseCurrency) throws
            SQLException, NotFoundException {

        // remove the facts, the FactSetDimensionType records, the FactSet NLS
        // and finally the FactSet
        options.setPurge(true); // remove versions forever
        FactSet fact = getFactSetOrThrowNFE(factSetID.intValue(), null);

        if(!fact.isReadOptimized() )
        {
            // Integer.MIN_VALUE is passed for both leading arguments of removeFacts.
            FactsHelper.removeFacts(
            		new Integer(Integer.MIN_VALUE), new Integer(Integer.MIN_VALUE),
                    factSetID, null, options, deleteBaseCurrency);
        } else {
        	// Drop the physical table
        	dropPhysicalTable("SASSDM", fact);
            // Remove factory reference
            FactsHelper.removeStaticFactFactory(fact.getRecordKey());
        }

        List dimensionTypes = getDimensionTypes(fact.getRecordKey());
        for (Iterator i = dimensionTypes.iterator(); i.hasNext(); ) {
            FACT_SET_DIM_TYPE_FACTORY.delete( (FactSetDimensionType) i.next(), options.isPurge());
        }
        NLS_FACTORY.delete(factSetID, options);
        FACTORY.delete(fact, options.isPurge());
    }

    /** Converts the DTO to a new fact set instance. */
    private static FactSet toFactSet(FactSetBaseDTO dtoIn) {
        // A DTO without an ID yields record key 0 before creation.
        int dataSetId = (dtoIn.getBaseEntityID() == null) ? 0 : dtoIn.getBaseEntityID().getId();
    	FactSet fact = new FactSet(dataSetId , null);
        fact.setCode(dtoIn.getCode());
        fact.setSourceSystemRecordKey(HelperUtil
                .getSourceSystemID(dtoIn).intValue());
        fact.setRateSet(isRateSetDTO(dtoIn));
        fact.setReadOptimized(dtoIn.isReadOptimized());
        return fact;
    }

    /** Converts the DTO to a new fact set NLS instance. */
    private static FactSetNLS toFactSetNLS(FactSetBaseDTO dtoIn, FactSet fact) throws SQLException {

        int localeID = HelperUtil.getLocaleID(dtoIn).intValue();
        FactSetNLS fsnls = new FactSetNLS(fact.getRecordKey(), localeID, fact.getFromTimestamp());
        fsnls.setName(dtoIn.getName());
        fsnls.setDescription(dtoIn.getDescription());
        fsnls.setToTimestamp(fact.getToTimestamp());
        fsnls.setSourceSystemRecordKey(fact.getSourceSystemRecordKey());
        return fsnls;
    }

    /** Returns the dimension type record keys in appropriate column order. */
    static int[] getFactSetDimTypes(int factSetRecordKey) throws SQLException {
        Collection coll = getDimensionTypes(factSetRecordKey);
        int[] result = new int[coll.size()];
        for (Iterator i2 = coll.iterator(); i2.hasNext(); ) {
            FactSetDimensionType fsdtype = (FactSetDimensionType) i2.next();
            result[fsdtype.getColumnNumber()] = fsdtype.getDimensionTypeRecordKey();
        }

        return result;
    }

    /** Gets the NLS entity as requested by the given locator. */
    private static FactSetNLS getFactSetNLS(int factSetRecordKey, Locator loc) throws SQLException {
        return (FactSetNLS) CACHE.getNLSMap(loc).get(new Integer(factSetRecordKey));
    }

    /** Gets the NLS entity as requested by the given locator or throws NotFoundException */
    private static FactSetNLS getFactSetNLSOrThrowNFE(int factSetRecordKey, Locator loc) throws SQLException, NotFoundException {
        FactSetNLS result = getFactSetNLS(factSetRecordKey, loc);
        if (result == null) {
            throw new NotFoundException();
        }
        return result;
    }

    /** Converts the three backing tables to the corresponding DTO. */
    private static FactSetBaseDTO toDTO(FactSet fact, Locator loc, MemberID baseCurrency) throws SQLException {
        FactSetNLS fsnls = null;
        // NLS data is loaded only when the locator asks for locale data; otherwise the DTO is
        // built without it.
        if (HelperUtil.isLocaleDataIncluded(loc)) {
            fsnls = getFactSetNLS(fact.getRecordKey(), loc);
        }
        FactSetBaseDTO result = fact.toDTO(fsnls,
                (DimensionTypeID[]) CollectionUtil.toArray(getDimensionTypes(fact.getRecordKey()), FactSetDimensionType.DIM_TYPE_ID_TRANSFORM, DimensionTypeID.class));

        // Only rate sets receive a base currency, so the cast holds for the callers that pass one.
        if(null != baseCurrency)
            ((PRateSetDTO) result).setBaseCurrency(baseCurrency);

        return result;
    }

    private static FactSetDTO[] toFactSetDTOs(Collection col, Locator loc) throws SQLException {
        // Empty or null input yields an empty array, never null.
        FactSetDTO[] result = new FactSetDTO[0];
        if ((col != null) && (col.size() > 0)) {
            result = new FactSetDTO[col.size()];
            int cnt = 0;
            for (Iterator i = col.iterator(); i.hasNext(); cnt++) {
                result[cnt] = (FactSetDTO) toDTO( ( (FactSet) i.next()), loc, null);
            }
        }
        return result;
    }

    private static PRateSetDTO[] toPRateSetDTOs(Collection col, Locator loc) throws
            SQLException, NotFoundException {

        PRateSetDTO[] result = new PRateSetDTO[0];
        if ((col != null) && (col.size() > 0)) {
            result = new PRateSetDTO[col.size()];
            int cnt = 0;
            for (Iterator i = col.iterator(); i.hasNext(); cnt++) {
                FactSet fact = (FactSet) i.next();
                MemberID baseCurrency = FactsHelper.getBaseCurrencyFact(fact.getRecordKey());
                result[cnt] = (PRateSetDTO) toDTO(fact, loc, baseCurrency);
            }
        }

        return result;
    }

    static FactSetID getFactSetID(int factSetRecordKey) {
        FactSetID fsid = new FactSetID(new Integer(factSetRecordKey));
        return fsid;
    }

    static PRateSetID getPRateSetID(int prateSetRecordKey) {
        PRateSetID prsid = new PRateSetID(prateSetRecordKey);
        return prsid;
    }

    /**
     * Any DTO type other than these two is rejected with IllegalArgumentException.
     */
    private static boolean isRateSetDTO(FactSetBaseDTO dto)
    {
    	if (dto instanceof FactSetDTO) {
        	return false;
        } else if (dto instanceof PRateSetDTO) {
        	return true;
        } else {
    		throw new IllegalArgumentException();
        }
    }

}
