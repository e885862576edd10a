/*
 * Stores and loads per-culture label rows (a display label plus a description) for labeled
 * entities, keyed by culture id and id together. A CulturedLabel groups one entity's labels:
 * storing it stamps each label with the entity's id, and deleting it removes all rows for that id
 * and marks the in-memory labels as not stored. Lookups query by id, optionally narrowed to one
 * culture, and dumps emit one SQL string per label.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.Culture;
import com.ralnoro.solutions.spm.core.persistence.domain.CulturedLabel;
import com.ralnoro.solutions.spm.core.persistence.domain.Label;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LabelOperation
	extends CompoundKeyedOperations
{

  /**
   * Both sizes are 255 and are exposed through the getters at the end of the class.
   */
  private static int LABEL_FIELD_SIZE = 255;
	private static int DESCRIPTION_FIELD_SIZE = 255;

	public LabelOperation(String sciEntityKey)
	{
		super(sciEntityKey, "Label");
	}

	protected Map getKeyValues(PersistentObject po)
	{
		Label l = (Label) po;
		HashMap values = new HashMap();
		values.put("id", l.getId());
		return values;
	}

	protected PersistentObject decode(PersistentObject po)
		throws Exception
	{
		//Not currently any decoding for a label
		return po;
	}

	public List getLabelsForId(String idOfThingWithLabel)
		throws Exception
	{
		return queryForList("getLabel", idOfThingWithLabel);
	}

	/**
	 * The loop keeps the last row, so if the query returns two labels the second one wins; with no
	 * rows the result is null.
	 */
	public String getLabelString(String idOfThingWithLabel, String cultureId)
		throws Exception
	{
		String ans;
		Map props = new HashMap();
		props.put("id", idOfThingWithLabel);
		props.put("cultureid", cultureId);
		List labels = queryForList("getLabelString", props);
		Iterator iter = labels.iterator();
		ans = null;
		while (iter.hasNext()) {
			Label label = (Label) iter.next();
			ans = label.getLabel();
		}
		return ans;
	}

	public CulturedLabel getCulturedLabelForId(String idOfThingWithLabel)
		throws Exception
	{
		List labels = getLabelsForId(idOfThingWithLabel);
		return new CulturedLabel(labels);
	}

	/**
	 * The rows are removed by id first, then each in-memory label is flagged so it no longer
	 * claims to be in the database.
	 */
	public void delete(CulturedLabel cl)
		throws Exception
	{
		deleteLabelsForId(cl.getLabeledId());
		Iterator labels = cl.getLabels().iterator();
		while (labels.hasNext()) {
			Label label = (Label) labels.next();
			label.setStoredInDb(false);
		}
	}

	public void store(CulturedLabel cl)
		throws Exception
	{
		List labels = cl.getLabels();
		Iterator iter = labels.iterator();
		while (iter.hasNext()) {
			Label l = (Label) iter.next();
			// Each label takes the owner's id, so its compound key (cultureid, id) points to that
			// entity.
			l.setId(cl.getLabeledId());
			store(l);
		}
		return;
	}

  /**
   * Unlike storeCulturedLabelFor, this does not set the labeled id, so each entity's CulturedLabel
   * must already carry it.
   */
  public void store(List lblEntitiesList)
  throws Exception
  {
    Iterator iter = lblEntitiesList.iterator();
    while (iter.hasNext()) {
      LabeledEntity lblEntity = (LabeledEntity) iter.next();
      store(lblEntity.getCulturedLabel());
    }
    return;
  }


	public void storeCulturedLabelFor(LabeledEntity le)
		throws Exception
	{
		CulturedLabel cl = le.getCulturedLabel();
		cl.setLabeledId(le.getId());
		store(cl);
	}

	public void deleteLabelsFor(LabeledEntity le)
		throws Exception
	{
		deleteLabelsForId(le.getId());
		return;
	}

	public void deleteLabelsForId(String id)
		throws Exception
	{
		// A null id returns without deleting anything.
		if (null == id) {
			return;
		}
		Map props = new HashMap();
		props.put("id", id);
		deleteUsing(props);
		return;
	}

	protected Map getProperties(PersistentObject po)
	{
		Label label = (Label) po;
		Map props = new HashMap();
		props.put("id", label.getId());
		props.put("cultureid", label.getCultureId());
		props.put("DISPLAYLABEL", label.getLabel());
		props.put("DESCRIPTION", label.getDescription());
		return props;
	}

	/**
	 * The compound key is cultureid followed by id, matching the keys written by getProperties.
	 */
	protected List getKeyFields()
	{
	  List fields = new ArrayList();
	  fields.add("cultureid");
	  fields.add("id");
	  return fields;
	}

	public void collectDumpStrings(
			LabeledEntity thing,
			List ans,
			DumpOptions dumpOpts)
		throws Exception
	{
		//Dump each label keyed to the id of the thing
		CulturedLabel cl = getCulturedLabelForId(thing.getId());
    List labels = cl.getLabels();
    Iterator iter = labels.iterator();
    while (iter.hasNext()) {
      Label l = (Label) iter.next();
      // The id is set to the thing's id before each label is rendered, so every dumped row refers
      // to that entity.
      l.setId(thing.getId());
      ans.add(getSqlStringForDump(l));
    }
    return;
	}

	public void deleteLabelsForCulture(Culture cult)
		throws Exception
	{
		deleteLabelsForCultureId(cult.getId());
	}

	/**
	 * Removes the labels of this culture for every entity, not just one.
	 */
	public void deleteLabelsForCultureId(String cid)
		throws Exception
	{
		Map props = new HashMap();
		props.put("cultureid", cid);
		deleteUsing(props);
	}

	public int getLabelFieldSize()
	{
		return LABEL_FIELD_SIZE;
	}

	public int getDescriptionFieldSize()
	{
		return DESCRIPTION_FIELD_SIZE;
	}

}
