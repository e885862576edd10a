package com.ralnoro.storage.jdbc.export;

import com.ralnoro.table.FormattedInterface;
import com.ralnoro.text.SASDateTimeFormat;
import com.ralnoro.text.SASFormat;
import com.ralnoro.util.Strings;

import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.table.TableModel;

/**
 * This class holds some utility functions to:
 * -get an Excel datatype based on a SAS (numeric) value.
 * -get an Excel format based on a SAS format
 * -produce the XML directives for a cell exported to Excel
 *
 * NOTE:
 * -for the methods getExcelCellDirectives and getExcelXMLNumericFormattingDirective
 * the tableModel has to support FormattedInterface.
 *
 */

public class SAStoExcelUtil {
    // Default formats
    public static final String EXCEL_DEFAULT_NUMERIC_FORMAT = "General Number";
    public static final String EXCEL_DEFAULT_DATE_FORMAT = "General Date";
    public static final String EXCEL_DEFAULT_TIME_FORMAT = "General Time";

    // types of datatypes (enum alternative)
    public static final int DATA_TYPE_UNDEFINED = -1;
    public static final int DATA_TYPE_DATE = 0;
    public static final int DATA_TYPE_TIME = 1;
    public static final int DATA_TYPE_DATETIME = 2;
    public static final int DATA_TYPE_NUMERIC = 3;


    // this is used to format numbers with a Java Formatter (number
    // that didn't find a corresponding Excel-format)
    public static final SASFormat bestFormat = SASFormat.getInstance("BEST", 32, Locale.US);
    //prefix for translatable string for export
    public static final String RB_KEY="SAStoExcelUtil.";

    //Internal XSLT name-space known in Excel
    public static final String EXCEL_NAME_SPACE = "xmlns:x=\"urn:schemas-microsoft-com:office:excel\"";
    //the numeric formatting directive known in Excel
    public static String EXCEL_XML_TEXT_DIRECTIVE = " x:str ";
    public static String EXCEL_XML_FORMATTING_NUMERIC_DIRECTIVE = " x:num";
    //static constant for Excel-formatting directive
    public static String EXCEL_TEXT_FORMAT = "\\@";

    /**
     * Marker value in the format maps: the Excel format is looked up as a localized
     * resource instead of being taken from the map.
     */
    protected static final String LOCALIZED_FORMAT = "";

    //List of SAS-values for "missing data"
    private static List sasMissingValues = new ArrayList();

    static {
        sasMissingValues.add(".");
        sasMissingValues.add("Dot");
    }
    // Default locale, used when no locale is given
    protected static final Locale DEFAULT_LOCALE = Locale.US;

    // The maps linking SAS format names to Excel formats
    protected static Map DateFormatsMapping;
    protected static Map TimeFormatsMapping;
    protected static Map DateTimeFormatsMapping;
    protected static Map NumericFormatsMapping;
    private static List weekdayFormats;

   // list of formats that can have decimals but don't specify this
    private static String[] formatsWithDecimalPart;

