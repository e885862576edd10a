/*
 * Holds parsed element beans in two separate hashtables, one keyed by integer reference number and
 * one keyed by string id. Int and Integer overloads use the first table, and String overloads use
 * the second.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.element;

import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;

import java.util.Hashtable;

public class BatchElementData {

	private Hashtable<Integer,BatchElementBean> elementDataByInteger = new Hashtable<Integer,BatchElementBean>();
	private Hashtable<String,BatchElementBean> elementDataByGUID = new Hashtable<String,BatchElementBean>();

	public BatchElementData() { }

	public BatchElementBean getElement(int key) {
		// The int is boxed, so both integer overloads read the same table.
		return getElementByInteger(new Integer(key));
	}
	
	public BatchElementBean getElement(Integer key) {
		return getElementByInteger(key);
	}

	public BatchElementBean getElement(String id) {
		return elementDataByGUID.get(id);
	}

	public void saveElement(int key, BatchElementBean eBean) {
		// Saving an existing key replaces the bean, and Hashtable rejects a null key or value.
		elementDataByInteger.put(new Integer(key), eBean);
	}
	
	public void saveElement(String id, BatchElementBean eBean) {
		elementDataByGUID.put(id, eBean);
	}
	
	private BatchElementBean getElementByInteger(Integer key) {
		return elementDataByInteger.get(key);
	}
	
}
