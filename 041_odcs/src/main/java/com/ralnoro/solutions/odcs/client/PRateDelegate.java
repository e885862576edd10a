/*
 * Client-side facade over the PRate services that creates, copies, updates, deletes and looks up
 * rates, rate sets and rate groups. Each method checks its arguments and then forwards to a
 * PRateFinder for reads or a PRateManager for writes. Each stub is fetched lazily through
 * ServicesUtils.getService and kept for later calls. A RemoteException is rethrown as the
 * unchecked ODCSRuntimeException. Overloads without a SecurityDTO or Locator pass the values given
 * at construction. Single-item calls wrap their argument in a one-element array and reuse the
 * batch path. get* lookups turn a missing result into NotFoundRuntimeException, while find*
 * lookups return it as null.
 */
package com.ralnoro.solutions.odcs.client;

import static com.ralnoro.solutions.odcs.client.model.DTO.affirmValid;
import static com.ralnoro.solutions.odcs.client.util.ServicesUtils.getService;
import static com.ralnoro.solutions.util.ArrayUtil.affirmNoNulls;
import static com.ralnoro.solutions.util.ObjectUtil.affirmNotNull;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.client.services.PRateFinder;
import com.ralnoro.solutions.odcs.client.services.PRateManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;

import java.rmi.RemoteException;
import java.util.Collection;

public final class PRateDelegate
{
  /**
   * Passed by every overload that omits a SecurityDTO. It is null when the no-arg constructor is
   * used, and it is forwarded as is.
   */
  private final SecurityDTO security;
  /**
   * Default Locator used only by the set and group lookup overloads that take none. Rate, create,
   * update, copy and delete calls never pass a locator.
   */
  private final Locator locator;

  /**
   * Service stubs looked up on first use by getFinder and getMngr and then kept for the life of
   * this delegate.
   */
  private PRateFinder fndr;
  private PRateManager mngr;

  public PRateDelegate()
  {
    // Both defaults are null, so the convenience overloads then hand null security and a null
    // locator to the services.
    this( null, null );
  }

  public PRateDelegate(
    Locator locator,
    SecurityDTO security
  )
  {
    this.locator = locator;
    this.security = security;
  }

  // Find
  public String[] getPRateGroupCodes()
  {
    try
    {
      return getFinder().getPRateGroupCodes( security );
    }
    catch (RemoteException e)
    {
      // Only RemoteException is converted. Runtime exceptions from the argument checks or the
      // service propagate unchanged.
      throw new ODCSRuntimeException( e );
    }
  }

  public void copyPRates(
    PRateSetID srcId,
    PRateSetID tgtId,
    CopyOptions opts
  )
  {
    copyPRates( srcId, tgtId, opts, security );
  }

  public void copyPRates(
    PRateSetID srcId,
    PRateSetID tgtId,
    CopyOptions opts,
    SecurityDTO options
  )
  {
    try
    {
      affirmNotNull( "srcPRateSetId", srcId );
      affirmNotNull( "tgtPRateSetId", tgtId );

      // Copying a set onto itself is refused before any remote call. Equality is whatever
      // PRateSetID.equals defines. opts is not null-checked and is forwarded as given.
      if( srcId.equals( tgtId ) )
        throw new IllegalArgumentException( "the tgtSetId is the srcSetId" );

      getMngr().copyPRates( srcId, tgtId, opts, options );
    }
    catch (RemoteException e)
    {
      throw new ODCSRuntimeException( e );
    }
  }

  public PRateDTO[] createPRates(
    PRateSetID psid,
    PRateDTO[] newPRates,
    CreateOptions opts
  )
  {
    return createPRates( psid, newPRates, opts, security );
  }

  public PRateDTO[] createPRates(
    PRateSetID psid,
    PRateDTO[] newPRates,
    CreateOptions opts,
    SecurityDTO options
  )
  {
    try
    {
      affirmNotNull( "setId", psid );
      affirmNotNull( "prates", newPRates );
      // The set ID, the rate array and every element of it must be non-null. The manager's array
      // of created rates is returned to the caller.
      affirmNoNulls( "prates", newPRates );

      return getMngr().createPRates( psid, newPRates, opts, options );
    }
    catch (RemoteException e)
    {
      throw new ODCSRuntimeException( e );
    }
  }

  public PRateSetDTO createPRateSet(
    PRateSetDTO prs,
    CreateOptions opts
  )
  {
    return createPRateSet( prs, opts, security );
  }

