/*
 * Client-side facade for managing and reading exchange rates, exchange rate types, rate sets and
 * rate groups. Write operations go to an ExchangeRateManager and read operations go to an
 * ExchangeRateFinder, and both are looked up once through ServicesUtils and then cached in fields.
 * Most operations come in pairs: a short overload fills in the locator and security context stored
 * at construction, and a long overload takes them explicitly. Single-item methods wrap their
 * argument in a one-element array and defer to the batch method. The service-calling methods check
 * their arguments and rethrow any RemoteException as an unchecked ODCSRuntimeException.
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
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Collection;

/**
 * An instance keeps a fixed locator and security context for its lifetime, plus two lazily filled
 * service handles, so the only mutable state is that handle cache.
 */
public final class ExchangeRateDelegate
{
  /**
   * Default context used by every short overload; it stays null when the no-argument constructor
   * is used.
   */
  private final SecurityContext security;

  /**
   * Default locator used only by the lookup overloads; write operations take no locator at all.
   */
  private final Locator         locator;

  /**
   * Null until the first getMngr call, then reused for every later write operation on this
   * delegate.
   */
  private ExchangeRateManager   mngr;

  /**
   * Null until the first getFinder call, then reused for every later read operation on this
   * delegate.
   */
  private ExchangeRateFinder    fndr;

  /**
   * Leaves both the locator and the security context null, so the short overloads forward null for
   * them to the services.
   */
  public ExchangeRateDelegate()
  {
    this(null, null);
  }

  /**
   * Only stores the two references; no service is contacted until the first operation runs.
   */
  public ExchangeRateDelegate(Locator loc, SecurityContext sec)
  {
    this.locator = loc;
    this.security = sec;
  }

  /**
   * Uses the stored security context; see the four-argument overload for the behaviour.
   */
  public void importExchangeRates(ExchangeRateSetID setId, String table, CreateOptions options)
  {
    importExchangeRates(setId, table, options, this.security);
  }

  /**
   * Unlike most methods here, no argument is checked locally, so setId, table and options reach
   * the manager exactly as given.
   */
  public void importExchangeRates(ExchangeRateSetID setId, String table, CreateOptions options, SecurityContext sec)
  {
    try
    {
      getMngr().importExchangeRates(setId, table, options, sec);
    }
    catch (RemoteException x)
    {
      // The method declares no checked exception, so a remote failure reaches the caller as an
      // unchecked ODCSRuntimeException that wraps the RemoteException as its cause.
      throw new ODCSRuntimeException(x);
    }
  }

  public void deleteExchangeRates(ExchangeRateSetID setId, String table, DeleteOptions options)
  {
    deleteExchangeRates(setId, table, options, this.security);
  }

