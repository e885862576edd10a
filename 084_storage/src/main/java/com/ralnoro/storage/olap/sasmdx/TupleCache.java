/*
 * Caches the tuples of one axis. In getTuplesWithContext it walks their columns from last to
 * first, querying the server with ANCESTOR MDX for members whose parent is not yet cached, and
 * inserts a contextual parent element into tuples when the members of a column do not all share
 * one ancestor. Ancestor details are stored in and read back from the AxisCache.TupleReader passed
 * as the cache source, so later batches reuse them without a query. Total and subtotal elements
 * are collected separately, and processTotals places their hierarchies in the header list.
 * setAxisHeaders turns that list into hierarchy, dimension, level label and level unique-name
 * arrays, which the public getters load lazily by asking the axis for its first tuple.
 */
package com.ralnoro.storage.olap.sasmdx;

import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASMDX.IMDDataSet;
import com.ralnoro.iom.SASMDX.ISession;
import com.ralnoro.models.SequentialCache;
import com.ralnoro.models.StaticCacheInterface;
import com.ralnoro.storage.olap.AxisInterface;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.Filter;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.LevelInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.OLAPUtil;
import com.ralnoro.storage.olap.TupleElementInterface;
import com.ralnoro.storage.olap.TupleElementType;
import com.ralnoro.storage.olap.TupleInterface;
import com.ralnoro.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.omg.CORBA.IntHolder;

public class TupleCache extends SequentialCache {

	/**
	 * Zero makes setAxisHeaders look each level up in the metadata; any other value fills all four
	 * header arrays with empty strings.
	 */
	private int contextType;
	private AxisInterface axis;
	/**
	 * Property names per tuple column. The count for a column sets how many strings each ancestor
	 * takes in a query result: five plus that count.
	 */
	private String[][] propertyNames;
	private String cubeName;
	private MetadataInterface metadata;
	private ISession _session;
	private AxisCache.TupleReader tupleReader;
	/**
	 * Snapshot taken from the axis at construction. setAxis does not refresh it, and zero makes
	 * the header getters return empty arrays.
	 */
	private int tupleCount;
	
	private String[] dimNames;
	private String[] hierNames;
	private String[] axisHeaders;
	private String[] uniqueLevelNames;
	/**
	 * -1 means not yet known; the field is set only by setAxisHeaders, createContextTuple or
	 * setMaximumTupleDepth.
	 */
	private int maximumTupleDepth;
	/**
	 * Created afresh by each getTuplesWithContext call and reused by createMDXStatement, which
	 * would fail on a null buffer if called first.
	 */
	private StringBuffer mdxStatement;
	/**
	 * Ancestor distance used both in the ANCESTOR expressions and as the key for the reader's
	 * ancestor cache; reset to 1 at the start of each getTuplesWithContext call.
	 */
	int ancestor;

	public TupleCache(StaticCacheInterface sci, int start, int stop, ISession iSession, int contextType, AxisInterface axis, String[][] propertyNames, MetadataInterface metadata) throws OLAPException {

		super(sci, start, stop);
		
		this.contextType = contextType;
		this.axis = axis;
		tupleCount = axis.getTupleCount();
		this.propertyNames = propertyNames;
		_session = iSession;
		// The source cache must be an AxisCache.TupleReader, or this cast throws
		// ClassCastException; it supplies the cube name hint and the ancestor cache.
		this.tupleReader = (AxisCache.TupleReader)sci;
		maximumTupleDepth = -1;
		this.metadata = metadata;
	}

