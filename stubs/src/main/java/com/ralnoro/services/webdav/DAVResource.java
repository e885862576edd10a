// Stand-in for the platform's com.ralnoro.services.webdav.DAVResource: one resource of the local WebDAV tree of DAVRepository, opened by URL with a user's credentials.
package com.ralnoro.services.webdav;

import com.ralnoro.services.information.DAVRepository;

import java.io.File;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.logging.Log;

public class DAVResource {

    private final File file;

    public DAVResource(ConnectionInfo info, Log log) throws DAVException {
        this(info.getUrl(), info.getUser(), info.getPassword());
    }

    public DAVResource(String url, String user, String password) throws DAVException {
        if (!DAVRepository.checkCredentials(user, password)) {
            throw new DAVException(401, "401 Unauthorized: " + user);
        }
        file = new File(DAVRepository.root(), DAVRepository.strip(URI.create(url).getPath()));
    }

    public boolean exists() throws DAVException {
        return file.exists();
    }

    public PropertyMap getPropertyMap() throws DAVException {
        if (!file.exists()) {
            throw new DAVException(404, "404 Not Found: " + file);
        }
        PropertyMap props = new PropertyMap();
        props.put("{DAV:}getlastmodified",
                new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.US).format(new Date(file.lastModified())));
        return props;
    }

    public void close() {
    }
}
