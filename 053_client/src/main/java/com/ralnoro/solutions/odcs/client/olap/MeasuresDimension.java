/*
 * Builds a fixed dimension holding one hierarchy with a single member, all described by static
 * DTOs created once in the static block. Members of that hierarchy are created as Measure objects.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.storage.olap.OLAPException;

class MeasuresDimension
    extends Dimension
{
    private static final String MEASURES = "Measures";
    private static final String VALUE = "Value";
    /**
     * These DTOs are shared by every instance, so changing one affects every measures dimension.
     */
    private static final DimensionDTO DIM_DTO = new DimensionDTO ();
    static final HierarchyDTO HIER_DTO;
    static final MemberDTO MEASURE_DTO;
    
    static {
        DIM_DTO.setCode (MEASURES);
        DIM_DTO.setDescription (MEASURES);
        
        HIER_DTO = new HierarchyDTO ();
        HIER_DTO.setCode (MEASURES);
        HIER_DTO.setDescription (MEASURES);
        
        MEASURE_DTO = new MemberDTO ();
        MEASURE_DTO.setCode (VALUE);
        MEASURE_DTO.setDescription (VALUE);
    }
    
    
    public MeasuresDimension (Cube cube)
        throws OLAPException
    {
        super (DIM_DTO, null, cube);
        
        this.setType (2);
        // MeasuresHierarchy is an inner class that needs this instance, so it can only be created
        // after super returns.
        this.setHierarchy (new MeasuresHierarchy ());
    }
    
    private class MeasuresHierarchy
        extends Hierarchy
    {
        private MeasuresHierarchy ()
            throws OLAPException
        {
            super (HIER_DTO, MeasuresDimension.this);
            
            DimensionMember member = MeasuresDimension.this.createMember (MEASURE_DTO, false);
            member.setPropertyValues (new EntityCache (MemberPropertyValueDTO.class));
            // The single member gets an empty property value cache before it is added to the
            // hierarchy in a one-member tree.
            this.addChildren (null, -1, new MemberTree (new MemberInterface[] {member}), false);
        }
        
        HierarchyMember newHierarchyMember (DimensionMember dimMember)
        {
            // Override that makes every member of this hierarchy a Measure.
            return new Measure (dimMember, this);
        }
    }
}
