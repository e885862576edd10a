package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.util.transforms.TransformInterface;

import java.sql.SQLException;

/**
 * A ReferentialConstraint exception can be thrown by a database if there are rows in the db that refer to member.id's
 * that we are trying to delete.
 */
public class ReferentialConstraintException extends SQLException 
{
    private Object[] refs;
    public ReferentialConstraintException(Object[] refs) 
    {
        // Lists every reference as its class name followed by its text in braces, joined with
        // commas.
        this("one or more referential integrity constraints preclude deletion: " + 
                Utils.toString(ArrayUtil.transform(refs, TRANSFORM), ", "), refs);
        
    }
    public ReferentialConstraintException(String message, Object[] refs) 
    {
        super(message);
        // Stores the array as passed; getReferences returns the same array.
        this.refs = refs;
    }
    
    public Object[] getReferences()
    {
        return refs;
    }
    
    private static TransformInterface TRANSFORM = new TransformInterface()
    {
        public Object transform(Object from)
        {
            // Throws NullPointerException if any reference is null.
            return from.getClass().getName() + "{" + from.toString() + "}";
        }    
    };
    
}
