package com.ralnoro.solutions.spm.core.persistence.batch;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class BatchExportIOUtil extends BatchOperationsFileIO {
	  private static Logger logger =
		  Logger.getLogger(BatchExportIOUtil.class.getName());
	  private static final String EMSG_UNEXPECTED = "bmf.emsg.unexpected.txt";	
	  
	  /**
	     * @param tableMap The data to be written out.
	     * @param nameVar The friendly name of the read-only "name" column in the output.
		 * @param scorecardVar The friendly name of the read-only "Scorecard" column in the output.
		 *
		 * builds the exported data as CSV text from tableMap
		 * and returns it in a buffer
	     */
		public static StringBuffer createExportedResultsFile(HashMap tableMap, String nameVar, String scorecardVar)
			throws SPMException {
		    int metricAttrCounter = 0;
		    int numMetricAttrs = 0;
		    String[] metricAttrNames = null;
		    StringBuffer sb = new StringBuffer(855);
		    StringBuffer dummy = new StringBuffer(400);
			try {
				if (logger.isDebugEnabled()) logger.debug("in createExportedResultsFile() for DAV.");
				// put out header
				List tmpList = (List) tableMap.get("BatchOperationsBrokerHeader");
				//The last four header columns are not metric attributes.
				numMetricAttrs = (tmpList != null) ? tmpList.size() - 4 : 0; 
				metricAttrCounter = 0;
			    metricAttrNames = new String[numMetricAttrs];
				if(tmpList != null){
					Iterator headerIter = tmpList.iterator();
					sb.append(scorecardVar);
					sb.append(",");
					sb.append(nameVar);
					
					dummy.append("x");
					dummy.append(",");
					dummy.append("x");
					
					while (headerIter.hasNext()) {
						// The first numMetricAttrs header columns each become a name/value column
						// pair; the remaining four are copied as they are.
						if (++metricAttrCounter <= numMetricAttrs){
							sb.append(",");
							sb.append("MA_Name" + metricAttrCounter);
							sb.append(",");
							sb.append("MA_Val" + metricAttrCounter);
							// Saved so each row can repeat the attribute name beside its value.
							metricAttrNames[metricAttrCounter -1] = (String)headerIter.next();
							
							dummy.append(",");
							dummy.append("x");
						    dummy.append(",");
						    dummy.append("x");
						}else{
							sb.append(",");
							sb.append((String)headerIter.next());
							dummy.append(",");
							dummy.append("x");
						}
					}
					sb.append("\n");
					// The placeholder row has one "x" per output column, so it matches the width
					// of the header.
					sb.append(dummy);
                    if (logger.isDebugEnabled()) logger.debug("going to put header out to file: "+sb.toString());
					
					// out rest
					Iterator elementIter = tableMap.keySet().iterator();
					// Declared outside the loop and reset to empty for each row.
					String elementType = "";
					String quote = "\"";
					while (elementIter.hasNext()) {
						String elementName = (String)elementIter.next();
						if (logger.isDebugEnabled()) logger.debug("elementName: "+elementName);
						// Rows come in HashMap key order, so the row order is not defined.
						if (! "BatchOperationsBrokerHeader".equals(elementName)) {
							sb.append("\n");
							elementType = "";
							int p = elementName.indexOf(":_:");
							if (logger.isDebugEnabled()) logger.debug("p: "+p);
							if (p >= 0) {
								sb.append(commaQuote(elementName.substring(0, p)));
								sb.append(",");
								String tmpEName = elementName.substring(p+3);
								p = tmpEName.indexOf(":_:");
								if (p >= 0) {
								sb.append(commaQuote(tmpEName.substring(0, p)));

								tmpEName = tmpEName.substring(p+3);
								p = tmpEName.indexOf(":_:");
								if (p >= 0) {
									// The type is taken only if a fourth separator follows it,
									// e.g. "s:_:n:_:T:_:x" gives "T".
									elementType = tmpEName.substring(0, p);
								}
								}
							} else {
								sb.append(commaQuote(elementName));
							}
							
							if (logger.isDebugEnabled()) logger.debug("building row: "+elementName);
							List cellVals = (List)tableMap.get(elementName);
							Iterator cellValsIter = cellVals.iterator();
							
							metricAttrCounter = 0;
							while (cellValsIter.hasNext()) {
								metricAttrCounter++;
								String cellVal = (String)cellValsIter.next();
								// Values are paired with attribute names by position, so every row
								// list must be in the same column order as the header.
								if(metricAttrCounter <= numMetricAttrs){
									sb.append(",");
									sb.append(metricAttrNames[metricAttrCounter - 1]);
									sb.append(",");
									sb.append(commaQuote(cellVal));
								}else{
									sb.append(",");
									sb.append(commaQuote(cellVal));
								}	
							}
							sb.append(",");
							// The element type is always appended as the last column.
							sb.append(commaQuote(elementType));
							if (logger.isDebugEnabled()) logger.debug("going to put row out to file: "+sb.toString());
						}
					}
				}
			} catch(Exception e) {
				logger.error(RB.getString(EMSG_UNEXPECTED), e);
				throw new SPMException(e);
			}
			return sb;
		}
		
		/**
		 * @param s
		 *
		 * Used when a string is supposed to be in the output.  If the string has an embedded comma,
		 * this method will quote it so that it is preserved correctly.
		 */
		private static String commaQuote(String s) {
			String quote = "\"";
			// Only commas trigger quoting; embedded quotes or newlines are passed through
			// unchanged. A null value throws.
			if (s.contains(",")) {
				StringBuffer sb = new StringBuffer();
				sb.append(quote); //start quote
				sb.append(s);
				sb.append(quote); //end quote
				return sb.toString();
			} else {
				return s;
			}
		}
		
}
