/*
 * Listener type accepted by RenderViewController.setListener. onEnter, onExit, onShow and onHide
 * each pair AnimationParams with a ResumeInvoker. onLoad carries the asked ViewSize and a
 * ContentModel, onState an AdState and onEvent an EventModel, and the rest take no arguments.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.event.ResumeInvoker;
import io.bidmachine.rendering.model.AdState;
import io.bidmachine.rendering.model.ContentModel;
import io.bidmachine.rendering.model.EventModel;
import io.bidmachine.rendering.model.animation.AnimationParams;
import io.bidmachine.util.ViewSize;

public interface ViewEventListener {

    void onEnter(AnimationParams animation, ResumeInvoker event);

    void onEvent(EventModel model);

    void onExit(AnimationParams animation, ResumeInvoker event);

    void onHide(AnimationParams animation, ResumeInvoker event);

    void onLoad(ViewSize askViewSize, ContentModel model);

    void onPause();

    void onReset();

    void onResume();

    void onShow(AnimationParams animation, ResumeInvoker event);

    void onState(AdState state);

    void onStop();
}
