/*
 * Generates the text of a SAS program that stages binary performance data files into SAS tables.
 * generatePrivateCodeBody appends every piece, in a fixed order, to one StringBuffer. The pieces
 * are duplicate-mode setup, an input file list and fileref, and one DATA step that reads each
 * file's three header records into temporary arrays and then decodes the remaining records into
 * columns of the staged target tables. Future-data processing and fileref cleanup follow the step.
 * The helpers share no Java state beyond the buffer and getTargetTables(). They do share SAS macro
 * variables (cpdupmde, msgFlag, itmsrc) and DATA-step variables (endian, recordStartByte, the
 * metric arrays), so the order in which their text is emitted matters.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.ClassifierMap;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.HPOVPATransformDO;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Staging transform whose private SAS code is produced entirely by the helpers below, starting
 * from generatePrivateCodeBody.
 */
public class HPOVPATransform extends StagingTransform implements PrivateCodeInterface {

   /**
    * Ends every emitted SAS line; some later lines embed a literal "\n" instead, which is the same
    * character.
    */
   static final String newLine = "\n";
   /**
    * Logger level values compared against &rmloggerlevel
    */
   private static final int TRACE  = 1;
   private static final int DEBUG  = 2;
   /**
    * ERROR is the highest of these levels, so messages emitted with it, such as the endian notes,
    * appear only when &rmloggerlevel is 5 or more.
    */
   private static final int ERROR  = 5;
   /**
    * Level 0 makes the generated %if pass at any non-negative logger level, so header errors and
    * scale-factor warnings are effectively always printed.
    */
   private static final int ALWAYS = 0;

   public boolean isBridgeNeeded() {
      return false;
   }

   public boolean isStandardEntryCalled() {
      return false;
   }

   /**
    * Restricts the accepted source type to a database schema and starts with an empty metadata
    * object.
    */
   public HPOVPATransform() {
      super();
      supportedSourceTypes = new String[]{SOURCE_DATABASESCHEMA};
      dObject = new HPOVPATransformDO();
   }

   /**
    * The cast requires dObject_ to be a ClassifierMap; any other Root subtype throws
    * ClassCastException here.
    */
   public HPOVPATransform( Root dObject_ ) {
      super();
      dObject = new HPOVPATransformDO( ( ClassifierMap ) dObject_ );
   }

   /**
    * Binds binFile to the path in &rawData and checks it with fileref(), which returns 0 only when
    * the fileref is assigned and its file exists. Any non-zero result sets itmsrc to 99 and aborts
    * the program before the DATA step runs.
    */
   private void getSASAssignFileref( StringBuffer pbf ) {
      pbf.append("filename binFile \"&rawData\";" + newLine);
      pbf.append("%if %sysfunc(fileref(binfile)) ne 0 %then %do;" + newLine);
      pbf.append("   %let itmsrc=99;" + newLine);
      pbf.append("   %abort;" + newLine);
      pbf.append("%end;" + newLine);
      pbf.append("%else %do;" + newLine);
      pbf.append("   %let itmsrc=0;" + newLine);
      pbf.append("%end;" + newLine);
   }

   public void generatePrivateCodeBody( StringBuffer pbf ) {
      // The superclass body comes first; everything below is appended after it in the same buffer.
      super.generatePrivateCodeBody( pbf );

      // SAS code for invoking RMDUPCHK macro
      getSASCopyRMDUPCHKSource( pbf );
      // RMDUPINT is emitted only after getSASCopyRMDUPCHKSource has written the %global and %let
      // statements for cpdupmde, cpdupfrc and cpduptrm, so those flags already exist when it runs.
      getSASCallRMDUPINT( pbf );

      // get a list of all the input raw data files
      getSASAllInputFiles( pbf );

      // generate fileref statement
      getSASAssignFileref( pbf );

      // Computed once and passed to every header reader, so the debug header_N tables declared in
      // the DATA statement and the output statements that fill them name the same library.
      String libref = getHeaderLibref();

      // generate data statement with its output data sets
      getSASOutputDatasets( pbf , libref);
      // Arrays, attributes and retain are declarations inside the DATA step. They must follow the
      // DATA statement, which is closed by the ";" at the end of getSASOutputDatasets, and precede
      // the set and input statements.
      getSASAssignArrays( pbf );
      getSASVariableAttributes( pbf );
      getSASRetainVariables( pbf );

      // generate code to read in data
      getSASReadInput( pbf );
      // getSASReadHeader_1 opens a do-while loop that getSASReadOtherRecords closes, together with
      // the endOfFile label and the run statement. These four calls must therefore stay adjacent
      // and in this order.
      getSASReadHeader_1( pbf , libref);
      getSASReadHeader_2( pbf , libref);
      getSASReadHeader_3( pbf , libref);
      getSASReadOtherRecords( pbf , libref);

      // generate code to call rmfuture macro to process future data
      getSASProcessFutureData( pbf );

      // SAS code for invoking RMDUPUPD macro and to release the fileref used by RMDUPCHK
      getSASCallRMDUPUPD( pbf );
      // Printed only after the run, because msgFlag is set to YES earlier only when the RMDUPCHK
      // entry had to be copied.
      getSASWriteDupModeMessage( pbf );

      // clear binFile fileref
      getSASClearFileref( pbf , "binFile" );
   }

   /* SAS code for running RMDUPUPD utility */
   private void getSASCallRMDUPUPD( StringBuffer pbf )
   {
      // The guard matches the one under which rmduptmp is assigned in getSASCopyRMDUPCHKSource, so
      // the fileref is cleared only when it exists.
      pbf.append( "%if &cpdupmde = YES %then %do;" + newLine );
      pbf.append( "   %rmdupupd;" + newLine );
      pbf.append( "   filename rmduptmp clear;" + newLine );
      pbf.append( "%end;" + newLine );
   }

   /* copy RMDUPCHK catalog entry RMDUPCHK.SOURCE */
   private void getSASCopyRMDUPCHKSource( StringBuffer pbf )
   {
      // The duplicate-mode flags are set first because the %if below tests cpdupmde. msgFlag is
      // reset to NO so that the later warning appears only on a run that actually performed the
      // copy.
      getSASSetDupModeFlags( pbf );
      pbf.append( "%let msgFlag = NO;" + newLine );

      // copy the source catalog to user's library if duplicate checking mode is requested
      pbf.append( "%if &cpdupmde = YES %then %do;" + newLine );
      // cexist returns 0 when the catalog entry is absent. Only then is the entry copied from
      // sashelp.itms under its prefixed name and renamed to rmdupchk.source, and msgFlag is set so
      // that getSASWriteDupModeMessage warns about it.
      pbf.append( "   %if %sysfunc(cexist(&admin..hpovpa.rmdupchk.source))=0 %then %do;" + newLine );
      pbf.append( "      %let msgFlag = YES;" + newLine );
      pbf.append( "      proc catalog cat=sashelp.itms;" + newLine );
      pbf.append( "         copy out=&admin..hpovpa;" + newLine );
      pbf.append( "         select hpovpa_rmdupchk.source;" + newLine );
      pbf.append( "      run;" + newLine );
      pbf.append( "      quit;" + newLine );
      pbf.append( "      proc catalog cat=&admin..hpovpa;" + newLine );
      pbf.append( "         change hpovpa_rmdupchk.source = rmdupchk.source;" + newLine );
      pbf.append( "      run;" + newLine );
      pbf.append( "      quit;" + newLine );
      pbf.append( "   %end;" + newLine );
      pbf.append( "   /* assign fileref rmduptmp */" + newLine );
      // Assigned whether the entry was just copied or already present, so %include rmduptmp can
      // run the entry's source from inside the DATA step.
      pbf.append( "   filename rmduptmp library \"&admin..hpovpa.rmdupchk.source\";" + newLine );
      pbf.append( "%end;" + newLine );
   }

   private void getSASWriteDupModeMessage( StringBuffer pbf )
   {
      // The first and last warnings are the same message and bracket the two specific ones. Only
      // the third warning receives &adapter as an extra argument.
      pbf.append( "%if &msgFlag = YES %then %do;" + newLine );
      pbf.append( "   %rmLogWrn(ITMS,%rmmsg(sashelp.itms,dupmode_warning_logWarn,noquote));" + newLine );
      pbf.append( "   %rmLogWrn(ITMS,%rmmsg(sashelp.itms,do_not_overlook_logWarn,noquote));" + newLine );
      pbf.append( "   %rmLogWrn(ITMS,%rmmsg(sashelp.itms,dupmode_rmdupchk_logWarn,noquote,&adapter));" + newLine );
      pbf.append( "   %rmLogWrn(ITMS,%rmmsg(sashelp.itms,dupmode_warning_logWarn,noquote));" + newLine );
      pbf.append( "%end;" + newLine );
   }

