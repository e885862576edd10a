package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.util.DefaultTreeTableModel;
import com.ralnoro.solutions.app.visuals.util.FilteredTreeModel;
import com.ralnoro.solutions.app.visuals.wizards.Wizard;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.rcp.dimensions.core.MetadataTreeModel;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.AbstractMetadataFilter;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FMSOLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.HideEntitiesTreeNodeFilter;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.HideLeafEntitiesTreeNodeFilter;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MetadataColumns;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.core.FinancialEditingRules;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.TreeModel;

import org.apache.log4j.Logger;

/**
 * A {@link MetadataEntitySelectorPage} that shows only members that are available to copy to another dimension.
 */
public class CopyMemberFromDimensionPage extends MetadataEntitySelectorPage
{
    /**
     * The page ID.
     */
    public static final String PAGE_ID = CopyMemberFromDimensionPage.class.getName();

    /** Provides access to the current leaf member in which the wizard is being run. */
    private EntityProvider _entityProvider;

    /**
     * Constructor.
     *
     * @param wizard The {@link Wizard} to which this page will be added.
     * @param provider The {@link EntityProvider} that supplies the entity in which this wizard will be used.
     */
    public CopyMemberFromDimensionPage(Wizard wizard, EntityProvider provider)
    {
        // The title and purpose text go to the superclass before the provider is stored, so
        // nothing reached from the superclass constructor can see _entityProvider yet.
        super(wizard,
              Resources.getWizardPageNewMemberCopyMemberTitleTxt(),
              Resources.getWizardPageNewMemberCopyMemberPurposeTxt());

        // Runs only after the superclass constructor has finished, so every use of the provider in
        // this page comes after it.
        init(provider);
    }

    /**
     * Initializes this page.
     *
     * @param provider The instance of {@link EntityProvider} that supplies the entity
     *                 in which this wizard will be used.
     */
    private void init(EntityProvider provider)
    {
        // Stored before init() so that anything the subclass hook reaches, such as getColumns or
        // getTreeModel, already sees the provider.
        _entityProvider = provider;
        setHelpTopic("wizmemcopy"); //$NON-NLS-1$

        // allow subclass to perform common post-instantiation initialization
        init();

        // The message provider is fetched from the pane's client properties under the interface's
        // class name, so that exact key must be used.
        MetadataEntitySelectorPane entitiesPane = getEntitiesPane();
        entitiesPane.putClientProperty(IMessageProvider.class.getName(),
                                       new CMFDP_MessageProvider(entitiesPane));
    }

    /**
     * Returns the {@link EntityProvider} which supplies the current entity on which this wizard will act.
     *
     * @return The {@link EntityProvider} which supplies the current entity on which this wizard will act.
     */
    protected EntityProvider getEntityProvider()
    {
        return _entityProvider;
    }

    // inherited javadoc
    @Override
    @SuppressWarnings("unchecked")
    protected List getColumns()
    {
        // from the EntityProvider get the current DimensionType
        return MetadataColumns.getDefaultColumns(_entityProvider.getDimensionType());
    }

    /**
     * Returns a {@link MetadataEntitySelectorProducer} that can be used to create a {@link MetadataEntitySelector}
     * control that will be used for entity selection.
     *
     * @return A {@link MetadataEntitySelectorProducer} that can be used to create a {@link MetadataEntitySelector}
     *         control.
     */
    @Override
    protected MetadataEntitySelectorProducer getSelectorProducer()
    {
        // A new producer is created on each call, holding a reference back to this page.
        return new CMFDP_SelectorProducer(this);
    }

    /**
     * Returns whether or not any selected entities are valid.
     *
     * @return true if any selected entities are valid, otherwise false
     */
    @Override
    protected boolean getSelectedEntitiesValid()
    {
        // The superclass check runs first, so a failure there wins over any error-manager state.
        if (!super.getSelectedEntitiesValid())
            return false;

        ErrorManager errManager = getErrorManager();
        // Only a current error of severity STATUS_ERROR blocks the selection; a warning, or having
        // no error manager at all, still counts as valid.
        if (errManager != null && errManager.getCurrentErrorId() != null) {
            Object errId = errManager.getCurrentErrorId();
            return DefaultErrorHandler.STATUS_ERROR != errManager.getErrorSeverity(errId);
        }
        return true;
    }

