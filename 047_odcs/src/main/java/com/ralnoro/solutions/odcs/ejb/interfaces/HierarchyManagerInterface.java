/*
 * Widens the remote hierarchy manager contract with three operations on server-side hierarchy
 * members: adding members to an existing hierarchy, defining a new hierarchy in a virtual cube,
 * and a bulk load driven by maps. It also declares a constant service key.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchy;
import com.ralnoro.solutions.odcs.client.interfaces.HierarchyManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.util.ObjObjMap;

public interface HierarchyManagerInterface
    extends HierarchyManagerInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.hierarchyManagerService";
    
    /**
     * Targets a hierarchy that already exists, named by its ID, whereas defineHierarchy below
     * builds one from a DTO.
     */
    public void addMembers(HierarchyID id, HierarchyMember[] members);
    public void defineHierarchy(Integer vcubeId, HierarchyDTO hier, HierarchyMember[] members, CreateOptions options);

    /**
     * The two maps are raw ObjObjMap instances, so the compiler does not check what their keys and
     * values hold.
     */
    public void etl(Integer cubeid, ETLHierarchy[] hiers, ObjObjMap dimMap, ObjObjMap dimMemberMap);
}