   /**
    * rmduptmp is assigned only in duplicate mode, so its clear is guarded by cpdupmde. Any other
    * fileref is cleared when fileref() returns 0 or less, which covers both an assigned fileref
    * whose file exists (0) and one whose file does not (negative). With "binFile" the emitted test
    * is %sysfunc(fileref(binFile)) >= 0.
    */
   private void getSASClearFileref( StringBuffer pbf , String fileref )
   {
      if( fileref.equalsIgnoreCase("rmduptmp") )
      {
         pbf.append( "%if &cpdupmde = YES %then %do;" + newLine );
      }
      else
      {
         pbf.append( "%if %sysfunc(fileref(" + fileref + ")) >= 0 %then %do;" + newLine );
      }
      pbf.append( "   filename " + fileref + " clear;" + newLine );
      pbf.append( "%end;" + newLine );
   }

   private void getSASAllInputFiles( StringBuffer pbf ) {
      pbf.append( "/* call macro rmdirlst to get a list of all the input raw data files */" + newLine );
      // RMDIRLST builds the infilelist data set that the DATA step reads with its set statement,
      // one observation per input file.
      pbf.append("%RMDIRLST(inputLoc = &rawdata);" + newLine);
   }

   /**
    * Builds the single DATA statement that lists every output data set. The list contains the
    * debug header tables, each staged table with its keep list and index, and, in duplicate mode,
    * the data set added by RMDUPDSN. The ";" at the end closes the list.
    */
   private void getSASOutputDatasets( StringBuffer pbf , String libref) {
      String indent_3 = "   ";

      pbf.append("/* initialize macro variable itmsrc to zero */" + newLine);
      pbf.append("%let itmsrc = 0;" + newLine);
      pbf.append("data " + newLine);
      // The literal 2 equals DEBUG, which guards the matching output statements. The header_N data
      // sets are therefore declared exactly when something writes to them.
      pbf.append("%if &rmloggerlevel >= 2 %then %do;" + newLine);
      pbf.append(indent_3 + libref + ".header_1(keep= recordLength1 recordID endian dateSeconds numberofVars" + newLine);
      pbf.append(indent_3 + "sizeofFixedArea sizeofVariableEntry GMTTimeOffset daylightSavingsTime systemID" + newLine);
      pbf.append(indent_3 + "collectorVersion logFileName reportTitle recordStartByte)" + newLine);
      pbf.append(indent_3 + libref + ".header_2(keep= recordLength2 metricID systemID metricDesc metricLength" + newLine);
      pbf.append(indent_3 + "recordStartByte metricStartByte)" + newLine);
      pbf.append(indent_3 + libref + ".header_3(keep= recordLength3 metricDesc scaleFactor recordStartByte metricStartByte)" + newLine);
      pbf.append(indent_3 + libref + ".header_4(keep= recordLength recordID dateSeconds numberofVars applicationName" + newLine);
      pbf.append(indent_3 + "recordStartByte)" + newLine);
      pbf.append(indent_3 + libref + ".header_5(keep= recordLength recordID dateSeconds numberofVars transactionName" + newLine);
      pbf.append(indent_3 + "recordStartByte)" + newLine);
      pbf.append(indent_3 + libref + ".header_7(keep= recordLength recordID dateSeconds numberofVars diskDeviceName" + newLine);
      pbf.append(indent_3 + "recordStartByte)" + newLine);
      pbf.append(indent_3 + libref + ".header_8(keep= recordLength recordID dateSeconds numberofVars logicalVolumeName" + newLine);
      pbf.append(indent_3 + "recordStartByte)" + newLine);
      pbf.append(indent_3 + libref + ".header_9(keep= recordLength recordID dateSeconds numberofVars netifName" + newLine);
      pbf.append(indent_3 + "recordStartByte)" + newLine);
      pbf.append(indent_3 + libref + ".header_10(keep= recordLength recordID dateSeconds numberofVars recordStartByte)" + newLine);
      pbf.append(indent_3 + libref + ".header_11(keep= recordLength recordID dateSeconds numberofVars recordStartByte)" + newLine);
      pbf.append("%end;" + newLine);

      getSASStagedTables( pbf );

      // duplicate control data set
      getSASDupControlDataset( pbf );

      pbf.append(indent_3 + ";" + newLine);
   }

   /**
    * In duplicate mode the RMDUPDSN call is emitted inside the DATA statement's data set list with
    * source HPA. HPA is the same value later assigned to cphpsrc in getSASDuplicateChecking.
    */
   private void getSASDupControlDataset( StringBuffer pbf )
   {
      pbf.append( "%if &cpdupmde = YES %then %do;" + newLine );
      pbf.append( "   %RMDUPDSN(source = " + "HPA" + ")" + newLine );
      pbf.append( "%end;" + newLine );
   }

   /**
    * _temporary_ arrays are retained across DATA-step iterations and never written to output.
    * Their 10000 elements bound the number of significant metrics one file can describe, and an
    * index past that raises a SAS array subscript error.
    */
   private void getSASAssignArrays( StringBuffer pbf ) {
      String indent_3 = "   ";

      // create array to store starting byte numbers of significant metric
      pbf.append(indent_3 + "array metricStartBytes{10000} _temporary_;" + newLine);

      // create array to store non-zero metric descriptions
      pbf.append(indent_3 + "array metricDescs{10000} $200 _temporary_;" + newLine);

      //create array to store non-zero metric IDs
      pbf.append(indent_3 + "array metricIDs{10000} $200 _temporary_;" + newLine);

      //create array to store non-zero metric lengths
      pbf.append(indent_3 + "array metricLens{10000} _temporary_;" + newLine);

      //create array to store metric scale factors
      pbf.append(indent_3 + "array scaleFactors{10000} _temporary_;" + newLine);
      pbf.append(newLine);
   }

   /**
    * Each staged table's columns get their attribute statements from ITMSColumn.addAttrib, each
    * one indented. A blank line follows each table, and tables that are not StagedTable are
    * skipped.
    */
   private void getSASVariableAttributes( StringBuffer pbf ) {
      Object tableObj = null;
      Object columnObj = null;
      String indent_3 = "   ";

      for(Iterator iterator = getTargetTables().iterator() ; iterator.hasNext();) {
         tableObj = iterator.next();
         if(tableObj instanceof StagedTable)
         {
            int i = 0;
            for(Iterator columnIterator = ((StagedTable)tableObj).getITMSColumns().iterator(); columnIterator.hasNext();) {
               i++;
               columnObj = (ITMSColumn)columnIterator.next();
               pbf.append(indent_3);
               ((ITMSColumn)columnObj).addAttrib(pbf);
            }
            pbf.append(newLine);
         }
      }
   }

   /**
    * Counter i counts every target table, not only staged ones. The "retain" keyword is therefore
    * written once, before the first column list, and only when the first table in the iteration is
    * a StagedTable.
    */
   private void getSASRetainVariables( StringBuffer pbf ) {
      Object tableObj = null;
      Object columnObj = null;
      String indent_3 = "   ";
      int i = 0;

      for(Iterator iterator = getTargetTables().iterator() ; iterator.hasNext();) {
         i++;
         tableObj = iterator.next();
         if(tableObj instanceof StagedTable) {
            if(i == 1) {
               pbf.append( indent_3 + "retain " + newLine );
            }
            ((StagedTable)tableObj).generateColumnList( pbf );
         }
      }

      // retain temp variables
      pbf.append("tempDate tempTime tempDur;" + newLine);

      // retain eof variables
      pbf.append( "   retain last _eofonly 0;" + newLine );
   }

   // generate code to read in data
   private void getSASReadInput( StringBuffer pbf ) {
      // Each DATA-step iteration reads one row of infilelist. lastrec becomes true on its last
      // row, and the rawdata variable holds the path used by the filevar= option below.
      pbf.append(SASCodeHelper.indent(1) + "/* the infilelist data set is created by macro rmdirlst */" + newLine);
      pbf.append(SASCodeHelper.indent(1) + "set infilelist end=lastrec;" + newLine);
      pbf.append(SASCodeHelper.indent(1) + "%let _lrecl=1048576;" + newLine);
      pbf.append(SASCodeHelper.indent(1) + "%let _charfmt=$char;" + newLine);
      // _4blank is the $hex8. image of four blank bytes. getSASReadDataRecords compares a numeric
      // metric's first four bytes against it to detect an empty value.
      pbf.append(SASCodeHelper.indent(1) + "%let _4blank=20202020;" + newLine);
      // On z/OS the step prints an error, sets trans_rc to 8 and jumps to the privateFinish label,
      // so no binary read is attempted there.
      pbf.append(SASCodeHelper.indent(1) + "%if &rmopsys eq MVS %then %do;" + newLine);

      String noZOSMessage = RB.getString("HPOVPATransform.noZOS.error.txt");
      pbf.append(SASCodeHelper.indent(2) + "%put " + noZOSMessage + ";" + newLine);

      pbf.append(SASCodeHelper.indent(4) + "%let trans_rc=8;" + newLine);
      pbf.append(SASCodeHelper.indent(4) + "%goto privateFinish;" + newLine);
      pbf.append(SASCodeHelper.indent(2) + "%end;" + newLine);

      // recfm=N treats each file as a byte stream, so every @ pointer below is an absolute byte
      // offset from 1. filevar=rawdata switches the file on each iteration, and eof=endOfFile
      // jumps to that label when an input reads past the end.
      pbf.append(SASCodeHelper.indent(1) + "infile binFile flowover "
                 + "recfm=N filevar=rawdata eof=endOfFile lrecl = &_lrecl;" + newLine);
   }

