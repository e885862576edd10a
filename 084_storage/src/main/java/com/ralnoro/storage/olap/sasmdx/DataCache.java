package com.ralnoro.storage.olap.sasmdx;

import com.ralnoro.collection.LongKeyDictionary;
import com.ralnoro.iom.SASIOMDefs.DoubleSeqHolder;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.OctetSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASMDX.CellValueFormat;
import com.ralnoro.iom.SASMDX.DataType;
import com.ralnoro.iom.SASMDX.DataTypeSeqHolder;
import com.ralnoro.iom.SASMDX.IMDDataSet;
import com.ralnoro.models.BufferHints;
import com.ralnoro.models.CacheException;
import com.ralnoro.models.SparseCache;
import com.ralnoro.models.StaticCacheInterface;
import com.ralnoro.storage.olap.AxisInterface;
import com.ralnoro.storage.olap.CacheProperties;
import com.ralnoro.storage.olap.OLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.OLAPUtil;
import com.ralnoro.storage.olap.PerformanceTuning;
import com.ralnoro.storage.olap.ResultSetMetadataInterface;

import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
* Holds state data for an {@link OLAPDataSet}. 
* This stores the metadata objects. This also manages all the cached data by creating the AxisCache objects and caching cell data.</p>
* <p>There are 2 types of caches for the cell data: formatted and unformatted. The unformattedCellCache holds the raw cell values obtained
* from the query. The formattedCellCache stores cell values which have been formatted. CellReader.getFromCache() returns the cell values 
* as a String[] for formatted cells or as an Object[] for raw cells.</p> 
* 
*/

public class DataCache {
	/** The base name of the resource bundle. */
	public static final String RB_KEY = "DataCache.";

	/**
	* The cache for unformatted cell values. */
	private SparseCache unformattedCellCache;
  /**
	* The cache for formatted cell values. */
	private SparseCache formattedCellCache;
	/**
	* The cache object for axes metadata. */
	private AxisCache[] axisCache;
	/**
	 * A map containing ancestor information for members. Each key is a <var>uniqueDimensionName</var>. Each value is a
	 * LongKeyDictionary indexed by <var>ordinalNumber</var> whose values are Maps containing the ancestors of the member. */
	protected HashMap ancestorInfo;
	/**
	* The reference to the parent OLAPDataSet object. */
	private OLAPDataSetInterface olapDataSet;
	/**
	* The MDDataSet. */
	private IMDDataSet _mdDataSet;
	/**
	 * The number of axes */
	private int nAxes;  
	/**
	 * The contextType for the OLAPStatements. */
	private int contextType;  
	/**
	 * The total number of cells in this DataSet. */
	private int cellCount;  	
	/**
	 * The PerformanceTuning object. */
	private PerformanceTuning performanceTuning;

	/**
	 * Create a DataCache with the given {@link OLAPDataSet}. If <code>performanceTuning</code> is non-<code>null</code>, the cache will be configured with the
	 * settings in <code>performanceTuning</code>. If not, the cache will be configured with the default settings.
	 * @param olapDataSet The {@link OLAPDataSet} to get the data from.
	 * @param mdDataSet The MDDataSet.
	 * @param performanceTuning The {@link PerformanceTuning} object to configure performance parameters with.
	 * @throws OLAPException
	 */
	public DataCache(OLAPDataSetInterface olapDataSet, IMDDataSet mdDataSet, PerformanceTuning performanceTuning) throws OLAPException {
			this.olapDataSet = olapDataSet;
			_mdDataSet = mdDataSet;
			setPerformanceTuning(performanceTuning);
			initialize();
	}
	
	/**
	 * Sets the PerformanceTuning object and reconfigures the axis and cell caches whose properties have changed.
	 * If performanceTuning is <code>null</code>, a new PerformanceTuning object is created, which is initialized by the default Axis and Cell 
	 * Cache configurations for each type.
	 * @param performanceTuning The parameter to configure with. 
	 * @throws OLAPException
	 */
	public void setPerformanceTuning(PerformanceTuning performanceTuning) throws OLAPException {
		if (performanceTuning == null) {
			this.performanceTuning = new PerformanceTuning();
		} else {
			this.performanceTuning = performanceTuning;	
			// This fetches every axis cache, including the slicer at the end. Index 0 of the
			// returned array is the first axis. The loop below starts at 1 and pairs ac[i] with
			// cp[i].
			AxisCache[] ac = getAxisCache(0, -1);
			CacheProperties [] cp = performanceTuning.getCache(PerformanceTuning.ALL_AXIS_TYPES);
			// Index 0 is skipped. Index i of the axis properties is paired with the axis cache at
			// index i. The cp array must have at least as many entries as there are axes.
			for (int i = 1; i < ac.length; i++) {	
				CacheProperties c = cp[i]; 
				//if the cacheproperties has changed, then configure it
				if (c.hasChanged()) {
					configureAxisCache(c, ac, i);
				}
			}
			// configure the cell caches
			configureCellCache();
		}
	}
	
