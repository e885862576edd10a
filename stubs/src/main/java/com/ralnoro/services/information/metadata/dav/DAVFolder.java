// Stand-in for the platform's com.ralnoro.services.information.metadata.dav.DAVFolder: a folder (collection) of the DAVRepository's tree.
package com.ralnoro.services.information.metadata.dav;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.DAVRepository;
import com.ralnoro.services.information.ItemAlreadyExistsException;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.publish.metadata.DavPackage;

import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class DAVFolder extends DAVEntity implements DavPackage {

    public DAVFolder(DAVRepository repository, String path) {
        super(repository, path);
    }

    public String getReposId() {
        return path + "/";
    }

    public String getURL() {
        return getEntityURL() + "/";
    }

    public String getUrl() {
        return getURL();
    }

    /** The child folders (DAVFolder) and files (DAVFile). */
    public List getEntities() {
        List<DAVEntity> entities = new ArrayList<DAVEntity>();
        entities.addAll(children(true));
        entities.addAll(children(false));
        return entities;
    }

    private List<DAVEntity> children(boolean folders) {
        List<DAVEntity> found = new ArrayList<DAVEntity>();
        File[] files = file().listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.getName().startsWith(".") || f.isDirectory() != folders) {
                    continue;
                }
                found.add(folders ? new DAVFolder(repository, child(f.getName())) : new DAVFile(repository, child(f.getName())));
            }
        }
        return found;
    }

    public List getSubfolders() {
        return children(true);
    }

    public FolderInterface getSubfolder(String name) {
        return repository.file(child(name)).isDirectory() ? new DAVFolder(repository, child(name)) : null;
    }

    public FolderInterface makeSubfolder(String name) throws ServiceException {
        File dir = repository.file(child(name));
        if (dir.exists()) {
            throw new ItemAlreadyExistsException(child(name));
        }
        if (!dir.mkdirs()) {
            throw new ServiceException("Cannot create " + child(name));
        }
        DAVFolder folder = new DAVFolder(repository, child(name));
        folder.created();
        return folder;
    }

    public List getItems() {
        return children(false);
    }

    public MetadataInterface addNewItem(String name, String type) throws ServiceException {
        File f = repository.file(child(name));
        try {
            if (!f.createNewFile()) {
                throw new ItemAlreadyExistsException(child(name));
            }
        } catch (IOException e) {
            throw new ServiceException(e.getMessage(), e);
        }
        DAVFile item = new DAVFile(repository, child(name));
        item.created();
        return item;
    }

    public void deleteItem(MetadataInterface item) throws ServiceException, RemoteException {
        new DAVFile(repository, child(item.getName())).delete();
    }
}
