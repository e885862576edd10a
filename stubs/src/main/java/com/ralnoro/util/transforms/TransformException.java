// Stand-in for the platform's com.ralnoro.util.transforms.TransformException: a transform that failed.
package com.ralnoro.util.transforms;

public class TransformException extends RuntimeException
{
    public TransformException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
