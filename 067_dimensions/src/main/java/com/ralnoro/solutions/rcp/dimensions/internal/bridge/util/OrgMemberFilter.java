/*
 * Filters OLAP members by two optional criteria: reporting-entity status and functional currency.
 * A criterion left null is not applied. isMatch(Object) accepts only members and passes them to
 * the protected check, which tests reporting-entity status first and then the currency. Two
 * filters are equal when both criteria match.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

public class OrgMemberFilter implements FilterInterface
{
   /**
    * A Boolean object, so that null can mean no reporting-entity constraint.
    */
   private Boolean _reportingEntity;
   private MemberInterface _functionalCurrency;

   public MemberInterface getFunctionalCurrency()
   {
      return _functionalCurrency;
   }

   public void setFunctionalCurrency(MemberInterface functionalCurrency)
   {
      _functionalCurrency = functionalCurrency;
   }

   public Boolean getReportingEntity()
   {
      return _reportingEntity;
   }

   public void setReportingEntity(Boolean reportingEntity)
   {
      _reportingEntity = reportingEntity;
   }

   public final boolean isMatch(Object item)
   {
      // Objects that are not members never match.
      if (item instanceof MemberInterface)
      {
         return isMatch((MemberInterface)item);
      }
      return false;
   }

   protected boolean isMatch(MemberInterface member)
   {
      if (_reportingEntity != null)
      {
         try
         {
            // A member is rejected only when its flag differs from the configured value.
            boolean rptEntity = DimensionCoreUtils.isReportingEntity(member);
            if (rptEntity != _reportingEntity.booleanValue())
            {
               return false;
            }
         }
         catch (OLAPException ex)
         {
            // The lookup failure is logged and the reporting-entity test is skipped, so the member
            // can still pass.
            DimensionsCoreActivator.logWarning(this, ex.getMessage(), ex);
         }
      }

      if (_functionalCurrency != null)
      {
         try
         {
            MemberInterface funcCurrency = DimensionCoreUtils.getFunctionalCurrency(member);
            // A null currency from the lookup never equals the configured member.
            if (_functionalCurrency.equals(funcCurrency))
            {
               return true;
            }
            return false;
         }
         catch (OLAPException ex)
         {
            // A failed currency lookup falls through to the final true, so the member passes.
            DimensionsCoreActivator.logWarning(this, ex.getMessage(), ex);
         }
      }

      // Reached when no criterion is set, or when every set criterion passed or could not be
      // evaluated.
      return true;
   }

   @Override
   public boolean equals(Object object)
   {
      // Comparison is done in isFilterEqual, which subclasses can override.
      if (object instanceof OrgMemberFilter)
      {
         return isFilterEqual((OrgMemberFilter)object);
      }
      return false;
   }

   protected boolean isFilterEqual(OrgMemberFilter orgFilter)
   {
      if (orgFilter == this)
      {
         return true;
      }
      // Both criteria are compared with FindInfo.isEqual, first the reporting entity and then the
      // currency.
      if (!FindInfo.isEqual(getReportingEntity(), orgFilter.getReportingEntity()))
      {
         return false;
      }
      if (!FindInfo.isEqual(getFunctionalCurrency(), orgFilter.getFunctionalCurrency()))
      {
         return false;
      }
      return true;
   }
}
