/*
 * One property value of a cube, keyed by cube, property and locale. Equality and ordering use only
 * those three keys and never the value. Sorted collections therefore line up the old and new
 * versions of the same property, and hasChanged then compares their values.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.util.ObjectUtil;

/**
 * VCube View property value.
 *
 */
public final class VCubePropertyValue
    extends VersionedEntity
    implements Comparable, HasId
{
    int vcubeId;
    int propId;
    int localeId;
    Object value;
    
    VCubePropertyValue()
    {
    }
    
    public int getId()
    {
        return vcubeId;
    }
    
    public int getLocaleId()
    {
        return localeId;
    }
            
    public int getPropId()
    {
        return propId;
    }

    public Object getValue()
    {
        return value;
    }

    public String getObjectId()
    {
        return String.valueOf(vcubeId);
    }

    public boolean hasChanged(VCubePropertyValue that)
    {
        // The cube-id check runs only when assertions are enabled, while a mismatched property or
        // locale id always throws ODCSRuntimeException; values are compared with
        // ObjectUtil.equals.
        assert(this.vcubeId == that.vcubeId);
        // Sanity check: property and locale ids must match.
        if (this.propId != that.propId)
            throw new ODCSRuntimeException();
        if (this.localeId != that.localeId)
            throw new ODCSRuntimeException();
        if (!ObjectUtil.equals(this.value, that.value))
            return true;
        return false;
    }
    public int hashCode()
    {
        // Uses propId alone, which stays consistent with equals because equal objects share a
        // propId.
        return propId;
    }
    public boolean equals(Object o)
    {
        if (o instanceof VCubePropertyValue)
            return compareTo((VCubePropertyValue)o)==0;
        return false;
    }
    public int compareTo(VCubePropertyValue that)
    {
        if (this.vcubeId < that.vcubeId)
            return -1;
        if (this.vcubeId > that.vcubeId)
            return 1;
        if (this.propId < that.propId)
            return -1;
        if (this.propId > that.propId)
            return 1;
        if (this.localeId < that.localeId)
            return -1;
        if (this.localeId > that.localeId)
            return 1;
        return 0;
    }
    /**
     * An argument that is not a VCubePropertyValue fails the cast with ClassCastException.
     */
    public int compareTo(Object o)
    {
        return compareTo((VCubePropertyValue)o);
    }        
}
