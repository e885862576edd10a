package com.ralnoro.solutions.itms.common.util;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;

/**
 * This static class provide constants and utility methods.
 */
public class Util 
{
	private static WAdminResource bundle = new WAdminResource(Util.class);

    private static HashMap m_StatTypeStatNameMap = new HashMap(30);
    private static HashMap m_StatNameStatTypeMap = new HashMap(30);
    private static List m_atomicStatisticNames = new ArrayList(20);
    private static List m_weightedStatisticNames = new ArrayList(15);

    /**
     * Formats that start with one of these Strings are Date Formats
     */
    private static final String[] DATE_FORMATS =
    {
        "DATE", "DAY", "DDMMYY", "DDMMYY", "DOWNAME",
        "EURDFDD", "EURDFDE", "EURDFDN", "EURDFDWN", "EURDFMN", "EURDFMY", "EURDFWDX", "EURDFWKX",
        "HDATE", "HEBDATE", "JULDAY", "JULIAN",
        "MINGUO", "MMDDYY", "MMDDYY", "MMYY", "MMYY", "MONNAME", "MONTH", "MONYY",
        "NENGO", "NLDATE", "NLDATEMN", "NLDATEW", "NLDATEWN", "NLDATMW",
        "PDJULG", "PDJULI",
        "QTR", "QTRR",
        "WEEKDATE", "WEEKDATX", "WEEKDAY", "WEEKU", "WEEKV", "WEEKW", "WORDDATE", "WORDDATX",
        "YEAR", "YYMM", "YYMM", "YYMMDD", "YYMMDD", "YYMON", "YYQ", "YYQ", "YYQR", "YYQR"
    };

    /**
     * Formats that start with one of these Strings are Date Time Formats
     */
    private static final String[] DATE_TIME_FORMATS =
    {
        "DATEAMPM", "DATETIME", "DTDATE", "DTMONYY", "DTWKDATX",
        "DTYEAR", "DTYYQC", "EURDFDT", "NLDATM", "NLDATMAP", "NLDATMTM",
        "TOD"
    };


    private static final String[] ATOMIC_STATS =
    {
        "N", "GMEAN", "HMEAN", "MAX", "MEAN", "MIN", "NMISS",
        "PCV", "PSTD", "PVAR", "RNG", "SCV", "SSTD", "SVAR",
        "SUM", "USS"
    };

    private static final String[] WEIGHTED_STATS =
    {
        "WGMEAN", "WHMEAN", "WMEAN", "WPCV",
        "WPSTD", "WPVAR", "WSCV",
        "WSSTD", "WSVAR", "WSUM", "WUSS"
    };

    /**
     * Fills both lookup maps and the two name lists once at class load, keeping list order the
     * same as the ATOMIC_STATS and WEIGHTED_STATS arrays.
     */
    static 
    {
        int statCountAtom = ATOMIC_STATS.length;
        for (int i = 0; i < statCountAtom; i++)
        {
            String sStatType = ATOMIC_STATS[i];
            // Each stat type must have a matching "Statistics.Name.<TYPE>.txt" entry in the
            // bundle; the name is trimmed so lookups by display name match without surrounding
            // whitespace.
            String sStatName = bundle.getString("Statistics.Name." + sStatType + ".txt").trim();
            m_atomicStatisticNames.add(sStatName);
            m_StatTypeStatNameMap.put(sStatType, sStatName);
            // The reverse map relies on display names being unique across both arrays; if two
            // types share a name, the later type silently wins in getStatisticType.
            m_StatNameStatTypeMap.put(sStatName, sStatType);
        }
        
        int statCountWt = WEIGHTED_STATS.length;
        for (int i = 0; i < statCountWt; i++)
        {
            String sStatType = WEIGHTED_STATS[i];
            String sStatName = bundle.getString("Statistics.Name." + sStatType + ".txt").trim();
            m_weightedStatisticNames.add(sStatName);
            m_StatTypeStatNameMap.put(sStatType, sStatName);
            m_StatNameStatTypeMap.put(sStatName, sStatType);
        }
    }

    public static List getAtomicStatNames()
    {
        // Returns the shared static list itself, so changes made by a caller are seen by every
        // later caller.
        return m_atomicStatisticNames;
    }

