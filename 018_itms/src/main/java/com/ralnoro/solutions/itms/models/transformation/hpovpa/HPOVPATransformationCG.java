/*
 * Builds the private code body for an HPOVPA staging transformation by appending resource chunks
 * and per-table, per-column code to an ICodeSegment. getPrivateCodeBody drives a fixed order:
 * duplicate-check setup, then one data step whose header, record-reading frame and trailer come
 * from CodegenResource, with message variables pulled from the display bundle. FUTUREDATA
 * handling, dupmode filtering and closing the fileref follow. The private helpers each emit one
 * part of that data step or what follows it, and all read the same target table array from the
 * model.
 */
package com.ralnoro.solutions.itms.models.transformation.hpovpa;

import com.ralnoro.etl.models.ServerException;
import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.CodegenUtils;
import com.ralnoro.solutions.itms.models.transformation.StagingTransformationCG;
import com.ralnoro.solutions.itms.models.transformation.TableCG;
import com.ralnoro.solutions.itms.models.transformation.TableInitCG;
import com.ralnoro.workspace.WAdminResource;

import java.rmi.RemoteException;

/**
 * Generates code for an HPOVPA transformation.
 */
public class HPOVPATransformationCG extends StagingTransformationCG {

    /**
     * The resource bundle used to extract displayable strings from.
     */
    private static final WAdminResource bundle = WAdminResource.getBundle(HPOVPATransformationCG.class);
    
    /**
     * The codegen resource to retrieve (unsubstituted) code chunks.
     */
    private static CodegenResource CR = CodegenResource.getInstance(HPOVPATransformationCG.class);

    /**
     * Result of genDupCheckInit from the last getPrivateCodeBody call; false until that method
     * runs.
     */
    private boolean m_dupmode = false;

    /**
     * Creates a codegen object for the specified model.
     * @param aModel The model that will be used to drive the codegen.
     */
    public HPOVPATransformationCG(AbstractStagingTransformationModel aModel) {
        super(aModel);
    }

    /**
     * Generates the initialization code and body code for the model object.
     */
    @Override
    public ICodeSegment getGeneratedCode(ICodeSegment codeSegment) throws CodegenException, MdException, RemoteException, BadServerDefinitionException, BadLibraryDefinitionException, ServerException {
    	// Only defers to the superclass and hands back the same segment it was given.
    	super.getGeneratedCode(codeSegment);
    	return codeSegment;
    }

    @Override
    public ICodeSegment getCodeBody(ICodeSegment codeSegment) {
        // Adds nothing beyond the superclass body.
        super.getCodeBody(codeSegment);
        return codeSegment;
    }

