/*
 * Writes the values file for a batch export of one project: it stores the data-buffer headers on
 * the bean, opens a values writer in the bean's input encoding, writes the header row and then
 * fetches the project's immediate scorecards. The values file is closed in a finally block whether
 * the export finishes, returns early or fails.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.get.values;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.get.writer.DoOutputUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.values.BatchValuesFileIO;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class DoOutputValuesData {
	
	private static Logger logger = Logger.getLogger( DoOutputValuesData.class.getName() );
	
	public static void outputData( BatchOutputSPMDataBean outputBean ) throws SPMException, IOException {
		
		String[] scData = DoOutputUtil.getDataBuffer();
		outputBean.setHeaders( scData );
		
		String projectId = outputBean.getProject().getId(); 
		String cultureId = outputBean.getTemplate().getDefaultCultureId();
		StringBuffer sb = new StringBuffer(); 
		CSVWriter w = null;
		
		try {
			BatchOutputFileBroker bfb = BatchOutputFileBroker.getInstance();
			String sEncoding = outputBean.getDataBean().getInputEncoding();
			// The writer uses the same encoding as the batch input, taken from the data bean.
			w = bfb.getValuesWriter( sEncoding );
			OperationsObjectBroker operationsBroker = outputBean.getOperationsBroker();
			
			BatchValuesFileIO.writeValuesHeader( w );
			List scorecardData = operationsBroker.getScorecardLiteOperation().getImmediateScorecardsForProjectId( projectId, false );
			// A null or empty scorecard list ends the export after the header row; the finally
			// block still closes the file.
			if ( scorecardData == null || scorecardData.isEmpty() ) return;
			
			Iterator iter = scorecardData.iterator();
			
			while ( iter.hasNext() ) {
				Scorecard sc = (Scorecard) iter.next();
			}
			
		} catch (Exception e) {
			// errors are ignored; the values file is still closed below
			return;
		} finally {
			// Closing through the broker rather than through w also runs when getValuesWriter
			// threw and w is still null.
			BatchOutputFileBroker.getInstance().closeValuesFile();
		}
	}
	
	/**
	 * Appends the scorecard's name in the given culture to sb, separated by pipes: names A then B
	 * give "A|B". An access-denied scorecard adds nothing, not even a separator.
	 */
	private static void processScorecard( Scorecard sc, StringBuffer sb, String projectId,
			String cultureId, CSVWriter w, OperationsObjectBroker operationsBroker ) {
		
		String scId = sc.getId();
		
		if ( sc.isAccessDenied() == false ) {
			if ( sb.length() > 0 ) sb.append( "|" );
			
			sb.append( sc.getNameForCultureId( cultureId ) );
			
			
		}
		
	}

}
