/*
 * Holds one property value of one member of a dimension in one locale, as a slowly changing record
 * whose revision and created and retired times live in the base class. Natural ordering and equals
 * go by dimension, member, property and locale, while hashCode uses the member id alone, which
 * stays consistent because equal values always share it. The static comparators give other
 * orderings: by property, by member then property, and by member, property, created time and
 * locale. MBR_INT_TRANSFORM exposes the member id as an int.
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

public final class MemberPropertyValue extends SlowlyChangingEntity implements Comparable, HasId, Auditable
{
    /**
     * Orders by property id alone; values of different members with the same property compare
     * equal.
     */
    public static final Comparator propertyComparator = new Comparator()
    {
        public int compare(Object o1, Object o2)
        {
            MemberPropertyValue mpv1 = (MemberPropertyValue) o1;
            MemberPropertyValue mpv2 = (MemberPropertyValue) o2;
            return mpv1.propId - mpv2.propId;
        }
    };

    public static final ToIntTransform MBR_INT_TRANSFORM = new ToIntTransform()
    {
        public int transform(Object o)
        {
            return((MemberPropertyValue)o).mbrId;
        }
    };

    public static final Comparator mbrPropComparator = new Comparator()
    {
        public int compare(Object o1, Object o2)
        {
            MemberPropertyValue mpv1 = (MemberPropertyValue)o1;
            MemberPropertyValue mpv2 = (MemberPropertyValue)o2;
            int x = mpv1.mbrId - mpv2.mbrId;
            if(x==0) x = mpv1.propId - mpv2.propId;
            return(x);
        }
    };

    /**
     * Puts versions of the same member and property in chronological order, breaking ties by
     * locale; the dimension id is not compared.
     */
    public static final Comparator CREATED_COMPARATOR = new Comparator()
    {
        public int compare(Object o1, Object o2)
        {
            MemberPropertyValue mpv1 = (MemberPropertyValue) o1;
            MemberPropertyValue mpv2 = (MemberPropertyValue) o2;
            if(mpv1.mbrId < mpv2.mbrId) return(-1);
            if(mpv1.mbrId > mpv2.mbrId) return(1);
            if(mpv1.propId < mpv2.propId) return(-1);
            if(mpv1.propId > mpv2.propId) return(1);
            if(mpv1.created < mpv2.created) return(-1);
            if(mpv1.created > mpv2.created) return(1);
            if(mpv1.localeId < mpv2.localeId) return(-1);
            if(mpv1.localeId > mpv2.localeId) return(1);
            return(0);
        }
    };

    /**
     * Package-private so that code in this package can set them directly.
     */
    int intDimId;
    int mbrId;
    int propId;
    int localeId;
    Object value;

    /**
     * Leaves every field at its default, for filling in by code in this package.
     */
    MemberPropertyValue()
    {
    }

    public MemberPropertyValue(
		int intDimId,
        int mbrId, 
        int propId, 
        int localeId, 
        Object value, 
        int revision, 
        long created,
        long retired
        )
    {
        super(revision, created, retired);
        this.intDimId = intDimId;
        this.mbrId = mbrId;
        this.propId = propId;
        this.localeId = localeId;
        this.value = value;
    }

    public int getId()
    {
        return(mbrId);
    }

	public int getIntDimId()
	{
		return intDimId;
	}

    public int getLocaleId()
    {
        return(localeId);
    }

    public int getMbrId()
    {
        return(mbrId);
    }

    public int getPropId()
    {
        return(propId);
    }

    public Object getValue()
    {
        return(value);
    }

    /**
     * Builds the audit object id from the dimension and member ids, so all properties of one
     * member share it.
     */
    public String getObjectId()
    {
    	return Utils.getCompoundObjectId(intDimId, mbrId);
    }

    public boolean hasChanged(Object that)
    {
        return(hasChanged((MemberPropertyValue)that));
    }

    /**
     * Comparing values with different key fields is treated as an error and throws. Only the
     * values are compared, through ObjectUtil.equals; revision and timestamps are ignored.
     */
    public boolean hasChanged(MemberPropertyValue that)
    {
        if(this.intDimId != that.intDimId) throw new ODCSRuntimeException();
        if(this.mbrId != that.mbrId) throw new ODCSRuntimeException();
        if(this.propId != that.propId) throw new ODCSRuntimeException();
        if(this.localeId != that.localeId) throw new ODCSRuntimeException();
        if(ObjectUtil.equals(this.value, that.value) == false) return(true);
        return(false);
    }

    /**
     * Member id alone, consistent with equals, since equal objects always have the same mbrId.
     */
    public int hashCode()
    {
        return(mbrId);
    }

    public boolean equals(Object o)
    {
        if(o instanceof MemberPropertyValue)
        {
            return(compareTo(o) == 0);
        }
        return(false);
    }

    public int compareTo(MemberPropertyValue that)
    {
		if(this.intDimId < that.intDimId) return(-1);
		if(this.intDimId > that.intDimId) return(1);
        if(this.mbrId < that.mbrId) return(-1);
        if(this.mbrId > that.mbrId) return(1);
        if(this.propId < that.propId) return(-1);
        if(this.propId > that.propId) return(1);
        if(this.localeId < that.localeId) return(-1);
        if(this.localeId > that.localeId) return(1);
        return(0);
    }

    /**
     * Compares member ids only, so a value can be sorted or searched against a MemberID regardless
     * of its dimension, property or locale.
     */
    public int compareTo(MemberID thatMbrId)
    {
        if(this.mbrId < thatMbrId.intValue()) return(-1);
        if(this.mbrId > thatMbrId.intValue()) return(1);
        return(0);
    }

    /**
     * Any argument that is not a MemberPropertyValue is cast to MemberID, so other types throw
     * ClassCastException.
     */
    public int compareTo(Object o)
    {
        if(o instanceof MemberPropertyValue)
        {
            return(compareTo((MemberPropertyValue)o));
        }
        return(compareTo((MemberID)o));
    }

    public String getObjectTypeName()
    {
        return("odcs/member");
    }

    /**
     * Shows the key fields and value; revision and timestamps are left out.
     */
    public String toString()
    {
        StringBuilder sb = new StringBuilder(100);
		sb.append("intDimId=");
		sb.append(this.intDimId);
		sb.append("; mbrId=");
		sb.append(this.mbrId);
        sb.append("; propID=");
        sb.append(this.propId);
        sb.append("; localeId=");
        sb.append(this.localeId);
        sb.append("; value=");
        sb.append(value == null ? "null" : value.toString());
        return(sb.toString());
    }
}
