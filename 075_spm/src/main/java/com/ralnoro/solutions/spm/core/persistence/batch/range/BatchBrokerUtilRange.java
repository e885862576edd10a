/*
 * Reads a range input file in two separate passes and creates or modifies ranges from it. The
 * inherited readGeneralRows returns the range rows, and getRangeIntervals rescans the same file to
 * collect the interval rows into one list that is shared by every range row. Each range row is
 * parsed, given its matching intervals, validated, renumbered if formula-based, and then passed to
 * BatchOperationsRange. The create path removes the intervals a range claimed from the shared
 * list, and whatever is left is reported as unused. A failure on one row is turned into
 * BatchIgnoreExceptionException, logged and flagged, and the loop moves on; parse, out-of-memory
 * and other failures set RC 1 and are rethrown.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.range;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.exception.SPMOutOfMemoryException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchMultipleInputBase;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchIntervalBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRangeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchRawDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchTokenCountException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.util.CSVReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Batch processing of range input files.
 */
public class BatchBrokerUtilRange extends BatchMultipleInputBase
{ 

    /** Log4j logger */
    private static Logger logger = Logger.getLogger(BatchBrokerUtilRange.class.getName());

    /**
     * Resource key for the file's display name, passed to RB.getString for messages and to the
     * validation helpers.
     */
    public static final String DATA_FILE_TYPE      = "bmf.object.input.file.range.txt";
    private static final String IMSG_UNUSED_INTERVAL	= "bmf.imsg.range.interval.not.used.fmt";
    private static final String EMSG_REFNUM			= "bmf.emsg.refnumber.expect.integer.fmt";
    
    public static final int INTERVAL_L   =  1;    
    public static final int INTERVAL_M   =  2;    
    public static final int INTERVAL_N   =  3;    
    public static final int INTERVAL_B   =  4;    
    
