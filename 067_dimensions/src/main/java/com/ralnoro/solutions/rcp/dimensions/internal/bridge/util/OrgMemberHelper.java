/*
 * Adds two organisation properties to the member helper, reporting entity and functional currency,
 * and stores them through the inherited property setters. copyFrom first runs the base copy and
 * then loads both values from the source member.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

public class OrgMemberHelper extends MemberHelper
{
   /**
    * Keeps the currency member here as well as in the property set, so the getter returns it
    * directly.
    */
   private MemberInterface _funcCurrency;

   public OrgMemberHelper(String name, String label, String desc, LocaleID localeId, boolean additive)
   {
      super(name, label, desc, localeId, additive);
   }

   public final boolean isReportingEntity()
   {
      return getPropertyValueAsBoolean("ReportingEntity");
   }

   public void setReportingEntity(boolean newValue)
   {
      setPropertyValue("ReportingEntity", newValue);
   }

   public final MemberInterface getFunctionalCurrency()
   {
      return _funcCurrency;
   }

   public void setFunctionalCurrency(MemberInterface newValue)
   {
      _funcCurrency = newValue;
      // The currency is stored by ID, while the reporting-entity flag is stored as a value.
      setPropertyValueByID("FunctionalCurrency", newValue);
   }

   @Override
   public void copyFrom(MemberInterface member) throws OLAPException
   {
      super.copyFrom(member);
      // Runs after super.copyFrom. An OLAPException from either lookup leaves the base fields
      // already copied.
      setReportingEntity(DimensionCoreUtils.isReportingEntity(member));
      setFunctionalCurrency(DimensionCoreUtils.getFunctionalCurrency(member));
   }
}
