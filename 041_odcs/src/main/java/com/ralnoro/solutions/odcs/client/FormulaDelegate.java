package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.services.FormulaFinder;
import com.ralnoro.solutions.odcs.client.services.FormulaManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * Client-side wrapper over the FormulaManager and FormulaFinder services. Overloads without a
 * Locator or SecurityDTO use the ones given to the constructor. Every RemoteException comes back
 * as an unchecked ODCSRuntimeException.
 */
public final class FormulaDelegate
{

   /** (non-Javadoc)
    * @see com.ralnoro.solutions.odcs.client.services.FormulaManager#validateFormula(String, SecurityDTO)
    */
   public boolean validateFormula(String formulaText)
   {
      // Uses the SecurityDTO given to the constructor, which is null when the no-argument
      // constructor was used.
      return validateFormula(formulaText, this.security);
   }

   /** (non-Javadoc)
    * @see com.ralnoro.solutions.odcs.client.services.FormulaManager#validateFormula(String, SecurityDTO)
    */
   public boolean validateFormula(String formulaText, SecurityDTO securityDTO)
   {
      try
      {
         // Only the formula text is checked here; a null securityDTO goes on to the service as is.
         ObjectUtil.affirmNotNull("formulaText", formulaText);
         return getMngr().validateFormula(formulaText, securityDTO);
      }
      catch (RemoteException e)
      {
         throw new ODCSRuntimeException(e);
      }
   }

   /** (non-Javadoc)
    * @see #findFormulaTarget(FormulaTargetID, Locator, SecurityDTO)
    */
   public FormulaTargetDTO findFormulaTarget(FormulaTargetID targetId)
   {
      return findFormulaTarget(targetId, this.locator, this.security);
   }

   /** (non-Javadoc)
    * @see com.ralnoro.solutions.odcs.client.services.FormulaFinder#findFormulaTargets(FormulaTargetID[], Locator, SecurityDTO)
    */
   public FormulaTargetDTO findFormulaTarget(FormulaTargetID targetId, Locator locator, SecurityDTO securityDTO)
   {
      // Wraps the id in a one-element array so the batch call can serve; the answer at index 0
      // belongs to that id.
      FormulaTargetDTO[] targets = findFormulaTargets(new FormulaTargetID[] {targetId}, locator, securityDTO);
      // The result is not checked for null, so a missing target comes back as null, unlike
      // getFormulaTarget, which throws.
      return targets[0];
   }

   /** (non-Javadoc)
    * @see com.ralnoro.solutions.odcs.client.services.FormulaFinder#findFormulaTargets(FormulaTargetID[], Locator, SecurityDTO)
    */
   public FormulaTargetDTO[] findFormulaTargets(FormulaTargetID[] targetIds)
   {
      return findFormulaTargets(targetIds, this.locator, this.security);
   }

   /** (non-Javadoc)
    * @see com.ralnoro.solutions.odcs.client.services.FormulaFinder#findFormulaTargets(FormulaTargetID[], Locator, SecurityDTO)
    */
   public FormulaTargetDTO[] findFormulaTargets(
         FormulaTargetID[] targetIds,
         Locator locator,
         SecurityDTO securityDTO)
   {
      try
      {
         ObjectUtil.affirmNotNull("targetIds", targetIds);
         // Rejects a null element before the remote call, since each returned slot lines up with
         // the id at the same index.
         ArrayUtil.affirmNoNulls("targetIds", targetIds);
         return getFinder().findFormulaTargets(targetIds, locator, securityDTO);
      }
      catch (RemoteException e)
      {
         throw new ODCSRuntimeException(e);
      }
   }

   /** (non-Javadoc)
    * @see #getFormulaTarget(FormulaTargetID, Locator, SecurityDTO)
    */
   public FormulaTargetDTO getFormulaTarget(FormulaTargetID targetId)
   {
      return getFormulaTarget(targetId, this.locator, this.security);
   }

