/*
 * Checks the task before touching any file: the action must be present and equal one of the three
 * action constants, and a source path must be set. It then parses the file, requires an existing
 * model, builds the alias map, and runs the rule import before the behavior import. Every failure
 * is recorded in opSummary and makes execute return false. True means the sections found were
 * imported, even when there were none.
 */
package com.ralnoro.solutions.profitability.common.core.operation;

import com.ralnoro.solutions.profitability.common.core.algorithm.ImportExportReport;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;

import java.io.File;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Implementation of the import task: reads the XML file named by the Source element and imports
 * the assignment rule tables and behavior assignment tables it lists into the operation's model,
 * with the file's library aliases mapped to actual librefs.
 */
public class ImportTask extends BaseTask {

    private static final Log log = LogFactory.getLog(ImportTask.class);

    private String sourceFilePath;
    private String action;
    /**
     * Maps each alias to its actual libref. It is filled during execute and never cleared, and a
     * repeated alias keeps the last value.
     */
    private final Map librefs = new HashMap();

    public ImportTask(Operation op, Element taskElement) {
        super(op, TYPE_IMPORT);
        // With zero Source elements, or more than one, the path stays null and execute reports a
        // missing source file.
        List nodeList = taskElement.elements(Constants.XML_TAG_SOURCE);
        // As for the export destination, the path is taken only from a single Source element.
        if (nodeList.size() == 1) {
            sourceFilePath = ((Element) nodeList.get(0)).attributeValue(Constants.XML_TAG_FILE_PATH);
        }
        action = taskElement.attributeValue(Constants.XML_TAG_ACTION);
    }

    @Override
    public boolean execute() throws ProfitabilityManagementException {
        if (action == null) {
            opSummary.missingActionError();
            return false;
        }
        // equals is case-sensitive, so a value that differs from a constant only in case is
        // rejected.
        if (!action.equals(Constants.XML_VALUE_ACTION_ADD_ONLY) && !action.equals(Constants.XML_VALUE_ACTION_REPLACE)
                && !action.equals(Constants.XML_VALUE_ACTION_UPDATE)) {
            opSummary.invalidActionError(action);
            return false;
        }
        if (sourceFilePath == null || sourceFilePath.length() == 0) {
            opSummary.missingSourceFileForImportError();
            return false;
        }
        Element modelElem;
        try {
            SAXReader reader = new SAXReader();
            // Every external entity, a DTD included, resolves to empty text, so parsing never
            // opens a referenced file or URL.
            reader.setEntityResolver(new EntityResolver() {
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            Document doc = reader.read(new File(sourceFilePath));
            modelElem = doc.getRootElement();
        } catch (DocumentException ex) {
            log.error("Invalid source file for import: " + sourceFilePath, ex);
            opSummary.invalidSourceFileForImportError(sourceFilePath);
            return false;
        }
        // The model is stored in the inherited field before the imports run, and the imports are
        // handed this task.
        model = op.getModel();
        if (model == null) {
            // Only rules and associations of an existing model are imported.
            opSummary.invalidModelError(op.getModelName());
            return false;
        }

        Element libraries = modelElem.element(Constants.XML_TAG_DATA_LIBRARIES);
        if (libraries != null) {
            // Each library element maps its alias attribute to its actual attribute. A missing
            // attribute puts a null key or value, and a null value makes getActualLibref return
            // the alias.
            for (Iterator i = libraries.elements(Constants.XML_TAG_DATA_LIBRARY).iterator(); i.hasNext();) {
                Element library = (Element) i.next();
                librefs.put(library.attributeValue(Constants.XML_TAG_LIBREF_ALIAS),
                        library.attributeValue(Constants.XML_TAG_LIBREF_ACTUAL));
            }
        }

        Element rules = modelElem.element(Constants.XML_TAG_ASSIGNMENT_RULE_TABLES);
        if (rules != null) {
            fireProgress(Resources.getString("ImportTask.Progress.AssignmentRules.txt"));
            // testCancel comes before each section's work, not in the middle of one.
            testCancel();
            ImportExportReport report = new AssignmentRuleImport(this, rules).execute();
            opSummary.addImportAssignmentRulesStatus(report);
        }
        Element behaviors = modelElem.element(Constants.XML_TAG_BEHAVIOR_ASSIGNMENT_TABLES);
        if (behaviors != null) {
            fireProgress(Resources.getString("ImportTask.Progress.BehaviorAssignments.txt"));
            testCancel();
            ImportExportReport report = new BehaviorAssignmentImport(this, behaviors).execute();
            opSummary.addImportBehaviorAssociationsStatus(report);
        }
        return true;
    }

    /**
     * The actual libref for a libref alias of the import file; an alias that the file does not map
     * stands for itself.
     */
    public String getActualLibref(String alias) {
        String actual = (String) librefs.get(alias);
        // For example, with "SRC" mapped to "PROD", getActualLibref("SRC") is "PROD" and
        // getActualLibref("OTHER") is "OTHER".
        return actual != null ? actual : alias;
    }

    @Override
    public String getTaskFinishedString() {
        return Resources.getString("ImportTask.Info.TaskFinished.txt");
    }
}
