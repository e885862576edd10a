package com.ralnoro.solutions.hcm.publicapi.json.util;

import java.io.StringWriter;

/**
 * JSONStringer provides a quick and convenient way of producing JSON text. The
 * texts produced strictly conform to JSON syntax rules. No whitespace is added,
 * so the results are ready for transmission or storage. Each instance of
 * JSONStringer can produce one JSON text.
 * <p>
 * A JSONStringer instance provides a value method for appending values to the
 * text, and a key method for adding keys before values in objects. There are
 * array and endArray methods that make and bound array values, and object and
 * endObject methods which make and bound object values. All of these methods
 * return the JSONWriter instance, permitting a cascade style. For example,
 * return new JSONStringer().object().key("JSON").value("Hello, World!").endObject().toString();
 * which produces the string {"JSON":"Hello, World!"}.
 * <p>
 * The first method called must be array or object. There are no methods for
 * adding commas or colons. JSONStringer adds them for you.
 * <p>
 * This can sometimes be easier than using a JSONObject to build a string.
 */
public class JSONStringer extends JSONWriter {
    /**
     * Make a fresh JSONStringer. It can be used to build one JSON text.
     */
    public JSONStringer() {
        // The StringWriter keeps the whole text in memory so that toString can hand it back; each
        // instance therefore builds exactly one JSON text.
        super(new StringWriter());
    }

    /**
     * Return the JSON text. This method is used to obtain the product of the
     * JSONStringer instance. It will return <code>null</code> if there was a problem in the construction of the JSON
     * text (such as the calls to <code>array</code> were not properly balanced with calls to
     * <code>endArray</code>).
     * 
     * @return The JSON text.
     */
    public String toString() {
        // Mode 'd' is the state the writer returns to once the outermost array or object is
        // closed. Any other mode means the text is unfinished or unbalanced, so null is returned
        // instead of a partial text.
        return this.mode == 'd' ? this.writer.toString() : null;
    }
}
