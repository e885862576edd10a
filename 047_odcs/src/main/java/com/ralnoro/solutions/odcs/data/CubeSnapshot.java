/*
 * Serializable record of a virtual cube's hierarchies, optionally pinned to an as-of timestamp,
 * plus a settable flag recording whether the cube changed.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.VCubeID;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Collection;

public class CubeSnapshot implements Serializable
{
    private static final long serialVersionUID = 1L;

    private VCubeID vcubeId;
    private Collection<VCubeHierarchy> hiers;
    private Timestamp asOf;
    /**
     * The only field that can change after construction; it starts as false.
     */
    private boolean cubeChanged;
    
    /**
     * Leaves hierarchies and timestamp null, so this snapshot is not frozen.
     */
    public CubeSnapshot(VCubeID cubeId)
    { this.vcubeId = cubeId; }
    
    public CubeSnapshot(VCubeID cubeId, Collection<VCubeHierarchy> hiers, Timestamp asOf)
    {
        this.vcubeId = cubeId;
        this.hiers = hiers;
        this.asOf = asOf;
    }
    
    public boolean isCubeChanged()
    { return cubeChanged; }
    
    public void setCubeChanged(boolean changed)
    { this.cubeChanged = changed; }
    
    /**
     * Frozen exactly when the snapshot was built with a non-null as-of timestamp.
     */
    public boolean isFrozen()
    { return asOf != null; }
    
    public VCubeID getVCubeId()
    { return vcubeId; }
    
    public Collection<VCubeHierarchy> getVCubeHierarchies()
    { return hiers; }
    
    public Timestamp getSnapshotTimestamp()
    { return asOf; }

    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("(vCubeId=").append(vcubeId);
        sb.append(",hiers=").append(hiers);
        sb.append(",asOf=").append(asOf);
        sb.append(")");
        return sb.toString();
    }
    
}
