/*
 * Removes the given view from the owner's layout when invoked, then returns r30.i0_2.a as its
 * result.
 */
package app.banner;

import android.view.View;

public final class RemoveViewAction implements h40.a_2 {

    public final View view;
    public final BannerContainerImpl owner;

    public RemoveViewAction(BannerContainerImpl bannerContainerImpl, View view) {
        this.owner = bannerContainerImpl;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        this.owner.layout.removeView(view);
        return r30.i0_2.a;
    }
}
