/*
 * Shared base for customer detail screens: it sets up the toolbar and app bar, starts link and
 * unlink actions on the screen's DetailPresenter, and manages a title that can wrap onto several
 * lines. bindTitle measures the title once after layout and decides whether the large text view or
 * the collapsing toolbar shows it. updateTitleForOffset then scales, fades and swaps the title as
 * the app bar scrolls. The title fields go into the Bundle in saveState and come back in
 * restoreState, so a recreated screen skips measuring and reapplies the last offset.
 */
package com.elrovan.shopper.presentation.screens.detail.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ProfileUtils;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.screens.detail.types.NetworkActions;

public abstract class DetailFragment extends BaseFragment {
    private enum TitleState {EXPANDED, COLLAPSED}

    public interface TitleLinesListener {
        void onTitleLinesChanged(int lines);
    }
    /**
     * Set in attach only when the context implements DetailHost; showShopperCustomer and the
     * toolbar navigation listener both use it.
     */
    DetailHost host;
    private TitleState titleState = TitleState.EXPANDED;
    /**
     * True once the title has been measured, either in this instance or restored from a Bundle;
     * titleLines is only meaningful while it is true.
     */
    private boolean multilineTitleConfigured = false;
    private int titleLines = 0;
    /**
     * Last offset passed to updateTitleForOffset, kept so bindTitle can replay the scroll position
     * after recreation.
     */
    private int verticalOffset = 0;