    public static List getWeightedStatNames()
    {
        return m_weightedStatisticNames;
    }
    
    public static String getStatisticName(String statType)
    {
        // Returns null for a type not listed in ATOMIC_STATS or WEIGHTED_STATS.
        return (String)m_StatTypeStatNameMap.get(statType);
    }
    
    public static String getStatisticType(String statName)
    {
        return (String)m_StatNameStatTypeMap.get(statName);
    }

    public static boolean isValidMetadataName(String name)
    {
        return isValidMetadataName(name, null);
    }

    public static boolean isValidMetadataName(String name, int maxLength)
    {
        return isValidMetadataName(name, maxLength, null);
    }

    public static boolean isValidMetadataName(String name, String label)
    {
        // The default limit for metadata names is 60 characters.
        return isValidMetadataName(name, 60, label);
    }
    
    /**
     * The name must be non-null; an empty name or one longer than maxLength shows a message
     * through MessageUtil and returns false, and a null label falls back to the default bundle
     * label.
     */
    public static boolean isValidMetadataName(String name, int maxLength, String label)
    {
        if (label == null) { label = bundle.getString("Common.Label.Default.txt"); }
        // Check that there is something before doing anything else.  Fail if not.
        if (name.length() == 0)  { 
        	String sMessage = bundle.formatString("Common.Error.EntryRequired.msg.fmt", label);
            MessageUtil.displayMessage(sMessage, 1);
            return false; 
        }

        // Check that the size is allowable.  Fail if not.
        if (name.length() > maxLength) {
        	String sMessage = bundle.formatString("CommonUtils.Error.NameOverSize.msg.fmt", label, String.valueOf(maxLength));
            MessageUtil.displayMessage(sMessage, 1);
            return false;
        }
        return true;
    }

    public static boolean isValidSASName(String name)
    {
        return isValidSASName(name, null);
    }

    public static boolean isValidSASName(String name, int maxLength)
    {
        return isValidSASName(name, maxLength, null);
    }

    public static boolean isValidSASName(String name, String label)
    {
        // The default limit for SAS names is 32 characters.
        return isValidSASName(name, 32, label);
    }
    
    /**
     * Same empty and length checks as isValidMetadataName, then the SAS character rules; the empty
     * check must stay first because letters[0] below would throw on an empty name.
     */
    public static boolean isValidSASName(String name, int maxLength, String label)
    {
        if (label == null) { label = bundle.getString("Common.Label.Default.txt"); }
        // Check that there is something before doing anything else.  Fail if not.
        if (name.length() == 0) { 
        	String sMessage = bundle.formatString("Common.Error.EntryRequired.msg.fmt", label);
            MessageUtil.displayMessage(sMessage, 1);
            return false; 
         }

        // Check that the size is allowable.  Fail if not.
        if (name.length() > maxLength) {
        	String sMessage = bundle.formatString("CommonUtils.Error.NameOverSize.msg.fmt", label, String.valueOf(maxLength));
            MessageUtil.displayMessage(sMessage, 1);
            return false;
         }

        // Check that the name does not both start and end with an underscore,
        // and that the first character is a letter or underscore.  Fail if not.
        char[] letters = name.toCharArray();
        int lenOfName = letters.length;
        char first = letters[0];
        char last  = letters[lenOfName-1];

        // A single "_" both starts and ends with an underscore, so it is rejected here.
        if ((first == '_') && (last == '_')) { 
        	String sMessage = bundle.formatString("CommonUtils.Error.NameInvalidEnd.msg.fmt", label);
            MessageUtil.displayMessage(sMessage, 1);
            return false; 
         }

        if (!Character.isLetter(first) && (first != '_')) { 
        	String sMessage = bundle.formatString("CommonUtils.Error.NameInvalid.msg.fmt", label);
            MessageUtil.displayMessage(sMessage, 2);
            return false; 
         }
   
        // Walk through the rest of the characters.
        // Only alphanumeric characters and underscore are allowed.  Fail if not.
        char eachChar  = ' ';
        
        // Starts at index 1 because the first character was already checked with the stricter
        // letter-or-underscore rule.
        for(int count = 1; count < lenOfName; count++)
        {
            eachChar  = letters[count];
            if ((eachChar != '_') && !Character.isLetterOrDigit(eachChar)) { 
            	String sMessage = bundle.formatString("CommonUtils.Error.NameInvalid.msg.fmt", label);
                MessageUtil.displayMessage(sMessage, 2);
               return false; 
            }
        }

        return true;
    }

