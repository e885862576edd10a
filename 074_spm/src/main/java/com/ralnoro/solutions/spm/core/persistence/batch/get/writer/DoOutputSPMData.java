/*
 * Drives the batch output of one project's data. outputData puts a shared header buffer on the
 * output bean, writes the setup data, and then calls outputDataForProject. That method writes the
 * project, ranges, links and diagrams, then the project-level elements, and then the project's
 * immediate scorecards when there are any. The output bean carries the brokers, template, headers
 * and debug flag that every writer reads, and the broker's files are closed in a finally block
 * however the run ends.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.get.writer;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGetException;
import com.ralnoro.solutions.spm.core.persistence.batch.get.BatchOperationsGetUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.log4j.Logger;

public class DoOutputSPMData {
	
	private static Logger logger = Logger.getLogger(DoOutputSPMData.class.getName());
	/**
	 * Resource key for the localized name of projects, shown in the process-start debug message.
	 */
	private static final String OBJ_PROJECTS = "bmf.object.type.projects.txt";
	private static final String IMSG_PROCESS_START = "bmf.imsg.process.start.fmt";
	
	/*
	 * outputs all the spm data for the passed in project.
	 */
	public static void outputData( boolean debug, BatchOutputSPMDataBean outputBean, Project project, Template template ) 
		throws BatchOperationsGetException, UnsupportedEncodingException {
		
		// The buffer is stored on the bean so that every record writer later reuses the same
		// array.
		String[] headers = DoOutputUtil.getDataBuffer();
		outputBean.setHeaders(headers);
		OperationsObjectBroker  operationsBroker = outputBean.getOperationsBroker();
				
		// output the setup spm data
		OutputSetupData.outputSetupData( debug, outputBean, project, template, operationsBroker );
		
		// The caller's debug flag controls only this message; outputDataForProject reads its own
		// flag from the logger level.
		if(debug)logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_PROCESS_START, RB.getString(OBJ_PROJECTS) ));
		
		outputDataForProject( outputBean, operationsBroker );
		
	}
	
	/**
	 * The output steps run in a fixed order against the files owned by outputBroker. The early
	 * return and every exception path still reach the finally block that closes those files.
	 */
	private static void outputDataForProject( BatchOutputSPMDataBean outputBean, OperationsObjectBroker operationsBroker )
		 throws UnsupportedEncodingException, BatchOperationsGetException {
		
		String           projectId = outputBean.getProject().getId();
		Template         template = outputBean.getTemplate();
		String           cultureId = template.getDefaultCultureId();
		List scorecardData;
		BatchOutputFileBroker outputBroker = outputBean.getOutputBroker();
		
		// The flag comes from the logger level and is stored on the bean, where downstream writers
		// such as OutputAttributeData check it through isDebug.
		boolean		debug = logger.isDebugEnabled();
		outputBean.setDebug(debug);

		try {
			OutputProjectData.doProject( outputBean, template, operationsBroker, outputBroker );  
			OutputRangeData.doRanges( outputBean, operationsBroker, outputBroker );
			OutputLinkData.doLinks( outputBean, operationsBroker, outputBroker );
			OutputDiagramData.doDiagrams( outputBean, operationsBroker, outputBroker );
			
			
			// Output file names are set on the bean only in debug mode; the attribute writer uses
			// its name in its debug and error messages.
			if ( debug ) {
				outputBean.setScorecardOutputFile( RB.getString("bmf.object.output.file.scorecard.txt"));
				outputBean.setElementOutputFile( RB.getString("bmf.object.output.file.element.txt"));
				outputBean.setEatterOutputFile( RB.getString("bmf.object.output.file.attribute.txt"));
				outputBean.setCellOutputFile( RB.getString("bmf.object.output.file.cell.txt"));
				outputBean.setCellFormatOutputFile( RB.getString("bmf.object.output.file.cellformat.txt"));
			}

			//output project level elements - immediate sub elements of a project or those projects without
		    //       a scorecard element as a direct descendent.
			OutputElementData.outputProjectLevelElements( outputBean, projectId, cultureId, outputBroker, operationsBroker );
			
			scorecardData = operationsBroker.getScorecardLiteOperation().getImmediateScorecardsForProjectId( projectId, false );
			// When there are no scorecards, the element file is closed explicitly before
			// returning, and closeFiles in the finally block still runs afterwards.
			if ( scorecardData == null || scorecardData.isEmpty() ) {
				outputBroker.closeElementFile();
				return;
			}
			
			OutputScorecardData.doScorecards( scorecardData, outputBean, outputBroker, template, cultureId, operationsBroker );
			scorecardData = null;
			
		} catch (UnsupportedEncodingException uce) {
			// Encoding and get exceptions are rethrown as new exceptions of the same type that
			// carry only the message; any other exception is logged and turned into a
			// BatchOperationsGetException.
			throw new UnsupportedEncodingException( uce.getMessage() );
		} catch (BatchOperationsGetException bge ) {
			throw new BatchOperationsGetException( bge.getMessage() );
		} catch (Exception e ) {
			logger.error(e);
			throw new BatchOperationsGetException( e.getMessage() );
		} finally {
			outputBroker.closeFiles();
		}
		
	}
	
	/**
	 * Builds an 11-slot writer array indexed the same way as the broker's files. Each writer gets
	 * the localized error text for its own file and the given encoding.
	 */
	private static CSVWriter[] getWriters( BatchOutputFileBroker outputBroker, String encoding )
		throws UnsupportedEncodingException, BatchOperationsGetException{

		CSVWriter[] writers = new CSVWriter[11];

		writers[0] = BatchOperationsGetUtil.getWriter( outputBroker, 0,  RB.getString("bmf.emsg.get.error.outputfile.scorecard.txt"), encoding);
		writers[1] = BatchOperationsGetUtil.getWriter( outputBroker, 1,  RB.getString("bmf.emsg.get.error.outputfile.element.txt"), encoding);
		writers[2] = BatchOperationsGetUtil.getWriter( outputBroker, 2,  RB.getString("bmf.emsg.get.error.outputfile.attribute.txt"), encoding);
		writers[3] = BatchOperationsGetUtil.getWriter( outputBroker, 3,  RB.getString("bmf.emsg.get.error.outputfile.cell.txt"), encoding);
		writers[4] = BatchOperationsGetUtil.getWriter( outputBroker, 4,  RB.getString("bmf.emsg.get.error.outputfile.range.txt"), encoding);
		writers[5] = BatchOperationsGetUtil.getWriter( outputBroker, 5,  RB.getString("bmf.emsg.get.error.outputfile.project.txt"), encoding);
		writers[6] = BatchOperationsGetUtil.getWriter( outputBroker, 6,  RB.getString("bmf.emsg.get.error.outputfile.cellformat.txt"), encoding);
		// slots 7, 8 and 10 get no writer
		writers[9] = BatchOperationsGetUtil.getWriter( outputBroker, 9,  RB.getString("bmf.emsg.get.error.outputfile.link.txt"), encoding);

		return writers;
		
	}
		
}
