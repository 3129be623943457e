/*
 * Supplies the external user id list by delegating each get call to
 * AdRegistration.getApsExternalUserIdList, with nothing cached here.
 */
package com.amazon.device.ads;

import java.util.List;

public final class ApsExternalIdsSource implements ApsExternalUserIdPayload.ExternalIdsSource {
    @Override
    public final List get() {
        return AdRegistration.getApsExternalUserIdList();
    }
}
