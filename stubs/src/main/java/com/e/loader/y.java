// Stands in for Picasso 2.5.x RequestCreator (shortened names): keeps its fields and replays them onto a real RequestCreator.
package com.e.loader;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.util.List;

public class y {
    public final u a;
    public final x.a_2 b;
    /** fit (deferred until the target has a size) */
    public boolean c;
    /** setPlaceholder */
    public boolean d = true;
    /** placeholderResId */
    public int e;
    /** memoryPolicy bits */
    public int f;
    /** networkPolicy bits */
    public int g;
    /** placeholderDrawable */
    public Drawable h;
    /** tag */
    public Object i;

    y(u loader, Uri uri) {
        a = loader;
        b = new x.a_2(uri);
    }

    /** transform */
    public y a(Transformation transformation) {
        // No null check here, unlike Picasso, which rejects a null transformation at once; here it
        // fails only when replayed onto the real creator.
        b.transformations.add(transformation);
        return this;
    }

    /** into; callback may be null */
    public void a(ImageView target, Callback callback) {
        RequestCreator creator = replay(a.f, b.uri, b.transformations, b.f, b.g, f, g, i);
        if (c) {
            creator.fit();
        }
        if (!d) {
            creator.noPlaceholder();
        } else if (e != 0) {
            creator.placeholder(e);
        } else if (h != null) {
            creator.placeholder(h);
        }
        creator.into(target, callback);
    }

    /** createRequest */
    public x a(long started) {
        return new x(b, started);
    }

    static RequestCreator replay(Picasso picasso, Uri uri, List<Transformation> transformations,
            boolean centerCrop, boolean centerInside, int memoryPolicy, int networkPolicy, Object tag) {
        RequestCreator creator = picasso.load(uri);
        if (centerCrop) {
            creator.centerCrop();
        }
        if (centerInside) {
            creator.centerInside();
        }
        if (!transformations.isEmpty()) {
            creator.transform(transformations);
        }
        for (MemoryPolicy policy : MemoryPolicy.values()) {
            if ((memoryPolicy & (1 << policy.ordinal())) != 0) {
                creator.memoryPolicy(policy);
            }
        }
        for (NetworkPolicy policy : NetworkPolicy.values()) {
            if ((networkPolicy & (1 << policy.ordinal())) != 0) {
                creator.networkPolicy(policy);
            }
        }
        if (tag != null) {
            creator.tag(tag);
        }
        return creator;
    }
}
