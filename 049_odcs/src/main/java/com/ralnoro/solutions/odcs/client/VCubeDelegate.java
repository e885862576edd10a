/*
 * Client-side wrapper around two remote services for virtual cubes: a finder for reads and a
 * manager for writes. Most calls check their arguments and then forward to a service, which is
 * fetched through getBean by service name and stored in a field. Overloads without a Locator use
 * the one given at construction, which may be null. Single-item methods wrap the item in a
 * one-element array and unwrap the first result. Find methods may return null entries, while
 * getVCube, getVCubes(ids, locator) and the getVCubeComponentHolder family turn a null entry into
 * NotFoundRuntimeException naming the ID.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.interfaces.VCubeFinderInterfaceRemote;
import com.ralnoro.solutions.odcs.client.interfaces.VCubeManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.DTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Collection;
import java.util.Set;

public class VCubeDelegate extends ODCSBaseDelegate{

  /**
   * Remote service references, null until first use; getMngr and getFinder fill and reuse them.
   */
  private VCubeManagerInterfaceRemote mngr = null;
  private VCubeFinderInterfaceRemote fndr = null;
  /**
   * Default locator for the overloads that take none; it is null when the no-argument constructor
   * is used.
   */
  private final Locator locator;

  public VCubeDelegate() {
    this(null);
  }

  public VCubeDelegate(Locator l) {
    locator = l;
  }

  public VCubeDTO findVCube(VCubeID    vCubeId, Locator l){
    // Wraps the ID in a one-element array and returns the first result, which may be null;
    // getVCube turns that case into an exception.
    return findVCubes(new VCubeID[]{vCubeId}, l)[0];
  }

  public VCubeDTO findVCube(VCubeID vCubeId){
    return findVCube(vCubeId, locator);
  }


  public MemberDimensionTypeIdSet[] getDeniedMembers(VCubeID vCubeId, int  permissionType){
    // Passes straight to the finder with no argument checks.
    return getFinder().getDeniedMembers(vCubeId, permissionType);
  }

  /**
   * Get a single VCubeDTO by ID
   *
   * @param vcubeId
   * @return the VCubeDTO
   */
  public VCubeDTO getVCube(VCubeID vcubeId){
    return getVCube(vcubeId, locator);
}

  /**
   * Get a vcube by ID, using the specified locator
   *
   * @param vcubeId
   * @return a matching vcube
   */
  public VCubeDTO getVCube(VCubeID vcubeId, Locator l){
    // Unlike findVCube, a missing cube is an error here, reported with the ID's string form.
    VCubeDTO dto = findVCube(vcubeId, l);
    if (dto == null) {
        throw new NotFoundRuntimeException(vcubeId.toString());
    }
    return dto;
  }

  public VCubeComponentDTOHolder getVCubeComponentHolder(VCubeID vcubeId){
    return getVCubeComponentHolder(vcubeId, locator);
  }

  /**
  * Get VCubeComponentDTOHolders by vcube IDs
  *
  * @param vcubeIds the IDs of the vcubes in question
  * @return the VCubeComponentDTOHolders matching the IDs in the same order as the IDs
  */
  public VCubeComponentDTOHolder[] getVCubeComponentHolders(VCubeID[] vcubeIds){
    return getVCubeComponentHolders(vcubeIds, locator);
  }

  /**
   * Get VCubeComponentDTOHolders by vcube IDs, using the specified locator
   *
   * @param vcubeIds
   * @return the VCubeComponentDTOHolders matching the IDs in the same order as the IDs
   */
  public VCubeComponentDTOHolder[] getVCubeComponentHolders(VCubeID[] vcubeIds, Locator l) {
    VCubeComponentDTOHolder[] dtos = findVCubeComponentHolders(vcubeIds, l);
    // A non-negative index marks an ID with no holder, and that ID is named in the exception;
    // otherwise the array is returned unchanged.
    int x = ArrayUtil.indexOfNull(dtos);
    if (x >= 0) {
      throw new NotFoundRuntimeException(vcubeIds[x].toString());
    }
    return dtos;
  }

  public VCubeComponentDTOHolder getVCubeComponentHolder(final VCubeID vcubeId, final Locator l){
    // Goes through the throwing variant, so a missing holder raises NotFoundRuntimeException
    // rather than returning null.
    return getVCubeComponentHolders(new VCubeID[]{vcubeId}, l)[0];
  }
   /**
   * Find VCubeComponentDTOHolders by IDs
   *
   * @param vcubeIds VCubeIDs for the VCubes
   * @return the VCubeComponentDTOHolders or null, in the same order as the IDs
   */
  public VCubeComponentDTOHolder[] findVCubeComponentHolders(VCubeID[] vcubeIds) {
    return findVCubeComponentHolders(vcubeIds, locator);
  }

  public VCubeComponentDTOHolder[] findVCubeComponentHolders(final VCubeID[] vcubeIds, final Locator l){
    // Arguments are checked before the finder is fetched or called.
    ArrayUtil.affirmNotEmpty("vcubeIds", vcubeIds);
    ArrayUtil.affirmNoNulls("vcubeIds", vcubeIds);
    VCubeComponentDTOHolder[] dtos = getFinder().findVCubeComponentHolders(vcubeIds, l);
    return dtos;
  }


  /**
   * Find a single VCube by code
   *
   * @param code
   * @return a matching vcube, or null if none
   */
  public VCubeDTO findVCube(String code) {
    return findVCube(code, locator);
  }


  public VCubeDTO findVCube(String code, final Locator l){
    // Same wrap-and-unwrap pattern as the ID version; the result is null when no cube has that
    // code.
    return findVCubes(new String[]{code}, l)[0];
  }

  /**
   * Find VCubes by code
   *
   * @param codes the codes of the vcubes in question
   * @return the DTOs matching the codes, or the corresponding entry is null
   */
  public VCubeDTO[] findVCubes(String[] codes){
    return findVCubes(codes , locator);
  }

    public VCubeDTO[] findVCubes(String[] codes , final Locator l){
        // Unlike findVCubeComponentHolders, no non-empty check is made here.
        ObjectUtil.affirmNotNull("codes", codes);
        ArrayUtil.affirmNoNulls("codes", codes);
        return getFinder().findVCubesByCode(codes , l);
    }
  public VCubeDTO[] findVCubes(VCubeID[] vCubeIds, Locator l){
    ObjectUtil.affirmNotNull("vCubeIds", vCubeIds);
    ArrayUtil.affirmNoNulls("vCubeIds", vCubeIds);
    return getFinder().findVCubes(vCubeIds, l);
  }

  public VCubeDTO[] getVCubes(VCubeID[] vCubeIds, Locator l){
    final VCubeDTO[] dtos = findVCubes(vCubeIds, l);
    // Mirrors getVCubeComponentHolders: a null result is reported by the ID at the same index.
    final int x = ArrayUtil.indexOfNull(dtos);
    if (x >= 0) {
       throw new NotFoundRuntimeException(vCubeIds[x].toString());
    }
    return dtos;
  }

   /**
   * @return All VCubeDTOs.
   */
  public VCubeDTO[] getVCubes() {
     return getVCubes(locator);
  }

  public VCubeDTO[] getVCubes(final Locator l) {
    return getFinder().getVCubes(l);
  }

   public Set<String> getActiveVCubeCodes() {
     return getFinder().getActiveVCubeCodes();
   }

    public VCubeDTO createVCube(VCubeDTO cube,final CreateOptions options){
      VCubeDTO[] dtos = createVCubes(new VCubeDTO[]{cube}  , options);
      // A null array from the manager gives null; otherwise the first created DTO is returned.
      return dtos == null ? null :dtos[0];
    }

    public VCubeDTO[] createVCubes(VCubeDTO[] cubes,final CreateOptions options){
       ObjectUtil.affirmNotNull("cubes", cubes);
       // The cubes are validated locally before the manager is called.
       DTO.affirmValid(cubes);
       return getMngr().createVCubes(cubes  , options);
    }

    public VCubeDTO updateVCube(final VCubeDTO dto,final UpdateOptions options){
       VCubeDTO[] dtos  = updateVCubes(new VCubeDTO[]{dto} , options);
       return dtos==null ? null : dtos[0];
    }

    public VCubeDTO[] updateVCubes(final VCubeDTO[] dtos,final UpdateOptions options){
       // Update adds a non-empty check that create lacks.
       ArrayUtil.affirmNotEmpty("dtos", dtos);
       DTO.affirmValid(dtos);
       return getMngr().updateVCubes(dtos , options);
    }

   public void deleteVCubes(VCubeID[] vcubeIds, final DeleteOptions options){
     ObjectUtil.affirmNotNull("vcubeIds", vcubeIds);
     ArrayUtil.affirmNoNulls("vcubeIds", vcubeIds);
     // An empty ID array skips the remote call.
     if (vcubeIds.length > 0) {
         getMngr().deleteVCubes(vcubeIds,options);
     }
   }
   public void deleteVCube(final VCubeID vcubeId, final DeleteOptions options) {
      deleteVCubes(new VCubeID[] {vcubeId}, options);
   }

   public HierarchyID[] createSnapshot(VCubeID vcubeId) {
      return getMngr().createSnapshot(vcubeId);
   }

    public boolean releaseSnapshot(VCubeID vcubeId) {
        return getMngr().releaseSnapshot(vcubeId);
    }

    public boolean loadVCube(String vcubeCode){
        return getMngr().loadVCube(vcubeCode);
    }

    public boolean loadVCube(VCubeID vcubeID){
        return getMngr().loadVCube(vcubeID);
    }

    public boolean loadVCube(VCubeID vcubeID,int iCollect){
        return getMngr().loadVCube(vcubeID, iCollect);
    }


    // convenience method when setting one PV for a cube
    public VCubePropertyValueDTO setPropertyValue(VCubePropertyValueDTO pv) {
        // Uses the cube ID carried by the property value itself, and returns the same object
        // passed in rather than a copy from the server.
        setPropertyValues(pv.getVCubeID(), new VCubePropertyValueDTO[] { pv });
        return pv;
    }

    // convenience method for use with Collections
    public Collection<VCubePropertyValueDTO> setPropertyValues(VCubeID vcubeId, Collection<VCubePropertyValueDTO> pvs) {
        // Copies into an array sized to the collection, then returns the original collection
        // rather than anything from the server.
        VCubePropertyValueDTO a [] = new VCubePropertyValueDTO[pvs.size()];
        pvs.toArray(a);
        setPropertyValues(vcubeId, a);
        return pvs;
    }

    public VCubePropertyValueDTO[] setPropertyValues(VCubeID vcubeId, VCubePropertyValueDTO[] pvs) {
        ObjectUtil.affirmNotNull("pvs", pvs);
        ArrayUtil.affirmNoNulls("pvs", pvs);
        // The input array is returned, not anything from the manager.
        getMngr().setPropertyValues(vcubeId, pvs);
        return pvs;
    }

    public VCubePropertyValueDTO[] getPropertyValues(final VCubeID vcubeId) {
        return getPropertyValues(vcubeId , locator);
    }

    public VCubePropertyValueDTO[] getPropertyValues(VCubeID vcubeId  , final Locator l) {
      ObjectUtil.affirmNotNull("vcubeId", vcubeId);
      // Only the ID is checked; the locator may be null.
      return getFinder().getPropertyValues(vcubeId , l);
    }

    // convenience method
    public VCubePropertyValueDTO getPropertyValue(VCubePropertyValueDTO[] values, PropertyID propId) {
        // Linear scan that returns the first value whose property ID equals propId, or null if
        // none match.
        for (int i = 0; i < values.length; i++) {
            if (values[i].getPropertyID().equals(propId))
                return values[i];
        }
        return null;
    }

    public Localization[] getLocalizations(VCubeID cubeId, LocaleID[] localeIds) {
        ObjectUtil.affirmNotNull("cubeId", cubeId);
        return getFinder().getLocalizations(cubeId, localeIds);
    }

    public void  updateVCube(VCubeID cubeId, Localization[] l10ns, UpdateOptions opts) {
        ObjectUtil.affirmNotNull("cubeId", cubeId);
        // Null entries and emptiness are both checked before the manager call.
        ArrayUtil.affirmNoNulls("l10ns", l10ns);
        ArrayUtil.affirmNotEmpty("l10ns", l10ns);
        getMngr().updateVCube(cubeId, l10ns, opts);
    }



  public Locator getLocator() {
    return locator;
  }

  private VCubeManagerInterfaceRemote getMngr() {
    // The current field value is passed in and the result is stored back, so each call goes
    // through getBean with the service name.
    mngr = (VCubeManagerInterfaceRemote) getBean(mngr, "odcs.vcubeManagerHttpService");
    return mngr;
  }

  private VCubeFinderInterfaceRemote getFinder() {
    // Same pattern for the read-side finder service.
    fndr = (VCubeFinderInterfaceRemote) getBean(fndr, "odcs.vcubeFinderHttpService");
    return fndr;
  }
}
