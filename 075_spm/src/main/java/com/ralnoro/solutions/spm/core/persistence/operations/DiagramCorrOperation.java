/*
 * Maps DiagramCorr records, keyed by the pair corrid and diagramid, to and from property maps, and
 * runs named queries and deletes on them by diagram, project or container ids. The key fields, the
 * key values and the stored properties all hold the same two entries, so a record carries nothing
 * beyond its key. Deleting the components of a DiagramCorr goes through a CorrOperation built with
 * the same entity key, which loads the referenced Corr by its id and then deletes it.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.Corr;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramCorr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiagramCorrOperation extends CompoundKeyedOperations {	
	/**
	 * Built in the constructor with this operation's entity key and used only by deleteComponents
	 * to reach the Corr a link row points at.
	 */
	CorrOperation _co;

	public DiagramCorrOperation(String entityKey) {
		super(entityKey, "DiagramCorr");
		_co = new CorrOperation(entityKey);
	}

	protected List getKeyFields() {
		List ans = new ArrayList();
		ans.add("corrid");
		ans.add("diagramid");		
		return ans;
	}

	/**
	 * Must use the same two names as getKeyFields, since the key field list and this map describe
	 * the same compound key.
	 */
	protected Map getKeyValues(PersistentObject po) {
		DiagramCorr det = (DiagramCorr) po;
		HashMap values = new HashMap();
		values.put("corrid", det.getCorrId());
		values.put("diagramid", det.getDiagramId());
		return values;
	}

	protected Map getProperties(PersistentObject po) {
		DiagramCorr det = (DiagramCorr) po;
		Map ans = new HashMap();		
		ans.put("corrid", det.getCorrId());
		ans.put("diagramid", det.getDiagramId());
		return ans;
	}

	/**
	 * Returns the object unchanged after the cast, so a wrong type fails here with a
	 * ClassCastException.
	 */
	protected PersistentObject decode(PersistentObject po) throws Exception {
		DiagramCorr det = (DiagramCorr) po;
		return det;
	}	
	
	public java.util.List getDiagramCorrsForDiagramId(java.lang.String did) throws Exception {
		return queryForList("getDiagramCorrsForDiagramId",did); 
	}
	

	public void collectDumpStrings(PersistentObject po, List ans,
			DumpOptions dumpOpts) throws Exception {
		super.collectDumpStrings(po, ans, dumpOpts);

	}

	/**
	 * @param diagramId
	 */
	public void deleteDiagramCorrsForDiagramId(java.lang.String diagramId) throws Exception {
		Map props = new HashMap();		
		delete("deleteDiagramCorrsForDiagramId", diagramId, props);
	}
	
	/**
	 * Unlike the diagram variant, the project id goes inside the map under "projectid" and
	 * deleteUsing is called with no positional id.
	 */
	public void deleteDiagramCorrsForProjectId(java.lang.String projectId) throws Exception {
		Map props = new HashMap();	
		props.put("projectid", projectId);
		deleteUsing("deleteDiagramCorrsForProjectId", props);
	}

	/**
	 * Removes the Corr that this DiagramCorr refers to, looked up through _co by the record's corr
	 * id, rather than the DiagramCorr row itself.
	 */
	public void deleteComponents(PersistentObject po) throws Exception {
		DiagramCorr dc = (DiagramCorr) po;
		String cid = dc.getCorrId();
		Corr c = _co.getCorrForId(cid);
		_co.delete(c);
	}

	/**
	 * Loads the record by its two key parts first, because delete here takes a whole
	 * PersistentObject rather than key values.
	 */
	public void deleteDiagramCorr(java.lang.String id, java.lang.String diagramId) throws Exception {
		Map props = new HashMap();
		props.put("diagramid", diagramId);
		props.put("corrid", id);
		DiagramCorr dc = getDiagramCorr(id, diagramId);
		delete(dc);
	}

	public DiagramCorr getDiagramCorr(java.lang.String id, java.lang.String diagramId) throws Exception {
		Map props = new HashMap();
		props.put("diagramid", diagramId);
		props.put("corrid", id);
		return (DiagramCorr) queryForObject("getDiagramCorr", props);
	}

	public void deleteDiagramCorrsForContainerIds(java.util.List containerIds) throws Exception {
		delete("deleteDiagramCorrsForContainerIds", containerIds);
	}
}
