package com.ralnoro.solutions.odcs.client.model;

/**
 * The <code>SlowlyChangingBaseEntityDTO</code> class is the base class 
 * for all generic slowly changing base entities.
 *
 */
public class SlowlyChangingBaseEntityDTO extends BaseEntityDTO {
    private static final long serialVersionUID = 1L;

    /**
     * Constructs a <code>SlowlyChangingBaseEntityDTO</code>.
     */
    public SlowlyChangingBaseEntityDTO() {
    }

    /**
     * Constructs a <code>SlowlyChangingBaseEntityDTO</code> with the specified id and
     * name.
     * @param id the slowly changing base entity ID
     * @param code the code of this slowly changing base entity
     * @param name the name of this slowly changing base entity
     * @param desc the description of this slowly changing base entity
     * @param localeId the locale ID used in the locale-sensitive attributes (if any)
     */
    protected SlowlyChangingBaseEntityDTO(BaseEntityID id, String code, String name, String desc, LocaleID localeId) {
        // This adds no state or behaviour; it exists so slowly changing entities have a distinct
        // type in the hierarchy.
        super(id, code, name, desc, localeId);
    }

    /**
     * Constructs a <code>SlowlyChangingBaseEntityDTO</code> with the specified base entity.
     * @param baseEntity the base entity
     */
    protected SlowlyChangingBaseEntityDTO(BaseEntityDTO baseEntity) {
        // All state comes from the given entity through the superclass constructor.
        super(baseEntity);
    }
}
