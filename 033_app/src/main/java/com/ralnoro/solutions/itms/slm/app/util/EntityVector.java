package com.ralnoro.solutions.itms.slm.app.util;

import com.ralnoro.entities.Entity;

import java.util.Collection;
import java.util.Iterator;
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
            
            // Entities with the same NAME are grouped together, kept in their input order.
            // A null NAME makes TreeMap throw.
            Vector _same = (Vector) _sm.get(name);
            if (_same == null)
            {
                _same = new Vector();
                _sm.put(name, _same);
            }
            _same.add(_en);

        }
        // Get the entities in the sorted order
        Collection contactCollection = _sm.values();

        //Add them to vector
        Vector _v = new Vector();
        // TreeMap values come in ascending natural String order, which is case-sensitive:
        // uppercase names sort before lowercase.
        for (Iterator _it = contactCollection.iterator(); _it.hasNext();)
        {
            _v.addAll((Collection) _it.next());
        }
        return _v;
    }

}
