// Stand-in for the maker's metadata server, which is not rebuilt: the logged-on person and its groups; a search finds the objects of the in-memory metadata server (MdMemory) that have a metadata bean.
package com.ralnoro.services.information;

import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.Person;
import com.ralnoro.services.information.metadata.PersonInterface;

import java.util.ArrayList;
import java.util.List;

public class MetadataServer implements ServerInterface, RepositoryInterface {

    private final String url;
    private final Person user;

    public MetadataServer(String url, Person user) {
        this.url = url;
        this.user = user;
    }

    public List browseSearch(Filter filter) {
        return new ArrayList<Object>();
    }

    public String getUrl() {
        return url;
    }

    public PersonInterface getUser() {
        return user;
    }

    public MetadataInterface fetch(String key) {
        return null;
    }

    public MetadataInterface fetchByUrl(String url, boolean refresh) {
        return null;
    }

    /** Holds no folder tree: no object is found by path. */
    public MetadataInterface getObjectByPath(PathUrl path) {
        return null;
    }

    public FolderInterface getRootFolder(String name) {
        return null;
    }

    public void refreshAllData() {
    }

    public List search(FilterInterface filter) throws java.rmi.RemoteException {
        return filter instanceof Filter ? search((Filter) filter) : new java.util.ArrayList();
    }

    /**
     * The objects of the filter's type (of its name, when it names one; those its XMLSelect selects, when it has one) that
     * the in-memory metadata server holds, as metadata beans.
     */
    public List search(Filter filter) throws java.rmi.RemoteException {
        List found = new ArrayList();
        for (Object o : filter.getType() == null ? found : filter.getSearchString() != null
                ? com.ralnoro.metadata.remote.impl.MdMemory.subset(filter.getType(), filter.getSearchString())
                : com.ralnoro.metadata.remote.impl.MdMemory.findAll(filter.getType(), filter.getName())) {
            MetadataInterface bean = Factory.getInstance().processWithRepository(o, this);
            if (bean != null) {
                found.add(bean);
            }
        }
        return found;
    }
}
