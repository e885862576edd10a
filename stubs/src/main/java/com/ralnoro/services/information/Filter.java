// Stand-in for the metadata server's search filter: an object type and one component.
package com.ralnoro.services.information;

public class Filter {
    private String type;
    private FilterComponent component;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setFilterComponent(FilterComponent component) {
        this.component = component;
    }

    public FilterComponent getFilterComponent() {
        return component;
    }
}
