/*
 * Drives one batch export of a project. It allocates a shared row buffer on the output bean and
 * lets OutputSetupData prepare the I/O structures. It then writes project, range, link, diagram,
 * project-level element and scorecard data in that order through the bean's output file broker.
 * Every step receives the same bean and the two brokers, so headers, writers, project and template
 * travel between steps through the bean. outputDataForProject reads the project and template from
 * the bean rather than from its own parameters, and its finally block closes the output files
 * however the sequence ends.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.get.writer;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.element.BatchBrokerUtilElement;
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
	
	private static Logger logger =	Logger.getLogger(DoOutputSPMData.class.getName());
	
	/**
	 * Resource key for the object-type text used as the argument of the debug start message.
	 */
	private static final String OBJ_PROJECTS="bmf.object.type.projects.txt";
	
	/**
	 * Given all of the data "streams" to use, do the retrieval and output.
	 * @param debug
	 * @param outputBean
	 * @param project
	 * @param template
	 * @throws BatchOperationsGetException
	 * @throws UnsupportedEncodingException
	 */
	public static void outputData(boolean debug, BatchOutputSPMDataBean outputBean,
			Project project, Template template)
		throws BatchOperationsGetException, UnsupportedEncodingException {
		
		//Get the base of a buffer array for all cases...
		//This is done to make sure our arrays are big enough.
        String[] headers = DoOutputUtil.getDataBuffer();
        // The buffer from DoOutputUtil has 18 slots, the largest of the widths it compares, so it
        // fits any row. Writers such as the attribute and cell format output read it back through
        // getHeaders and reuse it for each row they build.
        outputBean.setHeaders(headers);
        
        // The operations broker is taken from the bean once and passed explicitly to setup and to
        // every output step below.
        OperationsObjectBroker operationsBroker = outputBean.getOperationsBroker();
        
        //Set up the data structures needed for the I/O
        OutputSetupData.outputSetupData(debug, outputBean, project, template, operationsBroker);
        
        // The start message is produced only in debug mode, with the projects object-type text
        // looked up through RB as its argument.
        if (debug) {
			BatchOperationsUtil.generateInfoMsg("bmf.imsg.process.start.fmt", RB.getString(OBJ_PROJECTS));
		}
        
        //Now do the data retrieval and output
        outputDataForProject(outputBean, operationsBroker);
        
	}
	
	/**
	 * Runs the output steps in a fixed order through one output broker, and any exception stops
	 * the remaining steps. Scorecards come last and are written only when the project has
	 * immediate scorecards.
	 */
	private static void outputDataForProject(BatchOutputSPMDataBean outputBean, OperationsObjectBroker operationsBroker)
		throws UnsupportedEncodingException, BatchOperationsGetException {
    	// Project id and default culture are read once here and reused for the element and
    	// scorecard output.
    	String projectId = outputBean.getProject().getId();
		Template template = outputBean.getTemplate();
		String cultureId = template.getDefaultCultureId();
		BatchOutputFileBroker outputBroker = outputBean.getOutputBroker();
		
    	try {
    		
    		//Output project-related data
        	OutputProjectData.doProject(outputBean, template, operationsBroker, outputBroker);
        	
            //Output range attributes
        	OutputRangeData.doRanges(outputBean, operationsBroker, outputBroker);
            
            //Output link attribute values
            OutputLinkData.doLinks(outputBean, operationsBroker, outputBroker);
                    
        	//Output diagram data
        	OutputDiagramData.doDiagrams(outputBean, operationsBroker, outputBroker);
        	
        	//Output Project-level Elements
        	doProjectLevelElements(outputBean, projectId, cultureId, outputBroker, operationsBroker);
            
        	//Output by hierarchy level
            List scorecardData = operationsBroker.getScorecardLiteOperation()
            	.getImmediateScorecardsForProjectId(projectId, false);
            
            // With no immediate scorecards the element file is closed explicitly before returning.
            // The finally block still runs closeFiles afterwards.
            if (scorecardData == null || scorecardData.isEmpty()) {
            	outputBroker.closeElementFile();
            	return;
            }
            
            OutputScorecardData.doScorecards(scorecardData, outputBean, outputBroker, template, cultureId, operationsBroker);
            
            //Clean up
            scorecardData = null;
            
        }
        catch (UnsupportedEncodingException uce) {
        	// The exception is rethrown as a new instance carrying only the message, so the
        	// original stack trace is not chained to it.
        	throw new UnsupportedEncodingException(uce.getMessage());
        } 
        catch (BatchOperationsGetException bge) {
        	throw new BatchOperationsGetException(bge.getMessage());
        } 
        catch (Exception e) {
        	// Any other exception is logged and converted to BatchOperationsGetException with the
        	// same message, keeping the method's declared exception types.
        	logger.error(e);
        	throw new BatchOperationsGetException(e.getMessage());
        }
        finally {
        	// closeFiles runs on success, on the early return and on failure alike.
        	outputBroker.closeFiles();
        } 
        	
	}
	
	/**
	 * Fetches the elements held directly by the project container. Only when at least one exists
	 * does it open the element file, write its header and pass the elements to OutputElementData
	 * with the project name in the default culture. Any failure, including one while opening the
	 * file, is logged and replaced by the localized element-file error text, so the original
	 * message survives only in the log.
	 */
	private static void doProjectLevelElements(BatchOutputSPMDataBean outputBean, String projectId, 
			String cultureId, BatchOutputFileBroker outputBroker, OperationsObjectBroker operationsBroker)
		throws BatchOperationsGetException {
		
		List eData;
		
		try {
			eData = BatchBrokerUtilElement.getElementsForContainer(operationsBroker, 
					projectId, "bmf.imsg.while.elements.txt");
			
			//Element Processing...
	    	if ((eData != null) && !eData.isEmpty()) {
	    		// Opening the file and writing the header sit inside the non-empty check, so a
	    		// project without direct elements writes no element header.
	    		CSVWriter elementWriter = BatchOperationsGetUtil.openElementOutputFile(outputBean, outputBroker);
	    		BatchOperationsGetUtil.writeElementHeader(outputBean, elementWriter);		
		        OutputElementData.outputForContainer(outputBean, projectId, 
		        		outputBean.getProject().getName(cultureId),  
		        		elementWriter, eData, outputBean.getDataBean().getCacheBean(),
		        		outputBean.isDisplayShort(), operationsBroker);
	    	}
		}
		catch (Exception e) {
			logger.error(e);
			throw new BatchOperationsGetException(RB.getString("bmf.emsg.get.error.outputfile.element.txt"));
		}
		
		eData = null;
	}
	
	
    
    
    
    /*
     * Builds an array of CSVWriters and assigns them to their proper places.
     */
    private static CSVWriter[] getWriters(BatchOutputFileBroker outputBroker, String encoding)
    	throws UnsupportedEncodingException, BatchOperationsGetException {

		// Ten slots are allocated but only indexes 0 to 6 and 9 are filled, leaving 7 and 8 null.
		// Each slot index matches the index passed to getWriter, and the attribute writer in slot
		// 2 is the same slot OutputAttributeData reads through outputBean.getWriter(2).
		CSVWriter[] writers = new CSVWriter[10];
		
		writers[0] = 
			BatchOperationsGetUtil.getWriter(outputBroker, 0,
					RB.getString("bmf.emsg.get.error.outputfile.scorecard.txt"), encoding);	
		
		writers[1] = 
			BatchOperationsGetUtil.getWriter(outputBroker, 1,
					RB.getString("bmf.emsg.get.error.outputfile.element.txt"), encoding);	

		writers[2] = 
			BatchOperationsGetUtil.getWriter(outputBroker, 2,
					RB.getString("bmf.emsg.get.error.outputfile.attribute.txt"), encoding);	
		
		writers[3] = 
			BatchOperationsGetUtil.getWriter(outputBroker, 3,
					RB.getString("bmf.emsg.get.error.outputfile.cell.txt"), encoding);	
		
		writers[4] = 
			BatchOperationsGetUtil.getWriter(outputBroker, 4,
					RB.getString("bmf.emsg.get.error.outputfile.range.txt"), encoding);	
		
		writers[5] = 
			BatchOperationsGetUtil.getWriter(outputBroker, 5,
					RB.getString("bmf.emsg.get.error.outputfile.project.txt"), encoding);	
		
		writers[6] = 
			BatchOperationsGetUtil.getWriter(outputBroker, 6,
					RB.getString("bmf.emsg.get.error.outputfile.cellformat.txt"), encoding);	
		
		writers[9] = 
			BatchOperationsGetUtil.getWriter(outputBroker, 9,
					RB.getString("bmf.emsg.get.error.outputfile.link.txt"), encoding);	

		return writers;
    }
}
