package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.app.visuals.util.DefaultListCellRenderer;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.DimensionsIconMap;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.ArrayList;
import java.util.List;

/**
 * The implementation of a hierarchies column model filter.
 * 
 */
class HierarchiesMemberColumnModelFilter extends AbstractMemberColumnModelFilter
{
	/** Not in a hierarchy label. */
	private static final String NOT_IN_A_HIERARCHY =
			Resources.getColumnMemberHierarchiesNotInAHierarchyTxt();

	/** The all items entry. */
	private static final String ALL_ENTRY =
			Resources.getColumnMemberHierarchiesAllEntryTxt();

	/**
	 * Creates a new column model filter.
	 *
	 * @param in_Dimension - The dimension instance for which hierarchies column model filter will be constructed.
	 */
	public HierarchiesMemberColumnModelFilter(DimensionInterface in_Dimension)
	{
		// The item list begins with the "not in a hierarchy" entry, followed by the dimension's
		// hierarchies.
		super(Resources.getColumnMemberHierarchiesLabelTxt());

		setAllEntry(ALL_ENTRY);

		try
		{
			List list = new ArrayList(); 
			list.add(NOT_IN_A_HIERARCHY);			
			HierarchyInterface[] hiers = in_Dimension.getHierarchies();
			for (int i = 0, cnt = hiers.length; i < cnt; ++i) {
				list.add(hiers[i]);
			}

			setItems(list);
		}
		catch(OLAPException ex)
		{
			// When the hierarchies cannot be read, no items are set, but the renderer is still
			// installed.
			handleException(ex);
		}

		setRenderer(new DefaultListCellRenderer(new DimensionsIconMap(), MetadataEntityToCodeTransform.getInstance()));
	}

	/**
	 * @see AbstractMemberColumnModelFilter#isMatch(MemberInterface,List)
	 *
	 * @param in_Entity MemberInterface
	 * @param in_SelectedItems List
	 * @return boolean
	 */
	protected boolean isMatch(MemberInterface in_Entity, List in_SelectedItems)
	{
		// Selected items are OR-ed, so the first matching one wins.
		for (int i = 0, cnt = in_SelectedItems.size(); i < cnt; ++i)
		{
			final Object selectedItem = in_SelectedItems.get(i);
			// Compared by identity with the label constant, so only the very instance placed in
			// the item list matches.
			if (selectedItem == NOT_IN_A_HIERARCHY)
			{
				try{
					HierarchyInterface[] hierarchies = OLAPUtilities.getHierarchies(in_Entity);					
					if (hierarchies == null || hierarchies.length == 0) {
						return true;
					}
				}catch(OLAPException ex) {
					handleException(ex);
				}
			}
			else if (selectedItem instanceof HierarchyInterface)
			{
				HierarchyInterface hierarchy = (HierarchyInterface)selectedItem;
				try{
					// A member matches a hierarchy when the hierarchy holds a member with the same
					// id.
					MemberID memberId = OLAPUtilities.getId(in_Entity);
					if (OLAPUtilities.getMember(hierarchy, memberId) != null) {
					return true;
					}
				}catch(OLAPException ex) {
					handleException(ex);
				}
			}
		}

		// No selection, or errors on every selected item, yields no match.
		return false;
	}
}