	/**
	 * Configures the {@link AxisCache} with the values bufferSize and lookAhead from <code>cacheProperties</code>. If the bufferSize is 
	 * MAX_VALUE, it is set to the number of members in the Axis. If the lookAhead is MAX_VALUE, it is set to the number of members
	 * in the Axis.
	 * @param cacheProperties The AxisCache paramaters to configure with. 
	 * @param axisCaches The axis caches that will be configured. The index of the axis being configured is passed below.
	 * @param axisId The axis index of the axisCache to configure.
	 * @throws OLAPException
	 */
		private void configureAxisCache(CacheProperties cacheProperties, AxisCache[] axisCaches, int axisId) throws OLAPException {
		try {
			BitSet b = cacheProperties.getChangeBits();
			// A value of -1 is passed to configureCache for any setting that has not changed.
			int bufferSize = -1;
			int lookAhead = -1;
			// Bit 0 of the change bits marks a changed buffer size. Bits 1 and 2 mark a changed
			// look-ahead or reverse look-ahead.
			if (b.get(0)) {
				bufferSize = cacheProperties.getBufferSize();
				// If the cache is set to MAX_VALUE, the buffer size is set to the number of members in the axis.
				if (bufferSize == PerformanceTuning.MAX_VALUE) {
					bufferSize = axisCaches[axisId].getAxis().getTupleCount();
				}
			}
			// if either the lookAhead or the reverseLookAhead values for the axis have changed, then reconfigure the lookAhead
			if (b.get(1) || b.get(2)) {
				lookAhead = cacheProperties.getLookAhead();
				// If the cache is set to MAX_VALUE, the look ahead is set to the number of members in the axis.
				if (lookAhead == PerformanceTuning.MAX_VALUE) {
					lookAhead = axisCaches[axisId].getAxis().getTupleCount();
				}
			}
			// Only the buffer size and look-ahead are passed. The remaining three parameters are
			// always -1.
			axisCaches[axisId].getTupleCache().configureCache(bufferSize, lookAhead, -1, -1, -1);
		} catch (CacheException e) {
			throw new OLAPException(e);
		}
	}
	
	/**
	 * Configures the cell {@link SparseCache} objects with the values bufferSize and lookAhead from the cell {@link CacheProperties} objects. 
	 * The CacheProperties at index 1 configures the formatted cell cache; the others configure the unformatted cell cache.
	 * If the bufferSize is MAX_VALUE, it is set to the number of cells. If the lookAhead is MAX_VALUE, it is set to the number of cells.
	 * @throws OLAPException
	 */
	private void configureCellCache() throws OLAPException {
		try {
			CacheProperties [] cp = performanceTuning.getCache(PerformanceTuning.ALL_CELL_TYPES);
			for (int i = 0; i < cp.length; i++) {
				CacheProperties c = cp[i]; 
				//if the cacheproperties has changed, then configure it
				if (c.hasChanged()) {
					BitSet b = c.getChangeBits();
					int bufferSize = -1;
					int lookAhead = -1;
					if (b.get(0)) {
						bufferSize = c.getBufferSize();
						// If the cache is set to MAX_VALUE, the buffer size is calculated.
						if (bufferSize == PerformanceTuning.MAX_VALUE) {
							bufferSize = getCellCount();
						}
					}
					// if either the lookAhead or the reverseLookAhead values have changed, then reconfigure the lookAhead
					if (b.get(1) || b.get(2)) {
						lookAhead = c.getLookAhead();
						// If the cache is set to MAX_VALUE, the look ahead is calculated.
						if (lookAhead == PerformanceTuning.MAX_VALUE) {
							lookAhead = getCellCount();
						}
					}
					SparseCache cache = null;
					// The formatted cell cache is configured only from the CacheProperties at
					// index 1. Every other index configures the unformatted cache, so a later
					// changed entry overwrites earlier settings.
					if (i == 1) {
						cache = getFormattedCellCache();
					} else {
						cache = getUnformattedCellCache();
					}
					cache.configureCache(bufferSize, lookAhead, -1, -1, -1);
				}
			
			}
		} catch (CacheException e) {
			throw new OLAPException(e);
		}
	}
	
	/**
	 * Returns the cache configuration object for this cache.
	 * @return The PerformanceTuning object.
	 */
	public PerformanceTuning getPerformanceTuning() {
		// This is created lazily so that callers never receive null, even before the constructor
		// has set a value.
		if (performanceTuning == null) {
			performanceTuning = new PerformanceTuning();
		}
		return performanceTuning;	
	}
	
