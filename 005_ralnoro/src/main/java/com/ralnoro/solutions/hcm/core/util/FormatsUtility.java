/*
 * Turns JDBC result sets and single values into display strings, using table and column metadata
 * from DataDictionaryService and cached or newly built format objects. Both getFormattedTableModel
 * overloads read the metadata, copy each visible column's trimmed string values into a
 * row-by-column array, and then call formatColumn for each column whose table and column both
 * enable formatting and which has a non-empty format name. formatColumn, format and formatValue
 * share one lookup order: the exact format name in the HCM_FORMAT cache, then that name with
 * digits and punctuation stripped, then a SASFormat instance applied by column type. Date values
 * go through formatDateValue, which parses the configured database date pattern and renders the
 * result as a SAS date. Result sets must be scrollable, because the row count comes from moving to
 * the last row and back.
 */
package com.ralnoro.solutions.hcm.core.util;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.common.formats.HCMFormat;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.format.SASDateTimeFormat;
import com.ralnoro.solutions.hcm.core.format.SASFormat;
import com.ralnoro.solutions.hcm.core.i18n.RB;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel;
import com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 *
 * This utility class is used for fetching some information to format the resultsets
 *
 */

public class FormatsUtility {
	
	private static final LoggerInterface logger=HcmCoreUtil.getLogger(FormatsUtility.class) ;

    public static final char CHARACTER_FORMAT_START='$';


    

