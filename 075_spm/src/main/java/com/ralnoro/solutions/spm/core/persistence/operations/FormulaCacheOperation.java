/*
 * Caches formula text for each pair of scorecard id and formula id, and that pair is the compound
 * key. Lookups run both ways: from scorecard and text to formula ids, and from scorecard and
 * formula id to text, each returning a list of matches. decode returns rows unchanged.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.FormulaCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class FormulaCacheOperation extends CompoundKeyedOperations {

  /** Creates new FormulaCacheOperation */
  public FormulaCacheOperation(String entityKey) {
    super(entityKey,"FormulaCache");
  }

  protected Map getKeyValues(PersistentObject po) {
    FormulaCache fc = (FormulaCache)po;
    HashMap values = new HashMap();
    values.put("scorecardid", fc.getScorecardId());
    values.put("formulaid", fc.getFormulaId());
    return values;
	}

  /**
   * The key fields are listed in the same two names that getKeyValues fills, scorecardid then
   * formulaid.
   */
  protected List getKeyFields() {
    List fields = new ArrayList();
    fields.add("scorecardid");
    fields.add("formulaid");
    return fields;
  }

  protected Map getProperties(PersistentObject po) {
    FormulaCache fc = (FormulaCache)po;
    // A Hashtable rejects null keys and values, so a null scorecard id, formula id or text makes
    // put throw NullPointerException, unlike the HashMap in getKeyValues.
    Map props = new Hashtable();
    props.put("scorecardid", fc.getScorecardId());
    props.put("formulaid", fc.getFormulaId());
    props.put("formulatext", fc.getFormulaText());
    return props;
  }

  protected PersistentObject decode(PersistentObject po) throws Exception {
    FormulaCache fc = (FormulaCache)po;
    return fc;
  }

  public List getFormulaId(String scorecardId, String formulaText) throws Exception {
    Map props = new HashMap();
    props.put("scorecardid", scorecardId);
    props.put("formulatext", formulaText);
    // Matching is done on the text together with the scorecard, so the same text under another
    // scorecard yields other ids.
    return queryForList("getFormulaId", props);
  }

  public List getFormulaText(String scorecardId, String formulaId) throws Exception {
    Map props = new HashMap();
    props.put("scorecardid", scorecardId);
    props.put("formulaid", formulaId) ;
    return queryForList("getFormulaText", props);
  }

  // Deletes all FormulaCache entries.
  public void deleteAll() throws Exception {
    Map props = new HashMap();
    // The map is passed empty, so no key narrows the deletion and every cache row is targeted.
    deleteUsing("deleteAll", props);
  }

}
