/*
 * Sections a detail list can show, each with a fixed code from 0 to 3.
 */
package com.elrovan.shopper.presentation.screens.detail.types;

public final class DetailSections {

    public enum Section {
        INVALID(0),
        ACTIVITIES(1),
        RETAILS(2),
        OFFICES(3);

        public final int code;

        Section(int code) {
            this.code = code;
        }
    }
}
