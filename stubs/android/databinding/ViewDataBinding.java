/*
 * Stand-in for ViewDataBinding of Android's data-binding runtime, which Maven Central doesn't
 * serve. It only holds the root view that a generated binding is made over.
 */
package android.databinding;

import android.view.View;

/**
 * Keeps only the root view given at construction, whereas the library's ViewDataBinding also
 * schedules and executes pending bindings.
 */
public abstract class ViewDataBinding {

    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
