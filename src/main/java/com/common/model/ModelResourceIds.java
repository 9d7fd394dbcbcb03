package com.common.model;

import com.app.res.AppResources;

/** The app's integer resource ids (AppResources.IntegerResources) under the name these callers use. */
public final class ModelResourceIds {
    public static final class IntegerIds extends AppResources.IntegerResources {
    }
}
