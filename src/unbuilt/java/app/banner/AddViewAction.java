/*
 * Adds a view to the owner's frame layout while it is hidden, then posts a task that brings the
 * owner's weakly tracked view to the front.
 */
package app.banner;

import android.view.View;
import android.widget.FrameLayout;

public final class AddViewAction implements h40.a_2 {

    public final View view;

    public final BannerContainerImpl owner;
    public final FrameLayout.LayoutParams params;

    public AddViewAction(View view, BannerContainerImpl bannerContainerImpl, FrameLayout.LayoutParams layoutParams) {
        this.view = view;
        this.owner = bannerContainerImpl;
        this.params = layoutParams;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        // Set to GONE (8) before adding, so the view stays hidden until something makes it
        // visible.
        view.setVisibility(8);
        BannerContainerImpl bannerContainerImpl = this.owner;
        FrameLayout layout = bannerContainerImpl.frameLayout;
        layout.addView(view, this.params);
        layout.post(new ViewFrontRunnable(bannerContainerImpl, 0));
        return r30.i0_2.a;
    }
}
