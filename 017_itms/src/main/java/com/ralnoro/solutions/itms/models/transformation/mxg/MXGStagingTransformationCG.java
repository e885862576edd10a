package com.ralnoro.solutions.itms.models.transformation.mxg;

import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.data.MXGView;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.CodegenUtils;
import com.ralnoro.solutions.itms.models.transformation.SCLBasedStagingTransformationCG;

import java.rmi.RemoteException;

/**
 * Code generator for MXG staging transformations.  Adds the MXG specific
 * header macro variables and generates the MXG views on the target tables.
 */
public class MXGStagingTransformationCG extends SCLBasedStagingTransformationCG
{
	public MXGStagingTransformationCG()
	{
		super();
	}

	public MXGStagingTransformationCG(AbstractStagingTransformationModel model)
	{
		super(model);
		
		// Predecessor support is switched off for every MXG transformation built from a model; the
		// no-argument constructor leaves the inherited setting.
		setSupportPredecessor(false);  //not supported by MXG transformations

	}

	/**
	 * Method which generates the header code for a the mxg staging transformations
	 * 
	 * @param codeSegment - the code of the transformations
	 * @return ICodeSegment - the generated code
	 * @throws CodegenException
	 */
	public ICodeSegment getCodeHeader(ICodeSegment codeSegment) 
		throws CodegenException
	{
		//need to call super before anything else
		codeSegment = super.getCodeHeader(codeSegment);

		//need to make the mxg specific properties
		CodegenUtils.genLet(codeSegment, "MXGTransformation",   "true");
		// Emitted as a macro variable holding the model's record length in decimal, so 32756
		// becomes the text "32756".
		CodegenUtils.genLet(codeSegment, "LogicalRecordLength", Integer.toString(((AbstractStagingTransformationModel)getModel()).getLogicalRecordLength()));
		
		return codeSegment;
	}
	
	/**
	 * Method which generated the private code body of the mxg staging transformation.
	 * 
	 * @param codeSegment - the code of the transformation
	 * @return ICodeSegment -  the generated code body
	 * @throws BadLibraryDefinitionException
	 * @throws BadServerDefinitionException
	 * @throws MdException
	 * @throws RemoteException
	 * @throws CodegenException
	 */
	public ICodeSegment getPrivateCodeBody(ICodeSegment codeSegment) 
		throws BadLibraryDefinitionException, BadServerDefinitionException, MdException, RemoteException, CodegenException
	{
		//need to call super before anything else
		codeSegment = super.getPrivateCodeBody(codeSegment);

		//need to create the mxg views on the target tables
		ITable tables[] = getModel().getTargetTables();
		// Views are generated for the current target tables after the inherited body, so they
		// follow the code that loads those tables.
		MXGView.generateMXGViewCode(tables, codeSegment);

		return codeSegment;
	}
}
