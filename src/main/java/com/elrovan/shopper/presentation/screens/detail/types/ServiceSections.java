/*
 * Sections of a service detail, each with a fixed code from 0 to 3.
 */
package com.elrovan.shopper.presentation.screens.detail.types;

public final class ServiceSections {

    public enum ServiceSection {
        INVALID(0), SERVICE_AREA(1), ACTIVITIES(2), OFFICES(3);

        public final int code;

        ServiceSection(int code) {
            this.code = code;
        }
    }
}