    /**
     * Returns an array of the entities that are currently selected in the corresponding {@link MetadataEntitySelector},
     * or <code>null</code> if no entities are currently selected.  This override provides filtering such that only
     * instances of {@link MemberInterface} are returned from this method.
     *
     * @return An array of the {@link MetadataEntityInterface} instances that are currently selected in the
     *         corresponding {@link MetadataEntitySelector}, or <code>null</code> if no entities are currently selected.
     */
    @Override
    public MetadataEntityInterface[] getSelectedEntities()
    {
        // Null and empty both give null, so callers only need to test for null.
        MetadataEntityInterface[] entities = super.getSelectedEntities();
        if (entities == null || entities.length == 0)
            return null;

        // Sized to the raw selection, which is an upper bound once non-members are dropped.
        List<MetadataEntityInterface> members = new ArrayList<MetadataEntityInterface>(entities.length);

        // add members only
        for (int i = 0, cnt = entities.length; i < cnt; i++) {
            // Anything selected that is not a member, such as a dimension node, is left out.
            if (entities[i] instanceof MemberInterface)
                members.add(entities[i]);
        }

        // If every selected entity was filtered out, the result is null rather than an empty
        // array.
        return members.isEmpty() ? null  :
               members.toArray(new MetadataEntityInterface[members.size()]);
    }

    /**
     * This is syntatic sugar to make getting the selected members clear.
     * <br />
     * Returns an array of the members that are currently selected in the corresponding
     * {@link MetadataEntitySelector}, or <code>null</code> if no members are currently selected.
     *
     * @return An array of the {@link MemberInterface} instances that are currently selected in the
     *         corresponding {@link MetadataEntitySelector}, or <code>null</code> if no members are
     *         currently selected.
     */
    public MemberInterface[] getSelectedMembers()
    {
        // Every element here passed the MemberInterface check, so the array copy below cannot fail
        // with an ArrayStoreException.
        MetadataEntityInterface[] selectedEntities = getSelectedEntities();
        if (selectedEntities == null || selectedEntities.length == 0)
            return null;

        MemberInterface[] selMembers = new MemberInterface[selectedEntities.length];
        System.arraycopy(selectedEntities, 0, selMembers, 0, selectedEntities.length);

        return selMembers;
    }

    /**
     * Returns the model that should initially be used by this page's
     * {@link MetadataEntitySelector}.
     *
     * @return The model that should initially be used by this page's
     *         {@link MetadataEntitySelector}.
     */
    protected DefaultTreeTableModel getTreeModel()
    {
        // Any OLAPException while building or probing the model is logged and turned into null,
        // the same result as having nothing to copy.
        try {
            TreeModel treeModel = getTreeModel(_entityProvider);

            // hide any previously selected/defined entities
            MemberInterface[] selMembers = getSelectedMembers();
            // Members already chosen are hidden, so the same member cannot be picked twice.
            if (selMembers != null && selMembers.length > 0) {
                // filter out leaf nodes that represent previously selected members
                treeModel = FilteredTreeModel.getTreeModel(treeModel);

                // Matches members by code through the transform, so a different object with the
                // same code is still hidden.
                HideEntitiesTreeNodeFilter selMbrsFilter = new HideEntitiesTreeNodeFilter(MetadataEntityToCodeTransform.getInstance());
                selMbrsFilter.setHiddenMembers(selMembers);

                ((FilteredTreeModel)treeModel).addFilter(selMbrsFilter);
            }

            // Returns null rather than an empty table when no other dimension has a visible member
            // left.
            if (!hasMembersToCopy(_entityProvider, treeModel))
                return null;

            // wrap the model in a DefaultTreeTableModel to supply the columns
            List columns = getColumns();
            // The columns depend on the provider's dimension type.
            return new DefaultTreeTableModel(treeModel, columns);
        }
        catch (OLAPException ex) {
            Logger.getLogger(CopyMemberFromDimensionPage.class).warn("An error occurred while building the members to copy model.", ex);
            return null;
        }
    }

