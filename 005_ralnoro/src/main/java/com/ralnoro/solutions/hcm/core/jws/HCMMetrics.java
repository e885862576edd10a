/*
 * Serves HR measure data and lookup lists as DTO arrays or small XML strings. getMetricsDTOs first
 * narrows the allowed measure names from the metric definitions, optionally resolves the caller's
 * hierarchy value through sas_user_employee and EMPMAST, then reads SAS_MEASURES rows for a date
 * range and maps each allowed row to an HCMMetricValueDTO. The XML methods build their documents
 * in a StringBuffer and pass the result through escapeText. Errors are logged rather than thrown,
 * so callers get partial or empty results instead of exceptions.
 */
package com.ralnoro.solutions.hcm.core.jws;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.admin.operations.HCMMetricsOperation;
import com.ralnoro.solutions.hcm.core.common.domain.HierarchyDTO;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.i18n.RB;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.JDBCUtility;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class HCMMetrics
{
    
    /**
     * Column names in SAS_MEASURES; the same strings are used as keys in each DTO's metric value
     * map, so clients read the map by column name.
     */
    public static final String VALID_DATE = "valid_dt";
    public static final String MEASURE_NAME = "measure_nm";
    public static final String MEASURE_YEAR = "measure_year";
    public static final String MEASURE_DESC = "measure_desc";
    public static final String MEASURE_VALUE = "value";
    public static final String P10_VALUE = "p10_val";
    public static final String P25_VALUE = "p25_val";
    public static final String P75_VALUE = "p75_val";
    public static final String P90_VALUE = "p90_val";
    public static final String MEAN = "mean_val";
    public static final String MEDIAN = "median_val";
    public static final String MEASURE_DIRECTIVE = "directive_txt";
    /**
     * JNDI name read from configuration once at class load; used for the SAS_MEASURES queries,
     * whereas the employee lookups use the factory's no-argument connection.
     */
    private static final String DATABASE = ConfigurationUtility.getPropertyValue(
    "DBConnJNDI");
    private static final String XMLHEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";   
    private static final LoggerInterface logger = HcmCoreUtil.getLogger("HCMMetrics");

    public HCMMetrics() {
        super(); 
    }
    
    /**
     * Returns one DTO per SAS_MEASURES row whose trimmed measure name is among the formulas
     * allowed for type and category. startDate and endDate go into a BETWEEN, so both ends are
     * inclusive. Any exception, including an unknown hierarchy code, is caught and logged, and the
     * rows collected so far are returned; nothing is thrown to the caller.
     */
    public HCMMetricValueDTO[] getMetricsDTOs(String startDate, String endDate, String type, String hierarchyCode, String category, String userId) {
        
        List<HCMMetricValueDTO> dtoList = new ArrayList<HCMMetricValueDTO>();    
        ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
        Connection connection = null;
        HCMMetricValueDTO hcmDTO = null;
        Statement stmt = null;
        ResultSet rs = null;
        
        try 
        {
            // A non-numeric type or category raises NumberFormatException here, before any
            // connection is opened, and the method returns an empty array.
            List<String> variables = getMetricFormulasByType(type, category);
            String hiearchyValue = "";             
            if (hierarchyCode!=null && hierarchyCode.length()>0) {
                // The code is spliced unescaped into the table and column names below, so it is
                // first checked against the configured hierarchies, ignoring case.
                if (!isKnownHierarchyCode(hierarchyCode)) {
                    throw new IllegalArgumentException("Unknown hierarchy code: " + hierarchyCode);
                }
                hiearchyValue = getHierarchyValue(userId, hierarchyCode); 
            } else {
                // Normalising null to empty lets the length check below skip the hierarchy filter
                // and keeps the table name plain SAS_MEASURES.
                hierarchyCode = "";            
            }            
            // The code is appended with no separator: code ABC reads table SAS_MEASURESABC and
            // filters its column ABC.
            String sql = "SELECT * FROM SAS_MEASURES"+hierarchyCode;            
            sql = sql + " WHERE valid_dt BETWEEN '"+escapeSql(startDate)+"' AND '"+escapeSql(endDate)+"'";                                    
            // The value is escaped, but the code is used as the column name as it stands, which
            // the membership check above has restricted.
            if (hierarchyCode.length()>0) sql = sql + " AND " + hierarchyCode + "='"+escapeSql(hiearchyValue)+"'";
            sql = sql + " ORDER BY measure_nm, measure_year";                       
            connection = factory.getConnection(DATABASE);
            stmt = connection.createStatement();
            rs = stmt.executeQuery(sql);                         
            while (rs.next())
            { 
                hcmDTO = new HCMMetricValueDTO();
                String measureName = rs.getString(MEASURE_NAME);                
                // Rows come back for every measure, so filtering by name happens here; a null
                // measure_nm throws on trim and ends the loop through the catch.
                if (variables.contains(measureName.trim())) {
                    Date dateObject = rs.getDate(VALID_DATE);
                    hcmDTO.setMetricName(measureName);
                    String metricDescription = rs.getString(MEASURE_DESC);
                    hcmDTO.setMetricDescription(metricDescription);
                    // Stored as epoch milliseconds in string form; the map's valid_dt below holds
                    // the same date as yyyy-mm-dd text from java.sql.Date.toString.
                    hcmDTO.setMetricDate(Long.toString(dateObject.getTime()));
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    // getDouble and getInt return 0 for SQL NULL, so a missing percentile shows in
                    // the map as "0.0"; a stored 12.5 becomes "12.5".
                    double value = rs.getDouble(MEASURE_VALUE);
                    double p10 = rs.getDouble(P10_VALUE);
                    double p25 = rs.getDouble(P25_VALUE);
                    double p75 = rs.getDouble(P75_VALUE);
                    double p90 = rs.getDouble(P90_VALUE);
                    double mean = rs.getDouble(MEAN);
                    double median = rs.getDouble(MEDIAN);
                    int year = rs.getInt(MEASURE_YEAR);
                    String directive = rs.getString(MEASURE_DIRECTIVE);
                    // Every value is stored as text, so the map holds only Strings even though it
                    // is typed with Object values.
                    map.put(MEASURE_VALUE, new Double(value).toString());
                    map.put(P10_VALUE, new Double(p10).toString());
                    map.put(P25_VALUE, new Double(p25).toString());
                    map.put(P75_VALUE, new Double(p75).toString());
                    map.put(P90_VALUE, new Double(p90).toString());
                    map.put(MEAN, new Double(mean).toString());
                    map.put(MEDIAN, new Double(median).toString());
                    map.put(MEASURE_YEAR, new Integer(year).toString());
                    map.put(MEASURE_DIRECTIVE, directive);
                    map.put(VALID_DATE, dateObject.toString());
                    hcmDTO.setMetricValues(map);
                    dtoList.add(hcmDTO);
                }
            }
        }
        catch (Exception ex)
        {
            // The caught exception is logged twice, once wrapped and once alone, and is not
            // rethrown.
            HCMCoreException hcmCoreEx = new HCMCoreException(
            "Exception @HCMWebCustomizeAction:getMetricsDTOs()", ex);
            logger.error(hcmCoreEx);
            logger.error(ex);
        }
        finally 
        {
            try
            {
                // If the connection or query failed, rs is null; only the resources that were
                // obtained are closed.
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (connection != null) connection.close();
            }
            catch(Exception ex)
            {
                logger.error(ex);
            }
        }
        // The array is sized to the list, so toArray fills and returns this same array; an empty
        // list gives a zero-length array, never null.
        HCMMetricValueDTO[] testDto = new HCMMetricValueDTO[dtoList.size()];        
        return ( dtoList.toArray( testDto ) );          
    }
    
    /**
     * Matches case-insensitively against AdminDataBroker's hierarchy list; a null list or null
     * entries count as no match, so the result is false.
     */
    private static boolean isKnownHierarchyCode(String hierarchyCode) throws Exception {
        List<HierarchyDTO> hierarchies = AdminDataBroker.getHierarchiesList();
        if (hierarchies != null) {
            for (HierarchyDTO dto : hierarchies) {
                if (dto != null && hierarchyCode.equalsIgnoreCase(dto.getHierarchyCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Two lookups in sequence: user to employee id, then employee to the value of the hierarchy
     * column. Returns null when no employee id is found, skipping the second query.
     */
    private String getHierarchyValue(String userId, String hierarchyCode) {
        
        String employeeId = getEmpId(userId);
        String hierarchyValue = null;
        
        if (employeeId!=null && employeeId.length()!=0) {
            hierarchyValue = getEmployeeHierarchyValue(employeeId, hierarchyCode);
        }       
        return hierarchyValue;
    }
    
    /**
     * Reads the column named by hierarchyCode from the employee's EMPMAST row; only the first row
     * is used, and null is returned when none matches or the query fails.
     */
    private static String getEmployeeHierarchyValue(String empId, String hierarchyCode)
    {
        boolean debugOn = logger.isDebugEnabled();
        StringBuffer objBuf = new StringBuffer();
        objBuf.append("SELECT ");
        objBuf.append(hierarchyCode);
        objBuf.append(" FROM EMPMAST");
        objBuf.append(" WHERE ");
        objBuf.append("EMPLOYEE_ID");
        objBuf.append(" = '");
        objBuf.append(escapeSql(empId));
        objBuf.append('\'');
        if (debugOn)
        {
            logger.debug(
            "HCMMetrics.getEmployeeHierarchyValue() : " + objBuf.toString());
        }
        Connection con = null;
        ResultSet rs = null;
        String hiearchyValue = null;
        
        try 
        {
            ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
            con = factory.getConnection();
            String query = objBuf.toString();
            rs = JDBCUtility.getSecurityResultSet(query, con);
            if (rs.next())
            {        
                // Read by the column name given as hierarchyCode, the same name selected in the
                // query above.
                hiearchyValue = rs.getString(hierarchyCode);                    
            }
        }
        catch (Exception ex)
        {
            HCMCoreException hcmCoreEx = new HCMCoreException(
            "SQLException @HCMMetrics.getEmployeeHierarchyValue()", ex);
            logger.error(hcmCoreEx);
            logger.error(ex);
        }
        finally 
        {
            try
            {
                rs.close();                    
                con.close();
            }
            catch(Exception ex)
            {
                logger.error(ex);
            }
        }
        return hiearchyValue;
    }
    
    /**
     * Maps a login user id to EMPLOYEE_ID via sas_user_employee, comparing upper-cased on both
     * sides so the match ignores case; returns null if no row matches or the query fails.
     */
    private static String getEmpId(String userId)
    {
        boolean debugOn = logger.isDebugEnabled();
        StringBuffer objBuf = new StringBuffer();
        objBuf.append("SELECT ");
        objBuf.append("EMPLOYEE_ID");
        objBuf.append(" FROM ");
        objBuf.append("sas_user_employee");
        objBuf.append(" WHERE UPPER(");
        objBuf.append("USER_ID");
        objBuf.append(") = '");
        // Upper-casing happens before escaping and outside the try, so a null userId throws
        // NullPointerException to the caller, where getMetricsDTOs catches it.
        objBuf.append(escapeSql(userId.toUpperCase()));
        objBuf.append('\'');
        if (debugOn)
        {
            logger.debug(
            "HCMMetrics.getEmpId() : " + objBuf.toString());
        }
        Connection con = null;
        ResultSet rs = null;
        String employeeId = null;
        
        try 
        {
            ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
            con = factory.getConnection();
            String query = objBuf.toString();
            rs = JDBCUtility.getSecurityResultSet(query, con);
            if (rs.next())
            {        
                employeeId = rs.getString("EMPLOYEE_ID");                    
            }
        }
        catch (Exception ex)
        {
            HCMCoreException hcmCoreEx = new HCMCoreException(
            "SQLException @HCMMetrics.getEmpId()", ex);
            logger.error(hcmCoreEx);
            logger.error(ex);
        }
        finally 
        {
            try
            {
                rs.close();                    
                con.close();
            }
            catch(Exception ex)
            {
                logger.error(ex);
            }
        }
        return employeeId;
    }
    
    /**
     * When both type and category are given, both are parsed as integers and a metric must match
     * each exactly; if either is null, category is ignored and types 1 and 2 are kept. E.g. type
     * "2", category "5" keeps only type-2, category-5 variables, while type "2" with a null
     * category keeps every type 1 or 2 variable.
     */
    private List<String> getMetricFormulasByType(String type, String category) throws HCMCoreException {
        
        HCMMetricsOperation hmo = new HCMMetricsOperation();
        List<com.ralnoro.solutions.hcm.core.admin.beans.HCMMetrics> allMetrics = hmo.getAll();
        List<String> validMetrics = new ArrayList<String>();
        
        for (int i=0; i<allMetrics.size(); i++) {
           com.ralnoro.solutions.hcm.core.admin.beans.HCMMetrics metric = allMetrics.get(i);
           String variableName = metric.getVariable();
           int typeCode = metric.getType();
           int categoryCode = metric.getCategory();
           if (type != null && category != null) {
               if (typeCode==Integer.parseInt(type) && categoryCode==Integer.parseInt(category)) {
                    validMetrics.add(variableName);
               }              
           } else {
               if (typeCode==1 || typeCode==2) {
                    validMetrics.add(variableName);
               }
           }
        }  
        
       return validMetrics;
    }
    
    /**
     * Same rule by type alone: null keeps types 1 and 2, otherwise only metrics whose type equals
     * the parsed integer; whole metric objects are returned for getMeasures.
     */
    private List<com.ralnoro.solutions.hcm.core.admin.beans.HCMMetrics> getMetricObjectsByType(String type) throws HCMCoreException {
        
        HCMMetricsOperation hmo = new HCMMetricsOperation();
        List<com.ralnoro.solutions.hcm.core.admin.beans.HCMMetrics> allMetrics = hmo.getAll();
        List<com.ralnoro.solutions.hcm.core.admin.beans.HCMMetrics> validMetrics = new ArrayList<com.ralnoro.solutions.hcm.core.admin.beans.HCMMetrics>();
        
        for (int i=0; i<allMetrics.size(); i++) {
           com.ralnoro.solutions.hcm.core.admin.beans.HCMMetrics metric = allMetrics.get(i);
           int typeCode = metric.getType();           
           if (type == null) {               
               if (typeCode==1 || typeCode==2) {
                    validMetrics.add(metric);
               }              
           } else {
               if (typeCode==Integer.parseInt(type)) {
                    validMetrics.add(metric);
               }
           }
        }  
        
       return validMetrics;
    }

    public String validateMeasureService() {
        
        return "VALID";
    }
    
    public String getMeasureValue(String variable, String period, String hiearchyCode, String category, String userId) {
                
        return "";
    }
    
    /**
     * Ids 1 and 2 are the same type codes that the filters above keep by default; labels come from
     * AppResources.
     */
    public String getDistinctMetricTypes() {
     
        StringBuffer sb = new StringBuffer();
        sb.append(
             "<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        sb.append(
            "<types>");
        sb.append(
            "<type id=\"1\" label=\"" + 
            RB.getString("metrics.manager.type.saratoga.txt") + "\" />");  
        sb.append(
            "<type id=\"2\" label=\"" +
            RB.getString("metrics.manager.type.hcm.txt") + "\" />");
        sb.append(
            "</types>");

        return escapeText(sb);
    }
    
    /**
     * Lists eight fixed category ids with localized labels, 1 through 7 followed by 0; the ids are
     * the values matched against a metric's category code in getMetricFormulasByType.
     */
    public String getMetricCategories() {
     
        StringBuffer sb = new StringBuffer();
        sb.append(
             "<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        sb.append(
            "<categories>");
        sb.append(
            "<category id=\"1\" label=\"" + 
            RB.getString("Measure.Category.One.Label.txt") + "\" />");  
        sb.append(
            "<category id=\"2\" label=\"" +
            RB.getString("Measure.Category.Two.Label.txt") + "\" />"); 
        sb.append(
            "<category id=\"3\" label=\"" +
            RB.getString("Measure.Category.Three.Label.txt") + "\" />"); 
        sb.append(
            "<category id=\"4\" label=\"" +
            RB.getString("Measure.Category.Four.Label.txt") + "\" />"); 
        sb.append(
            "<category id=\"5\" label=\"" +
            RB.getString("Measure.Category.Five.Label.txt") + "\" />"); 
        sb.append(
            "<category id=\"6\" label=\"" +
            RB.getString("Measure.Category.Six.Label.txt") + "\" />"); 
        sb.append(
            "<category id=\"7\" label=\"" +
            RB.getString("Measure.Category.Seven.Label.txt") + "\" />");
        sb.append(
            "<category id=\"0\" label=\"" +
            RB.getString("Measure.Category.Zero.Label.txt") + "\" />");
        sb.append(
            "</categories>");

        return escapeText(sb);
    }
    
    /**
     * Lists every distinct valid_dt in ascending order as date elements, using the column's string
     * form as the value attribute. On failure the text built so far is still returned.
     */
    public String getDistinctDates() {
        
        ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
        String dateQuery = "SELECT DISTINCT valid_dt FROM SAS_MEASURES ORDER BY valid_dt ASC";
        StringBuffer sb = new StringBuffer();
        sb.append(XMLHEADER);     
        Connection connection = null;
        Statement stmt = null;
        ResultSet rs = null;        
        
        try 
        {
            connection = factory.getConnection(DATABASE);
            stmt = connection.createStatement();
            rs = stmt.executeQuery(dateQuery);                         
            sb.append("<dates>");       
            while (rs.next())
            {
              // The date is written without escaping, as the driver's string form of the column.
              String date = rs.getString("valid_dt");                
              sb.append(
              "<date value=\""+date+"\" />");            
            }                          
            sb.append("</dates>");
        }
        catch (Exception e)
        {
            HCMCoreException hcmCoreEx = new HCMCoreException(
            "Exception @HCMMetrics:getDistinctDates()", e);
            logger.error(hcmCoreEx);
        }
        finally 
        {
            try
            {
                rs.close();
                stmt.close();
                connection.close();
            }
            catch(Exception ex)
            {
                logger.error(ex);
            }
        }
          
        return escapeText(sb);        
    }
    
    /**
     * Writes each hierarchy's code and description as attributes; the codes are the ones
     * getMetricsDTOs accepts as hierarchyCode.
     */
    public String getOrgHierarchies() {
        
        StringBuffer sb = new StringBuffer();       
        
        try
        {
            List<HierarchyDTO> hierarchies = AdminDataBroker.getHierarchiesList();       
            sb.append(XMLHEADER);
            sb.append("<hierarchies>"); 
            for (int i=0; i<hierarchies.size(); i++) {                
                HierarchyDTO dto = hierarchies.get(i);
                String hierarchyCode = dto.getHierarchyCode();
                String hierarchyDesc = dto.getHierarchyDesc();
                sb.append("<hierarchy code=\""+hierarchyCode+"\" label=\""+hierarchyDesc+"\" />");               
            }                                                 
            sb.append("</hierarchies>");
        } catch (Exception e) {
            HCMCoreException hcmCoreEx = new HCMCoreException(
            "Exception @HCMMetrics:getOrgHierarchies()", e);
            logger.error(hcmCoreEx);
            logger.error(e);
        }
        
        return escapeText(sb);
    }
    
    /**
     * The type filter runs before the measures element is opened, so a non-numeric type yields a
     * document holding only the XML header.
     */
    public String getMeasures(String type) {
        
        StringBuffer sb = new StringBuffer();
        sb.append(XMLHEADER);
        
        try 
        {
            List<com.ralnoro.solutions.hcm.core.admin.beans.HCMMetrics> metrics = getMetricObjectsByType(type);
            sb.append("<measures>");
            
            for (int i=0; i<metrics.size(); i++) {                
                com.ralnoro.solutions.hcm.core.admin.beans.HCMMetrics metric = metrics.get(i);
                String variable = metric.getVariable();
                String label = metric.getSasLabel();
                int id = metric.getMeasureId();
                sb.append(
                "<measure variable=\""+variable+"\" label=\""+label+"\" id=\""+id+"\" />");                                        
            }
            sb.append("</measures>");
        } catch (Exception e) {
            HCMCoreException hcmCoreEx = new HCMCoreException("Exception @HCMMetrics:getMeasures()", e);   
            logger.error(hcmCoreEx);
            logger.error(e);
        }
        return escapeText(sb);
    }
    
    /**
     * Escapes ampersands across the whole document, markup included, so e.g. a label "Pay &
     * Benefits" comes out as Pay &amp; Benefits.
     */
    private static String escapeText(StringBuffer sb) {
            
        String xml = sb.toString();        
        // This runs over the whole document, so any &amp; already present becomes &amp;amp;.
        xml = xml.replaceAll("&", "&amp;"); // only ampersands are escaped
        return xml;        
    }

    // Doubles single quotes so a value can be placed inside a SQL string literal
    private static String escapeSql(String value) {
        // Null passes through unchanged; e.g. it's becomes it''s, which the database reads back as
        // it's inside the quotes.
        return value == null ? null : value.replace("'", "''");
    }
}
