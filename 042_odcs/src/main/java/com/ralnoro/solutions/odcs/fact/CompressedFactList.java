package com.ralnoro.solutions.odcs.fact;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.data.UncompressedFact;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;

/**
 * Wrapper class to store a set of facts in a compressedList, making use of
 * member translations specific to the set (held in compressedIdxs).
 */
public final class CompressedFactList implements Cloneable, Serializable
{
    /**
     * Dimension order of dimTypeIds matches the position of each entry in a fact's member index
     * array.
     */
    private int factSetId;
    private int[] dimTypeIds;
    private CompressedList compressedList;

    /**
     * Public and replaceable; getDelta may build a list whose indexes are null when mappings are
     * unchanged.
     */
    public CompressedIdxs compressedIdxs;

    /**
     * This field refers to a cached entry (to prevent that from being garbage
     * collected until this entry is also out of the cache).
     */
    private transient CompressedFactList cacheEntry;

    /**
     * Constructs an empty factset.
     */
    public CompressedFactList()
    {
    }

    /**
     * Constructs a factset with the specified metadata and data.
     */
    public CompressedFactList(int factSetId, int[] dimTypeIds, CompressedList compressedList,
			      CompressedIdxs compressedIdxs)
    {
	this.factSetId = factSetId;
	this.dimTypeIds = dimTypeIds;
	this.compressedList = compressedList;
	this.compressedIdxs = compressedIdxs;
    }

    public CompressedFactList(int factSetId, int[] dimTypeIds, CompressedList compressedList,
			      CompressedIdxs compressedIdxs,
			      long mappingVersion, long immutableVersion, long mutableVersion)
    {
	// The versions are set on the passed objects themselves, so any other holder of them sees the
	// change.
	this(factSetId, dimTypeIds, compressedList, compressedIdxs);
	compressedIdxs.setVersion(mappingVersion);
	compressedList.setImmutableVersion(immutableVersion);
	compressedList.setMutableVersion(mutableVersion);
    }

    /**
     * Returns the factset id for this factset.
     */
    public int getFactSetId()
    {
	return factSetId;
    }

    /**
     * Returns an int array of dim type ids used to create this factset.
     * This class matches 1:1 with the dim members arrays in each fact.
     */
    public int[] getDimTypeIds()
    {
	return dimTypeIds;
    }

    /**
     * Creates a quick clone of this factset that shares its list and index
     * data. The clone keeps a reference to this factset.
     * @return a quick copy of this factset
     */
    public synchronized CompressedFactList quickClone()
    {
	// The new list and indexes come from quickClone, so they start from the same data as this
	// factset.
	CompressedFactList cfl =
	   new CompressedFactList(factSetId, dimTypeIds,
				  (CompressedList)compressedList.quickClone(),
				  (CompressedIdxs)compressedIdxs.quickClone());
	// Keeps this factset reachable for as long as the clone lives.
	cfl.cacheEntry = this;
	return cfl;
    }

    /**
     * Add more facts to the current fact set. These are added to this
     * fact list and errors are not rolled back if the method does not
     * complete successfully.
     *
     * @param	uncompFacts an array of facts in uncompressed form.
     */
    public synchronized void add(UncompressedFact[] uncompFacts)
    {
        /* Step 1: compress the facts using compressedIdxs lookup table */
        short[][] memberIdxs = new short[uncompFacts.length][];
        // Step 1 fills both arrays before anything is added, so a failing compressKeys leaves the
        // list unchanged; a failure inside compressedList.add is not undone.
        double[] values = new double[uncompFacts.length];

        for(int i = 0;i < uncompFacts.length;i++)
        {
            // New member ids get new indexes here, which also raises the mapping version.
            memberIdxs[i] = compressedIdxs.compressKeys(uncompFacts[i].memberIds);
            values[i] = uncompFacts[i].value;
        }

        /* Step 2: add records to existing compresssedList. */
        compressedList.add(memberIdxs,values);
    }

    /**
     * Adds more facts to the current fact set, compressing their member ids
     * with this fact set's mappings (new member indexes are added as needed).
     *
     * @param	facts - an array of facts (set of objects members + a value)
     */
    public synchronized void add(FactDTO[] facts)
    {
        int nFacts = facts.length;

        /* Step 1: compress the facts using the facts current mappings */
        short[][] memberIdxs = new short[nFacts][];
        double[] values = new double[nFacts];
        // Read once into a local so every fact in this call is compressed against the same object.
        CompressedIdxs compIdxs = this.compressedIdxs;
        for(int i = 0; i < nFacts; i++)
        {
            memberIdxs[i] = compIdxs.compressKeys( facts[i].getMemberIds() );
            values[i] = facts[i].getValue();
        }

        /* Step 2: add facts to this fact set. */
        compressedList.add(memberIdxs, values);
    }

    /**
     * Returns the count of facts in this factset.
     */
    public int size()
    {
	return compressedList.size();
    }

    /**
     * Returns an iterator which returns the facts represented by this
     * factset.
     */
    public Iterator iterator()
    {
	return compressedList.iterator();
    }

    public FactIterator factIterator(CompressedFact fact) {
        return compressedList.factIterator(fact);
    }

    /**
     * Sets the version of the CompressedFactList's
     * member indexes and mappings.
     */
    public void setMappingVersion(long Version)
    {
	compressedIdxs.setVersion(Version);
    }

    /**
     * Returns the version of the CompressedFactList's
     * member indexes and mappings.
     */
    public long getMappingVersion()
    {
	return compressedIdxs.getVersion();
    }

    /**
     * Sets the version of the CompressedFactList's mutable sub-list.
     */
    public void setMutableVersion(long version)
    {
	compressedList.setMutableVersion(version);
    }

