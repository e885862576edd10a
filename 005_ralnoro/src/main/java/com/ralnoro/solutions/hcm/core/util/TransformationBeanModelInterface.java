/*
 * Contract for objects that can be written out to a flat HashMap of values and rebuilt from one,
 * with an optional key prefix so several objects can share one map. getClassName supplies the
 * default prefix; the two-argument getModelMap and restoreModel are the full forms, and the other
 * methods are shortcuts that TransformationBeanModelAbstract routes to them. Several signatures
 * use a raw HashMap, so the compiler checks neither key nor value types there.
 */
package com.ralnoro.solutions.hcm.core.util;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;

import java.util.HashMap;

public interface TransformationBeanModelInterface {

    /*
     *  The class name of the object
     *  
     * @return className String prefix to distinguish values for the current object. 
     */
    public String getClassName();

    /*
     *  Extract the map of values from the object
     *  
     * @return modelMap The model map created from the object
     */
    public HashMap getModelMap();

    /*
     *  Extract the map of values from the object, prefix the keys with prefix.
     *  
     * @param prefix String prefix to distinguish keys for the current object. 
     * @return The model map created from the object.
     */

    public HashMap getModelMap(String prefix);
    
    /*
     *  Extract the map of values from the object and place in map
     *  
     * @return The model map created from the object.
     */
    public HashMap getModelMap(HashMap<String,Object> modelMap);
    
    /*
     *  Extract the map of values from the object, prefix the keys with prefix.
     *  
     * @param modelMap the model map created from the object
     * @param prefix String prefix to distinguish keys for the current object. 
     * @return The model map created from the object.
     */
    public HashMap<String, Object> getModelMap(HashMap<String,Object> modelMap, String prefix);


    
    /*
     *  Restore the object members from the map of values
     *  
     * @param modelMap The model map created from the object.
     */
    public void restoreModel(HashMap modelMap) throws HCMCoreException;

    /*
     *  Restore the object members from the map of values
     *  
     * @param modelMap The model map created from the object.
     * @param prefixKey String prefix to distinguish keys for the current object.
     */
    public void restoreModel(HashMap modelMap, String prefixKey) throws HCMCoreException;

}
