/*
 * Supplies email data for the general search page from objects stored in the session. The
 * recipient list is delegated to SearchBroker using the cached search result ids, the metadata
 * model and the security data. The sender address is found by mapping the logged-in user name to
 * an employee id and querying the metadata's email column for that employee through a secure
 * connection. It returns the first trimmed value, or an empty string when no row matches.
 */
package com.ralnoro.solutions.hcm.webapp.email;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.common.domain.SASUserEmployee;
import com.ralnoro.solutions.hcm.core.common.operations.SASUserEmployeeOperation;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.search.broker.SearchBroker;
import com.ralnoro.solutions.hcm.core.search.models.SearchModel;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.SecureConnection;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.JDBCUtility;

import java.rmi.RemoteException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * This interface class is for getting the list of email Address and from mail
 * address.
 * 
 */
public class GeneralSearchEmailImpl implements EmailInterface {

  private static final LoggerInterface logger = HcmCoreUtil.getLogger(GeneralSearchEmailImpl.class
      .getName());

  public List<String> getEmailList(HttpServletRequest request)
      throws HCMCoreException{

    HttpSession session = request.getSession();
    // Search result ids cached in the session, passed unchanged to the broker together with the
    // metadata and security objects.
    int[] id_list = (int[]) session
        .getAttribute("searchResultArray");
    SearchModel metadataModel = (SearchModel) session
        .getAttribute("searchProfileMetadataModel");
    SecurityDTO securityDTO = (SecurityDTO) session
        .getAttribute("HCMSecurityDTO");
    
    return SearchBroker.getAllEmail(id_list, metadataModel, securityDTO);
    

  }

  public String getFromEmailAddress(HttpServletRequest request)
      throws HCMCoreException {

    HttpSession session = request.getSession();
    SearchModel metadataModel = (SearchModel) session
      .getAttribute("searchProfileMetadataModel");
  SecurityDTO securityDTO = (SecurityDTO) session
      .getAttribute("HCMSecurityDTO");

    String userId = "";
    try {
      // Both failures of reading the user context are wrapped in HCMCoreException, so callers
      // handle a single checked type.
      UserContextInterface usercontextinterface = securityDTO.getSci().getUserContext();
      userId = usercontextinterface.getName();
    }catch ( IllegalStateException e ) {
      throw new HCMCoreException( "IllegalStateException while getting UserContext ", e );
    } catch ( RemoteException e ) {
      throw new HCMCoreException( "RemoteException while  getting UserContext ", e );
    }
    SASUserEmployeeOperation operation = new SASUserEmployeeOperation();
    SASUserEmployee userEmployee = operation.getUserEmployeeMappingByUser( userId );
    // A one-element array, so the join loop below yields just that id; ", " is placed only between
    // elements when there are several.
    String[] emp_id_list = { userEmployee.getEmployeeId() };

    StringBuffer sb = new StringBuffer();
    for(int i=0;i<emp_id_list.length;i++) {
      if (i>0) {
        sb.append(", ");
      }
      sb.append(emp_id_list[i]);
    }
    
    // Restricts the query to the mapped employee, e.g. id 1042 gives the clause EMPLOYEE_ID in
    // (1042).
    StringBuffer whereBuff = new StringBuffer();
    whereBuff.append( "EMPLOYEE_ID" );
    whereBuff.append( " in (" );
    whereBuff.append( sb.toString() );
    whereBuff.append( ')' );

    
    SecureConnection secureConnection = null;
    ResultSet rs = null;
    // Only the email column is selected, and each row's value is later read back by that column's
    // name.
    AttributeModel[] subSetColumns = new AttributeModel[1];
    subSetColumns[0] = metadataModel.getEmailColumn();
    List<String> emailIDList = new ArrayList<String>();
    try
    {
      ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
      secureConnection = factory.getSecureConnection();
      rs = JDBCUtility.getSecureUnformattedResultSet(metadataModel
          .getDataSourceName(), subSetColumns, whereBuff.toString(), null, secureConnection, securityDTO);

      String data_element = null;
      while (rs.next())
      {

        data_element = rs.getString(metadataModel.getEmailColumn().getName());
        logger.debug("email_id===================" + data_element);
        // Null values are kept as null in the list; only non-null values are trimmed.
        if(null != data_element) {
          data_element = data_element.trim();
          }
        emailIDList.add(data_element);
      }
    }
    catch (SQLException e)
    {
      logger.error("SQLException :" + e + " in @CommonBO.getAllEmail()");
      throw new HCMCoreException( e.getMessage(), e );
    }
    finally
    {
      try
      {
        if (rs != null)
        {
          rs.close();
        }
      }
      catch (SQLException e)
      {
        logger.error("Exception :" + e + " while closing resultSet in @CommonBO.getAllEmail()");
        throw new HCMCoreException( e.getMessage(), e );
      }
      finally
      {
    	  // Nested in an inner finally so that the connection is closed even when closing the
    	  // result set throws.
    	  if (secureConnection != null)
    	      secureConnection.close();
      }
      
    }
      // Only the first row's address is returned; any further rows for the same employee are
      // ignored.
      String email_id = "";
      if(emailIDList.size() > 0){
    	  email_id = emailIDList.get(0);
      }
      
      return email_id;
  }

}
