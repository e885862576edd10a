/*
 * Base transfer object for anything identified by a code and carrying an array of localizations.
 * Only subclasses or classes in the same package can set the code, through the protected
 * constructor, while the localizations can be replaced at any time through the setter. Equality,
 * hash and ordering use the code alone.
 */
package com.ralnoro.solutions.odcs.client.etl;

import com.ralnoro.solutions.odcs.client.model.HasCode;
import com.ralnoro.solutions.util.ObjectUtil;

/**
 * Localizable transfer object.
 *
 */
public class ETLLocalizable
        extends ETLDTO
        implements Comparable<ETLLocalizable>, HasCode {

    private static final long serialVersionUID = 1L;

    private String code;
    private ETLLocalization[] l10ns;

    public ETLLocalizable() {
    }

    protected ETLLocalizable(String code) {
        this.code = code;
    }

    public void affirmValid() {
        // Validation rejects an object whose code is unset, passing the field name "code" to
        // ObjectUtil.affirmNotNull.
        ObjectUtil.affirmNotNull("code", code);
    }

    public String getCode() {
        return code;
    }

    public ETLLocalization[] getLocalizations() {
        return l10ns;
    }

    public void setLocalizations(ETLLocalization[] l10ns) {
        this.l10ns = l10ns;
    }

    public int hashCode() {
        return code.hashCode();
    }

    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o instanceof ETLLocalizable) {
            return code.equals(((ETLLocalizable)o).code);
        }

        return false;
    }

    public int compareTo(ETLLocalizable o) {
        return code.compareTo(o.code);
    }
}