    /**
     * Generates the private code body for the model object.
     * @param code The code segment to add the code to.
     * @return The combined code segment.
     */
    @Override
    public ICodeSegment getPrivateCodeBody(ICodeSegment code) throws RemoteException, BadLibraryDefinitionException, BadServerDefinitionException, MdException, CodegenException {
        // The superclass body goes first, so everything below is appended after it.
        super.getPrivateCodeBody(code);
        // The flag is kept so that genDupCheckDSN below receives the same duplicate mode this
        // initialization chose.
        m_dupmode = genDupCheckInit(code, "HPOVPA");

        code.addSourceCode(CR.getString("HPOVPATransformationCG.PrepInput"));

        // Taken from the first target library only; the same libref fills the data step header,
        // the header-processing chunk and both ends of the record-reading block.
        String headerLibref = getModel().getFirstTargetLibrary().getLibref();
        code.addSourceCode(CR.formatString("HPOVPATransformationCG.DatastepHeader",
            new Object[] {headerLibref}));

        //handle duplicate files
        genDupCheckDSN(code, "HPOVPA", m_dupmode);

        //Initialize temporary holding area variables
        ITable[] targets = getModel().getTargetTables();
        // Emits a reference for every target table; the lone semicolon that follows closes the
        // statement these references belong to.
        TableInitCG.generateDatasetRef(targets, code);

        code.addSourceCode(";");

        code.addSourceCode(CR.getString("HPOVPATransformationCG.TemporaryInit"));

        // Attribute and retain code is generated for all target tables before any record-reading
        // chunk.
        CodegenUtils.genAttribs(targets, code);
        CodegenUtils.genRetains(targets, 3, code);

        //Pull resource bundle messages
        String[] msgKeys = new String[] {
        	"HPOVPATransformationCG.titleRecordMissing.error.txt",
        	"HPOVPATransformationCG.firstHeaderRecordMissing.error.txt",
        	"HPOVPATransformationCG.secondHeaderRecordMissing.error.txt",
        	"HPOVPATransformationCG.endianUndetermined.error.txt",
        	"HPOVPATransformationCG.processStop.error.txt",
        	"HPOVPATransformationCG.noZOS.error.txt",
        	"HPOVPATransformationCG.recordUnknown.warning.txt",
        	"HPOVPATransformationCG.scaleFactor.warning.txt",
        	"HPOVPATransformationCG.metricName.warning.txt",
        	"HPOVPATransformationCG.nonStageTable.warning.txt",
        	"HPOVPATransformationCG.recordDetails.debugging.txt",
        	"HPOVPATransformationCG.recordID.debugging.txt",
        	"HPOVPATransformationCG.bigEndian.debugging.txt",
        	"HPOVPATransformationCG.littleEndian.debugging.txt",
        	"HPOVPATransformationCG.recordStartByte.debugging.txt",
        	"HPOVPATransformationCG.recordLength.debugging.txt",
        	"HPOVPATransformationCG.inputFilterTerminate.note.txt",
        	"HPOVPATransformationCG.inputFilterForce.note.txt",
        	"HPOVPATransformationCG.inputFilterDiscard.note.txt",
        	"HPOVPATransformationCG.inputFileName.note.txt",
        	"HPOVPATransformationCG.bigEndian.format.note.txt",
        	"HPOVPATransformationCG.littleEndian.format.note.txt",
        };

        // Each bundle message becomes a named string in the generated code, so the generated code
        // can show the bundle's text.
        for (int i=0; i<msgKeys.length; i++) {
        	String value = bundle.getString(msgKeys[i]);
        	// The name is the second dot-separated part of the key:
        	// HPOVPATransformationCG.titleRecordMissing.error.txt yields titleRecordMissing,
        	// stored as MSG_titleRecordMissing.
        	String key = msgKeys[i].split("\\.")[1];
        	CodegenUtils.genStrLet(code, "MSG_" + key, value);
        }

        code.addSourceCode(CR.getString("HPOVPATransformationCG.Infile"));

        //breakout per record type!
        code.addSourceCode(CR.formatString("HPOVPATransformationCG.ProcessHeaders",
            new Object[] {headerLibref}));

        code.addSourceCode(CR.formatString("HPOVPATransformationCG.ReadOtherRecords.Header",
            new Object[] {headerLibref}));

        // Per-table record handling goes between the header and trailer of the record-reading
        // block.
        writeOtherRecords(targets, code);

        code.addSourceCode(CR.formatString("HPOVPATransformationCG.ReadOtherRecords.Trailer",
            new Object[] {headerLibref}));

        // Column resets are emitted after that block and before DatastepTrailer, so they stay
        // inside the same data step.
        reinitColumns(targets, code);

        //close dataset step
        code.addSourceCode(CR.getString("HPOVPATransformationCG.DatastepTrailer"));

        //handle FUTUREDATA for the target tables
        processFutureData(targets, code);

        // Emitted after every table's FUTUREDATA code.
        code.addSourceCode(CR.getString("HPOVPATransformationCG.UpdateDupmodeFiltering"));

        code.addSourceCode(CR.formatString("HPOVPATransformationCG.CloseFileref",
            new Object[] {"binfile"}));

        return code;
    }

