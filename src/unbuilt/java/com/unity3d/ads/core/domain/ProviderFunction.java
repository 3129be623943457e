/*
 * Dispatches invoke() over three kinds. Kind 0 forwards the target to
 * HandleInvocationsFromAdViewer.a0. Kind 1 treats the target as a Context and builds a
 * FairFaxRepository. Any other kind forwards the target to w0.b.
 */
package com.unity3d.ads.core.domain;

import android.content.Context;

import com.chartboost.sdk.impl.w0;
import com.lorrafen.analytics.fairfax.data.storage.db.FairFaxDatabase;

import converter.FairFaxConverter;

import h40.a_2;

import repository.FairFaxRepository;

public final class ProviderFunction implements a_2 {
    // Selects which of the wrapped calls invoke() performs.
    public final int kind;
    public final Object target;

    public ProviderFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HandleInvocationsFromAdViewer.a0((HandleInvocationsFromAdViewer) this.target);
            case 1:
                // Builds a new repository and converter on every call. It wires in the DAO from
                // whatever database instance FairFaxDatabase.Companion.getInstance returns for
                // this Context.
                return new FairFaxRepository(FairFaxDatabase.Companion.getInstance((Context) this.target).dao(), new FairFaxConverter());
            default:
                return w0.b((w0) this.target);
        }
    }
}