    /**
     * Returns the version of the CompressedFactList's mutable sub-list.
     */
    public long getMutableVersion()
    {
	return compressedList.getMutableVersion();
    }

    /**
     * Sets the version of the CompressedFactList's immutable sub-list.
     */
    public void setImmutableVersion(long version)
    {
	compressedList.setImmutableVersion(version);
    }

    /**
     * Returns the version of the CompressedFactList's immutable sub-list.
     */
    public long getImmutableVersion()
    {
	return compressedList.getImmutableVersion();
    }

    /**
     * Returns the fact set's member id mappings to external dim member ids
     * (i.e., int[][] in the dimension order for this fact set, which is the
     * same order as its array of dim type ids).
     */
    public synchronized int[][] getMemberIdMappings()
    {
	return compressedIdxs.getUncompressedMembers();
    }

    /**
     * Returns the fact set's member id counts (i.e., int[] in the dimension
     * order for this fact list, which is the same order as its array of dim
     * type ids).
     */
    public synchronized int[] getMemberCounts()
    {
	return compressedIdxs.getMemberCounts();
    }

    /**
     * Returns the compressed equivalent of the passed uncompressed member ids
     * (the memberIds array should be same length as dimTypeIds).  If no
     * compressed keys exist for the member ids, new ones are created.
     */
    public synchronized short[] compressKeys(int[] memberIds)
    {
	return compressedIdxs.compressKeys(memberIds);
    }

    /**
     * Returns the deltas between this list and the passed version info.
     * The member indexes are only included if the mapping version differs.
     */
    public synchronized CompressedFactList getDelta(int mappingVersion,
					int immutableVersion, int mutableVersion)
    {
	/* Test for changes to the member indexes and mappings. */
	CompressedIdxs deltaIdxs = (getMappingVersion() == mappingVersion) ? null :
				    (CompressedIdxs)compressedIdxs.clone();

	// The list delta is taken separately from the index delta and always included.
	CompressedList deltaList = compressedList.getDelta(immutableVersion, mutableVersion);

	// deltaIdxs is null when the caller's mapping version is current; applyDelta then keeps its
	// own indexes.
	return new CompressedFactList(factSetId, dimTypeIds, deltaList, deltaIdxs);
    }

    /**
     * applyDelta - Creates a new factset that contains the original and any
     * changes or adds specified in the passed delta.
     */
    public synchronized CompressedFactList applyDelta(CompressedFactList deltas)
    {
	// A null index delta means the mappings did not change, so the current indexes are reused.
	CompressedIdxs newIdxs = (deltas.compressedIdxs == null) ? compressedIdxs :
							deltas.compressedIdxs;
	// The result is a new factset; this one keeps its own list.
	CompressedList newList = compressedList.applyDelta(deltas.compressedList);

	return new CompressedFactList(factSetId, dimTypeIds, newList, newIdxs);
    }

    /**
     * Returns the default (row-major) CompressedListInitializer.
     */
    public static CompressedListInitializer getDefaultInitializer(int numberDims,
				    int size, CompressedIdxs compressedIdxs)
    {
	return CompressedListRowMajor.getInitializer(numberDims, size, compressedIdxs);
    }

    /**
     * getInitializer - returns the initializer of the named CompressedList
     * class, obtained by reflection from its static
     * getInitializer(int, int, CompressedIdxs) method.
     */
    public static CompressedListInitializer getInitializer(String className, int numberDims,
					    int size, CompressedIdxs compressedIdxs)
    {
	try
	{
	    // The named class must declare a public static getInitializer(int, int, CompressedIdxs);
	    // invoke is called with a null target, which works only for a static method.
	    Class listClass = Class.forName(className);
	    Method initMethod = listClass.getMethod("getInitializer",
				  new Class[]{Integer.TYPE, Integer.TYPE, CompressedIdxs.class});
	    return (CompressedListInitializer)initMethod.invoke( null,
				  new Object[]{new Integer(numberDims), new Integer(size),
				  compressedIdxs});
	}
	catch(ClassNotFoundException ex)
	{
	    // Every reflection failure, including an exception thrown by getInitializer itself, is
	    // rethrown unchecked.
	    throw new ODCSRuntimeException(ex);
	}
	catch(IllegalAccessException ex)
	{
	    throw new ODCSRuntimeException(ex);
	}
	catch(InvocationTargetException ex)
	{
	    throw new ODCSRuntimeException(ex);
	}
	catch(NoSuchMethodException ex)
	{
	    throw new ODCSRuntimeException(ex);
	}
    }

    public CompressedIdxs getCompressedIdxs()
    {
	return compressedIdxs;
    }

    /**
     * Returns the compressedList that maintains the facts for this fact list.
     */
    public CompressedList getCompressedList()
    {
	return compressedList;
    }

    /**
     * Returns a short debugging string which describes the fact set,
     * its compressedList and the cardinalities of its member indexes.
     * The method avoids printing the actual facts in the list.
     */
    public String toString()
    {
	StringBuffer sb = new StringBuffer(200);
	sb.append("CompressedFactList::factSetId=" + factSetId);
	// Throws NullPointerException on a factset built with the empty constructor.
	sb.append(", dimTypeIds.length=" + dimTypeIds.length);

	sb.append(", ");
	sb.append(compressedList.toString());

	sb.append(", ");
	sb.append(compressedIdxs.toString());
	return sb.toString();
    }

    public String toStringDebug()
    {
	StringBuffer sb = new StringBuffer(2000);
	sb.append(toString());
	// Appends the member id listing, which toString leaves out.
	sb.append(compressedIdxs.toStringDebug());
	return sb.toString();
    }

} // end  class
