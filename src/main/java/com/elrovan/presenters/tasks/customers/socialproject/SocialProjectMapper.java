/*
 * Turns a SocialProjectResponse into a SocialProject entity. Scalar fields are copied, the six
 * contact fields go into a Contact, the response activity becomes an entity Activity, and the
 * service area becomes a Location list through ServiceAreaMapper.
 */
package com.elrovan.presenters.tasks.customers.socialproject;

import com.elrovan.model.client.api_jones.detail.responses.socialproject.Activity;
import com.elrovan.model.client.api_jones.detail.responses.socialproject.Logos;
import com.elrovan.model.client.api_jones.detail.responses.socialproject.SocialProjectResponse;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.customers.Contact;
import com.elrovan.model.entities.customers.socialproject.SocialProject;
import com.elrovan.location.mapping.ServiceAreaMapper;

import f.c.e_2;

import java.util.List;

/**
 * Maps the response of Jones into the internal entity
 */
final class SocialProjectMapper implements e_2 {
    private final SocialProjectDetailTask owner;

    SocialProjectMapper(SocialProjectDetailTask owner) {
        this.owner = owner;
    }

    @Override
    public final Object a(Object object) {
        // Any input that is not a SocialProjectResponse throws ClassCastException.
        SocialProjectResponse raw = (SocialProjectResponse) object;

        Logos logos = raw.getLogos();

        long id = raw.getId();
        String name = raw.getName();
        String customerName = raw.getCustomerName();
        long customerId = raw.getCustomerId();
        boolean isLinked = raw.getIsLinked();
        String description = raw.getLongDescription();
        // Each logo URL falls back to null when the logos block or that single image is missing.
        // For example, logos with an icon but no large image give logoIcon its URL and logoLarge
        // null.
        String logoIcon = logos == null || logos.getIcon() == null ? null : logos.getIcon().getUrl();
        String logoLarge = logos == null || logos.getLarge() == null ? null : logos.getLarge().getUrl();
        String email = raw.getEmail();
        String facebook = raw.getFacebook();
        String phone1 = raw.getPhone1();
        String phone2 = raw.getPhone2();
        String twitter = raw.getTwitter();
        String web = raw.getWeb();

        Contact contact = new Contact(email, facebook, phone1, phone2, twitter, web);

        // Unlike logos, the activity has no null check, so the response must carry one or the next
        // line throws NullPointerException.
        Activity rawActivity = raw.getActivity();

        long activityTypeId = rawActivity.getActivityTypeId();
        // The full name is needed because the response Activity type is imported under the same
        // simple name.
        com.elrovan.model.entities.customers.Activity activity =
                new com.elrovan.model.entities.customers.Activity(
                        activityTypeId,
                        rawActivity.getActivityTypeName()
                );

        // The raw service area is passed on unchanged, so null or empty areas are handled however
        // ServiceAreaMapper handles them.
        List<Location> locations = ServiceAreaMapper.toLocations(raw.getServiceArea());

        return new SocialProject(
                id, name, customerName, customerId, isLinked, description,
                logoIcon, logoLarge, contact, activity, locations);
    }
}
