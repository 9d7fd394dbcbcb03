/*
 * Decides when to show a campaign popup dialog, shows it, and records in SharedPreferences when
 * each campaign was last shown. CreateWithSolidaryWeek builds an instance from a server response
 * and a stored interval. showCampaignPopup then checks canShowCampaign, builds the dialog around a
 * WebView and records the show time through saveDateCampaignIsShowed; the forced variant skips
 * both the check and the record. The throttle state lives in preferences keyed by campaign id, not
 * in the in-memory campaignShowedOn field, which is only carried across Parcels.
 */
package com.elrovan.shopper.helpers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.a.f_2;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.elrovan.model.client.api.responses.shopper.SolidaryWeekResponse;
import com.elrovan.model.entities.CampaignBanner;
import com.elrovan.model.entities.CampaignPopup;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.screens.shared.WebViewActivity;

import java.util.Calendar;
import java.util.Date;

public class CampaignManager implements Parcelable {

    /**
     * The preference file is named after the class's fully qualified name and is shared by every
     * instance; campaigns are told apart only by the per-id key.
     */
    private static final String CAMPAIGN_MANAGER_PREFERENCES = CampaignManager.class.getName();
    private static final String KEY_POPUP_SHOWED_DATE = "key_showed_date";

    /**
     * This is how many hours must pass after the last recorded show before a non-forced popup
     * appears again; it is -1 when config_data holds no campaign_interval.
     */
    private int intervalHoursToShowCampaign;
    private CampaignBanner campaignBanner;
    private CampaignPopup campaignPopup;
    private Long campaignId;
    private String campaignLocationName;
    /**
     * This is set only when a non-forced popup is shown and is null otherwise, which writeToParcel
     * encodes with a presence byte.
     */
    private Date campaignShowedOn;

    public CampaignManager(long campaignId,
                           int intervalHoursToShowCampaign,
                           String campaignPopupContent,
                           String campaignHowButtonUrl,
                           String campaignBannerImageUrl,
                           String campaignBannerTitle,
                           String campaignLocationName) {
        this.campaignId = campaignId;
        this.intervalHoursToShowCampaign = intervalHoursToShowCampaign;
        this.campaignBanner = new CampaignBanner(campaignBannerImageUrl, campaignBannerTitle);
        this.campaignPopup = new CampaignPopup(campaignPopupContent, campaignHowButtonUrl);
        this.campaignLocationName = campaignLocationName;
    }

    /**
     * Only the fields written by writeToParcel are restored.
     */
    protected CampaignManager(Parcel in) {
        intervalHoursToShowCampaign = in.readInt();
        campaignBanner = in.readParcelable(CampaignBanner.class.getClassLoader());
        campaignPopup = in.readParcelable(CampaignPopup.class.getClassLoader());
        // The id is read as a boxed value to mirror writeValue, so a null id stays distinguishable
        // from any number.
        campaignId = (Long) in.readValue(Long.class.getClassLoader());
        campaignLocationName = in.readString();
        // The presence byte decides whether a timestamp follows; reading the long regardless would
        // misread the Parcel when the date was null.
        if (in.readByte() == 1) {
            campaignShowedOn = new Date(in.readLong());
        }
    }

