/*
 * Generates the SAS code for the VMware data acquisition staging step, taking the target table and
 * raw data library from the model and filling resource templates with them. The base class code
 * comes first. A data step is then built over the target tables, followed by fixed macro and
 * dimension table templates. The whole body is wrapped so the VARLENCHK option is saved first and
 * restored last.
 */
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

/**
 * Code generator for the VMWARE DA transformation
 *
 *
 */
public class VMWAREDATransformationCG extends StagingTransformationCG
{
	// Resource Class for holding strings
	private static CodegenResource CR = CodegenResource.getInstance(VMWAREDATransformationCG.class);

	// Holds a reference to the transformation model
	private VMWAREDATransformationModel m_VMWAREDAModel;

	/**
	 * Leaves m_VMWAREDAModel null, and getPrivateCodeBody reads it, so only the model-taking
	 * constructor produces a generator that can emit code.
	 */
	public VMWAREDATransformationCG()
	{
		
	}

	public VMWAREDATransformationCG(VMWAREDATransformationModel model)
	{
		// The base class receives the same model, which getPrivateCodeBody later reads back
		// through getModel() for the target tables.
		super(model);
		// The typed field gives access to the age limit and raw data library.
		m_VMWAREDAModel = model;
	}

	protected boolean initializeTables(){
		return false;
	}

	/**
	 * Generate the transformation code in the code segment provided.
	 */
	@Override
	public ICodeSegment getGeneratedCode(ICodeSegment codeSegment)
    throws CodegenException, MdException, RemoteException,
        BadServerDefinitionException, BadLibraryDefinitionException,
        ServerException
    {
		// The same segment object is returned, so callers may use either the argument or the
		// result.
		super.getGeneratedCode(codeSegment);
        return codeSegment;
    }

	@Override
	public ICodeSegment getCodeBody(ICodeSegment codeSegment){
		super.getCodeBody(codeSegment);
		return codeSegment;
	}

	@Override
	public ICodeSegment getPrivateCodeBody(ICodeSegment code)
		throws RemoteException,
			BadLibraryDefinitionException, BadServerDefinitionException,
			MdException, CodegenException{

		// The base class code is emitted first, so everything below follows it in the generated
		// program.
		super.getPrivateCodeBody(code);

		 //Get Model Target Tables
		ITable[] targets = getModel().getTargetTables();
		// Only the first target supplies the libref and dataset name used in the templates, so at
		// least one target is required and it must be a BasePhysicalTable for the cast to succeed.
		BasePhysicalTable firstTarget = (BasePhysicalTable)targets[0];
		String targetLibref = firstTarget.getLibrary().getLibref();
		String targetDsname = firstTarget.getSASTableName();
		String rawdataLibref = m_VMWAREDAModel.getRawDataInputLibrary().getLibref();



		//Save the current varlenchk value, restored after the data step
		code.addSourceCode("%let _optVarLenChk= %sysfunc(getoption(varlenchk));");
		// The %let above captures the current setting before this line changes it, so the restore
		// at the end can put back whatever the session had.
		code.addSourceCode("OPTIONS VARLENCHK=NOWARN;");

		//Data acquisition preparation code
		code.addSourceCode(CR.formatString("VMWAREDATransformationCG.DataAcquisitionPrep",
							targetLibref,targetDsname,rawdataLibref));

		//Generate the target destination code
		code.addSourceCode( "data" );
        // The data statement is assembled in three pieces: the keyword, the references for all
        // targets, then the closing semicolon before the attribute statements.
        TableInitCG.generateDatasetRef(targets,code);
        code.addSourceCode( ";" );
       	CodegenUtils.genAttribs( targets, code );
		int ageLimit = m_VMWAREDAModel.getAgeLimit();
		// The age limit becomes text for the template, so a limit of 30 is passed as "30".
		String aging = new Integer(ageLimit).toString();

		ICodeSegment  fragment = code.getCodeGenerationEnvironment().createNewCodeSegment(m_VMWAREDAModel);
		// The fragment keeps auto-add off so the table reference is built only as text, then read
		// with toString and placed inside the data step template instead of being emitted on its
		// own.
		fragment.setAutoAddSourceCodeToEnvironment(false);

        CodegenUtils.genTableNameWithKeepOptionsIndexes(m_VMWAREDAModel, fragment, firstTarget, "");

       	String fullTableRef = fragment.toString();

		//DataStepBody code to generate the data step
		code.addSourceCode(CR.formatString("VMWAREDATransformationCG.DataStepBody",
				targetLibref,targetDsname, aging,fullTableRef));

		// This template takes no arguments and is added as it stands.
		code.addSourceCode(CR.getString("VMWAREDATransformationCG.SubmitUpdateType2DimensionMacro"));

		code.addSourceCode(CR.formatString("VMWAREDATransformationCG.CreateTopologyDimensionTable",targetLibref));

		// Restoring the saved option must come after all generated steps so that they all run with
		// warnings off.
		code.addSourceCode("OPTIONS varlenchk= &_optVarLenChk;\n");

        return code;

	}



}
