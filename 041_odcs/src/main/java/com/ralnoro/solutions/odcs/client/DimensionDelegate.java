/*
 * Client-side wrapper around two remote services: a finder for reads and a manager for writes,
 * each looked up on first use and kept per instance. Most operations come in pairs: a short form
 * fills in the Locator and SecurityDTO given at construction, and a full form checks its
 * arguments, calls the service and rethrows RemoteException as ODCSRuntimeException. The get
 * methods build on the find methods and treat a null entry in their result as a missing dimension,
 * throwing NotFoundRuntimeException with its id or code. The Class objects for both service
 * lookups are cached in static fields shared by all instances.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.services.DimensionFinder;
import com.ralnoro.solutions.odcs.client.services.DimensionManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.rmi.RemoteException;
import java.sql.Timestamp;

/**
 * Delegate based client API that provides the ability to interact with the odcs DimensionManager.
 */
//JDEDOCIGNORE
public final class DimensionDelegate {

  //------------------------------------------------------------------------------------------------
  //                                        Instance Variables
  //------------------------------------------------------------------------------------------------

  private final Locator locator;
  /**
   * Default security context for the short overloads; null when built with the no-argument
   * constructor.
   */
  private final SecurityDTO security;
  /**
   * Finder and manager are resolved separately on first use, so a delegate used only for reads
   * never looks up the manager service.
   */
  private DimensionFinder finder;
  private DimensionManager manager;

  //------------------------------------------------------------------------------------------------
  //                                           Constructors
  //------------------------------------------------------------------------------------------------

  public DimensionDelegate() {
    // Both defaults are null. The short overloads then pass a null Locator and SecurityDTO, and
    // getDimensionAliases queries with a null timestamp.
    this(null, null);
  }

  public DimensionDelegate(final Locator locator, final SecurityDTO security) {
    this.locator = locator;
    this.security = security;
  }

  //================================================================================================
  //                                            Methods
  //================================================================================================

  public DimensionDTO copyDimension(final DimensionID srcDimId, final DimensionDTO dto, final CopyOptions options) {
    return copyDimension(srcDimId, dto, options, security);
  }

