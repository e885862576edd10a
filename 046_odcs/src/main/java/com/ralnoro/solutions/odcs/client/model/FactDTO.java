package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.util.DoubleUtils;
import com.ralnoro.solutions.util.ObjectUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

/**
 * Data transfer object representing ODCS Fact.
 */
public class FactDTO extends DTO {

    /**
     * The object type name. Equal to 'odcs/fact'
     */
    public final static String OBJECT_TYPE_NAME = "odcs/fact";
    
    /**
     * The object type name. Equal to 'fms/pocholdingfact'
     */
    public static String HOLDING_OBJECT_TYPE_NAME = "fms/pocholdingfact"; 
    
    /**
     * The object type name. Equal to 'fms/pocconsolidationmethod'
     */
    public static String CONS_METH_OBJECT_TYPE_NAME = "fms/pocconsolidationmethod";
    
    /** Can be used in wildcarding queries where you only want to specify
     *   some of the dimensions.  Use this to specify a value for all the 
     *   memberid dimensions that you don't care about.
     */  
    public final static int FINDER_WILDCARD = Integer.MIN_VALUE;

    /**
     * Order follows the dimension order of the fact set; equality compares position by position.
     */
    private int[] memberIds;
    /**
     * Marked transient so default serialization skips it; writeObject and readObject carry it
     * through DoubleUtils instead. Both methods must stay in step or the stream breaks.
     */
    private transient double value;
    private int objectTypeID;
    private int objectID;
    
    public FactDTO() {
    }
    
    /**
     * @param mbrIds
     * @param val
     */
    public FactDTO(MemberID[] mbrIds, double val) {
        this(BaseEntityID.toIntArray(mbrIds), val);
    }
    
    /**
     * @param mbrIds
     * @param val
     * @param objTypeId
     * @param objId
     */
    public FactDTO(MemberID[] mbrIds, double val, int objTypeId, int objId) {
        this(BaseEntityID.toIntArray(mbrIds), val, objTypeId, objId);
    }

    /**
     * @param mbrIds
     * @param val
     */
    public FactDTO(int[] mbrIds, double val) {
        // Object type and object id zero mean the fact is tied to no object.
        this(mbrIds, val, 0, 0);
    }

    /**
     * @param mbrIds
     * @param val
     * @param objTypeId
     */
    public FactDTO(int[] mbrIds, double val, int objTypeId) {
        this(mbrIds, val, objTypeId, 0);
    }

    
    /**
     * @param mbrIds
     * @param val
     * @param objTypeId
     * @param objId
     */
    public FactDTO(int[] mbrIds, double val, int objTypeId, int objId) {
        this.memberIds = mbrIds;
        this.value = val;
        this.objectTypeID = objTypeId; 
        this.objectID = objId;
    }

    /**
     * @see com.ralnoro.solutions.odcs.client.model.DTO#affirmValid()
     */
    public void affirmValid() {
        ObjectUtil.affirmNotNull("memberIds", memberIds);
        // Wildcards are allowed only in finder queries, never in a stored fact.
        for (int i = 0; i < memberIds.length; i++) {
            if (MemberID.isWildcard(memberIds[i])) {
                throw new IllegalArgumentException(
                    "you can't use wildcards in facts");
            }
        }
    }

    /**
     * Gets the member IDs.
     * 
     * @return memberIDs the member IDs.
     */
    public MemberID[] getMemberIDs() {
        return MemberID.toMemberIdArray(memberIds);
    }

    /**
     * Gets the member IDs.
     * 
     * @return memberIds the member IDs.
     */
    public int[] getMemberIds() {
        return memberIds;
    }
    
    /**
     * Gets the value.
     * 
     * @return value the value 
     */
    public double getValue() {
        return value;
    }

    /**
     * Sets the memberIDs.
     * 
     * @param memberIDs the memberIDs to be set.
     */
    public void setMemberIDs(MemberID[] memberIDs) {
        this.memberIds = BaseEntityID.toIntArray(memberIDs);
    }

