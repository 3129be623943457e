/*
 * Controller lifecycle callbacks; onAttached and onLoaded carry an AdError2, while onShown and
 * onFailed carry only the controller.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.util.AdError2;

public interface ControllerListener {

    void onAttached(RenderViewController controller, AdError2 error);

    void onLoaded(AdController adController, AdError2 error);

    void onShown(RenderViewController controller);

    void onFailed(AdController adController);
}
