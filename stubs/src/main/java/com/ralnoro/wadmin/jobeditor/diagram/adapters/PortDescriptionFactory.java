// Stand-in for the designer's factory of port descriptions.
package com.ralnoro.wadmin.jobeditor.diagram.adapters;

public class PortDescriptionFactory {
    private static final PortDescriptionFactory s_instance = new PortDescriptionFactory();
    public static PortDescriptionFactory getInstance() { return s_instance; }
    public IPortDescription createDataInputPortDescriptionForDataTransform(String description, int maximum, String[] types) { return port(description, true, false, maximum, types); }
    public IPortDescription createDataOutputPortDescriptionForDataTransform(String description, int maximum, String[] types) { return port(description, false, false, maximum, types); }
    public IPortDescription createControlInputPortDescriptionForTransform() { return port("Control in", true, true, 1, new String[0]); }
    public IPortDescription createControlOutputPortDescriptionForTransform() { return port("Control out", false, true, 1, new String[0]); }
    public IPortDescription createInputPortDescriptionForDataObject(String type, int maximum) { return port("Data in", true, false, maximum, new String[] { type }); }
    public IPortDescription createOutputPortDescriptionForDataObject(String type) { return port("Data out", false, false, 0, new String[] { type }); }
    private static IPortDescription port(final String description, final boolean input, final boolean control, final int maximum, final String[] types) {
        return new IPortDescription() {
            public String getDescription() { return description; }
            public boolean isInput() { return input; }
            public boolean isControl() { return control; }
            public int getMaximumConnections() { return maximum; }
            public String[] getPossibleTypes() { return types.clone(); }
        };
    }
}
