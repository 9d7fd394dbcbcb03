/*
 * Combines a retail-detail response and a list of benefit intervals into one Retail. One shared
 * instance, created in the static initializer and returned by getInstance, is passed by
 * RetailDetailTask alongside the detail call and the benefit-interval call. Its two-argument a
 * method expects the detail first and the intervals second. It copies location, linked flag,
 * logos, contact, descriptions and the shopper's maximum discount, and builds loyalty benefits.
 * Product families, segmentation discounts and loyalty discounts are delegated to the loader
 * mappers, and only the loyalty-discount mapper receives the intervals.
 */
package com.elrovan.retaildetail;

import com.elrovan.model.client.api_jones.detail.responses.retail.Location;
import com.elrovan.model.client.api_jones.detail.responses.retail.Logos;
import com.elrovan.model.client.api_jones.detail.responses.retail.MaxDiscountForShopper;
import com.elrovan.model.client.api_jones.detail.responses.retail.RetailResponse;
import com.elrovan.model.client.api_jones.detail.responses.retail.ServiceLoyaltyInfoList;
import com.elrovan.model.entities.Benefit;
import com.elrovan.model.entities.Discount;
import com.elrovan.model.entities.ProductFamily;
import com.elrovan.model.entities.customers.Contact;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.loader.detail.mapper.LoyaltyDiscountMapper;
import com.elrovan.loader.detail.mapper.ProductFamilyMapper;
import com.elrovan.loader.detail.mapper.DiscountMapper;

import f.c.f_2;

import java.util.ArrayList;
import java.util.List;

final class RetailDetailResponseMapper
        implements f_2 {

    /**
     * The class has no fields, so the single instance can serve every call.
     */
    private final static RetailDetailResponseMapper instance;

    static {
        instance = new RetailDetailResponseMapper();
    }

//########################################

    private RetailDetailResponseMapper() {
        //Prevenir instanciacion de una clase funcional
    }

    public static f_2 getInstance() {
        return instance;
    }

//########################################

    @Override
    public final Object a(final Object rd, final Object bi) {
        final Retail ret;
        // Swapping the argument order throws ClassCastException here or at the next cast.
        final RetailResponse retailDetail = (RetailResponse) rd;

        // Raw list with no element check; it is passed straight through to LoyaltyDiscountMapper.
        final List benefitIntervals = (List) bi;

        //Datos generales del retail:
        ret = new Retail(retailDetail.getId().longValue(), retailDetail.getName());

        //Ubicacion
        final Location location = retailDetail.getLocation();
        // Location is required: a null location throws NullPointerException. The third argument is
        // fixed at -1, and only the level-3 and level-5 names come from the response; the other
        // text arguments are empty strings.
        ret.setLocation(
                new com.elrovan.model.entities.Location(
                        location.getConcatId(),
                        location.getCountryId(),
                        -1l,
                        location.getLocationLevel2Id(),
                        location.getLocationLevel3Id(),
                        location.getLocationLevel4Id(),
                        location.getLocationLevel5Id(),
                        "",
                        "",
                        "",
                        location.getLocationLevel3Name(),
                        "",
                        location.getLocationLevel5Name(),
                        location.getLatitude(),
                        location.getLongitude(),
                        location.getStreet(),
                        location.getOtherDetails(),
                        location.getZipCode()
                )
        );

        //Es afiliado?
        ret.setImLinked(retailDetail.getIsLinked());

        //Logos
        final Logos logos = retailDetail.getLogos();
        if (logos != null) {
            // When logos are present, a missing size sets that URL to null explicitly; with no
            // logos object, neither setter is called.
            ret.setUrlImageIcon(logos.getIcon() != null ? logos.getIcon().getUrl() : null);
            ret.setUrlImageLarge(logos.getLarge() != null ? logos.getLarge().getUrl() : null);
        }

        //Contacto
        ret.setContact(
                new Contact(
                        retailDetail.getEmail(),
                        retailDetail.getFacebook(),
                        retailDetail.getPhone1(),
                        retailDetail.getPhone2(),
                        retailDetail.getTwitter(),
                        retailDetail.getWeb()
                )
        );

        //Descripciones
        ret.setShortDescription("");
        // The short description is always set to an empty string; only the long one comes from the
        // response.
        ret.setLongDescription(retailDetail.getLongDescription());

        //Maximo descuento por el comprador (del servicio de detalle).
        final Discount retailDiscount;
        // No defaults here: the shopper discount and its id, discount and link must all be
        // non-null, or intValue or floatValue throws NullPointerException.
        final MaxDiscountForShopper md = retailDetail.getMaxDiscountForShopper();

        retailDiscount = new Discount(
                md.getId().intValue(),
                md.getName(),
                md.getDiscount().floatValue(),
                md.getLink().intValue(),
                md.getLinkedCustomerName()
        );

        ret.setMaxDiscount(retailDiscount);

        //Benefits de lealtad
        final List<ServiceLoyaltyInfoList> sliList = retailDetail.getServiceLoyaltyInfoList();
        final List<Benefit> loyaltyBenefits = new ArrayList<>();
        // The loyalty list must be non-null; an empty one gives an empty benefit list. Each entry
        // becomes a Benefit with its id, name, description and type id, and the two numeric
        // arguments in between are fixed at 0.
        for (ServiceLoyaltyInfoList sli : sliList) {
            loyaltyBenefits.add(
                    new Benefit(
                            sli.getId().intValue(),
                            sli.getName(),
                            sli.getDescription(),
                            0,
                            0,
                            sli.getTypeId().intValue()
                    )
            );
        }
        ret.setLoyaltyServices(loyaltyBenefits);

        //Familias que maneja el retail
        final List<ProductFamily> productList = ProductFamilyMapper.toProductFamilies(retailDetail.getProductList());
        ret.setProductFamilyList(productList);

        //Descuentos de segmentacion
        ret.setSegmentationDiscounts(DiscountMapper.toDiscounts(retailDetail.getDiscountBenefitList()));

        //Descuentos de lealtad
        ret.setLoyaltyDiscounts(LoyaltyDiscountMapper.toLoyaltyDiscounts(retailDetail.getDiscountLoyaltyList(), benefitIntervals));

        //Mayores descuentos
        ret.setMaxDiscountLoyaltyQty(retailDetail.getMaxDiscountLoyalty().floatValue());
        // Both maximum quantities must be non-null, since floatValue is called on each.
        ret.setMaxDiscountSegmentationQty(retailDetail.getMaxDiscount().floatValue());

        return ret;
    }
}
