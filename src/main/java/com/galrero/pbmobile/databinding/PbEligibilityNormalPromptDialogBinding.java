/*
 * Wraps the root of an inflated normal-prompt dialog once its tag is confirmed; no variables are
 * bound, so the root is all it carries.
 */
package com.galrero.pbmobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of layout pb_eligibility_normal_prompt_dialog, which binds no fields.
 */
public class PbEligibilityNormalPromptDialogBinding extends ViewDataBinding {

    PbEligibilityNormalPromptDialogBinding(View root) {
        super(root);
    }

    /**
     * Binds the root of an inflated pb_eligibility_normal_prompt_dialog; a view with another tag is refused.
     */
    public static PbEligibilityNormalPromptDialogBinding a(View view, DataBindingComponent bindingComponent) {
        // Only this exact literal passes, so the bare name without the "_0" ending or a missing
        // tag both throw, and the message shows the tag that was read.
        if (!"layout/pb_eligibility_normal_prompt_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PbEligibilityNormalPromptDialogBinding(view);
    }
}
