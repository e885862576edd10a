/*
 * Marks beans that convert to a client DTO; DTO_TRANSFORM casts each object to ToDTO and returns
 * its toDTO result.
 */
package com.ralnoro.solutions.odcs.data.beans;

import com.ralnoro.util.transforms.TransformInterface;

public interface ToDTO
{
    public static final TransformInterface DTO_TRANSFORM =
        new TransformInterface()
        {
            public Object transform(Object object)
            {
                return ((ToDTO) object).toDTO();
            }
        };

    public Object toDTO();
}
