/*
 * Picks one output-file writer from a BatchOutputFileBroker by numeric index and opens it with the
 * caller's encoding, for use in batch GET processing. The class keeps no state apart from its
 * shared logger, so getWriter can be called in any order and any number of times. When debug
 * logging is on, it resolves a localized output file name and logs a start message before the
 * broker call and a success message after it. An encoding failure is rethrown as an encoding
 * exception. Any other failure is logged with the caller's message and rethrown as
 * BatchOperationsGetException.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.get;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGetException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.io.UnsupportedEncodingException;

import org.apache.log4j.Logger;

/**
 *
 * This object is meant to hold generic utility methods to be used
 * inside of the BMF GET processing code.<p>
 *
 *
 */

public class BatchOperationsGetUtil {

    /**
     * Shared by all calls; its debug level decides whether any file name lookup or message
     * formatting happens at all.
     */
    private static Logger logger = Logger.getLogger(BatchOperationsGetUtil.class.getName());

    /** Output File key constants. Constants that begin with IMSG are i18n keys that define informational messages. */

    private static final String OUTPUT_FILE_SETUP = "bmf.object.output.file.setup.txt";
    /**
     * These keys, together with the setup key above, are resolved through RB only inside the debug
     * branches. They feed log text and never affect which writer is returned.
     */
    private static final String OUTPUT_FILE_PROJECT = "bmf.object.output.file.project.txt";
    private static final String OUTPUT_FILE_RANGE = "bmf.object.output.file.range.txt";
    private static final String OUTPUT_FILE_LINK = "bmf.object.output.file.link.txt";
    private static final String OUTPUT_FILE_SCORECARD = "bmf.object.output.file.scorecard.txt";
    private static final String OUTPUT_FILE_ELEMENT = "bmf.object.output.file.element.txt";
    private static final String OUTPUT_FILE_EATTR = "bmf.object.output.file.attribute.txt";
    private static final String OUTPUT_FILE_CELL = "bmf.object.output.file.cell.txt";
    private static final String OUTPUT_FILE_CELLFORMAT = "bmf.object.output.file.cellformat.txt";


    /**
     * Format keys given to generateInfoMsg along with the resolved file name, one logged before
     * the broker call and one after it.
     */
    private static final String IMSG_GETTING_WRITER_BEGIN = "bmf.imsg.get.init.writer.start.fmt";
    private static final String IMSG_GETTING_WRITER_SUCCESS = "bmf.imsg.get.init.writer.success.fmt";
	
	/**
	 * Retrieves an output writer for the specified parameter
	 * 
	 * @param outputBroker The BatchOutputFileBroker
	 * @param index The index of the output file to get a writer for
	 * @param emsg The error message to use
	 * @param encoding The encoding to use
	 * @return CSVWriter
	 * @throws UnsupportedEncodingException
	 * @throws BatchOperationsGetException
	 */
	public static CSVWriter getWriter(BatchOutputFileBroker outputBroker, int index, String emsg, String encoding) throws UnsupportedEncodingException,BatchOperationsGetException {
        // Stays null for any index the switch does not handle. For example, index 7 returns null
        // and throws no exception.
        CSVWriter writer = null;
        String outfile = null;
        // Read once so that the begin and success messages are either both logged or both skipped
        // for this call.
        boolean debug = logger.isDebugEnabled();
        try {
            // Mapping used here: 0 scorecard, 1 element, 2 attribute, 3 cell, 4 range, 5 project,
            // 6 cell format, 8 setup, 9 link. Each case sets outfile only when debug is on.
            switch (index) {
            case 2:
                if (debug) {
                    outfile = RB.getString(OUTPUT_FILE_EATTR);
                    logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_GETTING_WRITER_BEGIN, outfile));
                }
                writer = outputBroker.getAttributeWriter(encoding);
                break;
            case 3:
                if (debug) {
                    outfile = RB.getString(OUTPUT_FILE_CELL);
                    logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_GETTING_WRITER_BEGIN, outfile));
                }
                writer = outputBroker.getCellWriter(encoding);
                break;
            case 6:
                if (debug) {
                    outfile = RB.getString(OUTPUT_FILE_CELLFORMAT);
                    logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_GETTING_WRITER_BEGIN, outfile));
                }
                writer = outputBroker.getCellFormatWriter(encoding);
                break;
            case 1:
                if (debug) {
                    outfile = RB.getString(OUTPUT_FILE_ELEMENT);
                    logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_GETTING_WRITER_BEGIN, outfile));
                }
                writer = outputBroker.getElementWriter(encoding);
                break;
            case 9:
                if (debug) {
                    outfile = RB.getString(OUTPUT_FILE_LINK);
                    logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_GETTING_WRITER_BEGIN, outfile));
                }
                writer = outputBroker.getLinkWriter(encoding);
                break;
            case 5:
                if (debug) {
                    outfile = RB.getString(OUTPUT_FILE_PROJECT);
                    logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_GETTING_WRITER_BEGIN, outfile));
                }
                writer = outputBroker.getProjectWriter(encoding);
                break;
            case 4:
                if (debug) {
                    outfile = RB.getString(OUTPUT_FILE_RANGE);
                    logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_GETTING_WRITER_BEGIN, outfile));
                }
                writer = outputBroker.getRangeWriter(encoding);
                break;
            case 8:
                if (debug) {
                    outfile = RB.getString(OUTPUT_FILE_SETUP);
                    logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_GETTING_WRITER_BEGIN, outfile));
                }
                writer = outputBroker.getSetupWriter(encoding);
                break;
            case 0:
                if (debug) {
                    outfile = RB.getString(OUTPUT_FILE_SCORECARD);
                    logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_GETTING_WRITER_BEGIN, outfile));
                }
                writer = outputBroker.getScorecardWriter(encoding);
                break;
            default:
                break;
            }
        }
        catch (UnsupportedEncodingException uce) {
            // The new exception carries only the message, so the original stack trace is not
            // chained, and it is neither logged nor given emsg. This catch must stay ahead of the
            // general one, which would otherwise take it.
            throw new UnsupportedEncodingException(uce.getMessage());
        }
        catch (Exception e) {
            // Covers any other failure, including runtime ones from the broker or RB. The cause is
            // logged here, but the thrown exception holds only emsg.
            logger.error(emsg, e);
            throw new BatchOperationsGetException(emsg);
        }
        
        // Reached only when no exception was thrown. For an unhandled index, outfile is still null
        // when it is passed to the success message.
        if (debug) {
            logger.debug(BatchOperationsUtil.generateInfoMsg(IMSG_GETTING_WRITER_SUCCESS, outfile));
        }

        return writer;
    }
}