    /**
     * Elements that are not IColumn are skipped, so the result can be shorter than colList; each
     * entry is "column - table", or just the column name when it has no table.
     */
    public static List getListOfColumnNamesForMessage(List colList)
    {
        int colSize = colList.size();
        ArrayList names = new ArrayList(colSize);
        for (int i = 0; i < colSize; i++)
        {
            Object obj = colList.get(i);
            if (obj instanceof IColumn)
            {
                IColumn iColumn = (IColumn)obj;
                ITable iTable = iColumn.getTable();
                String textToShow = iColumn.getName();

                if (iTable != null)
                {
                    textToShow += (" - " + iTable.getName());
                }
                names.add(textToShow);
            }
        }
        return names;
    }

    /**
     * Check that a Column with a certain name is present in a Table
     * @param inTable - the table to check
     * @param colName - the name of the column to look for in the table
     * @return - the column if found or null if not found
     */
    public static IColumn isColumnPresentInTable (ITable inTable, String colName)
    {
        if (inTable == null || colName == null) { return null; }
        return getColumnFromTable(inTable, colName);
    }

    public static IColumn getColumnFromTable (ITable table, String sasColumnName)
    {
        if (table != null)
        {
            IColumn[] cols = table.getColumns();
            for (int i=0; i<cols.length; i++)
            {
                // Names are compared without regard to case; the first match wins, and a null name
                // passed in matches nothing.
                if (cols[i].getName().equalsIgnoreCase(sasColumnName))
                {
                    return cols[i];
                }
            }
        }
        return null;
    }
    
    /**
     * Finds another column with the same case-insensitive name, excluding col itself by reference,
     * to detect a duplicate name within the table.
     */
    public static IColumn areTwoColumnsOfThisNamePresent (IColumn col, BasePhysicalTable table, String name)
    {
        if (table!=null && col!=null)
        {
            IColumn[] cols = table.getColumns();
            for (int i=0; i<cols.length; i++) 
            {
                IColumn c = cols[i];
                if (c.getName().equalsIgnoreCase(name) && c != col)
                {
                    return c;
                }
            }
        }
        return null;
    }

