/*
 * Selects the bulk importer for a dialect code: 1 builds a SAS importer after configuring the
 * supplied sequence generator, and 2 to 4 build SQL Server, Oracle and MySQL importers over the
 * same server and model. Any other code yields null, so callers must check the result.
 */
package com.ralnoro.solutions.profitability.common.core.factory;

import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.dbimport.IDbBulkImporter;
import com.ralnoro.solutions.profitability.common.core.dbimport.MySQLImporter;
import com.ralnoro.solutions.profitability.common.core.dbimport.ORACLEImporter;
import com.ralnoro.solutions.profitability.common.core.dbimport.SAS9xDataTableImporter;
import com.ralnoro.solutions.profitability.common.core.dbimport.SQLSERVERImporter;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.hibernate.id.PMSequenceGenerator;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.utils.HibernateUtil;

import java.util.Properties;

import org.hibernate.Hibernate;
import org.hibernate.MappingException;

public class BulkImporterFactory {

	public static IDbBulkImporter getBulkImpoter(int dialectType, IServer server, Model model, PMSequenceGenerator uniqueID)
	throws ProfitabilityManagementException
	{
		IDbBulkImporter importer = null;	
		
		switch (dialectType){
		
			// The generator is configured for integer ids with a schema property taken from the
			// server's model library libref, using the dialect held by HibernateUtil; a
			// MappingException from configure is rethrown as the checked
			// ProfitabilityManagementException, and the importer is then not built.
			case 1: 
				
				try{
					Properties props = new Properties();
					String schema = server.getServerConfiguration().getModelLibrary().getLibref();
					props.setProperty("schema", schema );	 
					uniqueID.configure(Hibernate.INTEGER, props, HibernateUtil.getDialect());
					importer = new SAS9xDataTableImporter(server, model);			
				} catch (MappingException e) {
					throw new ProfitabilityManagementException(e);
				}
				break;
				
			case 2:				
				importer = new SQLSERVERImporter(server,model);				
				break;
				
			case 3:				
				importer = new ORACLEImporter(server,model);				
				break;
				
			case 4:				
				importer = new MySQLImporter(server,model);				
				break;		
			default:
				
				break;				
		}			
		return importer;		
	}		
}
