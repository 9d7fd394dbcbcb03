/*
 * Casts the object it receives to SocialProject and puts it in the secondary shared cache;
 * SocialProjectDetailTask creates it as the final step of its chain.
 */
package com.elrovan.presenters.tasks.customers.socialproject;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.entities.customers.socialproject.SocialProject;

import f.c.b_2;

final class SocialProjectAction implements b_2 {
    private final SocialProjectDetailTask owner;

    SocialProjectAction(SocialProjectDetailTask owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object object) {
        // Anything other than a SocialProject throws ClassCastException here.
        SocialProject project = (SocialProject) object;
        SharedCaches.getSecondaryCache().put(project);
    }
}