   /**
    * Maps -1, -2 and -3 to the title, first-header and second-header messages. The put statements
    * go through the logger-level guard, and itmsrc is then set to 8. Every caller follows this
    * with a stop.
    */
   private void getSASHeaderMissingError( StringBuffer pbf , int loggerLevel , String recordID)
   {
      String errorMsg = null;

      if( recordID.equals("-1") )
      {
         errorMsg = RB.getString("HPOVPATransform.titleRecordMissing.error.txt");
      }
      else if( recordID.equals("-2") )
      {
         errorMsg = RB.getString("HPOVPATransform.firstHeaderRecordMissing.error.txt");
      }
      else if( recordID.equals("-3") )
      {
         errorMsg = RB.getString("HPOVPATransform.secondHeaderRecordMissing.error.txt");
      }

      pbf.append("%if &rmloggerlevel >= " + loggerLevel + " %then %do;" + newLine);
      pbf.append( "      put \"" + errorMsg + "\";" + newLine);
      pbf.append( "      put \"" + RB.getString("HPOVPATransform.processStop.error.txt") + "\";" + newLine);
      pbf.append("%end;" + newLine);

      getSASSetITMSRC( pbf , 8 );
   }

   private void getSASSetITMSRC( StringBuffer pbf , int ITMSRC )
   {
      // call symput runs at DATA-step execution time, unlike %let, so itmsrc changes only when the
      // generated branch actually executes. Callers pass 8 for fatal header problems and 4 for
      // unknown record IDs.
      pbf.append( "call symput(\"itmsrc\", \"" + ITMSRC + "\");" + newLine );
   }

   // generate code for debugging messages
   private void getSASDebugMessage(StringBuffer pbf , int loggerLevel , String msgID , String recordID , String startByte , String recordLength ) {
      pbf.append("%if &rmloggerlevel >= " + loggerLevel + " %then %do;" + newLine);
      pbf.append( "   put \"" + RB.getString(msgID) + "\";" + newLine);
      pbf.append( "   put \"" + RB.getString("HPOVPATransform.recordDetails.debugging.txt") + "\";" + newLine);

      // put both recordID and its description in one put statement
      pbf.append( "   put \"" + RB.getString("HPOVPATransform.recordID.debugging.txt") + " \" " + recordID + ";" + newLine);
      pbf.append( "   put \"" + RB.getString("HPOVPATransform.recordStartByte.debugging.txt") + " \" " + startByte + ";" + newLine);

      // put both recordLength and its description in the same put statement
      pbf.append( "   put \"" + RB.getString("HPOVPATransform.recordLength.debugging.txt") + " \" " + recordLength + ";" + newLine );
      pbf.append("%end;" + newLine);
   }

   // generate code to read first header
   private void getSASReadHeader_1( StringBuffer pbf , String libref) {
      String indent_3 = "   ";

      pbf.append( indent_3 + "/* Record id -1 */" + newLine );

      // set the starting position to 1
      pbf.append( indent_3 + "recordStartByte = 1;" + newLine );
      // This read uses the big-endian informat before the byte order is known. A recordID of -1
      // has all four bytes set to FF, so the test below gives the same answer in either order.
      pbf.append( indent_3 + "input @recordStartByte recordLength1 S370FIB4. recordID S370FIB4.;" + newLine );

      // check if the first record is actually the title record
      pbf.append(indent_3 + "if recordID ne -1 then do;" + newLine);
      getSASHeaderMissingError( pbf , ALWAYS , "-1" );
      pbf.append(indent_3 + "   stop;" + newLine);
      pbf.append(indent_3 + "end;" + newLine);

      pbf.append(newLine);
      // The loop repeats while a title record is found. The inner loop in getSASReadOtherRecords
      // exits on -1, -2 or -3; on -1 control returns here and reads another title record at the
      // current recordStartByte.
      pbf.append(indent_3 + "do while(recordID eq -1);" + newLine );
      pbf.append(indent_3 + "   input @recordStartByte recordLength1 S370FIB4.;" + newLine );
      // The length is shown as hex as it was read big-endian. 00000104 means the bytes are in
      // big-endian order, and 04010000 is the same four bytes reversed, which means little-endian.
      // Anything else marks the file U, sets itmsrc to 8 and stops the step.
      pbf.append(indent_3 + "   hexVal = put(recordLength1, hex8.);" + newLine );
      pbf.append(indent_3 + "   /* determines endian type */" + newLine);
      pbf.append(indent_3 + "   if hexVal eq \"00000104\" then do;" + newLine );
      pbf.append(indent_3 + "      endian = \"B\";" + newLine );
      getSASDebugMessage( pbf , ERROR , "HPOVPATransform.bigEndian.debugging.txt" , "recordID" , "recordStartByte" , "recordLength1" );

      pbf.append(indent_3 + "   end;" + newLine );
      pbf.append(indent_3 + "   else if hexVal eq \"04010000\" then do;"
                 + newLine );
      pbf.append(indent_3 + "      endian = \"L\";" + newLine );
      getSASDebugMessage( pbf , ERROR , "HPOVPATransform.littleEndian.debugging.txt" , "recordID" , "recordStartByte" , "recordLength1" );
      pbf.append(indent_3 + "   end;" + newLine );
      pbf.append(indent_3 + "   else do;" + newLine );
      pbf.append(indent_3 + "      endian = \"U\";" + newLine );
      getSASDebugMessage( pbf , ALWAYS , "HPOVPATransform.endianUndetermined.error.txt" , "recordID" , "recordStartByte" , "recordLength1" );
      getSASSetITMSRC( pbf , 8 );
      pbf.append(indent_3 + "      stop;" + newLine );
      pbf.append(indent_3 + "   end;" + newLine );
      // With the order known, the fixed area is re-read as eight 4-byte integers at offsets 0
      // through 31: ibr4. for little-endian and s370fib4. for big-endian.
      pbf.append(indent_3 + "   if endian eq \"L\" then do;"
                 + newLine );
      pbf.append(indent_3 + "      input @recordStartByte recordLength1 ibr4. recordID ibr4. dateSeconds ibr4."
                 + newLine );
      pbf.append(indent_3 + "         numberofVars ibr4. sizeofFixedArea ibr4. sizeofVariableEntry ibr4." + newLine);
      pbf.append(indent_3 + "         GMTTimeOffset ibr4. daylightSavingsTime ibr4.;" + newLine);
      pbf.append(indent_3 + "   end;" + newLine);
      pbf.append(indent_3 + "   else if endian eq \"B\" then do;"
                 + newLine );
      pbf.append(indent_3 + "      input @recordStartByte recordLength1 s370fib4. recordID s370fib4. dateSeconds s370fib4."
                 + newLine );
      pbf.append( indent_3 + "         numberofVars s370fib4. sizeofFixedArea s370fib4. sizeofVariableEntry s370fib4."
                  + newLine );
      pbf.append(indent_3 + "         GMTTimeOffset s370fib4. daylightSavingsTime s370fib4.;"
                 + newLine );
      pbf.append(indent_3 + "   end;" + newLine);
      // The text fields start after the 32-byte fixed area. systemID takes 40 bytes at +32,
      // collectorVersion 16 at +72, logFileName 72 at +88 and reportTitle 100 at +160, so the last
      // field ends at offset 259. &_charfmt is $char, which keeps leading blanks.
      pbf.append( indent_3 + "   input @recordStartByte+32 systemID & &_charfmt.40."
                  + newLine );
      pbf.append( indent_3 + "         @recordStartByte+32+40 collectorVersion & &_charfmt.16."
                  + newLine );
      pbf.append( indent_3 + "         @recordStartByte+32+40+16 logFileName & &_charfmt.72."
                  + newLine );
      pbf.append( indent_3 + "         @recordStartByte+32+40+16+72 reportTitle & &_charfmt.100."
                  + newLine );
      pbf.append( indent_3 + "   ;" + newLine );
      // scan with the NUL byte as delimiter keeps only the first NUL-separated word, dropping
      // trailing padding. For example, "abc" followed by NUL bytes becomes "abc".
      pbf.append( indent_3 + "   systemID = scan(systemID, 1, \"00\"x);" + newLine );
      pbf.append( indent_3 + "   collectorVersion = scan(collectorVersion, 1, \"00\"x);" + newLine );
      pbf.append( indent_3 + "   logFileName = scan(logFileName, 1, \"00\"x);" + newLine );
      pbf.append( indent_3 + "   reportTitle = scan(reportTitle, 1, \"00\"x);" + newLine );

      pbf.append( indent_3 + "%if &rmloggerlevel >= " + DEBUG + " %then %do;" + newLine );
      pbf.append( indent_3 + "   output " + libref + ".header_1;" + newLine );
      pbf.append( indent_3 + "%end;" + newLine );
   }