   /** (non-Javadoc)
    * @see #getFormulaTargets(FormulaTargetID[], Locator, SecurityDTO)
    */
   public FormulaTargetDTO getFormulaTarget(FormulaTargetID targetId, Locator locator, SecurityDTO securityDTO)
   {
      // Goes through getFormulaTargets, so a missing target throws NotFoundRuntimeException
      // instead of returning null.
      FormulaTargetDTO[] targets = getFormulaTargets(new FormulaTargetID[] {targetId}, locator, securityDTO);
      return targets[0];
   }

   /** (non-Javadoc)
    * @see com.ralnoro.solutions.odcs.client.services.FormulaFinder#findFormulaTargetsByDimension(DimensionID[], Locator, SecurityDTO)
    */
   public FormulaTargetDTO[][] getFormulaTargets(DimensionID[] dimIds)
   {
      return getFormulaTargets(dimIds, this.locator, this.security);
   }

   /** (non-Javadoc)
    * @see com.ralnoro.solutions.odcs.client.services.FormulaFinder#findFormulaTargetsByDimension(DimensionID[], Locator, SecurityDTO)
    */
   public FormulaTargetDTO[][] getFormulaTargets(DimensionID[] dimIds, Locator locator, SecurityDTO securityDTO)
   {
      try
      {
         ObjectUtil.affirmNotNull("dimIds", dimIds);
         ArrayUtil.affirmNoNulls("dimIds", dimIds);
         // Returns one inner array of targets for each dimension id, in the order of dimIds.
         return getFinder().findFormulaTargetsByDimension(dimIds, locator, securityDTO);
      }
      catch (RemoteException e)
      {
         throw new ODCSRuntimeException(e);
      }
   }

   public FormulaTargetDTO getFormulaTarget(DimensionID dimId, MemberID memberId)
   {
      return getFormulaTarget(dimId, memberId, this.locator, this.security);
   }

   /**
    * Retrieves the FormulaTargetDTO for the specified dimensionID, memberID and Locator associated with this FormulaFinder
    * instance.
    * 
    * @param dimId dimension ID
    * @param memberId memeber ID
    * 
    * @see #getFormulaTarget(DimensionID, MemberID, Locator, SecurityDTO)
    */
   public FormulaTargetDTO getFormulaTarget(DimensionID dimId, MemberID memberId, Locator locator, SecurityDTO securityDTO)
   {
      // Takes only the first match when several targets share this dimension and member.
      FormulaTargetDTO rv = findFormulaTarget(dimId, memberId, locator, securityDTO);
      if (rv == null)
         throw new NotFoundRuntimeException("Formula for dimId " + dimId + " memberId " + memberId + " locator " +
               locator);
      return rv;
   }

   /**
    * Retrieves the FormulaTargetDTO for the specified dimensionID, memberID and Locator associated with this FormulaFinder
    * instance.
    * 
    * @param dimId dimension ID
    * @param memberId memeber ID
    * 
    * @see #findFormulaTarget(DimensionID, MemberID, Locator, SecurityDTO)
    */
   public FormulaTargetDTO findFormulaTarget(DimensionID dimId, MemberID memberId)
   {
      return findFormulaTarget(dimId, memberId, this.locator, this.security);
   }

   /**
    * Retrieves the FormulaTargetDTOs for the specified dimensionID, memberID and Locator associated with this FormulaFinder
    * instance.
    * 
    * @param dimId dimension ID
    * @param memberId memeber ID
    * 
    * @return the FormulaDTO for the specified dimensionID, memberID and Locator associated with this FormulaFinder
    * instance or null if not found
    * @see #findFormulaTarget(DimensionID, MemberID, Locator, SecurityDTO)
    * 
    */
   public FormulaTargetDTO findFormulaTarget(DimensionID dimId, MemberID memberId, Locator locator, SecurityDTO securityDTO)
   {
      FormulaTargetDTO[] rv = findFormulaTargets(dimId, memberId, locator, securityDTO);
      // Both a null array and an empty array from the service mean "not found" here.
      if ((rv != null) && (rv.length > 0))
         return rv[0];
      else
         return null;
   }

   /**
    * Retrieves the FormulaTargetDTOs for the specified dimensionID, memberID and Locator associated with this FormulaFinder
    * instance.
    * 
    * @param dimId dimension ID
    * @param memberId memeber ID
    * 
    * @see #getFormulaTargets(DimensionID, MemberID, Locator, SecurityDTO)
    */
   public FormulaTargetDTO[] getFormulaTargets(DimensionID dimId, MemberID memberId)
   {
      return getFormulaTargets(dimId, memberId, this.locator, this.security);
   }

