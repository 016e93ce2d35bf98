/*
 * Generated integer resource ids for two view-tree tags; the class cannot be instantiated.
 */
package androidx.lifecycle.viewmodel.savedstate;

public final class R$id {
    public static final int view_tree_saved_state_registry_owner = 2131297157;
    public static final int view_tree_view_model_store_owner = 2131297158;

    private R$id() {
    }
}
