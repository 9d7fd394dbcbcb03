/*
 * Shows app, device and user details on the about screen. The presenter is created in the Bundle
 * callback. When the view is inflated, the fragment binds five TextViews, sets the toolbar title
 * and back button, and reads package info, Build fields and the stored user id through the
 * presenter's context. Each value then goes to the presenter's view through an AboutView setter.
 * The close listener comes from the Context passed to a(Context), and the toolbar click handler
 * calls it.
 */
package com.elrovan.shopper.presentation.screens.about;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.base2.BaseFragment;

public final class AboutFragment extends BaseFragment implements AboutView {

    @Override
    public final String getScreenName() {
        return "About";
    }

    /**
     * Assigned in a(Context) only when the attached Context implements CloseListener, as
     * AboutActivity does.
     */
    AboutFragment.CloseListener listener;
    private TextView appVersionView;
    private TextView environmentView;
    private TextView deviceModelView;
    private TextView androidVersionView;
    private TextView userIdView;

    /**
     * Static factory; the toolbar host goes to setTracker, and the view step later sets up the
     * toolbar through the tracker field.
     */
    public static AboutFragment newInstance(ToolbarHost toolbarHost) {
        AboutFragment fragment = new AboutFragment();
        fragment.setTracker(toolbarHost);
        return fragment;
    }

    @Override
    public final void a(Bundle savedInstanceState) {
        // The view step casts getPresenter() to AboutPresenter, so the presenter given to
        // initPresenter here must be of that type.
        AboutPresenter presenter = new AboutPresenter(this);
        this.initPresenter(presenter);
        super.a(savedInstanceState);
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        this.appVersionView = (TextView) view.findViewById(R.id.about_tv_app_version);
        this.environmentView = (TextView) view.findViewById(R.id.about_tv_environment);
        this.deviceModelView = (TextView) view.findViewById(R.id.about_tv_device_model);
        this.androidVersionView = (TextView) view.findViewById(R.id.about_tv_android_version);
        this.userIdView = (TextView) view.findViewById(R.id.about_tv_user_id);
        ToolbarHost toolbarHost = this.tracker;
        Toolbar toolbar = toolbarHost.getToolbar();
        toolbarHost.configureActionBar(this.b(R.string.settings_about), true);
        toolbarHost.setNavigationClickListener(toolbar, new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AboutFragment.this.listener.close();
            }
        });
        AboutPresenter presenter = (AboutPresenter) this.getPresenter();
        // The setters below are called on the presenter's view, not directly on this; the
        // presenter was built with this fragment as its BaseView.
        AboutView aboutView = (AboutView) presenter.view;
        try {
            PackageManager packageManager = presenter.context.getPackageManager();
            String packageName = presenter.context.getPackageName();
            // For example, versionName "2.3" with versionCode 41 gives "2.3 (41)". A
            // NameNotFoundException leaves the version text unset and only prints the trace.
            aboutView.setAppVersion(packageManager.getPackageInfo(packageName, 0).versionName + " ("
                    + String.valueOf(packageManager.getPackageInfo(packageName, 0).versionCode) + ")");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        // For example, RELEASE "8.1.0" with SDK_INT 27 gives "8.1.0 (27)".
        aboutView.setAndroidVersion(Build.VERSION.RELEASE + " (" + sdkVersion + ")");
        // For manufacturer "Acme" and model "Acme X1" the text is "Acme X1", and for model "X1" it
        // is "Acme X1". The check is case-sensitive, so model "acme X1" becomes "Acme acme X1".
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoid repeating the manufacturer when the model name already starts with it
        aboutView.setDeviceModel(!model.startsWith(manufacturer) ? manufacturer + " " + model : model);
        // The build environment is fixed to "prod" here
        aboutView.setEnvironment("prod".equalsIgnoreCase("dev") ? presenter.context.getString(R.string.about_env_dev)
                : presenter.context.getString(R.string.about_env_prod));
        aboutView.setUserId(String.valueOf(ShopperPreferences.getUserId(presenter.context)));
        return view;
    }

    @Override
    public final void a(Context context) {
        super.a(context);
        // A Context that is not a CloseListener leaves listener unset.
        if (context instanceof CloseListener) {
            this.listener = (CloseListener) context;
        }
    }

    /**
     * Each setter writes to a TextView bound during inflation, so the setters only work after the
     * view step has run.
     */
    @Override
    public final void setAppVersion(String appVersion) {
        this.appVersionView.setText(appVersion);
    }

    @Override
    public final void setEnvironment(String environment) {
        this.environmentView.setText(environment);
    }

    @Override
    public final void setDeviceModel(String model) {
        this.deviceModelView.setText(model);
    }

    @Override
    public final void setAndroidVersion(String version) {
        this.androidVersionView.setText(version);
    }

    @Override
    public final void setUserId(String userId) {
        this.userIdView.setText(userId);
    }

    public interface CloseListener {
        void close();
    }
}
