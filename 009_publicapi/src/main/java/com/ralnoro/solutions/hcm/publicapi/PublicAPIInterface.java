package com.ralnoro.solutions.hcm.publicapi;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.hcm.publicapi.beans.GenericBean;
import com.ralnoro.solutions.hcm.publicapi.beans.GenericResultBean;
import com.ralnoro.solutions.hcm.publicapi.beans.ProfileBean;
import com.ralnoro.solutions.hcm.publicapi.exceptions.HCMPublicAPIException;
import com.ralnoro.solutions.hcm.publicapi.models.PublicAPITableModel;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * This interface would define the method which would be exposed to developers.
 */
public interface PublicAPIInterface
{
   /**
    * Method to get employee key values from HCM.
    *
    * The values returned by this method will be used to invoke the getEmployeeDetails method of
    * this API.
    *
    * @param request the http servlet request
    *
    * @return list of employee key values
    *
    * @throws HCMPublicAPIException HCMPublicAPIException
    */
   public GenericResultBean getEmployeeList(HttpServletRequest request) throws HCMPublicAPIException;

   /**
    * Method to get details of an employee.
    *
    * @param employeeId unique identifier of an employee
    *
    * @param request the http servlet request
    *
    * @return the details of the employee
    *
    * @throws HCMPublicAPIException HCMPublicAPIException
    */
   public GenericResultBean getEmployeeDetails(String employeeId, HttpServletRequest request) throws HCMPublicAPIException;

   /**
    * Method to fetch the list of tables present in looknface.
    * @param request the http servlet request
    * @return a List containing list of table names.
    * @throws HCMPublicAPIException on Error.
    */
   public List<String> getTableList(HttpServletRequest request) throws HCMPublicAPIException;

   /**
    * Gets the data of all employees from a given table.
    * @param tableName name of the table
    * @param request the http servlet request
    * @return GenericResultBean with the column names and the row data.
    * @throws HCMPublicAPIException on Error.
    */
   public GenericResultBean getEmployeeList(String tableName, HttpServletRequest request) throws HCMPublicAPIException;

   /**
    * gets the row for a given employee ID from a given table.
    * @param tableName the name of the interface table
    * @param employeeId the employeeId
    * @param request the http servlet request
    * @return a List of Java List Objects containing data
    * @throws HCMPublicAPIException on error
    */

   public GenericResultBean getEmployeeDetails(String tableName, String employeeId, HttpServletRequest request)
         throws HCMPublicAPIException;

   /**
    * gets the rows for a given set of column from a given table.
    * @param tableName the name of the interface table
    * @param columnList the column names for which the details are to be returned.
    * @param request the http servlet request
    * @return a List of Java List Objects containing data..
    * @throws HCMPublicAPIException on error
    */

   public GenericResultBean getEmployeeList(String tableName, List<String> columnList, HttpServletRequest request)
         throws HCMPublicAPIException;

   /**
    * gets the rows for a given set of column from a given table.
    * @param tableName the name of the interface table
    * @param employeeId the employeeId
    * @param columnList the column names for which the details are to be returned.
    * @param request the http servlet request
    * @return a List of Java List Objects containing data..
    * @throws HCMPublicAPIException on error
    */
   public GenericResultBean getEmployeeDetails(String tableName,String employeeId,List<String> columnList,HttpServletRequest request)
         throws HCMPublicAPIException;

   /**
    * To get all the fields from the employee Profile.
    *
    * @param categoryId - the category Id for which the details are to be fetched.
    * @param request - HttpServletRequest object to be used for session checks
    * @return ProfileBean containing the list of all categories and its attributes.
    * @throws HCMPublicAPIException - on error.
    */
   public ProfileBean getProfileDetails(String categoryId,HttpServletRequest request) throws HCMPublicAPIException;

   /**
    * The list of all the attributes in the header section of the profile.
    * @param request - HttpServletRequest object to be used for session checks
    * @return List of the header attributes
    * @throws HCMPublicAPIException - on error.
    */
   public List<GenericBean> getHeaderDetails(HttpServletRequest request) throws HCMPublicAPIException;

   /**
    * Returns the URL to get image of the employee.
    * @param request - HttpServletRequest object to be used for session checks
    * @param employeeId EmpID of the employee
    * @return URL of the source.
    */
   public String getEmployeePhotographSrc(String employeeId, HttpServletRequest request);

   /**
    * Method to fetch a configuration from the HCM Configuration.
    * @param configKey the key with which the configuration is fetched
    * @param request - HttpServletRequest object to be used for session checks
    * @return configuration value corresponding to the configKey passed in the argument.The configuration value is
    *         returned as a String more developer specific code should be written for type conversion.
    */
   public String getConfigValue(String configKey, HttpServletRequest request);


   /**
    * Method to fetch the hierarchy tree for a given hierarchy code.
    * @param hierarchyCode the code of the hierarchy
    * @param request - HttpServletRequest object to be used for session checks
    * @return the hierarchy tree for the given hierarchy code.
    * @throws HCMPublicAPIException - on error.
    */
   public FastRelationshipTree getHierarchyTree(String hierarchyCode, HttpServletRequest request) throws HCMPublicAPIException;

   /**
    * Creates a PublicAPITableModel based on the passed in arguments.
    * @param columnNames - names of the columns
    * @param viewName - the name interface table
    * @param whereClause the where clause filter for the query
    * @param request - HttpServletRequest object to be used for session checks
    * @return an object of class PublicAPITableModel
    * @throws HCMPublicAPIException - on error
    */
  public PublicAPITableModel getTableModel(String[] columnNames, String viewName, String whereClause, HttpServletRequest request)
     throws HCMPublicAPIException;

  /**
   * Method to get the list of columns for which the current logged in user is authorized for the given table.
   * @param tableName - name of the interface table for which the columns to be returned
   * @param request - HttpServletRequest object to be used for session checks
   * @return The result is this call is returned as a List of Generic Bean.
   * @throws HCMPublicAPIException - on error.
   */
  public List<GenericBean> getAuthorizedColumns(String tableName, HttpServletRequest request) throws HCMPublicAPIException;

  /**
   * Returns if the current logged in user is authorized for a given Internal Object.
   * @param actionName - the name of the object.
   *
   * @param request - HttpServletRequest object to be used for session checks
   * @return true - if the user is authorized to see the particularly object.
   * @throws HCMPublicAPIException - on error.
   */
  public boolean isActionPermitted(String actionName, HttpServletRequest request) throws HCMPublicAPIException;

  /**
   * Returns the relative link to the given category of the employee profile.
   * @param categoryName - The name of the category
   * @param request - HttpServletRequest object to be used for session checks
   * @return the URL for the given category name.
   * @throws HCMPublicAPIException - on error.
   */
  public String getCategoryLink(String categoryName, HttpServletRequest request) throws HCMPublicAPIException;

}
