/*
 * Holds two objects whose meaning depends on which interface method runs. For a(), they are a
 * coroutine context and a source that is streamed to an emitter. For invoke(), they are an event
 * time and metadata, passed with each listener to DefaultAnalyticsCollector.E.
 */
package androidx.lifecycle.viewmodel.compose;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import k40.b_2;

import s40.b1_2;
import s40.l0;
import s40.p1;
import s40.r2_2;

import t20.i;

import w30.h;

public final class d implements b_2, ListenerSet.Event, i {
    public final Object scope;
    public final Object block;

    public d(Object scope, Object block) {
        this.scope = scope;
        this.block = block;
    }

    @Override
    public void a(f30.d.a_2 emitter) {
        h context = (h) this.scope;
        v40.i source = (v40.i) this.block;
        // Launches a job on p1.b in ATOMIC start mode, with the given context added to b1_2.b,
        // running z40.h over the source and emitter.
        r2_2 job = s40.h.b(p1.b, b1_2.b.plus(context), l0.ATOMIC, new z40.h(source, emitter, null));
        z40.d disposable = new z40.d(job);
        // The job is wrapped in z40.d and then in y20.a_2 before y20.c_2.h attaches it to the
        // emitter.
        y20.c_2.h(emitter, new y20.a_2(disposable));
    }

    @Override  // androidx/media3/common/util/ListenerSet$Event
    public void invoke(Object listener) {
        DefaultAnalyticsCollector.E(((AnalyticsListener.EventTime) this.scope), ((Metadata) this.block), (AnalyticsListener) listener);
    }
}
