/*
 * Reads, writes, deletes and dumps Label rows, each holding one culture's display text and
 * description for the object whose id it carries. A CulturedLabel groups all the labels sharing
 * one such id. Storing goes from a list of labeled entities through store(CulturedLabel), which
 * stamps the owner id on every label, down to the inherited single-object store. Deleting removes
 * every row for an id at once, and a culture's rows can be dropped across all objects.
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

/**
 * 
 * Database Operation Class for Labels
 * 
 */
public class LabelOperation extends CompoundKeyedOperations {
	
	/**
	 * Reported to callers through getLabelFieldSize and getDescriptionFieldSize; nothing in this
	 * class checks label or description length against them before storing.
	 */
	private static int LABEL_FIELD_SIZE = 255;
	private static int DESCRIPTION_FIELD_SIZE = 255;
	
	public LabelOperation(String sciEntityKey) {
		super(sciEntityKey, "Label");
	}
	
	@Override
	protected Map getKeyValues(PersistentObject po) {
		Label l = (Label)po;
		HashMap values = new HashMap();
		values.put("id", l.getId());
		return values;
	}
	
	@Override
	protected PersistentObject decode(PersistentObject po) throws Exception {
		return po;
	}

	public List getLabelsForId(String idOfThingWithLabel) throws Exception {
		return queryForList("getLabel",idOfThingWithLabel);
	}
	
    /**
     * Keeps the text of the last label the query returns, so if two rows came back the second
     * would win; returns null when none match.
     */
    public String getLabelString(String idOfThingWithLabel, String cultureId) throws Exception {
        Map props = new HashMap();
        props.put("id", idOfThingWithLabel);
        props.put("cultureid", cultureId);
        Iterator labels = queryForList("getLabelString", props).iterator();
        
        String ans = null;
        while( labels.hasNext() ) {
            Label label = (Label)labels.next();
            ans = label.getLabel();
        }
        
        return ans;
    }	
    
	public CulturedLabel getCulturedLabelForId(String idOfThingWithLabel) throws Exception {
		List labels = getLabelsForId(idOfThingWithLabel);
		return new CulturedLabel(labels);
	}
	
	/**
	 * Rows go first, then each in-memory label is marked not stored, keeping the objects in step
	 * with the table.
	 */
	public void delete(CulturedLabel cl) throws Exception {
		deleteLabelsForId(cl.getLabeledId());
		Iterator labels = cl.getLabels().iterator();
		while( labels.hasNext() ) {
			Label label = (Label)labels.next();
			label.setStoredInDb(false);
		}
	}
	/**
	 * Each label is stored as its own row; an empty label list writes nothing.
	 */
	public void store(CulturedLabel cl) throws Exception {
		List labels = cl.getLabels();
		Iterator iter = labels.iterator();
		while( iter.hasNext() ) {
			Label l = (Label)iter.next();
			//be extra sure...
			l.setId(cl.getLabeledId());
			store(l);
		}
	}
	
    /**
     * Overrides the list store so each element is treated as a LabeledEntity and only its cultured
     * labels are written, not the entity itself.
     */
    @Override
    public void store(List lblEntitiesList) throws Exception
    {
        Iterator iter = lblEntitiesList.iterator();
        while( iter.hasNext() )
		{
            LabeledEntity lblEntity = (LabeledEntity)iter.next();
            store(lblEntity.getCulturedLabel());
		}
    }
    
	/**
	 * Copies the entity id onto the CulturedLabel before storing, so labels get the entity's
	 * current id.
	 */
	public void storeCulturedLabelFor(LabeledEntity le) throws Exception {
		CulturedLabel cl = le.getCulturedLabel();
		//be extra safe...
		cl.setLabeledId(le.getId());
		store(cl);
	}
	public void deleteLabelsFor(LabeledEntity le) throws Exception {
		deleteLabelsForId(le.getId());
	}
	public void deleteLabelsForId(String id) throws Exception {
		// nothing to delete without an id
		if( null==id ) {
			return;
		}
		Map props = new HashMap();
		props.put("id", id);
		deleteUsing(props);
	}

	/**
	 * See super for documentation
	 */
	@Override
	protected Map getProperties(PersistentObject po) {
		Label label = (Label)po;
		Map props = new HashMap();
		props.put("id", label.getId());
		props.put("cultureid", label.getCultureId());
		props.put("DISPLAYLABEL", label.getLabel());
		props.put("DESCRIPTION", label.getDescription());
		return props;
	}
	/**
	 * See super for documentation
	 */
	@Override
	protected List getKeyFields() {
		// The key is the culture id plus the owner id, so one object can have one row per culture.
		List fields = new ArrayList();
		fields.add("cultureid");
		fields.add("id");
		return fields;
	}
	/**
	 * Outputs any labels for the given object- this method handles cultured labels
	 * @param thing Cultured Label thing to be Dumped
	 * @param ans List to hold label data
	 * @param dumpOpts DumpOptions
	 * @throws Exception 
	 */
	public void collectDumpStrings(LabeledEntity thing, List ans, DumpOptions dumpOpts) throws Exception {
		// Labels are read fresh from the database, not from the entity; one SQL string is added to
		// ans per label.
		CulturedLabel cl = getCulturedLabelForId(thing.getId());
		List labels = cl.getLabels();
		Iterator iter = labels.iterator();
		while( iter.hasNext() )
		{
			Label l = (Label)iter.next();
			l.setId(thing.getId());	//since they may be null			
			ans.add(getSqlStringForDump(l));
		}
		
	}
	public void deleteLabelsForCulture(Culture cult) throws Exception {
		deleteLabelsForCultureId(cult.getId());
	}
	public void deleteLabelsForCultureId(String cid) throws Exception {
		Map props = new HashMap();
		props.put("cultureid", cid);
		deleteUsing("deleteLabelsForCulture", props);
	}

	public int getLabelFieldSize() {
		return LABEL_FIELD_SIZE;
	}
	
	public int getDescriptionFieldSize() {
		return DESCRIPTION_FIELD_SIZE;
	}	
	
}
