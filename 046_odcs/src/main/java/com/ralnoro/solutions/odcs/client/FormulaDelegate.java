/*
 * Client-side facade that sends formula validation, scope conversion, lookup, creation, update and
 * deletion calls to two remote services: a FormulaManager for validation, scope conversion and
 * changes, and a FormulaFinder for lookups. Each service is looked up once through ServicesUtils
 * and cached in a field. Most operations come as a short overload, which uses the locator and
 * security context given at construction, and a long overload that takes them explicitly. Methods
 * check their arguments for null, call the service, and turn a RemoteException into an unchecked
 * ODCSRuntimeException. The find methods return what the finder gives, or null, while the get
 * methods throw NotFoundRuntimeException when nothing comes back.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.services.FormulaFinder;
import com.ralnoro.solutions.odcs.client.services.FormulaManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;

public final class FormulaDelegate
{
   /**
    * Used by the short overloads in place of explicit arguments; both are null when either
    * constructor is given no values.
    */
   private final SecurityContext security;
   private final Locator locator;
   
   /**
    * Service stubs, null until the first getMngr or getFinder call and reused after that.
    */
   private FormulaManager mngr = null;
   private FormulaFinder fndr = null;
   
   /**
    * Leaves locator and security null, so the short overloads pass null to the services;
    * FormulaScopeMDXParser gets the same state by passing two explicit nulls.
    */
   public FormulaDelegate(){
       this(null, null);
   }
   
   public FormulaDelegate(Locator loc, SecurityContext sec){
       this.locator = loc;
       this.security = sec;
   }
   /**
    * Remotely validates a formula. Returns true, if a formula is a valid formula. 
    * @param formulaText a formula-text in dot3 source language.
    * @return true if the given formula is a valid dot3 formula. 
    */
   public boolean validateFormula(String formulaText)
   {
      return validateFormula(formulaText, this.security);
   }

   /**
    * The null check runs before any remote call; every remote call in this class wraps a
    * RemoteException the same way, except createFormulaTargets.
    */
   public boolean validateFormula(String formulaText, SecurityContext sec)
   {
      try
      {
         ObjectUtil.affirmNotNull("formulaText", formulaText);
         return getMngr().validateFormula(formulaText, sec);
      }
      catch (RemoteException x)
      {
         throw new ODCSRuntimeException(x);
      }
   }

   public FormulaTargetDTO findFormulaTarget(FormulaTargetID targetId)
   {
      return findFormulaTarget(targetId, locator, security);
   }

   /**
    * Wraps the id in a one-element array and returns slot 0 of the batch result without checking
    * it; getFormulaTarget with the same arguments throws NotFoundRuntimeException when that slot
    * is null.
    */
   public FormulaTargetDTO findFormulaTarget(FormulaTargetID targetId, Locator loc, SecurityContext sec)
   {
      return findFormulaTargets(new FormulaTargetID[] { targetId }, loc, sec)[0];
   }
   
   public FormulaTargetDTO[] findFormulaTargets(FormulaTargetID[] targetIds)
   {
      return findFormulaTargets(targetIds, locator, security);
   }

   /**
    * Both the array and each of its elements must be non-null before the finder is called.
    */
   public FormulaTargetDTO[] findFormulaTargets(FormulaTargetID[] targetIds, Locator loc, SecurityContext sec)
   {
      try
      {
         ObjectUtil.affirmNotNull("targetIds", targetIds);
         ArrayUtil.affirmNoNulls("targetIds", targetIds);
         return getFinder().findFormulaTargets(targetIds, loc, sec);
      }
      catch (RemoteException x)
      {
         throw new ODCSRuntimeException(x);
      }
   }
   
   
   /**
    * Requires a vCubeId; the finder's list comes back as a raw ArrayList.
    */
   public ArrayList findIgnoredFormulas(VCubeID vCubeId, Locator loc, SecurityContext sec)
   {
      try
      {
         ObjectUtil.affirmNotNull("vCubeId", vCubeId);
         return getFinder().findIngoredFormulasByVCubeID(vCubeId, loc, sec);
      }
      catch (RemoteException x)
      {
         throw new ODCSRuntimeException(x);
      }
   }
   
   public FormulaTargetDTO getFormulaTarget(FormulaTargetID tgtId)
   {
      return getFormulaTarget(tgtId, locator, security);
   }

   /**
    * Goes through the id-array getFormulaTargets, so an id the finder cannot resolve raises
    * NotFoundRuntimeException instead of returning null.
    */
   public FormulaTargetDTO getFormulaTarget(FormulaTargetID tgtId, Locator loc, SecurityContext sec)
   {
      return getFormulaTargets(new FormulaTargetID[] { tgtId }, loc, sec)[0];
   }


   public FormulaTargetDTO[][] getFormulaTargets(DimensionID[] dimIds)
   {
      return getFormulaTargets(dimIds, locator, security);
   }

   /**
    * Checks the array and its elements for null, then returns the finder's two-dimensional result
    * unchanged.
    */
   public FormulaTargetDTO[][] getFormulaTargets(DimensionID[] dimIds, Locator loc, SecurityContext sec)
   {
      try
      {
         ObjectUtil.affirmNotNull("dimIds", dimIds);
         ArrayUtil.affirmNoNulls("dimIds", dimIds);
         return getFinder().findFormulaTargetsByDimension(dimIds, loc, sec);
      }
      catch (RemoteException x)
      {
         throw new ODCSRuntimeException(x);
      }
   }

   /**
    * Searches for a Lhs-dimension based formula target.
    *
    * @return a formula target; a NotFoundRuntimeException is thrown if none is found
    */
   public FormulaTargetDTO getFormulaTarget(DimensionID dimId, MemberID memberId)
   {
      return getFormulaTarget(dimId, memberId, locator, security);
   }

   /**
    * Built on findFormulaTarget for the same dimension and member; its null result becomes a
    * NotFoundRuntimeException whose message names the dimension, member and locator.
    */
   public FormulaTargetDTO getFormulaTarget(DimensionID dimId, MemberID mbrId, Locator loc, SecurityContext sec)
   {
      FormulaTargetDTO tgt;
      tgt = findFormulaTarget(dimId, mbrId, loc, sec);
      if (tgt == null)
         throw new NotFoundRuntimeException("Formula for dimId " + dimId
            + " memberId " + mbrId + " locator " + loc);
      return tgt;
   }

   /**
    * Searches for a Lhs-dimension based formula target.
    *
    * @return a formula target or null
    */
   public FormulaTargetDTO findFormulaTarget(DimensionID dimId, MemberID mbrId)
   {
      return findFormulaTarget(dimId, mbrId, locator, security);
   }

   /**
    * Targets may overlap, so this takes only the first; a null or empty result from the finder
    * gives null.
    */
   public FormulaTargetDTO findFormulaTarget(DimensionID dimId, MemberID mbrId, Locator loc, SecurityContext sec)
   {
      FormulaTargetDTO[] tgts;
      tgts = findFormulaTargets(dimId, mbrId, loc, sec);
      if ((tgts != null) && (tgts.length > 0))
         return tgts[0];
      return null;
   }

   public FormulaTargetDTO[] getFormulaTargets(DimensionID dimId, MemberID memberId)
   {
      return getFormulaTargets(dimId, memberId, locator, security);
   }

   /**
    * Unlike findFormulaTargets, a null or empty result throws, so a returned array always holds at
    * least one target.
    */
   public FormulaTargetDTO[] getFormulaTargets(DimensionID dimId, MemberID mbrId, Locator loc, SecurityContext sec)
   {
      FormulaTargetDTO[] tgts;
      tgts = findFormulaTargets(dimId, mbrId, loc, sec);
      if ((tgts == null) || (tgts.length == 0))
         throw new NotFoundRuntimeException("Formula for dimId " + dimId
            + " memberId " + mbrId + " locator " + loc);
      return tgts;
   }

   public FormulaTargetDTO[] findFormulaTargets(DimensionID dimId, MemberID mbrId)
   {
      return findFormulaTargets(dimId, mbrId, locator, security);
   }

   /**
    * Searches for a Lhs-dimension based formula targets.
    *
    * <p>
    * Since formula are allowed to overlap, zero or more formula targets may be returned.
    * </p>
    *
    * @return zero or more formula targets
    */
   public FormulaTargetDTO[] findFormulaTargets(DimensionID dimId, MemberID mbrId, Locator loc, SecurityContext sec)
   {
      try
      {
         ObjectUtil.affirmNotNull("dimId", dimId);
         ObjectUtil.affirmNotNull("memberId", mbrId);
         return getFinder().findFormulaTargets(dimId, mbrId, loc, sec);
      }
      catch (RemoteException x)
      {
         throw new ODCSRuntimeException(x);
      }
   }

   public FormulaTargetDTO[] getFormulaTargets(FormulaTargetID[] targetIds)
   {
      return getFormulaTargets(targetIds, locator, security);
   }

   /**
    * A non-negative x marks a null slot in the result, and the message names targetIds[x], so the
    * result is read as aligned slot by slot with the request. Example: ids {A, B, C} with result
    * {dA, null, dC} gives x = 1 and a message naming B.
    */
   public FormulaTargetDTO[] getFormulaTargets(FormulaTargetID[] targetIds, Locator loc, SecurityContext sec)
   {
      FormulaTargetDTO[] dtos = findFormulaTargets(targetIds, loc, sec);

      // check for missing formula targets
      int x = ArrayUtil.indexOfNull(dtos);
      if(x >=0)
         throw new NotFoundRuntimeException(targetIds[x].toString());
      return dtos;
   }

   public FormulaTargetDTO[] createFormulaTargets(DimensionID dimId, FormulaTargetDTO[] targetIds, CreateOptions opts)
   {
      return createFormulaTargets(dimId, targetIds, opts, security);
   }

   public FormulaTargetDTO[] createFormulaTargets(DimensionID dimId, FormulaTargetDTO[] targetIds, CreateOptions opts, SecurityContext sec)
   {
      try
      {
         ObjectUtil.affirmNotNull("targetIds", targetIds);
         ArrayUtil.affirmNoNulls("targetIds", targetIds);
         return getMngr().createFormulaTargets(dimId, targetIds, opts, sec);
      }
      catch (RemoteException x)
      {
       // A FormulaCompilerException found as the root cause is rethrown as is, so callers can
       // catch compile errors directly; any other cause is wrapped. Because the method declares no
       // throws clause, that exception type is unchecked.
       Throwable fc = Utils.getRootCause(x);
       if (fc instanceof FormulaCompilerException) {
           throw (FormulaCompilerException)fc;
       }else{
           throw new ODCSRuntimeException(x);
       }
      }
   }

   /**
    * Updates a formula target.
    */
   public FormulaTargetDTO updateFormulaTarget(FormulaTargetDTO target, UpdateOptions options)
   {
      return updateFormulaTarget(target, options, security);
   }

   /**
    * Sends a one-element batch and returns its first result, or null when the manager returns null
    * or an empty array.
    */
   public FormulaTargetDTO updateFormulaTarget(FormulaTargetDTO target, UpdateOptions options, SecurityContext sec)
   {
      FormulaTargetDTO[] dtos = updateFormulaTargets(new FormulaTargetDTO[] { target }, options, sec);
      if(dtos != null && dtos.length > 0)
         return dtos[0];
      return null;
   }

   public FormulaTargetDTO[] updateFormulaTargets(FormulaTargetDTO[] targets, UpdateOptions options)
   {
      return updateFormulaTargets(targets, options, security);
   }

   /**
    * Only the array reference is checked here; its elements go to the manager as given.
    */
   public FormulaTargetDTO[] updateFormulaTargets(FormulaTargetDTO[] targets, UpdateOptions options, SecurityContext sec)
   {
      try
      {
         ObjectUtil.affirmNotNull("targets", targets);
         return getMngr().updateFormulaTargets(targets, options, sec);
      }
      catch (RemoteException x)
      {
         throw new ODCSRuntimeException(x);
      }
   }

   public void deleteFormulaTarget(FormulaTargetID targetId, DeleteOptions options)
   {
      deleteFormulaTarget(targetId, options, security);
   }

   /**
    * Deletes through the batch method with a one-element array.
    */
   public void deleteFormulaTarget(FormulaTargetID targetId, DeleteOptions options, SecurityContext sec)
   {
      deleteFormulaTargets(new FormulaTargetID[] { targetId }, options, sec);
   }

   public void deleteFormulaTargets(FormulaTargetID[] targetIds, DeleteOptions options)
   {
      deleteFormulaTargets(targetIds, options, security);
   }

   /**
    * The whole array goes to the manager in a single remote deleteFormulaTarget call.
    */
   public void deleteFormulaTargets(FormulaTargetID[] targetIds, DeleteOptions options, SecurityContext sec)
   {
      try
      {
         ObjectUtil.affirmNotNull("targetIds", targetIds);
         getMngr().deleteFormulaTarget(targetIds, options, sec);
      }
      catch (RemoteException x)
      {
         throw new ODCSRuntimeException(x);
      }
   }

   public SecurityContext getSecurityContext()
   {
      return security;
   }

   public Locator getLocator()
   {
      return locator;
   }

   /**
    * The lookup happens on first use only, so a delegate that only reads never fetches the
    * manager.
    */
   private FormulaManager getMngr()
   {
      if (mngr == null)
      {
         mngr = (FormulaManager) ServicesUtils.getService(FormulaManager.class);
      }
      return mngr;
   }

   /**
    * Same lazy lookup as getMngr, for the finder.
    */
   private FormulaFinder getFinder()
   {
      if (fndr == null)
      {
         fndr = (FormulaFinder) ServicesUtils.getService(FormulaFinder.class);
      }
      return fndr;
   }
  
   
   public boolean validateLHSScope(String scopeText){
       return validateLHSScope(scopeText, this.security);
   }
   
   public boolean validateLHSScope(String scopeText, SecurityContext sec){
       try
       {
          return getMngr().validateLHSScope(scopeText, sec);
       }
       catch (RemoteException x)
       {
          throw new ODCSRuntimeException(x);
       }       
   }
   
   /**
    * FormulaScopeMDXParser calls this for text that does not start with '[' and treats a null
    * result as a failed parse.
    */
   public Map toFormulaScopeMap(String scope, SecurityContext sec){
       try
       {
          ObjectUtil.affirmNotNull("scope", scope);
          return getMngr().toFormulaScopeMap(scope, sec);
       }
       catch (RemoteException x)
       {
          throw new ODCSRuntimeException(x);
       }       
   }
   
   /**
    * Reverse of toFormulaScopeMap, also done by the manager; the map must be non-null.
    */
   public String toFormulaScopeText(Map formulaScopeMap, SecurityContext sec){
        try
       {
          ObjectUtil.affirmNotNull("formulaScopeMap", formulaScopeMap);
          return getMngr().toFormulaScopeText(formulaScopeMap, sec);
       }
       catch (RemoteException x)
       {
          throw new ODCSRuntimeException(x);
       }        
   }

}
