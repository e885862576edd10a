/*
 * Maps InputFormLayout objects to and from rows of the "InputFormLayout" entity in the SQL map
 * named by the caller, keyed on the single "id" field. decode(ResultSet) builds an object from the
 * row's columns, and getProperties turns one back into a column-name map, storing level as
 * ORDERNUM and the row flag as "1" or "0". The public helpers work on all layouts of one input
 * form through the inherited queryForList, deleteUsing and collectDumpStrings.
 */
package com.ralnoro.solutions.spm.core.persistence.operations.inputform;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.input.InputForm;
import com.ralnoro.solutions.spm.core.persistence.domain.input.InputFormLayout;
import com.ralnoro.solutions.spm.core.persistence.operations.CompoundKeyedOperations;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InputFormLayoutOperation extends CompoundKeyedOperations {
	private static final Logger logger = Logger.getLogger(InputFormLayoutOperation.class.getName());

    public InputFormLayoutOperation(String sqlMapName) {
        super(sqlMapName, "InputFormLayout");
    }

    /**
     * The key list holds only "id", matching the single entry getKeyValues builds, so the two must
     * change together.
     */
    protected List getKeyFields() {
        List keyFields = new ArrayList();
        keyFields.add("id");
        return keyFields;
    }

    /**
     * Objects need no conversion here, so the same instance is returned unchanged.
     */
    protected PersistentObject decode(PersistentObject object) throws Exception {
        return object;
    }

    protected Map getKeyValues(PersistentObject object) {
        InputFormLayout inputFormLayout = (InputFormLayout) object;
        Map keyValues = new HashMap();
        keyValues.put("id", inputFormLayout.getId());
        return keyValues;
    }

    protected PersistentObject decode(ResultSet resultSet) throws Exception {
        // Reading the flag once skips building the debug string when debugging is off.
        boolean debugEnabled = logger.isDebugEnabled();
        if (debugEnabled)
			logger.debug("---Reading InputFormLayout data from ResultSet---");
        PersistentObject object = null;
        InputFormLayout inputFormLayout = new InputFormLayout();
        inputFormLayout.setId(resultSet.getString("id"));
        inputFormLayout.setInputFormId(resultSet.getString("inputformid"));
        inputFormLayout.setItem(resultSet.getString("item"));
        // The ORDERNUM column carries the layout's level, and getProperties writes it back under
        // the same column name.
        inputFormLayout.setLevel(resultSet.getInt("ORDERNUM"));
        int isRow = resultSet.getInt("isrow");
        // Only 1 counts as a row, so 0, 2 or an SQL NULL (which getInt reads as 0) all give false.
        if (isRow == 1) {
            inputFormLayout.setRow(true);
        } else {
            inputFormLayout.setRow(false);
        }
        if (debugEnabled) {
        	StringBuffer buf = new StringBuffer(256);
            buf.append("---Read InputFormLayout data from ResultSet---\n");
            buf.append("id").append("=").append(inputFormLayout.getId()).append("\n");
            buf.append("inputformid").append("=").append(inputFormLayout.getInputFormId()).append("\n");
            buf.append("item").append("=").append(inputFormLayout.getItem()).append("\n");
            buf.append("ORDERNUM").append("=").append(inputFormLayout.getLevel()).append("\n");
            buf.append("isrow").append("=").append(inputFormLayout.isRow()).append("\n");
            buf.append("---Finished reading InputFormLayout data from ResultSet---\n");
            logger.debug(buf.toString());
        }
        object = inputFormLayout;
        return object;
    }

	protected Map getProperties(PersistentObject object) {
        InputFormLayout inputFormLayout = (InputFormLayout) object;
		Map map = new HashMap();
		map.put("id", inputFormLayout.getId());
		map.put("inputformid", inputFormLayout.getInputFormId());
		map.put("item", inputFormLayout.getItem());
		// The level is stored as a decimal string, so level 3 becomes "3".
		map.put("ORDERNUM", Integer.toString(inputFormLayout.getLevel()));
		// This reverses the mapping in decode, so true is written as "1" and false as "0".
		if (inputFormLayout.isRow()) {
		    map.put("isrow", "1");
		} else {
		    map.put("isrow", "0");
		}
		return map;
	}

	public List getInputFormLayoutsForInputForm(String inputFormId) throws Exception {
		return queryForList("getInputFormLayoutsForInputForm", inputFormId);
	}

	/**
	 * The criteria map is keyed by inputformid, not by the id key, so the delete targets the
	 * form's layouts rather than a single layout.
	 */
	public void deleteForInputForm(String inputFormId) throws Exception {
		Map map = new HashMap();
		map.put("inputformid", inputFormId);
		deleteUsing(map);
	}

	/**
	 * The form's layouts are fetched by its id, and their iterator is passed with the caller's
	 * list and options to the inherited collector.
	 */
	public void collectDumpStringsForInputForm(InputForm inputForm, List dumpStrings, DumpOptions options) throws Exception {
		Iterator it = getInputFormLayoutsForInputForm(inputForm.getId()).iterator();
		collectDumpStrings(it, dumpStrings, options);
	}

}
