// Stands in for the support library's AbsSavedState, on android.view.AbsSavedState (a null super state is taken
// as the empty one).
package android.support.v4.view;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState extends android.view.AbsSavedState {
    protected AbsSavedState(Parcelable superState) { super(superState != null ? superState : EMPTY_STATE); }

    protected AbsSavedState(Parcel source, ClassLoader loader) { super(source, loader); }
}
