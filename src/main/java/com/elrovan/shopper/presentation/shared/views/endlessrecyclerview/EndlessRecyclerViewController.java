package com.elrovan.shopper.presentation.shared.views.endlessrecyclerview;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.AbsSavedState;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Endless logic helper class
 */
public final class EndlessRecyclerViewController {
    /** Page size */
    int pageSize;

    /** Flag shows that last page has been reached */
    boolean isLastPage;

    /** Flag shows that we are waiting for new data */
    boolean isLoading;

    /** max pages we can display */
    int maxPages;

    /** current page (the last was loaded) */
    int currentPage;

    /** first visible item in list */
    int firstVisibleItem;

    /** {@link LinearLayoutManager}*/
    LinearLayoutManager layoutManager;

    /** optional - scroll listener */
    RecyclerView.k scrollListener;

    /** callback for pages loading */
    PageLoadListener pageListener;

    public EndlessRecyclerViewController(LinearLayoutManager layoutManager, int pageSize, PageLoadListener pageListener){
        this.layoutManager = layoutManager;
        this.pageSize = pageSize;
        this.pageListener = pageListener;
        // Pages count from 1, so the first onLoadPage request is for page 2.
        currentPage = 1;
    }


    // /////////////////////////////////////////////////////
    // Saved state
    // /////////////////////////////////////////////////////

    /** Class represents view before leaving and restoration after return */
    public static class SavedState extends AbsSavedState {
        public boolean isLastPage;

        public boolean isLoading;

        public int maxPages;

        public int pageSize;

        public int currentPage;

        public int firstVisibleItem;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            // The LinearLayoutManager class loader is used to read the nested super state.
            super(in, LinearLayoutManager.class.getClassLoader());
            // The read order must match writeToParcel exactly: two flag bytes, then maxPages,
            // pageSize, currentPage and firstVisibleItem.
            isLastPage = in.readByte() == 1;
            isLoading = in.readByte() == 1;
            maxPages = in.readInt();
            pageSize = in.readInt();
            currentPage = in.readInt();
            firstVisibleItem = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Each boolean is written as one byte, 1 for true and 0 for false. Reordering these
            // writes breaks restoration of every field after them.
            out.writeByte((byte) (isLastPage ? 1 : 0));
            out.writeByte((byte) (isLoading ? 1 : 0));
            out.writeInt(maxPages);
            out.writeInt(pageSize);
            out.writeInt(currentPage);
            out.writeInt(firstVisibleItem);
        }

        /**
         * Parcelable requires this so the system can rebuild a SavedState from a parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