  public PRateSetDTO createPRateSet(
    PRateSetDTO prs,
    CreateOptions opts,
    SecurityDTO options
  )
  {
    // Wraps the single set in a one-element array and returns element 0, or null if the manager
    // returned null. The other single-item create and update methods follow the same pattern.
    PRateSetDTO[] psds = createPRateSets( new PRateSetDTO[]{prs}, opts, options );
    return psds == null ? null : psds[0];
  }

  public PRateSetDTO[] createPRateSets(
    PRateSetDTO[] newPRateSets,
    CreateOptions opts
  )
  {
    return createPRateSets( newPRateSets, opts, security );
  }

  public PRateSetDTO[] createPRateSets(
    PRateSetDTO[] newPRateSets,
    CreateOptions opts,
    SecurityDTO options
  )
  {
    // Creates the sets without rates, so the manager receives null for newPrates.
    return createPRateSets( newPRateSets, null, opts, options );
  }

  public PRateSetDTO[] createPRateSets(
    PRateSetDTO[] newPRateSets,
    PRateDTO[][] newPrates,
    CreateOptions opts,
    SecurityDTO options
  )
  {
    try
    {
      affirmNotNull( "sets", newPRateSets );
      // Elements are checked with DTO.affirmValid rather than affirmNoNulls. newPrates is passed
      // through as given and may be null.
      affirmValid( newPRateSets );

      return getMngr().createPRateSets( newPRateSets, newPrates, opts, options );
    }
    catch (RemoteException e)
    {
      throw new ODCSRuntimeException( e );
    }
  }

  public PRateGroupDTO createPRateGroup(
    PRateGroupDTO prateGroup,
    CreateOptions opts
  )
  {
    return createPRateGroup( prateGroup, opts, security );
  }

  public PRateGroupDTO createPRateGroup(
    PRateGroupDTO pRateGroup,
    CreateOptions opts,
    SecurityDTO options
  )
  {
    PRateGroupDTO[] psds = createPRateGroups( new PRateGroupDTO[]{pRateGroup}, opts, options );
    return psds == null ? null : psds[0];
  }

  public PRateGroupDTO[] createPRateGroups(
    PRateGroupDTO[] newPRateGroups,
    CreateOptions opts
  )
  {
    return createPRateGroups( newPRateGroups, opts, security );
  }

  public PRateGroupDTO[] createPRateGroups(
    PRateGroupDTO[] newPRateGroups,
    CreateOptions opts,
    SecurityDTO options
  )
  {
    try
    {
      affirmNotNull( "groups", newPRateGroups );
      affirmNoNulls( "groups", newPRateGroups );

      return getMngr().createPRateGroups( newPRateGroups, opts, options );
    }
    catch (RemoteException e)
    {
      throw new ODCSRuntimeException( e );
    }
  }

  /**
   * Creates a group with its sets and their rates in one manager call. Only the group and the set
   * array are null-checked; newPRates goes through as given.
   */
  public PRateGroupDTO createPRateGroup(
    PRateGroupDTO pRateGroup,
    PRateSetDTO[] newPRateSets,
    PRateDTO[][] newPRates,
    CreateOptions opts,
    SecurityDTO options
  )
  {
    try
    {
      affirmNotNull( "group", pRateGroup );
      affirmNotNull( "sets", newPRateSets );

      return getMngr().createPRateGroup( pRateGroup, newPRateSets, newPRates, opts, options );
    }
    catch (RemoteException e)
    {
      throw new ODCSRuntimeException( e );
    }
  }

  public PRateGroupDTO copyPRateGroup(
    PRateGroupID srcId,
    PRateGroupDTO tgt,
    CopyOptions opts
  )
  {
    return copyPRateGroup( srcId, tgt, opts, security );
  }

  public PRateGroupDTO copyPRateGroup(
    PRateGroupID srcId,
    PRateGroupDTO tgt,
    CopyOptions opts,
    SecurityDTO options
  )
  {
    try
    {
      affirmNotNull( "srcId", srcId );
      affirmNotNull( "tgt", tgt );

      // The target is a full group DTO rather than an ID, and the group the manager returns is
      // handed back.
      return getMngr().copyPRateGroup( srcId, tgt, opts, options );
    }
    catch (RemoteException e)
    {
      throw new ODCSRuntimeException( e );
    }
  }

  // U
  public PRateDTO updatePRate(
    PRateSetID psid,
    PRateDTO pRate,
    UpdateOptions opts
  )
  {
    return updatePRate( psid, pRate, opts, security );
  }

