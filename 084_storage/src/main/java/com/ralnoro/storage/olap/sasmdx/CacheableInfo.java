package com.ralnoro.storage.olap.sasmdx;

import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.UUIDSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;
import com.ralnoro.iom.SASMDX.IMemSet;
import com.ralnoro.iom.SASMDX.ISession;
import com.ralnoro.iom.SASMDX.MemType;
import com.ralnoro.models.BufferHints;
import com.ralnoro.models.CacheException;
import com.ralnoro.models.CacheInterface;
import com.ralnoro.models.SequentialCache;
import com.ralnoro.models.StaticCacheInterface;
import com.ralnoro.storage.olap.Filter;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.Arrays;
import java.util.List;

/**
 * Caches the members read from the server for one set of filter restrictions.
 */
public class CacheableInfo {
	private Filter filter;//the restrictions
	private MetadataInterface metadata;
	private ISession _session;
	private CacheInterface cache;
	private int cardinality;
	private StaticCacheInterface secondaryCache;
	/**
	 * The entities, be they members or properties, can share data pointed by this structure if 
	 * all these are true
	 * 1. the caches were created by the same user/external provider
	 * 2. The filter restrictions are identical 
	 * @param metadata
	 * @param session
	 * @param filter
	 * @param minCacheSize
	 * @param maxCacheSize
	 */
	public CacheableInfo(MetadataInterface metadata, ISession session, Filter filter, int minCacheSize, int maxCacheSize) {
		this.filter = filter;
		this.metadata = metadata;
		_session = session;
		// Minus one means the total member count is not known yet; it is set only when a fetch-all
		// request has been served.
		cardinality = -1;
		secondaryCache = new MembersSecondaryCache();
		cache = new SequentialCache(secondaryCache, minCacheSize, maxCacheSize);
	}
	/**
	 * Retrieve the filter object used to create this CacheableInfo
	 * @return the filter
	 */
	public Filter getFilter() {
		return filter;
	}
	/**
	 * Get the connection used to do the initial request for retrieving members or properties
	 * @return the session
	 */
	public Object getConnection() {
		return _session;
	}
	/**
	 * Check if the filter used by the caller matches the filter used in creating the cache.
	 * If they match fine else create a new cache
	 * Even if the filters match we need to make sure the range required by this filter and starting
	 * index is already present in the cacheKeys. If not recreate them 
	 * @param session
	 * @param fltr
	 * @param start
	 * @param numded
	 * @return true if this cache can serve the request
	 */
	public boolean doRestrictionsMatch(ISession session, Filter fltr, int start, int numded) throws CacheException {
		boolean isTrue = false;
		// Reference comparison on purpose: a cache is shared only with the exact session object
		// that created it, and a null session never matches.
		if (session != null && _session == session ) {
			if (fltr.isMatch(filter)) {
				if (!isRangeExternal(start, numded))
					isTrue =  true;
			}
		}
		return isTrue;	
	}
	private boolean isRangeExternal(int start, int numded) throws CacheException {
		// the range counts as internal if its start or end lies within one key of the cached keys
		if (numded == -1) {
			if (cardinality == -1) {
				//Chances are it is the first time
				return true;
			} else {
				numded = cardinality;
			}
		}
		long[] cacheKeys = cache.getCacheKeys();
		if (cacheKeys.length > 0) {
			// The cached keys are treated as one sorted run, and a one-key margin on each side
			// counts as adjacent. For example, with keys 10 to 20, a start of 21 is still in range
			// but 22 is not.
			boolean isStartInRange = (start >= (cacheKeys[0] -1)) && (start <= (cacheKeys[cacheKeys.length -1] + 1));
			boolean isEndInRange = ((start + numded -1) >= (cacheKeys[0] -1)) && ((start + numded -1) <= (cacheKeys[cacheKeys.length -1] +1));
			// Only one end has to touch the cached run, so a request that covers the whole run on
			// both sides counts as external and forces a new cache.
			if (isStartInRange || isEndInRange) {
				return false;
			} 
		}
		return true;
	}
	public List getMatch(int start, int numded) throws CacheException {
		Object[] result;
		if (numded == -1) {
			if (cardinality != -1) {
				// The end key is inclusive, so the last key is cardinality minus one. With no
				// known cardinality, minus one goes to the cache unchanged as the end key.
				numded = cardinality -1;
			}
			result = cache.getFromCache(start, numded, true);
		} else {
			// For example, start 5 with 3 members asks for keys 5 to 7.
			result = cache.getFromCache(start, start+numded-1, true);
		}
		return Arrays.asList(result);
	}
	public void configureCache(int minCacheSize, int maxCacheSize) throws CacheException {
		cache.configureCache(minCacheSize, maxCacheSize, -1, -1, -1);
	}
	/*** 
	 * The secondary cache provides an implementation to get the members information when the cache
	 * does not have the data needed by the caller
	 */
	public class MembersSecondaryCache implements StaticCacheInterface{
		MemberInterface[] allMembers;
		boolean haveAllMembers = false;
		public MembersSecondaryCache() {
			allMembers = null;
		}
		
		public int count() {
			return 0;
		}
		
