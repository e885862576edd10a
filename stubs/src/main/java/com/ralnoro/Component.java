// Stand-in for the platform's com.ralnoro.Component (component base; only its clone helper is used here).
package com.ralnoro;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Component helpers.
 */
public class Component {
    /**
     * @return a deep copy of a serializable value (null for null)
     * @throws CloneNotSupportedException if the value cannot be copied
     */
    public static Object clone(Object value) throws CloneNotSupportedException {
        if (value == null)
            return null;
        if (!(value instanceof Serializable))
            throw new CloneNotSupportedException(value.getClass().getName());
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (Exception e) {
            throw new CloneNotSupportedException(e.toString());
        }
    }
}
