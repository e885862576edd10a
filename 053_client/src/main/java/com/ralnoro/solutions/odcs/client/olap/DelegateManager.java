/*
 * Wraps the client delegate calls for dimension types, dimensions, hierarchies, members, formulas,
 * properties and virtual cubes behind package-private methods that return DTOs and throw
 * OLAPException. Each delegate is built the first time it is needed, from the shared Locator and
 * SecurityContext, and is then reused, so all calls made through one manager share the same
 * locator and security context. Most wrappers have the same shape: optional debug logging of the
 * arguments and elapsed time, one or two delegate calls, and conversion of any RuntimeException
 * into an OLAPException with a numeric code. The code is 202 for not-found on get-style lookups,
 * 203 for deletes blocked by references, and 204 otherwise. The metadata-entity methods at the end
 * choose a delegate from the runtime type of an entity or of the DTO it holds.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.AdminDelegate;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DimensionCopyOptions;
import com.ralnoro.solutions.odcs.client.DimensionDelegate;
import com.ralnoro.solutions.odcs.client.DimensionDeleteOptions;
import com.ralnoro.solutions.odcs.client.DimensionTypeDelegate;
import com.ralnoro.solutions.odcs.client.FormulaDelegate;
import com.ralnoro.solutions.odcs.client.HierarchyDelegate;
import com.ralnoro.solutions.odcs.client.NotFoundRuntimeException;
import com.ralnoro.solutions.odcs.client.PropertyDelegate;
import com.ralnoro.solutions.odcs.client.VCubeDelegate;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Class that manages delegate variables. <p>
 */
class DelegateManager {

  /**
   * Each delegate field starts null and is filled on first use by its getter. Every method below
   * reaches a delegate only through that getter, so no method here uses a delegate before it
   * exists.
   */
  private DimensionTypeDelegate _dimTypeDelegate;
  private DimensionDelegate _dimDelegate;
  private HierarchyDelegate _hierDelegate;
  private com.ralnoro.solutions.odcs.client.MemberDelegate _mbrDelegate;
  private PropertyDelegate _propDelegate;
  private FormulaDelegate _formulaDelegate;
  private VCubeDelegate _vcubeDelegate;
  private AdminDelegate _adminDelegate;
  /**
   * Set once in the constructor and never reassigned here. It is handed to every delegate except
   * AdminDelegate when that delegate is built. getTimestamp also reads the as-of date from it, and
   * the multi-member property read passes it to the delegate.
   */
  private Locator _locator;
  /**
   * Cache of the locator's as-of date as a java.sql.Timestamp. It is filled by the first
   * getTimestamp call that finds a date, and stays null while the locator has none.
   */
  private Timestamp _timestamp;
  /**
   * Passed to every delegate at construction, including AdminDelegate, which receives it as its
   * only argument.
   */
  private SecurityContext _securityCtx;
  /**
   * Non-null only when the default logger had debug enabled while this manager was being built.
   * Every wrapper tests this field for null instead of asking the logger again, so turning debug
   * on later does not start logging for an existing manager.
   */
  private DebugUtil _debug;

  /**
   * Only stores the context and locator; no delegate is created here. A manager that never calls
   * the formula methods, for example, never builds a FormulaDelegate.
   */
  protected DelegateManager(SecurityContext securityCtx, Locator locator) {
    _locator = locator;
    _securityCtx = securityCtx;
    // The logging decision is made once, here; the DebugUtil it creates gets the logger, this
    // manager and the locator.
    Logger logger = DebugUtil.getDefaultLogger();
    if (logger.isDebugEnabled())
      _debug = new DebugUtil(logger, this, locator);
  }

  /**
   * Asks the server, through the AdminDelegate, for its current date and time. There is no try
   * block, so a RuntimeException from the delegate reaches the caller as it is rather than as an
   * OLAPException.
   */
  final Date getCurrentServerTime() {
    return getAdminDelegate().getCurrentDateTime();
  }

  final SecurityContext getSecurityContext() {
    return _securityCtx;
  }

  final Locator getLocator() {
    return _locator;
  }

  /**
   * Converts the locator's as-of date into a Timestamp lazily. Example: an as-of date whose
   * getTime() is 1000 yields a Timestamp of 1000 ms, which is cached and returned on later calls.
   * While the as-of date is null, the method returns null and checks again on the next call. Once
   * a value is cached, later changes to the locator's as-of date are not picked up.
   */
  final Timestamp getTimestamp() {
    if ((_timestamp == null) && (getLocator().getAsOfDate() != null))
      _timestamp = new Timestamp(getLocator().getAsOfDate().getTime());
    return _timestamp;
  }

  final DebugUtil getDebug() {
    return _debug;
  }

  /**
   * Lazy getter: the first call builds the delegate from the current locator and security context,
   * and every later call returns that same instance. The getters that follow work the same way.
   */
  final DimensionTypeDelegate getDimensionTypeDelegate() {
    if (_dimTypeDelegate == null)
      _dimTypeDelegate = new DimensionTypeDelegate(getLocator(), getSecurityContext());
    return _dimTypeDelegate;
  }

  final DimensionDelegate getDimensionDelegate() {
    if (_dimDelegate == null)
      _dimDelegate = new DimensionDelegate(getLocator(), getSecurityContext());
    return _dimDelegate;
  }

  final HierarchyDelegate getHierarchyDelegate() {
    if (_hierDelegate == null)
      _hierDelegate = new HierarchyDelegate(getLocator(), getSecurityContext());
    return _hierDelegate;
  }

  final com.ralnoro.solutions.odcs.client.MemberDelegate getMemberDelegate() {
    if (_mbrDelegate == null)
      _mbrDelegate = new com.ralnoro.solutions.odcs.client.MemberDelegate(getLocator(), getSecurityContext());
    return _mbrDelegate;
  }

  final PropertyDelegate getPropertyDelegate() {
    if (_propDelegate == null)
      _propDelegate = new PropertyDelegate(getLocator(), getSecurityContext());
    return _propDelegate;
  }

  final FormulaDelegate getFormulaDelegate() {
    if (_formulaDelegate == null)
      _formulaDelegate = new FormulaDelegate(getLocator(), getSecurityContext());
    return _formulaDelegate;
  }

  final VCubeDelegate getVCubeDelegate() {
    if (_vcubeDelegate == null)
      _vcubeDelegate = new VCubeDelegate(getLocator(), getSecurityContext());
    return _vcubeDelegate;
  }

  /**
   * AdminDelegate is built from the security context alone, without the locator that the other
   * delegates receive.
   */
  final AdminDelegate getAdminDelegate() {
    if (_adminDelegate == null)
      _adminDelegate = new AdminDelegate(getSecurityContext());
    return _adminDelegate;
  }

   /* ******************** DimensionType methods ******************** */
   DimensionTypeDTO[] getDimensionTypes() throws OLAPException {
      // The delegate is obtained before the try block. A RuntimeException raised while
      // constructing it is therefore not converted into an OLAPException, unlike failures of the
      // call itself.
      DimensionTypeDelegate dimTypeDelegate = getDimensionTypeDelegate();
      try {
          // time stays 0 when debugging is off. Its only reader is debugTime, which is called only
          // when debugging is on, so the 0 is never used in a measurement.
          long time = 0;
          if (_debug != null) {
              _debug.debug("DimensionTypeDelegate.getDimensionTypes");
              time = System.currentTimeMillis();
          }
          // Returns all dimension types known to the server; nothing narrows the request.
          DimensionTypeDTO[] dimTypeDTOs = dimTypeDelegate.getDimensionTypes();
          if (_debug != null) {
              // With debugging on, the returned array is logged through debugCount before the
              // elapsed time is recorded.
              _debug.debugCount(dimTypeDTOs, " DimensionTypeDTOs returned.");
              _debug.debugTime(time, "DimensionTypeDelegate.getDimensionTypes");
          }
          return dimTypeDTOs;
      }
      catch (RuntimeException ex){
          // Any RuntimeException from the delegate becomes an OLAPException with code 204, with
          // the original exception kept as its cause.
          throw new OLAPException(ex, "Error getting dimension types.", 204);
      }
   }

