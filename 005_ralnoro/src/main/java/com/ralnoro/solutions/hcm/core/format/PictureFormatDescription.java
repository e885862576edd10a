package com.ralnoro.solutions.hcm.core.format;

/**
 * The description of a picture format: a value format whose ranges print numbers through a picture.
 */
public interface PictureFormatDescription extends ValueFormatDescription {
}
