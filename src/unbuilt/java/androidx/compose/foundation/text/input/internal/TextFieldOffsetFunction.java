/*
 * One-argument function keyed by index. Index 0 passes an Offset to
 * TextFieldDecoratorModifierNode.g together with the target node. Any other index passes a vb_2
 * target and a Payload argument to yb_2.a. The target and argument must match the branch's types.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.geometry.Offset;

import com.chartboost.sdk.impl.vb_2;
import com.chartboost.sdk.impl.yb_2;

import functions.OneArgFunction;

import payloads.Payload;

public final class TextFieldOffsetFunction implements OneArgFunction {

    public final int index;

    public final Object target;

    public TextFieldOffsetFunction(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return TextFieldDecoratorModifierNode.g((TextFieldDecoratorModifierNode) this.target, (Offset) obj);
            default:
                return yb_2.a((vb_2) this.target, (Payload) obj);
        }
    }
}
