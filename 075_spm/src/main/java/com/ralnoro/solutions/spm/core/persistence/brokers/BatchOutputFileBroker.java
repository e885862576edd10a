package com.ralnoro.solutions.spm.core.persistence.brokers;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchExportFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputFileBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataFileException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataOutputException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOutputFileException;
import com.ralnoro.solutions.spm.core.persistence.batch.importer.util.BatchDataImporterLogUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchDataFileValidatorUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.util.CSVWriter;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Class to store all the data required by the IO Operations of a batch import/export<br>
 * <br>
 * The fileName will be based from the scorecard name, so all will have the same root<br>
 * e.g. ACME Project will have root ACME Project.*<br>
 * <br>
 * ACME Project.scorecard.txt<br>
 * ACME Project.element.txt<br>
 * ACME Project.range.txt<br>
 * ACME Project.cell.txt<br>
 */
public class BatchOutputFileBroker {

	private static Logger logger = Logger.getLogger( BatchOutputFileBroker.class.getName() );

	/**
	 * The FNAME and FILETYPE constants are resource-bundle keys. The actual suffixes and
	 * extensions come from RB at run time.
	 */
	public static final String LOG_FNAME_RB              = "bmf.file.suffix.log.txt";
	public static final String OUTPUT_FILETYPE_TXT       = "bmf.file.filetype.txt.txt";

	private static final String EMSG_INIT                = "Call proper init method first";

	private static final String OUTPUT_FILETYPE          = "bmf.file.filetype.csv.txt";
	private static final String OUTPUT_FILETYPE_XML      = "bmf.file.filetype.xml.txt";
	private static final String LINK_FNAME_RB			 = "bmf.file.suffix.link.txt";
	private static final String SCORECARD_FNAME_RB       = "bmf.file.suffix.scorecard.txt";
	private static final String ELEMENT_FNAME_RB         = "bmf.file.suffix.element.txt";
	private static final String ELEMENTATTR_FNAME_RB     = "bmf.file.suffix.attribute.txt";
	private static final String ELEMENTCELL_FNAME_RB     = "bmf.file.suffix.cell.txt";
	private static final String PROJECT_FNAME_RB         = "bmf.file.suffix.project.txt";
	private static final String SETUP_FNAME_RB           = "bmf.file.suffix.setup.txt";
	private static final String RANGE_FNAME_RB           = "bmf.file.suffix.range.txt";
	private static final String CELLFORMAT_FNAME_RB      = "bmf.file.suffix.cellformat.txt";
	private static final String DIAGRAM_FNAME_RB         = "bmf.file.suffix.diagram.txt";
	private static final String FILTER_FNAME_RB          = "bmf.file.suffix.filter.txt";
	private static final String ERRORS_FNAME_RB          = "bmf.file.suffix.errors.txt";
	private static final String VALUES_FNAME_RB			 = "bmf.file.suffix.values.txt";
	/**
	 * The pattern is built with the broker's locale and handed out through getDateFormat.
	 */
	private static final String LOG_DATE_FORMAT          = "yyyy.MM.dd HH.mm.ss";

	private BatchOutputFileBean setupBean;
	private BatchOutputFileBean projectBean;
	private BatchOutputFileBean attributeBean;
	private BatchOutputFileBean elementBean;
	private BatchOutputFileBean rangeBean;
	private BatchOutputFileBean cellBean;
	private BatchOutputFileBean scorecardBean;
	private BatchOutputFileBean cellFormatBean;
	private BatchOutputFileBean filterBean;
	private BatchOutputFileBean diagramBean;
	private BatchOutputFileBean logBean;
	private BatchOutputFileBean valuesBean;
	private BatchOutputFileBean linkBean;

	private String baseFilePath;
	private String projectFilePath;
	private String error_suffix;
	private String fileTypeCSV;
	private String fileTypeXML;
	private String fileTypeTXT;
	private String outputFolder;

	private boolean isErrorFile;

	private String templateName;      // name of template
	private String projectName;

	private StringBuilder fileBuffer;

	private Locale locale;
	private SimpleDateFormat localSDF = null;

	/**
	 * Singleton broker
	 */
	private static BatchOutputFileBroker thisInstance = null;

	/**
	 * This flag, not a null check on thisInstance, decides whether getInstance builds a new
	 * broker.
	 */
	private static  boolean isInitialized = false;
	
    /*
     * Keys naming each output file type
     */
    private static final String  LINK_FILE       = "bmf.object.input.file.link.txt";
	/**
	 * These keys name each file in error messages and in the close routines.
	 */
	private static final String  SCORECARD_FILE  = "bmf.object.input.file.scorecard.txt";
	private static final String  ELEMENT_FILE    = "bmf.object.input.file.element.txt";
	private static final String  ATTRIBUTE_FILE  = "bmf.object.input.file.attribute.txt";
	private static final String  CELL_FILE       = "bmf.object.input.file.cell.txt";
	private static final String  CELLFORMAT_FILE = "bmf.object.input.file.cellformat.txt";
	private static final String  SETUP_FILE      = "bmf.object.input.file.setup.txt";
	private static final String  DIAGRAM_FILE    = "bmf.object.input.file.diagram.txt";
	private static final String  RANGE_FILE      = "bmf.object.input.file.range.txt";
	private static final String  PROJECT_FILE    = "bmf.object.input.file.project.txt";
	private static final String  FILTER_FILE     = "bmf.object.input.file.filter.txt";
	private static final String  LOG_FILE        = "bmf.object.output.file.log.txt";
	private static final String  VALUES_FILE     = "bmf.object.input.file.values.txt";
	
