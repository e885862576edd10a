/*
 * Imports assignment rules from physical tables listed in an XML element. The constructor turns
 * each Table child into a TableReference. Execute then walks that list in order. For each table it
 * finds the physical table through the task's repository and libref mapping, and passes it with
 * its column mappings to AssignmentRuleService.importRules. A missing table adds a message to the
 * report and the loop goes on. An import failure stops the loop and is thrown as a
 * ProfitabilityManagementException.
 */
package com.ralnoro.solutions.profitability.common.core.operation;

import com.ralnoro.solutions.profitability.common.core.algorithm.ImportExportReport;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Repository;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.services.AssignmentRuleService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Element;

public class AssignmentRuleImport {
	private static final Log log = LogFactory
			.getLog(AssignmentRuleImport.class);

	ImportTask task;

	public AssignmentRuleImport(ImportTask task, Element ruleImportElem) {
		this.task = task;
		buildTables(ruleImportElem);
	}

	public ImportExportReport execute() throws ProfitabilityManagementException {
		log.debug("importing rules");
		return processTables();
	}

	/**
	 * Tables are kept in the document order of the Table children; with none, execute returns an
	 * empty report. The tables field is declared last, but field initialisers run before the
	 * constructor body, so the list already exists here.
	 */
	private void buildTables(Element ruleImportElem) {
		List elements = ruleImportElem.elements("Table");
		for (int i = 0; i < elements.size(); i++) {
			TableReference table = new TableReference((Element) elements.get(i));
			tables.add(table);
		}
	}

	private ImportExportReport processTables()
			throws ProfitabilityManagementException {
		Repository repo = task.getServer().getServerConfiguration()
				.getRepository();
		AssignmentRuleService service = new AssignmentRuleService(task
				.getServer());
		Model model = task.getModel();
		ImportExportReport result = new ImportExportReport();
		
		Iterator iTable = tables.iterator();
		while (iTable.hasNext()) {
			TableReference table = (TableReference) iTable.next();
			KeyLookups lookups = new KeyLookups(model, task.getServer());
			Repository tableRepo = lookups
					.lookupRepository(table.getRepository());
			// The server's repository is only the starting value. Once a table names a different
			// repository, repo stays switched for the tables after it too.
			if (repo.compareTo(tableRepo) != 0) {
				repo = tableRepo;
			}
			String libref = task.getActualLibref(table.getLibref());
			PhysicalTable sourceTable = repo.findFirstTable(libref, table
					.getName());
			if (sourceTable != null) {
				try {
					// The report is replaced here, not merged. So the returned report is the one
					// from the last imported table, and it lacks the messages added for earlier
					// tables that could not be found.
					result = service.importRules(model, sourceTable, table
							.getColumnMappings());
					log.info("Importing rules finished");
					log.info(result);

				} catch (ProfitabilityManagementException ex) {
					log.error("Importing rules failed with exception", ex);
					throw ex;
				} catch (Exception ex) {
					log.error("Importing rules failed with exception", ex);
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
