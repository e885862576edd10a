/*
 * Client-side wrapper around the remote exchange-rate services, covering exchange-rate types (as
 * MemberDTOs), individual rates, rate sets and rate groups. Writes go to an ExchangeRateManager
 * and reads to an ExchangeRateFinder; both are resolved lazily on first use and then kept for the
 * life of the instance. Most operations come as a family of overloads. Short forms fill in the
 * locator and security held by the instance, single-item forms wrap their argument in a
 * one-element array, and the bulk form checks its arguments and then calls the service. A
 * RemoteException is rethrown as ODCSRuntimeException, and each get-by-id or get-by-code method
 * builds on its find counterpart by turning a null result slot into NotFoundRuntimeException.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder;
import com.ralnoro.solutions.odcs.client.services.ExchangeRateManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.rmi.RemoteException;
import java.util.Collection;

/**
 * Holds a default locator and security context fixed at construction, plus service stubs cached
 * per instance. Every convenience overload reads the two final fields, so one instance carries the
 * same context through all the calls made on it.
 */
public final class ExchangeRateDelegate {
  /**
   * Security context forwarded by every overload that takes no SecurityDTO argument. After the
   * no-argument constructor it is null, and that null is what reaches the services.
   */
  private final SecurityDTO security;
  /**
   * Default Locator used only by read overloads that take none. No create, update, copy or delete
   * method passes a locator on.
   */
  private final Locator locator;
  /**
   * Manager stub used for all writes. getMngr fills it on first use and keeps it for later calls
   * on this instance.
   */
  private ExchangeRateManager mngr;
  /**
   * Finder stub used for all reads. getFinder fills it lazily in the same way getMngr fills the
   * manager stub.
   */
  private ExchangeRateFinder fndr;

  /**
   * Creates a delegate with neither a default locator nor security, so the short overloads forward
   * nulls. Callers who need a context use the two-argument constructor or the overloads that take
   * one explicitly.
   */
  public ExchangeRateDelegate() {
    this(null, null);
  }

  /**
   * Only stores the defaults. No service lookup happens here, so construction cannot fail on an
   * unavailable service; that failure surfaces on the first operation instead.
   */
  public ExchangeRateDelegate(final Locator locator, final SecurityDTO security) {
    this.locator = locator;
    this.security = security;
  }

  public void importExchangeRates(final ExchangeRateSetID setId, final String publicCode, final CreateOptions options) {
    this.importExchangeRates(setId, publicCode, options, this.security);
  }

  /**
   * Unlike most bulk methods, no argument checks run here: setId, publicCode and options go
   * straight to the manager.
   */
  public void importExchangeRates(final ExchangeRateSetID setId, final String publicCode, final CreateOptions options, final SecurityDTO security) {
    try {
      this.getMngr().importExchangeRates(setId, publicCode, options, security);
    }
    catch (final RemoteException e) {
      // Wrapping keeps RemoteException out of the public signatures, so no public method of this
      // class declares a checked exception; other runtime exceptions pass through as thrown.
      throw new ODCSRuntimeException(e);
    }
  }

  public void deleteExchangeRates(final ExchangeRateSetID setId, final String publicCode, final DeleteOptions options) {
    this.deleteExchangeRates(setId, publicCode, options, this.security);
  }

