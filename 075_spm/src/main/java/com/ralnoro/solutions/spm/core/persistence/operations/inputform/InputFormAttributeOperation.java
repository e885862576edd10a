/*
 * Persists the attribute rows of an input form, each identified by the pair of form id and column
 * id. The key accessors and getProperties give the inherited CompoundKeyedOperations code the
 * column names and values it reads and writes. The public methods load, replace, delete and dump
 * rows, selected by form, column or project. storeInputFormAttributes runs the delete of a form's
 * old rows and the store of the new list inside one thread-based transaction, so both steps commit
 * or roll back together.
 */
package com.ralnoro.solutions.spm.core.persistence.operations.inputform;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.domain.input.InputForm;
import com.ralnoro.solutions.spm.core.persistence.domain.input.InputFormAttribute;
import com.ralnoro.solutions.spm.core.persistence.operations.CompoundKeyedOperations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InputFormAttributeOperation extends CompoundKeyedOperations {

    public InputFormAttributeOperation(final String entityKey) {
        super(entityKey, "InputFormAttribute");
    }

    @Override
    protected PersistentObject decode(PersistentObject po) throws Exception {
        // Attributes have nothing to convert after loading, so the object is returned unchanged.
        return po;
    }

    @Override
    protected List getKeyFields() {
        // These names make up the compound key; getKeyValues must fill exactly the same two names.
        List ans = new ArrayList();
        ans.add("inputformid");
        ans.add("columnid");
        return ans;
    }

    @Override
    protected Map getKeyValues(PersistentObject po) {
        InputFormAttribute i = (InputFormAttribute) po;
        HashMap values = new HashMap();
        values.put("inputformid", i.getInputFormId());
        values.put("columnid", i.getColumnId());
        return values;
    }

    @Override
    protected Map getProperties(PersistentObject po) {
        InputFormAttribute inputFormAttribute = (InputFormAttribute) po;
        Map ans = new HashMap();
        ans.put("inputformid", inputFormAttribute.getInputFormId());
        ans.put("columnid", inputFormAttribute.getColumnId());
        // Concatenating with an empty string stores the value as text, so a boolean true is
        // written as "true".
        ans.put("metricselection", "" + inputFormAttribute.getMetricSelection());
        ans.put("readonly", "" + inputFormAttribute.getReadOnly());
        return ans;
    }

    public List getInputFormAttributesForInputForm(String inputFormId)
            throws Exception {
        return queryForList("getInputFormAttributesForInputForm", inputFormId);
    }

    public void storeInputFormAttributes(List poList, String inputFormId)
            throws Exception {
        try {
            // An empty list returns before any transaction opens, so the form's existing rows are
            // left in place rather than cleared.
            if (poList.isEmpty()) {
                return;
            }
            SpmThreadBasedTransaction.begin();
            // With a null form id nothing is deleted first, and the list is stored alongside
            // whatever rows already exist.
            if (inputFormId != null) {
                deleteForInputForm(inputFormId);
            }
            store(poList);
            SpmThreadBasedTransaction.commit();
        } catch (Exception ex) {
            SpmThreadBasedTransaction.rollback();
            throw (ex);
        } catch (Throwable ex) {
            SpmThreadBasedTransaction.rollback();
            throw new Exception(ex);
        }
    }

    public void deleteForInputForm(String inputFormId) throws Exception {
        HashMap props = new HashMap();
        props.put("inputformid", inputFormId);
        deleteUsing(props);
    }

    /**
     * Will delete all the InputFormAttributes appertaining to a given Project
     * id.
     * @param projectId
     * @throws Exception
     */
    public void deleteInputFormAttributesForProjectId(final String projectId)
        throws Exception {
        // The map stays empty; the project id alone is handed to the named delete statement.
        Map props = new HashMap();
        delete("deleteInputFormAttributesForProjectId", projectId, props);
    }

    public void collectDumpStringsForInputForm(InputForm iform,
                List ans, DumpOptions dumpOpts) throws Exception {
        List list = this.getInputFormAttributesForInputForm(iform.getId());
        Iterator iter_list = list.iterator();

        // The loaded rows go on through the inherited iterator overload of collectDumpStrings.
        collectDumpStrings(iter_list, ans, dumpOpts);
    }

    public void collectDumpStrings(PersistentObject po,
                                   List ans, DumpOptions dumpOpts)
            throws Exception {
        // Adds exactly one SQL string, built by getSqlStringForDump, for this single attribute.
        ans.add(this.getSqlStringForDump(po));
    }

    public void deleteAllForColumnId(final String cid) throws Exception {
        Map props = new HashMap();
        // Only the column id is set, so matching rows are removed from every input form, not from
        // one form alone.
        props.put("columnid", cid);
        this.deleteUsing(props);
    }
}