   /**
    * Retrieves the FormulaTargetDTOs for the specified dimensionID, memberID and Locator associated with this FormulaFinder
    * instance.
    * If no targets are found, a NotFoundRuntimeException is thrown.
    * 
    * @param dimId dimension ID
    * @param memberId memeber ID
    * @param locator locator
    * @param securityDTO the security object
    * @return the FormulaDTOs for the specified dimensionID, memberID and Locator associated with this FormulaFinder
    * instance
    * @see com.ralnoro.solutions.odcs.client.services.FormulaFinder#findFormulaTargets(DimensionID, MemberID, Locator,
    *      SecurityDTO)
    * 
    */
   public FormulaTargetDTO[] getFormulaTargets(DimensionID dimId, MemberID memberId, Locator locator, SecurityDTO securityDTO)
   {
      FormulaTargetDTO[] rv = findFormulaTargets(dimId, memberId, locator, securityDTO);
      // Null and empty are treated alike, so callers of this method never get an empty array.
      if ((rv == null) || (rv.length == 0))
         throw new NotFoundRuntimeException("Formula for dimId " + dimId + " memberId " + memberId + " locator " +
               locator);
      return rv;
   }

   /**
    * Retrieves the FormulaTargetDTOs for the specified dimensionID, memberID and Locator associated with this FormulaFinder
    * instance.
    * 
    * @param dimId dimension ID
    * @param memberId memeber ID
    * 
    * @see #findFormulaTargets(DimensionID, MemberID, Locator, SecurityDTO)
    */
   public FormulaTargetDTO[] findFormulaTargets(DimensionID dimId, MemberID memberId)
   {
      return findFormulaTargets(dimId, memberId, this.locator, this.security);
   }

   /**
    * Retrieves the FormulaTargetDTOs for the specified dimensionID, memberID and Locator associated with this FormulaFinder
    * instance.
    * 
    * @param dimId dimension ID
    * @param memberId memeber ID
    * 
    * @return the FormulaTargetDTOs for the specified dimensionID, memberID and Locator associated with this FormulaFinder
    * instance
    * @see com.ralnoro.solutions.odcs.client.services.FormulaFinder#findFormulaTargets(DimensionID, MemberID, Locator,
    *      SecurityDTO)
    * 
    */
   public FormulaTargetDTO[] findFormulaTargets(DimensionID dimId, MemberID memberId, Locator locator, SecurityDTO securityDTO)
   {
      try
      {
         ObjectUtil.affirmNotNull("dimId", dimId);
         ObjectUtil.affirmNotNull("memberId", memberId);
         // The locator and securityDTO are not checked and may be null.
         return getFinder().findFormulaTargets(dimId, memberId, locator, securityDTO);
      }
      catch (RemoteException e)
      {
         throw new ODCSRuntimeException(e);
      }
   }

   /**
    * Retrieves the FormulaTargetDTOs for the specified array of FormulaTargetIDs. Throws a NotFoundRuntimeException if
    * any of the targets are not found.
    * 
    * @param targetIds array of FormulaTargetID
    */
   public FormulaTargetDTO[] getFormulaTargets(FormulaTargetID[] targetIds)
   {
      return getFormulaTargets(targetIds, this.locator, this.security);
   }

   /**
    * Retrieves the FormulaTargetDTOs for the specified array of FormulaTargetIDs. Throws a NotFoundRuntimeException if
    * any of the targets are not found.
    * 
    * @param targetIds array of FormulaTargetID
    * @param locator the locator to use
    * @see #findFormulaTargets(FormulaTargetID[], Locator, SecurityDTO)
    */
   public FormulaTargetDTO[] getFormulaTargets(FormulaTargetID[] targetIds, Locator locator, SecurityDTO securityDTO)
   {
      FormulaTargetDTO[] rv = findFormulaTargets(targetIds, locator, securityDTO);
      // The finder returns one slot per requested id with null where no target exists. The index
      // of the first null therefore names the id that was not found; for example, ids {a, b, c}
      // giving {x, null, z} report b.
      int index = ArrayUtil.indexOfNull(rv);
      if (index >= 0) {
         throw new NotFoundRuntimeException(targetIds[index].toString());
      }
      return rv;
   }

