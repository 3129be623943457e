/*
 * Combines a target captured at construction with a per-call argument, choosing the operation by
 * index. Index 0 applies a KeyCommand to a text field decorator node. Index 1 passes a Locale
 * target and a SupportSQLiteDatabase to AutoClosingSupportSQLiteDatabase.e. Index 2 joins a
 * WebView with a DisposableEffectScope through a_2.a. Any other index notifies a WebBridge and
 * returns Unit.
 */
package androidx.compose.foundation.text.input.internal;

import android.webkit.WebView;

import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.a_2;

import java.util.Locale;

import bridge.Bridge;

import core.Unit;

import functions.OneArgFunction;

import webbridge.WebBridge;

public final class MultiFunctionSwitch implements OneArgFunction {

    public final int index;

    public final Object target;

    public MultiFunctionSwitch(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return TextFieldDecoratorModifierNode.A((TextFieldDecoratorModifierNode) this.target, (KeyCommand) obj);
            case 1:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.e((Locale) this.target,
                        (SupportSQLiteDatabase) obj);
            case 2:
                return a_2.a((WebView) this.target, (DisposableEffectScope) obj);
            default:
                {
                    // The received string itself is not used; it only triggers the bridge.
                    Bridge bridge = (WebBridge) this.target;
                    // The cast still runs, so a non-String argument throws ClassCastException
                    // after the bridge cast but before notifyChanged is called; null passes.
                    String value = (String) obj;
                    bridge.notifyChanged();
                    return Unit.INSTANCE;
                }
        }
    }
}
