/*
 * A yes/no column filter on the reporting-entity flag, which it reads from the member helper.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.storage.olap.MemberInterface;

class ReportingEntityMemberColumnModelFilter extends AbstractYesNoMemberColumnModelFilter
{

   public ReportingEntityMemberColumnModelFilter()
   {
      super(Resources.getColumnOrgReportingEntityLabelTxt());
   }

   @Override
   protected Boolean transformValueToBoolean(MemberHelper helper, MemberInterface member)
   {
      // The helper is cast to OrgMemberHelper, so a helper of any other type throws
      // ClassCastException.
      return ((OrgMemberHelper)helper).isReportingEntity() ? Boolean.TRUE : Boolean.FALSE;
   }
}
