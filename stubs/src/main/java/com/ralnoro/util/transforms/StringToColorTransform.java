// Stand-in for the platform's com.ralnoro.util.transforms.StringToColorTransform (color text to a color).
package com.ralnoro.util.transforms;

import com.ralnoro.awt.Color;

/**
 * Turns "CXrrggbb", "#rrggbb" or a color name into a color.
 */
public class StringToColorTransform implements TransformInterface {
    public Object transform(Object value) throws TransformException {
        try {
            return Color.newColor((String) value);
        } catch (IllegalArgumentException e) {
            throw new TransformException(e.getMessage());
        }
    }
}
