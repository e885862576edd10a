/*
 * Widens the remote dimension manager contract with two operations on server-side types and a
 * constant service key. One defines a dimension in a cube together with its members, their
 * property values and a hierarchy. The other deletes by dimension type identifier.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.interfaces.DimensionManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;

public interface DimensionManagerInterface
    extends DimensionManagerInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.dimensionManagerService";
    
    /**
     * Receives the dimension, its members, a two-level array of property values, a hierarchy and
     * two int arrays of sequence numbers in one call; it returns nothing, so a failure reaches the
     * caller only as an exception.
     */
    public void defineDimension(Integer cubeID,
            DimensionDTO dim,
            MemberDTO[] members,
            MemberPropertyValueDTO[][] propertyValues,
            HierarchyDTO hier,
            int[] hierMemberSequenceNums,
            int[] hierParentSequenceNums,
            CreateOptions options);

    /**
     * Removes the dimension type named by the identifier, with the passed options steering the
     * removal; it has no return value.
     */
    public void delete(DimensionTypeID id, DeleteOptions options);
}