   // generate code to read the second header
   private void getSASReadHeader_2( StringBuffer pbf , String libref) {
      String indent_6 = "      ";

      pbf.append(indent_6 + "/* Record id -2 */" + newLine);
      // A sum statement advances the pointer past the title record to the start of the -2 record.
      // Only B and L branches exist because an undetermined order has already stopped the step.
      pbf.append(indent_6 + "recordStartByte + recordLength1;"
                 + newLine);
      pbf.append(indent_6 + "if endian eq \"B\" then do;" + newLine);
      pbf.append(indent_6 + "   input @recordStartByte recordLength2 s370fib4. recordID s370fib4. dateSeconds s370fib4."
                 + newLine);
      pbf.append(indent_6 + "      numberOfVars s370fib4.;" + newLine);
      pbf.append(indent_6 + "end;" + newLine);
      pbf.append(indent_6 + "else if endian eq \"L\" then do;"
                 + newLine);
      pbf.append(indent_6 + "   input @recordStartByte recordLength2 ibr4. recordID ibr4. dateSeconds ibr4. numberOfVars ibr4.;"
                 + newLine);
      pbf.append(indent_6 + "end;" + newLine);
      pbf.append(indent_6 + "select(recordID);" + newLine);
      pbf.append(indent_6 + "   when(-2) do;" + newLine);
      pbf.append(indent_6 + "      attrib metricDesc length=$200;" + newLine);
      pbf.append(indent_6 + "      attrib metricLength length=8;" + newLine);
      pbf.append(indent_6 + "      j=0;" + newLine);
      pbf.append(indent_6 + "      metricCount=0;" + newLine);
      pbf.append(indent_6 + "      zeroCount=0;" + newLine);

      // metrics start after 16 bytes and itemID takes 4 bytes
      pbf.append(indent_6 + "      do i=(recordStartByte + 16) to (recordLength2 + recordStartByte - 1) by 4;" + newLine);
      pbf.append(indent_6 + "         if endian eq 'B' then do;" + newLine);
      pbf.append(indent_6 + "            input @i metricID s370fpib4.;" + newLine);
      pbf.append(indent_6 + "         end;" + newLine);
      pbf.append(indent_6 + "         else if endian eq \"L\" then do;"
                 + newLine);
      pbf.append(indent_6 + "            input @i metricID ibr4.;" + newLine);
      pbf.append(indent_6 + "         end;" + newLine);
      pbf.append(indent_6 + "         metricDesc = put(metricID, hpovpa_itemIDfmt.);"
                 + newLine);
      pbf.append(indent_6 + "         /* starting byte number for the metric */" + newLine);
      pbf.append(indent_6 + "         metricStartByte=i;" + newLine);
      pbf.append(indent_6 + "         /* get metric lengths: "
                 + newLine);
      pbf.append(indent_6 + "          * If a data item requires more then 4 bytes of space, then its"
                 + newLine);
      pbf.append(indent_6 + "          * corresponding item ID field will be zero filled on the left"
                 + newLine);
      pbf.append(indent_6 + "          */"
                 + newLine);
      // A run of zero IDs widens the next non-zero item. For IDs 5, 0, 9, item 5 gets length 4 and
      // item 9 gets 4*(1+1) = 8, so the metric lengths add up to the width of the data area that
      // getSASReadDataRecords walks through.
      pbf.append(indent_6 + "         if metricID eq 0 then do;"
                 + newLine);
      pbf.append(indent_6 + "            zeroCount+1;" + newLine);
      pbf.append(indent_6 + "            metricLength = 0;"
                 + newLine);
      pbf.append(indent_6 + "         end;" + newLine);
      pbf.append(indent_6 + "         else do;"
                 + newLine);
      pbf.append(indent_6 + "            j+1;" + newLine);
      pbf.append(indent_6 + "            metricLength = 4*(zeroCount + 1);"
                 + newLine);
      pbf.append(indent_6 + "            /* reset zeroCount */" + newLine);
      pbf.append(indent_6 + "            zeroCount=0;" + newLine);
      // j counts only the non-zero IDs, so slots 1..j of all four arrays describe the significant
      // metrics in order. j becomes metricCount in the -3 record.
      pbf.append(indent_6 + "            metricLens{j} = metricLength;"
                 + newLine);
      pbf.append(indent_6 + "            metricDescs{j} = metricDesc;"
                 + newLine);
      pbf.append(indent_6 + "            metricIDs{j} = metricID;"
                 + newLine);
      pbf.append(indent_6 + "            /* create temporary arrays storing the starting bytes of meaningful metrics" + newLine);
      pbf.append(indent_6 + "             * and metric descriptions" + newLine);
      pbf.append(indent_6 + "             */" + newLine);
      pbf.append(indent_6 + "            metricStartBytes{j} = metricStartByte;"
                 + newLine);

      pbf.append(indent_6 + "%if &rmloggerlevel >= " + DEBUG + " %then %do;" + newLine );
      // When enabled, one header_2 row is written per significant metric, carrying the current
      // metricID, metricDesc, metricLength and start byte.
      pbf.append( indent_6 + "            output " + libref + ".header_2;" + newLine);
      pbf.append(indent_6 + "%end;" + newLine);

      pbf.append(indent_6 + "         end;" + newLine);
      pbf.append(indent_6 + "      end;" + newLine);
      pbf.append(indent_6 + "   end; /* when(-2) */" + newLine);
      // Any record ID other than -2 in this position is fatal for the whole step.
      pbf.append(indent_6 + "   otherwise do;" + newLine);
      getSASHeaderMissingError( pbf , ALWAYS , "-2" );
      pbf.append(indent_6 + "      stop;" + newLine);
      pbf.append(indent_6 + "   end;" + newLine);
      pbf.append(indent_6 + "end; /* select recordID */" + newLine);
   }