    /**
     * Method which formats & returns the contents of resultset into a HcmDefaultTableModel.
     * The table name is used to obtain necessary format information for table and column levels.
     * @param sci - session context
     * @param rs - ResultSet
     * @param datasourceName - non null string (dataSource table name)
     * @return the formatted DefaultTableModel
     */
    public static DefaultTableModel getFormattedTableModel(SessionContextInterface sci,ResultSet rs, String datasourceName) throws HCMCoreException, HCMConfigurationException
    {
		// Working copy of the data source name, which may be cut down to the bare table name
		// below.
		String iDataSourceName = datasourceName;
        // The debug flag is read once, so later debug calls do not build message strings when
        // debug logging is off.
        boolean debugOn = logger.isDebugEnabled();
        if(debugOn)
            logger.debug("Entered the formatsutility.getFormattedTableModel(), for datasourcename:" + iDataSourceName);
        // A prefix is stripped only when the dot comes after the first character: HR.EMPLOYEE
        // becomes EMPLOYEE, while .EMPLOYEE is left as it is.
        if (iDataSourceName.indexOf('.')>0){
            // we are iterested in having only the table name
            iDataSourceName = iDataSourceName.substring(iDataSourceName.indexOf('.')+1, iDataSourceName.length());
        }
        int colCount = 0;
        int rowCount = 0;
        ResultSetMetaData md;
        try
        {
            md = rs.getMetaData();
            colCount = md.getColumnCount();
            if(debugOn)
                logger.debug("colCount:" + colCount);
            // Counts rows by moving to the last row, whose 1-based number getRow returns; an empty
            // result gives 0. A forward-only cursor makes last() throw, and that SQLException is
            // wrapped below.
            rs.last();
            rowCount = rs.getRow();
            if(debugOn)
                logger.debug("rs.getRow gives rowCount:" + rowCount);
            // Without this rewind the rs.next() loop below would start past the last row and read
            // nothing.
            rs.beforeFirst();  //go back one position before first so that we can start reading.
        }
        catch(SQLException e)
        {
            HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @ConnectionService.getFormattedTableModel()", e);
            throw hcmCoreEx;
        }
        // get the table-level information
        Map<String, TableMetaBean> tableInfo = DataDictionaryService.getTableMetadata(iDataSourceName);
        // Table metadata is keyed by the upper-cased table name. A missing entry stops the call
        // with a configuration error instead of returning unformatted data.
        TableMetaBean tableMD = tableInfo.get(iDataSourceName.toUpperCase());
        if(tableMD==null){
            // table not configured.
            throw new HCMConfigurationException(RB.formatString("EmployeeProfile.configerror.TableNotDefined.txt", iDataSourceName));
        }
        List<String> headersList = new ArrayList<String>();
        List<String> infoNamesList = new ArrayList<String>();
        // array for storing iterated column level meta data.
        ColMetaBean[] columnMD = new ColMetaBean[colCount];
        // Filled compactly, so slot i describes column i of the data array and of headersList.
        // When columns are hidden, the trailing slots stay null.
        ColMetaBean[] unhiddenColumnMD = new ColMetaBean[colCount];
        //get the column-level information
        int counter = 0;
        // Next free slot in unhiddenColumnMD, which equals the number of visible columns seen so
        // far.
        int unHiddenColumnCounter = 0;
        String col = null;
        for(int i=0; i<colCount; ++i)
        {
            try
            {
                counter = i + 1;
                // JDBC column indexes are 1-based. The label is used when the driver reports a
                // blank column name.
                col = md.getColumnName(counter);
                if(col==null || (col.trim().equals("")))
                    col = md.getColumnLabel(counter);
                // Every result column must be defined in the data dictionary for this table; one
                // unknown column aborts the whole call.
                columnMD[i] = DataDictionaryService.getColumnMetaData(iDataSourceName, col);
                if(columnMD[i] == null){
                    // column not configured.
                    throw new HCMConfigurationException(RB.formatString("EmployeeProfile.configerror.ColumnNotDefined.txt", col, iDataSourceName));
                }
                // Hidden columns are left out of the headers, the names and the data; their values
                // stay in rs but are never read.
                if (!columnMD[i].isIshidden()){
                    // The header shows the dictionary label, while infoNamesList keeps the
                    // upper-cased column name used to read values by name.
                    headersList.add(columnMD[i].getLabel());
                    infoNamesList.add(col.toUpperCase());
                    unhiddenColumnMD[unHiddenColumnCounter] = columnMD[i];
                    ++unHiddenColumnCounter;
                } else{
                    if(debugOn)
                        logger.debug("Not adding to unhidden column :" + col);
                }
            }
            catch(SQLException e)
            {
                //TODO: consider throwing unMapped exception or something of that nature.
                HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @FormatUtility.getFormattedTableModel()", e);
                throw hcmCoreEx;
            }
        }
        // recompute colCount from headersList
        colCount = headersList.size(); // col count is reused.
        // Sized from the row count measured earlier and the visible column count. For example, 3
        // rows with 5 columns, 2 of them hidden, give a 3x3 array.
        Object[][] data = new Object[rowCount][colCount];    // data is the 2D String array
        int rowPointer = 0;
        try
        {
            while (rs.next())
            {
                int colPointer = 0;
                Iterator<String> iter = infoNamesList.iterator();
                while(iter.hasNext()){
                    String retrievedColumnName = iter.next();
                    // Values are read by column name rather than position, so hidden columns in
                    // between need no offset tracking. SQL NULL stays null; other values are
                    // trimmed.
                    String dataElement = rs.getString(retrievedColumnName);
                    if(null!=dataElement){
                        dataElement = dataElement.trim();
                    }
                    data[rowPointer][colPointer] = dataElement;
                    colPointer++;
                }// end looping thru headers
                // now go to next row
                ++rowPointer;
            } // end while(rs.next())
        }
        catch(SQLException e)
        {
            HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @FormatUtility.getFormattedTableModel()", e);
            throw hcmCoreEx;
        }
        // Now that we have the data, apply the formats.
        if(debugOn)
            logger.debug("Applying formats per column");
        // i indexes data columns and lines up with unhiddenColumnMD. A column is formatted only if
        // the table flag, the column flag and a non-empty format name are all present; otherwise
        // it keeps the raw trimmed strings.
        for(int i=0; i<colCount; ++i)
        { 
            // if format information for this column is not there, no need to format it
            if (tableMD.getUseFormat() && unhiddenColumnMD[i].getUseFormat() && unhiddenColumnMD[i].getFormat()!=null && !"".equals(unhiddenColumnMD[i].getFormat())){
                if(debugOn)
                    logger.debug("Formatting for column:"+unhiddenColumnMD[i].getName());
                // rowCount is passed so that formatColumn rewrites every row of column i in place.
                formatColumn(data, unhiddenColumnMD[i], i, rowCount);
            }
        }
        // convert headersList into columnNames and infoNames arrays
        String[] headers=new String[headersList.size()];
        // toArray fills and returns the presized array.
        headers=headersList.toArray(headers);
        //infoNames are actually the columnnames
        String[] infoNames=new String[infoNamesList.size()];
        infoNames=infoNamesList.toArray(infoNames);
        // Each row array becomes its own inner Vector, giving the vector-of-rows layout that table
        // models use.
        Vector<Object> dataVector = convertToVector(data);
        Vector<Object> infoNamesVector = convertToVector(infoNames);
        // Column identifiers are the upper-cased column names, and headers carries the dictionary
        // labels for display.
        HcmDefaultTableModel tableModel=new HcmDefaultTableModel(dataVector,infoNamesVector,headers, sci);
        return tableModel;
    }


