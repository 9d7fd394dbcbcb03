// Stands in for Picasso 2.5.x Picasso under its readable name: the type whose LoadedFrom ImageRequestHandler uses.
package com.e.loader;

public class ImageLoader {

    /** Where a loaded image came from. */
    public enum LoadedFrom {
        MEMORY, DISK, NETWORK
    }
}