   // generate code to read in the third header
   private void getSASReadHeader_3( StringBuffer pbf , String libref) {
      String indent_6 = "      ";

      pbf.append(indent_6 + "/* Record id -3 */" + newLine);
      // Advances past the -2 record to the -3 record that holds the scale factors.
      pbf.append(indent_6 + "recordStartByte + recordLength2;"
                 + newLine);
      pbf.append(indent_6 + "if endian eq \"B\" then do;" + newLine);
      pbf.append(indent_6 + "   input @recordStartByte recordLength3 s370fib4. recordID s370fib4. dateSeconds s370fib4."
                 + newLine);
      pbf.append(indent_6 + "      numberOfVars s370fib4.;" + newLine);
      pbf.append(indent_6 + "end;" + newLine);
      pbf.append(indent_6 + "else if endian eq \"L\" then do;" + newLine);
      pbf.append(indent_6 + "   input @recordStartByte recordLength3 ibr4. recordID ibr4. dateSeconds ibr4. numberOfVars ibr4.;"
                 + newLine);
      pbf.append(indent_6 + "end;" + newLine);
      pbf.append(indent_6 + "select(recordID);" + newLine);
      pbf.append(indent_6 + "   when(-3) do;" + newLine);
      pbf.append(indent_6 + "      metricCount = j;" + newLine);

      pbf.append(indent_6 + "      do k=1 to metricCount;" + newLine);
      // The scale factor for metric k sits at the same offset within record -3 as its ID within
      // record -2. Because record -3 starts recordLength2 bytes later, adding recordLength2
      // converts one position into the other; an ID at 277 with recordLength2 40 gives a scale
      // factor at 317.
      pbf.append(indent_6 + "         metricStartByte = metricStartBytes{k} + recordLength2;" + newLine);
      pbf.append(indent_6 + "         if endian eq \"B\" then do;" + newLine);
      pbf.append(indent_6 + "            input @metricStartByte scaleFactor s370fib4.;" + newLine);
      pbf.append(indent_6 + "         end;" + newLine);
      pbf.append(indent_6 + "         else if endian eq \"L\" then do;" + newLine);
      pbf.append(indent_6 + "            input @metricStartByte scaleFactor ibr4.;" + newLine);
      pbf.append(indent_6 + "         end;" + newLine);
      pbf.append(indent_6 + "         metricDesc = metricDescs{k};" + newLine);
      pbf.append(indent_6 + "         metricID = metricIDs{k};" + newLine);
      pbf.append(indent_6 + "         /* if scale factor is -1, display warning message */" + newLine);
      // A scale factor of -1 only produces a warning at any logger level; the metric is still kept
      // and later divided by -1.
      pbf.append(indent_6 + "         if scaleFactor eq -1 then do;" + newLine);
      getSASDebugMessage( pbf , 0 ,   "HPOVPATransform.scaleFactor.warning.txt" , "recordID" , "recordStartByte" , "recordLength3" );
      pbf.append( indent_6 + "            put \"" + RB.getString("HPOVPATransform.metricName.warning.txt") + " \" metricDesc;" + newLine );
      pbf.append(indent_6 + "         end;" + newLine);

      pbf.append(indent_6 + "%if &rmloggerlevel >= " + DEBUG + " %then %do;" + newLine );
      pbf.append( indent_6 + "         output " + libref + ".header_3;" + newLine);
      pbf.append(indent_6 + "%end;" + newLine);

      pbf.append(indent_6 + "         /* set metricStartBytes array for the next record */"
                 + newLine);
      // The array now holds positions inside record -3 rather than -2. scaleFactors is read by
      // getSASReadDataRecords, where a value of 0 marks a character metric.
      pbf.append(indent_6 + "         metricStartBytes{k} = metricStartByte;"
                 + newLine);
      pbf.append(indent_6 + "         scaleFactors{k} = scaleFactor;" + newLine);
      pbf.append(indent_6 + "      end;" + newLine);
      pbf.append(indent_6 + "   end; /* when(-3) */" + newLine);
      pbf.append(indent_6 + "   otherwise do;" + newLine);
      getSASHeaderMissingError( pbf , ALWAYS , "-3" );
      pbf.append(indent_6 + "      stop;" + newLine);
      pbf.append(indent_6 + "   end;" + newLine);
      pbf.append(indent_6 + "end; /* select recordID */" + newLine);
      pbf.append(indent_6 + "/* all other records */" + newLine);
      // Moves to the first record after the three headers and reads its fixed fields, so the loop
      // in getSASReadOtherRecords starts with its recordID already known.
      pbf.append(indent_6 + "prevRecordLength = recordLength3;" + newLine);
      pbf.append(indent_6 + "recordStartByte + prevRecordLength;"
                 + newLine);
      pbf.append(indent_6 + "if endian eq \"B\" then do;" + newLine);
      pbf.append(indent_6 + "   input @recordStartByte recordLength s370fib4. recordID s370fib4. dateSeconds s370fib4."
                 + newLine);
      pbf.append(indent_6 + "      numberOfVars s370fib4.;" + newLine);
      pbf.append(indent_6 + "end;" + newLine);
      pbf.append(indent_6 + "else if endian eq \"L\" then do;" + newLine);
      pbf.append(indent_6 + "   input @recordStartByte recordLength ibr4. recordID ibr4. dateSeconds ibr4. numberOfVars ibr4.;"
                 + newLine);
      pbf.append(indent_6 + "end;" + newLine);
   }

   /**
    * Record IDs outside the list get a TRACE-level message and itmsrc 4, but are still decoded
    * afterwards. IDs with no matching table in getAssociatedRecordID fall to the otherwise branch
    * of the per-table select and produce no row.
    */
   private void getSASAlertWrongRecordID( StringBuffer pbf , String libref)
   {
      String indent_15 = "               ";

      pbf.append(indent_15 + "if recordID not in (" + newLine);
      pbf.append(indent_15 + "1, 101, 2, 102, 3, 4, 7, 107, 8, 108, 9, 109, 11, 111, 12, 112, 13, 113, 21" + newLine);
      pbf.append(indent_15 + ") then do;" + newLine);
      getSASDebugMessage( pbf , TRACE , "HPOVPATransform.recordUnknown.warning.txt" , "recordID" , "recordStartByte" , "recordLength" );
      getSASSetITMSRC( pbf , 4 );
      pbf.append(indent_15 + "end;" + newLine);
   }

   private void getSASReadOtherRecords( StringBuffer pbf , String libref ) {
      String indent_6 = "      ";

      // Loops over every record until a header ID -1, -2 or -3 appears. IDs -4, -5, -7, -8 and -9
      // are descriptive headers; everything else goes through the data-record decoder.
      pbf.append(indent_6 + "do while(recordID not in (-1, -2, -3));" + newLine);
      pbf.append(indent_6 + "   select(recordID);" + newLine);

      getSASReadHeaderOthers( pbf , "-4", libref);
      getSASReadHeaderOthers( pbf , "-5", libref);
      getSASReadHeaderOthers( pbf , "-7", libref);
      getSASReadHeaderOthers( pbf , "-8", libref);
      getSASReadHeaderOthers( pbf , "-9", libref);

      pbf.append(indent_6 + "      otherwise do;" + newLine);
      // put data section here
      getSASAlertWrongRecordID( pbf , libref);
      getSASReadDataRecords( pbf );
      // end of otherwise
      pbf.append(indent_6 + "      end; /* otherwise, i.e., data records */"
                 + newLine);

      pbf.append(indent_6 + "   end; /* select */" + newLine);

      // The record's own length is always used to step forward, whichever branch handled it, so
      // unknown records are skipped intact.
      pbf.append(indent_6 + "   prevRecordLength = recordLength;"
                 + newLine);
      pbf.append(indent_6 + "   recordStartByte + prevRecordLength;"
                 + newLine);

      pbf.append(indent_6 + "   if endian eq \"B\" then do;" + newLine);
      // Only length and ID are read here; the other branches re-read dateSeconds and numberOfVars
      // themselves when they need them.
      pbf.append(indent_6 + "      input @recordStartByte recordLength s370fib4. recordID s370fib4.;" + newLine);
      pbf.append(indent_6 + "   end;" + newLine);
      pbf.append(indent_6 + "   else if endian eq \"L\" then do;"
                 + newLine);
      pbf.append(indent_6 + "      input @recordStartByte recordLength ibr4. recordID ibr4.;" + newLine);
      pbf.append(indent_6 + "   end;" + newLine);
      pbf.append(indent_6 + "end; /* do while(record ne -1, -2, -3 */"
                 + newLine);
      // Closes the loop opened in getSASReadHeader_1.
      pbf.append("   end; /* end of do while(recordID eq -1) */\n");
      // return ends this iteration without falling into the endOfFile label; the next iteration
      // reads the next file from infilelist.
      pbf.append("   return;\n");
      // Reached through eof= when an input reads past the end of the current file. On the last
      // file in duplicate mode, last and _eofonly are set to 1 and rmduptmp is included once more,
      // so the included code runs a final time with those flags on.
      pbf.append("   endOfFile:\n");
      pbf.append("   put \"" + RB.getString("HPOVPATransform.inputFileName.note.txt") + " \" rawdata;" + newLine);
      pbf.append( "   %if &cpdupmde = YES %then %do;\n" );
      pbf.append( "   if lastrec then do;\n" );
      pbf.append( "      last = 1;\n" );
      pbf.append( "      _eofonly = 1;\n" );
      pbf.append( "      %include rmduptmp;\n" );
      pbf.append( "   end;\n" );
      pbf.append( "   %end;\n" );
      // Ends the DATA step that begins in getSASOutputDatasets.
      pbf.append("run; /* end of the data step */\n");
   }

