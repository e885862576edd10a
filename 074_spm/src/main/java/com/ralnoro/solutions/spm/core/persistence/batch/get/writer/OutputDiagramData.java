/*
 * Builds the project's master diagram document and writes it to the batch diagram output file.
 * doDiagrams is the entry point: it calls the private outputDiagramData and then, in a finally
 * block, asks the output broker to close the diagram file. That close happens whether writing
 * succeeded, failed or was skipped. The document is written only when its root element has child
 * nodes. Any failure is logged and rethrown as BatchOperationsGetException carrying the message
 * key.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.get.writer;

import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.diagrams.v54.BatchDiagramsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.diagrams.v54.BatchOperationsDiagrams;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGetException;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;

import java.io.BufferedWriter;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class OutputDiagramData {
    // Logger
    private static Logger logger = Logger.getLogger(OutputDiagramData.class.getName());
    
    public static final String EMSG_GET_DIAGRAM_FILE = "bmf.emsg.get.error.outputfile.diagram.txt";

    /**
     * Call the routine to create the diagram file, and we close it
     * @param outputBean
     * @param operationsBroker
     * @param outputBroker
     * @throws BatchOperationsGetException
     */
    public static void doDiagrams(BatchOutputSPMDataBean outputBean, 
            OperationsObjectBroker operationsBroker, 
    		BatchOutputFileBroker outputBroker) throws BatchOperationsGetException {
        try {
    		// Every exception from building or writing the document is caught here, so callers
    		// only ever see BatchOperationsGetException.
    		outputDiagramData(outputBean, outputBroker, operationsBroker);
        } catch (Exception e) {
            logger.error(e);
            throw new BatchOperationsGetException(EMSG_GET_DIAGRAM_FILE);
        } finally {
            // Runs on every path, including the one where no writer was ever requested because the
            // document was empty.
            outputBroker.closeDiagramFile();
        }
    }
    
    /**
     * Create the diagram file
     *  
     * @param outputBean
     * @param outputBroker
     * @param operationsBroker
     * @throws Exception
     */
    private static void outputDiagramData(
            BatchOutputSPMDataBean outputBean,
    		BatchOutputFileBroker outputBroker, 
            OperationsObjectBroker operationsBroker) throws Exception {
    	
		// The master document is built for the output bean's project id, using the data bean and
		// the operations broker.
		Document masterDocument = BatchOperationsDiagrams.getMasterDiagramDocument(outputBean.getProject().getId(), outputBean.getDataBean(), operationsBroker);
		// Element here is the DOM type imported from org.w3c.dom, not the persistence domain
		// Element.
		Element topElement = masterDocument.getDocumentElement();
		NodeList nodes = topElement.getChildNodes();
        // With no child nodes under the root, the diagram writer is never requested and nothing is
        // written.
        if (nodes.getLength() > 0) {
			// The writer uses the data bean's input encoding, the same encoding the CSV writers
			// are opened with.
			BufferedWriter writer = outputBroker.getDiagramWriter(outputBean.getDataBean().getInputEncoding());
			
			BatchDiagramsFileIO.writeDiagramsToFile(masterDocument, writer);    	
        }
    }
}
