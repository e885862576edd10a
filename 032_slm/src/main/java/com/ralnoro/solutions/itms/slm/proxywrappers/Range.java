/*
 * Exposes the range proxy's string attributes as getters and setters. They call the
 * SAS_RANGEInterface directly, bypassing ProxyWrapper's reflective invokeMethod and its sentinel
 * checks.
 */
package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.proxies.SAS_RANGEInterface;

public class Range extends ProxyWrapper {

    /**
     * Cast from the proxy once, at construction. It is null if the class factory failed, because
     * ProxyWrapper only prints that error.
     */
    private SAS_RANGEInterface rangeInterface = null;

    /**
     * Static initialisers run in textual order, so sasRangeInterfaceClass is still null at this
     * point; classForName therefore runs here and fills it.
     */
    private static Class proxyClass = (null != Range.sasRangeInterfaceClass ? Range.sasRangeInterfaceClass : (Range.sasRangeInterfaceClass = classForName( "com.ralnoro.solutions.itms.slm.proxies.SAS_RANGEInterface" )));

    public Range(Connection con) {
        super(con, proxyClass);
        rangeInterface = (SAS_RANGEInterface) getProxy();
    }

    public Range(Connection con, Double objID) {
        super(con, proxyClass, objID);
        rangeInterface = (SAS_RANGEInterface) getProxy();
    }

    /**
     * Values pass through unchanged, and no conversion or validation happens in this class.
     */
    public String getColor() {
        return rangeInterface.getColor();
    }

    public void setColor(String color) {
        rangeInterface.setColor(color);
    }

    public String getHigh() {
        return rangeInterface.getHigh();
    }

    public void setHigh(String high) {
        rangeInterface.setHigh(high);
    }

    public String getHighOperator() {
        return rangeInterface.getHighOperator();
    }

    public void setHighOperator(String highOperator) {
        rangeInterface.setHighOperator(highOperator);
    }

    public String getLabel() {
        return rangeInterface.getLabel();
    }

    public void setLabel(String label) {
        rangeInterface.setLabel(label);
    }

    public String getLow() {
        return rangeInterface.getLow();
    }

    public void setLow(String low) {
        rangeInterface.setLow(low);
    }

    public String getLowOperator() {
        return rangeInterface.getLowOperator();
    }

    public void setLowOperator(String lowOperator) {
        rangeInterface.setLowOperator(lowOperator);
    }

    public String getScore() {
        return rangeInterface.getScore();
    }

    public void setScore(String score) {
        rangeInterface.setScore(score);
    }
    static Class sasRangeInterfaceClass;
    /**
     * Same behaviour as ProxyWrapper.classForName; it hides that method, so this class's static
     * initialiser calls its own copy.
     */
    static Class classForName( String className ) {
        try {
            return Class.forName( className );
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
