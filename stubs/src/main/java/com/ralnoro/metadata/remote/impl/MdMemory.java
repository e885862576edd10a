// Stand-in for the platform's remote metadata server: objects of the remote API kept in memory, each a proxy of its type's interface over its attributes and associations.
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Root;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MdMemory {
    private static final Map<String, CMetadata> s_objects = new LinkedHashMap<String, CMetadata>();
    private static int s_next = 0;
    // the server holds the objects of the file named by -Dmetadata.repository from its start (MdServer reads it)
    static { com.ralnoro.metadata.remote.MdServer.get(); }

    private MdMemory() { }

    /** A new object of the named metadata type (an interface of the remote package), kept until it is deleted. */
    public static CMetadata create(String name, String type, String repos) {
        return create(null, name, type, repos);
    }

    /** A new object with the given id (else a new one). */
    public static CMetadata create(String id, String name, String type, String repos) {
        Class<?> api;
        try {
            api = Class.forName(CMetadata.class.getPackage().getName() + "." + type);
        } catch (ClassNotFoundException ex) {
            api = Root.class;
        }
        List<Class<?>> types = new ArrayList<Class<?>>();
        types.add(api);
        try {
            types.add(Class.forName(MdMemory.class.getPackage().getName() + "." + type + "Impl"));
        } catch (ClassNotFoundException ex) {
            // no implementation type of that name
        }
        Record r = new Record(type);
        CMetadata o = (CMetadata) Proxy.newProxyInstance(MdMemory.class.getClassLoader(), types.toArray(new Class<?>[0]), r);
        r.self = o;
        // a new id is one that no kept object has (those read back from a repository file hold ids made before)
        if (id == null) id = unusedId("A5ITMS00");
        r.attrs.put("Id", id);
        r.attrs.put("Name", name);
        r.attrs.put("Repository", repos);
        String now = new java.text.SimpleDateFormat("ddMMMyyyy:HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
        r.attrs.put("MetadataCreated", now);
        r.attrs.put("MetadataUpdated", now);
        synchronized (s_objects) { s_objects.put((String) r.attrs.get("Id"), o); }
        return o;
    }

    /** An id in the repository of that id (a dot and eight characters after it) that no kept object has. */
    private static String unusedId(String repositoryId) {
        synchronized (s_objects) {
            String id;
            do id = String.format("%s.AA%06d", repositoryId, ++s_next); while (s_objects.containsKey(id));
            return id;
        }
    }

    /** Gives a kept object a new id in the repository of that id; what refers to the object refers to it by the new id. */
    public static void newId(Object o, String repositoryId) {
        synchronized (s_objects) {
            String id = unusedId(repositoryId);
            s_objects.remove(record(o).attrs.put("Id", id));
            s_objects.put(id, (CMetadata) o);
        }
    }

    private static Record record(Object o) {
        if (o != null && Proxy.isProxyClass(o.getClass()) && Proxy.getInvocationHandler(o) instanceof Record)
            return (Record) Proxy.getInvocationHandler(o);
        return null;
    }

    /** The attribute of an object of this server. */
    public static Object attr(Object o, String name) { return record(o).attrs.get(name); }
    public static void attr(Object o, String name, Object value) { record(o).attrs.put(name, value); }
    /** The association of an object of this server. */
    public static AssociationList list(Object o, String name) { return record(o).list(name); }

    /** The associations whose objects depend on the object that holds them: the server deletes them with it. */
    private static final List<String> DEPENDENTS = List.of("Extensions", "PropertySets", "SetProperties", "Columns", "Roles",
            "Keywords", "UsingPackages", "JobActivities", "Steps", "SourceCode");

    public static void remove(Object o) {
        Record r = record(o);
        if (r != null) drop(o);
        if (r != null) com.ralnoro.metadata.remote.MdServer.get().save();
    }

    /** Deletes the object, then each object that depends on it, unless an object that it does not refer to still holds it. */
    private static void drop(Object o) {
        Record r = record(o);
        List<Object> dependents = new ArrayList<Object>();
        synchronized (s_objects) {
            s_objects.remove(r.attrs.get("Id"));
            // the server drops a deleted object from the associations that held it
            for (CMetadata kept : s_objects.values()) for (Associations l : record(kept).lists.values()) l.rawRemove(o);
            for (String name : DEPENDENTS) if (r.lists.containsKey(name)) dependents.addAll(r.lists.get(name));
        }
        for (Object d : dependents) if (record(d) != null && find((String) attr(d, "Id")) == d && !heldElsewhere(d)) drop(d);
    }

    /** Whether a kept object that the object does not refer to holds it in one of its associations (a directory that another library uses). */
    private static boolean heldElsewhere(Object o) {
        Record r = record(o);
        synchronized (s_objects) {
            for (CMetadata kept : s_objects.values()) {
                if (kept == o || r.attrs.containsValue(kept)) continue;
                boolean refers = false;
                for (Associations l : r.lists.values()) refers |= l.contains(kept);
                if (refers) continue;
                for (Associations l : record(kept).lists.values()) if (l.contains(o)) return true;
            }
        }
        return false;
    }

    /** The metadata type of an object of this server, or null for any other object. */
    public static String type(Object o) { Record r = record(o); return r == null ? null : r.type; }

    /** The associations of an object of this server, by name; one it holds as an attribute (a tree's ParentTree read from a file) is the attribute's. */
    public static Map<String, AssociationList> lists(Object o) {
        Map<String, AssociationList> lists = new HashMap<String, AssociationList>(record(o).lists);
        lists.keySet().removeAll(record(o).attrs.keySet());
        return lists;
    }

    /** The object of that id ("OMSOBJ:Type/id" too), or null. */
    public static CMetadata find(String id) {
        if (id == null) return null;
        synchronized (s_objects) { return s_objects.get(id.substring(id.lastIndexOf('/') + 1)); }
    }

    /** Every kept object of the type, optionally with the given name. */
    public static List findAll(String type, String name) {
        List out = new ArrayList();
        synchronized (s_objects) {
            for (CMetadata o : s_objects.values()) {
                Record r = record(o);
                if ((type == null || type.equals(r.type)) && (name == null || name.equals(r.attrs.get("Name"))))
                    out.add(o);
            }
        }
        return out;
    }

    /** Attribute conditions @Name='value' of an XMLSELECT search (before any TEMPLATES). */
    private static Map<String, String> conditions(String text) {
        Map<String, String> where = new HashMap<String, String>();
        Matcher m = Pattern.compile("@(\\w+)\\s*=\\s*['\"]([^'\"]*)['\"]").matcher(text);
        while (m.find()) where.put(Character.toUpperCase(m.group(1).charAt(0)) + m.group(1).substring(1), m.group(2));
        return where;
    }

    private static boolean matches(Object o, Map<String, String> where) {
        Record r = record(o);
        for (Map.Entry<String, String> e : where.entrySet()) {
            Object v = r == null ? null : r.attrs.get(e.getKey());
            if (v == null || !v.toString().equalsIgnoreCase(e.getValue())) return false;
        }
        return true;
    }

    /**
     * Objects of the type matching the search: attribute conditions on the object, and paths
     * Association/Type[conditions]/Association/Type[conditions]... (Type may be *) to one of its associated objects.
     */
    public static AssociationList subset(String type, String options) {
        String search = options == null ? "" : options;
        int t = search.indexOf("<TEMPLATES");
        if (t >= 0) search = search.substring(0, t);
        Matcher nested = Pattern.compile("(\\w+/(\\w+|\\*)(\\[[^\\]]*\\])?/)*\\w+/(\\w+|\\*)\\[[^\\]]*\\]").matcher(search);
        List<String> paths = new ArrayList<String>();
        while (nested.find()) paths.add(nested.group());
        Map<String, String> where = conditions(nested.replaceAll(""));
        AssociationList out = newList();
        for (Object o : findAll(type, null)) {
            if (!matches(o, where)) continue;
            boolean all = true;
            // each Association/Type[conditions]... path must lead to one of the associated objects
            for (int i = 0; i < paths.size() && all; i++) all = along(o, paths.get(i));
            if (all) out.add(o);
        }
        return out;
    }

    /** Whether one of the objects associated by the path's first step holds that step's conditions and the rest of the path. */
    private static boolean along(Object o, String path) {
        Matcher step = Pattern.compile("(\\w+)/(?:\\w+|\\*)((?:\\[[^\\]]*\\])?)/?").matcher(path);
        if (!step.lookingAt()) return true;
        // a one-object association (a tree's ParentTree) is held as an attribute, as its getter reads it
        Object one = record(o).attrs.get(step.group(1));
        List related = one instanceof CMetadata ? List.of(one) : record(o).list(step.group(1));
        for (Object a : related) if (matches(a, conditions(step.group(2))) && along(a, path.substring(step.end()))) return true;
        return false;
    }

    /** A list that belongs to no object. */
    public static AssociationList newList() { return new Associations(null, null); }

    /** An ordered list that knows its owner and keeps the inverse association. */
    private static final class Associations extends AssociationList {
        private static final long serialVersionUID = 1L;
        private final Record owner;
        private final String name;

        Associations(Record owner, String name) { super(name); this.owner = owner; this.name = name; }

        private String inverse() {
            return owner == null ? null : com.ralnoro.metadata.AssociationList.inverseOf(owner.type, name);
        }

        public boolean add(Object o) {
            if (contains(o)) return false;
            boolean b = super.add(o);
            String inv = inverse();
            Record other = record(o);
            if (inv != null && other != null) {
                if ("Table".equals(inv)) {
                    other.attrs.put("Table", owner.self);
                } else {
                    Associations back = other.list(inv);
                    if (!back.contains(owner.self)) back.rawAdd(owner.self);
                    if ("ParentTrees".equals(inv)) other.attrs.put("ParentTree", owner.self);
                    // a tree added to another's parents has that one as its parent tree
                    if ("SubTrees".equals(inv)) owner.attrs.put("ParentTree", o);
                }
            }
            return b;
        }

        public boolean remove(Object o) {
            boolean b = super.remove(o);
            String inv = inverse();
            Record other = record(o);
            if (b && inv != null && other != null) {
                if ("Table".equals(inv)) other.attrs.put("Table", null);
                else other.list(inv).rawRemove(owner.self);
            }
            return b;
        }

        public void clear() {
            for (Object o : new ArrayList(this)) remove(o);
        }

        public boolean addAll(Collection c) {
            for (Object o : c) add(o);
            return !c.isEmpty();
        }

        public void removeAllElements() { clear(); }

        void rawAdd(Object o) { super.add(o); }
        void rawRemove(Object o) { super.remove(o); }
        public Root getParent() { return owner == null ? null : (Root) owner.self; }
    }

    /** The attributes and associations of one object; answers the calls on its proxy. */
    private static final class Record implements InvocationHandler {
        final String type;
        final Map<String, Object> attrs = new HashMap<String, Object>();
        final Map<String, Associations> lists = new HashMap<String, Associations>();
        Object self;

        Record(String type) { this.type = type; }

        Associations list(String name) {
            Associations l = lists.get(name);
            if (l == null) { l = new Associations(this, name); lists.put(name, l); }
            return l;
        }

        void setList(String name, Collection values) {
            Associations l = list(name);
            if (l != values) { l.clear(); if (values != null) l.addAll(new ArrayList(values)); }
        }

        public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
            String n = m.getName();
            int argc = args == null ? 0 : args.length;
            Class<?> ret = m.getReturnType();
            if (n.equals("equals") && argc == 1) return proxy == args[0];
            if (n.equals("hashCode") && argc == 0) return System.identityHashCode(proxy);
            if (n.equals("toString") && argc == 0) return type + "[" + attrs.get("Name") + "]";
            if (n.equals("getCMetadataType")) return type;
            if (n.equals("getFQID")) return "OMSOBJ:" + type + "/" + attrs.get("Id");
            if (n.equals("getDesc")) return attrs.get("Desc") == null ? "" : attrs.get("Desc");
            if (n.equals("getAttrs")) return new HashMap<String, Object>(attrs);
            if (n.equals("getAssociatedObjects") && argc >= 1) return list((String) args[0]);
            if (n.equals("delete")) { remove(proxy); return ret == boolean.class ? Boolean.TRUE : null; }
            if (n.equals("getRepositoryID")) return attrs.get("Repository");
            // an object read without a store of its own is read through a store of this server
            if (n.equals("getObjectStore") && attrs.get("ObjectStore") == null) return new com.ralnoro.metadata.remote.MdFactoryImpl().createObjectStore();
            if (n.equals("setParentTree") && argc == 1) {
                attrs.put("ParentTree", args[0]);
                if (args[0] != null) record(args[0]).list("SubTrees").add(proxy);
                return null;
            }
            if (n.equals("updateMetadataAll")) { com.ralnoro.metadata.remote.MdServer.get().save(); return null; }
            if (n.equals("dispose")) return null;
            if (n.equals("attr") && argc == 1) return attrs.get(args[0]);
            if (n.equals("attr") && argc == 2) { attrs.put((String) args[0], args[1]); return null; }
            if (n.equals("intAttr")) return value(attrs.get(args[0]), int.class);
            if (n.equals("list")) return list((String) args[0]);
            if (n.equals("setList")) { setList((String) args[0], (Collection) args[1]); return null; }
            String prop = n.startsWith("get") ? n.substring(3) : n.startsWith("is") ? n.substring(2) : null;
            // an object's source code is one association: setSourceCode(s) and getSourceCode(s) hold and read the list SourceCode
            if ("SourceCodes".equals(prop)) prop = "SourceCode";
            if (prop != null && prop.length() > 0 && (argc == 0 || (argc == 1 && m.getParameterTypes()[0] == boolean.class))) {
                // an association read again from the server (getX(true)) comes in a list of the caller's own, which deletions do not shorten
                if (List.class.isAssignableFrom(ret) && argc == 1 && Boolean.TRUE.equals(args[0])) {
                    Associations read = new Associations(null, prop);
                    read.addAll(list(prop));
                    return read;
                }
                if (List.class.isAssignableFrom(ret)) return list(prop);
                // an object read from XML (MdServer) holds a one-object association as a list; a library's default login is its first login
                String held = n.equals("getDefaultLogin") ? "Logins" : prop;
                if (attrs.get(prop) == null && (ret == Object.class || CMetadata.class.isAssignableFrom(ret)) && lists.containsKey(held) && !lists.get(held).isEmpty())
                    return lists.get(held).get(0);
                return value(attrs.get(prop), ret);
            }
            if (n.startsWith("set") && n.length() > 3 && argc == 1) {
                prop = n.equals("setSourceCodes") ? "SourceCode" : n.substring(3);
                if (args[0] instanceof Collection && List.class.isAssignableFrom(m.getParameterTypes()[0])) {
                    setList(prop, (Collection) args[0]);
                } else if (prop.equals("SourceCode")) {
                    setList(prop, args[0] == null ? null : List.of(args[0]));
                } else {
                    attrs.put(prop, args[0]);
                }
                return null;
            }
            if (m.isDefault()) return InvocationHandler.invokeDefault(proxy, m, args);
            throw new UnsupportedOperationException(type + " does not hold " + n);
        }

        private static Object value(Object v, Class<?> ret) {
            if (ret == int.class) return v == null ? 0 : v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(v.toString());
            if (ret == double.class) return v == null ? 0d : v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(v.toString());
            if (ret == boolean.class) return v != null && Boolean.parseBoolean(v.toString());
            if (ret == String.class) return v == null ? null : v.toString();
            return v;
        }
    }
}
