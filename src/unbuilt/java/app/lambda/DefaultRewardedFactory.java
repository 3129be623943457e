/*
 * Zero-argument function whose result depends on a kind fixed at construction and never changed
 * afterwards.
 */
package app.lambda;

import com.lorrafen.ads.AdNetwork;
import com.lorrafen.ads.controller.rewarded.RewardedImpl;
import com.lorrafen.ads.controller.rewarded.RewardedImpl$a;
import com.inmobi.media.Ll;

import java.util.List;

import s40.g0_2;

public final class DefaultRewardedFactory implements h40.a_2 {
    public final int kind;

    public DefaultRewardedFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kind 0 builds a new RewardedImpl$a from g0_2.a_2.b on every call; every other kind
        // returns Ll.a().
        switch (this.kind) {
            case 0:
                List<AdNetwork> list = RewardedImpl.r;
                return new RewardedImpl$a(g0_2.a_2.b);
            default:
                return Ll.a();
        }
    }
}
