/*
 * Contract for cancelable work that builds its own observable; BaseUseCase implements it.
 */
package com.elrovan.presenters;

import f.c_2;

public interface UseCase {
    void execute();
    void cancel();
    c_2<Object> buildObservable();
}
