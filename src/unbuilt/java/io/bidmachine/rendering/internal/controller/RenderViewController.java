/*
 * Operations a caller drives on a rendered ad view: attaching into containers, show, hide, play,
 * pause, resume, mute and visibility toggles, close and destroy, plus a ViewEventListener hook.
 */
package io.bidmachine.rendering.internal.controller;

import android.view.ViewGroup;

import io.bidmachine.rendering.internal.AdPresenter;

public interface RenderViewController {

    void attachTo(ViewGroup adContainer, ViewGroup viewGroup);

    void close();

    void destroy();

    AdPresenter getPresenter();

    void hide();

    boolean isReady();

    void pause();

    void play();

    void resume();

    void setListener(ViewEventListener listener);

    void setMuted(boolean muted);

    void setVisible(boolean visible);

    void show();
}
