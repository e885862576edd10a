/*
 * Builds a remote data set on "slm.auditlog", created through Rocf on the given connection,
 * limited to the audit rows of one entity's type and ID, and set to use column labels.
 */
package com.ralnoro.solutions.itms.slm.app.util;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.rmi.Rocf;
import com.ralnoro.sasserver.dataset.DataSetInterface;
import com.ralnoro.table.TableException;

public class TableModelManager
{

	/**
	 * @return a DataSetInterface on the audit log, filtered to the given entity.
	 */
	public static DataSetInterface getAuditLog(Connection con,
											   Entity entity)
	{
	
 	   Rocf rocf = new Rocf();
	   DataSetInterface dataSet = null;
	   try 
	   {
	   	  dataSet = (DataSetInterface) rocf.newInstance(DataSetInterface.class, con);
		  dataSet.setDataSet("slm.auditlog");
		  String id = (String) entity.getAttribute("ID");
		  // Quotes inside the quoted type value are doubled.
		  String type = String.valueOf(entity.getAttribute("TYPE")).replace("'", "''");
		  // Example: TYPE Server and ID 42 give type EQ 'Server' AND objectId=42.
		  String whereClause = "type EQ \'" + type + "\' AND objectId=" + id;	
		  dataSet.setWhere(whereClause);
		  dataSet.setColumnInfoUsed("LABEL");
	   } 
	   catch(TableException t) 
	   {
		  LogHandler.log(LogHandler.ERROR, "", t);
	   }
	   catch(Exception ex)
	   {
	     LogHandler.log(LogHandler.ERROR, "", ex);
	   }
	   // Errors are only logged; null is returned when the instance cannot be created.
	   return dataSet;
	}
}
