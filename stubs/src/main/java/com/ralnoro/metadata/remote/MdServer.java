// Stand-in for the maker's metadata server: the objects stored in this process, by id, type and repository.
package com.ralnoro.metadata.remote;

import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public final class MdServer {
    private static final MdServer SERVER = new MdServer();

    /** The repository that holds the installation's objects. */
    public static final String FOUNDATION_ID = "A0000001.A5000001";


    /** The foundation repository's own id, the first part of the ids of the objects in it. */
    public static final String REPOSITORY_ID = "A5000001";

    /** System property naming an XML file of objects that the server holds from its start. */
    public static final String REPOSITORY_FILE = "metadata.repository";

    private final Map<String, CMetadata> objects = new LinkedHashMap<String, CMetadata>();
    private int nextId = 1;

    private MdServer() {
        CMetadata foundation = newObject("Repository", FOUNDATION_ID);
        MdObject.of(foundation).attr("Name", "Foundation");
        objects.put(FOUNDATION_ID, foundation);
        String file = System.getProperty(REPOSITORY_FILE);
        if (file != null) {
            try {
                load(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(file))
                        .getDocumentElement(), FOUNDATION_ID);
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read metadata from " + file, e);
            }
        }
    }

    public static MdServer get() { return SERVER; }

    /** Creates an object of the named type (an interface of this package, or its client type in impl), not stored yet. */
    public synchronized CMetadata create(String type, String id) throws RemoteException {
        try {
            return newObject(type, id != null && id.length() > 0 ? id : REPOSITORY_ID + ".AB" + String.format("%06d", nextId++));
        } catch (IllegalArgumentException e) {
            throw new RemoteException(e.getMessage(), e.getCause());
        }
    }

    private static CMetadata newObject(String type, String id) {
        String name = MdServer.class.getPackage().getName() + "." + type;
        Class<?> typeClass;
        try {
            typeClass = Class.forName(name.replace(".remote.", ".remote.impl.") + "Impl");
        } catch (ClassNotFoundException e) {
            try {
                typeClass = Class.forName(name);
            } catch (ClassNotFoundException unknown) {
                throw new IllegalArgumentException("Unknown metadata type " + type, unknown);
            }
        }
        MdObject state = new MdObject(type);
        state.attr("Id", id);
        return (CMetadata) Proxy.newProxyInstance(MdServer.class.getClassLoader(), new Class<?>[] { typeClass }, state);
    }

    public synchronized void store(CMetadata object, String repositoryId) {
        if (repositoryId != null && repositoryId.indexOf('.') < 0)
            repositoryId = "A0000001." + repositoryId;
        MdObject state = MdObject.of(object);
        state.repositoryId = repositoryId != null ? repositoryId
                : state.repositoryId != null ? state.repositoryId : FOUNDATION_ID;
        objects.put(state.id(), object);
        for (AssociationList list : state.associations.values())
            for (Object o : list)
                if (MdObject.isServerObject(o) && !objects.containsKey(MdObject.of(o).id()))
                    store((CMetadata) o, state.repositoryId);
    }

    public synchronized CMetadata find(String id) {
        return objects.get(id);
    }

    public synchronized void delete(CMetadata object) {
        objects.remove(MdObject.of(object).id());
    }

    /** The stored objects of the type or a subtype of it. */
    public synchronized List<Object> ofType(String repositoryId, String type) throws RemoteException {
        Class<?> typeClass;
        try {
            typeClass = Class.forName(MdServer.class.getPackage().getName() + "." + type);
        } catch (ClassNotFoundException e) {
            throw new RemoteException("Unknown metadata type " + type, e);
        }
        List<Object> result = new ArrayList<Object>();
        for (CMetadata o : objects.values())
            if (typeClass.isInstance(o) && (repositoryId == null || repositoryId.equals(MdObject.of(o).repositoryId)
                    || repositoryId.equals(MdObject.of(o).id())))
                result.add(o);
        return result;
    }

    /**
     * Stores the objects written as XML: each element is an object of the element's type with its
     * attributes; each child element of an object is an association holding the objects below it;
     * an element with only an ObjRef attribute refers to a stored object. Returns the objects.
     */
    public synchronized List<CMetadata> load(String xml, String repositoryId) throws RemoteException {
        try {
            return load(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml))).getDocumentElement(), repositoryId);
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new RemoteException("Invalid metadata XML", e);
        }
    }

    private List<CMetadata> load(Element root, String repositoryId) throws RemoteException {
        List<CMetadata> loaded = new ArrayList<CMetadata>();
        List<Element> elements = root.getTagName().equals("Metadata") ? children(root) : List.of(root);
        for (Element e : elements)
            loaded.add(object(e, repositoryId));
        return loaded;
    }

    private CMetadata object(Element e, String repositoryId) throws RemoteException {
        if (e.hasAttribute("ObjRef") && e.getAttributes().getLength() == 1) {
            CMetadata found = find(e.getAttribute("ObjRef"));
            if (found == null)
                throw new RemoteException("No object " + e.getAttribute("ObjRef"));
            return found;
        }
        CMetadata object = find(e.getAttribute("Id"));
        if (object == null)
            object = create(e.getTagName(), e.getAttribute("Id"));
        MdObject state = MdObject.of(object);
        NamedNodeMap attributes = e.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++)
            if (!attributes.item(i).getNodeName().equals("Id"))
                state.attr(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
        store(object, repositoryId);
        for (Element association : children(e))
            for (Element target : children(association))
                state.assoc(association.getTagName()).add(object(target, repositoryId));
        return object;
    }

    private static List<Element> children(Element e) {
        List<Element> result = new ArrayList<Element>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element)
                result.add((Element) n);
        return result;
    }

    /** Forgets every stored object but the foundation repository. */
    public synchronized void clear() {
        CMetadata foundation = objects.get(FOUNDATION_ID);
        objects.clear();
        objects.put(FOUNDATION_ID, foundation);
    }
}
