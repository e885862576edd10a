/*
 * Wraps a Swing page for choosing dimension members to copy in an SWT wizard page.
 * getSelectedMembers turns the Swing page's selected entities into a list of members. The
 * superclass error text is replaced with a fixed nothing-selected message.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.CopyMemberFromDimensionPage;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.EntityProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;

import java.util.ArrayList;
import java.util.List;

public class CopyMembersFromDimensionWizardPage
    extends SESAppWizardPage
{
    /**
     * Uses the simple class name, unlike the fully qualified PAGE_IDs of the other pages in this
     * package.
     */
    public static final String PAGE_ID =
        CopyMembersFromDimensionWizardPage.class.getSimpleName();

    public CopyMembersFromDimensionWizardPage(
        EntityProvider provider )
    {
        super(
            new CopyMemberFromDimensionPage(DEFAULT_WIZARD, provider),
            PAGE_ID);

        setTitle(Resources.Member_CopyMember_header_title());
        setDescription(Resources.Member_CopyMember_description_txt());
        setHelpContext("wizmemcopy");
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage#getErrorMessage(java.lang.String)
     */
    @Override
    protected String getErrorMessage(
        String defMessage )
    {
        // defMessage is ignored: whatever default the superclass passes, the result is the
        // nothing-selected text.
        return Resources.Member_CopyMember_NothingSelected_error_txt();
    }

    public List<MemberInterface> getSelectedMembers()
    {
        CopyMemberFromDimensionPage page =
            (CopyMemberFromDimensionPage)getSwingWizardPage();
        MetadataEntityInterface[] selectedEntities = page.getSelectedEntities();
        // A null or empty selection falls through to an empty list, so the result is never null.
        if (selectedEntities != null && selectedEntities.length != 0) {
            List<MemberInterface> members =
                new ArrayList<MemberInterface>(selectedEntities.length);
            for( MetadataEntityInterface entity : selectedEntities ) {
                // Each entity is cast, so a selected entity that is not a MemberInterface throws
                // ClassCastException.
                members.add((MemberInterface)entity);
            }   // end for

            return members;
        }   // end if

        // Returns a new mutable list with capacity 0, so callers may add to it.
        return new ArrayList<MemberInterface>(0);
    }
}