  public PRateDTO updatePRate(
    PRateSetID psid,
    PRateDTO pRate,
    UpdateOptions opts,
    SecurityDTO options
  )
  {
    PRateDTO[] prs = updatePRates( psid, new PRateDTO[]{pRate}, opts, options );
    return prs == null ? null : prs[0];
  }

  public PRateDTO[] updatePRates(
    PRateSetID psid,
    PRateDTO[] rates,
    UpdateOptions opts
  )
  {
    return updatePRates( psid, rates, opts, security );
  }

  public PRateDTO[] updatePRates(
    PRateSetID psid,
    PRateDTO[] rates,
    UpdateOptions opts,
    SecurityDTO options
  )
  {
    try
    {
      affirmNotNull( "setId", psid );
      affirmNotNull( "rates", rates );
      affirmNoNulls( "rates", rates );

      // Whatever the manager call yields is not used, and the caller receives the same array it
      // passed in.
      getMngr().updatePRates( psid, rates, opts, options );

      return rates;
    }
    catch (RemoteException e)
    {
      throw new ODCSRuntimeException( e );
    }
  }

  public PRateSetDTO updatePRateSet(
    PRateSetDTO rateSet,
    UpdateOptions opts
  )
  {
    return updatePRateSet( rateSet, opts, security );
  }

  public PRateSetDTO updatePRateSet(
    PRateSetDTO pRateSet,
    UpdateOptions opts,
    SecurityDTO options
  )
  {
    PRateSetDTO[] prs = updatePRateSets( new PRateSetDTO[]{pRateSet}, opts, options );
    return prs == null ? null : prs[0];
  }

  public PRateSetDTO[] updatePRateSets(
    PRateSetDTO[] pRateSets,
    UpdateOptions opts
  )
  {
    return updatePRateSets( pRateSets, opts, security );
  }

  public PRateSetDTO[] updatePRateSets(
    PRateSetDTO[] pRateSets,
    UpdateOptions opts,
    SecurityDTO options
  )
  {
    try
    {
      affirmNotNull( "sets", pRateSets );
      affirmNoNulls( "sets", pRateSets );

      return getMngr().updatePRateSets( pRateSets, opts, options );
    }
    catch (RemoteException e)
    {
      throw new ODCSRuntimeException( e );
    }
  }

  public PRateGroupDTO updatePRateGroup(
    PRateGroupDTO pRateGroup,
    UpdateOptions opts
  )
  {
    return updatePRateGroup( pRateGroup, opts, security );
  }

  public PRateGroupDTO updatePRateGroup(
    PRateGroupDTO pRateGroup,
    UpdateOptions opts,
    SecurityDTO options
  )
  {
    PRateGroupDTO[] groups = updatePRateGroups( new PRateGroupDTO[]{pRateGroup}, opts, options );
    return groups == null ? null : groups[0];
  }

  public PRateGroupDTO[] updatePRateGroups(
    PRateGroupDTO[] pRateGroups,
    UpdateOptions opts
  )
  {
    return updatePRateGroups( pRateGroups, opts, security );
  }

  public PRateGroupDTO[] updatePRateGroups(
    PRateGroupDTO[] pRateGroups,
    UpdateOptions opts,
    SecurityDTO options
  )
  {
    try
    {
      affirmNotNull( "groups", pRateGroups );
      affirmNoNulls( "groups", pRateGroups );

      return getMngr().updatePRateGroups( pRateGroups, opts, options );
    }
    catch (RemoteException e)
    {
      throw new ODCSRuntimeException( e );
    }
  }

  // D
  public void deletePRate(
    PRateSetID psid,
    PRateDTO pRate,
    DeleteOptions opts
  )
  {
    deletePRate( psid, pRate, opts, security );
  }

  public void deletePRate(
    PRateSetID psid,
    PRateDTO pRate,
    DeleteOptions opts,
    SecurityDTO options
  )
  {
    // Deleting one rate wraps it in an array. Nothing is returned, so the caller learns of failure
    // only through an exception.
    deletePRates( psid, new PRateDTO[]{pRate}, opts, options );
  }

  public void deletePRates(
    PRateSetID psid,
    PRateDTO[] rates,
    DeleteOptions opts
  )
  {
    deletePRates( psid, rates, opts, security );
  }

  public void deletePRates(
    PRateSetID psid,
    PRateDTO[] rates,
    DeleteOptions opts,
    SecurityDTO options
  )
  {
    try
    {
      affirmNotNull( "setId", psid );
      affirmNotNull( "rates", rates );
      affirmNoNulls( "rates", rates );

      getMngr().deletePRates( psid, rates, opts, options );
    }
    catch (RemoteException e)
    {
      throw new ODCSRuntimeException( e );
    }
  }

