package com.ralnoro.solutions.odcs.data.beans;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.metadata.HelperUtil;

/**
 * This class represents a fact value and member intersection.
 */
public final class Fact extends StaticFact
{
    /**
     * 
     * @param recordKey
     * @param factSetRecordKey
     * @param members
     * @param measure
     */
    public Fact(int recordKey, int factSetRecordKey, short[] members, double measure)
    {
        super(recordKey, factSetRecordKey, members, measure);
    }

    /**
     * 
     * @param recordKey
     * @param factSetRecordKey
     * @param members
     * @param measure
     */
    public Fact(int recordKey, int factSetRecordKey, int[] members, double measure)
    {
        super(recordKey, factSetRecordKey, members, measure);

    }

    /**
     * Create fact from member list.
     * 
     * @param recordKey
     * @param factSetRecordKey
     * @param memberList
     * @param measure
     */
    public Fact(int recordKey, int factSetRecordKey, String memberList, double measure)
    {
        super(recordKey, factSetRecordKey, memberList, measure);
    }

    /**
     * Copy constructor; the copy gets record key 0.
     * 
     * @param fact
     */
    public Fact(Fact fact)
    {
        // Members, measure, object IDs and source system are copied; the record key is reset to 0
        // and the version data are not carried over.
        super(0, fact.getFactSetRecordKey(), fact.getMembers(), fact.getMeasure());
        setObjectID(fact.getObjectID());
        setObjectTypeID(fact.getObjectTypeID());
        setSourceSystemRecordKey(fact.getSourceSystemRecordKey());

    }

    /**
     * A DTO with no ID gives record key 0. The source system ID passes through HelperUtil before
     * being unboxed, so a null result there throws NullPointerException.
     */
    public Fact(FactSetID factSetID, FactDTO factDTO)
    {
        this(factDTO.getID() == null ? 0 : factDTO.getID().intValue(), factSetID.intValue(), Utils.toIntArray(factDTO.getMemberIDs()), factDTO.getValue());
        setObjectID(factDTO.getObjectID());
        setObjectTypeID(factDTO.getObjectTypeID());
        setSourceSystemRecordKey(HelperUtil.getSourceSystemID(factDTO.getSourceSystemID()).intValue());
    }

    /**
     * Same as the fact set form, but the rate set ID fills the fact set key slot.
     */
    public Fact(PRateSetID rateSetID, FactDTO factDTO)
    {
      this(factDTO.getID() == null ? 0 : factDTO.getID().intValue(), rateSetID.intValue(), Utils.toIntArray(factDTO.getMemberIDs()), factDTO.getValue());
      setObjectID(factDTO.getObjectID());
      setObjectTypeID(factDTO.getObjectTypeID());
      setSourceSystemRecordKey(HelperUtil.getSourceSystemID(factDTO.getSourceSystemID()).intValue());
    }
    
    /**
     * Set object ID.
     * 
     * @param objectID
     */
    public void setObjectID(int objectID)
    {
        throwIfLocked();
        this.objectID = objectID;
    }

    /**
     * Set object type ID.
     * 
     * @param objectTypeID
     */
    public void setObjectTypeID(int objectTypeID)
    {
        throwIfLocked();
        this.objectTypeID = objectTypeID;
    }

    /**
     * Set source system.
     * 
     * @param sourceSystemID
     */
    public void setSourceSystemRecordKey(int sourceSystemID)
    {
        throwIfLocked();
        this.sourceSystemID = sourceSystemID;
    }

    /**
     * Compare members. Utility method to be used in sorting.
     * @see #compareMembers(int[], int[])
     * @param lhs
     * @param rhs
     * @return the value 0 if lhs == rhs; a value less than 0 if lhs < rhs; and a value greater than 0 if lhs > rhs
     */
    public static int compareMembers(Object lhs, Object rhs)
    {
        int compare = 0;

        if(lhs instanceof int[])
        {
            if(rhs instanceof int[])
            {
                compare = compareMembers((int[])lhs, (int[])rhs);
            }
            else
            {
                // Here rhs is not an int[], so it is cast to short[]; a null rhs stays null and
                // sorts before lhs.
                compare= compareMembers((int[])lhs, (short[])rhs);
            }
        }
        else if(rhs instanceof int[])
        {
            //If mixed types, invert
            compare = compareMembers((int[])rhs, (short[])lhs);
            // The mixed-type overload only takes int[] first, so the operands are swapped and the
            // sign flipped to keep lhs-versus-rhs order. For example, a result of -1 for (rhs,
            // lhs) becomes 1.
            if(compare < 0)
            {
                compare = 1;
            }
            else if(compare > 0)
            {
                compare = -1;
            }
        }
        else
        {
            compare = compareMembers((short[])lhs, (short[])rhs);
        }

        return compare;
    }

