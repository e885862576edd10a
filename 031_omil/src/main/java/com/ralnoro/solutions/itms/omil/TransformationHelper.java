package com.ralnoro.solutions.itms.omil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Helper class for adapter transformations.
 * 
 * This public static class is provided to reduce the coupling between
 * transformations and the C4SMetadata Plugin. It allows the Metadata Plugin to
 * get relevant information about the contained PhysicalTransformations without
 * having to call wrappers names directly.
 */
public class TransformationHelper {

    /** Transformation class names, used as keys of adapterKeys. */
    public static final String AS400_TRANSFORM      = "AS400Transform";
    public static final String MXGDCOLLECT_TRANSFORM= "MXGDCOLLECTTransform";
    public static final String EREP_TRANSFORM       = "MXGEREPTransform";
    public static final String HPOVPA_TRANSFORM     = "HPOVPATransform";
    public static final String HPOVReporter_TRANSFORM = "HPOVReporterTransform";
    public static final String IMF_TRANSFORM        = "MXGIMFTransform";
    public static final String IMS_TRANSFORM        = "IMSTransform";
    public static final String NTSMF_TRANSFORM      = "NTSMFTransform";
    public static final String MXGNTSMF_TRANSFORM   = "MXGNTSMFTransform";
    public static final String Patrol_TRANSFORM     = "PatrolTransform";
    public static final String SAPR3_TRANSFORM      = "SAPR3Transform";
    public static final String SAR_TRANSFORM        = "SARTransform";
    public static final String MXGSMF_TRANSFORM     = "MXGSMFTransform";
    public static final String TMON2CIC_TRANSFORM   = "MXGTMON2CICTransform";
    public static final String TMONDB2_TRANSFORM    = "MXGTMONDB2Transform";
    public static final String TMS_TRANSFORM        = "MXGTMSTransform";
    public static final String TPF_TRANSFORM        = "MXGTPFTransform";
    public static final String VMMON_TRANSFORM      = "MXGVMMONTransform";
    
    /** Constants for adapter keys, these are used to find various strings
     * defined for each adapter. They are the values mapped to the
     * transform class names listed above.
     */
    public static final String AS400_KEY = "AS400";
    public static final String DCOLLECT_KEY = "DCOLLECT";
    public static final String EREP_KEY = "EREP";
    public static final String HPOVPA_KEY = "HP-OVPA";
    public static final String HPOVREP_KEY = "HP-OVREP";
    public static final String IMF_KEY = "IMF";
    public static final String IMS_KEY = "IMS";
    public static final String NTSMF_KEY = "NTSMF";
    public static final String NTSMFMXG_KEY = "NTSMF-MXG";
    public static final String PATROL_KEY = "PATROL";
    public static final String SAPR3_KEY = "SAPR3";
    public static final String SAR_KEY = "SAR";
    public static final String SMF_KEY = "SMF";
    public static final String TMON2CIC_KEY = "TMON2CIC";
    public static final String TMONDB2_KEY = "TMONDB2";
    public static final String TMS_KEY = "TMS";
    public static final String TPF_KEY = "TPF";
    public static final String VMMON_KEY = "VMMON";
    /**
     * Matches the 18 entries put into adapterKeys; used only as the initial capacity, so a
     * mismatch affects sizing, not correctness.
     */
    private static final int NUMBER_OF_ADAPTERS = 18;
    /** A HashMap of the adapter keys linked to the class names. */
    private static HashMap adapterKeys = new HashMap(NUMBER_OF_ADAPTERS);
    /**
     * Starts empty and is replaced on first reverse lookup by the entry set view of adapterKeys.
     */
    private static Set classToKeySet = new HashSet(NUMBER_OF_ADAPTERS);