	/**
	 * Returns the query statement of the OLAPDataSet. */
	public String getQueryStatement() throws OLAPException {
		return olapDataSet.getQueryStatement();
	}
	
	/**
	 * Sets the cube name hint on the OLAPDataSet. */
	public void setCubeNameHint(String cubeNameHint) {
		if (olapDataSet instanceof OLAPDataSet) {
			((OLAPDataSet) olapDataSet).setCubeNameHint(cubeNameHint);
		}
	}

	/**
	 * Returns the cube name hint of the OLAPDataSet. */
	public String getCubeNameHint() {
		return (olapDataSet instanceof OLAPDataSet)?((OLAPDataSet) olapDataSet).getCubeNameHint():null;
	}

	/** 
	 * Returns the cache for unformatted cells. */
	public SparseCache getUnformattedCellCache() throws OLAPException {
		if (unformattedCellCache == null) {
			// This is created lazily. Its reader fetches raw values, so entries are Doubles,
			// Strings, Longs or "." for missing cells.
			unformattedCellCache = new SparseCache(new CellReader(false));
		}
		return unformattedCellCache;
	}

	/**
	 * Returns the cache for formatted cells. */
	public SparseCache getFormattedCellCache() throws OLAPException {
		if (formattedCellCache == null) {
			formattedCellCache = new SparseCache(new CellReader(true));
		}
		return formattedCellCache;
	}

	/**
	 * Returns <code>n</code> axis caches starting at <code>pos</code>, or all remaining ones if <code>n</code> is -1. */
	public AxisCache[] getAxisCache(int pos, int n) throws OLAPException {
		
		if (axisCache == null) {
			populateAxesCache();
		}
		// An n of -1 means "through the last axis". A fixed count must start before the last
		// entry, which is the slicer, so pos == length - 1 returns null here. With -1, the slicer
		// is still reachable.
		if (axisCache == null || ((n != -1 && pos >= (axisCache.length - 1)) || (n == -1 && pos >= axisCache.length))) {
			return null;
		}
		// A pos of -1 selects the slicer, which is always the last entry. Combined with n == -1,
		// it returns a one-element array holding only the slicer.
		if (pos == -1) {
			pos = axisCache.length - 1;
		}
		int end = (n == -1) ? axisCache.length : pos + n;
		AxisCache[] ac = new AxisCache[end - pos];
		for (int i = pos; i < end; i++) {
			ac[i-pos] = axisCache[i];
		}
		return ac;
	}

	/**
	 * Returns the axis cache at <code>pos</code>. */
	public AxisCache getAxisCache(int pos) throws OLAPException {
		// This throws a NullPointerException when the range check above returns null, for example
		// when pos is the slicer index or beyond.
		return getAxisCache(pos, 1)[0];
	}

	/**
	 * Gets the ancestors of a member from the cache. Gets the Map indexed by the ordinal number of the member 
	 * for the specified dimension.
	 * @param uniqueDimensionName The member's uniqueDimensionName.
	 * @param ordinalNumber The member's ordinalNumber.
	 * @return Map containing the ancestors of the specified member. 
	 */
	public Map getAncestorInfo(String uniqueDimensionName, int ordinalNumber) throws OLAPException {
		Map result = null;
		// check if the ancestor info is on this dimension
		HashMap axisInfo = null;
		if (ancestorInfo != null && ancestorInfo.containsKey(uniqueDimensionName)) {
			// The call assumes that each dimension entry is a LongKeyDictionary of HashMaps.
			// Storing a Map that is not a HashMap through setAncestorInfo would make this cast
			// fail.
			axisInfo = (HashMap)(((LongKeyDictionary)ancestorInfo.get(uniqueDimensionName)).get(ordinalNumber));
			if (axisInfo != null) {
				result = axisInfo;
			} 
		} 
		return result;
	}

	/**
	 * Sets information in the cache with respect to the ancestors of a member. An existing entry for the 
	 * member is overwritten.
	 * @param uniqueDimensionName The uniqueDimensionName of the member.
	 * @param ordinalNumber The ordinalNumber of the member.
	 * @param map The structure representing the ancestors for the member.
	 */
	public void setAncestorInfo(String uniqueDimensionName, int ordinalNumber, Map map) throws OLAPException {
		// retrieve the entire map for the specified dimension
		LongKeyDictionary d = null;
		// This relies on initialize() having already created ancestorInfo, which the constructor
		// does.
		if (ancestorInfo.containsKey(uniqueDimensionName)) {
			d = (LongKeyDictionary) ancestorInfo.get(uniqueDimensionName);
		} else {
			d = new LongKeyDictionary();
		}
		// replace the map with new information.
		d.set(ordinalNumber, map);
		ancestorInfo.put(uniqueDimensionName, d);
	}

