package com.ralnoro.solutions.profitability.common.core.services;

import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportLayout;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportLayoutMember;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeGenerationException;
import com.ralnoro.solutions.profitability.common.core.exceptions.JdbcConnectionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IPooledConnection;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
* Use to get the report layout values from the database
 * 
 */
public class ReportLayoutDataService
{
	private IServer server = null;
    private static Log log = LogFactory.getLog(ReportLayoutDataService.class);
	
	/**
	 * Constructor
	 * @param server
	 */
	public ReportLayoutDataService(IServer server)
	{
		this.server = server;
	}
	
	
	/**
	 * Get the report layout table structure values in an array list in order. 
	 * @param model
	 * @param reportTable
	 * @return ArrayList of ReportLayoutMember objects
	 * @throws JdbcConnectionException
	 * @throws ProfitabilityManagementException
	 */
	public ArrayList getReportLayoutMembers(Model model, ReportLayout reportTable) throws JdbcConnectionException, ProfitabilityManagementException
	{
		// Model must be non-null, since its name is read before any validation.
		log.debug("getReportLayouts(" + model.getName() + ")");
		ArrayList reportList = new ArrayList();

		//Check there is a report table to represent and its valid.
    	if (reportTable !=null && reportTable.getPhysicalTable() !=null)
    	{
    	 	// A missing table or invalid or missing columns stop the read before any connection is
    	 	// opened.
    	 	if (reportTable.isColumnInvalid() || reportTable.isColumnMissing())
    	 	{
    	 		throw new CodeGenerationException(com.ralnoro.solutions.profitability.common.core.data.codegen.Resources.getString("GeneratorErrors.ReportLayoutException.txt"));
    	 	}     		
    	}
    	else
    	{
    		throw new CodeGenerationException(com.ralnoro.solutions.profitability.common.core.data.codegen.Resources.getString("GeneratorErrors.ReportLayoutTableMissing.txt"));
    	}
		
	 	IPooledConnection connection = null;
    	Statement stmt = null;
    	ResultSet rs = null;
    	
    	try
    	{
    		// A null connection skips the query and returns an empty list.
    		connection = server.getConnection(reportTable.getPhysicalTable().getSasLibrary());
   		 	if (connection != null)
   		 	{
   		 		//create sql to select report layout table
   		 		PhysicalTable table = reportTable.getPhysicalTable();
   		 		
   		 		
   		    	// The id column comes straight from the layout, while name, formula and order are
   		    	// looked up by name on the physical table; a lookup that finds no column fails
   		    	// when the SQL is built.
   		    	Column colId = reportTable.getIdColumn();
   		    	Column colName = table.getColumnByName(reportTable.getColName());
   		    	Column colFormula = table.getColumnByName(reportTable.getColFormula());
   		    	Column colOrder = table.getColumnByName(reportTable.getColOrder());
   		    		   		 		
   		    	//Select the four values from the report table for all rows
   		 		String sql = "SELECT  " + colId.getSasColumnName() + "," + colName.getSasColumnName() + "," + colFormula.getSasColumnName() + "," + colOrder.getSasColumnName() + " FROM " + table.getTableNameSyntax(); 
   		 		stmt = connection.getConnection().createStatement();
   	    		//Execute sql and get results
   	    		rs = stmt.executeQuery(sql);
            		
                while (rs.next())
                {
                	// The id and name columns must be non-null in every row, since both are
                	// converted with toString; a null formula becomes an empty string.
                	Object id = rs.getObject(1);
                	Object name = rs.getObject(2);
                	Object formula = rs.getObject(3);
                	String strFormula = "";
                	if (formula != null)
                	{
                		strFormula = formula.toString();
                	}
                	
                	// getDouble returns 0 for a SQL null, so rows with no order value sort as
                	// order 0.
                	double orderNumber = rs.getDouble(4);
                	
                	//Build report layout member
                 	ReportLayoutMember layout = new ReportLayoutMember(id.toString(),name.toString(),strFormula,orderNumber);
                 	//Add to list
                 	reportList.add(layout);
                }   
            }
    	}
    	catch (SQLException ex)
    	{
    		log.error("Error reading report layouts", ex);
    		throw new ProfitabilityManagementException(Resources.getString("Database.Operation.Error.txt"), ex);
    	}
    	finally
    	{
    		try
			{
    			if (rs != null) rs.close();
				if (stmt != null) stmt.close();
			}
			catch (Exception ex)
			{
				log.error("Error closing sql", ex);
				// A failure while closing the result set or statement is thrown, and it skips the
				// connection close below.
				throw new ProfitabilityManagementException(Resources.getString("Database.Operation.Error.txt"), ex);
			}
	    	if (connection != null) connection.close();
    	}		  
		
    	//Sort the report layout code in order
    	Collections.sort(reportList);

       	//Return the report layout code in order
    	return reportList;
	}
}