    /**
     * Same pipeline without a session context and without labels: the returned model names its
     * columns only by upper-cased column names.
     */
    public static DefaultTableModel getFormattedTableModel(ResultSet rs, String datasourceName) throws HCMCoreException, HCMConfigurationException
    {
		String iDataSourceName = datasourceName;
        boolean debugOn = logger.isDebugEnabled();
        if(debugOn)
            logger.debug("Entered the formatsutility.getFormattedTableModel(), for datasourcename:" + iDataSourceName);
        if (iDataSourceName.indexOf('.')>0){
            // we are iterested in having only the table name
            iDataSourceName = iDataSourceName.substring(iDataSourceName.indexOf('.')+1, iDataSourceName.length());
        }
        int colCount = 0;
        int rowCount = 0;
        ResultSetMetaData md;
        try
        {
            md = rs.getMetaData();
            colCount = md.getColumnCount();
            if(debugOn)
                logger.debug("colCount:" + colCount);
            rs.last();
            rowCount = rs.getRow();
            if(debugOn)
                logger.debug("rs.getRow gives rowCount:" + rowCount);
            rs.beforeFirst();  //go back one position before first so that we can start reading.
        }
        catch(SQLException e)
        {
            HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @ConnectionService.getFormattedTableModel()", e);
            throw hcmCoreEx;
        }
        // get the table-level information
        Map<String, TableMetaBean> tableInfo = DataDictionaryService.getTableMetadata(iDataSourceName);
        TableMetaBean tableMD = tableInfo.get(iDataSourceName.toUpperCase());
        if(tableMD==null){
            // table not configured.
            throw new HCMConfigurationException(RB.formatString("EmployeeProfile.configerror.TableNotDefined.txt", iDataSourceName));
        }
        List<String> infoNamesList = new ArrayList<String>();
        // array for storing iterated column level meta data.
        ColMetaBean[] columnMD = new ColMetaBean[colCount];
        ColMetaBean[] unhiddenColumnMD = new ColMetaBean[colCount];
        //get the column-level information
        int counter = 0;
        String col = null;
        for(int i=0; i<colCount; ++i)
        {
            try
            {
                counter = i + 1;
                col = md.getColumnName(counter);
                if(col==null || (col.trim().equals("")))
                    col = md.getColumnLabel(counter);
                columnMD[i] = DataDictionaryService.getColumnMetaData(iDataSourceName, col);
                if(columnMD[i] == null){
                    // column not configured.
                    throw new HCMConfigurationException(RB.formatString("EmployeeProfile.configerror.ColumnNotDefined.txt", col, iDataSourceName));
                }
                if (!columnMD[i].isIshidden()){
                    // The list size before the add is the next compact slot, which keeps
                    // unhiddenColumnMD aligned with the data columns as in the other overload.
                    unhiddenColumnMD[infoNamesList.size()] = columnMD[i];
                    infoNamesList.add(col.toUpperCase());
                } else{
                    if(debugOn)
                        logger.debug("Not adding to table column :" + col);
                }
            }
            catch(SQLException e)
            {
                //TODO: consider throwing unMapped exception or something of that nature.
                HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @FormatUtility.getFormattedTableModel()", e);
                throw hcmCoreEx;
            }
        }
        // recompute colCount from infoNamesList
        colCount = infoNamesList.size(); // col count is reused.
        Object[][] data = new Object[rowCount][colCount];    // data is the 2D String array
        int rowPointer = 0;
        try
        {
            while (rs.next())
            {
                int colPointer = 0;
                Iterator<String> iter = infoNamesList.iterator();
                while(iter.hasNext()){
                    String retrievedColumnName = iter.next();
                    String dataElement = rs.getString(retrievedColumnName);
                    if(null!=dataElement){
                        dataElement = dataElement.trim();
                    }
                    data[rowPointer][colPointer] = dataElement;
                    colPointer++;
                }// end looping thru headers
                // now go to next row
                ++rowPointer;
            } // end while(rs.next())
        }
        catch(SQLException e)
        {
            HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @FormatUtility.getFormattedTableModel()", e);
            throw hcmCoreEx;
        }
        // Now that we have the data, apply the formats.
        if(debugOn)
            logger.debug("Applying formats per column");
        for(int i=0; i<colCount; ++i)
        {
            // if format information for this column is not there, no need to format it
            if (tableMD.getUseFormat() && unhiddenColumnMD[i].getUseFormat() && unhiddenColumnMD[i].getFormat()!=null && !"".equals(unhiddenColumnMD[i].getFormat())){
                if(debugOn)
                    logger.debug("Formatting for column:"+unhiddenColumnMD[i].getName());
                formatColumn(data, unhiddenColumnMD[i], i, rowCount);
            }
        }
        //infoNames are actually the columnnames
        String[] infoNames=new String[infoNamesList.size()];
        infoNames=infoNamesList.toArray(infoNames);
        Vector<Object> dataVector = convertToVector(data);
        Vector<Object> infoNamesVector = convertToVector(infoNames);
        // The raw Vector cast lets the vector of row Vectors match the constructor's generic data
        // parameter.
        DefaultTableModel tableModel=new DefaultTableModel((Vector) dataVector,infoNamesVector);
        return tableModel;
    }

