/*
 * Stores one object used two ways: util.m events go to b0_2.f with it as a t1_2, and a
 * close-button press calls closeButtonClicked on it as an InterstitialViewModel.
 */
package app.bridge;

import com.smaato.sdk.ng.interstitial.viewModel.InterstitialViewModel;
import com.smaato.sdk.ng.views.CloseableContainer;
import com.vallania.sdk.video.exo.b0_2;
import com.vallania.sdk.video.exo.t1_2;
import com.vallania.sdk.video.exo.util.m;
import com.vallania.sdk.video.exo.x1_2;

public final class InterstitialCloseForwarder implements m, CloseableContainer.OnCloseListener {

    public final Object viewModel;

    public InterstitialCloseForwarder(Object obj) {
        this.viewModel = obj;
    }

    @Override
    public final void a(Object obj) {
        // Throws ClassCastException if the event argument is not an x1_2.
        b0_2.f((t1_2) this.viewModel, (x1_2) obj);
    }

    @Override
    public final void onClose() {
        ((InterstitialViewModel) this.viewModel).closeButtonClicked();
    }
}
