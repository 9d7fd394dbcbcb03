// Stands in for ShowcaseView 5.x OnShowcaseEventListener (shortened names; the touch event parameter is dropped).
package com.d.a.a;

public interface f_2 {
    /** onShowcaseViewHide */
    void F();

    /** onShowcaseViewDidHide */
    void a(k showcaseView);

    /** onShowcaseViewShow */
    void G();

    /** onShowcaseViewTouchBlocked */
    void H();
}
