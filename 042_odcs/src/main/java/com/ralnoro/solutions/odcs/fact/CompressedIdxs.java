package com.ralnoro.solutions.odcs.fact;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * This class is used to map member ids, per dimension, into short index
 * values which can then be used in compressed facts and lists in place
 * of the original member ids.
 */
public final class CompressedIdxs implements Cloneable, Externalizable
{
    /**
     * Written first by writeExternal; readExternal rejects any other value.
     */
    private static final short EXTERNALIZABLE_VERSION = 1;

	private static final Logger logger =
        Logger.getLogger(CompressedIdxs.class);

    /**
     * Maps external member ids (i.e., for each dim type) into compressed keys.
     */
    private HashMap[] memberIdxMaps;

    /**
     * Maps internal compressed member indexes back to original member ids (i.e., array index
     * equals compressed member index)
     */
    private ArrayList[] memberIdxLists;

    /**
     * Mapping version number (can be set externally); incremented whenever a new mapping is
     * added to the memberIdxMaps and memberIdxLists arrays.
     */
    protected long version = 0L;

/**
 * Constructs an empty object (required by Externalizable).
 */
public CompressedIdxs()
{
}

/**
 * Always allocates an empty map and list for each dimension.
 */
public CompressedIdxs(short numberDims)
{
    this(numberDims, true);
}

/**
 * Constructs indexes for the passed number of dimensions. The maps and lists
 * are only allocated if allocate is true.
 * <p>
 * The version number is left for the caller to handle.
 */
public CompressedIdxs(int numberDims, boolean allocate)
{
    // Without allocation the arrays stay null and must be assigned before use, as quickClone does.
    if(allocate)
    {
        memberIdxMaps = new HashMap[numberDims];
        memberIdxLists = new ArrayList[numberDims];
        for(int i=0; i<numberDims; i++)
        {
            memberIdxMaps[i] = new HashMap();
            memberIdxLists[i] = new ArrayList();
        }
    }
}

/**
 * Converts external member ids into compressed (key) indexes.
 * If corresponding keys do not yet exist, they are added directly to the
 * existing maps and lists, without synchronization and without changing
 * the version.
 *
 * @param   memberIds int[] of external dimension member ids
 *
 * @return	short[] of compressed indexes in the appropriate Idx levels.
 */
public short[] compressKeysDuringDBLoad(int[] memberIds)
{
    // Writes into the current maps and lists in place, so it must not run while other threads read
    // this object.
    short[] compressedKeys = new short[memberIds.length];
    for(int i=0; i<memberIds.length; i++)
    {
	Integer key = new Integer(memberIds[i]);
	Short compressedKey = (Short)memberIdxMaps[i].get(key);
	if(compressedKey == null)
	{
	    // The new index equals the list size, so list position and map value agree: with 3 members
	    // already, the next gets index 3.
	    compressedKey = new Short((short)memberIdxLists[i].size());
	    memberIdxMaps[i].put(key, compressedKey);
	    memberIdxLists[i].add(key);
	}
	compressedKeys[i] = compressedKey.shortValue();
    }

    return compressedKeys;
}

/**
 * compressKeys converts external member ids into compressed keys.
 * If corresponding keys do not yet exist in the Idx structure, then we create
 * a new set on the fly and increment the version info as well.
 *
 * @param   memberIds int[] of external dimension member ids, one per dimension
 *
 * @return	short[] of compressed indexes in the appropriate Idx levels.
 */
public short[] compressKeys(int[] memberIds)
{
    short[] compressedKeys = new short[memberIds.length];
    for(int i=0; i<memberIds.length; i++)
    {
		// Each position i of memberIds is the member id for dimension i; a longer array than the
		// number of dimensions throws ArrayIndexOutOfBoundsException.
		compressedKeys[i] = getCompressedKey(i, memberIds[i]);
    }
    return compressedKeys;
}

public short getCompressedKey(int dimIndex, int memJoinId)
{
    Integer key = new Integer(memJoinId);
    Short compressedKey;
    // first look for an existing key without locking
	compressedKey = (Short)memberIdxMaps[dimIndex].get(key);
	// A hit here is returned without locking; readers see either the old or the replaced arrays,
	// never one being changed.
	if(compressedKey==null)
	{
		// Locks on this object, which stays the same while compressKey replaces the mapping arrays.
		synchronized(this)
		{
			// check again under the lock before adding a new mapping
			compressedKey = (Short)memberIdxMaps[dimIndex].get(key);
			if(compressedKey==null)
			{
				compressedKey = compressKey(dimIndex, key); // replaces the object's mapping arrays
				// Raised once for each new mapping.
				version++;
				if (logger.isDebugEnabled())
					logger.debug("CompressedIdxs: new ver="+version+", dimIdx="+dimIndex+
							" memId="+memJoinId+"->"+compressedKey);
			}
		}
    }

    return compressedKey.shortValue();
}

/**
 * Compresses a new key and returns the compressed key.
 */
private Short compressKey(int dimIndex, Integer key)
{
    // Casting the size to short wraps once a dimension holds more than 32767 members, giving a
    // negative index.
    Short compressedKey = new Short((short)(memberIdxLists[dimIndex].size()));

    // to avoid having to synchronize getCompressedKey calls, we do not update
    // the object memberIdx* arrays directly, but rather we copy them (array and
    // specific dim element) and then add the new entry to that, and then reassign
    // the object's memberIdx arrays at the end
    HashMap[] tempMaps = (HashMap[])memberIdxMaps.clone(); // clones only first array level
    ArrayList[] tempLists = (ArrayList[])memberIdxLists.clone();

    // clone only this dim's map and list
    tempMaps[dimIndex] = (HashMap)memberIdxMaps[dimIndex].clone();
    tempLists[dimIndex] = (ArrayList)memberIdxLists[dimIndex].clone();

    // add new key and member to the Idx
    tempMaps[dimIndex].put(key, compressedKey);
    tempLists[dimIndex].add(key);

    // put temp array into object array
    memberIdxMaps = tempMaps;
    memberIdxLists = tempLists;

    return compressedKey;
}

/**
 * Returns a copy of this CompressedIdxs.
 *
 * @return	a copy of the Object with its own copies of each dimension's map and list
 *		(the member ids themselves are shared).
 */
public synchronized Object clone()
{
    CompressedIdxs clone;
    // Copies each dimension's map and list so the clone can add mappings independently.
    synchronized( memberIdxMaps)
    {
        try
        {
	        clone = (CompressedIdxs)super.clone();

	        // copy each dimension's map and list
	        int numberDims = getNumberDims();

	        clone.memberIdxMaps = new HashMap[numberDims];
	        clone.memberIdxLists = new ArrayList[numberDims];

	        for(int i=0; i<numberDims; i++)
	        {
		    clone.memberIdxMaps[i] = (HashMap)memberIdxMaps[i].clone();
		    clone.memberIdxLists[i] = (ArrayList)memberIdxLists[i].clone();
	        }
	    }
	    catch(CloneNotSupportedException exception)
	    {
	        // Cannot happen since this class implements Cloneable.
	        throw new InternalError();
	    }
    }

    return clone;
}

/**
 * Returns a new CompressedIdxs that shares this object's current mapping
 * arrays and version.
 */
public synchronized CompressedIdxs quickClone()
{
    CompressedIdxs newIdxs;
    synchronized( memberIdxMaps)
    {
	    // share this object's current arrays
	    newIdxs = new CompressedIdxs(getNumberDims(), false);
	    // Safe to share because compressKey never changes these arrays in place, only replaces
	    // them; compressKeysDuringDBLoad does change them in place.
	    newIdxs.memberIdxMaps = memberIdxMaps;
	    newIdxs.memberIdxLists = memberIdxLists;
	    newIdxs.version = version;
	}
    return newIdxs;
}

/**
 * Returns the number of dimension levels in this object.
 */
private int getNumberDims()
{
    return memberIdxMaps.length;
}

public int[][] getUncompressedMembers()
{
    // Holds the lock while copying so the lists are read as one consistent set.
    synchronized( this.memberIdxMaps )
    {
        ArrayList mils[] = this.memberIdxLists;
        int len = mils.length;
        int members[][] = new int[len][];

        for ( int i = 0 ; i < len ; i++ )
        {
            ArrayList mil = memberIdxLists[i];
            int milLen = mil.size();
            members[i] = new int[milLen];
            for ( int j = 0 ; j < milLen; j++ )
                members[i][j] = ((Integer)mil.get(j)).intValue();
        }

        return members;
    }
}

public ArrayList getUncompressedMembers(int dimTypeIndex)
{
    // Returns a clone of the requested members list
    synchronized( this.memberIdxMaps )
    {
        return (ArrayList)memberIdxLists[dimTypeIndex].clone();
    }
}

/**
 * Returns an int [] array of member counts for this CompressedIdx's memberIdxList.
 */
public int[] getMemberCounts()
{
    // Sized from the lists read before the lock, so a replacement in between can differ from the
    // loop's lists.
    int counts[] = new int[memberIdxLists.length];
    synchronized( this.memberIdxMaps )
    {
        for ( int i = memberIdxLists.length-1 ; i >= 0 ; i-- )
            counts[i] = memberIdxLists[i].size();
    }
    return counts;
}

/**
 * Returns the version of this compressedIdx.
 * @return	long of version number
 */
public long getVersion()
{
    return version;
}

/**
 * Sets the mapping version of this compressedIdx.
 * @param	version long of version number
 */
protected void setVersion(long version)
{
    this.version = version;
}

public String toString()
{
    StringBuffer sb = new StringBuffer(200);
    sb.append("cardinalities=[");
    for(int i=0; i<memberIdxLists.length; i++)
    {
	if(i>0)
	    sb.append(",");
	sb.append(memberIdxLists[i].size());
    }
    sb.append("]");
    return sb.toString();
}

public String toStringDebug()
{
    StringBuffer sb = new StringBuffer(2000);
    for(int i=0; i<memberIdxLists.length; i++)
    {
	if(memberIdxLists[i].size()==0)
	    continue;
	sb.append("\n\t").append(i).append("=");
	// At most 100 members per dimension are listed, then "..." is appended.
	for(int j=0; j<memberIdxLists[i].size() && j< 100; j++)
	{
	    if(j!=0)
	    sb.append(",");
	    sb.append("[").append(j).append("]=");
	    sb.append(memberIdxLists[i].get(j));
	}
	if(memberIdxLists[i].size()>100)
	    sb.append("...");
    }
    return sb.toString();
}

/**
 * Method used to deserialize the CompressedIdxs.
 */
public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
{
    short externalizationVersion = in.readShort(); /* read object version */
    if ( externalizationVersion != EXTERNALIZABLE_VERSION )
      throw new IOException( "Unknown object version:" + externalizationVersion );

    // The mapping version comes before the maps and lists, matching writeExternal.
    this.version = in.readLong(); /* must be read first */
    this.memberIdxMaps = readMemberIdxMaps( in );
    this.memberIdxLists = readMemberIdxLists( in );
}

private HashMap[] readMemberIdxMaps( ObjectInput in ) throws IOException
{
    int memberIdxListsSize = in.readInt();
    HashMap[] memberIdxMaps = new HashMap[memberIdxListsSize];

    for ( int index = 0; index < memberIdxListsSize; index++ )
    {
      int keySize = in.readInt();
      HashMap memberIndexes = new HashMap( keySize );
      memberIdxMaps[index] = memberIndexes;
      for ( int keysIndex = 0; keysIndex < keySize; keysIndex++ )
      {
        // Relies on autoboxing, so the map holds Integer keys and Short values as compressKey
        // does.
        memberIndexes.put( in.readInt(),in.readShort() );
      }
    }
    return memberIdxMaps;
}

private ArrayList[] readMemberIdxLists( ObjectInput in ) throws IOException
{
    int memberIdxListsSize = in.readInt();
    ArrayList[] memberIdxLists = new ArrayList[memberIdxListsSize];

    for ( int index = 0; index < memberIdxListsSize; index++ )
    {
        int memberIdxListSize = in.readInt();
        ArrayList memberIdxList = new ArrayList( memberIdxListSize );
        memberIdxLists[index] = memberIdxList;
        for ( int listIndex = 0; listIndex < memberIdxListSize; listIndex++ )
        {
          memberIdxList.add( listIndex, Integer.valueOf( in.readInt() ) );
        }
    }
    return memberIdxLists;
}

public void writeExternal(ObjectOutput out) throws IOException
{
   out.writeShort( EXTERNALIZABLE_VERSION ); /* Write Object version */
   out.writeLong( version );
   writeMemberIdxMaps( out );
   writeMemberIdxLists( out );
}

private void writeMemberIdxMaps( ObjectOutput out ) throws IOException
{
      out.writeInt( memberIdxMaps.length );
      for ( int index = 0; index < memberIdxMaps.length; index++ )
      {
        HashMap memberIndexes = memberIdxMaps[index];
        Set keys = memberIndexes.keySet();
        // Map entries are written in HashMap iteration order; readMemberIdxMaps rebuilds them by
        // key, so order does not matter.
        out.writeInt( keys.size() );
        Iterator keyIterator = keys.iterator();
        while ( keyIterator.hasNext() )
        {
          Integer key = (Integer)keyIterator.next();
          out.writeInt( key );
          out.writeShort( ((Short)memberIndexes.get( key )).shortValue() );
        }
      }
}

/**
 * List entries are written in index order, since position is the compressed index.
 */
private void writeMemberIdxLists( ObjectOutput out ) throws IOException
{
      out.writeInt( memberIdxLists.length );
      for ( int index = 0; index < memberIdxLists.length; index++ )
      {
        ArrayList memberIdxList = memberIdxLists[index];
        out.writeInt( memberIdxList.size() );
        for ( int listIndex = 0; listIndex < memberIdxList.size(); listIndex++ )
        {
          out.writeInt( ((Integer)memberIdxList.get( listIndex )).intValue() );
        }
      }
}

} // END of Class