	/**
	 * Sets a new OLAPDataSet and MDDataSet, then resets the metadata objects and invalidates 
	 * the cached data. */
	public void flush(OLAPDataSetInterface olapDataSet, IMDDataSet mdDataSet) throws OLAPException {
		this.olapDataSet = olapDataSet;
		_mdDataSet = mdDataSet;
		flush();
	}
	
	public void flush() throws OLAPException {
		 initialize();
	}
	
	/** Initialize fields */
	 protected void initialize() throws OLAPException {
		// This must come first. It reads olapDataSet, so flush(olapDataSet, mdDataSet) has to set
		// the new data set before calling here.
		contextType = olapDataSet.getContextType();
		// The axes data is discarded and repopulated on demand
		axisCache = null;
		// invalidate the cached cell data.
		if (formattedCellCache != null) {
			formattedCellCache.invalidateCache();
		}
		if (unformattedCellCache != null) {
			unformattedCellCache.invalidateCache();
		}
		// A cellCount of -1 is the "not yet computed" marker that getCellCount checks for. The
		// axes, ancestors and count are rebuilt lazily after a flush.
		nAxes = 0; 
		cellCount = -1;
		ancestorInfo = new HashMap(10); 
	} 

 /**
	* Calculates the size of the cell buffer, which is the total number of cells.
	* @return The cache buffer size.
	*/
	protected int calculateBufferSize() throws OLAPException {
		return getCellCount();
	}
    
  /** Returns the total number of cells, the product of the tuple counts of all axes except the slicer. */
  public int getCellCount() throws OLAPException {
  	// The value is computed once and memoized until the next initialize().
  	if (cellCount == -1) {
  		cellCount = 1;
  		if (axisCache == null) {
  			// populate the axes cache if it has not already been populated.
	  		populateAxesCache();
  		}
	  	// The last axis is the slicer and is left out of the product. For example, 3 columns × 4
	  	// rows gives 12 cells. With only a slicer axis, the count stays at 1. The int product can
	  	// overflow for large results.
	  	for (int i=0; i< axisCache.length - 1; i++) {
	  		int temp = axisCache[i].getAxis().getTupleCount();
	  		cellCount *= temp;
	  	}
	  	((OLAPDataSet)olapDataSet).setCellCount(cellCount);
  	}
  	return cellCount;
  }
  
