/*
 * Defines the VMware data acquisition staging transformation model: it registers its type string
 * as both class and role, adds two option names to the inherited option list, names its adapter
 * folder and supplies a prompt model. When code is requested, it builds a VMWAREDATransformationCG
 * around itself. That generator reads the age limit and the raw data input library from this model
 * and writes the step's code into the caller's segment.
 */
package com.ralnoro.solutions.itms.models.transformation.vmwareda;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.ServerException;
import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.etl.models.prompts.IPromptModel;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.StagingPromptModel;
import com.ralnoro.storage.exception.ServerConnectionException;
import com.ralnoro.workspace.WAdminResource;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.rmi.RemoteException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class VMWAREDATransformationModel extends
		AbstractStagingTransformationModel
{
	// The <Transformation type> ResourceBundle
	private final static WAdminResource bundle = WAdminResource
			.getBundle(VMWAREDATransformationModel.class);

	private final static String TRANSFORMATION_TYPE = "com.ralnoro.solutions.itms.models.transformation.vmwareda.VMWAREDATransformationType";

	/**
	 * Constructor that initializes the transformation
	 * 
	 * @param id
	 * @param job
	 */
	public VMWAREDATransformationModel(String id, IModel job)
	{
		// The adapter key passed up is "VMWAREDA", the same key that VMWAREDATransformationType
		// hands its own superclass.
		super(id, job, bundle, VMWAREDATransformationType.ADAPTER_KEY);
	}

	/**
	 * Sets the class the transformation belongs to and the role of the
	 * transformation.
	 */
	@Override
	protected void initializeVariables()
	{
		// The superclass runs first, so the two assignments below replace whatever values it set.
		super.initializeVariables();
		m_transformationClass = TRANSFORMATION_TYPE;
		m_transformationRole = TRANSFORMATION_TYPE;
	}

	/**
	 * Adds the names of the additional model options to the list of options
	 * stored in the global options map.
	 */
	protected void initialize()
	{
		// The code generator later reads the age limit and the raw data input library through this
		// model when it builds the data step.
		optionNames.add("AgeLimit");
		optionNames.add("RawDataInputLibrary");
	}

	public static String getTransformationType()
	{
		// The factory plugin compares requested type strings against this value to decide whether
		// to build this model.
		return TRANSFORMATION_TYPE;
	}

	/**
	 * Returns the default name for the transformation.
	 */
	protected String getDefaultName()
	{
		return bundle.getString("Name.txt");
	}

	public String getAdapterPhysicalFolderName(boolean isMVS)
	{
		// MVS hosts get the seven-character name and all other hosts get the longer one.
		if (isMVS) {
			return "VMWREDA";
		}
		return "VMwareDataAcq";
	}
	
	public IPromptModel createStagingPromptModel() throws IOException,
			ParserConfigurationException, SAXException,
			FileNotFoundException, ServerConnectionException,
			ServiceException, MdException
	{
		return new VMWAREDAStagingPromptModel(this);
	}

	/**
	 * Adds no behaviour to StagingPromptModel; it only binds the base prompt model to this
	 * transformation.
	 */
	class VMWAREDAStagingPromptModel extends StagingPromptModel
	{
		public VMWAREDAStagingPromptModel(
				AbstractStagingTransformationModel abstractStagingTransformModel)
				throws IOException, ParserConfigurationException,
				SAXException, FileNotFoundException,
				ServerConnectionException, ServiceException,
				MdException
		{
			super(abstractStagingTransformModel);
		}
		
	}

	/**
	 * Returns a class of type ICodegen which generates appropriate code for the
	 * transformation
	 */
	protected com.ralnoro.etl.models.job.ICodeSegment getGeneratedCode(
			com.ralnoro.etl.models.job.ICodeSegment codeSegment)
			throws CodegenException, MdException, RemoteException,
			BadServerDefinitionException, BadLibraryDefinitionException,
			ServerException
	{
		// A new generator is built on each call and kept in _codegen; the caller's segment is
		// filled in place and that same object is returned.
		_codegen = new VMWAREDATransformationCG(this);
		_codegen.getGeneratedCode(codeSegment);
		return codeSegment;
	}
}