  public void deletePRateSet(
    PRateSetID psid,
    DeleteOptions opts
  )
  {
    deletePRateSet( psid, opts, security );
  }

  public void deletePRateSet(
    PRateSetID psid,
    DeleteOptions opts,
    SecurityDTO options
  )
  {
    deletePRateSets( new PRateSetID[]{psid}, opts, options );
  }

  public void deletePRateSets(
    PRateSetID[] psids,
    DeleteOptions opts
  )
  {
    deletePRateSets( psids, opts, security );
  }

  public void deletePRateSets(
    PRateSetID[] psids,
    DeleteOptions opts,
    SecurityDTO options
  )
  {
    try
    {
      affirmNotNull( "setIds", psids );
      affirmNoNulls( "setIds", psids );

      // An empty ID array skips the remote call entirely, whereas deletePRateGroups calls the
      // manager even for an empty array.
      if( psids.length > 0 )
        getMngr().deletePRateSets( psids, opts, options );
    }
    catch (RemoteException e)
    {
      throw new ODCSRuntimeException( e );
    }
  }

  public void deletePRateGroup(
    PRateGroupID pRowID,
    DeleteOptions opts
  )
  {
    deletePRateGroup( pRowID, opts, security );
  }

  public void deletePRateGroup(
    PRateGroupID pRowID,
    DeleteOptions opts,
    SecurityDTO options
  )
  {
    deletePRateGroups( new PRateGroupID[]{pRowID}, opts, options );
  }

  public void deletePRateGroups(
    PRateGroupID[] pRowIDs,
    DeleteOptions opts
  )
  {
    deletePRateGroups( pRowIDs, opts, security );
  }

  public void deletePRateGroups(
    PRateGroupID[] pRowIDs,
    DeleteOptions opts,
    SecurityDTO options
  )
  {
    try
    {
      affirmNotNull( "groupIds", pRowIDs );
      affirmNoNulls( "groupIds", pRowIDs );

      getMngr().deletePRateGroups( pRowIDs, opts, options );
    }
    catch (RemoteException e)
    {
      throw new ODCSRuntimeException( e );
    }
  }

  public PRateDTO[] getPRates(
    PRateSetID psid
  )
  {
    return getPRates( psid, security );
  }

  public PRateDTO[] getPRates(
    PRateSetID psid,
    SecurityDTO options
  )
  {
    try
    {
      affirmNotNull( "setId", psid );

      // The finder's array is returned unchanged, with no not-found check.
      return getFinder().getPRates( psid, options );
    }
    catch (RemoteException e)
    {
      throw new ODCSRuntimeException( e );
    }
  }

  public PRateDTO[] getPRates(
    PRateSetID psid,
    MemberID rateType
  )
  {
    return getPRates( psid, rateType, security );
  }

  public PRateDTO[] getPRates(
    PRateSetID psid,
    MemberID rateType,
    SecurityDTO options
  )
  {
    try
    {
      affirmNotNull( "setId", psid );
      affirmNotNull( "rateTypeMbrId", rateType );

      // Like the set-only lookup, but the rate-type member ID is also required and is passed to
      // the finder.
      return getFinder().getPRates( psid, rateType, options );
    }
    catch (RemoteException e)
    {
      throw new ODCSRuntimeException( e );
    }
  }

  public PRateSetDTO getPRateSet(
    PRateSetID pRowID
  )
  {
    return getPRateSet( pRowID, locator, security );
  }

  public PRateSetDTO getPRateSet(
    PRateSetID pRowID,
    Locator locator,
    SecurityDTO options
  )
  {
    // Element 0 comes from getPRateSets, which has already thrown NotFoundRuntimeException if the
    // set is missing.
    PRateSetID[] pRowIDs = new PRateSetID[]{pRowID};

    PRateSetDTO[] sets = getPRateSets( pRowIDs, locator, options );

    return sets[0];
  }

  public PRateSetDTO[] getPRateSets(
    PRateSetID[] pRowIDs
  )
  {
    return getPRateSets( pRowIDs, locator, security );
  }