	TupleInterface[] getTuplesWithContext(Object[] tuples)throws OLAPException {
		ancestor = 1;
		TupleInterface[] tis = new TupleInterface[tuples.length];

		if(tuples != null && tuples.length > 0) {
			// Every entry of tuples must be a TupleInterface, or arraycopy throws
			// ArrayStoreException. The caller's array is not changed, since rebuilt tuples go into
			// tis.
			System.arraycopy(tuples, 0, tis, 0, tis.length);
		} else {
			return tis;
		}

		int hierarchyIndex = 0;
		boolean anyContext = false;
		int tdepth = ((Axis)axis).getTupleDepth();
		List hiers = new ArrayList();
		// Uses the session given at construction and opens one through RemoteMetadata only when
		// that is null.
		ISession session = _session;
		if(session == null) {
			session = RemoteMetadata.createSession(metadata);
		}
		List contextList = new ArrayList();
		mdxStatement = new StringBuffer();
		List totalList = new ArrayList();
		
		// Columns are walked from last to first, so hiers.add(0, ...) leaves the level names in
		// column order.
		for(int h = tdepth - 1; h >= 0; h--) {
			boolean hasContext = false;
			boolean isPostOrdered = true;
			contextList.clear();
			int maxLevel = 1;
			int minLevel = 1;
			for(int i = 0; i < tis.length; i++) {
				// Tuples whose previous column already holds an inserted context element are
				// skipped for this column.
				if (h > 0) {
					TupleElementInterface t = tis[i].getElement(h-1);
					if (t.isContextual()) {
						continue;
					}
				}
				// get the current tuple element that we are interested in
				TupleElementInterface tei = tis[i].getElement(h);
				String hierarchyName = tei.getUniqueLevelName();
				if(tei.getType() != TupleElementType.TOTAL && tei.getType() != TupleElementType.SUBTOTAL) {
					if(!hiers.contains(hierarchyName)) {
						hiers.add(0, hierarchyName);
					}

					// contextList keeps only elements at the deepest depth seen so far: a deeper
					// element clears it. An equal-depth element joins unless it is already listed,
					// is not deeper than minLevel, or is continued after the first tuple. With
					// depths 1, 2, 2, the depth-1 member is never queued, the first depth-2 member
					// clears the list, and the next joins unless continued.
					int element_currentLevel = tei.getLevelDepth();
					
					if(element_currentLevel < minLevel) {
						minLevel = element_currentLevel;
					}
					
					if(element_currentLevel == maxLevel) {
						if (elemBelongsTo(contextList,tei.getName()) <0){
							if (element_currentLevel > minLevel && (i == 0 || (i > 0 && !tei.isContinued()))) {
								contextList.add(tei);
							}
						}
					} else if(element_currentLevel > maxLevel) {
						contextList.clear();						
						contextList.add(tei);
					}

					// if any of its level depth is less than maxLevel, then not postordered
					if(element_currentLevel > 0 && element_currentLevel < maxLevel && isPostOrdered) {
						isPostOrdered = false;
					}
					maxLevel = Math.max(element_currentLevel, maxLevel);
				} else {
					// Added at the front, so elements from earlier columns end up ahead of later
					// ones for processTotals.
					totalList.add(0, tei);
				}
			}
			
			// A snapshot array is iterated so that elements can be removed from contextList during
			// the loop.
			TupleElementInterface[] contextArrayTemp = (TupleElementInterface[])contextList.toArray(new TupleElementInterface[0]);

			// members whose ancestors are already cached need no query
			for (int idx = 0; idx < contextArrayTemp.length; idx++)	{
				
					if (tupleReader.getAncestorInfo(contextArrayTemp[idx].getName(),ancestor) != null){
						contextList.remove(contextArrayTemp[idx]);
					}
				
			}
			
			String[] context = null;
			// An empty list sends no query and leaves context null, so needContext and hasContext
			// rely on the reader's cache alone.
			if (contextList.size() >= 1)
				context = executeParentQuery(session, contextList);
			
			if(needContext(tis, h, context, contextList, maxLevel)) {
				hasContext = hasContext(h, tis, context, contextList, maxLevel);
				
				if(hasContext) {
					anyContext = hasContext;
				}
			}

			// a context column was inserted, so revisit this position
			if(hasContext) {
				// After the loop's decrement h is unchanged. Tuples that got a context element now
				// hold it at index h, so that column is scanned again for its own ancestors.
				h += 1;
			}
		}

		// Totals are handled after every column, so hiers already holds the names of all non-total
		// levels.
		if (!totalList.isEmpty())
			processTotals(totalList, hiers, tis);

		// && binds before ||, so headers are rebuilt when a context column was added, or when some
		// level was found and no headers exist yet.
		if(hiers.size() > 0 && axisHeaders == null || anyContext) {
			// For axis number -1 the first tuple is passed, so setAxisHeaders also marks its
			// element types.
			if(axis.getAxisNumber() == -1) {
				setAxisHeaders(hiers, tis[0]);
			} else {
				setAxisHeaders(hiers, null);
			}
		}

		// Closed only when the session was created here rather than taken from the field.
		if (session != _session)
			RemoteMetadata.closeSession(session);
		 
		return tis;
	}

	
/**
 * Places the hierarchy of each total or subtotal element into hiers at that element's column
 * index. A hierarchy not yet listed is added only if every tuple deep enough to have that column
 * holds a total or subtotal there. One already listed at a smaller index is moved to the element's
 * index, for example from 1 to 3.
 */
private void processTotals(List totalList, List hiers, TupleInterface[] tuples) throws OLAPException
{
	int total = totalList.size();
	for(int m = 0; m < total; m++) {
		TupleElementInterface tei = (TupleElementInterface)totalList.get(m);
		String currHier = tei.getUniqueLevelName();
		int loc = tei.getTupleElementIndex();
		if(! hiers.contains(currHier)) {
			int n;
			for(n = 0; n < tuples.length; n++) {
				if (loc < tuples[n].getTupleDepth()) {
					TupleElementInterface tei2 = tuples[n].getElement(loc);
					if (tei2.getType() != TupleElementType.SUBTOTAL && tei2.getType() != TupleElementType.TOTAL)
						break;
				}
			}
			
			// n reaches tuples.length only when no tuple broke out of the loop with a regular
			// member in this column.
			if (n == tuples.length)
				hiers.add(loc, currHier);
		} else {
			int index = hiers.indexOf(currHier);
			if(loc > index) {
				hiers.remove(index);
				hiers.add(loc, currHier);
			}
		}
	}
}
	/**
	 * Builds the ANCESTOR query for contextList and returns the server's strings as one flat
	 * array. hasContext and needContext read that array in blocks of five fixed values plus one
	 * per property name. A failing MDXQuery, or an empty statement, returns the holder's value
	 * before any read has filled it.
	 */
	private String[] executeParentQuery(ISession session, List contextList) throws OLAPException
{	 
		createMDXStatement(contextList);
		StringSeqHolder fromServerArray = new StringSeqHolder();
		
		
	if (mdxStatement !=null && mdxStatement.length() > 0) {
		IntHolder iHolder = new IntHolder();
		IMDDataSet ids = null;
		
		try	{
			ids = session.MDXQuery(mdxStatement.toString(), iHolder);
		} catch(Exception e){
			return fromServerArray.value;
		}
		
		int tupleDepth = iHolder.value;
		LongSeqHolder nsHolder = new LongSeqHolder();
		int[] beginPosition = new int[tupleDepth];
		int[] stride = new int[tupleDepth];

		// The first axis is read with stride -1 and every other axis with stride 0, all from
		// position 0.
		for( int index = 0; index < tupleDepth; index++ )
		{
			if (index == 0) {
				beginPosition[index] = 0;
				stride[index] = -1;
			} else { // Do not read in any tupleset on a per tuple basis.
					
				beginPosition[index] = 0;
				stride[index] = 0;
			}
		}

		boolean[] columnPosition = {};

		try	{
			ids.ReadTuples(beginPosition, stride, columnPosition, fromServerArray,nsHolder);
			ids.Close();
		} catch(Exception e) {
			// A failed read is printed, and whatever the holder holds is still returned.
			e.printStackTrace();
		}
	} 

	return fromServerArray.value;
	}
	
