/*
 * Creates and drops fact tables through the inherited table factory, with each call running the
 * inherited master check first. One transaction covers each call and rolls back on any Exception.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.FactTableManagerInterface;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Scope("singleton")
@Service("odcs.factTableManagerService")
@Transactional(propagation = Propagation.REQUIRED, timeout = 600,
		rollbackFor = java.lang.Exception.class)
public class FactTableManagerBean extends ODCSBaseBean implements
		FactTableManagerInterface {
	private static final long serialVersionUID = 1L;

	public void createFactTable(String dataSource, String tableName,
			int numDimensions) {
		// The check runs before the factory, so if it throws, no table is created or dropped.
		throwIfNotMaster();
		factTableFactory.createTable(dataSource, tableName, numDimensions);
	}

	public void dropFactTable(String dataSource, String tableName) {
		throwIfNotMaster();
		factTableFactory.dropTable(dataSource, tableName);
	}
	
}
