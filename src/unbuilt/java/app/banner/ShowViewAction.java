/*
 * Makes the owner's layout visible (0 is View.VISIBLE) and only then dispatches
 * VisibilityChanged(true), so listeners hear of it after the change.
 */
package app.banner;

import app.bannerui.BannerEvent;

public final class ShowViewAction implements h40.a_2 {

    public final BannerContainerImpl owner;

    public ShowViewAction(BannerContainerImpl bannerContainerImpl) {
        this.owner = bannerContainerImpl;
    }

    @Override
    public final Object invoke() {
        BannerContainerImpl bannerContainerImpl = this.owner;
        bannerContainerImpl.layout.setVisibility(0);
        bannerContainerImpl.dispatcher.dispatch(new BannerEvent.VisibilityChanged(true));
        return r30.i0_2.a;
    }
}