    /** Initalizes the adapterKeys HashMap. */
    private static void loadAdapterKeysIfEmpty() {
        // Fills the map lazily on first use; the check-then-fill is not synchronized, so
        // concurrent first calls may both run the puts.
        if(adapterKeys.isEmpty()) {
            adapterKeys.put(AS400_TRANSFORM,AS400_KEY);
            adapterKeys.put(MXGDCOLLECT_TRANSFORM,DCOLLECT_KEY);
            adapterKeys.put(EREP_TRANSFORM,EREP_KEY);
            adapterKeys.put(HPOVPA_TRANSFORM,HPOVPA_KEY);
            adapterKeys.put(HPOVReporter_TRANSFORM,HPOVREP_KEY);
            adapterKeys.put(IMF_TRANSFORM,IMF_KEY);
            adapterKeys.put(IMS_TRANSFORM,IMS_KEY);
            adapterKeys.put(NTSMF_TRANSFORM,NTSMF_KEY);
            adapterKeys.put(MXGNTSMF_TRANSFORM,NTSMFMXG_KEY);
            adapterKeys.put(Patrol_TRANSFORM,PATROL_KEY);
            adapterKeys.put(SAPR3_TRANSFORM,SAPR3_KEY);
            adapterKeys.put(SAR_TRANSFORM,SAR_KEY);
            adapterKeys.put(MXGSMF_TRANSFORM,SMF_KEY);
            adapterKeys.put(TMON2CIC_TRANSFORM,TMON2CIC_KEY);
            adapterKeys.put(TMONDB2_TRANSFORM,TMONDB2_KEY);
            adapterKeys.put(TMS_TRANSFORM,TMS_KEY);
            adapterKeys.put(TPF_TRANSFORM,TPF_KEY);
            adapterKeys.put(VMMON_TRANSFORM,VMMON_KEY);
        }
    }
    
    /**
     * Returns a string representing the adapter key abbreviation.
     * This is the external name assigned to an adapter and
     * by extension the name for which resource bundles
     * map strings.
     * @param c The class for which to find the key for.
     * @return The internal context key to use to find strings
     * concerning a certain adapter or "Undefined" if not found.
     */
    public static String getAdapterKey(Class c) {
        Object key = null;
        // Takes the text after the last dot of Class.toString(), e.g. "class com.x.SARTransform"
        // gives "SARTransform", then looks that up.
        return getAdapterKey(c.toString().substring(c.toString().lastIndexOf(".")+1));
    }
    /** 
     * 
     * @param classname The simple name of the transform class.
     * @return the key Identifier for the given name or "Undefined" if not found.
     */
    public static String getAdapterKey(String classname) {
        loadAdapterKeysIfEmpty();
        Object key = null;
        key = adapterKeys.get(classname);
        // Unknown class names return the literal "Undefined" rather than null.
        if (key == null)
            key = "Undefined";
        else
            return (String)key;
        return key.toString();
    }
    public static String getAllAdapterKeys() {
        loadAdapterKeysIfEmpty();
        String keys = null;
        // Renders the values as a bracketed list, such as "[AS400, DCOLLECT, ...]"; order follows
        // HashMap iteration and is not fixed, and the result is never null.
        keys = adapterKeys.values().toString();
        if (keys == null)
            keys = "Undefined";
        return keys; 
    }
    /** 
     * Reverse lookup of getAdapterKey: finds the transform class name
     * for an adapter key.
     * @return The name of the transform given the abbreviation used by the extract,
     * or "Undefined" if not found.
     */
    public static String getTransformClass(String adapter) {
        String key = null;
        loadAdapterKeysIfEmpty();
        if (adapterKeys.containsValue(adapter)) {
            if (classToKeySet.isEmpty() )
                classToKeySet = adapterKeys.entrySet();
            Iterator i = classToKeySet.iterator();
            while (i.hasNext()) {
                // entries render as "TransformClass=KEY"
                String entry = i.next().toString();
                // Matches on the text after "=", so the key must equal the whole suffix; for
                // example "SAR" matches "SARTransform=SAR" but not "NTSMFTransform=NTSMF".
                if (entry.endsWith("=" + adapter)) {
                    String[] parts = entry.split("=");
                    key = parts[0];
                    break;
                }
            }
        }
        if (key == null)
            return "Undefined";
        else
            return key;
    }

    /**
     * Looks up "<adapter>.Role.notrans" in the resource bundle; the adapter argument is expected
     * to be a key such as "SMF".
     */
    public static String getTransformRole(String adapter) {
        return RB.getString(adapter + ".Role.notrans");
    }

    public static String getPluginClassName(String adapter) {
        return RB.getString(adapter + ".PluginClassName.notrans");
    }
    
    public static String getOmilClassName(String adapter) {
        return RB.getString(adapter + ".OmilClassName.notrans");
    }
}