   /**
    * Creates the indicated FormulaTargetDTOs in the indicated dimension.
    */
   public FormulaTargetDTO[] createFormulaTargets(DimensionID dimId, FormulaTargetDTO[] targetDtos, CreateOptions options)
   {
      return createFormulaTargets(dimId, targetDtos, options, this.security);
   }

   /**
    * Creates the indicated FormulaTargetDTOs in the indicated dimension.
    *
    * @throws FormulaCompilerException if the server reports a formula compilation error
    */
   public FormulaTargetDTO[] createFormulaTargets(
         DimensionID dimId,
         FormulaTargetDTO[] targetDtos,
         CreateOptions options,
         SecurityDTO securityDTO)
   {
      try
      {
         // The argument name passed to the checks is "targetIds", so failure messages name that
         // instead of targetDtos.
         ObjectUtil.affirmNotNull("targetIds", targetDtos);
         ArrayUtil.affirmNoNulls("targetIds", targetDtos);
         return getMngr().createFormulaTargets(dimId, targetDtos, options, securityDTO);
      }
      catch (RemoteException e)
      {
         // Unwrap the FormulaCompilerException from the RemoteException
         Throwable rootCause = Utils.getRootCause(e);
         if (rootCause instanceof FormulaCompilerException)
            throw (FormulaCompilerException)rootCause;
         else
            throw new ODCSRuntimeException(e);
      }
   }

   /**
    * Updates the specified FormulaTargetDTO.
    */
   public FormulaTargetDTO updateFormulaTarget(FormulaTargetDTO target, UpdateOptions options)
   {
      return updateFormulaTarget(target, options, this.security);
   }

   /**
    * Updates the specified FormulaTargetDTO.
    */
   public FormulaTargetDTO updateFormulaTarget(FormulaTargetDTO target, UpdateOptions options, SecurityDTO securityDTO)
   {
      // Returns null only if the service gives back a null or empty array. No
      // NotFoundRuntimeException is raised here.
      FormulaTargetDTO[] rv = updateFormulaTargets(new FormulaTargetDTO[] {target}, options, securityDTO);
      if ((rv != null) && (rv.length > 0))
         return rv[0];
      else
         return null;
   }

   /**
    * Updates the specified FormulaTargetDTOs.
    */
   public FormulaTargetDTO[] updateFormulaTargets(FormulaTargetDTO[] targets, UpdateOptions options)
   {
      return updateFormulaTargets(targets, options, this.security);
   }

   /**
    * Updates the specified FormulaTargetDTOs.
    */
   public FormulaTargetDTO[] updateFormulaTargets(FormulaTargetDTO[] targets, UpdateOptions options, SecurityDTO securityDTO)
   {
      try
      {
         // Unlike the find and create calls, the array elements are not checked for null here.
         ObjectUtil.affirmNotNull("targets", targets);
         return getMngr().updateFormulaTargets(targets, options, securityDTO);
      }
      catch (RemoteException e)
      {
         throw new ODCSRuntimeException(e);
      }
   }

   /**
    * Deletes the indicated target.
    */
   public void deleteFormulaTarget(FormulaTargetID targetId, DeleteOptions options)
   {
      deleteFormulaTarget(targetId, options, this.security);
   }

   /**
    * Deletes the indicated target.
    */
   public void deleteFormulaTarget(FormulaTargetID targetId, DeleteOptions options, SecurityDTO securityDTO)
   {
      // A single delete is sent through the batch method as a one-element array.
      deleteFormulaTargets(new FormulaTargetID[] {targetId}, options, securityDTO);
   }

   /**
    * Deletes the indicated targets.
    */
   public void deleteFormulaTargets(FormulaTargetID[] targetIds, DeleteOptions options)
   {
      deleteFormulaTargets(targetIds, options, this.security);
   }

