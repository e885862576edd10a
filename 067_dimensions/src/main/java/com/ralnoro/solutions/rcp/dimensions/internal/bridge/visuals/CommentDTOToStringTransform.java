/*
 * Turns a comment object into its text and passes any other value through unchanged. Because the
 * constructor is private, callers use the one shared instance.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.comments.dto.CommentDTO;
import com.ralnoro.util.transforms.TransformInterface;

/**
 * A <code>TransformInterface</code> for turning a comment of the comments service into its text.
 */
public final class CommentDTOToStringTransform implements TransformInterface {

    /**
     * Transform for showing a comment as its text.
     */
    public static final CommentDTOToStringTransform TEXT_TRANSFORM = new CommentDTOToStringTransform();

    /**
     * Private, so the class itself creates TEXT_TRANSFORM and no other instance.
     */
    private CommentDTOToStringTransform() {
        super();
    }

    /**
     * {@inheritDoc}
     */
    public Object transform(Object obj) {
        // Anything that is not a comment is returned as it is.
        if (obj instanceof CommentDTO) {
            // If the comment's text is null, the result is null.
            return ((CommentDTO) obj).getText();
        }
        return obj;
    }
}
