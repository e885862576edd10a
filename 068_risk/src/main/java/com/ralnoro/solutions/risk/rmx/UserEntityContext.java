package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.Capability;
import com.ralnoro.risk.common.RiskSession;

import java.util.List;

/**
 * Contextual information about the current user for the current entity.
 */
public interface UserEntityContext {

    /**
     * Set the RMX Entity in which the user exists.
     */
    void setContext(EntityContext context);

    /**
     * Get the RMX Entity in which the user exists.
     */
    EntityContext getContext();

    /**
     * Return the user name.
     */
    String getName();


    /**
     * See ({@link Playpen})
     */
    Playpen createPlaypen(RiskSession session, String name, String description, String application, String configSetId,
            double date) throws Exception;

    /**
     * Deletes the playpen for this user and entity context.
     */
    void deletePlaypen(RiskSession session, Playpen playpen) throws Exception;

    /**
     * Returns the playpens available to this user and entity context.
     */
    List<Playpen> getPlaypens(RiskSession session) throws Exception;

    /**
     * Returns the named playpen, failing if no such playpen exists.
     */
    Playpen getPlaypen(RiskSession session, String playpenName) throws Exception;


    /**
     * See ({@link Capability})
     */
    void setCapabilities(List<Capability> capabilities) throws Exception ;
    /**
     * Returns the capabilities last set for this context.
     */
    List<Capability> getCapabilities();

    /**
     *
     * Return the {@link ReportRegistry}.
     */
    ReportRegistry getReportRegistry() throws Exception;



}