	/**
	 * Singleton Method<br>
	 * The first file to be created will many need the following already determined at run-time:
	 * - template name / project name
	 * - validation fails (so that the error suffix can be appended to the filename)
	 * @param tName : template name
	 * @param pName : project name
	 * @param isError : if the output is for a validation failure
	 * @param invalidChars : characters not allowed in the file names
	 * @param localLogAppend : if true, the log is appended to the existing log file
	 *                         rather than a new one created
	 * @param l : locale
	 * @return : the singleton instance
	 */
	public static BatchOutputFileBroker getInstance( String tName,
			                                         String pName,
													 boolean isError, 
													 String[] invalidChars,
													 boolean localLogAppend,
													 Locale l) throws BatchDataOutputException {
		// Only the first call after start-up or after clear() builds the broker. Later calls
		// return that instance and ignore every argument, so a new template, project, error flag
		// or locale needs clear() first.
		if( !isInitialized ) {
			thisInstance = new BatchOutputFileBroker( tName, pName, isError, invalidChars, localLogAppend, l );
			isInitialized = true;
		}
		return( thisInstance );
	}

	/**
	 * Generates the absolute filename for the log file
	 * @param sb : StringBuilder object
	 * @param bfpath: base file path for the log file to be in
	 */
	public static String getAbsoluteLogFileName( StringBuilder sb, String bfpath, String templateName ) {
		// The builder is cleared first, so whatever it held before is lost. For example, bfpath
		// "/out/T" and template "T" give "/out/T" + separator + "T", then the log suffix and the
		// text file type from the resource bundle.
		sb.setLength( 0 );
		sb.append( bfpath ).append( File.separatorChar );
		return( generateBaseLogFileName( sb, templateName ) );
	}
	
	/**
	 * Generates the filename for the log file
	 * !!! DOES NOT include the folder name, therefore plugs in easily to other factories
	 * !!! for the same template-based file naming standard
	 * @param sb : StringBuilder object
	 * @return : the contents of the StringBuilder with the raw filename appended
	 */
	public static String generateBaseLogFileName( StringBuilder sb, String templateName ) {
		// This appends to whatever the builder already holds and adds no separator. The caller
		// supplies any folder prefix.
		sb.append( templateName ).append( RB.getString( LOG_FNAME_RB ) );
		sb.append( RB.get( OUTPUT_FILETYPE_TXT ) );
		return( sb.toString() );
	}

	/**
	 * Erase the contents of Singleton Instance
	 */
	public static void clear() {
		// Resetting the flag makes the next getInstance build a fresh broker. Any code still
		// holding the old reference sees null beans and a null buffer, and the getters below
		// dereference them.
		isInitialized = false;
		if (thisInstance != null) {
			thisInstance.fileBuffer = null;
			
			thisInstance.attributeBean = null;
			thisInstance.cellBean = null;
			thisInstance.cellFormatBean = null;
			thisInstance.diagramBean = null;
			thisInstance.elementBean = null;
			thisInstance.filterBean = null;
			thisInstance.linkBean = null;
			thisInstance.logBean = null;
			thisInstance.projectBean = null;
			thisInstance.rangeBean = null;
			thisInstance.scorecardBean = null;
			thisInstance.setupBean = null;
			thisInstance.valuesBean = null;
			thisInstance.templateName = null;
			thisInstance.projectName = null;
			
			thisInstance = null;
		}
	}

	/**
	 * @return : the destination of the output files
	 */
	public String getOutputFolder() {
		// This is null until setOutputLocation runs.
		return( outputFolder );
	}

	/**
	 * @return : a formatter
	 */
	public SimpleDateFormat getDateFormat() {
		return( localSDF );
	}

