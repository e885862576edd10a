/*
 * Creates copies of members in one dimension from the list of `MemberCopy` objects held as the
 * command context. Each new member takes its code, name and description from the copy, the default
 * data locale, and its additive flag and properties from the source member. All members are
 * created in one batch call. Then each source member's formula targets are cloned and pointed at
 * its new counterpart. Because `copyExtraInfo` pairs sources with created members by index, it
 * depends on `createMembers` returning them in input order.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.commands;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.olap.Member;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.DimensionsMode;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MemberHelper;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.List;
import java.util.Map;

/**
 * Duplicates the members given as context in a dimension.
 */
public class DuplicateMembersCommand extends FinanceCommand 
{
    /**
     * This is the dimension in which every copy is created.
     */
    private DimensionInterface _dimension;

    /**
     * Constructor for DuplicateMembersCommand.
     */
    public DuplicateMembersCommand(final DimensionInterface dimension) 
    {
        _dimension = dimension;
    }

    /**
     * Creates the copies of the members in the context. The returned
     * object contains the MemberInterface object(s) corresponding to
     * the newly created objects.
     * @return Returns the Member(s) copied.
     * @throws OLAPException
     * @throws SASSolutionsException
     */
    @Override
    protected Object onConstruct() throws OLAPException, SASSolutionsException 
    {
        // Create the new member(s).
        final List membersToCopy = (java.util.List) getContext();
        
        // A null or empty context is rejected before anything is created.
        if (membersToCopy == null || membersToCopy.isEmpty()) 
        {
            throw new IllegalArgumentException("There are no members to copy!");
        }

        // Every copy gets the default data locale, whatever locale the source member has.
        final LocaleID currentLocaleId = DimensionsMode.getInstance().getDefaultDataLocaleId();
        
        //Create member(s)
        final Member[] members = new Member[membersToCopy.size()];
        // Members are built in context order, so index `i` here must match `newMembers[i]` in
        // `copyExtraInfo`.
        for (int i = 0, cnt = members.length; i < cnt; i++) 
        {
            final ShowDuplicateMembersDialogCommand.MemberCopy copy = (ShowDuplicateMembersDialogCommand.MemberCopy) membersToCopy.get(i);

            // The code, name and description come from the copy, which may differ from the source
            // member, while additivity and properties come from the source.
            members[i] = new Member(copy.getCode(), copy.getName(), copy.getDescription(), 
                    currentLocaleId, isAdditive(copy));
            members[i].setProperties(getProperties(copy));
        }

        // All members go to the dimension in a single call, and the result is what the command
        // returns.
        MemberInterface[] rcMembers = OLAPUtilities.createMembers(_dimension,
                members);

        copyExtraInfo(rcMembers);
        return rcMembers;
    }


    /**
     * Method isAdditive.
     * @param copy
     * @return boolean
     */
    private boolean isAdditive(final ShowDuplicateMembersDialogCommand.MemberCopy copy) 
    {
        // Additivity is inherited from the source member: it is true only when the source's DTO
        // type equals 1.
        return OLAPUtilities.getDTO(copy.getSource()).
        		getType() == 1;
    }

    /**
     * Method getProperties.
     * @param copy
     * @return Map
     */
    private Map getProperties(final ShowDuplicateMembersDialogCommand.MemberCopy copy) throws OLAPException 
    {
        // The source member's full property map is read here and set on the new member.
        final MemberHelper helper = MemberHelper.getMemberHelper(copy.getSource());
        return helper.getProperties();
    }

    /**
     * Add the extra information from the original member to the
     * newly created MemberInterface objects.
     * @param newMembers
     */
    private void copyExtraInfo(final MemberInterface[] newMembers) 
    {
        // Create the formula targets
        
        final List membersToCopy = (List) getContext();
        // The context is re-read here, and its size drives the loop, so `newMembers` must hold at
        // least this many entries.
        final int cnt = membersToCopy.size();
        for (int i = 0; i < cnt; i++) 
        {
            final ShowDuplicateMembersDialogCommand.MemberCopy copy = (ShowDuplicateMembersDialogCommand.MemberCopy) membersToCopy.get(i);
            try 
            {
                // Failures are handled per member, so an `OLAPException` for one source does not
                // stop targets being copied for the rest.
                final FormulaTargetDTO[] targets = OLAPUtilities.getFormulaTargets(copy.getSource());
                
                if (targets != null && targets.length > 0) 
                {
                    final MemberID memId = OLAPUtilities.getId(newMembers[i]);
                    final FormulaTargetDTO[] newTargets = new FormulaTargetDTO[targets.length];
                    for (int j = 0, targetCount = targets.length; j < targetCount; j++) 
                    {
                        // Each target is cloned so the source member's targets stay unchanged. The
                        // clone is pointed at the new member, and its ID is cleared so it does not
                        // carry the source target's identity.
                        newTargets[j] = (FormulaTargetDTO)targets[j].clone();
                        newTargets[j].setTargetMemberId(memId);
                        newTargets[j].setID(null);
                    }
                    OLAPUtilities.setFormulaTargets(newMembers[i], newTargets);
                }
            } 
            catch (OLAPException ex) 
            {
                // The error goes to `handleError` and the loop goes on; members already created
                // stay created.
                handleError(ex);
            }
        }
    }
}
