/*
 * Builds the common model from configuration and looks up employee email addresses in a configured
 * table. It also hands SAS code submission and user-employee mapping lookups to their operation
 * classes. getCommonModel reads the email column and table names from configuration properties.
 * getAllEmail checks that column against the columns the security DTO may see, builds an
 * EMPLOYEE_ID in (...) filter from validated ids, and reads the column over a secure connection it
 * opens and closes itself. Instances hold no fields, so each method call is independent.
 */
package com.ralnoro.solutions.hcm.core.common.businessobjects;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.common.domain.SASUserEmployee;
import com.ralnoro.solutions.hcm.core.common.models.CommonModel;
import com.ralnoro.solutions.hcm.core.common.operations.SASUserEmployeeOperation;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.sasexecution.SASCodeSubmissionOperation;
import com.ralnoro.solutions.hcm.core.sasexecution.SASLogReader;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.SecureConnection;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.JDBCUtility;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class CommonBO.
 */
public class CommonBO
{

    /**
     * Full class name, used as the logger name.
     */
    public static final String className = "com.ralnoro.solutions.hcm.core.common.businessobjects.CommonBO";

    /** The logger. */
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(className);

    public CommonBO()
    {
        super();
    }

    /**
     * Method to get the Model for common function module, populated with the email details.
     * 
     * @return the Model for common module
     */
    public CommonModel getCommonModel()
    {
        // A new model is built on every call and filled by setEmailDetails before it is returned.
        CommonModel commonModel = new CommonModel();
        setEmailDetails(commonModel);
        return commonModel;
    }

    /**
     * Sets the email details.
     * 
     * @param commonModel
     *            the new email details
     */
    public void setEmailDetails(CommonModel commonModel)
    {
        // Both names are trimmed and upper-cased before they are stored, so " email_addr " becomes
        // "EMAIL_ADDR". A missing property leaves the value null, and an AttributeModel is still
        // built and set with that null name.
        String emailColumn = ConfigurationUtility
                        .getPropertyValue("eep_emailColumn");

        if (emailColumn != null)
        {
            emailColumn = emailColumn.trim().toUpperCase();
        }

        // The normalised column name is passed as both of the first two arguments.
        AttributeModel emailColumnModel = new AttributeModel(emailColumn, emailColumn, 0);

        commonModel.setEmailColumn(emailColumnModel);

        String emailTable = ConfigurationUtility.getPropertyValue("eep_emailTable");

        if (emailTable != null)
        {
            emailTable = emailTable.trim().toUpperCase();
        }

        AttributeModel emailTableModel = new AttributeModel(emailTable, emailTable, 0);

        commonModel.setEmailTable(emailTableModel);
    }