	/**
	 * Constructor (the newer batch layer builds one broker a job; the older one shares the singleton)
	 * @param tName : template name
	 * @param pName : project name
	 * @param isError : if the files output are not complete successfully
	 */
	public BatchOutputFileBroker( String tName, String pName, boolean isError, String[] invalidChars, boolean localLogAppend, Locale l ) throws BatchDataOutputException {

		locale = l;
		isErrorFile = isError;
		// error_suffix is set only in error mode. Every builder appends it only under the same
		// isErrorFile test, so it is never read when unset.
		if( isErrorFile ) {
			error_suffix = RB.getString( ERRORS_FNAME_RB );
		}

		localSDF = new SimpleDateFormat( LOG_DATE_FORMAT, locale );
		
		// This is one scratch buffer shared by every name builder. Each builder resets it with
		// setLength(0) and takes toString() before the next builder runs, so a name must never be
		// read back from the buffer later.
		fileBuffer = new StringBuilder( 512 );
		fileTypeCSV = RB.get( OUTPUT_FILETYPE );
		fileTypeXML = RB.get( OUTPUT_FILETYPE_XML );
		fileTypeTXT = RB.get( OUTPUT_FILETYPE_TXT );
		
		makeOutputBeans( localLogAppend );
		// Both names are cleaned with the same invalid-character list before any path is built
		// from them. projectName stays null when pName is blank.
		templateName = BatchExportFileIO.cleanFilename( tName, invalidChars );
		if( !Utility.isBlank(pName) ) {
			projectName  = BatchExportFileIO.cleanFilename( pName, invalidChars );
		}
	}

	/**
	 * OutputFileBroker cannot be properly created without this call
	 * @param outFolder : the output folder
	 * @throws BatchDataFileException
	 */
	public void setOutputLocation( String outFolder ) throws BatchDataFileException {

		outputFolder = outFolder;
		// makeFilePath is given the shared buffer, so keep the returned string and not the buffer
		// contents. The template folder is created before it is validated, so validation runs on a
		// folder that exists.
		baseFilePath = BatchOperationsUtil.makeFilePath( fileBuffer, templateName, outFolder );
		BatchDataFileValidatorUtil.makeFolder( baseFilePath );
		BatchDataFileValidatorUtil.validateOutputFolder( baseFilePath );

		// The project subfolder sits inside the template folder. projectFilePath is set only here,
		// and only when a project name was given.
		if( !Utility.isBlank(projectName) ) {
			projectFilePath = BatchOperationsUtil.makeFilePath( fileBuffer, projectName, baseFilePath );
			BatchDataFileValidatorUtil.makeFolder( projectFilePath );
		}

	}


		/**
	 * Gets the CSVWriter Object for the VALUES file
	 * @return : CSVWriter Object
	 * @throws UnsupportedEncodingException
	 * @throws BatchOutputFileException
	 */
	public CSVWriter getValuesWriter(String encoding) throws UnsupportedEncodingException, BatchOutputFileException {
		CSVWriter csvWriter;
		// The first call creates or truncates the file and records its name in the bean. Every
		// later call reopens that same name in append mode, so the file name is fixed for the life
		// of the broker. The name needs projectFilePath and projectName, so setOutputLocation must
		// have run with a non-blank project name.
		if( !valuesBean.isGotData() ) {
			fileBuffer.setLength( 0 );
			fileBuffer.append( projectFilePath ).append( File.separatorChar );
			fileBuffer.append( projectName ).append( RB.getString( VALUES_FNAME_RB ) );
			if( isErrorFile ) {
				fileBuffer.append( error_suffix );
			}
			fileBuffer.append( fileTypeCSV );
			String completeFileName = fileBuffer.toString();
			valuesBean.setCompleteName( completeFileName );
			if( logger.isDebugEnabled() ) {
				logger.debug( BatchOperationsUtil.generateInfoMsg( "bmf.imsg.output.file.name.fmt", completeFileName ) );
			}
			csvWriter = getWriter( VALUES_FILE, completeFileName, false, encoding );
			valuesBean.setGotData( true );
		} else{
			csvWriter = getWriter( VALUES_FILE, valuesBean.getCompleteName(), true, encoding );
		}
		// Each call builds a new CSVWriter and the bean keeps only the latest one. closeValuesFile
		// closes just that latest writer, so callers close earlier ones themselves.
		valuesBean.setCsvWriter( csvWriter );
		return( csvWriter );
	}
	
	/**
	 * Gets the CSVWriter Object for the Setup file
	 * @return : CSVWriter Object
	 * @throws UnsupportedEncodingException
	 * @throws BatchOutputFileException
	 */
	public CSVWriter getSetupWriter(String encoding) throws UnsupportedEncodingException, BatchOutputFileException {
		CSVWriter csvWriter;
		if( !setupBean.isGotData() ) {
			fileBuffer.setLength( 0 );
			// The setup file is built from baseFilePath and templateName, not the project folder.
			// It is the only CSV file here that needs no project name.
			fileBuffer.append( baseFilePath ).append( File.separatorChar );
			fileBuffer.append( templateName ).append( RB.getString( SETUP_FNAME_RB ) );
			if( isErrorFile ) {
				fileBuffer.append( error_suffix );
			}
			fileBuffer.append( fileTypeCSV );
			String completeFileName = fileBuffer.toString();
			setupBean.setCompleteName( completeFileName );
			if( logger.isDebugEnabled() ) {
				logger.debug( BatchOperationsUtil.generateInfoMsg( "bmf.imsg.output.file.name.fmt", completeFileName ) );
			}
			csvWriter = getWriter( SETUP_FILE, completeFileName, false, encoding );
			setupBean.setGotData( true );
		} else{
			csvWriter = getWriter( SETUP_FILE, setupBean.getCompleteName(), true, encoding );
		}
		setupBean.setCsvWriter( csvWriter );
		return( csvWriter );
	}


