/*
 * Loads links from a batch data file and either creates or modifies them, depending on the
 * operation code passed to processLinks. The file is read twice: once by the inherited
 * readGeneralRows for the general rows (one per link), and once by getLinkParameters, which
 * collects every link-parameter row into a shared list. Each general row is parsed, given the
 * parameter rows that match it by reference number or link id, validated and handed to
 * BatchOperationsLink. In create mode the matched rows are then removed from the shared list, and
 * whatever is left at the end is reported as unused. A bad row is logged, written out through the
 * error broker and flagged on the data bean without stopping the run. Failures outside the per-row
 * loop set return code 1 and raise SPMException.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.link;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.exception.SPMOutOfMemoryException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchMultipleInputBase;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkParmsBean;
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
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Builds on BatchMultipleInputBase for readGeneralRows and the general-row validation methods,
 * which are called unqualified here. Every member is static, so each call carries its own data
 * file, beans and brokers, and no state apart from the logger outlives a run.
 */
public class BatchBrokerUtilLink extends BatchMultipleInputBase
//============================================================
{
    /**
     * Debug output (read start, per-record token dumps, unused-row messages) appears only when
     * this logger has debug enabled; errors are logged at error level regardless.
     */
    private static Logger logger = Logger.getLogger(BatchBrokerUtilLink.class.getName());

    /**
     * Resource-bundle key for the message that reportUnusedParmRows emits once per parameter row
     * that no link consumed, filled with that row's tokens joined by commas.
     */
    private static final String 
       IMSG_UNUSED_LINKPARM
          = "bmf.imsg.link.parm.not.used.fmt"
   ;
 
// --------------------
// PUBLIC METHODS
// --------------------

    public static void processLinks(
                           int                           operation
                         , File                          dataFile
                         , BatchDataBean                 dataBean
                         , OperationsObjectBroker        operationsBroker
                         , BatchOperationsErrorBroker    errorBroker
                        )                                                                 throws SPMException
      //==========================================================================================       
    {                            

        // - 4 : create
        if( operation == 4 )
        {
           // Any operation code other than 4 goes to the modify path, so the caller must pass 4 to
           // create links. An SPMException raised by either read loop leaves processLinks before
           // the cleanup call runs.
           readloopLinkCreate(
                                 dataFile, dataBean, operationsBroker, errorBroker
                           );
           // cleanupCreate returns immediately, so nothing is released here; the modify branch
           // calls the same method.
           cleanupCreate(dataBean);
        }

        else
        {
           readloopLinkModify(
                                 dataFile, dataBean, operationsBroker, errorBroker
                            );  
           cleanupCreate(dataBean);
        }
    }

// --------------------
// PRIVATE METHODS
// --------------------

    private static void readloopLinkCreate(
                          File                         dataFile
                        , BatchDataBean                dataBean
                        , OperationsObjectBroker       operationsBroker
                        , BatchOperationsErrorBroker   errorBroker
                       )                                            throws SPMException
                                                                             ,SPMOutOfMemoryException
      //==========================================================================================
    {
        // inputFile stays null unless debug logging is on, so readGeneralRows receives null in
        // normal runs. lineNumber starts at 1 so an error raised before the first general row is
        // reached still cites a line.
        String  inputFile = null;
        String  projectId = dataBean.getProjectArg().getProject().getId();
        String  cultureId = dataBean.getTemplateArg().getTemplate().getDefaultCultureId();
        int     lineNumber = 1;
        String  emsg;

        // Receives every link-parameter row in the file. processLinkCreate removes the rows it
        // consumes, so the rows left at the end are the unused ones.
        ArrayList<BatchLinkParmsBean>  linkParmBeans = new ArrayList<BatchLinkParmsBean>();
        ArrayList<BatchRawDataBean>    generalBeans;

        if( logger.isDebugEnabled() )
        {
            inputFile = RB.getString("bmf.object.input.file.link.txt");
            logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", inputFile));
        }
        
        try
        {
            // - read the general rows
            generalBeans = readGeneralRows(
                                            dataFile
                                          , dataBean
                                          , inputFile
                                          , 0
                                          );

            validateGeneralRowCount(generalBeans.size(), "bmf.object.input.file.link.txt");

            // A repeated reference number must be caught before any link is built, because in
            // create mode parameter rows are attached to links by reference number alone.
            validateGeneralRowForDuplicates(
                                               4
                                             , 1       // - column 1 data in input file
                                             , -1
                                             ,generalBeans  // - link general rows
                                             , "bmf.header.reference.number.txt"
                                             , "bmf.object.input.file.link.txt"
                                            );

            // - ready the error broker for output file writes
            errorBroker.setOutputWriter(
                                           25
                                         , dataBean.getInputEncoding()
                                       );
        
            // - read the LinkParms rows
            getLinkParameters(
                                 1, dataFile
                               , linkParmBeans, dataBean
                               , operationsBroker, errorBroker
                            );

            //  --------------------
            //  Process link general rows from input file
            //  -  A 'general' row stands for a component of a link ie src-assoc-targ.
            //  We use the reference number to associate general rows with LinkParam rows. 
            //  --------------------
            Iterator<BatchRawDataBean> generalIter = generalBeans.iterator();
            // Each general row is processed independently. processLinkCreate turns every Exception
            // into BatchIgnoreExceptionException, and the inner catch logs it, writes it to the
            // error output and flags dataBean, so one bad link never stops the remaining rows.
            while( generalIter.hasNext() )
            {
                BatchRawDataBean  gBean = generalIter.next();
                // Updated before processing so the out-of-memory and unexpected-error handlers
                // below report the general row being worked on.
                lineNumber = gBean.getLineNumber();
                
                try
                {
                    processLinkCreate(
                                         dataFile, gBean, dataBean
                                       , projectId, cultureId
                                       , linkParmBeans
                                       , operationsBroker, errorBroker
                                     );
                }

                // - db operations ignore exceptions
                catch( BatchIgnoreExceptionException  bie )
                {  
                    logger.error(bie);

                    // Writes whichever row processLinkCreate last registered as current through
                    // setCurrentTokenAndLineNumber to the error output opened by setOutputWriter
                    // above.
                    errorBroker.writeError();
                    BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
                    BatchOperationsUtil.flagForError(dataBean);
                }
            }

            // Reached only after the loop completes. Rows still in the list either matched no
            // general row or belonged to a link whose creation failed, since rows are removed only
            // after a successful createLink.
            reportUnusedParmRows(linkParmBeans, dataBean, operationsBroker);
        }

        catch( OutOfMemoryError  oome )
        {
            // OutOfMemoryError is an Error, not an Exception, so it needs this separate catch. The
            // message names the link input file and the last general row started, the return code
            // is set to 1, and the run aborts with SPMOutOfMemoryException.
            logger.error(oome);
            emsg = BatchOperationsUtil.generateErrorMsg(
                                                           "bmf.emsg.out.of.memory.processing.fmt.txt"
                                                         , RB.getString("bmf.object.input.file.link.txt")
                                                         , Integer.toString(lineNumber)
                                                         );                                                             
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            dataBean.setRC(1);
            throw new SPMOutOfMemoryException(emsg);
        }

        catch( BatchDataParseException  bdp)
        {
            // Per-row failures reach this method only as BatchIgnoreExceptionException, which the
            // loop handles, so this catch serves the steps outside the loop. The parse message is
            // passed on unchanged and the run aborts with return code 1.
            logger.error(bdp);
            BatchOperationsUtil.logMessage(bdp.getMessage(), operationsBroker.getOutputFileBroker());
            dataBean.setRC(1);
            throw new SPMException(bdp.getMessage());
        }

        catch( Exception  e )
        {
            // Any other Exception also sets return code 1 and aborts, with a generic message
            // carrying the last general row's line number.
            logger.error(e);
            emsg = BatchOperationsUtil.generateErrorMsg(
                                                          "bmf.emsg.unexpected.processing.fmt.txt"
                                                        , RB.getString("bmf.object.input.file.element.txt")
                                                        , Integer.toString(lineNumber)
                                                       ); 
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            dataBean.setRC(1);
            throw new SPMException(emsg);
        }

    } // readloop



    private static void readloopLinkModify(
                            File                        dataFile
                          , BatchDataBean                dataBean
                          , OperationsObjectBroker       operationsBroker
                          , BatchOperationsErrorBroker   errorBroker
                         )                                         throws SPMException
                                                                       ,SPMOutOfMemoryException    
        //==========================================================================================
    {
        // Follows readloopLinkCreate step for step. Only the duplicate-check arguments, the
        // parameter parse mode (3, so getLinkParameters uses the modify parser) and the per-row
        // call differ.
        String  inputFile = null;
        String  projectId = dataBean.getProjectArg().getProject().getId();
        String  cultureId = dataBean.getTemplateArg().getTemplate().getDefaultCultureId();
        int     lineNumber = 1;
        String  emsg;

        // Nothing in this class removes consumed rows from this list on the modify path. The whole
        // list is handed to BatchOperationsLink.modifyLinks for each link, and whatever it still
        // holds afterwards is reported as unused.
        ArrayList<BatchLinkParmsBean>  linkParmBeans = new ArrayList<BatchLinkParmsBean>();
        ArrayList<BatchRawDataBean>    generalBeans;      

        if( logger.isDebugEnabled() )
        {
            inputFile = RB.getString("bmf.object.input.file.link.txt");
            logger.debug(BatchOperationsUtil.generateInfoMsg("bmf.imsg.read.start.fmt", inputFile));
        }
        
        try
        {
            // - read the general rows
            generalBeans = readGeneralRows(
                                            dataFile
                                          , dataBean
                                          , inputFile
                                          , 0
                                          );

            validateGeneralRowCount(generalBeans.size(), "bmf.object.input.file.link.txt");

            // Modify rows are checked for repeats under the link id header, using column 2 rather
            // than the reference-number column that the create path checks.
            validateGeneralRowForDuplicates(
                                               1
                                             , 2
                                             , 1
                                             , generalBeans
                                             , "bmf.header.link.id.txt"
                                             , "bmf.object.input.file.link.txt"
                                           );

            // - ready the error broker for output file writes
            errorBroker.setOutputWriter(25, dataBean.getInputEncoding());
        
            // - read the LinkParms rows
            getLinkParameters(
                                 3
                               , dataFile
                               , linkParmBeans
                               , dataBean
                               , operationsBroker
                               , errorBroker
                            );

            //  --------------------
            //  Process link general rows from input file
            //  --------------------
            Iterator<BatchRawDataBean> generalIter = generalBeans.iterator();
            // As in the create loop, a failure in one general row is logged, written to the error
            // output and flagged on dataBean, and processing moves on to the next row.
            while( generalIter.hasNext() )
            {
                BatchRawDataBean  gBean = generalIter.next();
                lineNumber = gBean.getLineNumber();
                
                try
                {
                    processLinkModify(
                                         dataFile, gBean, dataBean
                                       , projectId, cultureId
                                       , linkParmBeans
                                       , operationsBroker, errorBroker
                                     );
                }

                catch( BatchIgnoreExceptionException  bie )
                {  
                    logger.error(bie);

                    errorBroker.writeError();
                    BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
                    BatchOperationsUtil.flagForError(dataBean);
                }
            }

            // Reports every parameter row still in the list after all modifications, in the order
            // the rows appear in the file, because rows were appended in read order.
            reportUnusedParmRows(linkParmBeans, dataBean, operationsBroker);
        }

        catch( OutOfMemoryError  oome )
        {
            // Same handling as the create loop: return code 1, a message citing the last general
            // row started, and an abort with SPMOutOfMemoryException.
            logger.error(oome);
            emsg = BatchOperationsUtil.generateErrorMsg(
                                                           "bmf.emsg.out.of.memory.processing.fmt.txt"
                                                         , RB.getString("bmf.object.input.file.link.txt")
                                                         , Integer.toString(lineNumber)
                                                       );                                                             
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            dataBean.setRC(1);
            throw new SPMOutOfMemoryException(emsg);
        }

        catch( BatchDataParseException  bdp)
        {
            logger.error(bdp);
            BatchOperationsUtil.logMessage(bdp.getMessage(), operationsBroker.getOutputFileBroker());
            dataBean.setRC(1);
            throw new SPMException(bdp.getMessage());
        }

        catch( Exception  e )
        {
            logger.error(e);
            emsg = BatchOperationsUtil.generateErrorMsg(
                                                          "bmf.emsg.unexpected.processing.fmt.txt"
                                                        , RB.getString("bmf.object.input.file.element.txt")
                                                        , Integer.toString(lineNumber)
                                                       );  
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            dataBean.setRC(1);
            throw new SPMException(emsg);
        }

    } // readloopLinkModify



    /**
     * Builds one link from a general row. It parses the row, attaches the parameter rows whose
     * reference number matches, runs the deeper link validation and creates the link. It then
     * drops the consumed parameter rows from the shared list, so they are neither reported as
     * unused nor scanned again for later links. Every Exception is rethrown as
     * BatchIgnoreExceptionException carrying only the original message, so the read loop can log
     * it and continue. An Error such as OutOfMemoryError is not caught here and reaches the loop's
     * own handler.
     */
    private static void processLinkCreate(
                          File                    dataFile
                        , BatchRawDataBean        gBean
                        , BatchDataBean          dataBean
                        , String                 projectId
                        , String                 cultureId
                        , ArrayList<BatchLinkParmsBean>    parms
                        , OperationsObjectBroker             operationsBroker
                        , BatchOperationsErrorBroker         errorBroker
                  )                                           throws BatchIgnoreExceptionException
                                                                        ,Exception
        //==========================================================================================
    {
    
        String[]   tok        = gBean.getTok();
        int        lineNumber = gBean.getLineNumber();
        
        try
        {
            // Registers the general row as current so that parse and validation errors are written
            // with this row's tokens and line number.
            errorBroker.setCurrentTokenAndLineNumber(tok, lineNumber);

            BatchLinkBean  linkBean
                = BatchLinkFileIO.parseNewLinkData(tok, dataBean, errorBroker);

            // - link consists of other rows beyond this general row
            addLinkParms(linkBean, parms, 4, dataBean, operationsBroker, errorBroker);

            // - the linkbean is 'deeper' than most db beans
            //   so additional validation is performed on it
            BatchLinkFileIO.additionalValidationCreate(
                                                          linkBean
                                                        , dataBean
                                                        , operationsBroker
                                                        , errorBroker
                                                      );

            // addLinkParms leaves the last parameter row it scanned registered as current. The
            // general row is registered again so that any creation error cites it.
            errorBroker.setCurrentTokenAndLineNumber(tok, lineNumber);
            BatchOperationsLink.createLink(
                                                linkBean,   projectId, cultureId
                                              , dataBean,   operationsBroker
                                              , errorBroker
                                          );
 
            // - remove parm rows that were processed.
            removeProcessedBeans(linkBean.getParms(), parms);
        }


        // - process valid field exceptions
        catch( BatchTokenCountException   btc )
        {
            // Token-count errors count as row-level problems, so only this link is skipped rather
            // than the whole run aborted.
            throw new BatchIgnoreExceptionException(btc.getMessage());
        }
        catch( BatchIgnoreExceptionException bie )
        {
            // The new exception carries only the message; the original stack trace is not attached
            // to it.
            throw new BatchIgnoreExceptionException(bie.getMessage());
        }

        catch(Exception  e )
        {
            throw new BatchIgnoreExceptionException(e.getMessage());
        }

    } // processLinkCreate 


    /**
     * Runs the same sequence as processLinkCreate, using the modify parser and validator.
     * Parameter rows are matched according to the link's operation code, and the full shared list,
     * not just the matched rows, is passed to BatchOperationsLink.modifyLinks. No consumed rows
     * are removed here, and every Exception becomes BatchIgnoreExceptionException for the read
     * loop.
     */
    private static void processLinkModify(
                          File                    dataFile
                        , BatchRawDataBean       gBean
                        , BatchDataBean          dataBean
                        , String                 projectId
                        , String                 cultureId
                        , ArrayList<BatchLinkParmsBean>  parms
                        , OperationsObjectBroker             operationsBroker
                        , BatchOperationsErrorBroker         errorBroker
                  )                                           throws BatchIgnoreExceptionException
                                                                        ,Exception
        //==========================================================================================
    {
    
        String[]   tok        = gBean.getTok();
        int        lineNumber = gBean.getLineNumber();
        
        try
        {
            errorBroker.setCurrentTokenAndLineNumber(tok, lineNumber);

            BatchLinkBean  linkBean
                = BatchLinkFileIO.parseModLinkData(tok, dataBean, errorBroker);
    
            // - link consists of other rows beyond this general row
            addLinkParms(linkBean, parms, 1, dataBean, operationsBroker, errorBroker);

            // - the linkbean is 'deeper' than most db beans
            //   so additional validation is performed on it
            BatchLinkFileIO.additionalValidationModify(
                                                          linkBean
                                                        , dataBean
                                                        , operationsBroker
                                                        , errorBroker
                                                      );

            // Re-registers the general row, because addLinkParms left the last scanned parameter
            // row as current.
            errorBroker.setCurrentTokenAndLineNumber(tok, lineNumber);
            BatchOperationsLink.modifyLinks(
                                                linkBean,   projectId, cultureId
                                              , dataBean, parms
                                              , operationsBroker
                                              , errorBroker
                                          );
        }

        // - process field exceptions
        catch( BatchTokenCountException  btc )
        {
            // Token-count failures are reduced to row-level errors, as in the create path.
            throw new BatchIgnoreExceptionException(btc.getMessage());
        }
        catch( BatchIgnoreExceptionException bie )
        {
            throw new BatchIgnoreExceptionException(bie.getMessage());
        }
        catch(Exception  e )
        {
            throw new BatchIgnoreExceptionException(e.getMessage());
        }

    } // processLinkModify     
    
    

    /**
     * Scans every collected parameter row and appends those belonging to this link to the link's
     * parameter list, in file order. Action 4 matches on reference number. Any other action
     * matches by the link's operation code: 1 compares the row id with the link id, 3 reads the
     * row id as a reference number, and any other code attaches nothing. Under code 3, a row id
     * that is not an integer is reported as a row error and skipped without stopping the scan.
     */
    private static void addLinkParms(
                        BatchLinkBean                 linkBean 
                      , ArrayList<BatchLinkParmsBean> parms
                      , int                           action
                      , BatchDataBean                dataBean
                      , OperationsObjectBroker        operationsBroker
                      , BatchOperationsErrorBroker    errorBroker
                     )                          throws BatchIgnoreExceptionException
                                                      , Exception
     //===========================================================================
    {
        ArrayList<BatchLinkParmsBean>  linkParms = linkBean.getParms();

        Iterator<BatchLinkParmsBean> iter = parms.iterator();
        while( iter.hasNext() )
        {
            BatchLinkParmsBean pBean = iter.next();
            // Each row is made current before it is examined, so errors raised for it, such as a
            // non-numeric id, are written with that row's tokens and line number.
            errorBroker.setCurrentTokenAndLineNumber(pBean.getTok(), pBean.getLineNumber());

            // - create link
            if( action == 4 )    
            {
                // Example: a general row with reference number 7 collects every parameter row
                // whose reference number is 7; rows for other numbers stay in the list for their
                // own link.
                if( pBean.getRefNumber() == linkBean.getRefNumber() )
                    linkParms.add(pBean);
            }

            // - modify link
            else
            {
                switch( linkBean.getOperationCode() )
                {
                    // - match parm rows on link id
                    case 1 :
                    {
                        // A String.equals comparison, so a row is attached only to links whose id
                        // is identical, including letter case.
                        if( pBean.getId().equals(linkBean.getId()) )
                            linkBean.getParms().add(pBean);

                        break;
                    }

                    // - parm row id holds a reference number
                    case 3 :
                    {
                        try
                        {
                            // Example: id "12" becomes reference number 12 and is stored on the
                            // parameter bean before the comparison. An id such as "x12" makes
                            // parseInt throw NumberFormatException, which is handled below.
                            int refnum = Integer.parseInt(pBean.getId());
                            pBean.setRefNumber(refnum);

                            if( refnum == linkBean.getRefNumber() )
                                linkParms.add(pBean);
                        }
                        
                        catch( Exception e )
                        {
                            // The bad row is written to the error output and dataBean is flagged,
                            // but the scan continues. Because rows are not removed here, the same
                            // row is reported on each scan that reaches it while it is still in
                            // the list.
                            logger.error(e);
                            errorBroker.writeError();
                            BatchOperationsUtil.logMessage(e.getMessage(), operationsBroker.getOutputFileBroker());
                            BatchOperationsUtil.flagForError(dataBean);
                        }
                        
                        break;
                    }

                    // Operation codes other than 1 and 3 attach no parameter rows.
                    default :
                    {
                     
                     break;   
                    }
                }
            }
        }

    }
    

    /**
     * Makes its own full pass over the data file and appends every row whose first token marks it
     * as a link-parameter row to parms. It uses the create parser when action is 1 and the modify
     * parser otherwise. Ignored rows and rows of other types are skipped. A row-level parse
     * failure is logged and flagged and the scan continues. Any other failure, including out of
     * memory or an unsupported encoding, is logged and flagged and ends the scan without
     * rethrowing, so the caller carries on with the rows collected so far.
     */
    private static void getLinkParameters(
                         int                       action
                       , File                      dataFile
                       , ArrayList<BatchLinkParmsBean>   parms
                       , BatchDataBean              dataBean
                       , OperationsObjectBroker           operationsBroker
                       , BatchOperationsErrorBroker       errorBroker
                      )
        //==========================================================================================
    {  
        CSVReader          csvReader = null;
        boolean            debug     = logger.isDebugEnabled();
        String             tokensString = null;

        if( debug )
            tokensString = RB.getString("bmf.imsg.token.list.txt");
                        
        String             inputFile 
                              = RB.getString("bmf.object.input.file.link.txt");
        // Counts every CSV record read from 1, including ignored and non-parameter rows, so each
        // stored row gets a distinct number, which removeProcessedBeans relies on to find it.
        int                lineNumber = 1;

        String             emsg;
        
        try
        {
            // Reads with dataBean's input encoding; the reader is closed in the finally block
            // whichever way the scan ends.
            csvReader = new CSVReader(new FileInputStream(dataFile), dataBean.getInputEncoding());
            String[] tok = csvReader.readNext();
                        
            while( tok != null )
            {
                if( debug )
                {
                    logger.debug(
                                    BatchOperationsUtil.generateInfoMsg(
                                                                         "bmf.imsg.parse.fmt"
                                                                       , inputFile
                                                                       , Integer.toString(lineNumber)
                                                                       )
                                );
                    
                    logger.debug(BatchOperationsUtil.dumpTokens(tok, tokensString));
                }
                
                // - skip rows marked as ignored
                if( !BatchOperationsUtil.isIgnore(tok) )
                {
                    // Set before parsing so that writeError in the row-level catch below copies
                    // this record to the error output.
                    errorBroker.setCurrentTokenAndLineNumber(tok, lineNumber);

                    try
                    {
                        int index;
                        if( action == 1 )
                             index = 0;
                        else
                             index = 0;
  
                        // Looks up the first token with getKeywordIndex using argument 25. A
                        // result of 26 marks a link-parameter row; general rows and any other row
                        // types are passed over.
                        int keywordType
                          = BatchOperationsUtil.getKeywordIndex(
                                                                   tok[index], 25
                                                              );

                        // - 26 : link parms row
                        if( keywordType == 26 )
                        {
                            // - parse tokens. field validation exceptions
                            //   may cause BatchIgnoreExceptionException to be thrown for this row
                            BatchLinkParmsBean  lpBean;

                            if( action == 1 )
                                lpBean = BatchLinkFileIO.parseNewLinkParmsData(
                                                           tok, dataBean, errorBroker
                                                         );
                            else
                                lpBean = BatchLinkFileIO.parseModLinkParmsData(
                                                               tok, dataBean, errorBroker
                                                           );

                            // The raw tokens and line number are kept on the bean so later
                            // matching errors and the unused-row report can cite the original row,
                            // and so removeProcessedBeans can find it again by line number.
                            lpBean.setTok(tok);
                            lpBean.setLineNumber(lineNumber);
                            parms.add(lpBean);
                        }
                    }
                    
                    // - catch field validation exceptions
                    catch( BatchIgnoreExceptionException bie )
                    {
                        // Only this row is dropped from the parameter list; the scan goes on with
                        // the next record.
                        errorBroker.writeError();
                        BatchOperationsUtil.logMessage(bie.getMessage(), operationsBroker.getOutputFileBroker());
                        BatchOperationsUtil.flagForError(dataBean);
                    }
                }

                tok = csvReader.readNext();
                // Incremented for every record read, including skipped ones, so the count tracks
                // the record position in the file.
                lineNumber ++;
            }
        }

        // - components catch their own exceptions to allow processing to continue        
        catch( UnsupportedEncodingException uce )
        {
            // These handlers flag dataBean but neither rethrow nor set a return code, so link
            // processing still runs with the parameter rows gathered before the failure.
            logger.error(uce);
            emsg = BatchOperationsUtil.generateErrorMsg(
                                                           "bmf.emsg.unsupported.encoding.txt"
                                                         , dataBean.getInputEncoding()
                                                       );            
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
        }

        catch( OutOfMemoryError  oome )
        {
            // Unlike the read loops, an out-of-memory error here is only reported; the message
            // cites the record number where the scan stopped.
            logger.error(oome);
            emsg = BatchOperationsUtil.generateErrorMsg(
                                                         "bmf.emsg.out.of.memory.processing.fmt.txt"
                                                       , inputFile
                                                       , Integer.toString(lineNumber)
                                                       );                                                             
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
        }

        catch( Exception  e )
        {
            // Because this catch sits outside the loop, any other Exception raised while handling
            // a record ends the scan of the rest of the file.
            logger.error(e);
            emsg = BatchOperationsUtil.generateErrorMsg(
                                                          "bmf.emsg.unexpected.processing.fmt.txt"
                                                        , inputFile
                                                        , Integer.toString(lineNumber)
                                                      ); 
            BatchOperationsUtil.logMessage(emsg, operationsBroker.getOutputFileBroker());
            BatchOperationsUtil.flagForError(dataBean);
        }
 
        finally
        {
            // Runs on every exit, including after an Error; csvReader is still null here if
            // opening the file failed.
            BatchOperationsUtil.closeReader(csvReader);
        }
 
    }



   /** 
     * Utility function to remove processed beans from 
     * the master list, matching beans on their line number.
     * 
     * @param processedValues
     * @param masterList
     */
   public static void removeProcessedBeans(
                                             ArrayList<BatchLinkParmsBean> processedValues
                                           , ArrayList<BatchLinkParmsBean> masterList
                                          )
       //==============================================
   {
       int toDelete = -1;

       Iterator<BatchLinkParmsBean> iter = processedValues.iterator(); 
       while( iter.hasNext() )
       {
           BatchLinkParmsBean rBean = iter.next();

           Iterator<BatchLinkParmsBean> iter2 = masterList.iterator();

           boolean found = false;
           int i = 0;

           while( iter2.hasNext() && !found )
           {
               BatchLinkParmsBean mBean = iter2.next();
               
               if( mBean.getLineNumber() == rBean.getLineNumber() )
               {
                   found = true;
                   toDelete = i;
               }

               i++;
           }

           // Removal happens only after the inner iterator is no longer used, so modifying
           // masterList cannot disturb that iteration. toDelete is read only when found is true,
           // so a value left from an earlier pass is never used.
           if( found )
               masterList.remove(toDelete);
       }
    }



    /**
     * Writes one info message per leftover parameter row to the output file, and to the logger at
     * debug level, rebuilding each row by joining its tokens with commas. Example: tokens a, b and
     * c give "a,b,c". An empty list produces nothing.
     */
    private static void reportUnusedParmRows(
                            ArrayList<BatchLinkParmsBean> linkParmBeans
                          , BatchDataBean                dataBean
                          , OperationsObjectBroker        operationsBroker
                         )
       //==================================================================
    {
        if( ! linkParmBeans.isEmpty() )
        {
           StringBuffer sb = new StringBuffer(500);
           Iterator<BatchLinkParmsBean> parmIter = linkParmBeans.iterator();

           while( parmIter.hasNext() )
           {
               BatchLinkParmsBean lBean = parmIter.next();

               // The buffer is reused for every row, so it is cleared first; otherwise each
               // message would carry the previous rows' tokens.
               sb.setLength(0);
               for( int i = 0; i < lBean.getTok().length; i++ )
               {
                   sb.append(lBean.getTok()[i]);

                   // No comma follows the last token.
                   if( i < lBean.getTok().length -1 )
                       sb.append(",");
               }

               String imsg = BatchOperationsUtil.generateInfoMsg(
                                                                    IMSG_UNUSED_LINKPARM
                                                                  , sb.toString()
                                                                );

               logger.debug(imsg);
               BatchOperationsUtil.logMessage(imsg, operationsBroker.getOutputFileBroker());
           }
        }
    }


    
    /**
     * Returns immediately without using dataBean, so the call in processLinks after either read
     * loop has no effect.
     */
    private static void cleanupCreate(BatchDataBean dataBean)   {   return;   }
    /**
     * Likewise returns immediately and does nothing with dataBean.
     */
    private static void cleanupModify(BatchDataBean dataBean)   {   return;   }
    
    
} // BatchBrokerUtilLink