    /**
     * Get the List of emails for the given list of employees.
     * 
     * @param emp_id_list
     *            the employee Ids
     * @param commonModel
     *            Model for the Common function module
     * @param secDTO
     *            the Security DTO
     * @return the all email
     * @throws HCMCoreException
     */
    public List<String> getAllEmail(String[] emp_id_list, CommonModel commonModel, SecurityDTO secDTO)
                    throws HCMCoreException
    {

        // This list is returned empty when the column check below fails, so in that case callers
        // get an empty list rather than an exception.
        List<String> emailIDList = new ArrayList<String>();

        AttributeModel emailColumn = commonModel.getEmailColumn();

        AttributeModel[] subSetColumns = new AttributeModel[1];

        subSetColumns[0] = emailColumn;
        AttributeModel emailTable = commonModel.getEmailTable();

        // A model with no table or no column leaves the matching name as an empty string rather
        // than null, so the calls below always receive a string.
        String emailTableName = "";

        if (emailTable != null)
        {
            emailTableName = emailTable.getName();
        }

        String emailColumnName = "";

        if (emailColumn != null)
        {
            emailColumnName = emailColumn.getName();
        }
        
        boolean found = false;
        // The configured column must appear among the columns returned for this table and security
        // DTO. The match ignores case and skips null entries.
        List<ColMetaBean> authorizedColumns = DataDictionaryService.getAuthorizedColumns(
                        emailTableName, secDTO);

        for (ColMetaBean colMetaBean : authorizedColumns)
        {
            if (colMetaBean != null && colMetaBean.getName().equalsIgnoreCase(emailColumnName))
            {
                found = true;
                break;
            }
        }
        
        //do not continue if email column is not present in table or not authorized
        if (!found)
        {
            logger.error("The Email column defined in the admin configuration properties is not present in the " +
            		"table or not authorized or hidden");
            
            return emailIDList;
        }

        StringBuffer sb = new StringBuffer();

        // Builds the comma-separated id list. Each id is trimmed and must be either a plain number
        // (such as 42, -7 or 3.5) or a single-quoted literal with any inner quote doubled (such as
        // 'E01' or 'A''B'). Any other id aborts the whole call with HCMCoreException before the
        // database is touched. Example: {" 101 ", "'E02'"} gives "101, 'E02'".
        for (int i = 0; i < emp_id_list.length; i++)
        {
            // A null element skips the format check and is appended as the text null.
            String empId = emp_id_list[i] == null ? null : emp_id_list[i].trim();
            // only numeric values or single-quoted string literals are accepted as employee ids;
            // a missing id is written as null, which matches no row
            if (empId != null && !empId.matches("-?\\d+(\\.\\d+)?|'([^']|'')*'"))
            {
                throw new HCMCoreException("Invalid employee id in @CommonBO.getAllEmail()",
                                new IllegalArgumentException("Invalid employee id"));
            }
            if (i > 0)
            {
                sb.append(", ");
            }
            sb.append(empId);
        }

        boolean lastRecPresent = false;

        // For the ids above the clause becomes EMPLOYEE_ID in (101, 'E02'). When the table's
        // metadata has a _lastrec column, AND _lastrec = 'Y' is added.
        StringBuffer whereBuff = new StringBuffer();
        whereBuff.append("EMPLOYEE_ID");
        whereBuff.append(" in (");
        whereBuff.append(sb.toString());
        whereBuff.append(')');

        // The table name is trimmed and upper-cased again for the metadata lookup. Any non-null
        // metadata counts as the column being present.
        if (DataDictionaryService.getColumnMetaData(emailTableName.trim().toUpperCase(),
                        "_lastrec") != null)
        {
            whereBuff.append(" AND ");
            whereBuff.append("_lastrec").append(" = '");
            whereBuff.append("Y").append('\'');
            lastRecPresent = true;
        }

        SecureConnection secureConnection = null;

        ResultSet rs = null;

        try {

            ConnectionFactory factory = ConnectionFactoryImpl.getInstance();

            secureConnection = factory.getSecureConnection();

            // When the _lastrec filter is applied, the plain secure query is used. Otherwise the
            // variant named Distinct is used. Both select only the email column, take the same
            // where clause and pass null as the fourth argument.
            if (lastRecPresent)
            {
                rs = JDBCUtility.getSecureUnformattedResultSet(emailTableName, subSetColumns,
                                whereBuff.toString(), null, secureConnection, secDTO);
            }
            else
            {
                rs = JDBCUtility.getSecureDistinctUnformattedResultSet(emailTableName,
                                subSetColumns, whereBuff.toString(), null, secureConnection, secDTO);
            }

            // Values are read by the email column name and trimmed. Null values are kept, so the
            // list holds one entry per returned row and may contain nulls.
            while (rs.next())
            {
                String dataElement = rs.getString(emailColumnName);
                
                logger.debug("email_id==================="+dataElement);
                
                if (null != dataElement)
                {
                    dataElement = dataElement.trim();
                }

                emailIDList.add(dataElement);

            }

        }

        catch (SQLException e)
        {
            // The SQLException is wrapped in HCMCoreException, with its message and the exception
            // itself kept as the cause.
            logger.error("SQLException :" + e + " in @CommonBO.getAllEmail()");

            throw new HCMCoreException(e.getMessage(), e);
        }
        finally
        {

            // The result set is closed first. The connection is closed in the inner finally block,
            // so it is released even when closing the result set throws.
            try {
                if (rs != null)
                {
                    rs.close();
                }
            }

            catch (SQLException e)
            {
                logger.error("Exception :" + e + " while closing resultSet in @CommonBO.getAllEmail()");
                throw new HCMCoreException(e.getMessage(), e);
            }
            finally
            {
                if (secureConnection != null)
                {
                    secureConnection.close();
                }

            }

        }

        return emailIDList;
    }

    /**
     * Submits a SAS code to the Workspace Servers to be executed.
     * 
     * @param sasCode
     *            The SAS code to be executed.
     * @param log
     *            This StringBuffer will be populated with the SAS log
     * @param sci
     *            SAS Reference Interface to the Workspace Servers
     * @return Returns status
     */

    public int submitSASCode(String sasCode, StringBuffer log, SessionContextInterface sci)
    {
        // A new operation is made per call, and its int status is returned unchanged.
        SASCodeSubmissionOperation operation = new SASCodeSubmissionOperation();
        return operation.submitSASCode(sasCode, log, sci);
    }

    /**
     * Submits a SAS code to the Workspace Servers to be executed.It returns SASLogReader object
     * which should be used for persisting and/or reading SAS logs.
     * 
     * @param sasCode
     *            The SAS code to be executed.
     * @param sci
     *            SAS Reference Interface to the Workspace Servers
     * @return Returns SASLogReader object
     */
    public SASLogReader submitSASCode(String sasCode, SessionContextInterface sci)
    {
        // The SASLogReader from the operation is returned as is, for the caller to read or keep
        // the log.
        SASCodeSubmissionOperation operation = new SASCodeSubmissionOperation();
        return operation.submitSASCode(sasCode, sci);
    }
    
    
    /**
     * Method returns boolean value if user has employee mapping.
     * 
     * @param userId
     *            the user id
     * @return boolean value
     * @throws HCMCoreException
     */
    public boolean userEmployeeMappingExists(String userId) throws HCMCoreException
    {
        // A null mapping or a null employee id gives false. Any non-null employee id, even an
        // empty string, counts as a mapping.
        SASUserEmployeeOperation operation = new SASUserEmployeeOperation();
        SASUserEmployee employee = operation.getUserEmployeeMappingByUser(userId);
        if(employee != null && employee.getEmployeeId() != null)
        {
            return true;
        }
        return false;
    }

}
