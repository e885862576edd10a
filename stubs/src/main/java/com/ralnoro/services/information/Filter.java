// Stand-in for the metadata server's search filter: an object type and one component.
package com.ralnoro.services.information;

public class Filter implements FilterInterface {
    private String type;
    private FilterComponent component;

    public Filter() {
    }

    public Filter(String property, int comparison, String value) {
        component = new FilterComponent(property, comparison, value);
    }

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
