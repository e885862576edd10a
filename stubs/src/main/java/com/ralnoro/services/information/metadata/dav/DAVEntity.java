// Stand-in for the platform's WebDAV entity: a file or folder of the DAVRepository's tree, its properties in ".<name>.props" beside it.
package com.ralnoro.services.information.metadata.dav;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.DAVRepository;
import com.ralnoro.services.information.metadata.MetadataInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public abstract class DAVEntity implements MetadataInterface {

    private static final String DESCRIPTION = "__description";
    private static final String CREATED = "__created";

    protected final DAVRepository repository;
    protected final String path;
    private Properties props;

    protected DAVEntity(DAVRepository repository, String path) {
        this.repository = repository;
        this.path = DAVRepository.strip(path);
        this.props = load();
    }

    protected File file() {
        return repository.file(path);
    }

    private File propsFile() {
        File f = file();
        return new File(f.getParentFile(), "." + f.getName() + ".props");
    }

    private Properties load() {
        Properties p = new Properties();
        if (propsFile().isFile()) {
            try (InputStream in = new FileInputStream(propsFile())) {
                p.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return p;
    }

    protected String child(String name) {
        return path.length() == 0 ? name : path + "/" + name;
    }

    /** Marks a new entity with its creation time. */
    protected void created() throws ServiceException {
        props.setProperty(CREATED, String.valueOf(System.currentTimeMillis()));
        update();
    }

    /** "D:name" is the DAV: namespace, "{DAV:}name". */
    private static String key(String key) {
        return key.startsWith("D:") ? "{DAV:}" + key.substring(2) : key;
    }

    public String getName() {
        return file().getName();
    }

    public void setName(String name) {
        props.setProperty("{DAV:}displayname", name);
    }

    public String getDescription() {
        return props.getProperty(DESCRIPTION);
    }

    public void setDescription(String description) {
        setAttribute(DESCRIPTION, description);
    }

    public String getEntityURL() {
        return repository.url(path);
    }

    public Date getCreateDate() {
        return new Date(Long.parseLong(props.getProperty(CREATED, String.valueOf(file().lastModified()))));
    }

    public String getAttribute(String key) {
        return props.getProperty(key(key));
    }

    public Map<String, String> getAttributes() {
        Map<String, String> attributes = new HashMap<String, String>();
        for (String name : props.stringPropertyNames()) {
            if (!name.startsWith("__")) {
                attributes.put(name, props.getProperty(name));
            }
        }
        return attributes;
    }

    public void addAttribute(String key, String value) {
        setAttribute(key, value);
    }

    public void setAttribute(String key, String value) {
        if (value == null) {
            props.remove(key(key));
        } else {
            props.setProperty(key(key), value);
        }
    }

    public void deleteAttribute(String key) {
        props.remove(key(key));
    }

    public void update() throws ServiceException {
        try (OutputStream out = new FileOutputStream(propsFile())) {
            props.store(out, null);
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    public void refresh() {
        props = load();
    }

    public void delete() {
        delete(file());
        propsFile().delete();
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        f.delete();
    }

    public void destroy() {
    }
}
