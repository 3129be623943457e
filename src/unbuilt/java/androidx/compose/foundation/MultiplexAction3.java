/*
 * Turns a target and a kind code into a zero-argument function with five branches. Four branches
 * hand the target to a static call, while kind 1 makes the target View visible.
 */
package androidx.compose.foundation;

import android.view.View;

import androidx.compose.ui.text.platform.style.ShaderBrushSpan;

import com.chartboost.sdk.impl.ni_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import functions.Function0;

public final class MultiplexAction3 implements Function0 {
    public final int kind;
    public final Object target;

    public MultiplexAction3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MagnifierNode.c((MagnifierNode) this.target);
            case 1:
                ((View) this.target).setVisibility(0);
                return common.Unit.INSTANCE;
            case 2:
                return ServiceProvider.o1((ServicesRegistry) this.target);
            case 3:
                return ShaderBrushSpan.a((ShaderBrushSpan) this.target);
            // Kinds 4 and up, and negative kinds, fall through to here.
            default:
                return ni_2.b((ni_2) this.target);
        }
    }
}