	/**
	 * Gets the CSVWriter Object for the Project file
	 * @return : CSVWriter Object
	 * @throws UnsupportedEncodingException
	 * @throws BatchOutputFileException
	 */
	public CSVWriter getProjectWriter(String encoding) throws UnsupportedEncodingException, BatchOutputFileException {
		CSVWriter csvWriter = null;
		if( !projectBean.isGotData() ) {
			fileBuffer.setLength( 0 );
			fileBuffer.append( projectFilePath ).append( File.separatorChar );
			fileBuffer.append( projectName ).append( RB.getString( PROJECT_FNAME_RB ) );
			if( isErrorFile ) {
				fileBuffer.append( error_suffix );
			}
			fileBuffer.append( fileTypeCSV );
			String fileName = fileBuffer.toString();
			projectBean.setCompleteName( fileName );
			if( logger.isDebugEnabled() ) {
				logger.debug( BatchOperationsUtil.generateInfoMsg( "bmf.imsg.output.file.name.fmt", fileName ) );
			}
			csvWriter = getWriter( PROJECT_FILE, fileName, false, encoding );
			projectBean.setGotData( true );
		} else{
			csvWriter = getWriter( PROJECT_FILE, projectBean.getCompleteName(), true, encoding );
		}
		projectBean.setCsvWriter( csvWriter );
		return( csvWriter );
	}

	/**
	 * Gets the CSVWriter Object for the Attribute file
	 * @return : CSVWriter Object
	 * @throws UnsupportedEncodingException
	 * @throws BatchOutputFileException
	 */
	public CSVWriter getAttributeWriter(String encoding) throws UnsupportedEncodingException, BatchOutputFileException {
		CSVWriter csvWriter;
		if( !attributeBean.isGotData() ) {
			fileBuffer.setLength( 0 );
			fileBuffer.append( projectFilePath ).append( File.separatorChar );
			fileBuffer.append( projectName ).append( RB.getString( ELEMENTATTR_FNAME_RB ) );
			if( isErrorFile ) {
				fileBuffer.append( error_suffix );
			}
			fileBuffer.append( fileTypeCSV );
			String fileName = fileBuffer.toString();
			attributeBean.setCompleteName( fileName );
			if( logger.isDebugEnabled() ) {
				logger.debug( BatchOperationsUtil.generateInfoMsg( "bmf.imsg.output.file.name.fmt", fileName ) );
			}
			csvWriter = getWriter( ATTRIBUTE_FILE, fileName, false, encoding );
			attributeBean.setGotData( true );
		} else{
			csvWriter = getWriter( ATTRIBUTE_FILE, attributeBean.getCompleteName(), true, encoding );
		}
		attributeBean.setCsvWriter( csvWriter );
		return( csvWriter );
	}
	
	/**
	 * Gets the CSVWriter Object for the Link file
	 * @return : CSVWriter Object
	 * @throws UnsupportedEncodingException
	 * @throws BatchOutputFileException
	 */
	public CSVWriter getLinkWriter(String encoding) throws UnsupportedEncodingException, BatchOutputFileException {
		CSVWriter csvWriter;
		if( !linkBean.isGotData() ) {
			fileBuffer.setLength( 0 );
			fileBuffer.append( projectFilePath ).append( File.separatorChar );
			fileBuffer.append( projectName ).append( RB.getString( LINK_FNAME_RB ) );
			if( isErrorFile ) {
				fileBuffer.append( error_suffix );
			}
			fileBuffer.append( fileTypeCSV );
			String fileName = fileBuffer.toString();
			linkBean.setCompleteName( fileName );
			if( logger.isDebugEnabled() ) {
				logger.debug( BatchOperationsUtil.generateInfoMsg( "bmf.imsg.output.file.name.fmt", fileName ) );
			}
			csvWriter = getWriter( LINK_FILE, fileName, false, encoding );
			linkBean.setGotData( true );
		} else{
			csvWriter = getWriter( LINK_FILE, linkBean.getCompleteName(), true, encoding );
		}
		linkBean.setCsvWriter( csvWriter );
		return( csvWriter );
	}
	
	
	/**
	 * Gets the CSVWriter Object for the Element file
	 * @return : CSVWriter Object
	 * @throws UnsupportedEncodingException
	 * @throws BatchOutputFileException
	 */
	public CSVWriter getElementWriter(String encoding) throws UnsupportedEncodingException, BatchOutputFileException {
		CSVWriter csvWriter;
		if( !elementBean.isGotData() ) {
			fileBuffer.setLength( 0 );
			fileBuffer.append( projectFilePath ).append( File.separatorChar );
			fileBuffer.append( projectName ).append( RB.getString( ELEMENT_FNAME_RB ) );
			if( isErrorFile ) {
				fileBuffer.append( error_suffix );
			}
			fileBuffer.append( fileTypeCSV );
			String fileName = fileBuffer.toString();
			elementBean.setCompleteName( fileName );
			if( logger.isDebugEnabled() ) {
				logger.debug( BatchOperationsUtil.generateInfoMsg( "bmf.imsg.output.file.name.fmt", fileName ) );
			}
			csvWriter = getWriter( ELEMENT_FILE, fileName, false, encoding );
			elementBean.setGotData( true );
		} else{
			csvWriter = getWriter( ELEMENT_FILE, elementBean.getCompleteName(), true, encoding );
		}
		elementBean.setCsvWriter( csvWriter );
		return( csvWriter );
	}

