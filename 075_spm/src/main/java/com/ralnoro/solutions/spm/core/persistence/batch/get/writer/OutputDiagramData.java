/*
 * Exports a project's diagrams. It asks the diagram operation for a master DOM document built from
 * the project id and data bean. If the document's root has child nodes, it writes the whole
 * document through the broker's diagram writer in the data bean's input encoding. doDiagrams
 * closes the diagram file in a finally block whether or not anything was written.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.get.writer;

import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.diagrams.BatchDiagramsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGetException;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;

import java.io.BufferedWriter;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class OutputDiagramData {
	
	private static Logger logger =	Logger.getLogger(OutputDiagramData.class.getName());
	
	private static final String DIAGRAM_FILE="bmf.object.output.file.diagram.txt";
	private static final String OBJ_DIAGRAM="bmf.object.type.diagram.txt";
	
	/**
	 * Passed unresolved as the exception message when diagram output fails.
	 */
	public static final String EMSG_GET_DIAGRAM_FILE = "bmf.emsg.get.error.outputfile.diagram.txt";
	
	
	public static void doDiagrams(
			BatchOutputSPMDataBean outputBean, OperationsObjectBroker operationsBroker,
			BatchOutputFileBroker outputBroker)
		throws BatchOperationsGetException {
    	
    	try {
			outputDiagramData(outputBean, outputBroker, operationsBroker);
		} catch (Exception e) {

			logger.error(e);
     		throw new BatchOperationsGetException(EMSG_GET_DIAGRAM_FILE);
		}
		finally {
			// The diagram file is closed even when nothing was written or an exception occurred.
			outputBroker.closeDiagramFile();
		}
	}
	
	private static void outputDiagramData(BatchOutputSPMDataBean outputBean,
			BatchOutputFileBroker outputBroker, OperationsObjectBroker operationsBroker)
	throws Exception {
		
		Document masterDocument = operationsBroker.getBMFDiagramOperations().getMasterDiagramDocument(
			outputBean.getProject().getId(), outputBean.getDataBean(), operationsBroker);
		
		Element topElement = masterDocument.getDocumentElement();
		NodeList nodes = topElement.getChildNodes();
		
		// A root with no children means nothing to write, so no writer is requested. Under the DOM
		// rules, whitespace text nodes also count as children here.
		if (nodes.getLength() > 0) {
			BufferedWriter writer = 
				outputBroker.getDiagramWriter(outputBean.getDataBean().getInputEncoding());
			
			// The whole master document is written, not only the child nodes counted above.
			BatchDiagramsFileIO.writeDiagramsToFile(masterDocument, writer);
		}
	}


}