	/** Populate the .getAxisCache() cache from the server */
	protected void populateAxesCache() throws OLAPException {
		Axis axis;
		LongSeqHolder  holder1 = new LongSeqHolder();
		StringSeqHolder	holder2 = new StringSeqHolder();
		LongSeqHolder  holder3 = new LongSeqHolder();
		StringSeqHolder holder4 = new StringSeqHolder();	
		LongSeqHolder  holder5 = new LongSeqHolder();
		LongSeqHolder  holder6 = new LongSeqHolder();
		StringSeqHolder holder7 = new StringSeqHolder();  
    DataTypeSeqHolder dtsh = new DataTypeSeqHolder();
  	LongSeqHolder obfDatatypeLengths = new LongSeqHolder();
											        
		try {
			if (_mdDataSet != null) {
	  		// When there is no MDDataSet, the holders keep their default values, and the read of
	  		// holder1.value below depends on that default.
	  		_mdDataSet.GetAxisInfo(holder1,holder2,holder3,holder4,holder5,holder6,holder7,dtsh,obfDatatypeLengths);
	  	}
	 	} catch (Exception e) {
	 		throw new OLAPException(e, OLAPUtil.getExceptionMessage(e));
	 	}
	 	
		int dimCount = 0;          // the number of dimensions per axis
		int memberSizeSum = 0;     // the sum of dimensions of the axes up to the current axis.
		int memberValuesSum = 0;   // the running global total of values so far in all members of all axes.
		int tupleSum = 0;          // the sum of tuples in the axes up to this point.
		int tupleCount = 0;		   // the number of tuples in an axis;
    // one entry per axis; the last axis is the slicer.
		nAxes = holder1.value.length;
		axisCache = new AxisCache[nAxes];
		for (int j = 0; j < nAxes; j++) {
			// get the number of dimensions for the current axis
			dimCount = holder1.value[j];
			// holds the dimensions of the current axis.
			String[] dimensions = new String[dimCount];
			String[] uniqueDimensions = new String[dimCount];
			// holds the members of the current axis, with the number of members the same as the number of dimensions.
			String[][] members = new String[dimCount][];
			// the number of values in each member of a dimension of the current axis.
			int[] mvLength = new int[dimCount];
			// holds the number of values in a member of the current axis.
			int memberSize = 0;
			// increment through the dimensions of an axis
			for (int i = memberSizeSum; i < memberSizeSum + dimCount; i++) {
				//populate the dimension info
				dimensions[i - memberSizeSum] = holder2.value[i];
				// holder2, holder4 and holder6 hold one entry per dimension across all axes, in
				// axis order. memberSizeSum is the offset of this axis's first dimension.
				uniqueDimensions[i - memberSizeSum] = holder4.value[i];
				// each entry starts with 5 values that are not member values; skip them.
				memberSize = holder6.value[i] - 5;
		
				// populate the memberInfo
				members[i - memberSizeSum] = new String[memberSize];
				// record how many elements are in this member;
				mvLength[i - memberSizeSum] = memberSize;
				// holder7 is one flat array. For each dimension, 5 leading non-member values come
				// before the member values, so the values for a dimension start at offset + 5. For
				// example, with holder6 values of 7 and 8, the first dimension reads
				// holder7[5..6], and the second starts at offset 7 and reads holder7[12..14].
				for (int m = memberValuesSum; m < memberValuesSum + memberSize; m++) {
					//populate the array
					members[i - memberSizeSum][m - memberValuesSum] = holder7.value[m + 5];
				}
		
				// keep track of where the running member values sum is for the current axis.
				memberValuesSum += memberSize + 5;
			}
			//track the size sum for the next axis
			memberSizeSum += dimCount;
			// holder5 holds one tuple count per axis. The slicer is built with axis id -1, and the
			// other axes use their index.
			tupleCount = holder5.value[j];
			tupleSum += tupleCount;
			//set the axis info for the current axis.
			axis = new Axis(null, (j == (nAxes - 1)) ? -1 : j, tupleCount, dimCount, uniqueDimensions, dimensions, olapDataSet.getResultSetMetadata());
			axisCache[j] = new AxisCache(_mdDataSet, this, axis, nAxes, contextType, members, olapDataSet.getDatabaseMetadata());
			axis.setAxisCache(axisCache[j]);
		}
	}
	
	
	/**
	 * The reader for the cell SparseCache. It reads the cell data from the database given a startIndex and endIndex. When the cache can't
	 * find what it has been asked for, it calls this class to get the values from the database.
	 */
	private class CellReader implements StaticCacheInterface {
		
		private boolean readFormatted;
		
		public CellReader(boolean readFormatted) {
			this.readFormatted = readFormatted;
		}
		
		/**
		* Reads a single cell from the MDDataSet. */
		public Object getFromCache(long ordinal) throws CacheException {
			// Just fetch it off and let the cache hold onto it for later, if requested.
			return getFromCache(ordinal, ordinal, true)[0];
		}
		
		/**
		* Implementation of {@link com.ralnoro.models.StaticCacheInterface com.ralnoro.models.StaticCacheInterface}. */
		public Object[] getFromCache(long[] ordinals, boolean isAscending) throws CacheException {
			if ((ordinals != null) && (ordinals.length > 0)) {
				long lo = Math.min(ordinals[0], ordinals[ordinals.length - 1]);
				Object[] all = getFromCache(lo, Math.max(ordinals[0], ordinals[ordinals.length - 1]), isAscending);
				Object[] result = new Object[ordinals.length];
				for (int k = 0; k < ordinals.length; k++) {
					int pos = (int)(ordinals[k] - lo);
					result[k] = (pos >= 0 && pos < all.length) ? all[pos] : null;
				}
				return result;
			} else {
				return new Object[0];
			}
		}

