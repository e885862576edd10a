/*
 * Builds the SMF staging code by reusing the shared MXG staging generator and adding extra steps
 * to its header.
 */
package com.ralnoro.solutions.itms.models.transformation.mxg.smf;

import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.solutions.itms.models.transformation.mxg.MXGStagingTransformationCG;

public class MXGSMFStagingTransformationCG extends MXGStagingTransformationCG {

	public MXGSMFStagingTransformationCG(MXGSMFTransformationModel model) {
		super(model);
	}

	/**
	 * Each step gets the segment the step before it returned, so the header runs in a fixed order:
	 * base header, pre-summary duration, JES, then view.
	 */
	public ICodeSegment getCodeHeader(ICodeSegment cs) throws CodegenException {
		cs = super.getCodeHeader(cs);
		cs = super.genPreSumDur(cs);		//execute superclass's genPreSumDur()
		cs = genJES(cs);
		cs = genUseView(cs);
		return cs;
	}

}
