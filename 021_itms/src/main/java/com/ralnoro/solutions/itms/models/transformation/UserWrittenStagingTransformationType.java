package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.workspace.WAdminResource;

/**
 * This is a generic staging transformation type for when the user is writing
 * the transformation code.
 * 
 */
public class UserWrittenStagingTransformationType extends AbstractStagingTransformationType {
    private static final WAdminResource bundle = WAdminResource.getBundle(UserWrittenStagingTransformationType.class);

    public static final String ADAPTER_KEY = "UserWritten";

    public UserWrittenStagingTransformationType() {
	// The adapter key "UserWritten" identifies this type to the base class.
	super(ADAPTER_KEY);
    }

    protected void initializeVariables() {
	m_name = bundle.getString("UserWrittenStagingTransformationType.Name.txt");
	// The description uses the same resource string as the name.
	m_desc = bundle.getString("UserWrittenStagingTransformationType.Name.txt");
	m_category = bundle.getString("Category.ITRMTransformations.txt");
    }

}