		/**
		* Reads the cells from startIndex to endIndex from the MDDataSet, ordered by ordinal. */
		public Object[] getFromCache(long startIndex, long endIndex, boolean readAll) throws CacheException {
			LongSeqHolder       maOrdinalNumber = new LongSeqHolder();
			DataTypeSeqHolder   maDataType      = new DataTypeSeqHolder();
			StringSeqHolder     maStringValue   = new StringSeqHolder();
			LongSeqHolder       maLongValue     = new LongSeqHolder();
			DoubleSeqHolder     maDoubleValue   = new DoubleSeqHolder();
			OctetSeqHolder      maBadValue      = new OctetSeqHolder();
			StringSeqHolder     fullFormat      = new StringSeqHolder();
			int totalObjects = 0;
 			// Ordinals are cast to int for ReadCells, so indexes above Integer.MAX_VALUE cannot be
 			// requested.
 			int si = (int)startIndex;
			int ei = (int)endIndex;
			int i = 0;
		
			try {
				// maBadValue holds one flag per cell; a value of ' ' (x20)
				// marks a cell whose value is not returned.
		
				// Read an array of cells starting at startIndex and ending at endIndex
				// of the MDDataSet.
				totalObjects = _mdDataSet.ReadCells(
							si, 
							ei,
							readFormatted ? CellValueFormat.CellValueFormatFormatted : CellValueFormat.CellValueFormatRaw,
							maOrdinalNumber,
							maDataType,
							maStringValue,
					        maLongValue,
					        maDoubleValue,
							maBadValue,
							fullFormat);
			} catch (Exception ex) {
				throw new CacheException(OLAPUtil.getExceptionMessage(ex));
			}
			Object[] cellValues = null;
			
			if (readFormatted) {
				String[] formattedStrings = fullFormat.value;
				byte[] maBadValues = maBadValue.value;
				int[] maOrdValues = maOrdinalNumber.value; 
				String missingValue = ".", 
					   appendValue = null;
				// The TreeMap returns the values in ascending ordinal order, whatever order the
				// server used. A repeated ordinal keeps only its last value.
				TreeMap valuesSet = new TreeMap();
				Integer ordinalValue;
		
				for (i = 0; i < totalObjects; i++) { 
					ordinalValue = new Integer(maOrdValues[i]);
					// A byte of ' ' marks a cell with no value, and the cell is returned as ".".
					// Otherwise, the index into fullFormat matches the cell index.
					if (maBadValues[i] == ' ') {	// no value was returned for this cell
						// add the "." for the value of the instance in progress.
						appendValue = missingValue;
					} else {
						appendValue = formattedStrings[i];
					}
					// the map orders the values by ordinal.
					valuesSet.put(ordinalValue, appendValue);
				}
				cellValues = valuesSet.values().toArray(OLAPUtil.EMPTY_STRING_ARRAY);
			} else {
				
				double[] maDblValues = maDoubleValue.value;
				byte[] maBadValues = maBadValue.value;
				String missingValue = ".";
				Object appendValue = null;
				int[] maOrdValues = maOrdinalNumber.value; 
				// Each typed value array is read with its own cursor, so the values are packed per
				// type rather than indexed by cell.
				int strI = 0, dblJ = 0, longK = 0;
				
				// the map that puts the value in at its ordinal
				// sorts them for us.
				TreeMap valuesMap = new TreeMap();
				Integer ordinalValue;
				
				for (i = 0; i < totalObjects; i++) { 
					ordinalValue = new Integer(maOrdValues[i]);
					appendValue = null;
					if (maBadValues[i] == ' ') {	// no value was returned for this cell
						appendValue = missingValue;
						// A missing cell still uses up one slot in the double array, so dblJ
						// advances here. This keeps later doubles aligned. The string and long
						// cursors are not advanced.
						dblJ++;
					} else if (maDataType.value[i] == DataType.DataTypeDouble) {
						appendValue = new Double(maDblValues[dblJ++]); 
					} else if (maDataType.value[i] == DataType.DataTypeString) {
						appendValue = new String((maStringValue.value[strI++]));
					} else if (maDataType.value[i] == DataType.DataTypeLong) {
						appendValue = new Long((maLongValue.value[longK++]));
					}
					// cells of any other data type are skipped.
					if (appendValue != null) {
						valuesMap.put(ordinalValue, appendValue);
					}
				}
				// Because cells of unknown type are skipped, this array can be shorter than the
				// number of cells read.
				cellValues = valuesMap.values().toArray();
			}
			return cellValues;
		}
	