	/**
	 * Gets the CSVWriter Object for the Cell file
	 * @return : CSVWriter Object
	 * @throws UnsupportedEncodingException
	 * @throws BatchOutputFileException
	 */
	public CSVWriter getCellWriter(String encoding) throws UnsupportedEncodingException, BatchOutputFileException {
		CSVWriter csvWriter;
		if( !cellBean.isGotData() ) {
			fileBuffer.setLength( 0 );
			fileBuffer.append( projectFilePath ).append( File.separatorChar );
			fileBuffer.append( projectName ).append( RB.getString( ELEMENTCELL_FNAME_RB ) );
			if( isErrorFile ) {
				fileBuffer.append( error_suffix );
			}
			fileBuffer.append( fileTypeCSV );
			String fileName = fileBuffer.toString();
			cellBean.setCompleteName( fileName );
			if( logger.isDebugEnabled() ) {
				logger.debug( BatchOperationsUtil.generateInfoMsg( "bmf.imsg.output.file.name.fmt", fileName ) );
			}
			csvWriter = getWriter( CELL_FILE, fileName, false, encoding  );
			cellBean.setGotData( true );
		} else{
			csvWriter = getWriter( CELL_FILE, cellBean.getCompleteName(), true, encoding );
		}
		cellBean.setCsvWriter( csvWriter );
		return( csvWriter );
	}


	/**
	 * Gets the CSVWriter Object for the CellFormats file
	 * @return : CSVWriter Object
	 * @throws UnsupportedEncodingException
	 * @throws BatchOutputFileException
	 */
	public CSVWriter getCellFormatWriter(String encoding) throws UnsupportedEncodingException, BatchOutputFileException {
		CSVWriter csvWriter;
		if( !cellFormatBean.isGotData() ) {
			fileBuffer.setLength( 0 );
			fileBuffer.append( projectFilePath ).append( File.separatorChar );
			fileBuffer.append( projectName ).append( RB.getString( CELLFORMAT_FNAME_RB ) );
			if( isErrorFile ) {
				fileBuffer.append( error_suffix );
			}
			fileBuffer.append( fileTypeCSV );
			String fileName = fileBuffer.toString();
			cellFormatBean.setCompleteName( fileName );
			if( logger.isDebugEnabled() ) {
				logger.debug( BatchOperationsUtil.generateInfoMsg( "bmf.imsg.output.file.name.fmt", fileName ) );
			}
			csvWriter = getWriter( CELLFORMAT_FILE, fileName, false, encoding  );
			cellFormatBean.setGotData( true );
		} else{
			csvWriter = getWriter( CELLFORMAT_FILE, cellFormatBean.getCompleteName(), true, encoding );
		}
		cellFormatBean.setCsvWriter( csvWriter );
		return( csvWriter );
	}


	/**
	 * Sets the names of the log file for a specific purpose<br>
	 * @param isImportMode : if the log is for an import
	 * @param attachLocalLog : if the log file is placed in the log4j folder
	 * @param importTableId : used to name the import log file
	 * @param log4jFolder
	 * @param templateName : could be different to the main one
	 * @throws BatchOutputFileException
	 * @throws SPMException
	 */
	public void setLogFileName( boolean isImportMode,
			                    boolean attachLocalLog,
			                    String importTableId,
			                    String log4jFolder,
			                    String templateName ) throws BatchOutputFileException, SPMException {

		String completeFileName;
	
		// The log location is chosen in this order: the import-table log name in import mode, else
		// a template-named file in log4jFolder, else a file in the template output folder.
		if( isImportMode ) {
			completeFileName = BatchDataImporterLogUtil.getImportLogFileName( importTableId, fileBuffer, log4jFolder );
		} else {
			if( attachLocalLog ) {
				fileBuffer.setLength( 0 );
				// No separator is added between the folder and the name, so log4jFolder has to end
				// with one already.
				fileBuffer.append( log4jFolder );
				completeFileName = BatchOutputFileBroker.generateBaseLogFileName( fileBuffer, templateName );
			} else {
				completeFileName = BatchOutputFileBroker.getAbsoluteLogFileName( fileBuffer, baseFilePath, templateName );
			}
		}
		logBean.setCompleteName( completeFileName );
		// The log is always written as UTF-8. It opens in append or truncate mode according to the
		// localLogAppend flag given to the constructor.
		getFileWriter( LOG_FILE, completeFileName, logBean, "UTF-8" );
		// Marking the bean as having data stops getLogWriter from opening the file again under the
		// default name.
		logBean.setGotData( true );
	}
	
