package androidx.compose.runtime

import androidx.collection.MutableObjectList
import androidx.collection.ObjectList
import androidx.collection.ScatterMap
import androidx.collection.emptyScatterMap
import androidx.collection.mutableScatterMapOf
import androidx.compose.runtime.collection.sortedBy
import androidx.compose.runtime.internal.StabilityInferred

/**
 * A movable group extracted from a composition.
 */
@InternalComposeApi
@StabilityInferred(parameters = 0)
class MovableContentState(
    internal val slotTable: SlotTable
) {

    /**
     * Extracts every referenced movable group in one writer pass and returns each one under its
     * reference. Returns an empty map when no reference's anchor belongs to this table.
     */
    internal fun extractNestedStates(
        applier: Applier<*>,
        referenceList: ObjectList<MovableContentStateReference>
    ): ScatterMap<MovableContentStateReference, MovableContentState> {
        // True when some reference points at an anchor this slot table does not own.
        fun discardedByParent() =
            referenceList.any { !slotTable.ownsAnchor(it.anchor) }

        // A filtered copy is built only when some anchor is foreign; otherwise referenceList is
        // used as is.
        fun filterAnchors(): ObjectList<MovableContentStateReference> {
            val owned = MutableObjectList<MovableContentStateReference>()
            referenceList.forEach { if (slotTable.ownsAnchor(it.anchor)) owned.add(it) }
            return owned
        }

        // Only extract references whose anchors belong to this slot table.
        val filter = if (discardedByParent()) filterAnchors() else referenceList
        // Sorting by anchor index lets the writer move forward only, opening and closing parents
        // in table order.
        val anchors = filter.sortedBy { slotTable.anchorIndex(it.anchor) }

        if (anchors.isEmpty()) {
            return emptyScatterMap()
        }
        val result = mutableScatterMapOf<MovableContentStateReference, MovableContentState>()

        val writer = slotTable.openWriter()

        try {
            // Ends groups until the current parent contains location. The root (parent < 0) is
            // never closed here.
            fun SlotWriter.closeToGroupContaining(location: Int) {
                while (parent >= 0 && currentGroupEnd <= location) {
                    skipToGroupEnd()
                    endGroup()
                }
            }

            fun SlotWriter.openParent(location: Int) {
                closeToGroupContaining(location)
                // Note: at this point we are looking for the parent not the slot itself.
                while (currentGroup != location && !isGroupEnd) {
                    // location < nextGroup means location lies inside the current group, so enter
                    // it; otherwise skip the whole group.
                    if (location < nextGroup) {
                        startGroup()
                    } else {
                        skipGroup()
                    }
                }
                // Reaching a group end without meeting location means the groups are not nested as
                // expected.
                if (currentGroup != location) {
                    composeImmediateRuntimeError("Unexpected slot table structure")
                }
                startGroup()
            }

            anchors.forEach { anchor ->
                val anchorIndex = writer.anchorIndex(anchor.anchor)
                val startParent = writer.parent(anchorIndex)

                // Close groups that end before the anchor's parent
                writer.closeToGroupContaining(startParent)
                // Move inside the anchor's parent
                writer.openParent(startParent)
                // Move to the anchored group
                writer.advanceBy(anchorIndex - writer.currentGroup)
                // Do the extraction
                val subState = extractMovableContentAtCurrent(anchor.composition, anchor, writer, applier)
                result[anchor] = subState
            }

            // Int.MAX_VALUE lies past every group, so this closes every group still open.
            writer.closeToGroupContaining(Int.MAX_VALUE)
        } catch (e: Throwable) {
            // On failure the writer closes with false before rethrowing; only a full pass reaches
            // close(true).
            writer.close(false)
            throw e
        }
        writer.close(true)

        return result
    }
}
