/*
 * Maps a data source type code to a new Hibernate configuration object: 1 SAS, 2 SQL Server, 3
 * Oracle, 4 MySQL; any other code returns null.
 */
package com.ralnoro.solutions.profitability.common.core.factory;

import com.ralnoro.solutions.profitability.common.core.hibernate.config.MySQLHibernateConfig;
import com.ralnoro.solutions.profitability.common.core.hibernate.config.ORACLEHibernateConfig;
import com.ralnoro.solutions.profitability.common.core.hibernate.config.SAS9xHibernateConfig;
import com.ralnoro.solutions.profitability.common.core.hibernate.config.SQLServerHibernateConfig;
import com.ralnoro.solutions.profitability.common.core.interfaces.IHibernateConfig;

public class HibernateConfigFactory {

	public static IHibernateConfig getConfigClass(int datasourcetype) {
		IHibernateConfig classObject = null;
		
		switch (datasourcetype) {
			// Building the Oracle or MySQL configuration also replaces the dialect stored in
			// HibernateUtil, so calling this changes that shared state.
			case 1:					
					classObject = new SAS9xHibernateConfig();
				break;

			case 2:					
					classObject = new SQLServerHibernateConfig();
					break;

			case 3:					
				classObject = new ORACLEHibernateConfig();
				break;
			case 4:					
				classObject = new MySQLHibernateConfig();
				break;
			default:
				
				break;
		}
		
		return classObject;
	}
}
