package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;

/**
 * This exception is used when attempting to delete an object used in VCube.
 * 
 */
public final class VCubeReferenceException extends ODCSException {
  /**
   * Starts as an empty array so getVCubeIds returns non-null for the no-argument and cause-only
   * constructors.
   */
  private VCubeID vcIds[] = new VCubeID[0];

  public VCubeReferenceException() {
    super();
  }
  public VCubeReferenceException(final Throwable cause) {
    super(cause);
  }
  /**
   * The message lists the referencing vcubes through Utils, so vcIds must not be null here, unlike
   * setVCubeIds.
   */
  public VCubeReferenceException(final HierarchyID hId, final VCubeID[] vcIds) {
    super("Cannot delete hierarchy " + hId + " while still referenced by vcubes " +
        Utils.toString(Utils.intValues(vcIds)));
    this.vcIds = vcIds;
  }
  public VCubeReferenceException(final FactSetID fId, final VCubeID[] vcIds) {
    super("Cannot delete fact table " + fId + " while still referenced by vcubes " +
        Utils.toString(Utils.intValues(vcIds)));
    this.vcIds = vcIds;
  }
  /**
   * @return the ids of the vcubes still referencing the object.
   */
  public VCubeID[] getVCubeIds() {
    return vcIds;
  }
  /**
   * @param vcIds the referencing vcube ids; null is stored as an empty array.
   */
  public void setVCubeIds(VCubeID[] vcIds) {
    this.vcIds = vcIds == null ? new VCubeID[0] : vcIds;
  }
}
