/*
 * Holds one property value of a dimension member for a given locale, with the revision and
 * validity window inherited from SlowlyChangingEntity. Identity and ordering use dimension,
 * member, property and locale; the value itself is ignored. A second comparator orders by created
 * time within member and property, and compareTo also accepts a MemberID, so sorted collections
 * can be searched by member id alone.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.solutions.util.ToIntTransform;

import java.util.Comparator;

public final class MemberPropertyValue extends SlowlyChangingEntity
	implements Comparable,
               HasId,
			   Auditable
{
    /**
     * Extracts the member id, for building key arrays from collections of values.
     */
    public final static ToIntTransform MBR_INT_TRANSFORM = new ToIntTransform(){public int transform(Object o){return ((MemberPropertyValue)o).mbrId;}};

    /** Compare entities by mbrId/propId/created/localeId
        VALID FOR SINGLE DIM ONLY */
    public final static Comparator CREATED_COMPARATOR = new Comparator(){
        // Orders by mbrId, then propId, then created, then localeId, ignoring intDimId. Example:
        // two values of member 7 and property 2 created at 100 and 200 compare as -1 whatever
        // their locales.
        public int compare(Object o0, Object o1)
        {
            MemberPropertyValue e0 = (MemberPropertyValue)o0;
            MemberPropertyValue e1 = (MemberPropertyValue)o1;
            if (e0.mbrId < e1.mbrId)
                return -1;
            else if (e0.mbrId > e1.mbrId)
                return 1;
            else
            {
                if (e0.propId < e1.propId)
                    return -1;
                else if (e0.propId > e1.propId)
                    return 1;
                else
                {
                    if (e0.created < e1.created)
                        return -1;
                    else if (e0.created > e1.created)
                        return 1;
                    else
                    {
                        if (e0.localeId < e1.localeId)
                            return -1;
                        else if (e0.localeId > e1.localeId)
                            return 1;
                        else
                            return 0;
                    }
                }
            }
        }
    };

    /**
     * Package-visible so the DTO mill and factories in this package can set fields directly.
     */
    int intDimId;
	int mbrId;
	int propId;
	int localeId;
	Object value;

    /** used by MemberPropertyValueDTOMill */
	MemberPropertyValue() {}

	/**
	 * The revision, created and retired values go to the superclass; the rest describe which
	 * member, property and locale the value belongs to.
	 */
	public MemberPropertyValue(int intDimId, int mbrId, int propId, int localeId, Object value, int revision, long created, long retired)
	{
		super(revision, created, retired);
		this.intDimId  = intDimId;
		this.mbrId    = mbrId;
		this.propId   = propId;
		this.localeId = localeId;
		this.value    = value;
	}

	public int getId() { return mbrId; }

	public int getIntDimId() { return intDimId; }

	public int getLocaleId()
	{
		return localeId;
	}

	public int getMbrId()
	{
		return mbrId;
	}

	public int getPropId()
	{
		return propId;
	}

	public Object getValue()
	{
		return value;
	}

    public String getObjectId() {
        return Utils.getCompoundObjectId(intDimId, mbrId);
    }

	public boolean hasChanged(Object e)
	{
		return hasChanged((MemberPropertyValue)e);
	}

	/**
	 * Throws when the key fields differ, since only two values of the same dimension, member,
	 * property and locale may be compared; then only value is compared, via ObjectUtil.equals.
	 */
	public boolean hasChanged(MemberPropertyValue e)
	{
		if (intDimId != e.intDimId)
			throw new ODCSRuntimeException();
		if (mbrId != e.mbrId)
			throw new ODCSRuntimeException();
		if (propId != e.propId)
			throw new ODCSRuntimeException();
		if (localeId != e.localeId)
			throw new ODCSRuntimeException();
		if (!ObjectUtil.equals(value, e.value))
			return true;
		return false;
	}

    // dimId-independent
    public int hashCode() {
        // Equal objects always share mbrId, so hashing on it alone agrees with equals.
        return mbrId;
    }

    /** NOTE: !dimId-independent */
	public boolean equals(Object o) {
        // Equality follows compareTo, so the value and revision are not part of it.
        if (o instanceof MemberPropertyValue)
            return compareTo(o) == 0;
        else
            return false;
	}

    /**
     * Orders by intDimId, mbrId, propId, then localeId.
     */
    public int compareTo(MemberPropertyValue e1) {
        if (intDimId < e1.intDimId)
            return -1;
        else if (intDimId > e1.intDimId)
            return 1;
        else if (mbrId < e1.mbrId)
            return -1;
        else if (mbrId > e1.mbrId)
            return 1;
        else if (propId < e1.propId)
            return -1;
        else if (propId > e1.propId)
            return 1;
        else if (localeId < e1.localeId)
            return -1;
        else if (localeId > e1.localeId)
            return 1;
        else
            return 0;
    }

	/**
	 * Compares the member id only, so a MemberID can stand as a search key against values.
	 */
	public int compareTo(MemberID id) {
		if (mbrId < id.intValue())
			return -1;
		else if (mbrId > id.intValue())
			return 1;
		else
			return 0;
	}

    /**
     * Any argument that is not a MemberPropertyValue is cast to MemberID, so other types throw
     * ClassCastException.
     */
    public int compareTo(Object o) {
        if (o instanceof MemberPropertyValue) {
            return compareTo((MemberPropertyValue)o);
        }
        else
            return compareTo((MemberID)o);
    }

    public String getObjectTypeName() {
        return "odcs/member";
    }
}
