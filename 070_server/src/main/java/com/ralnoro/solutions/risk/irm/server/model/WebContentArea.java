package com.ralnoro.solutions.risk.irm.server.model;

/**
 * Web content that is required by models and scoring
 * applications
 */
public class WebContentArea extends DataArea {

    /**
     * Default constructor.
     */
    public WebContentArea() {
        super();
    }

    /**
     * Only delegates to the parent; the area has no sub areas to repath.
     */
    @Override
    public void setRootPath(String value) {
        super.setRootPath(value);
    }

}
