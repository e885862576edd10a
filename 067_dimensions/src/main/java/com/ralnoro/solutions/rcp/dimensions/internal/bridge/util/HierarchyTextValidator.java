package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.app.visuals.NameLabelDescriptionPane;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;

/**
 * Text validator for hierarchy fields; the int type picks which HierarchyDTO rule isTextValid
 * applies.
 */
class HierarchyTextValidator extends BaseEntityTextValidator {

	/**
	 * Type values 1, 2 and 3 must match the cases in isTextValid; any other type makes every text
	 * invalid.
	 */
	public static HierarchyTextValidator CODE_VALIDATOR = new HierarchyTextValidator(1);
	public static HierarchyTextValidator NAME_VALIDATOR = new HierarchyTextValidator(2);
	public static HierarchyTextValidator DESCRIPTION_VALIDATOR = new HierarchyTextValidator(3);

	protected HierarchyTextValidator(int type) {
		super(type);
	}

	@Override
	public boolean isTextValid(String text) {
		// !!! WARNING: Must maintain same values as those defined and used in BaseEntityTextValidator !!!!
    	switch (getType()) {
	    	// Type 1 validates codes, 2 names, 3 descriptions.
	    	case 1: 
	    		return HierarchyDTO.isValidCode(text);
	    	case 2: 
	    		return HierarchyDTO.isValidName(text);
	    	case 3: 
	    		return HierarchyDTO.isValidDescription(text);
	    	default: 
	    		return false;
    	}
	}

	/**
	 * Configure a name/label/description pane for validation of
	 * hierarchy data.
	 * 
	 * @param nldPane	The name/label/desc pane to configure.
	 */
	public static final void configureForValidation(NameLabelDescriptionPane nldPane) {
		// The pane's name component holds the hierarchy code, and its label holds the hierarchy
		// name, so code and name rules are applied crosswise to the component names.
		nldPane.getNameComponent().getValidator().setCustomValidator(CODE_VALIDATOR);
		// The length cap comes from the same DTO as the validator so both limits stay in step.
		nldPane.getNameComponent().setMaxTextLength(HierarchyDTO.getMaxCodeLen());
		nldPane.getLabelComponent().getValidator().setCustomValidator(NAME_VALIDATOR);
		nldPane.getLabelComponent().setMaxTextLength(HierarchyDTO.getMaxNameLen());
		nldPane.getDescriptionComponent().getValidator().setCustomValidator(DESCRIPTION_VALIDATOR);
		nldPane.getDescriptionComponent().setMaxTextLength(HierarchyDTO.getMaxDescriptionLen());		
	}

	/**
	 * Configure a name/label/description pane for validation of hierarchy code only.
	 * Only the name component gets a validator and a maximum length; the label
	 * and description components are left unchanged.
	 * 
	 * @param nldPane	The name/label/desc pane to configure.
	 */
	public static final void configureForCodeOnlyValidation(NameLabelDescriptionPane nldPane) {
		nldPane.getNameComponent().getValidator().setCustomValidator(CODE_VALIDATOR);
		nldPane.getNameComponent().setMaxTextLength(HierarchyDTO.getMaxCodeLen());
	}

}
