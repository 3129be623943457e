/*
 * Supplies the raw block list by delegating each call to DtbAdRequestParamsBuilder.a.
 */
package com.amazon.device.ads;

public final class RawBlockListSource implements ApsExternalUserIdPayload.BlockListSource {
    @Override
    public final String getRawBlockList() {
        return DtbAdRequestParamsBuilder.a();
    }
}