   private void getSASReadDataRecords( StringBuffer pbf )
   {
      String indent_15 = "               ";

      pbf.append( indent_15 + "/* data records */" + newLine);
      // The payload follows the 16-byte record header. Up to 1024 bytes go into tempBuffer, and
      // longer payloads go into maxBuffer, which can hold up to 32767 bytes. $varying reads
      // exactly dataLen bytes.
      pbf.append( indent_15 + "dataLen = recordLength - 16;" + newLine);
      pbf.append( indent_15 + "length maxBuffer $ 32767 tempBuffer $ 1024;"
                    + newLine);
      pbf.append( indent_15 + "dataLen = recordLength - 16;" + newLine);

      pbf.append( indent_15 + "if (dataLen>1024) then do;" + newLine);
      pbf.append( indent_15 + "    input @recordStartByte+16 maxBuffer $varying32767. dataLen;"
                    + newLine);
      pbf.append( indent_15 + "    end;" + newLine);
      pbf.append( indent_15 + "else do;" + newLine);
      pbf.append( indent_15 + "   input @recordStartByte+16 tempBuffer $varying1024. dataLen;"
                    + newLine);
      pbf.append( indent_15 + "   end;" + newLine);

      // countLen is a 1-based cursor into the payload, advanced by each metric's length. Lengths
      // 4, 8 and 4 give substrings starting at 1, 5 and 13.
      pbf.append( indent_15 + "countLen=1;" + newLine);
      pbf.append( indent_15 + "attrib scaledMetricValue length=$500.;"
                    + newLine);
      pbf.append( indent_15 + "attrib metricValue length=$500.;"
                    + newLine);
      pbf.append( indent_15 + "attrib tempStr length=$500.;"
                    + newLine);
      pbf.append( indent_15 + "do k=1 to metricCount;" + newLine);
      pbf.append( indent_15 + "   metricLen = metricLens{k};"
                    + newLine);
      pbf.append( indent_15 + "   scaleFactor = scaleFactors{k};"
                    + newLine);
      pbf.append( indent_15 + "   metricID = metricIDs{k};"
                    + newLine);
      pbf.append( indent_15 + "   metricDesc = metricDescs{k};"
                    + newLine);
      // Builds the informat width text: put(8, 8.) gives "       8", left and trim reduce it to
      // "8", and the result is "8.".
      pbf.append( indent_15 + "   infmtLen = trim(left(put(metricLen, 8.))) || '.';"
                    + newLine);
      pbf.append( indent_15 + "   if (dataLen>1024) then do;" + newLine);
      pbf.append( indent_15 + "      tempStr = substr(maxBuffer, countLen, metricLen);"
                    + newLine);
      pbf.append( indent_15 + "      end;" + newLine);
      pbf.append( indent_15 + "   else do;" + newLine);
      pbf.append( indent_15 + "      tempStr = substr(tempBuffer, countLen, metricLen);"
                    + newLine);
      pbf.append( indent_15 + "      end;" + newLine);

      pbf.append( indent_15 + "   /* non-numeric metrics have zero scale factors */"
                    + newLine);
      // A scale factor of 0 means a text metric. Its bytes are read with $charN. and cut at the
      // first NUL byte.
      pbf.append( indent_15 + "   if scaleFactor eq 0 then do;"
                    + newLine);
      pbf.append( indent_15 + "       metricInfmt = \"&_charfmt.\" || infmtLen;"
                    + newLine);
      pbf.append( indent_15 + "       metricValue = inputc(tempStr, metricInfmt);"
                    + newLine);
      pbf.append( indent_15 + "       scaledMetricValue = scan(metricValue, 1, \"00\"x);"
                    + newLine);
      pbf.append( indent_15 + "   end;" + newLine);
      pbf.append( indent_15 + "   else do;" + newLine);
      // $hex8. shows only the first four bytes, so for an 8-byte metric only its first half is
      // compared with the four-blank pattern. A blank value becomes missing.
      pbf.append( indent_15 + "      tempStrx = put(tempStr, $hex8.);" + newLine);
      pbf.append( indent_15 + "      if tempStrx =\"&_4blank\" then do;" + newLine);
      pbf.append( indent_15 + "         metricValue = .;" + newLine);
      pbf.append( indent_15 + "         scaledMetricValue = .;" + newLine);
      pbf.append( indent_15 + "      end;" + newLine);
      pbf.append( indent_15 + "      else do;" + newLine);
      // The integer informat is chosen at run time from the file's byte order plus the width, such
      // as s370fib8. or ibr4., and applied with inputn.
      pbf.append( indent_15 + "         if endian eq \"B\" then do;"
                    + newLine);
      pbf.append( indent_15 + "            metricInfmt = \"s370fib\" || infmtLen;"
                    + newLine);
      pbf.append( indent_15 + "         end;" + newLine);
      pbf
                    .append( indent_15 + "         else if endian eq \"L\" then do;"
                                 + newLine);
      pbf.append( indent_15 + "            metricInfmt = \"ibr\" || infmtLen;"
                    + newLine);
      pbf.append( indent_15 + "         end;" + newLine);
      pbf
                    .append( indent_15 + "         metricValue = inputn(tempStr, metricInfmt);"
                                 + newLine);
      pbf.append( indent_15 + "         /* apply scale factor */"
                    + newLine);
      // The scaled value is stored as BEST12. text. A raw 1234 with scale factor 100 becomes
      // "12.34", and the numeric columns convert it back.
      pbf
                    .append( indent_15 + "         scaledMetricValue = put(metricValue / scaleFactor, BEST12.);"
                                 + newLine);
      pbf.append( indent_15 + "      end;"
                    + newLine);
      pbf.append( indent_15 + "   end;" + newLine);

      pbf.append( indent_15 + "   countLen + metricLen;" + newLine + newLine );

      pbf.append( indent_15 + "   /* compute tempDate, tempTime, tempDur for DATETIME and DURATION */" + newLine );
      pbf.append( indent_15 + "   metricDescUP = upcase(metricDesc);" + newLine );
      // tempDur is the interval divided by 60, which DURATION later uses as minutes in HMS(0,
      // tempDur, 0). An interval of 300 gives 5, and HMS(0,5,0) is 300 seconds.
      pbf.append( indent_15 + "   if metricDescUP eq \"INTERVAL\" then do;"
                    + newLine);
      pbf.append( indent_15 + "      tempDur = scaledMetricValue /60;" + newLine);
      pbf.append( indent_15 + "   end;" + newLine);
      pbf.append( indent_15 + "   else if metricDescUP eq \"TIME\" then do;"
                    + newLine);
      // The time is packed one field per byte, from high to low: hour, minute, second and
      // hundredths. For example, 14*16777216 + 30*65536 + 5*256 + 25 gives HMS(14, 30, 5.25).
      pbf
                    .append( indent_15 + "      tempTime = HMS(FLOOR(metricValue/(65536*256)),"
                                 + newLine);
      pbf.append( indent_15 + "         MOD(FLOOR(metricValue/65536),256)," + newLine);
      pbf
                    .append( indent_15 + "         MOD(FLOOR(metricValue/256),256) + MOD(metricValue,256)/100 );"
                                 + newLine);
      pbf.append( indent_15 + "   end;" + newLine);
      pbf.append( indent_15 + "   else if metricDescUP eq \"DATE\" then do;"
                    + newLine);
      // The date is packed as a year in the bits above the low nine, with the day of year in the
      // low nine bits. A value y*512+d becomes DATEJUL(mod(y,100)*1000 + d).
      pbf
                    .append( indent_15 + "      tempDate = DATEJUL(MOD(FLOOR(metricValue/512),100)*1000 + MOD(metricValue,512));"
                                 + newLine);
      pbf.append( indent_15 + "   end;" + newLine);
      // Dispatches each metric to the when block of the table whose record ID matches, as
      // generated by getSASWriteoutRawData.
      pbf.append( indent_15 + "   select(recordID);" + newLine);

      getSASWriteoutRawData( pbf );

      pbf.append( indent_15 + "      otherwise;" + newLine);
      pbf.append( indent_15 + "   end; /* select recordID */" + newLine);
      pbf.append( indent_15 + "end; /* do k */" + newLine);
      // Runs after all metrics of one record so that temp values and column values from one record
      // never carry into the next.
      getSASInitializeVariables( pbf );
   }

