/*
 * Produces a value chosen by kind. Most cases read a field or call a static accessor on the
 * target, while kind 3 builds the consent screen's view binding by hand. For that case it inflates
 * the layout without a parent and resolves each required child by id. It then either returns a
 * binding made from those children or throws NullPointerException naming the first id that was not
 * found.
 */
package app.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import app.bannerui.BannerSource;
import app.consent.databinding.ConsentContentBinding;
import app.consent.databinding.EbConsentActivityBinding;

import com.lorrafen.consent2.ui.consent.ConsentActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.C;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ViewBindingInvoker implements h40.a_2 {
    public final int kind;
    public final Object target;

    public ViewBindingInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Reads the second component of a Ready source; a source that is not Ready throws
                // ClassCastException.
                return ((BannerSource.Ready) ((BannerSource) target)).second;
            case 1:
                return C.a((C) target);
            case 2:
                return ServiceProvider.h0((ServicesRegistry) target);
            case 3:
                ConsentActivity consentActivity = (ConsentActivity) target;
                int classInit = ConsentActivity.classInit;
                // Inflated with a null root and attach set to false, so the view has no parent and
                // becomes the binding's ConstraintLayout root.
                View root = consentActivity.getLayoutInflater().inflate(com.lorrafen.art.puzzle.R.layout.eb_consent_activity, null, false);
                // missingId always holds the id being looked up next, so the shared throw below
                // names whichever view was absent: with no appSplash it names appSplash, and with
                // no content it names content.
                int missingId = com.lorrafen.art.puzzle.R.id.appSplash;
                ImageView appSplash = (ImageView) ViewBindings.findChildViewById(root, com.lorrafen.art.puzzle.R.id.appSplash);
                if (appSplash != null) {
                    missingId = com.lorrafen.art.puzzle.R.id.content;
                    View content = ViewBindings.findChildViewById(root, com.lorrafen.art.puzzle.R.id.content);
                    if (content != null) {
                        int containerId = com.lorrafen.art.puzzle.R.id.fragmentContainer;
                        // fragmentContainer is searched inside content rather than root, and its
                        // absence is reported using content's resources.
                        if (((FragmentContainerView) ViewBindings.findChildViewById(content, com.lorrafen.art.puzzle.R.id.fragmentContainer)) != null) {
                            ConsentContentBinding contentBinding = new ConsentContentBinding(content);
                            int easySplashId = com.lorrafen.art.puzzle.R.id.easySplash;
                            ImageView easySplash = (ImageView) ViewBindings.findChildViewById(root, com.lorrafen.art.puzzle.R.id.easySplash);
                            if (easySplash != null) {
                                return new EbConsentActivityBinding((ConstraintLayout) root, appSplash, contentBinding, easySplash);
                            }
                            // Falls through to the throw below with easySplash named as the
                            // missing view.
                            missingId = easySplashId;
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(containerId)));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            default:
                return com.chartboost.sdk.impl.l0.g((com.chartboost.sdk.impl.l0) target);
        }
    }
}
