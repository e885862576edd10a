/*
 * A member filter that rejects any member already held in the given selector pane's entity list.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.DefaultMemberFilter;
import com.ralnoro.storage.olap.MemberInterface;

class SelectedMembersFilter extends DefaultMemberFilter {

    private MetadataEntitySelectorPane _entitiesPane;

    public SelectedMembersFilter(MetadataEntitySelectorPane pane) {
        _entitiesPane = pane;
    }

    /**
     * Reads the pane's list model on every call, so exclusions follow the list as it changes; a
     * null model lets every member through.
     */
    protected final boolean isMatch(MemberInterface member) {
    	final DefaultListModel dlm = _entitiesPane.getEntities();
        return dlm == null || !dlm.contains(member);
    }
}
