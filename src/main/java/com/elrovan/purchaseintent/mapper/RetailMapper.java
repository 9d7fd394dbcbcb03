/*
 * Converts one Datum entry of a purchase-intention response into a Retail. It copies id and name,
 * maximum discount, distance, linked and social-points flags, location, product families, retail
 * types and logo URLs. Each optional block (distance, location, product list, retail type and
 * logos) is applied only when the response has it; otherwise its setter is not called.
 * PurchaseIntentResponseMapper calls this once per data entry.
 */
package com.elrovan.purchaseintent.mapper;

import com.elrovan.model.client.api_jones.purchase_intent.responses.purchase_intent.Distance;
import com.elrovan.model.client.api_jones.purchase_intent.responses.purchase_intent.Location;
import com.elrovan.model.client.api_jones.purchase_intent.responses.purchase_intent.Logos;
import com.elrovan.model.entities.ProductFamily;
import com.elrovan.model.entities.customers.retail.Retail;

import java.util.ArrayList;
import java.util.List;

public final class RetailMapper {

    public static Retail toRetail(final com.elrovan.model.client.api_jones.purchase_intent.responses.purchase_intent.Datum source) {
        final Retail ret;

        //Primero creamos el comercio
        ret = new Retail(source.getId().longValue(), source.getName());

        //Luego, le setemos el maximo descuento
        ret.setMaxDiscount(DiscountMapper.toDiscount(source.getMaxDiscount()));

        //Distancia al comercio en km
        final Distance distance = source.getDistance();
        if (distance != null) {
            // A distance object without a value gives 0.0F; no distance object at all leaves the
            // distance setter uncalled.
            ret.setDistanceInKm(distance.getValue() != null ? distance.getValue().floatValue() : 0.0F);
        }
        // A null isLinked becomes false.
        ret.setImLinked(source.getIsLinked() != null ? source.getIsLinked() : false);

        //Activamos el mensaje de puntos sociales
        ret.setSocialCreditEnabled(source.getHasSocialPoints());

        //Asignamos la ubicacion del retail
        if (source.getLocation() != null) {
            final Location retLocation = source.getLocation();
            // Only the level-5 name and the coordinates come from the response; the first argument
            // is an empty string.
            final com.elrovan.model.entities.Location location = new com.elrovan.model.entities.Location(
                    "",
                    retLocation.getLocationLevel5Name(),
                    retLocation.getLatitude(),
                    retLocation.getLongitude()
            );
            ret.setLocation(location);
        }

        //Obtnemos las familias de productos del comercio
        if (source.getProductList() != null) {
            final List<com.elrovan.model.client.api_jones.purchase_intent.responses.purchase_intent.ProductList> productList = source.getProductList();
            final List<ProductFamily> productFamilies = new ArrayList<>();
            for (com.elrovan.model.client.api_jones.purchase_intent.responses.purchase_intent.ProductList productListItem : productList) {
                // Each item's id must be non-null, since intValue is called on it; the order of
                // the response list is kept.
                productFamilies.add(new ProductFamily(productListItem.getId().intValue(), productListItem.getName()));
            }
            ret.setProductFamilyList(productFamilies);
        }

        //Obtenemos los tipos de comercios que maga este comercio específicamente
        if (source.getRetailType() != null) {
            // RetailTypeMapper is only reached with a non-null list, which it requires.
            ret.setRetailTypeList(RetailTypeMapper.toRetailTypes(source.getRetailType()));
        }

        //Y por último, los logos (si tiene)
        final Logos logos = source.getLogos();
        if (logos != null) {
            // Each logo size is checked on its own, so an icon without a large image still sets
            // the icon URL.
            if (logos.getLarge() != null) {
                ret.setUrlImageLarge(logos.getLarge().getUrl());
            }
            if (logos.getIcon() != null) {
                ret.setUrlImageIcon(logos.getIcon().getUrl());
            }
        }

        return ret;
    }
}