    @Override public final void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // Keys must match those written in saveState; with no saved state the defaults stand and
        // bindTitle measures again.
        if (savedInstanceState != null) {
            titleLines = savedInstanceState.getInt("title_lines");
            verticalOffset = savedInstanceState.getInt("vertical_offset");
            multilineTitleConfigured = savedInstanceState.getBoolean("multiline_title_configured");
            titleState = ((TitleState) savedInstanceState.getSerializable("multiline_title_state"));
        }
    }

    @Override public final void saveState(Bundle outState) {
        super.saveState(outState);
        outState.putInt("title_lines", titleLines);
        outState.putInt("vertical_offset", verticalOffset);
        outState.putBoolean("multiline_title_configured", multilineTitleConfigured);
        outState.putSerializable("multiline_title_state", titleState);
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
        if (context instanceof DetailHost) {
            this.host = (DetailHost) getContext();
        } else {
            new StringBuilder("Activity not implements ").append(DetailHost.class.getName());
        }
    }

    public final void showShopperCustomer(Shopper shopper, CustomerBase customer) {
        host.showShopper(shopper, customer);
    }

    public final void linkCustomer() {
        DetailPresenter presenter = (DetailPresenter) getPresenter();
        Analytics.logScreen(presenter.context, "link_to_customer_from_detail");
        // The shopper is read from ShopperPreferences; a failure is shown as a global error with
        // the throwable's message, and the loaded shopper reaches the lambda below.
        f.c_2.a(() -> f.c_2.b(ShopperPreferences.getShopper(presenter.context)).b(f.g.a_2.b()))
                .a(f.a.b.a_2.a()).b(f.g.a_2.b())
                .a((f.c.b_2<Throwable>)throwable -> presenter.view.showGlobalError(presenter.context, throwable.getMessage()))
                .b(shopper -> {
                    // With a complete profile, state is set to ADDING_TO_MY_NETWORK before the
                    // secondary action runs, so onMyNetworkActionsResponse reads the result as an
                    // add; otherwise the view is asked to show the shopper with the customer.
                    if (ProfileUtils.isProfileComplete(shopper, presenter.customer)) {
                        presenter.state = NetworkActions.NetworkAction.ADDING_TO_MY_NETWORK;
                        presenter.showLoading();
                        presenter.getSecondaryAction().execute();
                    } else {
                        final DetailView view = (DetailView) presenter.view;
                        view.showShopper(shopper, presenter.customer);
                    }
                }).e();
    }

    public final void removeLink() {
        DetailPresenter presenter = (DetailPresenter) getPresenter();
        Analytics.logScreen(presenter.context, "remove_link_from_detail");
        // Set before the action executes so the response is read as a removal: success true then
        // yields out-of-network.
        presenter.state = NetworkActions.NetworkAction.REMOVING_FROM_MY_NETWORK;
        presenter.showLoading();
        presenter.getNetworkAction().execute();
    }

    /**
     * Exactly one button is visible; the image is only changed on the out-of-network path.
     */
    public static void updateActionButtons(boolean inNetwork, Button my_links, Button btnLinkmeToCompany, ImageView image) {
        if (inNetwork) {
            my_links.setVisibility(View.VISIBLE);
            btnLinkmeToCompany.setVisibility(View.GONE);
        } else {
            my_links.setVisibility(View.GONE);
            btnLinkmeToCompany.setVisibility(View.VISIBLE);
            image.setImageResource(R.drawable.asociado_white);
        }
    }

    public static void beginAnimatedTransition(ViewGroup container) {
        // android.transition needs API 19, so on older devices the changes apply without
        // animation. Call this before changing the views, since only the changes made after it are
        // animated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(container, new TransitionSet().addTransition(new ChangeBounds()).addTransition(new Fade()));
        }
    }

    public static void beginFadeTransition(ViewGroup container) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(container, new Fade());
        }
    }

    public final void setupToolbar(Toolbar toolbar) {
        android.support.v7.a.f_2 activity = (android.support.v7.a.f_2) getActivity();
        activity.a(toolbar);
        android.support.v7.a.a_2 actionBar = activity.e();
        actionBar.b(true);
        actionBar.a();
        toolbar.setNavigationOnClickListener(v -> host.onBackRequested());
    }

    public final void configureAppBar(AppBarLayout appBarLayout, Toolbar toolbar, TextView textTitle) {
        appBarLayout.a(false, false);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // Index 0 is the action bar height and index 1 the primary colour, following the array
        // order; the toolbar falls back to white when the theme has no primary colour.
        TypedArray styledAttributes = getContext().getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize, R.attr.colorPrimary});
        params.height = (int) styledAttributes.getDimension(0, 0);
        textTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(styledAttributes.getColor(1, getResources().getColor(android.R.color.white)));
        styledAttributes.recycle();
    }

    public static void setTitleText(CollapsingToolbarLayout collapsingToolbar, TextView title, String titleText) {
        collapsingToolbar.setTitle(titleText);
        title.setText(titleText);
        collapsingToolbar.invalidate();
        title.invalidate();
    }

    public final void bindTitle(TextView textTitle, CollapsingToolbarLayout toolbar, String titleText, TitleLinesListener titleLinesListener) {
        // A title measured before needs no layout pass: the saved line count picks the view, and a
        // multi-line title replays the saved offset with hideOnCollapse, so a restored COLLAPSED
        // state moves the title back into the toolbar.
        if (multilineTitleConfigured) {
            if (titleLines > 1) {
                showMultiLineTitle(toolbar, textTitle, titleText);
                updateTitleForOffset(verticalOffset, textTitle, toolbar, true);
            } else {
                showSingleLineTitle(textTitle, toolbar, titleText);
            }
            titleLinesListener.onTitleLinesChanged(titleLines);
        } else {
            textTitle.setText(titleText);
            // The line count is only known once the title has been laid out
            textTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    titleLines = textTitle.getLineCount();
                    // Both pivots equal the view's height, so a 120 px tall title scales about the
                    // point (120, 120).
                    int pivotDistance = textTitle.getHeight();
                    textTitle.setPivotX(pivotDistance);
                    textTitle.setPivotY(pivotDistance);
                    if (titleLines > 1) {
                        showMultiLineTitle(toolbar, textTitle, titleText);
                    } else if (toolbar.getTitle() == null || toolbar.getTitle().length() == 0) {
                        showSingleLineTitle(textTitle, toolbar, titleText);
                    } else {
                        textTitle.setText("");
                    }
                    titleLinesListener.onTitleLinesChanged(titleLines);
                    // The listener is removed so measuring happens once; later calls take the
                    // branch above.
                    multilineTitleConfigured = true;
                    textTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

        }
    }

    private static void showSingleLineTitle(TextView textTitle, CollapsingToolbarLayout toolbar, String titleText) {
        toolbar.setTitle(titleText);
        textTitle.setText("");
    }

    private static void showMultiLineTitle(CollapsingToolbarLayout toolbar, TextView textTitle, String titleText) {
        textTitle.setText(titleText);
        toolbar.setTitle("");
    }

    /**
     * At offset -100 alpha is 0.8 and scale 0.95; at -300 alpha is 0.4 and scale 0.85. Both are
     * only applied while EXPANDED, so a collapsed title keeps its last scale.
     */
    public final void updateTitleForOffset(int verticalOffset, TextView textTitle, CollapsingToolbarLayout toolbar, boolean hideOnCollapse) {
        this.verticalOffset = verticalOffset;
        float alpha = 1.0f + (verticalOffset / 500f);
        float scaleFactor = 1.0f + (verticalOffset / 2000f);

        if (titleState == TitleState.EXPANDED) {
            textTitle.setScaleX(scaleFactor);
            textTitle.setScaleY(scaleFactor);
            textTitle.setAlpha(alpha);
        }

        // The state switches only strictly below or above 0.4: -320 gives alpha 0.36 and
        // collapses, -200 gives 0.6 and expands again, and exactly -300 keeps the current state.
        if (titleState == TitleState.EXPANDED && alpha < .4f) {
            textTitle.setAlpha(0);
            toolbar.setTitle(textTitle.getText());
            titleState = TitleState.COLLAPSED;
        } else if (titleState == TitleState.COLLAPSED && alpha > .4f) {
            toolbar.setTitle("");
            titleState = TitleState.EXPANDED;
        }
        // Reasserts the hidden text and the toolbar title on each call while collapsed, for views
        // newly created after a restore.
        if (hideOnCollapse && titleState == TitleState.COLLAPSED) {
            textTitle.setAlpha(0);
            toolbar.setTitle(textTitle.getText());
        }
    }

    public static void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
