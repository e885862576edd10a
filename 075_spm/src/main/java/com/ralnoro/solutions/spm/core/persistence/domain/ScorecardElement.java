/*
 * Holds the background color, foreground color and image name shared by scorecard elements. The
 * constructor seeds all three from message-bundle defaults. The color getters fall back to those
 * defaults when a setter has stored an unusable value, while the image name is returned as last
 * set.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.i18n.SpmMessages;

/**
 * Base for elements of a Scorecard.
 * Holds layout values common to the elements of a scorecard
 * (colors and image).
 */
public class ScorecardElement extends LabeledEntity {
    protected static String DEFAULT_BACKGROUND =
        SpmMessages.getString("ScorecardElement.DEFAULT_BACKGROUND.txt");
    protected static String DEFAULT_FOREGROUND =
        SpmMessages.getString("ScorecardElement.DEFAULT_FOREGROUND.txt");

    private String background;
    private String foreground;
    private String imageName;

    public ScorecardElement() {
        background = DEFAULT_BACKGROUND;
        foreground = DEFAULT_FOREGROUND;
        imageName =
            SpmMessages.getString("ScorecardElement.DEFAULT_IMAGE_ID");
    }

    public String getBackground() {
        // A null, empty or whitespace-only color is replaced by the default and written back to
        // the field, so "  " is returned as DEFAULT_BACKGROUND.
        if (null == background || "".equals(background.trim())) {
            background = DEFAULT_BACKGROUND;
        }
        return background;
    }

    public String getForeground() {
        if (null == foreground || "".equals(foreground.trim())) {
            foreground = DEFAULT_FOREGROUND;
        }
        return foreground;
    }

    public String getImageName() {
        return imageName;
    }
    
    /**
     * A new SpmImage is built on every call from the current image name, which, unlike the colors,
     * is not defaulted when null.
     */
    public SpmImage getImage() {
        return new SpmImage(imageName);
    }
    
    public void setBackground(String string) {
        background = string;
    }

    public void setForeground(String string) {
        foreground = string;
    }

    public void setImageName(String string) {
        imageName = string;
    }
}
