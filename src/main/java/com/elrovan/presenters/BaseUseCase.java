/*
 * Gives each use case a shared lifecycle. Construction creates the ApiClient and registers the
 * instance in UseCaseCache under its class name. execute subscribes one shared subscriber to the
 * observable from buildObservable, and completion or an error removes the entry again; errors are
 * posted to SharedCaches as AppError. cancel unsubscribes and sets a flag that is never cleared.
 */
package com.elrovan.presenters;

import android.content.Context;

import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.bus.SharedCaches;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.errors.ApiException;
import com.elrovan.model.client.shared_entities.errors.AppError;

import f.c_2;
import f.i_2;
import f.j;
import f.g.a_2;

public abstract class BaseUseCase implements UseCase {
	public Context context;
	public ApiClient model;
	
	private boolean canceled = false;
	private c_2<Object> observable;
	private j subscription;
	
	private final i_2<Object> subscriber = new i_2<Object>(){
	    
        @Override
        public final void K_() {
            removeFromManager();
        }
        @Override
        public final void a(Throwable e) {
        	removeFromManager();
        	AppError error=AppError.CreateFrom(((ApiException)e));
	        SharedCaches.getInstance().post(error);
        }
        @Override
        public final void a(Object notify) {}
	};
	
	public BaseUseCase(Context context){
		this.context = context;
        // createModel runs inside this constructor, before a subclass's field initialisers and
        // constructor body, so it cannot rely on them.
        this.model=this.createModel();
        new StringBuilder("Creating new usecase...")
                .append(this.getClass().getName());
        // Keyed by class name, so a second instance of the same class replaces the first, and
        // pauseUseCase then reaches only the newer one.
        UseCaseCache.putUseCase(this.getClass().getName(), this);
	}
	
	@Override
	public final void cancel(){
		this.canceled=true;
		new StringBuilder("cancel?")
				.append(this.getClass().getName());
		if (subscription != null && !subscription.b()){
			new StringBuilder("canceling usecase!")
					.append(this.getClass().getName());
		    subscription.d_();
		}
	}
	
	protected abstract ApiClient createModel();

    @Override
    public final void execute() {
    	if (subscription != null && !subscription.b()) {
            new StringBuilder("unsubscribe...")
                    .append(this.getClass().getName());
    		subscription.d_();
    	}
        new StringBuilder("initializing usecase!")
                .append(this.getClass().getName());
		this.observable = this.buildObservable();
		// With a null observable nothing subscribes, and the instance stays in UseCaseCache until
		// removeFromManager is called.
		if(this.observable!=null){
			this.observable
					.d()
					.c(a_2.b());
            new StringBuilder("executing usecase!")
                    .append(this.getClass().getName());
			// After cancel, execute still builds the observable but never subscribes.
			if(!this.canceled) subscription=c_2
					.a(this.subscriber, this.observable);
		}
    }
    
    public final void removeFromManager(){
        new StringBuilder("removing usecase from manager!")
                .append(this.getClass().getName());
        UseCaseCache.removeUseCase(this.getClass().getName());
		this.observable=null;
		this.subscription=null;
    }
}
