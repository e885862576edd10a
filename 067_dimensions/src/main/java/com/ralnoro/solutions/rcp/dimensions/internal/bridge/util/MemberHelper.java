package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.Member;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToIDTransform;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

/**
 * JavaBean wrapper for a MemberInterface.
 * 
 * */
public class MemberHelper extends Member {
	/** The formula targets for this member */
	private FormulaTargetDTO[] _formulaTargets;

	/**
	 * Creates a new memberBean object.
	 */
	public MemberHelper(final String name, final String label,
			final String desc, final LocaleID localeId,
			final boolean additiveMember) {
		super(name, label, desc, localeId, additiveMember);
	}

	/**
	 * Defines whether this member is a calculated member. True if the member
	 * has formula targets, and false otherwise.
	 * 
	 * @return boolean
	 */
	public final boolean isCalculatedMember() {
		return _formulaTargets != null && _formulaTargets.length > 0;
	}

	/**
	 * 
	 * @see com.ralnoro.solutions.odcs.client.olap.Member#setAdditive(boolean)
	 */
	@Override
	public final void setAdditive(final boolean newValue) {
		super.setAdditive(newValue);
		// Mirrors the flag into the property map so that copyTo writes it back to the member.
		setPropertyValue("sas.odcs.client.olap.additiveMember", newValue);
	}

	/**
	 * Updates this Member with the values from the given MemberInterface.
	 * 
	 * @param member
	 *            the member
	 * @throws OLAPException
	 */
	public void copyFrom(final MemberInterface member) throws OLAPException {
		setLabel(member.getLabel());
		setDescription(member.getDescription());
		_formulaTargets = OLAPUtilities.getFormulaTargets(member);
		// Goes through setAdditive so the additive property is updated along with the field.
		setAdditive(isAdditive(member));
	}

	/**
	 * Updates the member with the values from this MemberBean.
	 * 
	 * @param member
	 *            the input value: a MemberInterface
	 * @throws OLAPException
	 */
	public final void copyTo(final MemberInterface member)
			throws OLAPException {
		// Only the property map is written; label, description and formula targets are not copied
		// to the member.
		PropertyUtilities.updateRawPropertyValues(member, getProperties());
	}

	/**
	 * Returns true if the given member is additive.
	 * 
	 * @param member
	 *            the member to test
	 * @return boolean true if the member is additive
	 * @throws OLAPException
	 */
	public static final boolean isAdditive(final MemberInterface member)
			throws OLAPException {
		Boolean additive = (Boolean) PropertyUtilities.getPropertyValue(
				member, "sas.odcs.client.olap.additiveMember");

		// A member without the additive property counts as additive.
		return (additive != null) ? additive.booleanValue() : true;
	}

	/**
	 * Creates a new MemberBean appropriate for the given input value.
	 * 
	 * @param dimType
	 *            the dimension type
	 * @param name
	 *            the member name
	 * @param additiveMember
	 *            the additive switch
	 * @return MemberHelper the created member helper
	 */
	public static MemberHelper createMemberHelper(final DimensionType dimType,
			final String name, final boolean additiveMember) {
		return createMemberHelper(dimType, name, null, null, null,
				additiveMember);
	}

	/**
	 * Creates a new MemberBean appropriate for the given input value.
	 * 
	 * @param dimType
	 *            the dimension type
	 * @param name
	 *            the member name
	 * @param label
	 *            the member label
	 * @param description
	 *            the member description
	 * @param localeId
	 *            the localeId
	 * @param additiveMember
	 *            the additive switch
	 * @return MemberHelper the created member helper
	 */
	public static MemberHelper createMemberHelper(final DimensionType dimType,
			final String name, final String label, final String description,
			final LocaleID localeId, final boolean additiveMember) {
		// Organization and trader dimensions share one helper type; any dimension not matched
		// below gets a plain MemberHelper.
		if (dimType.isOrganization() || dimType.isTrader()) {
			return new OrgMemberHelper(name, label, description, localeId,
					additiveMember);
		} else if (dimType.isAccount()) {
			return new AccountMemberHelper(name, label, description, localeId,
					additiveMember);
		} else if (dimType.isTime()) {
			return new TimeMemberProperties(name, label, description, localeId,
					additiveMember);
		} else {
			return new MemberHelper(name, label, description, localeId,
					additiveMember);
		}
	}

	/**
	 * Creates a new MemberBean appropriate for the given MemberInterface.
	 * 
	 * @param memberValue
	 *            the input value: a MemberInterface
	 * @return MemberBean a new member bean
	 * @throws OLAPException
	 */
	public static MemberHelper getMemberHelper(final MemberInterface memberValue)
			throws OLAPException {

		String memberName = memberValue.getName();
		String memberLabel = memberValue.getLabel();
		String memberDesc = memberValue.getDescription();
		boolean additive = isAdditive(memberValue);

		DimensionType dimType = OLAPUtilities.getDimensionType(memberValue);
		MemberDTO memberDTO = OLAPUtilities.getDTO(memberValue);
		LocaleID localeId = memberDTO.getLocaleID();

		MemberHelper memberBean = createMemberHelper(dimType, memberName,
				memberLabel, memberDesc, localeId, additive);
		// copyFrom runs after construction to load formula targets, which the constructor does not
		// set.
		memberBean.copyFrom(memberValue);
		return memberBean;
	}

	/**
	 * Sets a property value to the ID of the given member, if it has one.
	 * 
	 * @param propertyName
	 *            the name of the property
	 * @param propertyValue
	 *            the member whose ID is set as the property value
	 */
	public void setPropertyValueByID(final String propertyName,
			final MemberInterface propertyValue) {
		BaseEntityID id = MetadataEntityToIDTransform
				.getInstance().transform(propertyValue);
		// A member with no ID leaves the property unchanged instead of clearing it.
		if (id != null) {
			setPropertyValue(propertyName, String.valueOf(id.intValue()));
		}
	}

	/**
	 * Gets all formula targets.
	 * 
	 * @return the formulaTargets
	 */
	public FormulaTargetDTO[] getFormulaTargets() {
		return _formulaTargets;
	}

	/**
	 * Sets all formula targets.
	 * 
	 * @param formulaTargets
	 *            the allFormulaTargets to set
	 */
	public void setFormulaTargets(FormulaTargetDTO[] formulaTargets) {
		_formulaTargets = formulaTargets;
	}
}
