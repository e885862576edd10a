package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.app.visuals.NameLabelDescriptionPane;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;

/**
 * A Text Validator for MemberDTO strings.
 * 
*/
public class MemberTextValidator extends BaseEntityTextValidator {
	/**
	 * The type numbers must match the cases in isTextValid; any other number makes every text
	 * invalid.
	 */
	public static MemberTextValidator CODE_VALIDATOR = new MemberTextValidator(
			1);
	public static MemberTextValidator NAME_VALIDATOR = new MemberTextValidator(
			2);
	public static MemberTextValidator DESCRIPTION_VALIDATOR = new MemberTextValidator(
			3);

	/**
	 * Constructor
	 * 
	 * @param type
	 *            the validation type: 1 = code, 2 = name, 3 = description
	 */
	protected MemberTextValidator(final int type) {
		super(type);
	}

	/*
	 * @see com.ralnoro.solutions.app.visuals.text.ITextValidator#isTextValid(java.lang.String)
	 */
	@Override
	public boolean isTextValid(final String text) {
		switch (this.getType()) {
		case 1:
			return MemberDTO.isValidCode(text);
		case 2:
			return MemberDTO.isValidName(text);
		case 3:
			return MemberDTO.isValidDescription(text);
		default:
			return false;
		}
	}

	/**
	 * Configuration method for Name-Label-Pane validation of all member
	 * strings, using the MemberDTO limits.
	 * 
	 * @param nldPane
	 *            the name-label-pane to configure
	 */
	public static final void configureForValidation(
			final NameLabelDescriptionPane nldPane) {
		// The name field is checked against member code rules and the code length limit.
		nldPane.getNameComponent().getValidator()
				.setCustomValidator(CODE_VALIDATOR);
		nldPane.getNameComponent().setMaxTextLength(
				MemberDTO.getMaxCodeLen());

		// The label field is checked against member name rules and the name length limit.
		nldPane.getLabelComponent().getValidator()
				.setCustomValidator(NAME_VALIDATOR);
		nldPane.getLabelComponent().setMaxTextLength(
				MemberDTO.getMaxNameLen());

		nldPane.getDescriptionComponent().getValidator()
				.setCustomValidator(DESCRIPTION_VALIDATOR);
		nldPane.getDescriptionComponent().setMaxTextLength(
				MemberDTO.getMaxDescriptionLen());
	}

	/**
	 * Configuration method that validates only the code field of a
	 * MemberInterface.
	 * 
	 * @param nldPane
	 *            the name-label-pane to configure
	 */
	public static final void configureForCodeOnlyValidation(
			final NameLabelDescriptionPane nldPane) {
		nldPane.getNameComponent().getValidator()
				.setCustomValidator(CODE_VALIDATOR);
		nldPane.getNameComponent().setMaxTextLength(
				MemberDTO.getMaxCodeLen());
	}
}
