/*
 * Imports behavior assignments (associations) from physical tables listed in an XML element. Each
 * Table child becomes a TableReference when the object is built. Execute visits them in order,
 * resolves the repository and the task's actual libref, and finds the physical table. It then
 * hands the table with its column mappings to BehaviorAssignmentService.importAssociations. Tables
 * that cannot be found are recorded as messages in the report, while any import failure ends the
 * run with a ProfitabilityManagementException.
 */
package com.ralnoro.solutions.profitability.common.core.operation;

import com.ralnoro.solutions.profitability.common.core.algorithm.ImportExportReport;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Repository;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.services.BehaviorAssignmentService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Element;

public class BehaviorAssignmentImport {
	private static final Log log = LogFactory
			.getLog(BehaviorAssignmentImport.class);

	ImportTask task;

	public BehaviorAssignmentImport(ImportTask task, Element behaviorAssignmentImportElem) {
		this.task = task;
		buildTables(behaviorAssignmentImportElem);
	}

	public ImportExportReport execute() throws ProfitabilityManagementException {
		log.info("importing associations");
		return processTables();
	}

	/**
	 * Field initialisers run before the constructor body, so tables exists here even though it is
	 * declared at the end. An element without Table children leaves the list empty, and execute
	 * then returns an empty report.
	 */
	private void buildTables(Element behaviorAssignmentImportElem) {
		List elements = behaviorAssignmentImportElem.elements("Table");
		for (int i = 0; i < elements.size(); i++) {
			TableReference table = new TableReference((Element) elements.get(i));
			tables.add(table);
		}
	}	
	
	private ImportExportReport processTables()
	throws ProfitabilityManagementException {
		Repository repo = task.getServer().getServerConfiguration()
				.getRepository();
		BehaviorAssignmentService service = new BehaviorAssignmentService(task
				.getServer());
		Model model = task.getModel();
		ImportExportReport result = new ImportExportReport();
		
		Iterator iTable = tables.iterator();
		while (iTable.hasNext()) {
			TableReference table = (TableReference) iTable.next();
			// A new KeyLookups is built for every table, based on the task's current model.
			KeyLookups lookups = new KeyLookups(model, task.getServer());
			Repository tableRepo = lookups
					.lookupRepository(table.getRepository());
			// The repository carries over between iterations. After a table in another repository,
			// later tables start from that one.
			if (repo.compareTo(tableRepo) != 0) {
				repo = tableRepo;
			}
			String libref = task.getActualLibref(table.getLibref());
			PhysicalTable sourceTable = repo.findFirstTable(libref, table
					.getName());
			if (sourceTable != null) {
				try {
					// Each successful import replaces result. Only the last table's report is
					// returned, and it does not include the messages recorded for earlier missing
					// tables.
					result = service.importAssociations(model, sourceTable, table
							.getColumnMappings());
					log.info("Importing associations finished");
					log.info(result);
				} catch (ProfitabilityManagementException ex) {
					log.error("Importing associations failed with exception", ex);
					throw ex;
				} catch (Exception ex) {
					log.error("Importing associations failed with exception", ex);
					throw new ProfitabilityManagementException(ex);
				}
			} else {
				log.error("Cannot find physical table: " + libref + "."
						+ table.getName());
				result
						.addMessage(new ProfitabilityManagementException(
								MessageFormat
										.format(
												Resources
														.getString("ImportTask.Error.CannotFindPhysicalTable.fmt"),
												libref + "." + table.getName())));
			}
		}
		return result;
	}

	private ArrayList tables = new ArrayList();
}
