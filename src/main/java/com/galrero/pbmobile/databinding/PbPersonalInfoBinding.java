/*
 * Wraps the root of an inflated pb_personal_info once its tag matches; the layout binds no
 * variables, so the binding holds only that root.
 */
package com.galrero.pbmobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of layout pb_personal_info, which binds no fields.
 */
public class PbPersonalInfoBinding extends ViewDataBinding {

    PbPersonalInfoBinding(View root) {
        super(root);
    }

    /**
     * Binds the root of an inflated pb_personal_info; a view with another tag is refused.
     */
    public static PbPersonalInfoBinding a(View view, DataBindingComponent bindingComponent) {
        // This root's own tag, layout/pb_personal_info_0, is the one the other personal-info
        // binding refuses when handed this view.
        if (!"layout/pb_personal_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PbPersonalInfoBinding(view);
    }
}