    /**
     * Compare members. Utility method to be used in sorting.
     * 
     * @param lhs
     * @param rhs
     * @return the value 0 if lhs == rhs; a value less than 0 if lhs < rhs; and a value greater than 0 if lhs > rhs
     */
    public static int compareMembers(int[] lhs, int[] rhs)
    {
        // -1 is the skip key; positions holding -1 on either side are ignored.
        return compareMembers(lhs, rhs, -1);
    }

    /**
     * Compare members. Utility method to be used in sorting. Positions where either side holds ignoreKey are skipped.
     * 
     *
     * @param lhs
     * @param rhs
     * @param ignoreKey
     * @return the value 0 if lhs == rhs; a value less than 0 if lhs < rhs; and a value greater than 0 if lhs > rhs
     */
    public static int compareMembers(int[] lhs, int[] rhs, int ignoreKey)
    {
        int compare = 0;
        if(lhs == null)
        {
            if(rhs != null)
            {
                compare = 1; //null sorts after non-null
            }
            //otherwise, both are null... and null equals null
        }
        else if(rhs == null)
        {
            compare = -1;
        }
        //shorter array sorts first
        else if(lhs.length < rhs.length)
        {
            compare = -1;
        }
        else if(lhs.length > rhs.length)
        {
            compare = 1;
        }
        else
        {
            for(int i = 0; i < lhs.length; ++i)
            {
                // A position is skipped when either side holds ignoreKey, not only when both do.
                if(lhs[i] != ignoreKey && rhs[i] != ignoreKey)
                {
                    if(lhs[i] < rhs[i])
                    {
                        return -1; //lhs is smaller
                    }
                    //if equal, continue
                    else if(lhs[i] > rhs[i])
                    {
                        return 1; //lhs is greater
                    }
                }
            }
            //if we made it through the loop... then both arrays are considered equal
        }

        return compare;
    }
 
    /**
     * Compare members. Utility method to be used in sorting.
     * 
     *
     * @param lhs
     * @param rhs
     * @return the value 0 if lhs == rhs; a value less than 0 if lhs < rhs; and a value greater than 0 if lhs > rhs
     */
    public static int compareMembers(int[] lhs, short[] rhs)
    {
        int compare = 0;
        if(lhs == null)
        {
            if(rhs != null)
            {
                compare = 1; //null sorts after non-null
            }
            //otherwise, both are null... and null equals null
        }
        else if(rhs == null)
        {
            compare = -1;
        }
        //shorter array sorts first
        else if(lhs.length < rhs.length)
        {
            compare = -1;
        }
        else if(lhs.length > rhs.length)
        {
            compare = 1;
        }
        else
        {
            for(int i = 0; i < lhs.length; ++i)
            {
                if(lhs[i] != -1 && rhs[i] != -1)
                {
                    if(lhs[i] < rhs[i])
                    {
                        return -1; //lhs is smaller
                    }
                    //if equal, continue
                    else if(lhs[i] > rhs[i])
                    {
                        return 1; //lhs is greater
                    }
                }
            }
            //if we made it through the loop... then both arrays are considered equal
        }

        return compare;
    }    

    /**
     * Compare members. Utility method to be used in sorting.
     * 
     *
     * @param lhs
     * @param rhs
     * @return the value 0 if lhs == rhs; a value less than 0 if lhs < rhs; and a value greater than 0 if lhs > rhs
     */
    public static int compareMembers(short[] lhs, short[] rhs)
    {
        int compare = 0;
        if(lhs == null)
        {
            if(rhs != null)
            {
                compare = 1; //null sorts after non-null
            }
            //otherwise, both are null... and null equals null
        }
        else if(rhs == null)
        {
            compare = -1;
        }
        //shorter array sorts first
        else if(lhs.length < rhs.length)
        {
            compare = -1;
        }
        else if(lhs.length > rhs.length)
        {
            compare = 1;
        }
        else
        {
            for(int i = 0; i < lhs.length; ++i)
            {
                if(lhs[i] != -1 && rhs[i] != -1)
                {
                    if(lhs[i] < rhs[i])
                    {
                        return -1; //lhs is smaller
                    }
                    //if equal, continue
                    else if(lhs[i] > rhs[i])
                    {
                        return 1; //lhs is greater
                    }
                }
            }
            //if we made it through the loop... then both arrays are considered equal
        }

        return compare;
    }
}
