package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.rcp.dimensions.core.IntercompanyType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.storage.olap.MemberInterface;

/**
 *<p>
 *<b>Purpose:</b> - a specialized filter class for filtering/grouping/columning account 
 *members based on their Intercompany/Not Intercompany status. 
 */
class IntercompanyMemberColumnModelFilter 
extends AbstractYesNoMemberColumnModelFilter {
    
    /**
     * Constructor.  Sets up for intercompany status.
     */
    public IntercompanyMemberColumnModelFilter() {
        super(Resources.getColumnAccountIntercompanyLabelTxt());
    }

    @Override
    protected Boolean transformValueToBoolean(MemberHelper helper, MemberInterface member) {
        // The cast assumes this filter only sees account members; any other helper throws
        // ClassCastException.
        IntercompanyType icType = ((AccountMemberHelper) helper).getIntercompanyType();
        return IntercompanyType.INTERCOMPANY == icType;
    }

}
