/*
 * Checks dimension code, name and description text against the DimensionDTO rules, with one shared
 * instance per field type: 1 for code, 2 for name, 3 for description. The static configure methods
 * attach these instances to a name/label/description pane as custom validators and cap each field
 * at the DTO's maximum length. The code-only variant configures just the name field.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.app.visuals.NameLabelDescriptionPane;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;

/**
 * A <code>TextValidatorInterface</code> for validating the basic dimension
 * properties required to create a dimension.
 */
class DimensionTextValidator extends BaseEntityTextValidator {

	public static DimensionTextValidator CODE_VALIDATOR = new DimensionTextValidator(1);
	public static DimensionTextValidator NAME_VALIDATOR = new DimensionTextValidator(2);
	public static DimensionTextValidator DESCRIPTION_VALIDATOR = new DimensionTextValidator(3);

	protected DimensionTextValidator(int type) {
		super(type);
	}
	
	/**
	 * The validator's type picks the DTO check; any type other than 1 to 3 returns false and so
	 * rejects all text.
	 */
	public boolean isTextValid(String text) {
		switch (getType()) {
		case 1:
			return DimensionDTO.isValidCode(text);
		case 2:
			return DimensionDTO.isValidName(text);
		case 3:
			return DimensionDTO.isValidDescription(text);
		default:
			return false;
		}
	}

	static public final void configureForValidation(NameLabelDescriptionPane nldPane) {
		// The pane's name component takes the code rule and its label component the name rule, so
		// each field is paired with a different DTO check.
		nldPane.getNameComponent().getValidator().setCustomValidator(CODE_VALIDATOR);
		nldPane.getNameComponent().setMaxTextLength(DimensionDTO.getMaxCodeLen());
		nldPane.getLabelComponent().getValidator().setCustomValidator(NAME_VALIDATOR);
		nldPane.getLabelComponent().setMaxTextLength(DimensionDTO.getMaxNameLen());
		nldPane.getDescriptionComponent().getValidator().setCustomValidator(DESCRIPTION_VALIDATOR);
		nldPane.getDescriptionComponent().setMaxTextLength(DimensionDTO.getMaxDescriptionLen());
	}

	/**
	 * BaseEntityTextValidator calls this for DimensionInterface entities; the label and
	 * description fields are left untouched.
	 */
	static public final void configureForCodeOnlyValidation(NameLabelDescriptionPane nldPane) {
		nldPane.getNameComponent().getValidator().setCustomValidator(CODE_VALIDATOR);
		nldPane.getNameComponent().setMaxTextLength(DimensionDTO.getMaxCodeLen());
	}

}