    /**
     * Sets the memberIds.
     * 
     * @param memberIds the memberIds to be set.
     */
    public void setMemberIds(int[] memberIds) {
        this.memberIds = memberIds;
    }

    /**
     * Sets the value.
     * 
     * @param value The value to be set.
     */
    public void setValue(double value) {
        this.value = value;
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() { 
        StringBuffer buff = new StringBuffer("tuple= ");
        buff.append(Utils.toString(this.memberIds));
        buff.append(" value= ").append(getValue());
        buff.append(" objectType= ").append(getObjectTypeID());
        buff.append(" object= ").append(getObjectID());
        return (buff.toString());
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(final Object obj) {
        // Equality ignores value: two facts with the same tuple and object link are equal even
        // with different numbers. hashCode below uses the same fields.
        return this.equalsIgnoreID(obj);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        int result = Arrays.hashCode(getMemberIds());
        result = 31 * result + getObjectTypeID();
        result = 31 * result + getObjectID();
        return result;
    }

    /**
     * 
     * returns true if this object is the same as the 
     * object passed in as a parameter.
     *
     * @param obj - Object
     * @return  boolean true if objects are equal, else false.
     */
    public boolean equalsIgnoreID(final Object obj) {
        if( obj == null ) {
            return false;
        }
        if( obj == this ) {
            return true;
        }
        if( !(obj instanceof FactDTO) ) {
            return false;
        }
        FactDTO target = (FactDTO)obj;
     
        //object id
        if(getObjectID()!=target.getObjectID()){
            return false;
        }
        //object type id
        if(getObjectTypeID()!=target.getObjectTypeID()){
            return false;
        }
        //check list of memberids
        int[] thisMbrIds = getMemberIds();
        int[] thatMbrIds =target.getMemberIds();
        // Null member arrays equal each other but not a non-null array; otherwise arrays must
        // match element by element in order.
        if((thisMbrIds==null && thatMbrIds!=null) ||
            (thisMbrIds!=null && thatMbrIds==null))
        {
            return false;
        }
        else if( thisMbrIds!=null && thatMbrIds!=null){ 
            if(thisMbrIds.length!=thatMbrIds.length){
                return false;
            }
            else{
                for(int i=0;i<thisMbrIds.length;i++){
                    if(thisMbrIds[i]!=thatMbrIds[i]){
                        return false;
                    }
                }
            } 
        }
     
        return true;
    }
    
    /**
     * Returns the object ID associated with this fact. If no object ID is specified,
     * this fact has no association with an object.
     * 
     * @return int object ID assoicated with this fact.
     */
    public int getObjectID() {
        return objectID;
    }

    /**
     * Returns the object typeID associated with this fact. If no objectTypeID is specifed,
     * this fact has no association with a type of object.
     * 
     * @return int objectTypeID assoicated with this fact.
     */
    public int getObjectTypeID() {
        return objectTypeID;
    }

    /**
     * Set the object ID associated with this fact.
     * 
     * @param i object ID associated.
     */
    public void setObjectID(int i) {
        objectID = i;
    }

    /**
     * Set the objectTypeID associated with this fact.
     * 
     * @param i objectTypeID associated.
     */
    public void setObjectTypeID(int i) {
        objectTypeID = i;
    }
    
    /**
     * Reads must mirror writeObject in order: default fields first, then the value.
     */
    private void readObject(ObjectInputStream ois)
    	throws IOException, ClassNotFoundException {
    	// Default deserialization
    	ois.defaultReadObject();
    	// Read non serialized properties
    	this.value =  DoubleUtils.readDouble(ois);
    }
    
    /**
     * The value is written after the default fields, the order readObject expects.
     */
    private void writeObject(ObjectOutputStream oos)
    	throws IOException {
    	// Default serialization
    	oos.defaultWriteObject();
    	// Write non serialized properties
    	DoubleUtils.writeDouble(oos, this.value);	
    }
    
}