	/**
	 * Retrieves the current log filename including path 
	 * @return Log File Name
	 */
	public String getLogFileName(){
		// This is null until a log writer or log name has been set.
		return ( logBean.getCompleteName() );
	}


	/**
	 * Gets the BufferedWriter Object for the LOG file
	 * @return : BufferedWriter Object
	 * @throws BatchOutputFileException
	 */
	public BufferedWriter getLogWriter() throws BatchOutputFileException {
		// Unlike the CSV getters, this opens the file once and hands back the same writer on every
		// call. If setLogFileName ran first, its name is kept.
		if( !logBean.isGotData() ) {
			String completeFileName = BatchOutputFileBroker.getAbsoluteLogFileName( fileBuffer, baseFilePath, templateName );
			logBean.setCompleteName( completeFileName );
			if( logger.isDebugEnabled() ) {
				logger.debug( BatchOperationsUtil.generateInfoMsg( "bmf.imsg.output.file.name.fmt", completeFileName ) );
			}
			getFileWriter( LOG_FILE, completeFileName, logBean, "UTF-8"  );
			logBean.setGotData( true );
		}
		return( logBean.getWriter() );
	}

	/**
	 * Gets the BufferedWriter Object for the Diagram file
	 * @return : BufferedWriter Object
	 * @throws BatchOutputFileException
	 */
	public BufferedWriter getDiagramWriter(String encoding) throws BatchOutputFileException {
		// Like the log, the diagram writer is opened once and reused; it is not reopened in append
		// mode.
		if( !diagramBean.isGotData() ) {
			fileBuffer.setLength( 0 );
			fileBuffer.append( projectFilePath ).append( File.separatorChar );
			fileBuffer.append( projectName ).append( RB.getString( DIAGRAM_FNAME_RB ) );
			if( isErrorFile ) {
				fileBuffer.append( error_suffix );
			}
			// The diagram is XML normally, but in error mode it gets the error suffix and a
			// .txt-style file type instead.
			if( !isErrorFile ) {
				fileBuffer.append( fileTypeXML );
			} else {
				fileBuffer.append( fileTypeTXT );
			}
			String completeFileName = fileBuffer.toString();
			diagramBean.setCompleteName( completeFileName );
			if( logger.isDebugEnabled() ) {
				logger.debug( BatchOperationsUtil.generateInfoMsg( "bmf.imsg.output.file.name.fmt", completeFileName ) );
			}
			getFileWriter( DIAGRAM_FILE, completeFileName, diagramBean, encoding );
			diagramBean.setGotData( true );
		}
		return( diagramBean.getWriter() );
	}
	
	
	/**
	 * Gets the CSVWriter Object for the Range file
	 * @return : CSVWriter Object
	 * @throws UnsupportedEncodingException
	 * @throws BatchOutputFileException
	 */
	public CSVWriter getRangeWriter(String encoding) throws UnsupportedEncodingException, BatchOutputFileException {
		CSVWriter csvWriter;
		if( !rangeBean.isGotData() ) {
			fileBuffer.setLength( 0 );
			fileBuffer.append( projectFilePath ).append( File.separatorChar );
			fileBuffer.append( projectName ).append( RB.getString( RANGE_FNAME_RB ) );
			if( isErrorFile ) {
				fileBuffer.append( error_suffix );
			}
			fileBuffer.append( fileTypeCSV );
			String fileName = fileBuffer.toString();
			rangeBean.setCompleteName( fileName );
			if( logger.isDebugEnabled() ) {
				logger.debug( BatchOperationsUtil.generateInfoMsg( "bmf.imsg.output.file.name.fmt", fileName ) );
			}
			csvWriter = getWriter( RANGE_FILE, fileName, false, encoding  );
			rangeBean.setGotData( true );
		} else{
			csvWriter = getWriter( RANGE_FILE, rangeBean.getCompleteName(), true, encoding );
		}
		rangeBean.setCsvWriter( csvWriter );
		return( csvWriter );
	}
	
	

	/**
	 * Gets the CSVWriter Object for the Scorecard file
	 * @return : CSVWriter Object
	 * @throws UnsupportedEncodingException
	 * @throws BatchOutputFileException
	 */
	public CSVWriter getScorecardWriter(String encoding) throws UnsupportedEncodingException, BatchOutputFileException {
		CSVWriter csvWriter;
		if( !scorecardBean.isGotData() ) {
			fileBuffer.setLength( 0 );
			fileBuffer.append( projectFilePath ).append( File.separatorChar );
			fileBuffer.append( projectName ).append( RB.getString( SCORECARD_FNAME_RB ) );
			if( isErrorFile ) {
				fileBuffer.append( error_suffix );
			}
			fileBuffer.append( fileTypeCSV );
			String fileName = fileBuffer.toString();
			scorecardBean.setCompleteName( fileName );
			if( logger.isDebugEnabled() ) {
				logger.debug( BatchOperationsUtil.generateInfoMsg( "bmf.imsg.output.file.name.fmt", fileName ) );
			}
			csvWriter = getWriter( SCORECARD_FILE, fileName, false, encoding  );
			scorecardBean.setGotData( true );
		} else{
			csvWriter = getWriter( SCORECARD_FILE, scorecardBean.getCompleteName(), true, encoding );
		}
		scorecardBean.setCsvWriter( csvWriter );
		return( csvWriter );
	}

