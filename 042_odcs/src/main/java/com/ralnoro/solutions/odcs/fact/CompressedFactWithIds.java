package com.ralnoro.solutions.odcs.fact;

/**
 * Extends class CompressedFact to hold object ids.
 */
public class CompressedFactWithIds extends CompressedFact
{
    /**
     * Used together with objectId to order facts whose member indexes are equal.
     */
    public int objectTypeId;
    public int objectId;
    public int factSetId;

/**
 * Constructs a compressed fact
 */
public CompressedFactWithIds()
{
}

/**
 * Constructs a fact from compressed keys, a value and object ids.
 * The fact is not thread safe.
 * @param keys the fact's member indexes
 * @param value the fact's numeric value
 * @param objectTypeId the id of the object type
 * @param objectId the id of the object
 */
public CompressedFactWithIds(short[] keys, double value, int objectTypeId, int objectId)
{
    // Only this constructor sets the object ids; the fact set id stays 0.
    super(keys, value);
    this.objectTypeId = objectTypeId;
    this.objectId = objectId;
}

/**
 * Constructs a fact for the given fact set from compressed keys and a value.
 */
public CompressedFactWithIds(int factSetId, short[] keys, double value)
{
    // Object type and object ids stay 0 with this constructor.
    super(keys, value);
    this.factSetId = factSetId;
}

/**
 * Compares this fact's member indexes along with object type and object ids
 * to another's.
 *
 * @param that the other fact
 * @return -1 if < that
 *          0 if == that
 *          +1 if > that
 */
public int compareTo(Object that)
{
    // First, check the member indexes;
    int compare = super.compareTo(that);

    // If the member indexes are equal compare the objectTypeIds and the object ids
    if(compare == 0)
    {
	// The cast runs only on a tie, so a plain CompressedFact compares without error unless its
	// keys tie, then it throws ClassCastException.
	CompressedFactWithIds that0= (CompressedFactWithIds)that;
        if( this.objectTypeId < (that0).objectTypeId)
            return -1;
        if( this.objectTypeId > (that0).objectTypeId)
            return 1;
        if( this.objectId < (that0).objectId)
            return -1;
        if( this.objectId > (that0).objectId)
            return 1;
    }
    // factSetId takes no part in ordering, so facts differing only in it compare as equal.
    return compare;
}

/**
 * Returns this fact's member indexes and numeric value with objects Ids.
 * For debugging purposes only.
 */
public String toString()
{
    return super.toString() +
	    ", objectTypeId="+objectTypeId+
	    ", objectId="+objectId;
}

public int getObjectId()
{
    return this.objectId;
}

public int getObjectTypeId()
{
    return this.objectTypeId;
}

public void setObjectId( int objectId)
{
    this.objectId = objectId;
}

public void setObjectTypeId( int objectTypeId)
{
    this.objectTypeId = objectTypeId;
}

public int getFactSetId()
{
    return this.factSetId;
}

public void setFactSetId(int factSetId)
{
    this.factSetId = factSetId;
}

} // END CLASS
