/*
 * Puts an empty-state view into a container: showPlaceholder inflates one of three layouts chosen
 * by an int type, then sets its title, an optional description and an optional button, while
 * hidePlaceholder only hides the view. A later showPlaceholder removes a hidden placeholder_view
 * before it checks for placeholder_iv. So hide-then-show yields a fresh view with new text, while
 * show-then-show keeps the first view and its text.
 */
package com.elrovan.shopper.helpers;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elrovan.shopper.R;

public final class PlaceholderViews {

    /**
     * Plain int constants rather than an enum; showPlaceholder maps RETAIL, ONL and COLLECTIVE to
     * their own layouts, and every other value, SOCIAL_PROJECT included, to its default branch.
     */
    static public final class PlaceholderType {
        public static final int RETAIL = 1;
        public static final int ONL = 2;
        public static final int COLLECTIVE = 3;
        public static final int SOCIAL_PROJECT = 4;

        private static final int[] constants = {RETAIL, ONL, COLLECTIVE, SOCIAL_PROJECT};

        /**
         * Returns a copy, so a caller writing into the array cannot change the shared constants.
         */
        public static int[] values() {
            return constants.clone();
        }

        protected PlaceholderType() {
        }
    }

    public interface PlaceholderCallback {
        void onRetry();

        void onDismiss();
    }


    /**
     * Title only: no description is looked up and the button is hidden.
     */
    public static void showPlaceholder(ViewGroup container, Context context, String textTitle, final int placeholderType) {
        PlaceholderViews.showPlaceholder(container, context, textTitle, null, placeholderType, null, null);
    }

    /**
     * Title and description, with the button hidden because no dismiss text is passed.
     */
    public static void showPlaceholder(ViewGroup container, Context context, String textTitle, String textDescription, final int placeholderType){
        PlaceholderViews.showPlaceholder(container, context, textTitle, textDescription, placeholderType, null, null);
    }

    public static void showPlaceholder(ViewGroup container, Context context, String textTitle, String textDescription, final int placeholderType, String dismissShopper, final View.OnClickListener dismissListener) {
        // Nothing is inflated if placeholder_iv is already in the container, so repeated calls do
        // not stack a second placeholder. A second call also leaves the first one's text as it
        // was. A placeholder hidden by hidePlaceholder is removed first, so a fresh one is shown.
        View hiddenPlaceholder = container.findViewById(R.id.placeholder_view);
        if (hiddenPlaceholder != null && hiddenPlaceholder.getVisibility() == View.GONE && hiddenPlaceholder.getParent() instanceof ViewGroup) {
            ((ViewGroup) hiddenPlaceholder.getParent()).removeView(hiddenPlaceholder);
        }
        // The default branch hides placeholder_iv but leaves it in the tree, so a shown image-less
        // placeholder still blocks a second inflation.
        if (container.findViewById(R.id.placeholder_iv) == null){
            TextView title;
            TextView description = null;
            View placeholder;

            switch (placeholderType) {
                case PlaceholderType.RETAIL:
                    // Passing container as root attaches the layout and returns container itself,
                    // so the lookups below search the whole container.
                    placeholder = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.placeholder_retails_list, container);
                    title = (TextView) placeholder.findViewById(R.id.placeholder_retails_tv);
                    // The description view is fetched only when there is text to put in it;
                    // otherwise the layout's own description text stays as inflated.
                    if (textDescription != null) {
                        description = (TextView) placeholder.findViewById(R.id.placeholder_retails_tv_description);
                    }
                    break;
                case PlaceholderType.ONL:
                    placeholder = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.placeholder_onls_list, container);
                    title = (TextView) placeholder.findViewById(R.id.placeholder_onls_tv);
                    if (textDescription != null) {
                        description = (TextView) placeholder.findViewById(R.id.placeholder_onls_tv_description);
                    }
                    break;
                case PlaceholderType.COLLECTIVE:
                    placeholder = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.placeholder_collectives_list, container);
                    title = (TextView) placeholder.findViewById(R.id.placeholder_collectives_tv);
                    if (textDescription != null) {
                        description = (TextView) placeholder.findViewById(R.id.placeholder_collectives_tv_description);
                    }
                    break;
                default:
                    // Retail layout without its image
                    placeholder = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.placeholder_retails_list, container);
                    placeholder.findViewById(R.id.placeholder_iv).setVisibility(View.GONE);
                    title = (TextView) placeholder.findViewById(R.id.placeholder_retails_tv);
                    if (textDescription != null) {
                        description = (TextView) placeholder.findViewById(R.id.placeholder_retails_tv_description);
                    }
                    break;
            }

            // Every layout used above must contain this button id, or the calls below fail on
            // null.
            Button dismissButton = (Button) placeholder.findViewById(R.id.placeholder_btn_suggest_us);
            if (dismissShopper != null) {
                dismissButton.setVisibility(View.VISIBLE);
                // dismissShopper is the format argument of suggest_us_shopper_search, and the
                // result is parsed as HTML before it is set.
                dismissButton.setText(Html.fromHtml(context.getString(R.string.suggest_us_shopper_search, dismissShopper)));
                // A null dismissListener leaves the visible button without a click handler.
                dismissButton.setOnClickListener(dismissListener);
            } else {
                dismissButton.setVisibility(View.GONE);
            }

            title.setText(textTitle);
            if (description != null) description.setText(textDescription);
        }
    }

    /**
     * Does nothing for a null container or one without placeholder_view; the view stays attached,
     * only GONE, until the next showPlaceholder removes it.
     */
    public static void hidePlaceholder(ViewGroup container) {
        if (container == null) return;
        View placeholder = container.findViewById(R.id.placeholder_view);
        if (placeholder != null) placeholder.setVisibility(View.GONE);
    }
}
