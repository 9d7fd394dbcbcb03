/*
 * Loads a mixed list of recommendations for the stored shopper and posts it to the secondary
 * shared cache. buildObservable calls a cached recommendations API with the shopper's residence,
 * and also with a target location when one was given at construction. RecommendationsMapper passes
 * the response to parseRecommendations, which builds CustomerBase items from the supported result
 * types and moves the first retail to the front, and RecommendationsPublisher then posts the
 * result.
 */
package com.elrovan.recommendations.home;

import android.content.Context;

import com.app.res.R;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.recommendations.RecommendationsApi;
import com.elrovan.model.client.api_jones.recommendations.RecommendationsClient;
import com.elrovan.model.client.api_jones.recommendations.responses.home.RecommendationsMixedResponse;
import com.elrovan.model.client.api_jones.recommendations.responses.retails.Result;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.presenters.BaseUseCase;
import com.elrovan.collectives.recommendations.mapping.CollectiveMapper;
import com.elrovan.recommendations.mapping.RecommendationOnlMapper;
import com.elrovan.presenters.recommendations.mapping.RecommendationResultMapper;
import com.google.a.f_2;

import f.c_2;
import f.c.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendationsRequest extends BaseUseCase {

    /**
     * Without a location argument, location stays null and buildObservable queries by residence
     * only.
     */
    public RecommendationsRequest(Context context)
    {
        super(context);
    }

    public RecommendationsRequest(Context context, Location location1)
    {
        super(context);
        location = location1;
    }

    @Override
    public final c_2 buildObservable()
    {
        final RecommendationsRequest request = this;
        // The shopper is read once, when buildObservable runs; the API call itself is made inside
        // the lambda below, using that shopper.
        Shopper shopper = ShopperPreferences.getShopper(context);
        c_2<Shopper> observable = c_2.b(shopper);
        c_2<RecommendationsMixedResponse> jsonContent = observable.b(current -> {
            RecommendationsClient client = (RecommendationsClient)request.model;
            c_2<RecommendationsMixedResponse> recommendationsMixed;
            // Both branches use a cached API whose cache time and page size come from integer
            // resources, and both request page 1; the second branch also sends the target's
            // country and four level ids. The shopper's residence must not be null, because its
            // getters are called directly.
            if(request.location == null)
            {
                long id = current.getId();
                Location residence = current.getResidence();
                String token = ShopperPreferences.getAuthToken(client.context);
                recommendationsMixed = ApiFactory.createCached(client.context, RecommendationsApi.class,
                        "https://search.store.example/search/v1/shoppers/",
                        client.context.getResources().getInteger(R.integer.cache_seconds_reccomendations))
                        .getRecommendationsMixed(token, id, residence.getCountryId(), residence.getLocationLevel2Id(),
                        residence.getLocationLevel3Id(), residence.getLocationLevel4Id(),
                        residence.getLocationLevel5Id(),
                        client.context.getResources().getInteger(R.integer.page_size_in_recommendation_mix), 1);
            } else
            {
                long id = current.getId();
                Location residence = current.getResidence();
                Location target = request.location;
                String token = ShopperPreferences.getAuthToken(client.context);
                recommendationsMixed = ApiFactory.createCached(client.context, RecommendationsApi.class,
                        "https://search.store.example/search/v1/shoppers/",
                        client.context.getResources().getInteger(R.integer.cache_seconds_reccomendations))
                        .getRecommendationsMixed(token, id, residence.getCountryId(), residence.getLocationLevel2Id(),
                        residence.getLocationLevel3Id(), residence.getLocationLevel4Id(),
                        residence.getLocationLevel5Id(), target.getCountryId(), target.getLocationLevel2Id(),
                        target.getLocationLevel3Id(), target.getLocationLevel4Id(), target.getLocationLevel5Id(),
                        client.context.getResources().getInteger(R.integer.page_size_in_recommendation_mix), 1);
            }
            return recommendationsMixed;
        });
        c_2<CustomerBase.Data> mapper =  jsonContent.c(new RecommendationsMapper(this));
        c_2<CustomerBase.Data> executed = mapper.a(f.a.b.a_2.a());
        c_2<CustomerBase.Data> obsFinal = executed.b(f.g.a_2.b());
        b_2 publisher = new RecommendationsPublisher(this);
        return obsFinal.b(publisher);
    }

    /**
     * Builds a CustomerBase.Data from the response results. Each result is turned into a string by
     * f_2.a, parsed as a JSONObject and converted according to its type field. A JSONException
     * anywhere returns an empty Data instead of a partial list.
     */
    static CustomerBase.Data parseRecommendations(RecommendationsMixedResponse response)
    {
		List list;	
		try
		{
			list = new ArrayList<CustomerBase>();
			Iterator iterator =	response.getResults().iterator() ;
			for (; iterator.hasNext();){
				Object result = iterator.next();
	            f_2 gson = new f_2();
	            String s = gson.a(result);
		        JSONObject json = new JSONObject(s);
	            // A result without a type makes getString throw JSONException, which discards the
	            // whole list and yields an empty Data.
	            s = json.getString("type");
	            if(s == null)
	                continue;
	            // Only retail, collective, onl and socialProject results are kept, each re-read
	            // from the JSON text into its own Result class before its mapper turns it into a
	            // CustomerBase; any other type is skipped.
	            if(s.equals("retail"))
	            {
	                s = json.toString();
	                list.add(RecommendationResultMapper.toRetail(gson.a(s, com.elrovan.model.client.api_jones.recommendations.responses.retails.Result.class)));
	                continue;
	            }
	            if(s.equals("collective"))
	            {
	                list.add(CollectiveMapper.toCollective(gson.a(json.toString(), com.elrovan.model.client.api_jones.recommendations.responses.collectives.Result.class)));
	                continue;
	            }
	            if(s.equals("onl") || s.equals("socialProject"))
	            {
	                list.add(RecommendationOnlMapper.toOnl(gson.a(json.toString(), com.elrovan.model.client.api_jones.recommendations.responses.onls.Result.class)));
	                continue;
	            }
	            
			}

		// Move the first retail to the front of the list
		int index = -1;
        boolean shouldSwap = false;
        Iterator items =   list.iterator();
        for (; items.hasNext();){
            CustomerBase item = (CustomerBase)items.next();
            // index counts the positions visited, so it stops on the first Retail. Example: for
            // [collective, onl, retail] it stops at 2, and the swap gives [retail, onl,
            // collective]; a list that is empty or has no Retail is left unchanged.
            index++;
            if(item instanceof Retail)
            {
                shouldSwap = true;
                break;
            }
        }

        // If the first item is already a Retail, index is 0 and the swap changes nothing.
        if(shouldSwap)
            Collections.swap(list, 0, index);
        return new CustomerBase.Data(list);
		}
		catch (JSONException s1)
		{
			  return new CustomerBase.Data();
		}
    }


    @Override
    protected final ApiClient createModel()
    {
        return new RecommendationsClient(context);
    }

    /**
     * Target location set by the two-argument constructor; null selects the residence-only
     * request.
     */
    private Location location;

}
