/*
 * Holds one record tying an onl id to a place, given as continent, country and level 2 to 5 ids,
 * under its own id. Every field is a public boxed Long, so the no-arg constructor leaves all of
 * them null.
 */
package com.elrovan.model.data.records;

/**
 * One service area of an Onl: its continent, country and level 2–5 ids.
 */
public class ServiceAreaData {
    public Long id;
    public Long onl_id;
    public Long onl_sa_continent_id;
    public Long onl_sa_country_id;
    public Long onl_sa_level2_id;
    public Long onl_sa_level3_id;
    public Long onl_sa_level4_id;
    public Long onl_sa_level5_id;

    public ServiceAreaData() {}

    /**
     * Arguments come in field order, id first, and are stored unchanged, nulls included. Swapping
     * two adjacent Long parameters still compiles but puts the ids in the wrong fields.
     */
    public ServiceAreaData(Long id, Long onl_id, Long onl_sa_continent_id, Long onl_sa_country_id,
                           Long onl_sa_level2_id, Long onl_sa_level3_id, Long onl_sa_level4_id,
                           Long onl_sa_level5_id) {
        this.id = id;
        this.onl_id = onl_id;
        this.onl_sa_continent_id = onl_sa_continent_id;
        this.onl_sa_country_id = onl_sa_country_id;
        this.onl_sa_level2_id = onl_sa_level2_id;
        this.onl_sa_level3_id = onl_sa_level3_id;
        this.onl_sa_level4_id = onl_sa_level4_id;
        this.onl_sa_level5_id = onl_sa_level5_id;
    }
}
