/*
 * When invoked, calls remove with the stored key on the owner's activeIndices and returns the unit
 * value.
 */
package app.mediation.levelplay;

import r30.i0_2;

public final class RemoveEntryAction implements h40.a_2 {
    public final LevelPlayBannerMediatorManager owner;
    /**
     * Fixed at construction; the same key is passed on every invocation.
     */
    public final int key;

    public RemoveEntryAction(LevelPlayBannerMediatorManager levelPlayBannerMediatorManager, int i) {
        this.owner = levelPlayBannerMediatorManager;
        this.key = i;
    }

    @Override
    public final Object invoke() {
        this.owner.activeIndices.remove(this.key);
        return i0_2.a;
    }
}
