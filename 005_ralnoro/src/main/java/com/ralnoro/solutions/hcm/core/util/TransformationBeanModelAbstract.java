/*
 * Routes every convenience overload to the two abstract full forms, getModelMap(HashMap, String)
 * and restoreModel(HashMap, String), which a subclass must implement. getClassName supplies the
 * default prefix and returns "" here; a subclass overrides it to give its keys a distinct prefix.
 */
package com.ralnoro.solutions.hcm.core.util;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;

import java.util.HashMap;

/*
 *  Working abstract class that requires only to implement how the variables are populated from the modelMap
 */

public abstract class TransformationBeanModelAbstract implements TransformationBeanModelInterface {

    /*
     *  The class name of the object, "" by default
     *  
     * @return className String prefix to distinguish values for the current object. 
     */

    public String getClassName() {
        return "";
    }

    /*
     *  Extract the map of values from the object
     *  
     * @return modelMap The model map created from the object
     */
    public HashMap getModelMap() {
        // A fresh map is passed in, but callers receive whatever map the two-argument form
        // returns.
        HashMap<String,Object> modelMap = new HashMap<String,Object>();
        String prefixKey = getClassName();
        modelMap = getModelMap(modelMap, prefixKey);
        return modelMap;
    }


    /*
     *  Extract the map of values from the object, prefix the keys with prefix.
     *  
     * @param prefixKey String prefix to distinguish keys for the current object. 
     * @return The model map created from the object.
     */

    public HashMap<String,Object> getModelMap(String prefixKey ) {
        // An explicit prefix bypasses getClassName, so one object can be written into a map under
        // several prefixes.
        HashMap<String,Object> modelMap = new HashMap<String,Object>();
        modelMap = getModelMap( modelMap , prefixKey );
        return modelMap;
    }

    
    /*
     *  Extract the map of values from the object and place in map
     *  
     * @return The model map created from the object.
     */
    public HashMap<String,Object> getModelMap(HashMap<String,Object> modelMap) {
        // The caller's existing map is handed to the full form, so one map can collect values from
        // several models.
        String prefixKey = getClassName();
        modelMap = getModelMap(modelMap, prefixKey);
        return modelMap;
    }
    
    /*
     *  Restore the object members from the map of values
     *  
     * @param modelMap The model map created from the object.
     */
    public void restoreModel(HashMap modelMap) throws HCMCoreException {
        // Restoring uses the same getClassName prefix as getModelMap(), so a map written by one is
        // read back by the other.
        String prefixKey = getClassName();
        restoreModel(modelMap, prefixKey);
    }

}