    // Initiliaze the maps with static values
    static {
        DateFormatsMapping = new HashMap(30);
        //these are all date formats
        DateFormatsMapping.put("", "[$-436]dd.mm.yyyy");
        DateFormatsMapping.put("AFRDFDE", "");
        DateFormatsMapping.put("", null);
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("CATDFDD", "[$-403]dd/mm/yyyy");
        DateFormatsMapping.put("CATDFDE", "");
        DateFormatsMapping.put("", null);
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("CATDFMY", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("CRODFDD", "[$-41a]dd.mm.yyyy");
        DateFormatsMapping.put("CRODFDE", "");
        DateFormatsMapping.put("", null);
        DateFormatsMapping.put("CRODFDWN", "");
        DateFormatsMapping.put("CRODFMN", "");
        DateFormatsMapping.put("CRODFMY", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "[$-405]dd/mm/yyyy");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", null);
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("DANDFDD", "[$-406]dd.mm.yyyy");
        DateFormatsMapping.put("DANDFDE", "");
        DateFormatsMapping.put("DANDFDN", null);
        DateFormatsMapping.put("DANDFDWN", "");
        DateFormatsMapping.put("DANDFMN", "");
        DateFormatsMapping.put("DANDFMY", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("DATE", "");
        DateFormatsMapping.put("DAY", "");
        DateFormatsMapping.put("", "[$-409]dd/mm/yyyy");
        DateFormatsMapping.put("", "[$-409]dd mm yyyy");
        DateFormatsMapping.put("", "[$-409]dd:mm:yyyy");
        DateFormatsMapping.put("", "[$-409]dd-mm-yyyy");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "[$-409]dd.mm.yyyy");
        DateFormatsMapping.put("", "[$-409]dd/mm/yyyy");
        DateFormatsMapping.put("DESDFDD", "[$-807]dd.mm.yyyy");
        DateFormatsMapping.put("DESDFDE", "");
        DateFormatsMapping.put("", null);
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("DESDFMY", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "[$-407]dd.mm.yyyy");
        DateFormatsMapping.put("DEUDFDE", "");
        DateFormatsMapping.put("", null);
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("DOWNAME", "");
        DateFormatsMapping.put("", "[$-409]dd.mm.yyyy");
        DateFormatsMapping.put("ENGDFDE", "");
        DateFormatsMapping.put("", null);
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("ESPDFDE", "");
        DateFormatsMapping.put("", null);
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", null);
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("FINDFDD", "[$-40b]dd.mm.yyyy");
        DateFormatsMapping.put("FINDFDE", "");
        DateFormatsMapping.put("FINDFDN", null);
        DateFormatsMapping.put("FINDFDWN", "");
        DateFormatsMapping.put("FINDFMN", "");
        DateFormatsMapping.put("FINDFMY", "");
        DateFormatsMapping.put("FINDFWDX", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("FRADFDD", "[$-40c]dd/mm/yyyy");
        DateFormatsMapping.put("FRADFDE", "");
        DateFormatsMapping.put("", null);
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("FRADFMN", "");
        DateFormatsMapping.put("FRADFMY", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "[$-40c]dd/mm/yyyy");
        DateFormatsMapping.put("FRSDFDE", "");
        DateFormatsMapping.put("", null);
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("HDATE", "");
        DateFormatsMapping.put("HEBDATE", "");
        DateFormatsMapping.put("HUNDFDD", "[$-40e]dd.mm.yyyy");
        DateFormatsMapping.put("HUNDFDE", "");
        DateFormatsMapping.put("", null);
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("HUNDFMN", "");
        DateFormatsMapping.put("HUNDFMY", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "[$-409]yyyy-mm-dd");
        DateFormatsMapping.put("", "[$-409]yyyy-mm-dd");
        DateFormatsMapping.put("ITADFDD", "[$-410]dd/mm/yyyy");
        DateFormatsMapping.put("ITADFDE", "");
        DateFormatsMapping.put("", null);
        DateFormatsMapping.put("ITADFDWN", "");
        DateFormatsMapping.put("ITADFMN", "");
        DateFormatsMapping.put("ITADFMY", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("JDATEMD", "");
        DateFormatsMapping.put("JDATEMDW", "");
        DateFormatsMapping.put("JDATEMNW", "");
        DateFormatsMapping.put("JDATEMON", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("JDATEQTR", "");
        DateFormatsMapping.put("JDATESEM", "");
        DateFormatsMapping.put("JDATESMW", "");
        DateFormatsMapping.put("JDATEWK", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("JDATEYM", "");
        DateFormatsMapping.put("JDATEYMD", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("JNENGO", "");
        DateFormatsMapping.put("JNENGOW", "");
        DateFormatsMapping.put("JULDATE", "[$-409]m/d/yyyy");
        DateFormatsMapping.put("JULDAY", "[$-409]m/d/yyyy");
        DateFormatsMapping.put("JULIAN", "[$-409]m/d/yyyy");
        DateFormatsMapping.put("", "[$-42f]dd.mm.yyyy");
        DateFormatsMapping.put("MACDFDE", "");
        DateFormatsMapping.put("", null);
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("MACDFMY", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("MINGUO", "[$-804]yyyy/mm/dd");
        DateFormatsMapping.put("", "[$-409]mm/dd/yyyy");
        DateFormatsMapping.put("", "[$-409]mm dd yyyy");
        DateFormatsMapping.put("", "[$-409]mm:dd:yyyy");
        DateFormatsMapping.put("", "[$-409]mm-dd-yyyy");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "[$-409]mm.dd.yyyy");
        DateFormatsMapping.put("", "[$-409]mm/dd/yyyy");
        DateFormatsMapping.put("", "[$-409]mm yyyy");
        DateFormatsMapping.put("", "[$-409]mm:yyyy");
        DateFormatsMapping.put("", "[$-409]mm-yyyy");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "[$-409]mm.yyyy");
        DateFormatsMapping.put("", "[$-409]mm/yyyy");
        DateFormatsMapping.put("MONNAME", "");
        DateFormatsMapping.put("MONTH", "");
        DateFormatsMapping.put("MONYY", "");
        DateFormatsMapping.put("NENGO", "m/d/yyyy");
        DateFormatsMapping.put("NLDATE", "");
        DateFormatsMapping.put("NLDATEMN", "");
        DateFormatsMapping.put("NLDATEW", "");
        DateFormatsMapping.put("NLDATEWN", "");
        DateFormatsMapping.put("", "[$-413]dd-mm-yyyy");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", null);
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "[$-414]dd.mm.yyyy");
        DateFormatsMapping.put("NORDFDE", "");
        DateFormatsMapping.put("", null);
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("POLDFDD", "[$-415]dd-mm-yyyy");
        DateFormatsMapping.put("POLDFDE", "");
        DateFormatsMapping.put("", null);
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("POLDFMY", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "[$-416]dd/mm/yyyy");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", null);
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "[$-409]m/d/yyyy");
        DateFormatsMapping.put("", "[$-409]m/d/yyyy");
        DateFormatsMapping.put("", "[$-419]dd.mm.yyyy");
        DateFormatsMapping.put("RUSDFDE", "");
        DateFormatsMapping.put("", null);
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("SLODFDD", "[$-41b]dd.mm.yyyy");
        DateFormatsMapping.put("SLODFDE", "");
        DateFormatsMapping.put("", null);
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("SLODFMY", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("SVEDFDD", "[$-41d]dd.mm.yyyy");
        DateFormatsMapping.put("SVEDFDE", "");
        DateFormatsMapping.put("", null);
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("SVEDFMN", "");
        DateFormatsMapping.put("SVEDFMY", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("WEEKDATE", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", null);
        DateFormatsMapping.put("WORDDATE", "");
        DateFormatsMapping.put("WORDDATX", "");
        DateFormatsMapping.put("", "[$-409]yyyy-mm-dd");
        DateFormatsMapping.put("YEAR", "[$-409]yyyy");
        DateFormatsMapping.put("", "[$-409]yyyy mm");
        DateFormatsMapping.put("", "[$-409]yyyy:mm");
        DateFormatsMapping.put("", "[$-409]yyyy-mm");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "[$-409]yyyy.mm");
        DateFormatsMapping.put("", "[$-409]yyyy/mm");
        DateFormatsMapping.put("", "[$-409]yyyy-mm-dd");
        DateFormatsMapping.put("", "[$-409]yyyy mm dd");
        DateFormatsMapping.put("", "[$-409]yyyy:mm:dd");
        DateFormatsMapping.put("", "[$-409]yyyy-mm-dd");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "[$-409]yyyy.mm.dd");
        DateFormatsMapping.put("", "[$-409]yyyy/mm/dd");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");
        DateFormatsMapping.put("", "");


        TimeFormatsMapping = new HashMap(20);
        //these are all time formats
        TimeFormatsMapping.put("", "");
        TimeFormatsMapping.put("HOUR", "");
        TimeFormatsMapping.put("", "");
        TimeFormatsMapping.put("", "");
        TimeFormatsMapping.put("", "");
        TimeFormatsMapping.put("JTIMEH", "");
        TimeFormatsMapping.put("", "");
        TimeFormatsMapping.put("JTIMEHMS", "");
        TimeFormatsMapping.put("", "");
        TimeFormatsMapping.put("", "");
        TimeFormatsMapping.put("JTIMESW", "");
        TimeFormatsMapping.put("", "");
        TimeFormatsMapping.put("TIME", "");
        TimeFormatsMapping.put("TIMEAMPM", "");


        DateTimeFormatsMapping = new HashMap(43);
        //these are date-time formats
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("DANDFDT", "");
        DateTimeFormatsMapping.put("DATEAMPM", "");
        DateTimeFormatsMapping.put("DATETIME", "");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("DTDATE", "");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("DTYEAR", "[$-409]yyyy");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("FINDFDT", "");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("JDATEYT", "");
        DateTimeFormatsMapping.put("JDATEYTW", "");
        DateTimeFormatsMapping.put("JNENGOT", "");
        DateTimeFormatsMapping.put("JNENGOTW", "");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("", "[$-409]dd/mm/yyyy hh:mm AM/PM");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("NLDATMAP", "");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("NLTIMAP", "");
        DateTimeFormatsMapping.put("NLTIME", "");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("", "");
        DateTimeFormatsMapping.put("", "");


        NumericFormatsMapping = new HashMap(40);

        NumericFormatsMapping.put("", "0");
        NumericFormatsMapping.put("BEST", "General");
        NumericFormatsMapping.put("COMMA", "#,##0");
        NumericFormatsMapping.put("COMMAX", "#,##0");
        NumericFormatsMapping.put("", "General");
        NumericFormatsMapping.put("DOLLAR", "");
        NumericFormatsMapping.put("DOLLARX", "");
        NumericFormatsMapping.put("", "");
        NumericFormatsMapping.put("EURO", "");
        NumericFormatsMapping.put("EUROX", "");
        NumericFormatsMapping.put("", "0");
        NumericFormatsMapping.put("FRACT", "");
        NumericFormatsMapping.put("NEGPAREN", "#,##0_);(#,##0)");
        NumericFormatsMapping.put("", "");
        NumericFormatsMapping.put("", "");
        NumericFormatsMapping.put("", "");
        NumericFormatsMapping.put("", "");
        NumericFormatsMapping.put("", "");
        NumericFormatsMapping.put("", "");
        NumericFormatsMapping.put("PERCENT", "0%;(0%)");
        NumericFormatsMapping.put("PERCENTN", "0%");
        NumericFormatsMapping.put("SIZEK", "");
        NumericFormatsMapping.put("SIZEKB", "");
        NumericFormatsMapping.put("SIZEMB", "");
        NumericFormatsMapping.put("", "");
        NumericFormatsMapping.put("", "0");
        NumericFormatsMapping.put("", "");
        NumericFormatsMapping.put("", "0");


        weekdayFormats = new ArrayList();

        //Some SAS formats must be handled by producing a formula for Excel
        weekdayFormats.add("");
        weekdayFormats.add("");
        weekdayFormats.add("");
        weekdayFormats.add("");
        weekdayFormats.add("");
        weekdayFormats.add("DANDFDN");
        weekdayFormats.add("");
        weekdayFormats.add("");
        weekdayFormats.add("");
        weekdayFormats.add("");
        weekdayFormats.add("");
        weekdayFormats.add("FINDFDN");
        weekdayFormats.add("");
        weekdayFormats.add("");
        weekdayFormats.add("");
        weekdayFormats.add("");
        weekdayFormats.add("");
        weekdayFormats.add("");
        weekdayFormats.add("");
        weekdayFormats.add("");
        weekdayFormats.add("");
        weekdayFormats.add("");
        weekdayFormats.add("");
        weekdayFormats.add("");

        // this list contains formats that do not specify decimals (but can have decimals)
        formatsWithDecimalPart= new String[]{"COMMA", "COMMAX", "DOLLAR", "DOLLARX", "EURO",
                                                "EUROX", "", "", "PERCENT", "PERCENTN", "", "SIZEMB", "SIZEKB", "SIZEK", "",
                                                "", "", "", "NEGPAREN"};


    }

    /**
     * Given a format this method will output the Excel directive for this cell. This can simply be a String format for
     * Excel if the datatype is TEXT. But if the datatype is NUMERIC or DATE this method will output an XML-directive and
     * fill it in the list, and format the number if it is formatted, otherwise the variable will be formatted by the
     * correspond Excel-format.
     *
     * @param row the HTML cell row (1-based)
     * @param col the HTML cell column (1-based)
     * @param tableModel the table model holding the value
     * @param locale the locale to use
     * @return ExcelDirectives with directives filled and correct excel format
     */
    public static ExcelDirectives getExcelCellDirectives(int row, int col, TableModel tableModel, Locale locale) {
        Object tableObj = null;
        Class colmnClazz = null;
        String sasFormat = null;
        ExcelDirectives direct = new ExcelDirectives();
        if (tableModel instanceof FormattedInterface) {
            try {
                // Get the value; row and col are 1-based
                tableObj = ((FormattedInterface) tableModel).getUnformattedValueAt(row - 1, col - 1);

                // Get the data type
                colmnClazz = ((FormattedInterface) tableModel).getUnformattedColumnClass(col - 1);
                sasFormat = ((FormattedInterface) tableModel).getFormat(col - 1);

                int dataType = getDataType(locale, colmnClazz, sasFormat);
                // this will be the format-string used for Excel in case the Excel-number is not formatted

                String excelFormat = null;
                if (!((FormattedInterface) tableModel).isFormattedDataUsed()) {
                    excelFormat = getDefaultExcelFormat(dataType);
                }

                if (dataType == DATA_TYPE_UNDEFINED) {
                    direct.getXmlDirectives().add(EXCEL_XML_TEXT_DIRECTIVE);
                } else {
                    direct.copy(getExcelXMLNumericFormattingDirective(tableObj, sasFormat, dataType, locale, excelFormat));
                }
            } catch (Exception e) {
                //when an exception -> treated like string
                direct.setFormatDirective(getMicrosoftOfficeNumberFormatXMLDirective(EXCEL_TEXT_FORMAT));
            }
        }
        // Not a formatted table => format as text
        else {
            direct.setFormatDirective(getMicrosoftOfficeNumberFormatXMLDirective(EXCEL_TEXT_FORMAT));
        }

        return direct;
    }

    /**
     * Returns an Excel-format string for a given data type variable. This will just a primitive
     * Excel-format out of a set of 4 Excel-formats (one for each variable type). If even no Excel-format
     * could be found for this type -> the variable gets formatted as a string (because we don't know
     * how to treat it)!
     *
     * @param dataType type of the variable (date/time/datetime/numeric)
     * @return returns the corresponding EXcel-format-string
     */
    public static String getDefaultExcelFormat(int dataType) {
        String excelFormat = null;
        switch (dataType) {
            case DATA_TYPE_DATE:
            case DATA_TYPE_DATETIME:
                excelFormat = EXCEL_DEFAULT_DATE_FORMAT;
                break;
            case DATA_TYPE_TIME:
                excelFormat = EXCEL_DEFAULT_TIME_FORMAT;
                break;
            case DATA_TYPE_NUMERIC:
                excelFormat = EXCEL_DEFAULT_NUMERIC_FORMAT;
                break;
            default:
                excelFormat = EXCEL_TEXT_FORMAT;
        }
        return excelFormat;
    }

    /**
     * Determines the type of datatype a value has, a date/time/dateTime/numeric/undefined
     *
     * @param dataTypeClazz the class of the datatype
     * @param sasFormat the sasFormat
     * @return DATA_TYPE_DATE, DATA_TYPE_TIME, DATA_TYPE_DATETIME, DATA_TYPE_NUMERIC, DATA_TYPE_UNDEFINED
     */
    public static int getDataType(Locale locale, Class dataTypeClazz, String sasFormat) {
        int dataType = DATA_TYPE_UNDEFINED;
        if (isSASDate(dataTypeClazz, sasFormat,locale)) {
            dataType = DATA_TYPE_DATE;
        } else if (isSASTime(dataTypeClazz, sasFormat,locale)) {
            dataType = DATA_TYPE_TIME;
        } else if (isSASDateTime(dataTypeClazz, sasFormat,locale)) {
            dataType = DATA_TYPE_DATETIME;
        } else if (Number.class.isAssignableFrom(dataTypeClazz)) {
            dataType = DATA_TYPE_NUMERIC;
        } else {
            dataType = DATA_TYPE_UNDEFINED;
        }

        return dataType;
    }

    /**
     * Splits a SAS format string in a name, length, and number of decimals part.
     * This method can handle situations in which the format name itself ends
     * with characters other than digits (e.g. B8601DT19.2)
     * @param sasFormat the SAS format string
     * @param locale the locale that should be used
     * @return the format split in format, length, decimals. Returns empty strings
     * if the split fails, e.g. when the input is not a valid SAS format
     */
    public static String[] getFormatPieces(String sasFormat, Locale locale) {
        String[] formatPieces = new String[]{"", "", ""};

        if ((sasFormat != null) && (!"".equals(sasFormat.trim()))) {
            // The decimal part is that which comes after the last point
            int indexLastPoint = sasFormat.lastIndexOf(".");
            int tempInt = -1;
            if (indexLastPoint >= 0) {
                // If the point is the last character, then there is no decimal number
                if ((indexLastPoint + 1) < sasFormat.length()) {
                    formatPieces[2] = sasFormat.substring(indexLastPoint + 1);
                }

                String remaining = "";
                // What comes before the last point contains the length number and the name
                // (e.g. B8601DT19)
                if (indexLastPoint > 0) {
                    remaining = sasFormat.substring(0, indexLastPoint);
                }

                // If there is something before the point, look for the name and length
                if (remaining.length() > 0) {
                    StringBuffer prefNumbers = new StringBuffer();
                    // Isolate the length number (the digits at the back of the remaining string)
                    for (tempInt = remaining.length() - 1; tempInt >= 0; tempInt--) {
                        char indChar = remaining.charAt(tempInt);
                        if (Character.isDigit(indChar)) {
                            prefNumbers.append(indChar);
                        } else {
                            break;
                        }
                    }

                    // Invert the stringbuffer order and make it a string
                    formatPieces[1] = prefNumbers.reverse().toString();

                    // From the front of the remaining is the name
                    // (B8601DT)
                    formatPieces[0] = sasFormat.substring(0, tempInt + 1);

                    return formatPieces;
                }
            }
        }

        return formatPieces;
    }

    /**
     * Returns an Excel format for a sasFormat-date string.
     * If it couldn't be found, a default format returned
     * @see getExcelFormat
     */
    public static String getExcelDateFormat(String sasFormat, Locale locale) {
        return getExcelFormat(sasFormat, DateFormatsMapping, EXCEL_DEFAULT_DATE_FORMAT,null);
    }

    /**
     * Returns an Excel format for a sasFormat-number string.
     * If it couldn't be found, a default format for numbers is returned
     * @see getExcelFormat
     */
    public static String getExcelNumericFormat(String sasFormat, Locale locale) {
        return getExcelFormat(sasFormat, NumericFormatsMapping, EXCEL_DEFAULT_NUMERIC_FORMAT,locale);
    }

    /**
     * Returns the Excelformat for a sasFormat-datetime string.
     * If it couldn't be found, a default date format is returned
     * @see getExcelFormat
     */
    public static String getExcelDateTimeFormat(String sasFormat, Locale locale) {
        return getExcelFormat(sasFormat, DateTimeFormatsMapping, EXCEL_DEFAULT_DATE_FORMAT,null);
    }

    /**
     * Returns an Excel format for a sasFormat time string.
     * If it couldn't be found, a default format is returned
     * @see getExcelFormat
     */
    public static String getExcelTimeFormat(String sasFormat, Locale locale) {
        return getExcelFormat(sasFormat, TimeFormatsMapping, EXCEL_DEFAULT_TIME_FORMAT,null);
    }

    /**
     * Returns an Excel format for a sasFormat. The excelFormat is a combination of the Excel format and its length and its number
     * of decimals.
     *
     * @param sasFormat SAS format as a String
     * @param map the map that should be used for translating the format
     * @param defaultExcelFormat the format that should be returned if no translation can be found
     */
    private static String getExcelFormat(String sasFormat, Map map, String defaultExcelFormat, Locale locale) {
        // Set the format
        String excelFormat = defaultExcelFormat;

        if (map != null && sasFormat != null && !".".equals(sasFormat) && !"".equals(sasFormat.trim())) {
            // get the format piece
            String format = getFormatPieces(sasFormat, locale)[0];

            int formatLength = -1;
            int formatDecimals = -1;

            //produces an array where the first element is the format;
            //the second its length and the third its number of decimal

            String[] formatPieces = getFormatPieces(sasFormat, locale);

            //check if formatLength / formatDecimals have a String-value
            //before it has to be parsed for an int-value:

            if (formatPieces[1] != null && !"".equals(formatPieces[1].trim())) {
                try {
                    formatLength = Integer.parseInt(formatPieces[1]);
                }
                catch (NumberFormatException ex) {
                    //Do nothing, initialized with -1
                }
            }

            if (formatPieces[2] != null && !"".equals(formatPieces[2].trim())) {
                try {
                    formatDecimals = Integer.parseInt(formatPieces[2]);
                }
                catch (NumberFormatException ex) {
                    //Do nothing, initialized with -1
                }
            }

            //there's no explicit String-info about the Excel-format
            //NUMERIC format has to be applied

            if ("".equals(format) && EXCEL_DEFAULT_NUMERIC_FORMAT.equals(defaultExcelFormat) && formatLength == -1) {
                return excelFormat;
            }
            // Search the format in the map
            else if (map.containsKey(format)) {
                excelFormat = (String) map.get(format);
                if (LOCALIZED_FORMAT.equals(excelFormat)) {
                    if (locale == null) {
                        locale = DEFAULT_LOCALE;
                    }
                    excelFormat = RB.getStringResource(RB_KEY, new StringBuffer().append(format).append(".txt").toString(), locale);
                }

                //customize the format
                //for fractional numbers
                if ("FRACT".equals(format) && formatLength > 5) {
                    String questionMarks = getRepeatedPattern("?", formatLength / 2);
                    if (questionMarks != null) {
                        excelFormat = new StringBuffer("").append(questionMarks).append("/").append(questionMarks).toString();
                    }
                }

                //build a zero pattern from the length and the decimals
                else if ("".equals(format)) {
                    if (formatDecimals > 0) {

                        int intSectionLength = formatLength - formatDecimals;
                         if (intSectionLength < 0)   {
                             intSectionLength = 0;
                         }
                        String intPart = getRepeatedPattern("0", intSectionLength);
                        String decPart = getRepeatedPattern("0", formatDecimals);
                        StringBuffer localExcelFormat = new StringBuffer(intSectionLength+formatDecimals+1);
                        if (intPart != null) {
                            localExcelFormat.append(intPart);
                        }
                        localExcelFormat.append(".");
                        if (decPart != null) {
                            localExcelFormat.append(decPart);
                        }
                        excelFormat = localExcelFormat.toString();
                    } else if (formatLength > 0) {
                        excelFormat = getRepeatedPattern("0", formatLength);
                    }
                }

                //short format length: use abbreviated month names instead of 'mmmm'
                else if (excelFormat != null && excelFormat.endsWith("mmmm") && formatLength > 0 && formatLength < 4) {
                    excelFormat = excelFormat.replaceAll("mmmm", "mmm");
                }
                //short format length: use abbreviated day names instead of 'dddd'
                else if (excelFormat != null && excelFormat.endsWith("dddd") && formatLength > 0 && formatLength < 4) {
                    excelFormat = excelFormat.replaceAll("dddd", "ddd");
                }
                // see if there are formats that can have decimals but that do not display decimals
                // with only the standard format used to translate to SAS.
                else if (Strings.indexOf(format, formatsWithDecimalPart) != -1 && formatDecimals > 0) {
                    String decimalPattern = getRepeatedPattern("0", formatDecimals);

                    if (decimalPattern != null) {
                        String oldPattern = null;
                        if (excelFormat.indexOf("#0") != -1){
                            oldPattern = "#0";
                        }else if(excelFormat.indexOf("0") != -1){
                            oldPattern = "0";
                        }

                        if ( oldPattern != null ){
                            excelFormat = excelFormat.replaceAll(oldPattern, new StringBuffer(oldPattern).append(".").append(decimalPattern).toString());
                        }

                    }
                }

            }
        }
        return excelFormat;
    }

    /**
     * Get a repeated pattern "pattern" of n chars(number)
     *
     * @param pattern the pattern to be repeated
     * @param number the number of repeats
     *
     * @return the String representation of the pattern sequence
     */
    public static String getRepeatedPattern(String pattern, int number) {
        String sequence = null;

        if ((pattern != null) && (number > 0)) {
            StringBuffer questions = new StringBuffer(pattern.length() * (number));
            for (int loop = 0; loop < number; loop++) {
                questions.append(pattern);
            }

            sequence = questions.toString();
        }

        return sequence;
    }

    /**
     * Provides a formula for certain sas-Formats (the weekday formats) that can't be
     * translated to formats in Excel. If at least one of given parameters is invalid (not set)
     * null value is returned.
     *  @param sasFormat the sas format-string
     *  @param sasValue the value to be used as the argument of the formula
     *  @return a formula with this value as an argument, or null
     */
    private static String getExcelFormula(String sasFormat, double sasValue) {

        String excelFormulaWithParameter = null;

        if (sasFormat != null && !Double.isNaN(sasValue)) {
            String format = getFormatPieces(sasFormat, DEFAULT_LOCALE)[0].toUpperCase();

            if (!"".equalsIgnoreCase(format) && weekdayFormats.contains(format)) {
                StringBuffer excelFormulaBuffer = new StringBuffer("").append(Double.toString(sasValue));

                if (format.endsWith("")) {
                    excelFormulaBuffer.append(",2");
                }

                excelFormulaBuffer.append(")");
                excelFormulaWithParameter = excelFormulaBuffer.toString();
            }

        }
        return excelFormulaWithParameter;
    }

    /**
     * Returns the Excel directive for a numeric value
     * according the formatString and its datatype
     *
     * @param tableObj the object instance to be formatted
     * @param sasFormat the sasFormat
     * @param dataType the type of the dataValue (date/time/datetime/numeric)
     * @param locale the locale of the tableModel
     * @return the xml-directives for this value
     */
    public static ExcelDirectives getExcelXMLNumericFormattingDirective(Object tableObj, String sasFormat, int dataType, Locale locale) {
        return getExcelXMLNumericFormattingDirective(tableObj, sasFormat, dataType, locale, null);
    }

    /**
     * Returns the Excel directive for a numeric value according the formatString and its datatype
     *
     * @param tableObj the datavalue
     * @param sasFormat the sasFormat
     * @param dataType the type of the dataValue (date/time/datetime/numeric)
     * @param locale the locale of the tableModel
     * @param excelFormat : this will optionally be the format-string used for Excel in case the Excel-number is not
     * formatted
     *  @return the xml-directives for this value
     */
    public static ExcelDirectives getExcelXMLNumericFormattingDirective(Object tableObj, String sasFormat, int dataType, Locale locale,
            String excelFormat) {

        String dataValue = null;

        ExcelDirectives direct = new ExcelDirectives();

        // We accept only date, time, datetime or numbers
        if (tableObj != null
                && (dataType == DATA_TYPE_DATE || dataType == DATA_TYPE_TIME || dataType == DATA_TYPE_DATETIME || dataType == DATA_TYPE_NUMERIC)) {

            String xmlDirective = null;

            boolean isValueException = false;

            boolean isSASMissingValue = false;

            // placeholder for result of calculation to be written out
            double result = Double.NaN;


            // get the numbers in a culture-independent way
            if (tableObj instanceof Double) {
                dataValue = bestFormat.format((Double) tableObj).trim();
            } else {
                dataValue = tableObj.toString().trim();
            }

            if (sasMissingValues.contains(dataValue)) {
                // Mark that we found a SAS missing value
                isSASMissingValue = true;

                //write out the missing value directly;
                //no formatting directive needed
            } // Not a missing value, but... is the value a 'number'?
            else {
                if (dataType != DATA_TYPE_NUMERIC) {
                    double solvedMonthlyRate;

                    try {
                        // Parse the double representation
                        solvedMonthlyRate = Double.parseDouble(dataValue);
                    } catch (NumberFormatException nEx) {
                        // The double conversion failed, could be a java date/time/datetime
                        solvedMonthlyRate = getSASDateTimeValue(tableObj, dataType);
                        if (Double.isNaN(solvedMonthlyRate)) {
                            //Mark that something is not correct!
                            isValueException = true;
                        }
                    }

                    // the value could not be converted -> store it as text
                    if (isValueException) {
                        xmlDirective = getExcelXMLFormattingDirectiveForNumberStoredAsText(dataValue);
                    }
                    // if the conversion to a double worked -> SAS value
                    else {
                        result = getExcelValue(dataType, solvedMonthlyRate, locale);
                        xmlDirective = getExcelXMLNumDirective(result, sasFormat);
                    }

                } else if (dataValue != null) //datatype=DATA_TYPE_NUMERIC
                {
                    boolean isException = false;
                    if (tableObj instanceof Double) {
                        @SuppressWarnings("unused")
                        double content = ((Double) tableObj).doubleValue();
                    } else {
                        // not a Double, so the number is written as text
                        isException = true;
                    }

                    if (isException) {
                        xmlDirective = EXCEL_XML_FORMATTING_NUMERIC_DIRECTIVE;
                        //Number is stored as text
                        excelFormat = EXCEL_TEXT_FORMAT;
                    } else {
                        xmlDirective = getExcelXMLNumDirective(dataValue);
                    }

                }
            }

            // create the directive out of the computed elements
            if (xmlDirective != null) {
                direct.getXmlDirectives().add(xmlDirective);
            }

            //if no fixed excelFormat is defined and the value is not a SAS-Missing Value
            if (excelFormat == null && !isSASMissingValue) {
                //get a default excelFormat
                excelFormat = getExcelFormat(sasFormat, dataType, locale);
            }

            //handle Formula and other XML-directive for the given value and its format
            String excelFormulaDirective = getExcelFormula(sasFormat, result);
            if (excelFormulaDirective != null) {
                direct.getXmlDirectives().add(getExcelFormulaXMLDirective(excelFormulaDirective));
            }

            //format the given value
            if (excelFormat != null) {
                String mso_Directive = getMicrosoftOfficeNumberFormatXMLDirective(excelFormat);
                direct.setFormatDirective(mso_Directive);
            }

            return direct;
        }

        throw new IllegalArgumentException();
    }

    /**
     * Provides the Excel-format for an SAS-date, SAS-time, SAS-datetime or a simple SAS-number;
     *
     * @param sasFormat the String of a SAS-format
     * @param dataType the number representing the type
     * @param  locale of the table to be exported (can influence the export-result
     * @return Excel-format-string
     */
    public static String getExcelFormat(String sasFormat, int dataType, Locale locale) {
        // All data types supported here
        String excelFormat = null;

        // Produce the Excel data
        switch (dataType) {
            case DATA_TYPE_DATE:
                excelFormat = getExcelDateFormat(sasFormat, locale);
                break;
            case DATA_TYPE_TIME:
                excelFormat = getExcelTimeFormat(sasFormat, locale);
                break;
            case DATA_TYPE_DATETIME:
                excelFormat = getExcelDateTimeFormat(sasFormat, locale);
                break;
            case DATA_TYPE_NUMERIC:
                excelFormat = getExcelNumericFormat(sasFormat, locale);
                break;
        }

        return excelFormat;
    }


    /**
     * Provides the Excel-value for an SAS-date, SAS-time or SAS-datetime
     * @param dataType number representing the type of sasFormat(sasDate, sasTime, sasDatetime, number)
     * @param sasValue  numeric value managed by SAS
     * @param locale  locale of the table to be exported (can influence the export-result)
     * @return numeric representation of the corresponding Excel-value
     */
    public static double getExcelValue(int dataType, double sasValue, Locale locale) {
        // All data types supported here
        double result = Double.NaN;

        // Produce the Excel data
        switch (dataType) {
            case DATA_TYPE_DATE:
                result = getExcelDate(sasValue, locale);
                break;
            case DATA_TYPE_TIME:
                result = getExcelTime(sasValue, locale);
                break;
            case DATA_TYPE_DATETIME:
                result = getExcelDateTime(sasValue, locale);
                break;
        }

        // NaN is returned in case of an unsupported datatype
        return result;
    }

    /**
     * Returns a SAS value for a SAS date, time or datatime
     *
     * @param tableObj the object containing a date/time or datetime in a java format
     * @return the value as it is saved in SAS (or NaN)
     */
    public static double getSASDateTimeValue(Object tableObj, int dataType) {
        // All data types supported here
        double result = Double.NaN;

        // Try to convert in the correct format
        switch (dataType) {
            case DATA_TYPE_DATE:
                if (tableObj instanceof java.util.Date) {
                    result = SASDateTimeFormat.javaDateToSASDate(((java.util.Date) tableObj).getTime());
                }

                break;
            case DATA_TYPE_TIME:
                if (tableObj instanceof java.sql.Time) {
                    result = SASDateTimeFormat.javaDateToSASTime(((java.sql.Time) tableObj).getTime());
                } else if (tableObj instanceof java.util.Date) {
                    result = SASDateTimeFormat.javaDateToSASTime(((java.util.Date) tableObj).getTime());
                }

                break;
            case DATA_TYPE_DATETIME:
                if (tableObj instanceof java.sql.Timestamp) {
                    result = SASDateTimeFormat.javaDateToSASDateTime(((java.sql.Timestamp) tableObj).getTime());
                } else if (tableObj instanceof java.util.Date) {
                    result = SASDateTimeFormat.javaDateToSASDateTime(((java.util.Date) tableObj).getTime());
                }
                break;
        }
        return result;
    }


    /**
     * Returns the Excel directive for a numeric value
     *
     * @param stringForm the string form of the value (or null)
     * @return the xml-directive for this value, or null
     */
    private static String getExcelXMLNumDirective(String stringForm) {
        String xmlDirective = null;

        if (stringForm != null) {
            xmlDirective = new StringBuffer(EXCEL_XML_FORMATTING_NUMERIC_DIRECTIVE).append("=\"").append(Strings.quoteForXML(stringForm)).append(
                    "\"").toString();
        }

        return xmlDirective;
    }

    /**
     * Returns the Excel directive for a numeric value. The value is left out for weekday formats,
     * which are handled by a formula.
     *
     * @param result the value that should get the directive
     * @param sasFormat the sas format of the value
     * @return the xml-directive for this value
     */
    private static String getExcelXMLNumDirective(double result, String sasFormat) {
        StringBuffer xmlDirective = new StringBuffer(EXCEL_XML_FORMATTING_NUMERIC_DIRECTIVE);

        if (!Double.isNaN(result) && sasFormat != null
                && !weekdayFormats.contains(getFormatPieces(sasFormat, DEFAULT_LOCALE)[0].toUpperCase())) {
            xmlDirective.append("=\"").append(result).append("\"");
        }

        return xmlDirective.toString();
    }


    /**
     * Composes the Microsoft Office number format add in
     * The given number format gets XML quoted
     * @param excelFormat the format to add
     * @return Microsoft Office number format addin xml directive
     */
    public static String getMicrosoftOfficeNumberFormatXMLDirective(String excelFormat) {
        return (excelFormat != null) ? new StringBuffer(" mso-number-format:'").append(Strings.quoteForXML(excelFormat)).append("';").
                toString() : "";
    }

    /**
     * Composes the xml directive for the given formula string
     * The formula string gets XML quoted
     * @param  excelFormatString the formula to add
     * @return xml directive for the formula, or an empty string
     */
    private static String getExcelFormulaXMLDirective(String excelFormatString) {
        return (excelFormatString != null) ? new StringBuffer("").
                append(Strings.quoteForXML(excelFormatString)).append("\"").toString() : "";
    }

    /**
     * Provides the complete Excel XML directives for a given string
     *
     * @param value the string value to write
     *
     * @return the XML directives for this Excel cel
     *
     */
    public static String getExcelXMLFormattingDirectiveForNumberStoredAsText(String value) {

        String xmlDirective = null;

        if (value != null) {

            xmlDirective = new StringBuffer(getExcelXMLNumDirective(value)).
                    append(getMicrosoftOfficeNumberFormatXMLDirective(EXCEL_TEXT_FORMAT)).
                    toString();
        }

        return xmlDirective;

    }


    /**
     * Determines if the value is a time or a date/double formatted
     * as a SAS time format, so EXCEL will eventually write it
     * out as a time.
     *
     * @param dataTypeClazz the class used for the datatype
     * @param locale the locale to use
     * @param sasFormat, crucial for String given dates
     * @return true if is a time
     */
    public static boolean isSASTime(Class dataTypeClazz, String sasFormat, Locale locale) {
        boolean isSasTime = false;

        if (dataTypeClazz != null) {
            // Class cast approach
            if (Time.class.isAssignableFrom(dataTypeClazz)) {
                isSasTime = true;
            } else if (isSASTimeFormat(sasFormat, locale) && (Date.class.isAssignableFrom(dataTypeClazz) || Double.class == dataTypeClazz)) {
                isSasTime = true;
            }
        }

        return isSasTime;
    }

    /**
     * Determines if the value is a DateTime formatted as a SAS DateTime format, so EXCEL will eventually write it out as
     * a datetime.
     *
     * @param dataTypeClazz the class of the type
     * @param locale the locale to use
     * @param sasFormat SAS format, crucial for string given dates
     * @return true if is a DateTime
     */
    public static boolean isSASDateTime(Class dataTypeClazz, String sasFormat, Locale locale) {
        boolean isSasDateTime = false;

        if (dataTypeClazz != null) {
            // Class cast approach
            if (Timestamp.class.isAssignableFrom(dataTypeClazz)) {
                isSasDateTime = true;
            } else if (isSASDateTimeFormat(sasFormat, locale) && (Date.class.isAssignableFrom(dataTypeClazz) || Double.class == dataTypeClazz)) {
                isSasDateTime = true;
            }
        }

        return isSasDateTime;
    }

    /**
     * Determines if the value is a date formatted as a SAS date format, so EXCEL will eventually write it out as a date.
     *
     * @param dataTypeClazz the class of the type
     * @param locale the locale to use
     * @param sasFormat SAS format, crucial for string given dates
     * @return true if is a date formatted as a SAS date
     */
    public static boolean isSASDate(Class dataTypeClazz, String sasFormat, Locale locale) {
        boolean isSasDate = false;

        if (dataTypeClazz != null) {
            if (Double.class == dataTypeClazz || Date.class.isAssignableFrom(dataTypeClazz)) {
                if (isSASDateFormat(sasFormat, locale)) {
                    isSasDate = true;
                }
            }
        }

        return isSasDate;
    }


    /**
     * Converts the SAS - date to an Excel date number.
     * SAS-dates: 01-01-1960 = 0 * Excel-dates: 01-01-1900 = 1
     *
     * @param sasDateValue numeric value representing a SAS date
     * @param locale locale of the table to be exported (can influence the export-result)
     *
     * @return representation of date value as an Excel date number
     *
     */

    public static double getExcelDate(double sasDateValue, Locale locale) {
        double excelDateValue;

        excelDateValue = (sasDateValue + 21916.00);
        //Attention: 1900-based Excel-dates treat 1900 as a leap year,
        // adaption is needed
        if (excelDateValue <= 60) {
            excelDateValue -= 1;
        } else {
            if (excelDateValue >= 767070) {
                excelDateValue += 1;
            }
            if (excelDateValue >= 2228040) {
                excelDateValue += 1;
            }
        }

        return excelDateValue;
    }

    /**
     * Converts the SAS time (stored as number of seconds starting with midnight) into a time for Excel (fraction of a day)
     */
    public static double getExcelTime(double sasDateValue, Locale locale) {
        final int SECONDS_PER_DAY = 60 * 60 * 24;

        // a negative value is returned as if it were positive
        return Math.abs(sasDateValue / SECONDS_PER_DAY);
    }

    /**
     * Converts the SAS-datetime-value (number-value ignoring the format on the variable) into an EXCEL datetime. * e.g:
     * SAS: 1/2/1960 01:00 ==> 86400 + 3600= 90000 ==> 1 + 0.041666667= 1.0416..667= Excel: 1/2/1960 01:00
     *
     * @param dateTimeVarValue the SAS-datetimeValue
     * @param locale web-locale
     * @return datetimevalue in Excel calculation-world
     */
    public static double getExcelDateTime(double dateTimeVarValue, Locale locale) {
        final int SECONDS_PER_DAY = 60 * 60 * 24;
        double timeDateValue = dateTimeVarValue / SECONDS_PER_DAY;
        double days = Math.floor(timeDateValue);
        return getExcelDate(days, locale) + (timeDateValue - days);
    }

    /**
     * Indicates if a given sas-format belongs to the group of formats
     * reserved for dates.
     *
     * @param sasFormat the format-string to compare with the date-formats
     * @return true if it is a date-format - otherwise false
     */
    public static boolean isSASDateFormat(String sasFormat, Locale locale) {
        String[] formatPieces = getFormatPieces(sasFormat, locale);

        return (DateFormatsMapping.containsKey(formatPieces[0]));
    }

    /**
     * Indicates if a given SAS-format belongs to the group of formats
     * reserved for Times.
     *
     * @param sasFormat the format-string to compare with the time-formats
     * @return true if it is a time-format, otherwise false
     */
    public static boolean isSASTimeFormat(String sasFormat, Locale locale) {
        String[] formatPieces = getFormatPieces(sasFormat, locale);
        return (TimeFormatsMapping.containsKey(formatPieces[0]));
    }

    /**
     * Indicates if a given SAS-format belongs to the group of formats
     * reserved for DateTime.
     *
     * @param sasFormat the format-string to compare with the DateTime-formats
     * @return true if it is a DateTime-format - otherwise false
     */
    public static boolean isSASDateTimeFormat(String sasFormat, Locale locale) {
        String[] formatPieces = getFormatPieces(sasFormat, locale);
        return (DateTimeFormatsMapping.containsKey(formatPieces[0]));
    }

}
