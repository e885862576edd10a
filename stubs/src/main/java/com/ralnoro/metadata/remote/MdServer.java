// Stand-in for the maker's metadata server: the installation's objects read from XML into the in-memory remote server (impl.MdMemory; repositories those of com.ralnoro.metadata's server), found by id, type and repository; what clients add or change is written back to the file it was read from.
package com.ralnoro.metadata.remote;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import com.ralnoro.metadata.MetadataServer;
import com.ralnoro.metadata.remote.impl.MdMemory;

public final class MdServer {
    /** The repository that holds the installation's objects. */
    public static final String FOUNDATION_ID = "A0000001.A5000001";

    /** The foundation repository's own id, the first part of the ids of the objects in it. */
    public static final String REPOSITORY_ID = "A5000001";

    /** System property naming an XML file of objects that the server holds from its start (com.ralnoro.metadata's server reads it too). */
    public static final String REPOSITORY_FILE = "metadata.repository";

    private static final MdServer SERVER = new MdServer();

    /** The file the server was read from, which keeps what clients add (none: nothing is written). */
    private final File file;

    /** The name of the repository the file's root names (null: Foundation), written back with the objects. */
    private String repositoryName;

    /** The id of the repository the server's objects are read into (Foundation's when no file names another). */
    private String repositoryId = REPOSITORY_ID;

