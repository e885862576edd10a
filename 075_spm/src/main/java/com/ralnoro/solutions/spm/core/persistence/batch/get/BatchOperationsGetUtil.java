package com.ralnoro.solutions.spm.core.persistence.batch.get;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.attribute.BatchAttributeFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchOutputSPMDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.cell.BatchCellFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.cellformat.BatchCellFormatFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.element.BatchElementFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchOperationsGetException;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchScorecardFileIO;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOutputFileBroker;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.io.UnsupportedEncodingException;

import org.apache.log4j.Logger;

/**
 * Utility class to support get operation.
 *
 */
public class BatchOperationsGetUtil {
    /**
     * Static logger for the helpers below; none of them keep state between calls.
     */
    private static Logger logger = Logger.getLogger(BatchOperationsGetUtil.class.getName());

    /**
     * Create CSVWriter for requested file.
     * 
     * @param outputBroker used for output
     * @param inputType file data type, indicating which file
     * @param emsg error message
     * @param encoding encoding in effect
     * @return csv writer
     * @throws UnsupportedEncodingException if encoding is not supported
     * @throws BatchOperationsGetException if get command fails
     */
    public static CSVWriter getWriter(BatchOutputFileBroker outputBroker, int inputType, String emsg, String encoding)
            throws UnsupportedEncodingException, BatchOperationsGetException {
        CSVWriter writer = null;
        try {
            // The file type numbers must match the writer slots used in BatchOutputSPMDataBean: 0
            // scorecard, 1 element, 2 attribute, 3 cell, 4 range, 5 project, 6 cell format, 8
            // setup, 9 link.
            switch (inputType) {
            case 0:

                writer = outputBroker.getScorecardWriter(encoding);
                break;

            case 1:

                writer = outputBroker.getElementWriter(encoding);
                break;

            case 2:

                writer = outputBroker.getAttributeWriter(encoding);
                break;

            case 3:

                writer = outputBroker.getCellWriter(encoding);
                break;

            case 4:

                writer = outputBroker.getRangeWriter(encoding);
                break;

            case 5:

                writer = outputBroker.getProjectWriter(encoding);
                break;

            case 6:

                writer = outputBroker.getCellFormatWriter(encoding);
                break;

            case 8:

                writer = outputBroker.getSetupWriter(encoding);
                break;

            case 9:

                writer = outputBroker.getLinkWriter(encoding);
                break;
            // Any other type, 7 included, returns null with no error, so callers must check the
            // result.
            default:
                break;
            }

            return writer;
        } catch (UnsupportedEncodingException uce) {
            // Throws a new encoding exception with only the message, so the original stack trace
            // is dropped; it is kept apart from other failures so the caller can report the
            // encoding.
            throw new UnsupportedEncodingException(uce.getMessage());
        } catch (Exception e) {
            // Any other failure is logged and replaced with the caller's message, which names the
            // file that could not be opened.
            logger.error(e);
            throw new BatchOperationsGetException(emsg);
        }
    }

    /**
     * Write file header to requested writer.
     * 
     * @param inputType file data type, indicating which file
     * @param csvWriter csv writer to use
     * @param emsg error message
     * @throws BatchOperationsGetException if get command fails
     */
    public static void writeFileHeader(int inputType, CSVWriter csvWriter, String emsg)
            throws BatchOperationsGetException {
        try {
            // Only types 0, 1, 2, 3 and 6 have headers; any other type writes nothing and does not
            // fail.
            switch (inputType) {
            case 0:
                // The false argument is passed to every header writer in the same way.
                BatchScorecardFileIO.writeScorecardHeader(csvWriter, false);
                break;

            case 1:
                BatchElementFileIO.writeElementHeader(csvWriter, false);
                break;

            case 2:
                BatchAttributeFileIO.writeAttributeHeader(csvWriter, false);
                break;

            case 3:
                BatchCellFileIO.writeCellHeader(csvWriter, false);
                break;

            case 6:
                BatchCellFormatFileIO.writeCellFormatHeader(csvWriter, false);
                break;
            default:
                break;
            }
        } catch (Exception e) {
            logger.error(e);
            throw new BatchOperationsGetException(emsg);
        }
    }

    /**
     * Open Scorecard output file.
     * 
     * @param outputBean data used for output
     * @param outputBroker used for output
     * @return csv writer
     * @throws Exception if open fails
     */
    public static CSVWriter openScorecardOutputFile(BatchOutputSPMDataBean outputBean,
            BatchOutputFileBroker outputBroker) throws Exception {
        // The writer is cached on the bean by type, so repeated calls reuse one open file instead
        // of reopening it.
        CSVWriter scorecardWriter = outputBean.getWriter(0);

        // It is opened lazily with the input encoding, so the output is written in the same
        // encoding as the input.
        if (scorecardWriter == null) {
            scorecardWriter = getWriter(outputBroker, 0, RB
                    .getString("bmf.emsg.get.error.outputfile.scorecard.txt"), outputBean.getDataBean()
                    .getInputEncoding());
            outputBean.setWriter(0, scorecardWriter);
        }

        return scorecardWriter;
    }

