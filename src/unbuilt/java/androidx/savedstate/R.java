package androidx.savedstate;

public final class R {
    private R() {
    }

    public static final class id_2 {
        public static int view_tree_saved_state_registry_owner = 2131363426;

        private id_2() {
        }
    }
}
