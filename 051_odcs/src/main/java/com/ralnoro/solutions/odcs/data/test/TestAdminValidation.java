/*
 * Runs the validator delegate inherited from MetadataFixture against existing dimensions and
 * prints each ValidationResult. Neither test asserts anything, so a test fails only if a lookup or
 * a validation throws.
 */
package com.ralnoro.solutions.odcs.data.test;

import com.ralnoro.solutions.odcs.client.ValidateOptions;
import com.ralnoro.solutions.odcs.client.ValidationResult;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;

import java.util.ArrayList;
import java.util.List;

public class TestAdminValidation extends MetadataFixture
{
	public TestAdminValidation(String name)
	{
		super(name);
    }

	protected void setUp() throws Exception
	{
		super.setUp();
	}

	protected void tearDown() throws Exception
	{
		super.tearDown();
	}


	public void testValidateDimHiers() throws Exception
	{
		//TODO Allow specifying dim and hier in ctx
		// validates the first hierarchy of the first dimension of dimension type 7
		DimensionDTO[] dims = getDimensions(getDimensionTypes(7)[0].getID());

		// An empty dimension list, or later an empty hierarchy list, ends the test early and it
		// passes without validating; getDimensionTypes(7) must return at least one entry, or the
		// [0] index throws.
		if (dims.length == 0)
			return ;

		DimensionDTO dim = dims[0];

		HierarchyDTO[] hiers = getHierarchies(dim.getID());

		if (hiers.length == 0)
			return ;

		HierarchyDTO hier = hiers[0];

		ValidateOptions options = new ValidateOptions(null);
		// The hierarchy IDs go in a one-element list, so only the chosen hierarchy is validated.
		List hierIds = new ArrayList(1);
		hierIds.add(hier.getID());
		ValidationResult result = validatorDlgt.validate(dim.getID(), hierIds, options);

		System.out.println("\nValidation Results" +
			" for Dimension \"" + dim.getCode() + "\" (" + dim.getID() + ")" +
			" Hierarchy \"" + hier.getCode() + "\" (" + hier.getID() +
			")");
		System.out.println(result);
    }

	public void testAll() throws Exception
	{
        DimensionDTO[] dims = getDimensions();
        ValidateOptions options = new ValidateOptions(null);
        for (int i = 0; i < dims.length; i++)
		{
            // This overload takes no hierarchy list, and an empty dimension array means nothing is
            // validated or printed.
            ValidationResult result = validatorDlgt.validate(dims[i].getID(), options);
			System.out.println("\nValidation Results" +
				" for Dimension \"" + dims[i].getCode() + "\" (" + dims[i].getID() +
				")");
			System.out.println(result);
        }
    }
}