    /**
     * A null array gives null. Otherwise each row becomes a Vector through the single-array
     * overload, in the same order, and a zero-length array gives an empty Vector.
     */
    public static Vector<Object> convertToVector(Object rows[][])
    {
        if(rows == null)
            return null;
        Vector<Object> vector = new Vector<Object>(rows.length);
        for(int i = 0; i < rows.length; i++)
            vector.addElement(convertToVector(rows[i]));

        return vector;
    }

    /**
     * Elements are added as they are, so the Vector holds the same objects as the array.
     */
    protected static Vector<Object> convertToVector(Object values[])
    {
        if(values == null)
            return null;
        Vector<Object> vector = new Vector<Object>(values.length);
        for(int i = 0; i < values.length; i++)
            vector.addElement(values[i]);

        return vector;
    }

    /**
     * Format the value given an columnInfo.
     * @param rawVal
     * @param columnInfo
     * @return
     */
    public static String format(Object rawVal, ColMetaBean columnInfo)
    {	
        // rawVal is cast to String throughout, so callers must pass a String or null.
        boolean debugOn = logger.isDebugEnabled();
        CacheManager cacheManager = CacheManager.getCacheManager();
        String formatName = columnInfo.getFormat();
        
        // Default result is the raw value itself, used when no formatter changes it.
        String formattedValue = (String) rawVal;
        
        // First lookup: when the exact format name is cached in the HCM_FORMAT region, the cached
        // HCMFormat formats the value whatever the column type.
        if(cacheManager.isPresent(columnInfo.getFormat(), "HCM_FORMAT")){
            if(debugOn)
                logger.debug(formatName + " is present in cache");
            HCMFormat hcmFormat= (HCMFormat)cacheManager.getCacheObject(formatName, true, "HCM_FORMAT");
            formattedValue=(String)hcmFormat.getFormattedValue(rawVal);
            return formattedValue;
        }
        
        
        String format = formatName; 
        if(format!=null){
        	// The character class removes every digit, '$', '.', space and '|', so $CHAR20.
        	// becomes CHAR and DATE9. becomes DATE. This lets a width-qualified name reuse a
        	// cached base format.
        	format = format.replaceAll("[\\d || \\$ || \\.]", "");
        }	
         if(cacheManager.isPresent(format, "HCM_FORMAT")){
             if(debugOn)
                 logger.debug(formatName + " is present in cache");
             HCMFormat hcmFormat= (HCMFormat)cacheManager.getCacheObject(format, true, "HCM_FORMAT");
             formattedValue=(String)hcmFormat.getFormattedValue(rawVal);
             return formattedValue;
         }
        
        if(debugOn)
            logger.debug(formatName + " is NOT present in cache");
        SASFormat sasFormat = null;
        if(formatName != null && formatName.trim().length() > 0){
            // Third source is a cached map of prebuilt SASFormat objects keyed by full format
            // name; SASFormat.getInstance builds one only when the map has none. Of the formatting
            // methods, only this one consults the map.
            Map<String,SASFormat> formatsMap = (HashMap<String,SASFormat>)cacheManager.getCacheObject("META_COLUMN_FORMATS",true,"HCM_FORMAT");
            if(formatsMap!=null){
                sasFormat = formatsMap.get(formatName);
            }
            if(sasFormat==null){
                sasFormat = SASFormat.getInstance(formatName);
            }
        }
        // Type strings are compared exactly. Any type other than NUM, CURRENCY, DATE or CHAR falls
        // through to the final return of the raw value.
        if(columnInfo.getType().equals("NUM") || columnInfo.getType().equals("CURRENCY"))
        {
            // TODO: Do we really need to handle num and currency data types separately?
            // aren't they given the respective format by the admin?
            // so can't we just all format()?
            if(debugOn){
                logger.debug("Column is of type num or currency");
                logger.debug("Going to format rawval:" + rawVal + " using format:" + formatName);
            }
            // Empty values are left unchanged. Text such as "12a" fails parseDouble and is
            // returned as is, while "1234.5" is parsed to a double and rendered by the SAS format.
            if(sasFormat != null && !HcmCoreUtil.isEmpty((String)rawVal)){
                try {
                    formattedValue=sasFormat.format(new Double(Double.parseDouble((String)rawVal)));
                } catch(NumberFormatException nfe){
                    formattedValue = (String) rawVal;
                }
            }
            if(debugOn)
                logger.debug("Returning from num/currency type:" +formattedValue );
            return formattedValue;
        }else if(columnInfo.getType().equals("DATE"))
        {
            if(debugOn)
                logger.debug("Column is of type date, rawval:" + rawVal);
            // Here the SASFormat only decides whether formatting happens; formatDateValue rebuilds
            // the date format from the format name itself.
            if (sasFormat != null && !HcmCoreUtil.isEmpty((String)rawVal))
            {
                formattedValue = formatDateValue((String)rawVal, formatName);
                return formattedValue;
            }
        }
		else if(columnInfo.getType().equals("CHAR")){
			if(debugOn)
				logger.debug("Since col type is char, and format is not present in cache, returning rawValue");
			return (String)rawVal;
		}
        // Reached for a DATE column with no format or an empty value, and for unrecognised types.
        return (String)rawVal;
    }

