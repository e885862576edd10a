package com.ralnoro.solutions.itms.slm.proxies.corba.rangesetfolder;

/**
 * Holder class for : RANGESETFOLDERInterface
 */
final public class RANGESETFOLDERInterfaceHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal RANGESETFOLDERInterface value
     */
    public RANGESETFOLDERInterface value;

    /**
     * Default constructor
     */
    public RANGESETFOLDERInterfaceHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public RANGESETFOLDERInterfaceHolder(RANGESETFOLDERInterface initial)
    {
        // The value is held by reference and may be null; a null value is written out as a nil
        // object reference.
        value = initial;
    }

    /**
     * Read RANGESETFOLDERInterface from a marshalled stream
     * @param istream the input stream
     */
    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        // This replaces the held value with whatever comes off the stream, which can be null when
        // the stream carries a nil reference.
        value = RANGESETFOLDERInterfaceHelper.read(istream);
    }

    /**
     * Write RANGESETFOLDERInterface into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        RANGESETFOLDERInterfaceHelper.write(ostream,value);
    }

    /**
     * Return the RANGESETFOLDERInterface TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return RANGESETFOLDERInterfaceHelper.type();
    }

}
