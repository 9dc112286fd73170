/*
 * Wraps the root view of one inflated layout after checking its tag; the layout has no variables,
 * so the binding holds nothing beyond that root.
 */
package com.galrero.pbmobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of layout pb_activity_my_eligibility, which binds no fields.
 */
public class PbActivityMyEligibilityBinding extends ViewDataBinding {

    PbActivityMyEligibilityBinding(View root) {
        super(root);
    }

    /**
     * Binds the root of an inflated pb_activity_my_eligibility; a view with another tag is refused.
     */
    public static PbActivityMyEligibilityBinding a(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this literal exactly, so a root with no tag also fails the equals
        // check and is reported as "null" in the message.
        if (!"layout/pb_activity_my_eligibility_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PbActivityMyEligibilityBinding(view);
    }
}
