// Stand-in for the maker's analytics server: holds the catalog objects of one connection in memory and answers remote calls by name.
package com.ralnoro.rmi;

import com.ralnoro.collection.hlist.DoubleItem;
import com.ralnoro.collection.hlist.HList;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.collection.hlist.StringItem;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class InMemoryServer {
    static final int RETURN_SLOT = 12;

    /** One object of an SCL class; its ID stays -1 until the first save. Attribute names ignore case, as in SCL. */
    public static class ServerObject {
        final String className;
        final Map attributes = new TreeMap(String.CASE_INSENSITIVE_ORDER);

        ServerObject(String className) {
            this.className = className;
            attributes.put("ID", new Double(-1));
            attributes.put("Created", now());
            attributes.put("Modified", now());
            attributes.put("Moduser", System.getProperty("user.name"));
            attributes.put("UpdateCount", new Double(0));
            attributes.put("SasSupplied", "N");
        }

        double id() {
            return ((Double) attributes.get("ID")).doubleValue();
        }
    }

    /** The contract jobs and the attribute that keeps the log of each. */
    private static final Map JOB_LOGS = new HashMap();
    static {
        JOB_LOGS.put("validateForETL", "ValidationLog");
        JOB_LOGS.put("synchronizeContract", "SynchronizeLog");
        JOB_LOGS.put("etl", "ETLLog");
    }

    private final Map objects = new TreeMap();
    /** The session's macro variables, shared by its submit and SCL function services. */
    final Map macroVariables = new HashMap();
    private int nextId = 1;

    public synchronized ServerObject create(String className) {
        return new ServerObject(className);
    }

    public synchronized ServerObject find(double id) throws RemoteSasException {
        ServerObject o = (ServerObject) objects.get(new Double(id));
        if (o == null) {
            throw new RemoteSasException("No object with ID " + id);
        }
        return o;
    }

    public AfRequestInterface request(ServerObject target) {
        return new Request(target);
    }

    /**
     * Runs one method of the target: the inputs in order, one result for each return slot. A
     * tree root (loadRoot) is the one object of its class, made on first use.
     */
    synchronized List invoke(ServerObject target, String method, List inputs) throws RemoteSasException {
        if (target == null) {
            throw new RemoteSasException("No remote instance for " + method);
        }
        List out = new ArrayList();
        if (target.className.equals("SLMSERVERSESSION") && sessionMethod(target, method, out)) {
            return out;
        }
        if (target.className.equals("CONTRACT") && JOB_LOGS.containsKey(method)) {
            HList log = new HList();
            log.add(new StringItem(null, "NOTE: " + method + " of contract " + target.attributes.get("Name") + " (ID "
                    + target.id() + ") ran on the stand-in server at" + now() + "; it has no job engine."));
            target.attributes.put(JOB_LOGS.get(method), log);
            out.add(new Double(0));
            return out;
        }
        if (target.className.equals("CONTRACT") && method.equals("verifyPDB")) {
            out.add(verifyDataStore(target));
            return out;
        }
        if (method.equals("save") || method.equals("forceSave") || method.equals("saveValues")) {
            if (target.id() < 0) {
                target.attributes.put("ID", new Double(nextId++));
            }
            objects.put(new Double(target.id()), target);
            target.attributes.put("Modified", now());
            target.attributes.put("UpdateCount",
                    new Double(((Double) target.attributes.get("UpdateCount")).doubleValue() + 1));
            out.add(new Double(0));
        } else if (method.equals("delete")) {
            objects.remove(new Double(target.id()));
            for (Iterator it = objects.values().iterator(); it.hasNext();) {
                removeReference((ServerObject) it.next(), new Double(target.id()));
            }
            out.add(new Double(0));
        } else if (method.equals("list")) {
            HList ids = new HList();
            for (Iterator it = objects.values().iterator(); it.hasNext();) {
                ServerObject o = (ServerObject) it.next();
                if (o.className.equals(target.className)) {
                    ids.add(new DoubleItem(null, o.id()));
                }
            }
            out.add(ids);
        } else if (method.equals("loadRoot")) {
            ServerObject root = null;
            for (Iterator it = objects.values().iterator(); it.hasNext() && root == null;) {
                ServerObject o = (ServerObject) it.next();
                root = o.className.equals(target.className) ? o : null;
            }
            if (root == null) {
                root = target;
                root.attributes.put("ID", new Double(nextId++));
                objects.put(new Double(root.id()), root);
            }
            out.add(idList(new Double(root.id())));
        } else if (method.equals("duplicate")) {
            ServerObject copy = new ServerObject(target.className);
            copy.attributes.putAll(target.attributes);
            copy.attributes.put("ID", new Double(nextId++));
            objects.put(new Double(copy.id()), copy);
            out.add(idList(new Double(copy.id())));
        } else if (method.equals("getAllChildOutages")) {
            HList ids = new HList();
            addOutages(target, ids, new HashSet());
            out.add(ids);
        } else if (method.startsWith("clear") && inputs.isEmpty()) {
            // clear<Member>s empties the list that add<Member> fills (<Member>s)
            Object members = target.attributes.get(method.substring(5));
            for (int i = 0; members instanceof HListInterface && i < ((HListInterface) members).count(); i++) {
                removeReference(target, new Double(((DoubleItem) ((HListInterface) members).get(i)).getValue()));
            }
            out.add(new Double(0));
        } else if (method.equals("getOwningNode") || method.equals("getOwningNodeType")) {
            // an outage belongs to the node that added it
            HListInterface parent = (HListInterface) target.attributes.get("Parent");
            ServerObject owner = parent == null || parent.count() == 0 ? null
                    : (ServerObject) objects.get(new Double(((DoubleItem) parent.get(0)).getValue()));
            out.add(owner == null ? null : method.equals("getOwningNodeType") ? (Object) owner.className
                    : idList(new Double(owner.id())));
        } else if (method.equals("duplicateToContractDomain")) {
            out.add(idList(new Double(contractCopy(target).id())));
        } else if ((method.startsWith("add") || method.startsWith("remove")) && inputs.size() == 1
                && inputs.get(0) instanceof ServerObject) {
            ServerObject other = (ServerObject) inputs.get(0);
            Double otherId = new Double(other.id());
            if (other.id() < 0) {
                // an object that was never saved cannot be associated
                out.add(new Double(-6));
            } else if (method.startsWith("add")) {
                String key = method.substring(3) + "s";
                // a member already held is held once (a new contract's window adds it at each save)
                if (!contains((HListInterface) target.attributes.get(key), other.id())) {
                    target.attributes.put(key, append((HListInterface) target.attributes.get(key), otherId));
                    target.attributes.put("Children",
                            append((HListInterface) target.attributes.get("Children"), otherId));
                }
                other.attributes.put("Parent", idList(new Double(target.id())));
            } else {
                removeReference(target, otherId);
                other.attributes.remove("Parent");
            }
            if (out.isEmpty()) {
                out.add(new Double(0));
            }
        } else if (method.startsWith("set") && inputs.size() == 1) {
            Object value = inputs.get(0);
            if (value instanceof ServerObject) {
                value = idList(new Double(((ServerObject) value).id()));
            }
            target.attributes.put(method.substring(3), value);
            out.add(new Double(0));
        } else if (method.startsWith("get") && inputs.isEmpty()) {
            out.add(target.attributes.get(method.substring(3)));
        }
        return out;
    }

    /**
     * A contract's own copy of a catalog object (IsInCatalog N, saved, without a parent), holding
     * copies of what the object holds: its children and its objectives; the objects it only names
     * (a contact, a range set) stay shared.
     */
    private ServerObject contractCopy(ServerObject o) {
        ServerObject copy = new ServerObject(o.className);
        copy.attributes.putAll(o.attributes);
        copy.attributes.put("ID", new Double(nextId++));
        copy.attributes.put("IsInCatalog", "N");
        copy.attributes.remove("Parent");
        objects.put(new Double(copy.id()), copy);
        HListInterface children = (HListInterface) o.attributes.get("Children");
        Map copies = new HashMap();
        for (Iterator it = o.attributes.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            if (!(e.getValue() instanceof HListInterface) || "Parent".equalsIgnoreCase((String) e.getKey())) {
                continue;
            }
            HListInterface list = (HListInterface) e.getValue();
            HList held = new HList();
            for (int i = 0; i < list.count(); i++) {
                Object item = list.get(i);
                ServerObject part = item instanceof DoubleItem
                        ? (ServerObject) objects.get(new Double(((DoubleItem) item).getValue())) : null;
                if (part != null && (part.className.equals("OBJECTIVE") || contains(children, part.id()))) {
                    Double id = new Double(part.id());
                    if (!copies.containsKey(id)) {
                        ServerObject partCopy = contractCopy(part);
                        if (contains(children, part.id())) {
                            partCopy.attributes.put("Parent", idList(new Double(copy.id())));
                        }
                        copies.put(id, new DoubleItem(null, partCopy.id()));
                    }
                    item = copies.get(id);
                }
                held.add(item);
            }
            copy.attributes.put(e.getKey(), held);
        }
        return copy;
    }

    private static boolean contains(HListInterface ids, double id) {
        for (int i = 0; ids != null && i < ids.count(); i++) {
            if (ids.get(i) instanceof DoubleItem && ((DoubleItem) ids.get(i)).getValue() == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * The environment of a server session is a directory of this machine: it verifies as OK when
     * it exists and can be written, and creating the environment database makes it.
     */
    private static boolean sessionMethod(ServerObject session, String method, List out) {
        File dir = directory(session.attributes.get("EnvironmentPath"));
        if (method.equals("verifyEnvironment")) {
            out.add(!dir.isDirectory() ? "INVALID_PATH" : dir.canWrite() ? "OK" : "WRITE_ACCESS_DENIED");
        } else if (method.equals("createEnvironmentDatabase") || method.equals("allocateEnvironmentDatabase")) {
            out.add(new Double(dir.isDirectory() || dir.mkdirs() ? 0 : -5));
        } else if (method.equals("initializeEnvironmentDatabase") || method.equals("activate")) {
            out.add(new Double(dir.isDirectory() ? 0 : -5));
        } else {
            return false;
        }
        return true;
    }

    /** A contract's data store is a directory of this machine, named by the Path of its PDB. */
    private String verifyDataStore(ServerObject contract) {
        HListInterface pdb = (HListInterface) contract.attributes.get("PDB");
        ServerObject store = pdb == null || pdb.count() == 0 ? null
                : (ServerObject) objects.get(new Double(((DoubleItem) pdb.get(0)).getValue()));
        File dir = directory(store == null ? null : store.attributes.get("Path"));
        return !dir.isDirectory() ? "NOT_FOUND" : dir.canWrite() ? "OK" : "WRITE_ACCESS_DENIED";
    }

    /** A path of this machine; a relative one is in the home directory, where a server session starts. */
    private static File directory(Object path) {
        String p = path == null ? "" : path.toString().trim();
        return p.length() == 0 || new File(p).isAbsolute() ? new File(p) : new File(System.getProperty("user.home"), p);
    }

    /** The server's datetime text, e.g. " 05JAN2004:13:45:00". */
    static String now() {
        return new SimpleDateFormat(" ddMMMyyyy:HH:mm:ss", Locale.US).format(new Date()).toUpperCase(Locale.US);
    }

    /** The outages of a node and of the nodes below it, each once. */
    private void addOutages(ServerObject node, HList ids, Set visited) {
        if (!visited.add(node)) {
            return;
        }
        HListInterface outages = (HListInterface) node.attributes.get("Outages");
        for (int i = 0; outages != null && i < outages.count(); i++) {
            if (!contains(ids, ((DoubleItem) outages.get(i)).getValue())) {
                ids.add(outages.get(i));
            }
        }
        HListInterface children = (HListInterface) node.attributes.get("Children");
        for (int i = 0; children != null && i < children.count(); i++) {
            Object item = children.get(i);
            ServerObject child = item instanceof DoubleItem
                    ? (ServerObject) objects.get(new Double(((DoubleItem) item).getValue())) : null;
            if (child != null) {
                addOutages(child, ids, visited);
            }
        }
    }

    private static HList idList(Double id) {
        return append(null, id);
    }

    private static HList append(HListInterface list, Double id) {
        HList result = new HList();
        for (int i = 0; list != null && i < list.count(); i++) {
            result.add(list.get(i));
        }
        result.add(new DoubleItem(null, id.doubleValue()));
        return result;
    }

    private static void removeReference(ServerObject o, Double id) {
        for (Iterator it = o.attributes.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            if (e.getValue() instanceof HList) {
                HListInterface list = (HListInterface) e.getValue();
                HList kept = new HList();
                for (int i = 0; i < list.count(); i++) {
                    Object item = list.get(i);
                    if (!(item instanceof DoubleItem && ((DoubleItem) item).getValue() == id.doubleValue())) {
                        kept.add(item);
                    }
                }
                e.setValue(kept);
            }
        }
    }

    /** The argument buffer of one proxy: inputs are sent, return slots are filled in order. */
    class Request implements AfRequestInterface {
        private final ServerObject target;
        private final List inputs = new ArrayList();
        private final List slots = new ArrayList();
        private List results = new ArrayList();

        Request(ServerObject target) {
            this.target = target;
        }

        public void clearArguments() {
            inputs.clear();
            slots.clear();
            results = new ArrayList();
        }

        private void add(Object value, int mode) {
            if (mode == RETURN_SLOT) {
                slots.add(value);
            } else {
                inputs.add(value);
            }
        }

        public void addStringArgument(String value, int mode) {
            add(value, mode);
        }

        public void addDoubleArgument(double value, int mode) {
            add(new Double(value), mode);
        }

        public void addListArgument(HListInterface value, int mode) {
            add(value, mode);
        }

        void addObjectArgument(Object value, int mode) {
            add(value, mode);
        }

        public void invokeRemoteMethod(String methodName) throws RemoteSasException {
            results = invoke(target, methodName, new ArrayList(inputs));
        }

        Object next() {
            return results.isEmpty() ? null : results.remove(0);
        }

        /** Character values on the server are never missing: an unset one reads as blank. */
        public String getStringArgument() {
            Object v = next();
            return v == null ? "" : v.toString();
        }

        public double getDoubleArgument() {
            Object v = next();
            return v instanceof Number ? ((Number) v).doubleValue() : 0;
        }

        public HListInterface getListArgument() {
            Object v = next();
            if (v == null || v instanceof HListInterface) {
                return v == null ? new HList() : (HListInterface) v;
            }
            HList single = new HList();
            single.add(v instanceof Number ? (Object) new DoubleItem(null, ((Number) v).doubleValue())
                    : new StringItem(null, v.toString()));
            return single;
        }
    }
}
