/*
 * Link row tying one vcube to one fact set. Its static transforms let CollectionUtil extract
 * either the fact set as a FactSetID or the cube id as an int.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.util.ToIntTransform;
import com.ralnoro.util.transforms.TransformInterface;

public final class VCubeFactSet extends Entity {
    public static final TransformInterface toFactSetIdTransform = new TransformInterface() {
        public Object transform(Object in) {
            return new FactSetID(((VCubeFactSet) in).factSetId);
        }
    };

    public static final ToIntTransform toVCubeIntTransform = new ToIntTransform() {
        public int transform(Object in) {
            return ((VCubeFactSet) in).vCubeId;
        }
    };

    int vCubeId;
    int factSetId;

    VCubeFactSet() {
    }

    public VCubeFactSet(int vCubeId, int factSetId) {
        this.vCubeId = vCubeId;
        this.factSetId = factSetId;
    }

    public int getFactSetId() {
        return factSetId;
    }

    public int getVCubeId() {
        return vCubeId;
    }

    /**
     * Equality and hash use factSetId alone, so links from different cubes to the same fact set
     * are equal; VCubeFactSetFactory.update relies on this when it compares the links of one cube.
     */
    public boolean equals(Object obj) {
        if (obj instanceof VCubeFactSet) {
            return factSetId == ((VCubeFactSet) obj).factSetId;
        }
        return false;
    }

    public int hashCode() {
        return factSetId;
    }
}
