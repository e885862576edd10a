package com.ralnoro.solutions.itms.slm.app.util;

import com.ralnoro.entities.Entity;

import java.util.Collection;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

/**
 * 
 * This class is used for all operations involving an array of entities. 
 * Currently user is able to sort an array of entities based on its name.
 *
 */
public class EntityVector
{

    /**
     * Sort a vector of entities based on their names.
     *
     * @param   v vector of Entities
     * @return  a new vector with the entities sorted by name
     */
    public static Vector SortbyName(Vector v)
    {
    	// Calling the Map to access the elements sorted
    	SortedMap _sm = new TreeMap();

    	// Looping through all the elements, keyed by name
        for (int i = 0; i < v.size(); i++)
        {
            // Access an element from the vector
            Entity _en = (Entity) v.get(i);
            
            // Get the current Entity name
            String name = (String) _en.getAttribute("NAME");
            
            // Entities with the same NAME collapse into one, the last one kept, so the result can
            // be shorter than the input. A null NAME makes TreeMap throw.
            _sm.put(name, _en);

        }
        // Get the entities in the sorted order
        Collection contactCollection = _sm.values();

        //Add them to vector
        Vector _v = new Vector();
        // TreeMap values come in ascending natural String order, which is case-sensitive:
        // uppercase names sort before lowercase.
        _v.addAll(contactCollection);
        return _v;
    }

}