		public Object getFromCache(long cacheKey) throws CacheException {
			
			return getFromCache(cacheKey, cacheKey, true);
		}
		public Object[] getFromCache (long[] cacheKeys, boolean incKeysAndData) throws CacheException {
	 		return 	getFromCache(cacheKeys[0], cacheKeys[cacheKeys.length -1], incKeysAndData);
		}
		public Object[] getFromCache (long cacheKeyFrom, long cacheKeyTo, boolean incKeysAndData) throws CacheException {
			// The fetch-all result from computeCacheKeyRange is handed out exactly once. The flag
			// is cleared so later misses go back to the server.
			if (haveAllMembers) {
				haveAllMembers = false;
				return allMembers;
			}
			// The key range is inclusive, so its length is to minus from plus one.
			return getMembersFromServer((int)cacheKeyFrom, (int)(cacheKeyTo - cacheKeyFrom + 1)); 
		}
		private MemberInterface[] getMembersFromServer(int start, int numded) throws CacheException {
			IMemSet mbStruct = null;
			ISession session = null;
			MemberInterface[] members;
			int ret = 0;
			try {
				// Every read opens its own session from the metadata and closes it in the finally
				// block. The stored session is only passed on to the members.
				session = RemoteMetadata.createSession(metadata);
				StringSeqHolder names = new StringSeqHolder(); /* Filled value */
				StringSeqHolder uniqueNames = new StringSeqHolder(); /* Filled value */
				StringSeqHolder captions = new StringSeqHolder(); /* Filled value */
				StringSeqHolder descriptions = new StringSeqHolder(); /* Filled value */
				StringSeqHolder levelNames = new StringSeqHolder(); /* Filled value */
				StringSeqHolder hierarchyNames = new StringSeqHolder(); /* Filled value */
				LongSeqHolder levelNumbers = new LongSeqHolder(); /* Filled value */
				StringSeqHolder parentNames = new StringSeqHolder(); /* Filled value */
				StringSeqHolder parentUniqueNames = new StringSeqHolder(); /* Filled value */
				StringSeqHolder kuns = new StringSeqHolder(); /* Filled value */
				LongSeqHolder childCount = new LongSeqHolder(); /* Filled value */
				LongSeqHolder orderKeys = new LongSeqHolder(); /* Filled value */
				StringSeqHolder labels = new StringSeqHolder(); /*Filled value */
				LongSeqHolder longSeqHolders = new LongSeqHolder();/* Filled value */
				UUIDSeqHolder uuids = new UUIDSeqHolder();; /* Filled value */

				StringSeqHolder captionPaths = new StringSeqHolder(); /* Filled value, not used for now*/
				LongSeqHolder types = new LongSeqHolder();
				VariableArray2dOfStringHolder props = new VariableArray2dOfStringHolder();
				mbStruct = session.MemMetadata(filter.getCatalogName(),
								filter.getSchemaName(), 
								filter.getCubeName(), 
								filter.getUniqueDimensionName(), 
								filter.getUniqueHierarchyName(),
								filter.getUniqueLevelName(), 
								filter.getLevelNumber(), 
								filter.getMemberName(), 
								filter.getUniqueMemberName(), 
								filter.getMemberLabel(), 
								MemType.from_int(filter.getMemberType()),
								filter.getTreeOperator(),
								RemoteMetadata.memberFieldInclusion);
				// The same holder is given for three unused output slots, so those values are
				// overwritten and never read.
				ret = mbStruct.ReadRows(start, numded, names, uniqueNames, captions, descriptions, 
						levelNames, hierarchyNames, levelNumbers, longSeqHolders, 
						parentNames, parentUniqueNames, orderKeys, uuids,
						kuns, childCount, longSeqHolders, labels, longSeqHolders, 
						captionPaths, types, props);
				mbStruct.Close();
				// Only the row count the server returns is kept, which can be fewer than the
				// number requested.
				members = new MemberInterface[ret];					
				for (int i = 0; i < ret; i++ ) {
					members[i] = new Member (metadata, _session, names.value[i], uniqueNames.value[i], captions.value[i],
							descriptions.value[i], levelNames.value[i], hierarchyNames.value[i],
							levelNumbers.value[i], parentNames.value[i], parentUniqueNames.value[i], kuns.value[i],
							orderKeys.value[i], childCount.value[i], labels.value[i], 0, null);
				}

			}catch (Exception e) {
	            throw new CacheException(e);
	         }
	         finally {
	        	 try {
	        		 RemoteMetadata.closeSession(session);
	        	 } catch (OLAPException ex) {
	        		 System.out.println("Unable to close the Session");
	        	 }
	         }
			return members;
		}
		public long[] computeCacheKeyRange(long cacheKey, long count, int maxRange) throws CacheException {
			if (count == -1) {
				//fetch all members
				allMembers = getMembersFromServer((int)cacheKey, (int)count);
				haveAllMembers = true;
				// This assumes the server returned every member from cacheKey onward, so the total
				// is the start plus the number returned. For example, start 0 with 120 members
				// gives a cardinality of 120 and a last key of 119.
				cardinality = (int)cacheKey + allMembers.length;
				count = cardinality - 1;
				// A zero max range together with the known count is meant to cover the whole
				// member set in one key range.
				maxRange = 0; 
			}
			
			return SequentialCache.computeSequentialKeyRange(cacheKey, count, maxRange);
		}
		public long[] getCacheKeys() throws CacheException {
			return null;
		}
		public boolean cacheContainsKey(long cacheKey) throws CacheException {
			//This secondary cache always has the key
			return true;
		}
		public int getCacheKeyUse() {
			return 0;
		}
		public void configureCache(int minCacheSize, int maxCacheSize, int maxRange, int prefetchRange, int refreshUse) throws CacheException {
		}
		public StaticCacheInterface getSecondaryCache() {
			return null;
		}
		public void useBufferHints(BufferHints hints) { 

		}
	}
}
