/*
 * Carries an expand width and height and formats them as a script object literal whose
 * useCustomClose is always 'false'.
 */
package com.vallania.sdk.base.common.mraid.v2;

import java.util.Locale;

public final class ExpandProperties {

    public int width;
    public int height;

    @Override
    public final String toString() {
        String result = String.format(Locale.US, "{width:%d,height:%d,useCustomClose:'%s'}",
                width, height, false);
        return result;
    }
}
