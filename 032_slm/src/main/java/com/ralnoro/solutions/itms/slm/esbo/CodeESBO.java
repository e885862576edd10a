/*
 * Maps code proxy wrappers to entities holding a TYPE of CODE and the wrapper's code value, and
 * back, on top of ITMSESBO. Codes take part in no associations: the architecture methods report
 * none, answer null or -1, and ignore updates. validateCode asks a wrapper built from the entity
 * to check a candidate value and turns any non-zero return code into an SLMMidTierException.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.Code;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;

import java.util.List;

public class CodeESBO
    extends ITMSESBO
{
    public CodeESBO(Connection con) {
        super(con);
    }

    /**
     * Converts the result of a temporary Code wrapper's list() into entities tagged CODE.
     */
    public List list() throws SLMMidTierException {
        Code pw = new Code(con);
        return toEntityList("CODE", pw.list());
    }

    protected Entity toEntity(ProxyWrapper pw) throws SLMMidTierException {
        if ( null == pw )
            return null;

        Code c = (Code)pw;
        Entity entity = super.toEntity(null, pw);

        // Type
        try {
            entity.setAttribute("TYPE", "CODE");
            entity.setAttribute("CODE", c.getCode());
        }
        catch (AttributeSetException ase) {
            ase.printStackTrace();
        }

        // The partly filled entity is passed to the two-argument toEntity, whose result is
        // returned; a failure setting TYPE or CODE above is only printed.
        return toEntity(entity, pw);
    }

    protected ProxyWrapper toProxyWrapper(Entity entity) throws SLMMidTierException {
        // Copies the CODE attribute back onto the superclass-built wrapper; a missing attribute
        // passes null to setCode.
        Code c = (Code)super.toProxyWrapper(entity);
        c.setCode((String)entity.getAttribute("CODE"));
        return c;
    }

    /**
     * Like the other mappers, registers the new wrapper with its entity through cacheProxyWrapper.
     */
    public Entity newInstance() throws SLMMidTierException {
        Code code = new Code(con);
        Entity entity = toEntity(code);
        cacheProxyWrapper(entity, code);
        return entity;
    }


    /**
     *  Begin ArchitectureAPI
     */

    public String[] getAssociations() {
        // An empty array rather than null, so callers iterating the names simply see none.
        return new String[0];
    }

    public int getMinimumCardinality(String associationName) {
        return -1;
    }

    public int getMaximumCardinality(String associationName) {
        return -1;
    }

    /**
     * Every association query answers null, the value other mappers use for an unknown name.
     */
    public List getAssociation (Entity entity, String association)
        throws SLMMidTierException
    {return null;}

    public void setAssociation(Entity codeESBOEntity, String association, List entityList)
        throws SLMMidTierException
    {
        return;

    }

    public void removeAssociation(Entity codeESBOEntity, String association, List entityList)
        throws SLMMidTierException
    {
        return;
    }

    /*
     *  End ArchitectureAPI
     */

    public List getChildren (Entity codeESBOEntity)
    {return null;}


    /**
     *   SLM Specific API
     */

    public void validateCode (Entity codeESBOEntity, String code)
        throws SLMMidTierException
    {
        // Uses the superclass conversion directly, so this class's copy of the CODE attribute onto
        // the wrapper is skipped before validating.
        Code c = (Code)super.toProxyWrapper(codeESBOEntity);
        double rc = c.validateCode(code);

        // Zero is the only accepted return code: 0.0 passes, while 4.0 throws an
        // SLMMidTierException that carries neither the code nor a cause.
        if ( rc != 0 )
            throw new SLMMidTierException();
    }


}