    /**
     * Write files header for Scorecard file.
     * 
     * @param outputBean data used for output
     * @param scorecardWriter csv writer
     * @throws Exception if write fails
     */
    public static void writeScorecardHeader(BatchOutputSPMDataBean outputBean, CSVWriter scorecardWriter)
            throws Exception {
        // The flag on the bean makes sure the header is written only once per file, even when many
        // records go through this path.
        if (!outputBean.isDidWriteScorecardHeader()) {
            writeFileHeader(0, scorecardWriter, RB
                    .getString("bmf.emsg.get.error.outputfile.scorecard.txt"));
            // The flag is set only after a successful write; if the write throws, a later call
            // will try again.
            outputBean.setDidWriteScorecardHeader(true);
        }
    }

    /**
     * Open Element output file.
     * 
     * @param outputBean data used for output
     * @param outputBroker used for output
     * @return csv writer
     * @throws Exception if open fails
     */
    public static CSVWriter openElementOutputFile(BatchOutputSPMDataBean outputBean, BatchOutputFileBroker outputBroker)
            throws Exception {
        CSVWriter elementWriter = outputBean.getWriter(1);

        if (elementWriter == null) {
            elementWriter = getWriter(outputBroker, 1, RB
                    .getString("bmf.emsg.get.error.outputfile.element.txt"), outputBean.getDataBean()
                    .getInputEncoding());
            outputBean.setWriter(1, elementWriter);
        }

        return elementWriter;
    }

    /**
     * Write file header for Element file.
     * 
     * @param outputBean data used for output
     * @param elementWriter csv writer
     * @throws Exception if write fails
     */
    public static void writeElementHeader(BatchOutputSPMDataBean outputBean, CSVWriter elementWriter) throws Exception {
        // Same write-once rule as the scorecard header, with its own flag on the bean.
        if (!outputBean.isDidWriteElementHeader()) {
            writeFileHeader(1, elementWriter, RB
                    .getString("bmf.emsg.get.error.outputfile.element.txt"));
            outputBean.setDidWriteElementHeader(true);
        }
    }

    /**
     * Open Cell output file.
     * 
     * @param outputBean data used for output
     * @param outputBroker used for output
     * @return csv writer
     * @throws Exception if open fails
     */
    public static CSVWriter openCellOutputFile(BatchOutputSPMDataBean outputBean, BatchOutputFileBroker outputBroker)
            throws Exception {
        // Slot 3 holds the cell writer; it must agree with the type number given to getWriter
        // below.
        CSVWriter cellWriter = outputBean.getWriter(3);

        if (cellWriter == null) {
            cellWriter = getWriter(outputBroker, 3, RB
                    .getString("bmf.emsg.get.error.outputfile.cell.txt"), outputBean.getDataBean().getInputEncoding());
            outputBean.setWriter(3, cellWriter);
        }

        return cellWriter;
    }

    /**
     * Write file header for Cell file.
     * 
     * @param outputBean data used for output
     * @param cellWriter csv writer
     * @throws Exception if write fails
     */
    public static void writeCellHeader(BatchOutputSPMDataBean outputBean, CSVWriter cellWriter) throws Exception {
        // Cell header is written once, guarded by the bean's cell flag.
        if (!outputBean.isDidWriteCellHeader()) {
            writeFileHeader(3, cellWriter, RB
                    .getString("bmf.emsg.get.error.outputfile.cell.txt"));
            outputBean.setDidWriteCellHeader(true);
        }
    }

    /**
     * Open CellFormat output file.
     * 
     * @param outputBean data used for output
     * @param outputBroker used for output
     * @return csv writer
     * @throws Exception if open fails
     */
    public static CSVWriter openCellFormatOutputFile(BatchOutputSPMDataBean outputBean,
            BatchOutputFileBroker outputBroker) throws Exception {
        // Slot 6 is the cell format writer, matching the case in getWriter and writeFileHeader.
        CSVWriter cellFormatWriter = outputBean.getWriter(6);

        if (cellFormatWriter == null) {
            cellFormatWriter = getWriter(outputBroker, 6, RB
                    .getString("bmf.emsg.get.error.outputfile.cellformat.txt"), outputBean.getDataBean()
                    .getInputEncoding());
            outputBean.setWriter(6, cellFormatWriter);
        }

        return cellFormatWriter;
    }

    /**
     * Write file header for CellFormat file.
     * 
     * @param outputBean data used for output
     * @param cellFormatWriter csv writer
     * @throws Exception if write fails
     */
    public static void writeCellFormatHeader(BatchOutputSPMDataBean outputBean, CSVWriter cellFormatWriter)
            throws Exception {
        // Cell format header is written once per run, guarded by its own flag.
        if (!outputBean.isDidWriteCellFormatHeader()) {
            writeFileHeader(6, cellFormatWriter, RB
                    .getString("bmf.emsg.get.error.outputfile.cellformat.txt"));
            outputBean.setDidWriteCellFormatHeader(true);
        }
    }
}