    /**
     * Format the value given an columnInfo.
     * @param rawVal
     * @param columnInfo
     * @return
     */
    public static String formatValue(Object rawVal, ProfileAttributeModel columnInfo)
    {	
        // Follows the same lookup order as format, but for profile attributes, whose type is an
        // int code; no META_COLUMN_FORMATS map is consulted here.
        boolean debugOn = logger.isDebugEnabled();
        CacheManager cacheManager = CacheManager.getCacheManager();
        String formatName = columnInfo.getFormat();
        
        String formattedValue = (String) rawVal;
        if(cacheManager.isPresent(columnInfo.getFormat(), "HCM_FORMAT")){
            if(debugOn)
                logger.debug(formatName + " is present in cache");
            HCMFormat hcmFormat= (HCMFormat)cacheManager.getCacheObject(formatName, true, "HCM_FORMAT");
            formattedValue=(String)hcmFormat.getFormattedValue(rawVal);
            return formattedValue;
        }
        
        
        String format = formatName; 
        if(format!=null){
        	format = format.replaceAll("[\\d || \\$ || \\.]", "");
        }	
         if(cacheManager.isPresent(format, "HCM_FORMAT")){
             if(debugOn)
                 logger.debug(formatName + " is present in cache");
             HCMFormat hcmFormat= (HCMFormat)cacheManager.getCacheObject(format, true, "HCM_FORMAT");
             formattedValue=(String)hcmFormat.getFormattedValue(rawVal);
             return formattedValue;
         }
        
        if(debugOn)
            logger.debug(formatName + " is NOT present in cache");
        SASFormat sasFormat = null;
        if(formatName != null && formatName.trim().length() > 0){
            		sasFormat = SASFormat.getInstance(formatName);
        }
        // type codes: 0 = char, 1 = date, 2 = num, 4 = currency
        if((columnInfo.getType() == 2)
				|| (columnInfo.getType() == 4))
        {
            // TODO: Do we really need to handle num and currency data types separately?
            // aren't they given the respective format by the admin?
            // so can't we just all format()?
            if(debugOn){
                logger.debug("Column is of type num or currency");
                logger.debug("Going to format rawval:" + rawVal + " using format:" + formatName);
            }
            if(sasFormat != null && rawVal != null){
                formattedValue=sasFormat.format(new Double(Double.parseDouble((String)rawVal)));
            }
            if(debugOn)
                logger.debug("Returning from num/currency type:" + formattedValue);
            return formattedValue;
        }else if(columnInfo.getType() == 1)
        {
            if(debugOn)
                logger.debug("Column is of type date, rawval:" + rawVal);
            if (sasFormat != null && rawVal != null)
            {
            	formattedValue = formatDateValue((String)rawVal, formatName);
            	// Falls back to the raw value if formatDateValue yields null.
            	if(formattedValue!=null){
                    return formattedValue;
            	}
            	return (String)rawVal;
            }
        }
		else if (columnInfo.getType() == 0)
		{
			if(debugOn)
				logger.debug("Since col type is char, and format is not present in cache, returning rawValue");
			return (String)rawVal;
		}
        return (String)rawVal;
    }