  public PRateSetDTO[] getPRateSets(
    PRateSetID[] pRowIDs,
    Locator locator,
    SecurityDTO options
  )
  {
    PRateSetDTO[] sets = findPRateSets( pRowIDs, locator, options );

    // findPRateSets leaves a null for an ID it cannot resolve. The first null's position selects
    // the ID named in the error. For example, IDs {a, b, c} answered with {s1, null, s3} give
    // position 1 and an exception carrying b.toString().
    int pos = ArrayUtil.indexOfNull( sets );

    if( pos >= 0 )
      throw new NotFoundRuntimeException( pRowIDs[pos].toString() );

    return sets;
  }

  public PRateSetDTO[] getPRateSets(
    Collection pRowIDs
  )
  {
    // Copies the collection into a typed array and uses the stored locator and security. A null
    // collection throws NullPointerException, and an element that is not a PRateSetID makes
    // toArray throw ArrayStoreException.
    PRateSetID[] pRowIDsArray = new PRateSetID[pRowIDs.size()];
    pRowIDs.toArray( pRowIDsArray );
    return getPRateSets( pRowIDsArray );
  }

  public PRateSetDTO findPRateSet(
    PRateSetID pRowID
  )
  {
    return findPRateSet( pRowID, locator, security );
  }

  public PRateSetDTO findPRateSet(
    PRateSetID pRowID,
    Locator locator,
    SecurityDTO options
  )
  {
    PRateSetID[] pRowIDs = new PRateSetID[]{pRowID};

    // Unlike getPRateSet, a missing set comes back as null rather than as an exception.
    PRateSetDTO[] sets = findPRateSets( pRowIDs, locator, options );

    return sets[0];
  }

  public PRateSetDTO[] findPRateSets(
    PRateSetID[] pRowIDs
  )
  {
    return findPRateSets( pRowIDs, locator, security );
  }

  public PRateSetDTO[] findPRateSets(
    PRateSetID[] pRowIDs,
    Locator locator,
    SecurityDTO options
  )
  {
    try
    {
      affirmNotNull( "setIds", pRowIDs );
      affirmNoNulls( "setIds", pRowIDs );

      // The finder receives the locator argument rather than the field, so callers of this
      // overload can replace the stored one.
      return getFinder().findPRateSets( pRowIDs, locator, options );
    }
    catch (RemoteException e)
    {
      throw new ODCSRuntimeException( e );
    }
  }

  public PRateSetDTO findPRateSet(
    String code
  )
  {
    return findPRateSet( code, locator, security );
  }

  public PRateSetDTO findPRateSet(
    String code,
    Locator locator,
    SecurityDTO options
  )
  {
    // Lookup by code uses the same one-element pattern, and element 0 is returned as the finder
    // gives it, null included.
    String[] codes = new String[]{code};
    PRateSetDTO[] sets = findPRateSets( codes, locator, options );
    return sets[0];
  }

  public PRateSetDTO[] findPRateSets(
    String[] codes
  )
  {
    return findPRateSets( codes, locator, security );
  }

  public PRateSetDTO[] findPRateSets(
    String[] codes,
    Locator locator,
    SecurityDTO options
  )
  {
    try
    {
      affirmNotNull( "codes", codes );
      affirmNoNulls( "codes", codes );

      return getFinder().findPRateSets( codes, locator, options );
    }
    catch (RemoteException e)
    {
      throw new ODCSRuntimeException( e );
    }
  }

  public PRateSetDTO[] getPRateSets()
  {
    return getPRateSets( locator, security );
  }

  public PRateSetDTO[] getPRateSets(
    Locator locator,
    SecurityDTO options
  )
  {
    try
    {
      // Fetches sets with no ID or code filter, using only the locator and security given.
      return getFinder().getPRateSets( locator, options );
    }
    catch (RemoteException e)
    {
      throw new ODCSRuntimeException( e );
    }
  }

  public PRateGroupDTO getPRateGroup(
    PRateGroupID pRowID
  )
  {
    return getPRateGroup( pRowID, locator, security );
  }

  public PRateGroupDTO getPRateGroup(
    PRateGroupID pRowID,
    Locator locator,
    SecurityDTO options
  )
  {
    PRateGroupID[] pRowIDs = new PRateGroupID[]{pRowID};
    // Element 0 comes from getPRateGroups, which throws NotFoundRuntimeException for a missing
    // group.
    PRateGroupDTO[] groups = getPRateGroups( pRowIDs, locator, options );
    return groups[0];
  }

  public PRateGroupDTO[] getPRateGroups(
    PRateGroupID[] pRowIDs
  )
  {
    return getPRateGroups( pRowIDs, locator, security );
  }