   // write out raw data tables
   private void getSASWriteoutRawData( StringBuffer pbf )
   {
      Object tableObj = null;
      Object columnObj = null;
      boolean issuedOtherwise = false;

      for(Iterator i1 = this.getTargetTables().iterator() ; i1.hasNext();)
      {
         tableObj = i1.next();
         if(tableObj instanceof StagedTable) {
            try
            {
               String tableName = ((StagedTable)tableObj).getSASTableName();
               String libref = ((StagedTable)tableObj).getSASLibref();
               String recordID = getAssociatedRecordID(tableName);
               String indent_21 = "                     ";
               pbf.append( indent_21 + "when (" + recordID + ") do;" + newLine );
               Iterator i2 = ((StagedTable)tableObj).getITMSColumns().iterator();
               String externalName = null;
               String extraColumns = null;

               pbf.append( indent_21 + "   Select (metricDesc);" + newLine );
               String OSLine = "";
               String machineLine = "";
               String durationLine = "";
               String DTLine = "";

               while( i2.hasNext() )
               {
                  columnObj = i2.next();
                  externalName  = ((ITMSColumn)columnObj).getExternalNames();
                  String colName = ((ITMSColumn)columnObj).getSASColumnName();
                  String colInfmt = ((ITMSColumn)columnObj).getSASInformat();
                  // Columns without an informat are read with BEST12.
                  if( colInfmt.length() == 0 ) {
                     colInfmt = "BEST12.";
                  }
                  String colFmt = ((ITMSColumn)columnObj).getSASFormat();

                  // The four special columns are filled from header values or temp variables
                  // rather than from a metric, so they get no when branch and their assignments
                  // are kept for after the select.
                  if( colName.equalsIgnoreCase("MACHINE") )
                  {
                     machineLine = "MACHINE = systemID;";
                  }
                  else if( colName.equalsIgnoreCase("DURATION") )
                  {
                     durationLine = "DURATION = HMS(0, tempDur, 0);";
                  }
                  else if( colName.equalsIgnoreCase("OS") )
                  {
                     // The collector version text decides OS: the word SCOPE/NT gives NT, SCOPE/UX
                     // gives UNIX, and anything else gives an empty value.
                     OSLine = "if indexw(collectorVersion, \"SCOPE/NT\")>0 then OS = upcase(\"NT\");" + newLine +
                              "else if indexw(collectorVersion, \"SCOPE/UX\")>0 then OS = upcase(\"UNIX\");" + newLine +
                              "else OS = \"\";";
                  }
                  else if( colName.equalsIgnoreCase("DATETIME") )
                  {
                     DTLine = "DATETIME = DHMS( tempDate, HOUR(tempTime), MINUTE(tempTime), SECOND(tempTime));";
                  }
                  else
                  {
                     if( externalName != null && externalName.length() != 0 )
                     {
                        pbf.append( indent_21 + "      when(\"" + externalName + "\") do;" + newLine );
                        issuedOtherwise = true;
                        // Character columns take the scaled text as-is. Numeric columns with a
                        // PERCENT format are divided by 100, so 45 is stored as 0.45 and displays
                        // as 45%. Other numerics use input with ??, which turns unreadable text
                        // into a missing value without log notes.
                        if( ((ITMSColumn)columnObj).getSASColumnType().equalsIgnoreCase("C") )
                        {
                           pbf.append( indent_21 + "         " + colName + " = scaledMetricValue;" + newLine );
                        }
                        else if( ((ITMSColumn)columnObj).getSASColumnType().equalsIgnoreCase("N") )
                        {
                           if( colFmt.toUpperCase().indexOf("PERCENT") > -1 )
                           {
                              pbf.append( indent_21 + "         /* adjust for PERCENTw.d format */" + newLine );
                              pbf.append( indent_21 + "         " + colName + " = scaledMetricValue / 100;" + newLine );
                           }
                           else
                           {
                              pbf.append( indent_21 + "         " + colName + " = input(scaledMetricValue, ?? " + colInfmt + ");" + newLine );
                           }
                        }
                        pbf.append( indent_21 + "      end;" + newLine );
                     }
                  }
               }

               // create otherwise clause
               if( issuedOtherwise == true )
               {
                  pbf.append( indent_21 + "      otherwise;" + newLine );
               }
               // The derived-column assignments follow the metric select and run for every metric.
               // An empty line variable leaves only indentation, and a column not present in this
               // table emits no assignment.
               extraColumns = indent_21 + "   end; /* select (metricDesc) */" + newLine +
                         indent_21 + "   " + DTLine + newLine +
                         indent_21 + "   " + durationLine + newLine +
                         indent_21 + "   " + machineLine + newLine +
                         indent_21 + "   " + OSLine + newLine;
               pbf.append( extraColumns );

               // Only after the record's last metric are all its columns set, so the comparison,
               // duplicate check, RMSETFTR and output happen once per record. A row is skipped
               // when _cpdel is true and force mode is off, and also when datetime is missing.
               pbf.append( indent_21 + "   if k = metricCount then do;" + newLine );
                  // call RMCMPCOL
                  getSASCallRMCMPCOL( pbf , tableName );
                  // duplicate checking
                  getSASDuplicateChecking( pbf );

                  // call RMSETFTR
                  getSASCallRMSETFTR( pbf );

                  pbf.append( indent_21 + "      if not(_cpdel and \"&CPDUPFRC\" ne \"YES\") then do;" + newLine);
                  pbf.append( indent_21 + "         if missing(datetime) eq 0 then output " + libref.trim() + "." + tableName + ";" + newLine );
                  pbf.append( indent_21 + "      end;" + newLine );
               pbf.append( indent_21 + "   end;" + newLine );
               pbf.append( indent_21 + "end; /* when */" + newLine );
            } // end of try section
            catch( MdException e )
            {
               // A metadata failure drops this table's code and generation continues with the next
               // table.
               e.printStackTrace();
            }
         } // end of if
         else
         {
            displayNonStagedTableWarning( pbf );
         }
      } // for
   }

   private void displayNonStagedTableWarning( StringBuffer pbf )
   {
      String nonStagedTableWarning = RB.getString("HPOVPATransform.nonStageTable.warning.txt");

      // The warning goes to standard output, not into the generated SAS code.
      System.out.println(nonStagedTableWarning);
   }

   // set SAS code for checking duplicate data
   private void getSASDuplicateChecking( StringBuffer pbf )
   {
      // The %global and %let statements run once while the DATA step is compiled. The included
      // rmduptmp source becomes DATA-step code that executes for every record reaching this point.
      pbf.append("%if &cpdupmde = YES %then %do;" + newLine);
      pbf.append("    /* assign macro variables needed by RMDUPCHK macro */" + newLine );
      pbf.append("    %global cphpsrc;" + newLine);
      pbf.append("    %let cphpsrc = HPA;" + newLine);
      pbf.append("    %global cpopsys;" + newLine);
      pbf.append("    %let cpopsys = &rmopsys;" + newLine);
      pbf.append("    %global cp_nmsg;" + newLine);
      pbf.append("    %let cp_nmsg = &loggerlevel;" + newLine);
      pbf.append("    %include rmduptmp;" + newLine);
      pbf.append("%end;" + newLine);
   }

   // generate code to reset the temp variables and assign null values to all the columns
   private void getSASInitializeVariables( StringBuffer pbf ) {
      Object tableObj = null;
      Object columnObj = null;
      String indent_15 = "               ";

      pbf.append(indent_15 + "/* reinitiate variable */" + newLine);
      pbf.append(indent_15 + "tempDate = .;" + newLine);
      pbf.append(indent_15 + "tempTime = .;" + newLine);
      pbf.append(indent_15 + "tempDur = .;" + newLine);

      for(Iterator iterator = getTargetTables().iterator() ; iterator.hasNext();) {
         tableObj = iterator.next();
         if(tableObj instanceof StagedTable) {
            int i = 0;
            String sName = null;
            String sType = null;
            ArrayList alChars = new ArrayList();
            ArrayList alNumerics = new ArrayList();

            // bifurcate character and numeric columns
            for(Iterator columnIterator = ((StagedTable)tableObj).getITMSColumns().iterator(); columnIterator.hasNext();) {
               i++;
               columnObj = (ITMSColumn)columnIterator.next();

               sName = ((ITMSColumn)columnObj).getSASColumnName();
               sType = ((ITMSColumn)columnObj).getSASColumnType();
               if( sType.equalsIgnoreCase("C") ) {
                  alChars.add(sName);
               } else if( sType.equalsIgnoreCase("N") ) {
                  alNumerics.add(sName);
               }
            } // end of internal for loop

            int arraySize = alChars.size();

            // assign char columns to ""
            for( int index = 0; index < arraySize; index++ )
            {
               String item = alChars.get(index).toString();
               pbf.append(indent_15 + item + " = \"\";" + newLine);
            }

            // assign numberic columns to null
            arraySize = alNumerics.size();

            for( int index = 0; index < arraySize; index++ )
            {
               String item = alNumerics.get(index).toString();
               pbf.append(indent_15 + item + " = .;" + newLine);
            }
         }
      } //end of external for loop
   }

   /**
    * Maps a staged table name, compared case-insensitively, to the record ID whose metrics fill
    * it. Any name not listed returns null.
    */
   private String getAssociatedRecordID( String tableName )
   {
      String ID = null;

      if( tableName.equalsIgnoreCase("PCSGLB") )
      {
         ID = "1";
      }
      else if( tableName.equalsIgnoreCase("PCSAPP") )
      {
         ID = "2";
      }
      else if( tableName.equalsIgnoreCase("PCSPRO") )
      {
         ID = "3";
      }
      else if( tableName.equalsIgnoreCase("PCSDSK") )
      {
         ID = "7";
      }
      else if( tableName.equalsIgnoreCase("PCSLVL") )
      {
         ID = "8";
      }
      else if( tableName.equalsIgnoreCase("PCSFS") )
      {
         ID = "9";
      }
      else if( tableName.equalsIgnoreCase("PCSNET") )
      {
         ID = "11";
      }
      else if( tableName.equalsIgnoreCase("PCSTRN") )
      {
         ID = "12";
      }
      else if( tableName.equalsIgnoreCase("PCSCPU") )
      {
         ID = "13";
      }
      else if( tableName.equalsIgnoreCase("PCSLS") )
      {
         ID = "21";
      }

      return ID;
   }


