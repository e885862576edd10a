/*
 * Defines a fixed set of four formula types, each with an int id and a display name, kept unique
 * across serialization and looked up by name.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FormulaType implements Serializable
{
    public static final FormulaType LEAF = new FormulaType(0 ,"Leaf");

    public static final FormulaType ROLLUP = new FormulaType(1,"Rollup");

    public static final FormulaType ALL = new FormulaType(2,"All");
    
    public static final FormulaType PROVISIONAL = new FormulaType(3, "Provisional");
    

    private final String name;
    private final int id;
    
    
    
    private FormulaType(int id , String name)
    {
        super();
        this.id = id;
        this.name = name;
    }
    
    
    /**
     * Each constant's id must equal its position here, because readResolve indexes this array by
     * id. The constants above are already built when this array is set up, since static fields run
     * in order.
     */
    private static final FormulaType[] PRIVATE_VALUES = new FormulaType[] { LEAF , ROLLUP , ALL, PROVISIONAL };

    public final static List VALUES = Collections.unmodifiableList(Arrays.asList(PRIVATE_VALUES));
    
    

    
    
    /**
     * Keeps the constants unique after deserialization.
     */
    private Object readResolve()
    {
        // Swaps a deserialized copy for the shared constant, so == comparisons keep working.
        return PRIVATE_VALUES[id];
    }
    
    
    
    private static final Map nameToType;
    
    static
    {
        Map tempNameToType = new HashMap();
        tempNameToType.put(LEAF.getName(), LEAF);
        tempNameToType.put(ROLLUP.getName(), ROLLUP);
        tempNameToType.put(ALL.getName(), ALL);
        tempNameToType.put(PROVISIONAL.getName(), PROVISIONAL);
        nameToType = Collections.unmodifiableMap(tempNameToType);
    }
    
    
    public static FormulaType getFormulaType(String name)
    {
        // Exact, case-sensitive match on the name; an unknown or null name returns null.
        return (FormulaType) nameToType.get(name);
    }



    public String toString()
    {
        return getName();
    }
    
    
    /**
     * @return Returns the name.
     */
    public String getName()
    {
        return name;
    }


    /**
     * @return Returns the id.
     */
    public int getId()
    {
        return id;
    }


}
