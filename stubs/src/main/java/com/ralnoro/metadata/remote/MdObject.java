// Stand-in for the maker's metadata server: one object of the in-memory server (attributes and associations), answering the members of its type by their names.
package com.ralnoro.metadata.remote;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * getX() answers the attribute X (as a String or an int), the association X (an AssociationList, with or without
 * the load flag) or the first object of the association X (a metadata type); setX(value) sets the attribute X, or
 * makes a metadata object the only one of the association X.
 */
final class MdObject implements InvocationHandler {
    final String type;
    final Map<String, String> attributes = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
    final Map<String, AssociationList> associations = new TreeMap<String, AssociationList>(String.CASE_INSENSITIVE_ORDER);
    String repositoryId;

    MdObject(String type) {
        this.type = type;
    }

    /** The state behind an object of the server. */
    static MdObject of(Object object) {
        return (MdObject) Proxy.getInvocationHandler(object);
    }

    static boolean isServerObject(Object object) {
        return object != null && Proxy.isProxyClass(object.getClass())
                && Proxy.getInvocationHandler(object) instanceof MdObject;
    }

    String id() {
        return attributes.get("Id");
    }

    String attr(String name) {
        String value = attributes.get(name);
        return value == null ? "" : value;
    }

    void attr(String name, Object value) {
        attributes.put(name, value == null ? null : value.toString());
    }

    AssociationList assoc(String association) {
        AssociationList list = associations.get(association);
        if (list == null) {
            list = new Associations();
            associations.put(association, list);
        }
        return list;
    }

    private Object first(String association) {
        AssociationList list = assoc(association);
        return list.isEmpty() ? null : list.get(0);
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        int count = args == null ? 0 : args.length;
        Class<?> result = method.getReturnType();
        switch (name) {
        case "equals":
            return proxy == args[0];
        case "hashCode":
            return System.identityHashCode(proxy);
        case "toString":
            return type + " " + id();
        case "getId":
            return id();
        case "getAttrs":
            return new TreeMap<String, String>(attributes);
        case "getCMetadataType":
            return type;
        case "getFQID":
            return repositoryId == null ? id() : repositoryId.substring(repositoryId.indexOf('.') + 1) + "." + id();
        case "getAssociatedObjects":
            return assoc((String) args[0]);
        case "updateMetadataAll":
            MdServer.get().store((CMetadata) proxy, repositoryId);
            return null;
        case "getDefaultLogin":
            return first("Logins");
        case "setParentTree":
            assoc("ParentTree").clear();
            assoc("ParentTree").add(args[0]);
            of(args[0]).assoc("SubTrees").add(proxy);
            return null;
        default:
        }
        if (name.startsWith("get") && (count == 0 || count == 1 && method.getParameterTypes()[0] == boolean.class)) {
            String key = name.substring(3);
            if (result == AssociationList.class)
                return assoc(key);
            if (CMetadata.class.isAssignableFrom(result))
                return first(key);
            if (result == String.class)
                return attr(key);
            if (result == int.class)
                return attr(key).length() == 0 ? 0 : Integer.parseInt(attr(key));
        }
        if (name.startsWith("set") && count == 1) {
            if (args[0] instanceof CMetadata) {
                assoc(name.substring(3)).clear();
                assoc(name.substring(3)).add(args[0]);
            } else {
                attr(name.substring(3), args[0]);
            }
            return null;
        }
        throw new RemoteException(type + " does not hold " + name);
    }

    /** The objects at one end of an association. */
    static final class Associations extends Vector implements AssociationList {
        private static final long serialVersionUID = 1L;
    }
}
