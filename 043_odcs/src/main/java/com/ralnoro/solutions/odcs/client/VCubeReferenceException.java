/*
 * Raised when a hierarchy or fact set cannot be deleted because vcubes still refer to it; it
 * carries those vcube IDs for the caller and lists them in the message.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;

public class VCubeReferenceException extends ODCSException
{
  /**
   * Starts empty, so getVCubeIds does not return null after the no-argument or cause-only
   * constructors.
   */
  private VCubeID[] vcubeIds = new VCubeID[0];

  public VCubeReferenceException() 
  {
    super();

  }
    
  public VCubeReferenceException(Throwable cause)
  {
    super(cause);
  }
    
  public VCubeReferenceException(HierarchyID hid, VCubeID[] vcids)
  {
    // The IDs are rendered through intValues, so a null entry in vcids throws NullPointerException
    // while the message is built.
    super("Cannot delete hierarchy " + hid + " while still referenced by vcubes " + Utils.toString(Utils.intValues(vcids)));

    // Stored as given, without a copy or the null substitution that setVCubeIds applies.
    this.vcubeIds = vcids;
  }

  public VCubeReferenceException(FactSetID fsid, VCubeID[] vcids)
  {
    super("Cannot delete fact table " + fsid + "while still referenced by vcubes " + Utils.toString(Utils.intValues(vcids)));

    this.vcubeIds = vcids;
  }

  public VCubeID[] getVCubeIds()
  {
    return vcubeIds;
  }

  public void setVCubeIds(VCubeID[] vcubeIds)
  {
    this.vcubeIds = vcubeIds != null ? vcubeIds : new VCubeID[0];
  }

}