   /**
    * A get-style lookup by ID, which treats a missing type as a distinct error instead of a
    * general failure.
    */
   DimensionTypeDTO getDimensionType(DimensionTypeID dimTypeID) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               // intValue() on the ID runs only when debugging is on. In that case a null ID
               // throws NullPointerException inside the try block, and the general catch below
               // reports it as code 204.
               String argString = "dimTypeID=" + dimTypeID.intValue();
               _debug.debug("DimensionTypeDelegate.getDimensionType", argString);
               time = System.currentTimeMillis();
           }
           DimensionTypeDTO dimTypeDTO =
               getDimensionTypeDelegate().getDimensionType(dimTypeID);
           if (_debug != null)
               _debug.debugTime(time, "DimensionTypeDelegate.getDimensionType");
           return dimTypeDTO;
       }
       catch (NotFoundRuntimeException ex) {
           // Not-found is caught ahead of the general handler and mapped through toOLAPException
           // to code 202. Callers can then tell an object deleted on the server from other
           // failures, which get 204.
           throw toOLAPException("DimensionType no longer exists on the server: " +
                                 dimTypeID, ex);
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error getting dimension type: " +
                                   dimTypeID, 204);
       }
   }

   /**
    * Find-style counterpart of getDimensionType, with no separate not-found branch: every runtime
    * failure becomes code 204. doesExist treats a null result from find-style delegate calls as
    * "does not exist".
    */
   DimensionTypeDTO findDimensionType(DimensionTypeID dimTypeID) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "dimTypeID=" + dimTypeID.intValue();
               _debug.debug("DimensionTypeDelegate.findDimensionType", argString);
               time = System.currentTimeMillis();
           }
           DimensionTypeDTO dimTypeDTO =
               getDimensionTypeDelegate().findDimensionType(dimTypeID);
           if (_debug != null)
               _debug.debugTime(time, "DimensionTypeDelegate.findDimensionType");
           return dimTypeDTO;
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error finding dimension type: " +
                                   dimTypeID, 204);
       }
   }

   /**
    * The same lookup keyed by the type's code string. doesExist calls the delegate's string-keyed
    * form directly, passing an entity's name.
    */
   DimensionTypeDTO findDimensionType(String dimTypeCode) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "dimTypeCode=" + dimTypeCode;
               _debug.debug("DimensionTypeDelegate.findDimensionType", argString);
               time = System.currentTimeMillis();
           }
           DimensionTypeDTO dimTypeDTO =
               getDimensionTypeDelegate().findDimensionType(dimTypeCode);
           if (_debug != null)
               _debug.debugTime(time, "DimensionTypeDelegate.findDimensionType");
           return dimTypeDTO;
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error getting dimension type from server.",
                                   204);
       }
   }

   /**
    * Passes null as the delegate's second argument.
    */
   DimensionTypeDTO createDimensionType(DimensionTypeDTO dimTypeDTO)
       throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "dimType=" + DebugUtil.toString(dimTypeDTO);
               _debug.debug("DimensionTypeDelegate.createDimensionType", argString);
               time = System.currentTimeMillis();
           }
           // The parameter is overwritten with whatever the delegate returns, and that object is
           // what the caller gets back, not the DTO that was passed in.
           dimTypeDTO =
               getDimensionTypeDelegate().createDimensionType(dimTypeDTO, null);
           if (_debug != null)
               _debug.debugTime(time, "DimensionTypeDelegate.createDimensionType");
           return dimTypeDTO;
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error creating dimension type.",
                                   204);
       }
   }

   /**
    * Deletes by ID with null options. Nothing is returned; success means only that the delegate
    * did not throw.
    */
   void removeDimensionType(DimensionTypeID dimTypeID) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "dimTypeID=" + DebugUtil.toString(dimTypeID);
               _debug.debug("DimensionTypeDelegate.deleteDimensionType", argString);
               time = System.currentTimeMillis();
           }
           getDimensionTypeDelegate().deleteDimensionType(dimTypeID, null);
           if (_debug != null)
               _debug.debugTime(time, "DimensionTypeDelegate.deleteDimensionType");
       }
       catch (RuntimeException ex) {
           // Delete failures are split with OLAPUtilities.isReferentialConstraintException. A
           // constraint violation becomes code 203 with a "referenced by other objects" message;
           // any other failure becomes 204. removeDimension, removeHierarchy,
           // removeChildFromHierarchy, removeMembers and removeProperty split their failures the
           // same way.
           if (OLAPUtilities.isReferentialConstraintException(ex))
               throw new OLAPException(ex,
                                       "DimensionType cannot be removed because it is referenced by other objects: " +
                                       dimTypeID, 203);
           else
               throw new OLAPException(ex, "Error removing dimension type: " +
                                       dimTypeID, 204);
       }
   }

   /* ******************** Dimension methods ******************** */

   DimensionDTO getDimension(DimensionID dimensionID) throws OLAPException {
       // Get-style dimension lookup by ID. A dimension missing on the server is reported as code
       // 202 through toOLAPException; any other runtime failure is reported as 204.
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "dim=" + dimensionID.intValue();
               _debug.debug("DimensionDelegate.getDimension", argString);
               time = System.currentTimeMillis();
           }
           DimensionDTO dimDTO = getDimensionDelegate().getDimension(dimensionID);
           if (_debug != null)
               _debug.debugTime(time, "DimensionDelegate.getDimension");
           return dimDTO;
       }
       catch (NotFoundRuntimeException ex) {
           throw toOLAPException("Dimension no longer exists on the server: " +
                                 dimensionID, ex);
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error getting dimension from server: " +
                                   dimensionID, 204);
       }
   }

   /**
    * Find-style dimension lookup by ID. It has no not-found branch, so every runtime failure
    * surfaces as code 204.
    */
   DimensionDTO findDimension(DimensionID dimensionID) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "dim=" + dimensionID.intValue();
               _debug.debug("DimensionDelegate.findDimension", argString);
               time = System.currentTimeMillis();
           }
           DimensionDTO dimDTO = getDimensionDelegate().findDimension(dimensionID);
           if (_debug != null)
               _debug.debugTime(time, "DimensionDelegate.findDimension");
           return dimDTO;
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error getting dimension from server: " +
                                   dimensionID, 204);
       }
   }

   /**
    * Lists the dimensions of one type, using the ID taken from the DimensionType object.
    */
   DimensionDTO[] getDimensions(DimensionType dimensionType) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "dimType=" + DebugUtil.toString(dimensionType);
               _debug.debug("DimensionDelegate.getDimensions", argString);
               time = System.currentTimeMillis();
           }
           DimensionDTO [] dimDTOs =
               getDimensionDelegate().getDimensions(dimensionType.getDimensionTypeID());
           if (_debug != null) {
               _debug.debugCount(dimDTOs, " DimensionDTOs returned.");
               _debug.debugTime(time, "DimensionDelegate.getDimensions");
           }
           return dimDTOs;
       }
       catch (RuntimeException ex) {
           // This is the only wrapper here that uses OLAPException's two-argument constructor, so
           // no numeric code is passed for this failure.
           throw new OLAPException(ex,
                                   "Error getting dimensions for dimension type: " +
                                   dimensionType);
       }
   }

   DimensionDTO createDimension(DimensionTypeID dimTypeID,
                                DimensionDTO dimDTO) throws OLAPException {
       // The type ID is written into the caller's DTO before the try block. The caller's object is
       // therefore changed even if creation fails, and a null dimDTO throws NullPointerException
       // outside the conversion to OLAPException.
       dimDTO.setDimensionTypeId(dimTypeID);
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "dimTypeID=" + DebugUtil.toString(dimTypeID) +
                   ",dim=" +
                   DebugUtil.toString(dimDTO);
               _debug.debug("DimensionDelegate.createDimension", argString);
               time = System.currentTimeMillis();
           }
           // The cast gives the null third argument a fixed type for overload resolution,
           // selecting the createDimension form that takes a MemberPropertyValueDTO[][]. The other
           // two extra arguments are plain nulls.
           dimDTO =
               getDimensionDelegate().createDimension(dimDTO, null, (MemberPropertyValueDTO [][])null, null);
           if (_debug != null)
               _debug.debugTime(time, "DimensionDelegate.createDimension");
           return dimDTO;
       }
       catch (RuntimeException x) {
           throw new OLAPException(x, "Error creating dimension.",
                                   204);
       }
   }

   /**
    * Deletes one dimension. Whether its aliases are deleted with it is decided by removeAliases.
    */
   void removeDimension(DimensionID dimID, boolean removeAliases) throws
       OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "dim=" + DebugUtil.toString(dimID) +
                   ",delAliases=" + removeAliases;
               _debug.debug("mdBean.deleteDimension", argString);
               time = System.currentTimeMillis();
           }
           // The flag travels to the delegate inside a DimensionDeleteOptions object rather than
           // as a separate argument.
           DimensionDeleteOptions ddo = new DimensionDeleteOptions(removeAliases);
           getDimensionDelegate().deleteDimension(dimID, ddo);
           if (_debug != null)
               _debug.debugTime(time, "DimensionDelegate.deleteDimension");
       }
       catch (RuntimeException ex) {
           if (OLAPUtilities.isReferentialConstraintException(ex))
               throw new OLAPException(ex,
                                       "Dimension cannot be removed because it is referenced by other objects: " +
                                       dimID, 203);
           else
               throw new OLAPException(ex, "Error removing dimension: " + dimID,
                                       204);
       }
   }

   /**
    * dstAliases and srcAliasIds are parallel arrays: entry i of srcAliasIds is copied into entry i
    * of dstAliases. srcAliasIds must be at least as long as dstAliases, otherwise indexing throws
    * ArrayIndexOutOfBoundsException, which is reported as code 204. The result holds the copied
    * dimension first and then each alias in dstAliases order; with two aliases its length is 3.
    */
   DimensionDTO[] copyDimension(DimensionDTO dstDimDTO,
                                DimensionID srcDimID,
                                DimensionDTO[] dstAliases,
                                DimensionID[] srcAliasIds) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
              String argString = "srcDimensionID=" + DebugUtil.toString(srcDimID) +
                 ", dstDimension=" + DebugUtil.toString(dstDimDTO);
              _debug.debug("DimensionDelegate.copyDimension", argString);
              // When debugging, each source/destination alias pair is logged on its own line
              // before the copy starts.
              if (dstAliases != null && dstAliases.length > 0) {
                int cnt = dstAliases.length;
                for (int i = 0; i < cnt; i++) {
                  argString = "srcDimAliasID=" +
                       DebugUtil.toString(srcAliasIds[i]) +
                       ", dstDimAlias=" + DebugUtil.toString(dstAliases[i]);
                    _debug.debug("DimensionDelegate.copyDimension.alias", argString);
                }
             }
             time = System.currentTimeMillis();
           }
           // The copy options carry this manager's as-of timestamp, which is null when the locator
           // has no as-of date.
           DimensionCopyOptions copyOptions = new DimensionCopyOptions(this.getTimestamp());
           // Every alias pair is registered on the options object, so the server copies the
           // aliases in the same call as the main dimension.
           if (dstAliases != null && dstAliases.length > 0) {
                int cnt = dstAliases.length;
                for (int i = 0; i < cnt; i++)
                    copyOptions.addAlias(srcAliasIds[i], dstAliases[i]);
           }
           // dstDimDTO is replaced by the delegate's result, so the first element of the returned
           // array is the server's copy, not the caller's template.
           dstDimDTO = getDimensionDelegate().copyDimension(srcDimID,
                                                             dstDimDTO, copyOptions);
           if (_debug != null)
               _debug.debugTime(time, "DimensionDelegate.copyDimension");
           // The list is raw and typed only by the array conversion at the end.
           List dims = new ArrayList();
           dims.add(dstDimDTO);
           // Each alias is read back by the code set on its destination DTO, after the copy. If
           // one cannot be found, NotFoundRuntimeException is reported as code 202, with a message
           // that names the source dimension ID.
           if (dstAliases != null && dstAliases.length > 0) {
               DimensionDelegate dimDelegate = getDimensionDelegate();
               int cnt = dstAliases.length;
               for (int i = 0; i < cnt; i++)
                  dims.add(dimDelegate.getDimension(dstAliases[i].getCode()));
           }


           // Passing a presized typed array makes toArray return a DimensionDTO[] instead of
           // Object[]. The cast is needed because the list is raw.
           return (DimensionDTO[])dims.toArray(
               new DimensionDTO[dims.size()]);
       }
       catch (NotFoundRuntimeException ex) {
           throw toOLAPException("Dimension no longer exists on the server: " +
                                 srcDimID, ex);
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error copying dimension: " + srcDimID,
                                   204);
       }


   }

   /**
    * Creates a new dimension that aliases an existing one. The result is the delegate's DTO for
    * the new alias.
    */
   DimensionDTO createDimensionAlias(DimensionTypeID dstDimTypeId,
                                     DimensionDTO dstDim,
                                     DimensionID dimToAliasId) throws OLAPException {
       // As in createDimension, the type ID is stamped onto the caller's DTO before the try block,
       // so it stays changed even if alias creation fails.
       dstDim.setDimensionTypeId(dstDimTypeId);
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "srcDimID=" + DebugUtil.toString(dimToAliasId) +
                   ",dstDimTypeID=" + DebugUtil.toString(dstDimTypeId) +
                   ",dstDim=" +
                   DebugUtil.toString(dstDim);
               _debug.debug("DimensionDelegate.createDimensionAlias", argString);
               time = System.currentTimeMillis();
           }
           // The existing dimension's ID, the destination DTO and null options go to the delegate
           // in that order.
           DimensionDTO dimDTO = getDimensionDelegate().createDimensionAlias(dimToAliasId, dstDim, null);
           if (_debug != null)
               _debug.debugTime(time, "DimensionDelegate.createDimensionAlias");
           return dimDTO;
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error creating dimension alias.",
                                   204);
       }
   }

   /* ******************** Hierarchy methods ******************** */

   HierarchyDTO getHierarchy(Hierarchy hierarchy) throws OLAPException {
       // The cast of the hierarchy's dimension to Dimension runs outside any try block. A
       // ClassCastException or NullPointerException here propagates unchanged instead of as an
       // OLAPException.
       Dimension d = (Dimension)hierarchy.getDimension();
       return getHierarchy(d.getDimensionId(), hierarchy.getHierarchyId());
   }

   /**
    * Get-style hierarchy lookup: a missing hierarchy maps to code 202 and any other runtime
    * failure to 204.
    */
   HierarchyDTO getHierarchy(DimensionID dimId, HierarchyID hierId) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "dimId=" + dimId + ",hierId=" + hierId;
               _debug.debug("HierarchyDelegate.getHierarchy", argString);
               time = System.currentTimeMillis();
           }
           // The delegate looks the hierarchy up by its ID alone.
           HierarchyDTO hierDTO =
                getHierarchyDelegate().getHierarchy(hierId);
           if (_debug != null)
               _debug.debugTime(time, "HierarchyDelegate.getHierarchy");
           return hierDTO;
       }
       catch (NotFoundRuntimeException ex) {
           throw toOLAPException("Hierarchy no longer exists on the server: " +
                                 hierId, ex);
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error getting hierarchy: " + hierId,
                                   204);
       }
   }

   /**
    * Find-style lookup with no not-found branch; every runtime failure is reported as code 204.
    */
   HierarchyDTO findHierarchy(HierarchyID hierId) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "hierId=" + hierId;
               _debug.debug("HierarchyDelegate.findHierarchy", argString);
               time = System.currentTimeMillis();
           }
           HierarchyDTO hierDTO =
                getHierarchyDelegate().findHierarchy(hierId);
           if (_debug != null)
               _debug.debugTime(time, "HierarchyDelegate.findHierarchy");
           return hierDTO;
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error getting hierarchy: " + hierId,
                                   204);
       }
   }

   /**
    * With debugging on, the log line also reads the dimension's type. A failure message embeds the
    * Dimension object through its string form.
    */
   HierarchyDTO[] getHierarchies(Dimension dimension) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "dimType=" +
                   DebugUtil.toString(dimension.getDimensionType()) +
                   ",dim=" + DebugUtil.toString(dimension);
               _debug.debug("HierarchyDelegate.getHierarchies", argString);
               time = System.currentTimeMillis();
           }
           // Hierarchies are requested by the dimension's ID.
           HierarchyDTO[] hierDTOs =
               getHierarchyDelegate().getHierarchies(dimension.getDimensionId());
           if (_debug != null) {
               _debug.debugCount(hierDTOs, " HierarchyDTOs returned.");
               _debug.debugTime(time, "HierarchyDelegate.getHierarchies");
           }
           return hierDTOs;
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex,
                                   "Error getting hierarchies for dimension: " +
                                   dimension, 204);
       }
   }

   /**
    * Returns the whole HierarchyTree for one hierarchy, fetched by hierarchy ID.
    */
   HierarchyTree getHierarchyTree(Hierarchy hierarchy) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               // The dimension type is resolved through OLAPUtilities only for the log line, and
               // only when debugging is on.
               DimensionType dimType = OLAPUtilities.getDimensionType(hierarchy);
               String argString = "dimType=" + DebugUtil.toString(dimType) +
                   ",dim=" + DebugUtil.toString(hierarchy.getDimension()) +
                   ",hier=" +
                   DebugUtil.toString(hierarchy);
               _debug.debug("HierarchyDelegate.getTree", argString);
               time = System.currentTimeMillis();
           }
           HierarchyTree hierTree =
                getHierarchyDelegate().getTree(hierarchy.getHierarchyId());
           if (_debug != null)
                _debug.debugTime(time, "HierarchyDelegate.getTree");
           return hierTree;
       }
       catch (NotFoundRuntimeException ex) {
           // A missing tree is reported as code 202, with the Hierarchy object in the message.
           throw toOLAPException("HierarchyTree no longer exists on the server: " +
                                 hierarchy, ex);
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex,
                                   "Error getting hierarchy tree for hierarchy: " +
                                   hierarchy, 204);
       }
   }

   /**
    * Copies srcHierID into the shape described by dstHierDTO. There is no not-found branch, so
    * every failure is reported as code 204.
    */
   HierarchyDTO copyHierarchy(DimensionID dimID,
                                HierarchyID srcHierID,
                                HierarchyDTO dstHierDTO) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
              String argString = "srcDimID=" + DebugUtil.toString(dimID) +
                 ",srcHierID=" + DebugUtil.toString(srcHierID) +
                 ", dstHier=" + DebugUtil.toString(dstHierDTO);
              _debug.debug("HierarchyDelegate.copyHierarchy", argString);
           time = System.currentTimeMillis();
           }
           // The delegate's result, with null options, replaces the destination template and is
           // returned.
           dstHierDTO = getHierarchyDelegate().copyHierarchy(srcHierID, dstHierDTO, null);
           if (_debug != null)
                _debug.debugTime(time, "HierarchyDelegate.copyHierarchy");
           return dstHierDTO;
       }
       catch (RuntimeException x) {
           throw new OLAPException(x, "Error copying hierarchy: " + srcHierID,
                                   204);
       }
   }

   /**
    * Creates a hierarchy under dimID. The last three delegate arguments are null.
    */
   HierarchyDTO createHierarchy(DimensionID dimID, HierarchyDTO hierDTO) throws
       OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "dimID=" + DebugUtil.toString(dimID) + ", hier=" +
                   DebugUtil.toString(hierDTO);
               _debug.debug("HierarchyDelegate.createHierarchy", argString);
               time = System.currentTimeMillis();
           }
           // If this call throws, hierDTO still refers to the argument, so the error message below
           // describes the hierarchy that was requested.
           hierDTO = getHierarchyDelegate().createHierarchy(dimID, hierDTO, null, null, null);
           if (_debug != null)
               _debug.debugTime(time, "HierarchyDelegate.createHierarchy");
           return hierDTO;
       }
       catch (RuntimeException x) {
           throw new OLAPException(x, "Error creating hierarchy: " + hierDTO,
                                   204);
       }
   }

   /**
    * Deletes by ID with null options, reporting reference conflicts as code 203.
    */
   void removeHierarchy(HierarchyID hierID) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "hierID=" + DebugUtil.toString(hierID);
               _debug.debug("HierarchyDelegate.deleteHierarchy", argString);
               time = System.currentTimeMillis();
           }
           getHierarchyDelegate().deleteHierarchy(hierID, null);
           if (_debug != null)
               _debug.debugTime(time, "HierarchyDelegate.deleteHierarchy");
       }
       catch (RuntimeException ex) {
           if (OLAPUtilities.isReferentialConstraintException(ex))
               throw new OLAPException(ex,
                                       "Hierarchy cannot be removed because it is referenced by other objects: " +
                                       hierID, 203);
           else
               throw new OLAPException(ex, "Error removing hierarchy: " + hierID,
                                       204);
       }

   }

   /**
    * Returns only the default member's ID, not a MemberDTO.
    */
   MemberID getHierarchyDefaultMember(Hierarchy hierarchy) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "hierarchy=" + DebugUtil.toString(hierarchy);
               _debug.debug("HierarchyDelegate.getDefaultMember", argString);
               time = System.currentTimeMillis();
           }
           // Here the Dimension cast sits inside the try block, so a ClassCastException is
           // reported as code 204, unlike the unguarded cast in getHierarchy(Hierarchy).
           MemberID memberID =
               getHierarchyDelegate().getDefaultMember(((Dimension)hierarchy.getDimension()).getDimensionId(),
                                                       hierarchy.getHierarchyId());
           if (_debug != null)
               _debug.debugTime(time, "HierarchyDelegate.getDefaultMember");
           return memberID;
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error getting default hierarchy member.",
                                   204);
       }
   }

   /**
    * Sets a hierarchy's default member from the dimension, hierarchy and member IDs. It returns
    * nothing.
    */
   void setHierarchyDefaultMember(DimensionID dimID, HierarchyID hierID,
                                  MemberID memID) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "hierID=" + DebugUtil.toString(hierID) +
                   ", memID=" + DebugUtil.toString(memID);
               _debug.debug("HierarchyDelegate.setDefaultMember", argString);
               time = System.currentTimeMillis();
           }
           // All three IDs are passed straight to the delegate.
           getHierarchyDelegate().setDefaultMember(dimID, hierID, memID);
           if (_debug != null)
               _debug.debugTime(time, "HierarchyDelegate.setDefaultMember");
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error setting default hierarchy member.",
                                   204);
       }
   }

   /**
    * Each ChildParentDTO pairs a child with a parent and a position, as the constructor call in
    * moveMember shows. With debugging on, a null array throws while its length is read, inside the
    * try block, and is reported as code 204.
    */
   void addChildrenToHierarchy(HierarchyID hierID, ChildParentDTO[] pcDTOs) throws
       OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "hierID=" + DebugUtil.toString(hierID) +
                   ",cpDTOs.length=" + pcDTOs.length;
               _debug.debug("HierarchyDelegate.addMembers", argString);
               time = System.currentTimeMillis();
           }
           // The whole array is sent in one delegate call.
           getHierarchyDelegate().addMembers(hierID, pcDTOs);
           if (_debug != null)
                _debug.debugTime(time, "HierarchyDelegate.addMembers");
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error adding child to hierarchy.",
                                   204);
       }
   }

   /**
    * Removes childID and everything below it from hierID. Reference conflicts are reported as code
    * 203 and other failures as 204.
    */
   void removeChildFromHierarchy(HierarchyID hierID, MemberID parentID,
                                 MemberID childID) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               // The log line has two forms: without a parent it shows only hierarchy and child,
               // otherwise it shows the parent as well.
               if (parentID == null) {
                   String argString = "hierID=" + DebugUtil.toString(hierID) +
                       ", childID=" + DebugUtil.toString(childID);
                   _debug.debug("HierarchyDelegate.removeMemberAndDescendants",
                                argString);
               }
               else {
                   String argString = "hierID=" + DebugUtil.toString(hierID) +
                       ", parentID=" + DebugUtil.toString(parentID) +
                       ", childID=" + DebugUtil.toString(childID);
                   _debug.debug("HierarchyDelegate.removeMemberAndDescendants",
                                argString);
               }
               time = System.currentTimeMillis();
           }
           // The delegate receives the hierarchy ID, the child ID and null options.
           getHierarchyDelegate().removeMemberAndDescendants(hierID, childID, null);
           if (_debug != null)
               _debug.debugTime(time, "HierarchyDelegate.removeMemberAndDescendants");
       }
       catch (RuntimeException ex) {
           if (OLAPUtilities.isReferentialConstraintException(ex))
               throw new OLAPException(ex,
                                       "Child cannot be removed because it is referenced by other objects: " +
                                       childID, 203);
           else
               throw new OLAPException(ex, "Error removing child from hierarchy.",
                                       204);
        }
    }

   /* ******************** Member methods ******************** */

   MemberDTO getMember(DimensionMember member) throws OLAPException {
       // The cast to Dimension runs outside any try block, so a failing cast propagates unchanged.
       // The lookup is then delegated to the ID-based getMember.
       return getMember(((Dimension) member.getDimension()).getDimensionId(),
                        member.getMemberId());
   }

   /**
    * Get-style member lookup scoped by dimension ID. A missing member is reported as code 202.
    */
   MemberDTO getMember(DimensionID dimId, MemberID memId) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "mem=" + memId;
               _debug.debug("MemberDelegate.getMember", argString);
               time = System.currentTimeMillis();
           }
           // The delegate needs the dimension ID as well as the member ID.
           MemberDTO memDTO = getMemberDelegate().getMember(dimId, memId);
           if (_debug != null)
               _debug.debugTime(time, "MemberDelegate.getMember");
           return memDTO;
       }
       catch (NotFoundRuntimeException ex) {
           throw toOLAPException("Member no longer exists on the server: " +
                                 memId, ex);
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error getting member: " + memId,
                                   204);
       }
   }

   /**
    * Find-style member lookup; not-found and all other runtime failures alike become code 204.
    */
   MemberDTO findMember(DimensionID dimId, MemberID memId) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "mem=" + memId;
               _debug.debug("MemberDelegate.findMember", argString);
               time = System.currentTimeMillis();
           }
           MemberDTO memDTO = getMemberDelegate().findMember(dimId, memId);
           if (_debug != null)
               _debug.debugTime(time, "MemberDelegate.findMember");
           return memDTO;
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error getting member: " + memId,
                                   204);
       }
   }

   /**
    * Returns every member of the dimension, requested by its ID.
    */
   MemberDTO[] getMembers(Dimension dimension) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "dimension=" + DebugUtil.toString(dimension);
               _debug.debug("MemberDelegate.getMembers", argString);
               time = System.currentTimeMillis();
           }
           // With debugging on, the count of returned DTOs is logged.
           MemberDTO[] memDTOs = getMemberDelegate().getMembers(dimension.getDimensionId());
           if (_debug != null) {
               _debug.debugCount(memDTOs, " MemberDTOs returned.");
               _debug.debugTime(time, "MemberDelegate.getMembers");
           }
           return memDTOs;
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex,
                                   "Error getting members for dimension: " +
                                   dimension, 204);
       }
   }

   /**
    * Returns the members of one hierarchy. The Dimension argument appears in the log and error
    * text.
    */
   MemberDTO[] getMembers(Dimension dimension, HierarchyID hierarchyID) throws
       OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "dim=" + DebugUtil.toString(dimension) +
                   ",hierID=" + DebugUtil.toString(hierarchyID);
               _debug.debug("MemberDelegate.getMembers", argString);
               time = System.currentTimeMillis();
           }
           // The delegate is given only the hierarchy ID.
           MemberDTO[] memDTOs =
               getMemberDelegate().getMembers(hierarchyID);
           if (_debug != null) {
               _debug.debugCount(memDTOs, " MemberDTOs returned.");
               _debug.debugTime(time, "MemberDelegate.getMembers");
           }
           return memDTOs;
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex,
                                   "Error getting members for dimension: " +
                                   dimension + " and hierarchy id: " + hierarchyID,
                                   204);
       }
   }

   /**
    * Two phases: copy memIDs from fromDimID into toDimID, then read the copies back. A failure in
    * the first phase is always rethrown as code 204, so the read-back runs only after a successful
    * copy.
    */
   MemberDTO[] copyMembers(DimensionID fromDimID, DimensionID toDimID, MemberID[] memIDs
   ) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
              String argString =
                  "memIDs.length=" + memIDs.length +
                  ",fromDimID=" + DebugUtil.toString(fromDimID) +
                  ",toDimID=" + DebugUtil.toString(toDimID);
              _debug.debug("MemberDelegate.copyMembers", argString);
              time = System.currentTimeMillis();
           }
           // The copy returns nothing here. The DTOs the caller receives come from the read-back
           // below.
           getMemberDelegate().copyMembers(fromDimID, memIDs, toDimID, null);
           if (_debug != null)
               _debug.debugTime(time, "MemberDelegate.copyMembers");
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error copying member.",
                                   204);
       }
       try {
           // The read-back uses the same member IDs under the target dimension. A not-found here
           // becomes code 202, and any other failure 204.
           return getMemberDelegate().getMembers(toDimID, memIDs);
       }
       catch (NotFoundRuntimeException ex) {
           throw toOLAPException("Error occurred retrieving copied members.", ex);
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error occurred retrieving copied members.",
                                   204);
       }
   }

   /**
    * Creates several members under dimID and returns the delegate's DTOs, which replace the
    * argument array.
    */
   MemberDTO[] createMembers(DimensionID dimID, MemberDTO[] memberDTOs) throws
       OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "dimID=" + DebugUtil.toString(dimID) +
                   ", memberDTOs.length=" + memberDTOs.length;
               _debug.debug("MemberDelegate.createMembers", argString);
               time = System.currentTimeMillis();
           }
           // The cast gives the null property-values argument a fixed type for overload
           // resolution; the last argument is null.
           memberDTOs = getMemberDelegate().createMembers(dimID, memberDTOs, (MemberPropertyValueDTO [][]) null, null);
           if (_debug != null)
               _debug.debugTime(time, "MemberDelegate.createMembers");
           return memberDTOs;
       }
       catch (RuntimeException x) {
           throw new OLAPException(x, "Error creating members",
                                   204);
       }
   }

   /**
    * Deletes several members of one dimension in a single delegate call with null options.
    * Reference conflicts become code 203.
    */
   void removeMembers(DimensionID dimID, MemberID[] memIDs) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "dimID=" + DebugUtil.toString(dimID) +
                   ", memID=" + DebugUtil.toString(memIDs);
               _debug.debug("MemberDelegate.deleteMembers", argString);
               time = System.currentTimeMillis();
           }
           // If this call fails, the error message concatenates the memIDs array directly through
           // its default string form.
           getMemberDelegate().deleteMembers(dimID, memIDs, null);
           if (_debug != null)
               _debug.debugTime(time, "MemberDelegate.deleteMembers");
       }
       catch (RuntimeException ex) {
           if (OLAPUtilities.isReferentialConstraintException(ex))
               throw new OLAPException(ex,
                                       "Members cannot be removed because one or more is referenced by other objects: " +
                                       memIDs, 203);
           else
               throw new OLAPException(ex, "Error removing members: " + memIDs,
                                       204);
       }
   }

   /**
    * Moves memID to newParentID at newIndex within hierID.
    */
   void moveMember(HierarchyID hierID, MemberID memID, MemberID oldParentID,
                    MemberID newParentID,
                    int oldIndex, int newIndex) throws OLAPException {
       // The ChildParentDTO is built before the try block from the member, its new parent and its
       // new position.
       ChildParentDTO childParentDTO = new ChildParentDTO(memID, newParentID,
           newIndex);
       try {
           long time = 0;
           if (_debug != null) {
               // A null parent is shown in the log as the hierarchy ID, for both the old and the
               // new parent.
               String fromParentStr = oldParentID == null ?
                   ",fromParentHierID=" + DebugUtil.toString(hierID) :
                   ",fromParentMemID=" + DebugUtil.toString(oldParentID);
               String toParentStr = newParentID == null ?
                   ",toParentHierID=" + DebugUtil.toString(hierID) :
                   ",toParentMemID=" + DebugUtil.toString(newParentID);

               String argString = "memID=" + DebugUtil.toString(memID) +
                   fromParentStr + toParentStr + ",toIndex=" + newIndex;

               _debug.debug("MemberDelegate.moveMember", argString);
               time = System.currentTimeMillis();
           }
           // The move is carried out through the HierarchyDelegate, not the member delegate, using
           // the ChildParentDTO built above.
           getHierarchyDelegate().moveMember(hierID, childParentDTO);
           if (_debug != null)
               _debug.debugTime(time, "MemberDelegate.moveMember");
       }
       catch (RuntimeException x) {
           throw new OLAPException(x, "Error moving member.",
                                   204);
       }
   }

   /**
    * Loads every member property value of one dimension in a single call.
    */
   MemberPropertyValueDTO[] getPropertyValues(DimensionID dimID) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "dimID=" + DebugUtil.toString(dimID);
               _debug.debug("MemberDelegate.getPropertyValues", argString);
               time = System.currentTimeMillis();
           }
           MemberPropertyValueDTO[] memPropValues =
               getMemberDelegate().getPropertyValues(dimID);
           if (_debug != null) {
               _debug.debugCount(memPropValues, " MemberPropertyValueDTOs returned.");
               _debug.debugTime(time, "MemberDelegate.getPropertyValues");
           }
           return memPropValues;
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex,
                                   "Error loading member property values for dimension: " +
                                   dimID, 204);
       }
   }

   /**
    * Loads property values for the listed members of one dimension as a two-level array, whose
    * outer count is what debugCount logs.
    */
   MemberPropertyValueDTO[][] getPropertyValues(DimensionID dimID, MemberID[] memIDs
       ) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "dimID=" + DebugUtil.toString(dimID) +
                   ", memIDs.length=" + memIDs.length;
               _debug.debug("MemberDelegate.getPropertyValues", argString);
               time = System.currentTimeMillis();
           }
           // The manager's own locator is passed to the delegate as the third argument.
           MemberPropertyValueDTO[][] values =
               getMemberDelegate().getPropertyValues(dimID, memIDs, this.getLocator());
           if (_debug != null) {
               _debug.debugCount(values,
                                 " MemberPropertyValueDTO arrays returned.");
               _debug.debugTime(time,
                                "MemberPropertyValueDTOs.getPropertyValues");
           }
           return values;
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex,
                                   "Error loading property values for members.",
                                   204);
       }
   }

   /**
    * Writes one property value; the member and property IDs are carried inside the value DTO.
    */
   MemberPropertyValueDTO setPropertyValue(DimensionID dimID,
                                           MemberPropertyValueDTO propValueDTO) throws
       OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               // The log line pulls the member and property IDs out of the DTO. With debugging on,
               // a null DTO therefore throws here and is reported as code 204.
               String argString = "dimID=" + DebugUtil.toString(dimID) +
                   ",memID=" + DebugUtil.toString(propValueDTO.getMemberID()) +
                   ",propID=" +
                   DebugUtil.toString(propValueDTO.getPropertyID()) +
                   ",val=" + DebugUtil.toString(propValueDTO);
               _debug.debug("MemberDelegate.setPropertyValue", argString);
               time = System.currentTimeMillis();
           }
           // The delegate's returned DTO replaces the argument and is handed back to the caller.
           propValueDTO = getMemberDelegate().setPropertyValue(dimID, propValueDTO);
           if (_debug != null)
               _debug.debugTime(time, "MemberDelegate.setPropertyValue");
           return propValueDTO;
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error setting property value.",
                                   204);
       }
   }

   /**
    * Writes a raw Collection of property values for one dimension in one delegate call.
    */
   Collection setPropertyValues(DimensionID dimID,
                                Collection propValues) throws
       OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "dimID=" + DebugUtil.toString(dimID) +
                   ",propVals.length=" + propValues.size();
               _debug.debug("MemberDelegate.setPropertyValues", argString);
               time = System.currentTimeMillis();
           }
           // The collection returned by the delegate replaces the one that was passed in. With
           // debugging on, a null collection fails earlier, on size(), and is reported as code
           // 204.
           propValues = getMemberDelegate().setPropertyValues(dimID, propValues);
           if (_debug != null)
               _debug.debugTime(time, "MemberDelegate.setPropertyValues");
           return propValues;
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error setting property values.",
                                   204);
       }
   }

   /**
    * Member codes are requested by dimension type ID, not by dimension ID.
    */
   String[] getActiveMemberCodes(DimensionTypeID dimTypeID) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "dimTypeID=" + DebugUtil.toString(dimTypeID);
               _debug.debug("MemberDelegate.getActiveMemberCodes", argString);
               time = System.currentTimeMillis();
           }
           String[] codes = getMemberDelegate().getActiveMemberCodes(dimTypeID);
           if (_debug != null)
               _debug.debugTime(time, "MemberDelegate.getActiveMemberCodes");
           return codes;
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error getting active member codes.",
                                   204);
       }
   }

   /**
    * Same shape as getActiveMemberCodes, asking the delegate for historical codes for a dimension
    * type.
    */
   String[] getHistoricalMemberCodes(DimensionTypeID dimTypeID) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "dimTypeID=" + DebugUtil.toString(dimTypeID);
               _debug.debug("MemberDelegate.getHistoricalMemberCodes", argString);
               time = System.currentTimeMillis();
           }
           String[] codes = getMemberDelegate().getHistoricalMemberCodes(dimTypeID);
           if (_debug != null)
               _debug.debugTime(time, "MemberDelegate.getHistoricalMemberCodes");
           return codes;
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error getting historical member codes.",
                                   204);
       }
   }

   /* ******************** Formula methods ******************** */

   void validateFormula(String formulaText) throws OLAPException {
       // Returns normally when the delegate accepts the text. Any RuntimeException the delegate
       // raises comes back as an OLAPException with code 204.
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "formulaText=" + formulaText;
               _debug.debug("FormulaDelegate.validateFormula", argString);
               time = System.currentTimeMillis();
           }
           getFormulaDelegate().validateFormula(formulaText);
           if (_debug != null)
               _debug.debugTime(time, "FormulaDelegate.validateFormula");
       } catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error validating formula.", 204);
       }
   }

    /**
     * Fetches the formula targets of one dimension through the batch delegate call.
     */
    FormulaTargetDTO[] getFormulaTargets(Dimension dimension) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "dim=" + DebugUtil.toString(dimension);
               _debug.debug("FormulaDelegate.getFormulaTargets", argString);
               time = System.currentTimeMillis();
           }
           // The single dimension ID is wrapped in a one-element array, and the delegate answers
           // with an array of arrays.
           FormulaTargetDTO[][] targets =
               getFormulaDelegate().getFormulaTargets(new DimensionID[]{dimension.getDimensionId()});
           if (_debug != null) {
               // The debug count is guarded against a null or empty result; the return statement
               // below has no such guard.
               if (targets != null && targets.length > 0)
                    _debug.debugCount(targets[0],
                                     " FormulaTargetDTO returned.");
               _debug.debugTime(time, "FormulaDelegate.getFormulaTargets");
           }
           // Row 0 holds the targets for the one requested dimension. A null or empty result makes
           // this line throw, and the catch reports that as code 204.
           return targets[0];
   }
   catch (RuntimeException ex) {
       throw new OLAPException(ex, "Error getting formula targets.",
                               204);
   }
}

   /**
    * Finds the formula targets for one member of a dimension. A not-found here is reported as code
    * 202.
    */
   FormulaTargetDTO[] findFormulaTargets(Dimension dimension,
                                         BaseMember member) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "dim=" + DebugUtil.toString(dimension) +
                   ",mbr=" + DebugUtil.toString(member);
               _debug.debug("FormulaDelegate.findFormulaTargets", argString);
               time = System.currentTimeMillis();
           }
           FormulaTargetDTO[] targets =
                getFormulaDelegate().findFormulaTargets(dimension.getDimensionId(), member.getMemberId());
           if (_debug != null) {
               _debug.debugCount(targets,
                                 " FormulaTargetDTOs returned.");
               _debug.debugTime(time, "FormulaDelegate.findFormulaTargets");
           }
           return targets;
       }
       catch (NotFoundRuntimeException ex) {
           // The message is built again here because the argString from the try block is out of
           // scope, and was built only when debugging was on.
           String argString = "dim=" + DebugUtil.toString(dimension) + ",mbr=" + DebugUtil.toString(member);

           throw toOLAPException("FormulaTarget for member no longer exists on the server: " +
                                  argString, ex);

       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error finding formula targets.",
                                   204);
       }
   }

    /**
     * Creates formula targets under the dimension's ID with null options, and returns the
     * delegate's array.
     */
    FormulaTargetDTO[] createFormulaTargets(Dimension dimension,
                                            FormulaTargetDTO[] newValue) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "dim=" + DebugUtil.toString(dimension) +
                   ",formula=" + DebugUtil.toString(newValue);
               _debug.debug("FormulaDelegate.createFormulaTargets", argString);
               time = System.currentTimeMillis();
           }
           // With debugging on, the count of created targets is logged from this result.
           FormulaTargetDTO[] targets =
                getFormulaDelegate().createFormulaTargets(dimension.getDimensionId(),
                                                          newValue, null);
           if (_debug != null) {
               _debug.debugCount(targets,
                                 " FormulaTargetDTOs returned.");
               _debug.debugTime(time, "FormulaDelegate.createFormulaTargets");
           }
           return targets;
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error creating formula targets.",
                                   204);
       }
   }

    void removeFormulaTargets(Dimension dimension,
                                FormulaTargetDTO[] targets) throws
       OLAPException {
       // This check runs before the try block, so a null or empty array throws
       // IllegalArgumentException unchanged rather than as OLAPException.
       if (targets == null || targets.length == 0)
           throw new IllegalArgumentException(
               "Targets must be non-null and non-empty.");
       // Only the IDs are sent to the delegate; the array below has one slot per target, in the
       // same order.
       FormulaTargetID[] targetIds = new FormulaTargetID[targets.length];
       // gather targetIds
       int cnt = targets.length;
       // A null element in targets throws NullPointerException in this loop, outside the try
       // block.
       for (int i = 0; i < cnt; i++) {
           targetIds[i] = targets[i].getID();
       }

       try {
           long time = 0;
           if (_debug != null) {
               String argString = "dim=" + DebugUtil.toString(dimension) +
                   ",formula=" + DebugUtil.toString(targetIds);
               _debug.debug("FormulaDelegate.deleteFormulaTargets", argString);
               time = System.currentTimeMillis();
           }
           // The deletion is sent with the gathered IDs and null options.
           getFormulaDelegate().deleteFormulaTargets(targetIds, null);
           if (_debug != null)
               _debug.debugTime(time, "FormulaDelegate.deleteFormulaTarget");
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error removing formula targets.",
                                   204);
       }
   }

    /**
     * Sends the changed targets back to the server.
     */
    FormulaTargetDTO[] updateFormulaTargets(Dimension dimension,
                                            FormulaTargetDTO[] targets) throws
       OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "dim=" + DebugUtil.toString(dimension) +
                   ",formula=" + DebugUtil.toString(targets);
               _debug.debug("FormulaDelegate.updateFormulaTargets", argString);
               time = System.currentTimeMillis();
           }
           // The delegate receives the targets with null options, and its returned array replaces
           // the argument.
           targets = getFormulaDelegate().updateFormulaTargets(targets, null);
           if (_debug != null) {
               _debug.debugCount(targets,
                                 " FormulaTargetDTOs returned.");
               _debug.debugTime(time, "FormulaDelegate.updateFormulaTargets");
           }
           return targets;
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error updating formula targets.",
                                   204);
       }
   }

   /* ******************** Property methods ******************** */

   PropertyDTO[] getProperties() throws OLAPException {
       // Returns every property the server knows; nothing narrows the request.
       try {
           long time = 0;
           if (_debug != null) {
               _debug.debug("PropertyDelegate.getProperties");
               time = System.currentTimeMillis();
           }
           PropertyDTO[] props = getPropertyDelegate().getProperties();
           if (_debug != null) {
               _debug.debugCount(props,
                                 " PropertyDTOs returned.");
               _debug.debugTime(time, "PropertyDelegate.getProperties");
           }
           return props;
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error getting properties from the server.",
                                   204);
       }
   }

    /**
     * Creates a property definition and returns the delegate's DTO.
     */
    PropertyDTO createProperty(PropertyDTO propDTO) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "property=" +
                   DebugUtil.toString(propDTO);
               _debug.debug("PropertyDelegate.createProperty", argString);
               time = System.currentTimeMillis();
           }
           // Unlike the other create wrappers here, a fresh CreateOptions object is passed instead
           // of null.
           propDTO = getPropertyDelegate().createProperty(propDTO, new CreateOptions());
           if (_debug != null)
               _debug.debugTime(time, "PropertyDelegate.createProperty");
           return propDTO;
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error creating property.",
                                   204);
       }
   }

    /**
     * Deletes a property by ID with null options. Reference conflicts become code 203.
     */
    void removeProperty(PropertyID propID) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "propID=" + DebugUtil.toString(propID);
               _debug.debug("PropertyDelegate.deleteProperty", argString);
               time = System.currentTimeMillis();
           }
           getPropertyDelegate().deleteProperty(propID, null);
           if (_debug != null)
               _debug.debugTime(time, "PropertyDelegate.deleteProperty");
       }
       catch (RuntimeException ex) {
           if (OLAPUtilities.isReferentialConstraintException(ex))
               throw new OLAPException(ex,
                                       "Property cannot be removed because it is referenced by other objects: " +
                                       propID, 203);
           else
               throw new OLAPException(ex, "Error removing property: " +
                                       propID, 204);
       }
   }

  /**
   * Get-style property lookup: a missing property is reported as code 202, and other failures as
   * 204.
   */
  PropertyDTO getProperty(PropertyID propertyID) throws OLAPException {
      try {
          long time = 0;
          if (_debug != null) {
              String argString = "propertyID=" + propertyID.intValue();
              _debug.debug("PropertyDelegate.getProperty", argString);
              time = System.currentTimeMillis();
          }
          PropertyDTO propertyDTO =
              getPropertyDelegate().getProperty(propertyID);
          if (_debug != null)
              _debug.debugTime(time, "PropertyDelegate.getProperty");
          return propertyDTO;
      }
      catch (NotFoundRuntimeException ex) {
          throw toOLAPException("PropertyDTO no longer exists on the server: " +
                                propertyID, ex);
      }
      catch (RuntimeException ex) {
          throw new OLAPException(ex, "Error getting property: " + propertyID,
                                  204);
      }
  }

  /**
   * Find-style property lookup built on the batch call.
   */
  PropertyDTO findProperty(PropertyID propertyID) throws OLAPException {
      try {
          long time = 0;
          if (_debug != null) {
              String argString = "propertyID=" + propertyID.intValue();
              _debug.debug("PropertyDelegate.findProperty", argString);
              time = System.currentTimeMillis();
          }
          // The ID is wrapped in a one-element array, and element 0 of the result is returned. An
          // empty result throws ArrayIndexOutOfBoundsException, which is reported as code 204.
          PropertyDTO propertyDTO =
              getPropertyDelegate().findProperties(new PropertyID[] {
                                          propertyID })[0];
          if (_debug != null)
              _debug.debugTime(time, "PropertyDelegate.findProperty");
          return propertyDTO;
      }
      catch (RuntimeException ex) {
          throw new OLAPException(ex, "Error finding property: " + propertyID,
                                  204);
      }
  }

  /* ******************** VCube methods ******************** */
   VCubeComponentDTOHolder getCubeComponents(Cube cube) throws
       OLAPException {
       // Returns the holder of a cube's components, using the ID of the VCubeDTO the cube carries.
       try {
           // The cast to CubeInterface and the OLAPUtilities lookup both run inside the try block.
           // A failing cast, or a null DTO whose getID() is called below, is reported as code 204.
           VCubeDTO dto = OLAPUtilities.getDTO((CubeInterface)cube);
           if (_debug != null) {
               String argString = "vcube=" + DebugUtil.toString(dto);
               _debug.debug("VCubeDelegate.getVCubeComponentDTOs", argString);
           }
           // This wrapper logs the request but records no elapsed time.
           VCubeComponentDTOHolder holder =
               getVCubeDelegate().getVCubeComponentHolder(dto.getID());
           // A null holder is reported with its own code, 205, and an "invalid vcube" message.
           if (holder == null)
               throw new OLAPException(
                   "Invalid vcube.  No dimensions/hierarchies are present.",
                   205);
           return holder;
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex,
                                   "Error getting dimensions for vcube.",
                                   204);
       }
   }


    /**
     * Lists every virtual cube. The result count is logged, but no elapsed time.
     */
    VCubeDTO[] getCubes() throws OLAPException {
       try {
           if (_debug != null)
               _debug.debug("VCubeDelegate.getVCubes");
           VCubeDTO[] vcubeDTOs = getVCubeDelegate().getVCubes();
           if (_debug != null)
               _debug.debugCount(vcubeDTOs, " VCubeDTOs returned.");
           return vcubeDTOs;
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error getting vcubes from the server.",
                                   204);
       }
   }

   /**
    * Get-style cube lookup: a missing cube is reported as code 202, and other failures as 204.
    */
   VCubeDTO getCube(VCubeID vcubeId) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "vcubeId=" + vcubeId.intValue();
               _debug.debug("VCubeDelegate.getVCube", argString);
               time = System.currentTimeMillis();
           }
           VCubeDTO vcubeDTO =
               getVCubeDelegate().getVCube(vcubeId);
           if (_debug != null)
               _debug.debugTime(time, "VCubeDelegate.getVCube");
           return vcubeDTO;
       }
       catch (NotFoundRuntimeException ex) {
           throw toOLAPException("VCube no longer exists on the server: " +
                                 vcubeId, ex);
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error getting vcube: " + vcubeId,
                                   204);
       }
   }

   /**
    * Find-style cube lookup; every runtime failure is reported as code 204.
    */
   VCubeDTO findCube(VCubeID vcubeId) throws OLAPException {
       try {
           long time = 0;
           if (_debug != null) {
               String argString = "vcubeId=" + vcubeId.intValue();
               _debug.debug("VCubeDelegate.findCube", argString);
               time = System.currentTimeMillis();
           }
           VCubeDTO vcubeDTO =
               getVCubeDelegate().findVCube(vcubeId);
           if (_debug != null)
               _debug.debugTime(time, "VCubeDelegate.findCube");
           return vcubeDTO;
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error finding vcube: " + vcubeId, 204);
       }
   }

   /* ******************** MetadataEntity methods ******************** */
   boolean doesExist(MetadataEntityInterface entity) throws OLAPException {

       // The start time is taken unconditionally, unlike the other wrappers, though it is still
       // read only when debugging is on.
       long time = System.currentTimeMillis();
       BaseEntityDTO dto = null;
       String debugDesc = null;
       try {

           // The checks run in this order: DimensionType, Dimension, Hierarchy, then
           // MemberInterface, and the first match wins. Each branch looks the entity up by its
           // name.
           if (entity instanceof DimensionType) {
               if (_debug != null) {
                   debugDesc = "DimensionTypeDelegate.findDimensionType";
                   _debug.debug(debugDesc, "dimType=" + DebugUtil.toString(entity));
               }
               // Dimension types and dimensions are looked up by name with no further scope.
               dto = getDimensionTypeDelegate().findDimensionType(entity.getName());
           }
           else if (entity instanceof Dimension) {
               if (_debug != null) {
                   debugDesc = "DimensionDelegate.findDimension";
                   _debug.debug(debugDesc, "dim=" + DebugUtil.toString(entity));
               }
               dto = getDimensionDelegate().findDimension(entity.getName());
           }
           else if (entity instanceof Hierarchy) {
               // Hierarchies, and members below, are scoped by their dimension's ID, which
               // OLAPUtilities resolves before the lookup.
               DimensionID dimID = OLAPUtilities.getId(((Hierarchy)entity).getDimension());
               if (_debug != null) {
                   debugDesc = "HierarchyDelegate.findHierarchy";
                   _debug.debug(debugDesc, "hier=" + DebugUtil.toString(entity));
               }
               dto = getHierarchyDelegate().findHierarchy(dimID, entity.getName());
           }
           else if (entity instanceof com.ralnoro.storage.olap.MemberInterface) {
               DimensionID dimID = OLAPUtilities.getId(((com.ralnoro.storage.olap.MemberInterface)entity).getDimension());
               if (_debug != null) {
                   debugDesc = "MemberDelegate.findMember";
                   _debug.debug(debugDesc, "mem=" + DebugUtil.toString(entity));
               }
               dto = getMemberDelegate().findMember(dimID, entity.getName());
           }
           else
               throw new IllegalArgumentException(
                       "Unrecognized object type: " + entity.getClass());
           // When debugging is on, each branch that reaches this line has set debugDesc, so the
           // timing label matches the lookup that ran. A type that matches no branch, including a
           // null entity (instanceof is false for null and getClass() then throws), ends in a
           // RuntimeException that the catch reports as code 204.
           if (_debug != null)
               _debug.debugTime(time, debugDesc);
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error verifying entity exists: " + entity,
                                   204);
       }

       // Existence is decided only by whether the find call returned a DTO.
       return dto != null;
   }

   BaseEntityDTO updateEntity(MetadataEntityInterface entity) throws
       OLAPException {
       // The dimension is resolved and cast outside the try block, so a failure here propagates
       // unchanged. Later it is read only for the log lines.
       Dimension dim = (Dimension)OLAPUtilities.getDimension(entity);
       try {
           // Works on the DTO the entity already holds. A null DTO, or one that matches none of
           // the branches below (a VCubeDTO, for instance), returns null without contacting the
           // server.
           BaseEntityDTO dto = OLAPUtilities.getDTO(entity);
           if (dto == null)
               return null;

           // The checks run in the order Member, Hierarchy, Dimension, DimensionType, and the
           // first instanceof match picks the delegate. Each branch sends the whole DTO with null
           // options.
           if (dto instanceof MemberDTO) {
               MemberDTO memberDTO = (MemberDTO) dto;

               long time = 0;
               if (_debug != null) {
                 String argString = "dimType=" +
                     DebugUtil.toString(dim.getDimensionType()) +
                     ",dim=" + DebugUtil.toString(dim) +
                     ",mem=" + DebugUtil.toString(memberDTO);
                 _debug.debug("mdBean.updateMember", argString);
                 time = System.currentTimeMillis();
               }
               // The delegate's result replaces dto, so the caller gets the server's version after
               // the update.
               dto = getMemberDelegate().updateMember(memberDTO, null);
               if (_debug != null)
                 _debug.debugTime(time, "mdBean.updateMember");
           }
           else if (dto instanceof HierarchyDTO) {
               HierarchyDTO hierDTO = (HierarchyDTO) dto;

               long time = 0;
               if (_debug != null) {
                 String argString = "dimType=" +
                     DebugUtil.toString(dim.getDimensionType()) +
                     ",dim=" + DebugUtil.toString(dim) +
                     ",hier=" + DebugUtil.toString(hierDTO);
                 _debug.debug("mdBean.updateHierarchy", argString);
                 time = System.currentTimeMillis();
               }
               dto = getHierarchyDelegate().updateHierarchy(hierDTO, null);
               if (_debug != null)
                 _debug.debugTime(time, "mdBean.updateHierarchy");
           }
           else if (dto instanceof DimensionDTO) {
               DimensionDTO dimDTO = (DimensionDTO) dto;

               long time = 0;
               if (_debug != null) {
                 String argString = "dimType=" + DebugUtil.toString(dim.getDimensionType()) +
                     ",dim=" + DebugUtil.toString(dimDTO);
                 _debug.debug("mdBean.updateDimension", argString);
                 time = System.currentTimeMillis();
               }
               dto = getDimensionDelegate().updateDimension(dimDTO, null);
               if (_debug != null)
                 _debug.debugTime(time, "mdBean.updateDimension");
           }
           else if (dto instanceof DimensionTypeDTO) {
               DimensionTypeDTO dimTypeDTO = (DimensionTypeDTO) dto;

               long time = 0;
               if (_debug != null) {
                 String argString = "dimType=" + DebugUtil.toString(dimTypeDTO);
                 _debug.debug("mdBean.updateDimensionType", argString);
                 time = System.currentTimeMillis();
               }
               dto = getDimensionTypeDelegate().
                      updateDimensionType(dimTypeDTO, null);
               if (_debug != null)
                 _debug.debugTime(time, "mdBean.updateDimensionType");
             }
            else
           return null;

           // Reached only through one of the four branches above; the result is whatever the
           // chosen delegate returned.
           return dto;
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex, "Error updating entity: " + entity,
                                   204);
       }
   }

   /**
    * Two calls per branch: first write the localizations by the entity's ID, then read the entity
    * again under defaultLocator. The returned DTO is therefore the server's copy after the change,
    * not the one the entity held. Unlike updateEntity, a VCubeDTO is handled too.
    */
   BaseEntityDTO updateLocalizations(MetadataEntityInterface entity,
                                     Locator defaultLocator,
                                     Localization [] l10ns) throws
       OLAPException {
       Dimension dim = (Dimension)OLAPUtilities.getDimension(entity);
       try {
           // As in updateEntity, a null DTO, or one of any other type, returns null without any
           // server call.
           BaseEntityDTO dto = OLAPUtilities.getDTO(entity);
           if (dto == null)
               return null;

           // The member branch is tested first and is the only one that needs the dimension
           // resolved before the try block.
           if (dto instanceof MemberDTO) {
               MemberDTO memberDTO = (MemberDTO) dto;

               long time = 0;
               if (_debug != null) {
                 String argString = "dimType=" +
                     DebugUtil.toString(dim.getDimensionType()) +
                     ",dim=" + DebugUtil.toString(dim) +
                     ",mem=" + DebugUtil.toString(memberDTO);
                 _debug.debug("mdBean.updateMember", argString);
                 time = System.currentTimeMillis();
               }
               // Member updates and re-reads are scoped by dimension ID. The other branches
               // address their entity by its own ID alone.
               DimensionID dimId = OLAPUtilities.getId(dim);
               getMemberDelegate().updateMember(dimId, memberDTO.getID(),
                                                l10ns,
                                                null);
               // Reading the member again with defaultLocator and null options gives the caller
               // the state stored by the preceding update.
               dto = getMemberDelegate().findMember(dimId, memberDTO.getID(), defaultLocator,
                                                    null);
               if (_debug != null)
                 _debug.debugTime(time, "mdBean.updateMember");
           }
           else if (dto instanceof HierarchyDTO) {
               HierarchyDTO hierDTO = (HierarchyDTO) dto;

               long time = 0;
               if (_debug != null) {
                 String argString = "dimType=" +
                     DebugUtil.toString(dim.getDimensionType()) +
                     ",dim=" + DebugUtil.toString(dim) +
                     ",hier=" + DebugUtil.toString(hierDTO);
                 _debug.debug("mdBean.updateHierarchy", argString);
                 time = System.currentTimeMillis();
               }
               // Localizations are written by hierarchy ID with null options, and the hierarchy is
               // then read back under defaultLocator.
               getHierarchyDelegate().updateHierarchy(hierDTO.getID(), l10ns,
                                                      null);
               dto = getHierarchyDelegate().findHierarchy(hierDTO.getID(),
                       defaultLocator,
                       null);
               if (_debug != null)
                 _debug.debugTime(time, "mdBean.updateHierarchy");
           }
           else if (dto instanceof DimensionDTO) {
               DimensionDTO dimDTO = (DimensionDTO) dto;

               long time = 0;
               if (_debug != null) {
                 String argString = "dimType=" + DebugUtil.toString(dim.getDimensionType()) +
                     ",dim=" + DebugUtil.toString(dimDTO);
                 _debug.debug("mdBean.updateDimension", argString);
                 time = System.currentTimeMillis();
               }
               // The dimension branch has the same write-then-read order, keyed by the dimension
               // DTO's own ID.
               getDimensionDelegate().updateDimension(dimDTO.getID(), l10ns, null);
               dto = getDimensionDelegate().findDimension(dimDTO.getID(),
                       defaultLocator,
                       null);
               if (_debug != null)
                 _debug.debugTime(time, "mdBean.updateDimension");
           }
           else if (dto instanceof DimensionTypeDTO) {
               DimensionTypeDTO dimTypeDTO = (DimensionTypeDTO) dto;

               long time = 0;
               if (_debug != null) {
                 String argString = "dimType=" + DebugUtil.toString(dimTypeDTO);
                 _debug.debug("mdBean.updateDimensionType", argString);
                 time = System.currentTimeMillis();
               }
               // For a dimension type, the localizations are written by its ID and the type is
               // then read back under defaultLocator.
               getDimensionTypeDelegate().updateDimensionType(dimTypeDTO.getID(),
                       l10ns,
                       null);
                dto = getDimensionTypeDelegate().findDimensionType(dimTypeDTO.getID(),
                        defaultLocator,
                        null);
                if (_debug != null)
                  _debug.debugTime(time, "mdBean.updateDimensionType");
           }
           else if (dto instanceof VCubeDTO) {
               // The cube branch has no counterpart in updateEntity.
               VCubeDTO vCubeDTO = (VCubeDTO) dto;

               long time = 0;
               if (_debug != null) {
                 String argString = "vCubeDTO=" + DebugUtil.toString(vCubeDTO);
                 _debug.debug("mdBean.updateVCube", argString);
                 time = System.currentTimeMillis();
               }
               // Updates and rereads the cube by its ID, in the same order as the other branches.
               getVCubeDelegate().updateVCube(vCubeDTO.getID(),
                       l10ns,
                       null);
               dto = getVCubeDelegate().findVCube(vCubeDTO.getID(),
                       defaultLocator,
                       null);

                if (_debug != null)
                  _debug.debugTime(time, "mdBean.updateVCube");
           }
           else
               return null;

           // Reached only through one of the five branches above, returning the DTO read back
           // after the update.
           return dto;
       }
       catch (RuntimeException ex) {
           throw new OLAPException(ex,
                                   "Error updating localizations for entity: " +
                                   entity,
                                   204);
       }
   }

   /**
    * Used by every not-found catch. It keeps the NotFoundRuntimeException as the cause and sets
    * code 202, so missing objects get a different code from general failures (204).
    */
   private OLAPException toOLAPException(String message,
                                         NotFoundRuntimeException nfre) {
        return new OLAPException(nfre, message, 202);
   }

}