  /**
   * Removes rates tied to a table; like the import, it passes its arguments to the manager without
   * checking them.
   */
  public void deleteExchangeRates(ExchangeRateSetID setId, String table, DeleteOptions options, SecurityContext sec)
  {
    try
    {
      getMngr().deleteExchangeRates(setId, table, options, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public MemberDTO createExchangeRateType(MemberDTO dto, CreateOptions options)
  {
    return createExchangeRateType(dto, options, this.security);
  }

  public MemberDTO createExchangeRateType(MemberDTO dto, CreateOptions options, SecurityContext sec)
  {
    // The single DTO goes into a one-element array so that the null checks and the remote call of
    // the batch method are shared.
    MemberDTO[] dtos = createExchangeRateTypes(new MemberDTO[]
    {
      dto
    }, options, sec);
    // Returns null only if the manager returned a null array; otherwise the first element is the
    // result for the one DTO sent in.
    return dtos == null ? null : dtos[0];
  }

  public MemberDTO[] createExchangeRateTypes(MemberDTO[] dtos, CreateOptions options)
  {
    return createExchangeRateTypes(dtos, options, this.security);
  }

  public MemberDTO[] createExchangeRateTypes(MemberDTO[] dtos, CreateOptions options, SecurityContext sec)
  {
    try
    {
      // The array itself is checked first, then each element, so a null DTO is rejected here and
      // is never sent to the manager.
      ObjectUtil.affirmNotNull("dtos", dtos);
      ArrayUtil.affirmNoNulls("dtos", dtos);
      return getMngr().createExchangeRateTypes(dtos, options, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public MemberDTO updateExchangeRateType(MemberDTO dto, UpdateOptions options)
  {
    return updateExchangeRateType(dto, options, this.security);
  }

  public MemberDTO updateExchangeRateType(MemberDTO dto, UpdateOptions options, SecurityContext sec)
  {
    // Same one-element wrapping as the create path, so the batch method does the validation.
    MemberDTO[] dtos = updateExchangeRateTypes(new MemberDTO[]
    {
      dto
    }, options, sec);
    // Returns null when the manager returned no array; otherwise the first element belongs to the
    // one DTO passed in.
    return dtos == null ? null : dtos[0];
  }

  public MemberDTO[] updateExchangeRateTypes(MemberDTO[] dtos, UpdateOptions options)
  {
    return updateExchangeRateTypes(dtos, options, this.security);
  }

  public MemberDTO[] updateExchangeRateTypes(MemberDTO[] dtos, UpdateOptions options, SecurityContext sec)
  {
    try
    {
      // Rejects a null array or any null element before the remote update is attempted.
      ObjectUtil.affirmNotNull("dtos", dtos);
      ArrayUtil.affirmNoNulls("dtos", dtos);
      return getMngr().updateExchangeRateTypes(dtos, options, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public void deleteExchangeRateType(MemberID xrateTypeMbrId, DeleteOptions options)
  {
    deleteExchangeRateType(xrateTypeMbrId, options, this.security);
  }

  /**
   * Wraps the single ID so a null ID is caught by the batch method's element check.
   */
  public void deleteExchangeRateType(MemberID xrateTypeMbrId, DeleteOptions options, SecurityContext sec)
  {
    deleteExchangeRateTypes(new MemberID[]
    {
      xrateTypeMbrId
    }, options, sec);
  }

  public void deleteExchangeRateTypes(MemberID[] xrateTypeMbrIds, DeleteOptions options)
  {
    deleteExchangeRateTypes(xrateTypeMbrIds, options, this.security);
  }

  public void deleteExchangeRateTypes(MemberID[] xrateTypeMbrIds, DeleteOptions options, SecurityContext sec)
  {
    try
    {
      // Both checks run before getMngr, so bad input fails without ever looking up the manager
      // service.
      ObjectUtil.affirmNotNull("xrateTypeMbrIds", xrateTypeMbrIds);
      ArrayUtil.affirmNoNulls("xrateTypeMbrIds", xrateTypeMbrIds);
      getMngr().deleteExchangeRateTypes(xrateTypeMbrIds, options, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public MemberDTO getExchangeRateType(MemberID mbrId)
  {
    return getExchangeRateType(mbrId, this.locator, this.security);
  }

  /**
   * The result is never null: getExchangeRateTypes throws NotFoundRuntimeException if the member
   * is missing, and only then is element zero read.
   */
  public MemberDTO getExchangeRateType(MemberID mbrId, Locator loc, SecurityContext sec)
  {
    return getExchangeRateTypes(new MemberID[]
    {
      mbrId
    }, loc, sec)[0];
  }

  public MemberDTO[] findExchangeRateTypes(MemberID[] mbrIds)
  {
    return findExchangeRateTypes(mbrIds, this.locator, this.security);
  }

  /**
   * Despite the plural name this overload takes one ID and returns one DTO, or null when the
   * finder reports none for that member.
   */
  public MemberDTO findExchangeRateTypes(MemberID mbrId)
  {
    return findExchangeRateType(mbrId, this.locator, this.security);
  }

  /**
   * The find variant: a missing member gives null here instead of an exception.
   */
  public MemberDTO findExchangeRateType(MemberID mbrId, Locator loc, SecurityContext sec)
  {
    return findExchangeRateTypes(new MemberID[]
    {
      mbrId
    }, loc, sec)[0];
  }

  /**
   * The finder's result is read by position, with element i belonging to mbrIds[i] and a null
   * entry meaning nothing was found; the get variants rely on that alignment.
   */
  public MemberDTO[] findExchangeRateTypes(MemberID[] mbrIds, Locator loc, SecurityContext sec)
  {
    try
    {
      ObjectUtil.affirmNotNull("mbrIds", mbrIds);
      ArrayUtil.affirmNoNulls("mbrIds", mbrIds);
      return getFinder().findExchangeRateTypes(mbrIds, loc, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public MemberDTO[] getExchangeRateTypes(MemberID[] mbrIds)
  {
    return getExchangeRateTypes(mbrIds, this.locator, this.security);
  }

  /**
   * Turns the find result into a strict one: with IDs [A, B, C] and a result [a, null, c],
   * indexOfNull gives 1 and the exception names B.
   */
  public MemberDTO[] getExchangeRateTypes(MemberID[] mbrIds, Locator loc, SecurityContext sec)
  {
    MemberDTO[] dtos = findExchangeRateTypes(mbrIds, loc, sec);
    int x = ArrayUtil.indexOfNull(dtos);
    // A negative index means every entry was found, and the finder's array is returned unchanged.
    if (x >= 0)
      throw new NotFoundRuntimeException(mbrIds[x].toString());
    return dtos;
  }

  public MemberDTO getExchangeRateType(String code)
  {
    return getExchangeRateType(code, this.locator, this.security);
  }

  /**
   * Strict single lookup by code; the result cannot be null because the batch call throws on a
   * missing code.
   */
  public MemberDTO getExchangeRateType(String code, Locator loc, SecurityContext sec)
  {
    return getExchangeRateTypes(new String[]
    {
      code
    }, loc, sec)[0];
  }

  public MemberDTO[] getExchangeRateTypes(String[] codes)
  {
    return getExchangeRateTypes(codes, this.locator, this.security);
  }

  public MemberDTO[] getExchangeRateTypes(String[] codes, Locator loc, SecurityContext sec)
  {
    // The codes are checked for null entries before the lookup, and the find method checks them
    // again along with the array itself.
    ArrayUtil.affirmNoNulls(codes);
    MemberDTO[] dtos = findExchangeRateTypes(codes, loc, sec);
    int x = ArrayUtil.indexOfNull(dtos);
    // For codes the exception message is the missing code itself, taken from the same position as
    // the null result.
    if (x >= 0)
      throw new NotFoundRuntimeException(codes[x]);
    return dtos;
  }

  public MemberDTO findExchangeRateType(String code)
  {
    return findExchangeRateType(code, this.locator, this.security);
  }

  /**
   * Lenient single lookup by code: returns null when no type has that code.
   */
  public MemberDTO findExchangeRateType(String code, Locator loc, SecurityContext sec)
  {
    return findExchangeRateTypes(new String[]
    {
      code
    }, loc, sec)[0];
  }

  public MemberDTO[] findExchangeRateTypes(String[] codes)
  {
    return findExchangeRateTypes(codes, this.locator, this.security);
  }

  /**
   * Resolves types by code through the finder after rejecting a null array or null codes.
   */
  public MemberDTO[] findExchangeRateTypes(String[] codes, Locator loc, SecurityContext sec)
  {
    try
    {
      ObjectUtil.affirmNotNull("codes", codes);
      ArrayUtil.affirmNoNulls("codes", codes);
      return getFinder().findExchangeRateTypes(codes, loc, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public MemberDTO[] getExchangeRateTypes()
  {
    return getExchangeRateTypes(this.locator, this.security);
  }

  /**
   * Returns every exchange rate type the finder gives for the locator and context; no filter is
   * applied here.
   */
  public MemberDTO[] getExchangeRateTypes(Locator loc, SecurityContext sec)
  {
    try
    {
      return getFinder().getExchangeRateTypes(loc, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public ExchangeRateDTO createExchangeRate(ExchangeRateSetID setId, ExchangeRateDTO xrate, CreateOptions options)
  {
    return createExchangeRate(setId, xrate, options, this.security);
  }

  /**
   * Wraps the rate in a one-element array and returns the first created DTO, or null when the
   * manager returns no array.
   */
  public ExchangeRateDTO createExchangeRate(ExchangeRateSetID setId, ExchangeRateDTO xrate, CreateOptions options, SecurityContext sec)
  {
    ExchangeRateDTO[] dtos = createExchangeRates(setId, new ExchangeRateDTO[]
    {
      xrate
    }, options, sec);
    return dtos == null ? null : dtos[0];
  }

  public ExchangeRateDTO[] createExchangeRates(ExchangeRateSetID setId, ExchangeRateDTO[] xrates, CreateOptions options)
  {
    return createExchangeRates(setId, xrates, options, this.security);
  }

  public ExchangeRateDTO[] createExchangeRates(ExchangeRateSetID setId, ExchangeRateDTO[] xrates, CreateOptions options, SecurityContext sec)
  {
    try
    {
      // A target set is required, and the rate array is checked by DTO.affirmValid instead of a
      // plain null-element check.
      ObjectUtil.affirmNotNull("setId", setId);
      ObjectUtil.affirmNotNull("xrates", xrates);
      DTO.affirmValid(xrates);
      return getMngr().createExchangeRates(setId, xrates, options, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public ExchangeRateDTO[] createExchangeRates(ExchangeRateSetID setId, Collection xrates, CreateOptions options)
  {
    return createExchangeRates(setId, xrates, options, this.security);
  }

  /**
   * The collection is copied into a typed array of the same size; a null collection fails at
   * size() before any validation runs.
   */
  public ExchangeRateDTO[] createExchangeRates(ExchangeRateSetID setId, Collection xrates, CreateOptions options, SecurityContext sec)
  {
    ExchangeRateDTO[] dtos = new ExchangeRateDTO[xrates.size()];
    // Collection.toArray throws ArrayStoreException if an element is not an ExchangeRateDTO,
    // because the target array is typed.
    xrates.toArray(dtos);
    return createExchangeRates(setId, dtos, options, sec);
  }

  /**
   * Always uses the stored security context, and no argument is checked before the manager call.
   */
  public void setExchangeRates(ExchangeRateSetID setId, ExchangeRateDTO[] dtos)
  {
    try
    {
      getMngr().setExchangeRates(setId, dtos, this.security);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public ExchangeRateSetDTO createExchangeRateSet(ExchangeRateSetDTO xrateSet, CreateOptions options)
  {
    return createExchangeRateSet(xrateSet, options, this.security);
  }

  /**
   * One-element wrap; the first created set is returned, or null when the manager returns no
   * array.
   */
  public ExchangeRateSetDTO createExchangeRateSet(ExchangeRateSetDTO xrateSet, CreateOptions options, SecurityContext sec)
  {
    ExchangeRateSetDTO[] dtos = createExchangeRateSets(new ExchangeRateSetDTO[]
    {
      xrateSet
    }, options, sec);
    return dtos == null ? null : dtos[0];
  }

  public ExchangeRateSetDTO[] createExchangeRateSets(ExchangeRateSetDTO[] xrateSets, CreateOptions options)
  {
    return createExchangeRateSets(xrateSets, options, this.security);
  }

  public ExchangeRateSetDTO[] createExchangeRateSets(ExchangeRateSetDTO[] sets, CreateOptions opts, SecurityContext sec)
  {
    // The cast gives the null a type and selects the overload that takes rates, so sets created
    // this way carry no rates from this call.
    return createExchangeRateSets(sets, (ExchangeRateDTO[][]) null, opts, sec);
  }

  public ExchangeRateSetDTO[] createExchangeRateSets(ExchangeRateSetDTO[] xrateSets, ExchangeRateDTO[][] rates, CreateOptions options, SecurityContext sec)
  {
    try
    {
      // Only the set array is null-checked here; the rates array, which may be null, is passed to
      // the manager as given.
      ObjectUtil.affirmNotNull("xrateSets", xrateSets);
      DTO.affirmValid(xrateSets);
      return getMngr().createExchangeRateSets(xrateSets, rates, options, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public ExchangeRateGroupDTO createExchangeRateGroup(ExchangeRateGroupDTO xrateGroup, CreateOptions options)
  {
    return createExchangeRateGroup(xrateGroup, options, this.security);
  }

  /**
   * One-element wrap around createExchangeRateGroups; returns the first created group or null when
   * the manager returns no array.
   */
  public ExchangeRateGroupDTO createExchangeRateGroup(ExchangeRateGroupDTO xrateGroup, CreateOptions options, SecurityContext sec)
  {
    ExchangeRateGroupDTO[] dtos = createExchangeRateGroups(new ExchangeRateGroupDTO[]
    {
      xrateGroup
    }, options, sec);
    return dtos == null ? null : dtos[0];
  }

  public ExchangeRateGroupDTO[] createExchangeRateGroups(ExchangeRateGroupDTO[] xrateGroups, CreateOptions options)
  {
    return createExchangeRateGroups(xrateGroups, options, this.security);
  }

  public ExchangeRateGroupDTO[] createExchangeRateGroups(ExchangeRateGroupDTO[] xrateGroups, CreateOptions options, SecurityContext sec)
  {
    try
    {
      // Rejects a null array or null group entries before the remote create.
      ObjectUtil.affirmNotNull("xrateGroups", xrateGroups);
      ArrayUtil.affirmNoNulls("xrateGroups", xrateGroups);
      return getMngr().createExchangeRateGroups(xrateGroups, options, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  /**
   * Creates one group together with its sets and their rates in a single manager call; only the
   * group and the sets array are checked, and rates go through as given.
   */
  public ExchangeRateGroupDTO createExchangeRateGroup(ExchangeRateGroupDTO group, ExchangeRateSetDTO[] sets, ExchangeRateDTO[][] rates, CreateOptions options, SecurityContext sec)
  {
    try
    {
      ObjectUtil.affirmNotNull("group", group);
      ObjectUtil.affirmNotNull("sets", sets);
      return getMngr().createExchangeRateGroup(group, sets, rates, options, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public void copyExchangeRates(ExchangeRateSetID srcXrateSetId, ExchangeRateSetID tgtXrateSetId)
  {
    copyExchangeRates(srcXrateSetId, tgtXrateSetId, this.security);
  }

  /**
   * Copies every rate of the source set into the target set under the given context.
   */
  public void copyExchangeRates(ExchangeRateSetID srcXrateSetId, ExchangeRateSetID tgtXrateSetId, SecurityContext sec)
  {
    try
    {
      ObjectUtil.affirmNotNull("srcXrateSetId", srcXrateSetId);
      ObjectUtil.affirmNotNull("tgtXrateSetId", tgtXrateSetId);
      // Copying a set onto itself is refused here with an IllegalArgumentException, which is not
      // wrapped, so the manager is never asked to do it.
      if (srcXrateSetId.equals(tgtXrateSetId))
        throw new IllegalArgumentException("the tgtSetId is the srcSetId");
      // The third manager argument is passed as null, so this call supplies no options for the
      // copy.
      getMngr().copyExchangeRates(srcXrateSetId, tgtXrateSetId, null, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  /**
   * Uses only the stored security context and returns the group codes exactly as the finder
   * supplies them.
   */
  public String[] getExchangeRateGroupCodes()
  {
    try
    {
      return getFinder().getXRateGroupCodes(this.security);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public ExchangeRateGroupDTO copyExchangeRateGroup(ExchangeRateGroupID srcId, ExchangeRateGroupDTO tgt, CopyOptions opts)
  {
    return copyExchangeRateGroup(srcId, tgt, opts, this.security);
  }

  /**
   * Creates the target group from the source group's ID; both must be non-null, while opts may be
   * null and is passed through.
   */
  public ExchangeRateGroupDTO copyExchangeRateGroup(ExchangeRateGroupID srcId, ExchangeRateGroupDTO tgt, CopyOptions opts, SecurityContext sec)
  {
    try
    {
      ObjectUtil.affirmNotNull("srcId", srcId);
      ObjectUtil.affirmNotNull("tgt", tgt);
      return getMngr().copyExchangeRateGroup(srcId, tgt, opts, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public ExchangeRateDTO updateExchangeRate(ExchangeRateSetID setId, ExchangeRateDTO xrate, UpdateOptions options)
  {
    return updateExchangeRate(setId, xrate, options, this.security);
  }

  /**
   * Wraps the rate in a one-element array and returns the first element of the batch result.
   */
  public ExchangeRateDTO updateExchangeRate(ExchangeRateSetID setId, ExchangeRateDTO xrate, UpdateOptions options, SecurityContext sec)
  {
    ExchangeRateDTO[] dtos = updateExchangeRates(setId, new ExchangeRateDTO[]
    {
      xrate
    }, options, sec);
    return dtos == null ? null : dtos[0];
  }

  public ExchangeRateDTO[] updateExchangeRates(ExchangeRateSetID setId, ExchangeRateDTO[] xrates, UpdateOptions options)
  {
    return updateExchangeRates(setId, xrates, options, this.security);
  }

  public ExchangeRateDTO[] updateExchangeRates(ExchangeRateSetID setId, ExchangeRateDTO[] xrates, UpdateOptions options, SecurityContext sec)
  {
    try
    {
      ObjectUtil.affirmNotNull("setId", setId);
      ObjectUtil.affirmNotNull("xrates", xrates);
      DTO.affirmValid(xrates);
      // The manager's return value is ignored and the caller gets back the same array it passed
      // in, so any change the service makes is not reflected in it.
      getMngr().updateExchangeRates(setId, xrates, options, sec);
      return xrates;
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public ExchangeRateSetDTO updateExchangeRateSet(ExchangeRateSetDTO xrateSet, UpdateOptions options)
  {
    return updateExchangeRateSet(xrateSet, options, this.security);
  }

  /**
   * One-element wrap; returns the first updated set or null when the manager returns no array.
   */
  public ExchangeRateSetDTO updateExchangeRateSet(ExchangeRateSetDTO xrateSet, UpdateOptions options, SecurityContext sec)
  {
    ExchangeRateSetDTO[] dtos = updateExchangeRateSets(new ExchangeRateSetDTO[]
    {
      xrateSet
    }, options, sec);
    return dtos == null ? null : dtos[0];
  }

  public ExchangeRateSetDTO[] updateExchangeRateSets(ExchangeRateSetDTO[] xrateSets, UpdateOptions options)
  {
    return updateExchangeRateSets(xrateSets, options, this.security);
  }

  public ExchangeRateSetDTO[] updateExchangeRateSets(ExchangeRateSetDTO[] xrateSets, UpdateOptions options, SecurityContext sec)
  {
    try
    {
      // Rejects a null array or null set entries before the remote update.
      ObjectUtil.affirmNotNull("xrateSets", xrateSets);
      ArrayUtil.affirmNoNulls("xrateSets", xrateSets);
      return getMngr().updateExchangeRateSets(xrateSets, options, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public ExchangeRateGroupDTO updateExchangeRateGroup(ExchangeRateGroupDTO group, UpdateOptions options)
  {
    return updateExchangeRateGroup(group, options, this.security);
  }

  /**
   * One-element wrap; returns the first updated group or null when the manager returns no array.
   */
  public ExchangeRateGroupDTO updateExchangeRateGroup(ExchangeRateGroupDTO group, UpdateOptions options, SecurityContext sec)
  {
    ExchangeRateGroupDTO[] dtos = updateExchangeRateGroups(new ExchangeRateGroupDTO[]
    {
      group
    }, options, sec);
    return dtos == null ? null : dtos[0];
  }

  public ExchangeRateGroupDTO[] updateExchangeRateGroups(ExchangeRateGroupDTO[] xrateGroups, UpdateOptions options)
  {
    return updateExchangeRateGroups(xrateGroups, options, this.security);
  }

  public ExchangeRateGroupDTO[] updateExchangeRateGroups(ExchangeRateGroupDTO[] xrateGroups, UpdateOptions options, SecurityContext sec)
  {
    try
    {
      // Rejects a null array or null group entries before the remote update.
      ObjectUtil.affirmNotNull("xrateGroups", xrateGroups);
      ArrayUtil.affirmNoNulls("xrateGroups", xrateGroups);
      return getMngr().updateExchangeRateGroups(xrateGroups, options, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public void deleteExchangeRate(ExchangeRateSetID xrateSetId, ExchangeRateDTO xrate, DeleteOptions options)
  {
    deleteExchangeRate(xrateSetId, xrate, options, this.security);
  }

  /**
   * Wraps the rate so the batch method's null and element checks apply to it.
   */
  public void deleteExchangeRate(ExchangeRateSetID xrateSetId, ExchangeRateDTO xrate, DeleteOptions options, SecurityContext sec)
  {
    deleteExchangeRates(xrateSetId, new ExchangeRateDTO[]
    {
      xrate
    }, options, sec);
  }

  public void deleteExchangeRates(ExchangeRateSetID xrateSetId, ExchangeRateDTO[] xrates, DeleteOptions options)
  {
    deleteExchangeRates(xrateSetId, xrates, options, this.security);
  }

  /**
   * Deletes the listed rates from one set; the set ID, the array and each element must be
   * non-null.
   */
  public void deleteExchangeRates(ExchangeRateSetID xrateSetId, ExchangeRateDTO[] xrates, DeleteOptions options, SecurityContext sec)
  {
    try
    {
      ObjectUtil.affirmNotNull("xrateSetId", xrateSetId);
      ObjectUtil.affirmNotNull("xrates", xrates);
      ArrayUtil.affirmNoNulls("xrates", xrates);
      getMngr().deleteExchangeRates(xrateSetId, xrates, options, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public void deleteExchangeRates(ExchangeRateSetID xrateSetId, MemberID xrateTypeMbrId, MemberID timeMbrId, DeleteOptions options)
  {
    deleteExchangeRates(xrateSetId, xrateTypeMbrId, timeMbrId, options, this.security);
  }

  /**
   * Deletes rates picked by exchange rate type and time member within one set; all three
   * identifiers must be non-null.
   */
  public void deleteExchangeRates(ExchangeRateSetID xrateSetId, MemberID xrateTypeMbrId, MemberID timeMbrId, DeleteOptions options, SecurityContext sec)
  {
    try
    {
      ObjectUtil.affirmNotNull("xrateSetId", xrateSetId);
      ObjectUtil.affirmNotNull("xrateTypeMbrId", xrateTypeMbrId);
      ObjectUtil.affirmNotNull("timeMbrId", timeMbrId);
      getMngr().deleteExchangeRates(xrateSetId, xrateTypeMbrId, timeMbrId, options, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public void deleteExchangeRates(ExchangeRateSetID xrateSetId, MemberID xrateTypeMbrId, MemberID timeMbrId, MemberID[] mbrIds, DeleteOptions options)
  {
    deleteExchangeRates(xrateSetId, xrateTypeMbrId, timeMbrId, mbrIds, options, this.security);
  }

  /**
   * Narrows the delete further by a member ID array; the array must be non-null but its elements
   * are not checked here.
   */
  public void deleteExchangeRates(ExchangeRateSetID xrateSetId, MemberID xrateTypeMbrId, MemberID timeMbrId, MemberID[] mbrIds, DeleteOptions options, SecurityContext sec)
  {
    try
    {
      ObjectUtil.affirmNotNull("xrateSetId", xrateSetId);
      ObjectUtil.affirmNotNull("xrateTypeMbrId", xrateTypeMbrId);
      ObjectUtil.affirmNotNull("timeMbrId", timeMbrId);
      ObjectUtil.affirmNotNull("mbrIds", mbrIds);
      getMngr().deleteExchangeRates(xrateSetId, xrateTypeMbrId, timeMbrId, mbrIds, options, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public void deleteExchangeRateSet(ExchangeRateSetID xrateSetId, DeleteOptions options)
  {
    deleteExchangeRateSet(xrateSetId, options, this.security);
  }

  /**
   * Wraps the ID so the batch method rejects a null entry.
   */
  public void deleteExchangeRateSet(ExchangeRateSetID xrateSetId, DeleteOptions options, SecurityContext sec)
  {
    deleteExchangeRateSets(new ExchangeRateSetID[]
    {
      xrateSetId
    }, options, sec);
  }

  public void deleteExchangeRateSets(ExchangeRateSetID[] xrateSetIds, DeleteOptions options)
  {
    deleteExchangeRateSets(xrateSetIds, options, this.security);
  }

  /**
   * Rejects a null array or null IDs, then deletes the sets in one manager call.
   */
  public void deleteExchangeRateSets(ExchangeRateSetID[] xrateSetIds, DeleteOptions options, SecurityContext sec)
  {
    try
    {
      ObjectUtil.affirmNotNull("xrateSetIds", xrateSetIds);
      ArrayUtil.affirmNoNulls("xrateSetIds", xrateSetIds);
      getMngr().deleteExchangeRateSets(xrateSetIds, options, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public void deleteExchangeRateGroup(ExchangeRateGroupID xrateGroupId, DeleteOptions options)
  {
    deleteExchangeRateGroup(xrateGroupId, options, this.security);
  }

  /**
   * Wraps the ID so the batch method rejects a null entry.
   */
  public void deleteExchangeRateGroup(ExchangeRateGroupID xrateGroupId, DeleteOptions options, SecurityContext sec)
  {
    deleteExchangeRateGroups(new ExchangeRateGroupID[]
    {
      xrateGroupId
    }, options, sec);
  }

  public void deleteExchangeRateGroups(ExchangeRateGroupID[] xrateGroupIds, DeleteOptions options)
  {
    deleteExchangeRateGroups(xrateGroupIds, options, this.security);
  }

  /**
   * Rejects a null array or null IDs, then deletes the groups in one manager call.
   */
  public void deleteExchangeRateGroups(ExchangeRateGroupID[] xrateGroupIds, DeleteOptions options, SecurityContext sec)
  {
    try
    {
      ObjectUtil.affirmNotNull("xrateGroupIds", xrateGroupIds);
      ArrayUtil.affirmNoNulls("xrateGroupIds", xrateGroupIds);
      getMngr().deleteExchangeRateGroups(xrateGroupIds, options, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public double getExchangeRate(VCubeID vcubeId, MemberID[] tuple, MemberID toCurrencyMbrId)
  {
    return getExchangeRate(vcubeId, tuple, toCurrencyMbrId, this.security);
  }

  /**
   * Asks the finder for one rate as a primitive double, for a tuple of member IDs in a virtual
   * cube and a target currency member; every input and tuple element must be non-null.
   */
  public double getExchangeRate(VCubeID vcubeId, MemberID[] tuple, MemberID toCurrencyMbrId, SecurityContext sec)
  {
    try
    {
      ObjectUtil.affirmNotNull("vcubeId", vcubeId);
      ObjectUtil.affirmNotNull("tuple", tuple);
      ArrayUtil.affirmNoNulls("tuple", tuple);
      ObjectUtil.affirmNotNull("toCurrencyMbrId", toCurrencyMbrId);
      return getFinder().getExchangeRate(vcubeId, tuple, toCurrencyMbrId, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public double[] getExchangeRates(VCubeID vcubeId, int[][] tuples, int toCurrencyMbrId)
  {
    return getExchangeRates(vcubeId, tuples, toCurrencyMbrId, this.security);
  }

  /**
   * Integer-keyed batch form: each row of tuples is one tuple, rows must not be null, and the
   * target currency is a plain int, so it cannot be null.
   */
  public double[] getExchangeRates(VCubeID vcubeId, int[][] tuples, int toCurrencyMbrId, SecurityContext sec)
  {
    try
    {
      ObjectUtil.affirmNotNull("vcubeId", vcubeId);
      // The label passed to both checks is "tuple" though the parameter is tuples, so errors
      // report that name.
      ObjectUtil.affirmNotNull("tuple", tuples);
      ArrayUtil.affirmNoNulls("tuple", tuples);
      return getFinder().getExchangeRates(vcubeId, tuples, toCurrencyMbrId, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID xrateSetId)
  {
    return getExchangeRates(xrateSetId, this.security);
  }

  /**
   * Returns the rates of one set as the finder supplies them; only the set ID is checked.
   */
  public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID xrateSetId, SecurityContext sec)
  {
    try
    {
      ObjectUtil.affirmNotNull("xrateSetId", xrateSetId);
      return getFinder().getExchangeRates(xrateSetId, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID xrateSetId, MemberID xrateTypeMbrId, MemberID timeMbrId)
  {
    return getExchangeRates(xrateSetId, xrateTypeMbrId, timeMbrId, this.security);
  }

  /**
   * Narrows the read to one exchange rate type and one time member within the set.
   */
  public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID xrateSetId, MemberID xrateTypeMbrId, MemberID timeMbrId, SecurityContext sec)
  {
    try
    {
      ObjectUtil.affirmNotNull("xrateSetId", xrateSetId);
      ObjectUtil.affirmNotNull("xrateTypeMbrId", xrateTypeMbrId);
      ObjectUtil.affirmNotNull("timeMbrId", timeMbrId);
      return getFinder().getExchangeRates(xrateSetId, xrateTypeMbrId, timeMbrId, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID xrateSetId, MemberID xrateTypeMbrId, MemberID timeMbrId, MemberID toCurrencyMbrId)
  {
    return getExchangeRates(xrateSetId, xrateTypeMbrId, timeMbrId, toCurrencyMbrId, this.security);
  }

  /**
   * Narrows the read further to rates toward one target currency member; all four IDs must be
   * non-null.
   */
  public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID xrateSetId, MemberID xrateTypeMbrId, MemberID timeMbrId, MemberID toCurrencyMbrId, SecurityContext sec)
  {
    try
    {
      ObjectUtil.affirmNotNull("xrateSetId", xrateSetId);
      ObjectUtil.affirmNotNull("xrateTypeMbrId", xrateTypeMbrId);
      ObjectUtil.affirmNotNull("timeMbrId", timeMbrId);
      ObjectUtil.affirmNotNull("toCurrencyMbrId", toCurrencyMbrId);
      return getFinder().getExchangeRates(xrateSetId, xrateTypeMbrId, timeMbrId, toCurrencyMbrId, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public ExchangeRateSetDTO getExchangeRateSet(ExchangeRateSetID xrateSetId)
  {
    return getExchangeRateSet(xrateSetId, this.locator, this.security);
  }

  /**
   * Strict single lookup: element zero is never null because getExchangeRateSets throws
   * NotFoundRuntimeException for a missing set.
   */
  public ExchangeRateSetDTO getExchangeRateSet(ExchangeRateSetID xrateSetId, Locator loc, SecurityContext sec)
  {
    return getExchangeRateSets(new ExchangeRateSetID[]
    {
      xrateSetId
    }, loc, sec)[0];
  }

  /**
   * Copies the raw collection into a typed array; a null collection fails at size(), and a non-ID
   * element makes toArray throw ArrayStoreException.
   */
  public ExchangeRateSetDTO[] getExchangeRateSets(Collection xrateSetIds)
  {
    ExchangeRateSetID[] a = new ExchangeRateSetID[xrateSetIds.size()];
    xrateSetIds.toArray(a);
    return getExchangeRateSets(a);
  }

  public ExchangeRateSetDTO[] getExchangeRateSets(ExchangeRateSetID[] xrateSetIds)
  {
    return getExchangeRateSets(xrateSetIds, this.locator, this.security);
  }

  /**
   * Strict batch lookup: for IDs [S1, S2] with a result [set1, null], indexOfNull gives 1 and the
   * exception message is S2.toString().
   */
  public ExchangeRateSetDTO[] getExchangeRateSets(ExchangeRateSetID[] xrateSetIds, Locator loc, SecurityContext sec)
  {
    ExchangeRateSetDTO[] dtos = findExchangeRateSets(xrateSetIds, loc, sec);
    int x = ArrayUtil.indexOfNull(dtos);
    if (x >= 0)
      throw new NotFoundRuntimeException(xrateSetIds[x].toString());
    return dtos;
  }

  public ExchangeRateSetDTO[] findExchangeRateSets(ExchangeRateSetID[] xrateSetIds)
  {
    return findExchangeRateSets(xrateSetIds, this.locator, this.security);
  }

  public ExchangeRateSetDTO findExchangeRateSet(ExchangeRateSetID xrateSetId)
  {
    return findExchangeRateSet(xrateSetId, this.locator, this.security);
  }

  /**
   * Lenient single lookup: returns null when the set is not found.
   */
  public ExchangeRateSetDTO findExchangeRateSet(ExchangeRateSetID xrateSetId, Locator loc, SecurityContext sec)
  {
    return findExchangeRateSets(new ExchangeRateSetID[]
    {
      xrateSetId
    }, loc, sec)[0];
  }

  /**
   * Result entries follow the order of the IDs, and null marks a set that was not found, which is
   * what getExchangeRateSets checks for.
   */
  public ExchangeRateSetDTO[] findExchangeRateSets(ExchangeRateSetID[] xrateSetIds, Locator loc, SecurityContext sec)
  {
    try
    {
      ObjectUtil.affirmNotNull("xrateSetIds", xrateSetIds);
      ArrayUtil.affirmNoNulls("xrateSetIds", xrateSetIds);
      return getFinder().findExchangeRateSets(xrateSetIds, loc, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public ExchangeRateSetDTO findExchangeRateSet(String code)
  {
    return findExchangeRateSet(code, this.locator, this.security);
  }

  /**
   * Lenient lookup by code; returns null when no set has that code.
   */
  public ExchangeRateSetDTO findExchangeRateSet(String code, Locator loc, SecurityContext sec)
  {
    return findExchangeRateSets(new String[]
    {
      code
    }, loc, sec)[0];
  }

  public ExchangeRateSetDTO[] findExchangeRateSets(String[] codes)
  {
    return findExchangeRateSets(codes, this.locator, this.security);
  }

  public ExchangeRateSetDTO[] findExchangeRateSets(String[] codes, Locator loc, SecurityContext sec)
  {
    try
    {
      // A null array or null code is rejected before the finder is asked.
      ObjectUtil.affirmNotNull("codes", codes);
      ArrayUtil.affirmNoNulls("codes", codes);
      return getFinder().findExchangeRateSets(codes, loc, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public ExchangeRateGroupDTO findExchangeRateGroup(String code)
  {
    return findExchangeRateGroup(code, this.locator, this.security);
  }

  /**
   * Lenient lookup of one group by code; returns null when nothing matches.
   */
  public ExchangeRateGroupDTO findExchangeRateGroup(String code, Locator loc, SecurityContext sec)
  {
    return findExchangeRateGroups(new String[]
    {
      code
    }, loc, sec)[0];
  }

  public ExchangeRateGroupDTO[] findExchangeRateGroups(String[] codes)
  {
    return findExchangeRateGroups(codes, this.locator, this.security);
  }

  /**
   * Resolves groups by code after rejecting a null array or null codes.
   */
  public ExchangeRateGroupDTO[] findExchangeRateGroups(String[] codes, Locator loc, SecurityContext sec)
  {
    try
    {
      ObjectUtil.affirmNotNull("codes", codes);
      ArrayUtil.affirmNoNulls("codes", codes);
      return getFinder().findExchangeRateGroups(codes, loc, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public ExchangeRateSetDTO[] getExchangeRateSets()
  {
    return getExchangeRateSets(this.locator, this.security);
  }

  /**
   * Returns all sets for the locator and context, with no filtering here.
   */
  public ExchangeRateSetDTO[] getExchangeRateSets(Locator loc, SecurityContext sec)
  {
    try
    {
      return getFinder().getExchangeRateSets(loc, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public ExchangeRateGroupDTO[] findExchangeRateGroups(ExchangeRateGroupID[] xrateGroupIds)
  {
    return findExchangeRateGroups(xrateGroupIds, this.locator, this.security);
  }

  public ExchangeRateGroupDTO findExchangeRateGroup(ExchangeRateGroupID xrateGroupId)
  {
    return findExchangeRateGroup(xrateGroupId, this.locator, this.security);
  }

  /**
   * Lenient single lookup by ID; returns null when the group is not found.
   */
  public ExchangeRateGroupDTO findExchangeRateGroup(ExchangeRateGroupID xrateGroupId, Locator loc, SecurityContext sec)
  {
    return findExchangeRateGroups(new ExchangeRateGroupID[]
    {
      xrateGroupId
    }, loc, sec)[0];
  }

  /**
   * Entries of the result follow the ID order, with null for a missing group, as
   * getExchangeRateGroups expects.
   */
  public ExchangeRateGroupDTO[] findExchangeRateGroups(ExchangeRateGroupID[] xrateGroupIds, Locator loc, SecurityContext sec)
  {
    try
    {
      ObjectUtil.affirmNotNull("xrateGroupIds", xrateGroupIds);
      ArrayUtil.affirmNoNulls("xrateGroupIds", xrateGroupIds);
      return getFinder().findExchangeRateGroups(xrateGroupIds, loc, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  public ExchangeRateGroupDTO getExchangeRateGroup(ExchangeRateGroupID xrateGroupId)
  {
    return getExchangeRateGroup(xrateGroupId, this.locator, this.security);
  }

  /**
   * Element zero is never null here, because getExchangeRateGroups throws before returning if the
   * group is missing.
   */
  public ExchangeRateGroupDTO getExchangeRateGroup(ExchangeRateGroupID xrateGroupId, Locator loc, SecurityContext sec)
  {
    ExchangeRateGroupDTO[] dtos = getExchangeRateGroups(new ExchangeRateGroupID[]
    {
      xrateGroupId
    }, loc, sec);
    return dtos[0];
  }

  public ExchangeRateGroupDTO[] getExchangeRateGroups(ExchangeRateGroupID[] xrateGroupIds)
  {
    return getExchangeRateGroups(xrateGroupIds, this.locator, this.security);
  }

  /**
   * Strict batch lookup: the first null entry in the find result raises NotFoundRuntimeException
   * naming the ID at that position.
   */
  public ExchangeRateGroupDTO[] getExchangeRateGroups(ExchangeRateGroupID[] xrateGroupIds, Locator loc, SecurityContext sec)
  {
    ExchangeRateGroupDTO[] dtos = findExchangeRateGroups(xrateGroupIds, loc, sec);
    int x = ArrayUtil.indexOfNull(dtos);
    if (x >= 0)
      throw new NotFoundRuntimeException(xrateGroupIds[x].toString());
    return dtos;
  }

  public ExchangeRateGroupDTO[] getExchangeRateGroups()
  {
    return getExchangeRateGroups(this.locator, this.security);
  }

  /**
   * Returns all groups; the finder's method for this is the locator-only form of
   * findExchangeRateGroups.
   */
  public ExchangeRateGroupDTO[] getExchangeRateGroups(Locator loc, SecurityContext sec)
  {
    try
    {
      return getFinder().findExchangeRateGroups(loc, sec);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  /**
   * Uses only the stored security context, and neither setId nor mbrIds is checked before the
   * finder call; the result is a two-dimensional array of rate DTOs.
   */
  public ExchangeRateDTO[][] getExchangeRateConversions(ExchangeRateSetID setId, MemberID[][] mbrIds)
  {
    try
    {
      return getFinder().getExchangeRateConversions(setId, mbrIds, this.security);
    }
    catch (RemoteException x)
    {
      throw new ODCSRuntimeException(x);
    }
  }

  /**
   * Returns the context given at construction, which may be null.
   */
  public SecurityContext getSecurityContext()
  {
    return this.security;
  }

  /**
   * Returns the locator given at construction, which may be null.
   */
  public Locator getLocator()
  {
    return this.locator;
  }

  /**
   * The manager is looked up on the first write operation rather than at construction, and the
   * cached handle is then reused.
   */
  private ExchangeRateManager getMngr()
  {
    if (this.mngr == null)
      this.mngr = (ExchangeRateManager) ServicesUtils.getService(ExchangeRateManager.class);
    return this.mngr;
  }

  /**
   * The finder is looked up on the first read operation and cached in the same way as the manager.
   */
  private ExchangeRateFinder getFinder()
  {
    if (this.fndr == null)
      this.fndr = (ExchangeRateFinder) ServicesUtils.getService(ExchangeRateFinder.class);
    return this.fndr;
  }
}
