/*
 * Base for the text validators of dimension types, dimensions, hierarchies and members. It accepts
 * only validator types 1, 2 and 3. It also sends code-only setup of a name/label/description pane
 * to the validator class that matches the entity's runtime type.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.app.visuals.NameLabelDescriptionPane;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;

/**
 * A <code>TextValidatorInterface</code> for validating the basic entity
 * properties required to create a dimension/member.
 */
public abstract class BaseEntityTextValidator extends AbstractTextValidator {

	protected BaseEntityTextValidator(int type) {
		super(type);
	}
	
	/**
	 * Types 1 to 3 pass; any other value throws IllegalArgumentException with that value in the
	 * message.
	 */
	protected void validateType(int type) {
		switch (type) {
		case 1:
		case 2:
		case 3:
			return;
		default:
			throw new IllegalArgumentException("Invalid type specified: " + type);
		}
	}

	static public void configureForCodeOnlyValidation(NameLabelDescriptionPane nldPane,
			MetadataEntityInterface entity) {
		// The first matching check wins, so DimensionType is tested before the more general
		// interfaces.
		if (entity instanceof DimensionType) {
			DimensionTypeTextValidator.configureForCodeOnlyValidation(nldPane);
		} else if (entity instanceof DimensionInterface) {
			DimensionTextValidator.configureForCodeOnlyValidation(nldPane);
		} else if (entity instanceof HierarchyInterface) {
			HierarchyTextValidator.configureForCodeOnlyValidation(nldPane);
		} else if (entity instanceof MemberInterface) {
			MemberTextValidator.configureForCodeOnlyValidation(nldPane);
		} else {
			// A null entity fails every instanceof test and reaches this line, where getClass()
			// throws NullPointerException instead.
			throw new IllegalArgumentException("Unsupported entity: " + entity.getClass());
		}
	}

}
