package androidx.compose.foundation;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;

import java.util.ArrayList;

public final class DpInspectorHelpers {
    /**
     * Stores the value, boxed as a Dp, under name in properties. It then returns the property
     * sequence of inspectorInfo rather than the one passed in.
     */
    public static ValueElementSequence addDpInspectorProperty(float value, ValueElementSequence properties, String name, InspectorInfo inspectorInfo) {
        properties.set(name, Dp.box_impl(value));
        ValueElementSequence properties2 = inspectorInfo.getProperties();
        return properties2;
    }

    /**
     * Appends the list's toString output, so "x" and a list of 1 and 2 give "x[1, 2]".
     */
    public static String appendListToString(String receiver, ArrayList list) {
        return new StringBuilder(receiver).append(list).toString();
    }
}
