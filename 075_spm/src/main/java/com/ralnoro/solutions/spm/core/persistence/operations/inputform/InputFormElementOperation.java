/*
 * Persists the element rows of an input form, keyed by the pair of form id and element id, with
 * the container id stored as a plain property. The key and property methods feed the inherited
 * CompoundKeyedOperations code. The public methods load a form's elements, replace them in one
 * thread-based transaction, dump them, and delete them by form, by form plus container ids, by
 * project or by element ids. InputFormOperation calls the container delete when a scorecard is
 * removed from the forms that use it.
 */
package com.ralnoro.solutions.spm.core.persistence.operations.inputform;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.domain.input.InputForm;
import com.ralnoro.solutions.spm.core.persistence.domain.input.InputFormElement;
import com.ralnoro.solutions.spm.core.persistence.operations.CompoundKeyedOperations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class InputFormElementOperation extends CompoundKeyedOperations {

    private static final Logger logger = Logger.getLogger(
            InputFormElementOperation.class.getName());

    public InputFormElementOperation(final String entityKey) {
        super(entityKey, "InputFormElement");
    }

    @Override
    protected PersistentObject decode(PersistentObject po) throws Exception {
        // Do nothing, no properties to be converted
        return po;
    }

    @Override
    protected Map getKeyValues(PersistentObject po) {
        InputFormElement e = (InputFormElement) po;
        HashMap values = new HashMap();
        values.put("inputformid", e.getInputFormId());
        // The container id is not part of the key, so a row keeps its identity when its container
        // changes.
        values.put("elementid", e.getElementId());
        return values;
    }

    @Override
    protected List getKeyFields() {
        List ans = new ArrayList();
        ans.add("inputformid");
        // Same two names, in the same order, as getKeyValues fills.
        ans.add("elementid");
        return ans;
    }

    @Override
    protected Map getProperties(PersistentObject po) {
        InputFormElement inputFormElement = (InputFormElement) po;
        Map ans = new HashMap();
        ans.put("inputformid", inputFormElement.getInputFormId());
        ans.put("containerid",  inputFormElement.getContainerId());
        ans.put("elementid", inputFormElement.getElementId());
        return ans;
    }

    public List getInputFormElementsForInputForm(
            String inputFormId) throws Exception {
        return queryForList("getInputFormElementsForInputForm", inputFormId);
    }

    public void storeInputFormElements(List poList, String inputFormId)
            throws Exception {
        try {
            // An empty list returns before the transaction starts, so the form's old elements are
            // not deleted.
            if (poList.isEmpty()) {
                return;
            }
            SpmThreadBasedTransaction.begin();
            // A null form id skips the delete, and the new rows are stored next to any existing
            // ones.
            if (inputFormId != null) {
                deleteForInputForm(inputFormId);
            }
            store(poList);
            SpmThreadBasedTransaction.commit();
        } catch (Exception ex) {
            // The transaction is rolled back before rethrowing; a non-Exception Throwable is
            // wrapped so callers see only Exception.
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

    public void deleteInputFormElementsForContainerId(String inputFormId, List containerIds)
        throws Exception {
        Map props = new HashMap();
        props.put("inputformid", inputFormId);
        // The containerid entry holds the whole List rather than one id; the named statement
        // receives it together with the form id.
        props.put("containerid", containerIds);
        deleteUsing("deleteInputFormElementsForInputFormAndContainerId", props);
    }

    /**
     * Will delete all the InputFormElements appertaining to the
     * supplied Project id.
     * @param projectId
     * @throws Exception
     */
    public void deleteInputFormElementsForProjectId(final String projectId)
            throws Exception {
        Map props = new HashMap();
        // The map stays empty; the project id is the only parameter of the named statement.
        delete("deleteInputFormElementsForProjectId", projectId, props);
    }

    /**
     * Will delete the InputFormElements for the supplied Element ids.
     *
     * @param ids a List of element ids to delete.
     * @throws Exception
     */
    public void deleteAllForElementIds(final List ids) throws Exception {
        // The whole list goes as one parameter with no form filter, so matching rows are removed
        // from every form.
        delete("deleteInputFormElementsForElementIds", ids);
    }

    public void collectDumpStringsForInputForm(InputForm iform, List ans,
            DumpOptions dumpOpts) throws Exception {
        List list = this.getInputFormElementsForInputForm(iform.getId());
        Iterator iter_list = list.iterator();

        // Loads every element of the form and passes the iterator to the inherited
        // collectDumpStrings overload.
        collectDumpStrings(iter_list, ans, dumpOpts);
    }

    public void collectDumpStrings(PersistentObject po, List ans,
            DumpOptions dumpOpts) throws Exception {
        // Adds exactly one SQL string for this element.
        ans.add(getSqlStringForDump(po));
    }

}
