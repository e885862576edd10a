package com.ralnoro.solutions.itms.models.transformation.vmwareda;

import com.ralnoro.solutions.itms.models.transformation.AbstractCodegenResource;

// Code generation resources for the classes in this package.
public class CodegenResource extends AbstractCodegenResource
{
	// Singleton
	protected static CodegenResource _instance = null;

	// Protected constructor used for specific factory instance creation.
	//
	protected CodegenResource(Class codegenClass)
	{
		super(codegenClass);
	}
	
	// Returns the shared CodegenResource, creating it on first use.
	//
	public static CodegenResource getInstance(Class codegenClass)
	{
		// The first caller's class fixes the instance; later calls with a different class still
		// get that same one. The null check is not synchronized.
		if (_instance == null)
		{
			_instance = new CodegenResource(codegenClass);
		}
		return _instance;
	}

}
