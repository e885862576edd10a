// Stand-in for the maker's metadata server: repositories and their objects in memory, with an XMLSELECT search.
package com.ralnoro.metadata;

import java.io.OutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public final class MetadataServer {
    private static final MetadataServer SERVER = new MetadataServer();
    private static final Pattern SEARCH = Pattern.compile("search\\s*=\\s*\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern ELEMENT = Pattern.compile("<(\\w+)");

    static final class Repos extends CMetadata implements com.ralnoro.metadata.remote.Repository {
        final List<CMetadata> objects = new ArrayList<>();
        private int next;

        Repos(String name, String id) {
            setName(name);
            attr("Id", id);
        }
    }

    private final Map<String, Repos> repositories = new LinkedHashMap<>();
    private final Map<String, CMetadata> ids = new java.util.HashMap<>();
    private boolean connected;
    private PrintStream log;
    /** The file of -Dmetadata.repository, written back on each commit, the repository its root names and the one read from it. */
    private java.io.File file;
    private String fileRepositoryName;
    private Repos fileRepository;
    /** The file's elements of objects this API does not hold (of a type it has no class for, or not found), kept for the file: one of the root's as it is, else in an element of its holder's id and association; and that holder. */
    private final Map<Element, CMetadata> unheld = new LinkedHashMap<>();

    private MetadataServer() {
        Repos foundation = new Repos("Foundation", "A5000001");
        repositories.put(foundation.getId(), foundation);
        // further repositories of the server: -Ditms.metadata.repositories=ITMS,...
        for (String name : System.getProperty("itms.metadata.repositories", "").split(",")) {
            if (name.trim().length() > 0) {
                addRepos(name.trim());
            }
        }
        // the objects of the file named by -Dmetadata.repository (as remote.MdServer reads it), in the repository
        // its root names (Foundation when none); the types this API has no class for are not held here
        String file = System.getProperty("metadata.repository");
        if (file != null) {
            try {
                Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new java.io.File(file)).getDocumentElement();
                fileRepositoryName = root.hasAttribute("Repository") ? root.getAttribute("Repository") : null;
                fileRepository = repository(fileRepositoryName != null ? addRepos(fileRepositoryName) : foundation.getId());
                load(root, fileRepository.getId(), true);
                this.file = new java.io.File(file);
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read metadata from " + file, e);
            }
        }
    }

    /**
     * Applies an AddMetadata or UpdateMetadata request: the objects of its Metadata element are made (an Id
     * "$name" or "repository.$name" names a new object within the request; new objects go to the request's
     * Reposid) or, when the server holds their Id, updated; child elements are associations.
     */
    synchronized void request(String xml) throws MdException {
        if (xml == null) {
            throw new MdException("no request");
        }
        Element request;
        try {
            request = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
        } catch (Exception e) {
            throw new MdException("invalid request: " + e.getMessage());
        }
        Element metadata = null;
        String reposId = null;
        for (Element e : children(request)) {
            if (e.getTagName().equals("Metadata")) {
                metadata = e;
            } else if (e.getTagName().equals("Reposid")) {
                reposId = e.getTextContent().trim();
            }
        }
        if (metadata == null) {
            throw new MdException("no Metadata in the " + request.getTagName() + " request");
        }
        load(metadata, reposId, false);
        save();
    }

    private void load(Element metadata, String reposId, boolean skipUnknown) throws MdException {
        Map<String, CMetadata> made = new java.util.HashMap<>();
        for (Element e : children(metadata)) {
            if (object(e, reposId, made, skipUnknown) == null) {
                unheld.put(e, null);
            }
        }
    }

    private CMetadata object(Element e, String reposId, Map<String, CMetadata> made, boolean skipUnknown) throws MdException {
        if (e.hasAttribute("ObjRef")) {
            String ref = e.getAttribute("ObjRef");
            CMetadata o = made.containsKey(ref) ? made.get(ref) : find(ref);
            if (o == null && !skipUnknown) {
                throw new MdException("no object " + ref);
            }
            return o;
        }
        String id = e.getAttribute("Id");
        boolean symbolic = id.contains("$");
        CMetadata o = id.isEmpty() || symbolic ? null : find(id);
        if (o == null) {
            try {
                o = (CMetadata) Class.forName(CMetadata.class.getPackage().getName() + "." + e.getTagName()).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException unknown) {
                if (skipUnknown) {
                    return null;
                }
                throw new MdException("unknown metadata type " + e.getTagName());
            }
            int dot = id.indexOf(".$");
            o.reposId = dot > 0 ? id.substring(0, dot) : reposId;
            existing(o.reposId);
            if (symbolic) {
                made.put(id, o);
            } else if (!id.isEmpty()) {
                o.attr("Id", id);
                ids.put(id, o);
            }
            persist(o);
        }
        NamedNodeMap attributes = e.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            if (!attributes.item(i).getNodeName().equals("Id")) {
                o.attr(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
            }
        }
        for (Element association : children(e)) {
            for (Element target : children(association)) {
                CMetadata t = object(target, reposId, made, skipUnknown);
                if (t != null && single(o, association.getTagName())) {
                    o.attr(association.getTagName(), t);
                } else if (t != null) {
                    o.assoc(association.getTagName()).add(t);
                } else {
                    Element holder = e.getOwnerDocument().createElement(e.getTagName());
                    holder.setAttribute("Id", o.getId());
                    holder.appendChild(e.getOwnerDocument().createElement(association.getTagName())).appendChild(target.cloneNode(true));
                    unheld.put(holder, o);
                }
            }
        }
        return o;
    }

    /** An association that the object's type reads as one object (its getter answers a metadata object): held as an attribute. */
    private static boolean single(CMetadata o, String association) {
        try {
            return CMetadata.class.isAssignableFrom(o.getClass().getMethod("get" + association).getReturnType());
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private static List<Element> children(Element e) {
        List<Element> result = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                result.add((Element) n);
            }
        }
        return result;
    }

    /** Adds a repository of that name to the server (it starts with Foundation only); returns its id. */
    public static String addRepository(String name) {
        return SERVER.addRepos(name);
    }

    private synchronized String addRepos(String name) {
        for (Repos r : repositories.values()) {
            if (r.getName().equals(name)) {
                return r.getId();
            }
        }
        Repos r = new Repos(name, String.format("A5%06d", repositories.size() + 1));
        repositories.put(r.getId(), r);
        return r.getId();
    }

    /** The repository of that name, or null. */
    public static CMetadata repositoryNamed(String name) {
        synchronized (SERVER) {
            for (Repos r : SERVER.repositories.values()) {
                if (r.getName().equals(name)) {
                    return r;
                }
            }
            return null;
        }
    }

    /** The repositories, whether or not a workspace has connected (the remote API connects on its own). */
    public static List<CMetadata> repositoryObjects() {
        synchronized (SERVER) {
            return new ArrayList<>(SERVER.repositories.values());
        }
    }

    public static void removeRepository(String name) {
        synchronized (SERVER) {
            SERVER.repositories.values().removeIf(r -> r.getName().equals(name));
        }
    }

    /** The object of that id (short or fully qualified; "OMSOBJ:Type/id" too), created or stored. */
    synchronized CMetadata find(String id) {
        if (id == null) {
            return null;
        }
        String key = id.substring(id.lastIndexOf('/') + 1);
        CMetadata o = ids.get(key);
        return o != null ? o : ids.get(key.substring(key.indexOf('.') + 1));
    }

    /** Gives a new object its id in its repository at once, as the server's store does. */
    synchronized void assignId(CMetadata o) {
        Repos r = repository(o.reposId);
        if (r != null && o.getId() == null) {
            o.attr("Id", r.getId() + "." + String.format("A%07X", ++r.next));
            ids.put(o.getId(), o);
        }
    }

    static MetadataServer get() { return SERVER; }

    /** Writes the objects of the file's repository back to the file, with the file's elements of objects this API does not hold. */
    synchronized void save() {
        if (file == null) {
            return;
        }
        Set<CMetadata> held = new HashSet<>(fileRepository.objects);
        List<Object> written = new ArrayList<>(fileRepository.objects);
        unheld.forEach((element, holder) -> {
            if (holder == null || held.contains(holder)) {
                written.add(element);
            }
        });
        new com.ralnoro.metadata.remote.MdServer.Writer() {
            protected Map<String, ?> attributes(Object o) { return ((CMetadata) o).attributes; }
            protected Map<String, ? extends Collection> associations(Object o) { return ((CMetadata) o).associations; }
            protected boolean kept(Object o) { return held.contains(o); }
        }.write(file, fileRepositoryName, written);
    }

    synchronized void connect(boolean open) { connected = open; }

    synchronized void setLog(OutputStream out) { log = out == null ? null : new PrintStream(out, true); }

    synchronized List<CMetadata> repositories() throws MdException {
        if (!connected) {
            throw new MdException("not connected to a metadata server");
        }
        return new ArrayList<>(repositories.values());
    }

    /** The repository by short id or fully qualified id. */
    synchronized Repos repository(String id) {
        String key = id == null ? null : id.substring(id.lastIndexOf('.') + 1);
        return repositories.get(key);
    }

    private Repos existing(String id) throws MdException {
        Repos r = repository(id);
        if (r == null) {
            throw new MdException("no repository " + id);
        }
        return r;
    }

    synchronized void persist(CMetadata root) throws MdException {
        List<CMetadata> pending = new ArrayList<>();
        pending.add(root);
        Set<CMetadata> seen = new HashSet<>();
        while (!pending.isEmpty()) {
            CMetadata o = pending.remove(pending.size() - 1);
            if (o == null || !seen.add(o)) {
                continue;
            }
            if (o.getId() == null) {
                existing(o.reposId);
                assignId(o);
            }
            Repos r = o.reposId == null ? null : repository(o.reposId);
            if (r != null && !r.objects.contains(o)) {
                r.objects.add(o);
            }
            for (AssociationList list : o.associations.values()) {
                pending.addAll(list);
            }
        }
    }

    synchronized void delete(CMetadata object, String templates) throws MdException {
        Set<String> names = new HashSet<>();
        Matcher m = ELEMENT.matcher(templates == null ? "" : templates);
        while (m.find()) {
            names.add(m.group(1));
        }
        Set<CMetadata> doomed = new HashSet<>();
        List<CMetadata> pending = new ArrayList<>();
        pending.add(object);
        while (!pending.isEmpty()) {
            CMetadata o = pending.remove(pending.size() - 1);
            if (o != null && doomed.add(o)) {
                for (Map.Entry<String, AssociationList> e : o.associations.entrySet()) {
                    if (names.contains(e.getKey())) {
                        pending.addAll(e.getValue());
                    }
                }
            }
        }
        ids.values().removeAll(doomed);
        for (Repos r : repositories.values()) {
            r.objects.removeAll(doomed);
            for (CMetadata o : r.objects) {
                for (AssociationList list : o.associations.values()) {
                    list.removeAll(doomed);
                }
            }
        }
        save();
    }

    synchronized List<CMetadata> objects(String reposId, String type) throws MdException {
        List<CMetadata> found = new ArrayList<>();
        for (CMetadata o : existing(reposId).objects) {
            if (o.getCMetadataType().equals(type)) {
                found.add(o);
            }
        }
        return found;
    }

    /** Objects of the type (and of its subtypes when flag 16 is set) that match the XMLSELECT search. */
    synchronized List<CMetadata> search(String reposId, String type, int flags, String searchAndTemplates)
            throws MdException {
        if (log != null) {
            log.println("search " + type + " " + searchAndTemplates);
        }
        Class<?> typeClass;
        try {
            typeClass = Class.forName(CMetadata.class.getPackage().getName() + "." + type);
        } catch (ClassNotFoundException e) {
            throw new MdException("unknown metadata type " + type);
        }
        Matcher m = SEARCH.matcher(searchAndTemplates == null ? "" : searchAndTemplates);
        String search = m.find() ? m.group(1) : "*";
        List<CMetadata> found = new ArrayList<>();
        for (CMetadata o : existing(reposId).objects) {
            boolean typeMatches = (flags & 16) != 0 ? typeClass.isInstance(o) : o.getClass() == typeClass;
            if (typeMatches && new Query(search).matchesAll(o)) {
                found.add(o);
            }
        }
        return found;
    }

    /** A search "*[...][...]" (or "Type[...]", or "@Attr='x'" alone): each bracket holds @Attr='value' terms or Association/Type[...] paths (steps joined by "/"), joined by AND. */
    private static final class Query {
        private final String text;
        private int pos;

        /** A bare condition list ("@Name='x'"), as older callers write it, stands for "*[@Name='x']". */
        Query(String text) {
            String t = text.trim();
            this.text = t.startsWith("@") ? "*[" + t + "]" : t;
        }

        /** "*[...]", or "Type[...]" that also asks for the object's type. */
        boolean matchesAll(CMetadata o) throws MdException {
            pos = 0;
            if (peek() == '*') {
                pos++;
                return predicates(o);
            }
            String type = word();
            if (type.isEmpty()) {
                throw new MdException("bad search " + text);
            }
            return predicates(o) && type.equals(o.getCMetadataType());
        }

        private boolean predicates(CMetadata o) throws MdException {
            boolean ok = true;
            while (peek() == '[') {
                pos++;
                ok &= condition(o);
                expect(']');
            }
            return ok;
        }

        private boolean condition(CMetadata o) throws MdException {
            boolean ok = term(o);
            while (text.regionMatches(true, skip(), "AND ", 0, 4)) {
                pos += 4;
                ok &= term(o);
            }
            return ok;
        }

        private boolean term(CMetadata o) throws MdException {
            skip();
            if (peek() == '@') {
                pos++;
                String attribute = word();
                expect('=');
                skip();
                char quote = text.charAt(pos++);
                int end = text.indexOf(quote, pos);
                if (end < 0) {
                    throw new MdException("bad search " + text);
                }
                String value = text.substring(pos, end);
                pos = end + 1;
                return value.equals(o == null ? null : o.attr(attribute));
            }
            // a path "[/]Association/Type[...]/Association/Type[...]...": each step from the objects of the one before
            if (peek() == '/') {
                pos++;
            }
            String association = word();
            expect('/');
            String type = word();
            int start = pos;
            boolean any = false;
            Collection<?> related = o == null ? List.of() : o.assoc(association);
            if (related.isEmpty() && o != null && o.ref(association) instanceof CMetadata) {
                related = List.of(o.ref(association));
            }
            for (Object r : related.isEmpty() ? List.of(new Object()) : related) {
                pos = start;
                CMetadata c = r instanceof CMetadata ? (CMetadata) r : null;
                boolean ok = predicates(c);
                if (peek() == '/') {
                    ok &= term(c);
                }
                any |= ok && c != null && c.getCMetadataType().equals(type);
            }
            return any;
        }

        private String word() {
            skip();
            int start = pos;
            while (pos < text.length() && Character.isLetterOrDigit(text.charAt(pos))) {
                pos++;
            }
            return text.substring(start, pos);
        }

        private int skip() {
            while (pos < text.length() && text.charAt(pos) == ' ') {
                pos++;
            }
            return pos;
        }

        private char peek() {
            skip();
            return pos < text.length() ? text.charAt(pos) : 0;
        }

        private void expect(char c) throws MdException {
            if (peek() != c) {
                throw new MdException("bad search " + text);
            }
            pos++;
        }
    }
}