  /**
   * Deletes by set and public code. Two other deleteExchangeRates overloads exist, one taking an
   * ExchangeRateDTO array and one taking type and time members; only their parameter types tell
   * them apart.
   */
  public void deleteExchangeRates(final ExchangeRateSetID setId, final String publicCode, final DeleteOptions options, final SecurityDTO security) {
    try {
      this.getMngr().deleteExchangeRates(setId, publicCode, options, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }

  public MemberDTO createExchangeRateType(final MemberDTO dto, final CreateOptions options) {
    return this.createExchangeRateType(dto, options, this.security);
  }

  public MemberDTO createExchangeRateType(final MemberDTO dto, final CreateOptions options, final SecurityDTO security) {
    // Wraps dto in a one-element array so it passes the same checks as the bulk path. A null dto
    // is therefore rejected by ArrayUtil.affirmNoNulls inside createExchangeRateTypes, not here.
    final MemberDTO[] dtos = this.createExchangeRateTypes(new MemberDTO[]{ dto }, options, security);
    // Returns slot 0 of the manager's answer, or null when the manager returns null. A one-element
    // request is treated as yielding at least one element.
    return dtos == null ? null : dtos[0];
  }

  public MemberDTO[] createExchangeRateTypes(final MemberDTO[] dtos, final CreateOptions options) {
    return this.createExchangeRateTypes(dtos, options, this.security);
  }

  public MemberDTO[] createExchangeRateTypes(final MemberDTO[] dtos, final CreateOptions options, final SecurityDTO security) {
    try {
      // The checks sit inside the try, but only RemoteException is caught, so whatever the affirm
      // helpers throw reaches the caller unwrapped. They run before getMngr, so bad input is
      // rejected before any service lookup.
      ObjectUtil.affirmNotNull("dtos", dtos);
      ArrayUtil.affirmNoNulls("dtos", dtos);
      return this.getMngr().createExchangeRateTypes(dtos, options, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }

  public MemberDTO updateExchangeRateType(final MemberDTO dto, final UpdateOptions options) {
    return this.updateExchangeRateType(dto, options, this.security);
  }

  public MemberDTO updateExchangeRateType(final MemberDTO dto, final UpdateOptions options, final SecurityDTO security) {
    // Same one-element wrapping as createExchangeRateType: a null answer gives null, otherwise
    // slot 0 is returned.
    final MemberDTO[] dtos = this.updateExchangeRateTypes(new MemberDTO[]{ dto }, options, security);
    return dtos == null ? null : dtos[0];
  }

  public MemberDTO[] updateExchangeRateTypes(final MemberDTO[] dtos, final UpdateOptions options) {
    return this.updateExchangeRateTypes(dtos, options, this.security);
  }

  public MemberDTO[] updateExchangeRateTypes(final MemberDTO[] dtos, final UpdateOptions options, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("dtos", dtos);
      ArrayUtil.affirmNoNulls("dtos", dtos);
      // Returns the manager's array as-is. Each entry's relation to the input array is whatever
      // the manager defines.
      return this.getMngr().updateExchangeRateTypes(dtos, options, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }

  public void deleteExchangeRateType(final MemberID xRateTypeMbrId, final DeleteOptions options) {
    this.deleteExchangeRateType(xRateTypeMbrId, options, this.security);
  }

  public void deleteExchangeRateType(final MemberID xRateTypeMbrId, final DeleteOptions options, final SecurityDTO security) {
    // A null id becomes a null array entry and is rejected by the no-nulls check in the bulk
    // overload.
    this.deleteExchangeRateTypes(new MemberID[]{ xRateTypeMbrId }, options, security);
  }

  public void deleteExchangeRateTypes(final MemberID[] xRateTypeMbrIds, final DeleteOptions options) {
    this.deleteExchangeRateTypes(xRateTypeMbrIds, options, this.security);
  }

  public void deleteExchangeRateTypes(final MemberID[] xRateTypeMbrIds, final DeleteOptions options, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("xrateTypeMbrIds", xRateTypeMbrIds);
      ArrayUtil.affirmNoNulls("xrateTypeMbrIds", xRateTypeMbrIds);
      this.getMngr().deleteExchangeRateTypes(xRateTypeMbrIds, options, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }

  public MemberDTO getExchangeRateType(final MemberID xRateTypeMbrId) {
    return this.getExchangeRateType(xRateTypeMbrId, this.locator, this.security);
  }

  public MemberDTO getExchangeRateType(final MemberID xRateTypeMbrId, final Locator locator, final SecurityDTO security) {
    // Goes through getExchangeRateTypes, so a missing type raises NotFoundRuntimeException naming
    // the id. findExchangeRateType is the variant that passes a null slot through instead.
    return this.getExchangeRateTypes(new MemberID[]{ xRateTypeMbrId }, locator, security)[0];
  }
  
  public MemberDTO[] findExchangeRateTypes(final MemberID[] xRateTypeMbrIds) {
    return this.findExchangeRateTypes(xRateTypeMbrIds, this.locator, this.security);
  }
  
  /**
   * Single-id form: delegates to findExchangeRateType with the instance locator and security and
   * returns one DTO, which may be null.
   */
  public MemberDTO findExchangeRateTypes(final MemberID xRateTypeMbrId) {
    return this.findExchangeRateType(xRateTypeMbrId, this.locator, this.security);
  }
  
  public MemberDTO findExchangeRateType(final MemberID xRateTypeMbrId, final Locator locator, final SecurityDTO security) {
    // Returns slot 0 of the finder's reply unchanged, null included. Only the get methods turn a
    // null slot into an exception.
    return findExchangeRateTypes(new MemberID[]{ xRateTypeMbrId }, locator, security)[0];
  }
  
  /**
   * Base of the by-id lookups: both find overloads and getExchangeRateTypes by id end here.
   * Results come back exactly as the finder returns them.
   */
  public MemberDTO[] findExchangeRateTypes(final MemberID[] mbrIds, final Locator locator, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("mbrIds", mbrIds);
      ArrayUtil.affirmNoNulls("mbrIds", mbrIds);
      return this.getFinder().findExchangeRateTypes(mbrIds, locator, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }

  public MemberDTO[] getExchangeRateTypes(final MemberID[] xRateTypeMbrIds) {
    return this.getExchangeRateTypes(xRateTypeMbrIds, this.locator, this.security);
  }

  public MemberDTO[] getExchangeRateTypes(final MemberID[] xRateTypeMbrIds, final Locator locator, final SecurityDTO security) {
    // Find first, then scan for a null. The code treats the finder's array as parallel to the ids,
    // so the first null slot names the id to report. Example: ids {A, B, C} answered {x, null, y}
    // gives indexOfNull 1, and the exception carries B.toString(). A negative index means no slot
    // was null, and the array is returned.
    final MemberDTO[] mbrs = this.findExchangeRateTypes(xRateTypeMbrIds, locator, security);
    final int index = ArrayUtil.indexOfNull(mbrs);
    if (index >= 0) {  
      throw new NotFoundRuntimeException(xRateTypeMbrIds[index].toString());
    }
    return mbrs;
  }
  
  public MemberDTO getExchangeRateType(final String xRateTypeCode) {
    return this.getExchangeRateType(xRateTypeCode, this.locator, this.security);
  }

  public MemberDTO getExchangeRateType(final String xRateTypeCode, final Locator locator, final SecurityDTO security) {
    return this.getExchangeRateTypes(new String[]{ xRateTypeCode }, locator, security)[0];
  }

  public MemberDTO[] getExchangeRateTypes(final String[] xRateTypeCodes) {
    return this.getExchangeRateTypes(xRateTypeCodes, this.locator, this.security);
  }

  public MemberDTO[] getExchangeRateTypes(final String[] xRateTypeCodes, final Locator locator, final SecurityDTO security) {
    // Checked here as well as in findExchangeRateTypes. The not-found message below uses the code
    // string itself rather than a toString() of an id object.
    ArrayUtil.affirmNoNulls(xRateTypeCodes);
    final MemberDTO[] mbrs = this.findExchangeRateTypes(xRateTypeCodes, locator, security);
    final int index = ArrayUtil.indexOfNull(mbrs);
    if (index >= 0) {
      throw new NotFoundRuntimeException(xRateTypeCodes[index]);
    }
    return mbrs;
  }

  public MemberDTO findExchangeRateType(final String xRateTypeCode) {
    return this.findExchangeRateType(xRateTypeCode, this.locator, this.security);
  }

  public MemberDTO findExchangeRateType(final String xRateTypeCode, final Locator locator, final SecurityDTO security) {
    // By-code single lookup: wraps the code, asks the finder and returns slot 0, which may be
    // null.
    return this.findExchangeRateTypes(new String[]{ xRateTypeCode }, locator, security)[0];
  }
  
  public MemberDTO[] findExchangeRateTypes(final String[] xRateTypeCodes) {
    return this.findExchangeRateTypes(xRateTypeCodes, this.locator, this.security);
  }
  
  public MemberDTO[] findExchangeRateTypes(final String[] codes, final Locator locator, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("codes", codes);
      ArrayUtil.affirmNoNulls("codes", codes);
      // Same finder method name as the id variant; the String[] argument selects the by-code
      // overload.
      return this.getFinder().findExchangeRateTypes(codes, locator, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }
  
  public MemberDTO[] getExchangeRateTypes() {
    return this.getExchangeRateTypes(this.locator, this.security);
  }
  
  public MemberDTO[] getExchangeRateTypes(final Locator locator, final SecurityDTO security) {
    try {
      // Returns the finder's full list of types for the given locator and security. Nothing is
      // filtered or null-checked here.
      return this.getFinder().getExchangeRateTypes(locator, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }

  public ExchangeRateDTO createExchangeRate(final ExchangeRateSetID xRateSetId, final ExchangeRateDTO dto, final CreateOptions options) {
    return this.createExchangeRate(xRateSetId, dto, options, this.security);
  }

  public ExchangeRateDTO createExchangeRate(final ExchangeRateSetID xRateSetId, final ExchangeRateDTO dto, final CreateOptions options, final SecurityDTO security) {
    // Set id and rate are passed on unchanged. A null dto becomes an array entry judged by
    // DTO.affirmValid in the bulk method.
    final ExchangeRateDTO[] dtos = this.createExchangeRates(xRateSetId, new ExchangeRateDTO[]{ dto }, options, security);
    return dtos == null ? null : dtos[0];
  }

  public ExchangeRateDTO[] createExchangeRates(final ExchangeRateSetID setId, final ExchangeRateDTO[] dtos, final CreateOptions options) {
    return this.createExchangeRates(setId, dtos, options, this.security);
  }

  public ExchangeRateDTO[] createExchangeRates(final ExchangeRateSetID setId, final ExchangeRateDTO[] xrates, final CreateOptions options, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("setId", setId);
      ObjectUtil.affirmNotNull("xrates", xrates);
      // setId and the array itself must be non-null. The entries are judged by DTO.affirmValid
      // rather than affirmNoNulls, so what counts as acceptable depends on that helper.
      DTO.affirmValid(xrates);
      return this.getMngr().createExchangeRates(setId, xrates, options, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }

  public ExchangeRateDTO[] createExchangeRates(final ExchangeRateSetID setId, final Collection xrates, final CreateOptions options) {
    return this.createExchangeRates(setId, xrates, options, this.security);
  }

  public ExchangeRateDTO[] createExchangeRates(final ExchangeRateSetID setId, final Collection xrates, final CreateOptions options, final SecurityDTO security) {
    // Converts the raw Collection to an exactly sized array, so toArray fills that array in place.
    // Every element must be an ExchangeRateDTO, or toArray throws ArrayStoreException. A null
    // collection fails with NullPointerException on size(), before any affirm check.
    final ExchangeRateDTO[] dtos = new ExchangeRateDTO[xrates.size()];
    xrates.toArray(dtos);
    return this.createExchangeRates(setId, dtos, options, security);
  }

  /**
   * No overload takes a SecurityDTO, so this always uses the instance security. Neither argument
   * is checked before it reaches the manager.
   */
  public void setExchangeRates(final ExchangeRateSetID xRateSetId, final ExchangeRateDTO[] xrates) {
    try {
      this.getMngr().setExchangeRates(xRateSetId, xrates, this.security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }

  public ExchangeRateSetDTO createExchangeRateSet(final ExchangeRateSetDTO dto, final CreateOptions options) {
    return this.createExchangeRateSet(dto, options, this.security);
  }

  public ExchangeRateSetDTO createExchangeRateSet(final ExchangeRateSetDTO dto, final CreateOptions options, final SecurityDTO security) {
    final ExchangeRateSetDTO[] dtos = this.createExchangeRateSets(new ExchangeRateSetDTO[]{ dto }, options, security);
    return dtos == null ? null : dtos[0];
  }

  public ExchangeRateSetDTO[] createExchangeRateSets(final ExchangeRateSetDTO[] xrateSets, final CreateOptions options) {
    return this.createExchangeRateSets(xrateSets, options, this.security);
  }

  public ExchangeRateSetDTO[] createExchangeRateSets(final ExchangeRateSetDTO[] xrateSets, final CreateOptions options, final SecurityDTO security) {
    // Delegates with null in place of the per-set rate arrays.
    return this.createExchangeRateSets(xrateSets, null, options, security);
  }
  
  /**
   * dtos is a two-dimensional rate array passed through unchecked; the three-argument overload
   * sends null here. Only the sets array is validated, by null check and DTO.affirmValid.
   */
  public ExchangeRateSetDTO[] createExchangeRateSets(final ExchangeRateSetDTO[] xrateSets, final ExchangeRateDTO[][] dtos, final CreateOptions options, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("xrateSets", xrateSets);
      DTO.affirmValid(xrateSets);
      return this.getMngr().createExchangeRateSets(xrateSets, dtos, options, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }

  public ExchangeRateGroupDTO createExchangeRateGroup(final ExchangeRateGroupDTO dto, final CreateOptions options) {
    return this.createExchangeRateGroup(dto, options, this.security);
  }

  public ExchangeRateGroupDTO createExchangeRateGroup(final ExchangeRateGroupDTO dto, final CreateOptions options, final SecurityDTO security) {
    final ExchangeRateGroupDTO[] dtos = this.createExchangeRateGroups(new ExchangeRateGroupDTO[]{ dto }, options, security);
    return dtos == null ? null : dtos[0];
  }

  public ExchangeRateGroupDTO[] createExchangeRateGroups(final ExchangeRateGroupDTO[] dtos, final CreateOptions options) {
    return this.createExchangeRateGroups(dtos, options, this.security);
  }

  public ExchangeRateGroupDTO[] createExchangeRateGroups(final ExchangeRateGroupDTO[] dtos, final CreateOptions options, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("xrateGroups", dtos);
      ArrayUtil.affirmNoNulls("xrateGroups", dtos);
      return this.getMngr().createExchangeRateGroups(dtos, options, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }

  /**
   * Creates one group together with its sets and rates in a single manager call. group and sets
   * must be non-null, but neither the entries of sets nor xrates are checked here.
   */
  public ExchangeRateGroupDTO createExchangeRateGroup(final ExchangeRateGroupDTO dto, final ExchangeRateSetDTO[] sets, final ExchangeRateDTO[][] xrates, final CreateOptions options, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("group", dto);
      ObjectUtil.affirmNotNull("sets", sets);
      return this.getMngr().createExchangeRateGroup(dto, sets, xrates, options, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }
  
  public void copyExchangeRates(final ExchangeRateSetID srcId, final ExchangeRateSetID tgtId) {
    this.copyExchangeRates(srcId, tgtId, this.security);
  }
  
  public void copyExchangeRates(final ExchangeRateSetID srcId, final ExchangeRateSetID tgtId, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("srcXrateSetId", srcId);
      ObjectUtil.affirmNotNull("tgtXrateSetId", tgtId);
      // A copy from a set to itself is refused before any remote call, with
      // IllegalArgumentException, which the RemoteException catch does not wrap. equals decides
      // sameness, so two distinct ExchangeRateSetID objects that compare equal are rejected too.
      if(srcId.equals(tgtId)) {
        throw new IllegalArgumentException("the tgtSetId is the srcSetId");
      }
      // The manager's third parameter always receives null from this delegate; neither
      // copyExchangeRates overload lets the caller supply it.
      this.getMngr().copyExchangeRates(srcId, tgtId, null, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }
  
  public String[] getExchangeRateGroupCodes() {
    try {
      // Uses only the instance security; no overload takes a SecurityDTO.
      return this.getFinder().getXRateGroupCodes(this.security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }
  
  public ExchangeRateGroupDTO copyExchangeRateGroup(final ExchangeRateGroupID srcId, final ExchangeRateGroupDTO dto, final CopyOptions options) {
    return this.copyExchangeRateGroup(srcId, dto, options, this.security);
  }
  
  public ExchangeRateGroupDTO copyExchangeRateGroup(final ExchangeRateGroupID srcId, final ExchangeRateGroupDTO dto, final CopyOptions options, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("srcId", srcId);
      ObjectUtil.affirmNotNull("tgt", dto);
      // Copies the group srcId into the target described by dto and returns the manager's result.
      // options is passed through unchecked and may be null.
      return this.getMngr().copyExchangeRateGroup(srcId, dto, options, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }
  
  public ExchangeRateDTO updateExchangeRate(final ExchangeRateSetID xRateSetId, final ExchangeRateDTO dto, final UpdateOptions options) {
    return this.updateExchangeRate(xRateSetId, dto, options, this.security);
  }
  
  public ExchangeRateDTO updateExchangeRate(final ExchangeRateSetID xRateSetId, final ExchangeRateDTO dto, final UpdateOptions options, final SecurityDTO security) {
    final ExchangeRateDTO[] dtos = this.updateExchangeRates(xRateSetId, new ExchangeRateDTO[]{ dto }, options, security);
    return dtos == null ? null : dtos[0];
  }
  
  public ExchangeRateDTO[] updateExchangeRates(final ExchangeRateSetID xRateSetId, final ExchangeRateDTO[] dtos, final UpdateOptions options) {
    return this.updateExchangeRates(xRateSetId, dtos, options, this.security);
  }

  public ExchangeRateDTO[] updateExchangeRates(final ExchangeRateSetID xRateSetId, final ExchangeRateDTO[] dtos, final UpdateOptions options, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("setId", xRateSetId);
      ObjectUtil.affirmNotNull("xrates", dtos);
      DTO.affirmValid(dtos);
      // The manager call's outcome is not used; the method hands back the caller's own array, so
      // any change the service makes is only visible if it changes these same objects.
      this.getMngr().updateExchangeRates(xRateSetId, dtos, options, security);
      return dtos;
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }
  
  public ExchangeRateSetDTO updateExchangeRateSet(final ExchangeRateSetDTO dto, final UpdateOptions options) {
    return this.updateExchangeRateSet(dto, options, this.security);
  }

  public ExchangeRateSetDTO updateExchangeRateSet(final ExchangeRateSetDTO dto, final UpdateOptions options, final SecurityDTO security) {
    final ExchangeRateSetDTO[] dtos = this.updateExchangeRateSets(new ExchangeRateSetDTO[]{ dto }, options, security);
    // Same one-element pattern: null answer gives null, otherwise slot 0.
    return dtos == null ? null : dtos[0];
  }
  
  public ExchangeRateSetDTO[] updateExchangeRateSets(final ExchangeRateSetDTO[] dtos, final UpdateOptions options) {
    return this.updateExchangeRateSets(dtos, options, this.security);
  }

  public ExchangeRateSetDTO[] updateExchangeRateSets(final ExchangeRateSetDTO[] dtos, final UpdateOptions options, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("xrateSets", dtos);
      ArrayUtil.affirmNoNulls("xrateSets", dtos);
      // Sets are checked only for null entries here, whereas createExchangeRateSets uses
      // DTO.affirmValid.
      return this.getMngr().updateExchangeRateSets(dtos, options, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }
  
  public ExchangeRateGroupDTO updateExchangeRateGroup(final ExchangeRateGroupDTO dto, final UpdateOptions options) {
    return this.updateExchangeRateGroup(dto, options, this.security);
  }
  
  public ExchangeRateGroupDTO updateExchangeRateGroup(final ExchangeRateGroupDTO dto, final UpdateOptions options, final SecurityDTO security) {
    final ExchangeRateGroupDTO[] dtos = this.updateExchangeRateGroups(new ExchangeRateGroupDTO[]{ dto }, options, security);
    // Same one-element pattern: null answer gives null, otherwise slot 0.
    return dtos == null ? null : dtos[0];
  }

  public ExchangeRateGroupDTO[] updateExchangeRateGroups(final ExchangeRateGroupDTO[] dtos, final UpdateOptions options) {
    return this.updateExchangeRateGroups(dtos, options, this.security);
  }

  public ExchangeRateGroupDTO[] updateExchangeRateGroups(final ExchangeRateGroupDTO[] dtos, final UpdateOptions options, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("xrateGroups", dtos);
      ArrayUtil.affirmNoNulls("xrateGroups", dtos);
      return this.getMngr().updateExchangeRateGroups(dtos, options, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }

  public void deleteExchangeRate(final ExchangeRateSetID xRateSetId, final ExchangeRateDTO rate, final DeleteOptions options) {
    this.deleteExchangeRate(xRateSetId, rate, options, this.security);
  }

  public void deleteExchangeRate(final ExchangeRateSetID xRateSetId, final ExchangeRateDTO rate, final DeleteOptions options, final SecurityDTO security) {
    // Forwards to the ExchangeRateDTO-array overload of deleteExchangeRates, not the one taking a
    // public code. A null rate is rejected there by affirmNoNulls.
    this.deleteExchangeRates(xRateSetId, new ExchangeRateDTO[]{ rate }, options, security);
  }
  
  public void deleteExchangeRates(final ExchangeRateSetID xRateSetId, final ExchangeRateDTO[] xrates, final DeleteOptions options) {
    this.deleteExchangeRates(xRateSetId, xrates, options, this.security);
  }
  
  public void deleteExchangeRates(final ExchangeRateSetID xRateSetId, final ExchangeRateDTO[] xrates, final DeleteOptions options, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("xrateSetId", xRateSetId);
      ObjectUtil.affirmNotNull("xrates", xrates);
      ArrayUtil.affirmNoNulls("xrates", xrates);
      this.getMngr().deleteExchangeRates(xRateSetId, xrates, options, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }

  public void deleteExchangeRates(final ExchangeRateSetID xRateSetId, final MemberID xRateTypeMbrId, final MemberID timeMbrId, final DeleteOptions options) {
    this.deleteExchangeRates(xRateSetId, xRateTypeMbrId, timeMbrId, options, this.security);
  }

  public void deleteExchangeRates(final ExchangeRateSetID xRateSetId, final MemberID xRateTypeMbrId, final MemberID timeMbrId, final DeleteOptions options, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("xrateSetId", xRateSetId);
      ObjectUtil.affirmNotNull("xrateTypeMbrId", xRateTypeMbrId);
      ObjectUtil.affirmNotNull("timeMbrId", timeMbrId);
      // Deletes by coordinates: all three ids must be non-null, and options is passed through as
      // given.
      this.getMngr().deleteExchangeRates(xRateSetId, xRateTypeMbrId, timeMbrId, options, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }

  public void deleteExchangeRateSet(final ExchangeRateSetID xRateSetId, final DeleteOptions options) {
    this.deleteExchangeRateSet(xRateSetId, options, this.security);
  }

  public void deleteExchangeRateSet(final ExchangeRateSetID xRateSetId, final DeleteOptions options, final SecurityDTO security) {
    // Wraps the id, so a null id fails the no-nulls check in deleteExchangeRateSets.
    this.deleteExchangeRateSets(new ExchangeRateSetID[]{ xRateSetId }, options, security);
  }

  public void deleteExchangeRateSets(final ExchangeRateSetID[] xRateSetIds, final DeleteOptions options) {
    this.deleteExchangeRateSets(xRateSetIds, options, this.security);
  }

  public void deleteExchangeRateSets(final ExchangeRateSetID[] xRateSetIds, final DeleteOptions options, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("xrateSetIds", xRateSetIds);
      ArrayUtil.affirmNoNulls("xrateSetIds", xRateSetIds);
      this.getMngr().deleteExchangeRateSets(xRateSetIds, options, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }
  
  public void deleteExchangeRateGroup(final ExchangeRateGroupID xRateGroupId, final DeleteOptions options) {
    this.deleteExchangeRateGroup(xRateGroupId, options, this.security);
  }

  public void deleteExchangeRateGroup(final ExchangeRateGroupID xRateGroupId, final DeleteOptions options, final SecurityDTO security) {
    // Wraps the id, so a null id fails the no-nulls check in deleteExchangeRateGroups.
    this.deleteExchangeRateGroups(new ExchangeRateGroupID[]{ xRateGroupId }, options, security);
  }

  public void deleteExchangeRateGroups(final ExchangeRateGroupID[] xRateGroupIds, final DeleteOptions options) {
    this.deleteExchangeRateGroups(xRateGroupIds, options, this.security);
  }

  public void deleteExchangeRateGroups(final ExchangeRateGroupID[] xRateGroupIds, final DeleteOptions options, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("xrateGroupIds", xRateGroupIds);
      ArrayUtil.affirmNoNulls("xrateGroupIds", xRateGroupIds);
      this.getMngr().deleteExchangeRateGroups(xRateGroupIds, options, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }

  public double getExchangeRate(final VCubeID vCubeId, final MemberID[] tuple, final MemberID toCurrencyMbrId) {
    return this.getExchangeRate(vCubeId, tuple, toCurrencyMbrId, this.security);
  }

  public double getExchangeRate(final VCubeID vCubeId, final MemberID[] tuple, final MemberID toCurrencyMbrId, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("vcubeId", vCubeId);
      ObjectUtil.affirmNotNull("tuple", tuple);
      ArrayUtil.affirmNoNulls("tuple", tuple);
      ObjectUtil.affirmNotNull("toCurrencyMbrId", toCurrencyMbrId);
      // Returns the finder's single double for the given cube tuple toward the target currency
      // member. The tuple must be non-null and contain no null member ids.
      return this.getFinder().getExchangeRate(vCubeId, tuple, toCurrencyMbrId, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }

  public ExchangeRateDTO[] getExchangeRates(final ExchangeRateSetID xRateSetId) {
    return this.getExchangeRates(xRateSetId, this.security);
  }

  public ExchangeRateDTO[] getExchangeRates(final ExchangeRateSetID xRateSetId, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("xrateSetId", xRateSetId);
      // Returns every rate the finder holds for the set. Only the set id is checked.
      return this.getFinder().getExchangeRates(xRateSetId, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }

  public ExchangeRateDTO[] getExchangeRates(final ExchangeRateSetID xRateSetId, final MemberID xRateTypeMbrId, final MemberID timeMbrId) {
    return this.getExchangeRates(xRateSetId, xRateTypeMbrId, timeMbrId, this.security);
  }

  public ExchangeRateDTO[] getExchangeRates(final ExchangeRateSetID xRateSetId, final MemberID xRateTypeMbrId, final MemberID timeMbrId, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("xrateSetId", xRateSetId);
      ObjectUtil.affirmNotNull("xrateTypeMbrId", xRateTypeMbrId);
      ObjectUtil.affirmNotNull("timeMbrId", timeMbrId);
      // Narrows the set's rates by type and time member; all three ids are required.
      return this.getFinder().getExchangeRates(xRateSetId, xRateTypeMbrId, timeMbrId, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }

  public ExchangeRateDTO[] getExchangeRates(final ExchangeRateSetID xRateSetId, final MemberID xRateTypeMbrId, final MemberID timeMbrId, final MemberID toCurrencyMbrId) {
    return this.getExchangeRates(xRateSetId, xRateTypeMbrId, timeMbrId, toCurrencyMbrId, this.security);
  }

  public ExchangeRateDTO[] getExchangeRates(final ExchangeRateSetID xRateSetId, final MemberID xRateTypeMbrId, final MemberID timeMbrId, final MemberID toCurrencyMbrId, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("xrateSetId", xRateSetId);
      ObjectUtil.affirmNotNull("xrateTypeMbrId", xRateTypeMbrId);
      ObjectUtil.affirmNotNull("timeMbrId", timeMbrId);
      ObjectUtil.affirmNotNull("toCurrencyMbrId", toCurrencyMbrId);
      // Further narrows by target currency; all four ids are required before the finder is
      // reached.
      return this.getFinder().getExchangeRates(xRateSetId, xRateTypeMbrId, timeMbrId, toCurrencyMbrId, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }

  public ExchangeRateSetDTO getExchangeRateSet(final ExchangeRateSetID xRateSetId) {
    return this.getExchangeRateSet(xRateSetId, this.locator, this.security);
  }

  public ExchangeRateSetDTO getExchangeRateSet(final ExchangeRateSetID xRateSetId, final Locator locator, final SecurityDTO security) {
    // Uses the get path, so an unknown set raises NotFoundRuntimeException instead of returning
    // null.
    return this.getExchangeRateSets(new ExchangeRateSetID[]{ xRateSetId }, locator, security)[0];
  }

  public ExchangeRateSetDTO[] getExchangeRateSets(final Collection xRateSetIds) {
    // Same Collection-to-array conversion as createExchangeRates. A non-ExchangeRateSetID element
    // fails in toArray, and the array overload then applies the instance locator and security.
    final ExchangeRateSetID[] ids = new ExchangeRateSetID[xRateSetIds.size()];
    xRateSetIds.toArray(ids);
    return this.getExchangeRateSets(ids);
  }

  public ExchangeRateSetDTO[] getExchangeRateSets(final ExchangeRateSetID[] xRateSetIds) {
    return this.getExchangeRateSets(xRateSetIds, this.locator, this.security);
  }

  public ExchangeRateSetDTO[] getExchangeRateSets(final ExchangeRateSetID[] xRateSetIds, final Locator locator, final SecurityDTO security) {
    // Same find-then-scan pattern as getExchangeRateTypes. The first null slot is reported using
    // the matching id's toString().
    final ExchangeRateSetDTO[] dtos = this.findExchangeRateSets(xRateSetIds, locator, security);
    final int index = ArrayUtil.indexOfNull(dtos);
    if (index >= 0) {
      throw new NotFoundRuntimeException(xRateSetIds[index].toString());
    }
    return dtos;
  }
  
  public ExchangeRateSetDTO[] findExchangeRateSets(final ExchangeRateSetID[] xRateSetIds) {
    return this.findExchangeRateSets(xRateSetIds, this.locator, this.security);
  }
  
  public ExchangeRateSetDTO findExchangeRateSet(final ExchangeRateSetID xRateSetId){
    return this.findExchangeRateSet(xRateSetId, this.locator, this.security);
  }
  
  public ExchangeRateSetDTO findExchangeRateSet(final ExchangeRateSetID xRateSetId, final Locator locator, final SecurityDTO security){
    // Returns slot 0 of the by-id find, which may be null.
    return this.findExchangeRateSets(new ExchangeRateSetID[]{ xRateSetId }, locator, security)[0];
  }
  
  public ExchangeRateSetDTO[] findExchangeRateSets(final ExchangeRateSetID[] xRateSetIds, final Locator locator, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("xrateSetIds", xRateSetIds);
      ArrayUtil.affirmNoNulls("xrateSetIds", xRateSetIds);
      return this.getFinder().findExchangeRateSets(xRateSetIds, locator, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }
  
  public ExchangeRateSetDTO findExchangeRateSet(final String code) {
    return this.findExchangeRateSet(code, this.locator, this.security);
  }
  
  public ExchangeRateSetDTO findExchangeRateSet(final String code, final Locator locator, final SecurityDTO security) {
    // Returns slot 0 of the by-code find, which may be null.
    return this.findExchangeRateSets(new String[]{ code }, locator, security)[0];
  }
  
  public ExchangeRateSetDTO[] findExchangeRateSets(final String[] codes) {
    return this.findExchangeRateSets(codes, this.locator, this.security);
  }
  
  public ExchangeRateSetDTO[] findExchangeRateSets(final String[] codes, final Locator locator, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("codes", codes);
      ArrayUtil.affirmNoNulls("codes", codes);
      // By-code set lookup; null slots in the reply pass through to the caller.
      return this.getFinder().findExchangeRateSets(codes, locator, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }
  
  public ExchangeRateGroupDTO findExchangeRateGroup(final String code) {
    return this.findExchangeRateGroup(code, this.locator, this.security);
  }
  
  public ExchangeRateGroupDTO findExchangeRateGroup(final String code, final Locator locator, final SecurityDTO security) {
    // Returns slot 0 of the by-code group find, which may be null. No get-by-code variant exists
    // for groups.
    return this.findExchangeRateGroups(new String[]{ code }, locator, security)[0];
  }
  
  public ExchangeRateGroupDTO[] findExchangeRateGroups(final String[] codes) {
    return this.findExchangeRateGroups(codes, this.locator, this.security);
  }
  
  public ExchangeRateGroupDTO[] findExchangeRateGroups(final String[] codes, final Locator locator, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("codes", codes);
      ArrayUtil.affirmNoNulls("codes", codes);
      // By-code group lookup; the finder's array is returned as-is.
      return this.getFinder().findExchangeRateGroups(codes, locator, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }
  
  public ExchangeRateSetDTO[] getExchangeRateSets() {
    return this.getExchangeRateSets(this.locator, this.security);
  }

  public ExchangeRateSetDTO[] getExchangeRateSets(final Locator locator, final SecurityDTO security) {
    try {
      // Returns whatever list of sets the finder gives for the locator and security, with no
      // null-slot check.
      return this.getFinder().getExchangeRateSets(locator, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }

  public ExchangeRateGroupDTO[] findExchangeRateGroups(final ExchangeRateGroupID[] xRateGroupIds) {
    return this.findExchangeRateGroups(xRateGroupIds, this.locator, this.security);
  }
  
  public ExchangeRateGroupDTO findExchangeRateGroup(final ExchangeRateGroupID xRateGroupId){
    return this.findExchangeRateGroup(xRateGroupId, this.locator, this.security);
  }
  
  public ExchangeRateGroupDTO findExchangeRateGroup(final ExchangeRateGroupID xRateGroupId, final Locator locator, final SecurityDTO security){
    // Returns slot 0 of the by-id group find, which may be null.
    return this.findExchangeRateGroups(new ExchangeRateGroupID[]{ xRateGroupId }, locator, security)[0];
  }
  
  public ExchangeRateGroupDTO[] findExchangeRateGroups(final ExchangeRateGroupID[] xRateGroupIds, final Locator locator, final SecurityDTO security) {
    try {
      ObjectUtil.affirmNotNull("xrateGroupIds", xRateGroupIds);
      ArrayUtil.affirmNoNulls("xrateGroupIds", xRateGroupIds);
      return this.getFinder().findExchangeRateGroups(xRateGroupIds, locator, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }
  
  public ExchangeRateGroupDTO getExchangeRateGroup(final ExchangeRateGroupID xRateGroupId) {
    return this.getExchangeRateGroup(xRateGroupId, this.locator, this.security);
  }
  
  public ExchangeRateGroupDTO getExchangeRateGroup(final ExchangeRateGroupID xRateGroupId, final Locator locator, final SecurityDTO security) {
    // Uses the get path, so an unknown group raises NotFoundRuntimeException.
    return this.getExchangeRateGroups(new ExchangeRateGroupID[]{ xRateGroupId }, locator, security)[0];
  }

  public ExchangeRateGroupDTO[] getExchangeRateGroups(final ExchangeRateGroupID[] xRateGroupIds) {
    return this.getExchangeRateGroups(xRateGroupIds, this.locator, this.security);
  }
  
  public ExchangeRateGroupDTO[] getExchangeRateGroups(final ExchangeRateGroupID[] xRateGroupIds, final Locator locator, final SecurityDTO security) {
    // Same find-then-scan pattern as the other get methods, reporting the first id whose slot came
    // back null.
    final ExchangeRateGroupDTO[] dtos = this.findExchangeRateGroups(xRateGroupIds, locator, security);
    final int index = ArrayUtil.indexOfNull(dtos);
    if (index >= 0) {
      throw new NotFoundRuntimeException(xRateGroupIds[index].toString());
    }
    return dtos;
  }
    
  public ExchangeRateGroupDTO[] getExchangeRateGroups() {
    return this.getExchangeRateGroups(this.locator, this.security);
  }

  public ExchangeRateGroupDTO[] getExchangeRateGroups(final Locator locator, final SecurityDTO security) {
    try {
      // Calls the finder's findExchangeRateGroups overload that takes no ids, so this returns the
      // finder's list as-is, without the null-slot check applied to the by-id forms.
      return this.getFinder().findExchangeRateGroups(locator, security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }
  
  public ExchangeRateDTO[][] getExchangeRateConversions(final ExchangeRateSetID setId, final MemberID[][] conversionTuples) {
    try {
      // Neither setId nor conversionTuples is checked, and the instance security is always used.
      // The two-dimensional result comes straight from the finder.
      return this.getFinder().getExchangeRateConversions(setId, conversionTuples, this.security);
    }
    catch (final RemoteException e) {
      throw new ODCSRuntimeException(e);
    }
  }
  
  public SecurityDTO getSecurityDTO() {
    // Returns the security default that the short overloads forward; it may be null.
    return this.security;
  }

  public Locator getLocator() {
    // Returns the locator default that the short read overloads forward; it may be null.
    return this.locator;
  }

  // Services are looked up lazily on first use; the interface classes are cached.
  private ExchangeRateManager getMngr() {
    // The ternary resolves the interface class only while the static field is still null, and
    // stores it in the same expression. If ServicesUtils returns null, mngr stays null and the
    // next call tries the lookup again.
    if (this.mngr == null) {
      this.mngr = (com.ralnoro.solutions.odcs.client.services.ExchangeRateManager) ServicesUtils.getService(ExchangeRateDelegate.managerClass == null ? (ExchangeRateDelegate.managerClass = ExchangeRateDelegate.classForName("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")) : ExchangeRateDelegate.managerClass);
    }
    return this.mngr;
  }

  private ExchangeRateFinder getFinder() {
    // Same lazy pattern as getMngr, using the shared finderClass field.
    if (this.fndr == null) {
      this.fndr = (com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder) ServicesUtils.getService(ExchangeRateDelegate.finderClass == null ? (ExchangeRateDelegate.finderClass = ExchangeRateDelegate.classForName("com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder")) : ExchangeRateDelegate.finderClass);
    }
    return this.fndr;
  }

  /**
   * Package-private helper. It turns the checked ClassNotFoundException into NoClassDefFoundError,
   * so getMngr and getFinder need no throws clause. Because it is an Error, it also escapes every
   * RemoteException catch in the public methods, carrying only the original message.
   */
  static Class classForName(final String name) {
    try {
      return Class.forName(name);
    }
    catch (final ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Static, so one resolved interface class serves every delegate instance. It is filled on the
   * first getMngr call.
   */
  static Class managerClass = null;
  /**
   * Static counterpart for the finder interface, filled on the first getFinder call.
   */
  static Class finderClass = null;
}