	/**
	 * Gets the CSVWriter Object for the Filter file
	 * @return : CSVWriter Object
	 * @throws UnsupportedEncodingException
	 * @throws BatchOutputFileException
	 */
	public CSVWriter getFilterWriter(String encoding) throws UnsupportedEncodingException, BatchOutputFileException {
		CSVWriter csvWriter;
		if( !filterBean.isGotData() ) {
			fileBuffer.setLength( 0 );
			fileBuffer.append( projectFilePath ).append( File.separatorChar );
			fileBuffer.append( projectName ).append( RB.getString( FILTER_FNAME_RB ) );
			if( isErrorFile ) {
				fileBuffer.append( error_suffix );
			}
			fileBuffer.append( fileTypeCSV );
			String fileName = fileBuffer.toString();
			filterBean.setCompleteName( fileName );
			if( logger.isDebugEnabled() ) {
				logger.debug( BatchOperationsUtil.generateInfoMsg( "bmf.imsg.output.file.name.fmt", fileName ) );
			}
			csvWriter = getWriter( FILTER_FILE, fileName, false, encoding  );
			filterBean.setGotData( true );
		} else{
			csvWriter = getWriter( FILTER_FILE, filterBean.getCompleteName(), true, encoding );
		}
		filterBean.setCsvWriter( csvWriter );
		return( csvWriter );
	}

	/**
	 * Closes all files
	 */
	public void closeFiles() {
		// The log file is closed last, after every data file.
		closeFilterFile();
		closeDiagramFile();
		closeScorecardFile();
		closeElementFile();
		closeAttributeFile();
		closeLinkFile();
		closeCellFile();
		closeCellFormatFile();
		closeRangeFile();
		closeProjectFile();
		closeSetupFile();
		closeValuesFile();
		closeLogFile();
	}

	/**
	 * Closes the Log file 
	 */
	public void closeLogFile() {
		closeWriter( logBean, LOG_FILE );
	}

	/**
	 * CLoses the Setup file 
	 */
	public void closeSetupFile() {
		closeOutputFile( setupBean, SETUP_FILE );
	}

	/**
	 * Closes the Filter file 
	 */
	public void closeFilterFile() {
		closeOutputFile( filterBean, FILTER_FILE );
	}
	
	/**
	 * Closes the Link file 
	 */
	public void closeLinkFile() {
		closeOutputFile( linkBean, LINK_FILE );
	}

	/**
	 * Closes the Project file 
	 */
	public void closeProjectFile() {
		closeOutputFile( projectBean, PROJECT_FILE );
	}

	/**
	 * Closes the Range file 
	 */
	public void closeRangeFile() {
		closeOutputFile( rangeBean, RANGE_FILE );
	}

	/**
	 * Closes the Scorecard file 
	 */
	public void closeScorecardFile() {
		closeOutputFile( scorecardBean, SCORECARD_FILE );
	}

	/**
	 * Closes the Element file 
	 */
	public void closeElementFile() {
		closeOutputFile( elementBean, ELEMENT_FILE );
	}

	/**
	 * Closes the Attribute file 
	 */
	public void closeAttributeFile() {
		closeOutputFile( attributeBean, ATTRIBUTE_FILE );
	}

	/**
	 * Closes the Cell file 
	 */
	public void closeCellFile() {
		closeOutputFile( cellBean, CELL_FILE );
	}

	/**
	 * Closes the CellFormat file 
	 */
	public void closeCellFormatFile() {
		closeOutputFile( cellFormatBean, CELLFORMAT_FILE );
	}
	
	/**
	 * Closes the Values file 
	 */
	public void closeValuesFile() {
		closeOutputFile( valuesBean, VALUES_FILE );
	}

	/**
	 * Closes the Diagram file 
	 */
	public void closeDiagramFile() {
		closeWriter( diagramBean, DIAGRAM_FILE );
	}

	
	/*  ==============================================  */
	/*  Implementation -  Private methods               */
	/*  ==============================================  */

