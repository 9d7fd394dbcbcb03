/*
 * Record form shared by Product and RetailType entities, storing ids, names, a level and the
 * entity's runtime class name.
 */
package com.elrovan.model.data.records;

import com.elrovan.model.entities.Entity;
import com.elrovan.model.entities.Product;
import com.elrovan.model.entities.customers.retail.RetailType;

public class ProductData {
    public Long id;
    public Long parentId;
    public String name;
    public String parentName;
    public Integer level;
    public String className;

    public ProductData() {}

    public ProductData(Long id, Long parentId, String name, String parentName, Integer level, String className) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.parentName = parentName;
        this.level = level;
        this.className = className;
    }

    public static ProductData fromEntity(Entity entity) {

        ProductData productData;
        // A Product fills every field. Any other entity is cast to RetailType and gets parentId 0,
        // an empty parentName and level 0, so any other type throws ClassCastException.
        if (entity instanceof Product) {
            Product p = (Product) entity;
            // className comes from getClass().getName(), so a subclass records its own name.
            productData = new ProductData(p.getId(), p.getParentId(), p.getName(),
                    p.getParentName(), p.getLevel(), p.getClass().getName());

        } else {
            RetailType p = (RetailType) entity;
            productData = new ProductData(p.getId(), 0L, p.getRetailTypeName(),
                                "", 0, p.getClass().getName());
        }

        return productData;
    }
}