    /**
     * Emits, for each target table in order, a record header tagged with a numeric ID taken from
     * the table name, one assignment per column, and a trailer naming the table and its libref.
     */
    private void writeOtherRecords(ITable[] targets, ICodeSegment code) {
        code.addSourceCode(CR.getString("HPOVPATransformationCG.WriteOtherRecords.Header"));

        for (int i=0; i<targets.length; i++) {
            int recordID = 0;
            // Names are trimmed and upper-cased before matching, so " pcsdsk" maps to 7; a name
            // that matches none of the ten cases keeps ID 0.
            String tableName = targets[i].getTableName().trim().toUpperCase();

            if (tableName.equals("PCSGLB")) {
                recordID = 1;
            } else if (tableName.equals("PCSAPP")) {
                recordID = 2;
            } else if (tableName.equals("PCSPRO")) {
                recordID = 3;
            } else if (tableName.equals("PCSDSK")) {
                recordID = 7;
            } else if (tableName.equals("PCSLVL")) {
                recordID = 8;
            } else if (tableName.equals("PCSFS")) {
                recordID = 9;
            } else if (tableName.equals("PCSNET")) {
                recordID = 11;
            } else if (tableName.equals("PCSTRN")) {
                recordID = 12;
            } else if (tableName.equals("PCSCPU")) {
                recordID = 13;
            } else if (tableName.equals("PCSLS")) {
                recordID = 21;
            }

            code.addSourceCode(CR.formatString("HPOVPATransformationCG.WriteOtherRecords.RecordHeader",
                new Object[] {Integer.toString(recordID), tableName}));

            IColumn[] columns = targets[i].getColumns();
            for (int j=0; j<columns.length; j++) {
                IColumn column = columns[j];
                String name = column.getColumnName(true);
                int type = column.getType();
                String extName = CodegenUtils.getColumnExternalName(column);
                String value = null;
                // Type 0 columns take scaledMetricValue as is; all other types go through the
                // format check below.
                if (type == 0) {
                    value = "scaledMetricValue";
                } else {
                    // if we have the percent or nlpct format then hard coded the scaledMetricValue
                    String fmt = column.getFormat();
                    // Matching is case-insensitive on any part of the format, so percent8.2 gives
                    // scaledMetricValue / 100; NLPCT formats get the same division.
                    if ( fmt != null && (fmt.toUpperCase().indexOf("PERCENT") > -1) ){
                    	value = "scaledMetricValue / 100";
                    } else if ( fmt != null && (fmt.toUpperCase().indexOf("NLPCT") > -1) ){
                    	value = "scaledMetricValue / 100";
                    }else {
	                    String infmt = column.getInformat();
	
	                    // A missing or empty informat falls back to BEST12. so the generated call
	                    // always has an informat.
	                    if (infmt == null || infmt.length() == 0) {
	                        infmt = "BEST12.";
	                    }
	
	                    value = "input(scaledMetricValue, ?? " + infmt + ")";
	                }

                }

                code.addSourceCode(CR.formatString("HPOVPATransformationCG.WriteOtherRecords.Column",
                    new Object[] {extName, name, value}));
            }

            // WORK stays the libref for tables that are not BasePhysicalTable and for those whose
            // library lookup fails.
            String libref = "WORK";

            if (targets[i] instanceof BasePhysicalTable) {
                try {
                    libref = ((BasePhysicalTable) targets[i]).getLibref(code.getCurrentServer());
                } catch (BadLibraryDefinitionException ex) {
                    ex.printStackTrace();
                }
            }

            // The trailer uses the metadata name from getName, not the trimmed, upper-cased table
            // name used in the header.
            code.addSourceCode(CR.formatString("HPOVPATransformationCG.WriteOtherRecords.RecordTrailer",
                new Object[] {targets[i].getName(), libref}));
        }

    }


    /**
     * Reinitialize the columns map for each new object.
     */
    private void reinitColumns(ITable[] targets, ICodeSegment code) {
        code.addSourceCode(CR.getString("HPOVPATransformationCG.InitVar.Header"));

        // Every column of every target table gets a reset line: type 1 columns get a period and
        // all other types an empty quoted string.
        for (int i=0; i<targets.length; i++) {
            IColumn[] columns = targets[i].getColumns();
            for (int j=0; j<columns.length; j++) {
                IColumn column = columns[j];
                String name = column.getColumnName(true);
                int type = column.getType();
                String value = "\"\"";
                if (type == 1) {
                    value = ".";
                }
                code.addSourceCode(CR.formatString("HPOVPATransformationCG.InitVar.Column",
                    new Object[] {name, value}));
            }
        }
    }

    /**
     * Generate code to handle FUTUREDATA for each physical target table.
     */
    private void processFutureData(ITable[] targets, ICodeSegment code) {
        // Only BasePhysicalTable targets produce code; others are skipped without output.
        for (int i=0; i<targets.length; i++) {
            ITable o = targets[i];

            if (o instanceof BasePhysicalTable) {
                BasePhysicalTable table;
                try {
                    table = (BasePhysicalTable) o;
                    String libref = table.getLibref(code.getCurrentServer());
                    String tableName = table.getTableName();
                    // For libref STAGE and table PCSCPU the full name is STAGE.PCSCPU.
                    String sasFullName = libref + "." + tableName;

                    boolean compressFlag = table.isCompressed();
                    // The compression setting is passed as a single Y or N letter.
                    String compressOpt = compressFlag ? "Y" : "N";
                    String indexString = TableCG.generateIndex(table);

                    code.addSourceCode(CR.formatString("HPOVPATransformationCG.ProcessFutureData",
                        new Object[] {sasFullName, compressOpt, indexString}));
                } catch (BadLibraryDefinitionException e) {
                    // A library lookup failure is printed and only that table's chunk is left out;
                    // the loop continues with the next table.
                    e.printStackTrace();
                }
            }
        }
    }
   
}
