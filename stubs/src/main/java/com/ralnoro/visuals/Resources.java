// Stand-in for the platform's com.ralnoro.visuals.Resources (resource properties and images of a visuals package).
package com.ralnoro.visuals;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

/**
 * Properties read from a stream, and images looked up relative to a class.
 */
public class Resources extends Properties {
    public Resources() throws IOException {
    }

    public Resources(InputStream stream) throws IOException {
        load(stream);
    }

    /**
     * @return the image named relative to cls's package, or null if there is none.
     */
    public static Image getImage(Class cls, String imageName) {
        URL url = cls.getResource(imageName);
        return url == null ? null : Toolkit.getDefaultToolkit().getImage(url);
    }
}