    /**
     * format.
     * @param dataSrcName
     * @param attributeName
     * @param value
     * @return
     * @throws HCMCoreException
     * @throws HCMConfigurationException
     */
    public static String formatSingleValue(String dataSrcName, String attributeName, Object value) throws HCMCoreException, HCMConfigurationException {
        // Formats one attribute value, but only if the same table and column flags checked in the
        // table path allow it.
        boolean debugOn = logger.isDebugEnabled();
        if(debugOn){
            logger.debug("FormatsUtility.formtSingleValue called");
        }
        String measureSource = dataSrcName;
        // indexOf gives -1 when there is no dot, so +1 keeps the whole name, while HR.EMPLOYEE
        // becomes EMPLOYEE. Unlike the table methods, this also removes a leading dot.
        measureSource = measureSource.substring(measureSource.indexOf(".")+1);
        // get the table-level information
        Map<String, TableMetaBean> tableInfo = DataDictionaryService.getTableMetadata(measureSource);
        TableMetaBean tableMD = tableInfo.get(measureSource.toUpperCase());
        if(tableMD==null){
            // table not configured.
            throw new HCMConfigurationException(RB.formatString("EmployeeProfile.configerror.TableNotDefined.txt", dataSrcName));
        }

        // The column is looked up under the stripped table name, while the error messages show the
        // name as passed in.
        ColMetaBean columnMD = DataDictionaryService.getColumnMetaData(measureSource,attributeName);
        if(columnMD == null){
            // column not configured.
            throw new HCMConfigurationException(RB.formatString("EmployeeProfile.configerror.ColumnNotDefined.txt", attributeName, dataSrcName));
        }
        // if format information for this column is not there, no need to format it
        if (tableMD.getUseFormat() && columnMD.getUseFormat() && columnMD.getFormat()!=null && !"".equals(columnMD.getFormat())){
            // value must be a String or null, because format casts it.
            return format(value, columnMD);
        } else{
            // Without formatting, the value is simply cast to String.
            return (String) value;
        }
    }


