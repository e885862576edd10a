// Stand-in for the platform's com.ralnoro.util.transforms.TransformInterface: turns one object into another.
package com.ralnoro.util.transforms;

public interface TransformInterface
{
    Object transform(Object object) throws TransformException;
}
