/*
 * Maps Contract PDB proxy wrappers to and from mid-tier entities, adding TYPE CONTRACTPDB and PATH
 * to what the inherited conversions supply, and forwards per-PDB calls to the wrapper. exists,
 * createPDB, activateForRead and deactivate rebuild a wrapper from the entity through the parent's
 * toProxyWrapper, while getTables looks one up with getProxyWrapper. The type declares no
 * associations and reports no children.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.ContractPDB;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContractPDBESBO extends NamedObjectESBO {

	public ContractPDBESBO(Connection con) {
		super(con);
	}

	//Lists the Contract PDBs this wrapper knows about.
	public List list() throws SLMMidTierException {
		ContractPDB pw = new ContractPDB(con);
		return toEntityList("CONTRACTPDB",pw.list());
	}

	protected Entity toEntity(ProxyWrapper pw) throws SLMMidTierException {
		// A null wrapper yields null; any other argument must be a ContractPDB or the cast below
		// throws ClassCastException.
		if(null == pw) return null;
		ContractPDB c = (ContractPDB)pw;

		Entity entity = super.toEntity(null,pw);

		try {
			entity.setAttribute("TYPE","CONTRACTPDB");
			entity.setAttribute("PATH",c.getPath());
		}
		catch(AttributeSetException ase) {
			ase.printStackTrace();
		}

		// The partly filled entity then goes through the two-argument toEntity overload together
		// with the wrapper.
		return toEntity(entity, pw);
	}

	protected ProxyWrapper toProxyWrapper(Entity entity) throws SLMMidTierException {
		ContractPDB c = (ContractPDB) super.toProxyWrapper(entity);
        c.setPath((String) entity.getAttribute("PATH"));
		return c;
	}

	//Creates a new Entity instance that has not yet been saved to the database.
	public Entity newInstance() throws SLMMidTierException {
		ContractPDB contractPDB = new ContractPDB(con);

		Entity entity = toEntity(contractPDB);
		cacheProxyWrapper(entity,contractPDB);

		return entity;
	}

	public String[] getAssociations() {
		return new String[] {};
	}

	public int getMinimumCardinality(String associationName) {
		return -1;
	}

	public int getMaximumCardinality(String associationName) {
		return -1;
	}

	public List getAssociation(Entity entity, String association) throws SLMMidTierException {
		return super.getAssociation(entity,association);
	}

	public void setAssociation(Entity contractPDBEntity, String association, List entityList) throws SLMMidTierException {
		super.setAssociation(contractPDBEntity,association,entityList);
	}

	public void removeAssociation(Entity contractPDBEntity, String association, List entityList) throws SLMMidTierException {
		super.removeAssociation(contractPDBEntity,association,entityList);
	}

	public List getChildren(Entity contractPDBEntity) throws SLMMidTierException {
		List children = new ArrayList();
		return children;
	}

	public boolean exists(Entity entity) throws SLMMidTierException{
		// The parent's toProxyWrapper is called directly, skipping this class's override, so PATH
		// from the entity is not copied onto this wrapper.
		ContractPDB c = (ContractPDB) super.toProxyWrapper(entity);

		return c.exists();
	}

	public boolean createPDB(Entity entity, double owningContractID, String contractCreationDT) throws SLMMidTierException{
		ContractPDB c = (ContractPDB) super.toProxyWrapper(entity);

		return c.createPDB(owningContractID, contractCreationDT);
	}

	public void activateForRead(Entity entity, double owningContractID, String contractCreationDT) throws SLMMidTierException{
		ContractPDB c = (ContractPDB) super.toProxyWrapper(entity);

		// The wrapper reports status as a double; 0 means success and any other value raises an
		// SLMMidTierException with no cause.
		double result = c.activateForRead(owningContractID, contractCreationDT);
		if (result != 0)
			throw new SLMMidTierException();
	}

	public void deactivate(Entity entity) throws SLMMidTierException{
		ContractPDB c = (ContractPDB) super.toProxyWrapper(entity);

		double result = c.deactivate();
		if (result != 0)
			throw new SLMMidTierException();
	}

	public List getTables(Entity contractPDBEntity) throws SLMMidTierException{
		ContractPDB contractPDB = (ContractPDB) getProxyWrapper(contractPDBEntity);
		return makeEntities(contractPDB.getTables());
	}

	private List makeEntities(List fromList) throws SLMMidTierException {
		List list = new ArrayList();

		try {
			// A null or empty result becomes a new empty list.
			if ((fromList == null) || (fromList.size() <= 0))
				return list;

			for (int i = 0; i < fromList.size(); i++) {
				Entity newE = new Entity();
				list.add(newE);
				// values() and keySet() of one unchanged HashMap iterate in the same order, so
				// attr[j] pairs with attrName[j]; for a row {NAME=T1, ROWS=5} the entity gets NAME
				// T1 and ROWS 5.
				Object[] attr = ((HashMap)fromList.get(i)).values().toArray();
				Object[] attrName = ((HashMap)fromList.get(i)).keySet().toArray();
				for (int j = 0; j < attr.length; j++)
					newE.setAttribute((String)attrName[j], attr[j]);
			}
		}
		catch (Exception e) {
			// Any failure, such as a row that is not a HashMap, a non-String key or a rejected
			// attribute, is wrapped in SLMMidTierException and no partial list is returned.
			throw new SLMMidTierException(e);
		}
		return list;
	}
}
