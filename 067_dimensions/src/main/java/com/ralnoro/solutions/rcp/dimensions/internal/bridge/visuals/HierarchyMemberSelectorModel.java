package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FMSOLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MetadataColumns;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.core.InternalDimensionUtils;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.tree.TreeModel;

/**
 * Application specific dimension selector model.  This implementation always uses the actual
 * hierarchy members for the list as opposed to using the members displays from the cell set.  If the 
 * leaf members only flag is set, default hierarchy is used, otherwise the currently selected member
 * is used.
 */
public class HierarchyMemberSelectorModel extends MetadataEntitySelectorModel
{
	/** 
	 * The hierarchy used for creating the tree models.
	 */
	private HierarchyInterface _hierarchy;
	
	/**
	 * The optional hierarchy member used for creating the tree model.
	 */
	private MemberInterface _member;
	
	/**
     * Constructs the model for a hierarchy.
     */
	public HierarchyMemberSelectorModel(HierarchyInterface hierarchy, 
		MetadataEntitySelectorInfo info)
	{
		super(OLAPUtilities.getDimensionType(hierarchy), info);
		_hierarchy = hierarchy;
	}

	/**
     * Constructs the model for a hierarchy member.
     */
	public HierarchyMemberSelectorModel(MemberInterface hierarchyMember, 
		MetadataEntitySelectorInfo info)
	{
		super(OLAPUtilities.getDimensionType(hierarchyMember), info);
		_member = hierarchyMember;
		
		try
		{
			_hierarchy = OLAPUtilities.getHierarchy(hierarchyMember);
		}
		catch(OLAPException ex)
		{
			DimensionsCoreActivator.logWarning(this, ex);
		}
	}
	
	/**
	 * Returns the hierarchy.
	 * 
	 * @return The hierarchy.
	 */
	public final HierarchyInterface getHierarchy()
	{
		return _hierarchy;
	}
	
	/**
	 * @see MetadataEntitySelectorModel#init(MetadataEntitySelectorInfo)
	 */
	protected void init(MetadataEntitySelectorInfo info)
	{
		super.init(info);
		
		// Reread after super.init, which may have replaced or adjusted the info being configured.
		info = getSelectorInfo();
		
		// Make sure the selection type includes flag 0x10.
		if ((info.getEntitySelectionType() & 0x10) == 0)
		{
			int selType = info.getEntitySelectionType();
			selType |= 0x10;
			info.setEntitySelectionType(selType);
		}
		
		if (info.isTableVisible() && info.isTreeVisible() && info.getHelpID() == null)
		{
		    // A help ID already set is kept; the default applies only when both table and tree are
		    // shown.
		    info.setHelpID("winselectmemberstoggle");
		}
	}
	
	/**
	 * @see MetadataEntitySelectorModel#getDimension()
	 */
	public DimensionInterface getDimension()
	{
		try
		{
			// After the member constructor logged a lookup failure, _hierarchy is null and this
			// throws a NullPointerException rather than an OLAPException.
			return _hierarchy.getDimension();
		}
		catch(OLAPException ex)
		{
			DimensionsCoreActivator.logWarning(this, "An error occurred when accessing the hierarchy's dimension.", ex);

			return null;
		}
	}
	
	/**
	 * @see MetadataEntitySelectorModel#createModels()
	 */
	protected void createModels() throws OLAPException
	{
		super.createModels();
		// Filter columns are set after the base models exist because they depend on the
		// hierarchy's dimension.
		setSelectableFilterColumnIDs(createSelectableFilterColumnIDs());
	}
	
	/**
	 * @see MetadataEntitySelectorModel#createTreeModel()
	 */
	protected TreeModel createTreeModel() throws OLAPException
	{
		if (getSelectorInfo().isUseLatestMetadataTreeModel())
		{
			return _member != null ? 
				DimensionCoreUtils.getTreeModel(_member) : 
				DimensionCoreUtils.getTreeModel(_hierarchy);
		}
		else
		{
			return _member != null ? 
				FMSOLAPUtilities.getTreeModelClassic(_member) : 
				FMSOLAPUtilities.getTreeModelClassic(_hierarchy);
		}
	}
	
	/**
	 * @see MetadataEntitySelectorModel#createListModel()
	 */
	protected DefaultListModel createListModel() throws OLAPException
	{
		List list = null;
		
		// Get the commonly used members from the metadata.		
		if (getSelectorInfo().isLeafMembersOnly())
		{
			// Leaf-only mode always lists the whole hierarchy, even when a context member was
			// given.
			list = FMSOLAPUtilities.getPreorderMembers(getHierarchy(), true);
		}
		else if (_member != null)
		{
		    // The context is the hierarchy member.
			if (getSelectorInfo().isTreeVisible())
			{
				// With the tree shown the list mirrors the tree's nodes, so both views offer the
				// same members.
				list = FMSOLAPUtilities.getNodes(getTreeModel().getModel(), true);
			}
			else
			{
				list = FMSOLAPUtilities.getDescendants(_member, true);
			}
		}
		else
		{
		    // The context is the default hierarchy.
			MemberInterface[] members = _hierarchy.getMembers();
			// Copied into a new ArrayList because the organization step below removes elements,
			// which a fixed-size array view would reject.
			if (members != null)
			{
				list = new ArrayList(Arrays.asList(members));
			}
			else
			{
				list = new ArrayList();
			}
		}
		
		if (OLAPUtilities.getDimensionType(_hierarchy).isOrganization())
		{
		    MemberInterface allMember = InternalDimensionUtils.getALLOrganization(_hierarchy.getDimension());
			if (allMember != null)
			{
			    // The ALL and EXT organizations are never offered for selection in organization
			    // dimensions.
			    list.remove(allMember);
			}

			MemberInterface extMember = InternalDimensionUtils.getEXTOrganization(_hierarchy.getDimension());
			if (extMember != null)
			{
			    list.remove(extMember);
			}
		}
		
		DefaultListModel dlm = new DefaultListModel();
		if (list != null && !list.isEmpty())
		{
		    dlm.addAll(list);
		}

		return dlm;
	}
	
	/**
	 * Returns the columns to search on.
	 * 
	 * @return The columns to search on.
	 */
	protected String[] createSelectableFilterColumnIDs() throws OLAPException
	{
		return MetadataColumns.getDefaultSelectableFilterColumnIDs(_hierarchy.getDimension());
	}
}
