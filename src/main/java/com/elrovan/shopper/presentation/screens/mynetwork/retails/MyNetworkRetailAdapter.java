/*
 * Gives each distinct card background colour its own view type, so every holder is styled once
 * when it is created. getItemViewType parses an item's background colour, gives a colour seen for
 * the first time the next type number and stores that item's font colour under the type.
 * onCreateViewHolder finds the colour owning the requested type, reuses or builds a shadow bitmap
 * tinted with it in the bitmap cache, and applies that bitmap and the font colour to the new
 * holder. RecyclerView asks for an item's type before creating a holder for it, so the maps are
 * filled in time.
 */
package com.elrovan.shopper.presentation.screens.mynetwork.retails;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.elrovan.common.utils.AppUtils;
import com.elrovan.common.utils.BitmapMemoryCache;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.cards.contract.factory.RetailCardFactory;
import com.elrovan.shopper.presentation.retail.list2.RetailItemViewHolder;
import com.elrovan.shopper.presentation.shared.adapters.RetailListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MyNetworkRetailAdapter extends RetailListAdapter<RetailItemViewHolder> {

    /**
     * HashMap with colours, scanned on creating holder
     */
    private HashMap<Integer, Integer> colorIndexes = new HashMap<>();

    /**
     * HashMap with font colours, scanned on creating holder
     */
    private HashMap<Integer, Integer> fontColors = new HashMap<>();

    private BitmapMemoryCache cache;

    public MyNetworkRetailAdapter(final List items,
                                  final RetailCardFactory factory) {
        // use parent implementation
        super(items, factory);
        // init local collections
        colorIndexes = new HashMap<>();
        fontColors = new HashMap<>();
        cache = BitmapMemoryCache.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // use parent's factory to create view holder
        RetailItemViewHolder holder = (RetailItemViewHolder) holderFactory.createViewHolder(parent, viewType);
        // Reverse lookup from type to colour; if no colour owns the type, as with type 0 from an
        // unparsable colour before any colour parsed, the holder is returned unstyled.
        for (Map.Entry<Integer, Integer> pairs : colorIndexes.entrySet()) {
            if (pairs.getValue().equals(viewType)) {
                String fillColor = String.valueOf(pairs.getKey());
                // extract bitmap
                Bitmap newBitmap = cache.get(fillColor);

                // init new bitmap if there are no such bitmap
                if (newBitmap == null) {
                    Bitmap sketch = BitmapFactory.decodeResource(parent.getContext().getResources(), R.drawable.card_colour_shadow);
                    String colour = pairs.getKey().toString();
                    Integer color = Integer.parseInt(colour);
                    newBitmap = Bitmap.createBitmap(sketch, 0, 0, sketch.getWidth() - 1, sketch.getHeight() - 1);

                    // tint the shadow with the card colour
                    Canvas c = new Canvas(newBitmap);
                    Paint p = new Paint();
                    // LightingColorFilter scales each RGB channel of the shadow by the matching
                    // channel of the colour, so 0x80 in a channel roughly halves it, then adds 1
                    // to blue; drawing the bitmap onto itself tints it in place.
                    ColorFilter cf = new LightingColorFilter(color, 1);
                    p.setColorFilter(cf);
                    c.drawBitmap(newBitmap, 0, 0, p);

                    cache.put(fillColor, newBitmap);
                }
                // May be null when the font colour did not parse, and then the text colours are
                // left unchanged.
                Integer fontColor = fontColors.get(viewType);

                if (fontColor != null) {
                    holder.nameView.setTextColor(fontColor);
                    holder.locationView.setTextColor(fontColor);
                    holder.retailTypeView.setTextColor(fontColor);
                }

                holder.cardView.setImageBitmap(newBitmap);
                // Each colour gets its own type number, so at most one entry can match.
                break;
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;

        Retail res = retailers.get(position);
        Integer ve = AppUtils.parseColor(res.getCardBkgColor());
        if (ve != null) {
            if (!colorIndexes.containsKey(ve)) {
                // The next type is the map size, so types follow first-seen order: background
                // colours red, blue, red give types 0, 1, 0; the font colour is kept only from the
                // first item of each colour.
                type = colorIndexes.size();
                colorIndexes.put(ve, type);

                Integer fontCol = AppUtils.parseColor(res.getCardFontColor());
                fontColors.put(type, fontCol);
            } else {
                type = colorIndexes.get(ve);
            }
        }
        return type;
    }
}
