// Stand-in for the platform's WebDAV repository client: the content server is a folder tree on this machine (root: system property ralnoro.dav.root, else <java.io.tmpdir>/ralnoro-dav), each entity's properties beside it in ".<name>.props", users and passwords in <root>/.users when that file exists.
package com.ralnoro.services.information;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.Person;
import com.ralnoro.services.information.metadata.PersonInterface;
import com.ralnoro.services.information.metadata.dav.DAVEntity;
import com.ralnoro.services.information.metadata.dav.DAVFile;
import com.ralnoro.services.information.metadata.dav.DAVFolder;
import com.ralnoro.services.publish.metadata.PackageFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class DAVRepository implements DAVRepositoryInterface {

    private String host = "localhost";
    private int port = 80;
    private String user;
    private String base = "";

    public DAVRepository() throws RemoteException {
    }

    public static File root() {
        return new File(System.getProperty("ralnoro.dav.root", new File(System.getProperty("java.io.tmpdir"), "ralnoro-dav").getPath()));
    }

    /** True when the server keeps no user file, or the password is the user's. */
    public static boolean checkCredentials(String user, String password) {
        File users = new File(root(), ".users");
        if (!users.isFile()) {
            return true;
        }
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(users)) {
            props.load(in);
        } catch (IOException e) {
            return false;
        }
        return user != null && password != null && password.equals(props.getProperty(user));
    }

    /** A path or key without its leading and trailing slashes. */
    public static String strip(String path) {
        String p = path == null ? "" : path.trim();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    public boolean connect(String host, int port, String user, String password, String base) throws ServiceException, RemoteException {
        this.host = host;
        this.port = port;
        this.user = user;
        this.base = strip(base);
        if (!checkCredentials(user, password)) {
            throw new ServiceException("401 Unauthorized: " + user);
        }
        return file("").isDirectory();
    }

    public File file(String path) {
        return new File(new File(root(), base), strip(path));
    }

    public String url(String path) {
        String p = strip(path);
        return "http://" + host + ":" + port + "/" + base + (p.length() == 0 ? "" : "/" + p);
    }

    /** The path of a URL under this repository's base folder, or null for another URL. */
    public String getReposIdwoTypeFromUrl(String url) {
        String prefix = url("");
        if (url == null || !(url + "/").startsWith(prefix + "/")) {
            return null;
        }
        return strip(url.substring(prefix.length()));
    }

    public List browseFolderRecursive(String reposId, PackageFilter filter) throws ServiceException, RemoteException {
        List<BrowseMetadata> found = new ArrayList<BrowseMetadata>();
        browse(strip(reposId), filter, found);
        return found;
    }

    private void browse(String path, PackageFilter filter, List<BrowseMetadata> found) {
        File[] children = file(path).listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                String childPath = path.length() == 0 ? child.getName() : path + "/" + child.getName();
                if (filter.accept(child)) {
                    DAVFolder pkg = new DAVFolder(this, childPath);
                    Map<String, Object> props = new HashMap<String, Object>(pkg.getAttributes());
                    props.put("Url", url(childPath) + "/");
                    props.put("Name", child.getName());
                    found.add(new BrowseMetadata(childPath + "/package", true, pkg.getCreateDate(), props));
                } else {
                    browse(childPath, filter, found);
                }
            }
        }
    }

    /** The entity of a key "path/type": a folder for "package" or "folder", a file for "binfile". */
    public MetadataInterface fetch(String key) throws ServiceException, RemoteException {
        String k = strip(key);
        int slash = k.lastIndexOf('/');
        String type = k.substring(slash + 1);
        String path = slash < 0 ? "" : k.substring(0, slash);
        File f = file(path);
        if ("binfile".equals(type)) {
            return f.isFile() ? new DAVFile(this, path) : null;
        }
        return f.isDirectory() ? new DAVFolder(this, path) : null;
    }

    public MetadataInterface fetchByUrl(String url, boolean refresh) throws ServiceException, RemoteException {
        String path = getReposIdwoTypeFromUrl(url);
        return path == null ? null : entity(path);
    }

    private DAVEntity entity(String path) {
        File f = file(path);
        if (f.isDirectory()) {
            return new DAVFolder(this, path);
        }
        return f.isFile() ? new DAVFile(this, path) : null;
    }

    public FolderInterface getRootFolder(String name) throws ServiceException, RemoteException {
        return file(name).isDirectory() ? new DAVFolder(this, name) : null;
    }

    public void refreshAllData() throws ServiceException, RemoteException {
    }

    public void close() throws RemoteException {
    }

    public String getUrl() {
        return url("");
    }

    public String getHttpUrl() {
        return url("");
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getBase() {
        return "/" + base;
    }

    public PersonInterface getUser() {
        return new Person(user);
    }
}