    /**
     * Returns a default tree model for the current {@link EntityProvider}.
     *
     * @param provider The {@link EntityProvider} which supplies the current entity on which
     *                 <code>this</code> wizard will act.
     * @return A {@link TreeModel} that can be used to show copyable members for the specified entity.
     *         The return value is a {@link FilteredTreeModel}.
     * @throws OLAPException When an error occurs.
     */
    protected static TreeModel getTreeModel(EntityProvider provider)
        throws OLAPException
    {
        // setup the tree hierarchy
        MetadataTreeModel mdModel = new MetadataTreeModel(provider.getDimensionType());
        // Hierarchy levels are not shown, so members sit directly under their dimensions, which
        // hasMembersToCopy relies on.
        mdModel.setShowHierarchies(false);

        // wrap it in a FilteredTreeModel so we have some filters to work with
        FilteredTreeModel model = FilteredTreeModel.getTreeModel(mdModel);

        // create the hide dimension leaf nodes filter
        HideLeafEntitiesTreeNodeFilter hideDims = new HideLeafEntitiesTreeNodeFilter(model);
        // Dimensions with no members are dropped, so an empty dimension never shows up as a
        // choice.
        hideDims.setDimensionsHidden(true);

        // add hide dimension leaf nodes filter
        model.addFilter(hideDims);

        // hide current dimension and its members
        if (provider.getDimension() != null) {
            // The dimension being edited is hidden, because copying from it into itself makes no
            // sense.
            HideEntitiesTreeNodeFilter hiddenEntityFilter = new HideEntitiesTreeNodeFilter();
            hiddenEntityFilter.setHiddenDimensions(new DimensionInterface[] { provider.getDimension() });

            // add hide dimension nodes filter
            model.addFilter(hiddenEntityFilter);

            // The current dimension's members are also hidden by code, so a member with the same
            // code in another dimension cannot be copied in.
            HideEntitiesTreeNodeFilter hideThisMembersFilters = new HideEntitiesTreeNodeFilter(MetadataEntityToCodeTransform.getInstance());
            hideThisMembersFilters.setHiddenMembers(provider.getDimension().getMembers());

            // add hidden members filter
            model.addFilter(hideThisMembersFilters);
        }

        // Show only elements that are valid for this hierarchy/member
        HierarchyInterface hierarchy = FMSOLAPUtilities.getHierarchy(provider.getHierarchy(), provider.getMember());
        // Without a resolvable hierarchy no child-validity filter is added, and every remaining
        // member is offered.
        if (hierarchy != null) {
            // The parent under which the copy will be placed is resolved from the same hierarchy
            // and member pair.
            MemberInterface parentMbr = FMSOLAPUtilities.getMember(provider.getHierarchy(), provider.getMember());
            model.addFilter(new MemberToCopyFilter(hierarchy, parentMbr));
        }

        return model;
    }

    /**
     * Returns whether any dimension other than the current one has members that can be copied.
     *
     * @param provider The {@link EntityProvider} indicating the hierarchy and dimension being examined.
     * @param model The tree model to examine, or <code>null</code> to build the default one.
     * @return true if there are members that can be copied.
     * @throws OLAPException When an error occurs.
     */
    public static boolean hasMembersToCopy(EntityProvider provider, TreeModel model) throws OLAPException
    {
        // A null model falls back to the default filtered model, which does not include the
        // selected-members filter.
        if (model == null) {
            model = getTreeModel(provider);
        }

        DimensionInterface[] dims = provider.getDimensionType().getDimensions();

        // With one dimension, or none, there is no other dimension to copy from.
        if (dims == null || dims.length == 1)
            return false;

        // do we have any members in a dimension other than the current one?
        DimensionInterface curDim = provider.getDimension();
        for (int i = 0, cnt = dims.length; i < cnt; i++) {
            // Compared by identity, so curDim must be the same instance that getDimensions
            // returns.
            if (dims[i] != curDim) {
                // Depends on dimensions being direct parents of members, since hierarchies are
                // turned off in the model.
                if (model.getChildCount(dims[i]) > 0)
                    return true;
            }
        }

        return false;
    }

    /**
     * Filter that keeps only members which are valid as a child copy under the parent member.
     */
    static class MemberToCopyFilter extends AbstractMetadataFilter
    {
        /**
         * Both fields are fixed at construction, so one filter serves a single parent position.
         */
        private HierarchyInterface _hierarchy;
        private MemberInterface _parentMember;

        /**
         * Creates a new <code>MemberToCopyFilter</code>.
         *
         * @param hierarchy The {@link HierarchyInterface} in which the member copy will occur.
         * @param member The {@link MemberInterface} parent member of the member to be copied.
         */
        public MemberToCopyFilter(HierarchyInterface hierarchy, MemberInterface member)
        {
            // A null parent member is passed through unchanged to the rules check.
            super();
            _hierarchy = hierarchy;
            _parentMember = member;
        }

        /**
         * Indicates whether the specified {@link MemberInterface} matches the filter criteria
         * displayed in this filter's associated component.  In this case, the criteria is whether
         * the member a valid potential child of the specified parent.
         *
         * @param member The {@link MemberInterface} to test.
         * @return Whether or not the specified member matches the filter criteria.
         */
        @Override
        protected boolean isMatch(MemberInterface member)
        {
            try {
                // The trailing false is passed through to the rules check as given.
                return FinancialEditingRules.isValidAsChildCopy(_hierarchy, _parentMember, member, false);
            }
            catch (OLAPException ex) {
                // An OLAP failure is logged as a warning and hides the member instead of breaking
                // the whole tree.
                DimensionsCoreActivator.logWarning(MemberToCopyFilter.class,
                                                   "An error occurred while filtering the members to copy list.",
                                                   ex);
                // Failures exclude the member, so an error can only shrink the list.
                return false;
            }
            catch (IllegalArgumentException ex) {
                // An argument error is logged at error level, since it points to bad inputs, not a
                // server problem; the member is still hidden.
                DimensionsCoreActivator.logError(MemberToCopyFilter.class,
                                                 "An error occurred while filtering the members to copy list.",
                                                 ex);
                // Same outcome as the OLAP case, so no filtering exception ever reaches the tree.
                return false;
            }
        }
    }
}
