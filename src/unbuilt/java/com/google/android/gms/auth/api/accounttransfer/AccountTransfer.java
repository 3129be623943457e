package com.google.android.gms.auth.api.accounttransfer;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzao;

import rs.a_2;

public final class AccountTransfer {
    /**
     * No instances are made; only the static block does work.
     */
    private AccountTransfer() {
    }

    // Builds the account transfer API objects; none of them are kept.
    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        a_2 clientBuilder = new a_2();
        // The key and builder created above are passed into this Api.
        new Api("AccountTransfer.ACCOUNT_TRANSFER_API", clientBuilder, clientKey);
        new zzao();
        new zzao();
    }
}