	// true unless every non-total element of the column resolves to the same ancestor
	private boolean needContext(TupleInterface[] tuples,  int hierColIndex, String[] context,
			 List contextList, int maxLevelDepth) throws OLAPException {
		
		int contextIndex = 0;
		int contextStarter = 0;
		String prevHierColName = null;
		String currHierColName = null;
		TupleElementInterface te = null;
		int i = 0;
		boolean hasTotal = false;
		
		for(i = 0; i < tuples.length; i++) {
			TupleElementInterface tupleElementI = tuples[i].getElement(hierColIndex);

			if(tupleElementI.getType() == TupleElementType.TOTAL || tupleElementI.getType() == TupleElementType.SUBTOTAL) {
				hasTotal = true;
				continue;
			}

			int hierDepth = tupleElementI.getLevelDepth();

			int pos = elemBelongsTo(contextList, tupleElementI.getName());
			if(hierDepth >= 1 && pos >= 0 && context != null) {
				// Ancestor names sit at the start of each block of 5 + property count strings:
				// with two properties and pos 3, the name is at index 21.
				currHierColName = context[(5 + propertyNames[hierColIndex].length) * pos];
				te = tupleElementI;
			} else if(hierDepth >= 1) {
				Map map = tupleReader.getAncestorInfo(tupleElementI.getName(),ancestor);
				if ( map != null){
					currHierColName = (String)map.get("MemberUniqueName");
				} else if(tupleElementI.isContinued() && hierDepth == maxLevelDepth) {
					if(te != null) {
						Map map1 = tupleReader.getAncestorInfo(te.getName(),ancestor);
						if (map1 != null) {
							currHierColName = (String)map1.get("MemberUniqueName");
						}
					}
				} else {
					currHierColName = null;
				}
			} else {
				currHierColName = null;
			}
			
			// The first element's ancestor becomes the reference that every later one is compared
			// with.
			if(prevHierColName == null) {
				prevHierColName = currHierColName;
			}

			if(currHierColName == null || !prevHierColName.equals(currHierColName)) {
				break;
			}
		}

		// Example: ancestors A, A, B break at the third element and need context, while A, A, A
		// run to the end and do not. A column of only totals also returns false.
		if(i == tuples.length && (hasTotal || Util.equal(prevHierColName, currHierColName))) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Returns the index of the first element in elements whose name equals elemName, or -1 for a
	 * null or empty list or no match.
	 */
	private int elemBelongsTo( List elements, String elemName) throws OLAPException {
			
			if ( elements != null && !elements.isEmpty()){
				int listSize = elements.size();
				
				for (int i=0; i< listSize; i++){
					if(elemName.equals(((TupleElementInterface)elements.get(i)).getName()) ){
						return i;
					}
				}
				
			} else {
				return -1;
			}
			
		return -1;
	}
	
	
	/**
	 * Gives each tuple of column hierColIndex a context element when its ancestor is known. The
	 * ancestor comes from the query result, from the reader's cache, or, for a continued member,
	 * from the last member that got one; anything built here is cached via setAncestorInfo. Tuples
	 * without a context element keep their elements with span reset to 1. prevSet is changed in
	 * place, and the result tells whether any tuple received a context element.
	 */
	private boolean hasContext(int hierColIndex, TupleInterface[] prevSet, String[] contextArray, List contextList, int maxLevelDepth) throws OLAPException {
		int contextIndex = 0;
		boolean hasAnyContext = false;
		TupleElementInterface te = null;

		int maximumTupleDepth = 1;
		for(int i = 0; i < prevSet.length; i++) {
			boolean hasContext = false;
			Map map = null;
			TupleElementInterface tupleElementI = prevSet[i].getElement(hierColIndex);			
			int hierDepth = tupleElementI.getLevelDepth();		
			
			int pos = elemBelongsTo(contextList, tupleElementI.getName());
			// Only members deeper than 1 at the column's deepest depth take their ancestor from
			// the query. With two properties, pos 3 gives contextIndex 21, then label 22, level
			// unique name 23, depth 24, display info 25, and property values 26 and 27.
			if (hierDepth > 1 && pos >=0 && contextArray != null && hierDepth == maxLevelDepth){
				contextIndex = (5 + propertyNames[hierColIndex].length) * pos;
				map = new HashMap(5);
				map.put("MemberUniqueName", contextArray[contextIndex]);
				map.put("MemberLabel", contextArray[contextIndex + 1]);
				map.put("LevelUniqueName", contextArray[contextIndex + 2]);
				map.put("LevelDepth", contextArray[contextIndex+3]);
				map.put("DisplayInfo",  contextArray[contextIndex+4]);
				Map propertiesMap = new LinkedHashMap(propertyNames[hierColIndex].length); 
				for(int idx = 0; idx < propertyNames[hierColIndex].length; idx++) {
					propertiesMap.put(propertyNames[hierColIndex][idx], contextArray[contextIndex + 5 + idx]);
				}

				map.put("Properties", propertiesMap);
				// Cached by member name and ancestor distance, so later batches find it without a
				// query.
				tupleReader.setAncestorInfo(tupleElementI.getName(), ancestor, map);
				te = tupleElementI;
				te.getLevelDepth();
				hasContext = true;
			} else if(hierDepth > 1) {
				map = tupleReader.getAncestorInfo(tupleElementI.getName(),ancestor);
				
				if(  map != null ) {
					hasContext = true;
				} else if(tupleElementI.isContinued() && hierDepth == maxLevelDepth) {
					if(te != null) {
						map = tupleReader.getAncestorInfo(te.getName(),ancestor);
						if (map != null){
							tupleReader.setAncestorInfo(tupleElementI.getName(), ancestor, map);
							hasContext = true;
						} 
					}
				}
			}
			if(hasContext) {
				prevSet[i] = createContextTuple(hierColIndex, prevSet[i], map);
				hasAnyContext = true;
			} else {	
				prevSet[i] = createNonContextTuple(hierColIndex, prevSet[i]);	
				// Clearing te stops a continued member that follows a tuple without context from
				// inheriting an older ancestor.
				te = null;
			}
		}

		return hasAnyContext;
	}

	/**
	 * Builds a new tuple one element longer, with a contextual element made from map at
	 * hierColIndex and the original elements shifted right after it. Those elements are reindexed
	 * and moved to the new tuple rather than copied. Example: depth 3 and hierColIndex 1 give e0,
	 * context, e1, e2.
	 */
	private TupleInterface createContextTuple(int hierColIndex, TupleInterface ti,  Map map) throws OLAPException {
		Tuple tup = new Tuple(ti.getAxis(), ti.getTupleIndex());
		int elemLength = ti.getTupleDepth();
		TupleElementInterface[] tei = new TupleElementInterface[elemLength + 1];

		int offSet = 0;
		for(int j = 0; j < elemLength; j++) {
			TupleElementInterface elem = ti.getElement(j);
			if(j + offSet == hierColIndex) {
				tei[j] = new TupleElement(tup, hierColIndex,  
						(String)map.get("MemberUniqueName"), 
						(String)map.get("MemberLabel"), 
						(String)map.get("LevelUniqueName"), 
						(String)map.get("LevelDepth"), 
						(String)map.get("DisplayInfo"), 
						(Map)map.get("Properties"));

				((TupleElement)tei[j]).setContextual(true);
				// Reprocesses the same source element with offSet 1, so it lands one slot to the
				// right; the index test can match only once, since offSet never drops.
				j--;
				offSet++;
			} else {
				tei[j + offSet] = elem;
				((TupleElement)tei[j + offSet]).setTupleElementIndex(j + offSet);
				((TupleElement)tei[j + offSet]).setTuple(tup);
			}
		}
		tup.setElements(tei);
		tup.setTupleDepth(tei.length);
		// Records the widened depth as the maximum reported by getMaximumTupleDepth.
		maximumTupleDepth = tei.length;
		return tup;
	}

	private TupleInterface createNonContextTuple(int hierColIndex, TupleInterface ti) throws OLAPException {
		int elemLength = ti.getTupleDepth();
		for(int j = 0; j < elemLength; j++) {
			((TupleElement)ti.getElement(j)).setSpan(1);
		}
		return ti;
	}

	/**
	 * Fills mdxStatement with one ANCESTOR expression per listed element, for example SELECT
	 * {ANCESTOR( [a], 1),ANCESTOR( [b], 1)} followed by ON COLUMNS FROM and the bracketed cube
	 * name. An empty list leaves the buffer empty, so no query runs.
	 */
	private void createMDXStatement(List contextList) throws OLAPException {
		mdxStatement.delete(0,mdxStatement.length());
		if (contextList.size() > 0){

			if(cubeName == null) {
				cubeName = tupleReader.getCubeNameHint();
			}

			mdxStatement.append("SELECT {");

			Iterator it = contextList.iterator();
			Iterator cellIt = contextList.iterator();
				
			while (it.hasNext())
			{
				String tupleName = ((TupleElementInterface)it.next()).getName();
				mdxStatement.append("ANCESTOR( ");
				mdxStatement.append(tupleName).append(", ");
				mdxStatement.append(ancestor).append("),");
			}

			// remove trailing ','			
			if (mdxStatement.charAt(mdxStatement.length() - 1) == ','){
				mdxStatement.deleteCharAt(mdxStatement.length() - 1);

				mdxStatement.append("} ");
				// Property names come from the first element alone, so every listed member gets
				// the same property columns.
				Map propertyMap = ((TupleElement)cellIt.next()).getProperties();
				String propertiesDimension = "";
				if( propertyMap != null && !propertyMap.isEmpty() ) {
					Iterator it1 = propertyMap.keySet().iterator();
					
					while(it1.hasNext()){
						propertiesDimension += it1.next();
						if(it1.hasNext()){
							propertiesDimension += ", ";
						}
					}
				}
			
				if (propertiesDimension.length() > 0) {
					mdxStatement.append("DIMENSION PROPERTIES ");
					mdxStatement.append(propertiesDimension);
				} 
				mdxStatement.append(" ON COLUMNS FROM ");
				mdxStatement.append("[").append(cubeName).append("]");
			}

	
		}
	}

	/**
	 * Builds four parallel arrays for the levels in hiers: hierarchy unique name, dimension name,
	 * level label and level unique name. It then sets the maximum tuple depth to their length. A
	 * null list clears axisHeaders only and leaves the other arrays as they were. When sampleTuple
	 * is given, each of its elements is marked MEASURE for dimension type 2 and UNSPECIFIED
	 * otherwise.
	 */
	void setAxisHeaders(List hiers, TupleInterface sampleTuple) throws OLAPException {
		if (hiers == null){
			axisHeaders = null;
			return;
		}

		int size = hiers.size();

		List sortedLevels = new ArrayList(size);
		String[][] headers = new String[4][size];
		axisHeaders = new String[size];
		uniqueLevelNames = new String[size];
		if(contextType == 0) {
			Filter lf = new Filter();

			if(cubeName == null) {
				cubeName = tupleReader.getCubeNameHint();
			}

			if(cubeName != null) {
				lf.setCubeName(cubeName);
			}

			for(int i = 0; i < size; i++) {
				lf.setUniqueLevelName((String)hiers.get(i));				
				
				if (metadata == null) {
					// Metadata is created from the field session when none was supplied. A
					// supplied one must be this package's Metadata for the cast below.
					metadata = new com.ralnoro.storage.olap.sasmdx.Metadata(_session);
				}
					
				LevelInterface li = ((com.ralnoro.storage.olap.sasmdx.Metadata)metadata).getLevel(lf);
				
				// levels of the same hierarchy are ordered by depth
				int j = sortedLevels.size();
				for(int k = sortedLevels.size() - 1; k >= 0; k--) {
					LevelInterface oldLevel = (LevelInterface)sortedLevels.get(k);
					if (li.getHierarchy().getUniqueName().equals(oldLevel.getHierarchy().getUniqueName())) {
								if (li.getDepth() < oldLevel.getDepth())
									j --;
							}

				}
				sortedLevels.add(j, li);
			}

			int sortedLevelsSize = sortedLevels.size();
					
			for(int i = 0; i < sortedLevelsSize; i++) {
				Level lev = (Level)sortedLevels.get(i);
				HierarchyInterface hi = lev.getHierarchy();
				headers[0][i] = hi.getUniqueName();

				DimensionInterface di = hi.getDimension();

				if(sampleTuple != null) {
					if(di.getType() == 2) {
						((TupleElement)sampleTuple.getElements(i, 1)[0]).setType(TupleElementType.MEASURE);
					} else {
						((TupleElement)sampleTuple.getElements(i, 1)[0]).setType(TupleElementType.UNSPECIFIED);
					}
				}

				headers[1][i] = di.getName();
				headers[2][i] = lev.getLabel();
				headers[3][i] = lev.getUniqueName();
			}
		} else {
			// Any other contextType gives empty-string headers of the same length as hiers.
			for(int i = 0; i < headers.length; i++) {
				Arrays.fill(headers[i], "");
			}
		}
		hierNames = headers[0];
		dimNames = headers[1];
		axisHeaders = headers[2];
		uniqueLevelNames = headers[3];
		maximumTupleDepth = headers[0].length;
	}

	/**
	 * Zero tuples gives 0. While the value is still -1, the first tuple is requested from the
	 * axis. The result stays -1 if that fetch reaches none of setAxisHeaders, createContextTuple
	 * or setMaximumTupleDepth.
	 */
	public int getMaximumTupleDepth() throws OLAPException {
		if(tupleCount == 0) {
			maximumTupleDepth = 0;
		}
				
		if(maximumTupleDepth == -1) {
			axis.getTuples(0, 1);
		}
		return maximumTupleDepth;
	}

	void setMaximumTupleDepth(int depth) {
		maximumTupleDepth = depth;
	}

	/**
	 * Asks the axis for the first tuple when the names are missing. It returns an empty array for
	 * an empty axis or if the names are still missing; the three header getters below follow the
	 * same pattern.
	 */
	public String[] getUniqueLevelNames() throws OLAPException {
		if(uniqueLevelNames == null && tupleCount > 0) {
			axis.getTuples(0, 1);
		}
		return uniqueLevelNames != null && tupleCount != 0 ? uniqueLevelNames : OLAPUtil.EMPTY_STRING_ARRAY;
	}

	public String[] getAxisHeaders() throws OLAPException {
		if(axisHeaders == null && tupleCount > 0) {
			axis.getTuples(0, 1);
		}
		return axisHeaders != null && tupleCount != 0 ? axisHeaders : OLAPUtil.EMPTY_STRING_ARRAY;
	}

	public String[] getDimensionNames() throws OLAPException {
		if(dimNames == null && tupleCount > 0) {
			axis.getTuples(0, 1);
		}
		return dimNames != null && tupleCount != 0 ? dimNames : OLAPUtil.EMPTY_STRING_ARRAY;
	}

	public String[] getHierarchyNames() throws OLAPException {
		if(hierNames == null && tupleCount > 0) {
			axis.getTuples(0, 1);
		}
		return hierNames != null && tupleCount != 0 ? hierNames : OLAPUtil.EMPTY_STRING_ARRAY;
	}
	/**
	 * Only the axis changes; tupleCount keeps the count read from the original axis in the
	 * constructor.
	 */
	public void setAxis(AxisInterface axis) {
		this.axis = axis;
	}
}