		public long[] computeCacheKeyRange(long startIndex, long endIndex, int bufferCount) throws CacheException {
			long[] ordinals = null;
			try {
		  		long cellCount = getCellCount(); 
		  		// An endIndex of -1 means "through the last cell".
		  		if (endIndex == -1) {
		  			endIndex = cellCount - 1l;
		  		}
				if (startIndex < 0 || endIndex > cellCount - 1l) {
					throw new IllegalArgumentException(RB.getStringResource(RB_KEY, "invalidOrdinal.ex.txt"));	
			  	}
				ResultSetMetadataInterface rsmi = null;
				rsmi = olapDataSet.getResultSetMetadata();
				// get an array of axis objects
				AxisInterface[] axes = rsmi.getAxes(0, -1);
				// get the index of the last axis
				int lastDim = axes.length - 1;
				// find out what coordinates the startIndex and endIndex correspond to
				int[] cellFrom = OLAPUtil.calculateTupleCoordinates(rsmi, (int)startIndex);
				int[] cellTo = OLAPUtil.calculateTupleCoordinates(rsmi, (int)endIndex);
				// initialize the cellFrom and cellTo index arrays to the cellFrom and cellTo result
				int[] cacheFrom = cellFrom;
				int[] cacheTo = cellTo;
				// also initialize the start and end to the given start and end, in the case getRequestedCells is true.
				long cacheStartIndex = startIndex;
				long cacheEndIndex = endIndex;
				SparseCache myCache = formattedCellCache;
				if (!readFormatted) {
					myCache = unformattedCellCache;
				}
				boolean bufferSizeChanged = false;
				boolean requestedOnly = getRequestedCells(startIndex, endIndex, bufferCount, cellCount);
				// if only the requested cells are needed, just do it
				// otherwise, set up the cacheFrom and cacheTo arrays.
				if (!requestedOnly) {
					//get performance tuning
					CacheProperties[] c = performanceTuning.getCache(PerformanceTuning.ALL_AXIS_TYPES);
					CacheProperties[] ac = performanceTuning.getCache(PerformanceTuning.CELL_TYPE);
					// get the number of available cells by walking each dimension and calculating the available LookAhead cells.
					for (int i = 0; i < lastDim; i++) { 
						//get number of tuples on this axis.
						int tc = axes[i].getTupleCount();
						//lookAheadValue is stored in the next cache properties object. 
						if (c[i+1].getLookAhead() == PerformanceTuning.MAX_VALUE) {
						  cacheFrom[i] = 0;
						  cacheTo[i] = tc - 1;	
						} else {
							//in the case that only one cell is being retrieved, only the first dimension is 
							//is being considered, not the entire range of the cacheFrom and CacheTo arrays.
							if (startIndex == endIndex && i == 0) {
								//set to end of this dimension;
								cacheTo[i] = tc - 1;
							} else {
								//limit the range to the axis page size times the cell page count.
								int available =  c[i+1].getPageSize() * ac[0].getPageCount();
								// The span is capped at the tuples left on the axis. For example,
								// with tc 100, a start of 95 and 50 available, avail is 5 and
								// cacheTo runs to at least 99.
								int avail =  Math.min( (tc - cellFrom[i]), available );
								//set the upper bound of the array
								cacheTo[i] = Math.max(cellTo[i], cellFrom[i] + avail - 1);
							}
							// the range has been expanded, so the cache buffer may need to grow.
							bufferSizeChanged = true;
						}
					}
					cacheStartIndex = OLAPUtil.calculateCellOrdinal(rsmi, cacheFrom);
					cacheEndIndex = OLAPUtil.calculateCellOrdinal(rsmi, cacheTo);
				}
				// The size of the cache array will be the number of cells required 
				// from the client's requested index, plus the value of the available Lookahead cells.
				int count = requestedOnly ? (int)(endIndex - startIndex + 1) : 1;
				for (int d = 0; !requestedOnly && d < cellFrom.length; d++) {
					int lowerAreaLength = (cacheTo[d]- cacheFrom[d]) + 1;
					count = count * lowerAreaLength;
				}
				if (count < 0) {
					throw new IllegalArgumentException(RB.getStringResource(RB_KEY, "invalidOrdinal.ex.txt"));
				}
				// Only growth of the cache is attempted, and setBufferSize ignores a count that is
				// already within capacity.
				if (bufferSizeChanged) {
					setBufferSize(count);
				}
				ordinals = new long[count];
				//we start counting from the lowest dim, and calculate the max value, unlike
				//our loop that is fetching information, so that we don't thrash the back end.
				int[] c = new int[cacheFrom.length];
				// Ordinals are filled starting from the highest non-slicer dimension, recursing
				// down to dimension 0. Entries beyond the combinations visited stay 0.
				if (requestedOnly) {
					for (int k = 0; k < count; k++) {
						ordinals[k] = startIndex + k;
					}
				} else {
					calculateOrdinals((cellFrom.length-1),cacheFrom, cacheTo, c, ordinals, 0);
				}
			} catch (OLAPException oe) {
				throw new CacheException((oe.getMessage() == null)? oe.toString():oe.getMessage());
			}
			return ordinals;
		}
		
		private void setBufferSize(int count) throws CacheException {
			SparseCache myCache = formattedCellCache;
			//Performance tuning for formatted and unformatted cells is split into two objects Cell and FormattedCell.
			CacheProperties ac = performanceTuning.getCache(PerformanceTuning.FORMATTED_CELL_TYPE)[0];
			if (!readFormatted) {
				myCache = unformattedCellCache;
			    ac = performanceTuning.getCache(PerformanceTuning.CELL_TYPE)[0];
			}
			// The cache buffer is never shrunk here.
			int currBuff = myCache.getCacheCapacity();
			if (currBuff >= count) {
			  //no need to reset the buffer.
			  return;
			}
			// If no buffer size was set explicitly, the cache grows to exactly the required count.
			if (!ac.hasChanged() || !ac.getChangeBits().get(0)) {
				//if the buffer size has not been changed, we can just expand the cache size automatically.
				myCache.configureCache(count,-1,-1,-1,-1);
				return;
			} 
			//the buffer size has been changed, so use it.
			int bufferSize = ac.getBufferSize();
			// An explicitly set size is used as it is, even when it is below count. MAX_VALUE is
			// replaced by the total cell count.
			if (bufferSize == PerformanceTuning.MAX_VALUE && currBuff < cellCount) {
				//if the buffer size has been specified as MAX_VALUE and the current cache size is less than the total number of cells, 
				//use the cell count to configure the cache buffer.
				bufferSize = cellCount;		
			}
			myCache.configureCache(bufferSize,-1,-1,-1,-1);
		}
		
