/*
 * Creates the model database service for a data source type code and passes it the current server.
 * Codes 1 to 4 select the SAS, SQL Server, Oracle and MySQL services, matching the numbering of
 * the other factories; any other code returns null.
 */
package com.ralnoro.solutions.profitability.common.core.factory;

import com.ralnoro.solutions.profitability.common.core.interfaces.IModelDatabaseService;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.services.MySQLModelDBService;
import com.ralnoro.solutions.profitability.common.core.services.ORACLEModelDBService;
import com.ralnoro.solutions.profitability.common.core.services.SAS9xModelDBService;
import com.ralnoro.solutions.profitability.common.core.services.SQLServerModelDBService;

public class ModelDBServiceFactory {
	
	public static IModelDatabaseService getModelDBServiceInstance(IServer currentServer, int datasourcetype){
		IModelDatabaseService modelDBservice = null;
		
		switch (datasourcetype) {
	    		case 1: 
	    	        modelDBservice = new SAS9xModelDBService(currentServer);
	    	        break;

	    		case 2:
	    	        modelDBservice = new SQLServerModelDBService(currentServer);
	    			break;

	    	    case 3:
	    	        modelDBservice = new ORACLEModelDBService(currentServer);
	    	    	break;

	    	    case 4:
	    	        modelDBservice = new MySQLModelDBService(currentServer);
	    	    	break;
	    		// No exception is raised for an unknown code, so callers must handle the null
	    		// result.
	    		default:
	    		
	    			break;
		}
				
		return modelDBservice;
	}	

}
