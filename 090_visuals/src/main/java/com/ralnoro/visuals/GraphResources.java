package com.ralnoro.visuals;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;

/**
 * Resources for graph components; images are looked up relative to this class.
 */
public class GraphResources extends Resources {

    /* constructors */
    public GraphResources() throws IOException {
    }

    /**
     * The stream is handed to the superclass constructor unchanged.
     */
    public GraphResources(InputStream stream) throws IOException {
        super(stream);
    }

    /**
     * Loads an image resource located relative to this class.
     *
     * @param imageName the name of the image resource
     * @return The image corresponding to this name.
     */

    public synchronized static Image getImage(String imageName) {

        // Passing GraphResources.class makes the lookup resolve imageName relative to this class's
        // package, not the caller's or the superclass's.
        return getImage(GraphResources.class, imageName);
    }
}