    /**
     * Is the format a Date Format?
     * @param columnFormat the column format to check (not including width)
     * @return <code>true</code> if it is a Date format, <code>false</code> otherwise
     */
    public static boolean isDateFormat(String columnFormat)
    {
        // Matching is by prefix, so a width suffix would still match; a blank format is never a
        // date format, and a null format throws.
        if (!columnFormat.trim().equals(""))
        {
            String columnFormatUpperCase = columnFormat.toUpperCase();
            int length = DATE_FORMATS.length;
            for ( int i = 0; i < length; i++ )
            {
                // Some prefixes overlap, so a date-time format such as "DATETIME" also starts with
                // "DATE" and returns true here; callers that must tell them apart should test
                // isDateTimeFormat first.
                if (columnFormatUpperCase.startsWith(DATE_FORMATS[i]))
                {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Is the format a Date Time Format?
     * @param columnFormat the column format to check (not including width)
     * @return <code>true</code> if it is a Date Time format, <code>false</code> otherwise
     */
    public static boolean isDateTimeFormat(String columnFormat)
    {
        if (!columnFormat.trim().equals(""))
        {
            String columnFormatUpperCase = columnFormat.toUpperCase();
            int length = DATE_TIME_FORMATS.length;
            for ( int i = 0; i < length; i++ )
            {
                if (columnFormatUpperCase.startsWith(DATE_TIME_FORMATS[i]))
                {
                    return true;
                }
            }
        }
        return false;
    }
    
	/**
     * Checks for the existance of the file specified by xmlFilePath. We will check
     * the AD io stream, the Eclipse io stream, and finally standard file io.
     * @param object - the object whose classLoader will be used for fetching the stream
	 * @param xmlFilePath - the path of the file to be loaded
	 * @return - boolean - true if the file is found, false if not found
	 */
	public static boolean doesFileExist(Object object, String xmlFilePath){
		//check the AD stream first
		InputStream fStream = object.getClass().getClassLoader()
				.getResourceAsStream(xmlFilePath);
				
				if(fStream == null){
					//if it is null, then we check the eclipse stream instead
					String eclipseFilePath = "Source/" + xmlFilePath;
					fStream = object.getClass().getClassLoader()
					.getResourceAsStream(eclipseFilePath);
					
					if(fStream != null){
						return true;
					}
					
					//if still not found, then do std java io on it
					try{
					fStream = new FileInputStream(xmlFilePath);
					// A constructor never returns null, so reaching here means the file opened.
					if(fStream == null){
						return false;
					}
					else{
						return true;
					}
					}catch(FileNotFoundException e){
						return false;
					}
				}
			
			return true;
	}
	 
	/*
	 * Returns a string representing the ITRM log directory
	 * below the application data path of the workspace.
	 */
	public static String getITRMLogDirectory()
	{
		String separator = System.getProperty("file.separator");
		String appData = Workspace.getAppDataPath();
		// Builds appData/SAS/SASITResourceManagement/3.2 using the platform separator.
		String itrmLogDirectory = appData + separator + "SAS" + separator + "SASITResourceManagement" + separator + "3.2";
	   return itrmLogDirectory;
	}
	
	/**
	 * Current time formatted as YYMMDDHHMMSS
	 */
	public static String getDateTimeStamp() {
	    Calendar  calendar = Calendar.getInstance();
	    String day   = ""+calendar.get(Calendar.DAY_OF_MONTH);	 	  
	    if (day.length() <=1 )
	    	day="0"+day;
	    String month = ""+(calendar.get(Calendar.MONTH)+1);     
	    if (month.length() <=1 )
	    	month="0"+month;
	    String year  = ""+calendar.get(Calendar.YEAR);
	    String hourOfDay = "" + calendar.get(Calendar.HOUR_OF_DAY);
	    if (hourOfDay.length() <= 1 )
	    	hourOfDay = "0"+hourOfDay;
	    String minute = "" + calendar.get(Calendar.MINUTE);
	    if (minute.length() <= 1 )
	    	minute = "0"+minute;
	    String second = ""+ calendar.get(Calendar.SECOND);
	    if (second.length() <= 1 )
	    	second = "0"+second;
	    // Two-digit year from year.substring(2), so a four-digit year like 2024 gives "24"; all
	    // other fields are zero-padded to two digits, giving a fixed 12-character stamp such as
	    // "240305091507".
	    String yymmddhhmmss = year.substring(2) + "" + month + "" + day + "" + hourOfDay  + "" + minute + "" + second;
	    return yymmddhhmmss;
   }

	/**
	 * A null stamp is replaced by the current time; with an adapter the name reads like
	 * "start240305091507-adapter.ext".
	 */
	public static File getFile(String startingName, String yymmddhhmmss , String fileExtension,String adapter)
	{
		String separator = System.getProperty("file.separator");
		String ITRMLogDirectory = getITRMLogDirectory();
		String wizardLogFileName = "";
		if (yymmddhhmmss == null ){
			yymmddhhmmss = getDateTimeStamp();
		}
		if (adapter != null)
		{
			wizardLogFileName = startingName + yymmddhhmmss + "-" + adapter + "." + fileExtension;
		}
		else
		{
		   wizardLogFileName = startingName + yymmddhhmmss + "." + fileExtension;
		}
	
	   return new File(ITRMLogDirectory + separator + wizardLogFileName );
	}
	
	public static PrintStream getFileWriter(File wizardFile)
	{
		FileOutputStream foStream = null;
		PrintStream fileWriter = null;
		try{
			// This path is the file's own path, not its parent, so mkdirs creates a directory with
			// the file's name before the file is deleted and created again.
			File aswLogDir = new File (wizardFile.getPath());
			
			if (!aswLogDir.exists() )
			{
				aswLogDir.mkdirs();
			}
			
			wizardFile.delete();
			wizardFile.createNewFile();
			foStream = new FileOutputStream(wizardFile);
			fileWriter = new PrintStream(foStream);
			if (fileWriter == null)
			{
				fileWriter = System.out;
			}
				
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		
		// Returns null if any step throws, so callers must check for null.
		return fileWriter;
	}
	
	public static void logFinishInfo(PrintStream wizardLogWriter , String finishInfo)
	{
		wizardLogWriter.println("\n");
		wizardLogWriter.println("Summary:");
		wizardLogWriter.println("=============\n");
	    // StringTokenizer drops empty tokens, so blank lines in finishInfo are not written.
	    StringTokenizer sb = new StringTokenizer(finishInfo, "\n");
	    while (sb.hasMoreElements())
		{
		 	   String line = (String)sb.nextElement();
		 	   wizardLogWriter.println(line);
		 }
		wizardLogWriter.println("\n-----------------------------------------------------------------------\n");
	}
	
	public static String getFinishInfo(String finishInfo)
	{
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("<b>" + bundle.getString("Common.Summary.txt") + "</b></br>");
		stringBuffer.append("================</br>");
		StringTokenizer sb = new StringTokenizer(finishInfo, "\n");
		while (sb.hasMoreElements())
		{
			   String line = (String)sb.nextElement();
			   stringBuffer.append(line);
			   stringBuffer.append("</br>");
		}
		   
		 	   
		return stringBuffer.toString();
	}
	
	public static void appendHostPortUser(StringBuffer finishString){		
        String host =  Workspace.getWorkspace().getConnectionManager().getHost();
        String port = Workspace.getWorkspace().getConnectionManager().getPort();
        String user = Workspace.getWorkspace().getConnectionManager().getUsername();
        
		finishString.append(bundle.formatString("Common.Finish.Host.msg.fmt", host));
		finishString.append(bundle.formatString("Common.Finish.Port.msg.fmt", port));
		finishString.append(bundle.formatString("Common.Finish.User.msg.fmt", user));
	}
	
	   /**Returns the failed columns message. 
		* @param failedColumns - Map
		*/
	   public static String getFailedComputedColumnsMessage(Map failedColumns)
	   {	
		   //Generate the Error Message to show the column names.
		   StringBuffer failedColumnsNames = new StringBuffer();
		   
		   Iterator failedColumnsIterator = failedColumns.keySet().iterator();
		   while (failedColumnsIterator.hasNext())
		   {
		      String columnName = (String)failedColumnsIterator.next();
			  // Keys are expected to look like "table-column", and the part after the first '-' is
			  // shown; a key without '-' throws ArrayIndexOutOfBoundsException.
			  String[] TnameCname = columnName.split("-");
			  failedColumnsNames.append(TnameCname[1]);
		      failedColumnsNames.append(", ");
		   }
		   
           String failedColumnsNamesStr = failedColumnsNames.toString().trim();
           if (failedColumnsNamesStr.length() > 0)
           {
        	  // Trimming leaves a trailing ',' that is cut off here; for example "a, b, " becomes
        	  // "a, b". An empty map gives null.
        	  int lastIndexOf  = failedColumnsNamesStr.lastIndexOf(',');
        	  return failedColumnsNamesStr.substring(0,lastIndexOf);
           }
		   
		   return null;
	   }
   		
	   /**Returns a random non-negative integer as a string.
	    * @param length - the maximum number of digits
	    */
	   public static String getRandomSuffix(int length)
	   {
		  Random  rand = new Random();
		  String randInt = null;
		  switch(length){
		    case 2:     
		    	// nextInt(n) returns 0 to n-1, so length 2 gives 0 to 98 and may have fewer digits
		    	// than requested; abs has no effect on these non-negative values.
		    	randInt =  Integer.toString(Math.abs(rand.nextInt(99)));
		    	break;
		    case 3:
		    	randInt = Integer.toString(Math.abs(rand.nextInt(999)));
		    	break;
		    case 4:     
		    	randInt =  Integer.toString(Math.abs(rand.nextInt(9999)));
		    	break;
		    case 5:
		    // Any length other than 2 to 4 falls through to the five-digit range.
		    default:           
		    	randInt = Integer.toString(Math.abs(rand.nextInt(99999)));
		  }
		  return randInt;
	   }
}