    private MdServer() {
        String file = System.getProperty(REPOSITORY_FILE);
        this.file = file == null ? null : new File(file);
        if (file != null) {
            try {
                Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(file)).getDocumentElement();
                repositoryName = root.hasAttribute("Repository") ? root.getAttribute("Repository") : null;
                // the repository the root names (made on the server when it has none of that name), else Foundation
                String repository = root.hasAttribute("Repository") ? MetadataServer.addRepository(root.getAttribute("Repository")) : FOUNDATION_ID;
                repositoryId = repository.substring(repository.lastIndexOf('.') + 1);
                load(root, repository);
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read metadata from " + file, e);
            }
        }
    }

    public static MdServer get() { return SERVER; }

    private static String repository(String repositoryId) {
        if (repositoryId == null)
            return FOUNDATION_ID;
        return repositoryId.indexOf('.') < 0 ? "A0000001." + repositoryId : repositoryId;
    }

    public synchronized CMetadata find(String id) {
        return MdMemory.find(id);
    }

    /** The objects of the type or a subtype of it, in the repository (every repository when null); the repositories are the server's (Foundation first). */
    public synchronized List<Object> ofType(String repositoryId, String type) throws RemoteException {
        if (type.equals("Repository"))
            return new ArrayList<Object>(MetadataServer.repositoryObjects());
        Class<?> typeClass;
        try {
            typeClass = Class.forName(MdServer.class.getPackage().getName() + "." + type);
        } catch (ClassNotFoundException e) {
            throw new RemoteException("Unknown metadata type " + type, e);
        }
        List<Object> result = new ArrayList<Object>();
        for (Object o : MdMemory.findAll(null, null))
            if (typeClass.isInstance(o) && (repositoryId == null || repository(repositoryId).equals(MdMemory.attr(o, "Repository"))
                    || repositoryId.equals(((CMetadata) o).getId())))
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
            List<CMetadata> loaded = load(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml))).getDocumentElement(), repositoryId);
            save();
            return loaded;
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
        if (object == null) {
            try {
                Class.forName(MdServer.class.getPackage().getName() + "." + e.getTagName());
            } catch (ClassNotFoundException unknown) {
                throw new RemoteException("Unknown metadata type " + e.getTagName(), unknown);
            }
            object = MdMemory.create(e.getAttribute("Id").length() > 0 ? e.getAttribute("Id") : null,
                    e.getAttribute("Name"), e.getTagName(), repository(repositoryId));
        }
        NamedNodeMap attributes = e.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++)
            if (!attributes.item(i).getNodeName().equals("Id"))
                MdMemory.attr(object, attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
        for (Element association : children(e))
            for (Element target : children(association))
                MdMemory.list(object, association.getTagName()).add(object(target, repositoryId));
        return object;
    }

    /** Writes every object the server holds to the file it was read from (Writer). */
    public synchronized void save() {
        storeNewObjects();
        if (file == null)
            return;
        List<Object> kept = new ArrayList<Object>();
        for (Object o : MdMemory.findAll(null, null))
            if (kept(o))
                kept.add(o);
        new Writer() {
            protected Map<String, ?> attributes(Object o) throws RemoteException { return ((CMetadata) o).getAttrs(); }
            protected Map<String, ? extends Collection> associations(Object o) { return MdMemory.lists(o); }
            protected boolean kept(Object o) { return MdServer.kept(o); }
        }.write(file, repositoryName, kept);
    }

    /**
     * Writes objects (this server's or com.ralnoro.metadata's) to a file in the form that load reads: first each object
     * with its attributes, then its associations, each object referred to by ObjRef; an XML element among them is written as it is.
     */
    public abstract static class Writer {
        protected abstract Map<String, ?> attributes(Object o) throws RemoteException;
        protected abstract Map<String, ? extends Collection> associations(Object o);
        /** Whether the object is written (associations refer to those only). */
        protected abstract boolean kept(Object o);

        public void write(File file, String repositoryName, List<?> objects) {
            try {
                Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                Element root = (Element) doc.appendChild(doc.createElement("Metadata"));
                if (repositoryName != null)
                    root.setAttribute("Repository", repositoryName);
                for (Object o : objects) {
                    if (o instanceof Node) {
                        root.appendChild(doc.importNode((Node) o, true));
                        continue;
                    }
                    Element e = (Element) root.appendChild(doc.createElement(((CMetadata) o).getCMetadataType()));
                    e.setAttribute("Id", ((CMetadata) o).getId());
                    for (Map.Entry<String, ?> a : attributes(o).entrySet()) {
                        Object v = a.getValue();
                        if (v instanceof Number && ((Number) v).doubleValue() == ((Number) v).longValue())
                            v = ((Number) v).longValue();
                        if ((v instanceof String || v instanceof Number || v instanceof Boolean) && a.getKey().matches("[A-Za-z]\\w*"))
                            e.setAttribute(a.getKey(), v.toString());
                    }
                }
                for (Object o : objects) {
                    if (o instanceof Node)
                        continue;
                    Element e = doc.createElement(((CMetadata) o).getCMetadataType());
                    e.setAttribute("Id", ((CMetadata) o).getId());
                    for (Map.Entry<String, ? extends Collection> l : associations(o).entrySet())
                        references(e, l.getKey(), l.getValue());
                    for (Map.Entry<String, ?> a : attributes(o).entrySet())
                        if (kept(a.getValue()))
                            references(e, a.getKey(), List.of(a.getValue()));
                    if (e.hasChildNodes())
                        root.appendChild(e);
                }
                File written = new File(file.getPath() + ".new");
                Transformer t = TransformerFactory.newInstance().newTransformer();
                t.setOutputProperty(OutputKeys.INDENT, "yes");
                t.transform(new DOMSource(doc), new StreamResult(written));
                Files.move(written.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                throw new IllegalStateException("Cannot write metadata to " + file, e);
            }
        }

        /** The association of that name, with an ObjRef element for each kept object in it. */
        private void references(Element owner, String name, Collection<?> objects) throws RemoteException {
            Element association = owner.getOwnerDocument().createElement(name);
            for (Object o : objects) {
                if (kept(o)) {
                    Element ref = (Element) association.appendChild(owner.getOwnerDocument().createElement(((CMetadata) o).getCMetadataType()));
                    ref.setAttribute("ObjRef", ((CMetadata) o).getId());
                }
            }
            if (association.hasChildNodes())
                owner.appendChild(association);
        }
    }

    /**
     * Gives each object of a temporary id (a model's new id, '$' first) an id of its repository, as the server does
     * when it stores it: the repository its Repository attribute names, else the one the server's objects are read into.
     */
    private void storeNewObjects() {
        for (Object o : MdMemory.findAll(null, null)) {
            Object id = MdMemory.attr(o, "Id");
            if (id == null || !id.toString().startsWith("$"))
                continue;
            String named = String.valueOf(MdMemory.attr(o, "Repository"));
            named = named.substring(named.lastIndexOf('.') + 1);
            boolean held = false;
            for (com.ralnoro.metadata.CMetadata r : MetadataServer.repositoryObjects())
                held |= named.equals(r.getId());
            MdMemory.newId(o, held ? named : repositoryId);
        }
    }

    /** An object that this server holds, of a type that load reads. */
    private static boolean kept(Object o) {
        String type = MdMemory.type(o);
        try {
            return type != null && Class.forName(MdServer.class.getPackage().getName() + "." + type) != null
                    && MdMemory.find(((CMetadata) o).getId()) == o;
        } catch (ClassNotFoundException | RemoteException e) {
            return false;
        }
    }

    private static List<Element> children(Element e) {
        List<Element> result = new ArrayList<Element>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element)
                result.add((Element) n);
        return result;
    }
}
