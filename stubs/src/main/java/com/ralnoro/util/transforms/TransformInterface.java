// Stand-in for the platform value transform: turns one value into its displayed form.
package com.ralnoro.util.transforms;

public interface TransformInterface {
    Object transform(Object value) throws TransformException;
}
