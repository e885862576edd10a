/*
 * Member filter that accepts a candidate child only when FinancialEditingRules permits adding it
 * under the stored hierarchy and parent member. Either context value may be null on its own, but
 * when both are null every candidate is rejected without consulting the rules.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.DefaultMemberFilter;
import com.ralnoro.solutions.rcp.dimensions.internal.core.FinancialEditingRules;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

/**
 * Class used to filter out illegal add targets.
 */
class ValidAsChildAddFilter extends DefaultMemberFilter
{
  private HierarchyInterface _hierarchy;
  private MemberInterface _parentMember;

  public ValidAsChildAddFilter(HierarchyInterface hierarchy, MemberInterface parentMember)
  {
    super();
    this._hierarchy = hierarchy;
    this._parentMember = parentMember;
  }

  @Override
  protected final boolean isMatch(MemberInterface child) throws OLAPException
  {
    //
    // Invalid if both hierarchy and member are null

    if ((_hierarchy == null) && (_parentMember == null))
    {
      return false;
    }

    // The trailing false is the same for every candidate, and any OLAPException from the rule
    // check propagates to the caller.
    return FinancialEditingRules.isValidAsChildAdd(_hierarchy, _parentMember, child, false);
  }
}
