/*
 * Generates code for the NTSMF staging transform: the header comes from
 * SCLBasedStagingTransformationCG, and a Delimiter assignment built from the model is added after
 * it.
 */
package com.ralnoro.solutions.itms.models.transformation.ntsmf;

import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.CodegenUtils;
import com.ralnoro.solutions.itms.models.transformation.SCLBasedStagingTransformationCG;

public class NTSMFTransformationCG extends SCLBasedStagingTransformationCG
{

	public NTSMFTransformationCG()
	{
		super();
	}


    public NTSMFTransformationCG(NTSMFTransformationModel model)
    {
        super(model);
    }

	
	public ICodeSegment genDelimiter(ICodeSegment codeSegment) {
        // The cast needs the model to be a staging model, which is what the model-taking
        // constructor receives.
        String delimiter = ((AbstractStagingTransformationModel) getModel()).getDelimiter();
        if(delimiter != null) {
            // The delimiter is upper-cased, so "comma" becomes "COMMA", while a null delimiter is
            // passed on to genLet as null.
            delimiter = delimiter.toUpperCase();
        }
        return CodegenUtils.genLet(codeSegment, "Delimiter", delimiter);
    }

	
	public ICodeSegment getCodeHeader(ICodeSegment codeSegment)  throws CodegenException {
		// The inherited header is written first, so the Delimiter line lands after it in the same
		// segment.
		super.getCodeHeader(codeSegment);
		genDelimiter(codeSegment);
	    return codeSegment;
	}
	

}