	/**
	 * Make objects to hold the properties of all possible output files
	 * @param localLogAppend : if the log file is appended to an existing one
	 */
	private void makeOutputBeans( boolean localLogAppend ) {
		// Only the log bean can open in append mode. Every data file starts empty on its first
		// getter call.
		setupBean    = new BatchOutputFileBean( false );
		projectBean  = new BatchOutputFileBean( false );
		scorecardBean = new BatchOutputFileBean( false );
		rangeBean    = new BatchOutputFileBean( false );
		elementBean  = new BatchOutputFileBean( false );
		attributeBean = new BatchOutputFileBean( false );
		cellBean     = new BatchOutputFileBean( false );
		cellFormatBean = new BatchOutputFileBean( false );
		filterBean   = new BatchOutputFileBean( false );
		diagramBean  = new BatchOutputFileBean( false );
		logBean      = new BatchOutputFileBean( localLogAppend );
		valuesBean   = new BatchOutputFileBean( false );
		linkBean	 = new BatchOutputFileBean( false );
	}

	/**
	 * Generic factory method for the raw CSVWriter objects
	 * @param whichWriter : which of the raw files
	 * @param fileName : file path and name
	 * @param reopen : if reopening for more writing
	 * @return : the raw file writer object
	 * @throws BatchOutputFileException
	 */
	private CSVWriter getWriter( String whichWriter,
			                     String fileName,
			                     boolean reopen,
			                     String encoding ) throws BatchOutputFileException, UnsupportedEncodingException {
		CSVWriter csvWriter = null;
		try {
			// With reopen false, an existing file of the same name is truncated. With reopen true,
			// output goes after the existing content.
			FileOutputStream outStream = new FileOutputStream( fileName, reopen );
			csvWriter = new CSVWriter( outStream, encoding );
		} catch(UnsupportedEncodingException uce){
			throw new UnsupportedEncodingException(uce.getMessage());
		} catch( Throwable th ) {
			logger.error( th );
			throw new BatchOutputFileException( whichWriter, fileName, "bmf.emsg.output.file.action.open.txt", getLocale() );
		}
		return( csvWriter );
	}
	
	/**
	 * Generic factory method for BufferedWriter objects
	 * @param whichWriter : which of the raw files
	 * @param fileName : file path and name
	 * @param outputBean : output bean for writer
	 * @param encoding : encoding to use for writer
	 * @throws BatchOutputFileException
	 */
	private void getFileWriter( String whichWriter,
			                    String fileName,
			                    BatchOutputFileBean outputBean,
			                    String encoding ) throws BatchOutputFileException {
		BufferedWriter outputStreamWriter = null;
		FileOutputStream outStream;
		OutputStreamWriter osw;
		try {
			// The append mode comes from the bean, so only the log can continue an existing file.
			outStream = new FileOutputStream( fileName, outputBean.isAppend() );
			osw = new OutputStreamWriter(outStream, encoding);
			outputStreamWriter = new BufferedWriter(osw);
		} catch( Throwable th ) {
			logger.error( th );
			throw new BatchOutputFileException( whichWriter, fileName, "bmf.emsg.output.file.action.open.txt", getLocale() );
		}
		// This is reached only when all three objects were built, so a failed open leaves the
		// bean's earlier writer fields as they were.
		outputBean.setWriter( outputStreamWriter );
		outputBean.setOutStream( outStream );
		outputBean.setOutputStreamWriter( osw );
	}

	
	/**
	 * !!! NOT to be used on Log file
	 * Closes the file writer of a raw file
	 * @param fileBean : object all info behind the FileWriter
	 * @param ftype : for logging
	 */
	private void closeOutputFile( BatchOutputFileBean fileBean, String ftype ) {
		// The beans are null after clear(), so closing through a cleared broker does nothing.
		if( fileBean == null ) {
			return;
		}
		// A close failure is logged and swallowed, so closeFiles still goes on to the remaining
		// files.
		try {
			CSVWriter csvWriter = fileBean.getCsvWriter();
			if( csvWriter != null ) {
				csvWriter.close();
			}
			fileBean.closeFile();
		} catch( Exception e ) {
			logger.error( e );
		}		
	}
	
	/**
	 * Closes the file writer of a raw file
	 * @param fileBean : object all info behind the FileWriter
	 * @param ftype : for logging
	 */
	private void closeWriter( BatchOutputFileBean fileBean, String ftype ) {
		if( fileBean == null ) {
			return;
		}
		try {
			// The character writer is flushed and closed before the underlying stream, so buffered
			// characters reach the stream first.
			BufferedWriter bufferedWriter = fileBean.getWriter();
			if( bufferedWriter != null ) {
				bufferedWriter.flush();
			}
			OutputStreamWriter osw = fileBean.getOutputStreamWriter();
			if( osw != null ) {
				osw.flush();
				osw.close();
			}
			FileOutputStream outStream = fileBean.getOutStream();
			if( outStream != null ) {
				outStream.flush();
				outStream.close();
			}
			// closeFile runs only if both closes succeeded, because an exception skips to the log
			// call.
			fileBean.closeFile();
		} catch( Exception e ) {
			logger.error( e );
		}		
	}


    /**
     * Getter for Locale
     * @return Locale
     */
    public Locale getLocale() {
      return locale;
    }
    
    /**
     * Setter for Locale
     * @param locale
     */
    public void setLocale(Locale locale) {
      // The new locale affects only later error messages. The date format keeps the locale it was
      // built with.
      this.locale = locale;
    }

}
