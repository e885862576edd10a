/*
 * Facade that picks one DimensionServiceInterface implementation when it is built and forwards
 * lookups to it unchanged. The public constructor chooses the implementation from the hierarchy
 * id. A private constructor builds a stub from a session context's entity key. Only
 * getHierarchyWalker looks at the concrete type, because a walker needs a DimensionQuery.
 */
package com.ralnoro.solutions.spm.core.dimension;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;

import java.rmi.RemoteException;
import java.util.List;

public class DimensionBroker
{
   /**
    * Set once by a constructor and never reassigned; every method below delegates to it.
    */
   private DimensionServiceInterface _dq;

   public DimensionBroker(String sessionEntityKey, int hierarchyId)
   {
      // Any negative hierarchy id selects StmDimensionQuery, and zero or above selects
      // DimensionQuery: -1 gives StmDimensionQuery and 0 gives DimensionQuery. The id itself is
      // not stored.
      if (hierarchyId < 0)
         _dq = new StmDimensionQuery(sessionEntityKey);
      else
         _dq = new DimensionQuery(sessionEntityKey);
   }

   /**
    * Private, so only this class can build a stub-backed broker.
    */
   private DimensionBroker(SessionContextInterface sci)
   {
      try
      {
         _dq = new StubDimensionQuery(sci.getEntityKey());
      }
      catch (RemoteException e)
      {
         // getEntityKey declares RemoteException, and wrapping it unchecked keeps this constructor
         // free of a throws clause.
         throw new ExceptionCoreBaseUnchecked(e);
      }
   }

   public List getDimensionTypes()
   {
      return _dq.getDimensionTypes();
   }

   public List getDimensionsForDimensionType(DimensionType dimType)
   {
      return _dq.getDimensionsForDimensionType(dimType);
   }

   public List getOrgDimensions()
   {
      return _dq.getOrgDimensions();
   }

   public List getTimeDimensions()
   {
      return _dq.getTimeDimensions();
   }

   public List getCurrencyDimensions()
   {
      return _dq.getCurrencyDimensions();
   }

   public List getHierarchiesForDimension(Dimension dim)
   {
      return _dq.getHierarchiesForDimension(dim);
   }

   public List getDimensionMembers(Dimension dim)
   {
      return _dq.getDimensionMembers(dim);
   }

   public Dimension getDimensionForCode(String code)
   {
      return _dq.getDimensionForCode(code);
   }

   public Dimension getDimensionForId(int dimensionId)
   {
      return _dq.getDimensionForId(dimensionId);
   }

   public Hierarchy getHierarchyForCode(Dimension dim, String code)
   {
      return _dq.getHierarchyForCode(dim, code);
   }

   public Hierarchy getHierarchyForId(Dimension dim, int hierarchyId)
   {
      return _dq.getHierarchyForId(dim, hierarchyId);
   }

   public Member getMemberForCode(Dimension dim, String code)
   {
      return _dq.getMemberForCode(dim, code);
   }

   public Member getMemberForId(Dimension dim, int memberId)
   {
      return _dq.getMemberForId(dim, memberId);
   }

   public List getHierarchyMembers(Dimension dim, Hierarchy hier)
   {
      return _dq.getHierarchyMembers(dim, hier);
   }

   /**
    * levels is passed through unchanged, so how many child levels are loaded depends on the
    * delegate.
    */
   public Member getMemberAndChildrenForId(Dimension dim, Hierarchy hier, int memberId, int levels)
   {
      return _dq.getMemberAndChildrenForId(dim, hier, memberId, levels);
   }

   public boolean isCurrencyDimensionType(int dimensionTypeId)
   {
      return _dq.isCurrencyDimensionType(dimensionTypeId);
   }

   public boolean isOrgDimensionType(int dimensionTypeId)
   {
      return _dq.isOrgDimensionType(dimensionTypeId);
   }

   public boolean isTimeDimensionType(int dimensionTypeId)
   {
      return _dq.isTimeDimensionType(dimensionTypeId);
   }

   public int getDimensionTypeId(int dimensionId)
   {
      return _dq.getDimensionTypeId(dimensionId);
   }

   public HierarchyWalker getHierarchyWalker(Dimension dim, Hierarchy hier)
   {
      // When the delegate is not a DimensionQuery, this method returns null, so callers must check
      // the result.
      if (_dq instanceof DimensionQuery)
         return new HierarchyWalker((DimensionQuery)_dq, dim, hier);
      else
      {
         return null;
      }
   }

   public List getTopMembersForHierarchy(Dimension dim, Hierarchy hier)
   {
      return _dq.getTopMembersForHierarchy(dim, hier);
   }
   
   public void report()
   {
      _dq.report();
   }
}