   /**
    * Deletes the indicated targets.
    */
   public void deleteFormulaTargets(FormulaTargetID[] targetIds, DeleteOptions options, SecurityDTO securityDTO)
   {
      try
      {
         ObjectUtil.affirmNotNull("targetIds", targetIds);
         getMngr().deleteFormulaTarget(targetIds, options, securityDTO);
      }
      catch (RemoteException e)
      {
         throw new ODCSRuntimeException(e);
      }
   }
   
   public FormulaDelegate()
   {
      // Null locator and security are passed on to every call that uses the short overloads.
      this(null, null);
   }

   public FormulaDelegate(Locator locator, SecurityDTO security)
   {
      this.locator = locator;
      this.security = security;
   }

   public SecurityDTO getSecurityDTO()
   {
      return security;
   }

   public Locator getLocator()
   {
      return this.locator;
   }

   /**
    * Lazily looks up the FormulaManager service.
    */
   private FormulaManager getMngr()
   {
      // Lookup is lazy and not synchronized. Concurrent first calls may each look up the service,
      // and the last assignment wins.
      if (mngr == null)
         {
            // Caches the Class object in a static field after the first lookup. This is the
            // pre-Java-5 form of writing FormulaManager.class.
            mngr = (FormulaManager)ServicesUtils.getService(formulaManagerClass == null ? (formulaManagerClass = classForName(FormulaManager.class.getName())) : formulaManagerClass);
         }
      return mngr;
   }

   /**
    * Lazily looks up the FormulaFinder service.
    */
   private FormulaFinder getFinder()
   {
      if (fndr == null)
         {
            // Same lazy lookup and static Class caching as getMngr, done for the finder.
            fndr = (FormulaFinder)ServicesUtils.getService(formulaFinderClass == null ? (formulaFinderClass = classForName(FormulaFinder.class.getName())) : formulaFinderClass);
         }
      return fndr;
   }
   
   /**
    * Validates the formula scope to guarantee that it is use of LHS
    * @param formulaTargetScope the formula scope to validate
    */
   public boolean validateLHSScope( String formulaTargetScope )
   {
      return validateLHSScope(formulaTargetScope, this.security);
   }
   
   /**
    * Validates the formula scope to guarantee that it is use of LHS
    * @param formulaTargetScope the formula scope to validate
    * @param securityDTO the security object
    */
   public boolean validateLHSScope( String formulaTargetScope, SecurityDTO securityDTO ) 
   {
      try
      {
         // The scope text is not null-checked before the remote call, unlike toFormulaScopeMap.
         return getMngr().validateLHSScope(formulaTargetScope, securityDTO);
      } 
      catch (RemoteException e)
      {
         throw new ODCSRuntimeException(e);
      }
   }

   /**
    * Converts formula scope string (MDX) to a map
    * @param scope the formula target scope
    * @param securityDTO the security object
    * @return scope map
    */
   public Map toFormulaScopeMap( String scope, SecurityDTO securityDTO ) 
   {
      try
      {
         ObjectUtil.affirmNotNull("scope", scope);
         return getMngr().toFormulaScopeMap(scope, securityDTO);
      } 
      catch (RemoteException e)
      {
         throw new ODCSRuntimeException(e);
      }
   }

   /**
    * Converts a formula scope map to formula scope string (MDX)
    * @param formulaScopeMap the formula scope map
    * @param securityDTO the security object
    * @return formula scope string
    */
   public String toFormulaScopeText( Map formulaScopeMap, SecurityDTO securityDTO ) 
   {
      try
      {
         ObjectUtil.affirmNotNull("formulaScopeMap", formulaScopeMap);
         return getMngr().toFormulaScopeText(formulaScopeMap, securityDTO);
      }
      catch (RemoteException e) {throw new ODCSRuntimeException(e);}
   } 
   
   private FormulaManager mngr = null;
   private FormulaFinder fndr = null;

   private final SecurityDTO security;
   private final Locator locator;

   private static Class formulaManagerClass;
   private static Class formulaFinderClass;
   static Class classForName(String s) {
       try {
           return Class.forName(s);
       } catch (ClassNotFoundException x) {
           // Turns the checked exception into an Error, so a missing service interface fails hard
           // instead of being declared by the caller.
           throw new NoClassDefFoundError(x.getMessage());
       }
   }
}
