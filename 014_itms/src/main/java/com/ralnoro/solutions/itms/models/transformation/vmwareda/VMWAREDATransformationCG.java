package com.ralnoro.solutions.itms.models.transformation.vmwareda;

import com.ralnoro.etl.models.ServerException;
import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.transformation.CodegenUtils;
import com.ralnoro.solutions.itms.models.transformation.StagingTransformationCG;
import com.ralnoro.solutions.itms.models.transformation.TableInitCG;

import java.rmi.RemoteException;

public class VMWAREDATransformationCG extends StagingTransformationCG
{
	// Get the shared instance of this transformation type's extension to the CodegenResource
	private static CodegenResource CR = CodegenResource.getInstance(VMWAREDATransformationCG.class);

	// The transformation model controlling this session
	private VMWAREDATransformationModel m_VMWAREDAModel;

	public VMWAREDATransformationCG()
	{
		super();
	}

	public VMWAREDATransformationCG(VMWAREDATransformationModel vmwareDAModel)
	{
		super(vmwareDAModel);
		m_VMWAREDAModel = vmwareDAModel;
	}

	/**
	 * Always reports that no tables were initialized.
	 */
	protected boolean initializeTables()
	{
		return false;
	}

	/**
	 * The method call that results in the generated code for this transformation.
	 */
	@Override
	public ICodeSegment getGeneratedCode(ICodeSegment codeSegment)
			throws CodegenException, MdException, RemoteException,
			BadServerDefinitionException, BadLibraryDefinitionException,
			ServerException
	{
		// All output comes from the superclass, which is expected to call the body methods below.
		super.getGeneratedCode(codeSegment);
		return codeSegment;
	}

	/**
	 * The method results in the public body being generated.
	 */
	@Override
	public ICodeSegment getCodeBody(ICodeSegment codeSegment)
	{
		super.getCodeBody(codeSegment);
		return codeSegment;
	}

	/**
	 * The method results in the private body being generated.
	 */
	@Override
	public ICodeSegment getPrivateCodeBody(ICodeSegment code)
			throws RemoteException, BadLibraryDefinitionException,
			BadServerDefinitionException, MdException, CodegenException
	{
		super.getPrivateCodeBody(code);

		// Assumes at least one target table; an empty array throws here before any source is
		// added.
		ITable[] tables = getModel().getTargetTables();

		// Only the first target table is used
		BasePhysicalTable pDim0 = (BasePhysicalTable) tables[0];
		String libref = pDim0.getLibrary().getLibref();
		String member = pDim0.getSASTableName();
		String dataAcqLibref = m_VMWAREDAModel.getRawDataInputLibrary().getLibref();

		// Save the VARLENCHK option and suppress its warnings until the end of the step
		code.addSourceCode(
				"%let _optVarLenChk= %sysfunc(getoption(varlenchk));");
		code.addSourceCode("OPTIONS VARLENCHK=NOWARN;");
				
		code.addSourceCode(CR.formatString(
				"VMWAREDATransformationCG.DataAcquisitionPrep", libref, member, dataAcqLibref));

		// Opens a DATA statement whose output list names every target table, though the resources
		// below are formatted with the first one only.
		code.addSourceCode("data");
		TableInitCG.generateDatasetRef(tables, code);
		code.addSourceCode(";");

		CodegenUtils.genAttribs(tables, code);

		// The age limit is passed to the data step body as its decimal text, for example 30
		// becomes "30".
		int limit = m_VMWAREDAModel.getAgeLimit();
		String ageLimit = new Integer(limit).toString();
		code.addSourceCode(CR.formatString(
				"VMWAREDATransformationCG.DataStepBody", libref, member, ageLimit));
		// This resource text is added as is, with no arguments, unlike the formatted ones around
		// it.
		code.addSourceCode(CR.getString("VMWAREDATransformationCG.SubmitUpdateType2DimensionMacro"));
		
	    code.addSourceCode(CR.formatString(
	    		"VMWAREDATransformationCG.CreateTopologyDimensionTable", libref));
		
		
		// Restores the VARLENCHK value saved at the start, so this must stay the last statement of
		// the generated step.
		code.addSourceCode("OPTIONS varlenchk= &_optVarLenChk;\n");
		return code;
	}
}
