package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.metadata.remote.MdException;

import java.rmi.RemoteException;

/**
 * Provide a general framework for SCL classes
 */
public class SCLBasedStagingTransformationCG extends StagingTransformationCG
{
    /** The resources */
    private static CodegenResource CR = CodegenResource
	    .getInstance(SCLBasedStagingTransformationCG.class);

    /** When true, predecessor tables are supported */
    private boolean supportPredecessor = false;

    /** Construct an empty codegen */
    public SCLBasedStagingTransformationCG()
    {
	super();
    }

    /** Construct codegen and set the model */
    public SCLBasedStagingTransformationCG(
	    AbstractStagingTransformationModel model)
    {
	super(model);
	// Codegen built with a model supports predecessor tables by default; the empty constructor
	// leaves it off.
	setSupportPredecessor(true);
    }

    /** Set supporting predecessor */
    public void setSupportPredecessor(boolean flag)
    {
	this.supportPredecessor = flag;
    }

    /** Get supporting predecessor */
    public boolean supportsPredecessor()
    {
	return supportPredecessor;
    }

    /**
     * Generate the default code body
     * 
     * @param codeSegment
     *            Current code for code segment.
     * @return Code segment.
     */
    public ICodeSegment getCodeBody(ICodeSegment codeSegment)
    {
    	// Parent body first, then the SCL call, then the return code check, so the check tests the
    	// SCL step just added.
    	codeSegment = super.getCodeBody(codeSegment);
    	codeSegment.addSourceCode(CR.getString("SCLBasedStagingTransformationCG.getCodeBody"));
    	getReturnCodeCheck(codeSegment);
    	
    	return codeSegment;
    }

    /**
     * Generate the private section
     * 
     * @param codeSegment
     *            the codeSegment the generated code goes into.
     * 
     * @throws com.ralnoro.etl.models.data.BadLibraryDefinitionException
     *             library was invalid
     * @throws com.ralnoro.etl.models.other.BadServerDefinitionException
     *             server was invalid
     */
    public ICodeSegment getPrivateCodeBody(ICodeSegment codeSegment)
	    throws BadLibraryDefinitionException,
	    BadServerDefinitionException, MdException, RemoteException,
	    CodegenException
    {
	// The parent private section is generated before the tabinfo and varinfo data from metadata,
	// which the bridge appends afterwards.
	super.getPrivateCodeBody(codeSegment);

	TabinfoBridgeCG bridge = new TabinfoBridgeCG(
		(AbstractStagingTransformationModel) getModel(), this);
	bridge.generateTabinfoVarinfoFromOMR(codeSegment, supportPredecessor);

	return codeSegment;
    }

    /**
     * Generate code to clean up resources
     * 
     * @param codeSegment
     *            Current code for code segment.
     * @return Code segment.
     */
    public ICodeSegment getCodeCleanup(ICodeSegment codeSegment)
    {
    	// Parent cleanup comes before the SCL-specific cleanup code.
    	codeSegment = super.getCodeCleanup(codeSegment);
    	codeSegment.addSourceCode(CR.getString("SCLBasedStagingTransformationCG.getCodeCleanup"));

	return codeSegment;
    }
}
