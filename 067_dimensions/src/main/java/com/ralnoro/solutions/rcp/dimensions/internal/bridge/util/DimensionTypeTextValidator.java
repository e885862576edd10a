/*
 * Checks dimension type code, name and description text against the DimensionTypeDTO rules, with
 * one shared instance per field type: 1 for code, 2 for name, 3 for description. The static
 * configure methods attach these instances to a name/label/description pane as custom validators
 * and limit each field to the DTO's maximum length. The code-only variant sets up just the name
 * field.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.app.visuals.NameLabelDescriptionPane;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;

/**
 * A <code>TextValidatorInterface</code> for validating the basic dimension type
 * properties required to create a dimension type.
 */
class DimensionTypeTextValidator extends BaseEntityTextValidator {

	public static DimensionTypeTextValidator CODE_VALIDATOR = new DimensionTypeTextValidator(1);
	public static DimensionTypeTextValidator NAME_VALIDATOR = new DimensionTypeTextValidator(2);
	public static DimensionTypeTextValidator DESCRIPTION_VALIDATOR = new DimensionTypeTextValidator(3);

	protected DimensionTypeTextValidator(int type) {
		super(type);
	}
	
	/**
	 * The validator's type chooses the DTO check; any type outside 1 to 3 returns false, so every
	 * text fails.
	 */
	public boolean isTextValid(String text) {
		switch (getType()) {
		case 1:
			return DimensionTypeDTO.isValidCode(text);
		case 2:
			return DimensionTypeDTO.isValidName(text);
		case 3:
			return DimensionTypeDTO.isValidDescription(text);
		default:
			return false;
		}
	}

	static public final void configureForValidation(NameLabelDescriptionPane nldPane) {
		// The name component receives the code rule, the label component the name rule and the
		// description component the description rule, each with its matching length cap.
		nldPane.getNameComponent().getValidator().setCustomValidator(CODE_VALIDATOR);
		nldPane.getNameComponent().setMaxTextLength(DimensionTypeDTO.getMaxCodeLen());
		nldPane.getLabelComponent().getValidator().setCustomValidator(NAME_VALIDATOR);
		nldPane.getLabelComponent().setMaxTextLength(DimensionTypeDTO.getMaxNameLen());
		nldPane.getDescriptionComponent().getValidator().setCustomValidator(DESCRIPTION_VALIDATOR);
		nldPane.getDescriptionComponent().setMaxTextLength(DimensionTypeDTO.getMaxDescriptionLen());
	}

	/**
	 * BaseEntityTextValidator routes DimensionType entities here; this sets only the code rule and
	 * length on the name field.
	 */
	static public final void configureForCodeOnlyValidation(NameLabelDescriptionPane nldPane) {
		nldPane.getNameComponent().getValidator().setCustomValidator(CODE_VALIDATOR);
		nldPane.getNameComponent().setMaxTextLength(DimensionTypeDTO.getMaxCodeLen());
	}

}