    public static void formatColumn(Object[][] data, ColMetaBean columnInfo, int index, int rowCount)
    {	
        // Rewrites column index of data in place for rows 0 to rowCount-1, so rowCount must not
        // exceed data.length.
        boolean debugOn = logger.isDebugEnabled();
        if(debugOn)
            logger.debug("Inside FormatsUtility.formatColumn with column index:" + index + ", and formatName:" + columnInfo.getFormat());
        CacheManager cacheManager = CacheManager.getCacheManager();
        String formatName = columnInfo.getFormat();
        // A cached HCMFormat is applied to every row, including null cells, which go straight to
        // getFormattedValue.
        if(cacheManager.isPresent(columnInfo.getFormat(),"HCM_FORMAT")){
            if(debugOn)
                logger.debug(formatName + " is present in cache");
            HCMFormat hcmFormat= (HCMFormat)cacheManager.getCacheObject(formatName, true, "HCM_FORMAT");
            for(int row=0;row<rowCount;++row)
            {
                data[row][index] = hcmFormat.getFormattedValue(data[row][index]);
            }
            return;
        }
        String format = formatName;
        	if(format!=null){
            	// Same stripping as in format: DATE9. is looked up as DATE.
            	format = format.replaceAll("[\\d || \\$ || \\.]", "");
        }
        if(cacheManager.isPresent(format, "HCM_FORMAT")){
            if(debugOn)
                logger.debug(formatName + " is present in cache");
            HCMFormat hcmFormat= (HCMFormat)cacheManager.getCacheObject(format, true, "HCM_FORMAT");
            for(int row=0;row<rowCount;++row)
            {
                data[row][index] = hcmFormat.getFormattedValue(data[row][index]);
            }
            return;
        }
        if(debugOn)
            logger.debug(formatName + " is NOT present in cache");
        SASFormat sasFormat = null;
        if(formatName != null && formatName.trim().length() > 0){
            // sasFormat value object can be cached and reused.
            sasFormat = SASFormat.getInstance(formatName);
        }
        // When the format name is blank or no SASFormat exists, the column is left untouched.
        if(sasFormat != null)
        {

            if(columnInfo.getType().equals("NUM") || columnInfo.getType().equals("CURRENCY"))
            {
                // TODO: Do we really need to handle num and currency data types separately?
                // aren't they given the respective format by the admin?
                // so can't we just all format()?
                if(debugOn)
                    logger.debug("Column is of type num or currency");
                for(int row=0;row<rowCount;++row)
                {
                    // Null and blank cells are skipped. Others are parsed as doubles, so "42"
                    // becomes 42.0 before SAS formatting.
                    if(null!=data[row][index] && data[row][index].toString().trim().length()>0){
                        data[row][index] = sasFormat.format(new Double(Double.parseDouble((String)data[row][index])));
                    }
                }
            }
            else if(columnInfo.getType().equals("DATE"))
            {
                if(debugOn)
                    logger.debug("Column is of type date");
                for(int row=0;row<rowCount;++row)
                {
                    // Null dates stay null. Other values pass through formatDateValue, which
                    // returns its input unchanged when it cannot parse or format it.
                    if(data[row][index] != null)
                    {
                        String formattedValue = (String)data[row][index] ;
                        data[row][index] = formatDateValue(formattedValue, formatName);
                    }
                }
            }
        }
    }

