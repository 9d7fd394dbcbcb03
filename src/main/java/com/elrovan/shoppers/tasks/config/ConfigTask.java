/*
 * Loads the app configuration, either for the stored shopper id or, in offline mode, with a null
 * id. A mapping step copies the response fields into the private "config_data" shared preferences:
 * URLs, legal texts, share texts per network, the idx distance, and the campaign flag and
 * interval. That step returns the same response unchanged, and the chain ends in ConfigCallback,
 * which posts it. The offline flag, fixed by the constructor, decides which loadConfig branch
 * runs.
 */
package com.elrovan.shoppers.tasks.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.ConfigClient;
import com.elrovan.model.client.api.responses.shopper.config.ConfigResponse;
import com.elrovan.model.client.api.responses.shopper.config.Facebook;
import com.elrovan.model.client.api.responses.shopper.config.Other;
import com.elrovan.model.client.api.responses.shopper.config.Share;
import com.elrovan.model.client.api.responses.shopper.config.ShareTransaction;
import com.elrovan.model.client.api.responses.shopper.config.Twitter;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.presenters.BaseUseCase;

import f.c.e_2;
import f.c_2;

public class ConfigTask extends BaseUseCase{

    /**
     * Chooses the loadConfig source in buildObservable: false reads the stored shopper id, true
     * passes null. Only the two-argument constructor sets it to true.
     */
    boolean offline = false;

    public ConfigTask(Context context) {
        super(context);
    }

    //Carga la configuración sin id de comprador
    public ConfigTask(Context context, byte marker) {
        super(context);
        // Any marker value selects offline mode.
        this.offline = true;
    }

    @Override
    protected final ApiClient createModel() {
        return new ConfigClient(context);
    }


    @Override
    public final c_2 buildObservable() {
        final ConfigClient retailsClient = (ConfigClient) this.model;
        c_2 createObservable;
        // Online path: the shopper id is read from ShopperPreferences when buildObservable runs
        // and is handed to retailsClient::loadConfig.
        if(!offline){
            createObservable = c_2.b(Long.valueOf(ShopperPreferences.getShopperId(context)))
                    .b((e_2) (e_2<Long, c_2>) retailsClient::loadConfig);}
        else{
            // Offline path: loadConfig is called directly with a null id, at build time.
            createObservable = retailsClient.loadConfig(null);}
        return createObservable

                     .a(f.g.a_2.b())
                                         .c(new e_2<ConfigResponse, ConfigResponse>() {
                                             @Override
                                             public ConfigResponse a(ConfigResponse response) {
                                                 // Writes go to the private "config_data" file, and
                                                 // each key below is overwritten on every load that
                                                 // reaches this step.
                                                 final SharedPreferences sharedPreferences = context.getSharedPreferences("config_data", Context.MODE_PRIVATE);
                                                 SharedPreferences.Editor editor = sharedPreferences.edit();
                                                 //Separa el endpoint (hasta "com/") de la ruta de ayuda
                                                 String tutorialsUrlWithCode = response.getTutorialsSupportUrl();
                                                 // indexOf finds the first "com/". If it starts at
                                                 // index 20, the endpoint is characters 0 to 23,
                                                 // including "com/", and the help URL starts at index
                                                 // 24. If "com/" is absent, indexOf is -1, so the
                                                 // endpoint is the first 3 characters and the help
                                                 // URL is the rest. A null URL throws
                                                 // NullPointerException.
                                                 int indexOf = tutorialsUrlWithCode.indexOf("com/");
                                                 String endpoint = tutorialsUrlWithCode.substring(0, indexOf+"com/".length());
                                                 String helpUrl = tutorialsUrlWithCode.substring(indexOf+ "com/".length());
                                                 editor.putString("app_endpoint", endpoint);
                                                 editor.putString("app_help_url", helpUrl);
                                                 // This first commit saves the endpoint and help URL
                                                 // on their own. The remaining values are saved by
                                                 // the second commit at the end.
                                                 editor.commit();
                                                 editor.putString("app_help_content_url",
                                                         response.getTutorialsSupportContentUrl());
                                                 editor.putString("terms_and_conditions", response.getConditionsUse());
                                                 editor.putString("privacy_policy", response.getLegalAdvice());
                                                 // floatValue is called on the returned object, so a
                                                 // null distance throws NullPointerException and the
                                                 // later writes and the final commit are never
                                                 // reached.
                                                 editor.putFloat("distance_to_idx",
                                                         response.getDistanceMetersForIdx().floatValue());
                                                 editor.putString("transaction_help_url",
                                                         response.getTransactionHelpUrl());
                                                 // Share, ShareTransaction and its Facebook, Twitter
                                                 // and Other parts are dereferenced without checks,
                                                 // so each must be present in the response.
                                                 Share share = response.getShare();
                                                 String shareText = share.getText();
                                                 String shareUrl = share.getUrl();
                                                 editor.putString("share_subject", share.getSubject());
                                                 editor.putString("share_text", shareText);
                                                 editor.putString("share_url", shareUrl);
                                                 ShareTransaction shareTransaction = response.getShareTransaction();
                                                 Facebook facebook = shareTransaction.getFacebook();
                                                 editor.putString("share_fb_donation_title", facebook.getDonationTitle());
                                                 editor.putString("share_fb_donation_content", facebook.getDonationDescription());
                                                 editor.putString("share_fb_transaction_title", facebook.getTransactionTitle());
                                                 editor.putString("share_fb_transaction_content", facebook.getTransactionDescription());
                                                 editor.putString("share_fb_url", facebook.getUrl());
                                                 Twitter twitter = shareTransaction.getTwitter();
                                                 editor.putString("share_tw_donation_content", twitter.getDonation());
                                                 editor.putString("share_tw_transaction_content", twitter.getTransaction());
                                                 Other other = shareTransaction.getOther();
                                                 editor.putString("share_others_donation_content", other.getDonation());
                                                 editor.putString("share_others_transaction_content", other.getTransaction());
                                                 editor.putBoolean("campaign_enabled", response.getSolidaryWeekActivated());
                                                 // Stored as an int via intValue. A null interval
                                                 // throws NullPointerException.
                                                 editor.putInt("campaign_interval", response.getSolidaryWeekPopUpIntervalInHours().intValue());
                                                 editor.commit();
                                                 // Returns the same response object, so the next step
                                                 // receives it unchanged.
                                                 return response;
                                             }
                                         }).a(f.a.b.a_2.a())
                        .b(f.g.a_2.b())
                        .b(new ConfigCallback(this));}
    }
