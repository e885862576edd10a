/*
 * Treats a hierarchy member as a measure and reports fixed metadata: no data type, format or unit,
 * zero precision and scale, and constant aggregator and type codes.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.MeasureInterface;
import com.ralnoro.storage.olap.OLAPException;

class Measure
    extends HierarchyMember
    implements MeasureInterface
{
    
    Measure (DimensionMember member, Hierarchy hier)
    {
        super (member, hier);
    }

    
    public CubeInterface getCube ()
        throws OLAPException
    {
        // Reaches the cube by walking from this member to its level, hierarchy and dimension in
        // turn.
        return getLevel ().getHierarchy ().getDimension ().getCube ();
    }

    public Class getDataType ()
    {
        return null;
    }

    public int getAggregator ()
    {
        return 9;
    }

    public String getUnit ()
    {
        return "";
    }

    public int getType () {
        return 3;
    }

    public String getFormat ()
        throws OLAPException
    {
        return null;
    }
    
    public int getPrecision ()
        throws OLAPException
    {
        return 0;
    }
    
    public int getScale ()
        throws OLAPException
    {
        return 0;
    }
}
