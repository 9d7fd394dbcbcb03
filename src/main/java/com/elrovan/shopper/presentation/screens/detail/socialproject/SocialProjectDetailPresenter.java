/*
 * Presenter for the social project detail screen. It gives DetailPresenter three use cases, each
 * built from the current project's id: a detail fetch task, a link request and a link removal.
 * onStop pauses the cached detail task after the base class stops. onGetDetailResponse passes a
 * fetched project to updateCustomer so that the base presenter holds the newer data.
 */
package com.elrovan.shopper.presentation.screens.detail.socialproject;

import com.e.a.h;
import com.elrovan.presenters.UseCase;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.presenters.tasks.customers.socialproject.SocialProjectDetailTask;
import com.elrovan.notifications.remove.RemoveLinkUsecase;
import com.elrovan.notifications.link.LinkRequestUsecase;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.customers.socialproject.SocialProject;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.detail.common.DetailPresenter;

public final class SocialProjectDetailPresenter extends DetailPresenter {

    public SocialProjectDetailPresenter(BaseView root, SocialProject customer) {
        super(root, customer);
    }



    @Override
    public void onStop() {
        super.onStop();
        // The pause is keyed by the task class, so it applies to whatever SocialProjectDetailTask
        // the cache holds, not to one instance.
        UseCaseCache.pauseUseCase(SocialProjectDetailTask.class);
    }



    @Override
    @h
    public void onError(AppError error) {
        super.onError(error);
    }



    @Override
    protected UseCase getPrimaryAction() {
        // context and customer come from DetailPresenter, and the id is read on each call, so
        // every call builds a new task for the project held at that moment.
        return new SocialProjectDetailTask(context, customer.getId());
    }

    @Override
    protected UseCase getSecondaryAction() {
        return new LinkRequestUsecase(context, customer.getId());
    }


    @Override
    protected UseCase getNetworkAction() {
        // The base class's network action is the link removal here, while the secondary action is
        // the link request.
        return new RemoveLinkUsecase(context, customer.getId());
    }

    @h
    public void onGetDetailResponse(SocialProject project) {
        updateCustomer(project);
    }

    @h
    @Override
    public void onMyNetworkActionsResponse(Boolean result) {
        super.onMyNetworkActionsResponse(result);
    }
}
