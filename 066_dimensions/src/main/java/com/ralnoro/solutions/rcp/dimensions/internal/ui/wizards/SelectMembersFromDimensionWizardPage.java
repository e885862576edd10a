package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.EntityProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.SelectMemberFromDimensionPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * This wizard page allows user to select member(s) to add as children under the given parent.
 */
public class SelectMembersFromDimensionWizardPage extends SESAppWizardPage
{
	/**
	 * Uses the simple class name, unlike the sibling pages that use the full name, so the two ID
	 * styles must not be mixed up when looking pages up.
	 */
	public static final String PAGE_ID = SelectMembersFromDimensionWizardPage.class.getSimpleName();
	
	/**
	 * Constructor
	 */
	public SelectMembersFromDimensionWizardPage(EntityProvider provider)
	{
		super(new SelectMemberFromDimensionPage(SESAppWizardPage.DEFAULT_WIZARD, provider), PAGE_ID);
		setTitle(Resources.Member_New_SelectMember_header_title()); 
		setDescription(Resources.Member_New_SelectMember_description_txt()); 	
		setHelpContext("wizmemselect");
	}
	
	private SelectMemberFromDimensionPage getSelectMemberPage()
	{
		return (SelectMemberFromDimensionPage) getSwingWizardPage();
	}
	
	@Override
	protected String getErrorMessage(String defMessage)
	{
		// The default message is ignored. The only error this page reports is that nothing was
		// selected.
		return Resources.Member_New_SelectMember_NothingSelected_error_txt();
	}
	
	/**
	 * @return the members selected by the user
	 */
	public List<MemberInterface> getSelectedMembers()
	{
		MetadataEntityInterface[] selectedEntities = getSelectMemberPage().getSelectedEntities();
		// return an empty list rather than null
		if (selectedEntities == null || selectedEntities.length == 0)
		{
			// Callers get an empty list instead of null, so they can loop over the result without
			// a null check.
			return new ArrayList<MemberInterface>(0);
		}
		
		// transform the MetadataEntityInterface[] to a list of MemberInterface for convenience
		List<MemberInterface> members = new ArrayList<MemberInterface>(selectedEntities.length);
		for (Object o : selectedEntities)
		{
			// Assumes every selected entity is a member. Any other entity type throws
			// ClassCastException here.
			MemberInterface member = (MemberInterface) o;
			members.add(member);
		}
		return members;
	}
}