		private boolean getRequestedCells(long startIndex, long endIndex, int bufferCount, long cellCount) throws CacheException {
			//if we've disabled caching by making the bufferCount = 0, then only retrieve the cells asked for - no cache -
			//or, if we are retrieving all cells
			//or, if both requested end points are already contained in the cache.
			return (bufferCount == 0) || (startIndex == 0 && endIndex == cellCount - 1) || (readFormatted && formattedCellCache.cacheContainsKey((int)startIndex) && formattedCellCache.cacheContainsKey((int)endIndex)) || (!readFormatted && unformattedCellCache.cacheContainsKey((int)startIndex) && unformattedCellCache.cacheContainsKey((int)endIndex));
		}

		/**
		* @param dimType An int representing the axisType.
		* @return Returns the axis type that parallels the given type.
		*/
		private int getType(int dimType) throws OLAPException {
			int axisType = -1;
			switch (dimType) {
				case -1:
					axisType = PerformanceTuning.SLICERS_AXIS_TYPE;
					break;
				case  0:
					axisType = PerformanceTuning.COLUMNS_AXIS_TYPE;
					break;
				case  1:
					axisType = PerformanceTuning.ROWS_AXIS_TYPE;
					break;
				case  2:
					axisType = PerformanceTuning.PAGES_AXIS_TYPE;
					break;
				case  3:
					axisType = PerformanceTuning.SECTIONS_AXIS_TYPE;
					break;
				case  4:
					axisType = PerformanceTuning.CHAPTERS_AXIS_TYPE;
					break;
				default:
					break;
			}
			return axisType;
		}
		
		/**
		* Not supported by this reader.*/
		public long[] getCacheKeys() throws CacheException {
			// A null return tells the cache that this reader does not track any keys.
			return null;
		}
		
		/**
		* Not supported by this reader.*/
		public boolean cacheContainsKey(long key) throws CacheException {
			return false;
		}
		
		public int getCacheKeyUse() {
			// This always reports a key use of 1.
			return 1;
		}

		/**
		* Not supported by this reader.*/
		public void configureCache(int bufferSize, int lookAhead, int param3, int param4, int param5) throws CacheException {
		}

		/**
		* Not supported by this reader.*/
		public void useBufferHints(BufferHints bufferHints) {
		}
		
		/**
		* Not supported by this reader.*/
		public int count() {
			return 0;
		}

		/**
		* Not supported by this reader.*/
		public StaticCacheInterface getSecondaryCache() {
			return null;
		}

	}

		/**
		* Recursively calculates the ordinals of all cells between cellFrom and cellTo, starting at dimension dim.
		* @param dim  The dimension being iterated.
		* @param cellFrom  The lower coordinates of the range.
		* @param cellTo  The upper coordinates of the range.
		* @param c  The working coordinate array.
		* @param all  The array receiving the ordinals.
		* @param idx  The next index to fill in <code>all</code>.
		* @return The next index to fill in <code>all</code>.
		*/
		 public int calculateOrdinals(int dim, int[] cellFrom, int[] cellTo, int[] c,
                         long[] all, int idx) throws OLAPException {

		// Each call iterates one dimension over its inclusive range and recurses into the next
		// lower dimension. Dimension 0 writes ordinals in order. Writes beyond the length of all
		// are dropped rather than raising an error.
		for (int i = cellFrom[dim]; i <= cellTo[dim]; i++) {
			// set the value of this dimension index to the value of i;
			c[dim] = i;
			if (dim == 0) {
				// save the ordinal for this coordinate configuration.
				if (idx < all.length) {
					// The result set metadata is fetched again for every ordinal.
					all[idx] = OLAPUtil.calculateCellOrdinal(olapDataSet.getResultSetMetadata(), c);
					idx++;
				}
			} else {
				// we need to adjust the dimension
				dim -= 1;
				// recursively iterate through all the axes and indexes necessary.
				idx = calculateOrdinals(dim, cellFrom, cellTo, c, all, idx);
				// reset the dimension to its previous setting since the course of interation for this dimension has been exhausted. 
				dim++;
			}
		}
		return idx;
	 }
	
}