    public static final Creator<CampaignManager> CREATOR = new Creator<CampaignManager>() {
        @Override
        public CampaignManager createFromParcel(Parcel in) {
            return new CampaignManager(in);
        }

        @Override
        public CampaignManager[] newArray(int size) {
            return new CampaignManager[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(intervalHoursToShowCampaign);
        dest.writeParcelable(campaignBanner, flags);
        dest.writeParcelable(campaignPopup, flags);
        dest.writeValue(campaignId);
        dest.writeString(campaignLocationName);
        boolean isCampaignShowedOnNotNull = (campaignShowedOn != null);
        dest.writeByte((byte) (isCampaignShowedOnNotNull ? 1 : 0));
        if (isCampaignShowedOnNotNull) {
            dest.writeLong(campaignShowedOn.getTime());
        }
    }

    public static CampaignManager CreateWithSolidaryWeek(Context context, SolidaryWeekResponse response) {
        // A response without a campaign id yields null instead of a manager; the check also keeps
        // a null from being unboxed into the constructor's long parameter.
        if(response.getCampaignId() == null) {
            return null;
        }

        SharedPreferences configSharedPreferences = context.getSharedPreferences("config_data", Context.MODE_PRIVATE);
        // The default is -1 when the key is unset; last show plus -1 hour then lies in the past,
        // so a shown at 10:00 with interval -1 gives 09:00, and the popup is normally allowed
        // again at once.
        int interval = configSharedPreferences.getInt("campaign_interval", -1);

        CampaignManager campaignManager = new CampaignManager(response.getCampaignId(), interval,
                response.getContentUrl(),
                response.getHowButtonUrl(),
                response.getBannerImageUrl(),
                response.getBannerTitle(),
                response.getLocationLevel5Name());
        return campaignManager;
    }

    public CampaignBanner getCampaignBanner() {
        return campaignBanner;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    public void showCampaignPopup(final f_2 activityWhereToShow) {
        showCampaignPopup(activityWhereToShow, false);
    }

    public void forceShowCampaignPopup(final f_2 activityWhereToShow) {
        showCampaignPopup(activityWhereToShow, true);
    }

    public String getCampaignLocationName() {
        return campaignLocationName;
    }

    public void showCampaignPopup(final f_2 activityWhereToShow, boolean forceShow) {
        // A non-forced call returns without showing anything while the interval has not elapsed; a
        // forced call always builds and shows the dialog.
        if(!forceShow && !canShowCampaign(activityWhereToShow, new Date())) return;

        final AlertDialog alertDialog = new AlertDialog.Builder(activityWhereToShow).create();
        View v = View.inflate(activityWhereToShow, R.layout.layout_campaign_dialog, null);

        ProgressBar loadingView = (ProgressBar) v.findViewById(R.id.loading_view);
        loadingView.getIndeterminateDrawable().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
        WebView webView = (WebView) v.findViewById(R.id.campaign_dialog_webview);
        final Button button = (Button) v.findViewById(R.id.campaign_dialog_btn_howto);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The WebView is set to VISIBLE only when a page finishes loading.
                view.setVisibility(View.VISIBLE);
                super.onPageFinished(view, url);
            }
        });

        webView.loadUrl(campaignPopup.getContentUrl());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before WebViewActivity starts; the title and extra_data
                // keys match the ones HelpIntentFactory uses for the same screen.
                alertDialog.dismiss();
                Intent intent = new Intent(activityWhereToShow, WebViewActivity.class);
                intent.putExtra("title", button.getText());
                intent.putExtra("extra_data", campaignPopup.getHowButtonUrl());
                activityWhereToShow.startActivity(intent);
            }
        });

        ImageButton closeButton = (ImageButton) v.findViewById(R.id.campaign_dialog_btn_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.setView(v);
        alertDialog.show();

        // The show is recorded right after show(), not on dismissal, so closing the dialog at once
        // still counts; a forced show leaves the stored date alone and so does not restart the
        // interval.
        if (!forceShow) {
            saveDateCampaignIsShowed(activityWhereToShow.getApplicationContext());
        }
    }

    private boolean canShowCampaign(final Context context, Date now) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(CAMPAIGN_MANAGER_PREFERENCES, Context.MODE_PRIVATE);
        // A value of -1 means no show has been recorded for this campaign id, so the first popup
        // may appear at once.
        long dateinms = sharedPreferences.getLong(constructKeyCampaignShowedOnWithCampaignId(), -1);
        if (dateinms == -1) {
            return true;
        }

        Date savedOn = new Date(dateinms);
        Calendar caledrCalendar = Calendar.getInstance();
        caledrCalendar.setTime(savedOn);
        // For example, a popup last shown at 10:00 with a 24-hour interval gives 10:00 the next
        // day; at 09:59 that day the result is false, and at 10:01 it is true. before() is strict,
        // so exactly 10:00 still gives false.
        caledrCalendar.add(Calendar.HOUR, intervalHoursToShowCampaign);
        Date savedOnPlusDate = caledrCalendar.getTime();
        return savedOnPlusDate.before(now);
    }

    private void saveDateCampaignIsShowed(final Context context) {
        // The in-memory field is updated too, so a parcelled copy carries the show time, although
        // canShowCampaign reads only the preference.
        campaignShowedOn = new Date();
        String keyCampaignShowed = constructKeyCampaignShowedOnWithCampaignId();

        SharedPreferences preferences = context.getSharedPreferences(CAMPAIGN_MANAGER_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(keyCampaignShowed, campaignShowedOn.getTime());
        // apply() writes to disk asynchronously, but later reads from the same preferences in this
        // process see the new value at once.
        editor.apply();
    }

    private String constructKeyCampaignShowedOnWithCampaignId() {
        // Campaign 42, for example, gives key_showed_date_42, so each campaign is throttled
        // independently.
        return KEY_POPUP_SHOWED_DATE + "_" + campaignId;
    }
}
