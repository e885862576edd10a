/*
 * A wizard page that lets the user pick one or more existing members of the provider's dimension,
 * offering only those that pass a compound filter built from the provider's hierarchy and member.
 * getSelectorProducer configures a multi-select selector with no tree, whose data filter is the
 * member filter built lazily on first use. getSelectedEntities narrows the pane's result to
 * members. For time dimensions, getSelectedEntitiesValid also rejects selections that mix period
 * types and shows or clears the page error. The static hasExistingMembers runs the same hierarchy
 * and child-validity filters without any pane, so a caller can check whether any candidate exists.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.app.visuals.util.CompoundFilter;
import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.app.visuals.wizards.Wizard;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FMSOLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MetadataColumns;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.TimeMemberProperties;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class SelectMemberFromDimensionPage extends MetadataEntitySelectorPage {
    public static final String PAGE_ID = SelectMemberFromDimensionPage.class.getName();
    /**
     * Built on first use by getMemberFilter(); stays null if building it threw, so the next call
     * tries again.
     */
    private FilterInterface _memberFilter;
    private EntityProvider _provider;

    public SelectMemberFromDimensionPage(final Wizard wizard, final EntityProvider provider) {
        super(wizard, Resources.getWizardPageNewMemberSelectMemberTitleTxt(),
            Resources.getWizardPageNewMemberSelectMemberPurposeTxt());
        
        // Set before init() runs, because getMemberFilter and getSelectorProducer both read
        // _provider.
        _provider = provider;
        setHelpTopic("wizmemselect");
        
        init();
    }
    
    public static boolean hasExistingMembers(EntityProvider provider) throws OLAPException {
        // A null pane means the filter has no SelectedMembersFilter, so only the hierarchy and
        // child-validity rules apply.
        FilterInterface filter = getMemberFilter(provider, null);
        return hasExistingMembers(provider.getDimension(), filter);
    }
    
    /**
     * Copies the dimension's members into a mutable list, strips those the filter rejects, and
     * reports whether any remain. A null or empty member array gives false without consulting the
     * filter, and a null filter keeps every member.
     */
    private static boolean hasExistingMembers(DimensionInterface dimension, FilterInterface filter) throws OLAPException {
        MemberInterface[] members = dimension.getMembers();

        if ((members != null) && (members.length > 0)) {
            List<MemberInterface> membersList = new ArrayList<MemberInterface>(members.length);
            // Arrays.asList returns a fixed-size list, so copying into an ArrayList is what lets
            // filterList remove entries.
            membersList.addAll(Arrays.asList(members));
            
            if (filter != null) {
                filterList(membersList, filter);
            }
            
            return !membersList.isEmpty();
        }
        
        return false;
    }
    
    private FilterInterface getMemberFilter() {
        if (_memberFilter == null) {
            try {
                _memberFilter = getMemberFilter(_provider, getEntitiesPane());
            } catch (OLAPException ex) {
                DimensionsCoreActivator.logWarning(this, "An error occurred building member filters list.", ex);
            }
        }
        
        return _memberFilter;
    }
    
    /**
     * Both added filters share the hierarchy resolved from the provider's hierarchy and member;
     * the parent member is that member looked up within it.
     */
    private static FilterInterface getMemberFilter(EntityProvider provider, MetadataEntitySelectorPane selectorPane) throws OLAPException {
        HierarchyInterface hierarchy = FMSOLAPUtilities.getHierarchy(provider.getHierarchy(), provider.getMember());
        MemberInterface parentMember = FMSOLAPUtilities.getMember(hierarchy, provider.getMember());
        
        CompoundFilter filter = new CompoundFilter();
        filter.add(new HierarchyMembersFilter(hierarchy));
        filter.add(new ValidAsChildAddFilter(hierarchy, parentMember));

        // exclude members already listed in the selector pane
        if (selectorPane != null) {
            filter.add(new SelectedMembersFilter(selectorPane));
        }

        return filter;
    }
    
    /**
     * Removes in place every element the filter rejects, using the iterator's own remove so the
     * list can change while it is walked; null or empty lists are left alone.
     */
    private static void filterList(List list, FilterInterface filter) {
        if ((list != null) && !list.isEmpty()) {
            for (final Iterator iterator = list.iterator(); iterator.hasNext();) {
                if (!filter.isMatch(iterator.next())) {
                    iterator.remove();
                }
            }
        }
    }
    
    /**
     * Adds a time-only rule on top of the base check: each selected member must have the same
     * period type as the one before it. For example Month, Month, Quarter fails at the third
     * member. Any failure shows the period-type error and success clears it; non-time dimensions
     * return the base result without touching the error message.
     */
    protected boolean getSelectedEntitiesValid() {
        boolean valid = super.getSelectedEntitiesValid();
        
        if (!valid) {
            return false;
        }
        
        final DimensionType dimType = _provider.getDimensionType();
        
        if (dimType.isTime()) {
            PeriodTypeName prevPeriodType = null;
            
            final MetadataEntityInterface[] selectedEntities = getSelectedEntities();
            for (int i = 0; i < selectedEntities.length; i++) {
                PeriodTypeName periodType = null;
                
                // A period type that can't be read stays null: a null after a non-null type fails
                // the comparison, while a non-null after a null passes because the check is
                // skipped.
                try {
                    periodType = TimeMemberProperties.getPeriodType((MemberInterface) selectedEntities[i]);
                } catch (OLAPException ex) {
                    //do nothing
                }

                if ((prevPeriodType != null) && !prevPeriodType.equals(periodType)) {
                    valid = false;
                    break;
                }
                // Only the immediately preceding member is compared, which is enough because any
                // change of type between neighbours already fails.
                prevPeriodType = periodType;
            }
            
            if (!valid) {
                setErrorMessage(Resources.getWizardPageNewMemberSelectMemberPeriodTypeErrorTxt());
                showErrorMessage();
            } else {
                clearErrorMessage();
            }
        } 
        
        return valid;
    }
    
    protected List getColumns() {
        return MetadataColumns.getDefaultColumns();
    }

    /**
     * Builds fresh selector settings on each call: multiple selection, no tree, a fixed
     * serialization key and help ID, then hands them to SelectorUtil with the provider's
     * dimension.
     */
    protected MetadataEntitySelectorProducer getSelectorProducer() {
        final MetadataEntitySelectorInfo info = new MetadataEntitySelectorInfo();
        info.setMultipleSelectionAllowed(true);
        info.setDialogTitle(Resources.getPaneMemberSelectorDialogTitleTxt());
        info.setSerializationKey("SelectMemberFromDimensionPage");
        info.setTreeVisible(false);
        info.setHelpID("winselectmembers");

        // The member filter includes a SelectedMembersFilter bound to this page's pane, so members
        // already listed there are hidden from the picker.
        info.getDataFilter().add(getMemberFilter());
        
        final DimensionInterface dimension = _provider.getDimension();
        return SelectorUtil.getDimensionMemberSelectorProducer(dimension, info);
    }

    /**
     * Keeps only MemberInterface entries. It returns null rather than an empty array both when
     * nothing is selected and when no entry is a member.
     */
    public MetadataEntityInterface[] getSelectedEntities() {
        MetadataEntityInterface[] entities = super.getSelectedEntities();

        if ((entities == null) || (entities.length == 0)) {
            return null;
        }

        final List<MemberInterface> members = new ArrayList<MemberInterface>(entities.length);
        final int cnt = entities.length;
        
        for (int i = 0; i < cnt; i++) {
            if (entities[i] instanceof MemberInterface) {
                members.add((MemberInterface) entities[i]);
            }
        }

        // The array's runtime type is MemberInterface[], which is what lets the cast in
        // getSelectedMembers succeed.
        return members.isEmpty() ? null : members.toArray(new MemberInterface[members.size()]);
    }
    
    public MemberInterface[] getSelectedMembers() {
        return (MemberInterface[])getSelectedEntities();
    }
}
