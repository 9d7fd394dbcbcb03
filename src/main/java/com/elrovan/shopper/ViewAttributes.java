package com.elrovan.shopper;

/**
 * Styleable arrays for the app's custom views, each in ascending attr-id order as
 * obtainStyledAttributes requires.
 */
public final class ViewAttributes {

    private ViewAttributes() {
    }

    public static final class TwoLinesButtonViewAttrs {

        /** [0] enabled, [1] icon, [2] title text, [3] subtitle text. */
        public static final int[] TwoLinesButtonView = {
                android.R.attr.enabled, R.attr.ic_btn, R.attr.tv_title_hint, R.attr.tv_subtitle_hint};

        /** [0] characters typed before suggestions are fetched, [1] location mode (LocationAutocompleteView). */
        public static final int[] AutocompleteView = {R.attr.threshold, R.attr.location_mode};

        private TwoLinesButtonViewAttrs() {
        }
    }
}
