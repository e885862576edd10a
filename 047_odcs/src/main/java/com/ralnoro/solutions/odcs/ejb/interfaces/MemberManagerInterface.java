/*
 * Adds three member operations that use server-side types to the remote member manager contract,
 * along with a constant service key. One creates members for a dimension type and domain and
 * returns DTOs. One defines a dimension's members by cube and dimension IDs. One runs a bulk load
 * that returns a map.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLMember;
import com.ralnoro.solutions.odcs.client.interfaces.MemberManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.util.ObjObjMap;

public interface MemberManagerInterface
    extends MemberManagerInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.memberManagerService";
    
    /**
     * Returns an array of member DTOs, unlike the other two operations here, which return nothing
     * or a map.
     */
    public MemberDTO[] createMembers(
            DimensionType one,
            Dimension domain,
            MemberDTO[] myDTO,
            MemberPropertyValueDTO[][] propertyValues,
            CreateOptions options);
    
    /**
     * Names the cube and dimension by boxed Integer IDs instead of by the server-side objects that
     * createMembers takes.
     */
    public void defineDimension(Integer cubeid, Integer dimid, MemberDTO[] dDTO, MemberPropertyValueDTO[][] propvalues, CreateOptions options);
    /**
     * Returns a raw ObjObjMap, the same type that HierarchyManagerInterface.etl accepts as its map
     * arguments.
     */
    public ObjObjMap etl(Integer cubeid, Integer dforder, ETLMember[] mdis);
}
