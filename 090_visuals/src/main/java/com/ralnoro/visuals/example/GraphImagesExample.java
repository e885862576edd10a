/*
 * For each argument it loads the image through GraphResources.getImage and prints its size, or a
 * notice when the result is null.
 */
package com.ralnoro.visuals.example;

import com.ralnoro.visuals.GraphResources;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Loads graph images as a graph component does, through {@link GraphResources#getImage(String)}, and prints the
 * size of each. Arguments: image names, relative to the package com/ralnoro/visuals or, with a leading slash,
 * absolute on the class path.
 */
public class GraphImagesExample {

    public static void main(String[] args) {
        for (String name : args) {
            Image image = GraphResources.getImage(name);
            if (image == null) {
                System.out.println(name + ": no such image");
            } else {
                // ImageIcon waits until the image has loaded, so its width and height are known; a
                // bare Image can report -1 until then.
                ImageIcon icon = new ImageIcon(image);
                System.out.println(name + ": " + icon.getIconWidth() + " x " + icon.getIconHeight());
            }
        }
    }
}
