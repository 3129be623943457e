/*
 * Acts as an ID3 frame predicate, passing each frame's major version and four ID bytes unchanged
 * to Mp3Extractor.b. It also carries a Compose layout helper.
 */
package androidx.media3.extractor.mp3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import functions.TwoArgFunction;

public final class b_2 implements Id3Decoder.FramePredicate {
    /**
     * Sets the measure policy through composer and then the density through densityComposer. It
     * returns the layout-direction setter without applying it, so the caller still has to apply
     * it.
     */
    public static TwoArgFunction a(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer densityComposer, Density density) {
        Updater.set_impl_2(composer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(densityComposer, density, companion.getSetDensity());
        return companion.getSetLayoutDirection();
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return Mp3Extractor.b(majorVersion, id0, id1, id2, id3);
    }
}
