// Stand-in for the maker's information services: a search filter on objects of one type.
package com.ralnoro.services.information;

public class Filter {
    private FilterComponent component;
    private String type;

    public void setFilterComponent(FilterComponent component) { this.component = component; }
    public FilterComponent getFilterComponent() { return component; }
    public void setType(String type) { this.type = type; }
    public String getType() { return type; }
}
