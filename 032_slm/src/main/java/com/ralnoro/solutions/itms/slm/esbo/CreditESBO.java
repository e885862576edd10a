/*
 * Converts Credit proxy wrappers to and from entities that carry TYPE CREDIT plus CURRENCY, AMOUNT
 * and TERM, and creates new unsaved credit entities paired with their wrappers. Credit has no
 * associations: the set and remove methods do nothing, getAssociation and getChildren return null,
 * and cardinality is -1 for any name.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.Credit;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;

import java.util.List;

public class CreditESBO extends NamedObjectESBO {

	public CreditESBO(Connection con) {
		super(con);
	}

	public List list() throws SLMMidTierException {
		Credit pw = new Credit(con);
		return toEntityList("CREDIT",pw.list());
	}

	//Converts the specified proxy wrapper into a server entity.
	protected Entity toEntity(ProxyWrapper pw) throws SLMMidTierException {
		// A null wrapper gives null; any other must be a Credit or the cast throws
		// ClassCastException.
		if(null == pw) {
			return null;
		}
		Credit credit = (Credit)pw;
		Entity entity = super.toEntity(null,pw);

		try {
			entity.setAttribute("TYPE","CREDIT");
			entity.setAttribute("CURRENCY", credit.getCurrency());
			entity.setAttribute("AMOUNT", credit.getAmount());
			entity.setAttribute("TERM", credit.getTerm());
		} catch(AttributeSetException ase) {
			// A failed set is only printed, so the entity may lack some credit fields.
			ase.printStackTrace();
		}

		return entity;
	}

	//Converts the specified entity into a proxy wrapper.
	protected ProxyWrapper toProxyWrapper(Entity entity) throws SLMMidTierException {
		Credit credit = (Credit) super.toProxyWrapper(entity);
		// Each field is cast to String, so a value of another type under these keys throws
		// ClassCastException.
		credit.setCurrency((String) entity.getAttribute("CURRENCY"));
		credit.setAmount((String) entity.getAttribute("AMOUNT"));
		credit.setTerm((String) entity.getAttribute("TERM"));
		return credit;
	}

	//Creates a new Entity instance that has not yet been saved to the database.
	public Entity newInstance() throws SLMMidTierException {
		Credit credit = new Credit(con);
		Entity entity = toEntity(credit);
		cacheProxyWrapper(entity,credit);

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
		// Callers get null rather than an empty list here and from getChildren.
		return null;
	}

	public void setAssociation(Entity creditEntity, String association, List entityList) throws SLMMidTierException {
	}

	public void removeAssociation(Entity creditEntity, String association, List entityList) throws SLMMidTierException {
	}

	public List getChildren(Entity creditEntity) throws SLMMidTierException {
		return null;
	}
}
