/*
 * Holds the metadata, formula structures and fact summary of one vcube, and loads them on the
 * first reserve() call. init() reads the dimensions, the vcube definition, its fact sets and its
 * prate set IDs. postInit() then builds the formula precedence order, the behavior map, FormulaMap
 * and FormulaFactTrapper, and the fact summary is built last. Readers bracket their work with
 * reserve() and release(), which hold the read side of a writer-preferring read-write lock.
 * dataChanged() clears cached results for matching fact events and queues them in pendingUpdates.
 * The next reserve() applies that queue under the write lock by reloading the facts and adding the
 * events' facts to the summary.
 */
package com.ralnoro.solutions.odcs.query.base;

import EDU.oswego.cs.dl.util.concurrent.ReentrantWriterPreferenceReadWriteLock;

import com.ralnoro.solutions.cdc.DataCacheModificationEvent;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.VCubesBeanException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePRateDTO;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;
import com.ralnoro.solutions.odcs.data.beans.Dimension;
import com.ralnoro.solutions.odcs.data.beans.DimensionType;
import com.ralnoro.solutions.odcs.data.beans.StaticFact;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.formula.FormulaFactTrapper;
import com.ralnoro.solutions.odcs.formula.FormulaMap;
import com.ralnoro.solutions.odcs.formula.FormulaObject;
import com.ralnoro.solutions.odcs.metadata.DimensionHelper;
import com.ralnoro.solutions.odcs.metadata.FactsHelper;
import com.ralnoro.solutions.odcs.metadata.HierarchyHelper;
import com.ralnoro.solutions.odcs.metadata.MemberHelper;
import com.ralnoro.solutions.odcs.metadata.PropertyHelper;
import com.ralnoro.solutions.odcs.metadata.VCubePropertyValueHelper;
import com.ralnoro.solutions.odcs.metadata.VCubesHelper;
import com.ralnoro.solutions.odcs.query.ResultCache;
import com.ralnoro.solutions.odcs.util.AggregatedCollection;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BaseVCube {

	/**
	 * dataChanged() treats any table whose name starts with this prefix like the fact table.
	 */
	private static final String RO_FACT_TABLE_NAME_PREFIX = "SASSDM.roft";

	/**
	 * Resolved once, when the class loads, through the fact factory, and compared by exact
	 * equality with each event's table name.
	 */
	private static final String FACT_TABLE_NAME = FactoryHolder
			.getFactoryHolder().getFactFactory().getFullTableName();

	/**
	 * An event on this table only clears cached results, and dataChanged() reports it as not
	 * affecting the cube.
	 */
	private static final String XRATE_TABLE_NAME = FactoryHolder
			.getFactoryHolder().getExchangeRateFactory().getFullTableName();

	///////////////////////////////////////////////////////////////////////////
	// Logging
	///////////////////////////////////////////////////////////////////////////
	private static final ODCSLogger logger = new ODCSLogger(BaseVCube.baseVCubeClass == null ? (BaseVCube.baseVCubeClass = loadClass("com.ralnoro.solutions.odcs.query.base.BaseVCube")) : BaseVCube.baseVCubeClass);

	protected VCubeID vcubeID;

	protected Locator locator;

	/**
	 * Set only at the end of init(), after every step has succeeded, so an init() that throws is
	 * tried again on the next reserve().
	 */
	private boolean initialized;

	protected VCubeDTO vcube;

	protected VCubeInfo vcubeInfo;

	protected Locator[] factLocators;

	/**
	 * Volatile because factDataChanged() reads it without holding the cube lock; while it is still
	 * null, that method returns true for any fact event.
	 */
	protected volatile FactSetID[] factSets;

	/**
	 * Built in postInit() from the precedence-ordered dimension IDs and their locators.
	 */
	protected HashMap[] formulaBehaviorMap;

	protected FormulaMap formulaMap;

	protected FormulaFactTrapper formulaFactTrapper;

	/**
	 * Ordered by the FormulaPrecedence vcube property, or by the vcube's own dimension order when
	 * that property is absent.
	 */
	protected DimensionID[] formulaPrecedenceOrderDimensionIDs;

	/**
	 * Keyed by the untyped dimension ID, which is how getDimension() looks entries up.
	 */
	protected Map dimensions;

	protected Map propertyIDToCode;

	/**
	 * Filled lazily by getVCubeProperties(), mapping property code to value.
	 */
	protected Map vcubePropertiesCodeToValue;

	/**
	 * Built by getDefaultSelectors() on first use and cached.
	 */
	SingleDimAxis[] defaultSelectors;

	protected FormulaBehaviorHelper formulaBehaviorHelper = new FormulaBehaviorHelper();

	/**
	 * Built in init() from all facts; performPendingUpdates() later adds the changed facts to it
	 * while holding the write lock.
	 */
	private VCubeFactSummary vcubeFactSummary;

	/**
	 * Set to null by performPendingUpdates(), so that the next getFacts() call reads every fact
	 * set again.
	 */
	private AggregatedCollection facts;
	
	/**
	 * Null until init() runs, and while it is null factDataChanged() skips the prate check.
	 */
	private volatile HashSet prateSetIds = null;

	////////////////////////////////////////////////////////////////////////////
	//
	// Threading stuff
	//
	////////////////////////////////////////////////////////////////////////////

	/**
	 * Read-write lock for thread-synchronization between threads that want to query/read
	 * the data at this cube (read lock) and threads that want to update/write
	 * (write lock) e.g. when facts are changed.
	 */
	private final ReentrantWriterPreferenceReadWriteLock rwLock = new ReentrantWriterPreferenceReadWriteLock();
	
	/**
	 * pending updates to cube data is collected in this list when a thread is <i>query</i>ing
	 * the cube data and the cube listens to changes in the database.
	 */
	private final ArrayList pendingUpdates = new ArrayList();


	protected DimensionType[] sortedFormulaDims;

	////////////////////////////////////////////////////////////////////////////
	//
	// END OF Threading stuff
	//
	////////////////////////////////////////////////////////////////////////////


	public BaseVCube(VCubeID vcubeID, Locator locator)
			throws NotFoundException, SQLException, VCubesBeanException, QueryBeanException 
	{
		// Only stores the IDs; nothing is loaded until reserve() calls init().
		this.vcubeID = vcubeID;
		this.locator = locator;
		this.initialized = false;
	}

	
	/** reserve/lock cube for reading. Must be followed by a call of release() */
	final synchronized void reserve() throws NotFoundException, SQLException,
			VCubesBeanException, QueryBeanException 
	{
		// Runs the loading once; because this method is synchronized, concurrent first callers
		// cannot both initialize.
		this.init();
		
		int numPending;
		// Only the count is checked here; performPendingUpdates() takes its own snapshot, so
		// events queued before that snapshot are included too.
		synchronized (pendingUpdates) {
			numPending = pendingUpdates.size();
		}
		
		// The write lock waits until all current readers have released, so pending updates are
		// applied only while no query holds the cube.
		if (numPending > 0) {
			boolean writeLocked = false;
			try {
				/* acquire write lock so that we can update the cube. */
				rwLock.writeLock().acquire();
				writeLocked = true;
				
				/* update necessary structures based on modifications made to facts */
				performPendingUpdates();
			} catch (InterruptedException e) {
				// An interrupt while waiting for the write lock is rethrown unchecked; the finally
				// block releases only if the lock was acquired.
				throw(new RuntimeException(e));
			} finally {
				/* release write lock */
				if (writeLocked) rwLock.writeLock().release();
			}
		}		

		// The read lock is taken only after the write lock has been released, so the caller
		// returns holding just a read lock; each reserve() needs exactly one matching release().
		try {
           	rwLock.readLock().acquire();
		} catch (InterruptedException e) {
			throw(new RuntimeException(e));
		}
		
	}


	/** must be called after call to reserve() is completed */
	public final void release() {
		rwLock.readLock().release();
	}


	/**
	 * reloads the facts and adds the facts of the pending events to the summary
	 */
	private void performPendingUpdates() {
		// The queue is copied and cleared under its monitor, so dataChanged() can keep queueing
		// new events while the facts reload.
		List list;
		synchronized(pendingUpdates) {
			list = (ArrayList) pendingUpdates.clone();
			pendingUpdates.clear();
		}

		try {
			this.facts = null;
			getFacts();
		} catch (SQLException e) {
			// On failure the snapshot is put back at the head of the queue, ahead of any newer
			// events, so the next reserve() retries it in order.
			synchronized(pendingUpdates) { pendingUpdates.addAll(0, list); }
			throw(new RuntimeException(e));
		} catch (NotFoundException e) {
			synchronized(pendingUpdates) { pendingUpdates.addAll(0, list); }
			throw(new RuntimeException(e));
		}

		for (Iterator i = list.iterator(); i.hasNext ();) {
			DataCacheModificationEvent event = (DataCacheModificationEvent) i.next();

			if (event.getType() == 3) continue; // events of type 3 are skipped
			// Events of any other type must carry a StaticFact as user data, or the cast throws.
			StaticFact f = (StaticFact)event.getUserData();

			vcubeFactSummary.addFact(f,true);
		}
	}



	private final void init() throws NotFoundException, SQLException,
			VCubesBeanException, QueryBeanException 
	{
		// Reached only through the synchronized reserve(), and it returns at once after the first
		// successful run.
		if (this.initialized) return;
		
		this.dimensions = DimensionHelper.getDimensionMap(locator);

		this.vcube = VCubesHelper.getVCubeDTO(vcubeID, locator);

		// Must be set before buildVCubeFactSummary(), because its getFacts() call iterates this
		// array.
		this.factSets = vcube.getFactSetIDs();

		// The set is filled locally and then published to the volatile field in a single
		// assignment, so factDataChanged() never sees it half filled.
		HashSet tmp = new HashSet();
		VCubePRateDTO vcpr[] = vcube.getPRates();
		for (int i=0; i<vcpr.length; i++) 
			tmp.addAll(Arrays.asList(vcpr[i].getRateSets()));
		this.prateSetIds = tmp;
		
		
		this.vcubeInfo = new VCubeInfo(vcube);

		// Needs vcube and vcubeInfo to be set, because it reads the dimension order and locators
		// from them.
		this.postInit();

		this.vcubeFactSummary = buildVCubeFactSummary();

		if (logger.isDebugEnabled() ) logger.debug( vcubeFactSummary.toString());
		
		this.initialized = true;
	}

	public void postInit() 
		throws NotFoundException, SQLException, VCubesBeanException, QueryBeanException 
	{
		// The value is a comma-separated list of integer dimension IDs; for example, "3, 1,2"
		// gives the precedence 3, 1, 2 after trimming, and an entry that is not an integer throws
		// NumberFormatException.
		String formulaPrecedence= getVCubePropertyValue ("FormulaPrecedence");

		if (formulaPrecedence != null) {
			String[] ids = formulaPrecedence.split(",");

			Map map = new HashMap(ids.length);
			formulaPrecedenceOrderDimensionIDs = new DimensionID[ids.length];
			for (int i = 0; i < ids.length; i++) {
				int dimId = Integer.parseInt(ids[i].trim());
				formulaPrecedenceOrderDimensionIDs[i] = new DimensionID(dimId);
				map.put(formulaPrecedenceOrderDimensionIDs[i], new Integer(i));
			}
		} else {		// FormulaPrecedence property not found...
			logger.warn("could not find property FormulaPrecedence, using vcube dimension order");
			formulaPrecedenceOrderDimensionIDs = vcube.getDimensionIDs();
		} // if formulaPrecedence != null


		// Create locator array for initializing the formula behaviormap
		Locator[] formulaPrecedenceOrderDimensionLocators = new Locator[formulaPrecedenceOrderDimensionIDs.length];
		for (int i = 0; i < formulaPrecedenceOrderDimensionLocators.length; i++) {
			// Each precedence-ordered dimension gets the locator that vcubeInfo holds for it, so
			// the two arrays line up index by index.
			formulaPrecedenceOrderDimensionLocators[i] = vcubeInfo.getLocatorForDim(formulaPrecedenceOrderDimensionIDs[i].intValue());
		}
		formulaBehaviorMap = FormulaBehaviorHelper.getFormulaBehaviorMap(formulaPrecedenceOrderDimensionIDs, formulaPrecedenceOrderDimensionLocators);
		
		long t1 = System.currentTimeMillis();
		formulaMap = new FormulaMap(vcubeInfo);
		
		if (logger.isDebugEnabled()) 
			logger.debug(formulaMap.toString());
		
		if (logger.isInfoEnabled()) {
			long t2 = System.currentTimeMillis();
			logger.info("FormulaMap constructed in " + (t2-t1));
		}
		
		long t3 = System.currentTimeMillis();
		formulaFactTrapper = new FormulaFactTrapper(vcubeInfo);
		
		// initialize all formula traps from formula map
		FormulaObject[] fmaps = formulaMap.getFormulas();
		for (int i=0; i<fmaps.length; i++) {
			FormulaObject fm = fmaps[i];
			int fmdim = fm.getDimId();
			int fmmem = fm.getMemberId();
			// A formula without a scope is registered with empty dimension and member arrays.
			int sdimids[] = fm.getScope()!=null ? fm.getScope().getDimIds() : new int[]{};
			int smemids[][] = fm.getScope()!=null ? fm.getScope().getMemberIds() : new int[][]{};
			formulaFactTrapper.addTrap(fmdim, fmmem, sdimids, smemids, fm.getFormulaId());
		} 
		
		// build() is called once, after every trap has been added.
		formulaFactTrapper.build();

		if (logger.isDebugEnabled())
			logger.debug(formulaFactTrapper.toString());

		if (logger.isInfoEnabled()) {
			long t4 = System.currentTimeMillis();
			logger.info("FormulaFactTrapper constructed in " + (t4-t3));
		}
	}
	
	/**
	 * Calls getFacts(), so every fact set is loaded here if it is not already cached; subclasses
	 * may override this to pass their own arrays.
	 */
	protected VCubeFactSummary buildVCubeFactSummary() throws NotFoundException, SQLException {
		return new VCubeFactSummary(vcubeInfo.getFRTs(), 
				getFacts(), 
				new int[]{}, 
				new DimensionTypeID[]{});
	}


	public VCubeDTO getVCubeDTO() {
		return vcube;
	}

	
	public VCubeInfo getVCubeInfo() {
		return vcubeInfo;
	}

	
	public Locator getLocator() {
		return locator;
	}
	
	
	public int getFactTupleSize() {
		return vcubeInfo.getFactTupleSize();
	}
	
	
	public String getDimensionCode(DimensionID dimensionID) throws NotFoundException
	{
		return this.getDimension(dimensionID).getCode();
	}
	
	
	public FormulaBehaviorHelper getFormulaBehaviorHelper() {
		return formulaBehaviorHelper;
	}
	
	
	public Dimension getDimension(DimensionID id) throws NotFoundException {
		// A missing entry becomes a NotFoundException instead of a null result.
		Dimension dim = (Dimension)dimensions.get(id.getUntypedID());
		if (dim==null) throw new NotFoundException("Dimension not found for " + id);
		
		return dim;
	}
	

	public String getHierarchyCode(DimensionID dimID, HierarchyID hierID)
		throws NotFoundException, SQLException 
	{
		return HierarchyHelper.getHierarchyDTO(hierID, locator).getCode();
	}
	
	
	public String getMemberCode(DimensionID dimID, MemberID memID)
		throws NotFoundException, SQLException 
	{
		return MemberHelper.getMemberOrThrow(dimID, memID, locator).getCode();
	}
	
	
	public HashMap[] getFormulaBehaviorMap() {
		return formulaBehaviorMap;
	}
	
	
	/** returns the facts of all fact sets of this vcube as one aggregated
	 * collection, built on first use
	 */
	public AggregatedCollection getFacts() throws NotFoundException, SQLException {

		if (facts==null)
		{
			// The field is read once into a local, so the list sizing and the loop use the same
			// array.
			FactSetID factSets[] = this.factSets;
			
			List factSetList = new ArrayList(factSets.length);
			for (int i = 0; i < factSets.length; i++) 
			{
				// Adds one element per fact set, in the vcube's fact set order, and
				// AggregatedCollection then combines them.
				factSetList.add(FactsHelper.getFacts(factSets[i].intValue()));
			}
			
			facts = new AggregatedCollection(factSetList);	
		}
		return facts;
	}

	
	protected Map getVCubeProperties() throws SQLException 
	{
		// Loaded once and cached, so property values that change later are not picked up by this
		// instance.
		if (vcubePropertiesCodeToValue==null)
		{
			vcubePropertiesCodeToValue = new TreeMap();
			
			VCubePropertyValueDTO vcPropVals[]=
				VCubePropertyValueHelper.getVCubePropertyValueDTOs(vcubeID,getLocator());
						
			Map ifcodes = getPropertyDefinitions ();
			for (int i=0; i<vcPropVals.length; i++)
			{
				// Values whose property ID has no code, or an empty code, are left out; if two
				// values share a code, the last one wins.
				String code = (String)ifcodes.get (vcPropVals[i].getPropertyID ());
				if (! Utils.isNullOrEmpty (code))
					vcubePropertiesCodeToValue.put (code, vcPropVals[i].getValue ());
			}
		}
		return vcubePropertiesCodeToValue;
	}

	
	protected Map getPropertyDefinitions () 
		throws SQLException 
	{
		if (propertyIDToCode==null)
		{
			propertyIDToCode = new TreeMap ();
			PropertyDTO pDTO[] = PropertyHelper.getProperties (getLocator ());
			for (int i=0; i<pDTO.length; i++)
			{
				propertyIDToCode.put (pDTO[i].getID (), pDTO[i].getCode ());
			}
		}
		return propertyIDToCode;
	}

	
	protected String getVCubePropertyValue(String pname) throws SQLException 
	{
		// Returns null when the vcube has no value for the property, which postInit() relies on
		// for FormulaPrecedence.
		return (String) getVCubeProperties ().get (pname);
	}
	
	
	public DimensionID[] getFormulaPrecedenceOrderDimensionIDs() {
		return formulaPrecedenceOrderDimensionIDs;
	}


	public SingleDimAxis[] getDefaultSelectors() {
		if(defaultSelectors==null){
			List list = new ArrayList();
			DimensionID dimIDs[] = getVCubeDTO().getDimensionIDs();
			HierarchyID hierIDs[] = getVCubeDTO().getHierarchyIDs();
			// dimIDs is indexed with the hierarchy index i, so both arrays must follow the same
			// order, and i becomes the selector's canonical index.
			for (int i=0; i<hierIDs.length; i++) {
				// Each selector selects only the default member of its hierarchy.
				int memberID=vcubeInfo.getDefaultMemberForHier(hierIDs[i].intValue());
				SingleDimAxis sda = new SingleDimAxis(dimIDs[i],hierIDs[i],new MemberID[]{new MemberID(memberID)});
				sda.setDefaultSelector(true);
				sda.setCanonicalIndex(i);
				list.add(sda);
			}
			defaultSelectors = (SingleDimAxis[])list.toArray(new SingleDimAxis[list.size()]);
		}
		return defaultSelectors;
	}


	public VCubeFactSummary getVcubeFactSummary() {
		return vcubeFactSummary;
	}


	public FormulaMap getFormulaMap() {
		return formulaMap;
	}


	public FormulaFactTrapper getFormulaFactTrapper() {
		return formulaFactTrapper;
	}


	private boolean factDataChanged(DataCacheModificationEvent e)
	{
		// Event types 4, 5 and 3 return true at once, without clearing cached results or queuing
		// an update.
		final int type =  e.getType();
		
		if (type==4)
			return true;
		
		if (type==5)
			return true;
		
		if (e.getType()==3)
			return true;

		FactSetID fsids[] = factSets;
		
		// Before init() has set the fact sets there is nothing to compare against, so the event is
		// reported as relevant.
		if (fsids==null) return true;
		
		StaticFact fact = (StaticFact)e.getUserData ();
		
		int factSetRecordKey = fact.getFactSetRecordKey ();
		
		FactSetID pocFSID = vcube.getPOCFactSet(); 
		
		// An event on the POC fact set clears cached results; it is queued only if it also matches
		// one of the cube's fact sets below.
		if (pocFSID!=null && factSetRecordKey == pocFSID.intValue()) {
			ResultCache.getInstance().clear(vcubeID);
		}
		
		for (int i=0; i<fsids.length; i++)
		{
			if (fsids[i].intValue () == factSetRecordKey)  // update this cube!!!
			{
				// Results are cleared at once, while the summary update waits for the next
				// reserve(), where it runs under the write lock.
				ResultCache.getInstance().clear(vcubeID);

				synchronized(pendingUpdates) {
					pendingUpdates.add(e);
				}
				break;
			}
		}
		
		// The return value depends only on the prate set IDs; for example, a fact in fact set 7
		// returns false when 7 is not among them, even if it was just queued.
		final HashSet prate = prateSetIds;
		if (prate != null) {
			if (! prate.contains(new PRateSetID(factSetRecordKey))) {
				return false;
			}
		}

		return true;
	}
	
	public boolean dataChanged(DataCacheModificationEvent event)
	{
		// check if event has information about the specific component or property
		// that has changed
    	final String table = event.getTable ();

		// Events on the fact table, or on any table with the prefix, are passed to
		// factDataChanged().
		if (table.equals (FACT_TABLE_NAME)) 
			return factDataChanged(event);

		if (table.startsWith (RO_FACT_TABLE_NAME_PREFIX))  		
			return factDataChanged(event);
		
		if (table.equals (XRATE_TABLE_NAME))
		{
			ResultCache.getInstance().clear(vcubeID);
			return false;
		}
		
		// in all other cases return TRUE because we don't know for sure whether the
		// evaluation of this vcube could be affected..
		return true;
	}

	

	/**
	 * Caches the class object used to build the logger; it is filled in on first use.
	 */
	static Class baseVCubeClass;

	/**
	 * Turns a missing class into NoClassDefFoundError, an unchecked error, so the call can be used
	 * inside a static field initializer.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException x) {
			throw new NoClassDefFoundError(x.getMessage());
		}
	}
	
}
