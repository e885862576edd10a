package com.ralnoro.solutions.spm.core.persistence.batch.element.util;

import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;

import java.util.Hashtable;

/**
 *  BatchElementData caches Element data by integer ID and by GUID.<br>
 */

public class BatchElementData {
    /**
     * The two maps are filled independently, so an element saved under its ID is not found by GUID
     * unless it is saved both ways. Hashtable rejects null keys and values, so a null GUID or bean
     * throws on save or lookup.
     */
    private Hashtable<Integer, BatchElementBean> elementDataByInteger = new Hashtable<Integer, BatchElementBean>();
    private Hashtable<String, BatchElementBean> elementDataByGUID = new Hashtable<String, BatchElementBean>();
    
    /**
     * @param key   The ID of the element to retrieve
     * @return BatchElementBean
     */
    public BatchElementBean getElement(int key) {
        // The int is boxed so it matches the Integer keys used by saveElement(int, ...).
        return getElementByInteger(new Integer(key));
    }

    /**
     * @param key   The ID of the element to retrieve
     * @return BatchElementBean
     */
    public BatchElementBean getElement(Integer key) {
        return getElementByInteger(key);
    }

    /**
     * @param id    The GUID of the element to retrieve
     * @return BatchElementBean
     */
    public BatchElementBean getElement(String id) {
        return elementDataByGUID.get(id);
    }

    /**
     * @param key   The ID of the element to save
     * @param  eBean  The ElementBean to save
     */
    public void saveElement(int key, BatchElementBean eBean) {
        elementDataByInteger.put(new Integer(key), eBean);
    }

    /**
     * @param id    The GUID of the element to save
     * @param  eBean  The ElementBean to save
     */
    public void saveElement(String id, BatchElementBean eBean) {
        elementDataByGUID.put(id, eBean);
    }
    
    /** Utility methods. */

    private BatchElementBean getElementByInteger(Integer key) {
        // Returns null when nothing was saved under the key.
        return elementDataByInteger.get(key);
    }
}