  public PRateGroupDTO[] getPRateGroups(
    PRateGroupID[] pRowIDs,
    Locator locator,
    SecurityDTO options
  )
  {
    PRateGroupDTO[] groups = findPRateGroups( pRowIDs, locator, options );
    // Same rule as getPRateSets: the first null left by findPRateGroups names the missing ID in
    // the exception.
    int pos = ArrayUtil.indexOfNull( groups );

    if( pos >= 0 )
      throw new NotFoundRuntimeException( pRowIDs[pos].toString() );

    return groups;
  }

  public PRateGroupDTO[] getPRateGroups()
  {
    return getPRateGroups( locator, security );
  }

  public PRateGroupDTO[] getPRateGroups(
    Locator locator,
    SecurityDTO options
  )
  {
    try
    {
      // Uses the finder overload of findPRateGroups that takes only a locator and security, so no
      // not-found check applies to this listing.
      return getFinder().findPRateGroups( locator, options );
    }
    catch (RemoteException e)
    {
      throw new ODCSRuntimeException( e );
    }
  }

  public PRateGroupDTO findPRateGroup(
    PRateGroupID pRowID
  )
  {
    return findPRateGroup( pRowID, locator, security );
  }

  public PRateGroupDTO findPRateGroup(
    PRateGroupID pRowID,
    Locator locator,
    SecurityDTO options
  )
  {
    PRateGroupID[] pRowIDs = new PRateGroupID[]{pRowID};
    // An unknown group ID yields null from element 0 instead of an exception.
    PRateGroupDTO[] groups = findPRateGroups( pRowIDs, locator, options );
    return groups[0];
  }

  public PRateGroupDTO[] findPRateGroups(
    PRateGroupID[] pRowIDs
  )
  {
    return findPRateGroups( pRowIDs, locator, security );
  }

  public PRateGroupDTO[] findPRateGroups(
    PRateGroupID[] pRowIDs,
    Locator locator,
    SecurityDTO options
  )
  {
    try
    {
      affirmNotNull( "groupIds", pRowIDs );
      affirmNoNulls( "groupIds", pRowIDs );

      return getFinder().findPRateGroups( pRowIDs, locator, options );
    }
    catch (RemoteException e)
    {
      throw new ODCSRuntimeException( e );
    }
  }

  public PRateGroupDTO findPRateGroup(
    String code
  )
  {
    return findPRateGroup( code, locator, security );
  }

  public PRateGroupDTO[] findPRateGroups(
    String[] codes
  )
  {
    return findPRateGroups( codes, locator, security );
  }

  public PRateGroupDTO findPRateGroup(
    String code,
    Locator locator,
    SecurityDTO options
  )
  {
    String[] codes = new String[]{code};
    // A single code goes through the batch code lookup, and element 0 is returned as the finder
    // gives it.
    PRateGroupDTO[] groups = findPRateGroups( codes, locator, options );
    return groups[0];
  }

  public PRateGroupDTO[] findPRateGroups(
    String[] codes,
    Locator locator,
    SecurityDTO options
  )
  {
    try
    {
      affirmNotNull( "codes", codes );
      affirmNoNulls( "codes", codes );

      return getFinder().findPRateGroups( codes, locator, options );
    }
    catch (RemoteException e)
    {
      throw new ODCSRuntimeException( e );
    }
  }

  public SecurityDTO getSecurityDTO()
  {
    return security;
  }

  public Locator getLocator()
  {
    return locator;
  }

  private PRateManager getMngr()
  {
    // Looks the manager up on first use and reuses it afterwards. The Class is resolved by name
    // once and cached in a static field shared by all delegates.
    if( mngr == null )
      mngr = (PRateManager) getService( pRateManagerClass == null ? (pRateManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateManager")) : pRateManagerClass );

    return mngr;
  }
  
  private PRateFinder getFinder()
  {
    // Same lazy lookup as getMngr, cached separately, so a delegate that only reads never fetches
    // a manager.
    if( fndr == null )
      fndr = (PRateFinder) getService( pRateFinderClass == null ? (pRateFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.PRateFinder")) : pRateFinderClass );

    return fndr;
  }
  
  static Class pRateManagerClass;
  static Class pRateFinderClass;
  
  static Class loadClass(
    String name
  )
  {
    try
    {
      return Class.forName( name );
    }
    catch (ClassNotFoundException exc)
    {
      // A missing service interface surfaces as an Error, so getMngr and getFinder need no throws
      // clause.
      throw new NoClassDefFoundError( exc.getMessage() );
    }
  }
}
