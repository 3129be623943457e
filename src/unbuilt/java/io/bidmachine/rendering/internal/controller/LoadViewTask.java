/*
 * Creates a ViewLoader for a view controller, attaches the controller's ViewListener, starts
 * loading and stores the loader as the controller's loadedView. Each controller gets at most one
 * loader.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.RenderingUtils;
import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.internal.view.ViewLoader;
import io.bidmachine.rendering.model.ViewModel;

public final class LoadViewTask implements FailureListener {
    public final ViewController controller;
    public final ViewModel model;

    public LoadViewTask(ViewController viewController, ViewModel viewModel) {
        this.controller = viewController;
        this.model = viewModel;
    }

    @Override
    public final void execute() {
        ViewController viewController = this.controller;
        // A controller that already has a loadedView is left unchanged, so running the task twice
        // does not create a second loader.
        if (viewController.loadedView != null) {
            return;
        }
        ViewLoader viewLoader = new ViewLoader(viewController.context, this.model);
        viewLoader.setListener(viewController.new ViewListener());
        Object[] args = new Object[0];
        RenderingUtils.log(viewLoader.tag, "load", false, args);
        viewLoader.content.load();
        // loadedView is set only after load() returns. If load throws, the field stays null and a
        // later run tries again with a new loader.
        viewController.loadedView = viewLoader;
    }
}
