/*
 * One stored object, used as a Context when get() asks w_2.a for a value, and as a
 * RewardedViewModel whose closeButtonClicked runs when the close button is pressed.
 */
package app.bridge;

import com.vallania.sdk.video.exo.w_2;
import com.vallania.sdk.video.guava.k0_2;

import net.pubnative.lite.sdk.rewarded.viewModel.RewardedViewModel;
import net.pubnative.lite.sdk.views.CloseableContainer;

public final class RewardedCloseSupplier implements k0_2, CloseableContainer.OnCloseListener {
    public final Object context;
    public RewardedCloseSupplier(Object o) { context = o; }
    @Override public Object get() { return w_2.a((android.content.Context) context); }
    @Override public void onClose() { ((RewardedViewModel) context).closeButtonClicked(); }
}