    public static final String INTERVAL_LOWBOUND = "L";
    public static final String INTERVAL_MISSING = "M";
    public static final String INTERVAL_NAN = "N";
    public static final String INTERVAL_BOUND = "B";
    public static final String KEYWORD_MISSING = "MISSING";
    public static final String KEYWORD_MISSING_IDX = "1";
    public static final String KEYWORD_UNRESOLVED = "UNRESOLVED";
    public static final String KEYWORD_UNRESOLVED_IDX = "2";

    
	/**
	 * Processes the range file: action 4 creates, anything else modifies.
	 */
	public static void processRanges(int action, File dataFile, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws SPMException
	{
		// Only 4 selects the create path; every other value, including unexpected ones, takes the
		// modify path.
		if (action == 4)
		{
	     	readLoopRangeCreate (dataFile, dataBean, operationsBroker, errorBroker);
		}
		else
		{
			readLoopRangeModify (dataFile, dataBean, operationsBroker, errorBroker);
		}	
	}

	/**
	 * Removes from the master list every bean whose line number matches a processed bean.
	 */
	public static void removeProcessedBeans(ArrayList<BatchIntervalBean> processedValues, ArrayList<BatchIntervalBean> masterList)
	{
		// Only read when found is true, so an index left over from an earlier processed bean is
		// never used.
		int toDelete = -1;
	 	Iterator<BatchIntervalBean> iter = processedValues.iterator();
	 	while (iter.hasNext())
	 	{
	 		BatchIntervalBean rBean = iter.next();
		 	// Line numbers come from the interval-reading pass, and each row gets its own, so the
		 	// first entry with a matching number is the one to remove.
		 	Iterator<BatchIntervalBean> iter2 = masterList.iterator();
		 	boolean found = false;
		 	int i = 0;
		 	// The scan stops at the first match, so each processed bean removes at most one master
		 	// entry.
		 	while (iter2.hasNext() && found == false)
		 	{
			 	BatchIntervalBean mBean =  iter2.next();
			 	if (mBean.getLineNumber() == rBean.getLineNumber())
			 	{
			 		found = true;
			 		toDelete = i;
			 	}
			 	i++;
		 	}
		 	if (found)
		 	{
		 		// The removal happens after iter2 is no longer used, so the iterator raises no
		 		// ConcurrentModificationException. Because toDelete is an int, the index overload
		 		// remove(int) is chosen, not remove(Object).
		 		masterList.remove(toDelete);
		 	}
	 	}
	}

	/**
	 * Create pass: range rows are matched to intervals by reference number, and each claimed
	 * interval is removed from the shared list.
	 */
	private static void readLoopRangeCreate (File dataFile, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
	throws SPMException, SPMOutOfMemoryException
	{
		// Set only when debug logging is on; otherwise readGeneralRows receives null here.
		String inputFile = null;
		String projectId = dataBean.getProjectArg().getProject().getId();
		String cultureId = dataBean.getTemplateArg().getTemplate().getDefaultCultureId();

		ArrayList<BatchIntervalBean> intervalBeans = new ArrayList<BatchIntervalBean>();

		if (logger.isDebugEnabled())
		{
            inputFile = RB.getString (DATA_FILE_TYPE);
            logger.debug (BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", inputFile));
		}

		int lineNumber = 1;
		String emsg;

		try
		{

			ArrayList<BatchRawDataBean> generalBeans = readGeneralRows (dataFile, dataBean, inputFile, 0);

			validateGeneralRowCount(generalBeans.size(), DATA_FILE_TYPE);

			// Rejects duplicate range rows before any processing; the reference-number header
			// names the column in its message.
			validateGeneralRowForDuplicates (4, 1, -1, generalBeans, "bmf.header.reference.number.txt", DATA_FILE_TYPE);
            
			// Opens error writer 10 with the file's encoding before any writeError call; the
			// finally block closes it on every exit path.
			errorBroker.setOutputWriter (10, dataBean.getInputEncoding());


			// Action 1 selects the parsers for new intervals. This fills intervalBeans, which then
			// shrinks as each range claims its intervals.
			getRangeIntervals (1, dataFile, intervalBeans, dataBean, operationsBroker, errorBroker);

			Iterator<BatchRawDataBean> generalIter = generalBeans.iterator();
			while (generalIter.hasNext())
			{
				BatchRawDataBean gBean =  generalIter.next();

		  		// Kept current so the outer catch blocks can name the range row that was being
		  		// processed.
		  		lineNumber = gBean.getLineNumber();

	  			errorBroker.setCurrentTokenAndLineNumber (gBean.getTok(), lineNumber);

				try
				{
					// Per-row failures arrive here as BatchIgnoreExceptionException, so only this
					// row is skipped and the remaining rows still run.
					processRangeCreate (dataFile, gBean, dataBean, projectId, cultureId, intervalBeans, operationsBroker, errorBroker);
				}
				catch (BatchIgnoreExceptionException bie)
				{
					logger.error(bie);
					errorBroker.writeError();
					BatchOperationsUtil.logMessage (bie.getMessage(), operationsBroker.getOutputFileBroker());
					BatchOperationsUtil.flagForError(dataBean);
				}
			}

			//
			// Report what is left.
			//	
			reportUnusedIntervalRows (intervalBeans, dataBean, operationsBroker);

		}
		catch(OutOfMemoryError oome)
		{
            logger.error(oome);
            // Converts the Error into a checked SPMOutOfMemoryException after setting RC 1, which
            // stops the whole file.
            emsg    = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt", (RB.getString("bmf.object.input.file.link.txt")), (Integer.toString(lineNumber)));
            BatchOperationsUtil.logMessage (emsg, operationsBroker.getOutputFileBroker());
        	dataBean.setRC (1);
	        throw new SPMOutOfMemoryException(emsg);
		}
		catch(BatchDataParseException bdp)
		{
            // Parse exceptions come from the row-count and duplicate checks, which run before any
            // range is processed.
            logger.error(bdp);
            BatchOperationsUtil.logMessage (bdp.getMessage(), operationsBroker.getOutputFileBroker());
        	dataBean.setRC(1);
            throw new SPMException(bdp.getMessage());
        }
		catch(Exception e)
		{
            // Anything not handled per row ends the run with a generic message naming the last
            // range row reached.
            logger.error(e);
            emsg    = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt", (RB.getString("bmf.object.input.file.element.txt")), (Integer.toString(lineNumber)));
            BatchOperationsUtil.logMessage (emsg, operationsBroker.getOutputFileBroker());
        	dataBean.setRC (1);
        	throw new SPMException(emsg);
        }

        finally
        {
            // Close the error writer
    		errorBroker.closeOutputWriter(10);
        }
	}

	/**
	 * Modify pass: the same steps as the create pass, except that duplicates are keyed on the
	 * range ID and intervals are parsed with the modify parsers.
	 */
	private static void readLoopRangeModify (File dataFile, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) 
	throws SPMException, SPMOutOfMemoryException
	{
		String inputFile = null;
		String projectId = dataBean.getProjectArg().getProject().getId();
		String cultureId = dataBean.getTemplateArg().getTemplate().getDefaultCultureId();

		ArrayList<BatchIntervalBean> intervalBeans = new ArrayList<BatchIntervalBean>();

		if (logger.isDebugEnabled())
		{
            inputFile = RB.getString (DATA_FILE_TYPE);
            logger.debug (BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", inputFile));
		}

		int lineNumber = 1;
		String emsg;

		try
		{

			ArrayList<BatchRawDataBean> generalBeans = readGeneralRows (dataFile, dataBean, inputFile, 0);

			validateGeneralRowCount(generalBeans.size(), DATA_FILE_TYPE);

			validateGeneralRowForDuplicates (1, 2, 1, generalBeans, "bmf.header.range.id.txt", DATA_FILE_TYPE);
            
			errorBroker.setOutputWriter (10, dataBean.getInputEncoding());

			// Any action other than 1 makes getRangeIntervals use the modify parsers for
			// intervals.
			getRangeIntervals (3, dataFile, intervalBeans, dataBean, operationsBroker, errorBroker);

			//
			// Process each range row against the collected interval rows
			//	 
			Iterator<BatchRawDataBean> generalIter = generalBeans.iterator();
			while (generalIter.hasNext())
			{
				BatchRawDataBean gBean =  generalIter.next();

		  		lineNumber = gBean.getLineNumber();

	  			errorBroker.setCurrentTokenAndLineNumber (gBean.getTok(), lineNumber);

				try
				{
					processRangeModify (dataFile, gBean, dataBean, projectId, cultureId, intervalBeans, operationsBroker, errorBroker);
				}
				catch (BatchIgnoreExceptionException bie)
				{
					logger.error(bie);
					errorBroker.writeError();
					BatchOperationsUtil.logMessage (bie.getMessage(), operationsBroker.getOutputFileBroker());
					BatchOperationsUtil.flagForError(dataBean);
				}

			}

			// Leftover intervals are reported as information only; this step does not flag an
			// error.
			reportUnusedIntervalRows (intervalBeans, dataBean, operationsBroker);

		}


		catch(OutOfMemoryError oome)
		{
            logger.error(oome);
            emsg    = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt", (RB.getString("bmf.object.input.file.link.txt")), (Integer.toString(lineNumber)));
            BatchOperationsUtil.logMessage (emsg, operationsBroker.getOutputFileBroker());
        	dataBean.setRC (1);
	        throw new SPMOutOfMemoryException(emsg);
		}
		catch(BatchDataParseException bdp)
		{
            logger.error(bdp);
            BatchOperationsUtil.logMessage (bdp.getMessage(), operationsBroker.getOutputFileBroker());
        	dataBean.setRC(1);
            throw new SPMException(bdp.getMessage());
        }
		catch(Exception e)
		{
            logger.error(e);
            emsg    = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt", (RB.getString("bmf.object.input.file.element.txt")), (Integer.toString(lineNumber)));
            BatchOperationsUtil.logMessage (emsg, operationsBroker.getOutputFileBroker());
        	dataBean.setRC (1);
        	throw new SPMException(emsg);
        }

        finally
        {
            // Close the error writer
    		errorBroker.closeOutputWriter(10);
        }
	}

	/**
	 * getRangeIntervals 
	 */
	private static void getRangeIntervals(int action, File dataFile, ArrayList<BatchIntervalBean> intervals, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) 
	{

		// Opened inside the try block and closed in finally, so it stays null if the constructor
		// throws.
		CSVReader csvReader = null;
		BatchIntervalBean iBean = null;
 
		boolean debug = logger.isDebugEnabled();
		String tokensString = null;    

		if (debug)
		{
			tokensString = RB.getString("bmf.imsg.token.list.txt");
		}

		// Always resolved here, unlike in the callers, because the error messages below need it.
		String inputFile = RB.getString (DATA_FILE_TYPE);
		// Counts every CSV record, including ignored ones, so the stored numbers match the file's
		// rows. It is incremented after each readNext call.
		int lineNumber = 1;
		String emsg;

		try {
			// Reads the file independently of readGeneralRows, from its start.
			csvReader = new CSVReader (new FileInputStream (dataFile), dataBean.getInputEncoding());
		
			String[] tok = csvReader.readNext();
	        while (tok != null) 
			{
		        if (debug)
		        {
		            logger.debug (BatchOperationsUtil.generateInfoMsg("bmf.imsg.parse.fmt",inputFile,Integer.toString(lineNumber)));
		            logger.debug (BatchOperationsUtil.dumpTokens(tok, tokensString));
		        }

			    // Ignored rows are skipped, but they still advance lineNumber.
			    if (BatchOperationsUtil.isIgnore (tok) == false)
			    {
	   				errorBroker.setCurrentTokenAndLineNumber (tok, lineNumber);
			    	try
			    	{
				        // Only keyword types 20 and 21 are collected as intervals; any other row,
				        // such as a range row, is passed over in this pass.
				        int keywordType = BatchOperationsUtil.getKeywordIndex (tok[0], 10);
			    		if (keywordType == 20)
			    		{
				    		// Action 1 uses the parsers for new intervals; any other value uses
				    		// the modify parsers.
				    		if (action == 1)
				    		{
				    			iBean = BatchRangeFileIO.parseNewIntervalData (tok, dataBean, errorBroker);
				    		}
				    		else	// modify
				    		{
				    			iBean = BatchRangeFileIO.parseModIntervalData (tok, dataBean, errorBroker);
				    		}
		    				// The tokens and line number stay on the bean so later errors and the
		    				// unused-row report can point back to the row. The line number is also
		    				// the key removeProcessedBeans matches on.
		    				iBean.setTok(tok);
		    				iBean.setLineNumber (lineNumber);
		    				intervals.add(iBean);
			    		}
			    		else if (keywordType == 21)
			    		{
				    		if (action == 1)
				    		{
				    			iBean = BatchRangeFileIO.parseNewIntervalSpecialData (tok, dataBean, errorBroker);
				    		}
				    		else	// modify
				    		{
				    			iBean = BatchRangeFileIO.parseModIntervalSpecialData (tok, dataBean, errorBroker);
				    		}
		    				iBean.setTok(tok);
		    				iBean.setLineNumber (lineNumber);
		    				intervals.add(iBean);
			    		}
			    	}
			    	catch(BatchIgnoreExceptionException bie)
			    	{
    					// A bad interval row is logged and flagged, and then scanning continues
    					// with the next record.
    					errorBroker.writeError();
				    	BatchOperationsUtil.logMessage (bie.getMessage(), operationsBroker.getOutputFileBroker());
				        BatchOperationsUtil.flagForError(dataBean);
			    	}
			    }
		
		        tok = csvReader.readNext();
				lineNumber++;

			}	// while loop
		}
		catch(UnsupportedEncodingException uce)
		{
        	// These failures are flagged but not rethrown, so the caller goes on with whatever
        	// intervals were collected before the failure.
        	logger.error(uce);
        	emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unsupported.encoding.txt", dataBean.getInputEncoding());			            			
			BatchOperationsUtil.logMessage (emsg, operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
		} 	// catch UnsupportedEncodingException uce
		catch(OutOfMemoryError oome)
		{
        	logger.error(oome);
        	emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.out.of.memory.processing.fmt.txt", inputFile, Integer.toString(lineNumber));			            			
			BatchOperationsUtil.logMessage (emsg, operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
		} 	// catch OutOfMemoryError oome
		catch(Exception e)
		{
	        logger.error(e);		        
        	emsg = BatchOperationsUtil.generateErrorMsg("bmf.emsg.unexpected.processing.fmt.txt", inputFile, Integer.toString(lineNumber));			            			
            BatchOperationsUtil.logMessage (emsg, operationsBroker.getOutputFileBroker());
	        BatchOperationsUtil.flagForError(dataBean);
        }
		finally
		{
	        // Runs on every exit path, including a failure while opening the reader.
	        BatchOperationsUtil.closeReader (csvReader);
		} 

	}

	private static void processRangeCreate (File dataFile, BatchRawDataBean gBean, BatchDataBean dataBean, String projectId, String cultureId, ArrayList<BatchIntervalBean> intervalBeans, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
     throws BatchIgnoreExceptionException, Exception  
	{
     	// Fixed copies of the range row's tokens and line number, because addRangeIntervals moves
     	// the error broker's current row to each interval in turn.
     	String[] tok         = gBean.getTok(); 
    	int lineNumber       = gBean.getLineNumber();    
        try
        {
 
   			errorBroker.setCurrentTokenAndLineNumber (tok, lineNumber);

   	     	// Builds the range bean from the row; parse problems throw and are rewrapped below.
   	     	BatchRangeBean rBean = BatchRangeFileIO.parseNewRangeData (tok, dataBean, errorBroker);

 
 			// Action 4 matches intervals whose reference number equals the range's, and appends
 			// them in file order.
 			addRangeIntervals (rBean, intervalBeans, 4, dataBean, operationsBroker, errorBroker);

 			// Runs after the intervals are attached, so validation can see them.
 			BatchRangeValidation.additionalValidationCreate (rBean, dataBean, operationsBroker, errorBroker);

 			// Adjust formula-based ranges once all intervals have been added
 			if (rBean.isFormulaBasedRange())
 			{
 				// Runs after validation and before createRange, so the range is created with the
 				// renumbered bounds.
 				adjustFormulaRanges(rBean);
 			}
 		
 			// Points the error broker back at the range row, because addRangeIntervals left it on
 			// the last interval examined.
 			errorBroker.setCurrentTokenAndLineNumber (tok, lineNumber);

 			BatchOperationsRange.createRange (4, rBean, projectId, cultureId, dataBean, operationsBroker, errorBroker);

			//
			// Save the range along with its intervals
			// 
	    	dataBean.getSavedRanges().add (rBean);

			//
			// Removed any found . . .
			//			     	
	    	removeProcessedBeans (rBean.getIntervals (), intervalBeans);

        }

    	catch(BatchTokenCountException btc) 
    	{
			// Every failure becomes BatchIgnoreExceptionException, keeping only the message, so
			// the caller's loop skips just this row. If createRange fails, the intervals are not
			// removed and will be reported as unused.
			throw new BatchIgnoreExceptionException (btc.getMessage());
    	}

    	catch(BatchIgnoreExceptionException bie) 
    	{
			throw new BatchIgnoreExceptionException (bie.getMessage());
    	}

        catch(Exception e)
        {
            throw new BatchIgnoreExceptionException (e.getMessage());
        }
  
   	}

	private static void processRangeModify (File dataFile, BatchRawDataBean gBean, BatchDataBean dataBean, String projectId, String cultureId, ArrayList<BatchIntervalBean> intervalBeans, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
     throws BatchIgnoreExceptionException, Exception  
	{

		String[] tok         = gBean.getTok(); 
		int lineNumber       = gBean.getLineNumber();   

		try
		{
			errorBroker.setCurrentTokenAndLineNumber (tok, lineNumber);

			BatchRangeBean rBean = BatchRangeFileIO.parseModifyRangeData (tok, dataBean, errorBroker);
				
			// Operation codes 5 and 2 skip interval gathering, validation and formula renumbering.
			if (	rBean.getOperationCode() != 5 &&
					rBean.getOperationCode() != 2
				)
			{
				// Action 1 is not 4, so addRangeIntervals chooses its matching rule from the
				// range's operation code.
				addRangeIntervals (rBean, intervalBeans, 1, dataBean, operationsBroker, errorBroker);
				BatchRangeValidation.additionalValidationModify (rBean, dataBean, operationsBroker, errorBroker);

				// Adjust formula-based ranges once all intervals have been added
				if (rBean.isFormulaBasedRange())
				{
					adjustFormulaRanges(rBean);
				}
			}
	 			
			// Points the error broker back at the range row after addRangeIntervals moved it
			// through the interval rows.
			errorBroker.setCurrentTokenAndLineNumber (tok, lineNumber);
			// Unlike createRange, modifyRange receives the whole interval list, not only the
			// intervals attached to the range.
			BatchOperationsRange.modifyRange (1, rBean, projectId, cultureId, dataBean, intervalBeans, operationsBroker, errorBroker);

			//
			// Intervals were skipped for these operation codes, so don't save the range
			//
			if (	rBean.getOperationCode() != 5 && 
					rBean.getOperationCode() != 2
				)
			{
		    	// Only ranges that went through interval gathering are saved. No
		    	// removeProcessedBeans call follows on this path, so matched intervals stay in
		    	// intervalBeans.
		    	dataBean.getSavedRanges().add (rBean);
			}

		}

		catch(BatchTokenCountException btc) 
		{
			throw new BatchIgnoreExceptionException (btc.getMessage());
		}

		catch(BatchIgnoreExceptionException bie) 
		{
			throw new BatchIgnoreExceptionException (bie.getMessage());
		}

		catch(Exception e)
		{
			throw new BatchIgnoreExceptionException (e.getMessage());
		}

	}

	/**
	 * Collects the interval rows that belong to the range.
	 */
	private static void addRangeIntervals (BatchRangeBean rBean, ArrayList<BatchIntervalBean> intervals, int action, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
     throws BatchIgnoreExceptionException, Exception  
	{
			// This is the range's own list, so adding to it changes the range directly.
			ArrayList<BatchIntervalBean> rangeIntervals = rBean.getIntervals();

	 		Iterator<BatchIntervalBean> iter = intervals.iterator();
	 		while (iter.hasNext())
	 		{
		 		BatchIntervalBean iBean =  iter.next();
				errorBroker.setCurrentTokenAndLineNumber (iBean.getTok(), iBean.getLineNumber());

		 		// With action 4, matching is by numeric reference number; a range with no matching
		 		// rows ends up with no intervals.
		 		if (action == 4)
		 		{
		 			if (iBean.getRefNumber() == rBean.getRefNumber()) 
		 			{
		 				rangeIntervals.add(iBean);
		 				if (iBean.isFormulaBasedInterval() == true)
		 				{
		 					// One formula-based interval marks the whole range as formula-based.
		 					rBean.setFormulaBasedRange (true);
		 				}
		 			}
		 		}
		 		else
		 		{
		 			// Code 1 matches by ID equality and code 3 matches through the add helpers;
		 			// any other code attaches nothing.
		 			switch(rBean.getOperationCode())
		 			{
		 				case 1:   
		 							// A null interval ID throws NullPointerException, which
		 							// processRangeModify turns into BatchIgnoreExceptionException
		 							// for the whole range row.
		 							if (iBean.getId().equals(rBean.getId())) 
		 							{
		 								rangeIntervals.add(iBean);
		 								if (iBean.isFormulaBasedInterval() == true)
		 								{
		 									rBean.setFormulaBasedRange (true);
		 								}
		 							}
		 							break;
		 				case 3:  
		 							// The migrate flag decides whether the interval ID is read as
		 							// a reference number or compared as a string.
		 							if (dataBean.isMigrate() == false)
		 							{
		 								addIntervalForAdd (rBean, iBean, rangeIntervals, dataBean, operationsBroker, errorBroker);
		 							}
		 							else
		 							{
		 								addIntervalForAddMigrate (rBean, iBean, rangeIntervals, dataBean, operationsBroker, errorBroker);
		 							}
		 							break;
		 				default:
		 							break;
		 			}
		 		}
	 		}
	}

	/**
	 * Renumbers the bounds of formula-based intervals sequentially.
	 */
	private static void adjustFormulaRanges (BatchRangeBean rangeBean)
	{
 		// Restarts at 3.0 on every call, so each range is numbered independently.
 		rangeBean.setFormulaIntervalValue (3.0);

 		Iterator<BatchIntervalBean> iter = rangeBean.getIntervals().iterator();
 		while (iter.hasNext())
 		{
 			BatchIntervalBean iBean = iter.next();
 			// Only keyword-type-20 intervals are renumbered; type-21 intervals keep their bounds.
 			if (iBean.getKeywordType() == 20)
 			{
 				//
 				// Everything but the first interval
 				//
	 			if (iBean.getIntervalNumber() != 1)
 				{
 					iBean.setBound (rangeBean.getFormulaIntervalValue());
 					rangeBean.incrementFormulaIntervalValue();
 				}
 			}
 		}
 		
	}

	/**
	 * Reports interval rows that were not matched to any range.
	 */
	private static void reportUnusedIntervalRows (ArrayList<BatchIntervalBean> intervalBeans, BatchDataBean dataBean, OperationsObjectBroker operationsBroker)
	{
	 	// Does nothing when every interval was claimed.
	 	if (!intervalBeans.isEmpty())
	 	{
	    	StringBuffer sb = new StringBuffer(500);
	    	String imsg;

	 		Iterator<BatchIntervalBean> parmIter = intervalBeans.iterator();
			while (parmIter.hasNext())
	    	{
	 			BatchIntervalBean lBean =  parmIter.next();

	        	// Reuses one buffer for every leftover row.
	        	sb.setLength(0);
				// Rejoins the tokens with commas to show the row, e.g. {"a","b","c"} becomes
				// "a,b,c". No quoting is added, so a comma inside a token cannot be told apart
				// from a separator.
				for (int i = 0; i < lBean.getTok().length; i++)
	        	{
	            	sb.append (lBean.getTok()[i]);
	            	if (i < lBean.getTok().length - 1)
	            	{
	                	sb.append(",");
	            	}
	        	}

				imsg = BatchOperationsUtil.generateInfoMsg (IMSG_UNUSED_INTERVAL, sb.toString());
				logger.debug (imsg);
				BatchOperationsUtil.logMessage (imsg, operationsBroker.getOutputFileBroker());
	    	}
		
	 	}
	}

	/**
	 * addIntervalForAdd 
	 * 	- matches the interval to the range by the reference number given in its ID
	 */
	private static void addIntervalForAdd (BatchRangeBean rBean, BatchIntervalBean iBean, ArrayList<BatchIntervalBean> rangeIntervals, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
	throws IOException
	{
	    String emsg;
        try
        {
			// The ID must parse as an int, e.g. "12" becomes 12. A non-numeric ID throws
			// NumberFormatException, which the catch block reports without attaching the interval.
			int refnum = Integer.parseInt(iBean.getId());
			// Stored on the interval even when it does not match this range. This runs again for
			// every code-3 range row, so one bad ID is reported once per such row.
			iBean.setRefNumber (refnum);
 			if (refnum == rBean.getRefNumber()) 
 			{
 				rangeIntervals.add(iBean);
 				if (iBean.isFormulaBasedInterval() == true)
 				{
 					rBean.setFormulaBasedRange (true);
 				}
 			}
        }
        catch(Exception e)
        { 	
            // The error is written, logged and flagged, but nothing is thrown, so matching
            // continues with the next interval.
            emsg =  BatchOperationsUtil.generateErrorMsg(EMSG_REFNUM, (RB.getString(DATA_FILE_TYPE)), (Integer.toString(errorBroker.getCurrentLineNumber())), (RB.getString("bmf.header.range.id.txt")), iBean.getId());
    		logger.error(emsg, e);
			errorBroker.writeError ();
	        BatchOperationsUtil.logMessage (emsg, operationsBroker.getOutputFileBroker());
	        BatchOperationsUtil.flagForError(dataBean);
        }
     	
	}

	/**
	 * addIntervalForAddMigrate -- matches the interval to the range by ID when migrating
	 */
	private static void addIntervalForAddMigrate (BatchRangeBean rBean, BatchIntervalBean iBean, ArrayList<BatchIntervalBean> rangeIntervals, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
	throws IOException
	{
	    String emsg;

		try
		{
			// Compares the IDs as strings; a null interval ID lands in the catch block below.
			if (iBean.getId().equals(rBean.getId())) 
			{
				rangeIntervals.add(iBean);
				if (iBean.isFormulaBasedInterval() == true)
				{
					rBean.setFormulaBasedRange (true);
				}
			}
		}
		catch(Exception e)
		{  	  
	        emsg = BatchOperationsUtil.generateErrorMsg(EMSG_REFNUM, (RB.getString(DATA_FILE_TYPE)), (Integer.toString(errorBroker.getCurrentLineNumber())), (RB.getString("bmf.header.range.id.txt")), iBean.getId());
			logger.error(emsg, e);
			errorBroker.writeError();
	        BatchOperationsUtil.logMessage (emsg, operationsBroker.getOutputFileBroker());
	        BatchOperationsUtil.flagForError(dataBean);
		}

	}

    private static void cleanupCreate (BatchDataBean dataBean)
    {

    }

    private static void cleanupModify (BatchDataBean dataBean)
    {

    }
}