    /**
	 * Formats a database date string with the SAS date format given by name,
	 * returning the input unchanged when it cannot be formatted.
	 */
	private static String formatDateValue(String formattedValue,
			String formatName) {
		// Splits the format name into its letters, the SAS format name, and its digits, the width,
		// and ignores everything else. DATE9. gives DATE and 9, and MMDDYY10. gives MMDDYY and 10.
		char[] charArray = formatName.toCharArray();
		int index = 0;
		StringBuffer strChar = new StringBuffer();
		StringBuffer strNumber = new StringBuffer();
		for (char c : charArray) {
			// index moves one char per pass, so codePointAt reads the same character as c for
			// single-char code points.
			int x = Character.codePointAt(charArray, index++);
			if (Character.isLetter(x)) {
				strChar.append(c);
			} else if (Character.isDigit(x)) {
				strNumber.append(c);
			}

		}

		// The database date pattern comes from configuration; a blank pattern returns the value
		// without parsing.
		String pattern = ConfigurationUtility.getPropertyValue("date_format_database");
		if (pattern != null && pattern.trim().length() == 0){
			return formattedValue;
		}
		try {
			// An invalid pattern throws IllegalArgumentException, which the outer catch turns into
			// returning the input unchanged.
			SimpleDateFormat format_simple = new SimpleDateFormat(pattern);

			// Parse an input string defined by the format string
			Date date1 = null;
			try {
				// A value that does not match the database pattern is logged and returned
				// unchanged.
				date1 = format_simple.parse(formattedValue);
			} catch (ParseException e) {
				logger.error(e);
				return formattedValue;
			}

			// Convert the Java date to a SAS date value
			double sasDateValue = SASDateTimeFormat.javaDateToSASDate(date1
					.getTime());

			// The width is parsed from the collected digits. A name with no digits gives an empty
			// string, and the resulting NumberFormatException is an IllegalArgumentException, so
			// the outer catch returns the input.
			SASFormat sasFormat = SASDateTimeFormat.getInstance(strChar
					.toString(), new Integer(strNumber.toString()).intValue());

			// When no SAS date format matches the name and width, the original string is returned.
			if (sasFormat != null) {
				formattedValue = sasFormat.format(new Double(sasDateValue));
				return formattedValue;
			} else {
				logger.debug("date format not found:- " + formatName);
			}
			return formattedValue;

		} catch (IllegalArgumentException e) {
			return formattedValue;
		}
	}

    /**
     * Passes a null session context. The cast holds because the session overload always builds an
     * HcmDefaultTableModel.
     */
    public static HcmDefaultTableModel getFormattedHcmDefaultTableModel(ResultSet rs, String datasourceName) throws HCMCoreException, HCMConfigurationException{
        return (HcmDefaultTableModel)FormatsUtility.getFormattedTableModel(null, rs, datasourceName);
    }

}