   // generate code to read in other headers
   private void getSASReadHeaderOthers( StringBuffer pbf , String recordID, String libref) {
      String format = null;
      if( recordID.equals("-4") )
      {
         format = "applicationName &_charfmt.20.";
      }
      else if( recordID.equals("-5") )
      {
         format = "transactionName &_charfmt.60.";
      }
      else if( recordID.equals("-7") )
      {
         format = "diskDeviceName &_charfmt.20.";
      }
      else if( recordID.equals("-8") )
      {
         format = "logicalVolumeName &_charfmt.20.";
      }
      else if( recordID.equals("-9") )
      {
         format = "netifName &_charfmt.20.";
      }

      String indent_12 = "            ";

      pbf.append(indent_12 + "when(" + recordID + ") do;" + newLine);
      pbf.append(indent_12 + "   if endian eq \"B\" then do;" + newLine);
      pbf.append(indent_12 + "      input @recordStartByte+8 dateSeconds s370fib4. numberOfVars s370fib4.;"
                 + newLine);
      pbf.append(indent_12 + "   end;" + newLine);
      pbf.append(indent_12 + "   else if endian eq \"L\" then do;"
                 + newLine);
      pbf.append(indent_12 + "      input @recordStartByte+8 dateSeconds ibr4. numberOfVars ibr4.;"
                 + newLine);
      pbf.append(indent_12 + "   end;" + newLine);

      pbf.append(indent_12 + "   input " + format + ";" + newLine);
      pbf.append(indent_12 + "%if &rmloggerlevel >= " + DEBUG + " %then %do;" + newLine );
      // Dropping the minus sign turns "-4" into header_4, which matches the data set names
      // declared in getSASOutputDatasets.
      pbf.append(indent_12 + "   output " + libref + ".header_" + recordID.substring(1) + ";" + newLine);
      pbf.append(indent_12 + "%end;" + newLine );
      pbf.append(indent_12 + "end;" + newLine);
   }

   /**
    * Returns the libref of the first staged table whose libref is non-empty and not WORK.
    * Otherwise the result is WORK; tables that throw MdException are skipped.
    */
   private String getHeaderLibref()
   {
      String libref = null;
      Object tableObj = null;

      for( Iterator i1 = getTargetTables().iterator() ; i1.hasNext(); )
      {
         tableObj = i1.next();
         if( tableObj instanceof StagedTable)
         {
            try
            {
               libref = ((StagedTable)tableObj).getSASLibref();
               if( libref.length() > 0 && !libref.equalsIgnoreCase("WORK") )
               {
                  return libref;
               }
               else
               {
                  libref = null;
               }
            }
            catch( MdException e )
            {
               e.printStackTrace();
            }

            // return libref if not null either
            if( libref != null && libref.length() > 0 )
               return libref;
         }
      }

      if( libref == null || libref.length() == 0 )
         libref = "WORK";

      return libref;
   }

   /**
    * Writes one "libref.table(keep=columns index)" entry per staged table into the DATA
    * statement's list. Non-staged tables only trigger a warning on standard output.
    */
   private void getSASStagedTables( StringBuffer pbf )
   {
      Object tableObj = null;

      for( Iterator iterator = this.getTargetTables().iterator(); iterator.hasNext(); )
      {
         tableObj = iterator.next();
         if(( tableObj instanceof StagedTable ))
         {
            String lref = null;
            String tableName = null;
            String indexString = null;

            try
            {
               lref = ((StagedTable)tableObj).getSASLibref();
               tableName = ((StagedTable)tableObj).getSASTableName();
               pbf.append( "   " + lref + "." + tableName + "(keep=" + newLine);

               // generate columnList
               ((StagedTable)tableObj).generateColumnList( pbf );

               indexString = ((StagedTable)tableObj).generateIndex();
               pbf.append( indexString + ")" + newLine );
            }
            catch( MdException e )
            {
               e.printStackTrace();
            }
         }
         else
         {
            displayNonStagedTableWarning( pbf );
         }
      }
   }

   /**
    * Derives three YES/NO flags from &dupmode, compared case-insensitively. DISCARD, FORCE or
    * TERMINATE turns duplicate mode on, FORCE also sets cpdupfrc and TERMINATE also sets cpduptrm.
    * For dupmode=force the result is cpdupmde=YES, cpdupfrc=YES, cpduptrm=NO, followed by the
    * force note.
    */
   protected void getSASSetDupModeFlags( StringBuffer pbf )
   {
      pbf.append( "/* verify input filtering, duplicate checking mode */" + newLine );
      pbf.append( "%global cpdupmde;" + newLine );
      pbf.append( "%global cpdupfrc;" + newLine );
      pbf.append( "%global cpduptrm;" + newLine + newLine );

      pbf.append( "%if %upcase(&dupmode)=DISCARD or %upcase(&dupmode)=FORCE or %upcase(&dupmode)=TERMINATE" + newLine );
      pbf.append( "   %then %let cpdupmde=YES;" + newLine );
      pbf.append( "   %else %let cpdupmde=NO;" + newLine + newLine );

      pbf.append( "%if %upcase(&dupmode)=FORCE %then %let cpdupfrc=YES;" + newLine );
      pbf.append( "   %else %let cpdupfrc=NO;" + newLine + newLine );

      pbf.append( "%if %upcase(&dupmode)=TERMINATE %then %let cpduptrm=YES;" + newLine );
      pbf.append( "   %else %let cpduptrm=NO;" + newLine + newLine );

      // The %else chain prints one note only, checking in the order terminate, force, discard;
      // with duplicate mode off nothing is printed.
      pbf.append( "%if &cpduptrm = YES %then" + newLine );
      pbf.append( "   %put " + RB.getString("HPOVPATransform.inputFilterTerminate.note.txt") + ";" + newLine );
      pbf.append( "%else %if &cpdupfrc = YES %then" + newLine );
      pbf.append( "   %put " + RB.getString("HPOVPATransform.inputFilterForce.note.txt") + ";" + newLine );
      pbf.append( "%else %if &cpdupmde = YES %then" + newLine );
      pbf.append( "   %put " + RB.getString("HPOVPATransform.inputFilterDiscard.note.txt") + ";" + newLine );
      pbf.append( newLine );
   }

   private void getSASCallRMDUPINT( StringBuffer pbf )
   {
      pbf.append( "/* invoke RMDUPINT macro */" + newLine );
      pbf.append( "%RMDUPINT;" + newLine );
   }

   // code to call RMCMPCOL
   private void getSASCallRMCMPCOL( StringBuffer pbf , String tableName )
   {
      pbf.append( "/* invoke RMCMPCOL macro */" + newLine );
      // Emitted inside each table's when block with that table's name, and with genattrib set to
      // N.
      pbf.append( "%RMCMPCOL(table=" + tableName + ", genattrib = N);" + newLine );
   }

   private void getSASCallRMSETFTR( StringBuffer pbf )
   {
      pbf.append( "/* invoke RMSETFTR macro */" + newLine );
      // Runs once per output-ready record, after the duplicate check and before the output
      // decision.
      pbf.append( "%RMSETFTR;" + newLine );
   }

   // call RMFUTURE macro to process the future data
   private void getSASProcessFutureData( StringBuffer pbf )
   {
      Object tableObj = null;

      for( Iterator iterator = getTargetTables().iterator() ; iterator.hasNext(); )
      {
         tableObj = iterator.next();
         if(tableObj instanceof StagedTable) {
            try
            {
               String libref = ((StagedTable)tableObj).getSASLibref();
               String tableName = ((StagedTable)tableObj).getSASTableName();
               String table = libref + "." + tableName;
               int compressValue = ((StagedTable)tableObj).getIsCompressed();
               String indexString = ((StagedTable)tableObj).generateIndex();
               String compressBoolean = null;
               // 0 maps to NO. 1 and any other value, such as 2, map to YES.
               switch( compressValue )
               {
                  case 0:
                     compressBoolean = "NO";
                     break;
                  case 1:
                     compressBoolean = "YES";
                     break;
                  default:
                     compressBoolean = "YES";
               }
               pbf.append( newLine );
               pbf.append( "/* inovke RMFUTURE macro for processing future data */" + newLine );
               pbf.append( "%RMFUTURE(stagedTable= " + table + ", isCompressed= " + compressBoolean + ", indexString= " + indexString + ");" + newLine );
               pbf.append( newLine );
            }
            catch( MdException e )
            {
               e.printStackTrace();
            }
         }
         else
         {
            displayNonStagedTableWarning( pbf );
         }
      }
   }
}