  public DimensionDTO copyDimension(final DimensionID srcDimId, final DimensionDTO dto, final CopyOptions options, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("srcDimId", srcDimId);
      ObjectUtil.affirmNotNull("dto", dto);
      // The dimension type id inside dto is checked too, without a label, while options is not
      // checked and may reach the manager as null.
      ObjectUtil.affirmNotNull(dto.getDimensionTypeId());
      return getManager().copyDimension(srcDimId, dto, options, security);
    } catch (RemoteException boom) {
      throw new ODCSRuntimeException(boom);
    }
  }

  public DimensionDTO createDimension(final DimensionDTO dto, final MemberDTO[] mbrs, final MemberPropertyValueDTO[][] mpvs, final CreateOptions options) {
    return createDimension(dto, mbrs, mpvs, options, security);
  }

  public DimensionDTO createDimension(final DimensionDTO dto, final MemberDTO[] mbrs, final MemberPropertyValueDTO[][] mpvs, final CreateOptions options, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("dto", dto);
      // No separate affirmNotNull precedes these checks, so how a null mbrs or mpvs array is
      // treated rests on ArrayUtil.affirmNoNulls alone.
      ArrayUtil.affirmNoNulls("mbrs", mbrs);
      ArrayUtil.affirmNoNulls("mpvs", mpvs);
      return getManager().createDimension(dto, mbrs, mpvs, options, security);
    } catch (RemoteException boom) {
      throw new ODCSRuntimeException(boom);
    }
  }

  public DimensionDTO createDimensionAlias(final DimensionID aliasDimId, final DimensionDTO dimToAlias, final CreateOptions options) {
    return createDimensionAlias(aliasDimId, dimToAlias, options, security);
  }

  public DimensionDTO createDimensionAlias(final DimensionID aliasDimId, final DimensionDTO dimToAlias, final CreateOptions options, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("aliasId", aliasDimId);
      ObjectUtil.affirmNotNull("dim", dimToAlias);
      return getManager().createDimensionAlias(aliasDimId, dimToAlias, options, security);
    } catch (RemoteException boom) {
      throw new ODCSRuntimeException(boom);
    }
  }

  public void deleteDimension(final DimensionID dimId, final DeleteOptions options) {
    deleteDimension(dimId, options, security);
  }

  public void deleteDimension(final DimensionID dimId, final DeleteOptions options, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("dimId", dimId);
      getManager().deleteDimension(dimId, options, security);
    } catch (RemoteException boom) {
      throw new ODCSRuntimeException(boom);
    }
  }

  /**
   * Find a Dimension.
   */

  public DimensionDTO findDimension(final DimensionID dimId) {
    return findDimension(dimId, locator, security);
  }

  /**
   * Find a Dimension.
   */

  public DimensionDTO findDimension(final DimensionID dimId, final Locator locator, final SecurityDTO security) {
    // The id is wrapped in a one-element array, and whatever the finder puts in slot 0, null
    // included, is returned unchanged; getDimension is the variant that rejects null.
    return findDimensions(new DimensionID[]{dimId}, locator, security)[0];
  }

  /**
   * Find a Dimension.
   */

  public DimensionDTO findDimension(final String code) {
    return findDimension(code, locator, security);
  }

  /**
   * Find a Dimension.
   */

  public DimensionDTO findDimension(final String code, final Locator locator, final SecurityDTO security) {
    DimensionDTO[] dims = findDimensions(new String[]{code}, locator, security);
    // Unlike the id lookup, the code-based result is guarded for length zero, so an empty array
    // yields null instead of an index error.
    return dims.length == 0
      ? null
      : dims[0];
  }

  /**
   * Find one or more Dimensions.
   */

  public DimensionDTO[] findDimensions(final DimensionID[] dimIds) {
    return findDimensions(dimIds, locator, security);
  }

  /**
   * Find one or more Dimensions.
   */

  public DimensionDTO[] findDimensions(final DimensionID[] dimIds, final Locator locator, final SecurityDTO security) {
    try {
      // Both checks run inside the try, before the finder is looked up: the first covers a null
      // array, the second null elements, as in {id1, null}.
      ObjectUtil.affirmNotNull("dimIds", dimIds);
      ArrayUtil.affirmNoNulls("dimIds", dimIds);
      return getFinder().findDimensions(dimIds, locator, security);
    } catch (RemoteException boom) {
      throw new ODCSRuntimeException(boom);
    }
  }

  /**
   * Find one or more Dimensions.
   */

  public DimensionDTO[] findDimensions(final String[] codes) {
    return findDimensions(codes, locator, security);
  }

  /**
   * Find one or more Dimensions.
   */

  public DimensionDTO[] findDimensions(final String[] codes, final Locator locator, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("codes", codes);
      ArrayUtil.affirmNoNulls("codes", codes);
      // Codes go to a different finder method than ids; the Locator and SecurityDTO are passed on
      // unchecked.
      return getFinder().findDimensionsByCode(codes, locator, security);
    } catch (RemoteException boom) {
      throw new ODCSRuntimeException(boom);
    }
  }

  /**
   * Get a Dimension.
   */

  public DimensionDTO getDimension(final DimensionID dimId) {
    return getDimension(dimId, locator, security);
  }

  /**
   * Get a Dimension.
   */

  public DimensionDTO getDimension(final DimensionID dimId, final Locator locator, final SecurityDTO security) {
    DimensionDTO dim = findDimension(dimId, locator, security);
    if (dim == null) {
      // The exception is labelled with the id's string form, so a caller can tell which dimension
      // was missing.
      throw new NotFoundRuntimeException(dimId.toString());
    }
    return dim;
  }

  /**
   * Get a Dimension.
   */

  public DimensionDTO getDimension(final String code) {
    return getDimension(code, locator, security);
  }

  /**
   * Get a Dimension.
   */

  public DimensionDTO getDimension(final String code, final Locator locator, final SecurityDTO security) {
    // Reuses the array form, so a missing code throws NotFoundRuntimeException carrying that code
    // before the one-element result is unwrapped.
    return getDimensions(new String[]{code}, locator, security)[0];
  }

  public DimensionID[] getDimensionAliases(final DimensionID dimId) {
    return getDimensionAliases(dimId, security);
  }

  public DimensionID[] getDimensionAliases(final DimensionID dimId, final SecurityDTO security) {
    // Only the locator's timestamp is used for alias queries. Without a locator the query runs
    // with a null timestamp, and the rest of the locator is never passed.
    return getDimensionAliases(dimId, locator == null ? null : locator.getTimestamp(), security);
  }

  public DimensionID[] getDimensionAliases(final DimensionID dimId, final Timestamp timestamp) {
    return getDimensionAliases(dimId, timestamp, security);
  }

  public DimensionID[] getDimensionAliases(final DimensionID dimId, final Timestamp timestamp, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("dimId", dimId);
      return getFinder().getDimensionAliases(dimId, timestamp, security);
    } catch (RemoteException boom) {
      throw new ODCSRuntimeException(boom);
    }
  }

  /**
   * Get all the Dimensions.
   */

  public DimensionDTO[] getDimensions() {
    return getDimensions(locator, security);
  }

  public Localization[] getLocalizations(final DimensionID dimId, final LocaleID[] localeIds) {
    // This method has no overload taking a SecurityDTO, so it always uses the instance's. The
    // dimId check sits outside the try yet still runs before the finder lookup. localeIds is
    // passed through without checks.
    ObjectUtil.affirmNotNull("dimId", dimId);
    try {
      return getFinder().getLocalizations(dimId, localeIds, security);
    } catch (RemoteException boom) {
      throw new ODCSRuntimeException(boom);
    }
  }

  /**
   * Get one or more Dimensions
   * 
   * @throws NotFoundRuntimeException if any of the Dimensions do not exist
   */

  public DimensionDTO[] getDimensions(final DimensionID[] dimIds) {
    return getDimensions(dimIds, locator, security);
  }

  /**
   * Get one or more Dimensions.
   */

  public DimensionDTO[] getDimensions(final DimensionID[] dimIds, final Locator locator, final SecurityDTO security) {
    DimensionDTO[] dims = findDimensions(dimIds, locator, security);
    // indexOfNull gives the position of the first null result, or a negative value when every
    // dimension was found. The index is applied to dimIds, relying on results matching input
    // order: ids {A, B, C} with B absent gives index 1, and the exception names B.
    int index = ArrayUtil.indexOfNull(dims);
    if (index >= 0) {
      throw new NotFoundRuntimeException(dimIds[index].toString());
    }
    return dims;
  }

  /**
   * Get the Dimensions for a specified type.
   */

  public DimensionDTO[] getDimensions(final DimensionTypeID dimTypeId) {
    return getDimensions(dimTypeId, locator, security);
  }

  /**
   * Get the Dimensions for a specified type.
   */

  public DimensionDTO[] getDimensions(final DimensionTypeID dimTypeId, final Locator locator, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("dimTypeId", dimTypeId);
      return getFinder().getDimensions(dimTypeId, locator, security);
    } catch (RemoteException boom) {
      throw new ODCSRuntimeException(boom);
    }
  }

  /**
   * Get all the Dimensions.
   */

  public DimensionDTO[] getDimensions(final Locator locator, final SecurityDTO security) {
    try {
      // No argument checks: a null locator or security is handed to the finder as is.
      return getFinder().getDimensions(locator, security);
    } catch (RemoteException boom) {
      throw new ODCSRuntimeException(boom);
    }
  }

  /**
   * Get one or more Dimensions.
   * 
   * @throws NotFoundRuntimeException if any of the Dimensions do not exist
   */

  public DimensionDTO[] getDimensions(final String[] codes) {
    return getDimensions(codes, locator, security);
  }

  /**
   * Get one or more Dimensions.
   * 
   * @throws NotFoundRuntimeException if any of the Dimensions do not exist
   */

  public DimensionDTO[] getDimensions(final String[] codes, final Locator locator, final SecurityDTO security) {
    DimensionDTO[] dims = findDimensions(codes, locator, security);
    // Same scheme as the id version, but the exception carries the code string directly. For
    // example, codes {"x", "y"} with "y" missing gives index 1 and names "y".
    int index = ArrayUtil.indexOfNull(dims);
    if (index >= 0) {
      throw new NotFoundRuntimeException(codes[index]);
    }
    return dims;
  }

  //================================================================================================
  //                                       Static Methods
  //================================================================================================

  static Class loadClass(final String name) {
    try {
      // Same conversion as elsewhere: a missing class surfaces as NoClassDefFoundError with only
      // the message kept.
      return Class.forName(name);
    } catch (ClassNotFoundException boom) {
      /* %BranchCoverageIgnore% */
      throw new NoClassDefFoundError(boom.getMessage());
    }
  }

  //================================================================================================
  //                                      Helper Methods
  //================================================================================================

  //------------------------------------------------------------------------------------------------
  //                                    Accessors and Mutators
  //------------------------------------------------------------------------------------------------

  private DimensionFinder getFinder() {
    if (finder == null) {
      // The static Class is filled once and shared by every delegate, yet each instance still
      // makes its own getService call and keeps the result.
      finder =
        (DimensionFinder) ServicesUtils.getService(
          (dimensionFinderClass == null)
            ? (dimensionFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionFinder"))
            : dimensionFinderClass
        );
    }
    return finder;
  }

  private DimensionManager getManager() {
    if (manager == null) {
      // Resolved only when a write operation first runs, using the same static-cache pattern as
      // getFinder.
      manager =
        (DimensionManager) ServicesUtils.getService(
          (dimensionManagerClass == null)
            ? (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionManager"))
            : dimensionManagerClass
        );
    }
    return manager;
  }

  //------------------------------------------------------------------------------------------------
  //                                  Other Non-Lifecycle Methods
  //------------------------------------------------------------------------------------------------

  public void updateDimension(final DimensionID dimId, final Localization[] localizations, final UpdateOptions options) {
    ObjectUtil.affirmNotNull("dimId", dimId);
    // The localizations must be non-empty with no null entries. These checks and the dimId check
    // run before the try, so any failure comes before the manager is looked up. Only the
    // instance's security is used here.
    ArrayUtil.affirmNoNulls("l10ns", localizations);
    ArrayUtil.affirmNotEmpty("l10ns", localizations);
    try {
      getManager().updateDimension(dimId, localizations, options, security);
    } catch (RemoteException boom) {
      throw new ODCSRuntimeException(boom);
    }
  }

  public DimensionDTO updateDimension(final DimensionDTO dto, final UpdateOptions options) {
    return updateDimension(dto, options, security);
  }

  public DimensionDTO updateDimension(final DimensionDTO dto, final UpdateOptions options, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("dto", dto);
      // Returns the manager's result, unlike the localization variant, which returns nothing.
      return getManager().updateDimension(dto, options, security);
    } catch (RemoteException boom) {
      throw new ODCSRuntimeException(boom);
    }
  }

  //================================================================================================
  //                                            Fields
  //================================================================================================

  static Class dimensionFinderClass;
  /**
   * Cached Class objects for the two service lookups. Being static and package-visible, they are
   * shared by every instance and reachable from this package.
   */
  static Class dimensionManagerClass;

}
